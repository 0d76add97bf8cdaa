package edu.illinois.mobius.core.util;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * This class creates a sorting mechanism for a TreeViewer.
 * This comparator keeps track of the direction of sorting and can be
 * used to handle clicks on a column header.
 */
public abstract class TreeViewerComparator extends ViewerComparator {
    /**
     * The direction of the sort (None, Descending, Ascending).
     * Setting this will negate the results of sorting order by doing a multiply
     * as a quick trick to reverse.
     */
    public enum Direction {
        NONE, ASCENDING, DESCENDING
    }

    ;
    private int direction = 0;
    private TreeViewer viewer;

    /**
     * Starts unsorted. The direction field already holds 0, so this constructor never triggers a
     * refresh.
     */
    public TreeViewerComparator(TreeViewer viewer) {
        this(viewer, Direction.NONE);
    }

    public TreeViewerComparator(TreeViewer viewer, Direction direction) {
        // The viewer must be stored before setSortDirection, which may call viewer.refresh().
        this.viewer = viewer;
        viewer.setComparator(this);
        setSortDirection(direction);
    }

    /**
     * If the sort direction changes, call refresh on the viewer to re-run comparisons
     *
     * @param direction None, Ascending, Descending
     */
    public void setSortDirection(Direction direction) {
        int oldDirection = this.direction;

        if (direction == Direction.NONE) {
            this.direction = 0;
        } else {
            // A null direction is not DESCENDING, so it falls through to ascending.
            this.direction = direction == Direction.DESCENDING ? -1 : 1;
        }

        // Refresh only when the multiplier changes, so repeated clicks with the same direction do
        // no extra work.
        if (oldDirection != this.direction) {
            viewer.refresh();
        }
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // The multiplier is -1, 0 or 1. A doCompare of 3 becomes -3 when descending, and under
        // NONE every pair compares as 0.
        return direction * doCompare(viewer, e1, e2);
    }

    /**
     * This abstract method needs to be implemented by classes extending this comparator.
     * Basically, this is a direct replace of the compare() method that normally is to be implemented
     * but that method also handles the direction of sorting. In order to handle the notion of sort direction,
     * it is highly suggested that this method is used instead of compare().
     *
     * @param viewer TreeViewer
     * @param e1 Item 1 to compare
     * @param e2 Item 2 to compare
     * @return the comparison result before the sort direction is applied
     */
    protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
}
