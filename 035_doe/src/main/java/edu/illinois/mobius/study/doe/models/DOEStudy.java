/*
 * A study component whose only addition to its base is the legacy interface it supplies; the
 * constructor hands name, project and factory straight to the base.
 */
package edu.illinois.mobius.study.doe.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.study.doe.legacy.DOEStudyInterface;
import edu.illinois.mobius.study.models.impl.BaseStudyImpl;

public class DOEStudy extends BaseStudyImpl {


	public DOEStudy(String name, Project project, ProjectComponentFactory f) {
		super(name, project, f);
	}


	/**
	 * Each call builds a fresh DOEStudyInterface, so callers don't share one instance.
	 */
	public BaseInterfaceClass createLegacyInterface() {
		return new DOEStudyInterface();
	}

}
