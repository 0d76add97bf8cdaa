package edu.illinois.mobius.atomic.advise.meta.models.goals;

import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Goal Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getStateVariables <em>State Variables</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getGoalExpression <em>Goal Expression</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getOInstance <em>OInstance</em>}</li>
 * </ul>
 * </p>
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalDefinition()
 * @model
 * @generated
 */
public interface GoalDefinition extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalDefinition_Name()
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>State Variables</b></em>' reference list.
	 * The list contents are of type {@link edu.illinois.mobius.core.ontology.models.ODependentObjectInstance}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>State Variables</em>' reference list.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalDefinition_StateVariables()
	 * @generated
	 */
	EList<ODependentObjectInstance> getStateVariables();

	/**
	 * Returns the value of the '<em><b>Goal Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Goal Expression</em>' attribute.
	 * @see #setGoalExpression(String)
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalDefinition_GoalExpression()
	 * @generated
	 */
	String getGoalExpression();

	/**
	 * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getGoalExpression <em>Goal Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Goal Expression</em>' attribute.
	 * @see #getGoalExpression()
	 * @generated
	 */
	void setGoalExpression(String value);

	/**
	 * Returns the value of the '<em><b>OInstance</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>OInstance</em>' reference.
	 * @see #setOInstance(OGoalInstance)
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage#getGoalDefinition_OInstance()
	 * @generated
	 */
	OGoalInstance getOInstance();

	/**
	 * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getOInstance <em>OInstance</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>OInstance</em>' reference.
	 * @see #getOInstance()
	 * @generated
	 */
	void setOInstance(OGoalInstance value);

	GoalSet getGoalSet();

	void addGoalInstance();

} // GoalDefinition
