/*
 * Shows a Curve model as a labelled arrow between two node edit parts. The figure is built once
 * from the curve's fields: its anchors come from sourcePart and destPart, which handleCurveAdded
 * sets before this part is created. The color and width set the line, the width also scales the
 * arrowhead, and the name and offset make and place the label. The part can be selected and
 * dragged with non-resizing handles and has no other edit policies.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.models.Curve;

import org.eclipse.draw2d.ConnectionEndpointLocator;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.ShortestPathConnectionRouter;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

public class CurveEditPart extends AbstractGraphicalEditPart {

    private IFigure conn;
 
    @Override
    protected void createEditPolicies() {
    	// A curve is a plain child of the graph, not a connection part, so it takes the same
    	// non-resizing selection handles the graph's layout policy gives its nodes.
    	installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new NonResizableEditPolicy());
    }
 
    @Override
    protected IFigure createFigure() {
    	Curve c = (Curve)this.getModel();
    	PolylineConnection connection = new PolylineConnection();
        // Both anchors use the same offset, and sourcePart and destPart must be non-null by the
        // time the figure is made.
        connection.setSourceAnchor(c.sourcePart.getPathAnchor(c.offset));
        connection.setTargetAnchor(c.destPart.getPathAnchor(c.offset));
        connection.setLineStyle(Graphics.LINE_SOLID);
        connection.setForegroundColor(c.color);
        connection.setLineWidth(c.width);
    	
        // The arrowhead template scales with line width: width 4 gives mult 1.0 and points (0,0),
        // (-2,2), (-2,0), (-2,-2); width 1 gives 0.25, and the int casts truncate every coordinate
        // to 0.
        double mult = ((double)c.width)/4.0;
        PolygonDecoration decoration = new PolygonDecoration();
        PointList decorationPointList = new PointList();
 
        decorationPointList.addPoint(0,0);
        decorationPointList.addPoint((int)(-2.0*mult),(int)(2.0*mult));
        decorationPointList.addPoint((int)(-2.0*mult),0);
        decorationPointList.addPoint((int)(-2.0*mult),(int)(-2.0*mult));
        decoration.setTemplate(decorationPointList);
        connection.setTargetDecoration(decoration);
        
        // label offset
        ConnectionEndpointLocator sourceEndpointLocator = new ConnectionEndpointLocator(connection, false);
        sourceEndpointLocator.setVDistance(25);
        // The label sits 25 pixels off the line and 10 pixels per offset unit along it from the
        // source end, so curves with different offsets spread their labels apart.
        sourceEndpointLocator.setUDistance(10*c.offset);
        
        Label sourceMultiplicityLabel = new Label(c.name);
        connection.add(sourceMultiplicityLabel, sourceEndpointLocator);

    	ConnectionLayer connLayer = (ConnectionLayer)getLayer(LayerConstants.CONNECTION_LAYER);
    	// The first curve figure created installs the router on the shared connection layer.
    	if (!(connLayer.getConnectionRouter() instanceof ShortestPathConnectionRouter)) {
    		// Obstacles for this router are the figures in the parent's content pane;
    		// AttackExecutionModelEditPart.createFigure also installs such a router, in which case
    		// this branch is skipped.
    		connLayer.setConnectionRouter(new ShortestPathConnectionRouter(((GraphicalEditPart)getParent()).getContentPane()));
    	}
        return connection;
    }
}
