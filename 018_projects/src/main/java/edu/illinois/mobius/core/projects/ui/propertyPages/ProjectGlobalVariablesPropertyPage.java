/*
 * Lets the user add and remove a project's global variables in a two-column table of name and
 * type, saving only on OK. createContents copies the project's list into the page's own working
 * list. It binds the table to that list and wires Add and Remove buttons that edit the list and
 * refresh the viewer. A selection listener keeps Remove enabled only while something is selected.
 * performOk replaces the project's list contents with the working list and calls save.
 */
package edu.illinois.mobius.core.projects.ui.propertyPages;

import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.addGlobalVariable.AddGlobalVariableWizard;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.ArrayList;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;

public class ProjectGlobalVariablesPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {
	
	private Button addBut;
	private TableViewer tv;
	private Button removeBut;
	/**
	 * Working copy shown by the table. The page's own handlers change only this list, and the
	 * project's list is rewritten from it only in performOk.
	 */
	private ArrayList<GlobalVariable> gvs = new ArrayList<GlobalVariable>();

	@Override
	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		comp.setLayout(layout);
		
		final ProjectGlobalVariablesPropertyPage thePage = this;
		final Project proj = getElement().getAdapter(Project.class);
		
		// Clearing before the copy keeps entries from doubling if the contents are built more than
		// once on the same page instance.
		gvs.clear();
		gvs.addAll(proj.getGlobalVariable());
		
		tv = createTableViewer(comp, proj);
		
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd.heightHint = 400;
		tv.getTable().setLayoutData(gd);
		tv.getTable().pack();
		
		
		tv.setInput(gvs);
		// The listener reads removeBut when an event fires, so the button being created further
		// down is already assigned by then. Any non-empty selection, one row or several, enables
		// Remove.
		tv.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection sel = event.getSelection();
				if (sel instanceof IStructuredSelection) {
					IStructuredSelection ssel = (IStructuredSelection) sel;
					int theSize = ssel.size();
					if (theSize == 0) {
						removeBut.setEnabled(false);
					} else if (theSize == 1) {
						removeBut.setEnabled(true);
					} else {
						removeBut.setEnabled(true);
					}
				}
			}
		});		
		
		Composite buttonsComp = new Composite(comp, SWT.NONE);
		buttonsComp.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, false));
		GridLayout butLayout = new GridLayout(1, false);
		buttonsComp.setLayout(butLayout);
		
		addBut = new Button(buttonsComp, SWT.PUSH);
		addBut.setText("Add...");
		addBut.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
		addBut.setEnabled(true);
		addBut.addListener(SWT.Selection , new Listener() {
	        @Override
			public void handleEvent(Event event) {
	        	// The wizard receives the working list, and only a dialog closed with OK appends
	        	// its result, so a cancelled dialog leaves the table unchanged.
	        	AddGlobalVariableWizard wizard = new AddGlobalVariableWizard(gvs);
	        	
	        	WizardDialog dialog = new WizardDialog(thePage.getShell(), wizard);
	        	int result = dialog.open();
	        	
	        	if (result == WizardDialog.OK) {
	        		gvs.add(wizard.getGlobalVariable());
	        		tv.refresh();
	        	}
	        }  
	    });
		
		removeBut = new Button(buttonsComp, SWT.PUSH);
		removeBut.setText("Remove");
		removeBut.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
		removeBut.setEnabled(false);
		removeBut.addListener(SWT.Selection , new Listener() {
	        @Override
			public void handleEvent(Event event) {
	        	
				ISelection sel = tv.getSelection();
				if (sel instanceof IStructuredSelection) {
					IStructuredSelection ssel = (IStructuredSelection) sel;
					
					// removeAll drops every list element equal to any selected one, so all
					// selected rows go in one call.
					gvs.removeAll(ssel.toList());
					
					tv.refresh();
				}
	        }  
	    });
		
		
		return comp;
	}
	
	private TableViewer createTableViewer(Composite comp, Project proj) {
        TableViewer tv = new TableViewer(comp, SWT.MULTI | SWT.BORDER);
        tv.setUseHashlookup(true);
        tv.getTable().setLinesVisible(true);

		tv.getTable().setHeaderVisible(true);
        
		TableViewerColumn nameColumn = new TableViewerColumn(tv, SWT.NONE);
		nameColumn.getColumn().setWidth(300);
		nameColumn.getColumn().setText("Name");
		
        nameColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				Object o = cell.getElement();

				if (o instanceof GlobalVariable) {
					GlobalVariable gv  = (GlobalVariable) o;
					cell.setText(gv.getName());
				}
			}
        });
        
        // Kept in a variable so the name column can be made the initial sort below. Comparison
        // ignores case, so "alpha" sorts before "Beta".
        ColumnViewerSorter nameColumnSorter = new ColumnViewerSorter(tv, nameColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				GlobalVariable s1 = (GlobalVariable) e1;
		        GlobalVariable s2 = (GlobalVariable) e2;
		        
				return s1.getName().compareToIgnoreCase(s2.getName());
			}
		};

		TableViewerColumn typeColumn = new TableViewerColumn(tv, SWT.NONE);
		typeColumn.getColumn().setWidth(100);
		typeColumn.getColumn().setText("Type");
		
        typeColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				Object o = cell.getElement();

				if (o instanceof GlobalVariable) {
					GlobalVariable gv  = (GlobalVariable) o;
					cell.setText(gv.getType().getName());
				}
			}
        });
        
        // The instance is not stored, so its effect on the type column depends entirely on what
        // the ColumnViewerSorter constructor does with the viewer and column.
        new ColumnViewerSorter(tv, typeColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				GlobalVariable s1 = (GlobalVariable) e1;
		        GlobalVariable s2 = (GlobalVariable) e2;
		        
				return s1.getType().compareTo(s2.getType());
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
				// The input is always the gvs ArrayList set in createContents, so the null branch
				// is not reached by this page.
				if (inputElement instanceof ArrayList) {	
					return ((ArrayList<?>)inputElement).toArray();
				}
				return null;
			}
		});
		
        // Make the sort on the first column
        nameColumnSorter.setSortDirection(1);

        return tv;
	}

	
	@Override
	public boolean performOk() {
		Project p = getElement().getAdapter(Project.class);
		
		// Clearing and refilling the project's own list, rather than replacing it, keeps the same
		// list object inside the project while matching the working copy's order and contents.
		p.getGlobalVariable().clear();
		
		p.getGlobalVariable().addAll(gvs);
		
		p.save();
		
		return super.performOk();
	}	
}
