/*
 * Offers the selected ODependentObjectInstance nodes of a TreeViewer as the data of a drag.
 * dragStart filters the viewer's selection and stores it in the shared LocalSelectionTransfer
 * singleton, dragSetData hands that stored selection to the event, and dragFinished clears it, in
 * the order SWT's drag source calls them.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.goals;

import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import java.util.ArrayList;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Drag source for the tree of available state variables. It passes the selected state variable
 * instances through LocalSelectionTransfer; other selected nodes are left out.
 */
public class StateVariableDragListener extends DragSourceAdapter
{
	private final TreeViewer viewer;

	public StateVariableDragListener(final TreeViewer viewer)
	{
		this.viewer = viewer;
	}

	@Override
	public void dragStart(DragSourceEvent event)
	{
		// A selection that is not structured leaves the transfer holding whatever it held before.
		if (viewer.getSelection() instanceof IStructuredSelection) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (Object o : ((IStructuredSelection) viewer.getSelection()).toArray()) {
				if (o instanceof ODependentObjectInstance) {
					list.add(o);
				}
			}
			// An empty list still replaces the transfer's selection, so a drag of non-variable
			// nodes carries an empty selection.
			LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(list.toArray()));
		}
	}

	@Override
	public void dragSetData(DragSourceEvent event)
	{
		// Data is set only for the transfer's own type; for any other type event.data stays unset.
		if (LocalSelectionTransfer.getTransfer().isSupportedType(event.dataType)) {
			event.data = LocalSelectionTransfer.getTransfer().getSelection();
		}
	}

	@Override
	public void dragFinished(DragSourceEvent event)
	{
		// Clearing the singleton keeps this drag's selection from being seen by a later drop.
		LocalSelectionTransfer.getTransfer().setSelection(null);
	}
}
