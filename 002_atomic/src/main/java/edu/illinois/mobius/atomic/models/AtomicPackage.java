package edu.illinois.mobius.atomic.models;

import edu.illinois.mobius.atomic.models.impl.AtomicPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * 
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.models.AtomicFactory
 * @model kind="package"
 * @generated
 */
public interface AtomicPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "models";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/atomic/";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "models";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	AtomicPackage eINSTANCE = edu.illinois.mobius.atomic.models.impl.AtomicPackageImpl.init();

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl <em>Base Atomic Model</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl
	 * @see edu.illinois.mobius.atomic.models.impl.AtomicPackageImpl#getBaseAtomicModel()
	 * @generated
	 */
	int BASE_ATOMIC_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__NAME = 0;

	/**
	 * The feature id for the '<em><b>Project</b></em>' container reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__PROJECT = 1;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__CHILDREN = 2;

	/**
	 * The feature id for the '<em><b>Factory</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__FACTORY = 3;

	/**
	 * The feature id for the '<em><b>Legacy Interface</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__LEGACY_INTERFACE = 4;

	/**
	 * The feature id for the '<em><b>Listeners</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__LISTENERS = 5;

	/**
	 * The feature id for the '<em><b>Documentor</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__DOCUMENTOR = 6;

	/**
	 * The feature id for the '<em><b>Wrapper</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__WRAPPER = 7;

	/**
	 * The feature id for the '<em><b>Custom Init</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL__CUSTOM_INIT = 8;

	/**
	 * The number of structural features of the '<em>Base Atomic Model</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl <em>Base Atomic Model
	 * Factory</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl
	 * @see edu.illinois.mobius.atomic.models.impl.AtomicPackageImpl#getBaseAtomicModelFactory()
	 * @generated
	 */
	int BASE_ATOMIC_MODEL_FACTORY = 1;

	/**
	 * The feature id for the '<em><b>Extension</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL_FACTORY__EXTENSION = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL_FACTORY__NAME = 1;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL_FACTORY__CATEGORY = 2;

	/**
	 * The number of structural features of the '<em>Base Atomic Model Factory</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_ATOMIC_MODEL_FACTORY_FEATURE_COUNT = 3;

	/**
	 * Returns the meta object for class '{@link edu.illinois.mobius.atomic.models.BaseAtomicModel <em>Base Atomic Model</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Atomic Model</em>'.
	 * @see edu.illinois.mobius.atomic.models.BaseAtomicModel
	 * @generated
	 */
	EClass getBaseAtomicModel();

	/**
	 * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.models.BaseAtomicModel#getCustomInit
	 * <em>Custom Init</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Custom Init</em>'.
	 * @see edu.illinois.mobius.atomic.models.BaseAtomicModel#getCustomInit()
	 * @see #getBaseAtomicModel()
	 * @generated
	 */
	EAttribute getBaseAtomicModel_CustomInit();

	/**
	 * Returns the meta object for class '{@link edu.illinois.mobius.atomic.models.BaseAtomicModelFactory <em>Base Atomic Model
	 * Factory</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Atomic Model Factory</em>'.
	 * @see edu.illinois.mobius.atomic.models.BaseAtomicModelFactory
	 * @generated
	 */
	EClass getBaseAtomicModelFactory();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	AtomicFactory getAtomicFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl <em>Base Atomic Model</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl
		 * @see edu.illinois.mobius.atomic.models.impl.AtomicPackageImpl#getBaseAtomicModel()
		 * @generated
		 */
		EClass BASE_ATOMIC_MODEL = eINSTANCE.getBaseAtomicModel();

		/**
		 * The meta object literal for the '<em><b>Custom Init</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_ATOMIC_MODEL__CUSTOM_INIT = eINSTANCE.getBaseAtomicModel_CustomInit();

		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl <em>Base Atomic
		 * Model Factory</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl
		 * @see edu.illinois.mobius.atomic.models.impl.AtomicPackageImpl#getBaseAtomicModelFactory()
		 * @generated
		 */
		EClass BASE_ATOMIC_MODEL_FACTORY = eINSTANCE.getBaseAtomicModelFactory();

	}

} // AtomicPackage
