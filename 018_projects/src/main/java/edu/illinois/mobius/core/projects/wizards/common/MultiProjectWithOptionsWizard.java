package edu.illinois.mobius.core.projects.wizards.common;

import org.eclipse.jface.wizard.Wizard;

/**
 * Base of the wizards that pick several projects on one page and set options per project on a
 * second page (archive, clean, document). The chosen projects and options stay in the
 * subclass's data object, which the handler reads after the wizard closes.
 */
public abstract class MultiProjectWithOptionsWizard extends Wizard {

	/** The page that selects the projects. */
	protected MultiSelectProjectWithOptionsWizardPage thePage;

	/** The page that sets the options of each selected project. */
	protected ProjectOptionsWizardPage optionsPage;

	@Override
	public boolean performFinish() {
		// Does no work itself; the handler acts on the wizard's data.
		return true;
	}
}
