/*
 * Specializes the SAN C++ code generator for fault trees by writing Enabled and Fire methods for
 * gates and events as text into a BufferedWriter. createEnabledMethod picks either an expression
 * joined by the gate's LogicOp or a K-of-N count. createFire sends gates and events to
 * createFireWithChecks, which guards each input decrement and adds tokens downstream, with extra
 * bookkeeping for priority AND gates. The generated constructor also calls
 * assignPlacesToActivities, whose body writeModelFunctionCallCode writes to share each priority
 * AND gate's _nextValid object with the activities that feed it. An IOException is printed to
 * standard error and the method returns, leaving partial output.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.ActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.InstantaneousActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.atomic.san.legacy.TimedActivityPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

public class CodeFileWriter extends edu.illinois.mobius.atomic.san.legacy.CodeFileWriter {

	

	/**
	 * Writes the code file for the given places and activities,
	 * without things or gate classes
	 */
	public void writeCodeFile(Vector<PlacePanelObject> PlaceSet,
			Vector<TimedActivityPanelObject> TimedActivitySet,
			Vector<InstantaneousActivityPanelObject> InsActivitySet,
			String TheFullPath,
			String TheRelativePath, 
			String TheBaseFileName,
			String TheModelName) {
		// The two new empty vectors and the trailing null fill parent parameters that this
		// overload does not take.
		super.writeCodeFile(PlaceSet, TimedActivitySet, InsActivitySet, new Vector<>(), new Vector<>(), TheFullPath,
				TheRelativePath, TheBaseFileName, TheModelName,null);
		
	}

	@SuppressWarnings("unused")
	public void createEnabledMethod(ActivityPanelObject CurrentActivity, String CurrentActivityName, BufferedWriter cpp) {
		// KofNGatePanelObject instances get the counting form, and every other activity goes to
		// the basic form, which later casts it to LogicGatePanelObject.
		if (CurrentActivity instanceof KofNGatePanelObject){
			createEnabledMethodKofNGate(CurrentActivity, CurrentActivityName, cpp);
		}else{
			createEnabledMethodBasicGate(CurrentActivity, CurrentActivityName, cpp);
		}
	}
	
	/**
	 * Writes an Enabled() that keeps the previous state in OldEnabled and sets NewEnabled to one
	 * comparison per distinct input place, joined by LogicOp; for example inputs A, A, B on an AND
	 * gate give ((*(A_Mobius_Mark)) >=2)&&((*(B_Mobius_Mark)) >=1).
	 */
	public void createEnabledMethodBasicGate(ActivityPanelObject CurrentActivity, String CurrentActivityName, BufferedWriter cpp) {
		boolean InputGatePredicatesEmpty							= true;
		
		// Writing header
		try{
			cpp.write("    bool " + BaseFileName +"::" +  CurrentActivityName + "::Enabled(){");
			cpp.newLine();
			cpp.write("    OldEnabled=NewEnabled;");
			cpp.newLine();
			
			cpp.write("    NewEnabled=(");
			
			// Counting how many times each place enables the activity
			Vector<String> UniqueEnablingPlaces = new Vector<String>();
			// The array is sized by the full place list, which is never shorter than the unique
			// list, so indexing by unique position stays in range; slots past the unique count
			// stay zero and are not read.
			int[] EnablingPlacesCardinality = new int[CurrentActivity.getImplicitEnablingPlaces().size()];
			for (int j=0; j < CurrentActivity.getImplicitEnablingPlaces().size(); j++){
				String PlaceName = CurrentActivity.getImplicitEnablingPlaces().elementAt(j);
				// A place listed n times must hold at least n tokens, so a repeat raises the count
				// at the place's first position instead of adding another term.
				int index = UniqueEnablingPlaces.indexOf(PlaceName);
				if (index == -1){
					UniqueEnablingPlaces.addElement(PlaceName);
					EnablingPlacesCardinality[UniqueEnablingPlaces.size()-1] = 1;
				}else{
					EnablingPlacesCardinality[index]++;
				}
			}
			
			// Writing enabling conditions for places
			boolean FirstEnablingPlace = true;
			for (int j=0; j < UniqueEnablingPlaces.size(); j++){
				// Only the first term is written without a prefix; each later term starts with
				// LogicOp, which needs the activity to be a LogicGatePanelObject or the cast
				// fails.
				if (FirstEnablingPlace){
					cpp.write("((*(" + UniqueEnablingPlaces.elementAt(j) + "_Mobius_Mark)) >=" + EnablingPlacesCardinality[j] + ")");
					FirstEnablingPlace = false;
				}else
					cpp.write(((LogicGatePanelObject)CurrentActivity).LogicOp + "((*(" + UniqueEnablingPlaces.elementAt(j) + "_Mobius_Mark)) >=" + EnablingPlacesCardinality[j] + ")");
			}
			
			// With no input places the parentheses would be empty; because the flag is set true
			// and not changed, the place count alone decides and the gate is then always enabled.
			if ((CurrentActivity.getImplicitEnablingPlaces().size()==0) && ((CurrentActivity.getInputGates().size()==0) || (InputGatePredicatesEmpty==true))){
				cpp.write("true");
			}
			
			cpp.write(");");
			cpp.newLine();
			
			// Writing closing stuff
			cpp.write("    return NewEnabled;");
			cpp.newLine();
			cpp.write("  }");
			cpp.newLine();
			cpp.newLine();
			
		} catch (IOException e) { System.err.println("!! CodeFileWriter.createEnabledMethod(...) : " + e); }
	}

	/**
	 * Writes an Enabled() that adds up one boolean test per distinct input place and compares the
	 * sum with KVal; places A and B with KVal 2 give NewEnabled=((((*(A_Mobius_Mark)) >=1) +
	 * ((*(B_Mobius_Mark)) >=1)) >= 2);.
	 */
	public void createEnabledMethodKofNGate(ActivityPanelObject CurrentActivity, String CurrentActivityName, BufferedWriter cpp) {
				
		// Writing header
		try{
			cpp.write("    bool " +  BaseFileName + "::" + CurrentActivityName +"::Enabled(){");
			cpp.newLine();
			cpp.write( "    OldEnabled=NewEnabled;");
			cpp.newLine();
			
			cpp.write("    NewEnabled=(");
			
			// Counting how many times each place enables the activity
			Vector<String> UniqueEnablingPlaces = new Vector<String>();
			int[] EnablingPlacesCardinality = new int[CurrentActivity.getImplicitEnablingPlaces().size()];
			for (int j=0; j < CurrentActivity.getImplicitEnablingPlaces().size(); j++){
				String PlaceName = CurrentActivity.getImplicitEnablingPlaces().elementAt(j);
				int index = UniqueEnablingPlaces.indexOf(PlaceName);
				if (index == -1){
					UniqueEnablingPlaces.addElement(PlaceName);
					EnablingPlacesCardinality[UniqueEnablingPlaces.size()-1] = 1;
				}else{
					EnablingPlacesCardinality[index]++;
				}
			}
			
			// Writing places
			boolean FirstEnablingPlace = true;
			for (int j=0; j < UniqueEnablingPlaces.size(); j++){
				if (FirstEnablingPlace){
					// The first term opens one extra parenthesis, which the ") >= K" text after
					// the loop closes.
					cpp.write("(((*(" + UniqueEnablingPlaces.elementAt(j) + "_Mobius_Mark)) >=" + EnablingPlacesCardinality[j] + ")");
					FirstEnablingPlace = false;
				}else
					cpp.write( " + ((*(" + UniqueEnablingPlaces.elementAt(j) + "_Mobius_Mark)) >=" + EnablingPlacesCardinality[j] + ")");
			}
			
			
			// With no places, "(true" supplies that parenthesis and a sum of 1, so the gate is
			// enabled only when KVal is at most 1.
			if (CurrentActivity.getImplicitEnablingPlaces().size()==0){
				cpp.write("(true");
			}
			cpp.write(") >= " + ((KofNGatePanelObject)CurrentActivity).KVal + ");");
			cpp.newLine();
			
			
			// Writing closing stuff
			cpp.write("    return NewEnabled;");
			cpp.newLine();
			cpp.write("  }");
			cpp.newLine();
			cpp.newLine();
			
		}catch (IOException e) { System.err.println("!! CodeFileWriter.createEnabledMethod(...) : " + e); }
		
	}
	
	/**
	 * Logic gates and events get the guarded firing code; any other activity falls back to the SAN
	 * parent's Fire generation.
	 */
	public void createFire(ActivityPanelObject CurrentActivity, String CurrentActivityName, int CaseNumber, boolean isErlang, BufferedWriter cpp) {
		
		if ((CurrentActivity instanceof LogicGatePanelObject) ||
			(CurrentActivity instanceof EventPanelObject)
		   ) {
			createFireWithChecks(CurrentActivity, CurrentActivityName, CaseNumber, isErlang, cpp);
		} else
			super.createFire(CurrentActivity, CurrentActivityName, CaseNumber, isErlang, cpp);
	}
	
	/**
	 * Writes a Fire() that takes one token from each listed input place only if the place holds
	 * one, so a marking never drops below zero and a repeated place loses one token per entry;
	 * tokens are then added downstream.
	 */
	public void createFireWithChecks(ActivityPanelObject CurrentActivity,
										String              CurrentActivityName,
										int CaseNumber, boolean isErlang,
										BufferedWriter cpp) {
		try {
			
			// Writing code to decrease marking of each place BEFORE firing
			Vector<String> iepTemp = CurrentActivity.getImplicitEnablingPlaces();
			
			
			cpp.write("   BaseActionClass* " + BaseFileName + "::" + CurrentActivityName + "::Fire(){");
			cpp.newLine();
			
			for (int j=0; j < iepTemp.size(); j++)
			{
				
				
				cpp.write("    if (*("+iepTemp.elementAt(j) + "_Mobius_Mark) >= 1)");
				cpp.newLine();				
				cpp.write("        ("+ "*("+ iepTemp.elementAt(j)+ "_Mobius_Mark))--;");
				cpp.newLine();
			}		
			
			Vector<BaseVertexClass> outputs = new Vector<BaseVertexClass>();
			// Both kinds expose OutputLogicGates; createFire sends only these two kinds here, so
			// the else cast holds for calls made through it.
			if (CurrentActivity instanceof LogicGatePanelObject)
				outputs = ((LogicGatePanelObject)CurrentActivity).OutputLogicGates;
			else
				outputs = ((EventPanelObject)CurrentActivity).OutputLogicGates;
			
		
			for (int x = 0; x < outputs.size(); x++) {
			
				
				// A node output gets one token added straight to its own marking.
				if (outputs.elementAt(x) instanceof edu.illinois.mobius.atomic.faulttree.legacy.NodePanelObject) {
				
					edu.illinois.mobius.atomic.faulttree.legacy.NodePanelObject npo = (edu.illinois.mobius.atomic.faulttree.legacy.NodePanelObject) outputs.elementAt(x);
					
					//Adding tokens to the logic gate
					cpp.write("    (*(" + npo.getName() + "_Mobius_Mark))++;");		
				} else if (outputs.elementAt(x) instanceof LogicGatePanelObject) {
				
					LogicGatePanelObject lgpo = (LogicGatePanelObject) outputs.elementAt(x);
					
					// Each input place of a priority AND gate that this activity feeds gets code
					// that adds a token only when the gate's _nextValid mark equals the place's
					// position m and then moves the mark to m+1; otherwise the mark becomes -1.
					// For example, if the activity feeds input m = 1 while the mark is still 0,
					// the mark is set to -1.
					if (lgpo instanceof PriorityAndGatePanelObject) {
						
						PriorityAndGatePanelObject pand = (PriorityAndGatePanelObject)lgpo;
						
						//Fix inconsistencies in the priority list
						pand.FixPriorityInputs();
						
						Vector<BaseVertexClass> pandInputs = pand.getListOfInputs();
						for (int m = 0; m < pandInputs.size(); m++) {
						
							// Gate inputs are cast to PlacePanelObject, so each one must be a
							// place.
							PlacePanelObject ppo = (PlacePanelObject) pandInputs.elementAt(m);
						
							Vector<BaseVertexClass> ppoInputs = ppo.getListOfInputs();
							for (int k = 0; k < ppoInputs.size(); k++) {
							
								// A reference comparison: only places whose inputs include this
								// exact activity object are changed.
								if (ppoInputs.elementAt(k) == CurrentActivity) {
									
									cpp.write("    if (" + pand.getName() + "_nextValid->getMark() == " + m + ") {");
									cpp.newLine();
									cpp.write("        " + "(*(" + ppo.getName() + "_Mobius_Mark))++;");
									cpp.newLine();
									cpp.write("        int mark = " + pand.getName() + "_nextValid->getMark() + 1;");
									cpp.newLine();
									cpp.newLine();
									
									cpp.write("        " + pand.getName() + "_nextValid->setMark(mark);");
									cpp.newLine();
									
									cpp.write("    }" );
									
									cpp.newLine();
									
									cpp.write("    else");
									cpp.newLine();
									cpp.write("     " + pand.getName() + "_nextValid->setMark(-1);");
									cpp.newLine();
								}
							}
						}
					} else {

						//for each place attached to the logic gate, increment mark
						Vector<BaseVertexClass> lgpoInputs = lgpo.getListOfInputs();
						// Each input place of an ordinary gate that this activity feeds gets one
						// token, and a place listing the activity twice gets two increment lines.
						for (int y = 0; y < lgpoInputs.size(); y++) {
							PlacePanelObject ppo = (PlacePanelObject) lgpoInputs.elementAt(y);
							
							Vector<BaseVertexClass> ppoInputs = ppo.getListOfInputs();
							for (int z = 0; z < ppoInputs.size(); z++) {
							
								if (ppoInputs.elementAt(z) == CurrentActivity) {
										
									cpp.write("    (*(" + ppo.getName() + "_Mobius_Mark))++;");							
								}
							}
						}
					}
				}

				// A line break is written for each output, even when nothing was written for it.
				cpp.newLine();
			}
			
			// For Erlang activities the generated code resets phase to 1 before returning.
			if (isErlang) {
				cpp.write("    phase = 1;");
				cpp.newLine();
			}
			
			cpp.write("    return this;");
			cpp.newLine();
			cpp.write("  }");
			cpp.newLine();
			cpp.newLine();
			
		} catch (IOException e) { System.err.println("!! CodeFileWriter.Fire(...) : " + e); }
		
	}
	
	/**
	 * The call is added after the parent's constructor calls, so the _nextValid links are set
	 * after the parent's set-up lines.
	 */
	public void writeModelConstructorFunctionCalls(BufferedWriter cpp) {
		super.writeModelConstructorFunctionCalls(cpp);
		try {
			cpp.write("  assignPlacesToActivities();");
			cpp.newLine();
		} catch (IOException e) {System.err.println("!! CodeFileWriter.writeModelConstructorFunctionCalls() : " + e); }
		
	}
	
	/**
	 * Writes the body of assignPlacesToActivities after the parent's code, with one assignment per
	 * priority AND output of each activity; gate G feeding priority AND P gives G.P_nextValid  =
	 * P_nextValid;.
	 */
	public void writeModelFunctionCallCode(BufferedWriter cpp) {
		super.writeModelFunctionCallCode(cpp);
		try {
			cpp.write("void " + BaseFileName + "::assignPlacesToActivities(){");
			cpp.newLine();
			
			//loop through all insActivities and write code
			for (int i = 0; i < insActivitySet.size(); i++) {
				// Every instantaneous activity must be a LogicGatePanelObject here or the cast
				// fails.
				LogicGatePanelObject lgpo = (LogicGatePanelObject) insActivitySet.elementAt(i);
					Vector<BaseVertexClass> outputs = lgpo.OutputLogicGates;
				for(int j = 0; j < outputs.size(); j++) {
					if(outputs.elementAt(j) instanceof LogicGatePanelObject){
						LogicGatePanelObject output = (LogicGatePanelObject) outputs.elementAt(j);
						if(output instanceof PriorityAndGatePanelObject){
							cpp.write("  " + lgpo.getName() + "." + output.getName() 
									+ "_nextValid  = "  + output.getName()
									+ "_nextValid;");
							cpp.newLine();
						}
					}
				}
			}
			
			for (int i = 0; i < timedActivitySet.size(); i++) {
				// Every timed activity must be an EventPanelObject here or the cast fails.
				EventPanelObject epo = (EventPanelObject) timedActivitySet.elementAt(i);
				Vector<BaseVertexClass> outputs = epo.OutputLogicGates;
				for(int j = 0; j < outputs.size(); j++) {
					// Outputs that are not gates become null, which the instanceof test below
					// rejects.
					LogicGatePanelObject output = (outputs.elementAt(j) instanceof LogicGatePanelObject) ? (LogicGatePanelObject) outputs.elementAt(j) : null;
					if(output instanceof PriorityAndGatePanelObject){
						cpp.write("  " + epo.getName() + "." + output.getName() 
								+ "_nextValid = "  + output.getName()
								+ "_nextValid;");
						cpp.newLine();
					}
				}
			}
			
			
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
			
		} catch (IOException e) {System.err.println("!! CodeFileWriter.writeModelFunctionCallCode() :" + e); }
		
	}
	

}
