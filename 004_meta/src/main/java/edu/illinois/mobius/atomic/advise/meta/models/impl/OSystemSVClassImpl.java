package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass;
import edu.illinois.mobius.core.ontology.models.AttributeType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OSystem SV Class</b></em>':
 * a state variable of the attacked system with a type and an initial value. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OSystemSVClassImpl#getType <em>Type</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OSystemSVClassImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OSystemSVClassImpl extends OASKElementClassImpl implements OSystemSVClass {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final AttributeType TYPE_EDEFAULT = AttributeType.SHORT;

	/**
	 * @generated
	 * @ordered
	 */
	protected AttributeType type = TYPE_EDEFAULT;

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
	 */
	protected OSystemSVClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OSYSTEM_SV_CLASS;
	}

	/**
	 * @generated
	 */
	@Override
	public AttributeType getType() {
		return type;
	}

	/**
	 * @generated
	 */
	@Override
	public void setType(AttributeType newType) {
		AttributeType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OSYSTEM_SV_CLASS__TYPE, oldType, type));
	}

	/**
	 * @generated
	 */
	@Override
	public String getValue() {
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
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OSYSTEM_SV_CLASS__VALUE, oldValue, value));
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected OAEGElementInstance getNewInstance() {
		return AdviseMFactory.eINSTANCE.createOSystemSVInstance();
	}

	/**
	 * @generated NOT
	 */
	@Override
	public int getSortCategory() {
		return 5;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.OSYSTEM_SV_CLASS__TYPE:
				return getType();
			case AdviseMPackage.OSYSTEM_SV_CLASS__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.OSYSTEM_SV_CLASS__TYPE:
				setType((AttributeType) newValue);
				return;
			case AdviseMPackage.OSYSTEM_SV_CLASS__VALUE:
				setValue((String) newValue);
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
			case AdviseMPackage.OSYSTEM_SV_CLASS__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case AdviseMPackage.OSYSTEM_SV_CLASS__VALUE:
				setValue(VALUE_EDEFAULT);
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
			case AdviseMPackage.OSYSTEM_SV_CLASS__TYPE:
				return type != TYPE_EDEFAULT;
			case AdviseMPackage.OSYSTEM_SV_CLASS__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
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
		result.append(" (type: ");
		result.append(type);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //OSystemSVClassImpl
