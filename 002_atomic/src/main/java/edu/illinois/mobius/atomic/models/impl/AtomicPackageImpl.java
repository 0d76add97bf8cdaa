package edu.illinois.mobius.atomic.models.impl;

import edu.illinois.mobius.atomic.models.AtomicFactory;
import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class AtomicPackageImpl extends EPackageImpl implements AtomicPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private EClass baseAtomicModelEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private EClass baseAtomicModelFactoryEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package <b>eNS URI</b> value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or
	 * returns the registered package, if one already exists. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see edu.illinois.mobius.atomic.models.AtomicPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private AtomicPackageImpl() {
		super(eNS_URI, AtomicFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends.
	 * <p>
	 * This method is used to initialize {@link AtomicPackage#eINSTANCE} when that
	 * field is accessed. Clients should not invoke it directly. Instead, they
	 * should simply access that field to obtain the package. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static AtomicPackage init() {
		if (isInited) {
			return (AtomicPackage) EPackage.Registry.INSTANCE.getEPackage(AtomicPackage.eNS_URI);
		}

		// Obtain or create and register package
		Object registeredAtomicPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		AtomicPackageImpl theAtomicPackage = (AtomicPackageImpl) (registeredAtomicPackage instanceof AtomicPackageImpl ? registeredAtomicPackage : new AtomicPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ProjectsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theAtomicPackage.createPackageContents();

		// Initialize created meta-data
		theAtomicPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theAtomicPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(AtomicPackage.eNS_URI, theAtomicPackage);
		return theAtomicPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EClass getBaseAtomicModel() {
		return baseAtomicModelEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EAttribute getBaseAtomicModel_CustomInit() {
		return (EAttribute) baseAtomicModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EClass getBaseAtomicModelFactory() {
		return baseAtomicModelFactoryEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public AtomicFactory getAtomicFactory() {
		return (AtomicFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		baseAtomicModelEClass = createEClass(BASE_ATOMIC_MODEL);
		createEAttribute(baseAtomicModelEClass, BASE_ATOMIC_MODEL__CUSTOM_INIT);

		baseAtomicModelFactoryEClass = createEClass(BASE_ATOMIC_MODEL_FACTORY);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method
	 * is guarded to have no affect on any invocation but its first. <!--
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
		ProjectsPackage theProjectsPackage = (ProjectsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/projects");

		// Add supertypes to classes
		baseAtomicModelEClass.getESuperTypes().add(theProjectsPackage.getProjectComponent());
		baseAtomicModelFactoryEClass.getESuperTypes().add(theProjectsPackage.getProjectComponentFactory());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseAtomicModelEClass, BaseAtomicModel.class, "BaseAtomicModel", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBaseAtomicModel_CustomInit(), ecorePackage.getEString(), "customInit", null, 1, 1, BaseAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(baseAtomicModelEClass, ecorePackage.getEString(), "getActionNames", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(baseAtomicModelEClass, ecorePackage.getEString(), "getStateVariableNames", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(baseAtomicModelFactoryEClass, BaseAtomicModelFactory.class, "BaseAtomicModelFactory", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //AtomicPackageImpl
