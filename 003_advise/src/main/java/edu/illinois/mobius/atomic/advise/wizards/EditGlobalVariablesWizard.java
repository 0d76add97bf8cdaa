/*
 * Edits a list of global variables, each a name plus one of seven types, in a one-page wizard. The
 * wizard keeps the caller's list and a working copy. The page adds and removes variables on the
 * copy and shows it in a two-column table, one sortable column for name and one for type. Only
 * performFinish writes the copy back into the caller's list, so cancelling leaves that list as it
 * was.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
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
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class EditGlobalVariablesWizard extends Wizard {
	
	private EList<GlobalVariable> originalGVs;
	
	private EList<GlobalVariable> gvs;
	
	private EditGlobalVariablesWizardPage editGlobalVariablesPage;
	
	public EditGlobalVariablesWizard(EList<GlobalVariable> gvs) {
		this.originalGVs = gvs;
		
		// Working copy; the page edits this, and originalGVs changes only in performFinish.
		this.gvs = new BasicEList<GlobalVariable>(gvs);
	}
	
	
	@Override
	public void addPages() {
		
		setWindowTitle("Edit Global Variables");
		
		editGlobalVariablesPage = new EditGlobalVariablesWizardPage(gvs);
		addPage(editGlobalVariablesPage);
	}

	@Override
	public boolean performFinish() {
		// Clearing and refilling keeps the original list object, so anything holding originalGVs
		// sees the edited contents.
		originalGVs.clear();
		originalGVs.addAll(gvs);
		return true;
	}

	public class EditGlobalVariablesWizardPage
			extends WizardPage
			implements ISelectionChangedListener {
		
		private EList<GlobalVariable> gvs;
		
		private Button addBut;
		private Button removeBut;
		private Text nameText;
		private Combo typeCombo;
		private TableViewer table;

		public EditGlobalVariablesWizardPage(EList<GlobalVariable> gvs) {
			super("editGVs");
			setTitle("Edit Global Variables");
			setDescription("Edit the list of global variables used by the model.");
			
			// The same list object as the wizard's gvs, so performFinish copies back whatever this
			// page changed.
			this.gvs = gvs;
		}

		@Override
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout(5, false));
			setControl(comp);
			
			Label nameLbl = new Label(comp, SWT.RIGHT);
			nameLbl.setText("Name:");
			nameLbl.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			
			nameText = new Text(comp, SWT.BORDER);
			nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			
			Label typeLbl = new Label(comp, SWT.RIGHT);
			typeLbl.setText("Type:");
			typeLbl.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			
			// Read-only, with item 0 selected below, so getText always returns one of the seven
			// listed names, never free text or an empty string.
			typeCombo = new Combo(comp, SWT.READ_ONLY);
			typeCombo.add("short");
			typeCombo.add("int");
			typeCombo.add("long");
			typeCombo.add("float");
			typeCombo.add("double");
			typeCombo.add("bool");
			typeCombo.add("char");
			typeCombo.select(0);
			typeCombo.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			
			addBut = new Button(comp, SWT.PUSH);
			addBut.setText("Add");
			addBut.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			addBut.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					GlobalVariable gv = ProjectsFactory.eINSTANCE.createGlobalVariable();
					gv.setName(nameText.getText());
					gv.setType(GVType.getByName(typeCombo.getText()));
					// contains relies on GlobalVariable's equals, so whether a same-named variable
					// counts as existing depends on how that equals is defined.
					if(gvs.contains(gv)) {
						setErrorMessage("Global variable already exists!");
					}
					else {
						gvs.add(gv);
						table.refresh();
					}
				}
			});
			
			table = createTableViewer(comp);
			// Spans four grid columns so the Remove button takes the fifth, to the right of the
			// table.
			table.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
			table.setInput(gvs);
			table.addSelectionChangedListener(this);
			
			removeBut = new Button(comp, SWT.PUSH);
			removeBut.setText("Remove");
			removeBut.setLayoutData(new GridData(SWT.CENTER, SWT.BEGINNING, false, false));
			removeBut.setEnabled(false);
			removeBut.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					ISelection sel = table.getSelection();
					if(sel instanceof IStructuredSelection) {
						IStructuredSelection ssel = (IStructuredSelection)sel;
						// Each selected variable is removed from the working copy, then one
						// refresh redraws the table.
						for(Object obj : ssel.toList()) {
							GlobalVariable gv = (GlobalVariable)obj;
							gvs.remove(gv);
						}
						table.refresh();
					}
				}
			});
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// Remove is enabled only while at least one row is selected.
			removeBut.setEnabled(!table.getSelection().isEmpty());
		}
		
		private TableViewer createTableViewer(Composite comp) {
			TableViewer tv = new TableViewer(comp, SWT.BORDER | SWT.MULTI);
			tv.setUseHashlookup(true);
			tv.getTable().setLinesVisible(true);
			tv.getTable().setHeaderVisible(true);

			final TableViewerColumn nameColumn = new TableViewerColumn(tv, SWT.NONE);
			nameColumn.getColumn().setWidth(200);
			nameColumn.getColumn().setText("Name");
			nameColumn.setLabelProvider(new CellLabelProvider() {
			    @Override
			    public void update(ViewerCell cell) {
			    	cell.setText(((GlobalVariable)cell.getElement()).getName());
			    }
			  });
			// The sorter compares names ignoring case, so "Rate" and "rate" compare as equal.
			new ColumnViewerSorter(tv, nameColumn) {
			    @Override
			    protected int doCompare(Viewer viewer, Object e1, Object e2) {
			    	GlobalVariable gv1 = (GlobalVariable)e1;
			    	GlobalVariable gv2 = (GlobalVariable)e2;
			    	return gv1.getName().compareToIgnoreCase(gv2.getName());
			    }
			};
			
			final TableViewerColumn typeColumn = new TableViewerColumn(tv, SWT.NONE);
			typeColumn.getColumn().setWidth(200);
			typeColumn.getColumn().setText("Type");
			typeColumn.setLabelProvider(new CellLabelProvider() {
			    @Override
			    public void update(ViewerCell cell) {
			    	cell.setText(((GlobalVariable)cell.getElement()).
			    			getType().toString());
			    }
			});
			// Types are sorted by their string form, ignoring case, not by enum order.
			new ColumnViewerSorter(tv, typeColumn) {
			    @Override
			    protected int doCompare(Viewer viewer, Object e1, Object e2) {
			    	GlobalVariable gv1 = (GlobalVariable)e1;
			    	GlobalVariable gv2 = (GlobalVariable)e2;
			    	return gv1.getType().toString().
			    			compareToIgnoreCase(gv2.getType().toString());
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
					// The inputElement argument is ignored and the page's gvs field is read
					// instead; it is the same list passed to setInput.
					return gvs.toArray(new GlobalVariable[gvs.size()]);
				}
			});
			
			return tv;
		}
	}
}
