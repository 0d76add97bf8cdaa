package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.CodeObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Code Object</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.CodeObjectImpl#getName <em>Name</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.CodeObjectImpl#getCodename <em>Codename</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.CodeObjectImpl#isUseDefault <em>Use Default</em>}
 * </li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class CodeObjectImpl extends EObjectImpl implements CodeObject {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCodename() <em>Codename</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCodename()
	 * @generated
	 * @ordered
	 */
	protected static final String CODENAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCodename() <em>Codename</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCodename()
	 * @generated
	 * @ordered
	 */
	protected String codename = CODENAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseDefault() <em>Use Default</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isUseDefault()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USE_DEFAULT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isUseDefault() <em>Use Default</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isUseDefault()
	 * @generated
	 * @ordered
	 */
	protected boolean useDefault = USE_DEFAULT_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected CodeObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.CODE_OBJECT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.CODE_OBJECT__NAME, oldName, name));
		if (isUseDefault())
			setCodename(generateDefaultCodeName());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getCodename() {
		return codename;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCodename(String newCodename) {
		String oldCodename = codename;
		codename = newCodename;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.CODE_OBJECT__CODENAME, oldCodename,
					codename));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isUseDefault() {
		return useDefault;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setUseDefault(boolean newUseDefault) {
		boolean oldUseDefault = useDefault;
		useDefault = newUseDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.CODE_OBJECT__USE_DEFAULT,
					oldUseDefault, useDefault));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AdvisePackage.CODE_OBJECT__NAME:
			return getName();
		case AdvisePackage.CODE_OBJECT__CODENAME:
			return getCodename();
		case AdvisePackage.CODE_OBJECT__USE_DEFAULT:
			return isUseDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AdvisePackage.CODE_OBJECT__NAME:
			setName((String) newValue);
			return;
		case AdvisePackage.CODE_OBJECT__CODENAME:
			setCodename((String) newValue);
			return;
		case AdvisePackage.CODE_OBJECT__USE_DEFAULT:
			setUseDefault((Boolean) newValue);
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
		case AdvisePackage.CODE_OBJECT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case AdvisePackage.CODE_OBJECT__CODENAME:
			setCodename(CODENAME_EDEFAULT);
			return;
		case AdvisePackage.CODE_OBJECT__USE_DEFAULT:
			setUseDefault(USE_DEFAULT_EDEFAULT);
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
		case AdvisePackage.CODE_OBJECT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case AdvisePackage.CODE_OBJECT__CODENAME:
			return CODENAME_EDEFAULT == null ? codename != null : !CODENAME_EDEFAULT.equals(codename);
		case AdvisePackage.CODE_OBJECT__USE_DEFAULT:
			return useDefault != USE_DEFAULT_EDEFAULT;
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

	private String generateDefaultCodeName() {
		String def = getName();
		// remove spaces, brackets and punctuation
		return def.replaceAll("[ (){};.,\\-&]", "");
	}
}
