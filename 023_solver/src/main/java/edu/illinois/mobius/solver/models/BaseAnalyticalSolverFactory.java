package edu.illinois.mobius.solver.models;

/**
 * This interface represents the analytical solver component factory
 * 
 */
public interface BaseAnalyticalSolverFactory extends BaseSolverFactory {

}
