package edu.illinois.mobius.solver.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.solver.models.BaseAnalyticalSolverFactory;
import edu.illinois.mobius.solver.models.SolverPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class BaseAnalyticalSolverFactoryImpl extends BaseSolverFactoryImpl implements BaseAnalyticalSolverFactory {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseAnalyticalSolverFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SolverPackage.Literals.BASE_ANALYTICAL_SOLVER_FACTORY;
	}

	/**
	 * Analytical solvers take transformer children instead of the study children BaseSolverFactoryImpl
	 * allows.
	 */
	@Override
	public ComponentCategory[] getChildCategory() {
		return new ComponentCategory[] { ComponentCategory.TRANSFORMER };
	}

}
