package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>User Defined Library</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.UserDefinedLibraryImpl#getPath <em>Path</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.UserDefinedLibraryImpl#isRelative <em>Relative</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UserDefinedLibraryImpl extends EObjectImpl implements UserDefinedLibrary {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final boolean RELATIVE_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean relative = RELATIVE_EDEFAULT;

	/**
	 * @generated
	 */
	protected UserDefinedLibraryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.USER_DEFINED_LIBRARY;
	}

	/**
	 * @generated
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @generated
	 */
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.USER_DEFINED_LIBRARY__PATH, oldPath, path));
	}

	/**
	 * @generated
	 */
	public boolean isRelative() {
		return relative;
	}

	/**
	 * @generated
	 */
	public void setRelative(boolean newRelative) {
		boolean oldRelative = relative;
		relative = newRelative;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.USER_DEFINED_LIBRARY__RELATIVE, oldRelative, relative));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.USER_DEFINED_LIBRARY__PATH:
				return getPath();
			case ProjectsPackage.USER_DEFINED_LIBRARY__RELATIVE:
				return isRelative();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.USER_DEFINED_LIBRARY__PATH:
				setPath((String)newValue);
				return;
			case ProjectsPackage.USER_DEFINED_LIBRARY__RELATIVE:
				setRelative((Boolean)newValue);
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
			case ProjectsPackage.USER_DEFINED_LIBRARY__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case ProjectsPackage.USER_DEFINED_LIBRARY__RELATIVE:
				setRelative(RELATIVE_EDEFAULT);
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
			case ProjectsPackage.USER_DEFINED_LIBRARY__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case ProjectsPackage.USER_DEFINED_LIBRARY__RELATIVE:
				return relative != RELATIVE_EDEFAULT;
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
		result.append(" (path: ");
		result.append(path);
		result.append(", relative: ");
		result.append(relative);
		result.append(')');
		return result.toString();
	}

} //UserDefinedLibraryImpl
