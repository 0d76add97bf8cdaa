/*
 * Project-selection page for the document wizard; it passes the shared options data to the
 * inherited multi-select page and only sets its title and description.
 */
package edu.illinois.mobius.core.projects.wizards.documentProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;
import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectWithOptionsWizardPage;

public class DocumentProjectWizardPage extends MultiSelectProjectWithOptionsWizardPage
{

	public DocumentProjectWizardPage(MultiProjectWithOptionsData data)
	{
		super(data, 3);
		setTitle("Select Projects");
		setDescription("Select one or more projects to document.");
	}

}
