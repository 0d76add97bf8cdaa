package edu.illinois.mobius.study.doe.legacy;

import java.util.Vector;

/**
 * Builds a Plackett-Burman screening design: N runs, N the smallest multiple of 4 above the
 * number of non-fixed factors, every factor at its low and high value in N/2 runs each, and every
 * two factor columns orthogonal. The columns are those of a Hadamard matrix of order N after its
 * column of ones: for a prime N-1 the cyclic Plackett-Burman design (shifts of the row of
 * quadratic residues of N-1, closed by a row of all lows), otherwise Paley's second construction
 * or the doubling of a smaller design.
 */
public class PlackettBurman {

	private DOEStudyInfo Info;

	public PlackettBurman(DOEStudyInfo TheInfo) {
		Info = TheInfo;
	}

	/**
	 * @return The number of runs: 8 for 4 to 7 factors, 12 for 8 to 11, and so on up to 84.
	 */
	public int getNumExperiments() {
		return (Info.getNumNonFixedFactors() / 4 + 1) * 4;
	}

	/**
	 * @return One column per non-fixed factor, in the order of the factors, each holding the
	 *         factor's low or high value for every run.
	 */
	public Vector<Vector<String>> getFactorLevelMatrix() {
		int[][] Signs = getDesign(getNumExperiments());
		Vector<Vector<String>> Result = new Vector<Vector<String>>();
		int Column = 0;
		for (Factor CurrentFactor : Info.getFactors()) {
			if (CurrentFactor.isFixed()) {
				continue;
			}
			Vector<String> ColumnVector = new Vector<String>();
			for (int Run = 0; Run < Signs.length; Run++) {
				ColumnVector.add(Signs[Run][Column] < 0 ? CurrentFactor.getLowValue()
						: CurrentFactor.getHighValue());
			}
			Result.add(ColumnVector);
			Column++;
		}
		return Result;
	}

	/**
	 * @return The N x (N-1) design of -1 (low) and +1 (high), for N a multiple of 4 from 8 to
	 *         84 (or any order the three constructions reach).
	 */
	public static int[][] getDesign(int N) {
		int[][] H = hadamard(N);
		int[][] Design = new int[N][N - 1];
		for (int Run = 0; Run < N; Run++) {
			for (int Col = 1; Col < N; Col++) {
				// rows are scaled so that the first column is all ones
				Design[Run][Col - 1] = H[Run][Col] * H[Run][0];
			}
		}
		return Design;
	}

	// A Hadamard matrix of order N.
	private static int[][] hadamard(int N) {
		if (fieldDegree(N - 1) == 1 && (N - 1) % 4 == 3) {
			return paleyCyclic(N - 1);
		}
		int q = N / 2 - 1;
		if (N % 8 == 4 && fieldDegree(q) > 0 && q % 4 == 1) {
			return paleyConference(q);
		}
		if (N % 2 == 0 && N > 2) {
			int[][] Half = hadamard(N / 2);
			int[][] H = new int[N][N];
			for (int i = 0; i < N / 2; i++) {
				for (int j = 0; j < N / 2; j++) {
					H[i][j] = H[i][j + N / 2] = H[i + N / 2][j] = Half[i][j];
					H[i + N / 2][j + N / 2] = -Half[i][j];
				}
			}
			return H;
		}
		throw new IllegalArgumentException("No Plackett-Burman design with " + N + " runs");
	}

	// Order q+1, q a prime = 3 mod 4: a column of ones, then run i, column j is chi(j - i) (chi(0)
	// taken as +1) for the first q runs, and -1 in the last run.
	private static int[][] paleyCyclic(int q) {
		int[][] H = new int[q + 1][q + 1];
		for (int i = 0; i <= q; i++) {
			H[i][0] = 1;
			for (int j = 0; j < q; j++) {
				H[i][j + 1] = (i == q) ? -1 : (i == j ? 1 : chi(q, ((j - i) % q + q) % q));
			}
		}
		return H;
	}

	// Order 2(q+1), q = 1 mod 4 a prime or the square of one: C x [[1,1],[1,-1]] + I x
	// [[1,-1],[-1,-1]], C the symmetric conference matrix [[0, 1],[1, Q]], Q[i][j] = chi(i - j).
	private static int[][] paleyConference(int q) {
		int n = q + 1;
		int[][] H = new int[2 * n][2 * n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				int c = (i == 0 && j == 0) ? 0 : (i == 0 || j == 0) ? 1 : chi(q, subtract(q, i - 1, j - 1));
				H[2 * i][2 * j] = c;
				H[2 * i][2 * j + 1] = c;
				H[2 * i + 1][2 * j] = c;
				H[2 * i + 1][2 * j + 1] = -c;
				if (i == j) {
					H[2 * i][2 * j] += 1;
					H[2 * i][2 * j + 1] -= 1;
					H[2 * i + 1][2 * j] -= 1;
					H[2 * i + 1][2 * j + 1] -= 1;
				}
			}
		}
		return H;
	}

	// 1 if q is an odd prime, 2 if q is the square of one, 0 otherwise.
	private static int fieldDegree(int q) {
		if (isPrime(q)) {
			return 1;
		}
		int p = (int) Math.round(Math.sqrt(q));
		return (p * p == q && isPrime(p)) ? 2 : 0;
	}

	private static boolean isPrime(int n) {
		if (n < 3 || n % 2 == 0) {
			return false;
		}
		for (int d = 3; d * d <= n; d += 2) {
			if (n % d == 0) {
				return false;
			}
		}
		return true;
	}

	// Elements of GF(q): 0..q-1 for a prime q; a + p*b for q = p^2, standing for a + b*sqrt(r)
	// with r a non-residue mod p.
	private static int subtract(int q, int x, int y) {
		if (isPrime(q)) {
			return ((x - y) % q + q) % q;
		}
		int p = (int) Math.round(Math.sqrt(q));
		return ((x % p - y % p + p) % p) + p * ((x / p - y / p + p) % p);
	}

	// Quadratic character of GF(q): +1 on non-zero squares, -1 on non-squares, 0 on 0. In
	// GF(p^2) it is the Legendre symbol of the norm a^2 - r*b^2.
	private static int chi(int q, int x) {
		if (x == 0) {
			return 0;
		}
		if (isPrime(q)) {
			return legendre(x, q);
		}
		int p = (int) Math.round(Math.sqrt(q));
		int r = 2;
		while (legendre(r, p) != -1) {
			r++;
		}
		int a = x % p, b = x / p;
		return legendre((((a * a - r * b * b) % p) + p) % p, p);
	}

	private static int legendre(int a, int p) {
		long Result = 1, Base = a % p;
		for (int e = (p - 1) / 2; e > 0; e >>= 1) {
			if ((e & 1) == 1) {
				Result = Result * Base % p;
			}
			Base = Base * Base % p;
		}
		return Result == 1 ? 1 : -1;
	}
}
