/*
 * Lists the project component factories of one category in a single-column table, labelled and
 * sorted by factory name. The content provider ignores the viewer's input and asks the workspace
 * manager for the factories of the current category on each fetch. A changed category therefore
 * shows only after the viewer refreshes.
 */
package edu.illinois.mobius.core.projects.widgets;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ComponentTypesTableViewer extends TableViewer
{
	/**
	 * Defaults to ATOMIC, so the constructor's setInput fills the table with atomic factories.
	 */
	private ComponentCategory cat = ComponentCategory.ATOMIC;
	
	public ComponentTypesTableViewer(Composite aParent, int aStyle)
	{
		super(aParent, aStyle);

		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(550);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Component Type");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell aCell)
			{
				ProjectComponentFactory pcf = (ProjectComponentFactory)aCell.getElement();
				aCell.setText(pcf.getName());
			}});
		
		setContentProvider(new IStructuredContentProvider() {
			public void dispose() {}

			public void inputChanged(Viewer arg0, Object arg1, Object arg2){}

			@Override
			public Object[] getElements(Object arg0)
			{
				return ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjectComponentFactories(cat);
			}});
		
		// The input object only triggers a fetch; getElements never reads it.
		setInput(new Object());
		
		setComparator(new ViewerComparator() {

			@Override
			public int compare(Viewer aViewer, Object aE1, Object aE2)
			{
				if ( (aE1 instanceof ProjectComponentFactory) && (aE2 instanceof ProjectComponentFactory) )
				{
					ProjectComponentFactory pcf1 = (ProjectComponentFactory)aE1;
					ProjectComponentFactory pcf2 = (ProjectComponentFactory)aE2;
					
					// Case-sensitive, so a name starting with an uppercase letter sorts before one
					// starting with lowercase, e.g. "Zeta" before "alpha".
					return pcf1.getName().compareTo(pcf2.getName());
				}
				
				// Any pair that is not two factories counts as equal.
				return 0;
			}});
	}
	
	public void setComponentCategory(ComponentCategory aCategory)
	{
		cat = aCategory;
	}
}
