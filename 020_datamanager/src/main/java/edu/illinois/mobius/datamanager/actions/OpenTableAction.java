/*
 * Workbench action that opens a table view for one named table, enabled while the window's
 * selection is structured. Both run variants proceed only when TableView reports a data set or the
 * shared Session is valid, and otherwise show an error dialog. Each hides the editor area and
 * opens a TableView instance whose secondary id is TableView.ID plus the table name. It then
 * brings that view to the top and hides the instance that has no secondary id. run() takes the
 * name from DatabaseView's current selection, and run(String) takes it from the caller.
 */
package edu.illinois.mobius.datamanager.actions;

import edu.illinois.mobius.datamanager.DataManagerPlugin;
import edu.illinois.mobius.datamanager.model.Session;
import edu.illinois.mobius.datamanager.views.DatabaseView;
import edu.illinois.mobius.datamanager.views.TableView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class OpenTableAction extends Action implements ISelectionListener {
	private final IWorkbenchWindow window;

	public static final String ID = "edu.illinois.mobius.datamanager.openTable";

	public OpenTableAction(IWorkbenchWindow window) {
		this.window = window;
		setText("&Open Table");
		setToolTipText("Opens the selected table");
		setId(ID);
		window.getSelectionService().addSelectionListener(this);
	}

	public void selectionChanged(IWorkbenchPart part, ISelection incoming) {
		if (incoming instanceof IStructuredSelection) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}
	
	public void run(String S) {

		if(TableView.retIsDataSet() || Session.getInstance().isValid())
		{
		IWorkbenchPage page = window.getActivePage();
		page.setEditorAreaVisible(false);
		
		try {
			// Appending the table name to the secondary id gives each table its own view instance,
			// so opening a second table leaves the first open. VIEW_CREATE creates the view
			// without activating it, hence the explicit bringToTop.
			page.bringToTop(page.showView(TableView.ID, TableView.ID + S, IWorkbenchPage.VIEW_CREATE));
			// findView with the bare ID looks up only the instance without a secondary id.
			page.hideView((page.findView(TableView.ID)));
		} catch (PartInitException e) {
			e.printStackTrace();
		}

		}
		else
		{	//then you can't open
			MessageDialog.openError(null, "Can not open", "Not connected to the database");
			return; 
		}

	}	

	public void run() {
		try {
		// Unlike run(String), the try here also wraps the session check and the selection lookup,
		// but only PartInitException is caught.
		if(TableView.retIsDataSet() || Session.getInstance().isValid())
		{
		String S = DatabaseView.returnSelection();
		IWorkbenchPage page = window.getActivePage();
		page.setEditorAreaVisible(false);      
	
			page.bringToTop(page.showView(TableView.ID, TableView.ID + S, IWorkbenchPage.VIEW_CREATE));
			page.hideView((page.findView(TableView.ID)));
		}
		else
		{	//then you can't open
			MessageDialog.openError(null, "Can not open", "Not connected to the database");
			return; 
		}

		} catch (PartInitException e) {
			e.printStackTrace();
		}

	}

	public ImageDescriptor getImageDescriptor() {
		return AbstractUIPlugin
				.imageDescriptorFromPlugin(DataManagerPlugin.PLUGIN_ID,
						"icons/opentype.gif");
	}
}
