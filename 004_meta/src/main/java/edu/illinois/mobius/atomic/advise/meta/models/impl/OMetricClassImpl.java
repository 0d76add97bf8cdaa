package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTiming;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricType;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputClass;
import edu.illinois.mobius.core.ontology.models.impl.OClassImpl;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>OMetric Class</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricClassImpl#getTiming
 * <em>Timing</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricClassImpl#getType
 * <em>Type</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricClassImpl#getUserInputs
 * <em>User Inputs</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricClassImpl#getRateExpression
 * <em>Rate Expression</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class OMetricClassImpl extends OClassImpl implements OMetricClass {
	/**
	 * The cached value of the '{@link #getTiming() <em>Timing</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTiming()
	 * @generated
	 * @ordered
	 */
	protected OMetricTiming timing;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final OMetricType TYPE_EDEFAULT = OMetricType.RATE_BASED;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected OMetricType type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserInputs() <em>User Inputs</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUserInputs()
	 * @generated
	 * @ordered
	 */
	protected EList<UserInputClass> userInputs;

	/**
	 * The default value of the '{@link #getRateExpression() <em>Rate Expression</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRateExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String RATE_EXPRESSION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getRateExpression() <em>Rate Expression</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRateExpression()
	 * @generated
	 * @ordered
	 */
	protected String rateExpression = RATE_EXPRESSION_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected OMetricClassImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OMETRIC_CLASS;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public OMetricTiming getTiming() {
		if (timing != null && timing.eIsProxy()) {
			InternalEObject oldTiming = (InternalEObject)timing;
			timing = (OMetricTiming)eResolveProxy(oldTiming);
			if (timing != oldTiming) {
				InternalEObject newTiming = (InternalEObject)timing;
				NotificationChain msgs = oldTiming.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.OMETRIC_CLASS__TIMING, null, null);
				if (newTiming.eInternalContainer() == null) {
					msgs = newTiming.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.OMETRIC_CLASS__TIMING, null, msgs);
				}
				if (msgs != null) {msgs.dispatch();}
				if (eNotificationRequired()) {eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.OMETRIC_CLASS__TIMING, oldTiming, timing));}
			}
		}
		return timing;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public OMetricTiming basicGetTiming() {
		return timing;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetTiming(OMetricTiming newTiming, NotificationChain msgs) {
		OMetricTiming oldTiming = timing;
		timing = newTiming;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.OMETRIC_CLASS__TIMING, oldTiming, newTiming);
			if (msgs == null) {msgs = notification;} else {msgs.add(notification);}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTiming(OMetricTiming newTiming) {
		if (newTiming != timing) {
			NotificationChain msgs = null;
			if (timing != null)
				msgs = ((InternalEObject)timing).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.OMETRIC_CLASS__TIMING, null, msgs);
			if (newTiming != null)
				msgs = ((InternalEObject)newTiming).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.OMETRIC_CLASS__TIMING, null, msgs);
			msgs = basicSetTiming(newTiming, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OMETRIC_CLASS__TIMING, newTiming, newTiming));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public OMetricType getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setType(OMetricType newType) {
		OMetricType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OMETRIC_CLASS__TYPE, oldType, type));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<UserInputClass> getUserInputs() {
		if (userInputs == null) {
			userInputs = new EObjectContainmentEList.Resolving<UserInputClass>(UserInputClass.class, this, AdviseMPackage.OMETRIC_CLASS__USER_INPUTS);
		}
		return userInputs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getRateExpression() {
		return rateExpression;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setRateExpression(String newRateExpression) {
		String oldRateExpression = rateExpression;
		rateExpression = newRateExpression;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OMETRIC_CLASS__RATE_EXPRESSION, oldRateExpression, rateExpression));
		}
	}

	@Override
	public void addNewUserInput(String baseName, UserInputClass input) {
		// Search for a new name
		int x = 1;
		for (x = 1; x < Integer.MAX_VALUE; x++) {
			if (!userInputsMap.containsKey(baseName + x)) {
				baseName += x;
				break;
			}
		}

		// Set the label
		input.setLabel(baseName);

		// Add the input
		addUserInput(input);
	}

	HashMap<String,UserInputClass> userInputsMap = new HashMap<String,UserInputClass>();

	protected void addUserInput(UserInputClass ui) {
		// Add the target
		if (!ui.eAdapters().contains(theUIListener)) {
			ui.eAdapters().add(theUIListener);
		}
		getUserInputs().add(ui);
		userInputsMap.put(ui.getLabel(), ui);
	}

	@Override
	public void removeUserInput(UserInputClass ui) {
		// Remove the target
		ui.eAdapters().remove(theUIListener);
		getUserInputs().remove(ui);
		userInputsMap.remove(ui.getLabel());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_CLASS__TIMING:
				return basicSetTiming(null, msgs);
			case AdviseMPackage.OMETRIC_CLASS__USER_INPUTS:
				return ((InternalEList<?>)getUserInputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_CLASS__TIMING:
				if (resolve) return getTiming();
				return basicGetTiming();
			case AdviseMPackage.OMETRIC_CLASS__TYPE:
				return getType();
			case AdviseMPackage.OMETRIC_CLASS__USER_INPUTS:
				return getUserInputs();
			case AdviseMPackage.OMETRIC_CLASS__RATE_EXPRESSION:
				return getRateExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_CLASS__TIMING:
				setTiming((OMetricTiming)newValue);
				return;
			case AdviseMPackage.OMETRIC_CLASS__TYPE:
				setType((OMetricType)newValue);
				return;
			case AdviseMPackage.OMETRIC_CLASS__USER_INPUTS:
				getUserInputs().clear();
				getUserInputs().addAll((Collection<? extends UserInputClass>)newValue);
				return;
			case AdviseMPackage.OMETRIC_CLASS__RATE_EXPRESSION:
				setRateExpression((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_CLASS__TIMING:
				setTiming((OMetricTiming)null);
				return;
			case AdviseMPackage.OMETRIC_CLASS__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case AdviseMPackage.OMETRIC_CLASS__USER_INPUTS:
				getUserInputs().clear();
				return;
			case AdviseMPackage.OMETRIC_CLASS__RATE_EXPRESSION:
				setRateExpression(RATE_EXPRESSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_CLASS__TIMING:
				return timing != null;
			case AdviseMPackage.OMETRIC_CLASS__TYPE:
				return type != TYPE_EDEFAULT;
			case AdviseMPackage.OMETRIC_CLASS__USER_INPUTS:
				return userInputs != null && !userInputs.isEmpty();
			case AdviseMPackage.OMETRIC_CLASS__RATE_EXPRESSION:
				return RATE_EXPRESSION_EDEFAULT == null ? rateExpression != null : !RATE_EXPRESSION_EDEFAULT.equals(rateExpression);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if(eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", rateExpression: ");
		result.append(rateExpression);
		result.append(')');
		return result.toString();
	}
	
	
	/*
	 * ----------------------------------------------
	 * Tree Display
	 * ----------------------------------------------
	 */
	public int getSortCategory() {
		return 9;
	}
	
	
	/*
	 * ----------------------------------------------
	 * Initialization
	 * ----------------------------------------------
	 */
	@Override
	public void initMaps() {
		super.initMaps();
		userInputsMap.clear();
		for(UserInputClass ui: getUserInputs()) {
			if (!ui.eAdapters().contains(theUIListener)) {
				ui.eAdapters().add(theUIListener);
			}
			userInputsMap.put(ui.getLabel(), ui);
		}
	}

	/*
	 * ----------------------------------------------
	 * Ontology trees
	 * ----------------------------------------------
	 */
	public EList<EObject> getChildrenForOntologyTree() {
		EList<EObject> ret = new BasicEList<EObject>();
		ret.addAll(getUserInputs());
		return ret;
	}
	
	public boolean hasChildrenForOntologyTree() {
		if(getUserInputs().size() > 0)
			return true;
		return false;
	}
	
	
	/*
	 * ----------------------------------------------
	 * Keeps userInputsMap in step with label changes
	 * of the user inputs.
	 * ----------------------------------------------
	 */
	private UserInputListener theUIListener = new UserInputListener();
	private class UserInputListener implements Adapter {

		@Override
		public void notifyChanged(Notification notification) {
			if (notification.getNotifier() instanceof UserInputClass) {
				switch (notification.getFeatureID(UserInputClass.class)) {
				case 1: // label feature of UserInputClass
					switch (notification.getEventType()) {
					case Notification.SET:
						UserInputClass ui = userInputsMap.remove(notification
								.getOldStringValue());
						if (ui != null) {
							userInputsMap.put(notification.getNewStringValue(),
									ui);
						}
						break;
					}
					break;
				}
			}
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
			return false;
		}

	}
} //OMetricClassImpl
