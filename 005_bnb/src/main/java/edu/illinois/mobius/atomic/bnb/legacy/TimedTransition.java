/*
 * Models a timed transition whose delay is a distribution function with parameters held as code
 * strings, defaulting to exponential. The parameter helpers turn stored text into either a full
 * statement with return and semicolon or a bare expression for one-line use. Saving nests the
 * parent Transition record and the distribution's own record inside this class's record. Reading
 * accepts the older field-based layout and the current one. Define opens the attribute dialog,
 * which replaces DistFunc when the user confirms a change.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.core.util.distributions.Exponential;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.StringTokenizer;
import java.util.Vector;

public class TimedTransition extends Transition {
	
	private static final int ClassVersion = 2;


	/**
	 * Package-visible so the attribute dialog can read it and assign a new function on Ok.
	 */
	DistributionFunction DistFunc;
	public DistributionFunction getDistFuncObject() {return DistFunc;}	
	
	public TimedTransition(int type) {
		super(type);
		DistFunc = new Exponential();
	}

	public static  String getObjectTypeStatic() {return "TimedTrans";}
	public String getObjectType() {return getObjectTypeStatic();}	

	@Override
	public void Initialize() {
		super.Initialize();
		// Reset to a fresh exponential so a reinitialized transition never keeps its previous
		// distribution.
		DistFunc = new Exponential();
	}
	

	/**
	 * Pop up a dialog for distribution input
	 */
	public void Define() {
		TimedTransitionAttributeDialog mydialog = new TimedTransitionAttributeDialog(ContainingPanel.ContainingEditor, this);
		mydialog.setVisible(true);
	}


	public String getParameter(int ParameterNumber) { return DistFunc.getParameter(ParameterNumber); }
	public Vector<String> getParameters() { return DistFunc.getParameters(); }
	public int getNumberOfParameters() { return DistFunc.getNumOfParameters(); }

	public String getExecutableParameter(int ParameterNumber) {
		String ReturnValue = new String(getParameter(ParameterNumber));
		ReturnValue = ReturnValue.trim();
		// Empty text is returned as is rather than becoming "return ;".
		if (ReturnValue.equals("")) return ReturnValue;
		
		/**
		 * Deal with the return
		 */
		if (ReturnValue.indexOf("return") < 0) {ReturnValue = new StringBuilder("return ").append(ReturnValue).toString();}
		
		/**
		 * Deal with the semicolon
		 */
		if (ReturnValue.indexOf(";") < 0) {ReturnValue = new StringBuilder(String.valueOf(ReturnValue)).append(';').toString();}
		
		// Traced: "3*x" gets "return " and then ";" to give "return 3*x;". Text that already holds
		// "return" or ";" anywhere skips that addition.
		return ReturnValue;
	}


	public boolean isSimpleParameter(int ParameterNumber) {
		String TheParameter = getParameter(ParameterNumber);
		if (TheParameter.equals("")) return false;
		
		/**
		 * A simple parameter fits on a single line
		 */
		StringTokenizer TheTokenizer = new StringTokenizer(TheParameter, "\n");
		// StringTokenizer skips empty tokens, so "3*x\n" counts as one token and is still simple,
		// while "a\nb" counts two.
		if (TheTokenizer.countTokens() > 1) return false;
		
		return true;
	}


	/**
	 * Extracts the bare expression. Example: "return 3*x;" gives "3*x", and "3*x;" gives "3*x".
	 * Adding 7 skips "return" plus exactly one following character. The end is the first ';' after
	 * that point.
	 */
	public String getSimpleParameter(int Parameter) {
		String TheParameter = getParameter(Parameter);
		int StartIndex = TheParameter.lastIndexOf("return");
		
        // Without "return", the expression is the text up to the last ';', or the whole text if
        // there is none.
        if (StartIndex < 0) {
        	if (TheParameter.indexOf(";") < 0) {
        		return TheParameter;
        	}else{
        		return TheParameter.substring(0, TheParameter.lastIndexOf(";"));
        	}
        } else {
        	StartIndex += 7;
        	int FinishIndex = TheParameter.indexOf((int) ';', StartIndex);
        	// With no ';' after the return the expression runs to the end, so "return 3*x" gives
        	// "3*x".
        	if (FinishIndex < 0) {FinishIndex = TheParameter.length();}
        	return TheParameter.substring(StartIndex, FinishIndex);
        }
	}


	public String getClassName() {return "Mobius.AtomicModels.Marca.TimedTransition";}


	/**
	 * Read the object
	 */
	@Override
	public void readObject(SaveFileReader TheReader, Vector<BaseVertexClass> ListOfVertices, BasePanelClass ThePanel) {
		if (TheReader.isStartOfClass("Mobius.AtomicModels.Marca.TimedTransition")) {
			super.readObject(TheReader, ListOfVertices, ThePanel);
			// Version 1 records stored the distribution as separate fields. Version 2 and later
			// hand reading to the distribution's own record.
			if (TheReader.getClassVersion() < 2) {
				DistFunc = DistributionFunction.getFunction(TheReader.readStringField("Distribution"));
				TheReader.readIntField("DistributionIndex");  // This is ignored
				Vector<String> DistParams = TheReader.readStringVector("DistributionParameters");
				// Legacy hyperexponential data becomes a two-phase function. Stored elements 0, 2
				// and 1 fill parameters 0, 1 and 2. Parameter 3 is generated code returning one
				// minus a call to parameter 1's code name.
				if (DistFunc.getName().equals("HyperExponential")) {
					DistFunc.setMetaParameter(0, 2); // Phase number
					DistFunc.setParameter(0, DistParams.elementAt(0));
					DistFunc.setParameter(1, DistParams.elementAt(2)); // order changed
					DistFunc.setParameter(2, DistParams.elementAt(1));
					
					DistFunc.setParameter(3, new StringBuilder("return 1 - ").append(DistFunc.getParameterCodeName(1)).append("();").toString());
				} else {
					DistFunc.setParameters(DistParams);
				}
				
			} else {
				DistFunc = DistributionFunction.readObject(TheReader);
			}				
		}
		// Runs even when the header does not match, so the reader moves past this record and
		// DistFunc keeps its value.
		TheReader.skipToEndOfClassDefinition();
	}
	
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		
		// Written as version 2, so records saved here are read back through
		// DistributionFunction.readObject.
		TheWriter.writeStartOfClass("Mobius.AtomicModels.Marca.TimedTransition", ClassVersion);
		super.writeObject(TheWriter);
		DistFunc.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}


	public String getToolTipText() {
		// Builds an HTML tooltip with the distribution name and one labelled line per parameter.
		// Newlines inside parameter code become <br> so multi-line code stays readable.
		String ret = new StringBuilder("<html><b>Dist: </b>").append(DistFunc.getName()).append("<br/>").toString();
		String func = null;
        for(int n = 0; n < DistFunc.getNumOfParameters(); n++) {
        	ret = new StringBuilder(String.valueOf(ret)).append("<b>").append(DistFunc.getParameterLabelName(n)).append("</b>: ").toString();
        	func = DistFunc.getParameter(n);
        	func = func.replaceAll("\n", "<br>");
        	ret = new StringBuilder(String.valueOf(ret)).append(func).append("<br/>").toString();        	
        }
        ret = new StringBuilder(String.valueOf(ret)).append("</html>").toString();
		return ret;
	}


}
