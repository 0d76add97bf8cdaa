/*
 * Shows an adversary profile's goals as table rows, with columns built by the base class from the
 * goal-init map. When nameOnly is false, the constructor also adds a Payoff column, and the
 * profile's goal-payoff map supplies, edits and sorts its values. Each value is looked up by the
 * row element, which is the goal name. Changes to either goal map refresh the whole table.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class GoalsTableViewer extends AdversaryAttributeTableViewer {

	private final String PAYOFFCOLUMN = "Payoff";

	public GoalsTableViewer(Composite parent, int style, boolean nameOnly) {
		super(parent, style, nameOnly);

		// The Payoff column, its editor and its sorter exist only in the full view, so a nameOnly
		// viewer shows just what the base class builds.
		if (!nameOnly) {

			TableViewerColumn payoffColumn = new TableViewerColumn(this,
					SWT.NONE);
			payoffColumn.getColumn().setWidth(80);
			payoffColumn.getColumn().setMoveable(true);
			payoffColumn.getColumn().setText(PAYOFFCOLUMN);
			payoffColumn.setLabelProvider(new CellLabelProvider() {
				public void update(ViewerCell cell) {
					// The viewer input must be an AdversaryProfile, and each row element serves as
					// the key into its payoff map.
					AdversaryProfile adv = (AdversaryProfile) getInput();
					cell.setText(adv.getGoalPayoff().get(
							cell.getElement()));
				}
			});

			final TextCellEditor textCellEditor = new TextCellEditor(getTable());
			setCellEditors(new CellEditor[] { textCellEditor });
			payoffColumn.setEditingSupport(new EditingSupport(this) {
				@Override
				protected void setValue(Object element, Object value) {
					AdversaryProfile adv = (AdversaryProfile) getViewer()
							.getInput();
					// Whatever the text editor returns is stored as a string, and update repaints
					// only this row rather than refreshing the whole table.
					adv.getGoalPayoff().put((String) element, value.toString());
					update(element, null);
				}

				@Override
				protected Object getValue(Object element) {
					AdversaryProfile adv = (AdversaryProfile) getViewer()
							.getInput();
					return adv.getGoalPayoff().get(element);
				}

				@Override
				protected CellEditor getCellEditor(Object element) {
					return textCellEditor;
				}

				@Override
				protected boolean canEdit(Object element) {
					return true;
				}
			});
			
			new ColumnViewerSorter(this, payoffColumn) {
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					// Sorting reads the input again on every comparison, so it stays in step with
					// edits made through the cell editor.
					AdversaryProfile adv = (AdversaryProfile) viewer.getInput();
					String p1 = adv.getGoalPayoff().get(e1);
					String p2 = adv.getGoalPayoff().get(e2);
					
					// Payoffs compare as text, not as numbers, so "10" sorts before "9".
					return p1.compareTo(p2);
				}
			};
		}
	}

	@Override
	protected EMap<String, String> getInitMap(AdversaryProfile adv) {
		return adv.getGoalInit();
	}

	@Override
	protected String getImageKey() {
		return "icons/goal.gif";
	}

	@Override
	public void handleGoalInitChanged(String oldName, String newName,
			String newValue) {
		// Init and payoff changes both do a full refresh, which rereads names and values from the
		// profile.
		refresh();
	}
	@Override
	public void handleGoalPayoffChanged(String oldName, String newName,
			String newValue) {
		refresh();		
	}

}
