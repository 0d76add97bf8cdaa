package edu.illinois.mobius.solver.models.impl;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.models.SolverPackage;
import edu.illinois.mobius.solver.shell.SolverShell;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Solver</b></em>'. <!-- end-user-doc -->
 * 
 */
public abstract class BaseSolverImpl extends ProjectComponentImpl implements BaseSolver {

	public BaseSolverImpl(String name, Project project, ProjectComponentFactory factory) {
		super(name, project, factory);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SolverPackage.Literals.BASE_SOLVER;
	}

	/**
	 * Solvers open a shell that adds the run command to the component commands.
	 */
	@Override
	public Shell getShell(Shell parent) {
		SolverShell ss = new SolverShell(parent);
		ss.setProjectComponent(this);
		return ss;
	}

}
