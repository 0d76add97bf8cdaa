/*
 * Holds the Takahashi steady-state solver settings and moves them between three forms. The
 * constructor sets defaults and builds an indexed parameter list. updateFromParameters and
 * updateToParameters copy values between that list and the fields by position. writeObject and
 * readObject store the fields in the save file inside a named class block. getOptions turns the
 * fields into command-line arguments. The field-to-index mapping is shared by the constructor and
 * both update methods, so all three must keep the same order.
 */
package edu.illinois.mobius.solver.tss.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

public class TakahashiSSSolverInfoClass extends BaseSolverInfo
{

	// File Format Info
	private final static int theClassVersion1 = 1;
	/**
	 * Must equal the number of addParameter calls in the constructor (13); if the list size
	 * differs, both update methods print an error and copy nothing.
	 */
	private final static int NumOfParameters = 13;

	// Parameters
	protected Long NumDivisions;
	protected Long Accuracy;
	protected Long MaxIterations;

	protected Long AggregationAccuracy;
	protected Double AggregationOmega;
	protected Long AggregationMaxIterations;

	protected Long DisaggregationAccuracy;
	protected Double DisaggregationOmega;
	protected Long DisaggregationMaxIterations;


	public TakahashiSSSolverInfoClass(BaseSolverInterface theInterface)
	{
		super(theInterface);

		StateLevelSolver = true;

		SolverFullName = "Takahashi Steady State";
		SolverCommandStr = "takahashi";
		SolverDBName = "Takahashi";

		// Defaults: 5 divisions, accuracy 9 for all three phases, 300000 overall iterations, 1000
		// per phase, and weight 0.95 for each phase.
		NumDivisions = new Long(5);

		Accuracy = new Long(9);
		MaxIterations = new Long(300000);

		AggregationAccuracy = new Long(9);
		AggregationMaxIterations = new Long(1000);
		AggregationOmega = new Double(0.95);

		DisaggregationAccuracy = new Long(9);
		DisaggregationMaxIterations = new Long(1000);
		DisaggregationOmega = new Double(0.95);

		Verbosity = new Long(0);

		PlaceCommentsState = false;

		// Add the Parameter desciptions to parameter list
		addParameter(new SolverParam("Number", "Number of Divisions", "settings.num_divisions",NumDivisions));
		// The order of these calls fixes each parameter's index: 0 is divisions, 5 is the
		// aggregation weight, 8 is the disaggregation weight, 10 is the output file and 12 is the
		// comments flag. Both update methods read and write by these indices.
		addParameter(new SolverParam("Number", "Accuracy", "settings.accuracy", Accuracy));
		addParameter(new SolverParam("Number", "Max Iterations", "settings.max_iter", MaxIterations));
		addParameter(new SolverParam("Number", "Aggregation Phase Accuracy", "settings.aggregation_accuracy", AggregationAccuracy));
		addParameter(new SolverParam("Number", "Aggregation Phase Max Iterations", "settings.aggregation_max_iter", AggregationMaxIterations));
		// Only the two weight parameters get the extra Double arguments 0.0 and 2.0.
		addParameter(new SolverParam("NumberD", "Aggregation Phase Weight", "settings.aggregation_omega", AggregationOmega, new Double(0.0), new Double(2.0)));
		addParameter(new SolverParam("Number", "Disaggregation Phase Accuracy", "settings.disaggregation_accuracy", DisaggregationAccuracy));
		addParameter(new SolverParam("Number", "Disaggregation Phase Max Iterations", "settings.disaggregation_max_iter", DisaggregationMaxIterations));
		addParameter(new SolverParam("NumberD", "Disaggregation Phase Weight", "settings.disaggregation_omega", DisaggregationOmega, new Double(0.0), new Double(2.0)));
		addParameter(new SolverParam("Number", "Verbosity", "settings.verbosity", Verbosity));
		// Takes the run name current at construction; later changes reach the list only through
		// updateToParameters.
		addParameter(new SolverParam("Text", "Output File Name", "settings.output_file", getRunname()));
		addParameter(new SolverParam("Text", "Debug File Name", "settings.debug_file", DebugFileName));
		// Wrapped as a Boolean because the list holds objects; updateFromParameters unwraps it
		// again.
		addParameter(new SolverParam("Check", "Place Comments in Output", "settings.place_comments", new Boolean(PlaceCommentsState)));

	}

	// Copies the parameters back to the global variables
	public void updateFromParameters()
	{
		// A size mismatch means the indices below would no longer line up with the fields, so
		// nothing is copied.
		if (Parameters.size() != NumOfParameters)
		{
            System.err.println("Error: expecting " + NumOfParameters + ", found " + Parameters.size());
		}
		else
        {
			// The counter walks the list in the constructor's order; each cast must match the type
			// stored at that index, or a ClassCastException is thrown.
			int i = 0;
			NumDivisions = (Long) (getParameter(i++).Value);
			Accuracy = (Long) getParameter(i++).Value;
			MaxIterations = (Long) getParameter(i++).Value;

			AggregationAccuracy = (Long) getParameter(i++).Value;
			AggregationMaxIterations = (Long) getParameter(i++).Value;
			AggregationOmega = (Double) getParameter(i++).Value;

			DisaggregationAccuracy = (Long) getParameter(i++).Value;
			DisaggregationMaxIterations = (Long) getParameter(i++).Value;
			DisaggregationOmega = (Double) getParameter(i++).Value;

			Verbosity = (Long) getParameter(i++).Value;

			setRunname((String) getParameter(i++).Value);
			DebugFileName = (String) getParameter(i++).Value;

			// A null value here throws NullPointerException on unboxing, unlike the fields above,
			// which simply take the null.
			PlaceCommentsState = ((Boolean) getParameter(i++).Value).booleanValue();
		}

	}

	// Copies the global variables to the parameters
	public void updateToParameters()
	{
		// Same guard as updateFromParameters, for the same reason.
		if (Parameters.size() != NumOfParameters)
		{
            System.err.println("Error: expecting " + NumOfParameters + ", found " + Parameters.size());
        }
		else
        {

			// Writes positions 0 to 12 in the constructor's order, so a following
			// updateFromParameters reads back the same values.
			int i = 0;
			setParameterValue(i++, NumDivisions);
			setParameterValue(i++, Accuracy);
			setParameterValue(i++, MaxIterations);

			setParameterValue(i++, AggregationAccuracy);
			setParameterValue(i++, AggregationMaxIterations);
			setParameterValue(i++, AggregationOmega);

			setParameterValue(i++, DisaggregationAccuracy);
			setParameterValue(i++, DisaggregationMaxIterations);
			setParameterValue(i++, DisaggregationOmega);

			setParameterValue(i++, Verbosity);

			setParameterValue(i++, getRunname());
			setParameterValue(i++, DebugFileName);

			setParameterValue(i++, new Boolean(PlaceCommentsState));
		}
	}

	/*
	 *      *******  Writing/Reading methods ********
	 */

	// "Serializable" object save routine
	public void writeObject(SaveFileWriter TheWriter)
	{

		// The class name string and version 1 form the block header; readObject looks for the same
		// name before it reads anything.
		TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.TakahashiSteadyState.TakahashiSSSolverInfoClass",
				theClassVersion1);

		// Do the base class first
		super.writeObject(TheWriter);

		// Then do my class
		// Start with the version specific code...

		// Parameters
		writeParameter(TheWriter, "NumDivisions", NumDivisions);

		// Values are written in a fixed sequence, and readObject reads them back in that same
		// sequence, so the two methods must change together.
		writeParameter(TheWriter, "Accuracy", Accuracy);
		writeParameter(TheWriter, "MaxIterations", MaxIterations);

		writeParameter(TheWriter, "AggregationAccuracy", AggregationAccuracy);
		writeParameter(TheWriter, "AggregationMaxIterations", AggregationMaxIterations);
		writeParameter(TheWriter, "AggregationOmega", AggregationOmega);

		writeParameter(TheWriter, "DisaggregationAccuracy", DisaggregationAccuracy);
		writeParameter(TheWriter, "DisaggregationMaxIterations", DisaggregationMaxIterations);
		writeParameter(TheWriter, "DisaggregationOmega", DisaggregationOmega);

		writeParameter(TheWriter, "Verbosity", Verbosity);

		// These plain fields follow the parameters; the output file is written from getRealRunname
		// but read back through setRunname.
		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
		TheWriter.writeStringField("OutputFileName", getRealRunname());
		TheWriter.writeStringField("Comments", Comments);
		TheWriter.writeStringField("DebugFileName", DebugFileName);
		TheWriter.writeStringField("SSGName", SSGName);

		// Now finish off with the footer
		TheWriter.writeEndOfClass();

	}

	// Save file reader routines
	public void readObject(SaveFileReader TheReader)
	{
		// If the next block is not this class, neither the base nor this class's fields are read,
		// and all of them keep their current values.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.TakahashiSteadyState.TakahashiSSSolverInfoClass"))
		{

			// Do the base class first
			super.readObject(TheReader);

			// Do my class
			// Parameters
			NumDivisions = readParameter(TheReader, "NumDivisions", NumDivisions);

			// Each read passes the field's current value along with its name.
			Accuracy = readParameter(TheReader, "Accuracy", Accuracy);
			MaxIterations = readParameter(TheReader, "MaxIterations", MaxIterations);

			AggregationAccuracy = readParameter(TheReader, "AggregationAccuracy", AggregationAccuracy);
			AggregationMaxIterations = readParameter(TheReader, "AggregationMaxIterations", AggregationMaxIterations);
			AggregationOmega = readParameter(TheReader, "AggregationOmega", AggregationOmega);

			DisaggregationAccuracy = readParameter(TheReader, "DisaggregationAccuracy", DisaggregationAccuracy);
			DisaggregationMaxIterations = readParameter(TheReader, "DisaggregationMaxIterations", DisaggregationMaxIterations);
			DisaggregationOmega = readParameter(TheReader, "DisaggregationOmega", DisaggregationOmega);

			Verbosity = readParameter(TheReader, "Verbosity", Verbosity);

			// Read in the same order writeObject wrote them: the comments flag, output file,
			// comments, debug file, then SSGName.
			PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");
			setRunname(TheReader.readStringField("OutputFileName"));
			Comments = TheReader.readStringField("Comments");
			DebugFileName = TheReader.readStringField("DebugFileName");
			SSGName = TheReader.readStringField("SSGName");

		}

		// We don't care whats at the end of this class, so we just skip over everything upto the end marker
		TheReader.skipToEndOfClassDefinition();

	}

	// Given a set of options, it returns the equivilent character string for the command line

	public String[] getOptions(int ExperNum)
	{
		// First build the command string
		String[] temp = new String[50];

		// addCommonOptions fills temp from index 0 and returns the next free slot, which the flags
		// below continue from.
		int index = 0;

		// Most common criteria
		index = addCommonOptions(temp, 0, ExperNum);

		// The three accuracy flags are added only when the value is set and non-zero, so a zero
		// accuracy leaves the choice to the solver program.
		if ((Accuracy != null) && (Accuracy.longValue() != 0))
		{
			temp[index++] = "-A";
			temp[index++] = Accuracy.toString();
		}

		if ((AggregationAccuracy != null) && (AggregationAccuracy.longValue() != 0))
		{
			temp[index++] = "-a";
			temp[index++] = AggregationAccuracy.toString();
		}

		if ((DisaggregationAccuracy != null) && (DisaggregationAccuracy.longValue() != 0))
		{
			temp[index++] = "-b";
			temp[index++] = DisaggregationAccuracy.toString();
		}

		// Both weights are passed whenever they are set, zero included.
		if (AggregationOmega != null)
		{
			temp[index++] = "-w";
			temp[index++] = AggregationOmega.toString();
		}

		if (DisaggregationOmega != null)
		{
			temp[index++] = "-W";
			temp[index++] = DisaggregationOmega.toString();
		}

		// Iteration limits are added only when positive; the comparison unboxes the Long, which is
		// safe after the null check.
		if ((MaxIterations != null) && (MaxIterations > 0))
		{
			temp[index++] = "-M";
			temp[index++] = MaxIterations.toString();
		}

		if ((AggregationMaxIterations != null) && (AggregationMaxIterations > 0))
		{
			temp[index++] = "-m";
			temp[index++] = AggregationMaxIterations.toString();
		}

		if ((DisaggregationMaxIterations != null) && (DisaggregationMaxIterations > 0))
		{
			temp[index++] = "-b";
			temp[index++] = DisaggregationMaxIterations.toString();
		}

		// Copies only the filled slots. With the defaults and no common options, this gives 16
		// entries: -A 9, -a 9, -b 9, -w 0.95, -W 0.95, -M 300000, -m 1000, -b 1000.
		String[] TheOptions = new String[index];
		for (int n = 0; n < index; n++)
			TheOptions[n] = temp[n];

		return TheOptions;
	}
}
