/*
 * Builds DOEStudy components for a project and passes itself in as the factory, so each study
 * keeps a link back to the factory that made it; new and existing components are built the same
 * way here.
 */
package edu.illinois.mobius.study.doe.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl;

public class DOEStudyFactory extends BaseStudyFactoryImpl {

	@Override
	public DOEStudy createNewComponent(String name, Project project) {
		return new DOEStudy(name, project, this);
	}


	@Override
	public String getTypeSuffix() {
		return "DOEStudy";
	}


	@Override
	public String[] getRequiredArchives() {
		return null;
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project proj) {
		// Same construction as createNewComponent, with the project passed on unchanged.
		return new DOEStudy(name, proj, this);
	}

}
