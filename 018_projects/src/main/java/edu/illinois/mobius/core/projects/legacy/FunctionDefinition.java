/*
 * Holds a function signature (a name, a return type and a list of parameter strings) and saves or
 * loads it as a versioned block whose three fields are written and read in the same order. The
 * parameter list is held by reference: setListOfParameters stores the caller's vector and
 * getListOfParmeters returns the stored one, so a change made on either side shows in both.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

public class FunctionDefinition {

	private static final boolean Debug = false;

	private static final int ClassVersion = 1;

	protected String FunctionName;
	protected String ReturnType;
	/**
	 * Starts as an empty vector, so addParameter works without an earlier setListOfParameters
	 * call.
	 */
	protected Vector<String> ListOfParameters = new Vector<>();


	public FunctionDefinition() {
	}

	public void setName(String TheName) {
		FunctionName = TheName;
	}

	public void setReturnType(String TheReturnType) {
		ReturnType = TheReturnType;
	}

	public void setListOfParameters(Vector<String> TheList) {
		ListOfParameters = TheList;
	}

	public void addParameter(String TheParameter) {
		ListOfParameters.addElement(TheParameter);
	}

	public String getName() {
		return FunctionName;
	}

	public String getReturnType() {
		return ReturnType;
	}

	public Vector<String> getListOfParmeters() {
		return ListOfParameters;
	}

	public void readObject(SaveFileReader TheReader) {
		// When the block does not start with this class name, no field changes and the reader only
		// skips to the block end.
		if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.FunctionDefinition")) {
			FunctionName = TheReader.readStringField("FunctionName");
			ReturnType = TheReader.readStringField("ReturnType");
			ListOfParameters = TheReader.readStringVector("ListOfParameters");
		}
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.FunctionDefinition", ClassVersion);
		TheWriter.writeStringField("FunctionName", FunctionName);
		TheWriter.writeStringField("ReturnType", ReturnType);
		TheWriter.writeStringVectorField("ListOfParameters", ListOfParameters);
		TheWriter.writeEndOfClass();
	}

}
