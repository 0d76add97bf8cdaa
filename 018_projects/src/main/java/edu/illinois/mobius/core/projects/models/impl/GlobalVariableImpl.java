package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Global Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.GlobalVariableImpl#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.GlobalVariableImpl#getType <em>Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GlobalVariableImpl extends EObjectImpl implements GlobalVariable {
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
	protected static final GVType TYPE_EDEFAULT = GVType.SHORT;

	/**
	 * @generated
	 * @ordered
	 */
	protected GVType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	protected GlobalVariableImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.GLOBAL_VARIABLE;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.GLOBAL_VARIABLE__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	public GVType getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public void setType(GVType newType) {
		GVType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.GLOBAL_VARIABLE__TYPE, oldType, type));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.GLOBAL_VARIABLE__NAME:
				return getName();
			case ProjectsPackage.GLOBAL_VARIABLE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.GLOBAL_VARIABLE__NAME:
				setName((String)newValue);
				return;
			case ProjectsPackage.GLOBAL_VARIABLE__TYPE:
				setType((GVType)newValue);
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
			case ProjectsPackage.GLOBAL_VARIABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectsPackage.GLOBAL_VARIABLE__TYPE:
				setType(TYPE_EDEFAULT);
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
			case ProjectsPackage.GLOBAL_VARIABLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectsPackage.GLOBAL_VARIABLE__TYPE:
				return type != TYPE_EDEFAULT;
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
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //GlobalVariableImpl
