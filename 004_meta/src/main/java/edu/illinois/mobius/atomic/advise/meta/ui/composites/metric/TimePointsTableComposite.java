/*
 * Shows a list of time measurements in a JFace table with three kinds of column: a 1-based
 * position column, a start (or single time) column and, in interval mode, a stop column. The
 * constructor flag fixes the column set once. Each column gets a label provider and a
 * ColumnViewerSorter, and the time columns also get text cell editors. Callers pass the rows to
 * setInput as an Object array, and the position column looks each row up in that same array. A
 * valid cell edit writes the parsed number into the row object, refreshes the table and notifies
 * every registered ICheckDirtyListener.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval;
import edu.illinois.mobius.core.ontology.ui.composites.ICheckDirtyListener;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.HashSet;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class TimePointsTableComposite
  extends Composite
{
  /**
   * Fixed at construction; decides whether createPart adds the stop column and which header the
   * start column gets.
   */
  private boolean isIntervals;
  private TableViewer tv;
  /**
   * Both editing supports read this each time an edit begins, so setCanEdit takes effect on the
   * next edit without rebuilding the table; it is false until set.
   */
  private boolean canEdit;
  /**
   * A set, so a listener added twice is notified once per change; the notification order is not
   * defined.
   */
  private HashSet<ICheckDirtyListener> cdListeners;
  
  public TimePointsTableComposite(Composite parent, int style, boolean isIntervals)
  {
    super(parent, style);
    this.isIntervals = isIntervals;
    cdListeners = new HashSet<ICheckDirtyListener>();
    // Runs after isIntervals is stored, because createPart reads it.
    createPart();
  }
  
  public void setCanEdit(boolean e)
  {
    canEdit = e;
  }
  
  private void createPart()
  {
    setLayout(new FillLayout());
    tv = new TableViewer(this, SWT.BORDER);
    tv.getTable().setHeaderVisible(true);
    tv.getTable().setLinesVisible(true);
    TableViewerColumn indexCol = new TableViewerColumn(tv, SWT.NONE);
    indexCol.getColumn().setWidth(200);
    indexCol.getColumn().setMoveable(false);
    indexCol.getColumn().setText("Measurement");
    // Shows the row's 1-based position in the input array, found by reference identity (==) rather
    // than equals, so the third element shows "3". A null input, or a row not in the array, leaves
    // the cell text untouched.
    indexCol.setLabelProvider(new CellLabelProvider()
    {
      public void update(ViewerCell cell)
      {
        Object o = TimePointsTableComposite.this.tv.getInput();
        if (o != null)
        {
          Object[] input = (Object[])TimePointsTableComposite.this.tv.getInput();
          for (int x = 0; x < input.length; x++) {
            if (input[x] == cell.getElement())
            {
              cell.setText(Integer.toString(x + 1));
              return;
            }
          }
        }
      }
    });
    // Orders two rows by which one a scan of the input array reaches first, so this column keeps
    // the caller's order. For input [a, b, c], comparing c with a meets a first and returns 1.
    ColumnViewerSorter indexSorter = new ColumnViewerSorter(tv, indexCol)
    {
      protected int doCompare(Viewer viewer, Object e1, Object e2)
      {
        if (TimePointsTableComposite.this.tv.getInput() != null)
        {
          Object[] input = (Object[])TimePointsTableComposite.this.tv.getInput();
          for (Object o : input)
          {
            if (o == e1) {
              return -1;
            }
            if (o == e2) {
              return 1;
            }
          }
        }
        else
        {
          return 0;
        }
        return 0;
      }
    };
    indexSorter.setSortDirection(1);
    
    TableViewerColumn startCol = new TableViewerColumn(tv, SWT.NONE);
    startCol.getColumn().setWidth(200);
    startCol.getColumn().setMoveable(false);
    if (isIntervals) {
      startCol.getColumn().setText("Start Time");
    } else {
      startCol.getColumn().setText("Time");
    }
    // Instants and intervals both show their start value as Double.toString text, such as 2.5 or
    // 1.0E-4.
    startCol.setLabelProvider(new CellLabelProvider()
    {
      public void update(ViewerCell cell)
      {
        Object o = cell.getElement();
        if ((o instanceof OMetricTimeInstant)) {
          cell.setText(Double.toString(((OMetricTimeInstant)o).getStart()));
        } else if ((o instanceof OMetricTimeInterval)) {
          cell.setText(Double.toString(((OMetricTimeInterval)o).getStart()));
        }
      }
    });
    // Compares start values by the sign of e2 minus e1. With e1 at 2.0 and e2 at 5.0, diff is 3.0
    // and the result is 1; equal starts give 0, and rows of other types compare equal.
    new ColumnViewerSorter(tv, startCol)
    {
      protected int doCompare(Viewer viewer, Object e1, Object e2)
      {
        if ((e1 instanceof OMetricTimeInstant))
        {
          OMetricTimeInstant ti1 = (OMetricTimeInstant)e1;
          OMetricTimeInstant ti2 = (OMetricTimeInstant)e2;
          
          double diff = ti2.getStart() - ti1.getStart();
          if (diff > 0.0D) {
            return 1;
          }
          if (diff < 0.0D) {
            return -1;
          }
          return 0;
        }
        if ((e1 instanceof OMetricTimeInterval))
        {
          OMetricTimeInterval ti1 = (OMetricTimeInterval)e1;
          OMetricTimeInterval ti2 = (OMetricTimeInterval)e2;
          
          double diff = ti2.getStart() - ti1.getStart();
          if (diff > 0.0D) {
            return 1;
          }
          if (diff < 0.0D) {
            return -1;
          }
          return 0;
        }
        return 0;
      }
    };
    startCol.setEditingSupport(new EditingSupport(tv)
    {
      private CellEditor editor;
      
      // Creates one TextCellEditor on first use and reuses it for every row of this column.
      protected CellEditor getCellEditor(Object element)
      {
        if (this.editor == null) {
          this.editor = new TextCellEditor(TimePointsTableComposite.this.tv.getTable());
        }
        return this.editor;
      }
      
      protected boolean canEdit(Object element)
      {
        return TimePointsTableComposite.this.canEdit;
      }
      
      // Hands the editor the current start as text; any other element type gets an empty string.
      protected Object getValue(Object element)
      {
        if ((element instanceof OMetricTimeInstant)) {
          return Double.toString(((OMetricTimeInstant)element).getStart());
        } else if ((element instanceof OMetricTimeInterval)) {
          return Double.toString(((OMetricTimeInterval)element).getStart());
        }
        return "";
      }
      
      // value is the editor's text. Text that Double.parseDouble rejects, such as "abc", throws
      // into the catch, so the element keeps its old value and neither the refresh nor the dirty
      // check runs.
      protected void setValue(Object element, Object value)
      {
        try
        {
          double d = Double.parseDouble(value.toString());
          if ((element instanceof OMetricTimeInstant)) {
            ((OMetricTimeInstant)element).setStart(d);
          } else if ((element instanceof OMetricTimeInterval)) {
            ((OMetricTimeInterval)element).setStart(d);
          }
          // The refresh comes first so the table shows the new number, and then listeners are told
          // the model changed.
          TimePointsTableComposite.this.tv.refresh();
          TimePointsTableComposite.this.checkDirty();
        }
        catch (Exception e) {}
      }
    });
    // Only intervals have a stop time, so the third column exists only in interval mode.
    if (isIntervals)
    {
      TableViewerColumn stopCol = new TableViewerColumn(tv, SWT.NONE);
      stopCol.getColumn().setWidth(200);
      stopCol.getColumn().setMoveable(false);
      stopCol.getColumn().setText("Stop Time");
      stopCol.setLabelProvider(new CellLabelProvider()
      {
        public void update(ViewerCell cell)
        {
          Object o = cell.getElement();
          if ((o instanceof OMetricTimeInterval)) {
            cell.setText(Double.toString(((OMetricTimeInterval)o).getStop()));
          }
        }
      });
      // Orders stop values with the same sign rule as the start column.
      new ColumnViewerSorter(tv, stopCol)
      {
        protected int doCompare(Viewer viewer, Object e1, Object e2)
        {
          if ((e1 instanceof OMetricTimeInterval))
          {
            OMetricTimeInterval ti1 = (OMetricTimeInterval)e1;
            OMetricTimeInterval ti2 = (OMetricTimeInterval)e2;
            
            double diff = ti2.getStop() - ti1.getStop();
            if (diff > 0.0D) {
              return 1;
            }
            if (diff < 0.0D) {
              return -1;
            }
            return 0;
          }
          return 0;
        }
      };
      stopCol.setEditingSupport(new EditingSupport(tv)
      {
        private CellEditor editor;
        
        protected CellEditor getCellEditor(Object element)
        {
          if (this.editor == null) {
            this.editor = new TextCellEditor(TimePointsTableComposite.this.tv.getTable());
          }
          return this.editor;
        }
        
        protected boolean canEdit(Object element)
        {
          return TimePointsTableComposite.this.canEdit;
        }
        
        protected Object getValue(Object element)
        {
          if ((element instanceof OMetricTimeInterval)) {
            return Double.toString(((OMetricTimeInterval)element).getStop());
          }
          return "";
        }
        
        // Parses and ignores bad text the same way as the start column; only intervals take the
        // new stop value.
        protected void setValue(Object element, Object value)
        {
          try
          {
            double d = Double.parseDouble(value.toString());
            if ((element instanceof OMetricTimeInterval)) {
              ((OMetricTimeInterval)element).setStop(d);
            }
            TimePointsTableComposite.this.tv.refresh();
            TimePointsTableComposite.this.checkDirty();
          }
          catch (Exception e) {}
        }
      });
    }
    // ArrayContentProvider lets the Object array passed to setInput serve directly as the rows,
    // one row per element.
    tv.setContentProvider(ArrayContentProvider.getInstance());
  }
  
  /**
   * The position column and its sorter cast the viewer input back to Object[], so the input must
   * be an array.
   */
  public void setInput(Object[] instants)
  {
    tv.setInput(instants);
  }
  
  public void refresh()
  {
    tv.refresh();
  }
  
  public StructuredSelection getSelection()
  {
    return (StructuredSelection)tv.getSelection();
  }
  
  public void addCheckDirtyListener(ICheckDirtyListener listener)
  {
    cdListeners.add(listener);
  }
  
  /**
   * Runs only after a cell edit parses successfully, and calls checkDirty on each registered
   * listener.
   */
  private void checkDirty()
  {
    for (ICheckDirtyListener cdl : cdListeners) {
      cdl.checkDirty();
    }
  }
}
