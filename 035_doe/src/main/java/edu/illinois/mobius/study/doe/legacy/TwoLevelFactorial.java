/*
 * Builds the run table for two-level factorial experiments over the study's non-fixed factors,
 * either as a full design or as a fraction whose denominator is a power of two. getTableData
 * lists, for a given factor count, the fraction choices together with their run counts and
 * resolutions. getNumExperiments and getFactorLevelMatrix both read the factor count and the
 * chosen fraction string from the shared Info object on every call. getFactorLevelMatrix first
 * writes the base columns in standard order. It then asks getAliases which base columns set each
 * remaining factor, and derives those columns with a parity rule. The fraction stored in Info must
 * be one that getAliases knows for that factor count, otherwise the aliased columns come from the
 * error fallback.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.util.Vector;

/**
 * Builds two-level full and fractional factorial designs.
 * 
 */
public class TwoLevelFactorial {
	private static final boolean Debug = false;

	/**
	 * Study data read on each call: the factor list, the count of non-fixed factors and the
	 * fraction string such as "1" or "1/4". Because it is read every time rather than cached, a
	 * later call sees any change made to the study.
	 */
	private DOEStudyInfo Info;

	/**
	 * Constructor for the TwoLevelFactorial object
	 * 
	 * @param TheInfo
	 *            the study information the design is built from
	 */
	public TwoLevelFactorial(DOEStudyInfo TheInfo) {
		Info = TheInfo;
	}

	/**
	 * This method returns a list with information on the possible designs for
	 * the specified number of factors. Each row holds the number of
	 * experiments, the fraction and the resolution.
	 * 
	 * @param NumFactors
	 *            the number of factors
	 * @return The tableData value
	 */
	public String[][] getTableData(int NumFactors) {
		// Each row is {runs, fraction, resolution}, ordered from the largest design down, with
		// runs equal to 2^NumFactors divided by the fraction's denominator; for example, 5 factors
		// at 1/4 gives 32 / 4 = 8. The tables for 13 to 15 factors leave out the full design and
		// start at a fraction, and every table ends at the smallest design it lists, which has 8
		// or 16 runs.
		switch (NumFactors) {
		case 2: {
			String TableData[][] = { { "4", "1", "Full" }, };
			return TableData;
		}
		case 3: {
			String TableData[][] = { { "8", "1", "Full" },
					{ "4", "1/2", "III" }, };
			return TableData;
		}
		case 4: {
			String TableData[][] = { { "16", "1", "Full" },
					{ "8", "1/2", "IV" }, };
			return TableData;
		}
		case 5: {
			String TableData[][] = { { "32", "1", "Full" },
					{ "16", "1/2", "V" }, { "8", "1/4", "III" }, };
			return TableData;
		}
		case 6: {
			String TableData[][] = { { "64", "1", "Full" },
					{ "32", "1/2", "VI" }, { "16", "1/4", "IV" },
					{ "8", "1/8", "III" }, };
			return TableData;
		}
		case 7: {
			String TableData[][] = { { "128", "1", "Full" },
					{ "64", "1/2", "VII" }, { "32", "1/4", "IV" },
					{ "16", "1/8", "IV" }, { "8", "1/16", "III" }, };
			return TableData;
		}
		case 8: {
			String TableData[][] = { { "256", "1", "Full" },
					{ "128", "1/2", "VIII" }, { "64", "1/4", "V" },
					{ "32", "1/8", "IV" }, { "16", "1/16", "IV" }, };
			return TableData;
		}
		case 9: {
			String TableData[][] = { { "512", "1", "Full" },
					{ "256", "1/2", "IX" }, { "128", "1/4", "VI" },
					{ "64", "1/8", "IV" }, { "32", "1/16", "IV" },
					{ "16", "1/32", "III" }, };
			return TableData;
		}
		case 10: {
			String TableData[][] = { { "1024", "1", "Full" },
					{ "512", "1/2", "X" }, { "256", "1/4", "VI" },
					{ "128", "1/8", "V" }, { "64", "1/16", "IV" },
					{ "32", "1/32", "IV" }, { "16", "1/64", "III" }, };
			return TableData;
		}
		case 11: {
			String TableData[][] = { { "2048", "1", "Full" },
					{ "1024", "1/2", "XI" }, { "512", "1/4", "VII" },
					{ "256", "1/8", "VI" }, { "128", "1/16", "V" },
					{ "64", "1/32", "IV" }, { "32", "1/64", "IV" },
					{ "16", "1/128", "III" }, };
			return TableData;
		}
		case 12: {
			String TableData[][] = { { "4096", "1", "Full" },
					{ "2048", "1/2", "XII" }, { "1024", "1/4", "VIII" },
					{ "512", "1/8", "VI" }, { "256", "1/16", "VI" },
					{ "128", "1/32", "IV" }, { "64", "1/64", "IV" },
					{ "32", "1/128", "IV" }, { "16", "1/256", "III" }, };
			return TableData;
		}
		case 13: {
			String TableData[][] = { { "4096", "1/2", "XIII" },
					{ "2048", "1/4", "VIII" }, { "1024", "1/8", "VII" },
					{ "512", "1/16", "VI" }, { "256", "1/32", "V" },
					{ "128", "1/64", "IV" }, { "64", "1/128", "IV" },
					{ "32", "1/256", "IV" }, { "16", "1/512", "III" }, };
			return TableData;
		}
		case 14: {
			String TableData[][] = { { "4096", "1/4", "IX" },
					{ "2048", "1/8", "VIII" }, { "1024", "1/16", "VI" },
					{ "512", "1/32", "V" }, { "256", "1/64", "V" },
					{ "128", "1/128", "IV" }, { "64", "1/256", "IV" },
					{ "32", "1/512", "IV" }, { "16", "1/1024", "III" }, };
			return TableData;
		}
		case 15: {
			String TableData[][] = { { "8192", "1/4", "X" },
					{ "4096", "1/8", "VIII" }, { "2048", "1/16", "VI" },
					{ "1024", "1/32", "VI" }, { "512", "1/64", "V" },
					{ "256", "1/128", "V" }, { "128", "1/256", "IV" },
					{ "64", "1/512", "IV" }, { "32", "1/1024", "IV" },
					{ "16", "1/2048", "III" }, };
			return TableData;
		}
		default: {
			// Covers any count below 2 or above 15, including zero and negative values. It still
			// returns one three-column row, so a caller that shows the table gets placeholder text
			// instead of an exception.
			System.err
					.println("!! TwoLevelFactorial.getTableData(): Number of factors "
							+ NumFactors + " not supported!");
			String TableData[][] = { { "Too", "Many", "Factors" }, };
			return TableData;
		}
		}
	}

	/**
	 * Gets the numExperiments attribute of the TwoLevelFactorial object
	 * 
	 * @return The numExperiments value
	 */
	public int getNumExperiments() {
		// The full design has 2^n runs for n non-fixed factors, so 5 factors gives 32. Math.pow
		// returns a double, and the cast is exact for these small powers.
		int FullNumExps = (int) Math.pow(2, Info.getNumNonFixedFactors());
		String StringFraction = Info.getFraction();
		// Only the exact string "1" is treated as the full design. Every other value is read as a
		// fraction.
		if (StringFraction.compareTo("1") == 0) {
			return FullNumExps;
		}
		// Keeps the text after the last '/', so "1/4" gives "4". If there is no '/', lastIndexOf
		// returns -1 and substring(0) keeps the whole string, so "2" is read as denominator 2.
		String FractionDenom = StringFraction
				.substring(StringFraction.lastIndexOf('/') + 1);
		// Text that is not numeric throws NumberFormatException here, and a denominator of 0
		// throws ArithmeticException in the division below.
		int Fraction = new Integer(FractionDenom).intValue();
		// For example, 7 factors at "1/16" gives 128 / 16 = 8 runs. With a power-of-two
		// denominator the result is 2 raised to the number of base (unaliased) factors.
		return FullNumExps / Fraction;
	}

	/**
	 * Returns the alias structure for the given number of non-fixed factors
	 * and fraction. Each row belongs to one aliased factor and lists the
	 * indices of the unaliased factors whose interaction sets its level.
	 * 
	 * @param TheNumNonFixedFactors
	 *            the number of non-fixed factors
	 * @param TheFraction
	 *            the denominator of the fraction
	 * @return The aliases value
	 */
	public int[][] getAliases(int TheNumNonFixedFactors, int TheFraction) {
		// The outer switch picks the factor count and the inner switch picks the fraction
		// denominator. The inner cases match the fractions that getTableData offers for the same
		// count. In each listed case the number of rows equals log2 of the denominator, so 8 gives
		// three rows. Every index falls in 0 to (factors − rows − 1), which are the base columns
		// built by getFactorLevelMatrix.
		int Aliases[][];
		switch (TheNumNonFixedFactors) {
		// Two factors are offered only as a full design in getTableData, so every fraction reaches
		// the error default here.
		case 2: {
			switch (TheFraction) {
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				// The error result is a single row with no indices. getFactorLevelMatrix reads
				// such a row as "no base columns", counts zero low levels for every run, and fills
				// that aliased column with its last value.
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 3: {
			switch (TheFraction) {
			// Three factors at 1/2: the third factor's level comes from the interaction of base
			// columns 0 and 1, which gives 4 runs.
			case 2: // III
			{
				Aliases = new int[][] { new int[] { 0, 1 }, };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 4: {
			switch (TheFraction) {
			case 2: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 5: {
			switch (TheFraction) {
			case 2: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3 }, };
				return Aliases;
			}
			case 4: // III
			{
				// Five factors at 1/4 leaves three base columns, 0 to 2. The fourth factor follows
				// columns 0 and 1, and the fifth follows columns 0 and 2.
				Aliases = new int[][] { new int[] { 0, 1 }, new int[] { 0, 2 } };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 6: {
			switch (TheFraction) {
			case 2: // VI
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4 }, };
				return Aliases;
			}
			case 4: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 1, 2, 3 }, };
				return Aliases;
			}
			case 8: // III
			{
				Aliases = new int[][] { new int[] { 0, 1 }, new int[] { 0, 2 },
						new int[] { 1, 2 }, };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 7: {
			switch (TheFraction) {
			case 2: // VII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5 }, };
				return Aliases;
			}
			case 4: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1, 2, 4 }, };
				return Aliases;
			}
			case 8: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 1, 2, 3 }, new int[] { 0, 2, 3 } };
				return Aliases;
			}
			case 16: // III
			{
				// Rows may have different lengths. Here three rows use two columns and the last
				// uses all three of the base columns 0 to 2.
				Aliases = new int[][] { new int[] { 0, 1 }, new int[] { 0, 2 },
						new int[] { 1, 2 }, new int[] { 0, 1, 2 }, };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 8: {
			switch (TheFraction) {
			case 2: // VIII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6 }, };
				return Aliases;
			}
			case 4: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1, 4, 5 }, };
				return Aliases;
			}
			case 8: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 },
						new int[] { 1, 2, 3, 4 }, };
				return Aliases;
			}
			case 16: // IV
			{
				Aliases = new int[][] { new int[] { 1, 2, 3 },
						new int[] { 0, 2, 3 }, new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 9: {
			switch (TheFraction) {
			case 2: // IX
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, };
				// Half fractions in these tables always have one row that uses every base column.
				// Here that is 8 columns for 9 factors.
				return Aliases;
			}
			case 4: // VI
			{
				Aliases = new int[][] { new int[] { 0, 2, 3, 5, 6 },
						new int[] { 1, 2, 4, 5, 6 }, };
				return Aliases;
			}
			case 8: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3 },
						new int[] { 0, 2, 4, 5 },
						new int[] { 2, 3, 4, 5 }, };
				return Aliases;
			}
			case 16: // IV
			{
				Aliases = new int[][] { new int[] { 1, 2, 3, 4 },
						new int[] { 0, 2, 3, 4 },
						new int[] { 0, 1, 3, 4 }, new int[] { 0, 1, 2, 4 }, };
				return Aliases;
			}
			case 32: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 1, 2, 3 },
						new int[] { 0, 2, 3 }, new int[] { 0, 1, 3 },
						new int[] { 0, 1, 2, 3 } };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 10: {
			switch (TheFraction) {
			case 2: // X
			{
				// Ten factors at 1/2 leaves nine base columns, 0 to 8, and all of them set the
				// tenth factor.
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, };
				return Aliases;
			}
			case 4: // VI
			{
				Aliases = new int[][] {
						new int[] { 0, 1, 2, 3, 4, 5 },
						new int[] { 0, 1, 2, 3, 6, 7 }, };
				return Aliases;
			}
			case 8: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 6 },
						new int[] { 1, 2, 3, 4 },
						new int[] { 0, 2, 3, 5 } };
				return Aliases;
			}
			case 16: // IV
			{
				Aliases = new int[][] { new int[] { 1, 2, 3, 5 },
						new int[] { 0, 2, 3, 5 }, new int[] { 0, 1, 3, 4 },
						new int[] { 0, 1, 2, 4 }, };
				return Aliases;
			}
			case 32: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1, 2, 4 }, new int[] { 0, 1, 3, 4 },
						new int[] { 0, 2, 3, 4 },
						new int[] { 1, 2, 3, 4 }, };
				return Aliases;
			}
			case 64: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 1, 2, 3 },
						new int[] { 0, 2, 3 }, new int[] { 0, 1, 3 },
						new int[] { 0, 1, 2, 3 }, new int[] { 0, 1 }, };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 11: {
			switch (TheFraction) {
			case 2: // XI
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, };
				return Aliases;
			}
			case 4: // VII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5 },
						new int[] { 0, 1, 2, 3, 6, 7, 8 }, };
				return Aliases;
			}
			case 8: // VI
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4 },
						new int[] { 0, 1, 2, 5, 6 }, new int[] { 0, 1, 3, 5, 7 } };
				return Aliases;
			}
			case 16: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 6 },
						new int[] { 1, 2, 3, 4 },
						new int[] { 0, 2, 3, 5 },
						new int[] { 0, 1, 2, 3, 4, 5, 6 }, };
				return Aliases;
			}
			case 32: // IV
			{
				Aliases = new int[][] { new int[] { 2, 3, 4 },
						new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1, 5 },
						new int[] { 1, 3, 4, 5 }, new int[] { 0, 3, 4, 5 } };
				return Aliases;
			}
			case 64: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 1, 2, 3 },
						new int[] { 2, 3, 4 }, new int[] { 0, 2, 3 },
						new int[] { 0, 3, 4 }, new int[] { 1, 3, 4 } };
				return Aliases;
			}
			case 128: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 1, 2, 3 },
						new int[] { 0, 2, 3 }, new int[] { 0, 1, 3 },
						new int[] { 0, 1, 2, 3 }, new int[] { 0, 1 }, new int[] { 0, 2 } };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 12: {
			switch (TheFraction) {
			case 2: // XII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }, };
				return Aliases;
			}
			case 4: // VIII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6 },
						new int[] { 0, 1, 2, 3, 7, 8, 9 }, };
				return Aliases;
			}
			case 8: // VI
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 8 },
						new int[] { 1, 3, 4, 5, 6, 8 },
						new int[] { 0, 1, 2, 5, 6, 7, 8 } };
				return Aliases;
			}
			case 16: // VI
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4 },
						new int[] { 0, 1, 2, 5, 6 },
						new int[] { 0, 1, 3, 5, 7 }, new int[] { 0, 2, 4, 6, 7 }, };
				return Aliases;
			}
			case 32: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 3, 4, 5 },
						new int[] { 1, 3, 4, 6 }, new int[] { 2, 3, 5, 6 },
						new int[] { 0, 1, 2, 4, 5, 6 } };
				return Aliases;
			}
			case 64: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 },
						new int[] { 0, 2, 3, 4 }, new int[] { 0, 2, 3, 5 },
						new int[] { 0, 1, 4, 5 }, new int[] { 1, 2, 3, 4, 5 } };
				return Aliases;
			}
			case 128: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 0, 1, 3 },
						new int[] { 0, 2, 3 }, new int[] { 1, 2, 3 },
						new int[] { 0, 1, 4 }, new int[] { 0, 2, 4 },
						new int[] { 0, 3, 4 } };
				return Aliases;
			}
			case 256: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 0, 1, 3 },
						new int[] { 0, 2, 3 }, new int[] { 1, 2, 3 },
						new int[] { 0, 1, 2, 3 }, new int[] { 0, 1 },
						new int[] { 0, 2 }, new int[] { 0, 3 } };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 13: {
			switch (TheFraction) {
			case 2: // XIII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 }, };
				return Aliases;
			}
			case 4: // VIII
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 6, 7, 8 },
						new int[] { 0, 1, 2, 3, 4, 5, 9, 10 }, };
				return Aliases;
			}
			case 8: // VII
			{
				Aliases = new int[][] { new int[] { 0, 1, 4, 5, 6, 7 },
						new int[] { 0, 1, 2, 5, 6, 8 },
						new int[] { 0, 1, 2, 3, 4, 9 } };
				return Aliases;
			}
			case 16: // VI
			{
				Aliases = new int[][] { new int[] { 0, 2, 3, 4, 6 },
						new int[] { 0, 1, 3, 5, 6 },
						new int[] { 0, 1, 3, 4, 7 }, new int[] { 0, 1, 2, 5, 7, 8 }, };
				return Aliases;
			}
			case 32: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4 },
						new int[] { 0, 1, 2, 5, 6 },
						new int[] { 0, 1, 3, 5, 7 }, new int[] { 0, 2, 4, 6, 7 }, new int[] { 0, 3, 4, 5, 6, 7 } };
				return Aliases;
			}
			case 64: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3, 4 }, new int[] { 0, 1, 3, 5 },
						new int[] { 0, 2, 3, 6 }, new int[] { 0, 4, 5, 6 },
						new int[] { 0, 1, 2, 3, 4, 5, 6 } };
				return Aliases;
			}
			case 128: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 0, 1, 3 },
						new int[] { 0, 1, 4 }, new int[] { 0, 2, 3, 4 },
						new int[] { 0, 2, 5 }, new int[] { 0, 3, 4, 5 }, new int[] { 0, 1, 2, 3, 4, 5 } };
				return Aliases;
			}
			case 256: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 0, 1, 3 },
						new int[] { 0, 2, 3 }, new int[] { 1, 2, 3 },
						new int[] { 0, 1, 4 }, new int[] { 0, 2, 4 },
						new int[] { 0, 3, 4 }, new int[] { 1, 2, 4 } };
				return Aliases;
			}
			case 512: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 }, new int[] { 0, 1, 3 },
						new int[] { 0, 2, 3 }, new int[] { 1, 2, 3 },
						new int[] { 0, 1, 2, 3 }, new int[] { 0, 1 },
						new int[] { 0, 2 }, new int[] { 0, 3 },
						new int[] { 1, 2 } };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 14: {
			switch (TheFraction) {
			case 4: // IX
			{
				// Fourteen factors at 1/4 leaves twelve base columns, 0 to 11. Each of the two
				// rows uses eight of them.
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 7, 8, 9, 10 },
						new int[] { 0, 1, 2, 3, 4, 5, 6, 11 } };
				return Aliases;
			}
			case 8: // VIII
			{
				Aliases = new int[][] { new int[] { 0, 3, 4, 5, 6, 7, 10 },
						new int[] { 0, 1, 2, 5, 6, 8, 10 },
						new int[] { 0, 1, 2, 3, 4, 9, 10 } };
				return Aliases;
			}
			case 16: // VI
			{
				Aliases = new int[][] { new int[] { 0, 2, 3, 4, 6, 8, 9 },
						new int[] { 0, 1, 3, 5, 6, 9 },
						new int[] { 0, 1, 3, 4, 7, 9 }, new int[] { 0, 1, 2, 5, 7, 8, 9 } };
				return Aliases;
			}
			case 32: // V
			{
				Aliases = new int[][] { new int[] { 0, 2, 3, 4, 6 },
						new int[] { 0, 1, 3, 5, 6 },
						new int[] { 0, 1, 3, 4, 7 }, new int[] { 0, 1, 2, 5, 7, 8 }, new int[] { 0, 1, 2, 3, 6, 8 }, };
				return Aliases;
			}
			case 64: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4 },
						new int[] { 0, 1, 2, 5, 6 }, new int[] { 0, 1, 3, 4, 5, 6 },
						new int[] { 0, 1, 3, 5, 7 }, new int[] { 0, 3, 4, 6, 7 }, new int[] { 0, 2, 4, 5, 6, 7 } };
				return Aliases;
			}
			case 128: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3, 4 }, new int[] { 0, 1, 3, 5 },
						new int[] { 0, 2, 4, 5 }, new int[] { 0, 2, 3, 6 }, new int[] { 0, 1, 4, 5, 6 }, new int[] { 1, 2, 3, 4, 5, 6 } };
				return Aliases;
			}
			case 256: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, new int[] { 0, 1, 4 },
						new int[] { 0, 2, 3, 4 }, new int[] { 0, 1, 5 }, new int[] { 0, 2, 3, 5 }, new int[] { 0, 2, 4, 5 }, new int[] { 0, 3, 4, 5 } };
				return Aliases;
			}
			case 512: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, new int[] { 0, 2, 3 },
						new int[] { 1, 2, 3 }, new int[] { 0, 1, 4 },
						new int[] { 0, 2, 4 }, new int[] { 0, 3, 4 },
						new int[] { 1, 2, 4 }, new int[] { 1, 3, 4 } };
				return Aliases;
			}
			case 1024: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, new int[] { 0, 2, 3 },
						new int[] { 1, 2, 3 }, new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1 }, new int[] { 0, 2 },
						new int[] { 0, 3 }, new int[] { 1, 2 },
						new int[] { 1, 3 } };
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		case 15: {
			switch (TheFraction) {
			case 4: // X
			{
				// Fifteen factors at 1/4 leaves thirteen base columns, so index 12 is the highest
				// value allowed here.
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 8, 9, 10, 11 },
						new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 12 } };
				return Aliases;
			}
			case 8: // VIII
			{
				Aliases = new int[][] { new int[] { 0, 3, 4, 5, 6, 7, 10, 11 },
						new int[] { 0, 1, 2, 5, 6, 8, 10, 11 },
						new int[] { 0, 1, 2, 3, 4, 9, 10, 11 } };
				return Aliases;
			}
			case 16: // VI
			{
				Aliases = new int[][] { new int[] { 0, 2, 3, 4, 6, 8, 10 },
						new int[] { 0, 1, 3, 5, 6, 8, 10 },
						new int[] { 0, 1, 3, 4, 7, 8, 9, 10 },
						new int[] { 0, 1, 2, 5, 7, 9, 10 } };
				return Aliases;
			}
			case 32: // VI
			{
				Aliases = new int[][] { new int[] { 0, 2, 3, 4, 6, 8 },
						new int[] { 0, 1, 3, 5, 6, 8 },
						new int[] { 0, 1, 3, 4, 7, 8, 9 },
						new int[] { 0, 1, 2, 5, 7, 8, 9 },
						new int[] { 1, 2, 3, 6, 8, 9 } };
				return Aliases;
			}
			case 64: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3, 4, 8 },
						new int[] { 0, 1, 2, 5, 6 }, new int[] { 0, 1, 3, 4, 5, 6 },
						new int[] { 0, 1, 3, 5, 7, 8 }, new int[] { 0, 3, 4, 6, 7, 8 },
						new int[] { 0, 2, 4, 5, 6, 7, 8 } };
				return Aliases;
			}
			case 128: // V
			{
				Aliases = new int[][] { new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1, 4, 5 }, new int[] { 0, 2, 4, 6 },
						new int[] { 1, 3, 5, 6 }, new int[] { 0, 1, 3, 4, 7 },
						new int[] { 0, 2, 3, 5, 7 }, new int[] { 1, 4, 6, 7 } };
				return Aliases;
			}
			case 256: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 3, 4 }, new int[] { 1, 3, 5 },
						new int[] { 0, 2, 4, 5 }, new int[] { 2, 3, 6 },
						new int[] { 1, 2, 4, 6 }, new int[] { 4, 5, 6 },
						new int[] { 0, 1, 2, 3, 4, 5, 6 } };
				return Aliases;
			}
			case 512: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, new int[] { 0, 1, 4 },
						new int[] { 0, 2, 3, 4 }, new int[] { 0, 1, 5 },
						new int[] { 0, 2, 3, 5 }, new int[] { 0, 2, 4, 5 },
						new int[] { 0, 3, 4, 5 }, new int[] { 0, 1, 2, 3, 4, 5 } };
				return Aliases;
			}
			case 1024: // IV
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, new int[] { 0, 2, 3 },
						new int[] { 1, 2, 3 }, new int[] { 0, 1, 4 },
						new int[] { 0, 2, 4 }, new int[] { 0, 3, 4 },
						new int[] { 1, 2, 4 }, new int[] { 1, 3, 4 },
						new int[] { 2, 3, 4 } };
				return Aliases;
			}
			case 2048: // III
			{
				Aliases = new int[][] { new int[] { 0, 1, 2 },
						new int[] { 0, 1, 3 }, new int[] { 0, 2, 3 },
						new int[] { 1, 2, 3 }, new int[] { 0, 1, 2, 3 },
						new int[] { 0, 1 }, new int[] { 0, 2 },
						new int[] { 0, 3 }, new int[] { 1, 2 },
						new int[] { 1, 3 }, new int[] { 2, 3 } };
				// Fifteen factors at 1/2048 leaves four base columns, 0 to 3, which cover 16 runs.
				// The eleven rows are different subsets of those four columns with two or more
				// members.
				return Aliases;
			}
			default:
			{
				System.err
						.println("!! TwoLevelFactorial.getAliases(): Fraction "
								+ TheFraction + " not found!");
				Aliases = new int[][] { new int[0], };
				return Aliases;
			}
			}
		}
		default: { // Too many factors
			// Any factor count outside 2 to 15 gets the same empty-row fallback as an unknown
			// fraction.
			System.err.println("!! TwoLevelFactorial.getAliases(): Number of factors " + TheNumNonFixedFactors + " not supported!");
			Aliases = new int[][] { new int[0], };
			return Aliases;
		}
		}
	}

	/**
	 * Builds a vector of vectors which contains the values for each factor for
	 * each run. The values of the aliased factors follow from the interaction
	 * of the unaliased factors given by getAliases.
	 * 
	 * @return The factorLevelMatrix value
	 */
	public Vector<Vector<String>> getFactorLevelMatrix() {
		Vector<Factor> Factors = Info.getFactors();
		// Parses the fraction the same way getNumExperiments does, except that "1" is mapped to
		// denominator 1 explicitly.
		String StringFraction = Info.getFraction();
		String FractionDenom;
		if (StringFraction.compareTo("1") == 0) {
			FractionDenom = "1";
		} else {
			FractionDenom = StringFraction
					.substring(StringFraction.lastIndexOf('/') + 1);
		}
		int Fraction = new Integer(FractionDenom).intValue();
		// The number of aliased factors is log2 of the denominator; for example 16 gives 4, and 1
		// gives 0. Rounding absorbs floating-point error in the ratio of logarithms, such as a
		// result just under 4.
		int NumAliased = (int) Math.round(Math.log(Fraction) / Math.log(2));
		// For example, 7 non-fixed factors at 1/16 gives 7 − 4 = 3 base factors.
		int NumNotAliased = Info.getNumNonFixedFactors() - NumAliased;
		// Holds the first value of each base factor, indexed by its base position. That position
		// is also its column index in Result, so the alias indices can look up the low level
		// directly.
		String Lows[] = new String[NumNotAliased];

		int NumFactors = Factors.size();
		// Counts down how many base columns are still to be built. Non-fixed factors met after it
		// reaches zero become aliased factors.
		int LimitNonAliased = NumNotAliased;
		Vector<Vector<String>> Result = new Vector<>();
		int NumExperiments = getNumExperiments();
		// RepeatSize is halved and GroupSize doubled for each base column. Column c therefore has
		// blocks of 2^c equal values that alternate between the first and second levels. With 8
		// runs the columns are LHLHLHLH, LLHHLLHH and LLLLHHHH. Each column holds RepeatSize × 2 ×
		// GroupSize = NumExperiments entries.
		int RepeatSize = NumExperiments;
		int GroupSize = 1;
		Vector<Vector<String>> AliasedVals = new Vector<>(); // values of the
													// aliased factors
		for (int i = 0; i < NumFactors; i++) // First fill all unaliased factors
		{
			Factor CurrentFactor = Factors.elementAt(i);
			if (!CurrentFactor.isFixed()) {
				// Base columns use elements 0 and 1 as the two levels, so a base factor needs at
				// least two values. Aliased factors use the first and last elements instead.
				Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();
				if (LimitNonAliased > 0) // Fill unaliased values first
				{
					Lows[NumNotAliased - LimitNonAliased] = CurrentFactorValues
							.firstElement();
					RepeatSize /= 2;
					Vector<String> ColumnVector = new Vector<>();
					for (int j = 0; j < RepeatSize; j++) {
						for (int k = 0; k < 2; k++) {
							for (int l = 0; l < GroupSize; l++) {
								ColumnVector.add(CurrentFactorValues.elementAt(k));
							}
						}
					}
					GroupSize *= 2;
					Result.add(ColumnVector);
					LimitNonAliased--;
				} else {
					// The k-th factor collected here is paired with row k of the alias table.
					AliasedVals.add(CurrentFactorValues);
				}
			}
		}
		// A full design has no aliased factors, so the base columns are the whole result.
		if (Fraction == 1) {
			return Result;
		}
		// Fill aliased factors
		int Aliases[][] = new int[NumAliased][NumNotAliased];
		// Row k lists base column indices for aliased factor k. Those indices refer to the first
		// NumNotAliased entries of Result. Aliased columns are added after the base columns, so
		// adding them does not shift the indices.
		Aliases = getAliases(Info.getNumNonFixedFactors(), Fraction);
		// Counts how many of the listed base columns sit at their low level in the current run.
		// The count is reset after each run.
		int LowCount = 0;
		for (int k = 0; k < Aliases.length; k++) {
			Vector<String> NewVals = new Vector<>(); // new aliased column to be filled
			for (int i = 0; i < NumExperiments; i++) {
				for (int j = 0; j < Aliases[k].length; j++) {
					String Current = Result.elementAt(Aliases[k][j]).elementAt(i);
					// A base value counts as low when it equals that factor's first value as a
					// string.
					if (Current.compareTo(Lows[Aliases[k][j]]) == 0) {
						LowCount++;
					}
				}
				// An odd number of low levels gives the low level
				if (LowCount % 2 == 1) {
					NewVals.add(AliasedVals.elementAt(k).firstElement());
				} else {
					NewVals.add(AliasedVals.elementAt(k).lastElement());
				}
				// Without this reset, counts from earlier runs would carry into the next run and
				// flip its parity.
				LowCount = 0;
			}
			// Aliased columns are added in the same order as the factors were collected, after all
			// the base columns.
			Result.add(NewVals);
		}
		// The result holds one column per non-fixed factor, each with NumExperiments values. It is
		// indexed by column and then by run.
		return Result;
	}
}
