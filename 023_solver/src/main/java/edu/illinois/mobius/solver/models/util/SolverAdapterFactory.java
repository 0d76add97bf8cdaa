package edu.illinois.mobius.solver.models.util;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolver;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.models.BaseSolverFactory;
import edu.illinois.mobius.solver.models.SolverPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.solver.models.SolverPackage
 * @generated
 */
public class SolverAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SolverPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SolverAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SolverPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SolverSwitch modelSwitch =
		new SolverSwitch() {
			public Object caseBaseSolver(BaseSolver object) {
				return createBaseSolverAdapter();
			}
			public Object caseBaseAnalyticalSolver(BaseAnalyticalSolver object) {
				return createBaseAnalyticalSolverAdapter();
			}
			public Object caseBaseSolverFactory(BaseSolverFactory object) {
				return createBaseSolverFactoryAdapter();
			}
			public Object caseBaseAnalyticalSolverFactory(BaseAnalyticalSolverFactory object) {
				return createBaseAnalyticalSolverFactoryAdapter();
			}
			public Object caseWorkspaceObject(WorkspaceObject object) {
				return createWorkspaceObjectAdapter();
			}
			public Object caseProjectComponent(ProjectComponent object) {
				return createProjectComponentAdapter();
			}
			public Object caseProjectComponentFactory(ProjectComponentFactory object) {
				return createProjectComponentFactoryAdapter();
			}
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.solver.models.BaseSolver <em>Base Solver</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.solver.models.BaseSolver
	 * @generated
	 */
	public Adapter createBaseSolverAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.solver.models.BaseAnalyticalSolver <em>Base Analytical Solver</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.solver.models.BaseAnalyticalSolver
	 * @generated
	 */
	public Adapter createBaseAnalyticalSolverAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.solver.models.BaseSolverFactory <em>Base Solver Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.solver.models.BaseSolverFactory
	 * @generated
	 */
	public Adapter createBaseSolverFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory <em>Base Analytical Solver Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory
	 * @generated
	 */
	public Adapter createBaseAnalyticalSolverFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.WorkspaceObject <em>Workspace Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.WorkspaceObject
	 * @generated
	 */
	public Adapter createWorkspaceObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponent <em>Project Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponent
	 * @generated
	 */
	public Adapter createProjectComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory <em>Project Component Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentFactory
	 * @generated
	 */
	public Adapter createProjectComponentFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
