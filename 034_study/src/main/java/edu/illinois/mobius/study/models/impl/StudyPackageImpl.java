package edu.illinois.mobius.study.models.impl;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.study.models.BaseStudy;
import edu.illinois.mobius.study.models.BaseStudyFactory;
import edu.illinois.mobius.study.models.StudyFactory;
import edu.illinois.mobius.study.models.StudyPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 */
public class StudyPackageImpl extends EPackageImpl implements StudyPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseStudyEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass baseStudyFactoryEClass = null;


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
	 * @see edu.illinois.mobius.study.models.StudyPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private StudyPackageImpl() {
		super(eNS_URI, StudyFactory.eINSTANCE);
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
	public static StudyPackage init() {
		if (isInited) {
			return (StudyPackage) EPackage.Registry.INSTANCE.getEPackage(StudyPackage.eNS_URI);
		}

		// Obtain or create and register package
		StudyPackageImpl theStudyPackage = (StudyPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof StudyPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new StudyPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ProjectsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theStudyPackage.createPackageContents();

		// Initialize created meta-data
		theStudyPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theStudyPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(StudyPackage.eNS_URI, theStudyPackage);
		return theStudyPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseStudy() {
		return baseStudyEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBaseStudyFactory() {
		return baseStudyFactoryEClass;
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public StudyFactory getStudyFactory() {
		return (StudyFactory) getEFactoryInstance();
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
		baseStudyEClass = createEClass(BASE_STUDY);

		baseStudyFactoryEClass = createEClass(BASE_STUDY_FACTORY);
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
		baseStudyEClass.getESuperTypes().add(theProjectsPackage.getProjectComponent());
		baseStudyFactoryEClass.getESuperTypes().add(theProjectsPackage.getProjectComponentFactory());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseStudyEClass, BaseStudy.class, "BaseStudy", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseStudyFactoryEClass, BaseStudyFactory.class, "BaseStudyFactory", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} // StudyPackageImpl
