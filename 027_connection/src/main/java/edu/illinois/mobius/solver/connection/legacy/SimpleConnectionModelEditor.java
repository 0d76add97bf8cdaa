/*
 * Adds a "Set Iteration Order" item and a "Solve Connection Model" item to the simple connection
 * editor's File menu, and saves and loads the editor under its own class tag. Solving reads the
 * node list and iteration settings from the interface's SimpleConnectionModelInfo. It runs the
 * nodes before the repeating index once. It then repeats the tail of the list, starting at the
 * repeating node, until that node converges, within the minimum and maximum iteration bounds.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JMenuItem;

public class SimpleConnectionModelEditor extends ConnectionModelEditor
{
    private final static long serialVersionUID = 5267661824323781071L;
    private static final int ClassVersion = 1;
    protected JMenuItem miIterationOrder;
    protected JMenuItem miSolveConnection;
    protected IterationOrderDialog _iterationOrderDialog;

    public SimpleConnectionModelEditor( BaseInterfaceClass TheInterface )
    {
        super( TheInterface, "Simple Connection Formalism Editor" );
    }

    /**
     * Creates both menu items and registers them with ListenToMenuItem before
     * super.ConnectionEditorInitialize runs.
     */
    public void ConnectionEditorInitialize()
    {
        miIterationOrder = new JMenuItem( "Set Iteration Order" );
        FileMenu.add( miIterationOrder );
        ListenToMenuItem( miIterationOrder );
        miSolveConnection = new JMenuItem( "Solve Connection Model" );
        FileMenu.add( miSolveConnection );
        ListenToMenuItem( miSolveConnection );
        super.ConnectionEditorInitialize();
    }

    public void writeObject( SaveFileWriter TheWriter )
    {
        TheWriter.writeStartOfClass( "Mobius.Connection.Simple.SimpleConnectionModelEditor", ClassVersion );
        super.writeObject( TheWriter );
        TheWriter.writeEndOfClass();
    }

    /**
     * Reads the superclass state only when the next class tag is this editor's tag; the skip call
     * always runs so the reader ends past this class block.
     */
    public void readObject( SaveFileReader TheReader )
    {
        if ( TheReader.isStartOfClass( "Mobius.Connection.Simple.SimpleConnectionModelEditor" ) )
        {
            super.readObject( TheReader );
        }
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * The superclass handles the event first; this method then acts only when the source is one of
     * its own two items.
     */
    public void MenuActionPerformed( ActionEvent event )
    {
        super.MenuActionPerformed( event );
        Object object = event.getSource();
        if ( object == miIterationOrder )
        {
            FileMenu_IterationOrder();
        }
        else if ( object == miSolveConnection )
        {
            FileMenu_SolveConnection();
        }
    }

    /**
     * Builds the dialog once from the current info values; while _iterationOrderDialog is
     * non-null, further menu clicks do nothing.
     */
    public void FileMenu_IterationOrder()
    {
        if ( _iterationOrderDialog == null )
        {
            SimpleConnectionModelInfo info = ( SimpleConnectionModelInfo ) TheInterface.getInformation();
            _iterationOrderDialog = new IterationOrderDialog( this, info.ListOfNodes, info.MaxNumberOfIterations,
                    info.MinNumberOfIterations, info.IndexOfRepeatingNode, info.Epsilon );
            _iterationOrderDialog.toFront();
            _iterationOrderDialog.setVisible( true );
        }
    }

    public void FileMenu_SolveConnection()
    {
        SimpleConnectionModelInfo info = ( SimpleConnectionModelInfo ) TheInterface.getInformation();
        Vector<Node> Nodes = info.ListOfNodes;
        int MaxIterations = info.MaxNumberOfIterations;
        int MinIterations = info.MinNumberOfIterations;
        int IndexOfRepeatingNode = info.IndexOfRepeatingNode;
        int i, j;
        // Nodes with an index below IndexOfRepeatingNode form a prefix that runs exactly once,
        // before any pass.
        for ( i = 0; i < IndexOfRepeatingNode; i++ )
        {
            Node CurrentNode = Nodes.elementAt( i );
            CurrentNode.run();
        }
        // Example: with 3 nodes, index 1, Min 2 and Max 5, node 0 runs once, passes 0 and 1 run
        // nodes 1 and 2 unconditionally, and from pass 2 on a pass runs only while node 1 reports
        // not converged. Max 0 means no passes at all.
        for ( i = 0; i < MaxIterations; i++ )
        {
            // converged is called only once i reaches MinIterations, and it is given info.Epsilon
            // as the tolerance.
            if ( i < MinIterations || !Nodes.elementAt( IndexOfRepeatingNode ).converged( info.Epsilon ) )
            {
                for ( j = IndexOfRepeatingNode; j < Nodes.size(); j++ )
                {
                    Node CurrentNode = Nodes.elementAt( j );
                    CurrentNode.run();
                }
            }
            else
            {
                break;
            }
        }
    }
}
