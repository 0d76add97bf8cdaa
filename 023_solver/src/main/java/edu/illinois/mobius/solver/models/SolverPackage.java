package edu.illinois.mobius.solver.models;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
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
 * @see edu.illinois.mobius.solver.models.SolverFactory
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
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__NAME = ProjectsPackage.PROJECT_COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Project</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__PROJECT = ProjectsPackage.PROJECT_COMPONENT__PROJECT;

	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__CHILDREN = ProjectsPackage.PROJECT_COMPONENT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Factory</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__FACTORY = ProjectsPackage.PROJECT_COMPONENT__FACTORY;

	/**
	 * The feature id for the '<em><b>Legacy Interface</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__LEGACY_INTERFACE = ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE;

	/**
	 * The feature id for the '<em><b>Listeners</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__LISTENERS = ProjectsPackage.PROJECT_COMPONENT__LISTENERS;

	/**
	 * The feature id for the '<em><b>Documentor</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__DOCUMENTOR = ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR;

	/**
	 * The feature id for the '<em><b>Wrapper</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER__WRAPPER = ProjectsPackage.PROJECT_COMPONENT__WRAPPER;

	/**
	 * The number of structural features of the '<em>Base Solver</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER_FEATURE_COUNT = ProjectsPackage.PROJECT_COMPONENT_FEATURE_COUNT + 0;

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
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__NAME = BASE_SOLVER__NAME;

	/**
	 * The feature id for the '<em><b>Project</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__PROJECT = BASE_SOLVER__PROJECT;

	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__CHILDREN = BASE_SOLVER__CHILDREN;

	/**
	 * The feature id for the '<em><b>Factory</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__FACTORY = BASE_SOLVER__FACTORY;

	/**
	 * The feature id for the '<em><b>Legacy Interface</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__LEGACY_INTERFACE = BASE_SOLVER__LEGACY_INTERFACE;

	/**
	 * The feature id for the '<em><b>Listeners</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__LISTENERS = BASE_SOLVER__LISTENERS;

	/**
	 * The feature id for the '<em><b>Documentor</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__DOCUMENTOR = BASE_SOLVER__DOCUMENTOR;

	/**
	 * The feature id for the '<em><b>Wrapper</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER__WRAPPER = BASE_SOLVER__WRAPPER;

	/**
	 * The number of structural features of the '<em>Base Analytical Solver</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER_FEATURE_COUNT = BASE_SOLVER_FEATURE_COUNT + 0;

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
	 * The feature id for the '<em><b>Extension</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER_FACTORY__EXTENSION = ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER_FACTORY__NAME = ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER_FACTORY__CATEGORY = ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY;

	/**
	 * The number of structural features of the '<em>Base Solver Factory</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_SOLVER_FACTORY_FEATURE_COUNT = ProjectsPackage.PROJECT_COMPONENT_FACTORY_FEATURE_COUNT + 0;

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
	 * The feature id for the '<em><b>Extension</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER_FACTORY__EXTENSION = BASE_SOLVER_FACTORY__EXTENSION;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER_FACTORY__NAME = BASE_SOLVER_FACTORY__NAME;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER_FACTORY__CATEGORY = BASE_SOLVER_FACTORY__CATEGORY;

	/**
	 * The number of structural features of the '<em>Base Analytical Solver Factory</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_ANALYTICAL_SOLVER_FACTORY_FEATURE_COUNT = BASE_SOLVER_FACTORY_FEATURE_COUNT + 0;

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
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * 
	 */
	SolverFactory getSolverFactory();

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
