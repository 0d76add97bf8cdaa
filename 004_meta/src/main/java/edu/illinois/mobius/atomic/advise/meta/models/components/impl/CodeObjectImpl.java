package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.CodeObject;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Code Object</b></em>': a named element with the identifier used for it in generated code. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class CodeObjectImpl extends EObjectImpl implements CodeObject {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String CODENAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String codename = CODENAME_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final boolean USE_DEFAULT_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean useDefault = USE_DEFAULT_EDEFAULT;

	/**
	 * @generated
	 */
	protected CodeObjectImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.CODE_OBJECT;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.CODE_OBJECT__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	@Override
	public String getCodename() {
		return codename;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCodename(String newCodename) {
		String oldCodename = codename;
		codename = newCodename;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.CODE_OBJECT__CODENAME, oldCodename, codename));
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isUseDefault() {
		return useDefault;
	}

	/**
	 * @generated
	 */
	@Override
	public void setUseDefault(boolean newUseDefault) {
		boolean oldUseDefault = useDefault;
		useDefault = newUseDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.CODE_OBJECT__USE_DEFAULT, oldUseDefault, useDefault));
	}
	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.CODE_OBJECT__NAME:
				return getName();
			case ComponentsPackage.CODE_OBJECT__CODENAME:
				return getCodename();
			case ComponentsPackage.CODE_OBJECT__USE_DEFAULT:
				return isUseDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.CODE_OBJECT__NAME:
				setName((String) newValue);
				return;
			case ComponentsPackage.CODE_OBJECT__CODENAME:
				setCodename((String) newValue);
				return;
			case ComponentsPackage.CODE_OBJECT__USE_DEFAULT:
				setUseDefault((Boolean) newValue);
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
			case ComponentsPackage.CODE_OBJECT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ComponentsPackage.CODE_OBJECT__CODENAME:
				setCodename(CODENAME_EDEFAULT);
				return;
			case ComponentsPackage.CODE_OBJECT__USE_DEFAULT:
				setUseDefault(USE_DEFAULT_EDEFAULT);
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
			case ComponentsPackage.CODE_OBJECT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ComponentsPackage.CODE_OBJECT__CODENAME:
				return CODENAME_EDEFAULT == null ? codename != null : !CODENAME_EDEFAULT.equals(codename);
			case ComponentsPackage.CODE_OBJECT__USE_DEFAULT:
				return useDefault != USE_DEFAULT_EDEFAULT;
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
		result.append(" (name: ");
		result.append(name);
		result.append(", codename: ");
		result.append(codename);
		result.append(", useDefault: ");
		result.append(useDefault);
		result.append(')');
		return result.toString();
	}
} //CodeObjectImpl
