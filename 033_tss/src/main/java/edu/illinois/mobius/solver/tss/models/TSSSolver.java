/*
 * Defines the analytical solver component whose only behaviour of its own is supplying a
 * TakahashiSSSolverInterface as its legacy interface, while name, project and factory go unchanged
 * to the base class.
 */
package edu.illinois.mobius.solver.tss.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;
import edu.illinois.mobius.solver.tss.legacy.TakahashiSSSolverInterface;

public class TSSSolver extends BaseAnalyticalSolverImpl {
    public TSSSolver(String name, Project project, ProjectComponentFactory componentFactory) {
        super(name, project, componentFactory);
    }

    @Override
    public BaseInterfaceClass createLegacyInterface() {
        // Each call builds a fresh interface object, so repeated calls never share one instance.
        return new TakahashiSSSolverInterface();
    }
}
