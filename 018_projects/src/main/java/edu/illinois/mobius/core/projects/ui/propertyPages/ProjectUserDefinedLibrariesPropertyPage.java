/*
 * Lets the user edit a project's ordered list of user-defined libraries on a working copy shown in
 * a two-column table, with Add, Remove, Up and Down buttons. createContents copies the project's
 * list into the libraries field and makes that list the table input. The button handlers change
 * only that list and then refresh the viewer, while a selection listener decides which buttons are
 * enabled. The project itself changes only in performOk, which overwrites its list with the
 * working copy and saves it.
 */
package edu.illinois.mobius.core.projects.ui.propertyPages;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.projects.wizards.addUDL.AddUDLWizard;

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

public class ProjectUserDefinedLibrariesPropertyPage extends PropertyPage implements
		IWorkbenchPropertyPage {

	private Button addBut;
	private TableViewer tv;
	private Button removeBut;
	private Button upBut;
	private Button downBut;
	/**
	 * Working copy of the project's libraries and the viewer's input; the order here is the order
	 * written back in performOk.
	 */
	private ArrayList<UserDefinedLibrary> libraries = new ArrayList<UserDefinedLibrary> ();
	
	@Override
	protected Control createContents(Composite parent) {
		
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		comp.setLayout(layout);

		final ProjectUserDefinedLibrariesPropertyPage thePage = this;
		// The project comes from adapting the page's element; performOk adapts the element again
		// instead of keeping this reference.
		final Project proj = this.getElement().getAdapter(Project.class);
		
		// Clearing first makes the working list an exact copy of the project's list rather than
		// adding to earlier contents.
		libraries.clear();
		libraries.addAll(proj.getUserDefinedLibrary());
		
		tv = createTableViewer(comp, proj);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 400;
		tv.getTable().setLayoutData(gd);
		tv.getTable().pack();
		
		// The viewer is given this same list object, so handlers only mutate libraries and call
		// refresh to redraw.
		tv.setInput(libraries);
		// With nothing selected, all three buttons are off. With one row selected, Remove is on,
		// and Up and Down are on unless the row sits at that edge. With several rows, only Remove
		// is on, because Up and Down move just the first selected element. Example: in a list of
		// three, selecting index 2 enables Up and Remove but not Down.
		tv.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection sel = event.getSelection();
				
				if (sel instanceof IStructuredSelection) {
					IStructuredSelection ssel = (IStructuredSelection)sel;
					int theSize = ssel.size();
					
					if (theSize == 0) {
						upBut.setEnabled(false);
						downBut.setEnabled(false);
						removeBut.setEnabled(false);
					} else if (theSize == 1) {
						upBut.setEnabled(true);
						downBut.setEnabled(true);
						
						UserDefinedLibrary selHead = (UserDefinedLibrary)ssel.getFirstElement();
						int selIndex = libraries.indexOf(selHead);
						
						// The first row cannot move up, and the last row cannot move down. A
						// single row is both.
						if(selIndex == 0) {
							upBut.setEnabled(false);
						}
						if(selIndex == (libraries.size()-1)) {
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
		addBut.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		addBut.setEnabled(true);
		addBut.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {

				// The new library is appended at the end only when the wizard finishes with OK;
				// cancelling leaves the list unchanged.
				AddUDLWizard wizard = new AddUDLWizard(proj);
				WizardDialog dialog = new WizardDialog(thePage.getShell(), wizard);
				
				if(dialog.open() == WizardDialog.OK) {
					libraries.add(wizard.getUserDefinedLibrary());
					tv.refresh();
				}
				
			}
		});
		
		removeBut = new Button(buttonsComp, SWT.PUSH);
		removeBut.setText("Remove");
		removeBut.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		removeBut.setEnabled(false);
		removeBut.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {

				ISelection sel = tv.getSelection();
				if(sel instanceof IStructuredSelection) {
					
					IStructuredSelection ssel = (IStructuredSelection)sel;
					// removeAll drops every list element equal to any selected element, so several
					// rows can go in one click.
					libraries.removeAll(ssel.toList());
					tv.refresh();
				}
			}
		});
		
		upBut = new Button(buttonsComp, SWT.PUSH);
		upBut.setText("Up");
		upBut.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		upBut.setEnabled(false);
		upBut.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
			
				ISelection sel = tv.getSelection();
				if(sel instanceof IStructuredSelection) {
					
					IStructuredSelection ssel = (IStructuredSelection)sel;
					// Swaps the first selected element with its predecessor. Example: [A,B,C] with
					// B at index 1 becomes [B,A,C]; B is now at 0, so Up is disabled and Down
					// enabled.
					UserDefinedLibrary goingUp = (UserDefinedLibrary)ssel.getFirstElement();
					int goingUpIndex = libraries.indexOf(goingUp);
					
					// The guard also rejects -1, which indexOf returns when the element is not in
					// the list.
					if(goingUpIndex > 0) {
						UserDefinedLibrary goingDown = libraries.get(goingUpIndex-1);
						libraries.set(goingUpIndex-1, goingUp);
						libraries.set(goingUpIndex, goingDown);
						
						if((goingUpIndex-1) == 0) {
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
		downBut.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		downBut.setEnabled(false);
		downBut.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
			
				ISelection sel = tv.getSelection();
				if(sel instanceof IStructuredSelection) {
					
					IStructuredSelection ssel = (IStructuredSelection)sel;
					UserDefinedLibrary goingDown = (UserDefinedLibrary)ssel.getFirstElement();
					int goingDownIndex = libraries.indexOf(goingDown);
					
					// Mirror of Up. Example: [A,B,C] with A at 0 becomes [B,A,C]; A is now at 1,
					// not the last index 2, so Down stays enabled until one more move.
					if(goingDownIndex < (libraries.size()-1)) {
						UserDefinedLibrary goingUp = libraries.get(goingDownIndex+1);
						libraries.set(goingDownIndex+1, goingDown);
						libraries.set(goingDownIndex, goingUp);
						
						if((goingDownIndex+1) == (libraries.size()-1)) {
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
	
	/**
	 * Builds a multi-selection table with a path column and a Yes/No column for the library's
	 * relative flag, both drawn from UserDefinedLibrary elements.
	 */
	private TableViewer createTableViewer(Composite comp, final Project proj) {
		
		TableViewer tv = new TableViewer(comp, SWT.MULTI|SWT.BORDER);

		// Hash lookup makes the viewer map elements to rows through hashCode and equals.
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
				
				if(o instanceof UserDefinedLibrary) {
					
					UserDefinedLibrary udl = (UserDefinedLibrary)o;
					cell.setText(udl.getPath());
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
				
				if(o instanceof UserDefinedLibrary) {
					
					UserDefinedLibrary udl = (UserDefinedLibrary)o;
					if( udl.isRelative() ) {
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
				// Turns an ArrayList input into the row array in list order; any other input gives
				// null.
				if( inputElement instanceof ArrayList<?> ) {
					return ((ArrayList<?>)inputElement).toArray();
				}
				return null;
			}
		});
		
		return tv;
	}

	/**
	 * Replaces the project's list contents with the working copy in its current order, saves the
	 * project, then lets the base page finish.
	 */
	@Override
	public boolean performOk() {
		
		Project p = this.getElement().getAdapter(Project.class);
		p.getUserDefinedLibrary().clear();
		p.getUserDefinedLibrary().addAll(this.libraries);
		p.save();
		
		return super.performOk();
	}
}
