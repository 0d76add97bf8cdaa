package edu.illinois.mobius.solver.models.impl;

import edu.illinois.mobius.solver.models.SolverFactory;
import edu.illinois.mobius.solver.models.SolverPackage;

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
public class SolverFactoryImpl extends EFactoryImpl implements SolverFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> 
	 * 
	 */
	public static SolverFactory init() {
		try {
			SolverFactory theSolverFactory = (SolverFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/solver");
			if (theSolverFactory != null) {
				return theSolverFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SolverFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> 
	 * 
	 */
	public SolverFactoryImpl() {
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
	public SolverPackage getSolverPackage() {
		return (SolverPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static SolverPackage getPackage() {
		return SolverPackage.eINSTANCE;
	}

} // SolverFactoryImpl
