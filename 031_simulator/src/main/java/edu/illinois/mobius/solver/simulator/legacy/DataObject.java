/*
 * Buffers observations for each PV index in two parallel rows: plain values, and the squared
 * (DataSqr) values. addValue appends to the row chosen by the observation type and grows the
 * shared capacity when either row of that PV is full. clear resets only the counts and leaves the
 * stored numbers in place. getLength counts only plain values, and readers use it to bound get and
 * getArray.
 */
package edu.illinois.mobius.solver.simulator.legacy;

public class DataObject {
	//
	// **********************
	// **** Data Members ****
	// **********************
	//
	private int NumPVs;
	private int NumObs;
	private double[][] Data;
	private double[][] DataSqr;
	private int[] NumData;
	private int[] NumDataSqr;

	public DataObject(int PVs, int Num) {
		Data = new double[PVs][Num];
		DataSqr = new double[PVs][Num];
		NumData = new int[PVs];
		NumDataSqr = new int[PVs];
		NumPVs = PVs;
		NumObs = Num;
		clear();
	}

	public void clear() {
		for (int n = 0; n < NumPVs; n++) {
			NumData[n] = 0;
			NumDataSqr[n] = 0;
		}
	}

	// an observation type of 1 selects the plain values, anything else the squared ones
	public double get(int ThePVVar, int TheObsType, int i) {
		// fix this later (if it becomes a bootleneck)
		if (TheObsType == 1)
			return Data[ThePVVar][i];
		else
			return DataSqr[ThePVVar][i];
	}

	public double[] getArray(int ThePVVar, int TheObsType) {
		// fix later if this is a bottleneck
		if (TheObsType == 1)
			return Data[ThePVVar];
		else
			return DataSqr[ThePVVar];
	}

	public void addValue(int PV, int obstype, double NewValue) {
		if (NumData[PV] >= NumObs || NumDataSqr[PV] >= NumObs)
			resize(Math.max(NumData[PV], NumDataSqr[PV]) + 1);

		if (obstype == 1) {
			Data[PV][NumData[PV]] = NewValue;
			NumData[PV]++;
		} else {
			DataSqr[PV][NumDataSqr[PV]] = NewValue;
			NumDataSqr[PV]++;
		}

	}

	/**
	 * Doubles from the current capacity until newsize is reached, for example capacity 4 and
	 * newsize 5 give 8. The rows of every PV grow together, and only the old NumObs columns are
	 * copied.
	 */
	private void resize(int newsize) {
		int tempNum = NumObs;
		while (tempNum < newsize)
			tempNum *= 2;
		double[][] tempData = new double[NumPVs][tempNum];
		double[][] tempDataSqr = new double[NumPVs][tempNum];
		for (int n = 0; n < NumObs; n++) {
			for (int m = 0; m < NumPVs; m++) {
				tempData[m][n] = Data[m][n];
				tempDataSqr[m][n] = DataSqr[m][n];
			}
		}
		Data = tempData;
		DataSqr = tempDataSqr;
		NumObs = tempNum;
	}

	public int getLength(int PV) {
		return NumData[PV];
	}
}
