package edu.illinois.mobius.composed.models.impl;

import edu.illinois.mobius.composed.models.ComposedFactory;
import edu.illinois.mobius.composed.models.ComposedPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * The composed package holds only abstract classes, so nothing can be created through it.
 * <!-- end-user-doc -->
 * @generated
 */
public class ComposedFactoryImpl extends EFactoryImpl implements ComposedFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ComposedFactory init() {
		try {
			ComposedFactory theComposedFactory = (ComposedFactory) EPackage.Registry.INSTANCE.getEFactory(ComposedPackage.eNS_URI);
			if (theComposedFactory != null) {
				return theComposedFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ComposedFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComposedFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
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
	 * @generated
	 */
	@Override
	public ComposedPackage getComposedPackage() {
		return (ComposedPackage) getEPackage();
	}

} // ComposedFactoryImpl
