package edu.illinois.mobius.atomic.models.impl;

import edu.illinois.mobius.atomic.models.AtomicFactory;
import edu.illinois.mobius.atomic.models.AtomicPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class AtomicFactoryImpl extends EFactoryImpl implements AtomicFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	public static AtomicFactory init() {
		try {
			AtomicFactory theAtomicFactory = (AtomicFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.mobius.illinois.edu/atomic/");
			if (theAtomicFactory != null) {
				return theAtomicFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new edu.illinois.mobius.atomic.models.impl.AtomicFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public AtomicFactoryImpl() {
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
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public AtomicPackage getAtomicPackage() {
		return (AtomicPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static AtomicPackage getPackage() {
		return AtomicPackage.eINSTANCE;
	}

} //AtomicFactoryImpl
