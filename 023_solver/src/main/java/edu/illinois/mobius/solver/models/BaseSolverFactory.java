package edu.illinois.mobius.solver.models;

import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

/**
 * This interface represents the solver component factory
 * 
 */
public interface BaseSolverFactory extends ProjectComponentFactory {

}
