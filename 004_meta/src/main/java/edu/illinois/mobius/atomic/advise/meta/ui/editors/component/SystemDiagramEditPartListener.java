package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;

/**
 * Expands a component's figure while it is selected and collapses it again when it is not.
 */
public class SystemDiagramEditPartListener extends EditPartListener.Stub {

	@Override
	public void selectedStateChanged(EditPart part) {
		if (part instanceof ComponentEditPart) {
			if (part.getSelected() == EditPart.SELECTED_NONE)
				((ComponentEditPart) part).unselected();
			else
				((ComponentEditPart) part).selected();
		}
	}
}
