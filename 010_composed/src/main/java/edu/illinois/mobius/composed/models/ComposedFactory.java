package edu.illinois.mobius.composed.models;

import edu.illinois.mobius.composed.models.impl.ComposedFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.composed.models.ComposedPackage
 *
 */
public interface ComposedFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	ComposedFactory eINSTANCE = ComposedFactoryImpl
			.init();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	ComposedPackage getComposedPackage();

} //ComposedFactory
