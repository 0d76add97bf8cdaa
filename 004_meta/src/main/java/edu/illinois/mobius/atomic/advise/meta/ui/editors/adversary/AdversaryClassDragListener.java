/*
 * Serves as the drag source for a tree of adversary templates. dragStart collects the advClass of
 * each selected AdversaryTreeNode into LocalSelectionTransfer, dragSetData hands that selection to
 * the drop side, and dragFinished clears it. AdversaryClassDropAdapter is the receiving side, and
 * it acts only on OAdversaryClass items.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.adversary;

import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyAdversaryClassTreeContentProvider;

import java.util.ArrayList;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

public class AdversaryClassDragListener extends DragSourceAdapter {
	
    private final TreeViewer viewer;

    public AdversaryClassDragListener(TreeViewer advTemplates) {
            this.viewer = advTemplates;
    }

    
	@Override
	public void dragStart(DragSourceEvent event) {
        // A selection that is not structured leaves the transfer's selection unchanged.
        if (viewer.getSelection() instanceof IStructuredSelection) {
        	
        	ArrayList<Object> list = new ArrayList<Object>();
        	Object os[] = ((IStructuredSelection) viewer.getSelection())
			.toArray();
  		for (Object o : os) {
  	
  			// Selected items that are not AdversaryTreeNodes are skipped, so a selection made only
  			// of such items puts an empty selection into the transfer.
  			if (o instanceof OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode) {
            	list.add(((OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode)o).advClass);
            }
  		}
  		
  		// LocalSelectionTransfer keeps the selection in memory within this application; the drop
  		// side reads it from there rather than from serialized data.
  		LocalSelectionTransfer.getTransfer()
  				.setSelection(new StructuredSelection(list.toArray()));
        }
	}
	
    public void dragSetData(DragSourceEvent event) {
        if (LocalSelectionTransfer.getTransfer().isSupportedType(event.dataType)) {
                // event.data is filled only for the local selection type; for any other type it
                // stays unset.
                event.data = LocalSelectionTransfer.getTransfer().getSelection();
        }
	}
    
    @Override
    public void dragFinished(DragSourceEvent event) {
            // Clearing the transfer after every drag keeps stale objects from reaching a later
            // drop.
            LocalSelectionTransfer.getTransfer().setSelection(null);
    }
}
