package edu.illinois.mobius.transformer.models;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.transformer.models.impl.TransformerPackageImpl;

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
 * @see edu.illinois.mobius.transformer.models.TransformerFactory
 * 
 */
public interface TransformerPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNAME = "models";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/transformer";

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
	TransformerPackage eINSTANCE = TransformerPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.transformer.models.impl.BaseTransformerImpl <em>Base Transformer</em>}'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.transformer.models.impl.BaseTransformerImpl
	 * @see edu.illinois.mobius.transformer.models.impl.TransformerPackageImpl#getBaseTransformer()
	 * 
	 */
	int BASE_TRANSFORMER = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__NAME = ProjectsPackage.PROJECT_COMPONENT__NAME;

	/**
	 * The feature id for the '<em><b>Project</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__PROJECT = ProjectsPackage.PROJECT_COMPONENT__PROJECT;

	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__CHILDREN = ProjectsPackage.PROJECT_COMPONENT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Factory</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__FACTORY = ProjectsPackage.PROJECT_COMPONENT__FACTORY;

	/**
	 * The feature id for the '<em><b>Legacy Interface</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__LEGACY_INTERFACE = ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE;

	/**
	 * The feature id for the '<em><b>Listeners</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__LISTENERS = ProjectsPackage.PROJECT_COMPONENT__LISTENERS;

	/**
	 * The feature id for the '<em><b>Documentor</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__DOCUMENTOR = ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR;

	/**
	 * The feature id for the '<em><b>Wrapper</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER__WRAPPER = ProjectsPackage.PROJECT_COMPONENT__WRAPPER;

	/**
	 * The number of structural features of the '<em>Base Transformer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER_FEATURE_COUNT = ProjectsPackage.PROJECT_COMPONENT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.transformer.models.impl.BaseTransformerFactoryImpl <em>Base Transformer Factory</em>}
	 * ' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.transformer.models.impl.BaseTransformerFactoryImpl
	 * @see edu.illinois.mobius.transformer.models.impl.TransformerPackageImpl#getBaseTransformerFactory()
	 * 
	 */
	int BASE_TRANSFORMER_FACTORY = 1;

	/**
	 * The feature id for the '<em><b>Extension</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER_FACTORY__EXTENSION = ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER_FACTORY__NAME = ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER_FACTORY__CATEGORY = ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY;

	/**
	 * The number of structural features of the '<em>Base Transformer Factory</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_TRANSFORMER_FACTORY_FEATURE_COUNT = ProjectsPackage.PROJECT_COMPONENT_FACTORY_FEATURE_COUNT + 0;

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.transformer.models.BaseTransformer <em>Base Transformer</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Transformer</em>'.
	 * @see edu.illinois.mobius.transformer.models.BaseTransformer
	 * 
	 */
	EClass getBaseTransformer();

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.transformer.models.BaseTransformerFactory <em>Base Transformer Factory</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Transformer Factory</em>'.
	 * @see edu.illinois.mobius.transformer.models.BaseTransformerFactory
	 * 
	 */
	EClass getBaseTransformerFactory();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * 
	 */
	TransformerFactory getTransformerFactory();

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
		 * {@link edu.illinois.mobius.transformer.models.impl.BaseTransformerImpl <em>Base Transformer</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.transformer.models.impl.BaseTransformerImpl
		 * @see edu.illinois.mobius.transformer.models.impl.TransformerPackageImpl#getBaseTransformer()
		 * 
		 */
		EClass BASE_TRANSFORMER = eINSTANCE.getBaseTransformer();

		/**
		 * The meta object literal for the '
		 * {@link edu.illinois.mobius.transformer.models.impl.BaseTransformerFactoryImpl <em>Base Transformer Factory</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.transformer.models.impl.BaseTransformerFactoryImpl
		 * @see edu.illinois.mobius.transformer.models.impl.TransformerPackageImpl#getBaseTransformerFactory()
		 * 
		 */
		EClass BASE_TRANSFORMER_FACTORY = eINSTANCE.getBaseTransformerFactory();

	}

} // TransformerPackage
