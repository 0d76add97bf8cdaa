package edu.illinois.mobius.composed.models.impl;

import edu.illinois.mobius.composed.models.BaseComposedModel;
import edu.illinois.mobius.composed.models.BaseComposedModelFactory;
import edu.illinois.mobius.composed.models.ComposedPackage;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Base Composed Model</b></em>'. <!-- end-user-doc -->
 * 
 */
public abstract class BaseComposedModelImpl extends ProjectComponentImpl implements BaseComposedModel {

	public BaseComposedModelImpl(String name, Project project, BaseComposedModelFactory factory) {
		super(name, project, factory);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComposedPackage.Literals.BASE_COMPOSED_MODEL;
	}

	/**
	 * A composed model keeps its submodels by name inside its legacy save file; the legacy
	 * editor checks them when the model is opened or saved, so nothing is done here.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void handleProjectComponentRenamed(String oldName, ProjectComponent component) {
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void handleProjectComponentAdded(ProjectComponent component) {
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void handleProjectComponentDeleted(ProjectComponent component) {
	}

} // BaseComposedModelImpl
