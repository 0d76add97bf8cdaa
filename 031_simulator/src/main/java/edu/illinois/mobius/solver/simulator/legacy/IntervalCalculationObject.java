/*
 * Counts how many observations of one PV fall within a configured interval, with each end of the
 * interval either included or excluded, and turns the count into a proportion with confidence
 * bounds. Update adds up hits and observations across data packets, and Calculate turns the totals
 * into an IntervalResultsObject.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.IntervalResultsObject;
import edu.illinois.mobius.solver.legacy.ResultsObject;

import java.util.Vector;

/*------------------------------------------------------------------------
 * Class: IntervalCalculationObject
 *
 * Description:
 *  This class estimates the probability that a variable falls into a
 *  given interval, together with confidence bounds on that estimate.
 ------------------------------------------------------------------------*/

public class IntervalCalculationObject extends BaseCalculationObject {
	/**
	 * Observations seen so far; it also serves as this object's batch count and never goes above
	 * MaxBatches.
	 */
	long NumObs = 0;
	long Hits = 0;
	/**
	 * Interval ends come from the variable info and stay fixed once set in the constructor.
	 */
	double Left;
	double Right;
	boolean IncludeLeft;
	boolean IncludeRight;
    
    public IntervalCalculationObject(int PVNum,
			VariableInfoClass TheVariableInfoClass, int ExpNum,
			SimInfoClass TheInfo) {
		super(PVNum, TheVariableInfoClass, ExpNum, TheInfo);
		Left = TheVariableInfo.getLowerBoundOnIntervalEstimate();
		Right = TheVariableInfo.getUpperBoundOnIntervalEstimate();
		IncludeLeft = TheVariableInfo.isIntervalEstimateIncludingLowerBounds();
		IncludeRight = TheVariableInfo.isIntervalEstimateIncludingUpperBounds();
	}

	// ----------------------------------------------------------------------------------------------
	@Override
	public boolean Update(Vector<DataObject> TheNewDataList, int NumberToUpdate,
			long MinBatches, long MaxBatches) {
		double CurrentValue;

		// After MaxBatches observations, later packets are ignored and the object keeps reporting
		// done.
		if (NumObs < MaxBatches) {
			// Both loops stop exactly at MaxBatches, even partway through a packet.
			for (int j = 0; j < NumberToUpdate && !(NumObs == MaxBatches); j++) {
				DataObject TheNewData = TheNewDataList.elementAt(j);
				int DataCount = TheNewData.getLength(this.PVNumber);
				for (int i = 0; i < DataCount && !(NumObs == MaxBatches); i++) {
					NumObs++;
					CurrentValue = TheNewData.get(PVNumber, 1, i);
					// Strict inside, or on an included end: with Left=0, Right=1 and only
					// IncludeLeft, 0 is a hit but 1 is not.
					if ((CurrentValue > Left && CurrentValue < Right)
							|| (IncludeLeft && CurrentValue == Left)
							|| (IncludeRight && CurrentValue == Right)) {
						Hits++;
					}
				} // finished current block
			} // finished all blocks

			// Test for completion based on min and max
			return (NumObs >= MinBatches);
		}
		else {
			return true;
		}
	}

	@Override
	public long getBatches() {
		return NumObs;
	}

	// ----------------------------------------------------------------------------------------------
	@Override
	public ResultsObject Calculate() {
		double CurrentValue;
		double LowerBound;
		double UpperBound;
		double phi;
		double phisqrd;

		// Calculate the proportion and its bounds using the Wilson score
		if (NumObs == 0) {
			CurrentValue = 0;
			LowerBound = 0;
			UpperBound = 0;
		}
		else {
			CurrentValue = (double) Hits / (double) NumObs;
			// The table row is NumObs-1 up to 32 observations and row 31 after that; the column is
			// the confidence level.
			if (NumObs > 31) {
				phi =
					TDistributionObject.Array[31][TheVariableInfo
							.getConfidenceLevel()];
			}
			else {
				phi =
					TDistributionObject.Array[(int) NumObs - 1][TheVariableInfo
							.getConfidenceLevel()];
			}
			phisqrd = phi * phi;
			// With no hits the lower bound is pinned at 0, and only the upper bound uses the
			// 0.5-corrected formula.
			if (Hits == 0) {
				LowerBound = 0;
				UpperBound =
					(0.5
							+ phisqrd
							/ 2
							+ phi
							* Math
									.sqrt((phisqrd / 4)
											+ (0.5 * (NumObs - 0.5) / NumObs)))
							/ (NumObs + phisqrd);
			}
			else if (Hits == NumObs) {
				LowerBound =
					(Hits - 0.5
							+ phisqrd
							/ 2
							- phi
							* Math
									.sqrt((phisqrd / 4)
											+ ((Hits - 0.5)
													* (NumObs - Hits + 0.5) / NumObs)))
							/ (NumObs + phisqrd);
				UpperBound = 1;
			}
			else {
				// Hits is shifted down by 0.5 for the lower bound and up by 0.5 for the upper
				// bound, which widens the interval slightly.
				LowerBound =
					(Hits - 0.5
							+ phisqrd
							/ 2
							- phi
							* Math
									.sqrt((phisqrd / 4)
											+ ((Hits - 0.5)
													* (NumObs - Hits + 0.5) / NumObs)))
							/ (NumObs + phisqrd);
				UpperBound =
					(Hits + 0.5
							+ phisqrd
							/ 2
							+ phi
							* Math
									.sqrt((phisqrd / 4)
											+ ((Hits + 0.5)
													* (NumObs - Hits - 0.5) / NumObs)))
							/ (NumObs + phisqrd);
			}
		}
		// ----------------------------------------------------------------------------------------------
		return new IntervalResultsObject(this.PVNumber, TheVariableInfo
				.getName(), Left, Right, IncludeLeft, IncludeRight,
				CurrentValue, LowerBound, UpperBound, Hits, StartTime, StopTime);
	}
}
