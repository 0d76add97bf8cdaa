/*
 * A single-column table of ontology elements shown by name, sorted by a comparison that can be
 * replaced. The constructor builds the column with a label provider from one overridable factory
 * method. It then wraps a column sorter whose compare step delegates to the theSorter field, so
 * the ordering can be swapped without rebuilding the column. Both factory methods are called from
 * the constructor, so subclass overrides run before any subclass fields are set.
 */
package edu.illinois.mobius.core.ontology.ui.viewers;

import edu.illinois.mobius.core.ontology.ui.providers.OntologyCellLabelProvider;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyLabelProvider;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyTreeViewerSorter;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class OntologyTableViewer extends TableViewer
{

	private ColumnViewerSorter nameSorter;
	private ViewerSorter theSorter;

	public OntologyTableViewer(Composite parent, int style)
	{
		super(parent, style);
		// Hash lookup maps elements to table items through hashCode and equals, so element hashes
		// must stay stable while they are shown.
		setUseHashlookup(true);
		getTable().setLinesVisible(false);

		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(300);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(getNameColumnCellLabelProvider());

		// theSorter has to be set before the column sorter is built, because doCompare reads it on
		// every comparison.
		theSorter = getNameViewerSorter();
		nameSorter = new ColumnViewerSorter(this, nameColumn)
		{

			protected int doCompare(Viewer viewer, Object e1, Object e2)
			{
				// The field is read at compare time, so a sorter set later through
				// setNameViewerSorter is used at the next sort.
				return theSorter.compare(viewer, e1, e2);
			}
		};
		nameSorter.setSortDirection(1);
	}

	public void setNameViewerSorter(ViewerSorter sorter)
	{
		// Only the field is swapped; the rows are not re-sorted until the viewer sorts or
		// refreshes again.
		theSorter = sorter;
	}

	protected CellLabelProvider getNameColumnCellLabelProvider()
	{
		return new OntologyCellLabelProvider(new OntologyLabelProvider(false));
	}

	protected ViewerSorter getNameViewerSorter()
	{
		return new OntologyTreeViewerSorter();
	}

	/**
	 * Allows applying the value in the editor
	 */
	public void completeEdit()
	{
		// applyEditorValue is the viewer's protected commit of the active cell editor's value.
		// This public wrapper lets callers commit a pending edit before they read the model.
		applyEditorValue();
	}

}
