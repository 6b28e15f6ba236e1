/*
 * Builds a Swing window where the user enters a minimum and a maximum, picks a single, continuous
 * or random mode and starts a background thread. That thread turns numbers into English words with
 * Translate.longTranslation, prints each result to standard output and/or appends it as a line to
 * a text file. The frame's fields are the shared state: the button, radio and checkbox listeners
 * write them on the event thread, and TranslateThread reads and updates them while it loops.
 * startTranslation validates input, waits for any earlier thread and launches a new one, or pauses
 * a running one; Stop or the end of a run calls stopTranslation to restore the controls.
 */
import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * TranslateThread reaches into this frame's private fields through the reference it is given, so
 * these fields are read and written from two threads.
 */
public class NumberTranslator extends JFrame
{

   // About this program
   public static final String PROGRAM_NAME = "NumberTranslator";
   public static final String VERSION_NUMBER = "2.4";
   public static final String DATE_CREATED = "March 2001";
   public static final String DATE_UPDATED = "13 April 2001";
   public static final String AUTHOR = "Alex Sample";

   // Controls
   private JPanel labelPanel, inputPanel, displayPanel, buttonPanel,
                  backPanel, optionsPanel, checkBoxPanel, radioPanel;
                  
   private JTextField minimumInput, maximumInput;

   private JButton filenameButton, startButton, stopButton;
   
   /**
    * Holds the action command of the selected radio button; RadioListener rewrites it, and both
    * startTranslation and the worker branch on it, so the strings compared there must match the
    * setActionCommand values below.
    */
   private String translateAction = "single";
                    
   private JCheckBox outputToScreenButton, outputToFileButton;
   
   private JRadioButton singleButton, continuousButton, randomButton;

   private JLabel minLabel = new JLabel("Minimum: "), maxLabel = new
                  JLabel("Maximum: "), optLabel = new JLabel("Translation: ");
   
   /**
    * firstFileLoad and currentDirectory choose where the file dialog opens; filename is relative
    * to the working directory until a file is picked, after which it is the chosen directory
    * joined with the file name.
    */
   private boolean firstFileLoad = true;                  
   private String currentDirectory;
   private String filename = "NumberTranslator.txt";

   /**
    * continueLoop is the worker's loop condition and is how pause and stop end a run;
    * currentlyTranslating makes the Start button act as Pause; paused tells the next worker to
    * keep counter instead of reinitialising it from the inputs.
    */
   private boolean continueLoop = true, currentlyTranslating = false,
                   paused = false;

   // Checkboxes
   private boolean outputToFile = true, outputToScreen = true;
   
   // other variables
   private String translatedNumber;
   /**
    * counter is the number being translated and survives a pause, so a resumed continuous run goes
    * on from the next value.
    */
   private long inputMinimum = 0, inputMaximum = 0, counter = 0;
   /**
    * The latest worker, kept so the next start can join it before launching another.
    */
   private Thread translateThread;

    RedirectedFrame outputFrame = new RedirectedFrame(false, false, null, 700,
                                        600, DO_NOTHING_ON_CLOSE);
    
   /**
    * Static so main can reach it; it is built from the name, version and update constants above,
    * and F5 calls its showDialog.
    */
   private static WillTank willTankPanel =
                  new WillTank(PROGRAM_NAME, VERSION_NUMBER, DATE_UPDATED);

   /**
    * The constructor already packs and shows the window; closing it exits the JVM, and the icon
    * path is resolved against the working directory.
    */
   public static void main( String[] args )
   {
      NumberTranslator window = new NumberTranslator();

      window.setDefaultCloseOperation(EXIT_ON_CLOSE);
            window.setIconImage(Toolkit.getDefaultToolkit().getImage(
                "javajim.gif"));
      willTankPanel.startDialog();
   }             


   /**
    * Lays out the options at the top, the two inputs in the middle and Start and Stop at the
    * bottom, then wires the listeners; setResizable(false) comes after the window is shown at its
    * packed size.
    */
   public NumberTranslator()
   {
      labelPanel = new JPanel();
      labelPanel.setLayout(new GridLayout(2,1));
      labelPanel.add(minLabel);
      labelPanel.add(maxLabel);
      
      inputPanel = new JPanel();
      inputPanel.setLayout(new GridLayout(2,1));
      minimumInput = new JTextField(15);
      inputPanel.add(minimumInput);
      maximumInput = new JTextField(15);
      maximumInput.setEditable(true);
      maximumInput.setColumns(9);
      inputPanel.add(maximumInput);

      displayPanel = new JPanel();
      displayPanel.setLayout(new BorderLayout() );
      displayPanel.add( labelPanel, BorderLayout.WEST );
      displayPanel.add( inputPanel, BorderLayout.CENTER );

      // option radio buttons
      singleButton = new JRadioButton("single");
      singleButton.setActionCommand("single");
      singleButton.setSelected(true);
      continuousButton = new JRadioButton("continuous");
      continuousButton.setActionCommand("continuous");
      randomButton = new JRadioButton("random");
      randomButton.setActionCommand("random");
      
      // The group makes the three buttons mutually exclusive; the listener only records which
      // command fired.
      ButtonGroup radioGroup = new ButtonGroup();
      radioGroup.add(singleButton);
      radioGroup.add(continuousButton);
      radioGroup.add(randomButton);

      RadioListener radioListener = new RadioListener();
      singleButton.addActionListener(radioListener);
      continuousButton.addActionListener(radioListener);
      randomButton.addActionListener(radioListener);

      radioPanel = new JPanel();
      radioPanel.add(optLabel);
      radioPanel.add(singleButton);
      radioPanel.add(continuousButton);
      radioPanel.add(randomButton);
      
      // option checkboxes
      outputToScreenButton = new JCheckBox("Show Output");
      // Both boxes start checked to match outputToScreen and outputToFile starting true;
      // CheckBoxListener flips those flags on each change instead of reading isSelected, so box
      // and flag must begin in step.
      outputToScreenButton.setSelected(true);
      outputToFileButton = new JCheckBox("Output to File");
      outputToFileButton.setSelected(true);
      
      CheckBoxListener boxListener = new CheckBoxListener();
      outputToScreenButton.addItemListener(boxListener);
      outputToFileButton.addItemListener(boxListener);
      
      checkBoxPanel = new JPanel();
      checkBoxPanel.add(outputToScreenButton);
      checkBoxPanel.add(outputToFileButton);
      filenameButton = new JButton("Select File");
      checkBoxPanel.add(filenameButton);

      optionsPanel = new JPanel();
      optionsPanel.setLayout(new BorderLayout() );
      optionsPanel.add( radioPanel, BorderLayout.NORTH );
      optionsPanel.add( checkBoxPanel, BorderLayout.CENTER);
            
      startButton = new JButton( "Start" );
      stopButton = new JButton( "Stop" );

      buttonPanel = new JPanel();      

      buttonPanel.setLayout(new BorderLayout() );
      buttonPanel.add( startButton, BorderLayout.WEST );
      buttonPanel.add( new JLabel( "created by Alex Sample", JLabel.CENTER), 
                       BorderLayout.CENTER);
      buttonPanel.add( stopButton, BorderLayout.EAST );
      
      backPanel = new JPanel();
      backPanel.setLayout(new BorderLayout() );
      backPanel.add( optionsPanel, BorderLayout.NORTH );
      backPanel.add( displayPanel, BorderLayout.CENTER );
      backPanel.add( buttonPanel, BorderLayout.SOUTH );

      getContentPane().add(backPanel);
      
 
      startButton.addActionListener( new ActionListener()
                                        {public void actionPerformed( ActionEvent dummy )
                    {
                        startTranslation();
                  }
      }
      );

      stopButton.addActionListener( new ActionListener()
                                        {public void actionPerformed( ActionEvent dummy )
                    {
                        stopTranslation();
                  }
      }
      );

      filenameButton.addActionListener( new ActionListener()
                        {public void actionPerformed( ActionEvent dummy )
            {
                        chooseFile();
            }
      }
      );

      // Pressing Enter in either field acts like the Start button, so during a continuous or
      // random run it pauses.
      minimumInput.addActionListener(new ActionListener()
                                {public void actionPerformed( ActionEvent dummy )
            {
                        startTranslation();
            }
      }
      );

      maximumInput.addActionListener(new ActionListener()
                                {public void actionPerformed( ActionEvent dummy )
            {
                        startTranslation();
            }
      }
      );

      // Key events go to the control with focus, so F5 is caught before it for the whole window.
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(
                 new KeyEventDispatcher()
                 { public boolean dispatchKeyEvent(KeyEvent e)
                       { if (e.getID() == KeyEvent.KEY_PRESSED && isActive())
                            keyPressedEvent( e );
                         // Returning false lets the key event go on to the focused control as
                         // usual.
                         return false; } } );

      pack();
      setTitle("NumberTranslator");
      setLocation(300,200);
      setVisible(true);
      setResizable(false);
   }
   
   public void keyPressedEvent(KeyEvent e)
   {  if(e.getKeyCode() == KeyEvent.VK_F5)
         willTankPanel.showDialog();
   }


   /**
    * Acts as Start or Resume when nothing is running and as Pause otherwise. The minimum must
    * parse and lie in 0..maxRange; outside single mode the maximum must too and must not be below
    * the minimum, so min 5 and max 3 sets wrongOrder. In single mode the maximum field is not read
    * here.
    */
   private void startTranslation()
   {
      boolean validNumber = true;
      boolean wrongOrder = false;

      // Eighteen nines: the largest value whose six three-digit groups Translate spells in full.
      long maxRange = 999999999999999999L;

      if (!currentlyTranslating)
      {
         // Fail Safes
         try {
            // Blank or non-numeric text throws NumberFormatException and is reported as invalid.
            inputMinimum = Long.parseLong(minimumInput.getText());
            if (inputMinimum < 0 || inputMinimum > maxRange)
               validNumber = false;
         } 
         catch( NumberFormatException nfe )
         {  validNumber = false;
         }

         try 
         {  if (!translateAction.equals("single"))
            {
                inputMaximum = Long.parseLong(maximumInput.getText());
                if (inputMaximum < 0 || inputMaximum > maxRange)
                  validNumber = false;
                if (inputMinimum > inputMaximum) 
                  wrongOrder = true;  // bad order!
            }
         } 
         catch( NumberFormatException nfe )
         {  validNumber = false;
         }

         if (!validNumber)
            JOptionPane.showMessageDialog(this, "You must enter a valid number" +
            "\nThis program supports positive 'long' numbers\nwhich are whole numbers in the range\n0 to 999,999,999,999,999,999", 
            "Invalid Number!", JOptionPane.ERROR_MESSAGE);


         if (wrongOrder)
            JOptionPane.showMessageDialog(this, 
               "The minimum number must be smaller than the maximum", 
               "Invalid Number!", JOptionPane.ERROR_MESSAGE);


         if (validNumber && (!wrongOrder))
         {
            // The thread a pause or stop ended must leave its loop first, so that two never count
            // at once and its reset does not undo the state set below.
            try
            {  if (translateThread != null)
                  translateThread.join();
            }
            catch( InterruptedException ie )
            {
            }
            // Only the multi-number modes lock the options and inputs and turn Start into Pause; a
            // single translation leaves currentlyTranslating false, so another press just starts
            // another run.
            if (!translateAction.equals("single"))
            {
               currentlyTranslating = true;
               startButton.setText("Pause");
               singleButton.setEnabled(false);
               continuousButton.setEnabled(false);
               randomButton.setEnabled(false);
               // grey out the inputs
               minimumInput.setEnabled(false);
               maximumInput.setEnabled(false);
               minLabel.setEnabled(false);
               maxLabel.setEnabled(false);
               optLabel.setEnabled(false);
            }
            // Set before the thread starts so a resumed run is not ended by the false value the
            // pause left behind, and a pause that comes before the thread runs still stops it.
            continueLoop = true;
            // start new thread to do the translation stuff
            translateThread = new TranslateThread(this);
               translateThread.setPriority(Thread.MAX_PRIORITY);
               translateThread.start();
         }
      }
      else  // pause the translating operation
      {  if (!translateAction.equals("single"))
         {
            // Clearing continueLoop lets the worker leave after the number in progress; paused
            // keeps the inputs locked and makes the next worker continue from counter.
            continueLoop = false;
            currentlyTranslating = false;
            paused = true;
            startButton.setText("Resume");
         }
      }
    }

    /**
     * Called from the Stop button and from the worker when a run ends; it ends any loop and clears
     * paused, so the next start rereads the inputs.
     */
    private void stopTranslation()
    {  continueLoop = false;
       currentlyTranslating = false;
       paused = false;
       startButton.setText("Start");
       singleButton.setEnabled(true);
       continuousButton.setEnabled(true);
       randomButton.setEnabled(true);
       // ungrey the inputs
       minimumInput.setEnabled(true);
       maximumInput.setEnabled(true);
       minLabel.setEnabled(true);
       maxLabel.setEnabled(true);
       optLabel.setEnabled(true);
    }


   private void chooseFile()
   {  FileDialog filenameDialog = new FileDialog(this, "Select File to Append");
      if (firstFileLoad)
      {
         filenameDialog.setDirectory(System.getProperty("user.dir") );
      }
      else  // has loaded a file before so we load the one last use by this
      {
         filenameDialog.setDirectory(currentDirectory);
      }
      // The pattern is only the starting file name; whatever file is chosen is later appended to,
      // never overwritten.
      filenameDialog.setFile( "*.txt" );
      // FileDialog is modal, so show() returns only after the user closes it and getFile can be
      // read at once.
      filenameDialog.show();

      // Cancelling returns null and keeps the previous filename and directory.
      if (filenameDialog.getFile() != null) // they actually picked something
      {
         filename = filenameDialog.getDirectory() + filenameDialog.getFile();
         currentDirectory = filenameDialog.getDirectory();
         firstFileLoad = false;
      }
   }

   class RadioListener implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         translateAction = event.getActionCommand(); 		
      }
   }
   /**
    * Toggles the matching flag on each item event; turning screen output on also makes both the
    * output frame and this window visible again.
    */
   class CheckBoxListener implements ItemListener
   {	
      public void itemStateChanged(ItemEvent event)
      {  ItemSelectable source = event.getItemSelectable();
        
         if (source == outputToScreenButton)
         {
            if (outputToScreen)  // we are already showing it
            {  outputToScreen = false;
               outputFrame.setVisible(false); 
            }
            else  // they want to show it
            {  outputToScreen = true; 
               outputFrame.setVisible(true);
               setVisible(true);
            }
         }
         else if (source == outputToFileButton)
         {
            if (outputToFile)  // we are outputting to file
               outputToFile = false;
            else  // they want to output to file
               outputToFile = true; 
         }
      }
   }


         
   /**
    * Each instance belongs to one frame and runs once. A fresh run (paused false) rereads both
    * fields, falling back to 0, and sets counter; a resumed run only clears paused. It then loops
    * while continueLoop holds, translating counter and writing the words.
    */
   public static class TranslateThread extends Thread
   {     private final NumberTranslator frame;
           
         public TranslateThread(NumberTranslator aGUI) {
         frame = aGUI;
      }
      public void run()
      {  // instantiate translation
         Translate translator = new Translate();

         if (!frame.paused)
         {
            frame.inputMinimum = 0; frame.inputMaximum = 0; frame.counter = 0;
            
            try
            {  frame.inputMinimum = Long.parseLong(frame.minimumInput.getText());
            }
            catch( NumberFormatException nfe )
            {  frame.inputMinimum = 0;
            }
            try
            {  frame.inputMaximum = Long.parseLong(frame.maximumInput.getText());
            }
            catch( NumberFormatException nfe )
            {  frame.inputMaximum = 0;
            }

            frame.counter = frame.inputMinimum;
            // For min 5 and max 7, counter starts at 4 and the loop translates 5, 6 and 7,
            // stopping once counter equals 7.
            if (frame.translateAction.equals("continuous"))
               frame.counter = frame.inputMinimum - 1; 
               // so that we can add one in the first iteration
         }
         else  // we are resuming from a pause
            frame.paused = false; 

         // Checked before each number, so a pause or stop takes effect after the current number is
         // written. Random mode has no end condition; it draws counter from min..max inclusive,
         // e.g. min 1, max 3 truncates 3 * r + 1 to 1, 2 or 3.
         while (frame.continueLoop)
         {  if (frame.translateAction.equals("single"))
               frame.continueLoop = false;
            else if (frame.translateAction.equals("continuous"))
            {  frame.counter++;
               // This check comes before the translation, so the maximum itself is still written.
               if (frame.counter == frame.inputMaximum)
                  frame.continueLoop = false;
            }
            else if (frame.translateAction.equals("random"))
            {  frame.counter = (long)((frame.inputMaximum - frame.inputMinimum + 1) *
                     Math.random() + frame.inputMinimum);
            }

            // Actual translation operation
            frame.translatedNumber = translator.longTranslation(frame.counter);

            // handle output stuff
            if (frame.outputToScreen)
            {
               System.out.println(frame.translatedNumber);
            }
            if (frame.outputToFile)
            {  
            	// The file is reopened in append mode for each number, so output from earlier runs
            	// accumulates and every line is flushed and closed before the next number.
            	BufferedWriter writer = null;
				try {
					//write output to file
					writer = new BufferedWriter(new FileWriter(frame.filename, true));
					writer.write(frame.translatedNumber);
					writer.newLine();
					writer.flush();
				} catch ( IOException e) {
					// A write failure is printed and the loop goes on with the next number.
					e.printStackTrace();
				} finally {
					if ( writer != null) {
						try {
							writer.close();
						} catch ( IOException e) {
							// nothing more can be done here
						}
					}
				}
         	}
      	}

      // A pause leaves the inputs disabled and the Resume label in place; only a finished or
      // stopped run restores the controls, also when the pause came as the maximum was reached.
      if (!frame.paused || (frame.translateAction.equals("continuous")
            && frame.counter == frame.inputMaximum))
         frame.stopTranslation(); // reset button/input stuff

    }
   }

}
