package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * Edit part of a Relationship: a line from the source component to the target component with an
 * arrowhead at the target. It can be selected (and deleted through the diagram's key handler) but
 * not reconnected.
 */
public class RelationshipEditPart extends AbstractConnectionEditPart {

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
	}

	@Override
	protected IFigure createFigure() {
		PolylineConnection connection = (PolylineConnection) super.createFigure();
		connection.setTargetDecoration(new PolygonDecoration());
		return connection;
	}

	public Relationship getRelationship() {
		return (Relationship) getModel();
	}
}
