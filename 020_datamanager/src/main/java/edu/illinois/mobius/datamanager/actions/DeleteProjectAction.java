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
 * Action to delete a project from the database, run from the Database View's context menu. Its id
 * string is the same as DeleteExperimentAction's.
 */
public class DeleteProjectAction extends Action implements ISelectionListener,
ActionFactory.IWorkbenchAction {
	/** Window */
	private final IWorkbenchWindow window;
	
	/** Project Name */
	private static String projectName = " ";
	
	/** Action id */
	public static final String ID = "edu.illinois.mobius.datamanager.deleteExperiment";
	/**
	 * Constructs the delete project action 
	 * @param window The workbench window
	 */
	public DeleteProjectAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("&Delete");
		setToolTipText("Delete Project");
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
		// Static, so the value is shared by all instances. run uses whatever was set last, or a
		// single space if nothing was ever set.
		DeleteProjectAction.projectName = projectName;
	}
	/**
	 * Upon menu selection deletes the project node associated with the
	 * project name
	 */
	public void run() {
		// Checked again because the enabled state only follows selection events.
		boolean isValidSelection = Session.getInstance().isValid();
		if (isValidSelection) {
			try 
			{
				DeleteNodes.deleteProject(projectName);
				// Reached only after a successful delete; on SQLException the view is not touched.
				DatabaseView.setDelete(true);
				DatabaseView.disposeItem();
				MessageDialog.openInformation(null, "Deleted", "The project has been successfully deleted.");
			} catch (SQLException e) 
			{
				e.printStackTrace();
				MessageDialog.openError(window.getShell(), "Error", "The project could not be deleted: " + e.getMessage());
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
