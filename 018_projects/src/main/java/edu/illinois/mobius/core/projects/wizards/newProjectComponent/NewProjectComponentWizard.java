/*
 * Drives a three-step flow over one shared NewProjectComponentData: choose the project and
 * category, then the type and name, then the children. The constructor preloads the project and
 * category, and a non-null category makes the wizard start on the second page. Registering as a
 * page-changed listener lets it refresh the second and third pages from the data each time they
 * are shown. performFinish only returns true, so the caller reads the result through getData.
 */
package edu.illinois.mobius.core.projects.wizards.newProjectComponent;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;

@SuppressWarnings("restriction")
public class NewProjectComponentWizard extends Wizard implements
		IPageChangedListener {

	private NewProjectComponentData data;
	private SelectProjectAndProjectComponentTypeWizardPage first;
	private SelectFormalismAndComponentNameWizardPage second;
	private SelectChildrenWizardPage third;

	public NewProjectComponentWizard(Project p, ComponentCategory componentCategory) {
		data = new NewProjectComponentData();
		data.setProject(p);
		data.setComponentCategory(componentCategory);
	}

	@Override
	public boolean performFinish() {
		// nothing more to do here. Data is set up for return
		return true;
	}

	public NewProjectComponentData getData() {
		return this.data;
	}

	@Override
	public boolean canFinish() {
		// Example: with a COMPOSED category, on page two, and all pages complete, this returns
		// true. Any other category must reach page three before Finish is enabled.
		boolean atomOrComp = data.getComponentCategory() == ComponentCategory.ATOMIC || data.getComponentCategory() == ComponentCategory.COMPOSED; 
		IWizardPage cur = getContainer().getCurrentPage();
		if (super.canFinish()) {
			if ((cur == this.second && atomOrComp) || cur == third) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void addPages() {
			setWindowTitle("Create New Project Component");

			// initialize the pages of the wizard
			first = new SelectProjectAndProjectComponentTypeWizardPage(data);
			addPage(first);
			second = new SelectFormalismAndComponentNameWizardPage(data);
			addPage(second);
			third = new SelectChildrenWizardPage(data);
			addPage(third);

	}

	@Override
	public void setContainer(IWizardContainer wizardContainer) {
		super.setContainer(wizardContainer);
		// Only a WizardDialog offers addPageChangedListener. In any other container pageChanged
		// never fires, so pages two and three are not refreshed.
		if (wizardContainer instanceof WizardDialog) {
			((WizardDialog) wizardContainer).addPageChangedListener(this);
		}
	}

	/**
	 * Refreshes the second or third page when it becomes the current page.
	 */
	@Override
	public void pageChanged(PageChangedEvent event) {
		IWizardPage cur = this.getContainer().getCurrentPage();
		if (cur == this.second) {
			this.second.refreshPage();
		} else if (cur == this.third) {
			this.third.refreshPage();
		}
	}
	

	@Override
	public IWizardPage getStartingPage() {
		//since we define a category, we skip to the second page for the wizard
		if(this.data.getComponentCategory() != null) return this.second;
		return this.first;
	}
}
