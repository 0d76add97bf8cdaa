package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EString To Project Component Wrapper Map</b></em>': a map entry from a name to a
 * contained {@link ProjectComponentWrapper}.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.EStringToProjectComponentWrapperMapImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.EStringToProjectComponentWrapperMapImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EStringToProjectComponentWrapperMapImpl extends EObjectImpl implements BasicEMap.Entry<String,ProjectComponentWrapper> {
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
	protected ProjectComponentWrapper value;

	/**
	 * @generated
	 */
	protected EStringToProjectComponentWrapperMapImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public ProjectComponentWrapper getTypedValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (ProjectComponentWrapper)eResolveProxy(oldValue);
			if (value != oldValue) {
				InternalEObject newValue = (InternalEObject)value;
				NotificationChain msgs = oldValue.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, null, null);
				if (newValue.eInternalContainer() == null) {
					msgs = newValue.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, oldValue, value));
			}
		}
		return value;
	}

	/**
	 * @generated
	 */
	public ProjectComponentWrapper basicGetTypedValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTypedValue(ProjectComponentWrapper newValue, NotificationChain msgs) {
		ProjectComponentWrapper oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(ProjectComponentWrapper newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE:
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
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY:
				return getTypedKey();
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE:
				if (resolve) return getTypedValue();
				return basicGetTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY:
				setTypedKey((String)newValue);
				return;
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE:
				setTypedValue((ProjectComponentWrapper)newValue);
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
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE:
				setTypedValue((ProjectComponentWrapper)null);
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
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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
	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	/**
	 * @generated
	 */
	public void setHash(int hash) {
		this.hash = hash;
	}

	/**
	 * @generated
	 */
	public String getKey() {
		return getTypedKey();
	}

	/**
	 * @generated
	 */
	public void setKey(String key) {
		setTypedKey(key);
	}

	/**
	 * @generated
	 */
	public ProjectComponentWrapper getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	public ProjectComponentWrapper setValue(ProjectComponentWrapper value) {
		ProjectComponentWrapper oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

} //EStringToProjectComponentWrapperMapImpl
