/*
 * Base node for models whose results come from a solver. It records the solver name and the lists
 * of result PVs, result types and data types to pass on. It also builds a run name from a base, a
 * suffix and an index. Before a run, createOverrides turns the node's input variables into typed
 * overrides under one experiment name. After a run, queryPassResults reads the named results back
 * for that same experiment. The run index is advanced by the caller after each run, and reset to 1
 * on request.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

/**
 * Class to handle the common information of models. Includes the following things Number of input
 * parameters, Names of input parameters, Types of input parameters, Number of output parameters,
 * Names of output parameters, Types of output parameters Name of the sub-model that provides this
 * model results - name could be null if the user specifies an user defined node
 */

public class SolvableModel extends InputNode
{
    private static final int ClassVersion = 1;
    /**
     * The single experiment name used both for overrides and for reading results back.
     */
    String ExpName = "Experiment 1";

    protected String RunNameBase;
    /**
     * Starts at 1 and is advanced by incIndex after each simulation run; resetIndex returns it to
     * 1.
     */
    protected int RunNameIndex = 1;
    protected String RunNameSuffix = "";
    /**
     * PVNames, ResultTypes and ResultDataTypes are parallel lists: entry i of each describes the
     * same result.
     */
    protected Vector<String> PVNames = new Vector<String>();
    protected Vector<String> ResultTypes = new Vector<String>();
    protected Vector<String> ResultDataTypes = new Vector<String>();
    protected String SolverName; // Sub-Model that provides this model results
    GVOverrides Overrides;

    public SolvableModel( ConnectionModelInterface TheInterface, boolean Testing )
    {
        super( TheInterface, Testing );
    }

    public SolvableModel( ConnectionModelInterface TheInterface, boolean Testing, String TheName )
    {
        super( TheInterface, Testing, TheName );
    }

    public void writeObject( SaveFileWriter TheWriter )
    {
        TheWriter.writeStartOfClass( "Mobius.Connection.Common.SolvableModel", ClassVersion );
        super.writeObject( TheWriter );
        TheWriter.writeStringField( "RunNameBase", RunNameBase );
        TheWriter.writeStringField( "SolverName", SolverName );
        TheWriter.writeStringVectorField( "PVNames", PVNames );
        TheWriter.writeStringVectorField( "ResultTypes", ResultTypes );
        TheWriter.writeStringVectorField( "ResultDataTypes", ResultDataTypes );
        TheWriter.writeEndOfClass();
    }

    public void readObject( SaveFileReader TheReader )
    {
        if ( TheReader.isStartOfClass( "Mobius.Connection.Common.SolvableModel" ) )
        {
            super.readObject( TheReader );
            // An empty string or the literal text "null" counts as unset, and the run name base
            // falls back to the current node name.
            String RunNameBaseTemp = TheReader.readStringField( "RunNameBase" );
            if ( ( RunNameBaseTemp != null ) && ( !RunNameBaseTemp.equals( "" ) ) && ( !RunNameBaseTemp.equals( "null" ) ) )
            {
                RunNameBase = RunNameBaseTemp;
            }
            else
            {
                RunNameBase = getNodeName();
            }
            SolverName = TheReader.readStringField( "SolverName" );
            PVNames = TheReader.readStringVector( "PVNames" );
            ResultTypes = TheReader.readStringVector( "ResultTypes" );
            ResultDataTypes = TheReader.readStringVector( "ResultDataTypes" );
        }
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * Walks the parallel InputVarNames, InputVarTypes and InputVarValues lists by index. Each
     * value is cast to the boxed type matching its type string, so a value stored as a different
     * box throws ClassCastException. Types other than the six handled are logged and skipped. A
     * new GVOverrides replaces the previous one on every call.
     */
    protected GVOverrides createOverrides()
    {
        Overrides = new GVOverrides();
        String type;
        System.out.println( "#### IN CREATEOVERRIDES" );
        for ( int i = 0; i < InputVarNames.size(); i++ )
        {
            System.out.println( "####" + InputVarTypes.elementAt( i ) + "," + InputVarNames.elementAt( i ) + ","
                    + InputVarValues.elementAt( i ) + "," + ExpName );
            type = InputVarTypes.elementAt( i );
            if ( type.equals( "double" ) )
            {
                Overrides.addDouble( ExpName, InputVarNames.elementAt( i ), ( Double ) InputVarValues
                        .elementAt( i ) );
            }
            else if ( type.equals( "float" ) )
            {
                Overrides.addFloat( ExpName, InputVarNames.elementAt( i ), ( Float ) InputVarValues
                        .elementAt( i ) );
            }
            else if ( type.equals( "short" ) )
            {
                Overrides.addShort( ExpName, InputVarNames.elementAt( i ), ( Short ) InputVarValues
                        .elementAt( i ) );
            }
            else if ( type.equals( "int" ) )
            {
                Overrides.addInt( ExpName, InputVarNames.elementAt( i ), ( Integer ) InputVarValues
                        .elementAt( i ) );
            }
            else if ( type.equals( "char" ) )
            {
                Overrides.addChar( ExpName, InputVarNames.elementAt( i ), ( Character ) InputVarValues
                        .elementAt( i ) );
            }
            else if ( type.equals( "long" ) )
            {
                Overrides.addLong( ExpName, InputVarNames.elementAt( i ), ( Long ) InputVarValues
                        .elementAt( i ) );
            }
            else
            {
                System.err.println( "!! Override type " + type
                        + " not supported yet. The override won't be set" );
            }
        }
        return Overrides;
    }

    /** SETTING AND ACCESSING METHODS------------------- */
    public void setSolverName( String theSolverName )
    {
        SolverName = theSolverName;
    }

    public String getSolverName()
    {
        if ( SolverName == null )
        {
            return "";
        }
        return SolverName;
    }

    public void setRunNameBase( String theName )
    {
        RunNameBase = theName;
    }

    public void setRunNameSuffix( String theSuffix )
    {
        RunNameSuffix = theSuffix;
    }

    public void setRunIndex( int theIteration )
    {
        RunNameIndex = theIteration;
    }

    public String getRunNameSuffix()
    {
        return RunNameSuffix;
    }

    public int getRunIndex()
    {
        return RunNameIndex;
    }

    public void incIndex()
    {
        RunNameIndex++;
    }

    public void resetIndex()
    {
        RunNameIndex = 1;
    }

    public String getRunNameBase()
    {
        if ( RunNameBase == null )
        {
            return "";
        }
        return RunNameBase;
    }

    /**
     * Example: SolverName "Sim", base "Node1", suffix "" and index 2 give "Sim:Node1__2".
     */
    public String getRunName()
    {
        String s = SolverName + ":" + RunNameBase + "_" + RunNameSuffix + "_" + RunNameIndex;
        return s;
    }

    /**
     * Uses the same base_suffix_index pattern as getRunName, without the solver prefix, as the
     * alternate run name in the results database taken from preferences.
     */
    public void setRunNameDB()
    {
        ResultsDB MyDB = new ResultsDB( DatabaseModel.GetFromPreferences() );
        MyDB.setAlternateRunname( RunNameBase + "_" + RunNameSuffix + "_" + RunNameIndex );
    }

    /**
     * Appends to all three lists together so they stay the same length.
     */
    public void addResultToPass( String PVName, String Type, String DataType )
    {
        PVNames.addElement( PVName );
        ResultTypes.addElement( Type );
        ResultDataTypes.addElement( DataType );
    }

    // Sets the output PVs
    public void setOutputPVs( Vector<String> ThePVs )
    {
        PVNames = new Vector<String>( ThePVs );
    }

    // Sets the output result types
    public void setOutputTypes( Vector<String> TheTypes )
    {
        ResultTypes = new Vector<String>( TheTypes );
    }

    // Sets the output data types
    public void setOutputDataTypes( Vector<String> TheDataTypes )
    {
        ResultDataTypes = new Vector<String>( TheDataTypes );
    }

    public String getOutputPVsString()
    {
        return PVNames.toString();
    }

    public String getOutputTypesString()
    {
        return ResultTypes.toString();
    }

    public String getOutputDataTypesString()
    {
        return ResultDataTypes.toString();
    }

    /**
     * Pairs each PV name with the result type at the same index, for example "Reward_Mean";
     * ResultTypes must be at least as long as PVNames.
     */
    public Vector<String> getResultVector()
    {
        Vector<String> Results = new Vector<String>();
        for ( int i = 0; i < PVNames.size(); i++ )
        {
            Results.add( PVNames.elementAt( i ) + "_" + ResultTypes.elementAt( i ) );
        }
        return Results;
    }

    public Vector<String> getResultTypeVector()
    {
        // Returns the live list itself, so changes made by the caller change this node's data.
        return ResultDataTypes;
    }

    // This method should be called only when the method is called
    // immediately after run() [i.e. the simulation just finished]
    // to make sure we don't look for old experiments
    public void queryPassResults()
    {
        readAndPassResults( ExpName, PVNames, ResultDataTypes, ResultTypes );
    }

    public String Type()
    {
        return "SolvableModel";
    }

    public Node NodeCopy()
    {
        return new SolvableModel( ConnectionInterface, false );
    }

    /**
     * The run name base follows the node name only while it is empty or still equal to the old
     * name, so a run name base set separately survives a rename.
     */
    public void setNodeName( String TheName )
    {
        String OldName = getNodeName();
        super.setNodeName( TheName );
        if ( ( getRunNameBase().equals( "" ) ) || ( getRunNameBase().equals( OldName ) ) )
        {
            setRunNameBase( getNodeName() );
        }
    }

}
