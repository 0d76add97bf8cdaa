package edu.illinois.mobius.datamanager.actions;

import edu.illinois.mobius.datamanager.model.GetTableData;

import java.sql.SQLException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Action to display more information, such as the mean, of a variable associated with a run result tuple.
 * The action is executed when the more option is selected from the right click context menu for result
 * tuple entries in the Database View.
 *
 */
public class DisplayMoreDataAction extends Action implements ISelectionListener {
	/** Window */
	private final IWorkbenchWindow window;
	
	/** The selection */
	private static IStructuredSelection selection;
	
	/** The action id */
	public static final String ID = "edu.illinois.mobius.datamanager.displayMoreData";

	/** Result id */
	private String resultid = "";
	
	/** Column Number of the column selected from the context menu */
	private int columnNo = 0;
	
	/**
	 * Constructs the more data action
	 * @param window The workbench window
	 * @param resultid Result id of the result tuple
	 * @param columnNo Column Number of the column selected from the context menu
	 */
	public DisplayMoreDataAction(IWorkbenchWindow window, String resultid, int columnNo) {
		
		this.window = window;
		setText("&Display more information");
		setToolTipText("Displays more information");
		setId(ID);
		// This class is not a workbench action, so whoever creates it must call dispose to
		// unregister.
		window.getSelectionService().addSelectionListener(this);
		// Fixed per instance, so a new action is built for each clicked cell.
		this.resultid = resultid;
		this.columnNo = columnNo;
	}
	
	/**
	 * Safe way to discard the selection
	 */
	
	public void dispose() {
		window.getSelectionService().removeSelectionListener(this);
	}
			
	/**
	 * Checks if the selection selected is a valid instance of IStructuredSelection
	 * @param part
	 * @param incoming
	 */
	
	public void selectionChanged(IWorkbenchPart part, ISelection incoming) {
		if (incoming instanceof IStructuredSelection) {
			// Static: this holds the latest structured selection seen by any instance.
			selection = (IStructuredSelection) incoming;
			// Enabled only for exactly one selected element and column 7 or above; columns 0 to 6
			// never enable it.
			setEnabled((selection.size() == 1) && (this.columnNo >= 7));
		}
		else {
			// Any other kind of selection disables the action.
			setEnabled(false);
		}
	}
	
	/**
	 * Upon selection displays more information, such as the mean, of a variable associated with a result tuple entry
	 */
	public void run() {
		
		try {
			// Uses the result id and column given at construction, not the current selection. SQL
			// errors are only printed.
			GetTableData.getMeanStuff(this.resultid, this.columnNo, true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
