/*
 * Wraps a simulator component as a connection-model node. The node stores the simulator's name as
 * its solver name and resolves it through the project's solver components when needed. run drives
 * one simulation end to end: it marks autotest mode, pushes the run name and the input overrides,
 * and starts the simulator. It then polls until the simulator stops, collects the results, and
 * advances the run index. Saving adds only a class tag around the SolvableModel data.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.AutotestOn;
import edu.illinois.mobius.solver.simulator.legacy.SimInterfaceClass;

public class SimulationModel extends SolvableModel
{
    private static final int ClassVersion = 1;

    public SimulationModel( ConnectionModelInterface TheInterface )
    {
        // Both constructors pass false as the Testing flag to SolvableModel.
        super( TheInterface, false );
    }

    public SimulationModel( ConnectionModelInterface TheInterface, String TheName )
    {
        super( TheInterface, false, TheName );
    }

    /**
     * Stores the name even when the lookup fails; the boolean only reports whether a simulator
     * component was found under that name.
     */
    public boolean setSimulator( String theInterfaceName )
    {
        setSolverName( theInterfaceName );
        if ( getSimulatorInterface() == null )
        {
            return false;
        }
        return true;
    }

    /**
     * Returns a copy of SolverName, or an empty string when no solver has been set.
     */
    public String getSimulatorName()
    {
        if ( SolverName != null )
        {
            return new String( SolverName );
        }
        return "";
    }

    public SimInterfaceClass getSimulatorInterface()
    {
        return ( SimInterfaceClass ) ( Object ) ConnectionInterface.getProject()
                .getComponent( SolverName, ComponentCategory.SOLVER ).getLegacyInterface();
    }

    /**
     * The steps run in order. The run name is set in the results database before the overrides are
     * built, and both happen before connectionStart. Results are queried only after the simulator
     * has stopped, so queryPassResults sees this run. The finally block clears Running and the
     * autotest flag even when a step throws.
     */
    public void run()
    {
        AutotestOn.setValue( true );
        Running = true;
        try
        {
        SimInterfaceClass SimInterface = getSimulatorInterface();
        SimInterface.getEditor().setVisible( true );
        setRunNameDB();
        createOverrides();
        SimInterface.connectionStart();
        // Polls every 7 seconds; an interrupt is only logged, and polling continues.
        while ( SimInterface.autotestIsRunning() )
        {
            try
            {
                sleep( 7000 );
            } catch ( InterruptedException e )
            {
                System.err.println( "!! Sleep exception in autotest." );
            }
        }
        System.out.println( "\nSim Finished\n" );
        try
        {
            // Waits a further 5 seconds (30000 / 6 ms) before hiding the editor and reading
            // results.
            sleep( 30000 / 6 );
        } catch ( InterruptedException e )
        {
            System.err.println( "!! Sleep exception in autotest." );
        }
        SimInterface.getEditor().setVisible( false );
        queryPassResults();
        incIndex();
        } finally
        {
        Running = false;
        AutotestOn.setValue( false );
        }
    }

    public void writeObject( SaveFileWriter TheWriter )
    {
        TheWriter.writeStartOfClass( "Mobius.Connection.Common.SimulationModel", ClassVersion );
        super.writeObject( TheWriter );
        TheWriter.writeEndOfClass();
    }

    public void readObject( SaveFileReader TheReader )
    {
        if ( TheReader.isStartOfClass( "Mobius.Connection.Common.SimulationModel" ) )
        {
            super.readObject( TheReader );
        }
        TheReader.skipToEndOfClassDefinition();
    }

    public String Type()
    {
        return "SimulationModel";
    }

    /**
     * Returns a fresh, unnamed SimulationModel on the same interface; no solver name, run settings
     * or result lists are carried over.
     */
    public Node NodeCopy()
    {
        return new SimulationModel( ConnectionInterface );
    }

}
