/*
 * Wraps a one-page JFace wizard around a SelectPackagesData. The constructor fills in the
 * instructions and choices, and addPages builds the page on that same object. After the dialog,
 * the caller reads the chosen packages, which are null if the selection never changed.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectPackages;

import edu.illinois.mobius.core.ontology.models.OPackage;

import org.eclipse.jface.wizard.Wizard;

public class SelectPackagesWizard extends Wizard {
	private SelectPackagesData data = new SelectPackagesData();
	private SelectPackagesWizardPage selectPage;

	public SelectPackagesWizard(String string, OPackage[] packages) {

		data.setInstructions(string);
		data.setPackages(packages);

	}

	public boolean performFinish() {		
		return true;
	}

	public void addPages() {
		setWindowTitle("Select Package");
		selectPage = new SelectPackagesWizardPage(data);
		addPage(selectPage);
	}

	public void setSelectedPackages(OPackage[] p) {
		data.setSelectedPackages(p);
	}

	public OPackage[] getSelectedPackages() {
		return data.getSelectedPackages();
	}
}
