package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

/**
 Node that reads results of an experiment from the database and passes them on
 when it is run.
 */
public class DatabaseNode extends Node{

    /**
     * Version 2 added the DBProject field. Files written at version 1 lack it, and readObject
     * fills it from the open project instead.
     */
    private static final int ClassVersion = 2;

    /** The database we are accessing */
    protected String DBName;
    /** Project in the database */
    protected String DBProject;

    /** Run in the database that we are browsing. */
    protected String RunName;
    /** Name of experiment chosen..name of object passed to plugin */
    protected String ExpName;

    /** These are for each variable we pass to the plugin. */
    protected Vector<String> PVNames = new Vector<String>();

    /** Type of variable, full means, mean, current solution value.*/
    protected Vector<String> ResultTypes = new Vector<String>();

    /** Type of variables, double, string.*/
    protected Vector<String> ResultDataTypes = new Vector<String>();

    /**
     * Constructs a new DatabaseNode
     * @param theInterface
     */
    public DatabaseNode(ConnectionModelInterface theInterface){
        this(theInterface,false);
    }

    /**
     * Constructs a new DatabaseNode
     * @param theInterface
     * @param Testing
     */
    public DatabaseNode(ConnectionModelInterface theInterface, boolean Testing){
        super(theInterface, Testing);
    }

    /**
     * Constructs a new DatabaseNode
     * @param theInterface
     * @param Testing
     * @param TheName
     */
    public DatabaseNode(ConnectionModelInterface theInterface, boolean Testing, String TheName){
        super(theInterface, Testing, TheName);
    }

    /**
     * Constructs a new DatabaseNode
     * @param theInterface
     * @param TheName
     */
    public DatabaseNode(ConnectionModelInterface theInterface, String TheName){
        super(theInterface, false, TheName);
    }

    /**
     * Writes this DatabaseNode
     * @param TheWriter
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter){
	// Fields must be written in the same order readObject reads them. The class tag string must
	// also match the one readObject checks.
	TheWriter.writeStartOfClass("Mobius.Connection.Common.DatabaseNode",ClassVersion);
	super.writeObject(TheWriter);
	TheWriter.writeStringField("DBName",DBName);
	TheWriter.writeStringField("DBProject",DBProject);
	TheWriter.writeStringField("ExpName",ExpName);
	TheWriter.writeStringField("RunName",RunName);
	TheWriter.writeStringVectorField("PVNames",PVNames);
	TheWriter.writeStringVectorField("ResultTypes",ResultTypes);
	TheWriter.writeStringVectorField("ResultDataTypes",ResultDataTypes);
	TheWriter.writeEndOfClass();
    }

    /**
     * Reads this DatabaseNode
     * @param TheReader
     */
    @Override
    public void readObject(SaveFileReader TheReader){
        if (TheReader.isStartOfClass("Mobius.Connection.Common.DatabaseNode")){
	    super.readObject(TheReader);
	    DBName = TheReader.readStringField("DBName");
	    // Version 1 files have no DBProject field, so the name of the project currently open in
	    // the connection interface is used.
	    if (TheReader.getClassVersion()>1){
		DBProject = TheReader.readStringField("DBProject");
	    }
	    else{
		DBProject = (ConnectionInterface.getProject()).getName();
	    }
	    ExpName = TheReader.readStringField("ExpName");
	    RunName = TheReader.readStringField("RunName");
	    PVNames = TheReader.readStringVector("PVNames");
	    ResultTypes = TheReader.readStringVector("ResultTypes");
	    ResultDataTypes = TheReader.readStringVector("ResultDataTypes");
        }
	// This runs even when the class tag did not match, so an unrecognized block is skipped as a
	// whole.
	TheReader.skipToEndOfClassDefinition();
    }

    /**
     * Sets the name of the database to look in
     * @param theDBName
     */
    public void setDBName(String theDBName){
        DBName=theDBName;
    }

    /**
     * Gets the name of the database to look in
     * @return DBName
     */
    public String getDBName(){
        return DBName;
    }

    /**
     * Sets the name of the experiment to look at
     * @param theExpName
     */
    public void setExpName(String theExpName){
        ExpName=theExpName;
    }

    /**
     * gets the name of the experiment in the database
     * @return ExpName
     */
    public String getExpName(){
        return ExpName;
    }

    /**
     * Gets the name of the project of the database
     * @return DBProject
     */
    public String getProjectName(){
	return DBProject;
    }

    /**
     * Sets the name of the Project for this database.
     * @param theName
     */
    public void setProjectName(String theName){
	DBProject = theName;
    }

    /**
     * Sets the name of RunInfo we are looking at in the db.
     * @param theName
     */
    public void setRunName(String theName){
	RunName = theName;
    }
    
    /**
     * Gets the name of the run we are looking at.
     * @return RunName
     */
    @Override
    public String getRunName(){
	return RunName;
    }

    /**
     * Clears the vectors of the output pvs to pass to the plugin.
     */
    public void clearResultsToPass(){
	// PVNames, ResultTypes and ResultDataTypes are parallel: index i of each describes one result.
	// Clear and add all three together to keep them the same length.
	PVNames.clear();
	ResultTypes.clear();
	ResultDataTypes.clear();
    }

    /**
     * Adds the output pvs to pass to the plugin.
     * @param PVName
     * @param Type
     * @param DataType
     */
    public void addResultToPass(String PVName, String Type, String DataType){
	PVNames.addElement(PVName);
	ResultTypes.addElement(Type);
	ResultDataTypes.addElement(DataType);
    }

    /**
     * Gets a vector of the PV names to pass out as the result.
     * @return PVNames
     */
    public Vector<String> getOutputPVNames(){
	// This returns the live vector, so changes made by the caller alter this node. The setters
	// below store a copy instead.
	return PVNames;
    }
    
    /**
     * Sets all the PV name results.
     * @param ThePVs
     */
    public void setOutputPVs(Vector<String> ThePVs){
	// Replacing only one of the three vectors can leave them with different lengths.
	// getResultVector relies on them matching.
	PVNames = new Vector<String>(ThePVs);
    }

    /**
     * Gets a vector of the result types (calculated, CS, mean) to pass out as the result.
     * @return ResultTypes
     */
    public Vector<String> getOutputPVTypes(){
	return ResultTypes;
    }

    /**
     * Sets all the Output types to pass
     * @param TheTypes
     */
    public void setOutputTypes(Vector<String> TheTypes){
	ResultTypes = new Vector<String>(TheTypes);
    }

    /**
     * Gets a vector of data types (double, String, etc.) for the outputs of the plugin
     * @return ResultDataTypes
     */
    public Vector<String> getOutputPVDataTypes(){
	return ResultDataTypes;
    }

    /**
     * Sets all the output data types to pass
     * @param TheDataTypes
     */
    public void setOutputDataTypes(Vector<String> TheDataTypes){
	ResultDataTypes = new Vector<String>(TheDataTypes);
    }

    /**
     * Returns a string of the output PV variable names.
     * @return PVNames.toString()
     */
    public String getOutputPVsString(){
	return PVNames.toString();
    }

    /**
     * Returns a string of the output Types.
     * @return ResultTypes.toString()
     */
    public String getOutputTypesString(){
	return ResultTypes.toString();
    }

    /**
     * Returns a string of the output DataTypes.
     * @return ResultDataTypes.toString()
     */
    public String getOutputDataTypesString(){
	return ResultDataTypes.toString();
    }

    /**
     *	Sets Running to true and reads the selected results of the experiment
     * 	and passes them on.
    */
    @Override
    public void run(){
	// Running is set before the read, so it is already true while results are being passed on.
	Running = true;
	readAndPassResults(ExpName, PVNames, ResultDataTypes, ResultTypes);
    }

    /**
     * Returns the type of the Node
     * @return "DatabaseNode"
     */
    @Override
    public String Type(){
        return "DatabaseNode";
    }

    /**Returns an instance of this Node
	 RETURN: a DatabaseNode <BR>
    */
    @Override
    public Node NodeCopy(){
	// Only the interface is carried over. The new node has no name, database, experiment or result
	// settings.
	return new DatabaseNode(ConnectionInterface);
    }

    /**
     * This combines what we get back as PVNames and ResultTypes and make them one vector of
     * strings to return.
     */
    @Override
    public Vector<String> getResultVector(){
	// Each entry is the PV name joined to its result type, e.g. "Reward1" with "mean" gives
	// "Reward1_mean". ResultTypes must be at least as long as PVNames, or elementAt throws.
	Vector<String> Results = new Vector<String>();
	for (int i=0; i<PVNames.size(); i++){
	    Results.add(PVNames.elementAt(i)+"_"+ResultTypes.elementAt(i));
	}
	return Results;
    }

    /**
     * This method returns the final result data types
     */
    @Override
    public Vector<String> getResultTypeVector(){
	return ResultDataTypes;
    }
}
