package edu.illinois.mobius.core.projects.wizards.addGlobalVariable;

import edu.illinois.mobius.core.projects.models.GlobalVariable;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class AddGlobalVariableWizard extends Wizard{

	private AddGlobalVariableData data;
	private AddGlobalVariableWizardPage defineGV;
	private List<GlobalVariable> existing;
	
	// Constructor
	public AddGlobalVariableWizard(List<GlobalVariable> existing)
	{
		this.existing = existing;
		data = new AddGlobalVariableData();
	}
	
	@Override
	public boolean performFinish() {
		// This method is called when 'Finish' button is pressed in
		// wizard.
		
		// Do finish work from the actual page for added global variable
		defineGV.performFinish();
		
		// Always returns true so the dialog closes. Finish is only enabled while the page is
		// complete, and the page checks the input.
		return true;
	}

	public GlobalVariable getGlobalVariable()
	{
		// Until Finish runs, this is the freshly created variable without the user's name or type.
		return data.getGlobalVariable();
	}
	
	@Override
	public void addPages() {
		// Add title to this wizard
		setWindowTitle("Add Global Variable");
		
		// Add pages
		defineGV = new AddGlobalVariableWizardPage(data, existing);		
		addPage(defineGV);
	}

}
