/*
 * A goal instance whose identity comes from a goal definition held in reference feature 4. The
 * reference is two-sided: the goal definition lists this instance in its OINSTANCE feature. So
 * setGoalDefinition and eInverseAdd detach the old definition before basicSetGoalDefinition stores
 * the new one. getName and getLongName read the definition's name, so a definition must be set
 * before either is called. getOClass builds a new goal class on every call instead of keeping one.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.core.ontology.models.OClass;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>OGoal Instance</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OGoalInstanceImpl#getGoalDefinition <em>Goal Definition</em>}</li>
 * </ul>
 */
public class OGoalInstanceImpl extends OASKElementInstanceImpl implements
		OGoalInstance {
	/**
	 * The cached value of the '{@link #getGoalDefinition() <em>Goal Definition</em>}'
	 * reference.
	 * @see #getGoalDefinition()
	 */
	protected GoalDefinition goalDefinition;

	protected OGoalInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OGOAL_INSTANCE;
	}

	@Override
	public GoalDefinition getGoalDefinition() {
		// A proxy is resolved on first read. No inverse bookkeeping runs here, only a RESOLVE
		// notification when resolution yields a different object.
		if (goalDefinition != null && goalDefinition.eIsProxy()) {
			final InternalEObject oldGoalDefinition = (InternalEObject) goalDefinition;
			goalDefinition = (GoalDefinition) eResolveProxy(oldGoalDefinition);
			if (goalDefinition != oldGoalDefinition
					&& eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4,
						oldGoalDefinition, goalDefinition));
			}
		}
		return goalDefinition;
	}

	public GoalDefinition basicGetGoalDefinition() {
		return goalDefinition;
	}

	/**
	 * Stores the field and appends a SET notification, making it the chain when msgs is null. The
	 * opposite end and dispatch are left to the caller.
	 */
	public NotificationChain basicSetGoalDefinition(
			final GoalDefinition newGoalDefinition, NotificationChain msgs) {
		final GoalDefinition oldGoalDefinition = goalDefinition;
		goalDefinition = newGoalDefinition;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 4,
					oldGoalDefinition, newGoalDefinition);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setGoalDefinition(final GoalDefinition newGoalDefinition) {
		// The old definition drops this instance and the new one adds it. GoalDefinition.class
		// tells each of them to read GOAL_DEFINITION__OINSTANCE in its own feature numbering, and
		// every notification goes out in one dispatch.
		if (newGoalDefinition != goalDefinition) {
			NotificationChain msgs = null;
			if (goalDefinition != null) {
				msgs = ((InternalEObject) goalDefinition).eInverseRemove(this,
						GoalsPackage.GOAL_DEFINITION__OINSTANCE, GoalDefinition.class, msgs);
			}
			if (newGoalDefinition != null) {
				msgs = ((InternalEObject) newGoalDefinition).eInverseAdd(this,
						GoalsPackage.GOAL_DEFINITION__OINSTANCE, GoalDefinition.class, msgs);
			}
			msgs = basicSetGoalDefinition(newGoalDefinition, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Re-setting the same definition changes nothing but still emits a SET with equal old
			// and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					newGoalDefinition, newGoalDefinition));
		}
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd,
			final int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			// Reached when a definition adds this instance from its side. The previous definition
			// must release this instance first, or it would still list it.
			if (goalDefinition != null) {
				msgs = ((InternalEObject) goalDefinition).eInverseRemove(this,
						GoalsPackage.GOAL_DEFINITION__OINSTANCE, GoalDefinition.class, msgs);
			}
			return basicSetGoalDefinition(
					(GoalDefinition) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd,
			final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 4:
			// The definition has already let go on its side, so only the field is cleared.
			return basicSetGoalDefinition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public Object eGet(final int featureID, final boolean resolve,
			final boolean coreType) {
		switch (featureID) {
		case 4:
			if (resolve) {
				return getGoalDefinition();
			}
			return basicGetGoalDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 4:
			setGoalDefinition((GoalDefinition) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 4:
			setGoalDefinition((GoalDefinition) null);
			return;
		}
		super.eUnset(featureID);
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 4:
			return goalDefinition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String getLongName() {
          // Example: a definition named "Read file (admin)" gives "Read_file__admin_". Each space,
          // bracket, brace, semicolon, dot, comma, hyphen or ampersand becomes one underscore.
          return this.getGoalDefinition().getName().replaceAll("[ (){};.,\\-&]", "_");  // Regular expression for named characters
    }
	
	@Override
	public String getName() {
		return this.getGoalDefinition().getName();
	}
	
	@Override
	public OClass getOClass() {
		// The factory creates a new goal class on each call, so successive calls yield distinct
		// objects.
		return AdviseMFactory.eINSTANCE.createOGoalClass();
	}
	
}
