/*
 * Runs the whole program through its main method and drives its Swing controls, which it reaches
 * by reflection on private fields, then checks what appears in the output text area and in the
 * output file. Setup runs once for the class, so all tests share one window and one about box.
 * Before each test, stop is clicked and the output file deleted, so line counts see only that
 * test's output. Control actions run on the event thread through invokeAndWait, while the test
 * thread polls with waitFor for results that arrive later. A Robot supplies real mouse and key
 * events where focus matters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the program as main builds it; needs a display (xvfb-run -a where there is none). */
public class NumberTranslatorTest
{
   // The tests run in target/, so this is the program's default output file there.
   private static final File OUTPUT = new File("NumberTranslator.txt");

   /**
    * Shared by every test and filled once in startProgram from the frames that main creates.
    */
   private static NumberTranslator window;
   private static JTextField minimum, maximum;
   private static JButton start, stop;
   private static JRadioButton single, continuous, random;
   private static JTextArea shown;
   private static JFrame aboutBox;
   private static Robot robot;

   @BeforeClass
   public static void startProgram() throws Exception
   {
      // The loop below finds the frames main made among all frames in the process: the main window
      // by its class and the about box by its title.
      NumberTranslator.main(new String[0]);
      for (Frame frame : Frame.getFrames())
      {
         if (frame instanceof NumberTranslator)
            window = (NumberTranslator) frame;
         else if ("Tank Software".equals(frame.getTitle()))
            aboutBox = (JFrame) frame;
      }
      // The controls are private fields, so they are read by name through reflection; if a field
      // is renamed, getDeclaredField throws and setup fails for the whole class.
      minimum = field(window, "minimumInput");
      maximum = field(window, "maximumInput");
      start = field(window, "startButton");
      stop = field(window, "stopButton");
      single = field(window, "singleButton");
      continuous = field(window, "continuousButton");
      random = field(window, "randomButton");
      shown = field(window.outputFrame, "textArea");
      robot = new Robot();
      // A 20 ms pause after every Robot event lets each click or key be handled before the next
      // one is sent.
      robot.setAutoDelay(20);
   }

   @Before
   public void resetRun() throws Exception
   {
      // The stop click finishes on the event thread before the sleep, which gives output already
      // under way time to land before the file is deleted.
      onScreen(() -> stop.doClick());
      Thread.sleep(100);
      OUTPUT.delete();
   }

   @Test
   public void singleTranslationReachesOutputWindowAndFile() throws Exception
   {
      String words = "one million, two hundred and thirty-four thousand, five hundred and sixty-seven";
      onScreen(() -> {
         single.doClick();
         minimum.setText("1234567");
         // postActionEvent fires the field's action listeners as Enter would; in single mode the
         // test relies on this alone, with no start click.
         minimum.postActionEvent();
      });
      // The window and the file are updated separately, so each is polled on its own; the trailing
      // newline shows the whole line has arrived.
      waitFor(() -> shown.getText().contains(words + "\n"));
      waitFor(() -> lines().size() == 1);
      assertEquals(words, lines().get(0));
   }

   @Test
   public void continuousRunWritesRangeInOrderThenGivesBackControls() throws Exception
   {
      onScreen(() -> {
         continuous.doClick();
         minimum.setText("8");
         maximum.setText("12");
         start.doClick();
      });
      // Five lines for 8 through 12 inclusive, together with the label back at Start and the
      // inputs enabled again, show the run ended by itself.
      waitFor(() -> lines().size() == 5 && start.getText().equals("Start")
                    && minimum.isEnabled() && single.isEnabled());
      assertEquals(Arrays.asList("eight", "nine", "ten", "eleven", "twelve"), lines());
   }

   @Test
   public void randomRunPausesResumesAndStops() throws Exception
   {
      onScreen(() -> {
         random.doClick();
         minimum.setText("1");
         maximum.setText("3");
         start.doClick();
      });
      waitFor(() -> lines().size() > 0);
      // Clicking Start mid-run pauses: it relabels the button Resume and keeps the inputs
      // disabled.
      onScreen(() -> start.doClick());
      assertEquals("Resume", start.getText());
      assertFalse(minimum.isEnabled());
      // The first sleep lets a line already in flight reach the file; an unchanged count over the
      // next 300 ms shows nothing is written while paused.
      Thread.sleep(300);
      int paused = lines().size();
      Thread.sleep(300);
      assertEquals(paused, lines().size());

      onScreen(() -> start.doClick());
      assertEquals("Pause", start.getText());
      waitFor(() -> lines().size() > paused);
      onScreen(() -> stop.doClick());
      assertEquals("Start", start.getText());
      assertTrue(minimum.isEnabled() && random.isEnabled());
      // With a range of 1 to 3, every line must be one of these three words.
      for (String line : lines())
         assertTrue(line, Arrays.asList("one", "two", "three").contains(line));
   }

   @Test
   public void badEntryShowsErrorAndWritesNothing() throws Exception
   {
      onScreen(() -> single.doClick());
      // The action opens an error dialog and may not return while the dialog shows, so it is
      // queued with invokeLater and the test thread stays free to find and close it.
      SwingUtilities.invokeLater(() -> {
         minimum.setText("12ab");
         minimum.postActionEvent();
      });
      assertTrue(dismissError().startsWith("You must enter a valid number"));

      onScreen(() -> continuous.doClick());
      SwingUtilities.invokeLater(() -> {
         minimum.setText("9");
         maximum.setText("3");
         minimum.postActionEvent();
      });
      assertEquals("The minimum number must be smaller than the maximum", dismissError());
      // Waits so any late output would have created the file, then checks that no run began.
      Thread.sleep(300);
      assertFalse(OUTPUT.exists());
      assertEquals("Start", start.getText());
   }

   @Test
   public void f5InMinimumShowsAboutBox() throws Exception
   {
      // Clicks again until it lands, as the window may not be on the screen yet.
      waitFor(() -> {
         // Clicks 20 pixels into the field at half its height; success is judged by focus
         // ownership, not by the click.
         Point place = minimum.getLocationOnScreen();
         robot.mouseMove(place.x + 20, place.y + minimum.getHeight() / 2);
         robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
         robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
         robot.delay(200);
         return minimum.isFocusOwner();
      });
      // The Robot's key goes to whichever component owns focus, which is why the field had to own
      // it first.
      type(KeyEvent.VK_F5, 1);
      waitFor(() -> aboutBox.isShowing());
      onScreen(() -> aboutBox.setVisible(false));
   }

   @Test
   public void arrowKeysTurnCannonAndSpaceClosesAboutBox() throws Exception
   {
      // JUnit does not fix test order, so this test shows the box itself rather than relying on
      // the F5 test.
      onScreen(() -> aboutBox.setVisible(true));
      waitFor(() -> aboutBox.isFocused());
      int[] atStart = paintAbout();
      type(KeyEvent.VK_LEFT, 5);
      // Five lefts must change the painted pixels, and five rights must restore them exactly.
      assertFalse(Arrays.equals(atStart, paintAbout()));
      type(KeyEvent.VK_RIGHT, 5);
      assertTrue(Arrays.equals(atStart, paintAbout()));
      type(KeyEvent.VK_SPACE, 1);
      waitFor(() -> !aboutBox.isShowing());
   }

   private static void type(int key, int times)
   {
      for (int i = 0; i < times; i++)
      {
         robot.keyPress(key);
         robot.keyRelease(key);
      }
      // Waits until the event queue is idle, so the keys' effects are in place before the caller
      // checks them.
      robot.waitForIdle();
   }

   /** The pixels that the about box's tank panel paints. */
   private static int[] paintAbout() throws Exception
   {
      // Painting into an off-screen image gives pixels that can be compared without reading the
      // screen.
      WillTank panel = (WillTank) aboutBox.getContentPane().getComponent(0);
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(),
                                              BufferedImage.TYPE_INT_RGB);
      onScreen(() -> panel.paint(image.getGraphics()));
      return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
   }

   /** Waits for the error dialog, closes it and returns its message. */
   private static String dismissError() throws Exception
   {
      // The one-element array lets the lambda store what it finds; if several dialogs are showing,
      // the last one listed is kept.
      JDialog[] dialog = new JDialog[1];
      waitFor(() -> {
         for (Window each : Window.getWindows())
            if (each instanceof JDialog && each.isShowing())
               dialog[0] = (JDialog) each;
         return dialog[0] != null;
      });
      assertEquals("Invalid Number!", dialog[0].getTitle());
      JOptionPane pane = (JOptionPane) dialog[0].getContentPane().getComponent(0);
      onScreen(() -> dialog[0].dispose());
      return (String) pane.getMessage();
   }

   private static List<String> lines() throws Exception
   {
      // A missing file counts as no lines, because each test starts with the file deleted.
      return OUTPUT.exists() ? Files.readAllLines(OUTPUT.toPath()) : Arrays.asList();
   }

   private static void onScreen(Runnable action) throws Exception
   {
      SwingUtilities.invokeAndWait(action);
   }

   private static void waitFor(Callable<Boolean> condition) throws Exception
   {
      // Polls every 20 ms for up to 10 seconds, then fails with "timed out"; the condition runs on
      // the test thread.
      long end = System.currentTimeMillis() + 10000;
      while (!condition.call())
      {
         assertTrue("timed out", System.currentTimeMillis() < end);
         Thread.sleep(20);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T> T field(Object owner, String name) throws Exception
   {
      // getDeclaredField searches only owner's own class, not its superclasses; the unchecked cast
      // fails at the caller's assignment if the type is wrong.
      Field field = owner.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return (T) field.get(owner);
   }
}
