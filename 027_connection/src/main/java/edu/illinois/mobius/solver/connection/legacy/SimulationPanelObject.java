/*
 * Draws a simulation node in the connection editor as a filled oval and links that drawing to a
 * SimulationModel node in the connection model info. The link is made lazily. A node is created
 * and registered on first demand, or found by the panel object's name after loading. readObject
 * clears the link, so the model is always looked up again rather than kept from before the load.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class SimulationPanelObject extends SolvableModelPanelObject
{

    public static String getObjectTypeStatic()
    {
        return "Simulation";
    }

    public String getObjectType()
    {
        return getObjectTypeStatic();
    }

    /**
     * The model this drawing stands for; null until getSolverCreate, findConnectionObject or
     * setSolver fills it.
     */
    protected SimulationModel MySimulation;
    private static final int ClassVersion = 1;

    public SolvableModel getSolver()
    {
        return MySimulation;
    }

    /**
     * On first call, creates a SimulationModel named after this panel object and adds it to the
     * info's node list with addNode; later calls return the same instance.
     */
    public SolvableModel getSolverCreate()
    {
        if ( MySimulation == null )
        {
            ConnectionModelInterface TheInterface;
            TheInterface = ( ConnectionModelInterface ) ContainingPanel.ContainingEditor.getInterface();
            MySimulation = new SimulationModel( TheInterface, getName() );
            ( ( ConnectionModelInfo ) TheInterface.getInformation() ).addNode( MySimulation );
        }
        return MySimulation;
    }

    public void DrawSelf( Graphics g )
    {
        Draw( g, NormalColor );
    }

    public void DrawHighlighted( Graphics g )
    {
        Draw( g, HighlightedColor );
    }

    public void DrawSelected( Graphics g )
    {
        Draw( g, SelectedColor );
    }

    /**
     * Width and height are reduced by 1 so the oval stays inside the scaled bounds rectangle.
     */
    protected void Draw( Graphics g, Color clr )
    {
        g.setColor( clr );
        Rectangle r = getScaledBounds();
        g.fillOval( r.x, r.y, r.width - 1, r.height - 1 );
    }

    public void writeObject( SaveFileWriter TheWriter )
    {
        TheWriter.writeStartOfClass( getClassName(), ClassVersion );
        super.writeObject( TheWriter );
        TheWriter.writeEndOfClass();
    }

    public String getClassName()
    {
        return "Mobius.Connection.Common.SimulationPanelObject";
    }

    /**
     * Only fills an empty link, and only when the panel object has a non-empty name; the name must
     * match a node registered in the info, and that node must be a SimulationModel, or the cast
     * throws.
     */
    public void findConnectionObject()
    {
        if ( MySimulation == null )
        {
            if ( ( getName() != null ) && ( !getName().equals( "" ) ) )
            {
                ConnectionModelInfo MyInfo = ( ConnectionModelInfo ) ContainingPanel.ContainingEditor.getInterface()
                        .getInformation();
                MySimulation = ( SimulationModel ) MyInfo.getNode( getName() );
            }
        }
    }

    void setSolver( SolvableModel TheModel )
    {
        MySimulation = ( SimulationModel ) TheModel;
    }

    public void readObject( SaveFileReader TheReader )
    {
        if ( TheReader.isStartOfClass( getClassName() ) )
        {
            super.readObject( TheReader );
            // Cleared after the superclass read so a stale model from before the load is never
            // kept; findConnectionObject or getSolverCreate re-links it.
            MySimulation = null;
        }
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * Null or empty names are ignored; otherwise MySimulation must already be linked, since
     * setSimulator is called on it directly.
     */
    public void setModel( String SimulationName )
    {
        if ( ( SimulationName != null ) && ( !SimulationName.equals( "" ) ) )
        {
            MySimulation.setSimulator( SimulationName );
        }
    }

    public final String getType()
    {
        return "Simulation";
    }

}
