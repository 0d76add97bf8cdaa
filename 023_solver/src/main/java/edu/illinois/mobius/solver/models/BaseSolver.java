package edu.illinois.mobius.solver.models;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

/**
 * This interface represents the model object for a solver
 * 
 */
public interface BaseSolver extends ProjectComponent {

}
