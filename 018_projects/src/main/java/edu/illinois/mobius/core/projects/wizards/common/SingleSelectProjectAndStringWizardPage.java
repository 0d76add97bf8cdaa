/*
 * Builds a wizard page that asks for one project and one line of text. Without a preset project,
 * it shows a name-sorted table of the workspace's projects and binds the selected row, through
 * ProjectSelectionToProjectNameConverter, to the subclass's observable project name. With a
 * preset, it shows that name in a bold label and binds no selection. In both cases the text box is
 * bound to the subclass's observable field and checked on every edit by NewProjectNameValidator,
 * and WizardPageSupport shows binding errors on the page.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.ISWTObservableValue;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class SingleSelectProjectAndStringWizardPage extends WizardPage {

	protected TableViewer projects;
	protected Text fieldText;
	protected Label fieldLabel;
	protected ISWTObservableValue selectionIndexValue;
	/**
	 * Null means the user picks from the table; when set, a fixed label replaces the table.
	 */
	protected String hardCodedProjectName = null;
	protected Label hardProjLabel;
	protected Label hardProjValueLabel;
	
	public SingleSelectProjectAndStringWizardPage() {
		this(null, null);
	}
	
	/**
	 * When both are given, the project's name wins; with neither, the page shows the project
	 * table.
	 */
	public SingleSelectProjectAndStringWizardPage(Project hardCodedProject, Archive hardCodedArch) {
		super("singleSelectAndString");
		if(hardCodedProject != null) {
			hardCodedProjectName = hardCodedProject.getName();
		}
		else if(hardCodedArch != null) {
			hardCodedProjectName = hardCodedArch.getName();
		}
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		setControl(comp);
		
		if(hardCodedProjectName == null) {
			Group projsGroup = new Group(comp, SWT.BORDER);
			projsGroup.setText("Projects:");
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
			gd.heightHint = 300;
			projsGroup.setLayoutData(gd);
			projsGroup.setLayout(new FillLayout());
			
			// Created without SWT.MULTI, so at most one row can be selected, which is what the
			// single-selection index binding below expects.
			projects = new TableViewer(projsGroup, SWT.BORDER);
			projects.getTable().setHeaderVisible(true);

			final TableViewerColumn nameColumn = new TableViewerColumn(projects, SWT.NONE);
			nameColumn.getColumn().setWidth(550);
			nameColumn.getColumn().setMoveable(false);
			nameColumn.getColumn().setText("Name");
			nameColumn.setLabelProvider(new CellLabelProvider() {
	
				@Override
				public void update(ViewerCell cell) {
					cell.setText(((Project)cell.getElement()).getName());
				}
				
			});
	
			// Compares rows by project name ignoring case, so "alpha" sorts before "Beta".
			final ColumnViewerSorter nameColumnSorter = new ColumnViewerSorter(projects, nameColumn) {
			
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					Project s1 = (Project) e1;
					Project s2 = (Project) e2;
					return s1.getName().compareToIgnoreCase(s2.getName());
				}
			};		
	
			projects.setContentProvider(new IStructuredContentProvider() {
		
				@Override
				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {	}
				
				@Override
				public void dispose() {	}
				
				@Override
				public Object[] getElements(Object inputElement) {
					// The input is the workspace manager set below, and the rows are the values of
					// its project map.
					WorkspaceManager wm = (WorkspaceManager)inputElement;
					return wm.getProjects().values().toArray();
				}
				
			});
			// The content provider is set first, since the viewer asks it for elements when the
			// input is set.
			projects.setInput(ProjectsFactory.eINSTANCE.getWorkspaceManager());
			nameColumnSorter.setSortDirection(1);
		}
		else {
			hardProjLabel = new Label(comp, SWT.LEFT);
			hardProjLabel.setText("Project:");
			hardProjValueLabel = new Label(comp, SWT.LEFT | SWT.BOLD);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
			gd.horizontalIndent = 20;
			gd.grabExcessVerticalSpace = true;
			hardProjValueLabel.setLayoutData(gd);
			hardProjValueLabel.setText(hardCodedProjectName);
			FontData f = hardProjValueLabel.getFont().getFontData()[0];
			// Bold copy of the label's font with the same name and height, disposed together with
			// the label.
			final Font boldFont = new Font(hardProjValueLabel.getFont().getDevice(), f.getName(), f.getHeight(), SWT.BOLD);
			hardProjValueLabel.setFont(boldFont);
			hardProjValueLabel.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent e) {
					boldFont.dispose();
				}
			});
		}
		
		fieldLabel = new Label(comp, SWT.LEFT);
		fieldText = new Text(comp, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalIndent = 8;
		fieldText.setLayoutData(gd);

		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);
			
		// The validator runs on the raw index before conversion. With no row selected (-1), the
		// converter is not reached and the page shows an error.
		final UpdateValueStrategy tableToProjectName = new UpdateValueStrategy();
		tableToProjectName.setConverter(new ProjectSelectionToProjectNameConverter(this));
		tableToProjectName.setAfterGetValidator(new ProjectSelectedValidator());
    	
		// bind project selection index to observable project name
		if(hardCodedProjectName == null) {
			selectionIndexValue = SWTObservables.observeSingleSelectionIndex(projects.getTable());
	    	// POLICY_NEVER for model-to-target, so changing the project name in the model never
	    	// moves the table selection.
	    	dbc.bindValue(selectionIndexValue, getObservableProjectName(), tableToProjectName,
	    		new UpdateValueStrategy(UpdateValueStrategy.POLICY_NEVER));
		}
	    
    	// bind the field text box to the observable field
	    dbc.bindValue(SWTObservables.observeText(fieldText, SWT.Modify), getObservableField(),
	    	new UpdateValueStrategy().setAfterConvertValidator(new NewProjectNameValidator()), null);

	}
	
	protected abstract IObservableValue getObservableField();
	
	protected abstract IObservableValue getObservableProjectName();
	
	/**
	 * Maps a table row index, such as the value held by selectionIndexValue, to the Project shown
	 * in that row in the table's sorted order. It needs the project table, so it applies only when
	 * no project was preset.
	 */
	public Project getProjectAt(int index) {
		return (Project) projects.getElementAt(index);
	}
	
}
