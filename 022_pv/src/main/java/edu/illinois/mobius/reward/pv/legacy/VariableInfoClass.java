/*
 * Holds the settings of one performance variable: a reward function and per-action impulse
 * functions over a set of models, a measure type with its start and stop times, steady-state
 * transient and batch parameters, and the statistics and confidence settings to use. Three vectors
 * (actions, impulse functions and their over-all-models flags) are kept aligned by index, and
 * setImpulseFunction and cleanImpulseFunctionList add or drop entries in all three together.
 * readObject and writeObject move the state through a versioned save format, and document renders
 * it as an HTML table. DetermineDependencies derives the public dependency lists by parsing the
 * functions against each affecting model. Time accessors depend on Type: Type 3 (steady state)
 * disables times, and Type 0 forces each stop to equal its start.
 */
package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.database.legacy.models.PVInformationModel;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.StringParser;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.util.Iterator;

/**
 * Implements Cloneable so duplicate can call Object.clone, which copies fields shallowly;
 * duplicate then replaces six of the vectors with copies.
 */
public class VariableInfoClass implements Cloneable {

	// Time series types
	public static final int MANUAL = 1;
	/**
	 * Values for TimeSeriesType; the constructor starts with MANUAL, and readObject falls back to
	 * MANUAL for saves older than version 6.
	 */
	public static final int INCREMENTAL = 2;

	// Data Members
	protected String Name = new String();
	/**
	 * Models whose names DetermineDependencies parses the reward and impulse functions against;
	 * document lists each of them.
	 */
	protected java.util.Vector<String> AffectingModelList = new java.util.Vector<String>();
	/**
	 * Actions stored as model name, "->", action name. Index i here matches index i in
	 * ImpulseFunctionsList and ImpulseIsOverAllAvailableModels, so any insert or removal must
	 * touch all three lists.
	 */
	protected java.util.Vector<String> AffectingActionsList = new java.util.Vector<String>();
	protected java.util.Vector<String> ImpulseFunctionsList = new java.util.Vector<String>();
	/**
	 * An empty string makes DetermineDependencies skip the state-variable scan entirely.
	 */
	protected String RewardFunction;
	/**
	 * Measure type code: 0 instant of time, 1 interval, 2 time-averaged interval, 3 steady state,
	 * as readType names them; any other value reads as "Invalid Type" but still counts as
	 * terminating.
	 */
	protected int Type;

	/**
	 * Time series settings are only stored, compared and saved here; nothing in this class derives
	 * start or stop times from them.
	 */
	protected int TimeSeriesType;
	protected double TimeSeriesFirst;
	protected double TimeSeriesLast;
	protected double TimeSeriesStep;
	protected double TimeSeriesInterval;
	/**
	 * Count of start/stop pairs in use; setNumTimePoints sizes both time vectors to it, though
	 * setStart and setStop can grow them further without changing it.
	 */
	protected int NumTimePoints;
	/**
	 * Times are kept as strings, holding either numbers in Double.toString form such as "0.0" or
	 * whatever text was passed to setStart and setStop.
	 */
	protected java.util.Vector<String> StartTimes;
	protected java.util.Vector<String> StopTimes;
	/**
	 * Index used by the no-argument getTimeString, getStartString and getStopString; it is not
	 * range-checked against NumTimePoints.
	 */
	protected int CurrentTimeIndex;

	/**
	 * Each steady-state parameter is either a number or a variable name: when the name is set the
	 * number is -1, and when the number is set the name is null.
	 */
	protected double InitialTransient;
	protected double BatchSize;
	protected String InitialTransientVar;
	protected String BatchSizeVar;

	protected boolean EstimateMean = true;
	protected boolean EstimateVariance = false;
	protected boolean EstimateInterval = false;
	protected boolean IncludeLowerBoundOnIntervalEstimate = true;
	protected boolean IncludeUpperBoundOnIntervalEstimate = true;
	protected double LowerBoundOnIntervalEstimate;
	protected double UpperBoundOnIntervalEstimate;

	protected boolean EstimateDistribution = false;
	protected boolean EstimateOutOfRangeProbabilities = true;
	protected double LowerBoundOnDistributionEstimate;
	protected double UpperBoundOnDistributionEstimate;
	protected double StepSizeOnDistributionEstimate;

	/**
	 * An index into ConfidenceLevelArray, not the level itself: the default 2 selects 0.95.
	 * document reads ConfidenceLevelArray[ConfidenceLevel] directly, so a value outside 0 to 4
	 * throws ArrayIndexOutOfBoundsException there.
	 */
	protected int ConfidenceLevel = 2;
	protected static double[] ConfidenceLevelArray = { 0.80, 0.90, 0.95, 0.98, 0.99 };
	protected double ConfidenceInterval = 0.1;
	protected boolean ConfidenceIntervalIsRelative = true;

	/**
	 * DetermineDependencies uses this flag to fill listOfAdditionalAffectingModels; the vector
	 * below holds the same kind of flag per impulse entry, aligned with AffectingActionsList.
	 */
	protected boolean RewardIsOverAllAvailableModels;
	protected java.util.Vector<Boolean> ImpulseIsOverAllAvailableModels;

	/**
	 * Outputs of DetermineDependencies, rebuilt on each call. They are null until its first call,
	 * are not written, read or compared, and duplicate leaves them shared between original and
	 * clone.
	 */
	public java.util.Vector<String> listOfAffectingStateVariables;
	public java.util.Vector<String> listOfStateVariableContainingModels;
	public StringSet ExclusiveStateVariableModelList;
	public java.util.Vector<String> listOfAdditionalAffectingModels;
	public java.util.Vector<String> listOfAffectingActions;
	public java.util.Vector<String> listOfActionContainingModels;
	/**
	 * Each element is a StringSet for one impulse entry; because DetermineDependencies adds
	 * StringSets to this Vector<Vector<String>>, StringSet must be a Vector<String>.
	 */
	public java.util.Vector<java.util.Vector<String>> listOfExclusiveActionModelLists;
	public java.util.Vector<java.util.Vector<String>> listOfAdditionalImpulseAffectingModels;

	// Constructors
	public VariableInfoClass() {
		// A new variable has one time point whose start and stop are both "0.0", a batch size of 1
		// and a distribution range of 0 to 1 in steps of 0.1. Type keeps its int default 0, so
		// readType reports an instant of time.
		RewardFunction = new String("");
		RewardIsOverAllAvailableModels = true;
		ImpulseIsOverAllAvailableModels = new java.util.Vector<Boolean>();
		UpperBoundOnIntervalEstimate = 1;
		UpperBoundOnDistributionEstimate = 1;
		StepSizeOnDistributionEstimate = 0.1;
		NumTimePoints = 1;
		StartTimes = new java.util.Vector<String>();
		StartTimes.add(new Double(0.0).toString());
		StopTimes = new java.util.Vector<String>();
		StopTimes.add(new Double(0.0).toString());
		BatchSize = 1;
		TimeSeriesType = MANUAL;
	}

	public VariableInfoClass(String theName) {
		// The defaults are applied first, and the name is then set on top of them.
		this();
		Name = theName;
	}

	/**
	 * The body is empty, so every message equals passes here is dropped.
	 */
	private void log(String s) {
	}

	// Data Members Access
	public String getName() {
		return Name;
	}

	public int getCurrentTimeIndex() {
		return CurrentTimeIndex;
	}

	protected void setCurrentTimeIndex(int time) {
		CurrentTimeIndex = time;
	}

	public void setName(String theName) {
		Name = theName;
	}

	public java.util.Vector<String> getAffectingModelList() {
		// Returns the stored vector itself, so changes a caller makes to it alter this variable;
		// the other list getters work the same way.
		return AffectingModelList;
	}

	public void setAffectingModelList(java.util.Vector<String> affectingModelList) {
		AffectingModelList = affectingModelList;
	}

	public boolean hasAffectingActions() {
		if (AffectingActionsList == null || AffectingActionsList.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	public java.util.Vector<String> getAffectingActionsList() {
		return AffectingActionsList;
	}

	public void setAffectingActionsList(java.util.Vector<String> affectingActionsList) {
		AffectingActionsList = affectingActionsList;
	}

	public java.util.Vector<String> getImpulseFunctionsList() {
		return ImpulseFunctionsList;
	}

	public void setImpulseFunctionsList(java.util.Vector<String> impulseFunctionsList) {
		ImpulseFunctionsList = impulseFunctionsList;
	}

	public boolean hasImpulseFunctions() {
		if (ImpulseFunctionsList == null || ImpulseFunctionsList.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	public boolean hasImpulseFunction(String actionName) {
		// Reads the function at the action's own index, relying on the two lists being aligned. A
		// null or whitespace-only function counts as absent: for "  ", trim leaves length 0 and
		// the result is false.
		int index = AffectingActionsList.indexOf(actionName);
		if (index == -1) {
			return false;
		}
		String func = ImpulseFunctionsList.elementAt(index);
		if (func == null) {
			return false;
		}
		if (func.trim().length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public String getImpulseFunction(String actionName) {
		// Unknown actions yield the empty string rather than null.
		int index = AffectingActionsList.indexOf(actionName);
		if (index == -1) {
			return "";
		} else {
			return ImpulseFunctionsList.elementAt(index);
		}
	}

	public boolean getImpulseIsOverAllAvailableModels(String actionName) {
		// Unknown actions report true; a known action unboxes the flag stored at its index.
		int index = AffectingActionsList.indexOf(actionName);
		if (index == -1) {
			return true;
		} else {
			return ImpulseIsOverAllAvailableModels.elementAt(index).booleanValue();
		}
	}

	public void setImpulseFunction(String actionName, String function, boolean affects) {
		// There are three cases that keep the parallel lists aligned. A new action is appended to
		// all three lists, even with an empty function. An existing action given an empty function
		// is removed from all three at the same index. Otherwise its function and flag are
		// replaced in place. Example: with actions [A, B], setImpulseFunction("A", "", x) leaves
		// [B] with B's function and flag.
		int index = AffectingActionsList.indexOf(actionName);
		if (index == -1) {
			AffectingActionsList.add(actionName);
			ImpulseFunctionsList.add(function);
			ImpulseIsOverAllAvailableModels.add(new Boolean(affects));
		} else {
			if (function.length() == 0) {
				ImpulseFunctionsList.remove(index);
				AffectingActionsList.remove(index);
				ImpulseIsOverAllAvailableModels.remove(index);
			} else {
				ImpulseFunctionsList.set(index, function);
				ImpulseIsOverAllAvailableModels.set(index, new Boolean(affects));
			}
		}
	}

	public String getRewardFunction() {
		return RewardFunction;
	}

	public void setRewardFunction(String theString) {
		RewardFunction = theString;
	}

	public int getType() {
		return Type;
	}

	/**
	 * Read the Type as a string
	 * 
	 * @return the display name of the type
	 */
	public String readType() {
		switch (Type) {
		case 0:
			return "Instant of Time";
		case 1:
			return "Interval of Time";
		case 2:
			return "Time Averaged Interval of Time";
		case 3:
			return "Steady State";
		default:
			return "Invalid Type";
		}
	}

	public void setType(int type) {
		// Switching to type 0 zeroes TimeSeriesInterval, and other types leave it alone. Stored
		// times are not touched here; getStop and setStop make stops follow starts for type 0 when
		// they are next used.
		Type = type;
		if (type == 0) {
			setTimeSeriesInterval(0.0);
		}
	}

	public boolean isSteadyState() {
		if (Type == 3) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTerminating() {
		// Any type other than 3 counts as terminating, including codes readType calls invalid.
		if (Type != 3) {
			return true;
		} else {
			return false;
		}
	}

	public int getNumTimePoints() {
		// Steady state always reports one point whatever NumTimePoints holds, so loops over time
		// points run once.
		if (isTerminating()) {
			return NumTimePoints;
		} else {
			return 1;
		}

	}

	public void setNumTimePoints(int num) {
		// The call is ignored for steady state and for counts of zero or below. Otherwise both
		// vectors are resized: shrinking drops the tail, and growing fills the slots from the old
		// count upward with "0.0". Example: raising 2 to 4 sets indexes 2 and 3 to "0.0" and keeps
		// 0 and 1.
		if (!isTerminating() || num <= 0) {
			return;
		} else { // isTerminating() and num > 0
			StartTimes.setSize(num);
			StopTimes.setSize(num);
			for (int n = NumTimePoints; n < num; ++n) {
				StartTimes.set(n, new Double(0.0).toString());
				StopTimes.set(n, new Double(0.0).toString());
			}
			NumTimePoints = num;
		}
	}

	public String getStart(int n) {
		// Returns null in steady state; otherwise elementAt throws ArrayIndexOutOfBoundsException
		// for an n outside the vector.
		if (isTerminating()) {
			return StartTimes.elementAt(n);
		} else {
			return null;
		}
	}

	public String getStartString(int n) {
		return getStart(n);
	}

	public void setStart(int n, String start) {
		// Grows StartTimes so index n exists, padding it with nulls, but does not change
		// NumTimePoints. Exceptions such as one from a negative n are printed and swallowed, so
		// the call then has no effect.
		try {
			if (StartTimes.size() < n + 1)
				StartTimes.setSize(n + 1);
			StartTimes.set(n, start);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setStart(int n, double startd) {
		// The number is stored in Double.toString form, so 5 becomes "5.0".
		setStart(n, new Double(startd).toString());
	}

	public void setStartString(int n, String start) {
		setStart(n, start);
	}

	public String getStop(int n) {
		if (isTerminating()) {
			// For type 0 the stop is forced to the start. If the stored stop is not the same
			// String object as the start (!= compares references), setStop copies StartTimes[n]
			// into StopTimes[n], so this getter can write to the object.
			String stop = StopTimes.elementAt(n);
			String start = getStart(n);
			if (Type == 0) {
				if (start != stop) {
					setStop(n, start);
					stop = start;
				}
			}
			return stop;
		} else {
			return null;
		}
	}

	public String getStopString(int n) {
		return getStop(n);
	}

	public void setStop(int n, String stop) {
		// Grows StopTimes the way setStart grows StartTimes, but catches nothing. For type 0 the
		// argument is ignored and StartTimes[n] is copied instead, which throws if StartTimes has
		// no index n, so for instants set the start before the stop.
		if (StopTimes.size() < n + 1) {
			StopTimes.setSize(n + 1);
		}
		if (Type == 0) {
			StopTimes.set(n, StartTimes.elementAt(n));
		} else {
			StopTimes.set(n, stop);
		}
	}

	public void setStop(int n, double stopd) {
		setStop(n, new Double(stopd).toString());
	}

	public void setStopString(int n, String stop) {
		setStop(n, stop);
	}

	public String getTimeString() {
		return getTimeString(CurrentTimeIndex);
	}

	public String getStartString() {
		return getStartString(CurrentTimeIndex);
	}

	public String getStopString() {
		return getStopString(CurrentTimeIndex);
	}

	public String getTimeString(int index) {
		// Both strings are fetched first, so for type 0 this can rewrite StopTimes[n] through
		// getStop; in steady state both are null and the label ignores them.
		return getTimeString(getStartString(index), getStopString(index));
	}

	public String getTimeString(String start, String stop) {
		// Example: type 1 with start "0.0" and stop "10.0" gives "Int: 0.0-10.0"; type 0 shows
		// only the start; unknown types give "".
		switch (Type) {
			case 0:
				return "Inst: " + start;
			case 1:
				return "Int: " + start + "-" + stop;
			case 2:
				return "AveInt: " + start + "-" + stop;
			case 3:
				return "SteadyState";
			default:
				return "";
		}
	}

	public void setTimeSeriesType(int type) {
		TimeSeriesType = type;

	}

	public int getTimeSeriesType() {
		return TimeSeriesType;
	}

	public void setTimeSeriesFirst(double first) {
		TimeSeriesFirst = first;

	}

	public double getTimeSeriesFirst() {
		return TimeSeriesFirst;
	}

	public void setTimeSeriesLast(double last) {
		TimeSeriesLast = last;

	}

	public double getTimeSeriesLast() {
		return TimeSeriesLast;
	}

	public void setTimeSeriesStep(double step) {
		TimeSeriesStep = step;
	}

	public double getTimeSeriesStep() {
		return TimeSeriesStep;

	}

	public void setTimeSeriesInterval(double interval) {
		TimeSeriesInterval = interval;

	}

	public double getTimeSeriesInterval() {
		return TimeSeriesInterval;
	}

	public double getInitialTransient() {
		return InitialTransient;
	}

	public void setInitialTransient(double initialTransient) {
		InitialTransient = initialTransient;
		// Choosing a number clears any variable name, so getInitialTransientString then reports
		// the number.
		InitialTransientVar = null;
	}

	public String getInitialTransientVar() {
		return InitialTransientVar;
	}

	public void setInitialTransientVar(String initialTransient) {
		InitialTransientVar = initialTransient;
		// Choosing a variable marks the number as unused with -1.
		InitialTransient = -1;
	}

	public String getInitialTransientString() {
		// Example: after setInitialTransient(100) this gives "100.0", and after
		// setInitialTransientVar("w") it gives "w".
		if (InitialTransientVar == null) {
			return "" + InitialTransient;
		} else {
			return InitialTransientVar;
		}
	}

	public void setInitialTransientString(String text) {
		// Text that Double.parseDouble accepts, including forms like "1e3" or " 5 ", is stored as
		// a number; anything else, null included, becomes the variable name. A null name then
		// makes getInitialTransientString print "-1.0".
		if (isStringADouble(text)) {
			setInitialTransient(parseDouble(text));
		} else {
			setInitialTransientVar(text);
		}
	}

	public double getBatchSize() {
		return BatchSize;

	}

	public void setBatchSize(double batchSize) {
		// Batch size uses the same number-or-name pairing as the initial transient: setting a
		// number clears BatchSizeVar.
		BatchSize = batchSize;
		BatchSizeVar = null;

	}

	public String getBatchSizeVar() {
		return BatchSizeVar;
	}

	public void setBatchSizeVar(String batchSize) {
		BatchSizeVar = batchSize;
		BatchSize = -1;
	}

	public String getBatchSizeString() {
		if (BatchSizeVar == null) {
			return "" + BatchSize;
		} else {
			return BatchSizeVar;
		}
	}

	public void setBatchSizeString(String text) {
		// Uses the same parsing rule as setInitialTransientString.
		if (isStringADouble(text)) {
			setBatchSize(parseDouble(text));
		} else {
			setBatchSizeVar(text);
		}
	}

	public boolean isEstimatingMean() {
		return EstimateMean;
	}

	public void setEstimateMean(boolean estimateMean) {
		EstimateMean = estimateMean;
	}

	public boolean isEstimatingVariance() {
		return EstimateVariance;
	}

	public void setEstimateVariance(boolean estimateVariance) {
		EstimateVariance = estimateVariance;
	}

	public boolean isEstimatingInterval() {
		return EstimateInterval;
	}

	public void setEstimateInterval(boolean estimateInterval) {
		EstimateInterval = estimateInterval;
	}

	public boolean isIntervalEstimateIncludingLowerBounds() {
		return IncludeLowerBoundOnIntervalEstimate;
	}

	public void setIncludeLowerBoundOnIntervalEstimate(boolean includeLower) {
		IncludeLowerBoundOnIntervalEstimate = includeLower;
	}

	public boolean isIntervalEstimateIncludingUpperBounds() {
		return IncludeUpperBoundOnIntervalEstimate;
	}

	public void setIncludeUpperBoundOnIntervalEstimate(boolean includeUpper) {
		IncludeUpperBoundOnIntervalEstimate = includeUpper;
	}

	public double getLowerBoundOnIntervalEstimate() {
		return LowerBoundOnIntervalEstimate;
	}

	public void setLowerBoundOnIntervalEstimate(double lowerBound) {
		LowerBoundOnIntervalEstimate = lowerBound;
	}

	public double getUpperBoundOnIntervalEstimate() {
		return UpperBoundOnIntervalEstimate;
	}

	public void setUpperBoundOnIntervalEstimate(double upperBound) {
		UpperBoundOnIntervalEstimate = upperBound;
	}

	public boolean isEstimatingDistribution() {
		return EstimateDistribution;
	}

	public void setEstimateDistribution(boolean estimateDistribution) {
		EstimateDistribution = estimateDistribution;
	}

	public boolean isEstimatingOutOfRangeProbabilities() {
		return EstimateOutOfRangeProbabilities;
	}

	public void setEstimateOutOfRangeProbabilities(boolean estimate) {
		EstimateOutOfRangeProbabilities = estimate;
	}

	public double getLowerBoundOnDistributionEstimate() {
		return LowerBoundOnDistributionEstimate;
	}

	public void setLowerBoundOnDistributionEstimate(double lowerBound) {
		LowerBoundOnDistributionEstimate = lowerBound;
	}

	public double getUpperBoundOnDistributionEstimate() {
		return UpperBoundOnDistributionEstimate;
	}

	public void setUpperBoundOnDistributionEstimate(double upperBound) {
		UpperBoundOnDistributionEstimate = upperBound;
	}

	public double getStepSizeOnDistributionEstimate() {
		return StepSizeOnDistributionEstimate;
	}

	public void setStepSizeOnDistributionEstimate(double stepSize) {
		StepSizeOnDistributionEstimate = stepSize;
	}

	public int getConfidenceLevel() {
		return ConfidenceLevel;
	}

	public void setConfidenceLevel(int confidenceLevel) {
		ConfidenceLevel = confidenceLevel;
	}

	public static double[] getConfidenceLevelArray() {
		// Returns the shared static array itself, so writing into it changes the levels for every
		// instance.
		return ConfidenceLevelArray;
	}

	public double getConfidenceInterval() {
		return ConfidenceInterval;
	}

	public void setConfidenceInterval(double confidenceInterval) {
		ConfidenceInterval = confidenceInterval;
	}

	public boolean isRelativeConfidenceInterval() {
		return ConfidenceIntervalIsRelative;
	}

	public void setConfidenceIntervalIsRelative(boolean isRelative) {
		ConfidenceIntervalIsRelative = isRelative;
	}

	public boolean isRewardOverAllAvailableModels() {
		return RewardIsOverAllAvailableModels;
	}

	public void setRewardIsOverAllAvailableModels(boolean rewardIsOver) {
		RewardIsOverAllAvailableModels = rewardIsOver;
	}

	/**
	 * Get whether the impulse function is over all available models.
	 * 
	 * @return the ImpulseIsOverAllAvailableModels
	 */
	public java.util.Vector<Boolean> getImpulseIsOverAllAvailableModels() {
		return ImpulseIsOverAllAvailableModels;
	}

	/**
	 * @param impulseIsOver the ImpulseIsOverAllAvailableModels to set
	 */
	public void setImpulseIsOverAllAvailableModels(java.util.Vector<Boolean> impulseIsOver) {
		ImpulseIsOverAllAvailableModels = impulseIsOver;
	}

	public void document(HTML TheDocument) {
		// COLWIDTH is the wrap width passed to HTML.preformatted and used in each row-height
		// estimate. The table runs from affecting models to impulse functions to the reward
		// function, then a statistics span holding type and options, time or steady-state
		// parameters, optional interval and distribution bounds, and confidence.
		int COLWIDTH = 60;
		DocTable MyTable = new DocTable(TheDocument.Printer, "", "");
		MyTable.new_header("Performance Variable : " + getName(), 0, 4);
		MyTable.new_row();
		MyTable.start_span("Affecting Models");
		// There is one data cell per affecting model; with none, a single empty row is added
		// instead.
		for (int i = 0; i < AffectingModelList.size(); i++) {
			MyTable.new_data(AffectingModelList.elementAt(i), 1, 3);
			MyTable.new_row();
		}
		if (AffectingModelList.size() == 0) {
			MyTable.new_row();
		}
		MyTable.end_span("Affecting Models");
		MyTable.start_span("Impulse Functions");
		String prepare;
		int lines;
		for (int i = 0; i < ImpulseFunctionsList.size(); i++) {
			// Takes the action name at the same index as the function, so this loop relies on
			// AffectingActionsList and the flag vector being at least as long as
			// ImpulseFunctionsList.
			MyTable.new_data(HTML.wrappable(AffectingActionsList.elementAt(i)), 1, 3);
			MyTable.new_row();
			prepare = HTML.preformatted(ImpulseFunctionsList.elementAt(i), COLWIDTH);
			// The row height is the line count plus the extra breaks reported for COLWIDTH, plus
			// 2, and one more when the italic over-all-models note is prefixed.
			lines = HTML.numLines(prepare) + HTML.numBreaksBetweenReturns(prepare, COLWIDTH) + 2;
			Boolean overall = ImpulseIsOverAllAvailableModels.elementAt(i);
			if (overall.booleanValue()) {
				prepare = HTML.italicize("(Reward is over all Available Models)") + prepare;
				lines += 1;
			}
			MyTable.new_data(prepare, lines, 3);
			MyTable.new_row();
		}
		if (ImpulseFunctionsList.size() == 0) {
			MyTable.new_data("", 1, 3);
			MyTable.new_row();
		}
		MyTable.end_span("Impulse Functions");
		MyTable.new_data("Reward Function", 1);
		prepare = HTML.preformatted(RewardFunction, COLWIDTH);
		lines = HTML.numLines(prepare) + HTML.numBreaksBetweenReturns(prepare, COLWIDTH) + 2;
		if (RewardIsOverAllAvailableModels) {
			prepare = HTML.italicize("(Reward is over all Available Models)") + prepare;
			lines += 1;
		}
		MyTable.new_data(prepare, lines, 3);
		MyTable.new_row();
		MyTable.start_span("Simulator Statistics");
		MyTable.new_data("Type", 2);
		MyTable.new_data(readType(), 1, 2);
		MyTable.new_row();
		MyTable.start_span("Options");
		// Only options that are switched on get a row; a false flag leaves no trace in the table.
		if (EstimateMean) {
			MyTable.new_data("Estimate Mean", 1, 2);
			MyTable.new_row();
		}
		if (EstimateVariance) {
			MyTable.new_data("Estimate Variance", 1, 2);
			MyTable.new_row();
		}
		if (EstimateInterval) {
			MyTable.new_data("Estimate Interval", 1, 2);
			MyTable.new_row();
		}
		if (IncludeLowerBoundOnIntervalEstimate) {
			MyTable.new_data("Include Lower Bound on Interval Estimate", 2, 2);
			MyTable.new_row();
		}
		if (IncludeUpperBoundOnIntervalEstimate) {
			MyTable.new_data("Include Upper Bound on Interval Estimate", 2, 2);
			MyTable.new_row();
		}
		if (EstimateDistribution) {
			MyTable.new_data("Estimate Distribution", 1, 2);
			MyTable.new_row();
		}
		if (EstimateOutOfRangeProbabilities) {
			MyTable.new_data("Estimate out of Range Probabilities", 1, 2);
			MyTable.new_row();
		}
		if (ConfidenceIntervalIsRelative) {
			MyTable.new_data("Confidence Level is Relative", 1, 2);
			MyTable.new_row();
		}
		MyTable.end_span("Type and Options");
		MyTable.start_span("Parameters");
		// Types 0 to 2 list every start time, and types 1 and 2 also list every stop time, each as
		// a comma-terminated string such as "0.0,5.0," for two points; steady state lists the
		// transient and batch size instead.
		if (Type == 0
				|| Type == 1
				|| Type == 2) {
			MyTable.new_data("Start Time", 1);
			String times = "";
			for (int n = 0; n < NumTimePoints; ++n) {
				times += getStart(n) + ",";
			}
			MyTable.new_data(times, 1);
			MyTable.new_row();
		}
		if (Type == 1
				|| Type == 2) {
			MyTable.new_data("Stop Time", 1);
			String times = "";
			for (int n = 0; n < NumTimePoints; ++n) {
				times += getStop(n) + ",";
			}
			MyTable.new_data(times, 1);
			MyTable.new_row();
		}
		if (Type == 3) {
			MyTable.new_data("Initial Transient", 1);
			MyTable.new_data(getInitialTransientString(), 1);
			MyTable.new_row();
			MyTable.new_data("Batch Size", 1);
			MyTable.new_data(getBatchSizeString(), 1);
			MyTable.new_row();
		}
		MyTable.end_span("Parameters");
		if (EstimateInterval) {
			MyTable.start_span("Intervals");
			MyTable.new_data("Lower Bound on Interval Estimate", 2);
			MyTable.new_data(Double.toString(LowerBoundOnIntervalEstimate), 1);
			MyTable.new_row();
			MyTable.new_data("Upper Bound on Interval Estimate", 2);
			MyTable.new_data(Double.toString(UpperBoundOnIntervalEstimate), 1);
			MyTable.new_row();
			MyTable.end_span("Intervals");
		}
		if (EstimateDistribution) {
			MyTable.start_span("Distributions");
			MyTable.new_data("Lower Bound on Distribution Estimate", 2);
			MyTable.new_data(Double.toString(LowerBoundOnDistributionEstimate), 1);
			MyTable.new_row();
			MyTable.new_data("Upper Bound on Distribution Estimate", 2);
			MyTable.new_data(Double.toString(UpperBoundOnDistributionEstimate), 1);
			MyTable.new_row();
			MyTable.new_data("Step Size on Distribution Estimate", 2);
			MyTable.new_data(Double.toString(StepSizeOnDistributionEstimate), 1);
			MyTable.new_row();
			MyTable.end_span("Distributions");
		}
		MyTable.start_span("Confidence");
		MyTable.new_data("Confidence Level", 1);
		// Shows the level value rather than the index, so index 2 prints "0.95".
		MyTable.new_data("" + ConfidenceLevelArray[ConfidenceLevel], 1);
		MyTable.new_row();
		MyTable.new_data("Confidence Interval", 1);
		MyTable.new_data(Double.toString(ConfidenceInterval), 1);
		MyTable.new_row();
		MyTable.end_span("Confidence");
		MyTable.end_span("Simulator Statistics");
		MyTable.end_table();
		MyTable = null;
	}

	public void DetermineDependencies() {
		String ImpulseRewardDefinition;
		String ActionName;
		String ModelName;
		StringParser theParser;
		String tempString;
		java.util.Vector<String> temp;
		// Every output list is replaced with a new empty one before filling, so repeated calls
		// never accumulate entries, and references callers already hold keep the old contents.
		listOfAffectingStateVariables = new java.util.Vector<String>();
		listOfStateVariableContainingModels = new java.util.Vector<String>();
		ExclusiveStateVariableModelList = new StringSet();
		listOfAdditionalAffectingModels = new java.util.Vector<String>();

		listOfAffectingActions = new java.util.Vector<String>();
		listOfActionContainingModels = new java.util.Vector<String>();
		listOfExclusiveActionModelLists = new java.util.Vector<java.util.Vector<String>>();
		listOfAdditionalImpulseAffectingModels = new java.util.Vector<java.util.Vector<String>>();

		// For each affecting model, every result the parser returns for the reward function is
		// appended along with that model to two paired lists (same index in both), and the model
		// joins the exclusive set. A model with no results is still recorded as an additional
		// affecting model when the reward is over all available models.
		if (RewardFunction.compareTo("") != 0) {
			for (int i = 0; i < AffectingModelList.size(); i++) {
				tempString = new String(AffectingModelList.elementAt(i)); // get a String with identical contents
				theParser = new StringParser(RewardFunction, tempString);
				temp = theParser.Parse();
				if ((RewardIsOverAllAvailableModels) && (temp.size() == 0))
					listOfAdditionalAffectingModels.addElement(tempString);
				for (int j = 0; j < temp.size(); j++) {
					listOfAffectingStateVariables.addElement(temp.elementAt(j));
					listOfStateVariableContainingModels.addElement(tempString);
					ExclusiveStateVariableModelList.Add(tempString);
				}
			}
		}

		// Entries with an empty impulse function are skipped, so the action lists built here can
		// be shorter than AffectingActionsList; index i still reads the matching flag from
		// ImpulseIsOverAllAvailableModels.
		for (int i = 0; i < AffectingActionsList.size(); i++) {
			ImpulseRewardDefinition = ImpulseFunctionsList.elementAt(i);
			if (ImpulseRewardDefinition.compareTo("") != 0) {
				ActionName = AffectingActionsList.elementAt(i);
				// Action names must contain "->": "Sub->Fire" yields action "Fire" and containing
				// model "Sub". Without it indexOf gives -1, the action becomes the name minus its
				// first character, and the model substring throws StringIndexOutOfBoundsException.
				listOfAffectingActions.addElement(ActionName.substring((ActionName.indexOf("->") + 2)));
				listOfActionContainingModels.addElement(ActionName.substring(0, ActionName.indexOf("->")));
				// Each kept action gets its own exclusive set and additional-model list, filled
				// below through lastElement so they stay aligned with listOfAffectingActions.
				listOfExclusiveActionModelLists.addElement(new StringSet());
				listOfAdditionalImpulseAffectingModels.addElement(new java.util.Vector<String>());
				for (int j = 0; j < AffectingModelList.size(); j++) {
					ModelName = new String(AffectingModelList.elementAt(j)); // get a String with identical contents
					// The action's own model is skipped. Every other model goes into the exclusive
					// set when the parser returns results for it from the impulse function, or
					// else into the additional list when this entry's flag is set.
					if (!listOfActionContainingModels.lastElement().equals(ModelName)) {
						theParser = new StringParser(ImpulseRewardDefinition, ModelName);
						temp = theParser.Parse();
						if (temp.size() > 0) {
							((StringSet) listOfExclusiveActionModelLists.lastElement()).Add(ModelName);
						} else if ((ImpulseIsOverAllAvailableModels.elementAt(i)).booleanValue()) {
							listOfAdditionalImpulseAffectingModels.lastElement()
									.addElement(ModelName);
						}
					}
				}
			}
		}
	}

	/*
	 * Removes entries whose impulse function is empty, together with the matching
	 * action and "over all available models" flag, so the parallel lists stay aligned.
	 */
	protected void cleanImpulseFunctionList() {
		// The three iterators advance together, one step each per function. If the action or flag
		// list is shorter, next throws and the exception is swallowed, so the surplus functions
		// are filtered alone. Example: functions [f, ""], actions [A, B] and flags [true, false]
		// become [f], [A] and [true].
		Iterator<String> iterf = ImpulseFunctionsList.iterator();
		Iterator<String> itera = AffectingActionsList.iterator();
		Iterator<Boolean> iterb = ImpulseIsOverAllAvailableModels.iterator();
		while (iterf.hasNext()) { // removes entries with empty function
			String func = iterf.next();
			if (func.length() == 0) {
				iterf.remove();
			}
			try {
				itera.next();
				if (func.length() == 0) {
					itera.remove();
				}
			} catch (Exception e) {
			}
			try {
				iterb.next();
				if (func.length() == 0) {
					iterb.remove();
				}
			} catch (Exception e) {
			}
		}
	}

	public void readObject(SaveFileReader TheReader) {
		// Fields are read in the order writeObject writes them, and which ones exist depends on
		// the saved class version. If the header does not match, nothing is read.
		if (TheReader.isStartOfClass("Mobius.RewardModels.pvs.VariableInfo")) {
			Name = TheReader.readStringField("Name");
			AffectingModelList = TheReader.readStringVector("AffectingModelList");
			AffectingActionsList = TheReader.readStringVector("AffectingActionsList");
			ImpulseFunctionsList = TheReader.readStringVector("ImpulseFunctionsList");
			RewardFunction = TheReader.readStringField("RewardFunction");
			// Versions before 2 saved a reset function; it is read and discarded to keep the
			// reader in step.
			if (TheReader.getClassVersion() < 2) {
				TheReader.readStringField("ResetFunction");
			}
			// Type is set before the time points are read, so for steady state the
			// setNumTimePoints calls below are ignored and NumTimePoints keeps its current value.
			Type = TheReader.readIntField("Type");

			// Time series fields exist from version 6 and the interval from version 7. Older saves
			// keep the current interval and reset the series type to MANUAL.
			if (TheReader.getClassVersion() >= 6) {
				TimeSeriesType = TheReader.readIntField("TimeSeriesType");
				TimeSeriesFirst = TheReader.readDoubleField("TimeSeriesFirst");
				TimeSeriesLast = TheReader.readDoubleField("TimeSeriesLast");
				TimeSeriesStep = TheReader.readDoubleField("TimeSeriesStep");
				if (TheReader.getClassVersion() >= 7) {
					TimeSeriesInterval = TheReader.readDoubleField("TimeSeriesInterval");
				}
			} else {
				TimeSeriesType = MANUAL;
			}

			// From version 5 the times are saved as string vectors and replace the current ones
			// directly.
			if (TheReader.getClassVersion() >= 5) {
				setNumTimePoints(TheReader.readIntField("NumTimePoints"));
				StartTimes = TheReader.readStringVector("StartTimes");
				StopTimes = TheReader.readStringVector("StopTimes");
			} else if (TheReader.getClassVersion() == 4) {
				setNumTimePoints(TheReader.readIntField("NumTimePoints"));
				java.util.Vector<Double> startds = TheReader.readDoubleVectorField("StartTimes");
				java.util.Vector<Double> stopds = TheReader.readDoubleVectorField("StopTimes");
				StartTimes = TheReader.readStringVector("StartVars");
				StopTimes = TheReader.readStringVector("StopVars");
				for (int n = 0; n < NumTimePoints; ++n) {
					Double startd = startds.elementAt(n);
					Double stopd = stopds.elementAt(n);
					if (startd >= 0) {
						if (StartTimes.elementAt(n) != null) {
							System.out.println("ERROR: PV '" + Name + "' has an error at time index " + n
									+ ": Both String and Double are defined.");
							System.out.println("String = " + StartTimes.elementAt(n));
							System.out.println("Double = " + startd);
						}
						StartTimes.set(n, startd.toString());
					}
					if (stopd >= 0) {
						if (StopTimes.elementAt(n) != null) {
							System.out.println("ERROR: PV '" + Name + "' has an error at time index " + n
									+ ": Both String and Double are defined.");
							System.out.println("String = " + StopTimes.elementAt(n));
							System.out.println("Double = " + stopd);
						}
						StopTimes.set(n, stopd.toString());
					}
				}
			} else {
				// Before version 4 there is one start double and one stop double. setStart runs
				// before setStop because for type 0 setStop copies the start into the stop.
				setNumTimePoints(1);
				setStart(0, TheReader.readDoubleField("Start"));
				setStop(0, TheReader.readDoubleField("Stop"));
			}

			InitialTransient = TheReader.readDoubleField("InitialTransient");
			BatchSize = TheReader.readDoubleField("BatchSize");

			// Variable names exist only from version 4. Older saves leave both name fields as they
			// were, which is null for a freshly constructed object, so the numbers are used.
			if (TheReader.getClassVersion() >= 4) {
				InitialTransientVar = TheReader.readStringField("InitialTransientVar");
				BatchSizeVar = TheReader.readStringField("BatchSizeVar");
			}

			EstimateMean = TheReader.readBooleanField("EstimateMean");
			EstimateVariance = TheReader.readBooleanField("EstimateVariance");
			EstimateInterval = TheReader.readBooleanField("EstimateInterval");
			IncludeLowerBoundOnIntervalEstimate = TheReader.readBooleanField("IncludeLowerBoundOnIntervalEstimate");
			IncludeUpperBoundOnIntervalEstimate = TheReader.readBooleanField("IncludeUpperBoundOnIntervalEstimate");
			LowerBoundOnIntervalEstimate = TheReader.readDoubleField("LowerBoundOnIntervalEstimate");
			UpperBoundOnIntervalEstimate = TheReader.readDoubleField("UpperBoundOnIntervalEstimate");
			// Repairs an empty or inverted range by raising the upper bound by 1, so lower 0 and
			// upper 0 become 0 to 1; the distribution range below gets the same repair, and a zero
			// step becomes 0.1.
			if (UpperBoundOnIntervalEstimate <= LowerBoundOnIntervalEstimate) {
				UpperBoundOnIntervalEstimate += 1.0;
			}
			EstimateDistribution = TheReader.readBooleanField("EstimateDistribution");
			EstimateOutOfRangeProbabilities = TheReader.readBooleanField("EstimateOutOfRangeProbabilities");
			LowerBoundOnDistributionEstimate = TheReader.readDoubleField("LowerBoundOnDistributionEstimate");
			UpperBoundOnDistributionEstimate = TheReader.readDoubleField("UpperBoundOnDistributionEstimate");
			StepSizeOnDistributionEstimate = TheReader.readDoubleField("StepSizeOnDistributionEstimate");
			if (UpperBoundOnDistributionEstimate <= LowerBoundOnDistributionEstimate) {
				UpperBoundOnDistributionEstimate += 1.0;
			}
			if (StepSizeOnDistributionEstimate == 0.0) {
				StepSizeOnDistributionEstimate = 0.1;
			}
			ConfidenceLevel = TheReader.readIntField("ConfidenceLevel");
			ConfidenceInterval = TheReader.readDoubleField("ConfidenceInterval");
			ConfidenceIntervalIsRelative = TheReader.readBooleanField("ConfidenceIntervalIsRelative");
			RewardIsOverAllAvailableModels = TheReader.readBooleanField("RewardIsOverAllAvailableModels");
			// Versions up to 2 stored these flags in an older boolean vector format that needs its
			// own reader.
			if (TheReader.getClassVersion() <= 2) {
				ImpulseIsOverAllAvailableModels = TheReader
						.readMobiusBooleanVectorFieldAsBooleanVector("ImpulseIsOverAllAvailableModels");
			} else {
				ImpulseIsOverAllAvailableModels = TheReader
						.readBooleanVectorField("ImpulseIsOverAllAvailableModels");
			}

			// Runs last, after all three parallel lists are loaded, because it walks them
			// together.
			cleanImpulseFunctionList();

		}
		// Called on both paths, so the reader ends after this class's definition whether or not
		// the header matched.
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		// Always writes the full layout tagged with ClassVersion, which readObject's version 5, 6
		// and 7 branches expect. Adding a field means writing it here, raising ClassVersion, and
		// guarding its read in readObject with that version.
		TheWriter.writeStartOfClass("Mobius.RewardModels.pvs.VariableInfo", ClassVersion);
		TheWriter.writeStringField("Name", Name);
		TheWriter.writeStringVectorField("AffectingModelList", AffectingModelList);
		TheWriter.writeStringVectorField("AffectingActionsList", AffectingActionsList);
		TheWriter.writeStringVectorField("ImpulseFunctionsList", ImpulseFunctionsList);
		TheWriter.writeStringField("RewardFunction", RewardFunction);
		TheWriter.writeIntField("Type", Type);

		TheWriter.writeIntField("TimeSeriesType", TimeSeriesType);
		TheWriter.writeDoubleField("TimeSeriesFirst", TimeSeriesFirst);
		TheWriter.writeDoubleField("TimeSeriesLast", TimeSeriesLast);
		TheWriter.writeDoubleField("TimeSeriesStep", TimeSeriesStep);
		TheWriter.writeDoubleField("TimeSeriesInterval", TimeSeriesInterval);

		TheWriter.writeIntField("NumTimePoints", NumTimePoints);
		TheWriter.writeStringVectorField("StartTimes", StartTimes);
		TheWriter.writeStringVectorField("StopTimes", StopTimes);

		TheWriter.writeDoubleField("InitialTransient", InitialTransient);
		TheWriter.writeDoubleField("BatchSize", BatchSize);
		TheWriter.writeStringField("InitialTransientVar", InitialTransientVar);
		TheWriter.writeStringField("BatchSizeVar", BatchSizeVar);

		TheWriter.writeBooleanField("EstimateMean", EstimateMean);
		TheWriter.writeBooleanField("EstimateVariance", EstimateVariance);
		TheWriter.writeBooleanField("EstimateInterval", EstimateInterval);
		TheWriter.writeBooleanField("IncludeLowerBoundOnIntervalEstimate", IncludeLowerBoundOnIntervalEstimate);
		TheWriter.writeBooleanField("IncludeUpperBoundOnIntervalEstimate", IncludeUpperBoundOnIntervalEstimate);
		TheWriter.writeDoubleField("LowerBoundOnIntervalEstimate", LowerBoundOnIntervalEstimate);
		TheWriter.writeDoubleField("UpperBoundOnIntervalEstimate", UpperBoundOnIntervalEstimate);
		TheWriter.writeBooleanField("EstimateDistribution", EstimateDistribution);
		TheWriter.writeBooleanField("EstimateOutOfRangeProbabilities", EstimateOutOfRangeProbabilities);
		TheWriter.writeDoubleField("LowerBoundOnDistributionEstimate", LowerBoundOnDistributionEstimate);
		TheWriter.writeDoubleField("UpperBoundOnDistributionEstimate", UpperBoundOnDistributionEstimate);
		TheWriter.writeDoubleField("StepSizeOnDistributionEstimate", StepSizeOnDistributionEstimate);
		TheWriter.writeIntField("ConfidenceLevel", ConfidenceLevel);
		TheWriter.writeDoubleField("ConfidenceInterval", ConfidenceInterval);
		TheWriter.writeBooleanField("ConfidenceIntervalIsRelative", ConfidenceIntervalIsRelative);
		TheWriter.writeBooleanField("RewardIsOverAllAvailableModels", RewardIsOverAllAvailableModels);
		TheWriter.writeBooleanVectorField("ImpulseIsOverAllAvailableModels", ImpulseIsOverAllAvailableModels);
		TheWriter.writeEndOfClass();
	}

	public VariableInfoClass duplicate() {

		try {
			// Object.clone copies fields shallowly, and the six vectors below are then copied so
			// that list edits on either object stay apart. Their String elements are shared, and
			// strings cannot be changed; the dependency lists from DetermineDependencies remain
			// the same objects in both.
			VariableInfoClass theClone = (VariableInfoClass) clone();
			theClone.StartTimes = new java.util.Vector<String>(StartTimes);
			theClone.StopTimes = new java.util.Vector<String>(StopTimes);
			theClone.ImpulseIsOverAllAvailableModels = new java.util.Vector<Boolean>(ImpulseIsOverAllAvailableModels);
			theClone.AffectingModelList = new java.util.Vector<String>(AffectingModelList);
			theClone.AffectingActionsList = new java.util.Vector<String>(AffectingActionsList);
			theClone.ImpulseFunctionsList = new java.util.Vector<String>(ImpulseFunctionsList);

			return theClone;

		} catch (CloneNotSupportedException e) {
			System.out.println("Clones not supported");
			return null;
		}
	}

	/**
	 * Overloads rather than overrides Object.equals, so collections and Objects.equals use
	 * identity instead of this method. Once ret is false the later checks are skipped, so only the
	 * first mismatch reaches log. Doubles use !=, so a NaN field never matches and 0.0 equals
	 * -0.0. AffectingActionsList, the impulse flags, RewardIsOverAllAvailableModels and
	 * CurrentTimeIndex are not compared.
	 */
	public boolean equals(VariableInfoClass vic) {
		boolean ret = true;
		if (!Name.equals(vic.Name)) {
			log("Name not equal");
			ret = false;
		}
		if (ret && Type != vic.Type) {
			log("Type not equal");
			ret = false;
		}

		if (ret && NumTimePoints != vic.NumTimePoints) {
			log("NumTimePoints not equal");
			ret = false;
		}
		if (ret && !StartTimes.equals(vic.StartTimes)) {
			log("StartTimes not equal");
			ret = false;
		}
		if (ret && !StopTimes.equals(vic.StopTimes)) {
			log("StopTimes not equal");
			ret = false;
		}

		if (ret && TimeSeriesType != vic.TimeSeriesType) {
			log("TimeSeriesType not equal");
			ret = false;
		}
		if (ret && TimeSeriesFirst != vic.TimeSeriesFirst) {
			log("TimeSeriesFirst not equal");
			ret = false;
		}
		if (ret && TimeSeriesLast != vic.TimeSeriesLast) {
			log("TimeSeriesLast not equal");
			ret = false;
		}
		if (ret && TimeSeriesStep != vic.TimeSeriesStep) {
			log("TimeSeriesStep not equal");
			ret = false;
		}
		if (ret && TimeSeriesInterval != vic.TimeSeriesInterval) {
			log("TimeSeriesInterval not equal");
			ret = false;
		}

		if (ret && InitialTransient != vic.InitialTransient) {
			log("InitialTransient not equal");
			ret = false;
		}
		if (ret && BatchSize != vic.BatchSize) {
			log("BatchSize not equal");
			ret = false;
		}
		// Objects.equals treats two null names as equal, which is the state when numbers rather
		// than names are in use.
		if (ret && !java.util.Objects.equals(InitialTransientVar, vic.InitialTransientVar)) {
			log("InitialTransientVar not equal");
			ret = false;
		}
		if (ret && !java.util.Objects.equals(BatchSizeVar, vic.BatchSizeVar)) {
			log("BatchSize not equal");
			ret = false;
		}
		if (ret && EstimateMean != vic.EstimateMean) {
			log("EstimateMean not equal");
			ret = false;
		}
		if (ret && EstimateVariance != vic.EstimateVariance) {
			log("EstimateVariance not equal");
			ret = false;
		}
		if (ret && EstimateInterval != vic.EstimateInterval) {
			log("EstimateInterval not equal");
			ret = false;
		}
		if (ret && IncludeLowerBoundOnIntervalEstimate != vic.IncludeLowerBoundOnIntervalEstimate) {
			log("IncludeLowerBoundIntervalEstimate not equal");
			ret = false;
		}
		if (ret && IncludeUpperBoundOnIntervalEstimate != vic.IncludeUpperBoundOnIntervalEstimate) {
			log("IncludeUpperBoundIntervalEstimate not equal");
			ret = false;
		}
		if (ret && LowerBoundOnIntervalEstimate != vic.LowerBoundOnIntervalEstimate) {
			log("LowerBoundIntervalEstimate not equal");
			ret = false;
		}
		if (ret && UpperBoundOnIntervalEstimate != vic.UpperBoundOnIntervalEstimate) {
			log("UpdateBoundIntervalEstimate not equal");
			ret = false;
		}
		if (ret && EstimateDistribution != vic.EstimateDistribution) {
			log("EstimateDistribution not equal");
			ret = false;
		}
		if (ret && EstimateOutOfRangeProbabilities != vic.EstimateOutOfRangeProbabilities) {
			log("EstimateOutOfRangeProb not equal");
			ret = false;
		}
		if (ret && LowerBoundOnDistributionEstimate != vic.LowerBoundOnDistributionEstimate) {
			log("LowerBoundOnDist not equal");
			ret = false;
		}
		if (ret && UpperBoundOnDistributionEstimate != vic.UpperBoundOnDistributionEstimate) {
			log("UpperBoundOnDist not equal");
			ret = false;
		}
		if (ret && StepSizeOnDistributionEstimate != vic.StepSizeOnDistributionEstimate) {
			log("StepSizeDist not equal");
			ret = false;
		}
		if (ret && ConfidenceLevel != vic.ConfidenceLevel) {
			log("ConfidenceLevel not equal");
			ret = false;
		}
		if (ret && ConfidenceInterval != vic.ConfidenceInterval) {
			log("ConfidenceInterval not equal");
			ret = false;
		}
		if (ret && ConfidenceIntervalIsRelative != vic.ConfidenceIntervalIsRelative) {
			log("ConfidenceIntervalIsRelative not equal");
			ret = false;
		}
		if (ret && !AffectingModelList.equals(vic.AffectingModelList)) {
			log("AffectingModelList not equal");
			log("  aml=" + AffectingModelList);
			log("  am2=" + vic.AffectingModelList);
			ret = false;
		}
		if (ret && !ImpulseFunctionsList.equals(vic.ImpulseFunctionsList)) {
			log("ImpulseFunctionsList not equal");
			ret = false;
		}
		if (ret && !RewardFunction.equals(vic.RewardFunction)) {
			log("RewardFunction not equal");
			ret = false;
		}
		return ret;
	}

	/**
	 * The version writeObject writes; readObject has branches for it and for each older layout.
	 */
	private static final int ClassVersion = 7;

	/**
	 * Returns 0 for text Double.parseDouble rejects, null included, so callers check
	 * isStringADouble first to tell a real 0 from a failure.
	 */
	public static double parseDouble(String s) {
		double ret = 0;
		try {
			ret = Double.parseDouble(s);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * True only when Double.parseDouble accepts the text; null or text like "abc" gives false.
	 */
	public static boolean isStringADouble(String s) {
		boolean ret = true;
		try {
			Double.parseDouble(s);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	public PVInformationModel getPVInformationModel() {
		// Copies a summary into a new PVInformationModel; the type goes in as readType's display
		// name, such as "Steady State" for 3, not as the code.
		PVInformationModel pvim = new PVInformationModel();

		pvim.setName(getName());
		pvim.setType(readType());
		pvim.setIsTerminating(isTerminating());
		pvim.setIsEstimatingMean(isEstimatingMean());
		pvim.setIsEstimatingVariance(isEstimatingVariance());
		pvim.setIsEstimatingDistribution(isEstimatingDistribution());
		pvim.setIsEstimatingInterval(isEstimatingInterval());
		return pvim;
	}
}
