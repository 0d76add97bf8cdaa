/*
 * Builds the wizard page that lists the workspace manager's project archives in a multi-select
 * table and supplies the shared data's observable list as the page's model list. The table has a
 * single Name column whose rows come from the values of the manager's archive map and are sorted
 * by name without regard to case. Opening a row finishes the dialog directly, but only when the
 * wizard allows finishing and its container is a MobiusWizardDialog.
 */
package edu.illinois.mobius.core.projects.wizards.unarchiveProject;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectPage;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class UnarchiveProjectWizardPage extends MultiSelectProjectPage {

	private UnarchiveProjectData data;
	
	public UnarchiveProjectWizardPage(UnarchiveProjectData data) {
		super(3);
		this.data = data;
		this.setTitle("Select Project Archives");
		this.setDescription("Select one or more project archives to be unarchived.");
	}
	
	@Override
	protected IObservableList getModelObservableList() {
		return data.getObservableList();
	}

	@Override
	protected TableViewer createTableViewer(Composite parent) {
		// Captured so the anonymous open listener can reach the wizard.
		final UnarchiveProjectWizardPage thePage = this;
		final TableViewer tv = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		tv.getTable().setHeaderVisible(true);
		TableViewerColumn nameColumn = new TableViewerColumn(tv, SWT.NONE);
		nameColumn.getColumn().setWidth(550);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				// Each element is an Archive, because getElements returns the archive map's
				// values.
				Archive arch = (Archive) cell.getElement();
				cell.setText(arch.getName());
			}
		});
		ColumnViewerSorter nameColumnSorter = new ColumnViewerSorter(tv, nameColumn) {
			
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String s1 = ((Archive) e1).getName();
				String s2 = ((Archive) e2).getName();
				// Case-insensitive, so names differing only in case sort next to each other, in an
				// order that is not otherwise defined.
				return s1.compareToIgnoreCase(s2);
			}
		};
		tv.setContentProvider(new IStructuredContentProvider() {
			
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				
			}
			
			@Override
			public void dispose() {
				
			}
			
			@Override
			public Object[] getElements(Object inputElement) {
				// The cast relies on the input set at the end of this method being the
				// WorkspaceManager.
				WorkspaceManager wm = (WorkspaceManager) inputElement;
				return wm.getArchives().values().toArray();
			}
		});
		
		// An open event, such as a double-click, acts as a shortcut for Finish.
		tv.addOpenListener(new IOpenListener() {
			
			@Override
			public void open(OpenEvent event) {
				// Checks the wizard's flag first, so opening a row never finishes while the
				// selection is empty.
				if(thePage.getWizard().canFinish()) {
					IWizardContainer wc = thePage.getWizard().getContainer();
					// Other container types are left alone, and the user must press Finish.
					if(wc instanceof MobiusWizardDialog) ((MobiusWizardDialog) wc).finish();
				}
			}
		});
		
		
		// Setting the input makes getElements pull the archive list from the manager.
		tv.setInput(ProjectsFactory.eINSTANCE.getWorkspaceManager());
		nameColumnSorter.setSortDirection(1);
		return tv;
	}

}
