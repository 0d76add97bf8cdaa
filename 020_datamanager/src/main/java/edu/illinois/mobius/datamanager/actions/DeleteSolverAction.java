package edu.illinois.mobius.datamanager.actions;

import edu.illinois.mobius.datamanager.DataManagerPlugin;
import edu.illinois.mobius.datamanager.model.DeleteNodes;
import edu.illinois.mobius.datamanager.model.Session;
import edu.illinois.mobius.datamanager.views.DatabaseView;

import java.sql.SQLException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Action to delete a solver, identified by both solver name and project name, from the Database
 * View's context menu. Its id string is the same as DeleteExperimentAction's.
 */
public class DeleteSolverAction extends Action implements ISelectionListener,
ActionFactory.IWorkbenchAction {
	/** Window */
	private final IWorkbenchWindow window;
	
	/** Project Name */
	private static String projectName = " ";
	/** solver name */
	private static String solverName = " ";
	
	/** Action id */
	public static final String ID = "edu.illinois.mobius.datamanager.deleteExperiment";
	/**
	 * Constructs the delete solver action 
	 * @param window The workbench window
	 */
	public DeleteSolverAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("&Delete");
		setToolTipText("Delete Solver");
		// Registered here and removed only in dispose.
		window.getSelectionService().addSelectionListener(this);
	}
	/**
	 * Safe way to discard the delete action
	 */
	public void dispose() {
		window.getSelectionService().removeSelectionListener(this);
	}
	/**
	 * Checks if the current selection is valid
	 * @param part
	 * @param incoming
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection incoming) {
		// enable action only if the user is logged in to the database
		setEnabled(Session.getInstance().isValid());
	}
	/**
	 * Sets the project name selected from the context menu
	 * @param projectName
	 */
	public static void setProjectName(String projectName) {
		// Both names are static, shared by all instances, and start as a single space. They must
		// both be set before run for the delete to target the intended solver.
		DeleteSolverAction.projectName = projectName;
	}
	/**
	 * Sets the solver name selected from the context menu
	 * @param solverName
	 */
	
	public static void setSolverName(String solverName) {
		DeleteSolverAction.solverName = solverName;
	}	
	
	/**
	 * Upon menu selection deletes the solver node associated with the
	 * solver name and project name
	 */
	public void run() {
		// Checked again because the enabled state only follows selection events.
		boolean isValidSelection = Session.getInstance().isValid();
		if (isValidSelection) {
			try 
			{
				// The solver name goes first, then the project name.
				DeleteNodes.deleteSolver(solverName,projectName);
				// Reached only after a successful delete; on SQLException an error dialog is
				// shown.
				DatabaseView.setDelete(true);
				DatabaseView.disposeItem();
				MessageDialog.openInformation(null, "Deleted", "The solver has been successfully deleted.");
			} catch (SQLException e) 
			{
				e.printStackTrace();
				MessageDialog.openError(window.getShell(), "Delete Failed", "The solver could not be deleted: " + e.getMessage());
			}
		}
	}
	/**
	 * Returns the associated icon to be displayed
	 * @return Image 
	 */
	public ImageDescriptor getImageDescriptor() {
		return AbstractUIPlugin.imageDescriptorFromPlugin(DataManagerPlugin.PLUGIN_ID,
		"icons/delete.gif");
	}

}
