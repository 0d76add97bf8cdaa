/*
 * Handles drops onto the adversary table. Each OAdversaryClass in a dropped structured selection
 * becomes a new adversary profile in the table's input, and that new instance is selected.
 * validateDrop accepts every drop, so the type checks in performDrop do all the filtering.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

public class AdversaryClassDropAdapter extends ViewerDropAdapter {


	private AdversaryTableComposite tableComp;
	
	public AdversaryClassDropAdapter(AdversaryTableComposite atc) {
		// The drop adapter is attached to the table's viewer, which therefore receives the drop
		// feedback.
		super(atc.getTableViewer());
		tableComp = atc;
	}
	
	@Override
	public boolean performDrop(Object data) {
		if (data instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection)data;
			// Items are handled in selection order; dropping two classes adds two profiles, and
			// the second stays selected because each setSelection replaces the one before.
			for (Iterator<Object> it = ss.iterator(); it.hasNext();) {
        		Object o = it.next();
        		if (o instanceof OAdversaryClass) {
        			OAdversaryClass ac = (OAdversaryClass)o;
        			// Add an instance of ac to the table's input
        			OAdversaryInstance ap = tableComp.getInput().addNewAdversaryProfile(ac);
        			// Selecting the new profile shows what the drop created.
        			tableComp.setSelection(new StructuredSelection(ap));
        		}
			}
			return true;
		}

		return true;
	}


	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		// Any target, operation and transfer type are accepted here; items that are not
		// OAdversaryClass are ignored later in performDrop.
		return true;
	}

}
