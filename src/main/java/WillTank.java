import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

// About box panel showing a tank whose cannon can be rotated with the arrow keys
public class WillTank extends JPanel {
    // constants <=> program generic information
    public static final String PROGRAM_NAME = "Tank Software about box";
    public static final String VERSION_NUMBER = "1.1.3";
    public static final String DATE_CREATED = "1 April 2001";
    public static final String DATE_UPDATED = "April 2001";

    public static final String AUTHOR = "Harold Quill";

    // User Variables 
    private int angle = 45;

    // defaults for drawing position
    private final int x = 20;
    private int y = 35;

    // height of the JFrame
    private int height = 170;

    // Colours <=> internals
    private final Color programFieldColour = new Color(0x339933);
    private final Color programValueColour = new Color(0x3399CC);
    private final Color tankMainColour = Color.red;
    private final Color tankBoarderColour = Color.black;
    private final Color softwareString = Color.black;
    private final Color designedByString = Color.blue;

    // Program information shown in the dialog
    private String program;
    private String version;
    private String date;

    // There are 2 forms of this program, with and without program information
    private boolean noInfo = false;

    // used for redrawing only the tank, to reduce flickering
    private boolean drawTankOnly = false;

    // create frame that will possess WillTank, containing JFrame as JPanel
    final JFrame willTank = new JFrame();

    // constructor for use in "about box", with program information
    public WillTank(String program, String version, String date) {
        this.program = program;
        this.version = version;
        this.date = date;
        this.noInfo = false;
    }

    // second constructor, without program information
    public WillTank() {
        this.noInfo = true;  // flag noInfo = true
        // Without program information there are no rows below the tank, so every drawing is moved
        // 20 pixels down.
        this.y += 20;

        // sets the y variable to version with no info, to make it look better
    }

    public void hideDialog() {
        willTank.setVisible(false);
    }

    public void showDialog() {
        willTank.setVisible(true);
    }

    // sets the height of the JFrame. Should be before the start dialog method
    public void setHeight(int height) {
        this.height = height; 
    }

    // tanksetup method, adds closing dialog button etc
    public void startDialog() {
        // to add the about box

        // first I add this object to the frame dialog box
        Container c = willTank.getContentPane();

        // then add buttons to dialog
        c.add(this);   // adds the tank software dialog box to the frame

        // but first create new container for the buttons
        Container buttons = new JPanel();
        buttons.setLayout(new BorderLayout());
        // create OK button for dialog
        final JButton ok;
        ok = new JButton("OK");

        // border the tank box with blank stuff so the button is centered, short enough to leave
        // the button room in wide fonts
        buttons.add(new JLabel("                            "), BorderLayout.WEST);
        buttons.add(new JLabel("                            "), BorderLayout.EAST);
        buttons.add(ok, BorderLayout.CENTER);

        c.add(buttons, BorderLayout.SOUTH);
        // name dialog box, format 
        willTank.setTitle("Tank Software");
        // The last argument of setBounds is the frame height, so setHeight only takes effect if it
        // is called before startDialog.
        willTank.setBounds(100, 50, 280, height);
        willTank.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        willTank.setResizable(false);

        // let button acctually do something
        ok.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    willTank.setVisible(false);
                }
            });

        // The OK button is the frame's only focusable control, so it receives the arrow keys.
        ok.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    moveArm(e);
                }
            });
    }

    // keyboard fuctions for moving tank arm
    final void moveArm(KeyEvent e) {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_LEFT:
            angle += 3;
            // Setting the flag before repaint makes the next paintComponent clear and redraw only
            // the tank area. paintComponent resets the flag, so a later full repaint draws
            // everything again.
            drawTankOnly = true;
            repaint();
            break;
        case KeyEvent.VK_RIGHT:
            angle -= 3;
            drawTankOnly = true;
            repaint();
            break;
        }

        // to keep the arm within unit circle
        if (angle < 0) {
            angle = 180;
        }
        if (angle > 180) {
            angle = 0;
        }
    }

    // overriding paintcomponent method so we dont redraw the whole window
    public void paintComponent(Graphics g) {
        // drawTankOnly flag so that it doesn't redraw too much, and flicker
        if (drawTankOnly == false) {
            tankSoftware(g);
        } else {   // do nothing except draw the tank arm 
            int soft_x = 75;   // tank position
            // delete tank to redraw it                
            g.clearRect(soft_x - 7, y - 25, 50, 35);
            tankDraw(angle, soft_x, y, tankMainColour, tankBoarderColour, g);
            drawTankOnly = false;
        }
    }

    // drawing methods
    private void tankSoftware(Graphics g) {
        // methods for drawing the about box graphics within the java dialog box    

        g.setFont(new Font("Courier New", Font.BOLD, 20));
        g.setColor(softwareString);
        g.drawString("Tank", x, y);
        g.drawString("Software", x, y + 24);

        // create tank with default settings, keeping all variables local to software
        int soft_x = 75;
        tankDraw(angle, soft_x, y, tankMainColour, tankBoarderColour, g);

        // put in developer info
        int dev_x = x + 120;
        int dev_y = y - 6;

        Font serif = new Font("Times New Roman", Font.BOLD, 16);
        g.setFont(serif);
        g.setColor(designedByString);
        g.drawString("This program", dev_x, dev_y);
        // Line spacing uses the font's point size, 16, rather than font metrics.
        g.drawString("was developed by", dev_x, dev_y + serif.getSize());
        g.drawString("Harold Quill", dev_x, dev_y + serif.getSize() * 2);

        // insert program name, version and date created            
        // only necessary if used with program information
        int p_x = x;
        int p_y = y + 45;

        if (noInfo == false) {
            Font mono = new Font("Courier New", Font.BOLD, 14);
            g.setFont(mono);
            g.setColor(programFieldColour);

            g.drawString("Program: ", p_x, p_y);
            g.drawString("Version: ", p_x, p_y + mono.getSize());
            g.drawString("Date: ", p_x, p_y + mono.getSize() * 2);

            // now the actual program info itself
            g.setColor(programValueColour);

            // The leading spaces push each value past its label in the monospaced font. "Program:
            // " and "Version: " are nine characters and "Date: " is six, so the padding has to
            // match the label length.
            g.drawString("         " + program, p_x, p_y);
            g.drawString("         " + version, p_x, p_y +  mono.getSize());
            g.drawString("      " + date, p_x, p_y +  mono.getSize() * 2);
        }           
    }

    // methods for drawing the actual tank
    // static as it needs to make no references to this class
    public static void tankDraw(int angle, int x, int y, 
                                 Color tankColor, Color tankBrdr, Graphics g) {
        if (angle > 90 && angle <= 180) {
            // Angles above 90 are shifted by 180 so the cannon vector points left-down in math
            // terms; the mirrored branch then negates it. For example, 135 becomes 315, giving cos
            // about 10.6 and sin about -10.6, so the cannon is drawn toward the upper left.
            angle += 180;
        }

        // Degrees are converted to radians for Math.cos and Math.sin. Both lengths are scaled to a
        // 15 pixel cannon and then truncated toward zero, so 45 degrees gives 10 by 10 pixels.
        double radian = (angle * Math.PI) / 180;

        double cosF = 15 * Math.cos(radian);   // horizontal cannon length
        double sinF = 15 * Math.sin(radian);   // vertical cannon length
        int cosX = (int)(cosF);   // change to integer
        int sinY = (int)(sinF);   // change to integer

        // This test uses the shifted angle, so any input above 90 (now 271 to 360) takes the
        // mirrored branch. Inputs of 90 or less, including negative values, draw the tank facing
        // right.
        if (angle <= 90) {
            g.setColor(tankColor);

            // the tank track                 
            for (int c = x + 2; c <= x + 28; c++) {
                g.drawLine(c - 1, y - 1, c + 3, y - 7);
            }            
            // the uniqe diagonal slash
            for (int c = x + 10; c <= x + 14; c++) {
                g.drawLine(c, y - 9, c + 4, y - 13);
            }
            for (int c = x + 24; c <= x + 25; c++) {
                g.drawLine(c, y - 13, c + 3, y - 9);
            }

            // top of tank
            g.drawLine(x + 10, y - 8, x + 14, y - 13);
            g.drawLine(x + 14, y - 13, x + 24, y - 13);
            g.drawLine(x + 24, y - 13, x + 27, y - 8); 

            // turret         
            g.fillRect(x+14, y - 13, 12, 5);

            // the cannon (line)
            g.drawLine(24 + x, (y - 10), (24 + x) + cosX, (y - 10) - sinY);

            // create border
            g.setColor(tankBrdr);

            g.drawLine(x, y, x + 27, y);
            g.drawLine(x + 27, y, x + 33, y - 8);
            g.drawLine(x + 6, y - 8, x + 33, y - 8);
            g.drawLine(x, y, x + 6, y - 8);
        } else {   // original angle > 90, mirror

            g.setColor(tankColor);

            // the tank track         
            for (int c = x+1; c <= x + 27; c++) {
                g.drawLine(c + 5, y - 1, c, y - 7);
            }
            // make end of track (because of rounding, and for clarity)
            g.drawLine(x + 5, y - 1, x, y - 7);

            // the diagonal slash
            for (int c = x + 5; c <= x + 8; c++) {
                g.drawLine(c, y - 9, c + 4, y - 13);
            }
            for (int c = x + 18; c <= x + 19; c++) {
                g.drawLine(c, y - 13, c + 3, y - 9);
            }

            // top of tank
            g.drawLine(x + 4, y - 8, x + 8, y - 13);
            g.drawLine(x + 8, y - 13, x + 18, y - 13);
            g.drawLine(x + 18, y - 13, x + 21, y - 8); 

            // turret         
            g.fillRect(x + 9, y - 13, 12, 5);

            // draw cannon in opposite direction            
            g.drawLine(9 + x, (y - 10), (9 + x) - cosX, (y - 10) + sinY);

            // create border            
            g.setColor(tankBrdr);

            g.drawLine(x + 6, y, x + 33, y);      // bottom            
            g.drawLine(x - 1, y - 8, x + 6, y);   // left side
            g.drawLine(x - 1, y - 8, x + 27, y - 8);  // top train
            g.drawLine(x + 27, y - 8, x + 33, y);  // right side side
        }
    }

}
