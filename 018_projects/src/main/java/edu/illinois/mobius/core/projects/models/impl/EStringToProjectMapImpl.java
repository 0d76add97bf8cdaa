package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.Project;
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
 * An implementation of the model object '<em><b>EString To Project Map</b></em>': a map entry from a name to a
 * contained {@link Project}, whose map entry is this.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.EStringToProjectMapImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.EStringToProjectMapImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EStringToProjectMapImpl extends EObjectImpl implements BasicEMap.Entry<String,Project> {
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
	protected Project value;

	/**
	 * @generated
	 */
	protected EStringToProjectMapImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.ESTRING_TO_PROJECT_MAP;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.ESTRING_TO_PROJECT_MAP__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public Project getTypedValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (Project)eResolveProxy(oldValue);
			if (value != oldValue) {
				InternalEObject newValue = (InternalEObject)value;
				NotificationChain msgs = oldValue.eInverseRemove(this, ProjectsPackage.PROJECT__MAP_ENTRY, Project.class, null);
				if (newValue.eInternalContainer() == null) {
					msgs = newValue.eInverseAdd(this, ProjectsPackage.PROJECT__MAP_ENTRY, Project.class, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE, oldValue, value));
			}
		}
		return value;
	}

	/**
	 * @generated
	 */
	public Project basicGetTypedValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTypedValue(Project newValue, NotificationChain msgs) {
		Project oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(Project newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, ProjectsPackage.PROJECT__MAP_ENTRY, Project.class, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, ProjectsPackage.PROJECT__MAP_ENTRY, Project.class, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE:
				if (value != null)
					msgs = ((InternalEObject)value).eInverseRemove(this, ProjectsPackage.PROJECT__MAP_ENTRY, Project.class, msgs);
				return basicSetTypedValue((Project)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE:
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
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__KEY:
				return getTypedKey();
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE:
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
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__KEY:
				setTypedKey((String)newValue);
				return;
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE:
				setTypedValue((Project)newValue);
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
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE:
				setTypedValue((Project)null);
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
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP__VALUE:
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
	public Project getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	public Project setValue(Project value) {
		Project oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

} //EStringToProjectMapImpl
