/*
 * Creates DSSSolver components for projects, building new and existing components the same way and
 * passing this factory to each solver. It returns null for both the type suffix and the required
 * archives.
 */
package edu.illinois.mobius.solver.dss.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class DSSSolverFactory extends BaseAnalyticalSolverFactoryImpl  {
    @Override
    public DSSSolver createNewComponent(String name, Project project) {
        return new DSSSolver(name,project,this);
    }

    @Override
    public String getTypeSuffix() {
        return null;
    }

    @Override
    public String[] getRequiredArchives() { return null; }

    @Override
    public ProjectComponent createExistingComponent(String name, Project proj) {
        return new DSSSolver(name,proj,this);
    }
}
