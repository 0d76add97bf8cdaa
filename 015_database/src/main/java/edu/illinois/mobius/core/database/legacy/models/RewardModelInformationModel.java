package edu.illinois.mobius.core.database.legacy.models;

import java.util.HashMap;

/**
 * Holds the performance variable information of a reward model.
 */
public class RewardModelInformationModel {

	private int numPVCountingTimeArrays = 0;
	private PVInformationModel[] pvCountingTimeArrays;
	private HashMap<String, PVInformationModel> varInfos;

	public RewardModelInformationModel() {
		varInfos = new HashMap<String, PVInformationModel>();
	}

	/**
	 * 
	 * @return int the number of counting time arrays
	 */
	public int getNumPVCountingTimeArrays() {
		return numPVCountingTimeArrays;
	}

	/**
	 * Resizing keeps the first min(old, x) entries, e.g. going from 5 to 3 keeps indices 0 to 2. A
	 * negative x throws NegativeArraySizeException.
	 */
	public void setNumPVCountingTimeArrays(int x) {
		PVInformationModel[] newOne = new PVInformationModel[x];
		if (pvCountingTimeArrays != null) {
			for (int i = 0; i < numPVCountingTimeArrays && i < x; i++) {
				newOne[i] = pvCountingTimeArrays[i];
			}
		}
		pvCountingTimeArrays = newOne;
		numPVCountingTimeArrays = x;
	}

	/**
	 * 
	 * @param n
	 *            the pv number
	 * @return PVInformationModel the information model of the given pv, with
	 *         null for a bad request
	 */
	public PVInformationModel getVariableInfoCountingTimeArrays(int n) {
		// Needs setNumPVCountingTimeArrays to have run first, since the array is null until then.
		if (n < 0 || n >= pvCountingTimeArrays.length)
			return null;
		return pvCountingTimeArrays[n];
	}

	/**
	 * 
	 * @param pvname
	 *            get a model from the hash
	 * @return PVInformationModel
	 */
	public PVInformationModel getVariableInfo(String pvname) {
		return varInfos.get(pvname);
	}

	/**
	 * sets a pvvariableinformation model into the var info hash
	 * 
	 * @param pvname
	 * @param mod
	 */
	public void setVariableInfo(String pvname, PVInformationModel mod) {
		varInfos.put(pvname, mod);
	}

	public void setVariableInfoCountingTimeArrays(int x,
			PVInformationModel pvInformationModel) {
		// An out-of-range index is ignored without any signal to the caller.
		if (x < 0 || x >= pvCountingTimeArrays.length)
			return;
		pvCountingTimeArrays[x] = pvInformationModel;
	}
}
