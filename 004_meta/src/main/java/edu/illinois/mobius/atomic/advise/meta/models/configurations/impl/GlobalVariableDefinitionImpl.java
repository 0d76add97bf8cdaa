package edu.illinois.mobius.atomic.advise.meta.models.configurations.impl;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Global Variable
 * Definition</b></em>': the value a configuration gives to one global variable of the project. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class GlobalVariableDefinitionImpl extends EObjectImpl implements GlobalVariableDefinition {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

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
	 */
	protected GlobalVariableDefinitionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationsPackage.Literals.GLOBAL_VARIABLE_DEFINITION;
	}

	/**
	 * @generated
	 */
	@Override
	public String getValue_2() {
		return value;
	}

	/**
	 * @generated
	 */
	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__VALUE, oldValue, value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__NAME, oldName, name));
	}

	/**
	 * The project's global variable of this name.
	 *
	 * @generated NOT
	 */
	@Override
	public GlobalVariable getGlobalVariable() {
		Configuration c = getConfiguration();
		if (c == null || c.getConfigurationSet() == null || c.getConfigurationSet().getAdviseMModel() == null)
			return null;
		Project p = c.getConfigurationSet().getAdviseMModel().getProject();
		if (p != null)
			for (GlobalVariable gv : p.getGlobalVariable())
				if (gv.getName().equals(getName()))
					return gv;
		return null;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public Configuration getConfiguration() {
		return eContainer() instanceof Configuration ? (Configuration) eContainer() : null;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__VALUE:
				return getValue_2();
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__VALUE:
				setValue((String) newValue);
				return;
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__NAME:
				setName((String) newValue);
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
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__NAME:
				setName(NAME_EDEFAULT);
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
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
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
		result.append(" (value: ");
		result.append(value);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //GlobalVariableDefinitionImpl
