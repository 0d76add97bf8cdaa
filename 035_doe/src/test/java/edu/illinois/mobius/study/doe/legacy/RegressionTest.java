package edu.illinois.mobius.study.doe.legacy;

import static org.junit.Assert.assertEquals;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;

import java.util.Arrays;
import java.util.Vector;

import Jama.Matrix;

import org.junit.Test;

/** The regression of a response on a 2^3 design and its model F test, against a hand computation. */
public class RegressionTest {

    @Test
    public void mainEffectsModelOfAFullFactorial() {
        DOEStudyInfo Info = DesignGenerationTest.study("2 Level Factorial", "1", 3, 0);
        // runs in standard order: A changes fastest, then B, then C
        Vector<String> Values = new Vector<String>(Arrays.asList("10", "14", "11", "17", "9", "15", "12", "18"));
        Response R = new Response(Info, "throughput", "mean", "Simulator");
        R.setValueVector(Values);
        R.setTransformedValueVector(Values);
        R.setModelTerms(new Vector<String>(Arrays.asList("A", "B")));
        R.calculateRegressionModel();

        // coefficients: mean 106/8, half effects 22/8 and 10/8
        double[] b = R.getBArray();
        assertEquals(13.25, b[0], 1e-12);
        assertEquals(2.75, b[1], 1e-12);
        assertEquals(1.25, b[2], 1e-12);

        Matrix y = R.getYMatrix();
        double yTy = y.transpose().times(y).get(0, 0);
        double SST = R.getSST(y, yTy, 8);                  // 1480 - 106^2/8
        double SSModel = R.getSSR(R.getX(), R.getb(), y, 8); // 8 (2.75^2 + 1.25^2)
        assertEquals(75.5, SST, 1e-9);
        assertEquals(73.0, SSModel, 1e-9);

        // ANOVA: model 2 df, residual 5 df, F = (73/2) / (2.5/5) = 73
        double F = (SSModel / 2) / ((SST - SSModel) / 5);
        assertEquals(73.0, F, 1e-9);
        // with 2 numerator degrees of freedom P(F > f) = (1 + 2f/5)^(-5/2)
        assertEquals(Math.pow(1 + 2 * 73.0 / 5, -2.5), 1 - Probability.fCDF(F, 2, 5), 1e-12);
        Matrix e = R.getResiduals();
        assertEquals(SST - SSModel, e.transpose().times(e).get(0, 0), 1e-9);
    }
}
