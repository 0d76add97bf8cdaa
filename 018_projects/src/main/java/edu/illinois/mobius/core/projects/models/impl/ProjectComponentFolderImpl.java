package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Component Folder</b></em>': the node
 * under a project that groups its components of one category.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentFolderImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentFolderImpl#getType <em>Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectComponentFolderImpl extends EObjectImpl implements ProjectComponentFolder {
	/**
	 * @generated
	 * @ordered
	 */
	protected Project parent;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final ComponentCategory TYPE_EDEFAULT = ComponentCategory.ATOMIC;

	/**
	 * @generated
	 * @ordered
	 */
	protected ComponentCategory type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	protected ProjectComponentFolderImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.PROJECT_COMPONENT_FOLDER;
	}

	/**
	 * @generated
	 */
	public Project getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (Project)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectsPackage.PROJECT_COMPONENT_FOLDER__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	/**
	 * @generated
	 */
	public Project basicGetParent() {
		return parent;
	}

	/**
	 * @generated
	 */
	public void setParent(Project newParent) {
		Project oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_FOLDER__PARENT, oldParent, parent));
	}

	/**
	 * @generated
	 */
	public ComponentCategory getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public void setType(ComponentCategory newType) {
		ComponentCategory oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_FOLDER__TYPE, oldType, type));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__TYPE:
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
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__PARENT:
				setParent((Project)newValue);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__TYPE:
				setType((ComponentCategory)newValue);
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
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__PARENT:
				setParent((Project)null);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__TYPE:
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
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__PARENT:
				return parent != null;
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER__TYPE:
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
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //ProjectComponentFolderImpl
