/*
 * Holds the nodes and arcs of an attack execution graph. Each node is indexed by name in one
 * shared map and again in a map for its own kind: access, goal, knowledge, skill or step. Every
 * add goes through addComponent, which allows one name per node across all kinds, subscribes the
 * graph to the node's rename event and fires CHILD_ADDED_PROP. removeNode clears both maps and
 * fires CHILD_REMOVED_PROP. handleEvent re-keys the maps on rename. Saving writes the five node
 * kinds and then arcs as name pairs, and loading reads them back in that same order.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.atomic.advise.legacy.AdviseInfoClass;
import edu.illinois.mobius.core.util.IEventHandler;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AttackExecutionGraph extends ModelElement implements IEventHandler {
	
	private static final int ClassVersion = 1;
	
	private static final long serialVersionUID = 1610089795741525341L;
	
	/**
	 * Every node by name; each kind-specific map below holds a subset of these same objects under
	 * the same names.
	 */
	private HashMap<String, AEMNode> nodes;

	private HashMap<String, Skill> skills;

	private HashMap<String, Access> access;

	private HashMap<String, Knowledge> knowledge;

	private HashMap<String, Goal> goals;

	private HashMap<String, Step> steps;

	private HashSet<Arc> arcs;
	private AdviseInfoClass parent;
	/**
	 * Starts at 1, so getNewNodeNumber hands out 1, 2, 3 and so on. The counter is not saved, so a
	 * loaded graph starts again at 1.
	 */
	private int newNodeCounter = 1;

	public static final String CHILD_ADDED_PROP = "AttackExecutionGraph.ChildAdded";

	public static final String CHILD_REMOVED_PROP = "AttackExecutionGraph.ChildRemoved";

	public AttackExecutionGraph(AdviseInfoClass aic)
	{
		commonInit(aic);
		// Only a new graph gets the default do-nothing step; the loading constructor takes its
		// nodes from the file alone.
		this.addStep(Step.GetDefaultDoNothingStep(this));
	}
	
	public AttackExecutionGraph(SaveFileReader theReader, AdviseInfoClass aic)
	{
		commonInit(aic);		
		readObject(theReader);
	}
	
	private void commonInit(AdviseInfoClass aic)
	{
		nodes = new HashMap<String, AEMNode>();
		skills = new HashMap<String, Skill>();
		access = new HashMap<String, Access>();
		knowledge = new HashMap<String, Knowledge>();
		goals = new HashMap<String, Goal>();
		steps = new HashMap<String, Step>();
		arcs = new HashSet<Arc>();
		name = "Attack Execution Model";
		parent = aic;
	}

	public void addArc(Arc arc)
	{
		arcs.add(arc);
	}

	public void removeArc(Arc arc)
	{
		arcs.remove(arc);
	}

	public int getNewNodeNumber()
	{
		return newNodeCounter++;
	}

	private boolean addComponent(AEMNode comp)
	{
		// A name already used by a node of any kind is refused. For example, adding a Skill named
		// "X" while a Goal "X" exists returns false and leaves every map unchanged.
		if ((comp == null) || nodes.containsKey(comp.getName()))
		{
			return false;
		}
		nodes.put(comp.getName(), comp);
		// event type 0: the node's name changed
		comp.addEventHandler(0, this);
		firePropertyChange(AttackExecutionGraph.CHILD_ADDED_PROP, null, comp);
		return true;
	}

	public boolean addAccess(Access a)
	{
		// The kind map is filled only after addComponent accepts the node, which keeps each kind
		// map a subset of nodes.
		if (addComponent(a))
		{
			access.put(a.getName(), a);
			return true;
		}
		return false;
	}

	public boolean addGoal(Goal a)
	{
		if (addComponent(a))
		{
			goals.put(a.getName(), a);
			return true;
		}
		return false;
	}

	public boolean addKnowledge(Knowledge a)
	{
		if (addComponent(a))
		{
			knowledge.put(a.getName(), a);
			return true;
		}
		return false;
	}

	public boolean addStep(Step a)
	{
		if (addComponent(a))
		{
			steps.put(a.getName(), a);
			return true;
		}
		return false;
	}

	public boolean addSkill(Skill a)
	{
		if (addComponent(a))
		{
			skills.put(a.getName(), a);
			return true;
		}
		return false;
	}

	public AdviseInfoClass getParent()
	{
		return parent;
	}

	public boolean removeNode(AEMNode comp)
	{
		// The node is dropped from the shared map and from the map for its own type.
		if ((comp == null) || (nodes.remove(comp.getName()) == null))
		{
			return false;
		}
		// Dropping the subscription stops later renames of this node from touching the maps. The
		// separate if tests, not else-if, remove the name from every kind map the node's type
		// matches.
		comp.removeEventHandler(this);
		if (comp instanceof Skill)
		{
			skills.remove(comp.getName());
		}
		if (comp instanceof Access)
		{
			access.remove(comp.getName());
		}
		if (comp instanceof Goal)
		{
			goals.remove(comp.getName());
		}
		if (comp instanceof Knowledge)
		{
			knowledge.remove(comp.getName());
		}
		if (comp instanceof Step)
		{
			steps.remove(comp.getName());
		}
		firePropertyChange(AttackExecutionGraph.CHILD_REMOVED_PROP, null, comp);
		return true;
	}

	public AEMNode[] getComponents()
	{
		return nodes.values().toArray(new AEMNode[nodes.size()]);
	}
	
	/**
	 * The getters build new lists from the map values, so callers may change them freely; their
	 * order follows HashMap iteration and is not stable.
	 */
	public ArrayList<Skill> getSkills()
	{
		return new ArrayList<Skill>(skills.values());
	}
	
	public ArrayList<Access> getAccess()
	{
		return new ArrayList<Access>(access.values());
	}
	public ArrayList<Knowledge> getKnowledge()
	{
		return new ArrayList<Knowledge>(knowledge.values());
	}
	public ArrayList<Goal> getGoals()
	{
		return new ArrayList<Goal>(goals.values());
	}
	
	public boolean nodeNameExists(String name)
	{
		return nodes.containsKey(name);
	}
	
	@Override
	public void readObject(SaveFileReader theReader)
	{
		// Blocks are read in the order writeObject wrote them, with each kind's count field ahead
		// of its records. The Goal, Knowledge and Skill constructors shown here already add
		// themselves through addToAEG, so for those kinds the add call that follows finds the name
		// taken and returns false.
		if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.AttackExecutionGraph")) {
			int count = theReader.readIntField("countAccess");
			
			for(int x=0;x<count;x++)
			{
				Access a = new Access(theReader,this);
				this.addAccess(a);
			}			
			
			count = theReader.readIntField("countGoals");
			
			for(int x=0;x<count;x++)
			{
				Goal g = new Goal(theReader,this);
				this.addGoal(g);
			}
			
			count = theReader.readIntField("countKnowledge");
			
			for(int x=0;x<count;x++)
			{
				Knowledge k = new Knowledge(theReader,this);
				this.addKnowledge(k);
			}					
			count = theReader.readIntField("countSkills");
			
			for(int x=0;x<count;x++)
			{
				Skill s = new Skill(theReader,this);
				this.addSkill(s);
			}
			
			count = theReader.readIntField("countSteps");
			
			for(int x=0;x<count;x++)
			{
				Step s = new Step(theReader,this);
				this.addStep(s);
			}
			
			// Arcs come last because their ends are looked up by name in nodes. An unknown name
			// yields null, and the Arc constructor then throws IllegalArgumentException.
			count = theReader.readIntField("countArcs");
			
			for(int x=0;x<count;x++)
			{
				AEMNode src = nodes.get(theReader.readStringField("arcSrc"));
				AEMNode tgt = nodes.get(theReader.readStringField("arcTgt"));
				// the arc attaches itself to its end nodes
				new Arc(src,tgt);
				
			}
		
		}
		
		theReader.skipToEndOfClassDefinition();
	}
	
	@Override
	public void writeObject(SaveFileWriter theWriter)
	{
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.AttackExecutionGraph", ClassVersion);
		
		theWriter.writeIntField("countAccess", access.size());
		
		for(Access a:access.values())
		{
			a.writeObject(theWriter);
		}
		
		theWriter.writeIntField("countGoals", goals.size());
		
		for(Goal g:goals.values())
		{
			g.writeObject(theWriter);
		}
		
		theWriter.writeIntField("countKnowledge", knowledge.size());
		
		for(Knowledge k:knowledge.values())
		{
			k.writeObject(theWriter);
		}
		
		theWriter.writeIntField("countSkills", skills.size());
		
		for(Skill s:skills.values())
		{
			s.writeObject(theWriter);
		}
		
		theWriter.writeIntField("countSteps", steps.size());
		
		for(Step s:steps.values())
		{
			s.writeObject(theWriter);
		}
		// Each arc is stored only as its source and target names, so node names must stay unique
		// for the arc to be rebuilt on load.
		theWriter.writeIntField("countArcs", arcs.size());
		
		for(Arc a:arcs)
		{
			theWriter.writeStringField("arcSrc",a.getSource().getName());
			theWriter.writeStringField("arcTgt",a.getTarget().getName());
		}		
		theWriter.writeEndOfClass();		
	}

	public Access getAccess(String name)
	{		
		return access.get(name);
	}

	public Skill getSkill(String name)
	{
		return skills.get(name);
	}

	public Goal getGoal(String name)
	{
		return goals.get(name);
	}

	public Knowledge getKnowledge(String name)
	{
		return knowledge.get(name);
	}

	public Step getStep(String name)
	{
		return steps.get(name);
	}

	@Override
	public void handleEvent(int type, HashMap<String, Object> details) {
		// Type 0 is the rename event subscribed in addComponent. The details map carries the old
		// key under originalName and the node under node. Example: a Goal renamed from "Goal" to
		// "Target" is removed under "Goal" and put under "Target" in goals and nodes. No check for
		// an existing key is made, so HashMap.put overwrites any node already stored under the new
		// name. Other event types are ignored.
		switch(type)
		{
		case 0:
			String orig = (String) details.get("originalName");
			AEMNode node = (AEMNode) details.get("node");
			if(node instanceof Access)
			{
				access.remove(orig);
				access.put(node.getName(), (Access) node);
			}else if(node instanceof Goal)
			{
				goals.remove(orig);
				goals.put(node.getName(), (Goal) node);
			}else if(node instanceof Knowledge)
			{
				knowledge.remove(orig);
				knowledge.put(node.getName(), (Knowledge) node);				
			}else if(node instanceof Step)
			{
				steps.remove(orig);
				steps.put(node.getName(), (Step) node);
			}else if(node instanceof Skill)
			{
				skills.remove(orig);
				skills.put(node.getName(), (Skill) node);
			}
			nodes.remove(orig);
			nodes.put(node.getName(), node);
			break;
		}
	}

	public List getNodes() {
		return new ArrayList<AEMNode>(nodes.values());
	}

	public ArrayList<Step> getSteps() {
		return new ArrayList<Step>(steps.values());
	}
	
}
