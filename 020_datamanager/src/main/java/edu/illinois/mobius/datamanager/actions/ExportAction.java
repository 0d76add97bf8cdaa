/*
 * Workbench action that opens the export wizard, either with no data or preloaded with row values
 * and column names. The first constructor sets the label, tooltip and id and registers the action
 * as a window selection listener, so it is enabled only while a structured selection exists;
 * dispose removes that registration. The second constructor does none of that and only stores the
 * flag and the two lists. run picks the wizard constructor from the isDataSet flag.
 */
package edu.illinois.mobius.datamanager.actions;

import edu.illinois.mobius.datamanager.DataManagerPlugin;
import edu.illinois.mobius.datamanager.ExportWizard;

import java.util.LinkedList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ExportAction extends Action implements ISelectionListener {
	private final IWorkbenchWindow window;
	
	public static final String ID = "edu.illinois.mobius.datamanager.Export";
	
	private boolean isDataSet = false;
	/**
	 * Row values and column names are passed to the wizard only when isDataSet is true; the first
	 * constructor leaves both null.
	 */
	private LinkedList<String> linkedData;
	private LinkedList<String> columnNames;
	
	public ExportAction(IWorkbenchWindow window, boolean isData) {
		this.window = window;
		setText("&Export");
		setToolTipText("Opens Export Wizard");
		setId(ID);
		window.getSelectionService().addSelectionListener(this);
		setDataSet(isData);
	}
	
	public ExportAction(IWorkbenchWindow window, boolean isData, LinkedList<String> data, LinkedList<String> columnNames) {
		this.window = window;
		setDataSet(isData);
		
		linkedData = data;
		this.columnNames = columnNames;
	}

	public void dispose() {
		window.getSelectionService().removeSelectionListener(this);
	}
	
	public void selectionChanged(IWorkbenchPart part, ISelection incoming) {
		if (incoming instanceof IStructuredSelection) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}
	public void run() {
		ExportWizard exportWizard;

		// With isDataSet false the wizard gets no data; otherwise it receives the two lists stored
		// by the second constructor.
		if (isDataSet == false)
			 exportWizard = new ExportWizard(window.getShell(), false);
		else
			exportWizard = new ExportWizard(window.getShell(), linkedData, columnNames);

		exportWizard.open();
		
	}
	
	public ImageDescriptor getImageDescriptor() {
		return AbstractUIPlugin.imageDescriptorFromPlugin(DataManagerPlugin.PLUGIN_ID, "icons/export.gif");
	}
	
	public void setDataSet(boolean isData)
	{
		isDataSet = isData;
	}
	
	public boolean isDataSet()
	{
		return isDataSet;
	}
}
