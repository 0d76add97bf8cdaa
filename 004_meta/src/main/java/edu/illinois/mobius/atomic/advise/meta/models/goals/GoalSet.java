package edu.illinois.mobius.atomic.advise.meta.models.goals;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Goal Set</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getAdviseMModel <em>Advise MModel</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getGoals <em>Goals</em>}</li>
 * </ul>
 * </p>
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalSet()
 * @model
 * @generated
 */
public interface GoalSet extends EObject {
	/**
	 * Returns the value of the '<em><b>Advise MModel</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Advise MModel</em>' container reference.
	 * @see #setAdviseMModel(AdviseMAtomicModel)
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalSet_AdviseMModel()
	 * @generated
	 */
	AdviseMAtomicModel getAdviseMModel();

	/**
	 * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getAdviseMModel <em>Advise MModel</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Advise MModel</em>' container reference.
	 * @see #getAdviseMModel()
	 * @generated
	 */
	void setAdviseMModel(AdviseMAtomicModel value);

	/**
	 * Returns the value of the '<em><b>Goals</b></em>' map.
	 * The key is of type {@link String},
	 * and the value is of type {@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Goals</em>' map.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalSet_Goals()
	 * @generated
	 */
	EMap<String, GoalDefinition> getGoals();

	void addGoal(GoalDefinition g);

	void removeGoal(String name);

	GoalDefinition getGoal(String name);

	GoalDefinition addNewGoalDefinition();

} // GoalSet
