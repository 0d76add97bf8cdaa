/*
 * Handles drops of state variables onto a goal's view by adding each dropped variable to the goal
 * currently shown in a GoalDefinitionComposite, skipping any the goal already has.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.goals;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

public class StateVariableDropAdapter extends ViewerDropAdapter {

	private final GoalDefinitionComposite gdc;

	protected StateVariableDropAdapter(GoalDefinitionComposite gdc, Viewer viewer) {
		super(viewer);
		this.gdc = gdc;

	}

	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		// Every drop is accepted, whatever the target, operation or transfer type.
		return true;
	}

	@Override
	public boolean performDrop(Object data) {
		if (data instanceof IStructuredSelection) {
			// The goal is read at drop time, so drops go to whichever goal the composite shows
			// then.
			GoalDefinition gd = gdc.getInput();
			IStructuredSelection ss = (IStructuredSelection) data;
			// Every element is cast to ODependentObjectInstance; any other element type throws
			// ClassCastException.
			for (Iterator<ODependentObjectInstance> it = ss.iterator(); it.hasNext();) {
				ODependentObjectInstance i = it.next();
				if (!gd.getStateVariables().contains(i)) {
					gd.getStateVariables().add(i);
				}
			}
			return true;
		}
		return true;
	}

}
