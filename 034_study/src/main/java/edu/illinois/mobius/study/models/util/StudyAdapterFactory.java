package edu.illinois.mobius.study.models.util;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;
import edu.illinois.mobius.study.models.BaseStudy;
import edu.illinois.mobius.study.models.BaseStudyFactory;
import edu.illinois.mobius.study.models.StudyPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see edu.illinois.mobius.study.models.StudyPackage
 * @generated
 */
public class StudyAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected static StudyPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public StudyAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = StudyPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected StudySwitch modelSwitch = new StudySwitch() {
		@Override
		public Object caseBaseStudy(BaseStudy object) {
			return createBaseStudyAdapter();
		}

		@Override
		public Object caseBaseStudyFactory(BaseStudyFactory object) {
			return createBaseStudyFactoryAdapter();
		}

		@Override
		public Object caseWorkspaceObject(WorkspaceObject object) {
			return createWorkspaceObjectAdapter();
		}

		@Override
		public Object caseProjectComponent(ProjectComponent object) {
			return createProjectComponentAdapter();
		}

		@Override
		public Object caseProjectComponentFactory(ProjectComponentFactory object) {
			return createProjectComponentFactoryAdapter();
		}

		@Override
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}


	/**
	 * Creates a new adapter for an object of class
	 * '{@link edu.illinois.mobius.study.models.BaseStudy
	 * <em>Base Study</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.study.models.BaseStudy
	 * @generated
	 */
	public Adapter createBaseStudyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link edu.illinois.mobius.study.models.BaseStudyFactory
	 * <em>Base Study Factory</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.study.models.BaseStudyFactory
	 * @generated
	 */
	public Adapter createBaseStudyFactoryAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class
	 * '{@link edu.illinois.mobius.core.projects.models.WorkspaceObject
	 * <em>Object</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.WorkspaceObject
	 * @generated
	 */
	public Adapter createWorkspaceObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link edu.illinois.mobius.core.projects.models.ProjectComponent
	 * <em>Component</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponent
	 * @generated
	 */
	public Adapter createProjectComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory
	 * <em>Component Factory</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentFactory
	 * @generated
	 */
	public Adapter createProjectComponentFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // StudyAdapterFactory
