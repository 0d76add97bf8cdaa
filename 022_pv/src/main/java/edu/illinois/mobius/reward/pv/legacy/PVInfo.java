package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.database.legacy.models.RewardModelInformationModel;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Information object of a performance variable reward model. It holds the PV list and the
 * generated file names, answers model queries by delegating to the top model, writes the C++ node
 * and model files and the archive makefile, and reads and writes the save file.
 */
public class PVInfo extends BaseInfoClass {

	/**
	 * This is the version of the class written to the save file.
	 */
	private static int CLASSVERSION = 3;

	/** This is the array of strings representing the types of PV's */
	protected String[] TypesArray = { "Instant of Time", "Interval of Time", "Time Averaged Interval",
			"Steady State" };

	/** These are the files that need to be included for PV's of a given type */
	protected String[] TypesFilesArray = { "InstantOfTime", "IntervalOfTime", "IntervalOfTime", "SteadyState" };

	//
	//  The list of performance variables defined in this model
	//
	protected Vector<VariableInfoClass> VariableList = new Vector<VariableInfoClass>();

	/** This is the directory that the include files and code files will be written into */
	protected String OutputDirectory = new String("");

	/** This is the directory that the files will be written into, expressed relative to the project root. */
	protected String RelativeOutputDirectory = new String("");

	/** This stores the filename of the model file, without an extension */
	protected String PVModelFileName = new String("");

	/** This stores the relative filename of the file that is included in the model interface, relative to project root, without an extension */
	protected String PVModelRelativeFileName;

	/** This is the name of the file that contains the code that represents the performance variables */
	protected String PVNodeFileName = new String("");

	/** This is the name of the archive library built for this model */
	protected String PVArchiveName = new String("");

	/** This is the directory that the base package files are stored, including the hpp/cpp files and the makefile */
	protected String BaseDirectory;

	/**  This is the directory that the base package files are stored, relative to project root */
	protected String RelativeBaseDirectory;

	/** This is the list of header files that need to be included */
	protected Vector<String> IncludePath = new Vector<String>();

	/** This is the list of generated header files */
	protected Vector<String> HeaderFileList;

	/** This is the list of generated code files */
	protected Vector<String> CodeFileList;

	/**
	 * PVInfo constructor <br><br> Makes a PVInfo object and connects it to the main interface <br> <br>
	 * @param theInterface  The interface that this class is a member of
	 */

	public PVInfo(PVInterface theInterface) {

		// The file name fields start empty. The directories, header list and code list stay unset
		// until they are set, read from a save, or filled by compile.
		super(theInterface);

	}

	//////////////////////////////// Information Document Methods //////////////////////////////////

	//
	// public void documentModel(HTML TheDocument)
	//
	//  Writes out the documentation for this object to the HTML object passed in.  This should define
	// the top level model, include list, and then document the variables asscociated with this class.
	//
	public void documentModel(HTML TheDocument)

	{

		//
		//  Variables
		//
		BaseInterfaceClass TopModel = getSubModel();

		//
		//  Check to see if the interface object for the top model object is null
		//
		if (TopModel == null) {
			// With no top model nothing is documented, not even the variables.
			System.err.println("!! PVInfo.documentModel():  Top model interface is null!");
			return;
		}

		//
		//  Set local variables
		//
		String Name = TheInterface.getInformation().getName();
		String ModelName = TopModel.getModelName();
		String ModelType = TopModel.getInterfaceType();
		// Documenting replaces IncludePath with a copy of the top model's header list, so later
		// code generation uses those headers.
		setIncludePath(TopModel.getInformation().getListOfHeaderFiles());

		//
		//  Create the first table which will display the main information for the
		// underlying model
		//
		DocTable MyTable = new DocTable(TheDocument.Printer, "", "");

		//
		//  Make the title and the
		// header for the table
		//
		MyTable.new_header("Performance Variable Model: " + Name, 0, 3);
		MyTable.new_row();
		MyTable.start_span("Top Level Model Information");

		//
		//  Add the name and type of the child model
		//
		MyTable.new_data("Child Model Name", 1);
		MyTable.new_data(ModelName, 1);
		MyTable.new_row();
		MyTable.new_data("Model Type", 1);
		MyTable.new_data(ModelType, 1);
		MyTable.new_row();
		MyTable.end_span("Top Level Model Information");

		//
		//  Finish the table and then free up space
		//
		MyTable.end_table();
		MyTable = null;

		//
		// Document the varibles
		//
		for (int i = 0; i < VariableList.size(); i++) {
			VariableList.elementAt(i).document(TheDocument);
		}

	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////// Member Access Methods //////////////////////////////////////////

	//
	// public VariableInfoClass getVariableInfo(int index)
	//
	//  This method returns the variable at the vector index specified in 'index'
	//
	public VariableInfoClass getVariableInfo(int index) {

		// elementAt throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
		return VariableList.elementAt(index);

	}

	//
	// public VariableInfoClass getVariableInfo(String TheVariableName)
	//
	//  This finds the VariableInfoClass object with the name specified.  If the variable is not
	// found then null is returned.
	//
	public VariableInfoClass getVariableInfo(String TheVariableName)

	{

		//
		//  Loop through all objects
		//
		for (int i = 0; i < VariableList.size(); i++)

			//
			//  If the name matches then return this variable
			//
			if (getVariableInfo(i).getName().compareTo(TheVariableName) == 0) {
				// The match is exact and case sensitive. With duplicate names, the first one in
				// the list wins.
				return getVariableInfo(i);
			}

		//
		//  Return null if the variable is not found
		//
		return null;

	}

	//
	// protected Vector getVariableList()
	//
	//  This method returns the list of variables defined in the VariableList vector
	//
	protected Vector<VariableInfoClass> getVariableList() {

		// This returns the live vector, so callers that change it change this model's variables.
		return VariableList;

	}

	//
	// public void printVariableList()
	//
	//  This prints out the name of the variables defined in the VariableList vector
	//
	public void printVariableList() {

		//
		//  Loop through the VariableList
		//
		for (int i = 0; i < VariableList.size(); i++)

			//
			//  Print out the name
			//
			System.out.println("Variable " + i + " : " + getVariableInfo(i).getName());

	}

	//
	// public boolean hasSteadyStatePV()
	//
	//  This checks to see if there are StaeadyState PV's in the list
	//
	public boolean hasSteadyStatePV() {

		//
		//  Loop through the elements of the vector and see if there
		// are any StateadyState PV's
		//
		boolean pass = false;

		// Type codes index TypesArray: 0 is Instant of Time, 1 Interval of Time, 2 Time Averaged
		// Interval and 3 Steady State. The loop visits every PV even after a match.
		for (int i = 0; i < VariableList.size(); i++)
			pass = (pass) || (getVariableInfo(i).getType() == 3);

		return pass;

	}

	//
	// public boolean hasInstantOfTimePV()
	//
	//  This checks to see if there are InstantOfTime PV's in the list
	//
	public boolean hasInstantOfTimePV()

	{

		//
		//  Loop through the elements of the vector and see if there
		// are any InstantOfTime PV's
		//
		boolean pass = false;

		// Type code 0 is Instant of Time.
		for (int i = 0; i < VariableList.size(); i++)
			pass = (pass) || (getVariableInfo(i).getType() == 0);

		return pass;

	}

	//
	// public boolean hasIntervalOfTimePV()
	//
	//  This checks to see if there are IntervalOfTime PV's in the list
	//
	public boolean hasIntervalOfTimePV() {

		//
		//  Loop through the elements of the vector and see if there
		// are any IntervalOfTime PV's
		//
		boolean pass = false;

		// Type code 1 is Interval of Time; type 2 is counted separately.
		for (int i = 0; i < VariableList.size(); i++)
			pass = (pass) || (getVariableInfo(i).getType() == 1);

		return pass;

	}

	//
	// public boolean hasTAIntervalOfTimePV()
	//
	//  This checks to see if there are Time Averaged Interval of Time PV's in the list
	//
	public boolean hasTAIntervalOfTimePV() {

		//
		//  Loop through the elements of the vector and see if there
		// are any Time Average Interval of Time PV's
		//
		boolean pass = false;

		// Type code 2 is Time Averaged Interval.
		for (int i = 0; i < VariableList.size(); i++)
			pass = (pass) || (getVariableInfo(i).getType() == 2);

		return pass;

	}

	//
	// public void setOutputDirectory(String outputDirectory)
	//  This method sets the output directory for the generated code and other files
	//
	public void setOutputDirectory(String outputDirectory) {

		OutputDirectory = outputDirectory;

	}

	//
	// public String getOutputDirectory()
	//
	//  This method returns the output directory
	//
	public String getOutputDirectory() {

		return OutputDirectory;

	}

	//
	// public void setRelativeOutputDirectory(String outputDirectory)
	//  This method sets the output directory for the generated code and other files
	//
	public void setRelativeOutputDirectory(String outputDirectory) {

		RelativeOutputDirectory = outputDirectory;

	}

	//
	// public String getRelativeOutputDirectory()
	//
	//  This method returns the output directory relative to the project root
	//
	public String getRelativeOutputDirectory() {

		return RelativeOutputDirectory;

	}

	//
	// public void setPVModelFileName(String pvModelFileName)
	//
	//  This method sets the model filename of the top level model
	//
	public void setPVModelFileName(String pvModelFileName) {

		PVModelFileName = pvModelFileName;

	}

	//
	// public String getPVModelFileName()
	//
	//  This method returns the model file name that the top level model
	// will be saved into.  The name of the file is returned with no
	// extension, so that it can be used for both header and code files.
	//
	public String getPVModelFileName() {

		return PVModelFileName;

	}

	//
	// public void setPVNodeFileName(String pvNodeFileName)
	//
	//  This method sets the node filename of the top level model
	//
	public void setPVNodeFileName(String pvNodeFileName) {

		PVNodeFileName = pvNodeFileName;

	}

	//
	// public String getPVNodeFileName()
	//
	//  This method returns the node file name that th top level model
	// will be saved into.  The name of the file is returned with no
	// extension, so that it can be used for both header and code files.
	//
	public String getPVNodeFileName() {

		return PVNodeFileName;

	}

	//
	// public void setPVArchiveName(String pvArchiveName)
	//
	//  This method sets the name of the archive library.
	//
	public void setPVArchiveName(String pvArchiveName) {

		PVArchiveName = pvArchiveName;

	}

	//
	// public String getPVArchiveName()
	//
	//  This method returns the name of the archive library.
	//
	public String getPVArchiveName() {

		return PVArchiveName;

	}

	//
	// public void setBaseDirectory(String baseDirectory)
	//  This method sets the base directory used for the makefile and other files
	//
	public void setBaseDirectory(String baseDirectory) {

		BaseDirectory = baseDirectory;

	}

	//
	// public String getBaseDirectory()
	//
	//  This method returns the base directory
	//
	public String getBaseDirectory() {

		return BaseDirectory;

	}

	//
	// public void setRelativeBaseDirectory(String Directory)
	//  This method sets the base directory relative to the project root
	//
	public void setRelativeBaseDirectory(String Directory) {

		RelativeBaseDirectory = Directory;

	}

	//
	// public String getRelativeBaseDirectory()
	//
	//  This method returns the base directory relative to the project root
	//
	public String getRelativeBaseDirectory() {

		return RelativeBaseDirectory;

	}

	//
	// public void setIncludePath(Vector includePath)
	//
	//  This method sets the list of header files to include
	//
	public void setIncludePath(Vector<String> includePath) {

		// The list is stored as a copy, so later changes to the caller's vector do not reach this
		// object.
		IncludePath = new Vector<String>(includePath);

	}

	//
	// public Vector getIncludePath()
	//
	//  This method returns a copy of the list of header files to include
	//
	public Vector<String> getIncludePath() {

		// Callers get a copy and cannot change the stored list through it.
		return new Vector<String>(IncludePath);

	}

	//
	// public BaseInterfaceClass getSubModel()
	//
	//  This method returns the interface used for the top level model stored
	// in the PV editor.
	//
	public BaseInterfaceClass getSubModel()

	{

		//
		//  Ask the editor to load the top model
		//
		((PVEditor) TheInterface.getEditor()).loadTopModelInterface();

		//
		//  Then return the top model
		//
		return ((PVEditor) TheInterface.getEditor()).getTopModelInterface();

	}

	//
	// public BaseInfoClass getSubModelInfo()
	//
	//  This method returns the information object of the top level model stored
	// in the PV editor.
	//
	public BaseInfoClass getSubModelInfo()

	{

		//
		//  Get the submodel object
		//
		BaseInterfaceClass bic = getSubModel();

		//
		//  Then return the top model, or null if the interface is not defined
		//
		if (bic != null)
			return bic.getInformation();
		else
			return null;

	}

	//
	// public Vector getListOfStateVariableNames()
	//
	//  This method returns a list of string vectors representing the names of
	// all variables contained inside of the model.  This is used when documenting
	// and allows us to compile names throughout the whole model structure.
	//
	@Override
	public Vector<String> getListOfStateVariableNames()

	{

		//
		//  First create a temporary BaseInfoClass object
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Make sure that something was returned
		//
		if (temp == null)
			return new Vector<String>();

		//
		//  Then return the state variables object
		//
		else
			return temp.getListOfStateVariableNames();

	}

	//
	// public Vector getListOfStateVariables()
	//
	//  This method returns the state variable objects contained inside
	// of the top level model.
	//
	@Override
	public Vector<BaseStateVariableObject> getListOfStateVariables()

	{

		//
		//  First create a temporary BaseInfoClass object
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Make sure that something was returned
		//
		if (temp == null)
			return new Vector<BaseStateVariableObject>();

		//
		//  Then return the state variables object
		//
		else
			return temp.getListOfStateVariables();

	}

	//
	// public Vector getListOfActions()
	//
	//  This method returns an empty list of actions
	//
	public Vector<BaseActionObject> getListOfActions()

	{

		// PV models own no actions, so this list is always empty.
		return new Vector<BaseActionObject>(0);

	}

	//
	// public Vector getListOfActionNames()
	//
	//  This method returns a list of string vectors representing the names of
	// all actions contained inside of the model.  This is used when documenting
	// and allows us to compile names throughout the whole model structure.
	//
	@Override
	public Vector<String> getListOfActionNames()

	{

		//
		//  First create a temporary BaseInfoClass object
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Make sure that something was returned
		//
		if (temp == null)
			return new Vector<String>(0);

		//
		//  Then return the list of action objects
		//
		else
			return temp.getListOfActionNames();

	}

	//
	// public Vector getStateVariable(String modelname, String svname)
	//
	//  This method returns a list of existing state variable objects that match
	// the form specified
	//
	@Override
	public Vector<Vector<String>> getStateVariable(String modelname, String svname)

	{

		//
		//  Get the interface information for the top level model
		//
		BaseInfoClass bic = getSubModelInfo();

		//
		//  If the model is not null then return the state variable
		//
		if (bic != null)
			return bic.getStateVariable(modelname, svname);

		//
		//  Otherwise return an empty vector
		//
		else
			return new Vector<Vector<String>>(0);

	}

	//
	// public Vector getListOfModelNames()
	//
	//  This method returns the name of this model followed by the model names
	// of the child models
	//
	@Override
	public Vector<String> getListOfModelNames()

	{

		//
		//  Get the interface information for the top level model
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Initialize the output vector
		//
		Vector<String> listOfModelNames = new Vector<String>();

		//
		//  Add the model name to the list
		//
		if (getName() != null)

			//
			//  Add this model to the list
			//
			listOfModelNames.addElement(getName());

		//
		//  Make sure that you have something to append
		//
		if (temp != null)

		{

			//
			//  Get the list of model names for all the child models
			//
			Vector<String> tempList = temp.getListOfModelNames();

			//
			//  Loop through the entries in the list and add them to the list returned
			//
			for (int i = 0; i < tempList.size(); i++)

				//
				//  Append the item
				//
				listOfModelNames.addElement(tempList.elementAt(i));

			//
			//  Return the list of model names
			//
			return listOfModelNames;

		}

		// If not then return the new Vector containing
		// tje top level model name
		else

			return listOfModelNames;

	}

	//
	// public Vector getListOfModelInterfaces()
	//
	//  This method returns the file name of this interface followed by the
	// model interfaces of the child models
	//
	@Override
	public Vector<String> getListOfModelInterfaces()

	{

		//
		//  Get the interface information for the top level model
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Initialize the output vector
		//
		Vector<String> listOfModelInterfaces = new Vector<String>();

		//
		//  Add the interface file name to the list
		//
		listOfModelInterfaces.addElement(TheInterface.getFileName());

		//
		//  Make sure that you have something to append
		//
		if (temp != null)

		{

			//
			//  Get the list of model interfaces for all the child models
			//
			Vector<String> tempList = temp.getListOfModelInterfaces();

			//
			//  Loop through the entries in the list and add them to the list returned
			//
			for (int i = 0; i < tempList.size(); i++)

				//
				//  Append the item
				//
				listOfModelInterfaces.addElement(tempList.elementAt(i));

			//
			//  Return the list of model interfaces
			//
			return listOfModelInterfaces;

		}

		// If not then return the new Vector containing
		// tje top level interface file name
		else

			return listOfModelInterfaces;

	}

	//
	// public Vector getListOfModelTypes()
	//
	//  This method returns a list of the types for the child models included
	// by running the getListOfModelTypes method on them
	//
	@Override
	public Vector<String> getListOfModelTypes()

	{

		//
		//  Get the interface information for the top level model
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Initialize the output vector
		//
		Vector<String> listOfModelTypes = new Vector<String>();

		//
		//  Add the model type to the list
		//
		if (getType() != null)

			//
			//  Add this model to the list
			//
			listOfModelTypes.addElement(getType());

		//
		//  Make sure that you have something to append
		//
		if (temp != null)

		{

			//
			//  Get the list of model types for all the child models
			//
			Vector<String> tempList = temp.getListOfModelTypes();

			//
			//  Loop through the entries in the list and add them to the list returned
			//
			for (int i = 0; i < tempList.size(); i++)

				//
				//  Append the item
				//
				listOfModelTypes.addElement(tempList.elementAt(i));

			//
			//  Return the list of model types
			//
			return listOfModelTypes;

		}

		// If not then return the new Vector containing
		// tje top level model type
		else

			return listOfModelTypes;

	}

	//
	// public Vector getListOfAtomicModelNames()
	//
	//  This method returns a list of atomic model names included in the top level model
	// object, or an empty vector if there is no top level model.
	//
	@Override
	public Vector<String> getListOfAtomicModelNames()

	{

		//
		//  Get the interface information for the top level model
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Return the list of the top level model
		//
		if (temp != null)
			return temp.getListOfAtomicModelNames();
		else
			return new Vector<String>(0);

	}

	//
	// public Vector getListOfAtomicModelInterfaces()
	//
	//  This method returns a list of atomic model interfaces included in the top level model
	// object, or an empty vector if there is no top level model.
	//
	@Override
	public Vector<String> getListOfAtomicModelInterfaces()

	{

		//
		//  Get the interface information for the top level model
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Return the list of the top level model
		//
		if (temp != null)
			return temp.getListOfAtomicModelInterfaces();
		else
			return new Vector<String>(0);

	}

	//////////////////////////// Interface Specific Methods Methods /////////////////////////////////

	//
	// public Vector getListOfHeaderFiles()
	//
	//  This method returns the locations of the generated header files.
	//
	@Override
	public Vector<String> getListOfHeaderFiles()

	{

		//
		//  Make sure that the name of the header file is defined
		//
		if (PVModelFileName != null)

		{

			//
			//  The vector of header files
			//
			Vector<String> TempHeaderFileList = new Vector<String>();

			//
			//  Put the values in the temporary vector
			//
			TempHeaderFileList.addElement((new StringBuilder(String.valueOf(RelativeOutputDirectory)))
					.append(PVNodeFileName).append(".h").toString());
			// The node header comes first, then the model header; compile records the same order.
			TempHeaderFileList.addElement((new StringBuilder(String.valueOf(RelativeOutputDirectory)))
					.append(PVModelFileName).append(".h").toString());

			//
			//  Return the list of strings
			//
			return TempHeaderFileList;

		}

		//
		//  Else return an empty vector with a warning
		//
		else

		{

			//
			//  Print an error message
			//
			System.err.println("!! PVInfo.getListOfHeaderFiles(): PVModelFileName is null!");

			//
			//  Return an empty vector
			//
			return new Vector<String>(0);

		}

	}

	//
	// public Vector getListOfCodeFiles()
	//
	//  This method returns the locations of the generated code files.
	//
	public Vector<String> getListOfCodeFiles()

	{

		//
		//  Make sure that the name of the model file is defined
		//
		if (PVModelFileName != null)

		{

			//
			//  The vector of code files
			//
			Vector<String> TempCodeFileList = new Vector<String>(0);

			//
			//  Then add the names to the vector
			//
			TempCodeFileList.addElement((new StringBuilder(String.valueOf(RelativeOutputDirectory)))
					.append(PVNodeFileName).append(".cpp").toString());
			// The node code file comes first, then the model code file; compile records the same
			// order.
			TempCodeFileList.addElement((new StringBuilder(String.valueOf(RelativeOutputDirectory)))
					.append(PVModelFileName).append(".cpp").toString());

			//
			//  Return the list of strings
			//
			return TempCodeFileList;

		}

		//
		//  Else return an empty vector with a warning
		//
		else

		{

			//
			//  Print an error message
			//
			System.err.println("!! PVInfo.getListOfCodeFiles(): PVModelFileName is null!");

			//
			//  Return an empty vector
			//
			return new Vector<String>(0);

		}

	}

	//
	// public String getArchiveFile()
	//
	//  This method returns the name of the archive file that is associated with this
	// interface.
	//
	public String getArchiveFile()

	{

		//
		//  Return the archive file name
		//
		return PVArchiveName;

	}

	//
	// public Vector getRequiredArchives()
	//
	//  This method returns a list of string vectors indicating the names of the archives
	// that this interface references.
	//
	public Vector<String> getRequiredArchives()

	{

		//
		//  First create a return vector and fill it with the PV archive
		//
		Vector<String> temp = new Vector<String>(0);
		// The only archive this model requires is the one named PV.
		temp.addElement("PV");

		//
		//  Then return the temp vector object
		//
		return temp;

	}

	//
	// public Vector getListOfGlobalVariableNames()
	//
	//  This method returns a vector of string vectors representing the names
	// of the global variables that exist in the model.  The local list comes
	// first, followed by the lists of the child models.
	//
	@Override
	public Vector<Vector<String>> getListOfGlobalVariableNames()

	{

		//
		//  First create a temporary BaseInfoClass object
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Create a new vector
		//
		Vector<Vector<String>> totalGlobalNamesList = new Vector<Vector<String>>();

		//
		//  Get a vector from the model of strings
		//
		Vector<String> localGlobalNamesList = ((PVEditor) TheInterface.getEditor()).localGlobalNamesList;

		//
		//  Add that vector as the first element in the list
		//
		totalGlobalNamesList.addElement(localGlobalNamesList);

		//
		//  Make sure that something was returned
		//
		if (temp != null)

		{

			//
			//  Get the lists of the child models
			//
			Vector<Vector<String>> tempList = temp.getListOfGlobalVariableNames();

			//
			//  Loop through the childs entries in the list and add them to the list returned
			//
			for (int i = 0; i < tempList.size(); i++)
				totalGlobalNamesList.addElement(tempList.elementAt(i));

		}

		//
		//  Return the list of global variable values, even if its empty
		//
		return totalGlobalNamesList;

	}

	//
	// public Vector getListOfGlobalVariableTypes()
	//
	//  This method returns a vector of string vectors representing the types
	// of the global variables that exist in the model.  The local list comes
	// first, followed by the lists of the child models.
	//
	@Override
	public Vector<Vector<String>> getListOfGlobalVariableTypes()

	{

		//
		//  First create a temporary BaseInfoClass object
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  Create a new vector
		//
		Vector<Vector<String>> totalGlobalTypesList = new Vector<Vector<String>>();

		//
		//  Get a vector from the model of strings
		//
		Vector<String> localGlobalTypesList = ((PVEditor) TheInterface.getEditor()).localGlobalTypesList;

		//
		//  Add that vector as the first element in the list
		//
		totalGlobalTypesList.addElement(localGlobalTypesList);

		//
		//  Make sure that something was returned
		//
		if (temp != null)

		{

			//
			//  Get the lists of the child models
			//
			Vector<Vector<String>> tempList = temp.getListOfGlobalVariableTypes();

			//
			//  Loop through the childs entries in the list and add them to the list returned
			//
			for (int i = 0; i < tempList.size(); i++)
				totalGlobalTypesList.addElement(tempList.elementAt(i));

		}

		//
		//  Return the list of global variable values, even if its empty
		//
		return totalGlobalTypesList;

	}

	//
	// public Vector getAllModelNames()
	//
	//  This function creates a list of all model names in the hierarchy below
	// this model: the names of the top level model's children, followed by the
	// top level model itself.
	//
	@Override
	public Vector<String> getAllModelNames()

	{

		//
		//  Create a model interface for the top level model
		//
		BaseInterfaceClass temp = getSubModel();

		//
		//  If the model in the model interface is not null then continue
		//
		if (temp != null)

		{

			//
			//  Create a vector variable and get the names from the model interface
			//
			Vector<String> TheNames = temp.getInformation().getAllModelNames();

			//
			//  Append the model name of the interface that we have been given
			//
			TheNames.addElement(temp.getModelName());

			//
			//  Then return this list
			//
			return TheNames;

		}

		//
		//  Return an emoty vector of strings
		//
		else
			return new Vector<String>(0);

	}

	//
	// public Vector getAllModelCategories()
	//
	//  This function creates a list of all model categories in the hierarchy below
	// this model: the categories of the top level model's children, followed by the
	// top level model itself.
	//
	@Override
	public Vector<ComponentCategory> getAllModelCategories()

	{

		//
		//  Create a model interface for the top level model
		//
		BaseInterfaceClass temp = getSubModel();

		//
		//  If the model in the model interface is not null then continue
		//
		if (temp != null)

		{

			//
			//  Create a vector variable and get the categories from the model interface
			//
			Vector<ComponentCategory> TheNames = temp.getInformation().getAllModelCategories();

			//
			//  Append the model category of the interface that we have been given
			//
			TheNames.addElement(temp.getModelCategory());

			//
			//  Then return this list
			//
			return TheNames;

		}

		//
		//  Return an emoty vector
		//
		else
			return new Vector<ComponentCategory>(0);

	}

	//
	// public Vector getAllAtomicModelNames()
	//
	//  This function returns the names of all atomic models in the hierarchy
	// of the top level model.
	//
	@Override
	public Vector<String> getAllAtomicModelNames()

	{

		//
		//  Create a model interface for the top level model
		//
		BaseInfoClass temp = getSubModelInfo();

		//
		//  If the model in the model interface is not null then continue
		//
		if (temp != null)

		{

			//
			//  Create a vector variable and get the names from the model interface
			//
			Vector<String> TheNames = temp.getAllAtomicModelNames();

			//
			//  Then return this list
			//
			return TheNames;

		}

		//
		//  Return an emoty vector of strings
		//
		else
			return new Vector<String>(0);

	}

	//
	// public void compile()
	//
	//  This method writes the header and code files for the PV nodes and the
	// PV model, and the makefile for the archive library.
	//
	public void compile() {

		String fileSeparator = File.separator;
		FileWriter PVsHppFileWriter = null;
		FileWriter PVsCppFileWriter = null;
		FileWriter PVModelHppFileWriter = null;
		FileWriter PVModelCppFileWriter = null;

		try

		{

			// The directory must end with a separator so file names can be appended; for example,
			// out becomes out/ and then out/Name.h. The change is stored back in OutputDirectory.
			if (!OutputDirectory.endsWith(fileSeparator))
				OutputDirectory = OutputDirectory.concat(fileSeparator);

			File PVsHppFile = new File(
					(new StringBuilder(String.valueOf(OutputDirectory))).append(PVNodeFileName).append(".h").toString());
			File PVModelHppFile = new File((new StringBuilder(String.valueOf(OutputDirectory))).append(PVModelFileName)
					.append(".h").toString());
			File PVsCppFile = new File(
					(new StringBuilder(String.valueOf(OutputDirectory))).append(PVNodeFileName).append(".cpp").toString());
			File PVModelCppFile = new File((new StringBuilder(String.valueOf(OutputDirectory))).append(PVModelFileName)
					.append(".cpp").toString());

			// Opening a FileWriter creates or empties each file before anything is written.
			PVsHppFileWriter = new FileWriter(PVsHppFile);
			PVsCppFileWriter = new FileWriter(PVsCppFile);
			PVModelHppFileWriter = new FileWriter(PVModelHppFile);
			PVModelCppFileWriter = new FileWriter(PVModelCppFile);

			MobiusBufferedWriter PVsHpp = new MobiusBufferedWriter(PVsHppFileWriter);
			MobiusBufferedWriter PVsCpp = new MobiusBufferedWriter(PVsCppFileWriter);
			MobiusBufferedWriter PVModelHpp = new MobiusBufferedWriter(PVModelHppFileWriter);
			MobiusBufferedWriter PVModelCpp = new MobiusBufferedWriter(PVModelCppFileWriter);

			//
			//  Create the state flag
			//
			boolean ImpulsesExist = false;

			//
			//  Determine dependencies
			//
			for (int PVCounter = 0; PVCounter < VariableList.size(); PVCounter++) {
				// Dependencies are determined for every PV before any code is written, because
				// writePV reads the dependency lists.
				VariableInfoClass CurrentPV = getVariableInfo(PVCounter);
				CurrentPV.DetermineDependencies();
			}

			//
			//  The name of the top level PV Model
			//
			String TopPVModelName = (new StringBuilder(String.valueOf(getName()))).append("PVModel").toString();

			//
			//  Name of the top level model type
			//
			BaseInterfaceClass submodel = getSubModel();
			// The top model is used here without a null test, so compile expects it to be
			// loadable.
			String TopModelType = submodel.getInformation().getType();

			//
			//  Write the header to the file
			//
			writePVHeader(PVsHpp);

			//
			//  Write the code files for the PV's
			//
			writePVCode(PVsCpp);

			//
			//  Loop through all of the variables and write the node classes
			//
			for (int PVCounter = 0; PVCounter < VariableList.size(); PVCounter++)

			{

				//
				//  The code for a PV node
				//
				VariableInfoClass CurrentPV = getVariableInfo(PVCounter);

				//
				//  The classname for the PV
				//
				String ClassName = (new StringBuilder(String.valueOf(getName()))).append("PV").append(PVCounter)
						.toString();

				//
				//  Write the code
				//
				ImpulsesExist = writePV(PVsCpp, PVsHpp, ClassName, CurrentPV, ImpulsesExist);

			}

			//
			//  Close the include guard of the node header
			//
			PVsHpp.write("#endif\n");

			//
			//  Close up the files with their pretty codes
			//
			PVsHpp.close();
			// The #endif above closes the guard opened in writePVHeader. The node files are
			// finished before the model files are written.
			PVsCpp.close();

			//
			//  Write unit hpp and cpp files for the model
			//
			writePVModelHeader(PVModelHpp, TopPVModelName, TopModelType, PVNodeFileName);
			// ImpulsesExist now covers every PV written in the loop. The node class names follow
			// the name + "PV" + index pattern that createPVNode relies on.
			writePVModelCode(PVModelCpp, TopPVModelName, TopModelType, PVModelFileName, ImpulsesExist);

			//
			//  Close up the model files
			//
			PVModelHpp.close();
			PVModelCpp.close();

			//
			//  The list of generated files
			//
			Vector<String> fileList = new Vector<String>();
			// The makefile gets base names without extensions.
			fileList.addElement(PVNodeFileName);
			fileList.addElement(PVModelFileName);

			// The archive name is cut at its first dot; for example, libAvail.a becomes libAvail.
			// A dot at index 0 is left alone. The trimmed name is stored in PVArchiveName and
			// saved with the interface.
			if (PVArchiveName.indexOf('.') > 0)
				PVArchiveName = PVArchiveName.substring(0, PVArchiveName.indexOf('.'));

			//
			//  Make the libmake file for the archive
			//
			String ProjectName = TheInterface.getProject().getName();
			String ModelRelativeDirectory = TheInterface.getRelativeModelDirectory();
			MakeFileWriter.writeLibMakefile(ProjectName, ModelRelativeDirectory, PVArchiveName, fileList);

			//
			//  Set the file locations
			//
			HeaderFileList = new Vector<String>();
			// These are the same relative paths, in the same order, as getListOfHeaderFiles and
			// getListOfCodeFiles. They are recorded before the interface is saved.
			HeaderFileList.addElement((new StringBuilder(String.valueOf(getRelativeOutputDirectory()))).append(PVNodeFileName)
					.append(".h").toString());
			HeaderFileList.addElement((new StringBuilder(String.valueOf(getRelativeOutputDirectory()))).append(PVModelFileName)
					.append(".h").toString());
			CodeFileList = new Vector<String>();
			CodeFileList.addElement((new StringBuilder(String.valueOf(getRelativeOutputDirectory()))).append(PVNodeFileName)
					.append(".cpp").toString());
			CodeFileList.addElement((new StringBuilder(String.valueOf(getRelativeOutputDirectory()))).append(PVModelFileName)
					.append(".cpp").toString());

			//
			//  Save the interface with the new file locations
			//
			TheInterface.saveInterface();

		}

		catch (IOException e) {

			// A write error is only reported. compile returns normally, and the interface is not
			// saved.
			System.out.println("IO Exception Error.");
			e.printStackTrace();

		}

		finally {
			closeQuietly(PVsHppFileWriter);
			closeQuietly(PVsCppFileWriter);
			closeQuietly(PVModelHppFileWriter);
			closeQuietly(PVModelCppFileWriter);
		}

	}

	//
	// private void closeQuietly(FileWriter writer)
	//
	//  Closes the writer if it was opened, reporting any error
	//
	private void closeQuietly(FileWriter writer) {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//
	// private void writePVModelHeader(MobiusBufferedWriter PVModelHpp, String TopPVModelName, String TopModelType, String thePVNodeFileName)
	//
	//  This method writes the includes, class definition, and methods for the top level unit/model object
	//
	private void writePVModelHeader(MobiusBufferedWriter PVModelHpp, String TopPVModelName, String TopModelType,
			String thePVNodeFileName)

			throws IOException {

		// The guard is the upper-cased name plus _PVMODEL_; for example, Avail gives
		// _AVAIL_PVMODEL_. It differs from the _PVS_ guard of the node header, so both headers can
		// be included in one unit.
		PVModelHpp.write((new StringBuilder("#ifndef _")).append(getName().toUpperCase()).append("_PVMODEL_\n")
				.toString());
		PVModelHpp.write((new StringBuilder("#define _")).append(getName().toUpperCase()).append("_PVMODEL_\n")
				.toString());
		// The model header pulls in the node header so that createPVNode can construct the node
		// classes.
		PVModelHpp.write((new StringBuilder("#include \"")).append(thePVNodeFileName).append(".h\"\n").toString());
		PVModelHpp.write((new StringBuilder("#include \"")).append(getRelativeBaseDirectory()).append("PVModel.hpp\"\n")
				.toString());

		//
		//  Produce include statements for all of the header files in the include path
		//
		for (int i = 0; i < IncludePath.size(); i++)
			PVModelHpp.write((new StringBuilder("#include \"")).append(IncludePath.elementAt(i)).append("\"\n")
					.toString());

		//
		//  Make the class definition
		//
		PVModelHpp.write((new StringBuilder("class ")).append(TopPVModelName).append(":public PVModel {\n").toString());
		PVModelHpp.write(" protected:\n");
		PVModelHpp.write("  PerformanceVariableNode *createPVNode(int pvindex, int timeindex);\n");
		PVModelHpp.write(" public:\n");
		PVModelHpp.write((new StringBuilder("  ")).append(TopPVModelName).append("(bool expandtimepoints);\n};\n")
				.toString());
		PVModelHpp.write("\n#endif\n");

	}

	//
	// private void writePVModelCode(MobiusBufferedWriter PVModelCpp, String TopPVModelName, String TopModelType,
	//  							 String thePVModelFileName, boolean ImpulsesExist)
	//
	//  This method writes the code for the top level/model object.
	//
	private void writePVModelCode(MobiusBufferedWriter PVModelCpp, String TopPVModelName, String TopModelType,
			String thePVModelFileName, boolean ImpulsesExist)

			throws IOException

	{

		//
		//  Get the number of performance variables
		//
		int numPV = VariableList.size();

		PVModelCpp.write((new StringBuilder("#include \"")).append(thePVModelFileName).append(".h\"\n\n").toString());
		PVModelCpp.write((new StringBuilder(String.valueOf(TopPVModelName))).append("::").append(TopPVModelName)
				.append("(bool expandTimeArrays) {\n").toString());

		// Construct the top level model
		//
		String submodelname = getSubModel().getInformation().getType();
		// The top model's type string is used directly as the C++ class to instantiate.
		PVModelCpp.write((new StringBuilder("  TheModel=new ")).append(submodelname).append("();\n").toString());

		PVModelCpp.write((new StringBuilder("  DefineName(\"")).append(TopPVModelName).append("\");\n").toString());

		// ImpulsesExist is true when any PV of this model has an affecting action, so one impulse
		// anywhere switches the whole model to StateMode 1.
		if (ImpulsesExist)
			PVModelCpp.write("  StateMode = 1;\n");

		// Example: three PVs give "CreatePVList(3, expandTimeArrays);".
		PVModelCpp.write((new StringBuilder("  CreatePVList(")).append(numPV).append(", expandTimeArrays);\n").toString());

		// Initialize model.
		PVModelCpp.write("  Initialize();\n");
		PVModelCpp.write("}\n\n");

		PVModelCpp.write((new StringBuilder("\n\nPerformanceVariableNode* ")).append(TopPVModelName)
				.append("::createPVNode(int pvindex, int timeindex) {\n").toString());
		PVModelCpp.write("  switch(pvindex) {\n");

		for (int n = 0; n < numPV; n++) {

			getVariableInfo(n);
			PVModelCpp.write((new StringBuilder("  case ")).append(n).append(":\n").toString());
			// Case n builds the model name + "PV" + n, the same pattern compile uses for the node
			// classes, so pvindex follows VariableList order from 0 to numPV-1. Example: model
			// Avail, case 1 returns new AvailPV1(timeindex).
			PVModelCpp.write((new StringBuilder("    return new ")).append(getName()).append("PV").append(n)
					.append("(timeindex);\n").toString());
			PVModelCpp.write("    break;\n");

		}

		PVModelCpp.write("  }\n");
		// Any pvindex outside 0..numPV-1 falls through the switch and yields NULL.
		PVModelCpp.write("  return NULL;\n}\n");

	}

	//
	// private void writePVHeader(MobiusBufferedWriter PVsHpp)
	//
	//  This method writes the code including header files, models, and nodes that are
	// needed inside the header file
	//
	private void writePVHeader(MobiusBufferedWriter PVsHpp)

			throws IOException

	{

		//
		//  Write the include guard
		//
		PVsHpp.write((new StringBuilder("#ifndef _")).append(getName().toUpperCase()).append("_PVS_\n").toString());
		PVsHpp.write((new StringBuilder("#define _")).append(getName().toUpperCase()).append("_PVS_\n").toString());

		//
		//  LOOP TO GET USER DEFINED HEADERS
		//
		for (UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader())
			PVsHpp.writeln((new StringBuilder("#include \"")).append(UserPath.getPath()).append("\"").toString());

		// math.h and the base node header come after the user-defined headers.
		PVsHpp.writeln("#include <math.h>");
		PVsHpp.write((new StringBuilder("#include \"")).append(getRelativeBaseDirectory())
				.append("PerformanceVariableNode.hpp\"\n").toString());

		//
		//  Produce include statements for all of the header files in the include path
		//
		for (int i = 0; i < IncludePath.size(); i++)
			PVsHpp.write((new StringBuilder("#include \"")).append(IncludePath.elementAt(i)).append("\"\n").toString());

		//
		//  Define the Vector variables for the types and the flags
		//
		Vector<Integer> IncludedTypes = new Vector<Integer>();
		// Flags are indexed by a type's position in IncludedTypes, which follows the order types
		// first appear, not by the type code. Four slots suffice because there are only four
		// types. Example: PV types 3, 0, 3 give IncludedTypes [3, 0], and slot 0 becomes true if
		// either steady state PV has affecting actions.
		boolean[] ImpulseIncluded = new boolean[TypesArray.length];
		for (int i = 0; i < TypesArray.length; i++)
			ImpulseIncluded[i] = false;
		int previousIndex = -1;

		//
		//  Loop through the list of elements and get the different types
		//
		for (int PVCounter = 0; PVCounter < VariableList.size(); PVCounter++)

		{

			//
			//  See if this type exists in the vector
			//
			boolean AlreadyAdded = false;
			VariableInfoClass pvvar = getVariableInfo(PVCounter);

			for (int TypeCounter = 0; TypeCounter < IncludedTypes.size() && !AlreadyAdded; TypeCounter++) {
				AlreadyAdded = (pvvar.getType() == (IncludedTypes.elementAt(TypeCounter)).intValue());
				// previousIndex is read only when AlreadyAdded is true, and then it has just been
				// set to the matching position, so a value left over from an earlier PV is never
				// used.
				if (AlreadyAdded)
					previousIndex = TypeCounter;

			}

			//
			//  Add the type if it does not exist yet
			//
			if (!AlreadyAdded) {

				//
				//  Add the type of the PV
				//
				IncludedTypes.addElement(new Integer(pvvar.getType()));

				//
				//  Then set the flag for impulses depending on if the PV has
				// any actions
				//
				ImpulseIncluded[IncludedTypes.size() - 1] = (pvvar.getAffectingActionsList()).size() > 0;

			}

			else if (!ImpulseIncluded[previousIndex])
				ImpulseIncluded[previousIndex] = (pvvar.getAffectingActionsList()).size() > 0;

		}

		//
		//  Now output the header files for the types that we need
		//
		for (int TypeCounter = 0; TypeCounter < IncludedTypes.size(); TypeCounter++) {

			//
			//  Get the type that needs to be included
			//
			int type = (IncludedTypes.elementAt(TypeCounter)).intValue();

			//
			//  Then include its header, and the impulse header if needed
			//
			PVsHpp.write((new StringBuilder("#include \"")).append(getRelativeBaseDirectory())
					.append(TypesFilesArray[type]).append(".hpp\"\n").toString());

			// Types 1 and 2 both map to the IntervalOfTime files, so a model using both types
			// emits the same include lines twice.
			if (ImpulseIncluded[TypeCounter]) {
				PVsHpp.write((new StringBuilder("#include \"")).append(getRelativeBaseDirectory())
						.append(TypesFilesArray[type]).append("Impulse.hpp\"\n").toString());
			}

		}

		PVsHpp.write("\n");

		//
		//  Declare all of the global variables as extern
		//
		Vector<String> localGlobalNamesList = (TheInterface.getEditor()).localGlobalNamesList;
		Vector<String> localGlobalTypesList = (TheInterface.getEditor()).localGlobalTypesList;

		for (int i = 0; i < localGlobalNamesList.size(); i++) {
			String typeName = localGlobalTypesList.elementAt(i);
			// The first letter of each global type is upper-cased; for example, "short" becomes
			// "extern Short name;". An empty type name throws StringIndexOutOfBoundsException, and
			// the types list must be at least as long as the names list.
			PVsHpp.write((new StringBuilder("extern "))
					.append((typeName.substring(0, 1)).toUpperCase() + typeName.substring(1)).append(" ")
					.append(localGlobalNamesList.elementAt(i)).append(";\n").toString());
		}

		PVsHpp.write("\n");

	}

	//
	// private void writePVCode(MobiusBufferedWriter PVsCpp)
	//
	//  This method writes the include for the cpp file
	//
	private void writePVCode(MobiusBufferedWriter PVsCpp)

			throws IOException

	{

		// The node code file starts by including its own header, which carries all class
		// declarations.
		PVsCpp.writeln((new StringBuilder("#include \"")).append(PVNodeFileName).append(".h\"").toString());
		PVsCpp.newLine();

	}

	//
	// private boolean writePV(MobiusBufferedWriter PVsCpp, MobiusBufferedWriter PVsHpp, String ClassName,
	//						  VariableInfoClass CurrentPV, boolean ImpulsesExist)
	//
	//  This method writes the definition of a PV node into the header and code files.  This
	// includes every thing nessesary including Workers, Impulses, containers, etc.
	//
	private boolean writePV(MobiusBufferedWriter PVsCpp, MobiusBufferedWriter PVsHpp, String ClassName,
			VariableInfoClass CurrentPV, boolean ImpulsesExist)

			throws IOException

	{

		//
		//  Create the vectors of impulse class names, interface names and interface types
		//
		Vector<String> ImpulseClassNames = new Vector<String>();
		Vector<String> interfaceNames = new Vector<String>();
		Vector<String> interfaceTypes = new Vector<String>();

		//
		//  Name of the top level model type
		//
		BaseInterfaceClass submodel = getSubModel();
		String TopModelType = submodel.getInformation().getType();

		Vector<String> theModelNamesList = submodel.getInformation().getListOfModelNames();
		Vector<String> theModelInterfacesList = submodel.getInformation().getAllModelNames();
		Vector<ComponentCategory> theModelInterfacesListCategories = submodel.getInformation()
				.getAllModelCategories();

		// Get the interfaces of all models in case the PVs deals with
		// state variable dependencies
		//
		if (theModelInterfacesList.size() > 0)
			for (int i = 0; i < CurrentPV.getAffectingModelList().size(); i++) {
				String affectingModel = CurrentPV.getAffectingModelList().elementAt(i);
				// The position found in theModelNamesList indexes both the interface list and the
				// category list, so the three lists must line up. Every affecting model must
				// appear in the names list; otherwise indexOf gives -1 and elementAt throws.
				String affectingInterfaceName = theModelInterfacesList
						.elementAt(theModelNamesList.indexOf(affectingModel));
				ComponentCategory cc = theModelInterfacesListCategories
						.elementAt(theModelNamesList.indexOf(affectingModel));
				BaseInterfaceClass anInterface = TheInterface.getProject()
						.getComponent(affectingInterfaceName, cc).getLegacyInterface();
				// Models whose component has no legacy interface are left out, so the impulse and
				// worker writers declare no pointer member for them.
				if (anInterface != null) {
					interfaceNames.addElement(affectingModel);
					interfaceTypes.addElement(anInterface.getInformation().getType());
				}
			}

		//
		//  Write classes for each of the impulses contained in the PV
		//
		ImpulsesExist = writePVImpulseClasses(PVsHpp, PVsCpp, ClassName, ImpulseClassNames, CurrentPV, ImpulsesExist,
				interfaceNames, interfaceTypes);

		//
		//  Write the worker classes for the PV function
		//
		String WorkerClassName = writePVWorkerClasses(PVsHpp, PVsCpp, ClassName, CurrentPV, interfaceNames,
				interfaceTypes);

		//
		//  Write out the class definition
		//
		PVsHpp.writeln((new StringBuilder("class ")).append(ClassName).append(":public PerformanceVariableNode")
				.toString());
		PVsHpp.writeln("{\n public:");
		// The member pointer is named after the top model type; for example, type Avail gives
		// "Avail *TheAvail;". The node constructor points TheModelPtr at this member.
		PVsHpp.writeln((new StringBuilder("  ")).append(TopModelType).append(" *The").append(TopModelType).append(";\n")
				.toString());

		//
		//  Then put in definition of the worker list
		//
		if (WorkerClassName.compareTo("") != 0)
			PVsHpp.writeln((new StringBuilder("  ")).append(WorkerClassName).append(" *").append(ClassName)
					.append("WorkerList;").toString());

		//
		//  Declare the Impulse members
		//
		for (int ImpulseCounter = 0; ImpulseCounter < ImpulseClassNames.size(); ImpulseCounter++)
			PVsHpp.write((new StringBuilder("  ")).append(ImpulseClassNames.elementAt(ImpulseCounter)).append(" Impulse")
					.append(ImpulseCounter).append(";\n").toString());

		//
		//  Then include the methods
		//
		PVsHpp.write((new StringBuilder("\n  ")).append(ClassName).append("(int timeindex=0);\n").toString());
		PVsHpp.write((new StringBuilder("  ~")).append(ClassName).append("();\n").toString());
		PVsHpp.write("  void CreateWorkerList(void);\n");
		PVsHpp.write("};\n\n");

		//
		//  Now write the code, starting with the node constructor
		//
		PVsCpp.write((new StringBuilder(String.valueOf(ClassName))).append("::").append(ClassName)
				.append("(int timeindex) {\n").toString());
		PVsCpp.write((new StringBuilder("  TheModelPtr = (BaseModelClass**)(&The")).append(TopModelType).append(");\n")
				.toString());

		// The arrays hold one entry per time point. Example: start strings 0 and 10 with stop
		// strings 5 and 20 give "double startpts[2]={0, 10};" and "double stoppts[2]={5, 20};".
		String startpts = (new StringBuilder("  double startpts[")).append(CurrentPV.getNumTimePoints()).append("]={")
				.toString();
		String stoppts = (new StringBuilder("  double stoppts[")).append(CurrentPV.getNumTimePoints()).append("]={")
				.toString();
		if (CurrentPV.getType() != 3) {
			if (CurrentPV.getNumTimePoints() > 0) {
				startpts = (new StringBuilder(String.valueOf(startpts))).append(CurrentPV.getStartString(0)).toString();
				stoppts = (new StringBuilder(String.valueOf(stoppts))).append(CurrentPV.getStopString(0)).toString();
				for (int n = 1; n < CurrentPV.getNumTimePoints(); n++) {
					startpts = (new StringBuilder(String.valueOf(startpts))).append(", ")
							.append(CurrentPV.getStartString(n)).toString();
					stoppts = (new StringBuilder(String.valueOf(stoppts))).append(", ")
							.append(CurrentPV.getStopString(n)).toString();
				}
			}
		}
		else {
			// A steady state PV gets one window, from the initial transient to the transient plus
			// the batch size. Example: transient 1000 and batch 500 give startpts {1000} and
			// stoppts {1000+500}; the sum is left to the C++ compiler.
			startpts = (new StringBuilder(String.valueOf(startpts)))
					.append(CurrentPV.getInitialTransientString()).toString();
			stoppts = (new StringBuilder(String.valueOf(stoppts))).append(CurrentPV.getInitialTransientString())
					.append("+").append(CurrentPV.getBatchSizeString()).toString();
		}
		startpts = (new StringBuilder(String.valueOf(startpts))).append("};\n").toString();
		stoppts = (new StringBuilder(String.valueOf(stoppts))).append("};\n").toString();
		PVsCpp.write(startpts);
		PVsCpp.write(stoppts);

		// The impulse count passed here is ImpulseClassNames.size(). writePVImpulseClasses adds
		// one name per affecting action, so this count matches the AddImpulse calls below.
		String str = (new StringBuilder("  Initialize(\"")).append(CurrentPV.getName()).append("\",(RewardType)")
				.append(CurrentPV.getType()).append(",").append(CurrentPV.getNumTimePoints())
				.append(", startpts, stoppts, timeindex, ").toString();
		// Example: 2 affecting state variables and 1 additional model give aff_size "3". The last
		// Initialize argument repeats the state variable count, 2.
		String aff_size = (new Integer(CurrentPV.listOfAffectingStateVariables.size()
				+ CurrentPV.listOfAdditionalAffectingModels.size())).toString();
		str = (new StringBuilder(String.valueOf(str))).append(ImpulseClassNames.size()).append(",").append(aff_size)
				.append(", ").append(CurrentPV.listOfAffectingStateVariables.size()).append(");\n").toString();
		PVsCpp.write(str);

		// Type codes of 3 and above also set the node's Type to steady_state, in addition to the
		// RewardType passed to Initialize.
		if (CurrentPV.getType() >= 3)
			PVsCpp.write("  Type = steady_state;\n");

		//
		//  Add the dependencties to the node
		//
		for (int dc = 0; dc < CurrentPV.listOfAffectingStateVariables.size(); dc++)
			PVsCpp.write((new StringBuilder("  AddVariableDependency(\""))
					.append(CurrentPV.listOfAffectingStateVariables.elementAt(dc)).append("\",\"")
					.append(CurrentPV.listOfStateVariableContainingModels.elementAt(dc)).append("\");\n").toString());
		for (int dc = 0; dc < CurrentPV.listOfAdditionalAffectingModels.size(); dc++)
			PVsCpp.write((new StringBuilder("  AddModelDependency(\""))
					.append(CurrentPV.listOfAdditionalAffectingModels.elementAt(dc)).append("\");\n").toString());

		//
		//  Loop through the impulses
		//
		for (int ImpulseCounter = 0; ImpulseCounter < CurrentPV.listOfAffectingActions.size(); ImpulseCounter++) {

			//
			//  Add the impulses to the node
			//
			PVsCpp.write((new StringBuilder("  AddImpulse(\""))
					.append(CurrentPV.listOfAffectingActions.elementAt(ImpulseCounter)).append("\",\"")
					.append(CurrentPV.listOfActionContainingModels.elementAt(ImpulseCounter)).append("\",&Impulse")
					.append(ImpulseCounter).append(");\n").toString());

			//
			//  Now add dependencies for the models that contain this impulse
			//
			Vector<String> temp = CurrentPV.listOfExclusiveActionModelLists.elementAt(ImpulseCounter);
			// elementAt returns the stored list itself, so addAll also appends the additional
			// models to the list held in listOfExclusiveActionModelLists. The impulse classes were
			// already written from a separate vector, so this call's output is not affected.
			temp.addAll(CurrentPV.listOfAdditionalImpulseAffectingModels.elementAt(ImpulseCounter));

			for (int ModelCounter = 0; ModelCounter < temp.size(); ModelCounter++)
				PVsCpp.write((new StringBuilder("  AddImpulseModelDependency(\"")).append(temp.elementAt(ModelCounter))
						.append("\",&Impulse").append(ImpulseCounter).append(");\n").toString());

		}

		//
		//  Finish up the constructor
		//
		PVsCpp.write("}\n\n");

		//
		//  Write a destructor for the node
		//
		PVsCpp.writeln((new StringBuilder(String.valueOf(ClassName))).append("::~").append(ClassName).append("() {")
				.toString());

		// The generated destructor frees each worker's Name array and then the worker itself, for
		// NumberOfWorkers entries.
		PVsCpp.writeln("  for(int i = 0; i < NumberOfWorkers; i++) {");
		PVsCpp.writeln("    delete[] WorkerList[i]->Name;");
		PVsCpp.writeln("    delete WorkerList[i];");
		PVsCpp.writeln("  }");

		PVsCpp.writeln("}\n");

		//
		//  Write the worker creation
		//
		PVsCpp.writeln((new StringBuilder("void ")).append(ClassName).append("::CreateWorkerList(void) {").toString());
		// Without a reward function there is no worker class, so CreateWorkerList is emitted with
		// an empty body.
		if (WorkerClassName.compareTo("") != 0) {
			PVsCpp.writeln("  for(int i = 0; i < NumberOfWorkers; i++)");
			PVsCpp.writeln((new StringBuilder("    WorkerList[i] = new ")).append(WorkerClassName).append(";").toString());
		}
		PVsCpp.writeln("}");

		return ImpulsesExist;

	}

	//
	// private boolean writePVImpulseClasses(MobiusBufferedWriter PVsHpp, MobiusBufferedWriter PVsCpp,
	//					   				    String PVClassName, Vector<String> ImpulseClassNames,
	//						                VariableInfoClass CurrentPV, boolean ImpulsesExist,
	//						                Vector<String> interfaceNames, Vector<String> interfaceTypes)
	//
	//  This method writes the class defnitions for all of the impulses included in the PV
	//
	private boolean writePVImpulseClasses(MobiusBufferedWriter PVsHpp, MobiusBufferedWriter PVsCpp,
			String PVClassName, Vector<String> ImpulseClassNames, VariableInfoClass CurrentPV, boolean ImpulsesExist,
			Vector<String> interfaceNames, Vector<String> interfaceTypes)

			throws IOException

	{

		//
		//  Loop through the list of Impulse functions that need to be output
		//
		for (int ImpulseCounter = 0; ImpulseCounter < CurrentPV.listOfAffectingActions.size(); ImpulseCounter++)

		{

			//
			//  Name the impulse class after the PV class and the impulse index
			//
			String ImpulseClassName = (new StringBuilder(String.valueOf(PVClassName))).append("Impulse")
					.append(ImpulseCounter).toString();

			//
			//  Add this class name to the list of class names as a new string and write out the class name
			//
			ImpulseClassNames.addElement(ImpulseClassName);
			// Once any PV has an affecting action this flag is set and never cleared, which tells
			// compile that impulses exist somewhere in the model.
			if (!ImpulsesExist)
				ImpulsesExist = true;

			PVsHpp.newLine();
			// The base class comes from TypesFilesArray by type code; for example, type 2 gives
			// IntervalOfTimeImpulse. Only type 2 passes true to that base constructor below.
			PVsHpp.writeln((new StringBuilder("class ")).append(ImpulseClassName).append(":public ")
					.append(TypesFilesArray[CurrentPV.Type]).append("Impulse").toString());
			PVsHpp.writeln("{");
			PVsHpp.writeln(" public:");

			//
			//  Start off by writing the constructor
			//
			PVsCpp.write((new StringBuilder(String.valueOf(ImpulseClassName))).append("::").append(ImpulseClassName)
					.append("()").toString());

			//
			//  write the class specific constructor stuff
			//
			if (CurrentPV.Type == 2)
				PVsCpp.writeln(":IntervalOfTimeImpulse(true)");
			else
				PVsCpp.newLine();

			//
			//  Then finish up the constructor
			//
			PVsCpp.writeln("{");

			//
			//  Collect the models this impulse depends on
			//
			Vector<String> temp = new Vector<String>();
			// temp always starts with the action's containing model, so it is never empty and the
			// size test below always passes in this method.
			temp.addElement(CurrentPV.listOfActionContainingModels.elementAt(ImpulseCounter));
			temp.addAll(CurrentPV.listOfExclusiveActionModelLists.elementAt(ImpulseCounter));
			temp.addAll(CurrentPV.listOfAdditionalImpulseAffectingModels.elementAt(ImpulseCounter));

			//
			//  Declare a model pointer for each dependency with a known interface
			//
			if (temp.size() > 0)

			{

				//
				//  First set the number of model pointer objects and then turn
				// the model pointer objects into memory space
				//
				PVsCpp.writeln((new StringBuilder("  NumberOfModelDependencies = ")).append(temp.size()).append(";")
						.toString());
				// One model pointer slot is allocated per entry in temp, including models that
				// will get no pointer below.
				PVsCpp.writeln("  TheModelPtr = new BaseModelClass**[NumberOfModelDependencies];");

				//
				//  Loop through the models
				//
				for (int i = 0; i < temp.size(); i++)

				{

					// A model without a known interface gets no member, and its TheModelPtr slot
					// is not assigned here, while NumberOfModelDependencies still counts it.
					int tempindex = interfaceNames.indexOf(temp.elementAt(i));
					if (tempindex > -1) {
						String name = interfaceNames.elementAt(tempindex);
						PVsHpp.write((new StringBuilder("  ")).append(interfaceTypes.elementAt(tempindex)).append(" *")
								.append(name).append(";\n").toString());
						PVsCpp.write((new StringBuilder("  TheModelPtr[")).append(i).append("] = (BaseModelClass**)(&")
								.append(name).append(");\n").toString());
					}

				}

			}
			// Starting at 0 lets the destructor skip the worker loop when CreateImpulseWorkerList
			// was never called.
			PVsCpp.write("  ImpulseWorkerListLength = 0;\n");

			//
			//  Close the constructor, then declare the destructor, impulse function
			// and the worker list.  Lastly list the variables
			//
			PVsCpp.write("}\n\n");
			PVsHpp.write((new StringBuilder("\n  ")).append(ImpulseClassName).append("();\n").toString());
			PVsHpp.write((new StringBuilder("  ~")).append(ImpulseClassName).append("();\n").toString());
			PVsHpp.write("  double Impulse_Function(double);\n");
			PVsHpp.write("  ImpulseNodeClass** CreateImpulseWorkerList(int);\n");
			PVsHpp.write(" private:\n");
			PVsHpp.write("  ImpulseNodeClass** ImpulseWorkerList;\n");
			PVsHpp.write("  int ImpulseWorkerListLength;\n");
			PVsHpp.write("};\n\n");

			//
			//  Now do the cpp code.  Start off with the destructor
			//
			PVsCpp.write((new StringBuilder(String.valueOf(ImpulseClassName))).append("::~").append(ImpulseClassName)
					.append("() {\n").toString());
			PVsCpp.write("  delete [] TheModelPtr;\n");
			// Workers are deleted only when CreateImpulseWorkerList set a positive length.
			PVsCpp.write("  if (ImpulseWorkerListLength > 0) {\n");
			PVsCpp.write(
					"    for (int ImpulseWorkerCounter = 0; ImpulseWorkerCounter < ImpulseWorkerListLength; ImpulseWorkerCounter++)\n");
			PVsCpp.write("      delete ImpulseWorkerList[ImpulseWorkerCounter];\n");
			PVsCpp.write("    delete[] ImpulseWorkerList;\n");
			PVsCpp.write("  }\n");
			PVsCpp.write("}\n\n");

			//
			//  Then add the impulse function
			//
			PVsCpp.write((new StringBuilder("double ")).append(ImpulseClassName).append("::Impulse_Function(double FiringTime)\n")
					.toString());
			// The user's impulse code is pasted in verbatim. The trailing return(0) runs only when
			// that code does not return first.
			PVsCpp.write((new StringBuilder("{\n"))
					.append(CurrentPV.getImpulseFunctionsList()
							.elementAt(ImpulseCounter))
					.append("\n\nreturn(0);\n}\n\n").toString());

			//
			//  Then write out the code for the worker list creator
			//
			PVsCpp.write((new StringBuilder("ImpulseNodeClass** ")).append(ImpulseClassName)
					.append("::CreateImpulseWorkerList(int NumberOfWorkers) {\n").toString());
			// The length is kept so the destructor deletes exactly the workers created here.
			PVsCpp.write("  ImpulseWorkerListLength = NumberOfWorkers;\n");
			PVsCpp.write("  ImpulseWorkerList = new ImpulseNodeClass*[NumberOfWorkers];\n\n");

			PVsCpp.write(
					"  for (int ImpulseWorkerCounter = 0; ImpulseWorkerCounter < NumberOfWorkers; ImpulseWorkerCounter++)\n  {\n");
			PVsCpp.write((new StringBuilder("    ImpulseWorkerList[ImpulseWorkerCounter] = new ")).append(ImpulseClassName)
					.append(";\n").toString());

			PVsCpp.write("  }\n\n  return ImpulseWorkerList;\n}\n\n");

		}

		//
		//  Done, so return the state flag
		//
		return ImpulsesExist;

	}

	//
	// private String writePVWorkerClasses(MobiusBufferedWriter PVsHpp, MobiusBufferedWriter PVsCpp, String PVClassName,
	//										  VariableInfoClass CurrentPV, Vector<String> interfaceNames,
	//										  Vector<String> interfaceTypes)
	//
	//  This method writes the worker definitions for the workers included in this PV class
	//
	private String writePVWorkerClasses(MobiusBufferedWriter PVsHpp, MobiusBufferedWriter PVsCpp, String PVClassName,
			VariableInfoClass CurrentPV, Vector<String> interfaceNames, Vector<String> interfaceTypes)

			throws IOException

	{

		//
		//  String of the worker class name to be returned
		//
		String WorkerClassName = "";

		//
		//  If there is a reward function then create a worker class.  If not, then
		// don't create one
		//
		if (CurrentPV.getRewardFunction().compareTo("") != 0)

		{

			//
			//  Set the worker class name and then start writing to the file
			//
			WorkerClassName = (new StringBuilder(String.valueOf(PVClassName))).append("Worker").toString();

			//
			//  First start off with the class definition
			//
			PVsHpp.writeln((new StringBuilder("class ")).append(WorkerClassName).append(":public ")
					.append(TypesFilesArray[CurrentPV.Type]).toString());
			PVsHpp.writeln("{");
			PVsHpp.writeln(" public:");

			//
			//  Start off by writing the constructor
			//
			PVsCpp.write((new StringBuilder(String.valueOf(WorkerClassName))).append("::").append(WorkerClassName)
					.append("()").toString());

			//
			//  accomodate Interval of time
			//
			if (CurrentPV.Type == 2)
				PVsCpp.writeln(":IntervalOfTime(true)");
			else
				PVsCpp.newLine();

			//
			//  Then open the constructor body
			//
			PVsCpp.writeln("{");

			//
			//  Collect the models the reward function depends on
			//
			Vector<String> temp = new Vector<String>(CurrentPV.ExclusiveStateVariableModelList);
			// Building from a copy keeps ExclusiveStateVariableModelList unchanged while the
			// additional models are appended.
			for (int i = 0; i < CurrentPV.listOfAdditionalAffectingModels.size(); i++)
				temp.addElement(CurrentPV.listOfAdditionalAffectingModels.elementAt(i));

			//
			//  Declare a model pointer for each dependency with a known interface
			//
			if (temp.size() > 0)

			{

				//
				//  First set the number of model pointer objects and then turn
				// the model pointer objects into memory space
				//
				PVsCpp.writeln((new StringBuilder("  NumModels = ")).append(temp.size()).append(";").toString());
				PVsCpp.writeln("  TheModelPtr = new BaseModelClass**[NumModels];");

				//
				//  Loop through the models
				//
				for (int i = 0; i < temp.size(); i++)

				{

					// Only models with a known interface get a pointer. Other slots of TheModelPtr
					// stay unassigned here while NumModels still counts them.
					int tempindex = interfaceNames.indexOf(temp.elementAt(i));
					String name = temp.elementAt(i);
					if (tempindex > -1) {
						PVsCpp.writeln((new StringBuilder("  TheModelPtr[")).append(i).append("] = (BaseModelClass**)(&").append(name)
								.append(");").toString());
						PVsHpp.writeln((new StringBuilder("  ")).append(interfaceTypes.elementAt(tempindex)).append(" *")
								.append(name).append(";").toString());
					}

				}

			}

			//
			//  Then declare the constructor, destructor and reward function
			//
			PVsHpp.writeln("  ");
			PVsHpp.writeln((new StringBuilder("  ")).append(WorkerClassName).append("();").toString());
			PVsHpp.writeln((new StringBuilder("  ~")).append(WorkerClassName).append("();").toString());
			PVsHpp.writeln("  double Reward_Function();");
			PVsHpp.writeln("};");
			PVsHpp.newLine();

			//
			//  Finish the constructor in the cpp code
			//
			PVsCpp.writeln("}"); PVsCpp.newLine();

			//
			//  Then the destructor for the worker
			//
			PVsCpp.writeln((new StringBuilder(String.valueOf(WorkerClassName))).append("::~").append(WorkerClassName)
					.append("() {").toString());
			PVsCpp.writeln("  delete [] TheModelPtr;");
			PVsCpp.writeln("}"); PVsCpp.newLine();

			//
			//  Then add the reward function
			//
			PVsCpp.write((new StringBuilder("double ")).append(WorkerClassName).append("::Reward_Function(void) {\n\n")
					.toString());
			// The reward code is inserted verbatim. The return (0) that follows is the fallback
			// when that code falls off the end.
			PVsCpp.write(CurrentPV.getRewardFunction());
			PVsCpp.write("\n\nreturn (0);\n\n");
			PVsCpp.write("\n\n}\n\n");

			//
			//  Return the worker class name
			//
			return WorkerClassName;

		}

		//
		//  Return nothing if there is no reward function.  That way we do not create a worker class
		//
		else
			return WorkerClassName;

	}

	//
	// public int getNumPVCountingTimeArrays()
	//
	//  This method returns the number of PV's, where PV's with arrays
	// of time points are counted a number of times equal to the size of the
	// array of time points.
	//
	public int getNumPVCountingTimeArrays()

	{

		//
		//  This is the total number of variables
		//
		int num = 0;

		//
		//  Loop through to get all variables
		//
		for (int n = 0; n < VariableList.size(); n++) {

			//
			//  Get the number of variables
			//
			VariableInfoClass v = getVariableInfo(n);
			// Example: time point counts 3, 1 and 2 give 6.
			num = num + v.getNumTimePoints();

		}

		//
		//  Return the number of PV's
		//
		return num;

	}

	//
	// public VariableInfoClass getVariableInfoCountingTimeArrays(int index)
	//
	//  This method returns the VariableInfoClass object that corresponds to the index,
	// where variables with arrays of time points are counted a number of times equal
	// to the number of time points.
	//
	public VariableInfoClass getVariableInfoCountingTimeArrays(int index)

	{

		//
		//  The current variable and the running counts
		//
		VariableInfoClass v = null;
		int nextnum = 0;
		int curnum = 0;

		//
		//  Loop through to get all variables
		//
		for (int n = 0; n < VariableList.size(); n++) {

			//
			//  Get the number of variables
			//
			v = getVariableInfo(n);
			// Example: time point counts 3, 1 and 2 span flat indices 0-2, 3 and 4-5, so index 4
			// gives the third PV with time index 0. An index past the end returns the last PV
			// without setting a time index, and an empty list returns null.
			nextnum = curnum + v.getNumTimePoints();

			//
			//  If the index falls betwen curnum and nextnum then let the CodeGen
			// know which one to print.
			//
			if ((curnum <= index) && (nextnum > index)) {
				// Side effect: the chosen PV keeps this time index, so later reads of that PV
				// refer to this time point.
				v.setCurrentTimeIndex(index - curnum);
				break;
			}

			//
			//  If not then move to the next index
			//
			else
				curnum = nextnum;

		}

		//
		//  Return the PV object
		//
		return v;

	}

	//
	// public boolean containsImpulses()
	//
	//  This method runs through all of the different PV's and see if there
	// are Impulse functions included.  Returns true if there are Impulses.
	//
	public boolean containsImpulses() {

		//
		//  This is the check
		//
		boolean ret = false;

		//
		//  Loop through the child PV's and see if there are Impulses
		//
		for (int i = 0; (i < VariableList.size()) && (!ret); i++)

		{

			//
			//  Get the object
			//
			VariableInfoClass PV = getVariableInfo(i);

			//
			//  See if the list of Impulse functions is empty, which indicates
			// it does not contain Impulses
			//
			if ((PV.getImpulseFunctionsList()).size() != 0)
				ret = true;

		}

		//
		//  Return the check
		//
		return ret;

	}

	/**
	 * Takes a vector of absolute paths and converts them to a vector of paths, relative to the project root.
	 * 
	 * @param abspaths the absolute paths
	 * @return the relative paths
	 */
	public Vector<String> relativeiseToProjectRoot(Vector<String> abspaths) {

		// The output keeps the input order, with one converted path per input path.
		Vector<String> relpaths = new Vector<String>();

		Iterator<String> i = abspaths.iterator();

		while (i.hasNext()) {

			String s = i.next();
			String t = this.relativeiseToProjectRoot(s);
			relpaths.add(t);

		}

		return relpaths;

	}

	/**
	 * Takes an absolute path and converts it to a path, relative to the project root.
	 * 
	 * @param abspath the absolute path
	 * @return relative path if the path starts with "/" (otherwise the original value passed in)
	 */
	private String relativeiseToProjectRoot(String abspath) {

		// A path starting with "/" is taken to lie under the workspace. Only the length of the
		// workspace path plus a separator is cut off; the prefix itself is not compared. Example:
		// workspace /ws and path /ws/proj/out give proj/out. Other paths are returned unchanged.
		if (abspath.startsWith("/"))
			abspath =
					abspath.substring((ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath() + File.separator).length(),
							abspath.length());
		return abspath;

	}

	//////////////////////////////// Save File Read and Write Methods /////////////////////////////

	//
	// public void readObject(SaveFileReader TheReader)
	//
	//  This method reads in the next variable from the save file.  This method
	// looks for a specific class label and if it matches then reads in the
	// parent object as well as the child objects
	//
	@Override
	public void readObject(SaveFileReader TheReader)

	{

		//
		//  Check to see if this is a PVInfo object, and if it is then read it
		//
		if (TheReader.isStartOfClass("Mobius.RewardModels.pvs.PVInfo")) {

			//
			//  First call the BaseInfo class readobject method
			//
			super.readObject(TheReader);

			//
			//  Read the output disk directory
			//
			RelativeOutputDirectory = TheReader.readStringField("OutputDirectory");
			// Saves store the output directory relative to the project, and an absolute entry
			// is cut down here. The absolute directory is then rebuilt from the project's path.
			RelativeOutputDirectory = relativeiseToProjectRoot(RelativeOutputDirectory);
			OutputDirectory = (new StringBuilder(String.valueOf(TheInterface.getProject().getPath())))
					.append(File.separator).append(RelativeOutputDirectory).toString();

			// Fields must be read in the order writeObject writes them: OutputDirectory, the three
			// names, IncludePath, HeaderFileList, CodeFileList, NumVars, the variables,
			// TopModelName and ModelName.
			PVModelFileName = TheReader.readStringField("PVModelFileName");
			PVNodeFileName = TheReader.readStringField("PVNodeFileName");
			PVArchiveName = TheReader.readStringField("PVArchiveName");

			// Version 1 saves carry a MakeFileName field, and versions below 3 carry a
			// BaseDirectory field. Both are read and dropped so the reader stays aligned with the
			// fields that follow.
			if (TheReader.getClassVersion() < 2)
				TheReader.readStringField("MakeFileName");

			if (TheReader.getClassVersion() < 3)
				TheReader.readStringField("BaseDirectory");

			//
			//  Read the list of include files
			//
			IncludePath = TheReader.readStringVector("IncludePath");

			//
			//  Read the list of output files that were generated including the header and code files
			//
			HeaderFileList = TheReader.readStringVector("HeaderFileList");
			CodeFileList = TheReader.readStringVector("CodeFileList");

			// The include list and the output file lists get the same relative conversion as the
			// output directory.
			IncludePath = relativeiseToProjectRoot(IncludePath);
			HeaderFileList = relativeiseToProjectRoot(HeaderFileList);
			CodeFileList = relativeiseToProjectRoot(CodeFileList);

			//
			//  Clear the list out and then read the number of objects
			//
			VariableList.clear();
			// The list was just cleared, so after the loop it holds exactly NumVars variables, in
			// saved order.
			int NumVars = TheReader.readIntField("NumVars");

			for (int i = 0; i < NumVars; i++) {

				VariableInfoClass NewVariable = new VariableInfoClass();
				NewVariable.readObject(TheReader);
				VariableList.addElement(NewVariable);

			}

			//
			//  Read the top model name and model name into the editor
			//
			((PVEditor) TheInterface.getEditor()).TopModel.setText(TheReader.readStringField("TopModelName"));
			((PVEditor) TheInterface.getEditor()).ModelName.setText(TheReader.readStringField("ModelName"));
			((PVEditor) TheInterface.getEditor()).reInitialize();

		}

		//
		//  Skip to the end of the Class definition
		//
		TheReader.skipToEndOfClassDefinition();

	}

	//
	// public void writeObject(SaveFileWriter TheWriter)
	//
	//  This method writes out the label and version information for the
	// PVInfo object and calls the method to write out the BaseInfoClass
	// class as well as the variables belonging to this class
	//
	@Override
	public void writeObject(SaveFileWriter TheWriter)

	{

		//
		//  Make a shorter name for the prsentation layer
		//
		PVEditor pve = (PVEditor) TheInterface.getEditor();

		//
		//  Write the starting label,
		//
		TheWriter.writeStartOfClass("Mobius.RewardModels.pvs.PVInfo", CLASSVERSION);

		//
		//  Call the method from the parent, BaseInfoClass
		//
		super.writeObject(TheWriter);

		//
		//  Write out the output directory, model file name, node file name, and archive name
		//
		TheWriter.writeStringField("OutputDirectory", RelativeOutputDirectory);
		// The OutputDirectory field written above holds the relative directory; readObject
		// rebuilds the absolute path from it.
		TheWriter.writeStringField("PVModelFileName", PVModelFileName);
		TheWriter.writeStringField("PVNodeFileName", PVNodeFileName);
		TheWriter.writeStringField("PVArchiveName", PVArchiveName);

		//
		//  Write the list of include files and filenames of output files
		//
		TheWriter.writeStringVectorField("IncludePath", IncludePath);
		TheWriter.writeStringVectorField("HeaderFileList", HeaderFileList);
		TheWriter.writeStringVectorField("CodeFileList", CodeFileList);

		//
		//  Write out how many objects there are
		//
		TheWriter.writeIntField("NumVars", VariableList.size());

		//
		//  Loop throught the objects
		//
		for (int i = 0; i < VariableList.size(); i++) {
			VariableInfoClass v = getVariableInfo(i);
			v.writeObject(TheWriter);
		}

		//
		//  Write out the top level model name and the name of this model
		//
		TheWriter.writeStringField("TopModelName", pve.TopModel.getText());
		// TopModelName and ModelName come from the editor's text fields and are written last,
		// after the variables, as readObject expects.
		TheWriter.writeStringField("ModelName", pve.ModelName.getText());

		//
		//  Write the end of the class definition
		//
		TheWriter.writeEndOfClass();

	}

	/**
	 * test to see if the reward model contains any steady state PVs
	 * @return true if a steady state PV exists
	 */
	public boolean containsSteadyStatePV() {
		boolean ret = false;
		// The loop stops at the first steady state PV.
		for (int i = 0; i < VariableList.size() && !ret; i++)
			ret = getVariableInfo(i).isSteadyState();
		return ret;
	}

	/**
	 * test to see if the reward model contains any terminating PVs
	 * @return true if a terminating PV exists
	 */
	public boolean containsTerminatingPV() {
		// The loop stops at the first terminating PV.
		boolean ret = false;
		for (int i = 0; i < VariableList.size() && !ret; i++)
			ret = getVariableInfo(i).isTerminating();
		return ret;
	}

	/**
	 * The flat entries are filled first, one per time point, with each PV's current time index set
	 * by getVariableInfoCountingTimeArrays. The per-name entries follow.
	 */
	public RewardModelInformationModel getRewardModelInformationModel() {
		RewardModelInformationModel rmim = new RewardModelInformationModel();
		int numPVCTA = getNumPVCountingTimeArrays();
		rmim.setNumPVCountingTimeArrays(numPVCTA);
		for (int x = 0; x < numPVCTA; x++) {
			rmim.setVariableInfoCountingTimeArrays(x, getVariableInfoCountingTimeArrays(x).getPVInformationModel());
		}
		for (int i = 0; i < VariableList.size(); i++) {
			VariableInfoClass vic = getVariableInfo(i);
			rmim.setVariableInfo(vic.getName(), vic.getPVInformationModel());
		}
		return rmim;
	}

}
