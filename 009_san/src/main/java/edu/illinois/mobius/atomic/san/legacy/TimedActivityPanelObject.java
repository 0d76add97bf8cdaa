package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.core.util.distributions.Exponential;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * a Timed Activity Drawing Object, extends the ActivityPanelObject
 * 
 */
public class TimedActivityPanelObject extends ActivityPanelObject {

	/**
	 * Starts as Exponential, is replaced when a save file is read, and is cloned by Duplicate so
	 * copies never share it.
	 */
	DistributionFunction DistFunc;	// The distribution function used	

	/** Activation predicate string. */
	protected String ActivationPredicate = new String();

	/** Default reactivation function. */
	protected String ReactivationPredicate = new String();

	private static final boolean debug = false;
	
	/**
	 * Written by writeObject; readObject reads files below version 2 in the older field layout.
	 */
	private static final int ClassVersion = 2;

	/** Construct the class giving preferences for this class.   */
	public TimedActivityPanelObject() {
		super(true);
		DistFunc = new Exponential();
	}

	/**
	 * @return  A string stating the name of the class
	 */
	public static String getObjectTypeStatic() {
		return "Timed_Activity";
	}

	/** 
	 *@return  A string stating the name of the class
	 */
	public String getObjectType() {
		return getObjectTypeStatic();
	}

  	/** 
   	 * This will return the parameter in a java readable format. It adds a return if 
   	 * necessary, as well as a semi-colon
   	 * @param ParameterNumber The parameter to return
   	 * @return The executable form of the parameter.
   	 */
	public String getExecutableParameter(int ParameterNumber) {

		String TheString = getParameter(ParameterNumber);

		// An empty parameter stays empty rather than becoming "return ;".
		if (TheString.compareTo("") == 0) {
			return new String();
		}

		StringBuffer TheBuffer = new StringBuffer(TheString);

		// The text "return" anywhere suppresses the prefix, so "1.5" becomes "return 1.5;" while
		// "x = 2; return x" only gains nothing.
		if (TheString.indexOf("return") < 0) {
			TheBuffer.insert(0, "return ");
		}
		if (TheString.indexOf(";") < 0) {
			TheBuffer.append(';');
		}
		return TheBuffer.toString();
	}

	/**
	 * @param ParameterNumber That parameter to return
	 * @return The parameter value
	 */
	public String getParameter(int ParameterNumber) {
		return DistFunc.getParameter(ParameterNumber);
	}

	public Vector<String> getParameters() {
		return DistFunc.getParameters();
	}

	public DistributionFunction getDistFuncObject() {
		return DistFunc;
	}
	
	/** 
     * This is used to cut out the return statement for writing in latex - it 
     * also cuts out the semicolin (we hope)
     * @param Parameter The parameter to cut
     * @return The parameter that has been cut
     */
	public String getSimpleParameter(int Parameter) {

		String TheParameter = getParameter(Parameter);

		// Takes the last "return", so for multi-statement text only the final returned expression
		// is kept.
		int StartIndex = TheParameter.lastIndexOf("return");

		if (StartIndex < 0) {
			if (TheParameter.indexOf(";") < 0) {
				return TheParameter;
			}
			// Without a return, everything from the last semicolon on is dropped: "x;" gives "x".
			return TheParameter.substring(
				0,
				TheParameter.lastIndexOf(";"));
		} else {
			// Skips the six letters of "return" but keeps the following space: "return 2.0;" gives
			// " 2.0".
			StartIndex = StartIndex + 6;
			int FinishIndex = TheParameter.indexOf(';', StartIndex);
			if (FinishIndex < 0) {
				FinishIndex = TheParameter.length();
			}
			return TheParameter.substring(StartIndex, FinishIndex);
		}
	}
	/**
	* @return	String being the text field of the distribution function
	*/

	public String getDistributionFunctionName() {
		return DistFunc.getName();
	}

	/**
	* checks if the distribution defined in the activity is valid
	* @param ValidPlaceNames string set that contains all place names
	* @param Errors Vector of strings containing possible error messages to be printed, and 
	* 				filled if an error occured
	* @param ErrorComponents Vector of strings with the names of the components that have bugs
	* @return 	boolean to evaluate if any kind of text error occured
	*/
	protected boolean isValidDistribution(
		StringSet ValidPlaceNames,
		Vector<String> Errors,
		Vector<String> ErrorComponents) {
		boolean Valid = true;
		// Checks every parameter instead of stopping at the first failure, so Errors collects all
		// messages.
		for (int n = 0; n < this.getNumberOfParameters(); n++) {
			if (!isValidText(
				this.getParameter(n),
				ValidPlaceNames,
				Errors,
				ErrorComponents,
					"Distribution: "+n))
				Valid = false;
		}
		return Valid;
	}

	protected boolean isValidCommonActivation(
		String StringToCheck,
			String ErrorMessage,
		StringSet ValidPlaceNames,
		Vector<String> Errors,
		Vector<String> ErrorComponents) {
		// Place names are only checked once the syntax is valid, because the && short-circuits.
		if (isValidSyntax(StringToCheck, Errors, ErrorComponents, ErrorMessage)
			&& isValidPlaceNames(
				StringToCheck,
				ValidPlaceNames,
				Errors,
				ErrorComponents, ErrorMessage)) {
			return true;
		}
		return false;
	}

	/**
	* checks if the activation function defined in the activity is valid
	* @param ValidPlaceNames string set that contains all place names
	* @param Errors Vector of strings containing possible error messages to be printed, and 
	* 				filled if an error occured
	* @param ErrorComponents Vector of strings with the names of the components that have bugs
	* @return 	boolean to evaluate if any kind of text error occured
	*/
	protected boolean isValidActivation(
		StringSet ValidPlaceNames,
		Vector<String> Errors,
		Vector<String> ErrorComponents) {
		return isValidCommonActivation(ActivationPredicate,"Activation Predicate",ValidPlaceNames,Errors,ErrorComponents);
	}
	
	/**
	* checks if the reactivation function defined in the activity is valid
	* @param ValidPlaceNames string set that contains all place names
	* @param Errors Vector of strings containing possible error messages to be printed, and 
	* 				filled if an error occured
	* @param ErrorComponents Vector of strings with the names of the components that have bugs
	* @return 	boolean to evaluate if any kind of text error occured
	*/
	protected boolean isValidReactivation(
		StringSet ValidPlaceNames,
		Vector<String> Errors,
		Vector<String> ErrorComponents) {
		
		return isValidCommonActivation(ReactivationPredicate,"Reactivation Predicate",ValidPlaceNames,Errors,ErrorComponents);
		
	}
	/** 
     * This is used to see if a parameter is a "Simple" parameter, and therefore can 
     * easily be written in latex, if for instance it is three or four returns, or uses many
     * different place markings, then it might be hard to get it to read well.
     * @param ParameterNumber The parameter to check
     * @return True if the parameter is simple, false otherwise
     */
	public boolean simpleParameter(int ParameterNumber) {
		String TheParameter = getParameter(ParameterNumber);

		if (TheParameter.compareTo("") == 0) {
			return false;
		}

		// Any parameter spanning more than one line counts as not simple, whatever it contains.
		StringTokenizer TheTokenizer = new StringTokenizer(TheParameter, "\n");

		if (TheTokenizer.countTokens() > 1) {
			return false;
		}

		return true;
	}
	/**
	*	sets the activation predicate of the timed activity
	*	@param NewActivation 	new activation predicate to set
	*/
	public void setActivationPredicate(String NewActivation) {
		ActivationPredicate = NewActivation;
	}


	/**
	*	sets the reactivation predicate of the timed activity
	*	@param NewReactivation 	new reactivation predicate to set
	*/
	public void setReactivationPredicate(String NewReactivation) {
		ReactivationPredicate = NewReactivation;
	}
	/**
	*	Method that returns the activation predicate
	*	@return gets ActivationPredicate
	*/
	public String getActivationPredicate() {
		return ActivationPredicate;
	}
	/**
	*	Method that returns the executable form of ActivationPredicate
	*	@return gets ActivationPredicate in executable form
	*/
	public String getExecutableActivation() {
		// Returned unchanged; no return or semicolon is added here, unlike getExecutableParameter.
		return ActivationPredicate;
	}
	/**
	*	method that returns the reactivation predicate
	*	@return gets ReactivationPredicate
	*/
	public String getReactivationPredicate() {
		return ReactivationPredicate;
	}
	/**
	*	Method that returns the executable form of ReactivationPredicate
	*	@return gets ReactivationPredicate in executable form
	*/
	public String getExecutableReactivation() {
		return ReactivationPredicate;
	}

	public void generateTimedActivityAffectsLists(Vector<Object> PlaceNames) {
		GateParser ReactivationParser = new GateParser(ReactivationPredicate);

		generateAffectsLists();
		// Runs after generateAffectsLists, parsing the reactivation predicate into EnablingPlaces
		// as that call leaves it.
		ReactivationParser.parseSANSyntax(EnablingPlaces, PlaceNames);
	}
	public void generateTimedActivityDummyList(Vector<Object> PlaceNames) {
		GateParser TheParser = new GateParser();
		// One set gathers places from every parameter and both predicates; each case's dummy list
		// then gets the same set.
		StringSet TheSet = new StringSet();

		generateDummyList();
		for (int i = 0; i < getNumberOfParameters(); i++) {
			TheParser.setString(getParameter(i));
			TheParser.parseSANSyntax(TheSet, PlaceNames);
		}
		TheParser.setString(ActivationPredicate);
		TheParser.parseSANSyntax(TheSet, PlaceNames);
		TheParser.setString(ReactivationPredicate);
		TheParser.parseSANSyntax(TheSet, PlaceNames);
		for (int i = 0; i < NumberOfCases; i++) {
			DummyList.elementAt(i).Append(TheSet);
		}
	}

	public int getNumberOfParameters() {
		return DistFunc.getNumOfParameters();
	}

	/**
	* @return 	boolean to check if reactivation function has been set
	*/
	public boolean isReactivation() {
		// True only when both predicates are non-empty; a reactivation predicate alone does not
		// count.
		if (ActivationPredicate.compareTo("") != 0
				&& ReactivationPredicate.compareTo("") != 0) {
			return true;
		}
		return false;
	}

	public String getClassName() {
		// This string tags the class in save files and must match readObject and writeObject, or
		// existing files will not load.
		return "Mobius.AtomicModels.San.TimedActivityPanelObject";
	}

	public void readObject(SaveFileReader TheReader) {
		if (TheReader
			.isStartOfClass("Mobius.AtomicModels.San.TimedActivityPanelObject")) {
			super.readObject(TheReader);
			// Files below version 2 hold the distribution name, an index, both predicates, then
			// the parameter vector; reads must follow that order.
			if(TheReader.getClassVersion() < 2)
			{
				DistFunc = DistributionFunction.getFunction(TheReader.readStringField("Distribution"));
				// Read only to move past the field; the value is not used.
				TheReader.readIntField("DistributionIndex");
				ActivationPredicate = TheReader.readStringField("Activation");
				ReactivationPredicate =
					TheReader.readStringField("Reactivation");
				Vector<String> DistParams =TheReader.readStringVector("DistributionParameters");
				// Old HyperExponential files store parameters in another order: stored [a, b, c]
				// become [a, c, b, "return 1 - <code name of 1>();"]. At least three stored
				// entries are needed.
				if(DistFunc.getName().equals("HyperExponential"))
				{
					DistFunc.setMetaParameter(0,2);
					DistFunc.setParameter(0,DistParams.elementAt(0));
					DistFunc.setParameter(1,DistParams.elementAt(2));
					DistFunc.setParameter(2,DistParams.elementAt(1));
					DistFunc.setParameter(3,"return 1 - " + DistFunc.getParameterCodeName(1) + "();");
				}else
				{
					DistFunc.setParameters(DistParams);
				}
			}
			else
			{
				// Version 2 layout mirrors writeObject: distribution object, then both predicates.
				DistFunc = DistributionFunction.readObject(TheReader);
				ActivationPredicate = TheReader.readStringField("Activation");
				ReactivationPredicate =	TheReader.readStringField("Reactivation");
			}
		}
		// Runs even when the class tag did not match, so the reader always ends past this class.
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		// Field order must match the version 2 branch of readObject.
		TheWriter.writeStartOfClass("Mobius.AtomicModels.San.TimedActivityPanelObject", ClassVersion);
		super.writeObject(TheWriter);
		DistFunc.writeObject(TheWriter);
		TheWriter.writeStringField("Activation", ActivationPredicate);
		TheWriter.writeStringField("Reactivation", ReactivationPredicate);
		TheWriter.writeEndOfClass();
	}

	/** 
     * Duplicates the panel object, giving the copy its own distribution function.
     * @return The duplicate copy
     */
	public BasePanelObjectClass Duplicate()
	{
		TimedActivityPanelObject obj = (TimedActivityPanelObject)super.Duplicate();
		obj.DistFunc = (DistributionFunction) DistFunc.clone();
		return obj;
	}
	
	public String getToolTipText()
	{
		String ret = "<html><b>Dist: </b>" + DistFunc.getName() + "<br/>";
		String func = null;
		for(int n = 0;n < DistFunc.getNumOfParameters();n++)
		{
			ret += "<b>" + DistFunc.getParameterLabelName(n) + "</b>: ";
			func = DistFunc.getParameter(n);
			// Newlines become line breaks so multi-line parameters show in the HTML tooltip.
			func = func.replaceAll("\n","<br>");
			ret+=func + "<br/>";
			
		}
		ret += "</html>";
		return ret;
	}
}
