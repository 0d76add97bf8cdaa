/*
 * Generates the C++ source file for one SAN model from the editor's place, activity and gate
 * objects. writeCodeFile is the entry point and drives everything else in a fixed order: preamble
 * and user types, the model constructor, custom initialization and destructor, the place-pointer
 * assignment methods, and then the per-activity class methods. The action list, group list, place
 * arrays and arc tables are emitted inside the constructor, and each refers to the ones written
 * before it. When any timed activity uses the Erlang distribution, extra state methods are also
 * written so that each action's phase becomes part of the saved model state.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.ArrayStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseTypedefinitionClass;
import edu.illinois.mobius.core.projects.legacy.SanArrayTypedefinition;
import edu.illinois.mobius.core.projects.legacy.StateVariableTreeNode;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Point;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The fields are shared between passes: writeCodeFile replaces the gate, place and activity
 * vectors and the path fields, and initializePlaces fills NumPlaces, NormalPlaces and
 * ReadOnlyPlaces. The destructor writer and writeModelFunctionCallCode depend on them, so they
 * only work after those steps have run.
 */
public class CodeFileWriter {
	
	/**
	 * These default vectors are replaced by the caller's vectors in writeCodeFile, so lookups such
	 * as FindPlaceIndex and findPlace search the caller's data, not copies.
	 */
	public Vector<PlacePanelObject> placeSet = new Vector<PlacePanelObject>();
	/**
	 * The number of normal places, copied from the first entry returned by initializePlaces.
	 */
	private int NumPlaces;
	/**
	 * Filled in place-set order by initializePlaces. Extended places always land here, while plain
	 * places land here only when they are not read-only. That is the same split findPlaceIndex
	 * uses to number places.
	 */
	private Vector<PlacePanelObject> NormalPlaces;
	private Vector<PlacePanelObject> ReadOnlyPlaces;
	public Vector<TimedActivityPanelObject> timedActivitySet = new Vector<TimedActivityPanelObject>();
	public Vector<InstantaneousActivityPanelObject> insActivitySet = new Vector<InstantaneousActivityPanelObject>();
	public Vector<InputGatePanelObject> inputGateSet = new Vector<InputGatePanelObject>();
	public Vector<OutputGatePanelObject> outputGateSet = new Vector<OutputGatePanelObject>();
	
	/**
	 * The output goes to FullPath + BaseFileName + ".cpp". BaseFileName is also the C++ class name
	 * used as the qualifier of every generated method, and RelativePath prefixes the header
	 * include.
	 */
	protected String FullPath;
	protected String RelativePath;
   	protected String BaseFileName;
	protected SanInfoClass sanInfo;
	
   	/**
     * Writes the code file with the given structure. This function is the
     * public interface for writing the file.
     */
	public void writeCodeFile(Vector<PlacePanelObject> PlaceSet, Vector<TimedActivityPanelObject> TimedActivitySet,
			Vector<InstantaneousActivityPanelObject> InsActivitySet, Vector<InputGatePanelObject> InputGateSet, Vector<OutputGatePanelObject> OutputGateSet,
			String TheFullPath, String TheRelativePath, String TheBaseFileName, 
			String TheModelName, SanInfoClass sanInfoVar) 
	{
		// Storing the arguments first lets the helper methods work from fields instead of
		// parameters, so every write below depends on these assignments.
		this.placeSet = PlaceSet;
		this.timedActivitySet = TimedActivitySet;
		this.insActivitySet = InsActivitySet;
		this.inputGateSet = InputGateSet;
		this.outputGateSet = OutputGateSet;
		this.FullPath = TheFullPath;
		this.RelativePath = TheRelativePath;
		this.BaseFileName = TheBaseFileName;
		this.sanInfo = sanInfoVar;
		
		// Counts actions, not activities: every case of a multi-case activity is one entry in
		// InitialActionList.
		int NumActions = 0;
		// Collects the timed activities whose distribution is named "Erlang". A non-empty set
		// switches on the phase-pointer setup and the five extra state methods.
		Vector<TimedActivityPanelObject> erlangActivitySet = new Vector<TimedActivityPanelObject>();
		
		BufferedWriter cpp = null;
		try 
		{
			// Append the C++ extension to the given file name
			cpp = new MobiusBufferedWriter(new FileWriter(FullPath+BaseFileName+".cpp"));
	      	// The preamble's include line needs RelativePath and BaseFileName, which is why the
	      	// fields are set before this call.
	      	printPreamble(cpp);
	      	
	      	Enumeration<BaseTypedefinitionClass> userTypes = null;
	      	// Without a SanInfoClass there is no type manager to ask, so user types are skipped.
	      	// getType, however, still needs sanInfo for any extended place.
	      	if (sanInfoVar != null)
	      	{
				userTypes = sanInfoVar.getTypeManager().userTypes();
	      		while (userTypes.hasMoreElements())
		      		writeUserType(userTypes.nextElement(), cpp);
	      	}
	      	
	      	cpp.newLine();
	      	cpp.write("/*****************************************************************");
	      	cpp.newLine();
	      	cpp.write("                         "+BaseFileName+" Constructor             ");
	      	cpp.newLine();
	      	cpp.write("******************************************************************/");
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.newLine();
	      	// Opens the model constructor body. Everything up to the closing brace written after
	      	// CustomInitialization() runs inside the generated constructor.
	      	cpp.write(BaseFileName+"::"+BaseFileName+"(){");
	      	cpp.newLine();
	      	
	      	// For example, timed activities with 1 and 3 cases plus one instantaneous activity
	      	// with 2 cases give NumActions = 4 + 2 = 6.
	      	NumActions = countActivities(new Vector<ActivityPanelObject>(TimedActivitySet));
	      	NumActions += countActivities(new Vector<ActivityPanelObject>(InsActivitySet));
	      	// One group per activity, whatever its case count. This matches the length written by
	      	// intializeGroupList for the combined vector below.
	      	int NumGroups = InsActivitySet.size() + TimedActivitySet.size();
	      	
	      	cpp.newLine();
	      	// Timed activities come first and instantaneous ones follow. This is the order of
	      	// InitialGroupList, and it is why instantaneous group IDs are offset by
	      	// timedActivitySet.size() in writeInsActivityCode.
	      	Vector<ActivityPanelObject> ActivitySet = new Vector<ActivityPanelObject>(TimedActivitySet);
	      	ActivitySet.addAll(InsActivitySet);
	      	defineGroups(ActivitySet, cpp); 
	      	
	      	// Instantaneous actions are written first, numbered from 0, and timed actions continue
	      	// from the returned counter. The arc points collected here carry those same indexes.
	      	cpp.write("  Activity* InitialActionList["+NumActions+"]={");
	      	cpp.newLine();
	      	
	      	Vector<Point> affectArcs = new Vector<Point>();
	      	Vector<Point> enableArcs = new Vector<Point>();

	      	// Each call returns the index after its last action, so passing it into the second
	      	// call keeps action numbering continuous across both sets.
	      	int actCounter = defineActions(cpp, new Vector<ActivityPanelObject>(InsActivitySet), PlaceSet, 0, affectArcs, enableArcs);
	      	actCounter = defineActions(cpp, new Vector<ActivityPanelObject>(TimedActivitySet), PlaceSet, actCounter, affectArcs, enableArcs);
	      	
			// Closes the last list entry with its index as a C++ comment, because defineActions
			// writes each ", //k" separator only when the next entry starts. With three actions
			// this writes "  // 2"; with none it writes "  // -1".
			cpp.write("  // "+(actCounter-1));
			cpp.newLine();
	      	cpp.write("  };");
	      	cpp.newLine();
	      	cpp.newLine();

	      	// Receives the timed-then-instantaneous vector, so the list has NumGroups entries.
	      	intializeGroupList(ActivitySet, cpp);
	      	
	      	// Writes the place constructors and the InitialPlaces and InitialROPlaces arrays. It
	      	// returns the normal count at index 0 and the read-only count at index 1, which are
	      	// passed to initializeSANModelNow next.
	      	Vector<Integer> NumOfPlaces = initializePlaces(PlaceSet, cpp);
	      	NumPlaces = NumOfPlaces.elementAt(0).intValue();
	      	int NumReadOnlyPlaces = NumOfPlaces.elementAt(1).intValue();
	      	// The generated call needs the place, action and group arrays, which is why it comes
	      	// after all of them are declared.
	      	cpp.write("  initializeSANModelNow(\""+TheModelName+"\", "+ NumPlaces +", InitialPlaces, ");
	      	cpp.newLine();
	      	cpp.write("                        "+ NumReadOnlyPlaces +", InitialROPlaces, ");
	      	cpp.newLine();
	      	cpp.write("                        "+ NumActions +", InitialActionList, " + NumGroups + ", InitialGroupList);");
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.newLine();
	      	
	      	// The assignPlacesToActivities methods called here set the activities' place members.
	      	// The LinkVariables loop written later dereferences those members, so these calls must
	      	// stay earlier in the constructor.
	      	writeModelConstructorFunctionCalls(cpp);
	      	cpp.newLine();
	      	
            // Arc tables index into InitialPlaces and InitialActionList, so they come after both
            // arrays and after initializeSANModelNow.
            writeAffectEnableArcs(cpp, "Affect", affectArcs);
            writeAffectEnableArcs(cpp, "Enable", enableArcs);
	      	
	      	cpp.newLine();
	      	
	      	// Erlang is detected by the distribution name alone, compared exactly.
	      	for (int i = 0; i < TimedActivitySet.size(); i++)
	      	{
	      		TimedActivityPanelObject temp_activity = TimedActivitySet.elementAt(i);
	      		if (temp_activity.DistFunc.getName().compareTo("Erlang") == 0)
		      		erlangActivitySet.add(temp_activity);
	      	}
	      	if (erlangActivitySet.size() > 0)
	      	{
	      		printErlangPhasePointers(erlangActivitySet, cpp);
	      		cpp.newLine();
	      	}
	      	
	      	// LinkVariables is called on every action by index, using NumActions as the bound,
	      	// which equals the length of InitialActionList.
	      	linkVariables(NumActions, cpp);
	      	cpp.write("  CustomInitialization();");
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.write("}");
	      	cpp.newLine();
	      	cpp.newLine();
	      	
	      	// The constructor is closed at this point. The rest of the file holds out-of-class
	      	// definitions: custom initialization, destructor, place assignment methods and the
	      	// activity methods.
	      	writeCustomInitializationFunction(cpp);
	      	writeModelDestructorDefinition(cpp);
	      	writeModelFunctionCallCode(cpp);
	      	
      		cpp.write("/*****************************************************************/");
      		cpp.newLine();
      		cpp.write("/*                  Activity Method Definitions                  */");
      		cpp.newLine();
      		cpp.write("/*****************************************************************/");
      		cpp.newLine();
      		cpp.newLine();
      		// Instantaneous activity classes are written before timed ones, the same order as in
      		// the action list.
      		writeInsActivityCode(cpp);
      		writeTimedActivityCode(cpp);
	      	
	      	// These methods extend the saved state with one short per Erlang phase pointer. They
	      	// are only emitted when printErlangPhasePointers has run, because they use the phases
	      	// array it allocates.
	      	if (erlangActivitySet.size() > 0)
	      	{
	      		cpp.newLine();
	      		cpp.newLine();

		      	createSetState(cpp);
		    	cpp.newLine();
		      	createCurrentState(cpp);
		    	cpp.newLine();
		      	createStateSize(cpp);
		    	cpp.newLine();
		      	createPrintState(cpp);
		    	cpp.newLine();
		      	createCompareState(cpp);
		      	cpp.newLine();
	      	}
	      	
	      	// The early close leaves the finally block to close an already closed writer, which
	      	// BufferedWriter accepts.
	      	cpp.flush();
	      	cpp.close();
			return;
		} 
		catch (IOException e) 
		{ 
			// Only IOException is handled here. Runtime exceptions from helpers escape
			// writeCodeFile, although the finally block still closes the file.
			System.err.println("!! CodeFileWriter.writeCodeFile() : " + e); 
			e.printStackTrace();
		}   
		finally
		{
			// cpp is null only if opening the FileWriter failed, so there is nothing to close.
			if (cpp != null)
			{
				try { cpp.close(); } catch (IOException e) {}
			}
		}
	}
	
   	/**
   	 * Writes the two calls into the constructor body. The matching definitions come from
   	 * writeModelFunctionCallCode later in the file.
   	 */
   	public void writeModelConstructorFunctionCalls(BufferedWriter cpp)
   	{
   		try 
   		{
   			cpp.write("  assignPlacesToActivitiesInst();");
   			cpp.newLine();
   			cpp.write("  assignPlacesToActivitiesTimed();");
   			cpp.newLine();
   		}
   		catch (IOException e) 
   		{
   			System.err.println("!! CodeFileWriter.writeModelConstructorFunctionCalls() : " + e); 
   		}
   	}
   	
  	/**
  	 * Writes the assignPlacesToActivities methods for instantaneous and timed activities.
  	 * @param cpp
  	 */
  	public void writeModelFunctionCallCode(BufferedWriter cpp)
  	{
  		// NumPlaces has already been set by initializePlaces during the constructor pass.
  		assignPlacePointers("Inst", new Vector<ActivityPanelObject>(insActivitySet), NumPlaces, cpp);
  		assignPlacePointers("Timed", new Vector<ActivityPanelObject>(timedActivitySet), NumPlaces, cpp);
  	}

   	public void writeCustomInitializationFunction(BufferedWriter cpp)
   	{
   		try
   		{
      		// The user's custom initialization text is copied verbatim into the body. With no
      		// sanInfo the generated method is empty.
      		cpp.write("void "+BaseFileName+"::CustomInitialization() {");
      		cpp.newLine();
  	      	
  	      	if (sanInfo != null)
  	      	{
		      	String code = sanInfo.getCustomInitialization();
		      	cpp.write(code);
		      	cpp.newLine();
  	      	}
	      	
	      	cpp.write("}");
	      	cpp.newLine();
   		}
   		catch (Exception e)
   		{
   			System.err.println("!! CodeFileWriter.writeCustomInitializationFunction()" + e);
   			e.printStackTrace();
   		}
   	}
	
	public void writeModelDestructorDefinition(BufferedWriter cpp)
	{
		try
		{
	      	// Reads NormalPlaces and ReadOnlyPlaces, which initializePlaces creates, so this must
	      	// run after the constructor has been written.
	      	cpp.write(BaseFileName+"::~"+BaseFileName+"(){");
	      	cpp.newLine();
	      	
	      	// A delete loop is emitted only for a non-empty group, so a model with no read-only
	      	// places gets no ReadOnlyPlaces loop.
	      	if (NormalPlaces.size() > 0)
	      	{
		      	cpp.write("  for (int i = 0; i < NumStateVariables-NumReadOnlyPlaces; i++)");
		      	cpp.newLine();
				cpp.write("    delete LocalStateVariables[i];");
				cpp.newLine();
			}
	      	
	      	if (ReadOnlyPlaces.size() > 0)
	      	{
	      		cpp.write("  for (int i = 0; i < NumReadOnlyPlaces; i++)");
		      	cpp.newLine();
				cpp.write("    delete ReadOnlyPlaces[i];");
				cpp.newLine();
			}
		      	
	      	cpp.write("};");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.writeModelDestructorDefinition(...)" + e);
		}
	}
   	
   	/**
   	 * Writes one phases[k] assignment per Erlang action, numbering k from 0 in timed-activity
   	 * order and case order within each activity. For example, Erlang activities A with 2 cases and
   	 * B with 1 case give phases[0] and phases[1] for A's cases and phases[2] for B.
   	 */
   	public void printErlangPhasePointers(Vector<TimedActivityPanelObject> erlangActivitySet, BufferedWriter cpp)
   	{
   		 try
   		 {
   			 int nextindex = 0;
   			 // Allocates the pointer array inside the generated constructor. The size expression
   			 // numErlangActivities is written literally and is not computed here.
   			 cpp.write("phases = new short*[numErlangActivities];");
   			 cpp.newLine();
   			 for (int i = 0; i < erlangActivitySet.size(); i++)
  	      	 {
   				 // Multi-case activities address each case's object through its case name.
   				 // Single-case activities use the plain executable name, the same naming rule as
   				 // the other generators.
   				 if (((ActivityPanelObject)erlangActivitySet.elementAt(i)).NumberOfCases > 1)
   				 {
   					 for (int j = 0; j < ((ActivityPanelObject)erlangActivitySet.elementAt(i)).NumberOfCases; j++)
   					 {
   						cpp.write("phases["+nextindex+"] = &");
   		  				cpp.write(((ActivityPanelObject)erlangActivitySet.elementAt(i)).getExecutableNameCase(j));
   		  				cpp.write(".phase;");
   		  				cpp.newLine();
   		  				nextindex++;
   					 }
   				 }
   				 else
   				 {
   	  				cpp.write("phases["+nextindex+"] = &");
   	  				cpp.write(((ActivityPanelObject)erlangActivitySet.elementAt(i)).getExecutableName());
   	  				cpp.write(".phase;");
   	  				cpp.newLine();
   	  				nextindex++;
   				 }
  	      	 }
   		 }
   		 catch (Exception e)
   		 {
   			 System.err.println("!! CodeFileWriter.printErlangPhasePointers(Vector, BufferedWriter)"  + e);
   		 }
   	}
   	
	public void createSetState(BufferedWriter cpp)
	{
		try
		{
  	      	// Lets the base SANModel restore its part of the state first. The phases are then read
  	      	// from the bytes that follow it.
  	      	cpp.write("void "+BaseFileName+"::SetState(void* TheState) {");
  	      	cpp.newLine();
  	      	cpp.write("  SANModel::SetState(TheState);");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	
  	      	// The offset is the sum of StateSize() over every non-shared local state variable, and
  	      	// the phases start there. For example, two non-shared places of 4 bytes each and one
  	      	// shared place put the phases at byte 8.
  	      	cpp.write("  byte* newmempos = (byte *)TheState;");
  	      	cpp.newLine();
  	      	cpp.write("  // we need this to know the last memory location SANModel::SetState read");
  	      	cpp.newLine();
  	      	cpp.write("  // and get new memory location where phases can begin to be read");
  	      	cpp.newLine();
  	      	cpp.write("  for (int i=0; i < NumStateVariables - NumReadOnlyPlaces; i++)");
  	      	cpp.newLine();
  	      	cpp.write("    if (!LocalStateVariables[i]->getShared())");
  	      	cpp.newLine();
  	      	cpp.write("      newmempos += LocalStateVariables[i]->StateSize();");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	
  	      	cpp.write("  for (int i=0; i < numErlangActivities; i++)");
  	      	cpp.newLine();
  	      	// Reads phase i from offset i*sizeof(short) past that point, through the phases[i]
  	      	// pointer set in the constructor.
  	      	cpp.write("    readMemory2<short>(newmempos + i*sizeof(short), phases[i]);");
  	      	cpp.newLine();
  	      	cpp.write("} // end "+ BaseFileName + "::SetState(void *)");
  	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createSetState(BufferedWriter)"  + e);
		}
	}
	
	public void createCurrentState(BufferedWriter cpp)
	{
		try
		{
  	      	// Mirrors SetState: after the base class writes its part, each phase is written at the
  	      	// same offsets SetState reads. The layouts of the two methods must stay identical.
  	      	cpp.write("void "+BaseFileName+"::CurrentState(void* MemoryLocation) {");
  	      	cpp.newLine();
  	      	cpp.write("  SANModel::CurrentState(MemoryLocation);");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	
  	      	cpp.write("  byte* newmempos = (byte *)MemoryLocation;");
  	      	cpp.newLine();
  	      	cpp.write("  // we need this to know the last memory location SANModel::CurrentState wrote");
  	      	cpp.newLine();
  	      	cpp.write("  // and get new memory location where phases can be stored");
  	      	cpp.newLine();
  	      	cpp.write("  for (int i=0; i < NumStateVariables - NumReadOnlyPlaces; i++)");
  	      	cpp.newLine();
  	      	cpp.write("    if (!LocalStateVariables[i]->getShared())");
  	      	cpp.newLine();
  	      	cpp.write("      newmempos += LocalStateVariables[i]->StateSize();");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	
  	      	cpp.write("  for (int i=0; i < numErlangActivities; i++)");
  	      	cpp.newLine();
  	      	cpp.write("    writeMemory<short>(*(phases[i]), newmempos + i*sizeof(short));");
  	      	cpp.newLine();
  	      	cpp.write("} // end "+ BaseFileName + "::CurrentState(void *)");
  	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createCurrentState(BufferedWriter)"  + e);
		}
	}

	public void createStateSize(BufferedWriter cpp)
	{
		try
		{
  	      	// The extra size must equal the bytes CurrentState writes after the base state, one
  	      	// short per phase.
  	      	cpp.write("int "+BaseFileName+"::StateSize() {");
  	      	cpp.newLine();
  	      	cpp.write("  // use parent class function and add the size of the additional data structure to store phases");
  	      	cpp.newLine();
  	      	cpp.write("  return SANModel::StateSize() + (numErlangActivities * sizeof(short));");
  	      	cpp.newLine();
  	      	cpp.write("} // end "+ BaseFileName + "::StateSize()");
  	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createStateSize(BufferedWriter)"  + e);
		}
	}

	public void createPrintState(BufferedWriter cpp)
	{
		try
		{
  	      	// Walks the action list and prints a phase for each Erlang action, advancing
  	      	// erlang_index only on those. Phase k is therefore matched to the k-th Erlang action
  	      	// met in ActionList order.
  	      	cpp.write("void "+BaseFileName+"::printState(ostream *strm) {");
  	      	cpp.newLine();
  	      	cpp.write("  SANModel::printState(strm); // print state variables like any other SAN Model");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	cpp.write("  (*strm)<<\"--------------------------------------\"<<endl;");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	cpp.write("  int erlang_index=0;");
  	      	cpp.newLine();
  	      	cpp.write("  for (int i=0; i<NumActions; i++)");
  	      	cpp.newLine();
  	      	cpp.write("    if ((ActionList[i]->DistributionType) == Erlang) {");
  	      	cpp.newLine();
  	      	cpp.write("      (*strm) << \"Phase of \" << ActionList[i]->ActionName << \": \" << *(phases[erlang_index]) << endl;");
  	      	cpp.newLine();
  	      	cpp.write("      erlang_index++;");
  	      	cpp.newLine();
  	      	cpp.write("    }");
  	      	cpp.newLine();
  	      	cpp.write("  (*strm)<<\"--------------------------------------\"<<endl;");
  	      	cpp.newLine();
  	      	cpp.write("} // end "+ BaseFileName + "::printState(ostream*)");
  	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createPrintState(BufferedWriter)"  + e);
		}
	}

	public void createCompareState(BufferedWriter cpp)
	{
		try
		{
  	      	// The base comparison runs first. Equal phases alone never make two states equal.
  	      	cpp.write("bool "+BaseFileName+"::CompareState(void* State1, void* State2) {");
  	      	cpp.newLine();
  	      	cpp.write("  if (!SANModel::CompareState(State1, State2))");
  	      	cpp.newLine();
  	      	cpp.write("    return false;");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	
  	      	// The offset is found by the same walk as in SetState and CurrentState: the StateSize()
  	      	// of every non-shared local state variable, which is where the phases begin.
  	      	cpp.write("  int offset = 0;");
  	      	cpp.newLine();
  	      	cpp.write("  for (int i=0; i < NumStateVariables - NumReadOnlyPlaces; i++)");
  	      	cpp.newLine();
  	      	cpp.write("    if (!LocalStateVariables[i]->getShared())");
  	      	cpp.newLine();
  	      	cpp.write("      offset += LocalStateVariables[i]->StateSize();");
  	      	cpp.newLine();
  	      	cpp.newLine();
  	      	cpp.write("  void* s1 = (void *)((char *)State1 + offset);");
  	      	cpp.newLine();
  	      	cpp.write("  void* s2 = (void *)((char *)State2 + offset);");
  	      	cpp.newLine();

  	      	// Only the phase bytes are compared here, because the base class has already compared
  	      	// the rest of the state.
  	      	cpp.write("  return (memcmp(s1, s2,numErlangActivities*sizeof(short)) == 0);");
  	      	cpp.newLine();
	      	cpp.write("} // end "+BaseFileName+"::CompareState(void*, void*)");
	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createCompareState(BufferedWriter)"  + e);
		}
	}
 
	// Input/Output Gate display functions----------------------------------------------------
	public String InputGateFunction(String IGate, BufferedWriter cpp)
	{
		// Returns the executable function of the first input gate whose name matches exactly, or a
		// single space when no gate matches.
		for(int i=0;i<this.inputGateSet.size();i++)
		{
			InputGatePanelObject ig=inputGateSet.elementAt(i);
			if(IGate.compareTo(ig.getName())==0)
				return ig.getExecutableFunction();
		}
		return " ";
	}

	/**
	 * This matches on getName and returns the first hit, or -1 when there is none. findPlaceIndex
	 * below matches on getExecutableName instead and counts normal places only.
	 */
	public int FindPlaceIndex(String PlaceName)
	{
		int i;
		for(i=0;i<this.placeSet.size();i++)
		{
			if(placeSet.elementAt(i).getName().compareTo(PlaceName)==0)
				return i;
		}
			return -1;
	}
	
	/**
	 * For each case of each activity, writes one assignment per place in that case's DummyList.
	 * The member named after the place is pointed at LocalStateVariables[k], cast to the place's
	 * simulator type.
	 */
	public void assignPlacePointers(String methodName, Vector<ActivityPanelObject> ActivitySet,  int numPlaces, BufferedWriter cpp)
	{
		try 
		{
      		cpp.write("void "+BaseFileName+"::assignPlacesToActivities"+methodName+"(){");
      		cpp.newLine();
      		for (int i = 0; i < ActivitySet.size(); i++)
			{
				ActivityPanelObject CurrentActivity = ActivitySet.elementAt(i);
				for (int j = 0; j < CurrentActivity.NumberOfCases; j++)
				{
					StringSet CaseSpecificPlaceList = CurrentActivity.DummyList.elementAt(j);
					for (int k = 0; k < CaseSpecificPlaceList.size(); k++)
					{
						// The place object is looked up by its editor name. A name with no match
						// gives -1, and elementAt then throws ArrayIndexOutOfBoundsException,
						// which this method's IOException handler does not catch.
						int index = FindPlaceIndex(CaseSpecificPlaceList.GetElement(k));
						
				       	cpp.write("  ");
				       	PlacePanelObject currentPlace = placeSet.elementAt(index);
				       	String placeTypeString = "";
				       	// Extended places are cast to the simulator type of their declared type
				       	// through getType, which requires sanInfo. Plain places are cast to Place.
				       	if (currentPlace instanceof ExtendedPlacePanelObject)
				       		placeTypeString = HeaderFileWriter.simType(getType(((ExtendedPlacePanelObject)currentPlace).getType()));
				       	else
				       		placeTypeString = "Place";
				       	
				      	if (CurrentActivity.NumberOfCases > 1)
				      		cpp.write(CurrentActivity.getExecutableNameCase(j));
				      	else 
				      		cpp.write(CurrentActivity.getExecutableName());
				      	
				      	cpp.write("."+CaseSpecificPlaceList.GetElement(k));
				       	// The index into LocalStateVariables is the place's position among normal
				       	// places, not its position in placeSet. With places [p, r (read-only), q],
				       	// q is written as LocalStateVariables[1].
				       	cpp.write(" = ("+placeTypeString+"*) LocalStateVariables[" + findPlaceIndex(placeSet, currentPlace.getExecutableName()) + "];");
				       	cpp.newLine();
					}
				}	
			}
			cpp.write("}");
			cpp.newLine();
		}
		catch (IOException e) 
		{ 
			System.err.println("!! CodeFileWriter.assignPlacePointers(Vector, boolean) : " + e);
		}	
	}
	
	// Write out first few lines of standard code
	public void printPreamble(BufferedWriter cpp)
	{
		// Starts with blank lines and the generator comment, then includes the model header by its
		// relative path followed by the standard headers.
		try 
		{
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.write("// This C++ file was created by SanEditor");
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.write("#include \"" + RelativePath + BaseFileName + ".h" + "\"");
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.write("#include <stdlib.h>");
	      	cpp.newLine();
	      	cpp.write("#include <string>");
	      	cpp.newLine();
	      	cpp.write("#include <iostream>");
	      	cpp.newLine();
	      	cpp.write("#include <stdexcept>");
	      	cpp.newLine();
	      	cpp.newLine();
	      	cpp.write("#include <math.h>");
	      	cpp.newLine();
	      	cpp.newLine();
		}
		catch (Exception e) 
		{ 
			System.err.println("!! CodeFileWriter.printPreamble(BufferedWriter)" + e); 
		}
	}
	
	// Each activity case counts as a separate action.
	public int countActivities(Vector<ActivityPanelObject> ActivitySet)
	{
		int TempNumActions = 0;
		// For example, activities with 1, 2 and 3 cases give 6. An activity with 0 cases adds
		// nothing.
		for(int i=0; i < ActivitySet.size(); i++) 
			TempNumActions += ActivitySet.elementAt(i).NumberOfCases;
		return TempNumActions;
	}
	
	// each action "case" should have an associated group if the case is non-unity
	public void defineGroups(Vector<ActivityPanelObject> ActivitySet, BufferedWriter cpp)
	{
		try 
		{
			for(int i=0; i < ActivitySet.size(); i++)
			{
				// Single-case activities get no group object. intializeGroupList refers to the
				// activity itself for those.
				if(ActivitySet.elementAt(i).NumberOfCases > 1)
				{
					ActivityPanelObject CurrentActivity = ActivitySet.elementAt(i);
					String CurrentGroupName = CurrentActivity.getExecutableName() + "Group";
					cpp.newLine();
					// The group is named after the activity plus "Group" and sized to the case
					// count. Each case object is then appended in case order.
					cpp.write("  "+CurrentGroupName+".initialize("+CurrentActivity.getNumberOfCases()+ ", \""+CurrentGroupName+"\");");
					cpp.newLine();
					for(int j=0; j<CurrentActivity.getNumberOfCases(); j++)
					{
						cpp.write("  "+CurrentGroupName+".appendGroup((BaseGroupClass*) &" + CurrentActivity.getExecutableNameCase(j) + ");");
						cpp.newLine();
					}
				}
			}
			cpp.newLine();
		}
		catch (Exception e) 
		{ 
			System.err.println("!! CodeFileWriter.defineGroups(Vector,BufferedWriter) : " + e); 
		}
	}

	/**
	 * Does the same group setup as defineGroups but for instantaneous activities only. It uses
	 * four-space indents and writes two blank lines after every activity, including single-case
	 * ones.
	 */
	protected void defineInstantaneousGroups(Vector<ActivityPanelObject> InsActivitySet, BufferedWriter cpp)
	{
		try 
		{
			cpp.newLine();
			for(int i=0; i < InsActivitySet.size(); i++)
			{
				ActivityPanelObject CurrentActivity = InsActivitySet.elementAt(i);
				
				if(CurrentActivity.getNumberOfCases() > 1)
				{
					cpp.write("    "+CurrentActivity.getExecutableName()+"Group.initialize("+CurrentActivity.getNumberOfCases()+", \""+CurrentActivity.getExecutableName()+"Group\");");
					cpp.newLine();
					for(int j=0;j<CurrentActivity.getNumberOfCases();j++)
					{
						cpp.write("    "+CurrentActivity.getExecutableName()+"Group.appendGroup((BaseGroupClass*) &"+ CurrentActivity.getExecutableNameCase(j) + ");");
		    			cpp.newLine();
					}
				}
				cpp.newLine();
				cpp.newLine();
			}
		}
		catch (Exception e) 
		{ 
			System.err.println("!! CodeFileWriter.defineInstantaneousGroups(Vector, BufferedWriter) : " + e); 
		}
	}
	
	/**
	 * Writes the action list entries and collects the affect and enable arcs.
	 * @param cpp
	 * @param ActivitySet
	 * @param PlaceSet 
	 * @param actIndex The index of the first action written here
	 * @param affectArcs Collects the (place, action) affect arcs
	 * @param enableArcs Collects the (place, action) enable arcs
	 * @return The index following the last action written
	 */
	public int defineActions(BufferedWriter cpp,
			Vector<ActivityPanelObject> ActivitySet, 
			Vector<PlacePanelObject> PlaceSet, 
			int actIndex, 
			Vector<Point> affectArcs, 
			Vector<Point> enableArcs) 
	{
		try
		{
			// Each case becomes one list entry and one action index. Arcs for that case are
			// recorded against the index it is given.
			for(int i=0;i<ActivitySet.size();i++) 
			{
				ActivityPanelObject actObj = ActivitySet.elementAt(i);
				for(int j=0;j<actObj.NumberOfCases;j++)
				{
					// The separator belongs to the previous entry. Testing actIndex rather than
					// the loop variables lets the second call, which starts at a non-zero counter,
					// also write the comma before its first entry.
					if(actIndex > 0)
					{
						cpp.write(", //" + (actIndex - 1));
						cpp.newLine();
					}
					String caseName = actObj.getExecutableNameCase(j);
					cpp.write("    &" + caseName);
					// Affect arcs come from the case's own AffectedPlaces entry, so different
					// cases of one activity can affect different places.
					StringSet ss = actObj.AffectedPlaces.elementAt(j);
					for (int n = 0; n < ss.size(); n++) {
						String placeName = ss.elementAt(n);
						// A place name with no normal place yields -1 as the place index in the arc.
						int placeIndex = findPlaceIndex(PlaceSet, placeName);
						// Each Point stores the place index in x and the action index in y, the
						// pair order writeAffectEnableArcs emits.
						Point point = new Point(placeIndex, actIndex);
						affectArcs.add(point);
					}
					// Enabling places are shared by all cases of an activity, so every case gets
					// the same enable arcs under its own action index.
					for (int n = 0; n < actObj.EnablingPlaces.size(); n++) {
						String placeName = actObj.EnablingPlaces.elementAt(n);
						int placeIndex = findPlaceIndex(PlaceSet, placeName);
						Point point = new Point(placeIndex, actIndex);
						enableArcs.add(point);
					}
					actIndex++;
				}
			}
			return actIndex;
		}
		catch (Exception e) 
		{ 
			System.err.println("!! CodeFileWriter.defineActions(Vector, boolean, BufferedWriter) : " + e); 
			e.printStackTrace();
			return actIndex;
		}
    }

	public void intializeGroupList(Vector<ActivityPanelObject> TimedActivitySet, BufferedWriter cpp) 
	{
		try 
		{
			// The size comes from the vector passed in, which writeCodeFile makes from both the
			// timed and instantaneous sets.
			cpp.write("  BaseGroupClass* InitialGroupList["+TimedActivitySet.size()+"]={");
			cpp.newLine();
			if (TimedActivitySet.size() > 0)
			{
				for(int i = 0; i < TimedActivitySet.size(); i++)
				{
					ActivityPanelObject actObj = TimedActivitySet.elementAt(i);
					cpp.write("    (BaseGroupClass*) &(");
					// Multi-case activities enter the list through their group object, which
					// defineGroups has already initialized. Single-case activities enter as
					// themselves, cast to BaseGroupClass*.
					if(actObj.NumberOfCases > 1)
						cpp.write(actObj.getExecutableName() + "Group)");
					else
						cpp.write(actObj.getExecutableName() + ")");
					if(i < (TimedActivitySet.size()-1))
						cpp.write(", ");
					cpp.newLine();
				}
			}
			cpp.write("  };");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.initializeGroupList(Vector, BufferedWriter) : " + e);
		}
	}

	 /**
     * Builds the initializer expression for the state variable tree of an extended place.
     * @param ePanel The extended place
     * @return The initializer, or an empty string if the place has no tree
     */
	public String GenerateInitializationStruct(ExtendedPlacePanelObject ePanel)
	{
		String ret = "";
		// A place without a state-variable tree yields an empty string, which initializePlaces
		// writes as an empty initializer.
		if (ePanel.SVTree != null)
			ret = CreateInitializationStruct(ePanel.SVTree);
		return ret;
	}
	
	/**
	 * Builds the C++ initializer recursively. Leaves return their initial-state text, inner nodes
	 * join their children's results with commas, and structs and arrays without a common initial
	 * value are wrapped in braces. A struct with leaf a=1 and array arr of 2 and 3 becomes
	 * "{1,{2,3}}".
	 */
	public String CreateInitializationStruct(StateVariableTreeNode node)
	{
		String ret = "";

		boolean isArrayOrStruct = false;
		BaseStateVariableObject var = node.getStateVariable();
		// An array with one common initial value is not braced. initializePlaces then initializes
		// it from a single value of the element type.
		if ((Object)var instanceof ArrayStateVariableObject && !((ArrayStateVariableObject)(Object)var).getCommonInitialValue())
			isArrayOrStruct = true;
		if ((Object)var instanceof StructStateVariableObject)
			isArrayOrStruct = true;
		
		if (!node.isLeaf())
		{
			for (int i = 0; i < node.getChildCount(); i++)
			{
				StateVariableTreeNode childnode = (StateVariableTreeNode) node.getChildAt(i);
				String temp = CreateInitializationStruct(childnode);
				if (i > 0)
					ret += "," + temp;
				else
					ret += temp;
			}
		}
		else
		{
			ret = var.getVariableInitialState();
		}
		
		if (isArrayOrStruct)
			ret = "{" + ret + "}";
		return ret;
	}
	
	/**
	 * Writes to the output stream the first callable node that will be found.
	 * @param cpp The writer to write output
	 * @param node The parent node holding the search
	 * @param ffinal Right side string value
	 * @param flag Boolean value that adds pointer deference operator on intermediate nodes
	 */
	void GetFirstLeafNodeReference(BufferedWriter cpp, StateVariableTreeNode node, String init, String ffinal, boolean flag)
	{
		// Recurses through the tree, extending the access path with "->name" for every named node.
		// Each leaf reached writes one line: the incoming path, an arrow if it is below the top
		// call, its own name and ffinal.
		BaseStateVariableObject var = node.getStateVariable();
		String ret = "";
		String arrow = "";
		
		if(flag) {
			arrow = "->";
		}
		// Unnamed nodes add nothing to the path, so their children hang directly off the incoming
		// expression.
		if(var.getName().length() > 0) {
			ret = init + "->" + var.getName();
		}
		else {
			ret = init;
		}
		
		// Children are always visited with flag true, so every leaf below the top call is reached
		// through "->". Calling this with root path x and a leaf child v writes "  x->v" followed
		// by ffinal.
		if(! node.isLeaf()) {
			for(int i = 0; i < node.getChildCount(); i++) {
				GetFirstLeafNodeReference(cpp, (StateVariableTreeNode) node.getChildAt(i), ret, ffinal, true);
			}
		}
		else {
			try {
				cpp.write("  " + init + arrow + var.getName() + ffinal);
				cpp.newLine();
			}
			catch (Exception e) {
				System.err.println(e);
			}
		}
	}
	   
	 /**
     * Writes the initial marking data structures. 
     * @param Places The set of places for the model
     * @param cpp The writer
     * @return The number of normal places followed by the number of read only places
     */
	public Vector<Integer> initializePlaces(Vector<PlacePanelObject> Places, BufferedWriter cpp) 
	{
		PlacePanelObject CurrentPlace = null;
		Vector<Integer> ReturnVector = new Vector<Integer>();
		// The two lists are rebuilt on every call, and the destructor writer and the returned
		// counts are taken from them.
		ReadOnlyPlaces = new Vector<PlacePanelObject>();
		NormalPlaces = new Vector<PlacePanelObject>();
		try 
		{
			for(int i = 0; i < Places.size(); i++)
			{
				CurrentPlace = Places.elementAt(i);

				// Extended places are checked first, so they are treated as normal places even
				// when isReadOnly() would say otherwise. findPlaceIndex applies the same rule.
				if (CurrentPlace instanceof ExtendedPlacePanelObject)
				{
					boolean written = false;
					BaseTypedefinitionClass type = getType(((ExtendedPlacePanelObject)CurrentPlace).getType());
					
					// An array type with a common initial value is the only case that does not
					// take the general path below. It declares one element-type value and passes
					// that to the array's constructor.
					if ((Object)type instanceof SanArrayTypedefinition)
					{
						SanArrayTypedefinition arrayType = (SanArrayTypedefinition)(Object)type;
						BaseTypedefinitionClass fieldType = getType(type.getFieldType(0));
						if (arrayType.getCommonInitialValue())
						{
							// The temporary's name joins the executable name, the type object's
							// string form and "value", so each place gets its own variable.
							cpp.write("  " + HeaderFileWriter.storedType(fieldType) + " temp_" + CurrentPlace.getExecutableName() + type + "value" + " = ");
							cpp.write(GenerateInitializationStruct((ExtendedPlacePanelObject)CurrentPlace) + ";");
							cpp.newLine();
							cpp.write("  " + CurrentPlace.getExecutableName() + " = new " + HeaderFileWriter.simType(type));
							cpp.write("(\"" + CurrentPlace.getExecutableName() + "\",temp_" + CurrentPlace.getExecutableName() + type + "value");
							written = true;
						}
					}
					
					// All other extended places, including structs and arrays with per-element
					// values, declare a temporary of the whole stored type initialized from the
					// brace expression.
					if (!written)
					{
						cpp.write("  " + HeaderFileWriter.storedType(type) + " temp_" + CurrentPlace.getExecutableName() + type + " = ");
						cpp.write(GenerateInitializationStruct((ExtendedPlacePanelObject)CurrentPlace) + ";");
						cpp.newLine();
						cpp.write("  " + CurrentPlace.getExecutableName() + " = new " + HeaderFileWriter.simType(type));
						cpp.write("(\"" + CurrentPlace.getExecutableName() + "\",temp_" + CurrentPlace.getExecutableName() + type);
					}
					NormalPlaces.add(CurrentPlace);
				}
				else if (!CurrentPlace.isReadOnly())
				{
					// Plain places take either the constant token count or the executable variable
					// token text as their initial marking.
					cpp.write("  " + CurrentPlace.getExecutableName()+" = new Place"+"(\""+CurrentPlace.getExecutableName()+"\"" + " ");
					if(CurrentPlace.ConstantMarking)
			       		cpp.write(","+CurrentPlace.getConstantToken());
			       	else
			       		cpp.write(","+CurrentPlace.getExecutableVariableToken());
					NormalPlaces.add(CurrentPlace);
				}
				else
				{
					// Read-only places get only a name and are kept out of the state array, into
					// their own list.
					cpp.write("  " + CurrentPlace.getExecutableName()+" = new ReadOnlyPlace("+
        					"\""+CurrentPlace.getExecutableName()+"\""
        					);
					ReadOnlyPlaces.add(CurrentPlace);
				}
				// Closes the constructor call opened by whichever branch ran. Each branch leaves
				// its argument list open for exactly this reason.
				cpp.write(");");
	        	cpp.newLine();
			}
			// normal places are those that are stored in the state		
			ReturnVector.add(new Integer(NormalPlaces.size()));
			// The order of InitialPlaces is the order in which places were added above, and arc
			// indexes and LocalStateVariables indexes from findPlaceIndex rely on that order.
			writeSVArray(cpp, NormalPlaces, "InitialPlaces");
			// read only places get their own independent pointer array
			ReturnVector.add(new Integer(ReadOnlyPlaces.size()));
			writeSVArray(cpp, ReadOnlyPlaces, "InitialROPlaces");
			return ReturnVector;
		} 
		catch (Exception e) 
		{ 
			System.err.println("!! CodeFileWriter.initializePlaces(Vector, BufferedWriter) : " + e);
			e.printStackTrace();
		}
		return ReturnVector;
	}  
	
	/**
	 * Writes a pointer array sized to the list and tags each entry with its index as a C++
	 * comment. An empty list produces a zero-length array declaration.
	 */
	private void writeSVArray(BufferedWriter cpp, Vector<PlacePanelObject> places, String arrayname) throws IOException
	{
		PlacePanelObject CurrentPlace = null;
		
		cpp.write("  BaseStateVariableClass* " + arrayname + "["+places.size()+"]={");
		cpp.newLine();
		for (int i = 0; i < places.size(); i++)
		{
			CurrentPlace = places.elementAt(i);
			cpp.write("    "+CurrentPlace.getExecutableName());
			// Every entry but the last is followed by a comma.
			if (i != places.size()-1) cpp.write(",  // "+i); else cpp.write("   // "+i);
			cpp.newLine();
		}
		cpp.write("  };");
		cpp.newLine();
	}
	
	/**
	 * Writes a loop, not one call per action, so the generated code depends only on the action
	 * count.
	 */
	public void linkVariables(int numActs, BufferedWriter cpp) 
	{
		try
		{
			cpp.write("  for(int n=0;n<"+numActs+";n++) {");
			cpp.newLine();
			cpp.write("    InitialActionList[n]->LinkVariables();");
			cpp.newLine();
			cpp.write("  }");
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.linkVariables(Vector) : " + e);
		}  
	}
	
	/**
	 * Writes the collected pairs as a two-column int table, then a loop that calls AddAffectArc or
	 * AddEnableArc with InitialPlaces[place] and InitialActionList[action].
	 */
	public void writeAffectEnableArcs(BufferedWriter cpp, String arctype, Vector<Point> arcs) throws IOException
	{
	      cpp.write("  int "+arctype+"Arcs["+arcs.size()+"][2]={ ");
	      cpp.newLine();
	      String len = "    ";
	      for (int n=0; n<arcs.size(); n++) {
	    	  Point p = arcs.elementAt(n); 
	    	  // Pairs are buffered and the line is flushed once it passes 60 characters or after
	    	  // the last pair. A long list is therefore split over several lines of roughly equal
	    	  // width, each starting with four spaces.
	    	  len += "{"+p.x+","+p.y+"}";
	    	  if (n<arcs.size()-1)
	    		  len += ", ";
	    	  if ((len.length() > 60) || (n==arcs.size()-1)) {
				  cpp.write(len);
				  cpp.newLine();
	    		  len = "    ";
	    	  }
	      }
	      cpp.write("  };");
	      cpp.newLine();
	      
	      cpp.write("  for(int n=0;n<"+arcs.size()+";n++) {");
	      cpp.newLine();
	      // The place column indexes InitialPlaces, which holds only normal places. This is why
	      // defineActions numbers places through findPlaceIndex.
	      cpp.write("    Add"+arctype+"Arc(InitialPlaces["+arctype+"Arcs[n][0]],");
	      cpp.newLine();
	      cpp.write("                 InitialActionList["+arctype+"Arcs[n][1]]);");
	      cpp.newLine();
	      cpp.write("  }");
	      cpp.newLine();
	}
	
	// Code Generation: Instantaneous Activity specific functions----------------------------------------------------------------
	public void writeInsActivityCode(BufferedWriter cpp)
	{
		// Each case gets its own C++ class with the full set of methods, so the case loop below
		// emits a complete class body per case.
		for (int i = 0; i < insActivitySet.size(); i++)
		{
			InstantaneousActivityPanelObject CurrentInsActivity = insActivitySet.elementAt(i);
			
			String ActionInternalName;
			String CurrentActivityName;
			
			// Ensures at least one pass through the loop, even for an activity without cases.
			boolean FirstPass = true;
			for (int CaseNumber = 0; (CaseNumber < CurrentInsActivity.NumberOfCases) || (FirstPass); CaseNumber++)
			{
				FirstPass = false;
				
				// Class and object names switch to the per-case forms only when there is more than
				// one case, matching the names used in defineGroups and defineActions.
				if (CurrentInsActivity.NumberOfCases > 1)
				{
					CurrentActivityName = CurrentInsActivity.getClassNameCase(CaseNumber);
					ActionInternalName = CurrentInsActivity.getExecutableNameCase(CaseNumber);
				}
				else 
				{
					CurrentActivityName = CurrentInsActivity.getCppClassName();
					ActionInternalName = CurrentInsActivity.getExecutableName();
				}
				
				// The group ID is the activity's position in InitialGroupList, where instantaneous
				// activities follow all timed ones. With 2 timed activities, the first
				// instantaneous activity gets group 2.
				insActivityConstructor(CurrentInsActivity, CurrentActivityName, CaseNumber, i+timedActivitySet.size(), ActionInternalName, cpp);

				// Methods shared by both timed and instantaneous Activities ---------------------------------------
				createLinkedVariablesMethod(CurrentInsActivity, CurrentActivityName, CaseNumber, cpp);
			    createEnabledMethod(CurrentInsActivity, CurrentActivityName, cpp);
			    createInputGateMethods(CurrentInsActivity, CurrentActivityName, cpp);
			    createWeightMethod(CurrentInsActivity, CurrentActivityName, CaseNumber, cpp);
			    
			    // Timed Specific Methods -------------------------------------------------------------------------
			    createActivationPredicate(null, CurrentActivityName, cpp);
			    // Passing null to these timed-method generators makes them write fixed bodies: the
			    // predicates return false, SampleDistribution returns 0 and
			    // ReturnDistributionParameters returns NULL.
			    createReactivationPredicate(null, CurrentActivityName, cpp);
			    createSampleDistribution(null, CurrentActivityName, cpp);
				createReturnDistributionParameters(null, CurrentActivityName, cpp);
			    
			    // Methods shared by both timed and instantaneous activities --------------------------------------
			    createRank(CurrentInsActivity, CurrentActivityName, cpp);
			    // Instantaneous activities never set an Erlang phase in Fire.
			    createFire(CurrentInsActivity, CurrentActivityName, CaseNumber, false, cpp);
			}
		}
	}	    
	    
	// Code Generation: Timed Activity specific functions-------------------------------------------------------------------------
	public void writeTimedActivityCode(BufferedWriter cpp)
	{
		// Writes each timed activity's classes in the same per-case way as writeInsActivityCode.
		// It also adds a destructor and argument methods, and its group ID is the position i,
		// since timed activities start InitialGroupList.
		for (int i = 0; i < timedActivitySet.size(); i++)
		{
			TimedActivityPanelObject CurrentTimedActivity = timedActivitySet.elementAt(i);
			
			String ActionInternalName;
			String CurrentActivityName;
			
			// Ensures at least one pass through the loop, even for an activity without cases.
			boolean FirstPass = true;
			for (int CaseNumber = 0; (CaseNumber < CurrentTimedActivity.NumberOfCases) || (FirstPass); CaseNumber++)
			{
				FirstPass = false;
				
				if (CurrentTimedActivity.NumberOfCases > 1)
				{
					CurrentActivityName = CurrentTimedActivity.getClassNameCase(CaseNumber);
					ActionInternalName = CurrentTimedActivity.getExecutableNameCase(CaseNumber);
				}
				else 
				{
					CurrentActivityName = CurrentTimedActivity.getCppClassName();
					ActionInternalName = CurrentTimedActivity.getExecutableName();
				}
				
				// Timed activities occupy the first positions of InitialGroupList, so their group
				// ID is the loop index itself.
				timedActivityConstructor(CurrentTimedActivity, CurrentActivityName, CaseNumber, i, ActionInternalName, cpp);
				timedActivityDestructor(CurrentActivityName, cpp);
				
				// Methods shared by both timed and instantaneous Activities ---------------------------------------
				createLinkedVariablesMethod(CurrentTimedActivity, CurrentActivityName, CaseNumber, cpp);
			    createEnabledMethod(CurrentTimedActivity, CurrentActivityName, cpp);
			    createInputGateMethods(CurrentTimedActivity, CurrentActivityName, cpp);
			    
			    // Timed Specific Methods -------------------------------------------------------------------------
			    createArgumentSet(CurrentTimedActivity, CurrentActivityName, cpp);
			    createWeightMethod(CurrentTimedActivity, CurrentActivityName, CaseNumber, cpp);
			    createActivationPredicate(CurrentTimedActivity, CurrentActivityName, cpp);
			    createReactivationPredicate(CurrentTimedActivity, CurrentActivityName, cpp);
			    createSampleDistribution(CurrentTimedActivity, CurrentActivityName, cpp);
				createReturnDistributionParameters(CurrentTimedActivity, CurrentActivityName, cpp);
			    
			    // Methods shared by both timed and instantaneous activities --------------------------------------
			    createRank(CurrentTimedActivity, CurrentActivityName, cpp);
			    
			    // Uses the same exact-name test as writeCodeFile, so every Fire that resets phase
			    // belongs to an activity that has a phases entry.
			    boolean isErlang = (CurrentTimedActivity.DistFunc.getName().compareTo("Erlang") == 0);
			    createFire(CurrentTimedActivity, CurrentActivityName, CaseNumber, isErlang, cpp);
			}
		}
	}
	
	/**
	 * Writes the constructor that allocates the parameter array and calls ActivityInitialize with
	 * the action name, group ID, distribution name, race policy, the case's affected-place count,
	 * the enabling-place count and the reactivation flag.
	 */
	public void timedActivityConstructor(TimedActivityPanelObject TheActivity, 
			String ActivityName, int CaseNumber, int GroupID, String BaseName, BufferedWriter cpp)
	{
		int NumberOfParameters = TheActivity.DistFunc.getNumOfParameters();
		
		try 
		{
			cpp.write("/*======================"+ActivityName+"========================*/");
			cpp.newLine();
			cpp.newLine();
			cpp.write(BaseFileName+"::"+ActivityName+"::"+ActivityName+"(){");
			cpp.newLine();
			// The array length equals getNumOfParameters(), the same bound
			// createReturnDistributionParameters uses when filling it, so its writes stay within
			// the array.
			cpp.write("  TheDistributionParameters = new double["+NumberOfParameters+"];");
			cpp.newLine();
            cpp.write("  ActivityInitialize(\""+BaseName+"\","+GroupID+",");
            cpp.write(TheActivity.DistFunc.getName()+", RaceEnabled, ");
            cpp.write(""+TheActivity.AffectedPlaces.elementAt(CaseNumber).size());
            cpp.write(","+TheActivity.EnablingPlaces.size());
            if (TheActivity.isReactivation())
            	cpp.write(", true);");
            else
            	cpp.write(", false);");
            cpp.newLine();
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.activityConstructor(Activity, String) : " + e);    
		}
	}	
	
	/**
	 * Frees the array from the constructor with delete[], the form that matches new double[].
	 */
	public void timedActivityDestructor(String ActivityName, BufferedWriter cpp)
	{	
		try
		{
			cpp.write(BaseFileName+"::"+ActivityName+"::~"+ActivityName+"(){");
			cpp.newLine();
			cpp.write("  delete[] TheDistributionParameters;");
			cpp.newLine();
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter::timedActivityDestructor(...)" + e);
		}
	}
	
	/**
	 * Same ActivityInitialize call as the timed constructor, but with the Instantaneous
	 * distribution and the reactivation flag always false. No parameter array is allocated.
	 */
	public void insActivityConstructor(InstantaneousActivityPanelObject TheActivity, 
			String ActivityName, int CaseNumber, int GroupID, String BaseName, BufferedWriter cpp)
	{
		try 
		{
			cpp.write("/*======================"+ActivityName+"========================*/");
			cpp.newLine();
			cpp.newLine();
			cpp.write("");
			cpp.newLine();
			cpp.write(BaseFileName+"::"+ActivityName+"::"+ActivityName+"(){");
			cpp.newLine();
			cpp.write("  ActivityInitialize(\""+BaseName+"\","+GroupID+",");
			cpp.write("Instantaneous , RaceEnabled, "+TheActivity.AffectedPlaces.elementAt(CaseNumber).size()+","+TheActivity.EnablingPlaces.size()+", false);");
			cpp.newLine();
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.insActivityConstructor(...) : " + e);
		}
	}
	
	// Common Activity Function Generators---------------------------------------------------------------------------------
	
	// This function is identical for both InsActivity and TimeActivity
	public void createLinkedVariablesMethod(ActivityPanelObject CurrentActivity, String CurrentActivityName,
			int CaseNumber, BufferedWriter cpp)
	{
		try 
		{
			// access all variables to link them in
			cpp.write("void "+BaseFileName+"::"+CurrentActivityName+"::LinkVariables(){");
			cpp.newLine();
			// Registers only the places the current case lists in DummyList, the same list
			// assignPlacePointers uses to set the members dereferenced here.
			StringSet placeList = CurrentActivity.DummyList.elementAt(CaseNumber);
			for (int i = 0; i < placeList.size(); i++)
			{
				// findPlace matches on the executable name. A name that matches no place gives
				// null, which fails the instanceof test and is registered like a plain place.
				PlacePanelObject place = findPlace(placeList.GetElement(i)+"");
				// Extended places get no Register call. The newline is written anyway, leaving a
				// blank line in their place.
				if (!(place instanceof ExtendedPlacePanelObject))
					cpp.write("  "+placeList.GetElement(i)+"->"+"Register(&"+placeList.GetElement(i) + "_Mobius_Mark" + ");");
		       	cpp.newLine();
			}
	       	cpp.write("}");
	       	cpp.newLine();
	       	cpp.newLine();
	    } 
		catch (Exception e) 
		{ 
			System.err.println("!! CodeFileWriter.createLinkVariableMethod() : " + e); 
		}
	}
	
	/**
	 * Writes Enabled(), which ANDs a marking check for each distinct enabling place with every
	 * non-empty input gate predicate. The previous result is kept in OldEnabled.
	 */
	public void createEnabledMethod(ActivityPanelObject CurrentActivity, String CurrentActivityName, BufferedWriter cpp)
	{
		Vector<InputGatePanelObject> TheInputGates = new Vector<InputGatePanelObject>();
		boolean InputGatePredicatesEmpty = true;
		
		try
		{
			cpp.write("bool "+BaseFileName+"::"+CurrentActivityName+"::Enabled(){");
			cpp.newLine();
			cpp.write("  OldEnabled=NewEnabled;");
			cpp.newLine();
			cpp.write("  NewEnabled=(");
			
			// Generate the statement checking to see if the marking of each enabling place 
			// meets or exceeds the number of arcs from that place.
			Vector<String> UniqueEnablingPlaces = new Vector<String>();
			// Sized to the full list because the number of distinct places can never exceed it.
			int[] EnablingPlacesCardinality = new int[CurrentActivity.ImplicitEnablingPlaces.size()];
			int j;
			
			// Vector.indexOf tells whether the place has already been counted.
			for (j = 0; j < CurrentActivity.ImplicitEnablingPlaces.size(); j++)
			{
				String PlaceName = CurrentActivity.ImplicitEnablingPlaces.elementAt(j);
				int index = UniqueEnablingPlaces.indexOf(PlaceName);
					
				// If the place hasn't been found, create a new entry for it in the vector, and 
				// the new entry into the cardinality array.
				if (index == -1)
				{
					UniqueEnablingPlaces.addElement(PlaceName);
					EnablingPlacesCardinality[UniqueEnablingPlaces.size()-1] = 1;
				}
				else EnablingPlacesCardinality[index]++;
			}

			boolean FirstEnablingPlace = true;
			// For ImplicitEnablingPlaces of p, q and p this writes "((*(p_Mobius_Mark))
			// >=2)&&((*(q_Mobius_Mark)) >=1)". The threshold matches the number of decrements Fire
			// performs on each place.
			for (j = 0; j < UniqueEnablingPlaces.size(); j++)
			{
				if (!FirstEnablingPlace)
					cpp.write("&&((*("+UniqueEnablingPlaces.elementAt(j)+"_Mobius_Mark)) >=");
				else 
				{
					cpp.write("((*("+UniqueEnablingPlaces.elementAt(j)+"_Mobius_Mark)) >=");
					FirstEnablingPlace = false;
				}
				cpp.write(EnablingPlacesCardinality[j]+")");
			}
			
			// Generate the expression determining whether all InputGatePredicates 
			// are true.
			TheInputGates = CurrentActivity.generateInputGates();
			// Predicates are joined with "&&" after any marking checks, and the FirstEnablingPlace
			// flag keeps a leading "&&" from appearing.
			for (j = 0; j < TheInputGates.size(); j++)
			{
				InputGatePanelObject TheInputGate = TheInputGates.elementAt(j);
				if(TheInputGate.getExecutablePredicate().length() > 0)
				{	
					if (!FirstEnablingPlace)
						cpp.write("&&("+TheInputGate.getExecutablePredicate()+")");
					else 
					{
						cpp.write("("+TheInputGate.getExecutablePredicate()+")");
						FirstEnablingPlace = false;
					}
					InputGatePredicatesEmpty = false;
				}
			}
			
			// If there weren't any enabling places, and if the 
			// activity wasn't connected to any input gates, or if all of the
			// input gate predicates were empty, write the 
			// statement "true".
			if ((CurrentActivity.ImplicitEnablingPlaces.size() == 0)
				&&(CurrentActivity.InputGates.size() == 0 || InputGatePredicatesEmpty))
				cpp.write("true");
			
			cpp.write(");");
			cpp.newLine();
			cpp.write("  return NewEnabled;");
			cpp.newLine();
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}
		catch (IOException e)
		{
			System.err.println("!! CodeFileWriter.createEnabledMethod(...) : " + e);
		}
	}

	/**
	 * Writes an IP method only for gates whose predicate is not simple. The predicate text becomes
	 * the body, followed by "return 0;" for bodies that end without returning.
	 */
	protected void createInputGateMethods(ActivityPanelObject TheActivity, String TheActivityName, BufferedWriter cpp)
	{
		Vector<InputGatePanelObject> TheInputGates = new Vector<InputGatePanelObject>();
		TheInputGates = TheActivity.generateInputGates();
		
		try
		{
			for (int i = 0; i < TheInputGates.size(); i++)
			{
				InputGatePanelObject TheInputGate = TheInputGates.elementAt(i);
				
				// Simple predicates need no method because Enabled embeds their executable form
				// directly.
				if(!TheInputGate.isPredicateSimple())
				{
					cpp.write("    bool "+BaseFileName+"::"+TheActivityName+"::"
							  +TheInputGate.getExecutableName()+"IP(){");
					cpp.newLine();
					cpp.write(TheInputGate.getPredicate());
					cpp.newLine();
					cpp.write("return 0;");
					cpp.newLine();
					cpp.write("    }");
					cpp.newLine();
					cpp.newLine();
				}
			}
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createInputGateMethod(...): " + e);
		}
	}
	
	// Generates the method that returns the required arguments
	// needed for a timed activity to sample it's distribution.
	public void createArgumentSet(TimedActivityPanelObject CurrentTimedActivity, 
			String CurrentActivityName, BufferedWriter cpp)
	{
		try
		{
			DistributionFunction df = CurrentTimedActivity.DistFunc;
			// Writes one method per distribution parameter, named by its code name. These are the
			// methods SampleDistribution and ReturnDistributionParameters call for non-simple
			// parameters.
			for (int j = 0; j < df.getNumOfParameters(); j++)
			{
				cpp.write("double "+BaseFileName+"::"+CurrentActivityName+"::"+df.getParameterCodeName(j)+"(){");
				cpp.newLine();
				cpp.write("  "+CurrentTimedActivity.getExecutableParameter(j));
				cpp.newLine();
				// The executable parameter text comes before this line, so the 1.0 is reached only
				// when that text does not return.
				cpp.write("  return 1.0;  // default rate if none is specified");
				cpp.newLine();
				cpp.write("}");
				cpp.newLine();
				cpp.newLine();
			}
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createArgumentSet(...) : " + e);
		}
	}

	/**
	 * A single-case activity always has weight 1. For multi-case activities, the case's
	 * distribution expression is the body.
	 */
	public void createWeightMethod(ActivityPanelObject CurrentActivity, String CurrentActivityName, int CaseNumber, BufferedWriter cpp) {
		try {
	      	cpp.write("double "+BaseFileName+"::"+CurrentActivityName+"::Weight(){ ");
	      	cpp.newLine();
	      	
	      	if (CurrentActivity.NumberOfCases > 1)
	      	{
	      		cpp.write("  "+CurrentActivity.getExecutableCaseDistribution(CaseNumber));
	      	}
	      	else cpp.write("  return 1;");

	      	cpp.newLine();
	      	cpp.write("}");
	      	cpp.newLine();
	      	cpp.newLine();
      } catch (Exception e) {
          System.out.println(e);
      }
	}

	/**
	 * Writes the method named ReactivationPredicate from the activation text. An empty
	 * ActivationPredicate yields "return false;", and a null activity also gives false.
	 */
	public void createActivationPredicate(TimedActivityPanelObject CurrentTimedActivity, String CurrentActivityName, BufferedWriter cpp)
	{
		try
		{
			cpp.write("bool "+BaseFileName+"::"+CurrentActivityName+"::ReactivationPredicate(){ ");
			cpp.newLine();
			if (CurrentTimedActivity == null) 
				cpp.write("  return false;");
			else
			{
				cpp.write("  return "+CurrentTimedActivity.getExecutableActivation());
				// The "false" is appended only when the predicate is empty, so the return
				// statement is never left without an expression.
				if(CurrentTimedActivity.ActivationPredicate.length() == 0)
					cpp.write("false");
				cpp.write(";");
			}
			cpp.newLine();
	      	cpp.write("}");
	      	cpp.newLine();
	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createReactivationPredicate(...) : "+ e);
		}
	}
	
	/**
	 * Writes ReactivationFunction from the reactivation text and falls back to false the same way
	 * when the text is empty or the activity is null.
	 */
	public void createReactivationPredicate(TimedActivityPanelObject CurrentTimedActivity,
			String CurrentActivityName, BufferedWriter cpp)
	{
		try
		{ 
			cpp.write("bool "+BaseFileName+"::"+CurrentActivityName+"::ReactivationFunction(){ ");
			cpp.newLine();
			if (CurrentTimedActivity == null) 
				cpp.write("  return false;");
			else
			{
				cpp.write("  return "+CurrentTimedActivity.getExecutableReactivation());
				if (CurrentTimedActivity.ReactivationPredicate.length() == 0) 
					cpp.write("false");
				cpp.write(";");
			}
			cpp.newLine();
	      	cpp.write("}");
	      	cpp.newLine();
	      	cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createReactivationFunction(...) : "+ e);
		}
	}
	
	// Deterministic activities return their parameter directly; other distributions
	// are sampled through TheDistribution, either with the parameters themselves or
	// with the meta parameters followed by ReturnDistributionParameters().
	public void createSampleDistribution(TimedActivityPanelObject CurrentTimedActivity, String CurrentActivityName, BufferedWriter cpp)
	{
		int NumOfParameters = 0;
		int NumOfMetaParameters = 0;
		DistributionFunction df = null;
		
		// Instantaneous calls pass null, so df stays null and both counts stay 0. The null branch
		// below returns before df is used.
		if(CurrentTimedActivity != null)
		{
			df = CurrentTimedActivity.DistFunc;
			NumOfParameters = df.getNumOfParameters();
			NumOfMetaParameters = df.getNumOfMetaParameters();
		}
		
		try
		{
			cpp.write("double "+BaseFileName+"::"+CurrentActivityName+"::SampleDistribution(){");
			cpp.newLine();
			if (CurrentTimedActivity == null)
			{	
				cpp.write("  return 0;");
				cpp.newLine();
			}
			else if (df.getName().compareTo("Deterministic") == 0)
			{
				// A deterministic activity's body is its first parameter's executable text, with
				// no call to TheDistribution.
				cpp.write("  "+CurrentTimedActivity.getExecutableParameter(0));
				cpp.newLine();
			}
			else 
			{
				cpp.write("  try");
				cpp.newLine();
				cpp.write("  {");
				cpp.newLine();
				cpp.write("      return TheDistribution->"+ 
							df.getName()+"(");
				
				// Simple parameters are inlined and the rest call their generated methods. Two
				// parameters, a simple "0.5" and a non-simple one with code name b, give "(0.5,
				// b())".
				if(NumOfMetaParameters == 0)
				{
					for (int j = 0; j < NumOfParameters; j++)
					{
						if(CurrentTimedActivity.simpleParameter(j))
							cpp.write(CurrentTimedActivity.getSimpleParameter(j));
						else
							cpp.write(df.getParameterCodeName(j)+"()");
						// This only skips the comma after the last parameter. The single-parameter
						// test is already covered by the second condition.
						if(((NumOfParameters == 1) || j == (NumOfParameters-1)))
							continue;
						else
							cpp.write(", ");
					}
				}
				else
				{
					// With meta parameters, each one is followed by ", " and the full parameter
					// array from ReturnDistributionParameters() comes last.
					for (int i = 0; i < NumOfMetaParameters; i++)
					{
						cpp.write(df.getMetaParameter(i)+", ");
					}
				
					cpp.write("ReturnDistributionParameters()");
				}
				cpp.write(");");
				cpp.newLine();
				cpp.write("  }");
				cpp.newLine();
				// An invalid_argument from the distribution is rethrown with a message naming the
				// action and the distribution, so the failing activity can be identified.
				cpp.write("  catch(std::invalid_argument& e)");
				cpp.newLine();
				cpp.write("  {");
				cpp.newLine();
				cpp.write("      std::string msg = \"\\nThe timed action \\'\";");
				cpp.newLine();
				cpp.write("      msg += ActionName;");
				cpp.newLine();
				cpp.write("      msg += \"\\' tried to pass an invalid argument to \";");
				cpp.newLine();
				cpp.write("      msg += \"the "+df.getName()+" distribution.\\n\";");
				cpp.newLine();
				cpp.write("      msg += e.what();");
				cpp.newLine();
				cpp.write("      throw std::invalid_argument(msg);");
				cpp.newLine();
				cpp.write("  }");
				cpp.newLine();
			}
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createSampleDistribution(...) : " + e);
		}
	}
		
	protected void createReturnDistributionParameters(TimedActivityPanelObject CurrentTimedActivity,
			String CurrentActivityName, BufferedWriter cpp)
	{
		try
		{
			cpp.write("double* "+BaseFileName+"::"+CurrentActivityName+"::ReturnDistributionParameters(){");
			cpp.newLine();
		
			if (CurrentTimedActivity != null)
			{
				DistributionFunction df = CurrentTimedActivity.DistFunc;
				// Fills one array slot per parameter by calling its generated method, then returns
				// the array allocated in the constructor.
				for(int i=0; i<df.getNumOfParameters(); i++)
				{
					cpp.write("  TheDistributionParameters["+i+"] = "+
							df.getParameterCodeName(i)+"();");
					cpp.newLine();
				}
                
				cpp.write("  return TheDistributionParameters;");
				cpp.newLine();
			}
			// if the activity is not timed, then we have NULL parameters
			else
			{
				cpp.write("    return NULL;");
				cpp.newLine();
			}
			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}
		catch (Exception e)
		{
			System.err.println("!! CodeFileWriter.createReturnDistributionParameters(...) : " + e);
		}
	}

	/**
	 * Every activity gets rank 1, whatever its kind.
	 */
	public void createRank(ActivityPanelObject CurrentActivity, String CurrentActivityName, BufferedWriter cpp) {
		try {
			cpp.write("int "+BaseFileName+"::"+CurrentActivityName+"::Rank(){");
			cpp.newLine();
			cpp.write("  return 1;");
			cpp.newLine();
	    	cpp.write("}");
	    	cpp.newLine();
	    	cpp.newLine();
     } 
	 catch (Exception e) 
	 { 
		 System.err.println("!! CodeFileWriter.createRank(...) : " + e); 
	 }
	}
	
	/**
	 * Writes Fire() in a fixed order: input gate functions, enabling-place decrements, the case's
	 * output gate functions, the case's affected-place increments, and the Erlang phase reset for
	 * Erlang activities.
	 */
	public void createFire(ActivityPanelObject CurrentActivity, String CurrentActivityName, int CaseNumber, boolean isErlang, BufferedWriter cpp) {
		try {
	    	cpp.write("BaseActionClass* "+BaseFileName+"::"+CurrentActivityName+"::Fire(){");
		    cpp.newLine();
		    // Input gate functions run before markings change, so they see the marking that
		    // enabled the action.
		    for(int j=0;j<CurrentActivity.InputGates.size();j++){
				cpp.write("  "+CurrentActivity.InputGates.elementAt(j).getExecutableFunction());
		    	cpp.newLine();
			 }
			 // One decrement per list entry, so a place listed twice loses two tokens. That
			 // matches the ">=2" threshold Enabled writes for it.
			 for(int j=0;j<CurrentActivity.ImplicitEnablingPlaces.size();j++){
				 cpp.write("  (*("+CurrentActivity.ImplicitEnablingPlaces.elementAt(j)+"_Mobius_Mark))--;");
			    cpp.newLine();
			 }
			 // Output gates and affected places are chosen by CaseNumber, so each case class
			 // changes only its own case's outputs.
			 for(int j=0;j<CurrentActivity.OutputGates.elementAt(CaseNumber).size();j++){
				cpp.write("  "+CurrentActivity.OutputGates.elementAt(CaseNumber).elementAt(j).getExecutableFunction());
				cpp.newLine();
			 }
	    	 for(int j=0;j<CurrentActivity.ImplicitAffectingPlaces.elementAt(CaseNumber).size();j++){
		        cpp.write("  (*("+
		    	CurrentActivity.ImplicitAffectingPlaces.elementAt(CaseNumber).elementAt(j)+"_Mobius_Mark)"+
		    	")++;");
		        cpp.newLine();
	    	 }
	    	 // Resets the phase to 1 after firing. For Erlang activities this phase is stored in
	    	 // the state through the phases pointers.
	    	 if(isErlang)
	     	{    	     		 
	     		 cpp.write("  phase = 1;");
	     		 cpp.newLine();
	     	}
	    	 cpp.write("  return this;");
		     cpp.newLine();
			 cpp.write("}");
		     cpp.newLine();
			 cpp.newLine();
       } 
	   catch (IOException e) 
	   { 
		   System.err.println("!! CodeFileWriter.Fire(...) : " + e); 
	   }
	}
	
	/**
	 * Returns the first place whose executable name equals the argument, or null when none does.
	 * The loop stops as soon as one is found.
	 */
	private PlacePanelObject findPlace(String executableName)
	{
		PlacePanelObject place = null;
		for (int i = 0; i < placeSet.size() && place == null; i++)
		{
			if (executableName.equals(placeSet.elementAt(i).getExecutableName()))
				place = placeSet.elementAt(i);
		}
		return place;
	}
	
	/**
	 * Returns the place's index among the normal places (InitialPlaces and LocalStateVariables),
	 * which leave out the read-only places, or -1 when no normal place has the name.
	 */
	private int findPlaceIndex(Vector<PlacePanelObject> placeSetVar, String executableName)
	{
		int ret = -1;
		int normal = 0;
		for (int i = 0; i < placeSetVar.size() && ret == -1; i++)
		{
			PlacePanelObject place = placeSetVar.elementAt(i);
			// Skips exactly the places initializePlaces puts in ReadOnlyPlaces, in the same order.
			// The returned index therefore equals the place's position in InitialPlaces and
			// LocalStateVariables.
			if (place.isReadOnly() && !(place instanceof ExtendedPlacePanelObject))
				continue;
			if (executableName.equals(place.getExecutableName()))
				ret = normal;
			normal++;
		}
		return ret;
	}
	
	/**
	 * Writes nothing in this class. writeCodeFile still calls it once for each user type the type
	 * manager reports.
	 */
	protected void writeUserType(BaseTypedefinitionClass type, BufferedWriter cpp)
	throws IOException
	{
		return;
	}
	
	/**
	 * Requires sanInfo to be non-null. initializePlaces and assignPlacePointers call this for
	 * every extended place.
	 */
	protected BaseTypedefinitionClass getType(String name)
	{
		return sanInfo.getTypeManager().getType(name);
	}
}
