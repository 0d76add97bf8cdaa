package edu.illinois.mobius.solver.models.impl;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolver;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.models.BaseSolverFactory;
import edu.illinois.mobius.solver.models.SolverPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 */
public class SolverPackageImpl extends EPackageImpl implements SolverPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseSolverEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseAnalyticalSolverEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseSolverFactoryEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseAnalyticalSolverFactoryEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see edu.illinois.mobius.solver.models.SolverPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private SolverPackageImpl() {
		// All classes of the model are abstract, so the factory creates none.
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> Creates, initializes and registers the package,
	 * or returns the registered one if it has already been initialized. <!--
	 * end-user-doc -->
	 */
	public static SolverPackage init() {
		if (isInited) {
			return (SolverPackage) EPackage.Registry.INSTANCE.getEPackage(SolverPackage.eNS_URI);
		}

		// Obtain or create and register package
		SolverPackageImpl theSolverPackage = (SolverPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SolverPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SolverPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ProjectsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theSolverPackage.createPackageContents();

		// Initialize created meta-data
		theSolverPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSolverPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(SolverPackage.eNS_URI, theSolverPackage);
		return theSolverPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseSolver() {
		return baseSolverEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseAnalyticalSolver() {
		return baseAnalyticalSolverEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseSolverFactory() {
		return baseSolverFactoryEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseAnalyticalSolverFactory() {
		return baseAnalyticalSolverFactoryEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		baseSolverEClass = createEClass(BASE_SOLVER);

		baseAnalyticalSolverEClass = createEClass(BASE_ANALYTICAL_SOLVER);

		baseSolverFactoryEClass = createEClass(BASE_SOLVER_FACTORY);

		baseAnalyticalSolverFactoryEClass = createEClass(BASE_ANALYTICAL_SOLVER_FACTORY);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ProjectsPackage theProjectsPackage = (ProjectsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/projects");

		// Add supertypes to classes
		baseSolverEClass.getESuperTypes().add(theProjectsPackage.getProjectComponent());
		baseAnalyticalSolverEClass.getESuperTypes().add(this.getBaseSolver());
		baseSolverFactoryEClass.getESuperTypes().add(theProjectsPackage.getProjectComponentFactory());
		baseAnalyticalSolverFactoryEClass.getESuperTypes().add(this.getBaseSolverFactory());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseSolverEClass, BaseSolver.class, "BaseSolver", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseAnalyticalSolverEClass, BaseAnalyticalSolver.class, "BaseAnalyticalSolver", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseSolverFactoryEClass, BaseSolverFactory.class, "BaseSolverFactory", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseAnalyticalSolverFactoryEClass, BaseAnalyticalSolverFactory.class, "BaseAnalyticalSolverFactory", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} // SolverPackageImpl
