/*
 * Wraps a one-page JFace wizard around a SelectPackageData. The constructor fills in the
 * instructions and choices, and addPages builds the page on that same object. Callers may preset
 * the chosen package before the dialog runs and read it back afterwards.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectPackage;

import edu.illinois.mobius.core.ontology.models.OPackage;

import org.eclipse.jface.wizard.Wizard;

public class SelectPackageWizard extends Wizard {
	private SelectPackageData data = new SelectPackageData();
	private SelectPackageWizardPage selectPage;

	public SelectPackageWizard(String string, OPackage[] packages) {

		data.setInstructions(string);
		data.setPackages(packages);

	}

	public boolean performFinish() {		
		return true;
	}

	public void addPages() {
		setWindowTitle("Select Package");
		selectPage = new SelectPackageWizardPage(data);
		addPage(selectPage);
	}
	
	public void setSelectedPackage(OPackage p) {
		data.setSelectedPackage(p);
	}
	
	public OPackage getSelectedPackage() {
		return data.getSelectedPackage();
	}
}
