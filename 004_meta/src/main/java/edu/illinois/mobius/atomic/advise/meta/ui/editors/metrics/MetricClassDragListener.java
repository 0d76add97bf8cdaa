package edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics;

import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyMetricClassTreeContentProvider;

import java.util.ArrayList;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Drag source for the metric templates tree. It passes the metric classes behind the selected tree
 * nodes through LocalSelectionTransfer, which hands over the objects themselves within this JVM
 * instead of serialized data.
 */
public class MetricClassDragListener extends DragSourceAdapter
{
  private final TreeViewer viewer;

  public MetricClassDragListener(final TreeViewer metTemplates)
  {
    this.viewer = metTemplates;
  }

  /**
   * Begins the drag operation.
   * 
   * @param event
   *          the tree event.
   */
  public void dragStart(DragSourceEvent event)
  {
    if (this.viewer.getSelection() instanceof IStructuredSelection) {
      ArrayList<Object> list = new ArrayList<Object>();
      for (Object o : ((IStructuredSelection) viewer
          .getSelection()).toArray()) {
        // Only MetricTreeNode entries contribute, so other selected items are skipped and the
        // transfer can end up holding an empty selection.
        if (o instanceof OntologyMetricClassTreeContentProvider.MetricTreeNode) {
          list.add(((OntologyMetricClassTreeContentProvider.MetricTreeNode) o).metClass);
        }
      }
      // The selection is stored on the shared transfer at drag start so that dragSetData and the
      // drop target read the same objects.
      LocalSelectionTransfer.getTransfer().setSelection(
          new StructuredSelection(list.toArray()));
    }
  }

  /**
   * If LocalSelectionTransfer is the transfer in use, the selection(s) need to be set on
   * it.
   * 
   * 
   * @param event
   *          a tree event
   */
  public void dragSetData(DragSourceEvent event)
  {
    if (LocalSelectionTransfer.getTransfer().isSupportedType(
        event.dataType)) {
      event.data = LocalSelectionTransfer.getTransfer().getSelection();
    }
  }

  /**
   * Clears the selection held by the LocalSelectionTransfer once the drag has ended.
   * 
   * @param event
   *          a tree event
   */
  public void dragFinished(DragSourceEvent event)
  {
    // This runs after every drag, dropped or not, so a later drag never sees this one's selection.
    LocalSelectionTransfer.getTransfer().setSelection(null);
  }
}
