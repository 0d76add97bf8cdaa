package edu.illinois.mobius.atomic.advise.meta.models.goals;

import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage
 * @generated
 */
public interface GoalsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	GoalsFactory eINSTANCE = GoalsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Goal Set</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Goal Set</em>'.
	 * @generated
	 */
	GoalSet createGoalSet();

	/**
	 * Returns a new object of class '<em>Goal Definition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Goal Definition</em>'.
	 * @generated
	 */
	GoalDefinition createGoalDefinition();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	GoalsPackage getGoalsPackage();

} //GoalsFactory
