/*
 * Abstract base for the vertices on the connection panel. Each starts at 20 by 20 and is drawn as
 * a filled oval: blue normally, green when highlighted and magenta when selected. It may connect
 * to numerical model, simulation and connection function objects. Subclasses supply getNode and
 * findConnectionObject; the defaults here only print warnings, and getNode returns null. Deleting
 * a vertex first removes its node from the model's ConnectionModelInfo.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class ConnectionPanelObject extends BaseVertexClass {
    protected static final Color NormalColor = Color.blue;
    protected static final Color HighlightedColor = Color.green;
    protected static final Color SelectedColor = Color.magenta;

    public ConnectionPanelObject() {
        super();
        // This is called from the constructor, so a subclass override runs before that subclass's
        // own field initializers.
        addValidConnections();
        setSize(20, 20);
    }

    protected void addValidConnections() {
        ValidConnections.add(NumericalModelPanelObject.getObjectTypeStatic());
        ValidConnections.add(SimulationPanelObject.getObjectTypeStatic());
        ValidConnections.add(ConnectionFunctionPanelObject.getObjectTypeStatic());
    }

    public void DrawSelf(Graphics g) {
        Draw(g, NormalColor);
    }

    public void DrawHighlighted(Graphics g) {
        Draw(g, HighlightedColor);
    }

    public void DrawSelected(Graphics g) {
        Draw(g, SelectedColor);
    }

    protected void Draw(Graphics g, Color clr) {
        g.setColor(clr);
        Rectangle r = getScaledBounds();
        // Subtracting one keeps the oval inside its bounds; scaled bounds of 20 by 20 give a 19 by
        // 19 oval.
        g.fillOval(r.x, r.y, r.width - 1, r.height - 1);
    }

    public Node getNode() {
        System.err.println("!! ConnectionPanelObject::getNode should be overriden");
        return (null);
    }

    public void findConnectionObject() {
        System.err.println("!! ConnectionPanelObject::findConnectionObject should be overriden");
    }

    public void Rename() {
        // Renaming only re-runs node setup, which does nothing here unless a subclass overrides
        // InitializeNode.
        InitializeNode();
    }

    public void InitializeNode() {
    }

    @Override
    public void UnconditionalDelete() {
        // The model info is reached through the containing panel, its editor and the editor's
        // interface.
        ConnectionModelInfo info = (ConnectionModelInfo) ContainingPanel.ContainingEditor.getInterface()
                .getInformation();
        getNode();
        info.deleteNode(getNode());
        // The node is removed from the model info before the superclass deletion runs.
        super.UnconditionalDelete();
    }
}
