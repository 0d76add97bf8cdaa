package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import java.io.File;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Component Factory</b></em>'.
 * The name and extension are set by the workspace manager from the
 * <code>edu.illinois.mobius.core.projects.component</code> extension; subclasses supply the
 * category and create the components.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl#getExtension <em>Extension</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl#getCategory <em>Category</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ProjectComponentFactoryImpl extends EObjectImpl implements ProjectComponentFactory {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String EXTENSION_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String extension = EXTENSION_EDEFAULT;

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
	 */
	protected ProjectComponentFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.PROJECT_COMPONENT_FACTORY;
	}

	/**
	 * @generated
	 */
	public String getExtension() {
		return extension;
	}

	/**
	 * @generated
	 */
	public void setExtension(String newExtension) {
		String oldExtension = extension;
		extension = newExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION, oldExtension, extension));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY, oldCategory, category));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The spec file of a component of this factory, whether or not the component exists yet:
	 * &lt;project path&gt;/&lt;Category&gt;/&lt;name&gt;/&lt;name&gt;.&lt;extension&gt;.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getComponentFilePath(String modelName, Project project) {
		return project.getPath() + File.separator + getCategory() + File.separator + modelName
				+ File.separator + modelName + "." + getExtension();
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION:
				return getExtension();
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME:
				return getName();
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY:
				return getCategory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION:
				setExtension((String)newValue);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME:
				setName((String)newValue);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY:
				setCategory((ComponentCategory)newValue);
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
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION:
				setExtension(EXTENSION_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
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
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__EXTENSION:
				return EXTENSION_EDEFAULT == null ? extension != null : !EXTENSION_EDEFAULT.equals(extension);
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectsPackage.PROJECT_COMPONENT_FACTORY__CATEGORY:
				return category != CATEGORY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The factory's name (shown wherever a formalism is listed).
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return getName();
	}

} //ProjectComponentFactoryImpl
