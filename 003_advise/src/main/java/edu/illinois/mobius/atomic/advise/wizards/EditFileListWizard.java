/*
 * Builds and edits a list of file paths inside a one-page wizard, where a subclass supplies the
 * window title and the page, and the page supplies its titles, label and browse filters. The
 * wizard copies the caller's list and hands that same copy to the page. The page's Add and Remove
 * buttons change the copy in place, and its table viewer re-reads it on every refresh. A path can
 * be typed or picked with Browse, and Add is enabled only while the path names an existing file.
 * performFinish commits nothing, so callers read the edited copy through getFiles.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.ArrayList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public abstract class EditFileListWizard extends Wizard {

	private ArrayList<String> files;
	
	private EditFileListWizardPage thePage;
	
	private String projectDir;
	
	protected abstract String getTheWindowTitle();
	
	protected abstract EditFileListWizardPage
			createWizardPage(ArrayList<String> files, String projectDir);
	
	public EditFileListWizard(ArrayList<String> theOrigFiles, String projectDir) {
		// Copying means page edits never touch the caller's theOrigFiles list; the caller only
		// sees them by reading getFiles.
		this.files = new ArrayList<String>(theOrigFiles);
		this.projectDir = projectDir;
	}
	
	@Override
	public void addPages() {
		
		setWindowTitle(getTheWindowTitle());
		
		// The page gets this same list object, so its additions and removals are exactly what
		// getFiles returns.
		thePage = createWizardPage(files, projectDir);
		addPage(thePage);
	}
	
	@Override
	public boolean performFinish() {
		
		// Nothing to commit here because the page has already edited the files list directly.
		return true;
	}
	
	public ArrayList<String> getFiles() {
		return files;
	}
	
	/**
	 * Inner, non-static class, so each page needs an enclosing wizard instance; subclasses provide
	 * the five abstract text and filter getters.
	 */
	public abstract class EditFileListWizardPage
			extends WizardPage implements ISelectionChangedListener {
		
		private ArrayList<String> files;
		
		private String projectDir;
		
		private Text pathText;
		private Button browseBut;
		private TableViewer tv;
		private Button addBut;
		private Button removeBut;
		private Button relativeCheck;
		
		protected abstract String getThePageTitle();
		
		protected abstract String getThePageDescription();
		
		protected abstract String getPathLabel();
		
		protected abstract String[] getBrowseFilterNames();
		
		protected abstract String[] getBrowseFilterExtensions();

		public EditFileListWizardPage(ArrayList<String> files, String projectDir) {
			super("editFiles");
			
			// These abstract getters run inside the superclass constructor, before a subclass's
			// own fields are initialised, so overrides should not depend on those fields.
			setTitle(getThePageTitle());
			setDescription(getThePageDescription());
			this.files = files;
			this.projectDir = projectDir;
		}
		
		@Override
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout(3, false));
			setControl(comp);
			
			// Captured so the anonymous listeners can reach the page's shell and error message.
			final WizardPage thePage = this;
			
			Label headerLbl = new Label(comp, SWT.RIGHT);
			headerLbl.setText(getPathLabel());
			headerLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
			
			pathText = new Text(comp, SWT.BORDER);
			pathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			// A relative path is resolved against projectDir before checking; with projectDir
			// "/proj", text "model/a.xml" checks "/proj/model/a.xml". Empty text resolves to the
			// directory itself, which isFile rejects, so Add stays disabled and the error is
			// shown.
			pathText.addListener(SWT.Modify, new Listener() {
				@Override
				public void handleEvent(Event event) {
					IPath p = new Path(pathText.getText());
					if(!p.isAbsolute()) {
						p = new Path(projectDir).append(pathText.getText());
					}
					if(p.toFile().isFile()) {
						addBut.setEnabled(true);
						thePage.setErrorMessage(null);
					}
					else {
						addBut.setEnabled(false);
						thePage.setErrorMessage("File does not exist!");
					}
				}
			});
			
			browseBut = new Button(comp, SWT.PUSH);
			browseBut.setText("Browse");
			browseBut.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			browseBut.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					String projectPath = projectDir;
					// The dialog opens in the project directory; open returns null on cancel,
					// which leaves the text unchanged.
					FileDialog dialog = new FileDialog(thePage.getShell(), SWT.OPEN);
					dialog.setFilterNames(getBrowseFilterNames());
					dialog.setFilterExtensions(getBrowseFilterExtensions());
					dialog.setFilterPath(projectPath);
					
					String filename;
					if((filename = dialog.open()) != null) {
						// With "/proj" as project, a chosen "/proj/model/a.xml" becomes
						// "model/a.xml"; setText then fires the Modify listener, which
						// re-validates Add.
						if(relativeCheck.getSelection()) {
							IPath p = new Path(filename);
							p = p.makeRelativeTo(new Path(projectPath));
							filename = p.toString();
						}
						pathText.setText(filename);
					}
				}
			});
			
			relativeCheck = new Button(comp, SWT.CHECK);
			relativeCheck.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 2, 1));
			relativeCheck.setText("Use relative path");
			relativeCheck.setSelection(true);
			// Toggling rewrites the current text between forms, for example "model/a.xml" becomes
			// "/proj/model/a.xml" when unchecked; blank text is left alone.
			relativeCheck.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					if(pathText.getText().trim().equals("")) {
						return;
					}
					String projectPath = projectDir;
					String newPath = "";
					if(relativeCheck.getSelection()) {
						IPath p = new Path(pathText.getText());
						p = p.makeRelativeTo(new Path(projectPath));
						newPath = p.toString();
					}
					else {
						IPath p = new Path(projectPath);
						p = p.append(pathText.getText());
						newPath = p.toString();
					}
					pathText.setText(newPath);
				}
			});
			
			addBut = new Button(comp, SWT.PUSH);
			addBut.setText("Add");
			addBut.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			// Disabled until the Modify listener finds an existing file.
			addBut.setEnabled(false);
			addBut.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					// The list is not checked for the path first, so adding the same text twice
					// stores it twice.
					files.add(pathText.getText());
					tv.refresh();
				}
			});
			
			tv = createTableViewer(comp);
			tv.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 2));
			// The input is the live list, so each refresh shows its current contents through the
			// content provider.
			tv.setInput(files);
			tv.addSelectionChangedListener(this);
			
			removeBut = new Button(comp, SWT.PUSH);
			removeBut.setText("Remove");
			removeBut.setLayoutData(new GridData(SWT.CENTER, SWT.BEGINNING, false, false));
			removeBut.setEnabled(false);
			removeBut.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					ISelection sel = tv.getSelection();
					if(sel instanceof IStructuredSelection) {
						IStructuredSelection ssel = (IStructuredSelection)sel;
						// List.remove deletes only the first equal string, so one selected row
						// removes one entry even when duplicates exist.
						for(Object obj : ssel.toList()) {
							String file = (String)obj;
							files.remove(file);
						}
						tv.refresh();
					}
				}
			});
		}
		
		private TableViewer createTableViewer(Composite comp) {
			TableViewer tv = new TableViewer(comp, SWT.BORDER | SWT.MULTI);
			tv.setUseHashlookup(true);
			tv.getTable().setLinesVisible(true);
			tv.getTable().setHeaderVisible(true);

			final TableViewerColumn nameColumn = new TableViewerColumn(tv, SWT.NONE);
			nameColumn.getColumn().setWidth(600);
			nameColumn.getColumn().setText("File Name");
			nameColumn.setLabelProvider(new CellLabelProvider() {
			    @Override
			    public void update(ViewerCell cell) {
			    	cell.setText((String)cell.getElement());
			    }
			  });
			// The sorter instance is not stored; it compares paths ignoring case, so "a.xml" sorts
			// before "B.xml".
			new ColumnViewerSorter(tv, nameColumn) {
			    @Override
			    protected int doCompare(Viewer viewer, Object e1, Object e2) {
			    	return ((String)e1).compareToIgnoreCase((String)e2);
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
					// The input is always the files list passed to setInput, hence the unchecked
					// cast; a new array is returned on each call.
					@SuppressWarnings("unchecked")
					ArrayList<String> list = (ArrayList<String>)inputElement;
					return list.toArray(new String[list.size()]);
				}
			});
			
			return tv;
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// Remove is enabled only while at least one row is selected.
			removeBut.setEnabled(!tv.getSelection().isEmpty());
		}
	}
}
