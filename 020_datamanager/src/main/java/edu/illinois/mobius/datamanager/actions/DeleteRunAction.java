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
 * Action to delete a run from the database, run from the Database View's context menu.
 */
public class DeleteRunAction extends Action implements ISelectionListener,
ActionFactory.IWorkbenchAction {
	/** Window */
	private final IWorkbenchWindow window;
	
	/** Run id */
	private static String runid = " ";
		
	/** Action id */
	public static final String ID = "edu.illinois.mobius.datamanager.deleteRun";

	/**
	 * Constructs the delete run action 
	 * @param window The workbench window
	 */
	public DeleteRunAction(IWorkbenchWindow window) {
		this.window = window;
		setId(ID);
		setText("&Delete");
		setToolTipText("Delete Run");
		// Registered here and removed only in dispose; the window keeps this action until then.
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
	 * Sets the run id selected from the context menu
	 * @param runid
	 */
	public static void setRunid(String runid) {
		// Static, so the value is shared by all instances and the last value set wins. It is a
		// single space until set.
		DeleteRunAction.runid = runid;
	}	
	
	/**
	 * Upon menu selection deletes the run node associated with the run id
	 */
	public void run() {
		// Checked again because the enabled state only follows selection events.
		boolean isValidSelection = Session.getInstance().isValid();
		if (isValidSelection) {
			try 
			{
				DeleteNodes.deleteRun(runid);
				// Reached only after a successful delete. On SQLException an error dialog is
				// shown and the view is left as is.
				DatabaseView.setDelete(true);
				DatabaseView.disposeItem();
				MessageDialog.openInformation(null, "Deleted", "The Run has been successfully deleted.");
			} catch (SQLException e) 
			{
				e.printStackTrace();
				MessageDialog.openError(window.getShell(), "Delete Failed", "The run could not be deleted: " + e.getMessage());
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
