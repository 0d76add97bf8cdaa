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
 * Action to delete a reward variable of a run, run from the Database View's context menu. Its id
 * string is the same as DeleteExperimentAction's.
 */
public class DeleteRewardAction extends Action implements ISelectionListener,
ActionFactory.IWorkbenchAction {
	/** Window */
	private final IWorkbenchWindow window;
	
	/** Name of the selected entry */
	private static String name = " ";
	/**
	 * Static like name, so both are shared by all instances and the last value set wins. Both
	 * start as a single space.
	 */
	private static String runid = " ";
	
	/** Action id */
	public static final String ID = "edu.illinois.mobius.datamanager.deleteExperiment";

	/**
	 * Constructs the delete reward action 
	 * @param window The workbench window
	 */
	public DeleteRewardAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("&Delete");
		setToolTipText("Delete Reward");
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
	 * Sets the name selected from the context menu
	 * @param expName Name of the selected entry
	 */
	public static void setExpName(String expName) {
		// Despite its name, this setter fills the reward name field.
		DeleteRewardAction.name = expName;
	}
	
	/**
	 * Sets the run id selected from the context menu
	 * @param runid run id
	 */
	public static void setRunid(String runid) {
		DeleteRewardAction.runid = runid;
	}	
	
	/**
	 * Upon menu selection deletes the reward variable associated with the run id and name
	 */
	public void run() {
		// Checked again because the enabled state only follows selection events.
		boolean isValidSelection = Session.getInstance().isValid();
		if (isValidSelection) {
			try 
			{
				// The run id goes first here, unlike the experiment delete, which takes the name
				// first.
				DeleteNodes.deleteReward(runid,name);
				// Reached only after a successful delete; on SQLException an error dialog is
				// shown.
				DatabaseView.setDelete(true);
				DatabaseView.disposeItem();
				MessageDialog.openInformation(null, "Deleted", "The reward variable has been successfully deleted.");
			} catch (SQLException e) 
			{
				e.printStackTrace();
				MessageDialog.openError(window.getShell(), "Delete Failed", "The reward variable could not be deleted: " + e.getMessage());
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
