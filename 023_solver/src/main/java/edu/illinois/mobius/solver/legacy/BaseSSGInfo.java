package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.swing.text.html.HTML;

/*
 * <p> This class provides the basic functionality for the 'Information' 
 * component of any functional module (a.k.a. interface) within # 
 */
public class BaseSSGInfo extends BaseSolverInfo {
	private static int theClassVersion = 1;
	// **********************************************************************
	// Solver-specific Object Fields
	// **********************************************************************
	protected boolean PlaceCommentsState;
	protected String CommentsString;
	protected boolean BuildOnlyState;
	protected boolean RunInBackgroundState;
	protected String SSGTypeStr; /* type of state-space generator: SSG or PSSG */
	protected Vector<String> StateLevelLibNames; /* names of extra user functions linked into state level code */
	protected String ExecutablePrefix; /* prefix for executable name for SSG, PSSG, and SSG w/ Color */
	/**
	 * Stays null until setOverrides is called. While it is null no -O argument is built.
	 */
	GVOverrides Overrides = null;
	/**
	 * Construct a new BaseStateSpaceGeneratorInfo Object.
	 * 
	 */
	public BaseSSGInfo(BaseInterfaceClass theInterface) {
		super(theInterface);

		// Starts empty, so the getter never returns null. The getter hands out this same vector,
		// so callers that change it change this object.
		StateLevelLibNames = new Vector<String>();
	}

	public boolean getRunInBackgroundState() {
		return RunInBackgroundState;
	}

	/* pass the value of PlaceCommentsState */
	public boolean getPlaceCommentsState() {
		return PlaceCommentsState;
	}

	/* pass the comment itself */
	public String getComments() {
		return CommentsString;
	}

	/* pass the value of BuildOnlyState */
	public boolean getBuildOnlyState() {
		return BuildOnlyState;
	}

	/* pass the names of user-defined libraries */
	public Vector<String> getStateLevelLibNames() {
		return StateLevelLibNames;
	}

	/**
	 * Record information about the Model in a HTML document.
	 * 
	 * @param TheHTMLFile
	 */
	public void documentModel(HTML TheHTMLFile) {
		// Must put code here to add to document
	}

	// *********************************************************************
	// * method to get the SSG directory given the Project Directory
	// *********************************************************************
	public String getStateSpaceDirectory() {
		return TheInterface.getProject().getComponent(
				TheInterface.getModelName(), ComponentCategory.TRANSFORMER)
				.getPath();
	}

	// *********************************************************************
	// * fills Params with the command line arguments for experiment k and
	// * returns the number of arguments written
	// *********************************************************************
	public int BuildCommandLineParams(String[] Params, int k, int nameIndex) {
		int paramIndex = 0;
		String ExpName = getExpName(nameIndex);

		// Params must already have room for every argument. This method writes at most 9: -B, -P,
		// dir, -N and -L with its path always, plus -t, trace file and -l when tracing. With build
		// type 1 and trace level 2 it returns 9; with trace level 0 it returns 6.
		Params[paramIndex++] = "-B" + k;

		String dir = getStateSpaceDirectory() + File.separator;
		// The separator is appended before updateFileSeparator is called, so the trailing one is
		// handled together with the rest of the path.
		dir = FilePathUtils.updateFileSeparator(dir, "/");
		Params[paramIndex++] = "-P";
		Params[paramIndex++] = dir;

		Params[paramIndex++] = "-N" + ExpName;

		// The trace file is only passed for build type 1, but -l is passed for any build type
		// whenever the trace level is above 0.
		if (getBuildType() == 1 && getTraceLevel() > 0) {
			// k is zero based while the file names are one based, so k = 0 gives "<runname
			// path>_Exp1_trace.txt".
			String machBasePath = getRunnamePath() + "_Exp" + (k + 1);
			String tracefile = machBasePath + "_trace.txt";
			Params[paramIndex++] = "-t";
			Params[paramIndex++] = tracefile;
		}

		if (getTraceLevel() > 0) {
			Params[paramIndex++] = "-l" + getTraceLevel();
		}

		// A license file is written on every call, and its absolute path is passed so it resolves
		// regardless of the executable's working directory.
		File tempLicFile = LicenseModel.writeValidLicenseToTempFile();
		Params[paramIndex++] = "-L";
		Params[paramIndex++] = tempLicFile.getAbsolutePath();

		return paramIndex;
	}

	// *********************************************************************
	// * appends the global variable override argument, if any, starting at
	// * paramIndex and returns the next free index
	// *********************************************************************
	protected int BuildDBCommandLineParams(String[] Params, int k, int nameIndex, int paramIndex) {
		String ExpName = getExpName(nameIndex);
		// -O is only added when the database is enabled and setOverrides has supplied a non-null
		// object. Otherwise paramIndex comes back unchanged.
		if (DatabaseModel.GetFromPreferences().isEnabled() && Overrides != null) {
			System.out.println("Experiment Name = " + ExpName);
			System.out.println("Overrides " + Overrides.getOverrideString(ExpName));
			String OverrideString = Overrides.getOverrideString(ExpName);
			// An experiment with no override string adds no argument.
			if (OverrideString != null) {
				Params[paramIndex++] = "-O" + OverrideString;
			}
		}
		return paramIndex;
	}

	/**
	 * Returns "" when the database is disabled. Otherwise the run is registered with BuildType as
	 * its only setting.
	 */
	public String initRunInDB() {
		if (DatabaseModel.GetFromPreferences().isEnabled()) {
			Vector<String> settingkeys = new Vector<String>();
			Vector<String> settingvalues = new Vector<String>();
			settingkeys.add("BuildType");
			settingvalues.add(getBuildTypeName());
			return initRunInDB(settingkeys, settingvalues);
		}
		return "";
	}

	public void setOverrides(GVOverrides over) {
		Overrides = over;
	}

	// ********************************************************************
	// Abstract method implementations
	// ********************************************************************
	// this method is not applicable to all solvers, so the base version returns 0
	public long getNumStates(String ExpName) {
		// The value returned here is what afterExecPerExperiment stores as the experiment's state
		// count.
		return 0;
	}

	/**
	 * This method is called before an executable is called for each experiment... which is useful for setting the run-specific
	 * settings relevant to the database.
	 */
	public void beforeExecPerExperiment(String ExpName, int k) {
		// must initialize each run in the db
		initExperimentInDB(k, new Date(), Overrides);
	}

	/**
	 * This method is called after an executable is called for each experiment... which is useful for post processing after each
	 * run.
	 */
	public void afterExecPerExperiment(String ExpName, int k, String hostname) {

		Vector<String> processors = new Vector<String>();
		processors.add(hostname);
		long numstates = getNumStates(ExpName);
		edu.illinois.mobius.study.legacy.BaseStudyInterface Study = getStudyInterface();
		// The database name comes from the study by index k, not from the ExpName argument.
		String DBExpName = Study.getExpName(k);
		Project Proj = TheInterface.getProject();
		if (DatabaseModel.GetFromPreferences().isEnabled()) {
			ResultsDB.GetInstance().finalizeSSGExp(Proj.getName(), DBEntity,
					DBExpName, processors, -1.0, new Date(), numstates);
		}
		// must detect the end of all experiments and finalize the whole run;
		if (k == NumExps - 1) {
			// Runs whether or not the database is enabled. It assumes experiment NumExps - 1 is
			// the last one executed: if it runs earlier the run is finalized early, and if it
			// never runs the run is never finalized.
			finalizeRunInDB();
		}
	}

	/**
	 * This method returns a vector of Strings of the names of archives required by the solver.
	 * 
	 * @return a vector of Strings of the names of archives required by the solver
	 */
	public Vector<String> getRequiredArchives() {

		Vector<String> TheVector = new Vector<String>();

		TheVector.addElement("TRex");

		return TheVector;
	}

	/**
	 * This method should return an array containing the model vectors. The [] is the method's way of returning more than one parameter of the same type -- in this case Vector
	 * means Vectors (i.e. 3 Vectors are returned). The model vectors represent the information that will be saved in the Makefile, and are useful when adding Vectors things like
	 * includes. They are used for example when there are data structures that need to be constructed versus simple buildstring that uses already defined data structures. This
	 * method should be overridden as follows (just an example): <blockquote><pre> public Vector[] getModelVectors() { Vector[] TheVectors = super.getModelVectors();
	 * 
	 * TheVectors[2].addElement("#include \"myvar.h\""); TheVectors[0].addElement("int myvar;");
	 * 
	 * return TheVectors; } </pre></blockquote>
	 * 
	 * @return a list of vectors (of 3 Vectors) that may be used to save certain strings to the Makefile
	 */
	public Vector<?>[] getModelVectors() {
		// force an upate of the experiments in the editor, so that the information will propagate to the makefiles
		((BaseSSGEditor) TheInterface.getEditor()).updateExpList();
		return super.getModelVectors();
	}

	/*
	 * <p> This method compiles the Model.
	 */
	public void compile() {
		TheInterface.getEditor().save();
	}

	/*
	 * <p> This method makes the Makefile.
	 * 
	 * @param The Vector[] that may be set in {@link #getModelVectors() getModelVectors()} in the Model's Information object.
	 */
	public void makeMakefile(Vector<?>[] vectors) {
		Project Proj = TheInterface.getProject();

		// vectors needs at least 3 entries, and they are passed in the order 1, 2, 0. The
		// executable name is the model name followed by ExecutablePrefix.
		MakeFileWriter.writeSolverMakefile(Proj.getName(),
				TheInterface.getRelativeModelDirectory(), TheInterface
						.getModelName()
						+ ExecutablePrefix, SSGTypeStr, (Vector<String>) vectors[1],
				(Vector<String>) vectors[2], (Vector<BaseInterfaceClass>) vectors[0], getProject().getUserDefinedLibrary());
	}

	// ***********************************************************************
	// * saving info
	// ***********************************************************************
	// Save the Model's information to an instance of SaveFileWriter.
	// @param SaveFileWriter_ TheWriter Provides access to SaveFileWriter which is needed to write the information to the ProjectDirectory
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		// This class name must match the one readObject looks for, exactly as already stored in
		// saved files. Changing it stops those files from loading.
		TheWriter.writeStartOfClass(
				"Mobius.Solvers.StateSpaceGenerator.Common.BaseStataSpaceGeneratorInfo",
				theClassVersion);

		super.writeObject(TheWriter);

		TheWriter.writeStringField("StudyName", getStudyName());
		TheWriter.writeStringField("Runname", getRealRunname());
		TheWriter.writeStringField("ArchiveFile", ArchiveFile);
		// TraceLevel is written as an int under the key "VerbosityLevel" and cast back to byte
		// when read.
		TheWriter.writeIntField("VerbosityLevel", TraceLevel);
		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
		TheWriter.writeStringField("CommentsString", CommentsString);
		TheWriter.writeByteField("BuildType", BuildType);
		TheWriter.writeBooleanField("RunInBackgroundState",
				RunInBackgroundState);

		TheWriter.writeIntField("NumExps", NumExps);

		TheWriter.writeBooleanField("BuildOnlyState", BuildOnlyState);

		// Fields must stay in the same order as the reads in readObject.
		TheWriter.writeStringVectorField("ExpNames", ExpNames);
		TheWriter.writeEndOfClass();
	}

	// ***********************************************************************
	// * loading info
	// ***********************************************************************
	// Read the information for the Model from a Saved File
	// @param SaveFileReader_ TheReader Contains a BufferedReader which is
	// needed to read the information from the Saved File
	@Override
	public void readObject(SaveFileReader TheReader) {
		// This calls this same method in the next inherited class
		// It must be added for the file to load appropriately.
		if (TheReader.peekAtClassName().equals(
				"Mobius.BaseClasses.BaseInfoClass")) {
			// Files that begin directly with BaseInfoClass are read by the parent only, and the
			// SSG fields keep their defaults. The early return also skips
			// skipToEndOfClassDefinition.
			super.readObject(TheReader);
			return;
		}

		// Make sure this is the correct class
		if (TheReader
				.isStartOfClass("Mobius.Solvers.StateSpaceGenerator.Common.BaseStataSpaceGeneratorInfo")) {
			// Reads follow the exact order used by writeObject.
			super.readObject(TheReader);
			setStudyName(TheReader.readStringField("StudyName"));
			setRunname(TheReader.readStringField("Runname"));

			ArchiveFile = TheReader.readStringField("ArchiveFile");

			// Verbosity Level
			TraceLevel = (byte) TheReader.readIntField("VerbosityLevel");
			PlaceCommentsState = TheReader
					.readBooleanField("PlaceCommentsState");
			CommentsString = TheReader.readStringField("CommentsString");
			BuildType = TheReader.readByteField("BuildType");
			RunInBackgroundState = TheReader
					.readBooleanField("RunInBackgroundState");

			// Number of Experiments
			NumExps = TheReader.readIntField("NumExps");

			BuildOnlyState = TheReader.readBooleanField("BuildOnlyState");

			// Each Experiment's Unique Identifier
			ExpNames = TheReader.readStringVector("ExpNames");
		}

		// Also runs when the class name did not match, so an unrecognised block is skipped over
		// instead of being read as fields.
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeParmFile(String ExpName, int ExperIndex) {
		BufferedWriter ParmBW;
		String FileSeparator = File.separator;
		String ParmPath = null;
		Project Proj = TheInterface.getProject();
		BaseStudyInterface TheStudy = (BaseStudyInterface) Proj
				.getComponent(getStudyName(), ComponentCategory.STUDY)
				.getLegacyInterface();
		BaseStudyInfoClass studyInfo = getStudyInfo();

		// Check index in range
		if ((ExperIndex < 0) || !(ExperIndex < studyInfo.getNumExps())) {
			System.out.println("** ExperIndex out of bounds");
			return;
		}

		// The file is "<state space directory>/<ExpName>.parm", and an existing file is
		// overwritten.
		ParmPath = getStateSpaceDirectory() + FileSeparator + ExpName + ".parm";

		// get the experiment information
		@SuppressWarnings("rawtypes")
		Vector[] ExpInfo = TheStudy.getExpInfo(ExperIndex);

		// write the parm file
		try {
			ParmBW = new BufferedWriter(new FileWriter(ParmPath));
			ParmBW
					.write("Global variable settings for this experiment:");
			ParmBW.newLine();

			// Names in ExpInfo[0] pair by index with values in ExpInfo[2], so ExpInfo[2] must be
			// at least as long. The name "lambda" with value "2.0" is written as a tab followed by
			// "lambda = 2.0".
			for (int n = 0; n < ExpInfo[0].size(); n++) {
				ParmBW.write("\t" + (String) ExpInfo[0].elementAt(n) + " = "
						+ (String) ExpInfo[2].elementAt(n));
				ParmBW.newLine();
			}

			ParmBW.close();
		} catch (IOException e) {
			// Errors are only printed, and the method returns normally.
			System.out.println("** Error writing Parm File: " + ParmPath + "  "
					+ e);
		}

	} // writeParmFile
}
