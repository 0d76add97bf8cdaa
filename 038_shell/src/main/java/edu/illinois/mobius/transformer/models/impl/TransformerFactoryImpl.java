package edu.illinois.mobius.transformer.models.impl;

import edu.illinois.mobius.transformer.models.TransformerFactory;
import edu.illinois.mobius.transformer.models.TransformerPackage;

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
public class TransformerFactoryImpl extends EFactoryImpl implements TransformerFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> 
	 * 
	 */
	public static TransformerFactory init() {
		try {
			TransformerFactory theTransformerFactory = (TransformerFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/transformer");
			if (theTransformerFactory != null) {
				return theTransformerFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TransformerFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> 
	 * 
	 */
	public TransformerFactoryImpl() {
		super();
	}

	/**
	 * All classes of the model are abstract, so none can be created here.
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
	public TransformerPackage getTransformerPackage() {
		return (TransformerPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TransformerPackage getPackage() {
		return TransformerPackage.eINSTANCE;
	}

} // TransformerFactoryImpl
