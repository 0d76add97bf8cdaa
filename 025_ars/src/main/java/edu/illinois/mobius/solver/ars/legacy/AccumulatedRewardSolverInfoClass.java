/*
 * Holds the accumulated reward solver's settings and keeps them in step with five solver
 * parameters registered in a fixed order, so each setting is found by its index.
 * updateFromParameters copies parameter values into the fields and updateToParameters copies them
 * back, both only when exactly five parameters exist. writeObject and readObject save and load the
 * settings under a versioned class header, and readObject also accepts older layouts. getOptions
 * turns the settings into command-line arguments for one experiment.
 */
package edu.illinois.mobius.solver.ars.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

public class AccumulatedRewardSolverInfoClass extends BaseSolverInfo {

	/**
	 * Accuracy passed to the solver as the -a option; a null or zero value leaves the option out.
	 */
	protected Long Accuracy;

	protected boolean RunInBackState;

	/**
	 * Version written in the class header; readObject branches on the stored version to read files
	 * written as version 1 or 2.
	 */
	private static final int theClassVersion = 3;

	public AccumulatedRewardSolverInfoClass(BaseSolverInterface theInterface) {
		super(theInterface);

		StateLevelSolver = true;
		SolverFullName = "Accumulated Reward";
		SolverCommandStr = "ars";
		SolverDBName = "ARS";

		Accuracy = new Long(9);
		Verbosity = new Long(0);
		RunInBackState = false;
		PlaceCommentsState = false;
		// Registration order fixes the indices 0 to 4 that both update methods rely on: accuracy,
		// verbosity, output file name, background flag, comments flag.
		addParameter(new SolverParam("Number", "Accuracy", "settings.accuracy", Accuracy));
		addParameter(new SolverParam("Number", "Verbosity", "settings.verbosity", Verbosity));
		addParameter(new SolverParam("Text", "Output File Name", "settings.output_file", getRunname()));
		addParameter(new SolverParam("Check", "Run In The Background", "settings.in_background", new Boolean(RunInBackState)));
		addParameter(new SolverParam("Check", "Place Comments in Output", "settings.place_comments", new Boolean(PlaceCommentsState)));
	}

	@Override
	public void updateFromParameters() {
		// Any size other than five leaves the fields unchanged and prints an error; a failed cast
		// is caught and printed, keeping the fields already assigned before it.
		if (Parameters.size() == 5) { // update with new parameters
			try {
				Accuracy = (Long) getParameter(0).Value;
				Verbosity = (Long) getParameter(1).Value;
				setRunname((String) getParameter(2).Value);
				RunInBackState = ((Boolean) getParameter(3).Value).booleanValue();
				PlaceCommentsState = ((Boolean) getParameter(4).Value).booleanValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.err.println("Error: expecting at least 7, found " + Parameters.size());
		}
	}

	@Override
	public void updateToParameters() {
		if (Parameters.size() == 5) { // update with new parameters
			setParameterValue(0, Accuracy);
			setParameterValue(1, Verbosity);
			setParameterValue(2, getRunname());
			setParameterValue(3, new Boolean(RunInBackState));
			setParameterValue(4, new Boolean(PlaceCommentsState));
		} else {
			System.err.println("Error: expecting at least 7, found " + Parameters.size());
		}
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.AccumulatedReward.AccumulatedRewardSolverInfoClass", theClassVersion);
		super.writeObject(TheWriter);

		writeParameter(TheWriter, "Accuracy", Accuracy);
		writeParameter(TheWriter, "Verbosity", Verbosity);

		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
		TheWriter.writeStringField("OutputFileName", getRealRunname());
		TheWriter.writeStringField("Comments", Comments);
		TheWriter.writeStringField("SSGName", SSGName);
		TheWriter.writeEndOfClass();
	}

	@Override
	public void readObject(SaveFileReader TheReader) {

		// A block with another class name is not read at all; the skip at the end still moves the
		// reader past it.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.AccumulatedReward.AccumulatedRewardSolverInfoClass")) {

			super.readObject(TheReader);

			Accuracy = readParameter(TheReader, "Accuracy", Accuracy);
			// Version 1 files store verbosity as a double, followed by two flags that are read and
			// dropped and then the background flag; a value equal to the error constant keeps the
			// current verbosity.
			if (TheReader.getClassVersion() == 1) {
				double d = TheReader.readDoubleField("Verbosity");
				if (d != ERROR_DOUBLE_CONSTANT) {
					Verbosity = new Long((long) d);
				}
				TheReader.readBooleanField("VerboseState");
				TheReader.readBooleanField("PlotCompState");
				RunInBackState = TheReader.readBooleanField("RunInBackState");
			} else
				Verbosity = readParameter(TheReader, "Verbosity", Verbosity);

			PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");
			setRunname(TheReader.readStringField("OutputFileName"));
			Comments = TheReader.readStringField("Comments");
			if (TheReader.getClassVersion() == 1) {
				DebugFileName = TheReader.readStringField("DebugFileName");
			}
			SSGName = TheReader.readStringField("SSGName");
			// Files of version 1 or 2 carry a TimePoints string after SSGName, which is read only
			// to keep the reader in step.
			if (TheReader.getClassVersion() <= 2) {
				TheReader.readStringField("TimePoints");
			}
		}
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Collects arguments in a 50-slot buffer after the common options, then copies the used part
	 * into an array of exact length; with the default accuracy 9 the result ends with "-a", "9".
	 */
	public String[] getOptions(int ExperNum) {
		String[] TheOptions = null;
		String[] temp = new String[50];
		int index = 0;

		index = addCommonOptions(temp, index, ExperNum);

		if (Accuracy != null && (Accuracy).longValue() != 0) {
			temp[index++] = "-a";
			temp[index++] = Accuracy.toString();
		}

		TheOptions = new String[index];
		for (int n = 0; n < index; n++) {
			TheOptions[n] = temp[n];
		}
		return (TheOptions);
	}
}
