package edu.illinois.mobius.transformer.models.impl;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.transformer.models.BaseTransformer;
import edu.illinois.mobius.transformer.models.BaseTransformerFactory;
import edu.illinois.mobius.transformer.models.TransformerFactory;
import edu.illinois.mobius.transformer.models.TransformerPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 */
public class TransformerPackageImpl extends EPackageImpl implements TransformerPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseTransformerEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseTransformerFactoryEClass = null;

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
	 * @see edu.illinois.mobius.transformer.models.TransformerPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private TransformerPackageImpl() {
		super(eNS_URI, TransformerFactory.eINSTANCE);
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
	public static TransformerPackage init() {
		if (isInited) {
			return (TransformerPackage) EPackage.Registry.INSTANCE.getEPackage(TransformerPackage.eNS_URI);
		}

		// Obtain or create and register package
		TransformerPackageImpl theTransformerPackage = (TransformerPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TransformerPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TransformerPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ProjectsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTransformerPackage.createPackageContents();

		// Initialize created meta-data
		theTransformerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTransformerPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TransformerPackage.eNS_URI, theTransformerPackage);
		return theTransformerPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseTransformer() {
		return baseTransformerEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseTransformerFactory() {
		return baseTransformerFactoryEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TransformerFactory getTransformerFactory() {
		return (TransformerFactory) getEFactoryInstance();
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
		baseTransformerEClass = createEClass(BASE_TRANSFORMER);

		baseTransformerFactoryEClass = createEClass(BASE_TRANSFORMER_FACTORY);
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
		baseTransformerEClass.getESuperTypes().add(theProjectsPackage.getProjectComponent());
		baseTransformerFactoryEClass.getESuperTypes().add(theProjectsPackage.getProjectComponentFactory());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseTransformerEClass, BaseTransformer.class, "BaseTransformer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseTransformerFactoryEClass, BaseTransformerFactory.class, "BaseTransformerFactory", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} // TransformerPackageImpl
