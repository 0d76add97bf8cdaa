package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Component Wrapper</b></em>': what a
 * project file stores for each component (name, category and factory name). The component itself
 * is not stored; it is created from the factory the first time it is asked for.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentWrapperImpl#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentWrapperImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentWrapperImpl#getProjectComponent <em>Project Component</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentWrapperImpl#getType <em>Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectComponentWrapperImpl extends EObjectImpl implements ProjectComponentWrapper {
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
	protected static final ComponentCategory CATEGORY_EDEFAULT = ComponentCategory.ATOMIC;

	/**
	 * @generated
	 * @ordered
	 */
	protected ComponentCategory category = CATEGORY_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected ProjectComponent projectComponent;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	protected ProjectComponentWrapperImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.PROJECT_COMPONENT_WRAPPER;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_WRAPPER__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	public ComponentCategory getCategory() {
		return category;
	}

	/**
	 * @generated
	 */
	public void setCategory(ComponentCategory newCategory) {
		ComponentCategory oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_WRAPPER__CATEGORY, oldCategory, category));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The wrapped component. The reference is transient, so after a project is read (or after the
	 * component was released with setProjectComponent(null)) the component is created again from
	 * the factory named by the type: createExistingComponent loads it from its file and adds it
	 * to the project, which hands it back to this wrapper.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ProjectComponent getProjectComponent() {
		if (projectComponent == null) {
			ProjectComponentFactory factory = getWorkspaceManager().getFactory(getCategory(), getType());
			if (factory != null) {
				ProjectComponent pc = factory.createExistingComponent(getName(), getProject());
				if (projectComponent == null && pc != null) {
					setProjectComponent(pc);
				}
			}
		}
		if (projectComponent != null && projectComponent.eIsProxy()) {
			InternalEObject oldProjectComponent = (InternalEObject)projectComponent;
			projectComponent = (ProjectComponent)eResolveProxy(oldProjectComponent);
			if (projectComponent != oldProjectComponent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectsPackage.PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT, oldProjectComponent, projectComponent));
			}
		}
		return projectComponent;
	}

	/**
	 * @generated
	 */
	public ProjectComponent basicGetProjectComponent() {
		return projectComponent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Also makes this the component's wrapper.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setProjectComponent(ProjectComponent newProjectComponent) {
		ProjectComponent oldProjectComponent = projectComponent;
		projectComponent = newProjectComponent;
		if (newProjectComponent != null) {
			newProjectComponent.setWrapper(this);
		}
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT, oldProjectComponent, projectComponent));
	}

	/**
	 * @generated
	 */
	public String getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_WRAPPER__TYPE, oldType, type));
	}

	/**
	 * @generated NOT
	 */
	public WorkspaceManager getWorkspaceManager() {
		return ProjectsFactory.eINSTANCE.getWorkspaceManager();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The project holding this wrapper: the container of the map entry that contains it.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Project getProject() {
		EObject entry = eContainer();
		if (entry != null && entry.eContainer() instanceof Project) {
			return (Project)entry.eContainer();
		}
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__NAME:
				return getName();
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__CATEGORY:
				return getCategory();
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT:
				if (resolve) return getProjectComponent();
				return basicGetProjectComponent();
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__TYPE:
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
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__NAME:
				setName((String)newValue);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__CATEGORY:
				setCategory((ComponentCategory)newValue);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT:
				setProjectComponent((ProjectComponent)newValue);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__TYPE:
				setType((String)newValue);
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
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT:
				setProjectComponent((ProjectComponent)null);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__TYPE:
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
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__CATEGORY:
				return category != CATEGORY_EDEFAULT;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT:
				return projectComponent != null;
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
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
		result.append(", category: ");
		result.append(category);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //ProjectComponentWrapperImpl
