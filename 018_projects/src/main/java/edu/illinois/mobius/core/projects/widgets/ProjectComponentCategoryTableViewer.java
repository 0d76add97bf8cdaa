/*
 * Shows a fixed list of six component categories in a one-column table, each labelled by the
 * category's string form.
 */
package edu.illinois.mobius.core.projects.widgets;

import edu.illinois.mobius.core.projects.models.ComponentCategory;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ProjectComponentCategoryTableViewer extends TableViewer {
	
	public ProjectComponentCategoryTableViewer(Composite aParent, int aStyle) {
		super(aParent, aStyle);
	
		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(550);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Component Category");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell aCell) {
				ComponentCategory cc = (ComponentCategory)aCell.getElement();
				// The label comes from toString, so the shown text follows the enum's string form.
				aCell.setText(cc.toString());
			}});
		
		setContentProvider(new IStructuredContentProvider() {
			public void dispose() {}

			public void inputChanged(Viewer arg0, Object arg1, Object arg2){}

			@Override
			public Object[] getElements(Object arg0) {
				// No comparator is set, so rows keep this order, and a category left out of this
				// array never appears in the table.
				return new ComponentCategory[] {ComponentCategory.ATOMIC,ComponentCategory.COMPOSED,
						ComponentCategory.REWARD,ComponentCategory.STUDY,
						ComponentCategory.TRANSFORMER,ComponentCategory.SOLVER};
			}});
		
		// The input is a placeholder that getElements ignores; setting it makes the viewer ask for
		// the elements.
		setInput(new Object());		
	}	
}
