/*
 * Project component for the direct steady state solver. It inherits its behaviour from the
 * analytical solver base and only supplies a new DirectSSSolverInterface on each
 * createLegacyInterface call.
 */
package edu.illinois.mobius.solver.dss.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.dss.legacy.DirectSSSolverInterface;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;

public class DSSSolver extends BaseAnalyticalSolverImpl{
    public DSSSolver(String name, Project project, ProjectComponentFactory f) {
        super(name, project,f);
    }
    @Override
    public BaseInterfaceClass createLegacyInterface() {
        return new DirectSSSolverInterface();
    }
}
