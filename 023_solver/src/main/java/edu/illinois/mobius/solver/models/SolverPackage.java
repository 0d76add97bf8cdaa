package edu.illinois.mobius.solver.models;

import edu.illinois.mobius.solver.models.impl.SolverPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors
 * for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 */
public interface SolverPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNAME = "models";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/solver";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNS_PREFIX = "models";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	SolverPackage eINSTANCE = SolverPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.solver.models.impl.BaseSolverImpl <em>Base Solver</em>}'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.solver.models.impl.BaseSolverImpl
	 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseSolver()
	 * 
	 */
	int BASE_SOLVER = 0;

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl <em>Base Analytical Solver</em>}'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl
	 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseAnalyticalSolver()
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER = 1;

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.solver.models.impl.BaseSolverFactoryImpl <em>Base Solver Factory</em>}
	 * ' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.solver.models.impl.BaseSolverFactoryImpl
	 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseSolverFactory()
	 * 
	 */
	int BASE_SOLVER_FACTORY = 2;

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl <em>Base Analytical Solver Factory</em>}
	 * ' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl
	 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseAnalyticalSolverFactory()
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER_FACTORY = 3;

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.solver.models.BaseSolver <em>Base Solver</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Solver</em>'.
	 * @see edu.illinois.mobius.solver.models.BaseSolver
	 * 
	 */
	EClass getBaseSolver();

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.solver.models.BaseAnalyticalSolver <em>Base Analytical Solver</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Analytical Solver</em>'.
	 * @see edu.illinois.mobius.solver.models.BaseAnalyticalSolver
	 * 
	 */
	EClass getBaseAnalyticalSolver();

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.solver.models.BaseSolverFactory <em>Base Solver Factory</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Solver Factory</em>'.
	 * @see edu.illinois.mobius.solver.models.BaseSolverFactory
	 * 
	 */
	EClass getBaseSolverFactory();

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory <em>Base Analytical Solver Factory</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Analytical Solver Factory</em>'.
	 * @see edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory
	 * 
	 */
	EClass getBaseAnalyticalSolverFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link edu.illinois.mobius.solver.models.impl.BaseSolverImpl <em>Base Solver</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.solver.models.impl.BaseSolverImpl
		 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseSolver()
		 * 
		 */
		EClass BASE_SOLVER = eINSTANCE.getBaseSolver();

		/**
		 * The meta object literal for the '
		 * {@link edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl <em>Base Analytical Solver</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl
		 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseAnalyticalSolver()
		 * 
		 */
		EClass BASE_ANALYTICAL_SOLVER = eINSTANCE.getBaseAnalyticalSolver();

		/**
		 * The meta object literal for the '
		 * {@link edu.illinois.mobius.solver.models.impl.BaseSolverFactoryImpl <em>Base Solver Factory</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.solver.models.impl.BaseSolverFactoryImpl
		 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseSolverFactory()
		 * 
		 */
		EClass BASE_SOLVER_FACTORY = eINSTANCE.getBaseSolverFactory();

		/**
		 * The meta object literal for the '
		 * {@link edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl <em>Base Analytical Solver Factory</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl
		 * @see edu.illinois.mobius.solver.models.impl.SolverPackageImpl#getBaseAnalyticalSolverFactory()
		 * 
		 */
		EClass BASE_ANALYTICAL_SOLVER_FACTORY = eINSTANCE.getBaseAnalyticalSolverFactory();

	}

} // SolverPackage
