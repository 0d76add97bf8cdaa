/*
 * Shows goal definitions in a one-column, name-sorted table, optionally topped by a header row
 * with a bold label and Add and Delete buttons. The input is either a goal set, whose goals map
 * values become the rows, or a plain EList of goal definitions. The composite adds and deletes
 * nothing itself: owners attach behaviour through the add-listener methods and read back the
 * selection. The label and both buttons are created only when includeHeader is true, so the
 * methods that use them need that header.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.goals;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class GoalDefinitionTableComposite extends Composite {
	private TableViewer goalsList;
	private Button addBut;
	private Label mainLabel;
	/**
	 * Fixed at construction; it decides whether mainLabel, addBut and deleteBut exist.
	 */
	private boolean includeHeader;
	private Button deleteBut;

	public GoalDefinitionTableComposite(Composite parent) {
		// The single-argument constructor always builds the header.
		this(parent,true);
	}
	public GoalDefinitionTableComposite(Composite parent, boolean includeHeader) {
		super(parent, SWT.NONE);
		this.includeHeader = includeHeader;
		createPart();
	}

	private void createPart() {
		GridLayout gl = new GridLayout(1,false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		this.setLayout(gl);

		if(this.includeHeader) {
			Composite headerComp = new Composite(this,SWT.NONE);
			gl = new GridLayout(3,false);
			gl.horizontalSpacing = 0;
			gl.marginHeight = 0;
			gl.marginWidth = 0;
			gl.verticalSpacing = 0;
			headerComp.setLayout(gl);
			GridData gd = new GridData(GridData.FILL,GridData.FILL,true,false);
			gd.heightHint = 22;
			headerComp.setLayoutData(gd);

			mainLabel = new Label(headerComp,SWT.LEFT | SWT.BOLD);
			mainLabel.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,false));
			FontDescriptor boldDesc = FontDescriptor.createFrom(mainLabel.getFont()).setStyle(SWT.BOLD);
			// A font created from a descriptor belongs to the caller, so it is released when the
			// label is disposed.
			final Font boldFont = boldDesc.createFont(mainLabel.getDisplay());
			mainLabel.setFont(boldFont);
			mainLabel.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent e) {
					boldFont.dispose();
				}
			});

			addBut = new Button(headerComp,SWT.PUSH);
			addBut.setText("Add");
			gd = new GridData(GridData.FILL,SWT.TOP,false,false);
			gd.verticalIndent = -2;
			addBut.setLayoutData(gd);

			deleteBut = new Button(headerComp,SWT.PUSH);
			deleteBut.setText("Delete");
			gd = new GridData(GridData.FILL,SWT.TOP,false,false);
			gd.verticalIndent = -2;
			deleteBut.setLayoutData(gd);
		}

		goalsList = new TableViewer(this);
		TableViewerColumn nameColumn = new TableViewerColumn(goalsList,SWT.NONE);
		nameColumn.getColumn().setWidth(200);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			// One image per label provider, created here and released in dispose below.
			private Image goalDefImg=AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/goal.gif").createImage();
			@Override
			public void update(ViewerCell cell) {
				// The cast assumes every row is a goal definition, which holds for both input
				// types this class accepts.
				cell.setText(((GoalDefinition) cell.getElement()).getName());
				cell.setImage(goalDefImg);
			}
			@Override
			public void dispose() {
				goalDefImg.dispose();
				super.dispose();
			}
		});
		goalsList.getTable().setSortColumn(nameColumn.getColumn());
		goalsList.getTable().setSortDirection(SWT.UP);
		goalsList.getTable().setHeaderVisible(true);
		goalsList.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
			@Override
			public void dispose() {}
			@Override
			public Object[] getElements(Object inputElement) {
				if(inputElement instanceof GoalSet) {
					return ((GoalSet) inputElement).getGoals().values().toArray();
				}
				if (inputElement instanceof EList<?>) {
					return ((EList<?>) inputElement).toArray();
				}
				return new Object[0];
			}			
		});
		// Rows are ordered by goal name, ignoring case, so "alpha" sorts before "Beta".
		ColumnViewerSorter s=new ColumnViewerSorter(goalsList,nameColumn) {

			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String name1=((GoalDefinition)e1).getName();
				String name2=((GoalDefinition)e2).getName();
				return name1.compareToIgnoreCase(name2);
			}
			
		};
		s.setSortDirection(1);


		GridData gd = new GridData(SWT.FILL,SWT.FILL,true,true);
		gd.heightHint = 80;
		goalsList.getTable().setLayoutData(gd);
	}

	/**
	 * Replaces the table input; the rows come from the set's goals map when the table is next
	 * refreshed.
	 */
	public void setInput(GoalSet goals) {
		goalsList.setInput(goals);
	}

	/**
	 * A list input shows exactly the given goal definitions, still sorted by name.
	 */
	public void setInput(EList<GoalDefinition> availableGoals) {
		goalsList.setInput(availableGoals);
	}

	public void addAddButtonSelectionListener(SelectionListener selectionListener) {
		addBut.addSelectionListener(selectionListener);
	}

	public void addDeleteButtonSelectionListener(SelectionListener selectionListener) {
		deleteBut.addSelectionListener(selectionListener);
	}

	public void addTableKeyListener(KeyListener keyListener) {
		goalsList.getTable().addKeyListener(keyListener);
	}

	public void addTableSelectionChangedListener(ISelectionChangedListener iSelectionChangedListener) {
		goalsList.addSelectionChangedListener(iSelectionChangedListener);
	}

	public void addTableOpenListener(IOpenListener iOpenListener) {
		goalsList.addOpenListener(iOpenListener);
	}

	public void setSelection(ISelection selection) {
		goalsList.setSelection(selection);
	}

	/**
	 * The index follows the table's displayed, sorted order, not the order of the input
	 * collection.
	 */
	public Object getElementAt(int i) {
		return goalsList.getElementAt(i);
	}

	public ISelection getSelection() {
		return goalsList.getSelection();
	}

	public void refresh() {
		goalsList.refresh();
	}

	public void setLabelText(String string) {
		mainLabel.setText(string);
	}

	@Override
	public void setEnabled(boolean enabled) {
		goalsList.getTable().setEnabled(enabled);
		addBut.setEnabled(enabled);

		super.setEnabled(enabled);
	}

	public void setAddButtonText(String text) {
		addBut.setText(text);
	}

	public void setDeleteButtonText(String text) {
		deleteBut.setText(text);
	}
}
