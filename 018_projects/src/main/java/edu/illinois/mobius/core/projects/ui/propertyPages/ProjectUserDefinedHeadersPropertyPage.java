/*
 * Lets the user edit a project's ordered list of user-defined header files, each shown with its
 * path and a Yes/No relative flag, saving only on OK. createContents copies the project's headers
 * into a working list that backs the table. Add, Remove, Up and Down buttons edit that list in
 * place and refresh the viewer. The selection listener and the Up and Down handlers together keep
 * the move buttons enabled only where a move is possible. performOk rewrites the project's header
 * list from the working list and calls save.
 */
package edu.illinois.mobius.core.projects.ui.propertyPages;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.projects.wizards.addUDH.AddUDHWizard;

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

public class ProjectUserDefinedHeadersPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {
	
	private Button addBut;
	private TableViewer tv;
	private Button removeBut;
	private Button upBut;
	private Button downBut;
	
	/**
	 * Order matters here, since Up and Down swap neighbours. The project's list receives this
	 * order only in performOk.
	 */
	private ArrayList<UserDefinedHeader> headers = new ArrayList<UserDefinedHeader>();

	@Override
	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		comp.setLayout(layout);
		
		final ProjectUserDefinedHeadersPropertyPage thePage = this;
		final Project proj = getElement().getAdapter(Project.class);
		
		// Clear first so repeated content creation does not duplicate the copied headers.
		headers.clear();
		headers.addAll(proj.getUserDefinedHeader());
		
		tv = createTableViewer(comp, proj);
		
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd.heightHint = 400;
		tv.getTable().setLayoutData(gd);
		tv.getTable().pack();
		
		
		tv.setInput(headers);
		tv.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection sel = event.getSelection();
				if (sel instanceof IStructuredSelection) {
					IStructuredSelection ssel = (IStructuredSelection) sel;
					int theSize = ssel.size();
					if (theSize == 0) {
						upBut.setEnabled(false);
						downBut.setEnabled(false);
						removeBut.setEnabled(false);
					} else if (theSize == 1) {
						upBut.setEnabled(true);
						downBut.setEnabled(true);
						
						UserDefinedHeader selHead = (UserDefinedHeader)ssel.getFirstElement();
						
						// indexOf matches by equals and returns the first hit, so the position
						// used is that of the first equal header in the list.
						int selIndex = headers.indexOf(selHead);
						
						if (selIndex == 0) {
							upBut.setEnabled(false);
						}
						if (selIndex == headers.size() - 1){
							downBut.setEnabled(false);
						}
						
						removeBut.setEnabled(true);
					} else {
						upBut.setEnabled(false);
						downBut.setEnabled(false);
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
	        	// This wizard receives the project rather than the working list. Its header is
	        	// appended only when the dialog returns OK.
	        	AddUDHWizard wizard = new AddUDHWizard(proj);
	        	
	        	WizardDialog dialog = new WizardDialog(thePage.getShell(), wizard);
	        	int result = dialog.open();
	        	
	        	if (result == WizardDialog.OK) {
	        		headers.add(wizard.getUserDefinedHeader());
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
					
					// Every header equal to a selected one is removed, and the table is redrawn
					// from the shrunken list.
					headers.removeAll(ssel.toList());
					
					tv.refresh();
				}
	        }  
	    });
		
		upBut = new Button(buttonsComp, SWT.PUSH);
		upBut.setText("Up");
		upBut.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
		upBut.setEnabled(false);
		upBut.addListener(SWT.Selection , new Listener() {
	        @Override
			public void handleEvent(Event event) {
				ISelection sel = tv.getSelection();
				if (sel instanceof IStructuredSelection) {
					IStructuredSelection ssel = (IStructuredSelection) sel;
					
					UserDefinedHeader goingUp = (UserDefinedHeader)ssel.getFirstElement();
					
					int goingUpIndex = headers.indexOf(goingUp);
					
					// Swaps the selected header with the one above it. Example: in [A,B,C] with C
					// selected (index 2), B is fetched, index 1 becomes C and index 2 becomes B,
					// giving [A,C,B].
					if (goingUpIndex > 0) {
						UserDefinedHeader goingDown = headers.get(goingUpIndex - 1);
						
						headers.set(goingUpIndex - 1, goingUp);
						headers.set(goingUpIndex, goingDown);
						
						// The button states are set here directly from the new position: Up turns
						// off only when the header reached index 0, and Down is always possible
						// after moving up.
						if (goingUpIndex - 1 == 0) {
							upBut.setEnabled(false);
						}
						downBut.setEnabled(true);
						
						tv.refresh();
					}
				}
	        }  
	    });
		
		downBut = new Button(buttonsComp, SWT.PUSH);
		downBut.setText("Down");
		downBut.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
		downBut.setEnabled(false);
		downBut.addListener(SWT.Selection , new Listener() {
	        @Override
			public void handleEvent(Event event) {
				ISelection sel = tv.getSelection();
				if (sel instanceof IStructuredSelection) {
					IStructuredSelection ssel = (IStructuredSelection) sel;
					
					UserDefinedHeader goingDown = (UserDefinedHeader)ssel.getFirstElement();
					
					int goingDownIndex = headers.indexOf(goingDown);
					
					// Mirror of the Up handler. In [A,B,C] with A selected (index 0), B moves to
					// index 0 and A to index 1, giving [B,A,C].
					if (goingDownIndex < headers.size() - 1) {
						UserDefinedHeader goingUp = headers.get(goingDownIndex + 1);
						
						headers.set(goingDownIndex + 1, goingDown);
						headers.set(goingDownIndex, goingUp);
						
						// Down turns off only when the header landed in the last slot. In the
						// example above index 1 is not the last index 2, so Down stays on, and Up
						// always becomes possible.
						if (goingDownIndex + 1 == headers.size() - 1) {
							downBut.setEnabled(false);
						}
						upBut.setEnabled(true);
						
						tv.refresh();
					}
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
		
		nameColumn.getColumn().setWidth(600);
		nameColumn.getColumn().setText("File Name");
		
        nameColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				Object o = cell.getElement();

				if (o instanceof UserDefinedHeader) {
					UserDefinedHeader udh  = (UserDefinedHeader) o;
					cell.setText(udh.getPath());
				}
			}
        });

		TableViewerColumn relColumn = new TableViewerColumn(tv, SWT.NONE);
		relColumn.getColumn().setWidth(100);
		relColumn.getColumn().setText("Relative?");
		
        relColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				Object o = cell.getElement();

				if (o instanceof UserDefinedHeader) {
					UserDefinedHeader udh  = (UserDefinedHeader) o;
					// The boolean flag is rendered as text, since the column only shows strings.
					if (udh.isRelative()) {
						cell.setText("Yes");
					} else {
						cell.setText("No");
					}
				}
			}
        });
		
		tv.setContentProvider(new IStructuredContentProvider() {
			
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
			
			@Override
			public void dispose() {
			}
			
			@Override
			public Object[] getElements(Object inputElement) {
				// The table is always fed the headers ArrayList, so toArray yields the rows in the
				// list's current order. That order is the one the Up and Down buttons produce.
				if (inputElement instanceof ArrayList) {	
					return ((ArrayList<?>)inputElement).toArray();
				}
				return null;
			}
		});
		
        return tv;
	}

	
	@Override
	public boolean performOk() {
		Project p = getElement().getAdapter(Project.class);
		
		// Clear-then-addAll keeps the project's existing list object and copies in the working
		// order, so the saved order matches what the table showed.
		p.getUserDefinedHeader().clear();
		
		p.getUserDefinedHeader().addAll(headers);
		
		p.save();
		
		return super.performOk();
	}	
}
