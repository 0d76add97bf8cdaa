package edu.illinois.mobius.study.models;

import edu.illinois.mobius.study.models.impl.StudyPackageImpl;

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
 * @see edu.illinois.mobius.study.models.StudyFactory
 * 
 */
public interface StudyPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNAME = "models";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/study";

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
	StudyPackage eINSTANCE = StudyPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.study.models.impl.BaseStudyImpl <em>Base Study</em>}'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.study.models.impl.BaseStudyImpl
	 * @see edu.illinois.mobius.study.models.impl.StudyPackageImpl#getBaseStudy()
	 * 
	 */
	int BASE_STUDY = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY__NAME = 0;

	/**
	 * The feature id for the '<em><b>Project</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY__PROJECT = 1;

	/**
	 * The feature id for the '<em><b>Children</b></em>' reference..
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY__CHILDREN = 2;

	/**
	 * The feature id for the '<em><b>Factory</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY__FACTORY = 3;

	/**
	 * The feature id for the '<em><b>Legacy Interface</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY__LEGACY_INTERFACE = 4;

	/**
	 * The feature id for the '<em><b>Listeners</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY__LISTENERS = 5;

	/**
	 * The number of structural features of the '<em>Base Study</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '
	 * {@link edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl <em>Base Study Factory</em>}
	 * ' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl
	 * @see edu.illinois.mobius.study.models.impl.StudyPackageImpl#getBaseStudyFactory()
	 * 
	 */
	int BASE_STUDY_FACTORY = 1;

	/**
	 * The feature id for the '<em><b>Extension</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY_FACTORY__EXTENSION = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY_FACTORY__NAME = 1;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY_FACTORY__CATEGORY = 2;

	/**
	 * The number of structural features of the '<em>Base Study Factory</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	int BASE_STUDY_FACTORY_FEATURE_COUNT = 3;


	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.study.models.BaseStudy
	 * <em>Base Study</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Base Study</em>'.
	 * @see edu.illinois.mobius.study.models.BaseStudy
	 * 
	 */
	EClass getBaseStudy();

	/**
	 * Returns the meta object for class '
	 * {@link edu.illinois.mobius.study.models.BaseStudyFactory
	 * <em>Base Study Factory</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Base Study Factory</em>'.
	 * @see edu.illinois.mobius.study.models.BaseStudyFactory
	 * 
	 */
	EClass getBaseStudyFactory();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * 
	 */
	StudyFactory getStudyFactory();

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
		 * {@link edu.illinois.mobius.study.models.impl.BaseStudyImpl
		 * <em>Base Study</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @see edu.illinois.mobius.study.models.impl.BaseStudyImpl
		 * @see edu.illinois.mobius.study.models.impl.StudyPackageImpl#getBaseStudy()
		 * 
		 */
		EClass BASE_STUDY = eINSTANCE.getBaseStudy();

		/**
		 * The meta object literal for the '
		 * {@link edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl
		 * <em>Base Study Factory</em>}
		 * ' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl
		 * @see edu.illinois.mobius.study.models.impl.StudyPackageImpl#getBaseStudyFactory()
		 * 
		 */
		EClass BASE_STUDY_FACTORY = eINSTANCE.getBaseStudyFactory();

		

	}

} // StudyPackage
