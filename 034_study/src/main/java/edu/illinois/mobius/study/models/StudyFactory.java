package edu.illinois.mobius.study.models;

import edu.illinois.mobius.study.models.impl.StudyFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 */
public interface StudyFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	StudyFactory eINSTANCE = StudyFactoryImpl.init();

	/**
	 * Returns the package supported by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	StudyPackage getStudyPackage();



} // end StudyFactory
