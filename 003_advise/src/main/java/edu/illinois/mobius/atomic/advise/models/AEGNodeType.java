/*
 * Enumerates the six AEG node kinds, each with an integer value, a name and a literal, and here
 * the name and literal match. get(String) matches the literal through toString, getByName matches
 * the name, and get(int) switches on the *_VALUE constants. Each lookup returns null when nothing
 * matches.
 */
package edu.illinois.mobius.atomic.advise.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AEGNodeType implements Enumerator {

	ACCESS(0, "Access", "Access"),
	KNOWLEDGE(1, "Knowledge", "Knowledge"),
	SKILL(2, "Skill", "Skill"),
	GOAL(3, "Goal", "Goal"),
	STEP(4, "Step", "Step"),
	SYSTEM_SV(5, "SystemSV", "SystemSV");
	
	/**
	 * These must equal the values passed to the constructors, because get(int) and getCodeName
	 * switch on them rather than on the constants.
	 */
	public static final int ACCESS_VALUE = 0;
	public static final int KNOWLEDGE_VALUE = 1;
	public static final int SKILL_VALUE = 2;
	public static final int GOAL_VALUE = 3;
	public static final int STEP_VALUE = 4;
	public static final int SYSTEM_SV_VALUE = 5;
	
	/**
	 * The lookup loops walk this array in order. VALUES is a read-only view of it.
	 */
	private static final AEGNodeType[] VALUES_ARRAY = new AEGNodeType[] {
		ACCESS, KNOWLEDGE, SKILL, GOAL, STEP, SYSTEM_SV,
	};

	public static final List<AEGNodeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AEGNodeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			AEGNodeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AEGNodeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			AEGNodeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	public static AEGNodeType get(int value) {
		switch (value) {
			case ACCESS_VALUE: return ACCESS;
			case KNOWLEDGE_VALUE: return KNOWLEDGE;
			case SKILL_VALUE: return SKILL;
			case GOAL_VALUE: return GOAL;
			case STEP_VALUE: return STEP;
			case SYSTEM_SV_VALUE: return SYSTEM_SV;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AEGNodeType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	public String toString() {
		return literal;
	}
	
	public String getCodeName() {
		switch (getValue()) {
			case ACCESS_VALUE: return "Access";
			case KNOWLEDGE_VALUE: return "Knowledge";
			case SKILL_VALUE: return "Skill";
			case GOAL_VALUE: return "Goal";
			case STEP_VALUE: return "Step";
			case SYSTEM_SV_VALUE: return "SystemSV";
		}
		// Every constant's value has a case above, so this fallback is never returned for the six
		// current kinds.
		return "UNKNOWNTYPE";		
	}
	
	/**
	 * Joins the name, a space and the number, so STEP.getDefaultName(3) gives "Step 3".
	 */
	public String getDefaultName(int newNodeNumber) {
		return this.getName() + " " + newNodeNumber;
	}
}
