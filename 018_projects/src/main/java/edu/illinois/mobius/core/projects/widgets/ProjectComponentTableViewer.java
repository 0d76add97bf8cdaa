/*
 * Lists the components of one project that belong to a chosen set of categories, with name and
 * factory-type columns, sorted by name. setProject and setCategories only store their arguments,
 * and getElements reads them whenever the viewer fetches rows. The table stays empty until both
 * are set and the viewer is refreshed.
 */
package edu.illinois.mobius.core.projects.widgets;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

import java.util.ArrayList;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ProjectComponentTableViewer extends TableViewer {

	private Project proj;
	private ComponentCategory[] cat;

	public ProjectComponentTableViewer(Composite aParent, int aStyle) {
		super(aParent, aStyle);

		getTable().setHeaderVisible(true);

		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(300);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell aCell) {
				ProjectComponent pcf = (ProjectComponent)aCell.getElement();
				aCell.setText(pcf.getName());
			}});
		
		TableViewerColumn typeColumn = new TableViewerColumn(this, SWT.NONE);
		typeColumn.getColumn().setWidth(250);
		typeColumn.getColumn().setMoveable(false);
		typeColumn.getColumn().setText("Type");
		typeColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell aCell) {
				ProjectComponent pcf = (ProjectComponent)aCell.getElement();
				// The Type column shows the name of the factory that made the component.
				aCell.setText(pcf.getFactory().getName());
			}});
	
		setContentProvider(new IStructuredContentProvider() {
			public void inputChanged(Viewer arg0, Object arg1, Object arg2) {
			}

			public void dispose() {
			}

			@Override
			public Object[] getElements(Object arg0) {
				// Until both fields are set, which includes the first fetch from the constructor's
				// setInput, the table is empty.
				if ( cat == null || proj == null )
					return new Object[] {};
				
				ArrayList<Object> ret = new ArrayList<Object>();
				
				// Components are gathered category by category in array order; a category listed
				// twice adds its components twice.
				for ( ComponentCategory cc : cat )
				{
					ret.addAll(proj.getComponents(cc));
				}
				
				return ret.toArray();
			}});
				
		setInput(new Object());
		
		setComparator(new ViewerComparator() {

			@Override
			public int compare(Viewer aViewer, Object aE1, Object aE2) {
				if ( (aE1 instanceof ProjectComponent) && (aE2 instanceof ProjectComponent) ) {
					ProjectComponent pc1 = (ProjectComponent)aE1;
					ProjectComponent pc2 = (ProjectComponent)aE2;

					// Case-sensitive: "Zeta" sorts before "alpha" because uppercase letters have
					// lower code values.
					return pc1.getName().compareTo(pc2.getName());
				}

				// Mixed or other elements compare as equal.
				return 0;
			}});
	}

	public void setProject(Project aProject) {
		proj = aProject;
	}

	public void setCategories(ComponentCategory[] aCategories) {
		// The array is stored as given, not copied, so later changes to it affect the next fetch.
		cat = aCategories;
	}
}
