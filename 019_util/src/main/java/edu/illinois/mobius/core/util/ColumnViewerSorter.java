package edu.illinois.mobius.core.util;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Sorts a table or tree viewer by one of its columns. This is the column analogue of
 * {@link TreeViewerComparator}: a click on the column header sorts by this column, and
 * further clicks toggle between ascending and descending order.
 */
public abstract class ColumnViewerSorter extends ViewerComparator {
    public static final int ASC = 1;
    public static final int DESC = -1;

    private int direction;
    private final ColumnViewer viewer;
    private final ViewerColumn column;

    public ColumnViewerSorter(ColumnViewer viewer, ViewerColumn column) {
        this.viewer = viewer;
        this.column = column;
        Item header = getHeader();
        if (header instanceof TableColumn) {
            ((TableColumn) header).addSelectionListener(new HeaderListener());
        } else if (header instanceof TreeColumn) {
            ((TreeColumn) header).addSelectionListener(new HeaderListener());
        }
    }

    private class HeaderListener extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            // A click on the column that already sorts reverses the order; a click on
            // another column sorts by it in ascending order.
            if (viewer.getComparator() == ColumnViewerSorter.this && direction == ASC) {
                setSortDirection(DESC);
            } else {
                setSortDirection(ASC);
            }
        }
    }

    private Item getHeader() {
        if (column instanceof TableViewerColumn) {
            return ((TableViewerColumn) column).getColumn();
        }
        if (column instanceof TreeViewerColumn) {
            return ((TreeViewerColumn) column).getColumn();
        }
        return null;
    }

    /**
     * Sorts the viewer by this column: ASC (1) or DESC (-1).
     */
    public void setSortDirection(int direction) {
        this.direction = direction;
        int swtDir = direction == ASC ? SWT.UP : SWT.DOWN;
        Item header = getHeader();
        if (viewer.getControl() instanceof Table && header instanceof TableColumn) {
            Table table = (Table) viewer.getControl();
            table.setSortColumn((TableColumn) header);
            table.setSortDirection(swtDir);
        } else if (viewer.getControl() instanceof Tree && header instanceof TreeColumn) {
            Tree tree = (Tree) viewer.getControl();
            tree.setSortColumn((TreeColumn) header);
            tree.setSortDirection(swtDir);
        }
        if (viewer.getComparator() == this) {
            viewer.refresh();
        } else {
            viewer.setComparator(this);
        }
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        return direction * doCompare(viewer, e1, e2);
    }

    /**
     * Compares two elements in ascending order; the sort direction is applied by the caller.
     */
    protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
}
