/*
 * Copies the first Count values of a source array into its own array.
 */
package edu.illinois.mobius.solver.simulator.legacy;

public class DataArray {
	public double[] TheValues;

	public DataArray(double[] OldArray, int Count) {
		TheValues = new double[Count];
		System.arraycopy(OldArray, 0, TheValues, 0, Count);
	}

}
