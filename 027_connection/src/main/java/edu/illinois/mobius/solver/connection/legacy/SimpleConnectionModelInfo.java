/*
 * Holds the simple connection model's iteration settings on top of ConnectionModelInfo: the
 * maximum and minimum pass counts, the index where the repeated part of the node list starts, and
 * the convergence tolerance. The settings are written in a fixed order. They are read back gated
 * by the saved class version, so older files keep the constructor defaults for any fields they
 * lack.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

class SimpleConnectionModelInfo extends ConnectionModelInfo
{

    private static final int ClassVersion = 5;
    protected Integer MaxNumberOfIterations;
    protected Integer MinNumberOfIterations;
    protected Integer IndexOfRepeatingNode;
    protected Double Epsilon;

    /**
     * Defaults are a maximum and minimum of 1, a repeating index of 1 and an epsilon of 0.05;
     * these survive loading from any file version that predates the field.
     */
    public SimpleConnectionModelInfo( BaseInterfaceClass theInterface )
    {
        super( theInterface );
        MaxNumberOfIterations = new Integer( 1 );
        MinNumberOfIterations = new Integer( 1 );
        IndexOfRepeatingNode = new Integer( 1 );
        Epsilon = new Double( 0.05 );
    }

    @Override
    public void writeObject( SaveFileWriter TheWriter )
    {
        TheWriter.writeStartOfClass( "Mobius.Connection.SimpleConnection.SimpleConnectionModelInfo", ClassVersion );
        super.writeObject( TheWriter );
        // Field order here must match the read order in readObject: Min, Max, Index, then Epsilon.
        TheWriter.writeIntegerField( "MinNumberOfIterations", MinNumberOfIterations );
        TheWriter.writeIntegerField( "MaxNumberOfIterations", MaxNumberOfIterations );
        TheWriter.writeIntegerField( "IndexOfRepeatingNode", IndexOfRepeatingNode );
        TheWriter.writeDoubleField( "Epsilon", Epsilon );
        TheWriter.writeEndOfClass();
    }

    @Override
    public void readObject( SaveFileReader TheReader )
    {
        if ( TheReader.isStartOfClass( "Mobius.Connection.SimpleConnection.SimpleConnectionModelInfo" ) )
        {
            super.readObject( TheReader );
            // Each field has its own version threshold. A version 2 file supplies only the
            // maximum, version 3 adds the minimum, version 4 adds the index and version 5 adds the
            // epsilon.
            if ( TheReader.getClassVersion() >= 3 )
            {
                MinNumberOfIterations = new Integer( TheReader.readIntField( "MinNumberOfIterations" ) );
            }
            if ( TheReader.getClassVersion() >= 2 )
            {
                MaxNumberOfIterations = new Integer( TheReader.readIntField( "MaxNumberOfIterations" ) );
            }
            if ( TheReader.getClassVersion() >= 4 )
            {
                IndexOfRepeatingNode = new Integer( TheReader.readIntField( "IndexOfRepeatingNode" ) );
            }
            if ( TheReader.getClassVersion() >= 5 )
            {
                Epsilon = new Double( TheReader.readDoubleField( "Epsilon" ) );
            }
        }
        TheReader.skipToEndOfClassDefinition();
    }

}
