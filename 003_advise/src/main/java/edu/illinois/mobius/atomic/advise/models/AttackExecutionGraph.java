package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * An Attack Execution Graph.
 */
public interface AttackExecutionGraph extends IAEGNodeListener {
	/**
	 * Nodes are held in String-keyed maps, one per type, with system state variables in a separate
	 * map.
	 */
	public EMap<String, Skill> getSkillElements();
	public EMap<String, Knowledge> getKnowledgeElements();
	public EMap<String, Access> getAccessElements();
	public EMap<String, Step> getStepElements();
	public EMap<String, Goal> getGoalElements();
	/**
	 * Arcs are held in a list rather than a keyed map.
	 */
	public EList<Arc> getArcElements();

	public AdviseAtomicModel getAdviseModel();
	public void setAdviseModel(AdviseAtomicModel value);
	
	public void addNode(AEGNode node);
	/**
	 * Returns a flag, unlike removeArc, which returns nothing.
	 */
	public boolean removeNode(AEGNode node);
	public boolean nodeNameExists(String name);
	public EList<AEGNode> getAllNodes();
	
	public void addArc(Arc a);
	public void removeArc(Arc a);
	/**
	 * Returns the node in the AEG with the same name and type.
	 * @param name
	 * @param type
	 * 
	 * @return
	 */
	public AEGNode getNode(String name, AEGNodeType type);
	
	public void notifyListenersAEGNodeRemoved(AEGNode propObj);
	public void notifyListenersAEGNodeAdded(AEGNode propObj);
	public void notifyListenersArcAdded(Arc arc);
	public void notifyListenersArcRemoved(Arc arc);
	
	// Checks whether there is already is a do nothing step in the AEG and if there isn't then it creates one
	public void checkForDoNothingStep();
	/**
	 * Gives a per-type number, suitable for AEGNodeType.getDefaultName.
	 */
	public int getNewNodeNumber(AEGNodeType type);
	/**
	 * Takes the old and new name of a renamed node.
	 */
	public void updateArcs(String oldName, String newName);
	
	public void updateCode(String oldName, String newName);
	public void drawTracePaths(String namePrefix);
	/**
	 * Counterpart of drawTracePaths; areTracePathsVisible reports the current state.
	 */
	public void eraseTracePaths();
	
	// Returns if Trace Paths are visible in the AEG
	public boolean areTracePathsVisible();
	
	public EList<IAttackExecutionGraphListener> getListeners();
	public EMap<String, SystemSV> getSystemSVElements();
}
