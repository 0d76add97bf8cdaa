/*
 * Keeps the advanced deterministic iterative steady-state solver's settings as fields and mirrors
 * them into 17 editable parameters. It saves and loads them as a tagged block through the save
 * file writer and reader, and turns them into command-line options. The constructor sets the
 * defaults and then registers the parameters in a fixed order. updateFromParameters and
 * updateToParameters address that list by index, so the two sync methods depend on the order set
 * up at construction.
 */
package edu.illinois.mobius.solver.adiss.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

/**
 * @category Solver as Mobius Component
 */
public class AdvancedDeterministicISSInfoClass extends BaseSolverInfo {
	/**
	 * Sent as "-a" only when it is non-zero.
	 */
	protected Long StoppingCriterion;
	protected Long ErrorTolerance;
	protected Double Weight;
	protected Long MaxIterations;
	/**
	 * The default of 0.0 means "-t" is left out of the options.
	 */
	protected Double DecompFactor;
	/**
	 * Sent as "-F" only when it is not blank after trimming.
	 */
	protected String PSFileName;
	protected boolean NoCorPState;
	protected boolean StorePsState;
	protected boolean NoCFileState;
	protected boolean NoPFileState;
	protected boolean DetectSSState;
	protected boolean PlotCompState;
	protected boolean RunInBackState;

	/**
	 * @category Constructor
	 * @param theInterface
	 *            the solver's GUI interface
	 */
	public AdvancedDeterministicISSInfoClass(BaseSolverInterface theInterface) {
		// The base class runs first. Verbosity, DebugFileName and PlaceCommentsState, used below,
		// are inherited fields.
		super(theInterface);
		SolverFullName = "Advanced Deterministic Iterative Steady State";
		SolverCommandStr = "adiss";
		SolverDBName = "ADISS";
		DecompFactor = new Double(0.0);
		StoppingCriterion = new Long(9);
		Weight = new Double(1.0);
		ErrorTolerance = new Long(11);
		MaxIterations = new Long(300000);
		PSFileName = new String();
		Verbosity = new Long(0);
		DetectSSState = false;
		NoCorPState = false;
		StorePsState = false;
		NoCFileState = false;
		NoPFileState = false;
		PlotCompState = false;
		RunInBackState = false;
		PlaceCommentsState = false;
		// The order of registration fixes indices 0 to 16, which both sync methods use. Adding,
		// removing or reordering a parameter means changing both methods and their count of 17.
		addParameter(new SolverParam("NumberD", "Decomposability Factor", "settings.decomp_factor",
				DecompFactor));
		addParameter(new SolverParam("Number", "Stopping Criterion", "settings.accuracy",
				StoppingCriterion));
		// Weight is the only parameter here given bounds, 0.0 to 2.0.
		addParameter(new SolverParam("NumberD", "Weight", "settings.weight", Weight, new Double(0.0),
				new Double(2.0)));
		addParameter(new SolverParam("Number", "Error Tolerance", "settings.error_tol",
				ErrorTolerance));
		addParameter(new SolverParam("Number", "Max Iterations", "settings.max_iter", MaxIterations));
		addParameter(new SolverParam("Text", "Ps File Location", "settings.ps_file", PSFileName));
		addParameter(new SolverParam("Number", "Verbosity", "settings.verbosity", Verbosity));
		// Takes the run name as it stands at construction. updateToParameters later refreshes slot
		// 7 from getRunname.
		addParameter(new SolverParam("Text", "Output File Name", "settings.output_file",
				getRunname()));
		addParameter(new SolverParam("Text", "Debug File Name", "settings.debug_file",
				DebugFileName));
		// The flags are wrapped as Boolean objects because parameter values are objects.
		// updateFromParameters casts them back and unboxes them.
		addParameter(new SolverParam("Check", "Do Not Compute C or P Matrices",
				"settings.no_comp_c_or_p", new Boolean(NoCorPState)));
		addParameter(new SolverParam("Check", "Store Ps Matrix in Memory", "settings.store_ps_mat",
				new Boolean(StorePsState)));
		addParameter(new SolverParam("Check", "Do Not Save C Matrix in File",
				"settings.no_save_c_mat", new Boolean(NoCFileState)));
		addParameter(new SolverParam("Check", "Do Not Save P Matrix in File",
				"settings.no_save_p_mat", new Boolean(NoPFileState)));
		addParameter(new SolverParam("Check", "Detect Steady State", "settings.detect_steady",
				new Boolean(DetectSSState)));
		addParameter(new SolverParam("Check", "Plot Complementary Distribution", "settings.plot_comp",
				new Boolean(PlotCompState)));
		addParameter(new SolverParam("Check", "Run In The Background", "settings.in_background",
				new Boolean(RunInBackState)));
		addParameter(new SolverParam("Check", "Place Comments in Output", "settings.place_comments",
				new Boolean(PlaceCommentsState)));
	}

	/**
	 * Assigns values to instance variables based on parameters.
	 */
	public void updateFromParameters() {
		// With any count other than 17, every field stays unchanged and only an error is printed
		// to stderr.
		if (Parameters.size() == 17) {
			DecompFactor = (Double) getParameter(0).Value;
			StoppingCriterion = (Long) getParameter(1).Value;
			Weight = (Double) getParameter(2).Value;
			ErrorTolerance = (Long) getParameter(3).Value;
			MaxIterations = (Long) getParameter(4).Value;
			PSFileName = (String) getParameter(5).Value;
			Verbosity = (Long) getParameter(6).Value;
			setRunname((String) getParameter(7).Value);
			DebugFileName = (String) getParameter(8).Value;
			// Unboxing here would throw NullPointerException if a parameter's Value were null.
			NoCorPState = (Boolean) getParameter(9).Value;
			StorePsState = (Boolean) getParameter(10).Value;
			NoCFileState = (Boolean) getParameter(11).Value;
			NoPFileState = (Boolean) getParameter(12).Value;
			DetectSSState = (Boolean) getParameter(13).Value;
			PlotCompState = (Boolean) getParameter(14).Value;
			RunInBackState = (Boolean) getParameter(15).Value;
			PlaceCommentsState = (Boolean) getParameter(16).Value;
		} else
			System.err.println("Error: expecting 17, found " + Parameters.size());
	}

	/**
	 * Assigns values to parameters based on instance variables.
	 */
	public void updateToParameters() {
		// Uses the same guard as updateFromParameters: a wrong count leaves the parameters
		// untouched.
		if (Parameters.size() == 17) {
			setParameterValue(0, DecompFactor);
			setParameterValue(1, StoppingCriterion);
			setParameterValue(2, Weight);
			setParameterValue(3, ErrorTolerance);
			setParameterValue(4, MaxIterations);
			setParameterValue(5, PSFileName);
			setParameterValue(6, Verbosity);
			// Slot 7 is the "Output File Name" parameter, so the run name and that parameter stay
			// in step.
			setParameterValue(7, getRunname());
			setParameterValue(8, DebugFileName);
			setParameterValue(9, new Boolean(NoCorPState));
			setParameterValue(10, new Boolean(StorePsState));
			setParameterValue(11, new Boolean(NoCFileState));
			setParameterValue(12, new Boolean(NoPFileState));
			setParameterValue(13, new Boolean(DetectSSState));
			setParameterValue(14, new Boolean(PlotCompState));
			setParameterValue(15, new Boolean(RunInBackState));
			setParameterValue(16, new Boolean(PlaceCommentsState));
		} else
			System.err.println("Error: expecting 17, found " + Parameters.size());
	}

	/**
	 * This class tag and version 1 must match the string readObject tests with isStartOfClass.
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass(
				"Mobius.Solvers.Analytical.AdvancedDeterministicISS.AdvancedDeterministicISSInfoClass",
				1);
		// The base class data is nested inside this class block, ahead of the solver's own fields.
		super.writeObject(TheWriter);
		writeParameter(TheWriter, "StoppingCriterion", StoppingCriterion);
		writeParameter(TheWriter, "ErrorTolerance", ErrorTolerance);
		writeParameter(TheWriter, "MaxIterations", MaxIterations);
		writeParameter(TheWriter, "DecompFactor", DecompFactor);
		writeParameter(TheWriter, "Weight", Weight);
		TheWriter.writeBooleanField("PlotCompState", PlotCompState);
		TheWriter.writeBooleanField("RunInBackState", RunInBackState);
		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
		TheWriter.writeBooleanField("NoCorPState", NoCorPState);
		TheWriter.writeBooleanField("StorePsState", StorePsState);
		TheWriter.writeBooleanField("NoCFileState", NoCFileState);
		TheWriter.writeBooleanField("NoPFileState", NoPFileState);
		TheWriter.writeBooleanField("DetectSSState", DetectSSState);
		TheWriter.writeStringField("Comments", Comments);
		TheWriter.writeStringField("DebugFileName", DebugFileName);
		TheWriter.writeStringField("PSFileName", PSFileName);
		// Verbosity is stored as text, and readObject parses it back with Long.valueOf.
		TheWriter.writeStringField("Verbosity", Verbosity.toString());
		// Written under OutputFileName and restored through setRunname when the file is read.
		TheWriter.writeStringField("OutputFileName", getRealRunname());
		TheWriter.writeStringField("SSGName", SSGName);
		TheWriter.writeEndOfClass();
	}

	public void readObject(SaveFileReader TheReader) {
		String strTemp;
		// If the tag does not match, no field is read and the current values are kept.
		if (TheReader
				.isStartOfClass("Mobius.Solvers.Analytical.AdvancedDeterministicISS.AdvancedDeterministicISSInfoClass")) {
			super.readObject(TheReader);
			StoppingCriterion = readParameter(TheReader, "StoppingCriterion", StoppingCriterion);
			ErrorTolerance = readParameter(TheReader, "ErrorTolerance", ErrorTolerance);
			MaxIterations = readParameter(TheReader, "MaxIterations", MaxIterations);
			DecompFactor = readParameter(TheReader, "DecompFactor", DecompFactor);
			Weight = readParameter(TheReader, "Weight", Weight);
			PlotCompState = TheReader.readBooleanField("PlotCompState");
			RunInBackState = TheReader.readBooleanField("RunInBackState");
			PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");
			NoCorPState = TheReader.readBooleanField("NoCorPState");
			StorePsState = TheReader.readBooleanField("StorePsState");
			NoCFileState = TheReader.readBooleanField("NoCFileState");
			NoPFileState = TheReader.readBooleanField("NoPFileState");
			DetectSSState = TheReader.readBooleanField("DetectSSState");
			Comments = TheReader.readStringField("Comments");
			DebugFileName = TheReader.readStringField("DebugFileName");
			PSFileName = TheReader.readStringField("PSFileName");
			strTemp = TheReader.readStringField("Verbosity");
			// Long.valueOf throws NumberFormatException if the stored text is not a whole number.
			Verbosity = Long.valueOf(strTemp);
			setRunname(TheReader.readStringField("OutputFileName"));
			SSGName = TheReader.readStringField("SSGName");
		}
		// Runs whether or not the tag matched, so the reader always moves past this class block.
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Builds the solver's argument list: first the common options from the base class, then the
	 * solver-specific switches, copied into an array of the exact length.
	 */
	public String[] getOptions(int ExperNum) {
		String[] TheOptions = null;
		// A fixed buffer of 50 entries. This method adds at most 18: six flag-value pairs and six
		// single flags. So the common options must leave at least 18 free slots, or an
		// ArrayIndexOutOfBoundsException follows.
		String[] temp = new String[50];
		int index = 0;
		// Continues filling from the index that addCommonOptions hands back.
		index = addCommonOptions(temp, index, ExperNum);
		// Zero means the option is omitted. The default of 9 yields "-a", "9".
		if (StoppingCriterion != null && StoppingCriterion.longValue() != 0) {
			temp[index++] = "-a";
			temp[index++] = StoppingCriterion.toString();
		}
		// Only a strictly positive factor is passed. For example, 0.5 yields "-t", "0.5", while
		// the default 0.0 adds nothing.
		if (DecompFactor != null && DecompFactor.doubleValue() > 0) {
			temp[index++] = "-t";
			temp[index++] = DecompFactor.toString();
		}
		// Weight is passed whenever it is non-null. The default yields "-w", "1.0".
		if (Weight != null) {
			temp[index++] = "-w";
			temp[index++] = Weight.toString();
		}
		// The default of 11 yields "-X", "11"; zero or a negative value omits it.
		if (ErrorTolerance != null && ErrorTolerance.longValue() > 0) {
			temp[index++] = "-X";
			temp[index++] = ErrorTolerance.toString();
		}
		// The default of 300000 yields "-m", "300000".
		if (MaxIterations != null && MaxIterations.longValue() > 0) {
			temp[index++] = "-m";
			temp[index++] = MaxIterations.toString();
		}
		// A name made only of whitespace adds nothing. A null PSFileName would throw here.
		if (!PSFileName.trim().equals("")) {
			temp[index++] = "-F";
			temp[index++] = PSFileName.trim();
		}

		// The boolean switches are single flags with no value following them.
		if (PlotCompState) {
			temp[index++] = "-c";
		}
		if (NoCorPState) {
			temp[index++] = "-Y";
		}
		if (StorePsState) {
			temp[index++] = "-L";
		}
		if (NoCFileState) {
			temp[index++] = "-C";
		}
		if (NoPFileState) {
			temp[index++] = "-M";
		}
		if (DetectSSState) {
			temp[index++] = "-T";
		}

		// Copies only the filled slots, so the unused end of the buffer is dropped.
		TheOptions = new String[index];
		for (int n = 0; n < index; n++)
			TheOptions[n] = temp[n];
		return TheOptions;
	}
}
