package edu.illinois.mobius.composed.models.impl;

import edu.illinois.mobius.composed.models.BaseComposedModel;
import edu.illinois.mobius.composed.models.BaseComposedModelFactory;
import edu.illinois.mobius.composed.models.ComposedFactory;
import edu.illinois.mobius.composed.models.ComposedPackage;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ComposedPackageImpl extends EPackageImpl implements ComposedPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseComposedModelEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseComposedModelFactoryEClass = null;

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
	 * @see edu.illinois.mobius.composed.models.ComposedPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ComposedPackageImpl() {
		super(eNS_URI, ComposedFactory.eINSTANCE);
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
	 * @generated
	 */
	public static ComposedPackage init() {
		if (isInited) {
			return (ComposedPackage) EPackage.Registry.INSTANCE.getEPackage(ComposedPackage.eNS_URI);
		}

		// Obtain or create and register package
		ComposedPackageImpl theComposedPackage = (ComposedPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ComposedPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ComposedPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ProjectsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theComposedPackage.createPackageContents();

		// Initialize created meta-data
		theComposedPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theComposedPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ComposedPackage.eNS_URI, theComposedPackage);
		return theComposedPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseComposedModel() {
		return baseComposedModelEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseComposedModelFactory() {
		return baseComposedModelFactoryEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComposedFactory getComposedFactory() {
		return (ComposedFactory) getEFactoryInstance();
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
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		baseComposedModelEClass = createEClass(BASE_COMPOSED_MODEL);

		baseComposedModelFactoryEClass = createEClass(BASE_COMPOSED_MODEL_FACTORY);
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
	 * @generated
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
		ProjectsPackage theProjectsPackage = (ProjectsPackage) EPackage.Registry.INSTANCE.getEPackage(ProjectsPackage.eNS_URI);

		// Add supertypes to classes
		baseComposedModelEClass.getESuperTypes().add(theProjectsPackage.getProjectComponent());
		baseComposedModelEClass.getESuperTypes().add(theProjectsPackage.getIProjectComponentListener());
		baseComposedModelFactoryEClass.getESuperTypes().add(theProjectsPackage.getProjectComponentFactory());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseComposedModelEClass, BaseComposedModel.class, "BaseComposedModel", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseComposedModelFactoryEClass, BaseComposedModelFactory.class, "BaseComposedModelFactory", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} // ComposedPackageImpl
