/*
 * Builds RangeStudy components for a project; new and existing components are created the same
 * way, and each is handed this factory.
 */
package edu.illinois.mobius.study.range.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl;

public class RangeStudyFactory extends BaseStudyFactoryImpl {

	@Override
	public RangeStudy createNewComponent(String name, Project project) {
		return new RangeStudy(name, project, this);
	}

	public String getTypeSuffix() {
		// Fixed suffix string for this component type.
		return "RangeStudy";
	}

	public String[] getRequiredArchives() {
		// Returns null rather than an empty array.
		return null;
	}

	public ProjectComponent createExistingComponent(String name, Project proj) {
		return new RangeStudy(name, proj, this);
	}

}
