package edu.illinois.mobius.atomic.advise.meta.models.goals.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Goal Set</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalSetImpl#getAdviseMModel <em>Advise MModel</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalSetImpl#getGoals <em>Goals</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GoalSetImpl extends EObjectImpl implements GoalSet {
	/**
	 * The cached value of the '{@link #getGoals() <em>Goals</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGoals()
	 * @generated
	 * @ordered
	 */
	protected EMap<String,GoalDefinition> goals;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GoalSetImpl() {
		super();
		this.eAdapters().add(gAdapt);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GoalsPackage.Literals.GOAL_SET;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseMAtomicModel getAdviseMModel() {
		if (eContainerFeatureID() != GoalsPackage.GOAL_SET__ADVISE_MMODEL) return null;
		return (AdviseMAtomicModel)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdviseMAtomicModel basicGetAdviseMModel() {
		if (eContainerFeatureID() != GoalsPackage.GOAL_SET__ADVISE_MMODEL) return null;
		return (AdviseMAtomicModel)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAdviseMModel(AdviseMAtomicModel newAdviseMModel, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAdviseMModel, GoalsPackage.GOAL_SET__ADVISE_MMODEL, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAdviseMModel(AdviseMAtomicModel newAdviseMModel) {
		if (newAdviseMModel != eInternalContainer() || (eContainerFeatureID() != GoalsPackage.GOAL_SET__ADVISE_MMODEL && newAdviseMModel != null)) {
			if (EcoreUtil.isAncestor(this, newAdviseMModel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 14 is the goal set feature id on AdviseMAtomicModel
			if (newAdviseMModel != null)
				msgs = ((InternalEObject)newAdviseMModel).eInverseAdd(this, 14, AdviseMAtomicModel.class, msgs);
			msgs = basicSetAdviseMModel(newAdviseMModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GoalsPackage.GOAL_SET__ADVISE_MMODEL, newAdviseMModel, newAdviseMModel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String,GoalDefinition> getGoals() {
		if (goals == null) {
			goals = new EcoreEMap<String,GoalDefinition>(GoalsPackage.Literals.ESTRING_TO_GOAL_DEFINITION_MAP, EStringToGoalDefinitionMapImpl.class, this, GoalsPackage.GOAL_SET__GOALS);
		}
		return goals;
	}

	@Override
	public void addGoal(GoalDefinition g) {
		this.getGoals().put(g.getName(), g);
	}

	private GoalDefinitionAdapter gAdapt = new GoalDefinitionAdapter();

	/**
	 * Keeps the goal map keyed by goal name and attaches itself to the
	 * map entries and goal definitions as they are added.
	 */
	private class GoalDefinitionAdapter implements Adapter {

		@Override
		public void notifyChanged(Notification notification) {
			if (notification.getNotifier() instanceof GoalDefinition) {
				switch (notification.getFeatureID(GoalDefinition.class)) {
				case GoalsPackage.GOAL_DEFINITION__NAME:
					if (notification.getEventType() == Notification.SET) {
						GoalDefinition g = getGoals().removeKey(notification.getOldValue());
						getGoals().put(notification.getNewStringValue(), g);
					}
					break;
				}
			}
			else if (notification.getNotifier() instanceof GoalSet) {
				switch (notification.getFeatureID(GoalSet.class)) {
				case GoalsPackage.GOAL_SET__GOALS:
					if(notification.getOldValue() != null) {
						for(Object o : entries(notification.getOldValue())) {
							((EStringToGoalDefinitionMapImpl)o).eAdapters().remove(this);
							EStringToGoalDefinitionMapImpl map = (EStringToGoalDefinitionMapImpl)o;
							map.getValue().eAdapters().remove(this);
						}
					}
					if(notification.getNewValue() != null) {
						for(Object o : entries(notification.getNewValue())) {
							((EStringToGoalDefinitionMapImpl)o).eAdapters().add(this);
							EStringToGoalDefinitionMapImpl map = (EStringToGoalDefinitionMapImpl)o;
							if(map.getValue() != null && !map.getValue().eAdapters().contains(this))
								map.getValue().eAdapters().add(this);
						}
					}
					break;
				}
			}
			else if (notification.getNotifier() instanceof EStringToGoalDefinitionMapImpl) {
				switch (notification.getFeatureID(EStringToGoalDefinitionMapImpl.class)) {
				case GoalsPackage.ESTRING_TO_GOAL_DEFINITION_MAP__VALUE:
					if(notification.getOldValue() != null) {
						GoalDefinition goal = (GoalDefinition)notification.getOldValue();
						goal.eAdapters().remove(this);
					}
					if(notification.getNewValue() != null) {
						GoalDefinition goal = (GoalDefinition)notification.getNewValue();
						if(goal != null && !goal.eAdapters().contains(this))
							goal.eAdapters().add(this);
					}
					break;
				}
			}
		}

		private Collection<?> entries(Object value) {
			if (value instanceof Collection<?>) return (Collection<?>)value;
			if (value instanceof EStringToGoalDefinitionMapImpl) return Collections.singletonList(value);
			return Collections.emptyList();
		}

		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {

		}

		@Override
		public boolean isAdapterForType(Object type) {
			return true;
		}

	}

	@Override
	public void removeGoal(String name) {
		GoalDefinition gd = this.getGoals().removeKey(name);
		getAdviseMModel().getOntology().getInstanceModel().removeInstance(gd.getOInstance());
	}

	@Override
	public GoalDefinition getGoal(String name) {
		return this.getGoals().get(name);
	}

	@Override
	public GoalDefinition addNewGoalDefinition() {
		GoalDefinition ret = GoalsFactory.eINSTANCE.createGoalDefinition();
		String name = "New Goal";
		for(int x = 1; x < Integer.MAX_VALUE; x++) {
			if(!this.getGoals().containsKey(name + " " + x)) {
				name = name + " " + x;
				break;
			}
		}
		ret.setName(name);
		ret.setGoalExpression("return false;");
		this.addGoal(ret);
		ret.addGoalInstance();
		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAdviseMModel((AdviseMAtomicModel)otherEnd, msgs);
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
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				return basicSetAdviseMModel(null, msgs);
			case GoalsPackage.GOAL_SET__GOALS:
				return ((InternalEList<?>)getGoals()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				return eInternalContainer().eInverseRemove(this, 14, AdviseMAtomicModel.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				if (resolve) return getAdviseMModel();
				return basicGetAdviseMModel();
			case GoalsPackage.GOAL_SET__GOALS:
				if (coreType) return getGoals();
				else return getGoals().map();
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
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				setAdviseMModel((AdviseMAtomicModel)newValue);
				return;
			case GoalsPackage.GOAL_SET__GOALS:
				((EStructuralFeature.Setting)getGoals()).set(newValue);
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
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				setAdviseMModel((AdviseMAtomicModel)null);
				return;
			case GoalsPackage.GOAL_SET__GOALS:
				getGoals().clear();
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
			case GoalsPackage.GOAL_SET__ADVISE_MMODEL:
				return basicGetAdviseMModel() != null;
			case GoalsPackage.GOAL_SET__GOALS:
				return goals != null && !goals.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GoalSetImpl
