/*
 * Records global variable overrides per experiment as four parallel Vectors, where index i in each
 * describes one override. Every add method appends the experiment name, variable name, a lowercase
 * type keyword and the boxed value, so the four lists grow together. getDoubleString,
 * getBooleanString and getOverrideString scan the entries in insertion order and join the matches
 * into colon-separated strings. GVValueString looks up a single value. Nothing is ever removed, so
 * a duplicate add leaves both entries in place.
 */
package edu.illinois.mobius.core.database.legacy;

import java.util.Vector;

/**
 * Holds GV overrides per experiment, with their types and values.
 */
public class GVOverrides {
	/**
	 * The four Vectors must stay the same length, because lookups read elementAt(i) from each
	 * using one shared index.
	 */
	Vector<String> ExperimentName = new Vector<>();	
	Vector<String> GVName = new Vector<>();
	Vector<String> GVType = new Vector<>();
	Vector<Object> GVValue = new Vector<>();
	
	
	/** 
	* function addDouble. This adds a double value in the overrides
	*/
	public boolean addDouble(String TheExperimentName, String TheGVName,double TheValue){
		// Name and type are appended before the value, and the method returns false only if boxing
		// the value throws.
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		// The type keyword written here is what the get methods compare against to pick the cast
		// for the value.
		GVType.addElement("double"); 
		try{
			GVValue.addElement(new Double(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert double to Double");
			return false;
		}
		return true;
	}
	
	public boolean addFloat(String TheExperimentName, String TheGVName,float TheValue){
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		GVType.addElement("float"); 
		try{
			GVValue.addElement(new Float(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert float to Float");
			return false;
		}
		return true;
	}
  
	public boolean addBoolean(String TheExperimentName, String TheGVName,boolean TheValue){
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		GVType.addElement("boolean"); 
		try{
			GVValue.addElement(new Boolean(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert boolean to Boolean");
			return false;
		}
		return true;	
	}
	
	public boolean addShort(String TheExperimentName, String TheGVName,short TheValue){
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		GVType.addElement("short"); 
		try{
			GVValue.addElement(new Short(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert short to Short");
			return false;
		}
		return true;	
	}
	
	public boolean addInt(String TheExperimentName, String TheGVName,int TheValue){
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		GVType.addElement("int"); 
		try{
			GVValue.addElement(new Integer(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert int to Integer");
			return false;
		}
		return true;		
	}
	
	public boolean addLong(String TheExperimentName, String TheGVName,long TheValue){
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		GVType.addElement("long"); 
		try{
			GVValue.addElement(new Long(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert long to Long");
			return false;
		}
		return true;	
	}
	
	public boolean addChar(String TheExperimentName, String TheGVName,char TheValue){
		ExperimentName.addElement(TheExperimentName);
		GVName.addElement(TheGVName);
		GVType.addElement("char"); 
		try{
			GVValue.addElement(new Character(TheValue));
		} catch (Exception e) {
			System.out.println("Unable to convert char to Character");
			return false;
		}
		return true;
	}
	/**
	 * Only entries whose experiment name matches exactly and whose type is "double" are included;
	 * spaces are not normalised here. For example, x=1.5 and y=2.0 give "d:x:1.5:y:2.0".
	 */
	public String getDoubleString(String TheExperimentName) {
		String CurrentExp, CurrentType;
		String Overrides = new String();
		int OverrideCount = 0;
		
		for (int i=0; i<ExperimentName.size(); i++) {
			CurrentExp = ExperimentName.elementAt(i);
			CurrentType = GVType.elementAt(i);
			if ((TheExperimentName.compareTo(CurrentExp) == 0) && (CurrentType.compareTo("double") == 0)) {
				Overrides = Overrides + ":" + GVName.elementAt(i) + ":" + ((Double) GVValue.elementAt(i)).doubleValue();		
				OverrideCount++;
			}
		}
		// Returns null rather than an empty string when nothing matches, so callers must check for
		// null.
		if (OverrideCount==0) 
			return null;
		else
			Overrides = "d"+Overrides;
		return Overrides;
		}
	
	/**
	 * Works the same way as getDoubleString but for boolean entries, so flags on=true and
	 * off=false give "b:on:true:off:false".
	 */
	public String getBooleanString(String TheExperimentName) {
		String CurrentExp, CurrentType;
		String Overrides = new String();
		int OverrideCount = 0;
		
		for (int i=0; i<ExperimentName.size(); i++) {
			CurrentExp = ExperimentName.elementAt(i);
			CurrentType = GVType.elementAt(i);
			if ((TheExperimentName.compareTo(CurrentExp) == 0) && (CurrentType.compareTo("boolean") == 0)) {
				Overrides = Overrides + ":" + GVName.elementAt(i) + ":" + ((Boolean) GVValue.elementAt(i)).booleanValue();		
				OverrideCount++;
			}
		}
		if (OverrideCount==0) 
			return null;
		else
			Overrides = "b"+Overrides;
		return Overrides;
		}

	
	/**
	 * Both the argument and the stored names have spaces turned into underscores, so "My Exp"
	 * matches "My_Exp". Each match adds ":type:name:value" and there is no leading prefix, so int
	 * n=3 followed by double x=1.5 gives ":i:n:3:d:x:1.5".
	 */
	public String getOverrideString(String TheExperimentName) {
		String CurrentExp, CurrentType;
		String Overrides = new String();
		int OverrideCount = 0;
		String TheExpName = TheExperimentName.replace(' ', '_');
		System.out.println("### getOverrideStr " + TheExpName + "  " + ExperimentName.size());
		for (int i=0; i<ExperimentName.size(); i++) {
			CurrentExp = ExperimentName.elementAt(i);
			CurrentType = GVType.elementAt(i);
			String ExpName = CurrentExp.replace(' ', '_');
			System.out.println("### ExpName=" + ExpName + "  CurType=" + CurrentType);
			if (!TheExpName.equals(ExpName)) continue;
			if (CurrentType.equals("double")) {
				Overrides = Overrides + ":d:" + GVName.elementAt(i) + ":" + ((Double) GVValue.elementAt(i)).doubleValue();		
				OverrideCount++;
			}
			else if (CurrentType.equals("float")) {
				Overrides = Overrides + ":f:" + GVName.elementAt(i) + ":" + ((Float) GVValue.elementAt(i)).floatValue();		
				OverrideCount++;
			}
			else if (CurrentType.equals("boolean")) {
				// Booleans are written as 1 or 0 here, unlike getBooleanString, which writes true
				// or false.
				short temp;
				if (((Boolean) GVValue.elementAt(i)).booleanValue()) temp = 1;
				else temp = 0;
				Overrides = Overrides + ":b:" + GVName.elementAt(i) + ":" + temp;		
				OverrideCount++;
			}
			else if (CurrentType.equals("short")) {
				Overrides = Overrides + ":s:" + GVName.elementAt(i) + ":" + ((Short) GVValue.elementAt(i)).shortValue();		
				OverrideCount++;
			}
			else if (CurrentType.equals("int")) {
				Overrides = Overrides + ":i:" + GVName.elementAt(i) + ":" + ((Integer) GVValue.elementAt(i)).intValue();		
				OverrideCount++;
			}	
			else if (CurrentType.equals("long")) {
				Overrides = Overrides + ":l:" + GVName.elementAt(i) + ":" + ((Long) GVValue.elementAt(i)).longValue();		
				OverrideCount++;
			}
			else if (CurrentType.equals("char")) {
				Overrides = Overrides + ":c:" + GVName.elementAt(i) + ":" + ((Character) GVValue.elementAt(i)).charValue();		
				OverrideCount++;
			}		
		}
		// Returns null when no entry for the experiment has one of the seven known types.
		if (OverrideCount==0) 
			return null;
		return Overrides;
		}

	
	/**
	 * Returns the first match in insertion order, so when one variable was added twice for an
	 * experiment, the earlier value wins. The value is rendered with toString, so Double 2.0 gives
	 * "2.0" and Boolean gives "true" rather than 1.
	 */
	public String GVValueString (String TheGVName, String TheExperimentName,String DefaultValue)
	{
		String CurrentExp, CurrentName;
		// Spaces become underscores on both sides before comparing, the same rule
		// getOverrideString uses.
		TheExperimentName = TheExperimentName.replace(' ', '_');
		System.out.println("** 2 GVOverrides, checking gv " + TheGVName + " for Experiment " + TheExperimentName);
		for (int i=0; i<ExperimentName.size(); i++) {
			CurrentExp = ExperimentName.elementAt(i);
			CurrentName = GVName.elementAt(i);
			CurrentExp = CurrentExp.replace(' ', '_');
			System.out.println("** GVOverrides. Experiment Name = " + CurrentExp + ", Variable Name = " + CurrentName);
			if ((TheExperimentName.compareTo(CurrentExp) == 0) && (CurrentName.compareTo(TheGVName) == 0))
				return GVValue.elementAt(i).toString();
		}
		// DefaultValue is returned unchanged when nothing matches the experiment and variable
		// name.
		return DefaultValue;
		
	}
}
