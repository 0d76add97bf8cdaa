/*
 * Edits a step's precondition expression in a styled text box, next to a table of the nodes joined
 * to the step by arcs; opening a row inserts that node's Mark() call at the caret. setStep loads
 * the text from the step, but the text is never written back here: callers read it through
 * getExpression. Callers learn of edits through SWT.Modify listeners, which this composite keeps
 * in its own list and calls on every text change.
 */
package edu.illinois.mobius.atomic.advise.views;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class PreconditionsComposite extends Composite implements
		PropertyChangeListener {
	private Step step;
	private TableViewer availTV;
	private StyledText text;
	/**
	 * Modify listeners registered through addListener; notifyModifyListeners calls each of them
	 * with a null event.
	 */
	private ArrayList<Listener> listeners = new ArrayList<Listener>();

	public PreconditionsComposite(Composite parent, int style) {
		super(parent, style);
		createPart();
	}

	/**
	 * Loads the step's preconditions into the text, which already fires the Modify listeners, then
	 * feeds the step to the table; step must be set before this runs.
	 */
	private void init() {
		text.setText(step.getPreconditions());

		try {
			availTV.setInput(step);
			availTV.refresh();
		} catch (AssertionFailedException e) {
			e.printStackTrace();
		}
	}

	private void createPart() {
		final PreconditionsComposite theComp = this;
		this.setLayout(new GridLayout(1, false));

		Label availLbl = new Label(this, SWT.LEFT);
		availLbl.setText("Available Objects:");
		this.availTV = new TableViewer(this, SWT.BORDER
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		this.availTV.getTable().setLinesVisible(true);
		this.availTV.getTable().setHeaderVisible(true);
		this.availTV.setContentProvider(new StepContentProvider());

		// Inserts codename->Mark() at the caret, then puts the caret codename length plus 8 past
		// the selection start, 8 being the length of ->Mark().
		availTV.addOpenListener(new IOpenListener() {
			@Override
			public void open(OpenEvent event) {
				ISelection selection = event.getSelection();
				if (selection != null
						&& selection instanceof IStructuredSelection) {
					IStructuredSelection sel = (IStructuredSelection) selection;
					String codeName = ((AEGNode) sel.getFirstElement())
							.getCodename();
					text.insert(codeName + "->Mark()");
					text.setSelection(text.getSelection().x + codeName.length()
							+ 8);
					text.setFocus();
				}
			}
		});

		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
		gd.heightHint = 100;
		this.availTV.getTable().setLayoutData(gd);
		TableViewerColumn nameColumn = new TableViewerColumn(availTV, SWT.NONE);
		nameColumn.getColumn().setWidth(200);
		nameColumn.getColumn().setMoveable(true);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setImage(((AEGNode) cell.getElement()).getIcon());
				cell.setText(((AEGNode) cell.getElement()).getName());
			}
		});
		// Case-sensitive String.compareTo on names; the sorter for the code name column orders
		// code names the same way.
		new ColumnViewerSorter(availTV, nameColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				AEGNode n1 = (AEGNode) e1;
				AEGNode n2 = (AEGNode) e2;
				return n1.getName().compareTo(n2.getName());
			}
		};
		TableViewerColumn codeNameColumn = new TableViewerColumn(availTV,
				SWT.NONE);
		codeNameColumn.getColumn().setWidth(200);
		codeNameColumn.getColumn().setMoveable(true);
		codeNameColumn.getColumn().setText("Code Name");
		codeNameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText(((AEGNode) cell.getElement()).getCodename());
			}
		});
		new ColumnViewerSorter(availTV, codeNameColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				AEGNode n1 = (AEGNode) e1;
				AEGNode n2 = (AEGNode) e2;
				return n1.getCodename().compareTo(n2.getCodename());
			}
		};

		Label preconditionLbl = new Label(this, SWT.LEFT);
		preconditionLbl.setText("Expression:");

		this.text = new StyledText(this, SWT.BORDER | SWT.V_SCROLL);
		gd = new GridData(GridData.FILL, GridData.FILL, true, false);
		gd.heightHint = 100;
		this.text.setLayoutData(gd);
		// Every text change, whether from typing, setExpression or init, is passed on to the
		// listeners in the list.
		this.text.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				theComp.notifyModifyListeners();
			}
		});
	}

	public void setStep(Step s) {
		this.step = s;
		this.init();
	}

	/**
	 * Rows are the sources of incoming arcs, then the targets of outgoing arcs, one row per arc,
	 * so a node on two arcs shows twice.
	 */
	private class StepContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			Step s = (Step) inputElement;
			EList<Arc> inArcs = s.getTargetArcs();
			EList<Arc> outArcs = s.getSourceArcs();
			AEGNode[] nodes = new AEGNode[inArcs.size() + outArcs.size()];
			Iterator<Arc> iter = inArcs.iterator();
			int x = 0;
			while (iter.hasNext()) {
				nodes[x++] = iter.next().getSource();
			}
			iter = outArcs.iterator();
			while (iter.hasNext()) {
				nodes[x++] = iter.next().getTarget();
			}
			return nodes;
		}

		@Override
		public void dispose() {

		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	public String getExpression() {
		return this.text.getText();
	}

	/**
	 * Fires the Modify listeners, like any other change to the text.
	 */
	public void setExpression(String e) {
		this.text.setText(e);
	}

	// Modify listeners are kept here and fired whenever the expression text changes.
	@Override
	public void addListener(int eventType, Listener listener) {
		// Only SWT.Modify goes to the list; every other event type is registered on the widget as
		// usual.
		if (eventType == SWT.Modify) {
			listeners.add(listener);
		} else
			super.addListener(eventType, listener);
	}

	@Override
	public void removeListener(int eventType, Listener handler) {
		if (eventType == SWT.Modify) {
			listeners.remove(handler);
		} else
			super.removeListener(eventType, handler);
	}

	/**
	 * Calls listeners in registration order with a null event, so a listener must not read the
	 * event.
	 */
	public void notifyModifyListeners() {
		for (Listener l : listeners) {
			l.handleEvent(null);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

	}

	@Override
	public void setEnabled(boolean enabled) {
		// Enables or disables only the table and the text; super.setEnabled is not called, so the
		// composite's own enabled state stays as it is.
		availTV.getControl().setEnabled(enabled);
		text.setEnabled(enabled);
	}
}
