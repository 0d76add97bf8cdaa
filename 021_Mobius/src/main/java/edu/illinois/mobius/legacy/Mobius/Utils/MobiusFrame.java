/*
 * Swing frame base whose content pane uses GridBagLayout, with helpers that place components by
 * grid constraints, an optional logo panel carrying status text, and a shared listener that
 * forwards button clicks to an overridable handler. The three-argument constructor creates the
 * logo panel; the no-argument one leaves PromoPanel null, so setStatus, clearStatus and setImages
 * depend on which constructor was used. Status-window text goes to the default ConsoleManager
 * rather than to a text area.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.console.ConsoleManager;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class MobiusFrame extends JFrame
{
    private static final long serialVersionUID = 7915599303359047518L;
	protected MobiusLogoPanel PromoPanel;
    /**
     * Static, so setStatusWindow on any frame replaces the area seen by all of them.
     */
    protected static JTextArea StatusWindow;

    public MobiusFrame()
    {
        GridBagLayout gridBagLayout = new GridBagLayout();
        getContentPane().setLayout(gridBagLayout);
        setForeground(Color.black);
        autoSize(500,500);
    }

    public MobiusFrame(int LogoLocation, String TheInstallationRoot, String TheFrameName)
    {
        GridBagLayout gridBagLayout = new GridBagLayout();
        getContentPane().setLayout(gridBagLayout);
        setForeground(Color.black);
        PromoPanel = new MobiusLogoPanel(TheInstallationRoot, TheFrameName);
        // LogoLocation doubles as the panel's grid row: at row 0 the panel is centered with a
        // 20-pixel top inset, on any other row it is anchored north with no inset.
        if (LogoLocation == 0)
        {
            Add (PromoPanel, 1, 100, 0, LogoLocation, 0,0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20,0,0,0));
        }
        else
        {
            Add (PromoPanel, 1, 100, 0, LogoLocation, 0,0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0,0,0,0));
        }
        autoSize(500,500);
    }

    public void setImageRoot (String TheMobiusRoot)
    {
        if (PromoPanel != null)
        {
            PromoPanel.setImageRoot(TheMobiusRoot);
        }
    }

    public void setImages(Image TheLeftImage, Image TheRightImage)
    {
        setIconImage(TheLeftImage);
        if (PromoPanel != null)
        {
            PromoPanel.setImages(TheLeftImage, TheRightImage);
        }
        else
        {
            System.err.println ("!! MobiusFrame.setImages(Image, Image): Can't set images--MobiusLogoPanel is null");
        }
    }

    /**
     * Builds fresh constraints on each call; the cast needs the content pane layout to be the
     * GridBagLayout set by the constructors, or it throws ClassCastException.
     */
    public void Add(Component TheComponent,
                        int gridheight, int gridwidth,
                        int gridx, int gridy,
                        double weightx, double weighty,
                        int anchor, int fill, Insets theInsets)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridheight = gridheight;
        gbc.gridwidth = gridwidth;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.insets = theInsets;
        ((GridBagLayout)getContentPane().getLayout()).setConstraints (TheComponent, gbc);
        getContentPane().add (TheComponent);
    }

    /**
     * Same placement with zero insets on every side.
     */
    public void Add(Component TheComponent,
                        int gridheight, int gridwidth,
                        int gridx, int gridy,
                        double weightx, double weighty,
                        int anchor, int fill)
    {
        Add(TheComponent, gridheight, gridwidth,
                gridx, gridy, weightx, weighty,
                anchor, fill, new Insets(0,0,0,0));
    }

    /**
     * Works like the content-pane version, but for any container, which must already use a
     * GridBagLayout.
     */
    public  void Add(Container TheContainer, Component TheComponent, int TheGridHeight, int TheGridWidth, int TheGridX, int TheGridY,
					double TheWeightX, double TheWeightY, int TheAnchor, int TheFill, Insets TheInsets)
    {
 	GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridheight = TheGridHeight;
        gbc.gridwidth = TheGridWidth;
        gbc.gridx = TheGridX;
        gbc.gridy = TheGridY;
        gbc.weightx = TheWeightX;
        gbc.weighty = TheWeightY;
        gbc.fill = TheFill;
        gbc.anchor = TheAnchor;
        gbc.insets = TheInsets;
        ((GridBagLayout)TheContainer.getLayout()).setConstraints (TheComponent, gbc);
        TheContainer.add (TheComponent);
    }

    public void autoSize (int width, int height)
    {
	String SystemType = new String (System.getProperty("os.name"));
	// Exact, case-sensitive match on os.name; when it is exactly linux, autoSize(500,500) sets 530
	// by 640, since 500*1.06 and 500*1.28 are truncated to int.
	if (SystemType.compareTo("linux") == 0)
	{
            width = (int)(width * 1.06);
	    height = (int)(height * 1.28);
	}
        setSize(width, height);
    }

    public Font getFont()
    {
	String SystemType = System.getProperty("os.name");

	// Only an os.name containing Windows keeps the inherited font; HP-UX and every other system
	// get mediumSansFont.
	if (SystemType.compareTo("HP-UX") == 0)
	{
	    return (MobiusFont.mediumSansFont);
	}
	else if (SystemType.indexOf("Windows") != -1)
	{
	    return (super.getFont());
	}
	else
	{
	    return (MobiusFont.mediumSansFont);
	}
    }

    public boolean containsComponent (Component theComponent)
    {
        // Checks only the frame's direct children from getComponent, without descending into
        // nested containers; a null argument throws NullPointerException on equals.
        for (int i = 0; i < getComponentCount(); i++)
        {
            if (theComponent.equals(getComponent(i)) == true)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * One listener shared by every watched button; it passes the event source so the handler can
     * tell the buttons apart.
     */
    public ButtonActionListenerClass ButtonActionListener = new ButtonActionListenerClass();

    class ButtonActionListenerClass implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            RespondToButtonAction (object);
        }
    }

    public void WatchButton(final Button TheButton)
    {
        TheButton.addActionListener(ButtonActionListener);
    }

    public void WatchJButton (JButton TheButton)
    {
        TheButton.addActionListener(ButtonActionListener);
    }

    /**
     * Empty here, so clicks on watched buttons have no effect unless a subclass overrides this.
     */
    public void RespondToButtonAction(Object TheObject)
    {
    }


    public void setStatus(String TheNewStatus)
    {
	// Needs PromoPanel, which only the three-argument constructor creates.
	PromoPanel.setStatus(TheNewStatus);
    }

    public void appendToStatusWindow(String TheNewStatus)
    {
    	// Writes to the default console manager's main log with a trailing newline; StatusWindow
    	// is not written here.
    	ConsoleManager.GetDefault().logMain((TheNewStatus + "\n"));
    }

    public void appendToStatusWindow(String TheNewStatus, boolean DisplayTime)
    {
        // With the flag set, a message such as Done becomes Done at followed by the current time
        // in the locale's medium time format.
        if (DisplayTime == true)
        {
                java.util.Date Time = new java.util.Date();
                DateFormat CurrentTime = DateFormat.getTimeInstance(DateFormat.MEDIUM);
                appendToStatusWindow(TheNewStatus + " at " + CurrentTime.format(Time));
        }
        else
        {
            appendToStatusWindow(TheNewStatus);
        }
    }

    public void setStatusWindow(JTextArea text)
    {
    	this.StatusWindow = text;
    }
    
    public MobiusLogoPanel getMobiusLogoPanel()
    {
	return PromoPanel;
    }
    
    public void clearStatus()
    {
    	PromoPanel.clearStatus();
    }
}
