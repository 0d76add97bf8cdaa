package edu.illinois.mobius.study.models.impl;

import edu.illinois.mobius.study.models.StudyFactory;
import edu.illinois.mobius.study.models.StudyPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class StudyFactoryImpl extends EFactoryImpl implements StudyFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> 
	 * 
	 */
	public static StudyFactory init() {
		try {
			StudyFactory theStudyFactory = (StudyFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/study");
			if (theStudyFactory != null) {
				return theStudyFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new StudyFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> 
	 * 
	 */
	public StudyFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {

		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public StudyPackage getStudyPackage() {
		return (StudyPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static StudyPackage getPackage() {
		return StudyPackage.eINSTANCE;
	}

} // StudyFactoryImpl
