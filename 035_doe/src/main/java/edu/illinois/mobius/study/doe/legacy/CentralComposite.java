/*
 * Builds a central composite experimental design from the factors and fraction held in a
 * DOEStudyInfo, as a matrix with one Vector of level strings per factor column.
 * getFactorLevelMatrix first asks getBaseFactorialMatrix for a two-level full or fractional
 * factorial, whose extra factors are generated from the parity rules returned by getAliases.
 * addAlphaRows then appends two axial runs per factor and one center run. addAlphaRows depends on
 * getMidLevels, which refills the shared Lows and Highs arrays just before the axial levels are
 * computed, and on getAlpha, the fourth root of the factorial run count. getTableData and
 * getNumExperiments report run counts for the same design shape: factorial runs plus 2k axial runs
 * plus one center run.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.util.Vector;

public class CentralComposite {
	private static final boolean Debug = false;

	/**
	 * Source of the factor list, fraction string and factor counts; every method reads it on
	 * demand, so results follow its state at the time of each call.
	 */
	private DOEStudyInfo Info;

	/**
	 * Lower bound of each numerical factor, stored in numerical-factor order by getMidLevels
	 * alongside Highs.
	 */
	private double[] Lows;

	/**
	 * Upper bound of each numerical factor, refilled by getMidLevels and read by addAlphaRows to
	 * size the axial offsets, so it is only meaningful after getMidLevels has run.
	 */
	private double[] Highs;

	/**
	 * Keeps a reference to the study info rather than a copy, so later changes to it show up in
	 * the next call of any method here.
	 */
	public CentralComposite(DOEStudyInfo TheInfo) {
		Info = TheInfo;
	}

	/**
	 * Returns a String table with one row per available design. Each row is structured as follows:
	 * <ul>
	 * <li><code>[][0] </code> -- Number of runs</li>
	 * <li><code>[][1] </code> -- Fraction of the full factorial</li>
	 * <li><code>[][2] </code> -- Resolution</li>
	 * </ul>
	 * 
	 * @param NumFactors
	 *            Number of factors being considered
	 * @return table of runs, fraction and resolution for each design
	 */
	public String[][] getTableData(int NumFactors) {
		// Every run count below is multiplied by the number of categorical combinations; for
		// example, 3 factors with Cats = 2 report 15 * 2 = 30 runs.
		int Cats = Info.calculateNumCategoricalExperiments();

		// Base counts equal factorial runs plus two axial runs per factor plus one center run: for
		// 5 factors the full design gives 32 + 10 + 1 = 43, and the half fraction gives 16 + 10 +
		// 1 = 27. Fractions are written as "1" or "1/n", the format that
		// getNumFactorialExperiments and getBaseFactorialMatrix parse.
		switch (NumFactors) {
		case 2:
			String[][] data2 = { { (9 * Cats) + "", "1", "Full" } };
			return data2;
		case 3:
			String[][] data3 = { { (15 * Cats) + "", "1", "Full" } };
			return data3;
		case 4:
			String[][] data4 = { { (25 * Cats) + "", "1", "Full" } };
			return data4;
		case 5:
			String[][] data5 = { { (43 * Cats) + "", "1", "Full" },
					{ (27 * Cats) + "", "1/2", "V" } };
			return data5;
		case 6:
			String[][] data6 = { { (77 * Cats) + "", "1", "Full" },
					{ (45 * Cats) + "", "1/2", "VI" } };
			return data6;
		case 7:
			String[][] data7 = { { (143 * Cats) + "", "1", "Full" },
					{ (79 * Cats) + "", "1/2", "VII" } };
			return data7;
		case 8:
			String[][] data8 = { { (273 * Cats) + "", "1", "Full" },
					{ (145 * Cats) + "", "1/2", "VIII" },
					{ (81 * Cats) + "", "1/4", "V" } };
			return data8;
		case 9:
			String[][] data9 = { { (531 * Cats) + "", "1", "Full" },
					{ (275 * Cats) + "", "1/2", "IX" },
					{ (147 * Cats) + "", "1/4", "VI" } };
			return data9;
		case 10:
			String[][] data10 = { { (1045 * Cats) + "", "1", "Full" },
					{ (533 * Cats) + "", "1/2", "X" },
					{ (277 * Cats) + "", "1/4", "VI" },
					{ (149 * Cats) + "", "1/8", "V" } };
			return data10;
		// From 11 factors on, no full factorial row is offered and the first row is already a
		// fraction, e.g. 2^11/2 + 22 + 1 = 1047.
		case 11:
			String[][] data11 = { { (1047 * Cats) + "", "1/2", "XI" },
					{ (535 * Cats) + "", "1/4", "VII" },
					{ (279 * Cats) + "", "1/8", "VI" },
					{ (151 * Cats) + "", "1/16", "V" } };
			return data11;
		case 12:
			String[][] data12 = { { (1049 * Cats) + "", "1/4", "VIII" },
					{ (537 * Cats) + "", "1/8", "VI" },
					{ (281 * Cats) + "", "1/16", "VI" },
					{ (153 * Cats) + "", "1/32", "IV" } };
			return data12;
		case 13:
			String[][] data13 = { { (2075 * Cats) + "", "1/4", "VIII" },
					{ (1051 * Cats) + "", "1/8", "VII" },
					{ (539 * Cats) + "", "1/16", "VI" },
					{ (283 * Cats) + "", "1/32", "V" },
					{ (155 * Cats) + "", "1/64", "IV" } };
			return data13;
		case 14:
			String[][] data14 = { { (2077 * Cats) + "", "1/8", "VIII" },
					{ (1053 * Cats) + "", "1/16", "VI" },
					{ (541 * Cats) + "", "1/32", "V" },
					{ (285 * Cats) + "", "1/64", "V" },
					{ (157 * Cats) + "", "1/128", "IV" } };
			return data14;
		case 15:
			String[][] data15 = { { (4127 * Cats) + "", "1/8", "VIII" },
					{ (2079 * Cats) + "", "1/16", "VI" },
					{ (1055 * Cats) + "", "1/32", "VI" },
					{ (543 * Cats) + "", "1/64", "V" },
					{ (287 * Cats) + "", "1/128", "V" },
					{ (159 * Cats) + "", "1/256", "IV" } };
			return data15;
		// Factor counts outside 2 to 15 yield a single row of three words instead of a run count,
		// fraction and resolution.
		default:
			String[][] data0 = { { "Wrong", "Number Of", "Experiments" } };
			return data0;
		}
	}

	/**
	 * Returns the total run count without the categorical multiplier: factorial runs for the
	 * current fraction, then two axial runs per non-fixed factor and one center run. For 6 factors
	 * at "1/2" this is 32 + 12 + 1 = 45, the 1/2 row of getTableData.
	 */
	public int getNumExperiments() {
		int NumNonFixedFactors = Info.getNumNonFixedFactors();
		String[][] TableInfo = getTableData(NumNonFixedFactors);
		int NumExps = getNumFactorialExperiments();

		// Add in alphas (+/-) - one for '-x' and one for '+x' for each non
		// fixed factor
		NumExps += (2 * NumNonFixedFactors);

		// Add in the center
		NumExps++;

		return NumExps;
	}

	/**
	 * Returns 2^k divided by the fraction denominator, where k is the non-fixed factor count; for
	 * k = 8 and "1/4" that is 256 / 4 = 64.
	 */
	public int getNumFactorialExperiments() {
		int FullNumExps = (int) Math.pow(2.0, Info.getNumNonFixedFactors());
		String StringFraction = Info.getFraction();

		// The string "1" means the full factorial and has no slash to parse.
		if (StringFraction.compareTo("1") == 0)
			return FullNumExps;

		// Get denominator of fraction
		String FractionDenom = StringFraction.substring(StringFraction
				.lastIndexOf('/') + 1);
		// Takes everything after the last '/', so "1/16" gives 16; with no slash lastIndexOf is -1
		// and the whole string is parsed, and a non-numeric denominator makes parseInt throw
		// NumberFormatException.
		int Fraction = Integer.parseInt(FractionDenom);
		// Integer division; it is exact when the denominator is a power of two no larger than 2^k.
		return FullNumExps / Fraction;
	}

	/**
	 * Returns the midpoint of each numerical factor as a string and, as a side effect, replaces
	 * Lows and Highs with new arrays of the parsed bounds, indexed by position among numerical
	 * factors rather than position in the factor list.
	 */
	public Vector<String> getMidLevels() {
		Vector<Factor> Factors = Info.getFactors();
		int NumFactors = Factors.size();
		Vector<String> MidLevels = new Vector<String>();
		int NumNonFixedFactors = Info.getNumNonFixedFactors();
		// The arrays are sized by the non-fixed factor count but filled through counter f over
		// numerical factors, so more numerical factors than non-fixed ones would throw
		// ArrayIndexOutOfBoundsException.
		Lows = new double[NumNonFixedFactors];
		Highs = new double[NumNonFixedFactors];
		int f = 0;

		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);

			// Only count numerical factors
			if (CurrentFactor.isNumerical() != true)
				continue;

			// Convert string lows and highs to doubles
			double Low = Double.parseDouble(CurrentFactor.getLowValue());
			// Both bounds must parse as doubles; a non-numeric low or high string throws
			// NumberFormatException before anything is stored for this factor.
			double High = Double.parseDouble(CurrentFactor.getHighValue());
			// Example: low "2" and high "6" store 2.0 and 6.0 here and add the midpoint "4.0"
			// below.
			Lows[f] = Low;
			Highs[f] = High;

			// Average range and convert back to string for mid-point
			MidLevels.add(String.valueOf((Low + High) / 2.0));
			// f advances only for numerical factors, which keeps Lows, Highs and MidLevels aligned
			// index by index.
			f++;
		}

		return MidLevels;
	}

	/**
	 * The axial distance in coded units is the fourth root of the factorial run count: 16 runs
	 * give 2.0 and 4 runs give about 1.414. It depends only on factor count and fraction, not on
	 * any factor's range.
	 */
	public double getAlpha() {
		// alpha = fourth root of the number of factorial experiments
		double Alpha = getNumFactorialExperiments();
		Alpha = Math.sqrt(Math.sqrt(Alpha));
		return Alpha;
	}

	/**
	 * Appends axial and center runs to a matrix laid out as one Vector per factor column, so each
	 * of n columns grows by 2n + 1 entries. getMidLevels is called first so Highs is fresh; column
	 * c is paired with the c-th numerical factor's midpoint and upper bound, so column order must
	 * match numerical-factor order and MidLevels must have at least n entries.
	 */
	public void addAlphaRows(Vector<Vector<String>> FactorLevelMatrix) {
		Vector<String> MidLevels = getMidLevels();
		double Alpha = getAlpha();

		int NumCols = FactorLevelMatrix.size();
		// Each factor contributes two axial runs, giving 2n appended runs per column before the
		// center run.
		int NumRows = NumCols * 2;
		int AlphaRow = 0;
		String Mid;

		for (int col = 0; col < NumCols; col++) {
			// Within the 2n appended runs, run 2c moves factor c to its low axial level and run 2c
			// + 1 to its high one while every other column holds its midpoint, so each axial run
			// varies exactly one factor.
			AlphaRow = 2 * col;
			for (int row = 0; row < NumRows; row++) {
				Mid = MidLevels.elementAt(col);

				if (row == AlphaRow) {
					double MidVal = Double.parseDouble(Mid);
					// The offset is Alpha times the half-range (High - Mid), placing the point
					// Alpha half-ranges below the center; e.g. low 0, high 10, Alpha 2 gives 5 - 2
					// * 5 = -5, outside the original range.
					String Low = String.valueOf(MidVal - Alpha
							* (Highs[col] - MidVal));
					FactorLevelMatrix.elementAt(col).add(Low);
				} else if (row == (AlphaRow + 1)) {
					double MidVal = Double.parseDouble(Mid);
					// Mirror of the low axial point: with the same numbers, 5 + 2 * 5 = 15.
					String High = String.valueOf(MidVal + Alpha
							* (Highs[col] - MidVal));
					FactorLevelMatrix.elementAt(col).add(High);
				} else {
					// Every appended run that is not one of this factor's two axial runs keeps the
					// factor at its midpoint.
					Mid = MidLevels.elementAt(col);
					FactorLevelMatrix.elementAt(col).add(Mid);
				}
			}
		}

		// Now add mid-values (for center point)
		for (int col = 0; col < NumCols; col++) {
			// The single center run is appended after all axial runs, so it is the last entry of
			// every column; with 2 factors, a column of 4 factorial values ends with 4 + 4 + 1 = 9
			// entries, matching getTableData.
			Mid = MidLevels.elementAt(col);
			FactorLevelMatrix.elementAt(col).add(Mid);
		}

	}

	/**
	 * The order of steps matters: addAlphaRows appends to the columns that getBaseFactorialMatrix
	 * created, so each column holds the factorial runs first, then the axial runs, then the center
	 * run.
	 */
	public Vector<Vector<String>> getFactorLevelMatrix() {
		int NumExps = getNumExperiments();

		// Get base factorial matrix where each factor
		// is fully described over all experiments
		// factorLevelMatrix.elementAt(factorNumber).elementAt(exptNumber)
		Vector<Vector<String>> FactorLevelMatrix = getBaseFactorialMatrix();

		addAlphaRows(FactorLevelMatrix);

		return FactorLevelMatrix;
	}

	/**
	 * Returns, for each generated factor of a fractional design, the indices of the base factorial
	 * columns that determine it. getBaseFactorialMatrix sets the generated factor by the parity of
	 * how many of those columns are at their low value. Rows follow the order of the generated
	 * factors. An unsupported factor count or fraction prints a message to standard error and
	 * returns one empty row.
	 */
	public int[][] getAliases(int TheNumNonFixedFactors, int TheFraction) {
		int[][] Aliases;

		switch (TheNumNonFixedFactors) {
		case 2:
			// Two to four factors have no fractional entries, so every fraction lands in the
			// default branch.
			switch (TheFraction) {
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				// The fallback is one row of length zero, not an empty array;
				// getBaseFactorialMatrix then loops once over it and, with no columns to count,
				// gives the first generated factor its last value in every run.
				int[][] Tmp0 = { {} };
				Aliases = Tmp0;
			}
			break;

		case 3:
			switch (TheFraction) {
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp1 = { {} };
				Aliases = Tmp1;
			}
			break;

		case 4:
			switch (TheFraction) {
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp0 = { {} };
				Aliases = Tmp0;
			}
			break;

		case 5:
			switch (TheFraction) {
			case 2:
				// 5-1
				// Each row lists the base factor columns whose product
				// gives the levels of one aliased factor
				int[][] Tmp0 = new int[1][];
				// Java zero-fills new arrays, so element 0 stays 0 and column 0 is included: this
				// row is {0, 1, 2, 3}, so the fifth factor depends on all four base columns.
				int[] dummy0 = new int[4];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp1 = { {} };
				Aliases = Tmp1;
			}
			break;

		case 6:
			switch (TheFraction) {
			case 2:
				// 6-1
				int[][] Tmp0 = new int[1][];
				int[] dummy0 = new int[5];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				dummy0[4] = 4;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp1 = { {} };
				Aliases = Tmp1;
			}
			break;

		case 7:
			switch (TheFraction) {
			case 2:
				// 7-1
				int[][] Tmp0 = new int[1][];
				int[] dummy0 = new int[6];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				dummy0[4] = 4;
				dummy0[5] = 5;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp1 = { {} };
				Aliases = Tmp1;
			}
			break;

		case 8:
			switch (TheFraction) {
			case 2:
				// 8-1
				int[][] Tmp0 = new int[1][];
				int[] dummy0 = new int[7];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				dummy0[4] = 4;
				dummy0[5] = 5;
				dummy0[6] = 6;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			case 4:
				// 8-2
				int[][] Tmp1 = new int[2][];
				// Factor 0
				int[] dummy1 = new int[4];
				dummy1[1] = 1;
				dummy1[2] = 2;
				dummy1[3] = 3;
				Tmp1[0] = dummy1;

				// Factor 1
				int[] dummy2 = new int[4];
				dummy2[1] = 1;
				dummy2[2] = 4;
				dummy2[3] = 5;
				Tmp1[1] = dummy2;

				Aliases = Tmp1;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp2 = { {} };
				Aliases = Tmp2;
			}
			break;

		case 9:
			switch (TheFraction) {
			case 2:
				// 9-1
				int[][] Tmp0 = new int[1][];
				int[] dummy0 = new int[8];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				dummy0[4] = 4;
				dummy0[5] = 5;
				dummy0[6] = 6;
				dummy0[7] = 7;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			case 4:
				// 9-2
				int[][] Tmp1 = new int[2][];
				// Factor 0
				int[] dummy1 = new int[5];
				dummy1[1] = 2;
				dummy1[2] = 3;
				dummy1[3] = 5;
				dummy1[4] = 6;
				Tmp1[0] = dummy1;

				// Factor 1
				int[] dummy2 = { 1, 2, 4, 5, 6 };
				Tmp1[1] = dummy2;

				Aliases = Tmp1;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp2 = { {} };
				Aliases = Tmp2;
			}
			break;

		case 10:
			switch (TheFraction) {
			case 2:
				// 10-1
				int[][] Tmp0 = new int[1][];
				int[] dummy0 = new int[9];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				dummy0[4] = 4;
				dummy0[5] = 5;
				dummy0[6] = 6;
				dummy0[7] = 7;
				dummy0[8] = 8;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			case 4:
				// 10-2
				int[][] Tmp1 = new int[2][];
				// Factor 0
				int[] dummy1 = new int[6];
				dummy1[1] = 1;
				dummy1[2] = 2;
				dummy1[3] = 3;
				dummy1[4] = 4;
				dummy1[5] = 5;
				Tmp1[0] = dummy1;

				// Factor 1
				int[] dummy2 = new int[6];
				dummy2[1] = 1;
				dummy2[2] = 2;
				dummy2[3] = 3;
				dummy2[4] = 6;
				dummy2[5] = 7;
				Tmp1[1] = dummy2;

				Aliases = Tmp1;
				break;
			case 8:
				// 10-3
				int[][] Tmp2 = new int[3][];
				// Factor 0
				int[] dummy3 = new int[4];
				dummy3[1] = 1;
				dummy3[2] = 2;
				dummy3[3] = 6;
				Tmp2[0] = dummy3;

				// Factor 1
				int[] dummy4 = { 1, 2, 3, 4 };
				Tmp2[1] = dummy4;

				// Factor 2
				int[] dummy5 = new int[4];
				dummy5[1] = 2;
				dummy5[2] = 3;
				dummy5[3] = 5;
				Tmp2[2] = dummy5;

				Aliases = Tmp2;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp3 = { {} };
				Aliases = Tmp3;
			}
			break;

		case 11:
			switch (TheFraction) {
			case 2:
				// 11-1
				int[][] Tmp0 = new int[1][];
				int[] dummy0 = new int[10];
				dummy0[1] = 1;
				dummy0[2] = 2;
				dummy0[3] = 3;
				dummy0[4] = 4;
				dummy0[5] = 5;
				dummy0[6] = 6;
				dummy0[7] = 7;
				dummy0[8] = 8;
				dummy0[9] = 9;
				Tmp0[0] = dummy0;
				Aliases = Tmp0;
				break;
			case 4:
				// 11-2
				int[][] Tmp1 = new int[2][];
				// Factor 0
				int[] dummy1 = new int[6];
				dummy1[1] = 1;
				dummy1[2] = 2;
				dummy1[3] = 3;
				dummy1[4] = 4;
				dummy1[5] = 5;
				Tmp1[0] = dummy1;

				// Factor 1
				int[] dummy2 = new int[7];
				dummy2[1] = 1;
				dummy2[2] = 2;
				dummy2[3] = 3;
				dummy2[4] = 6;
				dummy2[5] = 7;
				dummy2[6] = 8;
				Tmp1[1] = dummy2;

				Aliases = Tmp1;
				break;
			case 8:
				// 11-3
				int[][] Tmp2 = new int[3][];
				// Factor 0
				int[] dummy3 = new int[5];
				dummy3[1] = 1;
				dummy3[2] = 2;
				dummy3[3] = 3;
				dummy3[4] = 4;
				Tmp2[0] = dummy3;

				// Factor 1
				int[] dummy4 = new int[5];
				dummy4[1] = 1;
				dummy4[2] = 2;
				dummy4[3] = 5;
				dummy4[4] = 6;
				Tmp2[1] = dummy4;

				// Factor 2
				int[] dummy5 = new int[5];
				dummy5[1] = 1;
				dummy5[2] = 3;
				dummy5[3] = 5;
				dummy5[4] = 7;
				Tmp2[2] = dummy5;

				Aliases = Tmp2;
				break;
			case 16:
				// 11-4
				int[][] Tmp3 = new int[4][];
				// Factor 0
				int[] dummy6 = new int[4];
				dummy6[1] = 1;
				dummy6[2] = 2;
				dummy6[3] = 6;
				Tmp3[0] = dummy6;

				// Factor 1
				int[] dummy7 = { 1, 2, 3, 4 };
				Tmp3[1] = dummy7;

				// Factor 2
				int[] dummy8 = new int[4];
				dummy8[1] = 2;
				dummy8[2] = 3;
				dummy8[3] = 5;
				Tmp3[2] = dummy8;

				// Factor 3
				int[] dummy9 = new int[7];
				dummy9[1] = 1;
				dummy9[2] = 2;
				dummy9[3] = 3;
				dummy9[4] = 4;
				dummy9[5] = 5;
				dummy9[6] = 6;
				Tmp3[3] = dummy9;

				Aliases = Tmp3;
				break;
			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp4 = { {} };
				Aliases = Tmp4;
			}
			break;

		case 12:
			switch (TheFraction) {
			// 12-2
			case 4:
				// Twelve factors start at the 1/4 fraction; "1/2" falls to the default branch, in
				// line with getTableData offering no half fraction for 12 factors.
				int[][] Tmp1 = new int[2][];
				// Factor 0
				int[] dummy1 = new int[7];
				dummy1[1] = 1;
				dummy1[2] = 2;
				dummy1[3] = 3;
				dummy1[4] = 4;
				dummy1[5] = 5;
				dummy1[6] = 6;
				Tmp1[0] = dummy1;

				// Factor 1
				int[] dummy2 = new int[7];
				dummy2[1] = 1;
				dummy2[2] = 2;
				dummy2[3] = 3;
				dummy2[4] = 7;
				dummy2[5] = 8;
				dummy2[6] = 9;
				Tmp1[1] = dummy2;

				Aliases = Tmp1;
				break;

			// 12-3
			case 8:
				int[][] Tmp2 = new int[3][];
				// Factor 0
				int[] dummy3 = new int[6];
				dummy3[1] = 1;
				dummy3[2] = 2;
				dummy3[3] = 3;
				dummy3[4] = 4;
				dummy3[5] = 8;
				Tmp2[0] = dummy3;

				// Factor 1
				int[] dummy4 = { 1, 3, 4, 5, 6, 8 };
				Tmp2[1] = dummy4;

				// Factor 2
				int[] dummy5 = new int[7];
				dummy5[1] = 1;
				dummy5[2] = 2;
				dummy5[3] = 5;
				dummy5[4] = 6;
				dummy5[5] = 7;
				dummy5[6] = 8;
				Tmp2[2] = dummy5;

				Aliases = Tmp2;
				break;

			// 12-4
			case 16:
				int[][] Tmp3 = new int[4][];
				// Factor 0
				int[] dummy6 = new int[5];
				dummy6[1] = 1;
				dummy6[2] = 2;
				dummy6[3] = 3;
				dummy6[4] = 4;
				Tmp3[0] = dummy6;

				// Factor 1
				int[] dummy7 = new int[5];
				dummy7[1] = 1;
				dummy7[2] = 2;
				dummy7[3] = 5;
				dummy7[4] = 6;
				Tmp3[1] = dummy7;

				// Factor 2
				int[] dummy8 = new int[5];
				dummy8[1] = 1;
				dummy8[2] = 3;
				dummy8[3] = 5;
				dummy8[4] = 7;
				Tmp3[2] = dummy8;

				// Factor 3
				int[] dummy9 = new int[5];
				dummy9[1] = 2;
				dummy9[2] = 4;
				dummy9[3] = 6;
				dummy9[4] = 7;
				Tmp3[3] = dummy9;

				Aliases = Tmp3;
				break;

			// 12-5
			case 32:
				int[][] Tmp4 = new int[5][];
				// Factor 0
				int[] dummy10 = new int[3];
				dummy10[1] = 1;
				dummy10[2] = 2;
				Tmp4[0] = dummy10;

				// Factor 1
				int[] dummy11 = new int[4];
				dummy11[1] = 3;
				dummy11[2] = 4;
				dummy11[3] = 5;
				Tmp4[1] = dummy11;

				// Factor 2
				int[] dummy12 = { 1, 3, 4, 6 };
				Tmp4[2] = dummy12;

				// Factor 3
				int[] dummy13 = { 2, 3, 5, 6 };
				Tmp4[3] = dummy13;

				// Factor 4
				int[] dummy14 = new int[6];
				dummy14[1] = 1;
				dummy14[2] = 2;
				dummy14[3] = 4;
				dummy14[4] = 5;
				dummy14[5] = 6;
				Tmp4[4] = dummy14;

				Aliases = Tmp4;
				break;

			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp5 = { {} };
				Aliases = Tmp5;
			}
			break;

		case 13:
			switch (TheFraction) {
			// 13-2
			case 4:
				// Indices must stay below 13 - 2 = 11 base columns; the highest used here is 10.
				int[][] Tmp1 = new int[2][];
				// Factor 1
				int[] dummy1 = new int[7];
				dummy1[1] = 1;
				dummy1[2] = 2;
				dummy1[3] = 3;
				dummy1[4] = 6;
				dummy1[5] = 7;
				dummy1[6] = 8;
				Tmp1[0] = dummy1;

				// Factor 2
				int[] dummy2 = new int[8];
				dummy2[1] = 1;
				dummy2[2] = 2;
				dummy2[3] = 3;
				dummy2[4] = 4;
				dummy2[5] = 5;
				dummy2[6] = 9;
				dummy2[7] = 10;
				Tmp1[1] = dummy2;

				Aliases = Tmp1;
				break;

			// 13-3
			case 8:
				int[][] Tmp2 = new int[3][];
				// Factor 1
				int[] dummy3 = new int[6];
				dummy3[1] = 1;
				dummy3[2] = 4;
				dummy3[3] = 5;
				dummy3[4] = 6;
				dummy3[5] = 7;
				Tmp2[0] = dummy3;

				// Factor 2
				int[] dummy4 = new int[6];
				dummy4[1] = 1;
				dummy4[2] = 2;
				dummy4[3] = 5;
				dummy4[4] = 6;
				dummy4[5] = 8;
				Tmp2[1] = dummy4;

				// Factor 3
				int[] dummy5 = new int[6];
				dummy5[1] = 1;
				dummy5[2] = 2;
				dummy5[3] = 3;
				dummy5[4] = 4;
				dummy5[5] = 9;
				Tmp2[2] = dummy5;

				Aliases = Tmp2;
				break;

			// 13-4
			case 16:
				int[][] Tmp3 = new int[4][];
				// Factor 0
				int[] dummy6 = new int[5];
				dummy6[1] = 2;
				dummy6[2] = 3;
				dummy6[3] = 4;
				dummy6[4] = 6;
				Tmp3[0] = dummy6;

				// Factor 1
				int[] dummy7 = new int[5];
				dummy7[1] = 1;
				dummy7[2] = 3;
				dummy7[3] = 5;
				dummy7[4] = 6;
				Tmp3[1] = dummy7;

				// Factor 2
				int[] dummy8 = new int[5];
				dummy8[1] = 1;
				dummy8[2] = 3;
				dummy8[3] = 4;
				dummy8[4] = 7;
				Tmp3[2] = dummy8;

				// Factor 3
				int[] dummy9 = new int[6];
				dummy9[1] = 1;
				dummy9[2] = 2;
				dummy9[3] = 5;
				dummy9[4] = 7;
				dummy9[5] = 8;
				Tmp3[3] = dummy9;

				Aliases = Tmp3;
				break;

			// 13-5
			case 32:
				int[][] Tmp4 = new int[5][];
				// Factor 0
				int[] dummy10 = new int[5];
				dummy10[1] = 1;
				dummy10[2] = 2;
				dummy10[3] = 3;
				dummy10[4] = 4;
				Tmp4[0] = dummy10;

				// Factor 1
				int[] dummy11 = new int[5];
				dummy11[1] = 1;
				dummy11[2] = 2;
				dummy11[3] = 5;
				dummy11[4] = 6;
				Tmp4[1] = dummy11;

				// Factor 2
				int[] dummy12 = new int[5];
				dummy12[1] = 1;
				dummy12[2] = 3;
				dummy12[3] = 5;
				dummy12[4] = 7;
				Tmp4[2] = dummy12;

				// Factor 3
				int[] dummy13 = new int[5];
				dummy13[1] = 2;
				dummy13[2] = 4;
				dummy13[3] = 6;
				dummy13[4] = 7;
				Tmp4[3] = dummy13;

				// Factor 4
				int[] dummy14 = new int[6];
				dummy14[1] = 3;
				dummy14[2] = 4;
				dummy14[3] = 5;
				dummy14[4] = 6;
				dummy14[5] = 7;
				Tmp4[4] = dummy14;

				Aliases = Tmp4;
				break;

			// 13-6
			case 64:
				int[][] Tmp5 = new int[6][];
				// Factor 0
				int[] dummy15 = new int[3];
				dummy15[1] = 1;
				dummy15[2] = 2;
				Tmp5[0] = dummy15;

				// Factor 1
				int[] dummy16 = new int[4];
				dummy16[1] = 1;
				dummy16[2] = 3;
				dummy16[3] = 4;
				Tmp5[1] = dummy16;

				// Factor 2
				int[] dummy17 = new int[4];
				dummy17[1] = 1;
				dummy17[2] = 3;
				dummy17[3] = 5;
				Tmp5[2] = dummy17;

				// Factor 3
				int[] dummy18 = new int[4];
				dummy18[1] = 2;
				dummy18[2] = 3;
				dummy18[3] = 6;
				Tmp5[3] = dummy18;

				// Factor 4
				int[] dummy19 = new int[4];
				dummy19[1] = 4;
				dummy19[2] = 5;
				dummy19[3] = 6;
				Tmp5[4] = dummy19;

				// Factor 5
				int[] dummy20 = new int[7];
				dummy20[1] = 1;
				dummy20[2] = 2;
				dummy20[3] = 3;
				dummy20[4] = 4;
				dummy20[5] = 5;
				dummy20[6] = 6;
				Tmp5[5] = dummy20;

				Aliases = Tmp5;
				break;

			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp6 = { {} };
				Aliases = Tmp6;
			}
			break;

		case 14:
			switch (TheFraction) {
			// 14-3
			case 8:
				// Only fractions 1/8 to 1/128 are defined for 14 factors, the same fractions
				// getTableData lists.
				int[][] Tmp1 = new int[3][];
				// Factor 1
				int[] dummy1 = new int[7];
				dummy1[1] = 3;
				dummy1[2] = 4;
				dummy1[3] = 5;
				dummy1[4] = 6;
				dummy1[5] = 7;
				dummy1[6] = 10;
				Tmp1[0] = dummy1;

				// Factor 2
				int[] dummy2 = new int[7];
				dummy2[1] = 1;
				dummy2[2] = 2;
				dummy2[3] = 5;
				dummy2[4] = 6;
				dummy2[5] = 8;
				dummy2[6] = 10;
				Tmp1[1] = dummy2;

				// Factor 3
				int[] dummy3 = new int[7];
				dummy3[1] = 1;
				dummy3[2] = 2;
				dummy3[3] = 3;
				dummy3[4] = 4;
				dummy3[5] = 9;
				dummy3[6] = 10;
				Tmp1[2] = dummy3;

				Aliases = Tmp1;
				break;

			// 14-4
			case 16:
				int[][] Tmp2 = new int[4][];
				// Factor 1
				int[] dummy4 = new int[7];
				dummy4[1] = 2;
				dummy4[2] = 3;
				dummy4[3] = 4;
				dummy4[4] = 6;
				dummy4[5] = 8;
				dummy4[6] = 9;
				Tmp2[0] = dummy4;

				// Factor 2
				int[] dummy5 = new int[6];
				dummy5[1] = 1;
				dummy5[2] = 3;
				dummy5[3] = 5;
				dummy5[4] = 6;
				dummy5[5] = 9;
				Tmp2[1] = dummy5;

				// Factor 3
				int[] dummy6 = new int[6];
				dummy6[1] = 1;
				dummy6[2] = 3;
				dummy6[3] = 4;
				dummy6[4] = 7;
				dummy6[5] = 9;
				Tmp2[2] = dummy6;

				// Factor 4
				int[] dummy7 = new int[7];
				dummy7[1] = 1;
				dummy7[2] = 2;
				dummy7[3] = 5;
				dummy7[4] = 7;
				dummy7[5] = 8;
				dummy7[6] = 9;
				Tmp2[3] = dummy7;

				Aliases = Tmp2;
				break;

			// 14-5
			case 32:
				int[][] Tmp3 = new int[5][];
				// Factor 1
				int[] dummy8 = new int[5];
				dummy8[1] = 2;
				dummy8[2] = 3;
				dummy8[3] = 4;
				dummy8[4] = 6;
				Tmp3[0] = dummy8;

				// Factor 2
				int[] dummy9 = new int[5];
				dummy9[1] = 1;
				dummy9[2] = 3;
				dummy9[3] = 5;
				dummy9[4] = 6;
				Tmp3[1] = dummy9;

				// Factor 3
				int[] dummy10 = new int[5];
				dummy10[1] = 1;
				dummy10[2] = 3;
				dummy10[3] = 4;
				dummy10[4] = 7;
				Tmp3[2] = dummy10;

				// Factor 4
				int[] dummy11 = new int[6];
				dummy11[1] = 1;
				dummy11[2] = 2;
				dummy11[3] = 5;
				dummy11[4] = 7;
				dummy11[5] = 8;
				Tmp3[3] = dummy11;

				// Factor 5
				int[] dummy12 = new int[6];
				dummy12[1] = 1;
				dummy12[2] = 2;
				dummy12[3] = 3;
				dummy12[4] = 6;
				dummy12[5] = 8;
				Tmp3[4] = dummy12;

				Aliases = Tmp3;
				break;

			// 14-6
			case 64:
				int[][] Tmp4 = new int[6][];
				// Factor 1
				int[] dummy13 = new int[5];
				dummy13[1] = 1;
				dummy13[2] = 2;
				dummy13[3] = 3;
				dummy13[4] = 4;
				Tmp4[0] = dummy13;

				// Factor 2
				int[] dummy14 = new int[5];
				dummy14[1] = 1;
				dummy14[2] = 2;
				dummy14[3] = 5;
				dummy14[4] = 6;
				Tmp4[1] = dummy14;

				// Factor 3
				int[] dummy15 = new int[6];
				dummy15[1] = 1;
				dummy15[2] = 3;
				dummy15[3] = 4;
				dummy15[4] = 5;
				dummy15[5] = 6;
				Tmp4[2] = dummy15;

				// Factor 4
				int[] dummy16 = new int[5];
				dummy16[1] = 1;
				dummy16[2] = 3;
				dummy16[3] = 5;
				dummy16[4] = 7;
				Tmp4[3] = dummy16;

				// Factor 5
				int[] dummy17 = new int[5];
				dummy17[1] = 3;
				dummy17[2] = 4;
				dummy17[3] = 6;
				dummy17[4] = 7;
				Tmp4[4] = dummy17;

				// Factor 6
				int[] dummy18 = new int[6];
				dummy18[1] = 2;
				dummy18[2] = 4;
				dummy18[3] = 5;
				dummy18[4] = 6;
				dummy18[5] = 7;
				Tmp4[5] = dummy18;

				Aliases = Tmp4;
				break;

			// 14-7
			case 128:
				// Seven generated factors leave 7 base columns, indices 0 to 6; the last row,
				// given as a literal, uses columns 1 to 6 but not column 0.
				int[][] Tmp5 = new int[7][];
				// Factor 1
				int[] dummy19 = new int[3];
				dummy19[1] = 1;
				dummy19[2] = 2;
				Tmp5[0] = dummy19;

				// Factor 2
				int[] dummy20 = new int[4];
				dummy20[1] = 1;
				dummy20[2] = 3;
				dummy20[3] = 4;
				Tmp5[1] = dummy20;

				// Factor 3
				int[] dummy21 = new int[4];
				dummy21[1] = 1;
				dummy21[2] = 3;
				dummy21[3] = 5;
				Tmp5[2] = dummy21;

				// Factor 4
				int[] dummy22 = new int[4];
				dummy22[1] = 2;
				dummy22[2] = 4;
				dummy22[3] = 5;
				Tmp5[3] = dummy22;

				// Factor 5
				int[] dummy23 = new int[4];
				dummy23[1] = 2;
				dummy23[2] = 3;
				dummy23[3] = 6;
				Tmp5[4] = dummy23;

				// Factor 6
				int[] dummy24 = new int[5];
				dummy24[1] = 1;
				dummy24[2] = 4;
				dummy24[3] = 5;
				dummy24[4] = 6;
				Tmp5[5] = dummy24;

				int[] dummy25 = { 1, 2, 3, 4, 5, 6 };
				Tmp5[6] = dummy25;

				Aliases = Tmp5;
				break;

			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp6 = { {} };
				Aliases = Tmp6;
			}
			break;

		case 15:
			switch (TheFraction) {
			// 15-3
			case 8:
				int[][] Tmp1 = new int[3][];
				int[] dummy1 = new int[8];
				dummy1[1] = 3;
				dummy1[2] = 4;
				dummy1[3] = 5;
				dummy1[4] = 6;
				dummy1[5] = 7;
				dummy1[6] = 10;
				dummy1[7] = 11;
				Tmp1[0] = dummy1;

				int[] dummy2 = new int[8];
				dummy2[1] = 1;
				dummy2[2] = 2;
				dummy2[3] = 5;
				dummy2[4] = 6;
				dummy2[5] = 8;
				dummy2[6] = 10;
				dummy2[7] = 11;
				Tmp1[1] = dummy2;

				int[] dummy3 = new int[8];
				dummy3[1] = 1;
				dummy3[2] = 2;
				dummy3[3] = 3;
				dummy3[4] = 4;
				dummy3[5] = 9;
				dummy3[6] = 10;
				dummy3[7] = 11;
				Tmp1[2] = dummy3;

				Aliases = Tmp1;
				break;

			// 15-4
			case 16:
				int[][] Tmp2 = new int[4][];
				int[] dummy4 = new int[7];
				dummy4[1] = 2;
				dummy4[2] = 3;
				dummy4[3] = 4;
				dummy4[4] = 6;
				dummy4[5] = 8;
				dummy4[6] = 10;
				Tmp2[0] = dummy4;

				int[] dummy5 = new int[7];
				dummy5[1] = 1;
				dummy5[2] = 3;
				dummy5[3] = 5;
				dummy5[4] = 6;
				dummy5[5] = 8;
				dummy5[6] = 10;
				Tmp2[1] = dummy5;

				int[] dummy6 = new int[8];
				dummy6[1] = 1;
				dummy6[2] = 3;
				dummy6[3] = 4;
				dummy6[4] = 7;
				dummy6[5] = 8;
				dummy6[6] = 9;
				dummy6[7] = 10;
				Tmp2[2] = dummy6;

				int[] dummy7 = new int[7];
				dummy7[1] = 1;
				dummy7[2] = 2;
				dummy7[3] = 5;
				dummy7[4] = 7;
				dummy7[5] = 9;
				dummy7[6] = 10;
				Tmp2[3] = dummy7;

				Aliases = Tmp2;
				break;

			// 15-5
			case 32:
				int[][] Tmp3 = new int[5][];
				int[] dummy8 = new int[6];
				dummy8[1] = 2;
				dummy8[2] = 3;
				dummy8[3] = 4;
				dummy8[4] = 6;
				dummy8[5] = 8;
				Tmp3[0] = dummy8;

				int[] dummy9 = new int[6];
				dummy9[1] = 1;
				dummy9[2] = 3;
				dummy9[3] = 5;
				dummy9[4] = 6;
				dummy9[5] = 8;
				Tmp3[1] = dummy9;

				int[] dummy10 = new int[7];
				dummy10[1] = 1;
				dummy10[2] = 3;
				dummy10[3] = 4;
				dummy10[4] = 7;
				dummy10[5] = 8;
				dummy10[6] = 9;
				Tmp3[2] = dummy10;

				int[] dummy11 = new int[7];
				dummy11[1] = 1;
				dummy11[2] = 2;
				dummy11[3] = 5;
				dummy11[4] = 7;
				dummy11[5] = 8;
				dummy11[6] = 9;
				Tmp3[3] = dummy11;

				int[] dummy12 = { 1, 2, 3, 6, 8, 9 };
				Tmp3[4] = dummy12;

				Aliases = Tmp3;
				break;

			// 15-6
			case 64:
				int[][] Tmp4 = new int[6][];
				int[] dummy13 = new int[6];
				dummy13[1] = 1;
				dummy13[2] = 2;
				dummy13[3] = 3;
				dummy13[4] = 4;
				dummy13[5] = 8;
				Tmp4[0] = dummy13;

				int[] dummy14 = new int[5];
				dummy14[1] = 1;
				dummy14[2] = 2;
				dummy14[3] = 5;
				dummy14[4] = 6;
				Tmp4[1] = dummy14;

				int[] dummy15 = new int[6];
				dummy15[1] = 1;
				dummy15[2] = 3;
				dummy15[3] = 4;
				dummy15[4] = 5;
				dummy15[5] = 6;
				Tmp4[2] = dummy15;

				int[] dummy16 = new int[6];
				dummy16[1] = 1;
				dummy16[2] = 3;
				dummy16[3] = 5;
				dummy16[4] = 7;
				dummy16[5] = 8;
				Tmp4[3] = dummy16;

				int[] dummy17 = new int[6];
				dummy17[1] = 3;
				dummy17[2] = 4;
				dummy17[3] = 6;
				dummy17[4] = 7;
				dummy17[5] = 8;
				Tmp4[4] = dummy17;

				int[] dummy18 = new int[7];
				dummy18[1] = 2;
				dummy18[2] = 4;
				dummy18[3] = 5;
				dummy18[4] = 6;
				dummy18[5] = 7;
				dummy18[6] = 8;
				Tmp4[5] = dummy18;

				Aliases = Tmp4;
				break;

			// 15-7
			case 128:
				int[][] Tmp5 = new int[7][];
				int[] dummy19 = new int[4];
				dummy19[1] = 1;
				dummy19[2] = 2;
				dummy19[3] = 3;
				Tmp5[0] = dummy19;

				int[] dummy20 = new int[4];
				dummy20[1] = 1;
				dummy20[2] = 4;
				dummy20[3] = 5;
				Tmp5[1] = dummy20;

				int[] dummy21 = new int[4];
				dummy21[1] = 2;
				dummy21[2] = 4;
				dummy21[3] = 6;
				Tmp5[2] = dummy21;

				int[] dummy22 = { 1, 3, 5, 6 };
				Tmp5[3] = dummy22;

				int[] dummy23 = new int[5];
				dummy23[1] = 1;
				dummy23[2] = 3;
				dummy23[3] = 4;
				dummy23[4] = 7;
				Tmp5[4] = dummy23;

				int[] dummy24 = new int[5];
				dummy24[1] = 2;
				dummy24[2] = 3;
				dummy24[3] = 5;
				dummy24[4] = 7;
				Tmp5[5] = dummy24;

				int[] dummy25 = { 1, 4, 6, 7 };
				Tmp5[6] = dummy25;

				Aliases = Tmp5;
				break;

			// 15-8
			case 256:
				// With 1/256, 15 - 8 = 7 base columns remain for 2^7 = 128 runs, so indices run
				// from 0 to 6.
				int[][] Tmp6 = new int[8][];
				int[] dummy26 = new int[3];
				dummy26[1] = 1;
				dummy26[2] = 2;
				Tmp6[0] = dummy26;

				int[] dummy27 = new int[3];
				dummy27[1] = 3;
				dummy27[2] = 4;
				Tmp6[1] = dummy27;

				int[] dummy28 = { 1, 3, 5 };
				Tmp6[2] = dummy28;

				int[] dummy29 = new int[4];
				dummy29[1] = 2;
				dummy29[2] = 4;
				dummy29[3] = 5;
				Tmp6[3] = dummy29;

				int[] dummy30 = { 2, 3, 6 };
				Tmp6[4] = dummy30;

				int[] dummy31 = { 1, 2, 4, 6 };
				Tmp6[5] = dummy31;

				int[] dummy32 = { 4, 5, 6 };
				Tmp6[6] = dummy32;

				int[] dummy33 = new int[7];
				dummy33[1] = 1;
				dummy33[2] = 2;
				dummy33[3] = 3;
				dummy33[4] = 4;
				dummy33[5] = 5;
				dummy33[6] = 6;
				Tmp6[7] = dummy33;

				Aliases = Tmp6;
				break;

			default:
				System.err
						.println("!! CentralComposite.getAliases(): Fraction "
								+ TheFraction + " not found!");
				int[][] Tmp7 = { {} };
				Aliases = Tmp7;
			}
			break;

		default:
			// Factor counts outside 2 to 15 print a message and return the same single empty row
			// as unknown fractions.
			System.err.println("!! CentralComposite.getAliases(): "
					+ "Number of factors " + TheNumNonFixedFactors
					+ " not supported!");
			int[][] Tmp = { {} };
			Aliases = Tmp;
		}

		return Aliases;
	}

	/**
	 * Get base factorial matrix
	 * 
	 * @return factorLevelMatrix where each factor is fully described over all experiments factorLevelMatrix.elementAt(factorNumber).elementAt(exptNumber)
	 */
	public Vector<Vector<String>> getBaseFactorialMatrix() {
		// Columns are built only for non-fixed factors, in factor-list order. The first k -
		// log2(fraction) of them become base columns of a full two-level factorial in standard
		// order, and the rest are generated one by one from the getAliases rows.
		Vector<Factor> Factors = Info.getFactors();
		String StringFraction = Info.getFraction();
		String FractionDenom;
		if (StringFraction.compareTo("1") == 0)
			FractionDenom = "1";
		else
			FractionDenom = StringFraction.substring(StringFraction
					.lastIndexOf('/') + 1);
		// A "1" fraction is mapped to denominator 1 here instead of returning early, so the
		// base-column loop below still runs for full designs.
		int Fraction = new Integer(FractionDenom).intValue();
		int NumAliased, NumNotAliased;
		// The rounded log2 of the denominator gives the number of generated factors: "1/8" yields
		// 3, so with 10 non-fixed factors 7 base columns remain.
		NumAliased = (int) Math.round(Math.log(Fraction) / Math.log(2.0));
		NumNotAliased = Info.getNumNonFixedFactors() - NumAliased;
		// Holds the first value of each base factor; an entry in a base column that equals it is
		// counted as the low level when generating factors.
		String[] theLows = new String[NumNotAliased];

		int NumFactors = Factors.size();
		int LimitNonAliased = NumNotAliased;
		Vector<Vector<String>> Result = new Vector<Vector<String>>();
		int NumExperiments = getNumFactorialExperiments();
		// NumExperiments equals 2^NumNotAliased, so halving RepeatSize once per base column ends
		// at 1 for the last base column.
		int RepeatSize = NumExperiments;
		int GroupSize = 1;

		Vector<Vector<String>> AliasedVals = new Vector<Vector<String>>();
		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);
			if (CurrentFactor.isFixed())
				continue;
			// Base factors use only the first two entries of their value vector, as low and high,
			// and a vector with fewer than two values throws on elementAt(1). Generated factors
			// use the first and last entries.
			Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();
			// Base columns are taken until LimitNonAliased reaches zero; every later non-fixed
			// factor goes to AliasedVals, in order, to be paired with the matching getAliases row.
			if (LimitNonAliased > 0) {
				theLows[NumNotAliased - LimitNonAliased] = CurrentFactorValues
						.firstElement();
				RepeatSize /= 2;
				Vector<String> ColumnVector = new Vector<String>();
				// Writes RepeatSize repetitions of GroupSize lows followed by GroupSize highs.
				// With 8 runs the first column reads L H L H L H L H, the second L L H H L L H H
				// and the third L L L L H H H H.
				for (int j = 0; j < RepeatSize; j++)
					for (int k = 0; k < 2; k++)
						for (int l = 0; l < GroupSize; l++)
							ColumnVector.add(CurrentFactorValues
									.elementAt(k));
				GroupSize *= 2;
				Result.add(ColumnVector);
				LimitNonAliased--;
			} else
				AliasedVals.add(CurrentFactorValues);
		}

		// Full designs have no generated factors, so the base columns are the whole result.
		if (Fraction == 1)
			return Result;

		int[][] Aliases = new int[NumAliased][NumNotAliased];
		// The alias rows are looked up by total non-fixed factor count and denominator; for
		// example, 5 factors with "1/2" give the single row {0, 1, 2, 3}.
		Aliases = getAliases(Info.getNumNonFixedFactors(), Fraction);

		int LowCount = 0;
		for (int k = 0; k < Aliases.length; k++) {
			Vector<String> NewVals = new Vector<String>();
			for (int i = 0; i < NumExperiments; i++) {
				// Counts how many listed base columns are at their low value in run i. Indices
				// below NumNotAliased refer to base columns, because those were added to Result
				// before any generated column.
				for (int j = 0; j < Aliases[k].length; j++) {
					String Current = Result.elementAt(Aliases[k][j])
							.elementAt(i);
					if (Current.compareTo(theLows[Aliases[k][j]]) == 0)
						LowCount++;
				}
				// An odd count of lows picks the generated factor's first value and an even count
				// picks its last, which is the product of signs with low taken as -1. In the 5-1
				// design, run 0 has all four base columns low (count 4, so last value), while run
				// 1 has column 0 high (count 3, so first value).
				if (LowCount % 2 == 1)
					NewVals.add(AliasedVals.elementAt(k)
							.firstElement());
				else
					NewVals.add(AliasedVals.elementAt(k).lastElement());
				// The count must be reset for each run; otherwise it would carry over and flip the
				// parity of later runs.
				LowCount = 0;
			}
			// Generated columns are appended after the base columns in getAliases row order, so
			// the result's column order follows the non-fixed factor order.
			Result.add(NewVals);
		}
		return Result;
	}

}
