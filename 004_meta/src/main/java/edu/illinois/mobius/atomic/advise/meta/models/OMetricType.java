package edu.illinois.mobius.atomic.advise.meta.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a metric is measured: as a rate over time or by counting events.
 * @model
 */
public enum OMetricType implements Enumerator {
	RATE_BASED(0, "RateBased", "Rate Based"),

	EVENT_BASED(1, "EventBased", "Event Based");

	public static final int RATE_BASED_VALUE = 0;

	public static final int EVENT_BASED_VALUE = 1;

	public static final OMetricType DEFAULT = RATE_BASED;

	private static final OMetricType[] VALUES_ARRAY = new OMetricType[] {
		RATE_BASED,
		EVENT_BASED,
	};

	public static final List<OMetricType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OMetricType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OMetricType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OMetricType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OMetricType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OMetricType get(int value) {
		switch (value) {
		case RATE_BASED_VALUE: return RATE_BASED;
		case EVENT_BASED_VALUE: return EVENT_BASED;
		}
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
