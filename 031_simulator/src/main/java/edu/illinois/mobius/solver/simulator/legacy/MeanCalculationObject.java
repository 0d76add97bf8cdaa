/*
 * Keeps a running mean and sample variance for one PV and uses a t-based confidence interval to
 * decide whether the estimate has converged. Each call to Update works through the packets' values
 * in order and updates the sums incrementally. It reports done once the interval is narrow enough
 * and the minimum count has been reached, or once the maximum count is hit. Calculate packages the
 * current mean, interval and convergence flag.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.MeanResultsObject;
import edu.illinois.mobius.solver.legacy.ResultsObject;

import java.util.Vector;

/*------------------------------------------------------------------------
 * Class: MeanCalculationObject
 *
 * Description:
 *  This class calculates/updates current mean and variance statistics from available data
 ------------------------------------------------------------------------*/

public class MeanCalculationObject extends BaseCalculationObject {
	int NumberOfObservations = 0;
	double CurrentSum = 0;
	double CurrentMean = 0;
	/**
	 * Sum of squares divided by (N-1) once N is at least 3, and the raw sum of squares for N of 2
	 * or less.
	 */
	double CurrentGamma = 0;

	boolean Done;
	boolean Converged;

	double SampleVariance = 0;
	double SampleConfidenceInterval = 0;

    public MeanCalculationObject(int PVNum,
			VariableInfoClass TheVariableInfoClass, int ExpNum,
			SimInfoClass TheInfo) {
		super(PVNum, TheVariableInfoClass, ExpNum, TheInfo);
		Done = false;
		Converged = false;
	}

	@Override
	public boolean Update(Vector<DataObject> TheNewDataList, int NumberToUpdate,
			long MinBatches, long MaxBatches) {
		double CurrValue;
		double RequiredConfidenceLevel;
		int DataCount;

		// After MaxBatches observations, further packets are ignored and the object reports done.
		if (NumberOfObservations < MaxBatches) {
			// Calculate mean and sample variance
			for (int j = 0; j < NumberToUpdate
					&& !(NumberOfObservations == MaxBatches); j++) {
				DataObject TheNewData = TheNewDataList.elementAt(j);
				DataCount = TheNewData.getLength(this.PVNumber);
				for (int i = 0; i < DataCount
						&& !(NumberOfObservations == MaxBatches); i++) {
					NumberOfObservations++;
					CurrValue = TheNewData.get(PVNumber, 1, i);
					CurrentSum = CurrentSum + CurrValue;
					// The mean is recomputed from the running sum after each observation, so it is
					// always up to date mid-packet.
					CurrentMean = CurrentSum / NumberOfObservations;
					// The update keeps Gamma equal to the sum of squares divided by (N-1): at N=3
					// it is (x1²+x2²+x3²)/2, and at N=4 it is (2·that + x4²)/3.
					if (NumberOfObservations > 2) {
						CurrentGamma =
							(((NumberOfObservations - 2.0) * CurrentGamma) + (CurrValue * CurrValue))
									/ (NumberOfObservations - 1.0);
					}
					else {
						CurrentGamma += CurrValue * CurrValue;
					}
				} // finished current block
			} // finished all blocks

			if (Double.isNaN(CurrentMean)) {
				System.out.println("Losing Precision on Mean, "
						+ this.TheVariableInfo.getName() + "! " + CurrentMean);
			}
			if (NumberOfObservations > 2) {
				// Gamma - N·mean²/(N-1) equals (Σx² - N·mean²)/(N-1), the unbiased sample
				// variance; e.g. values 1,2,3 give 14/2 - 3·4/2 = 1.
				SampleVariance =
					((CurrentGamma) - (CurrentMean * CurrentMean * NumberOfObservations)
							/ ((double) NumberOfObservations - 1.0));
				if (SampleVariance < -0.00001) {
					System.out.println("Error, Negative Sample Variance! (MCO)");
				}
				// Small negative values caused by rounding are clamped to 0 before the square
				// root.
				if (SampleVariance < 0) {
					SampleVariance = 0;
				}
				// the t-distribution table row is capped at 31
				int localNumObjs;
				if (NumberOfObservations > 30) {
					localNumObjs = 31;
				}
				else {
					localNumObjs = NumberOfObservations;
				}
				// Half-width = t-value × sqrt(variance/N); with variance 1 and N=3 this is the
				// table value × 0.577.
				SampleConfidenceInterval =
					TDistributionObject.Array[localNumObjs][TheVariableInfo
							.getConfidenceLevel()]
							* Math.sqrt(SampleVariance / NumberOfObservations);
				if (Double.isNaN(SampleConfidenceInterval)) {
					System.out.println("Losing Precision on Variance!!");
					System.out.println("SampleVariance: " + SampleVariance);
					System.out.println("CurrentGamma: " + CurrentGamma);
					System.out.println("CurrentMean: " + CurrentMean);
					System.out.println("NumberOfObservations: "
							+ NumberOfObservations);
				}
			}
			else {
				// With 2 or fewer observations the interval is 0, so the convergence test passes
				// and only MinBatches holds the run back.
				SampleVariance = 0;
				SampleConfidenceInterval = 0;
			}

			// In relative mode the allowed half-width scales with the mean, e.g. mean 10 and
			// setting 0.1 allow 1.0; a mean of 0 allows only an interval of 0.
			if (TheVariableInfo.isRelativeConfidenceInterval()) {
				RequiredConfidenceLevel =
					Math.abs(CurrentMean * TheVariableInfo.getConfidenceInterval());
			}
			else {
				RequiredConfidenceLevel = TheVariableInfo.getConfidenceInterval();
			}

			Converged = (SampleConfidenceInterval <= RequiredConfidenceLevel);
			// Reaching MaxBatches ends the run whether or not it has converged.
			Done =
				(Converged && (NumberOfObservations >= MinBatches))
						|| (NumberOfObservations == MaxBatches);
			return Done;
		}
		else {
			return true;
		}
	}
	
	@Override
	public long getBatches() {
		return NumberOfObservations;
	}

	public double getMean() {
		return CurrentMean;
	}

	public double getGamma() {
		return CurrentGamma;
	}

	public double getSampleVariance() {
		return SampleVariance;
	}

	public double getConfidenceInterval() {
		return SampleConfidenceInterval;
	}

	public boolean getConverged() {
		return Converged;
	}

	@Override
	public ResultsObject Calculate() {
		// Only the mean, half-width and convergence flag are reported; the sample variance is
		// available only through its getter.
		return new MeanResultsObject(this.PVNumber, TheVariableInfo.getName(), CurrentMean,
				SampleConfidenceInterval, Converged,
				StartTime,
				StopTime);
	}
}
