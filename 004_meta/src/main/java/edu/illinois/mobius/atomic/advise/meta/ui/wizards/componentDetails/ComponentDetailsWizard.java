package edu.illinois.mobius.atomic.advise.meta.ui.wizards.componentDetails;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

public class ComponentDetailsWizard extends Wizard {

	private ComponentDetailsData data;
	private ComponentDetailsWizardPage detailsPage;
	private ComponentRelationshipsWizardPage relationshipsPage;
	private String originalName;

	public ComponentDetailsWizard(Component c) {
		data = new ComponentDetailsData(c);
		originalName = c.getName();
	}

	/**
	 * Attribute edits stay in data; callers read them back through the getters below after the
	 * wizard closes.
	 */
	@Override
	public boolean performFinish() {
		return true;
	}

	/**
	 * The details page renames the component as the name is typed, so a cancel puts the name
	 * back it had when the wizard opened.
	 */
	@Override
	public boolean performCancel() {
		data.getComponent().setName(originalName);
		return true;
	}

	@Override
	public void addPages() {
		// The title uses the name at the time pages are added and does not follow a rename on the
		// page.
		setWindowTitle(data.getComponent().getName() + " Details");
		detailsPage = new ComponentDetailsWizardPage(data);
		addPage(detailsPage);
	}
	
	public Set<String> getAttributesWithNewValues(){
		return data.getAttributesWithNewValues();
	}
	
	public String getAttributeValue(String name){
		return data.getAttributeValue(name);
	}

}
