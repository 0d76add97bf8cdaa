/*
 * Turns a drop on the metric table into new metric instances: every OMetricClass in the dropped
 * selection, which MetricClassDragListener fills from the template tree, is added to the table's
 * MetricSet through addNewMetric. validateDrop accepts every target, operation and transfer type,
 * and objects of other types in the selection are skipped.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

public class MetricClassDropAdapter extends ViewerDropAdapter
{
  private MetricTableComposite tableComp;

  public MetricClassDropAdapter(MetricTableComposite tableComposite)
  {
    super(tableComposite.getTableViewer());
    this.tableComp = tableComposite;
  }

  @Override
  public boolean performDrop(Object data)
  {
    if (data instanceof IStructuredSelection) {
      IStructuredSelection ss = (IStructuredSelection) data;
      Iterator<Object> it = ss.iterator();
      while (it.hasNext()) {
        Object o = it.next();
        if (o instanceof OMetricClass) {
          OMetricClass mc = (OMetricClass) o;
          OMetricInstance mi = tableComp.getInput().addNewMetric(mc);
          // The selection is replaced on each pass, so when several classes are dropped only the
          // last new instance ends up selected.
          tableComp.setSelection(new StructuredSelection(mi));
        }
      }
      return true;
    }
    return true;
  }

  @Override
  public boolean validateDrop(Object target, int operation,
      TransferData transferType)
  {
    return true;
  }

}
