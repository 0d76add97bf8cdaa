/*
 * Project component for the transient solver; it relies on the analytical-solver base class and
 * only supplies the legacy interface it wraps.
 */
package edu.illinois.mobius.solver.trs.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;
import edu.illinois.mobius.solver.trs.legacy.TransientSolverInterface;

public class TRSSolver extends BaseAnalyticalSolverImpl {

  public TRSSolver(String name, Project project, ProjectComponentFactory f) {
    super(name, project, f);
  }

  @Override
  public BaseInterfaceClass createLegacyInterface() {
    return new TransientSolverInterface();
  }

}
