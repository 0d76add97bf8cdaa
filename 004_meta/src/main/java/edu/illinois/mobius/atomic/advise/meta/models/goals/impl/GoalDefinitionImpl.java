package edu.illinois.mobius.atomic.advise.meta.models.goals.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Goal Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl#getStateVariables <em>State Variables</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl#getGoalExpression <em>Goal Expression</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl#getOInstance <em>OInstance</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GoalDefinitionImpl extends EObjectImpl implements GoalDefinition {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStateVariables() <em>State Variables</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStateVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<ODependentObjectInstance> stateVariables;

	/**
	 * The default value of the '{@link #getGoalExpression() <em>Goal Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGoalExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String GOAL_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGoalExpression() <em>Goal Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGoalExpression()
	 * @generated
	 * @ordered
	 */
	protected String goalExpression = GOAL_EXPRESSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOInstance() <em>OInstance</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOInstance()
	 * @generated
	 * @ordered
	 */
	protected OGoalInstance oInstance;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GoalDefinitionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GoalsPackage.Literals.GOAL_DEFINITION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GoalsPackage.GOAL_DEFINITION__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public EList<ODependentObjectInstance> getStateVariables() {
		if (stateVariables == null) {
			stateVariables = (EList<ODependentObjectInstance>) new EObjectResolvingEList(ODependentObjectInstance.class, this,
					GoalsPackage.GOAL_DEFINITION__STATE_VARIABLES);
		}
		return stateVariables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getGoalExpression() {
		return goalExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGoalExpression(String newGoalExpression) {
		String oldGoalExpression = goalExpression;
		goalExpression = newGoalExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GoalsPackage.GOAL_DEFINITION__GOAL_EXPRESSION,
					oldGoalExpression, goalExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OGoalInstance getOInstance() {
		if (oInstance != null && oInstance.eIsProxy()) {
			InternalEObject oldOInstance = (InternalEObject) oInstance;
			oInstance = (OGoalInstance) eResolveProxy(oldOInstance);
			if (oInstance != oldOInstance) {
				if (eNotificationRequired()) {
						eNotify(new ENotificationImpl(this, Notification.RESOLVE, GoalsPackage.GOAL_DEFINITION__OINSTANCE,
						oldOInstance, oInstance));
				}
			}
		}
		return oInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OGoalInstance basicGetOInstance() {
		return oInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOInstance(OGoalInstance newOInstance,
			NotificationChain msgs) {
		OGoalInstance oldOInstance = oInstance;
		oInstance = newOInstance;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GoalsPackage.GOAL_DEFINITION__OINSTANCE,
					oldOInstance, newOInstance);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOInstance(OGoalInstance newOInstance) {
		if (newOInstance != oInstance) {
			NotificationChain msgs = null;
			// 4 is the opposite feature id on OGoalInstance
			if (oInstance != null)
				msgs = ((InternalEObject)oInstance).eInverseRemove(this, 4, OGoalInstance.class, msgs);
			if (newOInstance != null)
				msgs = ((InternalEObject)newOInstance).eInverseAdd(this, 4, OGoalInstance.class, msgs);
			msgs = basicSetOInstance(newOInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GoalsPackage.GOAL_DEFINITION__OINSTANCE, newOInstance, newOInstance));
	}

	@Override
	public GoalSet getGoalSet() {
		EObject mapEl = this.eContainer();
		if (mapEl != null) return (GoalSet)mapEl.eContainer();
		else return null;
	}

	@Override
	public void addGoalInstance() {
		this.setOInstance(AdviseMFactory.eINSTANCE.createOGoalInstance());
		this.getGoalSet().getAdviseMModel().getOntology().getInstanceModel().addInstance(getOInstance());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case GoalsPackage.GOAL_DEFINITION__OINSTANCE:
				if (oInstance != null)
					msgs = ((InternalEObject)oInstance).eInverseRemove(this, 4, OGoalInstance.class, msgs);
				return basicSetOInstance((OGoalInstance)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case GoalsPackage.GOAL_DEFINITION__OINSTANCE:
				return basicSetOInstance(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GoalsPackage.GOAL_DEFINITION__NAME:
				return getName();
			case GoalsPackage.GOAL_DEFINITION__STATE_VARIABLES:
				return getStateVariables();
			case GoalsPackage.GOAL_DEFINITION__GOAL_EXPRESSION:
				return getGoalExpression();
			case GoalsPackage.GOAL_DEFINITION__OINSTANCE:
				if (resolve) return getOInstance();
				return basicGetOInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case GoalsPackage.GOAL_DEFINITION__NAME:
				setName((String)newValue);
				return;
			case GoalsPackage.GOAL_DEFINITION__STATE_VARIABLES:
				getStateVariables().clear();
				getStateVariables().addAll((Collection<? extends ODependentObjectInstance>)newValue);
				return;
			case GoalsPackage.GOAL_DEFINITION__GOAL_EXPRESSION:
				setGoalExpression((String)newValue);
				return;
			case GoalsPackage.GOAL_DEFINITION__OINSTANCE:
				setOInstance((OGoalInstance)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case GoalsPackage.GOAL_DEFINITION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case GoalsPackage.GOAL_DEFINITION__STATE_VARIABLES:
				getStateVariables().clear();
				return;
			case GoalsPackage.GOAL_DEFINITION__GOAL_EXPRESSION:
				setGoalExpression(GOAL_EXPRESSION_EDEFAULT);
				return;
			case GoalsPackage.GOAL_DEFINITION__OINSTANCE:
				setOInstance((OGoalInstance)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case GoalsPackage.GOAL_DEFINITION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case GoalsPackage.GOAL_DEFINITION__STATE_VARIABLES:
				return stateVariables != null && !stateVariables.isEmpty();
			case GoalsPackage.GOAL_DEFINITION__GOAL_EXPRESSION:
				return GOAL_EXPRESSION_EDEFAULT == null ? goalExpression != null : !GOAL_EXPRESSION_EDEFAULT.equals(goalExpression);
			case GoalsPackage.GOAL_DEFINITION__OINSTANCE:
				return oInstance != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", goalExpression: ");
		result.append(goalExpression);
		result.append(')');
		return result.toString();
	}

} //GoalDefinitionImpl
