package edu.illinois.mobius.solver.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;
import edu.illinois.mobius.solver.models.BaseSolverFactory;
import edu.illinois.mobius.solver.models.SolverPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class BaseSolverFactoryImpl extends ProjectComponentFactoryImpl implements BaseSolverFactory {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseSolverFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SolverPackage.Literals.BASE_SOLVER_FACTORY;
	}

	@Override
	public ComponentCategory getCategory() {
		return ComponentCategory.SOLVER;
	}

	/**
	 * Solvers take study components as children; analytical solver factories override this.
	 */
	@Override
	public ComponentCategory[] getChildCategory() {
		return new ComponentCategory[] { ComponentCategory.STUDY };
	}

}
