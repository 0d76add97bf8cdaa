package edu.illinois.mobius.core.projects.dep.legacy;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * This class represents a dialog box that queries the user
 * for the project name
 * 
 *  
 */
public class QueryProjectNameDialog extends JDialog implements ActionListener {

    /**
     * JDialog is serializable through java.awt.Component; changing this value breaks reading
     * dialogs serialized earlier.
     */
    private static final long serialVersionUID = -2483674124363746849L;
    ProjectManager TheProjectManager;
    protected JTextField NameTextField;
    protected JButton OKButton, CancelButton;

    // The data fields that the Queried Exposes
    protected boolean ExitStatus;
    /**
     * Only keywords is an array here; ProjectName is a single String despite sharing the
     * declaration.
     */
    protected String ProjectName, keywords[];

    protected char BadCharacters[];

    /**
     * Construct a Dialog for the user to select the project name.
     */
    public QueryProjectNameDialog(Frame parent)
    {
			throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
    }

    /**
     * Public inner class: outside code needs a dialog instance to build one, as dialog.new
     * EnterKeyListener().
     */
    public class EnterKeyListener extends KeyAdapter {
        public EnterKeyListener() {
        	throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
        }
        /**
         * Called for every key released in the field, not only Enter, so the key code has to be
         * checked before acting.
         */
        public void keyReleased(KeyEvent e) {
            throw new Error("Unresolved compilation problem: \n");
        }

    }

    class TheWindow extends WindowAdapter 
    {
        TheWindow() {throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");}
        /**
         * windowActivated runs every time the dialog regains focus, not only on first display, so
         * anything here repeats when the user switches back.
         */
        public void windowActivated(WindowEvent e) {
			throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * Checks whether the entered name is a reserved word.
     */
    public boolean isReservedWord()
    {
			throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Checks the entered name for bad characters.
     */
    public boolean containsBadChars()
    {
			throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Processes the buttons pressed and behaves accordingly.
     * 
     * @param e
     *            is standard event
     */
    public void actionPerformed(ActionEvent e)
    {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    /**
     * Helper method to handle what happens when the OK button is clicked.
     */
    protected void OKButtonClicked() {
       throw new Error("Unresolved compilation problem: \n");
    }
    
    /**
     * Helper method to handle what happens when the Cancel button is clicked.
     */
    protected void CancelButtonClicked() {
       throw new Error("Unresolved compilation problem: \n");
    }
    
    
    /**
     * Gets the exit status of the dialog
     * 
     * @return the exit status
     */
    public boolean getExitStatus() {
			throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Gets the name of the create project
     * 
     * @return the name of the created project
     */
    public String getProjectName() {
			throw new Error("Unresolved compilation problem: \n");
    }
}
