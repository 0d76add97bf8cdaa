package edu.illinois.mobius.solver.models;

import edu.illinois.mobius.solver.models.impl.SolverFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see edu.illinois.mobius.solver.models.SolverPackage
 * 
 */
public interface SolverFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	SolverFactory eINSTANCE = SolverFactoryImpl.init();

	/**
	 * Returns the package supported by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	SolverPackage getSolverPackage();

} // SolverFactory
