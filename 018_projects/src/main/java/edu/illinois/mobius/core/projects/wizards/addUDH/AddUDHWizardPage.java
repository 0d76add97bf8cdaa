package edu.illinois.mobius.core.projects.wizards.addUDH;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Picks a header file by path, shown either relative to the project folder or absolute. The page
 * is complete only while the path names an existing file that is not a directory.
 */
public class AddUDHWizardPage extends WizardPage{

	private AddUDHData data;
	private Button browseBut;
	private Label pathLbl;
	private Text pathText;
	private Button relativeCheck;
	
	private Project proj;
	
	protected AddUDHWizardPage(AddUDHData data, Project p) {
		super("defineUDH");
		
		// Save project
		proj = p;
		
		// Save data
		this.data = data;
		
		// Set page browser texts
	    setTitle("User Defined Header");
	    setDescription("Please enter the appropriate information for the user defined header.");
	}

	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE); 		// Create composite
		comp.setLayout(new GridLayout(3, false));		// Set layout
		setControl(comp);								// Set main control of page browser
		
		// NOTE: Need final reference to this page browser to be used by anonymous inner classes
		final AddUDHWizardPage thePage = this;
		
		// Create gui elements for page browser
		pathLbl = new Label(comp, SWT.RIGHT);
		pathLbl.setText("Path:");
		pathLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		pathText = new Text(comp, SWT.BORDER);
		pathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		pathText.addListener(SWT.Modify, new Listener(){

			@Override
			public void handleEvent(Event event) {
				
				// Relative text is resolved against the project folder, e.g. "inc/a.h" in project
				// "/p" checks "/p/inc/a.h". This listener also runs when the browse button or the
				// checkbox sets the text.
				IPath p = new Path(pathText.getText());
				if(p.isAbsolute() == false)
					p = new Path(proj.getPath()).append(pathText.getText());
				
				File file = p.toFile();
				
				// Is this a file?
				if(file.exists() == false){
					thePage.setErrorMessage("File does not exist!");
					setPageComplete(false);
				}
				else if(file.isDirectory()){
					thePage.setErrorMessage("Selected file is a directory!");
					setPageComplete(false);
				}
				else{
					thePage.setErrorMessage(null);
					setPageComplete(true);
				}
			}});
		
		browseBut = new Button(comp, SWT.PUSH);
		browseBut.setText("Browse");
		browseBut.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
		browseBut.addListener(SWT.Selection, new Listener(){
			@Override
			public void handleEvent(Event event) {

				// Get project folder path
				String projectPath = proj.getPath();
				
				// Open file dialog
				FileDialog dialog = new FileDialog(thePage.getShell(), SWT.OPEN);
				dialog.setFilterNames(new String[]{"Header Files", "All Files"});
				// Several patterns in one filter are separated by ';'.
				dialog.setFilterExtensions(new String[]{"*.h;*.hpp", "*.*"});
				dialog.setFilterPath(projectPath);
				
				// Get filename
				String filename;
				// open returns null when the dialog is cancelled, and the text is then left
				// unchanged.
				if((filename = dialog.open()) != null)
				{
					// Save relative?
					if(relativeCheck.getSelection())
					{
						// Update text path to be relative
						IPath p = new Path(filename);

						// A file outside the project folder gets ".." segments, e.g. "/q/a.h"
						// against "/p" becomes "../q/a.h".
						p = p.makeRelativeTo(new Path(projectPath));
						
						// Save the relative path
						filename = p.toString();
					}
					
					// Update path value in text box
					pathText.setText(filename);
				}
			}});
		
		relativeCheck = new Button(comp, SWT.CHECK);
		relativeCheck.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 3, 1));
		relativeCheck.setText("Use relative path");
		// Checked by default, matching the relative form the browse button produces.
		relativeCheck.setSelection(true);
		relativeCheck.addListener(SWT.Selection, new Listener(){
			@Override
			public void handleEvent(Event event) {
				
				// Blank text is left alone, so toggling doesn't turn it into the bare project
				// folder path.
				if(pathText.getText().trim().equals("")){
					// There is no path set yet, so just do nothing
					return;
				}
					
				// Get project folder path
				String projectPath = proj.getPath();
				
				// Update path value in text box
				String newPath = "";
				
				// Should convert to relative?
				if(relativeCheck.getSelection())
				{
					// Update text path to be relative
					IPath p = new Path(pathText.getText());

					if(p.isAbsolute())
						p = p.makeRelativeTo(new Path(projectPath));
					
					// Save the relative path
					newPath = p.toString();
				}
				else{
					// Create an absolute path from the relative one
					IPath p = new Path(pathText.getText());

					// Relative text is resolved against the project folder; absolute text is kept.
					if(p.isAbsolute() == false)
						p = new Path(projectPath).append(pathText.getText());
					
					// Save the absolute path
					newPath = p.toString();
				}
				
				// Update the text path
				pathText.setText(newPath);
			}});
		
		// Start incomplete, because the path is empty until the user types or browses.
		setPageComplete(false);
	}

	public void performFinish(){
		// Save path and relative flag to data
		UserDefinedHeader udh = data.getUDH();
		// The path is stored exactly as shown, untrimmed, together with the checkbox state.
		udh.setPath(pathText.getText());
		udh.setRelative(relativeCheck.getSelection());
	}
}
