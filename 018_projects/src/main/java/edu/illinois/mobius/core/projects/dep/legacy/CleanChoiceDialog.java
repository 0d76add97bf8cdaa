package edu.illinois.mobius.core.projects.dep.legacy;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/** Menu dialog for selecting files to be removed.
 *
 */
public class CleanChoiceDialog extends JDialog implements ActionListener
{
    
    /** Serial Version UID */
    private static final long serialVersionUID = 6255151881689989457L;


    /** The value for cleaning some files */
    public int CLEAN_SOME;

    /** The value for cleaning all the files */
    public int CLEAN_ALL;

    /** The value for cleaning no files */
    public int CLEAN_NONE;

    /** The main project manager window */
    protected ProjectManager TheProjectManager;

    /** The OK button */
    protected JButton OKButton;

    /** The Cancel button */
    protected JButton CancelButton;

    /** The radio button for cleaning all files */
    protected JRadioButton AllRadio;

    /** The radio button for cleaning some files */
    protected JRadioButton SomeRadio;

    /** The radio button group for cleaning none, some, or all files */
    protected ButtonGroup CleanGroup;

    /** The custom file extension field */
    protected JTextField CustomFileExt;

    /** The checkboxes for selecting the pre-defined file extensions */
    protected Vector<JCheckBox> SomeCheckboxes;

    /** The pre-defined filenames to be removed (not necessarily by extension) */
    protected String[] SomeFileNames;

    /** The pre-defined file extensions to be removed */
    protected String[] SomeFileExt;

    /** The current state of the clean database */
    protected int CurrentState;

    /** The current file extensions to be removed */
    protected Vector<String> CurrentExt;

    /** Listener for the "some" checkboxes (selected/unselected) */
    protected ItemListenerClass ItemListener;

    /** A placeholder JDialog.
     * @param frame the frame from which this dialog is displayed
     */
    public CleanChoiceDialog(Frame frame)
    {
        // Always throws Error after super(), so no CleanChoiceDialog is ever returned. CLEAN_SOME,
        // CLEAN_ALL and CLEAN_NONE are never set here and all stay 0.
        super();
        throw new Error("Unresolved compilation problem: "
    	 		+ "\n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
    }

    /** Allows the enter key on the custom text box to work. */
    public class EnterKeyListener extends KeyAdapter
    {

        /** Constructor */
        public EnterKeyListener()
        {
            // EnterKeyListener is a non-static inner class, so it needs an enclosing
            // CleanChoiceDialog instance. Like the outer constructor, it always throws Error.
            super();
            throw new Error("Unresolved compilation problem: "
                    + "\n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
        }

        /** Handles the key being released */
        public void keyReleased(KeyEvent e)
        {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /** To allow a item to be selected and deselected. */
    class ItemListenerClass implements ItemListener
    {

        /** Constructor */
        ItemListenerClass()
        {
        	// ItemListenerClass always throws Error on construction, so the ItemListener field can
        	// only be null.
        	throw new Error("Unresolved compilation problem: "
       	 		+ "\n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
        }

        /** Handles the state of the item changing */
        public void itemStateChanged(ItemEvent e)
        {
            throw new Error("Unresolved compilation problem: \n");           
        }
    }

    /** The window listener for this dialog */
    class TheWindow extends WindowAdapter
    {
        /**
         * TheWindow always throws Error when constructed.
         */
        TheWindow()
        {
        	throw new Error("Unresolved compilation problem: "
           	 		+ "\n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
            
        }

        /** Handles the dialog being activated */
        public void windowActivated(WindowEvent e)
        {
            throw new Error("Unresolved compilation problem: \n");
        }
    }


    /** Handles both button clicks*/
    public void actionPerformed(ActionEvent e)
    {
        // Throws Error for every event, including clicks on either button.
        throw new Error("Unresolved compilation problem: \n");
    }

    /** Handles the OKButton being clicked */
    protected void OKButtonClicked()
    {
        throw new Error("Unresolved compilation problem: \n");
    }


    /** Handles the CancelButton being clicked */
    protected void CancelButtonClicked()
    {
        throw new Error("Unresolved compilation problem: \n");
       }


    /** Find out what are the correct heights for the components */
    public int getTextHeight(Component comp)
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    /** Gets the list of file extensions to clean on cleaning */
    public synchronized Vector<String> getCleanExtensions()
    {
        // getCleanExtensions and getCleanState both lock on the dialog, so calls to them exclude
        // each other.
        throw new Error("Unresolved compilation problem: \n");
    }


    /** Returns the setting for the clean radiobuttons (i.e. Some, All, or None
     * @return Either this.CLEAN_SOME,  this.CLEAN_ALL, or this.CLEAN_NONE.
     */
    public synchronized int getCleanState()
    {
        throw new Error("Unresolved compilation problem: \n");
    }

}
