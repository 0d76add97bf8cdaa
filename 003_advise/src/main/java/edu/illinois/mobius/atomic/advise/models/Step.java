package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.core.projects.models.Distribution;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A Step property object.
 * 
 *
 */
public interface Step extends AEGNode, IOutcomeListener {
	
	/**
	 * Label used for the do-nothing step and its initial outcome.
	 */
	public static final String DO_NOTHING_LABEL = "Do Nothing";
	
	/**
	 * EDIT_USE_DEFAULT << 1 = 8, the next free bit after AEGNode's flags 1, 2 and 4.
	 */
	public static final int EDIT_PRECONDITIONS = EDIT_USE_DEFAULT << 1;
	String DEFAULT_NAME = "Step";
	/**
	 * <pre>
	 * [String,Outcome] outcomes;
	 * </pre>
	 * @return
	 */
	public EMap<String,Outcome> getOutcomes();

	/**
	 * Returns the current condition to be checked as a <b>mobdl</b> expression,
	 * encoded as a string.
	 * @return
	 */
	public String getPreconditions();
	/**
	 * Takes a mobdl expression encoded as a string.
	 */
	public void setPreconditions(final String value);
	
	/**
	 * Returns the current cost value for this step encoded as a <b>mobdl</b> expression.
	 * @return
	 */
	public String getCost();
	/**
	 * Takes a mobdl expression encoded as a string.
	 */
	public void setCost(final String value);
	
	/**
	 * Returns the timing distribution for this timing node.
	 * @return
	 */
	public Distribution getTiming();
	public void setTiming(final Distribution value);
	
	@Override
	boolean canConnectTo(AEGNode otherPropObj);
		
	/**
	 * Returns a list of State Variables affected by the occurrence of one or
	 * more of this Step's Outcomes.
	 * 
	 * @return
	 */
	public EList<AEGNode> getAffectedStateVariables();
	
	/**
	 * Returns a list of State Variables required to enable the current step.
	 * 
	 * @return
	 */
	public EList<AEGNode> getEnablingStateVariables();
	
	/**
	 * Returns the type of this object, STEP.
	 * @return
	 */
	@Override
	public AEGNodeType getType();
	
	/**
	 * Adds an outcome with name otherOut.getName() mapping to it in outcomes.
	 * @param otherOut
	 */
	public void addOutcome(Outcome otherOut);
	/**
	 * Outcomes are keyed by name, so each name maps to at most one outcome.
	 */
	public void removeOutcome(Outcome otherOut);
	
	/**
	 * Creates the initial <b>Do Nothing</b> outcome for the first time.
	 * This step should be called when instantiating a new step.
	 */
	public void initOutcomes();
	

	/**
	 * Updates the code for a particular step, this method should be called
	 * if this transition is changed, e.g. after a step name is changed.
	 * @param oldStepCodeName
	 * @param newStepCodeName
	 */
	public void updateCode(String oldStepCodeName, String newStepCodeName);
}
