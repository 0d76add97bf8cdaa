/*
 * Tracks a single simulation experiment from its first processor to its final results. Worker
 * processors add data packets through addDataObject, which buffers them in NewData. Once
 * PacketUpdateRatio packets have arrived, the batch goes to every calculation object and is then
 * moved to OldData. The status moves from RUN to NO_PROCESSORS to DONE. The run stops once every
 * calculation object reports it is done, or when the last processor leaves. Quit then processes
 * any leftover packets, collects each object's ResultsObject, writes timing and global-variable
 * info to the results list and the database, and tells the Simulator the experiment is complete.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.legacy.Mobius.Utils.FieldFormat;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.ResultsClass;
import edu.illinois.mobius.solver.legacy.ResultsList;
import edu.illinois.mobius.solver.legacy.ResultsObject;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

/*------------------------------------------------------------------------
 * Class: ExperimentObject
 *
 * Description:
 *  This class stores a list of ResultsObjects for an experiment.
 ------------------------------------------------------------------------*/

public class ExperimentObject {

	private final static boolean Debug = false;
	/**
	 * Holds RUN, NO_PROCESSORS or DONE; addDataObject and Quit read it to decide whether packets
	 * are still processed and whether finalization has already happened.
	 */
	private int DoneStatus;

	public static final int RUN = 1;
    public static final int NO_PROCESSORS = 2;
    public static final int DONE = 3;

	/**
	 * One slot per client index, holding that client's most recently reported CPU time; slots no
	 * client has reported stay null.
	 */
	protected Vector<Double> CPUTimeList;
	protected int ReportedTimes;
	/**
	 * Packets waiting for the next update; set to null once the experiment finishes, after which
	 * every packet goes to OldData instead.
	 */
	protected Vector<DataObject> NewData;
	protected Vector<DataObject> OldData;
	protected Vector<ProcessorManager> Processors;
	protected int ExperimentNumber;
    protected int SimExperimentArrayIndex;
	protected Random TheRandom;
	protected ResultsList TheResults;
	protected PVInfo ThePVInfo;
	protected SimInfoClass TheInfo;
	protected Simulator TheSim;
	protected GVOverrides Overrides;

	/**
	 * Number of buffered packets that triggers a call to updateData.
	 */
	protected int PacketUpdateRatio;

	protected long MinBatches;
	protected long MaxBatches;

	// Calculation Objects
	Vector<BaseCalculationObject> CalculationElements;
	// one inner vector of displayable calculation objects per variable
	Vector<Vector<BaseCalculationObject>> DisplayableCalculationElements;

	/**
	 * Stays -1 until the first processor is attached; isStarted and updateRunStatus test for that
	 * sentinel.
	 */
	long StartTime_msec;
	Date StartTimeDate;
	Date FinishTimeDate;
	float ElapsedTime;
	/**
	 * Largest batch count reported by any calculation object in the latest update.
	 */
	long DoneBatches;

	String Name;

	public ExperimentObject(
			Simulator Sim,
			String name,
			int ExpNum,
            int SimExpArrayIndex,
			long Seed,
			PVInfo pvInfo,
			ResultsClass ResultsList,
			Vector<DataObject> TheOldData,
			GVOverrides TheOverrides
			) {
		TheSim = Sim;
		this.TheInfo = (SimInfoClass) Sim.getInterface().getInformation();

		Name = name;

		TheResults = new ResultsList();
		ResultsList.addExperimentList(TheResults);

		this.ThePVInfo = pvInfo;
		this.TheRandom = new Random();
		this.TheRandom.setSeed(Seed); //for repeatable results
		this.ExperimentNumber = ExpNum;
        this.SimExperimentArrayIndex=SimExpArrayIndex;
		this.NewData = new Vector<DataObject> ();
		this.OldData = TheOldData;

		this.Processors = new Vector<ProcessorManager> ();
		this.Overrides = TheOverrides;
		this.setStatus(ExperimentObject.RUN);
		this.StartTime_msec = -1;

		// Rounds the display/report frequency ratio up unless it is within 0.001 of a whole
		// number, e.g. 10/3 = 3.33 gives 4 while 6/3 = 2.0 gives 2; a result of 0 or 1 processes
		// each packet as it arrives.
		this.PacketUpdateRatio =
			(int)((double) TheInfo.getDisplayUpdateFrequency() / TheInfo
					.getReportFrequency()+0.999);

		resetCPUTime();

        // With both limits at Long.MAX_VALUE, the calculation objects never stop on the maximum,
        // so every packet is consumed.
        if(TheSim.isProcessBinFiles()) {
            MinBatches = Long.MAX_VALUE;
            MaxBatches = Long.MAX_VALUE;
            //infinite. i.e. read all batch files.
        } else {
		MinBatches = TheInfo.getMinimumBatches();
		MaxBatches = TheInfo.getMaximumBatches();
        }

		// Find out which PV's will need displayable calculation objects
		VariableInfoClass CurrentVariable = null;
		DisplayableCalculationElements =
			new Vector<Vector<BaseCalculationObject>> ();

		// create vector of calculation objects
		CalculationElements = new Vector<BaseCalculationObject> ();

		// The loop index i is also passed to each calculation object as its PV number, so packets
		// must store PVs in this same order.
		for (int i = 0; i < ThePVInfo.getNumPVCountingTimeArrays(); i++) {
			CurrentVariable = ThePVInfo.getVariableInfoCountingTimeArrays(i);

			// Evaluate only the PV's that also match the
			// steady/transient state <TheInfo>
			if (CurrentVariable.isSteadyState() == TheInfo.isSteadyState()) {
				Vector<BaseCalculationObject> VariableCalcObjs =
					new Vector<BaseCalculationObject> ();

				// temporary store for the calculation objects
				BaseCalculationObject[] CalcObjs =
					new BaseCalculationObject[4];
				for (int j = 0; j < 4; j++) {
					CalcObjs[j] = null;
				}

				// The slot index advances even when an estimate is disabled, so slot 0 is always
				// mean, 1 variance, 2 interval and 3 distribution; the display check below matches
				// on these fixed slot numbers.
				int CalcObjsIndex = 0;
				if (CurrentVariable.isEstimatingMean()) {
					CalcObjs[CalcObjsIndex] =
						new MeanCalculationObject(i, CurrentVariable, ExpNum,
								TheInfo);
				}
				CalcObjsIndex++;

				if (CurrentVariable.isEstimatingVariance()) {
					CalcObjs[CalcObjsIndex] =
						new VarianceCalculationObject(i, CurrentVariable,
								ExpNum, TheInfo);
				}
				CalcObjsIndex++;

				if (CurrentVariable.isEstimatingInterval()) {
					CalcObjs[CalcObjsIndex] =
						new IntervalCalculationObject(i, CurrentVariable,
								ExpNum, TheInfo);
				}
				CalcObjsIndex++;

				if (CurrentVariable.isEstimatingDistribution()) {
					CalcObjs[CalcObjsIndex] =
						new DistributionCalculationObject(i, CurrentVariable,
								ExpNum, TheInfo);
				}
				CalcObjsIndex++;

				// add calculate objects to the calculation elements vector
				int NumDisplayableCalcObjects = 0;
				for (int j = 0; j < CalcObjsIndex; j++) {
					if (CalcObjs[j] != null) {
						CalculationElements.addElement(CalcObjs[j]);
					}
					// binarySearch only works if DisplayableCalcObjectTypes is sorted ascending. A
					// displayable slot is added even when it is null, so positions within the
					// inner vector stay fixed, but only non-null ones are counted.
					if (Arrays
							.binarySearch(
									BaseCalculationObject.DisplayableCalcObjectTypes,
									j) >= 0) {
						// this calculation object needs a display component
						VariableCalcObjs.addElement(CalcObjs[j]);
						if (CalcObjs[j] != null) {
							NumDisplayableCalcObjects++;
						}
					}
				}

				// Variables with no enabled displayable estimate get no inner vector, so outer
				// indices need not match PV numbers.
				if (NumDisplayableCalcObjects > 0) {
					DisplayableCalculationElements.addElement(VariableCalcObjs);
				}
			}
		}

	} // END constructor

	public String getName() {
		return Name;
	}

	/**
	 * Only the first call starts the clock and resets batches and elapsed time; every call forces
	 * the status back to RUN, overwriting NO_PROCESSORS or DONE.
	 */
	private void initialize() {
		if (StartTime_msec == -1) {
			StartTime_msec = System.currentTimeMillis();
			StartTimeDate = new Date();
			DoneBatches = 0;
			ElapsedTime = 0;
			updateRunStatus();
		}

		setStatus(RUN);
	}

	/**
	 * Calculates updated measurements based on new data packets. Removes old
	 * packets.
	 * 
	 * @return true if experiment has enough observations
	 */
	private boolean updateData() {
		boolean QuitProcs = false;

		if (NewData != null) {
			// take snapshot
			int NumberToUpdate = NewData.size();

			// Update data
			if (NumberToUpdate > 0) {
				// Starts true only while RUN; after QuitProcessors the update still consumes data
				// but never asks to quit again.
				QuitProcs = (getStatus() == RUN);
				DoneBatches = 0;
				for (int i = 0; i < CalculationElements.size(); i++) {
					BaseCalculationObject calcObj =
						CalculationElements.elementAt(i);
					// &= does not short-circuit, so every calculation object is updated even after
					// one reports it is not done; the result is true only if all are done.
					QuitProcs &=
						calcObj.Update(NewData, NumberToUpdate, MinBatches,
								MaxBatches);
					DoneBatches = Math.max(DoneBatches, calcObj.getBatches());
				} // end for calculationobjects

				// move the processed packets to the old data
				for (int i = 0; i < NumberToUpdate; i++) {
					// Removes from the front, which holds the snapshot's packets in arrival order.
					OldData.addElement(NewData.remove(0));
				}
				
				ElapsedTime =
					(float) ((System.currentTimeMillis() - StartTime_msec) / 1000.);
				FinishTimeDate = new Date();
				updateRunStatus();
			}
		}
        // Returns false whenever there were no new packets.
        return QuitProcs;
	}

	private void finalizeData() {
		// Final calculations
		for (int i = 0; i < CalculationElements.size(); i++) {
			BaseCalculationObject calcObj =
				CalculationElements.elementAt(i);
			// Objects that return null add nothing to the results list.
			ResultsObject ro = calcObj.Calculate();
			if (ro != null) {
				TheResults.addResult(ro);
			}
		}

		ElapsedTime =
			(float) ((System.currentTimeMillis() - StartTime_msec) / 1000.);
		FinishTimeDate = new Date();
		// calculationFinished sets the status to DONE and writes the experiment record to the
		// database.
		calculationFinished();

		updateRunStatus();
	}

	public void setRandomSeed(long seed) {
		this.TheRandom.setSeed(seed);
	}

	/**
	 * Synchronized so processors drawing seeds at the same time share one sequence, which repeats
	 * for the same seed and call order.
	 */
	public synchronized int getNextSeed() {
		return Math.abs(TheRandom.nextInt());
	}

	// Status Functions
	// ---------------------------------------------------------------------------------------
	public int getExperimentIndex() {
		return ExperimentNumber;
	}

	public int getExperimentNum() {
		// One-based number used in results, while ExperimentNumber stays zero-based for study and
		// database lookups.
		return ExperimentNumber + 1;
	}

	public String getExperimentName() {
		if (TheSim != null) {
			if (TheSim.getStudyInfo() != null) {
				return TheSim.getStudyInfo().getExpName(ExperimentNumber);
			}
			else {
				return "Unnamed Experiment";
			}
		}
		return "Unnamed Experiment";
	}

	public void addProcessor(ProcessorManager TheProcessor) {
		// Adding the first processor starts the experiment clock.
		if (Processors.size() == 0) {
			// Does not have any processors assigned, must initialize
			initialize();
		}
		Processors.add(TheProcessor);
	}

	public void processorFinished(ProcessorManager procman, boolean failed) {
		Processors.remove(procman);
		// When the last processor leaves, the experiment is finalized even if the estimates have
		// not converged.
		if (Processors.size() == 0) {
			Quit(); // Experiment Finished
		}
	}

	public int getDataCount() {
		return NewData.size();
	}

	public Vector<DataObject> getDataVector() {
		return NewData;
	}

	/**
	 * Accepts a data packet from the simulator and adds it to the experiment
	 * 
	 * @param TheData the data packet
	 */
	public void addDataObject(DataObject TheData) {
        boolean done=false;
		// Once DONE, or after NewData has been cleared, late packets are only archived.
		if (NewData != null && this.DoneStatus != ExperimentObject.DONE) {
			NewData.addElement(TheData);

			if (NewData.size() >= this.PacketUpdateRatio) {
                done = updateData();
                // Every calculation object reported enough data, so the workers are told to stop;
                // finalization waits until Quit is called.
                if (done) QuitProcessors();
            }
		}
		else {
			OldData.addElement(TheData);
		}
	}

	/**
	 * Forces experiment quit and initiates finalizeData();
	 */
	public void Quit() {
		// The guard stops a second finalization, since processorFinished and external callers may
		// both reach Quit.
		if (this.getStatus() != ExperimentObject.DONE) {
			// Stopping processors first changes the status away from RUN, so the updateData below
			// flushes leftovers without triggering another quit.
			this.QuitProcessors();

			// update data and finalize
			updateData();
			finalizeData();

			this.setStatus(ExperimentObject.DONE);
		}
	} // end quit

	private void QuitProcessors() {
		// A DONE status is kept as it is; only a running experiment is downgraded.
		if (this.getStatus() == ExperimentObject.RUN) {
			setStatus(ExperimentObject.NO_PROCESSORS);
		}
		// Each remaining manager is told to stop working on this experiment, and the list is then
		// emptied so processorFinished will not find them again.
		synchronized (Processors) {
			for (int i = 0; i < Processors.size(); i++) {
				ProcessorManager procMan = Processors.elementAt(i);
				procMan.quitProcess(this);
			}
		}
		Processors.removeAllElements();
	}

	/**
	 * Calculation finished, tell processor to quit
	 */
	private void calculationFinished() {
		// Setting DONE before draining makes addDataObject route any further packets straight to
		// OldData.
		setStatus(ExperimentObject.DONE);
        QuitProcessors();
		if (NewData != null) {
			synchronized (NewData) {
				while (NewData.size() > 0) {
					OldData.addElement(NewData.remove(0));
				}
			}
		}
		NewData = null;

		// StartTimeDate is only set by initialize, so the experiment must have had a processor
		// before it finishes.
		TheResults.addExperimentInfo("Start Time:", StartTimeDate.toString());
		TheResults.addExperimentInfo("Finish Time:",
				FinishTimeDate.toString());
		TheResults.addExperimentInfo("Elapsed Running Time:", ""
				+ this.getTime());
		TheResults.addExperimentInfo("Total CPU Time:", ""
				+ this.getCPUTime());
		TheResults
				.addExperimentInfo("Batches Completed:", "" + this.getBatches());
		TheResults.addExperimentInfo("Experiment Name:", ""
				+ this.getExperimentName());
		TheResults.setExperimentNum(this.getExperimentNum());

		Vector[] TheVectors = null;
		BaseStudyInfoClass  studyinfo = TheInfo.getStudyInfo();
		// Returns parallel vectors; row i of the settings block combines element i of vectors 1, 0
		// and 2, and vector 0 decides how many rows there are.
		TheVectors = studyinfo.getExpInfo(this.ExperimentNumber, Overrides);

		if (TheVectors[0].size() > 0)
			TheResults.addExperimentInfo("Global Variable Settings:", "");

		// Fixed column widths of 20 and 23 characters keep the settings table aligned.
		FieldFormat strF1 = new FieldFormat(20, 0);
		FieldFormat strF = new FieldFormat(23, 0);
		for (int i = 0; i < TheVectors[0].size(); i++) {
			String l =
				"        " + strF1.format((String) TheVectors[1].elementAt(i))
						+ " "
						+ strF.format((String) TheVectors[0].elementAt(i))
						+ " ";
			String r = strF.format((String) TheVectors[2].elementAt(i));
			TheResults.addExperimentInfo(l, r);
		} // end for param assignments

		// Add experiment to database
		TheInfo.initExperimentInDB(ExperimentNumber, StartTimeDate,
				this.Overrides);
		TheInfo.writeExpResultsToDatabase(ExperimentNumber, FinishTimeDate,
				this.getTime(), this.getCPUTime(), this.getBatches());

		// Reports completion to the Simulator after all results and database writes are done.
		TheSim.addCompletedExperiment();
	} // end calculation finished

	public void updateCPUTime(int ClientIndex, double TheValue) {
		ReportedTimes++;
		// Grows the list so ClientIndex is valid, e.g. index 2 on an empty list gives size 3 with
		// slots 0 and 1 null.
		if (CPUTimeList.size() < ClientIndex + 1) {
			CPUTimeList.setSize(ClientIndex + 1);
		}

		// Replaces that client's earlier value instead of adding to it.
		CPUTimeList.setElementAt(new Double(TheValue), ClientIndex);
	}

	public double getCPUTime() {
		int n;
		Double D;
		double TotalTime = 0;

    	// Adds up the latest value from each client, skipping slots that were never reported.
    	for (n = 0; n < CPUTimeList.size(); n++) {
			D = CPUTimeList.elementAt(n);
			if (D != null) {
				TotalTime += D.doubleValue();
			}
		}

		return TotalTime;
	}

	public void resetCPUTime() {
		this.ReportedTimes = 0;
		CPUTimeList = new Vector<Double> ();
	}

	// -------------------------------------------------------------------------
	// Status functions
	public int getStatus() {
		return DoneStatus;
	}

	public boolean isStarted() {
		if (this.StartTime_msec != -1) {
			return true;
		}
		return false;
	}

	public boolean startable() {
		// Accepts more processors only while running and below the configured per-experiment
		// limit.
		if (DoneStatus == ExperimentObject.RUN
				&& this.Processors.size() < this.TheInfo
						.getProcessorsPerExperiment()) {
			return true;
		}
		return false;
	}

	public boolean startable(int numprocessors) {
		if (DoneStatus == ExperimentObject.RUN
				&& this.Processors.size() < numprocessors) {
			return true;
		}
		return false;
	}

	public void setStatus(int status) {
		this.DoneStatus = status;
	}

	public ResultsList getResults() {
		return TheResults;
	}

	public long getBatches() {
		return DoneBatches;
	}

	public float getTime() {
		return ElapsedTime;
	}

	public int getProcessorCount() {
		return this.Processors.size();
	}

	public Vector<Vector<BaseCalculationObject>> getDisplayableCalculationElements() {
		return DisplayableCalculationElements;
	}

	public void updateRunStatus() {
		// Both NO_PROCESSORS and DONE fall through to the last branch and are reported as done.
		if (this.getStatus() == ExperimentObject.RUN
				&& this.StartTime_msec == -1)
            this.TheSim.updateRunStatus(this.SimExperimentArrayIndex, 0, 0, 0);
            //0 means not started yet
		else if (this.getStatus() == ExperimentObject.RUN)
            this.TheSim.updateRunStatus(this.SimExperimentArrayIndex, DoneBatches, ElapsedTime, 1);
            //1 means running
		else this.TheSim.updateRunStatus(this.SimExperimentArrayIndex, DoneBatches, ElapsedTime, 2);
            //2 means DONE.
	} // updateRunStatus()
}
