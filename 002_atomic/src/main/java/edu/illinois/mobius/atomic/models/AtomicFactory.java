package edu.illinois.mobius.atomic.models;

import edu.illinois.mobius.atomic.models.impl.AtomicFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.models.AtomicPackage
 * @generated
 */
public interface AtomicFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	AtomicFactory eINSTANCE = AtomicFactoryImpl.init();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	AtomicPackage getAtomicPackage();

} // AtomicFactory
