package edu.illinois.mobius.atomic.advise.meta.models.configurations.impl;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EString To Configuration Map</b></em>':
 * one entry of an EMap from a name to the Configuration it contains. <!-- end-user-doc -->
 *
 * @generated
 */
public class EStringToConfigurationMapImpl extends EObjectImpl implements BasicEMap.Entry<String, Configuration> {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String KEY_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String key = KEY_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected Configuration value;

	/**
	 * @generated
	 */
	protected EStringToConfigurationMapImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationsPackage.Literals.ESTRING_TO_CONFIGURATION_MAP;
	}

	/**
	 * @generated
	 */
	public String getTypedKey() {
		return key;
	}

	/**
	 * @generated
	 */
	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public Configuration getTypedValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject) value;
			value = (Configuration) eResolveProxy(oldValue);
			if (value != oldValue) {
				InternalEObject newValue = (InternalEObject) value;
				NotificationChain msgs = oldValue.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, null, null);
				if (newValue.eInternalContainer() == null)
					msgs = newValue.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, null, msgs);
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, oldValue, value));
			}
		}
		return value;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTypedValue(Configuration newValue, NotificationChain msgs) {
		Configuration oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, oldValue, newValue);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(Configuration newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject) value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE:
				return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__KEY:
				return getTypedKey();
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE:
				return resolve ? getTypedValue() : value;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__KEY:
				setTypedKey((String) newValue);
				return;
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE:
				setTypedValue((Configuration) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE:
				setTypedValue((Configuration) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated
	 */
	protected int hash = -1;

	/**
	 * @generated
	 */
	@Override
	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = theKey == null ? 0 : theKey.hashCode();
		}
		return hash;
	}

	/**
	 * @generated
	 */
	@Override
	public void setHash(int hash) {
		this.hash = hash;
	}

	/**
	 * @generated
	 */
	@Override
	public String getKey() {
		return getTypedKey();
	}

	/**
	 * @generated
	 */
	@Override
	public void setKey(String key) {
		setTypedKey(key);
	}

	/**
	 * @generated
	 */
	@Override
	public Configuration getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	@Override
	public Configuration setValue(Configuration value) {
		Configuration oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

} //EStringToConfigurationMapImpl
