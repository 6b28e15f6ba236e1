import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Output window: from construction on, whatever is printed to System.out (and to System.err when
 * catchErrors is set) is appended to its text area, and also to fileName when logFile is set.
 */
public class RedirectedFrame extends JFrame
{
   private JTextArea textArea = new JTextArea();
   private OutputStream logStream = null;

   public RedirectedFrame(boolean catchErrors, boolean logFile, String fileName,
                          int width, int height, int closeOperation)
   {
      textArea.setEditable(false);
      getContentPane().add(new JScrollPane(textArea));

      if (logFile)
      {
         try
         {  logStream = new FileOutputStream(fileName, true);
         }
         catch( IOException e )
         {  e.printStackTrace();
         }
      }

      // Autoflush is on, so each println reaches the window without an explicit flush. The
      // single-byte write goes through the array write, so both paths append and log alike.
      PrintStream redirected = new PrintStream(new OutputStream()
            {  public void write(int b) throws IOException
               {  write(new byte[] { (byte) b }, 0, 1);
               }

               public void write(byte[] b, int off, int len) throws IOException
               {  final String text = new String(b, off, len);
                  // Swing components are only changed on the event thread.
                  SwingUtilities.invokeLater(new Runnable()
                        {  public void run()
                           {  textArea.append(text);
                           }
                        });
                  if (logStream != null)
                     logStream.write(b, off, len);
               }
            }, true);
      // The previous System.out is not kept, so from here on nothing printed reaches the console.
      System.setOut(redirected);
      if (catchErrors)
         System.setErr(redirected);

      setTitle("Output");
      setSize(width, height);
      setDefaultCloseOperation(closeOperation);
      setVisible(true);
   }
}
