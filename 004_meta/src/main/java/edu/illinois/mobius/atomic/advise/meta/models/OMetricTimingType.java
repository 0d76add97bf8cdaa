package edu.illinois.mobius.atomic.advise.meta.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Metric Timing Type</b></em>',
 * and utility methods for working with them.
 *
 */
@SuppressWarnings("javadoc")
public enum OMetricTimingType implements Enumerator {
	/**
	 * The '<em><b>Instant of Time</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	INSTANT_OF_TIME(0, "InstantOfTime", "Instant of Time"),

	/**
	 * The '<em><b>Interval of Time</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	INTERVAL_OF_TIME(1, "IntervalOfTime", "Interval of Time"),

	/**
	 * The '<em><b>Time Averaged Interval</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	TIME_AVERAGED_INTERVAL(2, "TimeAveragedInterval", "Time Averaged Interval"),

	/**
	 * The '<em><b>Steady State</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	STEADY_STATE(3, "SteadyState", "Steady State");

	/**
	 * The '<em><b>Instant of Time</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #INSTANT_OF_TIME
	 *      
	 * @generated
	 * @ordered
	 */
	public static final int INSTANT_OF_TIME_VALUE = 0;

	/**
	 * The '<em><b>Interval of Time</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #INTERVAL_OF_TIME
	 *      
	 * @generated
	 * @ordered
	 */
	public static final int INTERVAL_OF_TIME_VALUE = 1;

	/**
	 * The '<em><b>Time Averaged Interval</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #TIME_AVERAGED_INTERVAL
	 *      
	 * @generated
	 * @ordered
	 */
	public static final int TIME_AVERAGED_INTERVAL_VALUE = 2;

	/**
	 * The '<em><b>Steady State</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #STEADY_STATE
	 *      
	 * @generated
	 * @ordered
	 */
	public static final int STEADY_STATE_VALUE = 3;

	/**
	 * The default value of the '{@link #INSTANT_OF_TIME_VALUE}' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final OMetricTimingType DEFAULT = INSTANT_OF_TIME;

	/**
	 * An array of all the '<em><b>Metric Timing Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private static final OMetricTimingType[] VALUES_ARRAY = new OMetricTimingType[] {
		INSTANT_OF_TIME,
		INTERVAL_OF_TIME,
		TIME_AVERAGED_INTERVAL,
		STEADY_STATE,
	};

	/**
	 * A public read-only list of all the '<em><b>Metric Timing Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final List<OMetricTimingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Metric Timing Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static OMetricTimingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OMetricTimingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Metric Timing Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static OMetricTimingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OMetricTimingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Metric Timing Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static OMetricTimingType get(int value) {
		switch (value) {
		case INSTANT_OF_TIME_VALUE:
			return INSTANT_OF_TIME;
		case INTERVAL_OF_TIME_VALUE:
			return INTERVAL_OF_TIME;
		case TIME_AVERAGED_INTERVAL_VALUE:
			return TIME_AVERAGED_INTERVAL;
		case STEADY_STATE_VALUE:
			return STEADY_STATE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private OMetricTimingType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private final int value;

	/**
	 * The name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private final String name;

	/**
	 * The literal representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private final String literal;

	/**
	 * Returns the value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String toString() {
		return literal;
	}

}
