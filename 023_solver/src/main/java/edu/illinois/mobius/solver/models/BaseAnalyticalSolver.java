package edu.illinois.mobius.solver.models;

/**
 * This interface represents the model object for an analytical solver, which
 * solves the state space of a transformer child
 * 
 */
public interface BaseAnalyticalSolver extends BaseSolver {

}
