package edu.illinois.mobius.solver.diss.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

/**
 *          Directly store all the settings for the deterministic iterative solver (DISS)
 */
public class DeterministicIterativeInfoClass extends BaseSolverInfo {
	/**
	 * readObject skips the old SSGFileName field for versions below 2. Raise this when the saved
	 * layout changes.
	 */
	private static final int theClassVersion = 2;
	/// The stopping criterion, passed to the solver with "-a" when non-zero.
	/// The default value is 9.
	protected Long StoppingCriterion;
	/// The error tolerance, passed to the solver with "-X" when positive.
	/// The default value is 11.
	protected Long ErrorTolerance;
	/// The weight, or relaxation factor, passed to the solver with "-w".
	/// The editor limits it to the range 0.0 to 2.0.
	/// The default value is 1.0
	protected Double Weight;
	/// The maximum number of iterations, passed to the solver with "-m" when positive.
	/// The default value is 300000.
	protected Long MaxIterations;
	/// Set the state to TRUE if DISS plots the complementary distribution.
	/// The default value is FALSE
	protected boolean PlotCompState;
	/// Set the state to TRUE if DISS runs in the background.
	/// The default value is FALSE
	protected boolean RunInBackState;
	/// Set the state to TRUE if DISS saves the C matrix to a file.
	/// The default value is FALSE
	protected boolean CFileState;
	/// Set the state to TRUE if DISS saves the P matrix to a file.
	/// The default value is FALSE
	protected boolean PFileState;
	/// Set the state to TRUE if DISS tries to detect steady state.
	/// The default value is FALSE
	protected boolean DetectSSState;

	/**
	 * Sets the solver names and defaults, then registers the thirteen parameters whose order fixes
	 * their indices.
	 */
	public DeterministicIterativeInfoClass(BaseSolverInterface theInterface) {
		super(theInterface);
		SolverFullName = "Deterministic Iterative Steady State";
		SolverCommandStr = "diss";
		SolverDBName = "DISS";

		StoppingCriterion = new Long(9);
		Weight = new Double(1);
		ErrorTolerance = new Long(11);
		MaxIterations = new Long(300000);
		Verbosity = new Long(0);
		DetectSSState = false;
		CFileState = false;
		PFileState = false;
		PlotCompState = false;
		RunInBackState = false;
		PlaceCommentsState = false;

		// The order of these calls fixes indices 0 to 12 used by updateFromParameters and
		// updateToParameters. Reordering or adding a parameter means changing both methods and the
		// count of 13.
		addParameter(new SolverParam("Number", "Stopping Criterion", "settings.accuracy", StoppingCriterion));
		addParameter(new SolverParam("NumberD", "Weight", "settings.weight", Weight,
				new Double(0.0), new Double(2.0)));
		addParameter(new SolverParam("Number", "Error Tolerance", "settings.error_tol", ErrorTolerance));
		addParameter(new SolverParam("Number", "Max Iterations", "settings.max_iter", MaxIterations));
		addParameter(new SolverParam("Number", "Verbosity", "settings.verbosity", Verbosity));
		// The output file name is taken from getRunname() once, when this object is built.
		addParameter(new SolverParam("Text", "Output File Name", "settings.output_file", getRunname()));
		addParameter(new SolverParam("Text", "Debug File Name", "settings.debug_file", DebugFileName));
		addParameter(new SolverParam("Check", "Detect Steady State", "settings.detect_steady",
				new Boolean(DetectSSState)));
		addParameter(new SolverParam("Check", "Save C Matrix in File", "settings.save_c_mat",
				new Boolean(CFileState)));
		addParameter(new SolverParam("Check", "Save P Matrix in File", "settings.save_p_mat",
				new Boolean(PFileState)));
		addParameter(new SolverParam("Check", "Plot Complementary Distribution", "settings.plot_comp",
				new Boolean(PlotCompState)));
		addParameter(new SolverParam("Check", "Run In The Background", "settings.in_background",
				new Boolean(RunInBackState)));
		addParameter(new SolverParam("Check", "Place Comments in Output", "settings.place_comments",
				new Boolean(PlaceCommentsState)));
	}

	public void updateFromParameters() {
		// With any other count nothing is copied and the fields keep their current values; only an
		// error is printed.
		if (Parameters.size() == 13) {
			StoppingCriterion = (Long) getParameter(0).Value;
			Weight = (Double) getParameter(1).Value;
			ErrorTolerance = (Long) getParameter(2).Value;
			MaxIterations = (Long) getParameter(3).Value;
			Verbosity = (Long) getParameter(4).Value;
			setRunname((String) getParameter(5).Value);
			DebugFileName = (String) getParameter(6).Value;
			// A null Boolean value here throws NullPointerException on unboxing.
			DetectSSState = ((Boolean) getParameter(7).Value).booleanValue();
			CFileState = ((Boolean) getParameter(8).Value).booleanValue();
			PFileState = ((Boolean) getParameter(9).Value).booleanValue();
			PlotCompState = ((Boolean) getParameter(10).Value).booleanValue();
			RunInBackState = ((Boolean) getParameter(11).Value).booleanValue();
			PlaceCommentsState = ((Boolean) getParameter(12).Value).booleanValue();
		} else {
			System.err.println("Error: expecting 13, found " + Parameters.size());
		}
	}

	public void updateToParameters() {
		if (Parameters.size() == 13) {
			setParameterValue(0, StoppingCriterion);
			setParameterValue(1, Weight);
			setParameterValue(2, ErrorTolerance);
			setParameterValue(3, MaxIterations);
			setParameterValue(4, Verbosity);
			setParameterValue(5, getRunname());
			setParameterValue(6, DebugFileName);
			setParameterValue(7, new Boolean(DetectSSState));
			setParameterValue(8, new Boolean(CFileState));
			setParameterValue(9, new Boolean(PFileState));
			setParameterValue(10, new Boolean(PlotCompState));
			setParameterValue(11, new Boolean(RunInBackState));
			setParameterValue(12, new Boolean(PlaceCommentsState));
		} else
			System.err.println("Error: expecting 13, found " + Parameters.size());
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.DeterministicIterative.DeterministicIterativeInfoClass",
				theClassVersion);
		// readObject reads these fields back in this same order, so change both methods together.
		super.writeObject(TheWriter);
		writeParameter(TheWriter, "StoppingCriterion", StoppingCriterion);
		writeParameter(TheWriter, "ErrorTolerance", ErrorTolerance);
		writeParameter(TheWriter, "MaxIterations", MaxIterations);
		writeParameter(TheWriter, "Weight", Weight);
		TheWriter.writeBooleanField("PlotCompState", PlotCompState);
		TheWriter.writeBooleanField("RunInBackState", RunInBackState);
		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
		TheWriter.writeBooleanField("CFileState", CFileState);
		TheWriter.writeBooleanField("PFileState", PFileState);
		TheWriter.writeBooleanField("DetectSSState", DetectSSState);
		TheWriter.writeStringField("Comments", Comments);
		// Verbosity is stored as text and parsed with Long.valueOf on reading. A null Verbosity
		// throws here, and non-numeric text throws NumberFormatException there.
		TheWriter.writeStringField("Verbosity", Verbosity.toString());
		TheWriter.writeStringField("DebugFileName", DebugFileName);
		// The name is written from getRealRunname() but read back through setRunname().
		TheWriter.writeStringField("OutputFileName", getRealRunname());
		TheWriter.writeStringField("SSGName", SSGName);
		TheWriter.writeEndOfClass();
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		// If the class tag does not match, nothing is read and the fields keep their constructor
		// defaults. skipToEndOfClassDefinition still runs.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.DeterministicIterative.DeterministicIterativeInfoClass")) {
			super.readObject(TheReader);
			StoppingCriterion = readParameter(TheReader, "StoppingCriterion", StoppingCriterion);
			ErrorTolerance = readParameter(TheReader, "ErrorTolerance", ErrorTolerance);
			MaxIterations = readParameter(TheReader, "MaxIterations", MaxIterations);
			Weight = readParameter(TheReader, "Weight", Weight);
			PlotCompState = TheReader.readBooleanField("PlotCompState");
			RunInBackState = TheReader.readBooleanField("RunInBackState");
			PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");
			CFileState = TheReader.readBooleanField("CFileState");
			PFileState = TheReader.readBooleanField("PFileState");
			DetectSSState = TheReader.readBooleanField("DetectSSState");
			Comments = TheReader.readStringField("Comments");
			String tempStr = TheReader.readStringField("Verbosity");
			Verbosity = Long.valueOf(tempStr);
			DebugFileName = TheReader.readStringField("DebugFileName");
			setRunname(TheReader.readStringField("OutputFileName"));
			SSGName = TheReader.readStringField("SSGName");
			// Older versions also stored the SSG file name; skip it.
			if (TheReader.getClassVersion() < 2) {
				TheReader.readStringField("SSGFileName");
			}
		}

		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Builds the solver's command-line arguments: the common options first, then the ones for this
	 * solver.
	 */
	public String[] getOptions(int ExperNum) {
		String[] TheOptions = null;
		// The buffer has 50 slots. This method adds at most 12 (four flag-value pairs and four
		// single flags), so the common options may use up to 38 before an
		// ArrayIndexOutOfBoundsException.
		String[] temp = new String[50];
		int index = 0;

		index = addCommonOptions(temp, index, ExperNum);
		// A stopping criterion of zero leaves "-a" out entirely.
		if ((StoppingCriterion != null) && (StoppingCriterion.longValue() != 0)) {
			temp[index++] = "-a";
			temp[index++] = StoppingCriterion.toString();
		}
		// The weight is always passed when set, including 0.0.
		if (Weight != null) {
			temp[index++] = "-w";
			temp[index++] = Weight.toString();
		}
		// Zero or negative values leave "-X" out; MaxIterations below follows the same rule.
		if ((ErrorTolerance != null) && (ErrorTolerance > 0)) {
			temp[index++] = "-X";
			temp[index++] = ErrorTolerance.toString();
		}
		if ((MaxIterations != null) && (MaxIterations > 0)) {
			temp[index++] = "-m";
			temp[index++] = MaxIterations.toString();
		}
		if (PlotCompState)
			temp[index++] = "-c";
		if (CFileState)
			temp[index++] = "-C";
		if (PFileState)
			temp[index++] = "-M";
		if (DetectSSState)
			temp[index++] = "-T";

		// Trims to the slots used. With no common options and the defaults, the result is "-a 9 -w
		// 1.0 -X 11 -m 300000", so index is 8.
		TheOptions = new String[index];

		for (int n = 0; n < index; n++)
			TheOptions[n] = temp[n];

		return TheOptions;
	}

}
