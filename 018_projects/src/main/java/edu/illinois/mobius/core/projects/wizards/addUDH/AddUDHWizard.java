package edu.illinois.mobius.core.projects.wizards.addUDH;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;

import org.eclipse.jface.wizard.Wizard;

public class AddUDHWizard extends Wizard{

	private AddUDHData data;
	private AddUDHWizardPage defineUDH;
	private Project proj;

	// Constructor
	public AddUDHWizard(Project p)
	{
		proj = p;
		data = new AddUDHData();
	}
	
	@Override
	public boolean performFinish() {
		// This method is called when 'Finish' button is pressed in
		// wizard.
		
		// Do finish work from the actual page for the UDH
		defineUDH.performFinish();
		
		// Always returns true. Finish is only enabled while the page reports an existing,
		// non-directory file.
		return true;
	}

	public UserDefinedHeader getUserDefinedHeader()
	{
		// Until Finish runs, this header has no path or relative flag from the user.
		return data.getUDH();
	}
	
	@Override
	public void addPages() {
		// Add title to this wizard
		setWindowTitle("Add User Defined Header");
		
		// Add pages
		defineUDH = new AddUDHWizardPage(data, proj);		
		addPage(defineUDH);
	}

}
