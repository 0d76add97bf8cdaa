/*
 * Drawing surface for the connection model editor. CompleteRegistration registers the placeable
 * types: four model vertices, a text box and three conduit edge styles. findConnectionObjects
 * walks the vertex list and then the edge list, and asks each connection vertex and conduit to
 * re-find the object it refers to. The clipboard is static, so every ConnectionPanel shares one
 * vector, and getClipBoard hands out that same vector.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.TextBox;

import java.util.Vector;

public class ConnectionPanel extends BasePanelClass {

    private static final long serialVersionUID = 5242437584072573740L;

    ConnectionPanel(BaseEditorClass editor, int theWidth, int theHeight) {
        super(editor, theWidth, theHeight);
    }

    /**
     * Shared by all ConnectionPanel instances, so objects copied in one panel can be pasted in
     * another.
     */
    static Vector<BasePanelObjectClass> ConnectClipBoard = new Vector<BasePanelObjectClass>();

    public Vector<BasePanelObjectClass> getClipBoard() {
        return (ConnectClipBoard);
    }

    public void findConnectionObjects() {
        Vector<BasePanelObjectClass> TheVertexList = getVertexList();
        // Vertices that are not ConnectionPanelObjects, such as text boxes, are skipped.
        for (int i = 0; i < TheVertexList.size(); i++) {
            Object o = TheVertexList.elementAt(i);
            if (o instanceof ConnectionPanelObject) {
                ConnectionPanelObject Temp = (ConnectionPanelObject) (o);
                Temp.findConnectionObject();
            }
        }

        Vector<BasePanelObjectClass> TheEdgeList = getEdgeList();
        // Only ConduitPanelObject edges resolve their objects; any other edge type is passed over.
        for (int i = 0; i < TheEdgeList.size(); i++) {
            Object o = TheEdgeList.elementAt(i);
            if (o instanceof ConduitPanelObject) {
                ConduitPanelObject CurrConduit = (ConduitPanelObject) (TheEdgeList.elementAt(i));
                CurrConduit.findConnectionObject();
            }
        }

    }

    public void CompleteRegistration() {
        RegisterPanelObjectType(new SimulationPanelObject(), "Simulation", true);
        RegisterPanelObjectType(new NumericalModelPanelObject(), "NumericalModel", true);
        RegisterPanelObjectType(new DatabasePanelObject(), "Database", true);
        RegisterPanelObjectType(new ConnectionFunctionPanelObject(), "ConnectionFunction", true);
        RegisterPanelObjectType(new TextBox(), "Text Box", "base_text32.gif", false);
        // The integer picks the conduit style: 0 for a straight line, 2 for a spline curve and 1
        // for a connected line, matching the labels.
        RegisterPanelObjectType(new ConduitPanelObject(0), "Straight Connection",
                "base_line32.gif", false);
        RegisterPanelObjectType(new ConduitPanelObject(2), "Spline Curve", "base_spline32.gif",
                false);
        RegisterPanelObjectType(new ConduitPanelObject(1), "Connected Line",
                "base_conline32.gif", false);
        // Matches the three conduit registrations above; it must change if an edge style is added
        // or removed.
        NumberOfEdgeTypes = 3;
    }

}
