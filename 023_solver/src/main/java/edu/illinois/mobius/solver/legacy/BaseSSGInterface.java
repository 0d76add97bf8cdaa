package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.projects.models.ComponentCategory;

/**
 * <p> This class provides the basic functionality for the entire 'Interface' component of any functional module (a.k.a. interface) within # 
 */
public class BaseSSGInterface extends BaseSolverInterface {

	// **********************************************************************
	// Debugging fields (should be false by default)
	// **********************************************************************
	protected final static boolean Debug = false;

	/** Creates a new BaseStateSpaceGeneratorInterface Object */

	// ***********************************************************************
	// * constructor
	// ***********************************************************************
	public BaseSSGInterface() {

		// Matches ComponentCategory.TRANSFORMER returned by getModelCategory.
		ModuleCategory = "Transformer";

	} // Constructor

	/**
	 * This method is called by the interface when a request is made for the module's data directories to be compiled. The base version does nothing and
	 * reports success.
	 */

	// ********************************************************************
	// * compile
	// ********************************************************************
	public boolean compile() {
		// Always true, so this compile step never blocks a build.
		return true; // no longer used
	} // compile

	// starts the state-space generator with the given global variable overrides
	public void connectionStart(GVOverrides TheOverrides) {
		((BaseSSGEditor) getEditor()).ExecuteSSG(TheOverrides);
	}

	public boolean link() {
		// Always true, so this link step never blocks a build.
		return true; // no longer used
	}

	// ********************************************************************
	// Abstract method implementations
	// ********************************************************************
	public boolean solve() {
		((BaseSSGEditor) getEditor()).ExecuteSSG();
		// Reports true whenever ExecuteSSG returns without throwing. Whether the run is still
		// going is reported by solutionIsRunning.
		return true;
	} // solve

	// ===================================================================
	// * determines if solution is running
	// ===================================================================
	public boolean solutionIsRunning() {
		// Uses the same editor check as autotestIsRunning, so both always agree.
		return ((BaseSSGEditor) getEditor()).autotestIsRunning();
	}

	// ====================================================================
	// * stops solution
	// ==================================================================
	public void stopSolution() {
		((BaseSSGEditor) getEditor()).KillCompExecThread();
	}

	/*
	 * <p> This method is used when tests with the Autotest program are desired and starts running the Solve window. The automation in Autotest is then done through the methods:
	 * autotestStart(), autotestIsRunning(), or autotestIsNotRunning() so the method isn't used unless autotest is.
	 */
	public void autotestStart() {
		((BaseSSGEditor) getEditor()).ExecuteSSG();
	}

	/*
	 * <p> This method is used when tests with the Autotest program are desired and reports whether the Solve window is still running.
	 */
	public boolean autotestIsRunning() {
		return ((BaseSSGEditor) getEditor()).autotestIsRunning();
	}

	/*
	 * <p> This method is used when tests with the Autotest program are desired and closes the Solve window.
	 */
	public void autotestShutDown() {
		((BaseSSGEditor) getEditor()).FileMenu_Close();
	}

	/**
	 * <p> This method is used after an import. It allows the Editor to check to see if the model has any invalid mappings, and if so, to remove them from the parmlist and
	 * report to the user.
	 */
	@Override
	public boolean validateInterface() {
		// The parent validation runs first, and its result is what gets returned. The experiment
		// list update afterwards does not change it.
		boolean b = super.validateInterface();
		// force an update of the experiments (need to do this in order to validate that the EOLs refer to theactual parameters in the model)
		((BaseSSGEditor) getEditor()).updateExpList();
		return b;
	}

	// ********************************************************************
	// Abstract method implementations
	// ********************************************************************
	public ComponentCategory getModelCategory() {
		return ComponentCategory.TRANSFORMER;
	}

}
