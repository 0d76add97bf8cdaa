package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.commands.ArcDeleteCommand;
import edu.illinois.mobius.atomic.advise.models.Arc;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Edit part for an {@link Arc}: a solid line with one arrowhead at the target node. Its ends can
 * be dragged to other nodes (the node parts build the reconnect commands) and a delete request
 * disconnects the arc.
 */
public class ArcEditPart extends AbstractConnectionEditPart {

	@Override
	protected void createEditPolicies() {
		// Selection handles on both ends, so the arc can be reconnected.
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new ConnectionEditPolicy() {
			@Override
			protected Command getDeleteCommand(GroupRequest request) {
				return new ArcDeleteCommand(getArc());
			}
		});
	}

	@Override
	protected IFigure createFigure() {
		PolylineConnection connection = (PolylineConnection) super.createFigure();
		connection.setTargetDecoration(new PolygonDecoration());
		return connection;
	}

	public Arc getArc() {
		return (Arc) getModel();
	}
}
