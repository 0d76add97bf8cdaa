/*
 * Adapts the generic solver component interface to a BaseSolverEditor: solve and autotestStart
 * both act as if the editor's OK button were pressed, running state comes from the editor's
 * autotest flag, stopSolution kills the editor's execution thread, and autotestShutDown closes the
 * editor. The category is Solver, children are transformers, and link always succeeds.
 */
package edu.illinois.mobius.solver.legacy.analytical;

public class BaseSolverInterface extends edu.illinois.mobius.solver.legacy.BaseSolverInterface {
    public BaseSolverInterface() {
        super();
        ModuleCategory = "Solver";
    }

    @Override
    public boolean link() {
        return (true);
    }

    @Override
    public String getChildCategory() {
        return ("Transformer");
    }

    @Override
    public boolean solve() {
        ((BaseSolverEditor) (getEditor())).RespondToButtonAction(((BaseSolverEditor) (getEditor())).getOKButton());
        return (true);
    }

    @Override
    public boolean solutionIsRunning() {
        return (((BaseSolverEditor) (getEditor())).autotestIsRunning());
    }

    @Override
    public void stopSolution() {
        ((BaseSolverEditor) (getEditor())).TheExecuteThread.Kill();
    }

    @Override
    public void autotestStart() {
        ((BaseSolverEditor) (getEditor())).RespondToButtonAction(((BaseSolverEditor) (getEditor())).getOKButton());
    }

    @Override
    public boolean autotestIsRunning() {
        return (((BaseSolverEditor) (getEditor())).autotestIsRunning());
    }

    @Override
    public void autotestShutDown() {
        ((BaseSolverEditor) (getEditor())).FileMenu_Close();
    }
} // End of 'BaseSolverInterface' class
