/*
 * Factory for TRSSolver components, new and existing alike, each tied back to this factory; the
 * Eclipse extension factory in this plugin returns an instance of it.
 */
package edu.illinois.mobius.solver.trs.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class TRSSolverFactory extends BaseAnalyticalSolverFactoryImpl {

  @Override
  public TRSSolver createNewComponent(String name, Project project) {
    return new TRSSolver(name, project, this);
  }

  @Override
  public String getTypeSuffix() {
    return null;
  }

  @Override
  public String[] getRequiredArchives() {
    return null;
  }

  @Override
  public ProjectComponent createExistingComponent(String name, Project proj) {
    return new TRSSolver(name, proj, this);
  }

}
