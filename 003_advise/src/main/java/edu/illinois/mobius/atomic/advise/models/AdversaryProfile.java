/*
 * Describes the adversary of an ADVISE model. It holds a horizon and a detection cost as strings,
 * plus string-to-string maps of initial access, knowledge, skill and goal values and goal payoffs.
 * As an IAttackExecutionGraphListener it can receive graph change events. Its own changes go to
 * IAdversaryProfileListener objects through the notifyListeners methods, each of which passes a
 * key with its old and new values.
 */
package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public interface AdversaryProfile extends CodeObject, IAttackExecutionGraphListener {

	/**
	 * These bound the horizon to 1 through 1000. The horizon itself is stored as a String, so its
	 * type does not enforce them.
	 */
	public static final int HORIZON_MIN = 1;
	public static final int HORIZON_MAX = 1000;
	
	public String getHorizon();
	public void setHorizon(String value);
	
	public String getCostOfDetection();
	public void setCostOfDetection(String value);
	
	public AdviseAtomicModel getAdviseModel();
	public void setAdviseModel(AdviseAtomicModel value);
	
	public EMap<String, String> getAccessInit();
	public EMap<String, String> getGoalInit();
	public EMap<String, String> getGoalPayoff();
	public EMap<String, String> getKnowledgeInit();
	public EMap<String, String> getSkillInit();
	
	public EList<IAdversaryProfileListener> getListeners();
	
	public AdversaryProfile createAddedAttributesDummy();
	public AdversaryProfile createAllAvailableAttributesDummy();
	
	public void cloneAccess(AdversaryProfile apDummy);
	public void cloneKnowledge(AdversaryProfile apDummy);
	public void cloneGoals(AdversaryProfile apDummy);
	public void cloneSkills(AdversaryProfile apDummy);
	
	public void removeGoal(String key);
	public void notifyListenersAccessInitChanged(final String key, final String oldName, final String newName);
	public void notifyListenersKnowledgeInitChanged(final String key, final String oldName, final String newName);
	public void notifyListenersSkillInitChanged(final String key, final String oldName, final String newName);
	public void notifyListenersGoalInitChanged(final String key, final String oldName, final String newName);
	public void notifyListenersGoalPayoffChanged(final String key, final String oldName, final String newName);
}
