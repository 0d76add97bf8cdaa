package edu.illinois.mobius.composed.models;

import edu.illinois.mobius.composed.models.impl.ComposedPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <p>
 * This interface is for "composed" components, such as composed models.
 * 
 *
 *
 * @see edu.illinois.mobius.composed.models.ComposedFactory
 * @model kind="package"
 * @generated
 */
public interface ComposedPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "models";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/composed/";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "models";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ComposedPackage eINSTANCE = ComposedPackageImpl
			.init();

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.composed.models.impl.BaseComposedModelImpl
	 * <em>Base Composed Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see edu.illinois.mobius.composed.models.impl.BaseComposedModelImpl
	 * @see edu.illinois.mobius.composed.models.impl.ComposedPackageImpl#getBaseComposedModel()
	 * @generated
	 */
	int BASE_COMPOSED_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__NAME = 0;

	/**
	 * The feature id for the '<em><b>Project</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__PROJECT = 1;

	/**
	 * The feature id for the '<em><b>Children</b></em>' multi attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__CHILDREN = 2;

	/**
	 * The feature id for the '<em><b>Factory</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__FACTORY = 3;

	/**
	 * The feature id for the '<em><b>Legacy Interface</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__LEGACY_INTERFACE = 4;

	/**
	 * The feature id for the '<em><b>Listeners</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__LISTENERS = 5;

	/**
	 * The feature id for the '<em><b>Documentor</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL__DOCUMENTOR = 6;

	/**
	 * The number of structural features of the '<em>Base Composed Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL_FEATURE_COUNT = 7 + 1;

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.composed.models.impl.BaseComposedModelFactoryImpl
	 * <em>Base Composed Model Factory</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see edu.illinois.mobius.composed.models.impl.BaseComposedModelFactoryImpl
	 * @see edu.illinois.mobius.composed.models.impl.ComposedPackageImpl#getBaseComposedModelFactory()
	 * @generated
	 */
	int BASE_COMPOSED_MODEL_FACTORY = 1;

	/**
	 * The feature id for the '<em><b>Extension</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL_FACTORY__EXTENSION = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL_FACTORY__NAME = 1;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL_FACTORY__CATEGORY = 2;

	/**
	 * The number of structural features of the '<em>Base Composed Model Factory</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_COMPOSED_MODEL_FACTORY_FEATURE_COUNT = 3;

	/**
	 * Returns the meta object for class '{@link edu.illinois.mobius.composed.models.BaseComposedModel
	 * <em>Base Composed Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Composed Model</em>'.
	 * @see edu.illinois.mobius.composed.models.BaseComposedModel
	 * @generated
	 */
	EClass getBaseComposedModel();

	/**
	 * Returns the meta object for class '{@link edu.illinois.mobius.composed.models.BaseComposedModelFactory
	 * <em>Base Composed Model Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Composed Model Factory</em>'.
	 * @see edu.illinois.mobius.composed.models.BaseComposedModelFactory
	 * @generated
	 */
	EClass getBaseComposedModelFactory();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ComposedFactory getComposedFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.composed.models.impl.BaseComposedModelImpl
		 * <em>Base Composed Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass BASE_COMPOSED_MODEL = eINSTANCE.getBaseComposedModel();

		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.composed.models.impl.BaseComposedModelFactoryImpl
		 * <em>Base Composed Model Factory</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass BASE_COMPOSED_MODEL_FACTORY = eINSTANCE
				.getBaseComposedModelFactory();

	}

} //ComposedPackage
