/*
 * Runs a two-page wizard over one shared AddLicenseData. The entry page collects the license
 * source, and the confirm page loads and lists the licenses. Finishing copies the checked licenses
 * into a list that callers read afterwards.
 */
package edu.illinois.mobius.core.preferences.wizards.addLicense;

import edu.illinois.mobius.core.preferences.models.LicenseModel;

import java.util.ArrayList;

import org.eclipse.jface.wizard.Wizard;

public class AddLicenseWizard extends Wizard{
	private AddLicenseData data;
	private AddLicenseWizardPage addPage;
	private ConfirmLicenseWizardPage confirmPage;
	
	private ArrayList<LicenseModel> adding;
	public AddLicenseWizard() {
		data = new AddLicenseData();
		adding = new ArrayList<LicenseModel>();
	}
	
	@Override
	public boolean performFinish() {
		adding = confirmPage.getSelectedLicenses();
		return true;
	}
	
	/**
	 * Returns an empty list until the wizard has finished.
	 */
	public ArrayList<LicenseModel> getLicensesToAdd() {
		return adding;
	}
	
	@Override
	public void addPages() {
		this.setWindowTitle("Add Licenses");
		addPage = new AddLicenseWizardPage(data);
		confirmPage = new ConfirmLicenseWizardPage(data);
		addPage(addPage);
		addPage(confirmPage);
	}
	
	@Override
	public boolean canFinish() {
		// Finish is enabled only while the confirm page is showing, whatever its load produced.
		if(this.getContainer().getCurrentPage() == confirmPage) return true;
		return false;
	}

}
