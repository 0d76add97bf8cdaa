/*
 * Drop target for text transfers onto the system diagram viewer. The dropped string is looked up
 * as a class in the diagram model's ontology. When the class is found, a new component of that
 * class is created at the drop point and added to the diagram under the class name. Every
 * drag-over is reported as a copy, and the target is always the viewer's root edit part.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.core.ontology.models.OComponentClass;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.graphics.Point;

public class ComponentClassDropListener extends AbstractTransferDropTargetListener
{
	public ComponentClassDropListener( EditPartViewer viewer )
	{
		super( viewer, TextTransfer.getInstance() );
	}

	@Override
	protected void updateTargetRequest()
	{
		// no-op
	}

	@Override
	protected void updateTargetEditPart()
	{
		EditPart ep = ((ScrollingGraphicalViewer) getViewer()).getRootEditPart();
		setTargetEditPart( ep );
	}

	@Override
	protected void handleDragOver()
	{
		getCurrentEvent().detail = DND.DROP_COPY;
		super.handleDragOver();
	}

	@Override
	protected void handleDrop()
	{
		SystemDiagram theGraph = (SystemDiagram) ((SystemDiagramEditPart) getViewer().getContents()).getModel();
		OComponentClass compClass = (OComponentClass) theGraph.getAdviseMModel().getOntology()
				.getClass((String) getCurrentEvent().data);
		// A string that names no ontology class creates nothing, but the superclass drop handling
		// still runs.
		if (compClass != null)
		{
			String className = compClass.getName();

			Component comp = ComponentsFactory.eINSTANCE.createComponent();
			// Converts display coordinates into coordinates of the viewer control, which are then
			// offset by the scroll position and stored as the component position.
			Point p = getCurrentEvent().display.map(null, getViewer().getControl(), getCurrentEvent().x,
					getCurrentEvent().y);
			org.eclipse.draw2d.geometry.Point viewLocation = ((FigureCanvas) getViewer().getControl())
					.getViewport().getViewLocation();
			// Example: a drop at 40,30 inside the control, with the view scrolled to 100,0, stores
			// position 140,30.
			comp.setXpos( p.x + viewLocation.x );
			comp.setYpos( p.y + viewLocation.y );
			comp.setOClass(compClass);
			theGraph.addNewComponent(className, comp);
		}
		super.handleDrop();
	}
	
}
