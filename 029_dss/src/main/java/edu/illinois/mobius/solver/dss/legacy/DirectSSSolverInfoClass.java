/*
 * Holds the direct steady state solver settings, mirrors them into an ordered list of eleven
 * SolverParam entries, stores them in save files and turns them into command-line options. The
 * constructor registers the parameters in a fixed order, and updateFromParameters and
 * updateToParameters copy values by those same indexes, so adding or reordering a parameter means
 * changing all three along with the count of 11. readObject requests fields in the sequence
 * writeObject emits them and peeks at the next field name for version 1 data. getOptions appends
 * flags for the set values after the common options.
 */
package edu.illinois.mobius.solver.dss.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

public class DirectSSSolverInfoClass extends BaseSolverInfo {
	/**
	 * Class version written to save files; readObject expects the state vector file name from
	 * version 2 on, and in version 1 data only when that field is present.
	 */
	private static final int theClassVersion1 = 2;
	/**
	 * Solver settings mirrored at parameter indexes 0 to 3.
	 */
	protected Long StoppingCriterion;
	protected Long Rows;
	protected Long Stability;
	protected Double Tolerance;
	/**
	 * Check-box settings at parameter indexes 8 and 9; of these, only PlotCompState affects
	 * getOptions.
	 */
	protected boolean PlotCompState;
	protected boolean RunInBackState;

	public DirectSSSolverInfoClass(BaseSolverInterface theInterface) {
		super(theInterface);

		StateLevelSolver = true;
		SolverFullName = "Direct Steady State";
		SolverCommandStr = "dss";
		SolverDBName = "DSS";

		// Defaults: a stopping criterion of 9 gives "-a 9"; rows and stability of 0 emit no flag;
		// a tolerance of 0.001 gives "-t 0.001".
		StoppingCriterion = new Long(9);
		Rows = new Long(0);
		Stability = new Long(0);
		Tolerance = new Double(1.0E-3);

		Verbosity = new Long(0);

		PlotCompState = false;
		RunInBackState = false;
		PlaceCommentsState = false;

		// Registration order fixes each parameter's index. Rows and Stability are bounded 0 to 10
		// and Tolerance 0 to 1, while the other entries are given no bounds.
		addParameter(new SolverParam("Number", "Stopping Criterion",
				"settings.accuracy", StoppingCriterion));
		addParameter(new SolverParam("Number", "Rows", "settings.rows", Rows,
				new Long(0), new Long(10)));
		addParameter(new SolverParam("Number", "Stability",
				"settings.stability", Stability, new Long(0), new Long(10)));
		addParameter(new SolverParam("NumberD", "Tolerance",
				"settings.tolerance", Tolerance, new Double(0), new Double(1)));

		addParameter(new SolverParam("Number", "Verbosity",
				"settings.verbosity", Verbosity));

		// The output file parameter starts from the current run name, and index 5 is read back
		// through setRunname.
		addParameter(new SolverParam("Text", "Output File Name",
				"settings.output_file", getRunname()));

		addParameter(new SolverParam("Text", "Debug File Name",
				"settings.debug_file", DebugFileName));
		addParameter(new SolverParam("Text", "State Vector File Name",
				"settings.state_vector_file", StateVectorFileName));

		addParameter(new SolverParam("Check",
				"Plot Complementary Distribution", "settings.plot_comp",
				new Boolean(PlotCompState)));

		addParameter(new SolverParam("Check", "Run In The Background",
				"settings.in_background", new Boolean(RunInBackState)));

		addParameter(new SolverParam("Check", "Place Comments in Output",
				"settings.place_comments", new Boolean(PlaceCommentsState)));
	}

	public void updateFromParameters() {
		// Acts only when exactly eleven parameters exist; otherwise the fields stay unchanged and
		// an error is printed. The casts assume each Value keeps the type registered in the
		// constructor.
		if (Parameters.size() == 11) {
			StoppingCriterion = (Long) getParameter(0).Value;
			Rows = (Long) getParameter(1).Value;
			Stability = (Long) getParameter(2).Value;
			Tolerance = (Double) getParameter(3).Value;

			Verbosity = (Long) getParameter(4).Value;

			setRunname((String) getParameter(5).Value);

			DebugFileName = (String) getParameter(6).Value;
			StateVectorFileName = (String) getParameter(7).Value;

			PlotCompState = ((Boolean) getParameter(8).Value).booleanValue();
			RunInBackState = ((Boolean) getParameter(9).Value).booleanValue();
			PlaceCommentsState = ((Boolean) getParameter(10).Value)
					.booleanValue();
		} else {
			System.err.println("Error: expecting 11, found "
					+ Parameters.size());
		}
	}

	public void updateToParameters() {
		// Pushes the fields back by the same indexes, wrapping the booleans as Boolean objects.
		if (Parameters.size() == 11) {
			setParameterValue(0, StoppingCriterion);
			setParameterValue(1, Rows);
			setParameterValue(2, Stability);
			setParameterValue(3, Tolerance);

			setParameterValue(4, Verbosity);

			setParameterValue(5, getRunname());

			setParameterValue(6, DebugFileName);
			setParameterValue(7, StateVectorFileName);
			setParameterValue(8, new Boolean(PlotCompState));

			setParameterValue(9, new Boolean(RunInBackState));
			setParameterValue(10, new Boolean(PlaceCommentsState));
		} else {
			System.err.println("Error: expecting 11, found "
					+ Parameters.size());
		}
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		// Writes the class tag and version, then the parent's data, then these fields in an order
		// that readObject must request in the same way.
		TheWriter
				.writeStartOfClass(
						"Mobius.Solvers.Analytical.DirectSteadyState.DirectSSSolverInfoClass",
						theClassVersion1);

		// let the parents write themselves
		super.writeObject(TheWriter);

		writeParameter(TheWriter, "StoppingCriterion", StoppingCriterion);
		writeParameter(TheWriter, "Rows", Rows);
		writeParameter(TheWriter, "Stability", Stability);
		writeParameter(TheWriter, "Tolerance", Tolerance);

		writeParameter(TheWriter, "Verbosity", Verbosity);

		TheWriter.writeBooleanField("PlotCompState", PlotCompState);
		TheWriter.writeBooleanField("RunInBackState", RunInBackState);
		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);

		// Stored from getRealRunname() but restored through setRunname() in readObject.
		TheWriter.writeStringField("OutputFileName", getRealRunname());
		TheWriter.writeStringField("Comments", Comments);
		TheWriter.writeStringField("DebugFileName", DebugFileName);

		TheWriter.writeStringField("StateVectorFileName", StateVectorFileName);

		TheWriter.writeStringField("SSGFileName", SSGName);

		TheWriter.writeEndOfClass();
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		// When the next tag does not match, nothing is read and the fields keep their current
		// values; the skip at the end runs in both cases.
		if (TheReader
				.isStartOfClass("Mobius.Solvers.Analytical.DirectSteadyState.DirectSSSolverInfoClass")) {

			// let the parents read what they can
			super.readObject(TheReader);

			StoppingCriterion = readParameter(TheReader, "StoppingCriterion",
					StoppingCriterion);
			Rows = readParameter(TheReader, "Rows", Rows);
			Stability = readParameter(TheReader, "Stability", Stability);
			Tolerance = readParameter(TheReader, "Tolerance", Tolerance);

			Verbosity = readParameter(TheReader, "Verbosity", Verbosity);

			PlotCompState = TheReader.readBooleanField("PlotCompState");
			RunInBackState = TheReader.readBooleanField("RunInBackState");
			PlaceCommentsState = TheReader
					.readBooleanField("PlaceCommentsState");

			setRunname(TheReader.readStringField("OutputFileName"));
			Comments = TheReader.readStringField("Comments");
			DebugFileName = TheReader.readStringField("DebugFileName");

			// version 1 files may or may not contain the state vector file name
			if (TheReader.getClassVersion() >= 2
					|| (TheReader.getClassVersion() == 1 && TheReader
							.peekAtFieldName()
							.equals("StateVectorFileName"))) {
				StateVectorFileName = TheReader
						.readStringField("StateVectorFileName");
			} else {
				StateVectorFileName = "";
			}

			SSGName = TheReader.readStringField("SSGFileName");
		}
		// Consumes what remains of this class block, so any fields not read above are passed over.
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Starts from the common options for the experiment, then adds flags for set values and copies
	 * them into an exactly sized array. With the defaults and plotting off, the tail is "-a 9 -t
	 * 0.001". The 50-slot scratch array limits the total count.
	 */
	public String[] getOptions(int ExperNum) {
		String[] TheOptions = null;
		String[] temp = new String[50];
		int index = 0;
		int n;

		index = addCommonOptions(temp, index, ExperNum);

		// The -a flag is skipped when the criterion is 0. Rows and stability need a positive
		// value, while the tolerance is passed even when it is 0.
		if ((StoppingCriterion != null) && (StoppingCriterion.longValue() != 0)) {
			temp[index++] = "-a";
			temp[index++] = StoppingCriterion.toString();
		}

		if ((Rows != null) && (Rows > 0)) {
			temp[index++] = "-r";
			temp[index++] = Rows.toString();
		}

		if ((Stability != null) && (Stability > 0)) {
			temp[index++] = "-s";
			temp[index++] = Stability.toString();
		}

		if ((Tolerance != null) && (Tolerance >= 0.0)) {
			temp[index++] = "-t";
			temp[index++] = Tolerance.toString();
		}

		if (PlotCompState) {
			temp[index++] = "-c";
		}

		// Copy only the filled slots so the caller gets no trailing nulls.
		TheOptions = new String[index];

		for (n = 0; n < index; n++) {
			TheOptions[n] = temp[n];
		}

		return TheOptions;
	}
}
