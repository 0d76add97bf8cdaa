package edu.illinois.mobius.solver.models.impl;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolver;
import edu.illinois.mobius.solver.models.SolverPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Analytical Solver</b></em>'. <!-- end-user-doc -->
 * 
 */
public abstract class BaseAnalyticalSolverImpl extends BaseSolverImpl implements BaseAnalyticalSolver {

	public BaseAnalyticalSolverImpl(String name, Project project, ProjectComponentFactory factory) {
		super(name, project, factory);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SolverPackage.Literals.BASE_ANALYTICAL_SOLVER;
	}

}
