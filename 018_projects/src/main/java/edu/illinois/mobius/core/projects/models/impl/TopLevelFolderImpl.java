package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.TopLevelFolder;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Top Level Folder</b></em>': a root node of the
 * project explorer, shown by name and ordered by sort order.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.TopLevelFolderImpl#getSortOrder <em>Sort Order</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.TopLevelFolderImpl#getName <em>Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TopLevelFolderImpl extends EObjectImpl implements TopLevelFolder {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final int SORT_ORDER_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int sortOrder = SORT_ORDER_EDEFAULT;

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
	protected TopLevelFolderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a folder with its label and its place among the root folders.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected TopLevelFolderImpl(String name, int sortOrder) {
		super();
		this.name = name;
		this.sortOrder = sortOrder;
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.TOP_LEVEL_FOLDER;
	}

	/**
	 * @generated
	 */
	public int getSortOrder() {
		return sortOrder;
	}

	/**
	 * @generated
	 */
	public void setSortOrder(int newSortOrder) {
		int oldSortOrder = sortOrder;
		sortOrder = newSortOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.TOP_LEVEL_FOLDER__SORT_ORDER, oldSortOrder, sortOrder));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.TOP_LEVEL_FOLDER__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Negative, zero or positive as this folder comes before, with or after the other.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int compareTo(TopLevelFolder o) {
		return getSortOrder() - o.getSortOrder();
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.TOP_LEVEL_FOLDER__SORT_ORDER:
				return getSortOrder();
			case ProjectsPackage.TOP_LEVEL_FOLDER__NAME:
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
			case ProjectsPackage.TOP_LEVEL_FOLDER__SORT_ORDER:
				setSortOrder((Integer)newValue);
				return;
			case ProjectsPackage.TOP_LEVEL_FOLDER__NAME:
				setName((String)newValue);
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
			case ProjectsPackage.TOP_LEVEL_FOLDER__SORT_ORDER:
				setSortOrder(SORT_ORDER_EDEFAULT);
				return;
			case ProjectsPackage.TOP_LEVEL_FOLDER__NAME:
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
			case ProjectsPackage.TOP_LEVEL_FOLDER__SORT_ORDER:
				return sortOrder != SORT_ORDER_EDEFAULT;
			case ProjectsPackage.TOP_LEVEL_FOLDER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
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
		result.append(" (sortOrder: ");
		result.append(sortOrder);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //TopLevelFolderImpl
