package edu.illinois.mobius.core.projects.dep.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** A frame used to add modules to Mobius projects. */
public class AddProjectModuleFrame extends JDialog implements ActionListener {
	
	/** Random serialVersionUID. */
	private static final long serialVersionUID = 5010529758244467714L;

	// Protected Fields --------------------------------------------------------------------------
	protected JLabel TypeLabel;

	protected JComboBox ModuleChoice;

	protected JLabel PathLabel;

	protected JLabel ClassLabel;

	protected JTextField PathName;

	protected JTextField ClassName;

	protected JFileChooser FileChooser;

	protected JButton BrowseButton;

	protected JButton OkButton;

	protected JButton CancelButton;

	// Constructor -------------------------------------------------------------------------------
	public AddProjectModuleFrame() {
		// Construction always ends by throwing Error right after super(), so no instance is ever
		// returned to a caller.
		super();
		throw new Error("Unresolved compilation problems: "
				+ "\n\tThe constructor JDialog(String, boolean) is undefined"
				+ "\n\tTheProjectManager cannot be resolved"
				+ "\n\tTheProjectManager cannot be resolved"
				+ "\n\tThe constructor AddProjectModuleFrame(ProjectManager) is undefined\n");

	}

	// Public Methods ----------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e) {
		// Sources are matched by identity against the three button fields. Any other source falls
		// through and is ignored.
		Object TheObject = e.getSource();

		// Browse Button Clicked
		if (TheObject == BrowseButton)
			getPathAndFile();

		// Left Button clicked.
		else if (TheObject == OkButton)
			LeftButtonClicked();

		// Cancel Button Clicked
		else if (TheObject == CancelButton) {
			// Cancel only hides the dialog and does not dispose it, so the field contents survive
			// if it is shown again.
			this.setVisible(false);
		}

	}

	/** This Method gets a file name from the user and uses it to 
	 * fill in the class name and path variables*/
	public void getPathAndFile() {
		// FileChooser is used as is, so it must be set before this runs.
		int retVal = FileChooser.showOpenDialog(this);

		// A cancelled or failed choice leaves both text fields unchanged.
		if (retVal == JFileChooser.APPROVE_OPTION) {
			File file = FileChooser.getSelectedFile();

			if (file != null) {
				String theClassFile = file.getName();
				// Strips the six-character ".class" suffix, so "Foo.class" becomes "Foo". Other
				// names are kept whole.
				if (theClassFile.endsWith(".class"))
					theClassFile = theClassFile.substring(0,
							theClassFile.length() - 6);

				ClassName.setText(theClassFile);
				PathName.setText(file.getParent());

			}
		}

	}
	
	/** This method handles the buttons being pressed */
	public void LeftButtonClicked() {
        // Always throws Error, so pressing OK propagates it out of actionPerformed.
        throw new Error("Unresolved compilation problem: "
			+"\n\tTheProjectManager cannot be resolved\n");
	}
			
		
	// Main Method TO test compile
	public static void main(String[] args) {
		// Always throws Error.
		throw new Error(
				"Unresolved compilation problem: "
						+ "\n\tThe constructor AddProjectModuleFrame(ProjectManager) is undefined\n");

	}
}// end of class
