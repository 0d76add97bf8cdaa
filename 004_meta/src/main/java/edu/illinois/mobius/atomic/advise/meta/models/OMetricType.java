/*
 * Lists the two ways a metric is measured, each carrying an int value, a name and a display
 * literal.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a metric is measured: as a rate over time or by counting events.
 * @model
 */
public enum OMetricType implements Enumerator {
	RATE_BASED(0, "RateBased", "Rate Based"),

	EVENT_BASED(1, "EventBased", "Event Based");

	public static final OMetricType DEFAULT = RATE_BASED;

	public static OMetricType get(String literal) {
		// Compares against toString, which returns the literal, so get("Rate Based") finds
		// RATE_BASED while get("RateBased") matches nothing.
		for (OMetricType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown or null input yields null, not DEFAULT.
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private OMetricType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} //OMetricType
