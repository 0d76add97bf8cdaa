/*
 * Base factory for study components, declaring reward components as their only child category and
 * the "Study" archive as required.
 */
package edu.illinois.mobius.study.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;

public abstract class BaseStudyFactory extends ProjectComponentFactory {

	public ProjectComponent.ComponentCategory[] getChildCategory() {
		return new ProjectComponent.ComponentCategory[] { ProjectComponent.ComponentCategory.REWARD };
	}

	public String[] getRequiredArchives() {
		return new String[] { "Study" };
	}

}
