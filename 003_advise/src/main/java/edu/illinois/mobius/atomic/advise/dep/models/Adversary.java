/*
 * Holds one adversary's attributes within an adversary model: its accesses, knowledge, skill
 * proficiencies, the goals it pursues with an integer payoff each, and string-valued weights,
 * discounts and horizon. Constructing an adversary registers it with its AdversaryModel. The code
 * name follows the name while useDefaultCodeName is true and can be set directly only after that
 * flag is cleared. writeObject saves the scalar fields first, then each collection as a count
 * followed by one record per item. It records each item by name rather than by its state.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Adversary {

	private static final int ClassVersion = 1;

	public static final int HORIZON_MIN = 1;
	public static final int HORIZON_MAX = 1000;

	private ArrayList<Access> access;
	private AdversaryModel adversaryModel;
	private String codeName;
	private String detectionSW;
	private String costSW;
	private String payoffSW;
	/**
	 * Each goal maps to one payoff, so adding the same goal again replaces its payoff.
	 */
	private HashMap<Goal, Integer> goals;	// goals and their payoffs
	private ArrayList<Knowledge> knowledge;
	private String name;
	/**
	 * Maps each skill to a proficiency kept as a string; hasSkill reports "0" for skills that are
	 * absent.
	 */
	private HashMap<Skill, String> skillProficiences;
	private boolean useDefaultCodeName;
	private String horizon;

	private String costDiscount;
	private String detectionDiscount;
	private String payoffDiscount;

	private Adversary() {
		initDefaults();
	}

	public Adversary(SaveFileReader theReader, AdversaryModel am) {
		initDefaults();
		this.adversaryModel = am;
		am.addAdversary(this);
		readObject(theReader);
	}

	public Adversary(String name, AdversaryModel adversaryModel) {
		initDefaults();
		// The name is set through setName, so the default code name is regenerated from it.
		setName(name);
		// The model is set after setName and before the adversary registers with it.
		this.adversaryModel = adversaryModel;
		adversaryModel.addAdversary(this);
	}

	/**
	 * Series of methods to add specific entries to lists
	 */
	public void addAccess(Access p) {
		// Keeps the access list free of duplicates; addKnowledge does the same for knowledge.
		if (!this.access.contains(p))
			this.access.add(p);
	}

	public void addGoal(Goal g, int payoff) {
		// Uses put, so a goal already present gets the new payoff rather than a second entry.
		this.goals.put(g, payoff);
	}

	public void addKnowledge(Knowledge k) {
		if (!this.knowledge.contains(k))
			this.knowledge.add(k);
	}

	public void addSkill(Skill s, String prof) {
		this.skillProficiences.put(s, prof);		
	}

	/**
	 *  Series of methods to clear lists
	 */
	public void clearAccess() {
		this.access.clear();
	}

	public void clearGoals() {
		this.goals.clear();
	}

	public void clearKnowledge() {
		this.knowledge.clear();
	}

	public void clearSkills() {
		this.skillProficiences.clear();
	}

	/**
	 * Series of methods to duplicate lists from existing Adversary
	 */
	public void cloneAccess(Adversary adv) {
		// The clone methods copy only the container. The elements are shared, and later changes to
		// either adversary's collection do not affect the other.
		this.access = new ArrayList<Access>(adv.access);
	}

	public void cloneGoals(Adversary adv) {
		this.goals = new HashMap<Goal, Integer>(adv.goals);
	}

	public void cloneKnowledge(Adversary adv) {
		this.knowledge = new ArrayList<Knowledge>(adv.knowledge);
	}

	public void cloneSkills(Adversary adv) {
		this.skillProficiences = 
				new HashMap<Skill, String>(adv.skillProficiences);
	}

	public Adversary createAddedAttributesDummy() {
		throw new Error("Unresolved compilation problem: \n\tThe method getAttackExecutionGraph() is undefined for the type AdviseInfoClass\n");
	}


	public Adversary createAllAvailableAttributesDummy() {
		throw new Error("Unresolved compilation problem: \n\tThe method getAttackExecutionGraph() is undefined for the type AdviseInfoClass\n");
	}

	/**
	 * Generates a codeName based on the adversary name
	 */
	private String generateDefaultCodeName() {
		// Strips spaces, parentheses, braces, semicolons, periods and commas, but unlike AEMNode
		// keeps hyphens and ampersands; for example "A-B (x)" becomes "A-Bx".
		return name.replaceAll("[ (){};.,]", "");
	}

	/**
	 * Getter methods for all attributes
	 */
	public ArrayList<Access> getAccess() {
		// Returns the live list, so changes made through it skip the duplicate check in addAccess.
		return this.access;
	}

	public Access[] getAccessArray() {
		return this.access.toArray(new Access[0]);
	}

	public AdversaryModel getAdversaryModel() {
		return this.adversaryModel;
	}

	public String getCodeName() {
		return this.codeName;
	}

	public String getCostSW() {
		return this.costSW;
	}

	public String getDetectionSW() {
		return this.detectionSW;
	}

	public String getHorizon() {
		return this.horizon;
	}

	public int getGoalPayoff(Goal g) {
		// An absent goal gives 0, the same as a goal with payoff 0; use hasGoal to tell the two
		// apart.
		Integer i = this.goals.get(g);
		if (i == null)
			return 0;
		return i.intValue();
	}

	/**
	 * Returns an ArrayList of all of the Goals this Adversary has
	 */
	public ArrayList<Goal> getGoals() {
		// Returns a copy of the goal keys in HashMap iteration order, which is unspecified.
		return new ArrayList<Goal>(this.goals.keySet());
	}

	/**
	 * Returns an array of all the Goals this Adversary has. 
	 */
	public Goal[] getGoalsArray() {
		return this.goals.keySet().toArray(new Goal[0]);
	}

	public ArrayList<Knowledge> getKnowledge() {
		return this.knowledge;
	}

	public Knowledge[] getKnowledgeArray() {
		return this.knowledge.toArray(new Knowledge[0]);
	}

	public String getName() {
		return this.name;
	}

	public String getPayoffSW() {
		return this.payoffSW;
	}

	/**
	 * Returns a copy, unlike getAccess and getKnowledge, which return their live lists.
	 */
	public HashMap<Skill, String> getSkillProficiences() {
		return new HashMap<Skill, String>(this.skillProficiences);
	}

	public String getSkillProficiency(Skill s) {
		return this.skillProficiences.get(s);
	}

	public Skill[] getSkillsArray() {
		return this.skillProficiences.keySet().toArray(new Skill[0]);
	}

	public boolean getUseDefaultCodeName() {
		return this.useDefaultCodeName;
	}

	/**
	 * Returns whether this adversary has the given item
	 */
	public boolean hasAccess(Access a) {
		return access.contains(a);
	}

	public boolean hasGoal(Goal g) {
		return goals.containsKey(g);
	}

	public boolean hasKnowledge(Knowledge k) {
		return knowledge.contains(k);
	}

	public String hasSkill(Skill s) {
		if (this.skillProficiences.containsKey(s))
			return this.skillProficiences.get(s);
		return "0";
	}

	private void initDefaults() {
		// The name is set before setUseDefaultCodeName, so the first default code name is ""
		// rather than a NullPointerException from replaceAll.
		this.name = "";
		setUseDefaultCodeName(true);
		this.skillProficiences = new HashMap<Skill, String>();
		this.knowledge = new ArrayList<Knowledge>();
		this.access = new ArrayList<Access>();
		this.goals = new HashMap<Goal, Integer>();
		// The weights start at "0.0", the discounts at "1.0" and the horizon at "1".
		this.detectionSW = "0.0";
		this.costSW = "0.0";
		this.payoffSW = "0.0";
		this.detectionDiscount = "1.0";
		this.costDiscount = "1.0";
		this.payoffDiscount = "1.0";
		this.horizon = "1";
	}

	/**
	 * Returns true if this adversary is to use the default code name
	 */
	public boolean isUsingDefaultCodeName() {
		return this.useDefaultCodeName;
	}

	/**
	 * Series of methods for removing items from data structures
	 */
	public void removeAccess(Access a) {
		this.access.remove(a);
	}

	public void removeGoal(Goal g) {
		this.goals.remove(g);
	}

	public void removeKnowledge(Knowledge k) {
		this.knowledge.remove(k);
	}

	public void removeSkill(Skill s) {
		this.skillProficiences.remove(s);
	}

	/**
	 * Methods dealing with adversary codeName.
	 */
	public void setCodeName(String codeName) {
		// Direct code names are refused while the default is in use; call
		// setUseDefaultCodeName(false) first, or an IllegalAccessError is thrown.
		if (useDefaultCodeName)
			throw new IllegalAccessError(
					"Cannot set codeName when adversary is using default code name!");
		this.codeName = codeName;
	}

	/**
	 * Methods for SW values
	 */
	public void setCostSW(String newFactor) {
		this.costSW = newFactor;
	}

	public void setDetectionSW(String detectionSW) {
		this.detectionSW = detectionSW;
	}

	public void setPayoffSW(String payoffSW) {
		this.payoffSW = payoffSW;
	}

	/**
	 * Method for horizon setting
	 */
	public void setHorizon(String newVal) {
		this.horizon = newVal;
	}

	/**
	 * Methods dealing with adversary name.
	 */
	public void setName(String name) {
		// With the default flag set, the name "Insider (Admin)" gives the code name
		// "InsiderAdmin".
		this.name = name;
		//if we're using a default code name, commit changes now
		if (this.useDefaultCodeName)			
			this.codeName = generateDefaultCodeName();
	}

	public void setUseDefaultCodeName(boolean value) {
		this.useDefaultCodeName = value;
		// Clearing the flag keeps the current code name, which can then be changed with
		// setCodeName.
		if (value)
			this.codeName = generateDefaultCodeName();
	}

	public String getCostDiscount() {
		return this.costDiscount;
	}

	public void setCostDiscount(String discount) {
		this.costDiscount = discount;
	}

	public String getDetectionDiscount() {
		return this.detectionDiscount;
	}

	public void setDetectionDiscount(String discount) {
		this.detectionDiscount = discount;
	}

	public String getPayoffDiscount() {
		return this.payoffDiscount;
	}

	public void setPayoffDiscount(String discount) {
		this.payoffDiscount = discount;
	}

	private void readObject(SaveFileReader reader) {
		throw new Error("Unresolved compilation problem: \n\tThe method getAttackExecutionGraph() is undefined for the type AdviseInfoClass\n");
	}

	/**
	 * Serialization of Adversary object
	 */
	public void writeObject(SaveFileWriter theWriter) {
		// Writes all scalar fields before the collections; any reader has to follow this exact
		// order.
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.Adversary",
				ClassVersion);
		theWriter.writeStringField("name", this.name);
		theWriter.writeStringField("codeName", this.codeName);
		theWriter.writeBooleanField("useDefault", this.useDefaultCodeName);
		theWriter.writeStringField("horizon", this.horizon);
		theWriter.writeStringField("detectionSW", this.detectionSW);
		theWriter.writeStringField("costSW", this.costSW);
		theWriter.writeStringField("payoffSW", this.payoffSW);
		theWriter.writeStringField("detectionDiscount", this.detectionDiscount);
		theWriter.writeStringField("costDiscount", this.costDiscount);
		theWriter.writeStringField("payoffDiscount", this.payoffDiscount);
		// save access
		theWriter.writeIntegerField("countAccess", this.access.size());
		for (Access a : this.access) {
			theWriter.writeStringField("accessName", a.getName());
		}
		// save goals
		theWriter.writeIntegerField("countGoals", this.goals.size());
		// Goals are written in HashMap order, each name directly followed by its payoff.
		for (Goal g :this.goals.keySet()) {
			theWriter.writeStringField("goalName", g.getName());
			theWriter.writeIntegerField("payoff", this.goals.get(g));
		}		
		theWriter.writeIntegerField("countKnowledge", this.knowledge.size());
		for (Knowledge k : this.knowledge) {
			theWriter.writeStringField("knowledgeName", k.getName());
		}
		theWriter.writeIntegerField("countSkills", this.skillProficiences.size());
		// Each skill name is followed by its proficiency string, again in HashMap order.
		Iterator<Skill> sIter = this.skillProficiences.keySet().iterator();
		while (sIter.hasNext()) {
			Skill s = sIter.next();
			theWriter.writeStringField("skillName", s.getName());
			theWriter.writeStringField("proficiency",
					this.skillProficiences.get(s));
		}		
		theWriter.writeEndOfClass();
	}
}
