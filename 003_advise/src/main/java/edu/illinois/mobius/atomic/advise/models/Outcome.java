package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An outcome of a step.
 *
 */
public interface Outcome extends EObject {
	/**
	 * Identifiers for the kind of change made to an outcome.
	 * @see IOutcomeListener
	 */
	public static final int NameChanged = 0;
	/**
	 * Change identifiers run from 0 to 5, and each must be distinct.
	 */
	public static final int ProbabilityChanged = 1;
	public static final int DetectChanged = 2;
	public static final int PayoffChanged = 3;
	public static final int EffectsChanged = 4;
	public static final int ParentChanged = 5;
	
	public String getName();
	public void setName(String value);
	/**
	 * Probability and detection are stored as Strings, not numbers.
	 */
	public String getProbability();
	public void setProbability(String value);
	public String getDetection();
	public void setDetection(final String value);
	public String getEffects();
	public void setEffects(final String value);
	/**
	 * Step is an IOutcomeListener, so a step can subscribe to its own outcomes.
	 */
	public EList<IOutcomeListener> getListeners();

	/**
	 * Returns the name of the outcome as used in the generated C++ hpp/cpp files in
	 * the CODENAME(name) macro constant.
	 * 
	 * 
	 * @return The name of the outcome as used in the generated C++ hpp/cpp files in
	 * the CODENAME(name) macro constant.
	 */
	public String getCodename();

	/**
	 * Pass the name held before the change; it reaches handleOutcomeNameChanged as oldName.
	 */
	public void notifyListenersNameChanged(String oldName);
	public void notifyListenersProbabilityChanged();
	public void notifyListenersDetectionChanged();
	public void notifyListenersEffectsChanged();
	public void notifyListenersParentChanged();
	
	/**
	 * Updates the code for a particular step, e.g. after a step name is changed.
	 * 
	 * @param oldStepCodeName
	 * @param newStepCodeName
	 */
	public void updateCode(String oldStepCodeName, String newStepCodeName);
}
