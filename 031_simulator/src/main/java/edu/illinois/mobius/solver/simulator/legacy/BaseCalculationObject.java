package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.ResultsObject;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.util.Vector;

public abstract class BaseCalculationObject {

	protected VariableInfoClass TheVariableInfo;
	int PVNumber;
	protected static TDistributionObject TheTDist = null;

	protected String StartTime;
	protected String StopTime;

	protected double VarianceOffset;

	protected static final int NumOfCalcObjectTypes = 4;
	static final int CALCTYPE_Mean = 0;
	static final int CALCTYPE_Variance = 1;
	static final int CALCTYPE_Interval = 2;
	static final int CALCTYPE_Distribution = 3;
	static final int[] DisplayableCalcObjectTypes = { CALCTYPE_Mean, CALCTYPE_Variance };

	protected BaseCalculationObject(int PVNum, VariableInfoClass pvVariableInfo, int expnum,
			SimInfoClass TheInfo) {
		// The t-distribution table is static, so only the first object's SimInfoClass supplies it
		// and every later object reuses it.
		if (TheTDist == null)
			TheTDist = TheInfo.getTDistribution();
		BaseStudyInfoClass studyInfo = TheInfo.getStudyInfo();

		// Point-in-time variables, and any type outside 0 to 3, keep this offset of 1.
		VarianceOffset = 1.0d;
		TheVariableInfo = pvVariableInfo;
		PVNumber = PVNum;

		switch (pvVariableInfo.getType()) {
		case 0: // observed at a point in time
			this.StartTime = studyInfo.getPVStartTime(pvVariableInfo, expnum);
			this.StopTime = StartTime;
			break;
		case 1: // observed in a time interval
		case 2: // observed throughout an entire study
			this.StartTime = studyInfo.getPVStartTime(pvVariableInfo, expnum);
			this.StopTime = studyInfo.getPVStopTime(pvVariableInfo, expnum);
			// The interval width becomes the offset, e.g. start "10" and stop "50" give 40.0; both
			// times must parse as numbers or this throws NumberFormatException.
			VarianceOffset = Double.valueOf(StopTime.trim()).doubleValue()
					- Double.valueOf(StartTime.trim()).doubleValue();
			break;

		case 3: // observed over batches

			this.StartTime = "";
			this.StopTime = "";

			// For batch observation the offset is the batch size and no times apply.
			VarianceOffset = pvVariableInfo.getBatchSize();

			break;

		}

	}

	public VariableInfoClass getVariableInfo() {
		return TheVariableInfo;
	}

	public int getPVNumber() {
		return PVNumber;
	}

	// Takes in up to numberToUpdate data elements of the new data, stopping once
	// maxBatches observations are reached. Returns true once at least minBatches
	// observations have been taken in.
	public abstract boolean Update(Vector<DataObject> newData, int numberToUpdate, long minBatches,
			long maxBatches);

	public abstract long getBatches();

	public abstract ResultsObject Calculate();

}
