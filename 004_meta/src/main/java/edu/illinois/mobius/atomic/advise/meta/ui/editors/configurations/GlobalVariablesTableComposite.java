/*
 * Lays out an optional bold header label above a single-selection table of
 * GlobalVariableDefinition rows with Name, Type and Value columns. Each column has a
 * ColumnViewerSorter, and only Value can be edited, through one shared text cell editor that
 * writes back to the model and redraws the edited row. Callers pass the definitions with setInput,
 * call refresh after the model changes elsewhere, and may call setLabelText only when the header
 * was built.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class GlobalVariablesTableComposite extends Composite {

	private TableViewer gvTable;
	private Label mainLabel;
	/**
	 * This is fixed at construction; when it is false, mainLabel stays null, so setLabelText must
	 * not be called.
	 */
	private boolean includeHeader;
	
	public GlobalVariablesTableComposite(Composite parent) {
		// The one-argument form always includes the header.
		this(parent,true);
	}
	
	public GlobalVariablesTableComposite(Composite parent, boolean includeHeader) {
		super(parent,SWT.NONE);
		this.includeHeader = includeHeader;
		createPart();
	}
	
	private void createPart() {
	
		GridLayout gl;
		
		// Zero margins and spacing keep the header and table flush with the parent's edges.
		gl = new GridLayout(1,false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		this.setLayout(gl);
		
		if(includeHeader) {
			Composite headerComp = new Composite(this,SWT.NONE);
			gl = new GridLayout(1,false);
			gl.horizontalSpacing = 0;
			gl.marginHeight = 0;
			gl.marginWidth = 0;
			gl.verticalSpacing = 0;
			headerComp.setLayout(gl);
			// The header grabs only horizontal space, with a 22-pixel height hint, so the table
			// below takes the remaining height.
			GridData gd = new GridData(SWT.FILL,SWT.FILL,true,false);
			gd.heightHint = 22;
			headerComp.setLayoutData(gd);
			
			mainLabel = new Label(headerComp,16385);
			mainLabel.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false));
			
			// A bold variant of the label's current font is built here; this composite owns it,
			// and the dispose listener frees it when the label is disposed.
			FontDescriptor boldDesc = FontDescriptor.createFrom(mainLabel.getFont()).setStyle(SWT.BOLD);
			final Font boldFont = boldDesc.createFont(mainLabel.getDisplay());
			mainLabel.setFont(boldFont);
			mainLabel.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent e) {
					boldFont.dispose();
				}
			});
		}
		
		
		gvTable = new TableViewer(this,SWT.SINGLE);
		// ArrayContentProvider accepts the EList given to setInput because it is a Collection.
		gvTable.setContentProvider(ArrayContentProvider.getInstance());
		
		TableViewerColumn nameColumn = new TableViewerColumn(gvTable,SWT.NONE);
		nameColumn.getColumn().setWidth(200);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				cell.setText(((GlobalVariableDefinition)cell.getElement()).getName());				
			}
		});
		
		ColumnViewerSorter s;
		s = new ColumnViewerSorter(gvTable,nameColumn) {
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String s1 = (((GlobalVariableDefinition)e1).getName());
				String s2 = (((GlobalVariableDefinition)e2).getName());
				// Unlike the case-insensitive name sort in the configurations viewer, compareTo is
				// case-sensitive here: "Zeta" sorts before "alpha" because uppercase letters have
				// lower code points.
				return s1.compareTo(s2);
			}
		};
		s.setSortDirection(1);
		
		// This only sets the header arrow; the sorters above decide the row order.
		gvTable.getTable().setSortColumn(nameColumn.getColumn());
		gvTable.getTable().setSortDirection(SWT.UP);
		gvTable.getTable().setHeaderVisible(true);
		
		TableViewerColumn typeColumn = new TableViewerColumn(gvTable,SWT.NONE);
		typeColumn.getColumn().setWidth(200);
		typeColumn.getColumn().setMoveable(false);
		typeColumn.getColumn().setText("Type");
		
		typeColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				// The type name is read through the definition's global variable and its type.
				cell.setText(((GlobalVariableDefinition)cell.getElement()).getGlobalVariable().getType().getName());				
			}
		});
		
		new ColumnViewerSorter(gvTable,typeColumn) {
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String s1 = ((GlobalVariableDefinition)e1).getGlobalVariable().getType().getName();
				String s2 = ((GlobalVariableDefinition)e2).getGlobalVariable().getType().getName();
				return s1.compareTo(s2);
			}
		};
		
		TableViewerColumn valueColumn = new TableViewerColumn(gvTable,SWT.NONE);
		valueColumn.getColumn().setWidth(200);
		valueColumn.getColumn().setMoveable(false);
		valueColumn.getColumn().setText("Value");
		
		valueColumn.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				cell.setText(((GlobalVariableDefinition)cell.getElement()).getValue_2());				
			}
		});
		
		// A single text editor serves every row; the Value column's EditingSupport hands out this
		// same instance.
		final TextCellEditor textCellEditor = new TextCellEditor(gvTable.getTable());
		
		gvTable.setCellEditors(new CellEditor[] {textCellEditor});
		
		valueColumn.setEditingSupport(new EditingSupport(gvTable) {
			
			@Override
			protected boolean canEdit(Object element) {
				// Every row's value can be edited, with no check on the row.
				return true;
			}
			
			@Override
			protected CellEditor getCellEditor(Object element) {
				return textCellEditor;
			}
			
			@Override
			protected Object getValue(Object element) {
				return ((GlobalVariableDefinition)element).getValue_2();				
			}
			
			// The edited value is converted with toString and stored through setValue, while both
			// the label and the editor read it back through getValue_2.
			@Override
			protected void setValue(Object element, Object value) {
				((GlobalVariableDefinition)element).setValue(value.toString());
				// Passing null properties redraws all labels of just this row, so the new text
				// appears without a full refresh.
				gvTable.update(element,null);
			}
		});
		
		
		new ColumnViewerSorter(gvTable,valueColumn) {
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String s1 = ((GlobalVariableDefinition)e1).getValue_2();
				String s2 = ((GlobalVariableDefinition)e2).getValue_2();
				return s1.compareTo(s2);
			}
		};
		
		// The table grabs both directions and takes all space left under the header, with an
		// 80-pixel height hint.
		GridData gd = new GridData(SWT.FILL,SWT.FILL,true,true);
		gd.heightHint = 80;
		gvTable.getTable().setLayoutData(gd);
	}
	
	/**
	 * Rereads every row from the current input; it is needed after the definitions change anywhere
	 * other than the Value editor.
	 */
	public void refresh() {
		gvTable.refresh();
	}

	public void setInput(EList<GlobalVariableDefinition> globalVariableDefinitions) {
		gvTable.setInput(globalVariableDefinitions);
	}

	/**
	 * mainLabel exists only when includeHeader was true.
	 */
	public void setLabelText(String string) {
		mainLabel.setText(string);
	}
}
