/*
 * Runs the simulator's calculation objects on the batches 2 4 4 4 5 5 7 9 of one variable. It
 * checks means, variances, confidence intervals, interval probabilities and distribution bins.
 * Each object is built from the variable's settings and fed through Update, whose third and fourth
 * arguments are the minimum and maximum batch counts and whose return says the estimate is
 * finished. Calculate then gives the results object. setUp makes a new variable for each test, so
 * bound and interval settings set by one test do not carry over.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.DistributionResultsObject;
import edu.illinois.mobius.solver.legacy.IntervalResultsObject;
import edu.illinois.mobius.solver.legacy.MeanResultsObject;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The simulator's estimators on the batches 2 4 4 4 5 5 7 9 of one batch-observed variable
 * (confidence level 0.95), against hand computations.
 */
public class CalculationObjectsTest {
	private SimInfoClass info;
	private VariableInfoClass pv;

	@Before
	public void setUp() throws Exception {
		info = Bare.make(Bare.Info.class);
		pv = new VariableInfoClass("rv");
		pv.setType(3);
		pv.setBatchSize(1);
	}

	/**
	 * All values go into one DataObject, wrapped in the single-element Vector that Update takes.
	 */
	private static Vector<DataObject> batches(double... values) {
		DataObject d = new DataObject(1, 4);
		for (double v : values)
			d.addValue(0, 1, v);
		Vector<DataObject> list = new Vector<DataObject>();
		list.add(d);
		return list;
	}

	/**
	 * The mean is 40 / 8 = 5. The squared deviations 9, 1, 1, 1, 0, 0, 4, 16 sum to 32, so the
	 * sample variance is 32 / 7.
	 */
	private static final double[] DATA = { 2, 4, 4, 4, 5, 5, 7, 9 };

	@Test
	public void meanSampleVarianceAndConfidenceInterval() {
		MeanCalculationObject m = new MeanCalculationObject(0, pv, 0, info);
		// relative half-width 0.1 of the mean (0.5) is not reached
		assertFalse(m.Update(batches(DATA), 1, 1, 1000));
		assertEquals(5.0, m.getMean(), 1e-12);
		assertEquals(32.0 / 7.0, m.getSampleVariance(), 1e-12);
		// t(8 rows, 0.95) * sqrt(s^2 / 8)
		assertEquals(1.74318, m.getConfidenceInterval(), 1e-4);
		assertFalse(m.getConverged());
		MeanResultsObject r = (MeanResultsObject) m.Calculate();
		assertEquals(5.0, r.getValue(), 1e-12);
		assertEquals(1.74318, r.getConfidenceInterval(), 1e-4);
	}

	@Test
	public void maximumBatchesEndTheEstimateWithoutConvergence() {
		MeanCalculationObject m = new MeanCalculationObject(0, pv, 0, info);
		// With a maximum of 5 batches, only 2, 4, 4, 4, 5 are taken: 19 / 5 = 3.8, and Update
		// returns true.
		assertTrue(m.Update(batches(DATA), 1, 1, 5));
		assertEquals(5, m.getBatches());
		assertEquals(3.8, m.getMean(), 1e-12);
		// Once the maximum is reached, a further batch of 100 leaves the mean unchanged.
		assertTrue(m.Update(batches(100), 1, 1, 5));
		assertEquals(3.8, m.getMean(), 1e-12);
	}

	@Test
	public void convergenceEndsTheEstimateOnlyFromTheMinimumBatches() {
		pv.setConfidenceIntervalIsRelative(false);
		pv.setConfidenceInterval(2.0);
		MeanCalculationObject m = new MeanCalculationObject(0, pv, 0, info);
		// The absolute half-width 2.0 already exceeds 1.74318, so the estimate is converged, yet
		// Update returns false because only 8 of the 10 minimum batches are in.
		assertFalse(m.Update(batches(DATA), 1, 10, 1000));
		assertTrue(m.getConverged());
		assertTrue(m.Update(batches(5, 5), 1, 10, 1000));
		// Two more 5s keep the mean at 5 and the squared-deviation sum at 32, so s^2 = 32 / 9 and
		// the half-width is t(10 rows) 2.228 times sqrt(32 / 9 / 10), which gives 1.3286.
		assertEquals(32.0 / 9.0, m.getSampleVariance(), 1e-12);
		assertEquals(1.32861, m.getConfidenceInterval(), 1e-4);
	}

	@Test
	public void varianceEstimateAndItsConfidenceInterval() {
		VarianceCalculationObject v = new VarianceCalculationObject(0, pv, 0, info);
		assertFalse(v.Update(batches(DATA), 1, 1, 1000));
		assertEquals(32.0 / 7.0, v.getVariance(), 1e-12);
		// from the power sums 40, 232, 1522, 10996: Z = 57.90476, t(8) * sqrt(Z / 8)
		assertEquals(6.20401, v.getConfidenceInterval(), 1e-4);
	}

	@Test
	public void intervalProbabilityCountsOnlyTheIncludedBounds() {
		pv.setLowerBoundOnIntervalEstimate(4);
		pv.setUpperBoundOnIntervalEstimate(5);
		pv.setIncludeLowerBoundOnIntervalEstimate(true);
		pv.setIncludeUpperBoundOnIntervalEstimate(false);
		IntervalCalculationObject c = new IntervalCalculationObject(0, pv, 0, info);
		assertTrue(c.Update(batches(DATA), 1, 8, 1000));
		IntervalResultsObject r = (IntervalResultsObject) c.Calculate();
		// With 4 included and 5 excluded, only the three 4s count: 3 / 8 = 0.375.
		assertEquals(3, r.getSamples());
		assertEquals(0.375, r.getValue(), 1e-12);
		// continuity-corrected score interval with t(7 rows, 0.95)
		assertEquals(0.08250, r.getLowerBound(), 1e-4);
		assertEquals(0.78243, r.getUpperBound(), 1e-4);

		// The bounds 100 to 200 hold no value, so 0 of 8 gives a lower bound of exactly 0.
		pv.setLowerBoundOnIntervalEstimate(100);
		pv.setUpperBoundOnIntervalEstimate(200);
		c = new IntervalCalculationObject(0, pv, 0, info);
		c.Update(batches(DATA), 1, 1, 1000);
		r = (IntervalResultsObject) c.Calculate();
		assertEquals(0.0, r.getLowerBound(), 0);
		assertEquals(0.48018, r.getUpperBound(), 1e-4);
	}

	@Test
	public void intervalHoldingEveryValueHasTheMirroredLowerBound() {
		// Every value from 2 to 9 lies inside 0 to 10, so all 8 batches count and the upper bound
		// is exactly 1.
		pv.setLowerBoundOnIntervalEstimate(0);
		pv.setUpperBoundOnIntervalEstimate(10);
		IntervalCalculationObject c = new IntervalCalculationObject(0, pv, 0, info);
		c.Update(batches(DATA), 1, 1, 1000);
		IntervalResultsObject r = (IntervalResultsObject) c.Calculate();
		assertEquals(8, r.getSamples());
		// 8 of 8 hits mirror 0 of 8: 1 - 0.48018
		assertEquals(0.51982, r.getLowerBound(), 1e-4);
		assertEquals(1.0, r.getUpperBound(), 0);
	}

	@Test
	public void distributionBinsAndCumulativeValues() {
		pv.setLowerBoundOnDistributionEstimate(0);
		pv.setUpperBoundOnDistributionEstimate(10);
		pv.setStepSizeOnDistributionEstimate(5);
		DistributionCalculationObject c = new DistributionCalculationObject(0, pv, 0, info);
		c.Update(batches(DATA), 1, 1, 1000);
		DistributionResultsObject r = (DistributionResultsObject) c.Calculate();
		// bins: = 0, (0, 5], (5, 10]
		assertArrayEquals(new double[] { 0, 0.75, 0.25 }, r.getPDFValues(), 1e-12);
		// The values 2, 4, 4, 4, 5, 5 fall in (0, 5] and 7, 9 fall in (5, 10], which gives 6 / 8
		// and 2 / 8.
		assertArrayEquals(new int[] { 0, 6, 2 }, r.getPDFSamples());
		assertEquals(1.0, r.getCDFValues()[2], 1e-12);
		// the cumulative count reaches all 8 values: 1 - 0.48018, the bound of 0 of 8 mirrored
		assertEquals(0.51982, r.getCDFLowerConfs()[2], 1e-4);
	}
}
