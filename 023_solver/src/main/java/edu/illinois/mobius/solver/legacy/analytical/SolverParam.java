/*
 * Holds one editable solver parameter. When it is built with the six-argument constructor, it also
 * holds an inclusive min/max range that isParamValid checks. Only the types "Number" (Long values)
 * and "NumberD" (Double values) are handled by the range check and the min/max strings; any other
 * type prints an error to stderr.
 */
package edu.illinois.mobius.solver.legacy.analytical;

import java.util.Vector;

/** 
 This class stores the information about a user changeable solver parameter in the Menu.
 * */
public class SolverParam {
	public String Type;	// TODO: change to enum class
	public String LabelStr;
	public Vector<?> Parameters;
	public String DBName;
	public Object Value;
	private boolean HasValidityConstraints;
	public Object MinValue;
	public Object MaxValue;
	
	public SolverParam(String type, String labelStr, String dbName, Object value)
	{
		Initialize(type, labelStr, null, dbName, value, false, null, null);
	}
	public SolverParam(String type, String labelStr, Vector<?> parameters, String dbName, Object value)
	{
		Initialize(type, labelStr, parameters, dbName, value, false, null, null);
	}
	public SolverParam(String type, String labelStr, String dbName, Object value, Object minValue, Object maxValue)
	{
		// Only this constructor turns range checking on; the others leave MinValue and MaxValue
		// null.
		Initialize(type, labelStr, null, dbName, value, true, minValue, maxValue);
	}
	protected void Initialize(String type, String labelStr, Vector<?> parameters, String dbName, Object value
			, boolean hasValidityConstraints, Object minValue, Object maxValue)
	{
		Type = type;
		LabelStr = labelStr;
		Parameters = parameters;
		DBName = dbName;
		Value = value;
		HasValidityConstraints = hasValidityConstraints;
		MinValue = minValue;
		MaxValue = maxValue;
	}

	public boolean isParamValid()
	{
		return isParamValid(Value);
	}	
	public boolean isParamValid(Object value)
	{
		boolean ret = true;
		// Without constraints, any value counts as valid. With constraints, a type other than the
		// two numeric ones also returns true after logging.
		if (HasValidityConstraints)
		{
			if (Type == "Number")
			{
				// The value, MinValue and MaxValue must all be Longs here, or the cast throws
				// ClassCastException. Bounds are inclusive: with min 1 and max 10, both 1 and 10
				// pass and 11 fails.
				long v = ((Long) value).longValue();
				long min = ((Long) MinValue).longValue();
				long max = ((Long) MaxValue).longValue();
				if (v < min || v > max)
				{
					ret = false;
				}
			}
			else if (Type == "NumberD")
			{
				double v = ((Double) value).doubleValue();
				double min = ((Double) MinValue).doubleValue();
				double max = ((Double) MaxValue).doubleValue();
				if (v < min || v > max)
				{
					ret = false;
				}
			}
			else
			{
				System.err.println("ERROR: SolverParam.isValid doesn't know " + Type);
			}
		}
		return ret;
	}
	public String validMinStr()
	{
		// Returns null for a non-numeric type. For a numeric type MinValue must be set, which only
		// the range constructor does.
		String ret = null;
		if (Type == "Number" || Type == "NumberD")
		{
			Number min = (Number)MinValue;
			ret = min.toString();
		}
		else
		{
			System.err.println("ERROR: SolverParam.validMinStr doesn't know " + Type);
		}
		return ret;
	}
	public String validMaxStr()
	{
		String ret = null;
		if (Type == "Number" || Type == "NumberD")
		{			
			Number max = (Number)MaxValue;
			ret = max.toString();
		}
		else
		{
			System.err.println("ERROR: SolverParam.validMaxStr doesn't know " + Type);
		}
		return ret;
	}
}
