/*
 * Reuses the multi-project selection data unchanged for the delete wizard.
 */
package edu.illinois.mobius.core.projects.wizards.deleteProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectData;

public class DeleteProjectData extends MultiProjectData
{

	public DeleteProjectData()
	{}

}
