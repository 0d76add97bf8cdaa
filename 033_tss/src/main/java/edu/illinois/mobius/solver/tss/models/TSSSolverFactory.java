/*
 * Produces TSSSolver components, passing itself as each solver's factory.
 */
package edu.illinois.mobius.solver.tss.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class TSSSolverFactory extends BaseAnalyticalSolverFactoryImpl {
    @Override
    public TSSSolver createNewComponent(String componentName, Project project) {
        return new TSSSolver(componentName, project, this);
    }

    /**
     * Supplies null, not a suffix string.
     */
    @Override
    public String getTypeSuffix() {
        return null;
    }

    /**
     * Supplies null instead of an array, even an empty one.
     */
    @Override
    public String[] getRequiredArchives() {
        return null;
    }

    /**
     * Loading an existing component constructs exactly as a new one does; no saved state is read
     * here.
     */
    @Override
    public ProjectComponent createExistingComponent(String componentName, Project projectToAddTo) {
        return new TSSSolver(componentName, projectToAddTo, this);
    }
}
