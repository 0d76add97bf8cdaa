/*
 * Abstract project component base for solver models; it forwards name, project and factory to
 * ProjectComponent and reports "Solver" as its parent directory name unless a subclass overrides
 * that getter.
 */
package edu.illinois.mobius.solver.dep.models;

import edu.illinois.mobius.core.projects.dep.models.Project;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;

public abstract class BaseSolver extends ProjectComponent {

	public BaseSolver(final String name, final Project project, final ProjectComponentFactory factory) {
		super(name, project, factory);

	}

	public String getParentDirectoryName() {
		return "Solver";
	}
}
