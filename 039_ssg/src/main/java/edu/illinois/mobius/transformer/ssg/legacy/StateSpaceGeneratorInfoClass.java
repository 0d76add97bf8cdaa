package edu.illinois.mobius.transformer.ssg.legacy;

import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.BaseSSGInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

/**
 * Class that is saved to disk. This stores the data required to run SSG (and neither the GUI).
 * 
 * @ingroup SSG
 */
public class StateSpaceGeneratorInfoClass extends BaseSSGInfo {

	/* The version identifier.*/
	private static int theClassVersion = 4;

	/* The information for the Hash Value.*/
	Double HashValue;
	/**The file format: the selected index of the editor's file format combo box. */
	int FileFormatType;

	/* Used for flagging absorbing states.*/
	boolean FlagAbsorbingState;

	/**
	 * Places the hashvalue into the default setting, as well as the extenstion and only level type.
	 * 
	 * @param theInterface  the interface to be used
	 */
	public StateSpaceGeneratorInfoClass (BaseInterfaceClass theInterface) {
		super(theInterface);

		// The default 0.5 matches the editor's value for an empty field and is the highest value
		// that avoids its performance warning.
		HashValue = new Double(0.5);
		ExecutablePrefix = "Gen";	
		SSGTypeStr = "gen";

		StateLevelLibNames.addElement("flat");
	}

	/**
	 * Gets the hash value.
	 * 
	 * @return the hash value
	 */
	public Double getHashValue(){
		return HashValue;
	}

	/**
	 * Gets the absorbing state value for this transformation.
	 * 
	 * @return the flag for the absorbing state
	 */
	public boolean getFlagAbsorbingState(){
		return FlagAbsorbingState;
	}

	
	public String initRunInDB() {
		if (DatabaseModel.GetFromPreferences().isEnabled()) {
			Vector<String> settingkeys = new Vector<String>();
			Vector<String> settingvalues = new Vector<String>();
			settingkeys.add("BuildType");
			settingvalues.add(getBuildTypeName( ));
			settingkeys.add("HashValue");
			// String concatenation uses Double.toString, so the stored setting looks like "0.5".
			settingvalues.add(HashValue+"");
			return initRunInDB(settingkeys,settingvalues);
		} else {
			return "";
		}
	}
	
	/**
	 * This method produces the necessary command line arguments (parameters) and adds them to the params
	 * array. The array is modified, i.e. the commands are replaced into this array.
	 * 
	 * @param  params       the array of parameters
	 * @param  k            the experiment index
	 * @param  nameIndex    the position at which to add the parameter
	 * @return the position in the array after modifications
	 */
	public int BuildCommandLineParams (String params[], int k, int nameIndex) {
		int paramIndex = super.BuildCommandLineParams(params, k, nameIndex);
		
		// The options follow in this order: an optional -a, then -h with the value attached (for
		// example "-h0.5"), then -F1, then the database options. params needs room for up to three
		// entries beyond those the base class fills.
		if(FlagAbsorbingState) {
			params[paramIndex++] = "-a";
		}
		params[paramIndex++] = "-h" + HashValue.toString();
		
		// -F1 is passed whatever FileFormatType holds.
		params[paramIndex++] = "-F1";
		
		
		// This gets the original nameIndex as well as the current position, and its return value
		// becomes the final position.
		paramIndex = BuildDBCommandLineParams(params,k,nameIndex,paramIndex);

		return paramIndex;
	}

	/**
	 * This is run before each experiment. It resets the progress display and deletes
	 * the state space files of a previous run.
	 * 
	 * @param ExpName - The name of the experiment
	 * @param k the experiment index
	 * 
	 */
	
	public void beforeExecPerExperiment(String ExpName,int k){
		super.beforeExecPerExperiment(ExpName,k);
		// Initialize the Status Window
		SSGEditor Editor = (SSGEditor) TheInterface.getEditor( );
		// The bar stays in indeterminate mode from here until afterExecPerExperiment stops it.
		Editor.setProgressValue("0");
		Editor.startProgress();
		//delete 3 files that may have been generated before
		try {
			// A file that does not exist makes delete return false, and any exception is ignored,
			// so the experiment still runs.
			String filename = getStateSpaceDirectory()+File.separator+ExpName; 
			File f = new File(filename+".det");
			f.delete();
			f = new File(filename+".var");
			f.delete();
			f = new File(filename+".arm");
			f.delete();
		} catch(Exception e) { } 
	}
	
	public long getNumStates(String ExpName){
		long numstates=0;
		String path=getStateSpaceDirectory()+File.separator+ExpName+".arm";
		//the number of states is on the second line of the arm file
		BufferedReader br = null;
		try {
			FileReader fr = new FileReader(path); 
			br = new BufferedReader(fr);
			// The first line is skipped. A missing file, a missing second line or a non-numeric
			// line prints the stack trace and returns 0.
			br.readLine();
			String ns=br.readLine();
			numstates= Long.parseLong(ns);
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			if (br != null) {
				try { br.close(); } catch (Exception e2) { }
			}
		}
		
		return numstates;
	}

	/**
	 * This is run after each experiment. It stops the progress display.
	 * 
	 * @param ExpName - The name of the experiment
	 * @param k the experiment index
	 * @param hostname the host the experiment ran on
	 */
	public void afterExecPerExperiment(String ExpName,int k,String hostname){
		super.afterExecPerExperiment(ExpName,k,hostname);
		
		SSGEditor Editor = (SSGEditor) TheInterface.getEditor( );
		Editor.stopProgress();
	}

	/**
	 * Writes the object to the disk
	 * 
	 * @param TheWriter  the file writer to use
	 */
	public void writeObject(SaveFileWriter TheWriter){
		// The field order must match the version 4 branch of readObject: base fields, then
		// HashValue, FileFormatType and FlagAbsorbingState.
		TheWriter.writeStartOfClass ("Mobius.Solvers.StateSpaceGenerator.StateSpaceGeneratorInfoClass",theClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeDoubleField("HashValue",HashValue);
		TheWriter.writeIntField("FileFormatType",FileFormatType);
		TheWriter.writeBooleanField("FlagAbsorbingState",FlagAbsorbingState);
		TheWriter.writeEndOfClass ();
	}

	/**
	 * Reads the object from the disk.
	 * 
	 * @param TheReader  the file reader to use
	 */
	public void readObject(SaveFileReader TheReader){
		if (TheReader.isStartOfClass("Mobius.Solvers.StateSpaceGenerator.StateSpaceGeneratorInfoClass"))
		{
			// Versions 3 and below list all the shared settings here in a fixed order after the
			// base part. Later versions leave those settings to the base class.
			if(TheReader.getClassVersion ()<=3)
			{
				super.readObject(TheReader); 
				setStudyName(TheReader.readStringField("StudyName")); 
				// Before version 3, the run name was stored under OutputFileName.
				if (TheReader.getClassVersion ()>=3)
					setRunname(TheReader.readStringField("Runname")); //Added in version 3. 
				else
					setRunname(TheReader.readStringField("OutputFileName"));
				ArchiveFile = TheReader.readStringField("ArchiveFile"); 
				HashValue = new Double(TheReader.readDoubleField("HashValue"));
				FileFormatType = TheReader.readIntField("FileFormatType"); 
				TraceLevel = (byte)TheReader.readIntField("VerbosityLevel");
				// Files older than version 2 have no BuildType, so 0 is assumed.
				if (TheReader.getClassVersion ()>=2) BuildType=TheReader.readByteField("BuildType"); 
				else BuildType=0; 
				NumExps = TheReader.readIntField("NumExps");
				FlagAbsorbingState = TheReader.readBooleanField("FlagAbsorbingState"); 
				RunInBackgroundState = TheReader.readBooleanField("RunInBackgroundState"); 
				PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState"); 
				BuildOnlyState = TheReader.readBooleanField("BuildOnlyState"); 
				CommentsString = TheReader.readStringField("CommentsString"); 
				ExpNames = TheReader.readStringVector("ExpNames"); 
			}
			else {
				super.readObject (TheReader); 
				HashValue = new Double(TheReader.readDoubleField("HashValue")); 
				FileFormatType = TheReader.readIntField("FileFormatType"); 
				FlagAbsorbingState = TheReader.readBooleanField("FlagAbsorbingState"); 
			}
		}
		// This runs even when the class header does not match, so the reader always ends past this
		// block.
		TheReader.skipToEndOfClassDefinition();
	}
}
