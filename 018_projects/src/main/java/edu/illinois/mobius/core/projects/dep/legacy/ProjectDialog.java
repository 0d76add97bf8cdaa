package edu.illinois.mobius.core.projects.dep.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This should go into the resource manager or even the new
 * GUIs
 */
public class ProjectDialog extends JDialog implements ListSelectionListener, ActionListener {
	/**
	 * JDialog is Serializable. Changing this value makes previously serialized dialogs fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 6565903163827517407L;
	protected ProjectManager TheProjectManager;
	protected JButton OKButton, CancelButton;
	protected JList ProjectList;
	protected JButton BrowseRootButton;
	protected JFileChooser BrowseRootChooser;
	protected JTextField ProjectRootField;
	protected JTextField NewProjectNameField;
	protected boolean NewProjectNameFieldAutoUpdate;
	private EnterKeyListener TheEnterKeyListener;
	private MouseClickAdapter MouseClick;
	protected boolean ExitStatus;
	protected String ProjectName, NewProjectName;
	protected boolean ValidProjectNames, ShowNewProjectFields, ArchiveMode, UnarchiveMode;
	/**
	 * Static, so every ProjectDialog shares one value.
	 */
	protected static String DefaultArchiveExtension;
	Vector<String> ProjectVector;
	
	
	/**
	 * None of the arguments is stored, so the getters below return null and false until something
	 * else assigns the fields.
	 */
	public ProjectDialog(ProjectManager ptr, String ProjectHome, String NewNameString, boolean DoArchive) {
		// JDialog() makes a modeless dialog with no title, owned by Swing's shared hidden frame.
		super();
	}
	
	public class EnterKeyListener extends KeyAdapter{
        @Override
		public void keyReleased( KeyEvent evt ){
        }
    }
	
	public class MouseClickAdapter extends MouseAdapter{
        @Override
		public void mouseClicked(MouseEvent evt) {
        }
    }
	
	/** Listens for the dialog window being activated.
	 */
	class TheWindow extends WindowAdapter {
		TheWindow() {
		}
		
		@Override
		public void windowActivated(WindowEvent evt) {
		}       
	}    
	
	//This method is invoked by an action event.
    //We may have another source of action events firing here if we one day have more than two choices.
	@Override
	public void actionPerformed(ActionEvent e) {       
    }
	
	//Is this really necessary?
	//Presumably at some point we will decide to have more than two buttons
	public void RespondToButtonAction(Object o) {
	}      
       
    public String getProjectName() {
    	return ProjectName;
    }  
    public String getNewProjectName() {
    	return NewProjectName;
    }
    /**
     * False unless ValidProjectNames is assigned elsewhere, because the constructor leaves it at
     * its default.
     */
    public boolean validProjectNames() {
    	return ValidProjectNames;
    }
	@Override
	public void valueChanged(ListSelectionEvent e) {
	}
	
}
