package edu.illinois.mobius.transformer.models;

import edu.illinois.mobius.transformer.models.impl.TransformerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see edu.illinois.mobius.transformer.models.TransformerPackage
 * 
 */
public interface TransformerFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	TransformerFactory eINSTANCE = TransformerFactoryImpl.init();

	/**
	 * Returns the package supported by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	TransformerPackage getTransformerPackage();

} // TransformerFactory
