package edu.illinois.mobius.solver.connection.legacy;

import java.util.Vector;

/**
 * This is a single-method interface, so an implementation can be given as a lambda.
 */
public interface ConnectionFunctionHelper
{
	/**
	 * Call this function to get the value for the next row of the result
	 * represented by the AvailableResult to which the parameterized
	 * AvailableResultHelper is working.
	 * @param next_results Vector(entryNumber,rewardNumber,Double)
	 * @return Vector(Double) or null if the function can not compute a new value
	 */
	Vector<Object> transformData(Vector<Object> next_results);
}
