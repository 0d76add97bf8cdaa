package edu.illinois.mobius.core.projects.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Exposes the protected finishPressed() so callers can complete a wizard without a click on the
 * Finish button.
 */
public class MobiusWizardDialog extends WizardDialog{

	public MobiusWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}
	
	// Finish the wizard as if the 'Finish' button had been pressed
	public void finish(){
		finishPressed();
	}

}
