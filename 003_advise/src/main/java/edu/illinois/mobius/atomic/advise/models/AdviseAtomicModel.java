/*
 * An atomic model holding one attack execution graph and one adversary profile, exposing its state
 * variables as a Vector of legacy state variable objects.
 */
package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;

import java.util.Vector;

public interface AdviseAtomicModel extends BaseAtomicModel {
	public AttackExecutionGraph getAeg();
	public void setAeg(AttackExecutionGraph aeg);
	public AdversaryProfile getAdversary();
	public void setAdversary(AdversaryProfile adversary);
	public Vector<BaseStateVariableObject> getListOfStateVariables();
}
