/*
 * Holds the transient solver's settings, mirrors them into an ordered list of eight editable
 * parameters, saves and restores them in a versioned save-file format, and turns them into
 * command-line options. The constructor sets defaults and registers the parameters in a fixed
 * order; updateFromParameters and updateToParameters copy values across by that same index, so the
 * three must stay aligned. writeObject and readObject must handle fields in the same order, and
 * readObject also accepts older class versions. getOptions appends accuracy and complementary-plot
 * flags after the options common to all solvers.
 */
package edu.illinois.mobius.solver.trs.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

/********************************************************************************
 * This class contains all the information for a generic transient state
 * solver interface.
 *******************************************************************************/
public class TransientSolverInfoClass extends BaseSolverInfo {
	/**
	 * Boxed so it can serve as a parameter value; getOptions leaves out the accuracy flag when it
	 * is null or zero.
	 */
	protected Long    Accuracy;
	protected boolean PlotCompState;
	protected boolean RunInBackState;
	protected int     NumTimes;

	/***************************************************************************
	 * Creates the transient solver information with its default settings.
	 * 
	 */
	public TransientSolverInfoClass(BaseSolverInterface theInterface) {
		super(theInterface);
		// Default accuracy is 9, so a new solver passes "-a 9" unless the user changes it.
		short Resolution = (short) (9);

		StateLevelSolver = true;

		SolverFullName = "Transient";
		SolverCommandStr = "trs";
		SolverDBName = "TRS";

		Accuracy = new Long(Resolution);
		Verbosity = new Long(0);
		PlotCompState = false;
		RunInBackState = false;
		PlaceCommentsState = false;

		NumTimes = 1;

		// Parameter indices 0 to 7 follow this call order; both update methods and their size
		// checks of 8 depend on it.
		addParameter(new SolverParam("Number", "Accuracy", "settings.accuracy", Accuracy));
		addParameter(new SolverParam("Number", "Verbosity", "settings.verbosity", Verbosity));
		addParameter(new SolverParam("Text", "Output File Name", "settings.output_file", getRunname()));
		addParameter(new SolverParam("Text", "Debug File Name", "settings.debug_file", DebugFileName));
		addParameter(new SolverParam("Text", "State Vector File Name", "settings.state_vector_file", StateVectorFileName));
		addParameter(new SolverParam("Check", "Plot Complementary Distribution", "settings.plot_comp", new Boolean(PlotCompState)));
		addParameter(new SolverParam("Check", "Run In The Background", "settings.in_background", new Boolean(RunInBackState)));
		addParameter(new SolverParam("Check", "Place Comments in Output", "settings.place_comments", new Boolean(PlaceCommentsState)));
	}

	/***************************************************************************
	 * updateFromParameters - updates the class data using the currently set
	 * parameters.
	 */
	@Override
  public void updateFromParameters() {
		// Only a count of exactly eight is handled; any other count leaves the fields untouched
		// and only logs.
		if (Parameters.size() == 8) {
			// A value of the wrong type or a null Boolean throws, and the exception is printed;
			// fields assigned before it keep their new values.
			try {
				Accuracy = (Long) getParameter(0).Value;
				Verbosity = (Long) getParameter(1).Value;
				setRunname((String) getParameter(2).Value);
				DebugFileName = (String) getParameter(3).Value;
				StateVectorFileName = (String) getParameter(4).Value;
				PlotCompState = ((Boolean) getParameter(5).Value).booleanValue();
				RunInBackState = ((Boolean) getParameter(6).Value).booleanValue();
				PlaceCommentsState = ((Boolean) getParameter(7).Value).booleanValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.err.println("Error: expecting at least 8, found " + Parameters.size());
		}
	}

	/***************************************************************************
	 * updateToParameters - updates the currently set parameters using the class
	 * data.
	 */
	@Override
  public void updateToParameters() {
		// Uses the constructor's index layout; the booleans are boxed again because parameters
		// hold objects.
		if (Parameters.size() == 8) {
			setParameterValue(0, Accuracy);
			setParameterValue(1, Verbosity);
			setParameterValue(2, getRunname());
			setParameterValue(3, DebugFileName);
			setParameterValue(4, StateVectorFileName);
			setParameterValue(5, new Boolean(PlotCompState));
			setParameterValue(6, new Boolean(RunInBackState));
			setParameterValue(7, new Boolean(PlaceCommentsState));
		} else {
			System.err.println("Error: expecting at least 8 found " + Parameters.size());
		}
	}

	@Override
  public void writeObject(SaveFileWriter TheWriter) { // writeObject
		// readObject branches on this number to read files written with versions 1 to 3.
		final int theClassVersion = 4;
		TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.Transient.TransientSolverInfoClass", theClassVersion);
		// Base-class fields come first, so readObject must call super.readObject before reading
		// these.
		super.writeObject(TheWriter);

		writeParameter(TheWriter, "Accuracy", Accuracy);
		writeParameter(TheWriter, "Verbosity", Verbosity);
		TheWriter.writeBooleanField("PlotCompState", PlotCompState);
		TheWriter.writeBooleanField("RunInBackState", RunInBackState);
		TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
		TheWriter.writeStringField("OutputFileName", getRealRunname());
		TheWriter.writeStringField("Comments", Comments);
		TheWriter.writeStringField("DebugFileName", DebugFileName);
		TheWriter.writeStringField("StateVectorFileName", StateVectorFileName);
		TheWriter.writeStringField("SSGName", SSGName);
		TheWriter.writeEndOfClass();
	} // writeObject

	@Override
  public void readObject(SaveFileReader TheReader) { // readObject
		// If the header names another class, every field keeps its constructor default and the
		// reader only skips ahead.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.Transient.TransientSolverInfoClass")) {
			super.readObject(TheReader);

			Accuracy = readParameter(TheReader, "Accuracy", Accuracy);
			// Versions below 2 stored Verbosity as a double plus a VerboseState flag, and a
			// readable double wins: d = 3 with VerboseState true gives Verbosity 3 and a log line;
			// if the double read returns ERROR_DOUBLE_CONSTANT and VerboseState is true, Verbosity
			// becomes 1.
			if (TheReader.getClassVersion() < 2) {
				{ // translate old-style VerboseState boolean into current Verbosity value
					double d = TheReader.readDoubleField("Verbosity");
					if (d != ERROR_DOUBLE_CONSTANT) {
						Verbosity = new Long((long) d);
					}
					boolean VerboseState = TheReader.readBooleanField("VerboseState");
					if (VerboseState) {
						if (d == ERROR_DOUBLE_CONSTANT) {
							Verbosity = new Long(1);
						} else {
							System.out.println("TransientSolver: Ignoring VerboseState, maintaining Verbosity");
						}
					}
				}

			} else {
				Verbosity = readParameter(TheReader, "Verbosity", Verbosity);
			}

			PlotCompState = TheReader.readBooleanField("PlotCompState");

			RunInBackState = TheReader.readBooleanField("RunInBackState");

			PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");

			setRunname(TheReader.readStringField("OutputFileName"));
			Comments = TheReader.readStringField("Comments");

			DebugFileName = TheReader.readStringField("DebugFileName");
			// Version 3 files may or may not hold a StateVectorFileName, so the next field name is
			// peeked before reading; earlier versions never hold one and get an empty name.
			if (TheReader.getClassVersion() < 4) {
				if (TheReader.getClassVersion() == 3) {
					if (TheReader.peekAtFieldName().equals("StateVectorFileName")) {
						StateVectorFileName = TheReader.readStringField("StateVectorFileName");
					} else {
						StateVectorFileName = "";
					}
				} else {
					StateVectorFileName = "";
				}
			} else {
				StateVectorFileName = TheReader.readStringField("StateVectorFileName");
			}

			SSGName = TheReader.readStringField("SSGName");
			// Versions up to 2 wrote a TimePoints string after SSGName; it is read and dropped to
			// keep the reader in step.
			if (TheReader.getClassVersion() <= 2) {
				TheReader.readStringField("TimePoints");
			}
		} // if right class definition

		// Runs whether or not the header matched, leaving the reader after this class's block.
		TheReader.skipToEndOfClassDefinition();
	} // readObject

	/**************************************************************************
	 * Function to produce all of the options for the command line call to
	 * run the TRS program. These are stored in a string array.
	 */
	public String[] getOptions(@SuppressWarnings("hiding") int ExperNum) {
		String[] TheOptions = null;
		// Scratch buffer of 50 slots: the common options plus at most three added here must fit.
		String[] temp = new String[50];
		int index = 0;

		index = addCommonOptions(temp, index, ExperNum);

		// Example: accuracy 9 with PlotCompState true appends "-a", "9", "-c" after the common
		// options.
		if ((Accuracy != null) && (Accuracy.longValue() != 0)) {
			temp[index++] = "-a";
			temp[index++] = Accuracy.toString();
		}

		if (PlotCompState) {
			temp[index++] = "-c";
		}

		// Copies only the filled slots so the result has no trailing nulls.
		TheOptions = new String[index];
		for (int n = 0; n < index; n++) {
			TheOptions[n] = temp[n];
		}
		return TheOptions;
	}

}
