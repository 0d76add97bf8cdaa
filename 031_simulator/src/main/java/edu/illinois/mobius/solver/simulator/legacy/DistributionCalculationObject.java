/*
 * Estimates the distribution of one variable's values as a histogram over fixed dividers running
 * from a lower bound to an upper bound. Counts below and above that range are kept too, but they
 * are reported only when out-of-range estimation is on. The constructor derives the dividers from
 * the bounds and the step. Update then feeds plain values from DataObject batches into the
 * counters until MaxBatches is reached, and Calculate turns the counters into probabilities with
 * bounds. CalculateDistPoint leaves its results in shared fields, which each caller reads before
 * the next call.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.DistributionResultsObject;
import edu.illinois.mobius.solver.legacy.ResultsObject;

import java.util.Vector;

public class DistributionCalculationObject extends BaseCalculationObject {

	boolean DoingOutOfBounds;

	int[] Hits;
	int HitsUpperOut, HitsLowerOut;
	double[] Dividers;
	int NumObs;

	// Hits[0] counts values equal to Dividers[0], Hits[k] counts values in
	// (Dividers[k-1], Dividers[k]]; values below Dividers[0] or above the last
	// divider go to HitsLowerOut and HitsUpperOut.

	int NumberOfEstimators;

	public DistributionCalculationObject(int PVNum, VariableInfoClass TheVariableInfoClass,
			int ExpNum, SimInfoClass TheInfo) {
		super(PVNum, TheVariableInfoClass, ExpNum, TheInfo);

		// first, figure out the right number of estimators

		NumberOfEstimators = (int) Math.floor((TheVariableInfo
				.getUpperBoundOnDistributionEstimate() - TheVariableInfo
				.getLowerBoundOnDistributionEstimate())
				/ TheVariableInfo.getStepSizeOnDistributionEstimate());

		// there's always the top value
		if (TheVariableInfo.getUpperBoundOnDistributionEstimate() > (NumberOfEstimators * TheVariableInfo
				.getStepSizeOnDistributionEstimate())
				+ TheVariableInfo.getLowerBoundOnDistributionEstimate())
			NumberOfEstimators += 1;

		// For bounds 0 to 1 and step 0.3: floor(3.33) gives 3, the top check raises it to 4
		// because 1 exceeds 0.9, and this line makes it 5. Dividers is then 0, 0.3, 0.6, 0.9, 1.
		NumberOfEstimators += 1;
		// the extra estimator is for the division on the low end

		Dividers = new double[NumberOfEstimators];
		Hits = new int[NumberOfEstimators];
		HitsLowerOut = 0;
		HitsUpperOut = 0;

		DoingOutOfBounds = TheVariableInfo.isEstimatingOutOfRangeProbabilities();

		// get the dividers
		double j = TheVariableInfo.getLowerBoundOnDistributionEstimate();
		int i;
		for (i = 0; i < Dividers.length - 1; i++) {
			Dividers[i] = j;
			j += TheVariableInfo.getStepSizeOnDistributionEstimate();
		}

		// The last divider is set to the upper bound itself, so a partial final step still ends
		// exactly at the bound.
		Dividers[Dividers.length - 1] = TheVariableInfo.getUpperBoundOnDistributionEstimate();

		// now, clear up the hits

		for (i = 0; i < Hits.length; i++)
			Hits[0] = 0;

		NumObs = 0;

	}

	public boolean Update(Vector<DataObject> TheNewDataList, int NumberToUpdate, long MinBatches,
			long MaxBatches) {
		// Once MaxBatches observations are held, new data is ignored and the method reports enough
		// observations.
		if (NumObs < MaxBatches) {
			int DataCount;
			for (int j = 0; j < NumberToUpdate && NumObs != MaxBatches; j++) {
				DataObject TheNewData = TheNewDataList.elementAt(j);
				DataCount = TheNewData.getLength(PVNumber);
				// NumObs is incremented before the value is classified, so out-of-range values
				// also count in the denominator used by Calculate.
				for (int i = 0; i < DataCount && NumObs != MaxBatches; i++) {
					NumObs++;
					double CurrentValue = TheNewData.get(PVNumber, 1, i);

					if (CurrentValue < Dividers[0])
						HitsLowerOut++;
					else if (CurrentValue > Dividers[Dividers.length - 1])
						HitsUpperOut++;
					else {
						if (CurrentValue == Dividers[0])
							Hits[0]++;
						else {
							// Picks the first divider not below the value. With dividers 0, 0.3,
							// 0.6, 0.9, 1, the value 0.45 lands in Hits[2].
							for (int k = 1; k < Dividers.length; k++)
								if (CurrentValue <= Dividers[k]) {
									Hits[k]++;
									break;
								}
						}
					}

				}
			}
			if (NumObs >= MinBatches)
				return true;
			else
				return false;
		}
		return true;
	}

	public long getBatches() {
		return NumObs;
	}

	double CDPValue = 0;
	double CDPLowerBound = 0, CDPUpperBound = 0;

	/**
	 * CDPValue is the hit fraction. Each bound shifts hitcount by half a count, adds phi squared
	 * over two, adds or subtracts phi times a square-root spread, and divides by NumObs plus phi
	 * squared. Zero hits pin the lower bound to 0, and all hits pin the upper bound to 1.
	 */
	private void CalculateDistPoint(double hitcount, double phi, double phisqrd) {
		CDPValue = hitcount / (double) NumObs;
		if (hitcount == 0) {
			CDPLowerBound = 0;
			CDPUpperBound = (0.5
					+ phisqrd
					/ 2
					+ phi
					* Math.sqrt((phisqrd / 4) + (0.5d * (NumObs - 0.5) / (double) NumObs)))
					/ (NumObs + phisqrd);
		} else if (hitcount == NumObs) {
			CDPLowerBound = (hitcount - 0.5
					+ phisqrd
					/ 2
					- phi
					* Math.sqrt((phisqrd / 4) + (hitcount - 0.5)
							* (NumObs - hitcount + 0.5) / (double) NumObs)) / (NumObs + phisqrd);
			CDPUpperBound = 1;
		} else {

			CDPLowerBound = (hitcount - 0.5
					+ phisqrd
					/ 2
					- phi
					* Math.sqrt((phisqrd / 4) + (hitcount - 0.5)
							* (NumObs - hitcount + 0.5) / (double) NumObs)) / (NumObs + phisqrd);

			CDPUpperBound = (hitcount + 0.5
					+ phisqrd
					/ 2
					+ phi
					* Math.sqrt((phisqrd / 4) + (hitcount + 0.5)
							* (NumObs - hitcount - 0.5) / (double) NumObs)) / (NumObs + phisqrd);
		}
	}

	public ResultsObject Calculate() {
		if (NumObs < 2)
			return null;
		else {
			DistributionResultsObject TheResults = new DistributionResultsObject(PVNumber,
					TheVariableInfo.getName(), DoingOutOfBounds, Dividers[0], Dividers[Dividers.length - 1], TheVariableInfo.getStepSizeOnDistributionEstimate(), Hits.length, StartTime, StopTime);

			double phi = 0.0d;
			double phisqrd = 0.0d;
			// Uses the TDistributionObject.Array row at NumObs minus one, capped at row 31, so 10
			// observations use row 9. The column is the confidence level index.
			if (NumObs > 31)
				phi = TDistributionObject.Array[31][TheVariableInfo.getConfidenceLevel()];
			else
				phi = TDistributionObject.Array[NumObs - 1][TheVariableInfo.getConfidenceLevel()];

			phisqrd = phi * phi;

			if (NumObs > 0) {

				if (DoingOutOfBounds) {
					CalculateDistPoint(HitsLowerOut, phi, phisqrd);
					TheResults.addPDFBelowLowerBound(CDPValue, CDPLowerBound, CDPUpperBound,
							HitsLowerOut);
				}

				for (int i = 0; i < Hits.length; i++) {
					CalculateDistPoint(Hits[i], phi, phisqrd);
					TheResults.addPDFValue(CDPValue, CDPLowerBound, CDPUpperBound, Hits[i]);
				}

				if (DoingOutOfBounds) {
					CalculateDistPoint(HitsUpperOut, phi, phisqrd);
					TheResults.addPDFAboveUpperBound(CDPValue, CDPLowerBound, CDPUpperBound,
							HitsUpperOut);
				}

				// The cumulative values start from the below-range count and are added only when
				// out-of-range estimation is on.
				if (DoingOutOfBounds) {
					int TotalHits = HitsLowerOut;
					for (int i = 0; i < Hits.length; i++) {
						TotalHits += Hits[i];
						CalculateDistPoint(TotalHits, phi, phisqrd);
						TheResults.addCDFValue(CDPValue, CDPLowerBound, CDPUpperBound, TotalHits);
					}
				}
				return TheResults;
			} else
				return TheResults;
		}
	}

}
