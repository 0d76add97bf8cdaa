package edu.illinois.mobius.core.projects.wizards.addUDL;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;

import org.eclipse.jface.wizard.Wizard;

public class AddUDLWizard extends Wizard {
	
	private AddUDLData data;
	private AddUDLWizardPage defineUDL;
	private Project proj;
	
	// Constructor
	public AddUDLWizard(Project p)
	{
		proj = p;
		data = new AddUDLData();
	}
	
	@Override
	public boolean performFinish() {
		// This method is called when 'Finish' button is pressed in
		// wizard.
		
		// Do finish work from the actual page for the UDL
		defineUDL.performFinish();
		
		// Always returns true. Finish is only enabled while the page reports an existing,
		// non-directory file.
		return true;
	}

	public UserDefinedLibrary getUserDefinedLibrary()
	{
		// Until Finish runs, this library has no path or relative flag from the user.
		return data.getUDL();
	}
	
	@Override
	public void addPages() {
		// Add title to this wizard
		setWindowTitle("Add User Defined Library");
		
		// Add pages
		defineUDL = new AddUDLWizardPage(data, proj);		
		addPage(defineUDL);
	}

}
