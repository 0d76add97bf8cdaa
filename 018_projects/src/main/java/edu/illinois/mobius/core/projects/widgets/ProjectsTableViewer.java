/*
 * Lists the workspace manager's projects in a table with one sortable Name column. A bit mask
 * passed to the constructor limits the rows to open projects, closed projects or both. The content
 * provider reads the manager afresh on each fetch and ignores the viewer's input.
 */
package edu.illinois.mobius.core.projects.widgets;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ProjectsTableViewer extends TableViewer
{
	/**
	 * Bit flags for projectTypes: NONE shows nothing, and BOTH is 1 | 2 = 3, selecting open and
	 * closed projects.
	 */
	public static final int NONE = 0;
	public static final int OPEN_PROJECTS = 1;
	public static final int CLOSED_PROJECTS = 2;
	public static final int BOTH = OPEN_PROJECTS | CLOSED_PROJECTS;
	
	protected int projectTypes;
	
	public ProjectsTableViewer(Composite aParent, int aStyle, int aProjectsToDisplay)
	{
		super(aParent, aStyle);
		projectTypes = aProjectsToDisplay;

		getTable().setHeaderVisible(true);
		
		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(550);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell aCell)
			{
				Project pcf = (Project)aCell.getElement();
				aCell.setText(pcf.getName());
			}});
		ColumnViewerSorter nameColumnSorter = new ColumnViewerSorter(this, nameColumn) {
			
			@Override
			protected int doCompare(Viewer aViewer, Object aE1, Object aE2)
			{
				// The casts hold because getElements only ever returns Project objects.
				Project s1 = (Project)aE1;
				Project s2 = (Project)aE2;
				// Ignores case, so "alpha" sorts before "Beta".
				return s1.getName().compareToIgnoreCase(s2.getName());
			}};
		
		setContentProvider(new IStructuredContentProvider() {
			public void dispose() {}

			public void inputChanged(Viewer arg0, Object arg1, Object arg2){}

			@Override
			public Object[] getElements(Object arg0)
			{
				WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
				ArrayList<Project> projs = new ArrayList<Project>();
				
				// Each flag is tested on its own, so with BOTH the closed projects are added
				// before the open ones.
				if ( (projectTypes & CLOSED_PROJECTS) == CLOSED_PROJECTS )
					projs.addAll(Arrays.asList(wm.getClosedProjects()));
				if ( ((projectTypes & OPEN_PROJECTS) == OPEN_PROJECTS) )
					projs.addAll(Arrays.asList(wm.getOpenProjects()));

				return projs.toArray();
			}});
		
		nameColumnSorter.setSortDirection(1);
		// The input is a placeholder; setting it last makes the first fetch happen after
		// projectTypes, the column and the sorter are in place.
		setInput(new Object());
	}
}
