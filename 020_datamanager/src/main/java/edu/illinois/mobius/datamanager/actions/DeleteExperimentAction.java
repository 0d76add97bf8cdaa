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
 * Action to delete an experiment from the database. It is executed when the delete
 * option is selected from the right click context menu for experiments
 * in the Database View.
 *
 */
public class DeleteExperimentAction extends Action implements ISelectionListener,
ActionFactory.IWorkbenchAction {
	/** Window */
	private final IWorkbenchWindow window;
	
	/** Experiment Name */
	private static String expName = " ";
	/**
	 * Static like expName, so the value is shared by every instance and the last value set wins.
	 * Both start as a single space, which is what reaches the delete if the context menu never set
	 * them.
	 */
	private static String runid = " ";
	
	/** Action id */
	public static final String ID = "edu.illinois.mobius.datamanager.deleteExperiment";

	/**
	 * Constructs the delete experiment action 
	 * @param window The workbench window
	 */
	public DeleteExperimentAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("&Delete");
		setToolTipText("Delete experiment");
		// Registered here and removed only in dispose; the window keeps a reference to this action
		// until then.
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
	 * Sets the experiment name selected from the context menu
	 * @param expName Name of the experiment
	 */
	public static void setExpName(String expName) {
		DeleteExperimentAction.expName = expName;
	}
	
	/**
	 * Sets the run id of the experiment selected from the context menu
	 * @param runid run id of the experiment
	 */
	public static void setRunid(String runid) {
		DeleteExperimentAction.runid = runid;

	}	
	
	/**
	 * Upon menu selection deletes the experiment node associated with the experiment name and also deletes all
	 * its child nodes
	 */
	public void run() {
		// Checked again because the enabled state only changes on selection events, and the
		// session may have become invalid since.
		boolean isValidSelection = Session.getInstance().isValid();
		if (isValidSelection) {
			try 
			{
				// The experiment name comes before the run id.
				DeleteNodes.deleteExperiment(expName,runid);
				// Reached only when the delete succeeds. On SQLException an error dialog is
				// shown and the view is left as is.
				DatabaseView.setDelete(true);
				DatabaseView.disposeItem();
				MessageDialog.openInformation(null, "Deleted", "The experiment has been successfully deleted.");
			} catch (SQLException e) 
			{
				e.printStackTrace();
				MessageDialog.openError(window.getShell(), "Delete Failed", "The experiment could not be deleted: " + e.getMessage());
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
