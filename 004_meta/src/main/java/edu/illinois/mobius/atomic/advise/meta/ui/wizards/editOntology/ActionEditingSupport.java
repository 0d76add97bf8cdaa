/*
 * Supplies one read-only drop-down combo cell editor for a table viewer, filled with a fixed
 * two-string list. Every element is editable, and the value handed to the editor is the element's
 * string form.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;

public class ActionEditingSupport extends EditingSupport
{
    private final TableViewer viewer;
    /**
     * Made once in the constructor and returned for every element, so all rows share this one
     * editor widget.
     */
    private final ComboBoxViewerCellEditor editor;

    public ActionEditingSupport(TableViewer viewer)
    {
        super(viewer);
        this.viewer = viewer;
        editor = new ComboBoxViewerCellEditor(viewer.getTable(), SWT.READ_ONLY);
        editor.setContentProvider(ArrayContentProvider.getInstance());
        editor.setInput(new String[] { "Test1", "Test2" });
        // Opens the drop-down list as soon as a mouse click activates the cell.
        editor.setActivationStyle(ComboBoxViewerCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
    }

    @Override
    protected CellEditor getCellEditor(Object element)
    {
        return editor;
    }

    @Override
    protected boolean canEdit(Object element)
    {
        return true;
    }

    @Override
    protected Object getValue(Object element)
    {
        // The value is the element's toString text.
        return element.toString();
    }

    @Override
    protected void setValue(Object element, Object value)
    {
    }

}
