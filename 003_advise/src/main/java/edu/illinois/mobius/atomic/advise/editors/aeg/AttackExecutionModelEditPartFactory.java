/*
 * Maps each model object to a new edit part of the matching type, with the model already set on
 * it: a graph, node, arc or curve, checked in that order; any other object yields null.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Curve;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class AttackExecutionModelEditPartFactory implements EditPartFactory{

	public EditPart createEditPart(EditPart context, Object model) {
		Object o = null;
		if (model instanceof AttackExecutionGraph)
			o = new AttackExecutionModelEditPart();
		else if (model instanceof AEGNode)
			o = new AEGNodeEditPart();
		else if (model instanceof Arc)
			o = new ArcEditPart();
		else if (model instanceof Curve)
			o = new CurveEditPart();
		// Setting the model here means AttackExecutionModelEditPart registers its graph listener
		// as soon as the factory creates it.
		if (o != null)
			((EditPart)o).setModel(model);
		return (EditPart) o;
	}


}
