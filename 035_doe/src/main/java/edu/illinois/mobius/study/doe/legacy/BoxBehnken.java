/*
 * Builds a Box-Behnken style experiment design as a factor-level matrix, with one column of string
 * levels per factor and one entry per experiment. For numeric factors, each block sends a listed
 * subset of factors through a two-level factorial while the rest sit at the midpoint of their
 * range, and a final center run follows; with 11 numeric factors a fixed level table is read
 * instead. Categorical factors get columns that cycle through their values, with earlier factors
 * changing fastest. getFactorLevelMatrix refreshes the cached numeric-factor count, builds both
 * matrices and crosses them by repeating each categorical row once per numeric run and tiling the
 * numeric design once per categorical row. It then interleaves the columns back into factor order,
 * skipping fixed factors.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.util.Vector;

/**
 * Keeps no design data between calls apart from the cached numeric-factor count; every matrix is
 * rebuilt from the factors Info holds at call time.
 */
public class BoxBehnken {

	/**
	 * Keeps track of ACTIVE Numerical Factors! MUST be updated at beginning
	 * of ANY interface method!
	 */
	private int NumNumericFactors;

	/**
	 * Source of the factor list, value lists and categorical experiment total; methods query it on
	 * each call instead of caching, except for the numeric count.
	 */
	private DOEStudyInfo Info;

	// Turn debugging on (true) or off (false).
	private static final boolean Debug = false;


	/**
	 * Constructor.
	 */
	public BoxBehnken(DOEStudyInfo TheInfo) {
		this.Info = TheInfo;
	}


	/**
	 * Reads the cached NumNumericFactors, so getNumExperiments or getFactorLevelMatrix must set it
	 * first; at its default of 0 the default branch runs. The expand methods call this too. For
	 * full designs each count is blocks times 2 to the block width, plus one center run: 3 factors
	 * give 3 blocks of width 2, so 3·4+1 = 13, and 16 factors give 24·16+1 = 385.
	 */
	public int getNumBBExperiments() {
		int NumBBExps = 0;  // returned for unsupported factor counts
		switch (NumNumericFactors) {
			case 3:
				NumBBExps = 13;
				break;
			case 4:
				NumBBExps = 25;
				break;
			case 5:
				NumBBExps = 41;
				break;
			case 6:
				NumBBExps = 49;
				break;
			case 7:
				NumBBExps = 57;
				break;
			case 9:
				NumBBExps = 121;
				break;
			case 10:
				NumBBExps = 161;
				break;
			case 11:
				NumBBExps = 177;
				break;
			case 12:
				NumBBExps = 193;
				break;
			case 16:
				NumBBExps = 385;
				break;
			// Counts with no case here, such as 8 or anything below 3, print a message and return
			// 0, and the categorical expansion then yields empty columns.
			default:
				System.err.println(
					"!! BoxBehnken.getNumBBExperiments(): Wrong number of numerical factors: " +
						NumNumericFactors);
		}
		return NumBBExps;
	}


	/**
	 * Refreshes the cached count from Info first, so the result follows the current factor set.
	 */
	public int getNumExperiments() {
		NumNumericFactors = Info.getNumNumericalFactors();
		return getNumBBExperiments();
	}


	/**
	 * Returns columns indexed by factor, then experiment. When both kinds of factor are present,
	 * the categorical part changes slowest and the numeric run fastest.
	 */
	public Vector<Vector<String>> getFactorLevelMatrix() {
		// Must come first because both expand methods below read the count through
		// getNumBBExperiments.
		NumNumericFactors = Info.getNumNumericalFactors();

		Vector<Vector<String>> CategoricalLevelMatrix = getCategoricalLevelMatrix();
		Vector<Vector<String>> BBLevelMatrix;
		// 11 numeric factors use a special fractional design.
		if (NumNumericFactors == 11) {
			BBLevelMatrix = getFractionBBMatrix(NumNumericFactors);
		} else {
			BBLevelMatrix = getFullBBMatrix(NumNumericFactors);
		}

		// Crossing step: with R numeric runs, position e pairs categorical row e / R with numeric
		// run e % R, because one side repeats rows and the other tiles the whole design.
		Vector<Vector<String>> CompleteCategoricalLevelMatrix =
			expandCategoricalLevelMatrix(CategoricalLevelMatrix);
		Vector<Vector<String>> CompleteBBLevelMatrix = expandBBLevelMatrix(BBLevelMatrix);

		Vector<Vector<String>> FactorLevelMatrix =
			interleaveFactorLevels(CompleteCategoricalLevelMatrix, CompleteBBLevelMatrix);

		return FactorLevelMatrix;
	}


	/**
	 * Walks Info's factors and, for each non-fixed one, takes the next column from the numeric or
	 * categorical input. Both inputs are consumed by remove(0). Each input must hold one column
	 * per non-fixed factor of its kind, in factor order; if a column is missing, remove(0) throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Vector<Vector<String>> interleaveFactorLevels(
		Vector<Vector<String>> TheCatLevelMatrix,
		Vector<Vector<String>> TheBBLevelMatrix) {

		Vector<Vector<String>> FactorLevelMatrix = new Vector<Vector<String>>();
		// indices are Factor number and experiment number respectively

		Vector<Factor> Factors = Info.getFactors();
		int NumFactors = Factors.size();

		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);
			if (!CurrentFactor.isFixed()) { // If it is fixed, just ignore it.
				if (CurrentFactor.isNumerical()) {
					// Add the next column from TheBBLevelMatrix
					FactorLevelMatrix.add(TheBBLevelMatrix.remove(0));
				} else { // must be categorical
					// Add the next column from TheCatLevelMatrix
					FactorLevelMatrix.add(TheCatLevelMatrix.remove(0));
				}
			}
		}

		return FactorLevelMatrix;
	}


	/**
	 * Repeats each categorical row once per numeric run: for a column [a, b] and 13 runs, the
	 * result is 13 copies of a followed by 13 copies of b. The row count comes from the first
	 * column only.
	 */
	public Vector<Vector<String>> expandCategoricalLevelMatrix(
		Vector<Vector<String>> TheCatLevelMatrix) {
		int NumCatFactors = TheCatLevelMatrix.size();
		// With no categorical factors, returns early because firstElement on an empty Vector would
		// throw NoSuchElementException.
		if (NumCatFactors == 0) {
			return new Vector<Vector<String>>(0);
		}
		// Reads the cached count, so a 0 from an unsupported factor count gives empty columns.
		int RepeatSize = getNumBBExperiments();

		// Assume all categorical factors have same number of experiments
		int NumCatExperiments = (TheCatLevelMatrix.firstElement()).size();

			// Vector<Vector<String>> can't be directly initialized, build piecemeal.
		Vector<Vector<String>> ExpandedMatrix = new Vector<Vector<String>>(NumCatFactors);
		for (int i = 0; i < NumCatFactors; i++) {
			ExpandedMatrix.add(new Vector<String>());
		}

		for (int i = 0; i < NumCatExperiments; i++) {  // for each categorical experiment in matrix
			for (int j = 0; j < NumCatFactors; j++) {  // for each factor in cat matrix
				String OldValue = TheCatLevelMatrix.elementAt(j).elementAt(i);
				for (int k = 0; k < RepeatSize; k++) {  // repeat once per BB experiment
					ExpandedMatrix.elementAt(j).add(OldValue);
				}
			}
		}
		return ExpandedMatrix;
	}


	/**
	 * Tiles the whole numeric design once per categorical experiment and keeps run order inside
	 * each copy. With 2 categorical experiments and 13 runs, each column grows to 26 entries: runs
	 * 0–12, then 0–12 again. Only the first getNumBBExperiments entries of each input column are
	 * read.
	 */
	public Vector<Vector<String>> expandBBLevelMatrix(Vector<Vector<String>> TheBBLevelMatrix) {

		int NumBBFactors = TheBBLevelMatrix.size();
		// No numeric columns to tile, so an empty matrix is returned.
		if (NumBBFactors == 0) {
			return new Vector<Vector<String>>(0);
		}

		// Assume all BB factors have same number of experiments.
		int RepeatSize = Info.calculateNumCategoricalExperiments();
		int NumBBExperiments = getNumBBExperiments();

			// Vector<Vector<String>> can't be directly initialized, build piecemeal.
		Vector<Vector<String>> ExpandedMatrix = new Vector<Vector<String>>(NumBBFactors);
		for (int i = 0; i < NumBBFactors; i++) {
			ExpandedMatrix.add(new Vector<String>());
		}

		for (int i = 0; i < RepeatSize; i++) {               // for each cat experiment in matrix
			for (int j = 0; j < NumBBExperiments; j++) {     // for each BB experiment in matrix
				for (int k = 0; k < NumBBFactors; k++) {     // for each factor in BB matrix
					String OldValue = TheBBLevelMatrix.elementAt(k).elementAt(j);
					ExpandedMatrix.elementAt(k).add(OldValue);
				}
			}
		}
		return ExpandedMatrix;
	}


	/**
	 * Builds one column per categorical factor, in factor order. RepeatSize starts at Info's total
	 * and is divided by each factor's value count, while GroupSize is multiplied by it, so each
	 * column holds RepeatSize × values × GroupSize entries. Example with total 6, A = {a1, a2} and
	 * B = {b1, b2, b3}: A gives a1 a2 a1 a2 a1 a2 (repeat 3, group 1), and B gives b1 b1 b2 b2 b3
	 * b3 (repeat 1, group 2).
	 */
	public Vector<Vector<String>> getCategoricalLevelMatrix() {
		Vector<Factor> Factors = Info.getFactors();
		int numFactors = Factors.size();
		Vector<Vector<String>> Result = new Vector<Vector<String>>();
		
		int RepeatSize = Info.calculateNumCategoricalExperiments();

		int GroupSize = 1;
		for (int i = 0; i < numFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);
			if (CurrentFactor.isCategorical()) { // If it isn't categorical, ignore it.
				Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();
				int NumCurrentFactorValues = CurrentFactorValues.size();

				// Integer division, so columns reach full length only when the total is a multiple
				// of the value counts seen so far; a factor with an empty value list throws
				// ArithmeticException here.
				RepeatSize /= NumCurrentFactorValues;

				Vector<String> ColumnVector = new Vector<String>();

				for (int j = 0; j < RepeatSize; j++) {
					for (int k = 0; k < NumCurrentFactorValues; k++) {
						for (int l = 0; l < GroupSize; l++) {
							ColumnVector.add(CurrentFactorValues.elementAt(k));
						}
					}
				}

				// Each later factor holds every value across all combinations of the earlier ones.
				GroupSize *= NumCurrentFactorValues;
				Result.add(ColumnVector);
			}
		}

		return Result;
	}


	/**
	 * This is the matrix of Box-Behnken block DOE factor groupings for full sets of factors,
	 * i.e., all possible factors.
	 * NOTE: Indices for each array are counted from zero!
	 */
	public int[][] getBBFactorArray(int TheNumNumericFactors) {
		int[][] BBFactorArray;
		// Each row is one block, listing zero-based positions counted among numerical factors
		// only; those factors run through a two-level factorial while every other numerical factor
		// stays at its mid level. getFullBBMatrix takes the block width from row 0, and within
		// each case here all rows share one width.
		switch (TheNumNumericFactors) {
			case 3:
				BBFactorArray = new int[][] {
					{0, 1},
					{0, 2},
					{1, 2},
				};
				break;
			case 4:
				BBFactorArray = new int[][] {
					{0, 1},
					{2, 3},
					{0, 3},
					{1, 2},
					{0, 2},
					{1, 3},
				};
				break;
			case 5:
				BBFactorArray = new int[][] {
					{0, 1},
					{2, 3},
					{1, 4},
					{0, 2},
					{3, 4},
					{1, 2},
					{0, 3},
					{2, 4},
					{0, 4},
					{1, 3},
				};
				break;
			case 6:
				BBFactorArray = new int[][] {
					{0, 1, 3},
					{1, 2, 4},
					{2, 3, 5},
					{0, 3, 4},
					{1, 4, 5},
					{0, 2, 5},
				};
				break;
			case 7:
				BBFactorArray = new int[][] {
					{3, 4, 5},
					{0, 5, 6},
					{1, 4, 6},
					{0, 1, 3},
					{2, 3, 6},
					{0, 2, 4},
					{1, 2, 5},
				};
				break;
			case 9:
				BBFactorArray = new int[][] {
					{0, 3, 6},
					{1, 4, 7},
					{2, 5, 8},
					{0, 1, 2},
					{3, 4, 5},
					{6, 7, 8},
					{0, 4, 8},
					{2, 3, 7},
					{1, 5, 6},
					{0, 5, 7},
					{1, 3, 8},
					{2, 4, 6},
					{0, 3, 6},
					{1, 4, 7},
					{2, 5, 8},
				};
				break;
			case 10:
				BBFactorArray = new int[][] {
					{1, 5, 6, 9},
					{0, 1, 4, 9},
					{1, 2, 6, 7},
					{1, 3, 5, 8},
					{0, 7, 8, 9},
					{2, 3, 4, 9},
					{0, 3, 6, 7},
					{2, 4, 6, 8},
					{0, 2, 5, 8},
					{3, 4, 5, 7},
				};
				break;
			case 11:
				BBFactorArray = new int[][] {
					{2, 6, 7, 8, 10},
					{0, 3, 7, 8, 9},
					{1, 4, 8, 9, 10},
					{0, 2, 5, 9, 10},
					{0, 1, 3, 6, 10},
					{0, 1, 2, 4, 7},
					{1, 2, 3, 5, 8},
					{2, 3, 4, 6, 9},
					{3, 4, 5, 7, 10},
					{0, 4, 5, 6, 8},
					{1, 5, 6, 7, 9},
				};
				break;
			case 12:
				BBFactorArray = new int[][] {
					{0, 1, 4, 6},
					{1, 2, 5, 7},
					{2, 3, 6, 8},
					{3, 4, 7, 9},
					{4, 5, 8, 10},
					{5, 6, 9, 11},
					{0, 6, 7, 10},
					{1, 7, 8, 11},
					{0, 2, 8, 9},
					{1, 3, 9, 10},
					{2, 4, 10, 11},
					{0, 3, 5, 11},
				};
				break;
			case 16:
				BBFactorArray = new int[][] {
					{0, 1, 5, 8},
					{2, 3, 7, 10},
					{4, 9, 12, 13},
					{6, 11, 14, 15},
					{1, 2, 6, 9},
					{0, 3, 4, 11},
					{5, 10, 13, 14},
					{7, 8, 12, 15},
					{1, 4, 5, 12},
					{3, 6, 7, 14},
					{0, 8, 9, 13},
					{2, 10, 11, 15},
					{2, 5, 6, 13},
					{0, 4, 7, 15},
					{1, 9, 10, 14},
					{3, 8, 11, 12},
					{0, 2, 12, 14},
					{1, 3, 13, 15},
					{4, 6, 8, 10},
					{5, 7, 9, 11},
					{3, 5, 9, 15},
					{2, 4, 8, 14},
					{0, 6, 10, 12},
					{1, 7, 11, 13},
				};
				break;
			default:
				System.err.println(
					"!! BoxBehnken.getBBFactorArray(): Number of factors " +
						TheNumNumericFactors +
						" not supported!");
				// The fallback is a single block with no varied factor, so getFullBBMatrix turns
				// it into one run of mid levels followed by the center run.
				BBFactorArray =
					new int[][] {
						{}
				};
		}
		return BBFactorArray;
	}


	/**
	 * This is the block matrix of the fractional design for 11 factors.
	 * 0 and 1 index the factor's values, 2 stands for the mid level.
	 */
	public int[][] getBB11FactorArray() {
		// Rows are runs, and columns are the 11 numerical factors in order. Each group of 16 rows
		// varies the five columns named by the matching row of the 11-factor table in
		// getBBFactorArray, using 16 of their 32 possible 0/1 combinations, and holds the other
		// columns at 2. The last row is all 2, a center run.
		int[][] Block =
			{
				{2, 2, 0, 2, 2, 2, 0, 0, 0, 2, 0},
				{2, 2, 1, 2, 2, 2, 1, 0, 0, 2, 0},
				{2, 2, 1, 2, 2, 2, 0, 1, 0, 2, 0},
				{2, 2, 0, 2, 2, 2, 1, 1, 0, 2, 0},
				{2, 2, 1, 2, 2, 2, 0, 0, 1, 2, 0},
				{2, 2, 0, 2, 2, 2, 1, 0, 1, 2, 0},
				{2, 2, 0, 2, 2, 2, 0, 1, 1, 2, 0},
				{2, 2, 1, 2, 2, 2, 1, 1, 1, 2, 0},
				{2, 2, 1, 2, 2, 2, 0, 0, 0, 2, 1},
				{2, 2, 0, 2, 2, 2, 1, 0, 0, 2, 1},
				{2, 2, 0, 2, 2, 2, 0, 1, 0, 2, 1},
				{2, 2, 1, 2, 2, 2, 1, 1, 0, 2, 1},
				{2, 2, 0, 2, 2, 2, 0, 0, 1, 2, 1},
				{2, 2, 1, 2, 2, 2, 1, 0, 1, 2, 1},
				{2, 2, 1, 2, 2, 2, 0, 1, 1, 2, 1},
				{2, 2, 0, 2, 2, 2, 1, 1, 1, 2, 1},
				{0, 2, 2, 0, 2, 2, 2, 0, 0, 0, 2},
				{1, 2, 2, 1, 2, 2, 2, 0, 0, 0, 2},
				{1, 2, 2, 0, 2, 2, 2, 1, 0, 0, 2},
				{0, 2, 2, 1, 2, 2, 2, 1, 0, 0, 2},
				{1, 2, 2, 0, 2, 2, 2, 0, 1, 0, 2},
				{0, 2, 2, 1, 2, 2, 2, 0, 1, 0, 2},
				{0, 2, 2, 0, 2, 2, 2, 1, 1, 0, 2},
				{1, 2, 2, 1, 2, 2, 2, 1, 1, 0, 2},
				{1, 2, 2, 0, 2, 2, 2, 0, 0, 1, 2},
				{0, 2, 2, 1, 2, 2, 2, 0, 0, 1, 2},
				{0, 2, 2, 0, 2, 2, 2, 1, 0, 1, 2},
				{1, 2, 2, 1, 2, 2, 2, 1, 0, 1, 2},
				{0, 2, 2, 0, 2, 2, 2, 0, 1, 1, 2},
				{1, 2, 2, 1, 2, 2, 2, 0, 1, 1, 2},
				{1, 2, 2, 0, 2, 2, 2, 1, 1, 1, 2},
				{0, 2, 2, 1, 2, 2, 2, 1, 1, 1, 2},
				{2, 0, 2, 2, 0, 2, 2, 2, 0, 0, 0},
				{2, 1, 2, 2, 1, 2, 2, 2, 0, 0, 0},
				{2, 1, 2, 2, 0, 2, 2, 2, 1, 0, 0},
				{2, 0, 2, 2, 1, 2, 2, 2, 1, 0, 0},
				{2, 1, 2, 2, 0, 2, 2, 2, 0, 1, 0},
				{2, 0, 2, 2, 1, 2, 2, 2, 0, 1, 0},
				{2, 0, 2, 2, 0, 2, 2, 2, 1, 1, 0},
				{2, 1, 2, 2, 1, 2, 2, 2, 1, 1, 0},
				{2, 1, 2, 2, 0, 2, 2, 2, 0, 0, 1},
				{2, 0, 2, 2, 1, 2, 2, 2, 0, 0, 1},
				{2, 0, 2, 2, 0, 2, 2, 2, 1, 0, 1},
				{2, 1, 2, 2, 1, 2, 2, 2, 1, 0, 1},
				{2, 0, 2, 2, 0, 2, 2, 2, 0, 1, 1},
				{2, 1, 2, 2, 1, 2, 2, 2, 0, 1, 1},
				{2, 1, 2, 2, 0, 2, 2, 2, 1, 1, 1},
				{2, 0, 2, 2, 1, 2, 2, 2, 1, 1, 1},
				{0, 2, 0, 2, 2, 0, 2, 2, 2, 0, 0},
				{1, 2, 1, 2, 2, 0, 2, 2, 2, 0, 0},
				{1, 2, 0, 2, 2, 1, 2, 2, 2, 0, 0},
				{0, 2, 1, 2, 2, 1, 2, 2, 2, 0, 0},
				{1, 2, 0, 2, 2, 0, 2, 2, 2, 1, 0},
				{0, 2, 1, 2, 2, 0, 2, 2, 2, 1, 0},
				{0, 2, 0, 2, 2, 1, 2, 2, 2, 1, 0},
				{1, 2, 1, 2, 2, 1, 2, 2, 2, 1, 0},
				{1, 2, 0, 2, 2, 0, 2, 2, 2, 0, 1},
				{0, 2, 1, 2, 2, 0, 2, 2, 2, 0, 1},
				{0, 2, 0, 2, 2, 1, 2, 2, 2, 0, 1},
				{1, 2, 1, 2, 2, 1, 2, 2, 2, 0, 1},
				{0, 2, 0, 2, 2, 0, 2, 2, 2, 1, 1},
				{1, 2, 1, 2, 2, 0, 2, 2, 2, 1, 1},
				{1, 2, 0, 2, 2, 1, 2, 2, 2, 1, 1},
				{0, 2, 1, 2, 2, 1, 2, 2, 2, 1, 1},
				{0, 0, 2, 0, 2, 2, 0, 2, 2, 2, 0},
				{1, 1, 2, 0, 2, 2, 0, 2, 2, 2, 0},
				{1, 0, 2, 1, 2, 2, 0, 2, 2, 2, 0},
				{0, 1, 2, 1, 2, 2, 0, 2, 2, 2, 0},
				{1, 0, 2, 0, 2, 2, 1, 2, 2, 2, 0},
				{0, 1, 2, 0, 2, 2, 1, 2, 2, 2, 0},
				{0, 0, 2, 1, 2, 2, 1, 2, 2, 2, 0},
				{1, 1, 2, 1, 2, 2, 1, 2, 2, 2, 0},
				{1, 0, 2, 0, 2, 2, 0, 2, 2, 2, 1},
				{0, 1, 2, 0, 2, 2, 0, 2, 2, 2, 1},
				{0, 0, 2, 1, 2, 2, 0, 2, 2, 2, 1},
				{1, 1, 2, 1, 2, 2, 0, 2, 2, 2, 1},
				{0, 0, 2, 0, 2, 2, 1, 2, 2, 2, 1},
				{1, 1, 2, 0, 2, 2, 1, 2, 2, 2, 1},
				{1, 0, 2, 1, 2, 2, 1, 2, 2, 2, 1},
				{0, 1, 2, 1, 2, 2, 1, 2, 2, 2, 1},
				{0, 0, 0, 2, 0, 2, 2, 0, 2, 2, 2},
				{1, 1, 0, 2, 0, 2, 2, 0, 2, 2, 2},
				{1, 0, 1, 2, 0, 2, 2, 0, 2, 2, 2},
				{0, 1, 1, 2, 0, 2, 2, 0, 2, 2, 2},
				{1, 0, 0, 2, 1, 2, 2, 0, 2, 2, 2},
				{0, 1, 0, 2, 1, 2, 2, 0, 2, 2, 2},
				{0, 0, 1, 2, 1, 2, 2, 0, 2, 2, 2},
				{1, 1, 1, 2, 1, 2, 2, 0, 2, 2, 2},
				{1, 0, 0, 2, 0, 2, 2, 1, 2, 2, 2},
				{0, 1, 0, 2, 0, 2, 2, 1, 2, 2, 2},
				{0, 0, 1, 2, 0, 2, 2, 1, 2, 2, 2},
				{1, 1, 1, 2, 0, 2, 2, 1, 2, 2, 2},
				{0, 0, 0, 2, 1, 2, 2, 1, 2, 2, 2},
				{1, 1, 0, 2, 1, 2, 2, 1, 2, 2, 2},
				{1, 0, 1, 2, 1, 2, 2, 1, 2, 2, 2},
				{0, 1, 1, 2, 1, 2, 2, 1, 2, 2, 2},
				{2, 0, 0, 0, 2, 0, 2, 2, 0, 2, 2},
				{2, 1, 1, 0, 2, 0, 2, 2, 0, 2, 2},
				{2, 1, 0, 1, 2, 0, 2, 2, 0, 2, 2},
				{2, 0, 1, 1, 2, 0, 2, 2, 0, 2, 2},
				{2, 1, 0, 0, 2, 1, 2, 2, 0, 2, 2},
				{2, 0, 1, 0, 2, 1, 2, 2, 0, 2, 2},
				{2, 0, 0, 1, 2, 1, 2, 2, 0, 2, 2},
				{2, 1, 1, 1, 2, 1, 2, 2, 0, 2, 2},
				{2, 1, 0, 0, 2, 0, 2, 2, 1, 2, 2},
				{2, 0, 1, 0, 2, 0, 2, 2, 1, 2, 2},
				{2, 0, 0, 1, 2, 0, 2, 2, 1, 2, 2},
				{2, 1, 1, 1, 2, 0, 2, 2, 1, 2, 2},
				{2, 0, 0, 0, 2, 1, 2, 2, 1, 2, 2},
				{2, 1, 1, 0, 2, 1, 2, 2, 1, 2, 2},
				{2, 1, 0, 1, 2, 1, 2, 2, 1, 2, 2},
				{2, 0, 1, 1, 2, 1, 2, 2, 1, 2, 2},
				{2, 2, 0, 0, 0, 2, 0, 2, 2, 0, 2},
				{2, 2, 1, 1, 0, 2, 0, 2, 2, 0, 2},
				{2, 2, 1, 0, 1, 2, 0, 2, 2, 0, 2},
				{2, 2, 0, 1, 1, 2, 0, 2, 2, 0, 2},
				{2, 2, 1, 0, 0, 2, 1, 2, 2, 0, 2},
				{2, 2, 0, 1, 0, 2, 1, 2, 2, 0, 2},
				{2, 2, 0, 0, 1, 2, 1, 2, 2, 0, 2},
				{2, 2, 1, 1, 1, 2, 1, 2, 2, 0, 2},
				{2, 2, 1, 0, 0, 2, 0, 2, 2, 1, 2},
				{2, 2, 0, 1, 0, 2, 0, 2, 2, 1, 2},
				{2, 2, 0, 0, 1, 2, 0, 2, 2, 1, 2},
				{2, 2, 1, 1, 1, 2, 0, 2, 2, 1, 2},
				{2, 2, 0, 0, 0, 2, 1, 2, 2, 1, 2},
				{2, 2, 1, 1, 0, 2, 1, 2, 2, 1, 2},
				{2, 2, 1, 0, 1, 2, 1, 2, 2, 1, 2},
				{2, 2, 0, 1, 1, 2, 1, 2, 2, 1, 2},
				{2, 2, 2, 0, 0, 0, 2, 0, 2, 2, 0},
				{2, 2, 2, 1, 1, 0, 2, 0, 2, 2, 0},
				{2, 2, 2, 1, 0, 1, 2, 0, 2, 2, 0},
				{2, 2, 2, 0, 1, 1, 2, 0, 2, 2, 0},
				{2, 2, 2, 1, 0, 0, 2, 1, 2, 2, 0},
				{2, 2, 2, 0, 1, 0, 2, 1, 2, 2, 0},
				{2, 2, 2, 0, 0, 1, 2, 1, 2, 2, 0},
				{2, 2, 2, 1, 1, 1, 2, 1, 2, 2, 0},
				{2, 2, 2, 1, 0, 0, 2, 0, 2, 2, 1},
				{2, 2, 2, 0, 1, 0, 2, 0, 2, 2, 1},
				{2, 2, 2, 0, 0, 1, 2, 0, 2, 2, 1},
				{2, 2, 2, 1, 1, 1, 2, 0, 2, 2, 1},
				{2, 2, 2, 0, 0, 0, 2, 1, 2, 2, 1},
				{2, 2, 2, 1, 1, 0, 2, 1, 2, 2, 1},
				{2, 2, 2, 1, 0, 1, 2, 1, 2, 2, 1},
				{2, 2, 2, 0, 1, 1, 2, 1, 2, 2, 1},
				{0, 2, 2, 2, 0, 0, 0, 2, 0, 2, 2},
				{1, 2, 2, 2, 1, 0, 0, 2, 0, 2, 2},
				{1, 2, 2, 2, 0, 1, 0, 2, 0, 2, 2},
				{0, 2, 2, 2, 1, 1, 0, 2, 0, 2, 2},
				{1, 2, 2, 2, 0, 0, 1, 2, 0, 2, 2},
				{0, 2, 2, 2, 1, 0, 1, 2, 0, 2, 2},
				{0, 2, 2, 2, 0, 1, 1, 2, 0, 2, 2},
				{1, 2, 2, 2, 1, 1, 1, 2, 0, 2, 2},
				{1, 2, 2, 2, 0, 0, 0, 2, 1, 2, 2},
				{0, 2, 2, 2, 1, 0, 0, 2, 1, 2, 2},
				{0, 2, 2, 2, 0, 1, 0, 2, 1, 2, 2},
				{1, 2, 2, 2, 1, 1, 0, 2, 1, 2, 2},
				{0, 2, 2, 2, 0, 0, 1, 2, 1, 2, 2},
				{1, 2, 2, 2, 1, 0, 1, 2, 1, 2, 2},
				{1, 2, 2, 2, 0, 1, 1, 2, 1, 2, 2},
				{0, 2, 2, 2, 1, 1, 1, 2, 1, 2, 2},
				{2, 0, 2, 2, 2, 0, 0, 0, 2, 0, 2},
				{2, 1, 2, 2, 2, 1, 0, 0, 2, 0, 2},
				{2, 1, 2, 2, 2, 0, 1, 0, 2, 0, 2},
				{2, 0, 2, 2, 2, 1, 1, 0, 2, 0, 2},
				{2, 1, 2, 2, 2, 0, 0, 1, 2, 0, 2},
				{2, 0, 2, 2, 2, 1, 0, 1, 2, 0, 2},
				{2, 0, 2, 2, 2, 0, 1, 1, 2, 0, 2},
				{2, 1, 2, 2, 2, 1, 1, 1, 2, 0, 2},
				{2, 1, 2, 2, 2, 0, 0, 0, 2, 1, 2},
				{2, 0, 2, 2, 2, 1, 0, 0, 2, 1, 2},
				{2, 0, 2, 2, 2, 0, 1, 0, 2, 1, 2},
				{2, 1, 2, 2, 2, 1, 1, 0, 2, 1, 2},
				{2, 0, 2, 2, 2, 0, 0, 1, 2, 1, 2},
				{2, 1, 2, 2, 2, 1, 0, 1, 2, 1, 2},
				{2, 1, 2, 2, 2, 0, 1, 1, 2, 1, 2},
				{2, 0, 2, 2, 2, 1, 1, 1, 2, 1, 2},
				{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
			};
		return Block;
	}


	/**
	 * Builds the level columns of the fractional 11-factor design,
	 * using the mid levels where the block says 2.
	 */
	public Vector<Vector<String>> getFractionBBMatrix(int TheNumNumericFactors) {
		// Mid levels are indexed by position among numerical factors, the same counter f that
		// selects the block column.
		Vector<String> MidLevels = getMidLevels();
		Vector<Factor> Factors = Info.getFactors();
		int[][] Block = getBB11FactorArray();
		int NumFactors = Factors.size();
		// f counts numerical factors and selects the block column, so at most 11 numerical factors
		// may be present.
		int f = 0; // Counter to track active factors
		int NumRows = Block.length;
		// indices are Factor number and experiment number respectively
		Vector<Vector<String>> FactorLevelMatrix = new Vector<Vector<String>>();

		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);
			if (CurrentFactor.isNumerical()) { // skip categoricals, handled in other method
				Vector<String> NewValColumn = new Vector<String>();
				// take the factor's values in simple order;
				// block entries 0 and 1 index the values.
				Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();
				// Adds one entry per block row. A 2 takes the mid level, while a 0 or 1 takes
				// element 0 or 1 of the value list, so each numerical factor needs at least two
				// values.
				for (int j = 0; j < NumRows; j++) {
					
					int Val = Block[j][f];
					if (Val == 2) {
						NewValColumn.add(MidLevels.elementAt(f));
					} else {						                           
						NewValColumn.add(CurrentFactorValues.elementAt(Block[j][f]));
					}
				}
				// Add one last factor value.
				NewValColumn.add(CurrentFactorValues.firstElement());
				// Save NewValColumn
				FactorLevelMatrix.add(NewValColumn);
				// Advances only for numerical factors, keeping block columns aligned with the
				// numeric order that getMidLevels also uses.
				f++; // counter for the block matrix column
			}
		} // for i 0 to number of factors
		
		return FactorLevelMatrix;
	}
	/**
	 * Returns a vector of numeric values that is the 'mid' of the range
	 * of numerics.
	 */
	public Vector<String> getMidLevels() {
		Vector<Factor> Factors = Info.getFactors();
		int NumFactors = Factors.size();
		
		Vector<String> MidLevels = new Vector<String>();
		
		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);
			if (CurrentFactor.isNumerical()){
				Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();		
				// The midpoint is taken from the first and last listed values, parsed as doubles;
				// a non-numeric value throws NumberFormatException.
				double Low = Double.parseDouble(CurrentFactorValues.firstElement());
				double High = Double.parseDouble(CurrentFactorValues.lastElement());
				
				// Formatted with Double.toString, so values 10 and 20 give "15.0", not "15".
				Double MidLevel = new Double((Low + High)/2);
				MidLevels.add(MidLevel.toString());			
			}
		}
		
		return MidLevels;
	}


	/**
	 * Builds the numeric design block by block and then appends one center run. Columns are
	 * indexed by the running numeric counter, so TheNumNumericFactors must equal the number of
	 * numerical factors in Info. Example with 3 factors and block {0, 1}: factor 0 gets v0 v1 v0
	 * v1, factor 1 gets v0 v0 v1 v1, and factor 2 gets four mid levels; three blocks give 12 runs,
	 * and the center makes 13.
	 */
	public Vector<Vector<String>> getFullBBMatrix(int TheNumNumericFactors) {

			// Vector<Vector<String>> can't be directly initialized, build piecemeal.
		Vector<Vector<String>> FactorLevelMatrix = new Vector<Vector<String>>();
		for (int i = 0; i < TheNumNumericFactors; i++) {
			FactorLevelMatrix.add(new Vector<String>());
		}

		Vector<Factor> Factors = Info.getFactors();
		int NumFactors = Factors.size();

		// indices are row and column, counted from zero, and column is factor id
		int[][] BBFactorArray = getBBFactorArray(TheNumNumericFactors);
		// The block width k comes from row 0 alone, and each block contributes 2^k runs; width 3
		// gives 8.
		int FactorialSize = (int) Math.pow(2.0, (double) BBFactorArray[0].length);

		Vector<String> MidLevels = getMidLevels();
		for (int Row = 0; Row < BBFactorArray.length; Row++) { // for each basic
																// Block of
																// factors
			int CurrentNumeric = 0; // counter because non-numerics skipped in Factors
			// Reset for each block. RepeatSize halves and GroupSize doubles at each varied factor,
			// so earlier factors alternate faster, the same scheme as getCategoricalLevelMatrix.
			int RepeatSize = FactorialSize;
			int GroupSize = 1;
			for (int i = 0; i < NumFactors; i++) {
				Factor CurrentFactor = Factors.elementAt(i);
				if (CurrentFactor.isNumerical()) { // skip categoricals, handled in other method
					if (arrayContainsInt(BBFactorArray[Row], CurrentNumeric)) {
						Vector<String> CurrentFactorValues = CurrentFactor.getValueVector();

						RepeatSize /= 2;
						Vector<String> CurrentColumn = FactorLevelMatrix.elementAt(CurrentNumeric);
						for (int j = 0; j < RepeatSize; j++) {
							for (int k = 0; k < 2; k++) {
								for (int l = 0; l < GroupSize; l++) {
									// The two levels are elements 0 and 1 of the value list, while
									// getMidLevels averages the first and last elements.
									CurrentColumn.add(CurrentFactorValues.elementAt(k));
								}
							}
						}

						GroupSize *= 2;
					} else {
						Vector<String> CurrentColumn = FactorLevelMatrix.elementAt(CurrentNumeric);
						// Non-varied factors still receive FactorialSize entries, so every column
						// has the same length after each block.
						for (int m = 0; m < FactorialSize; m++) {
							CurrentColumn.add(MidLevels.elementAt(CurrentNumeric));
						}
					}

					CurrentNumeric++;
				}
			}
		}
		// Add one last center point at the mid levels.
		for (int i = 0; i < TheNumNumericFactors; i++) {
			FactorLevelMatrix.elementAt(i).add(MidLevels.elementAt(i)); // new element
		}
		
		return FactorLevelMatrix;
	}


	/**
	 * Linear scan over one block row, which here holds two to five indexes; it returns true on the
	 * first match.
	 */
	public boolean arrayContainsInt(int[] TheArray, int TheInt) {
		for (int i = 0; i < TheArray.length; i++) {
			if (TheArray[i] == TheInt) {
				return true;
			}
		}
		return false;
	}

}
