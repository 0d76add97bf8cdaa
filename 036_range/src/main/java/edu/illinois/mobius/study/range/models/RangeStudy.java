/*
 * Study model for range studies: it passes its name, project and creating factory to
 * BaseStudyImpl, and it builds a new RangeStudyInterface whenever a legacy interface is requested.
 */
package edu.illinois.mobius.study.range.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.study.models.impl.BaseStudyImpl;
import edu.illinois.mobius.study.range.legacy.RangeStudyInterface;

public class RangeStudy extends BaseStudyImpl {

	public RangeStudy(String name, Project project,
			ProjectComponentFactory f) {
		super(name, project, f);
	}

	@Override
	public BaseInterfaceClass createLegacyInterface() {
		// A new instance on each call, since nothing is cached here.
		return new RangeStudyInterface();
	}

}
