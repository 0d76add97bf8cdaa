/*
 * Builds small study infos and checks the design tables and coded regressor matrices they yield.
 * The tests check run counts, the balance of each factor's levels, and column orthogonality using
 * Jama. They also check defining contrasts, axial and centre points, a fit that fails on aliased
 * terms, column placement beside a categorical factor, and term ordering.
 */
package edu.illinois.mobius.study.doe.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import Jama.LUDecomposition;
import Jama.Matrix;

import org.junit.Test;

/**
 * Design tables the wizard builds (Plackett-Burman, fractional two-level, central composite and
 * Box-Behnken designs), read back as the coded regressor matrices the analysis fits.
 */
public class DesignGenerationTest {

    /**
     * Each varying factor gets the two values 1 and 5, and each fixed factor the single value 7.
     * The full matrix is stored from the generated one so later calls read that design.
     */
    static DOEStudyInfo study(String DesignType, String Fraction, int NumVarying, int NumFixed) {
        DOEStudyInfo Info = new DOEStudyInfo(null);
        Vector<Factor> Factors = new Vector<Factor>();
        for (int i = 0; i < NumVarying; i++) {
            Factors.add(new Factor("gv" + i, "double", new Vector<String>(Arrays.asList("1", "5")), true));
        }
        for (int i = 0; i < NumFixed; i++) {
            Factors.add(new Factor("fixed" + i, "int", new Vector<String>(Arrays.asList("7")), true));
        }
        Info.setFactors(Factors);
        Info.setDesignType(DesignType);
        Info.setFraction(Fraction);
        Info.assignIDs();
        Info.setFullFactorLevelMatrix(Info.getFactorLevelMatrix());
        return Info;
    }

    // X'X = n I: every column balanced (orthogonal to the intercept) and orthogonal to the others
    static void assertOrthogonal(Matrix X) {
        // For example, with 8 runs the diagonal must be 8 and every other entry 0, to within 1e-9.
        Matrix XtX = X.transpose().times(X);
        for (int i = 0; i < XtX.getRowDimension(); i++) {
            for (int j = 0; j < XtX.getColumnDimension(); j++) {
                assertEquals(i == j ? X.getRowDimension() : 0.0, XtX.get(i, j), 1e-9);
            }
        }
    }

    @Test
    public void plackettBurmanScreensFiveFactorsInEightRuns() {
        DOEStudyInfo Info = study("Plackett Burman", "1", 5, 1);
        // Five non-fixed factors give (5/4 + 1) * 4 = 8 runs; the fixed factor does not count.
        assertEquals(8, Info.getNumExperiments());
        Vector<Vector<String>> Levels = Info.getFactorLevelMatrix();
        assertEquals("the fixed factor gets no column", 5, Levels.size());
        for (Vector<String> Column : Levels) {
            assertEquals(8, Column.size());
            // Each factor is low (1) in half the runs and high (5) in the other half.
            assertEquals(4, java.util.Collections.frequency(Column, "1"));
            assertEquals(4, java.util.Collections.frequency(Column, "5"));
        }
        Matrix X = Info.calculatePBX(Info.getMainEffectList());
        assertOrthogonal(X);
        assertTrue(new LUDecomposition(X).isNonsingular());
    }

    @Test
    public void plackettBurmanRunsAreTheNextMultipleOfFourForFourTo83Factors() {
        // The run count is (k/4 + 1) * 4. So k = 7 gives 8, k = 8 gives 12, and k = 83 gives 84.
        for (int k = 4; k <= 83; k++) {
            DOEStudyInfo Info = study("Plackett Burman", "1", k, 0);
            int Runs = Info.getNumExperiments();
            assertTrue(Runs % 4 == 0 && Runs > k && Runs <= k + 4);
            assertOrthogonal(Info.calculatePBX(Info.getMainEffectList()));
        }
    }

    @Test
    public void quarterFractionFollowsItsDefiningRelation() {
        DOEStudyInfo Info = study("2 Level Factorial", "1/4", 5, 0);
        // A quarter of 2^5 = 32 runs.
        assertEquals(8, Info.getNumExperiments());
        Vector<String> MainEffects = Info.getMainEffectList();
        Matrix X = Info.calculateX(MainEffects);
        assertOrthogonal(X);
        // every word of the defining contrast (e.g. ABD) is constant over the runs
        Vector<String> Contrast = Info.getDefiningContrast();
        // A quarter fraction has two generators and their product, so three words.
        assertEquals(3, Contrast.size());
        for (String Word : Contrast) {
            double First = 0;
            for (int Run = 0; Run < 8; Run++) {
                double Product = 1;
                for (char Letter : Word.toCharArray()) {
                    // Main effect columns start at 1, because column 0 of X is the intercept.
                    Product *= X.get(Run, MainEffects.indexOf(String.valueOf(Letter)) + 1);
                }
                if (Run == 0) {
                    First = Product;
                }
                assertEquals(Word, First, Product, 0.0);
            }
        }
    }

    @Test
    public void responseSurfaceDesignsOverThreeFactors() {
        // central composite: 2^3 corners, 6 axial runs at the rotatable alpha = 8^(1/4) and the
        // centre, on the range 1..5 (centre 3, half-width 2)
        Vector<Vector<String>> Levels = study("Central Composite", "1", 3, 0).getFactorLevelMatrix();
        // About 3 + 2 * 1.682 = 6.364.
        double Axial = 3 + 2 * Math.pow(8, 0.25);
        for (Vector<String> Column : Levels) {
            // 8 corners + 6 axial runs + 1 centre run = 15.
            assertEquals(15, Column.size());
            // High in 4 of the 8 corners.
            assertEquals(4, java.util.Collections.frequency(Column, "5"));
            assertEquals(1, Column.stream().filter(v -> Math.abs(Double.parseDouble(v) - Axial) < 1e-9).count());
            // At the centre in the 4 axial runs of the two other factors and in the centre run.
            assertEquals(5, java.util.Collections.frequency(Column, "3.0"));
        }
        // Box-Behnken: the 12 edge midpoints (one factor at its centre, the others at 1 or 5) and
        // the centre
        Levels = study("Box-Behnken", "1", 3, 0).getFactorLevelMatrix();
        for (int Run = 0; Run < 13; Run++) {
            int AtCentre = 0;
            for (Vector<String> Column : Levels) {
                AtCentre += Column.get(Run).equals("3.0") ? 1 : 0;
            }
            // In the 12 edge runs exactly one factor is at 3.0; in the last run all three are.
            assertEquals(Run < 12 ? 1 : 3, AtCentre);
        }
    }

    @Test
    public void aliasedTermMakesTheFitFail() {
        // 2^(4-1), D = ABC: AB and CD are aliased. The sequential sums of squares rely on the
        // least squares solve throwing to set such a term aside.
        DOEStudyInfo Info = study("2 Level Factorial", "1/2", 4, 0);
        // With D = ABC, the column CD equals the column AB, so these 7 columns have rank 6.
        Matrix X = Info.calculateX(new Vector<String>(Arrays.asList("A", "B", "C", "D", "AB", "CD")));
        double[][] y = {{1}, {2}, {4}, {3}, {6}, {5}, {8}, {7}};
        Matrix Y = new Matrix(y);
        // Columns 0 to 5 (intercept, A, B, C, D, AB) have full rank. The intercept is the mean of
        // y: 36 / 8 = 4.5.
        Matrix b = X.getMatrix(0, 7, new int[] {0, 1, 2, 3, 4, 5}).solve(Y);
        assertEquals(4.5, b.get(0, 0), 1e-12);
        try {
            // For a non-square matrix, Jama's solve uses a QR decomposition, which throws on rank
            // deficiency.
            X.solve(Y);
            throw new AssertionError("aliased model solved");
        } catch (RuntimeException e) {
            assertEquals("Matrix is rank deficient.", e.getMessage());
        }
    }

    @Test
    public void boxBehnkenElevenFactorsBesideACategoricalOne() {
        // the categorical factor takes no Box-Behnken block column
        DOEStudyInfo Info = study("Box-Behnken", "1", 11, 0);
        // Inserted first with the last constructor flag false. The 11 design columns then move one
        // place right.
        Info.getFactors().add(0, new Factor("cat", "int", new Vector<String>(Arrays.asList("0", "1")), false));
        Vector<Vector<String>> Levels = new BoxBehnken(Info).getFactorLevelMatrix();
        assertEquals(12, Levels.size());
        // Column 1 beside the categorical factor equals column 0 of the same design without it.
        assertEquals(Levels.get(1), study("Box-Behnken", "1", 11, 0).getFactorLevelMatrix().get(0));
    }

    @Test
    public void sortKeepsTermsOfOneLengthInGeneratedOrder() {
        // Shorter terms come first, and terms of one length stay in the order they were generated.
        Vector<String> Terms = new Vector<String>(Arrays.asList("A", "B", "C", "D", "AB", "AC", "AD", "BC", "BD", "CD", "ABC", "ABD", "ACD", "BCD"));
        Vector<String> Sorted = new Vector<String>(Terms);
        new DOEStudyInfo(null).sort(Sorted);
        assertEquals(Terms, Sorted);
    }
}
