package edu.illinois.mobius.solver.models.util;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolver;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.models.BaseSolverFactory;
import edu.illinois.mobius.solver.models.SolverPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.solver.models.SolverPackage
 * @generated
 */
public class SolverSwitch {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SolverPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SolverSwitch() {
		if (modelPackage == null) {
			modelPackage = SolverPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SolverPackage.BASE_SOLVER: {
				BaseSolver baseSolver = (BaseSolver)theEObject;
				Object result = caseBaseSolver(baseSolver);
				if (result == null) result = caseProjectComponent(baseSolver);
				if (result == null) result = caseWorkspaceObject(baseSolver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SolverPackage.BASE_ANALYTICAL_SOLVER: {
				BaseAnalyticalSolver baseAnalyticalSolver = (BaseAnalyticalSolver)theEObject;
				Object result = caseBaseAnalyticalSolver(baseAnalyticalSolver);
				if (result == null) result = caseBaseSolver(baseAnalyticalSolver);
				if (result == null) result = caseProjectComponent(baseAnalyticalSolver);
				if (result == null) result = caseWorkspaceObject(baseAnalyticalSolver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SolverPackage.BASE_SOLVER_FACTORY: {
				BaseSolverFactory baseSolverFactory = (BaseSolverFactory)theEObject;
				Object result = caseBaseSolverFactory(baseSolverFactory);
				if (result == null) result = caseProjectComponentFactory(baseSolverFactory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SolverPackage.BASE_ANALYTICAL_SOLVER_FACTORY: {
				BaseAnalyticalSolverFactory baseAnalyticalSolverFactory = (BaseAnalyticalSolverFactory)theEObject;
				Object result = caseBaseAnalyticalSolverFactory(baseAnalyticalSolverFactory);
				if (result == null) result = caseBaseSolverFactory(baseAnalyticalSolverFactory);
				if (result == null) result = caseProjectComponentFactory(baseAnalyticalSolverFactory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Solver</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Solver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseBaseSolver(BaseSolver object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Analytical Solver</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Analytical Solver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseBaseAnalyticalSolver(BaseAnalyticalSolver object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Solver Factory</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Solver Factory</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseBaseSolverFactory(BaseSolverFactory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Analytical Solver Factory</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Analytical Solver Factory</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseBaseAnalyticalSolverFactory(BaseAnalyticalSolverFactory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseWorkspaceObject(WorkspaceObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Project Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Project Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseProjectComponent(ProjectComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseProjectComponentFactory(ProjectComponentFactory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

}
