/*
 * Generates the C++ header for a SAN submodel from the editor's place and activity objects.
 * writeHeaderFile opens the output file and counts Erlang cases. It then writes the preamble:
 * include guard, includes, extern globals and user-defined state types. Next it writes the model
 * class: one class per activity case, place pointers, activity and group instances, and method
 * declarations. Last it closes the guard. MyEditor is set by writeHeaderFile and read by
 * GenerateGlobals and getType, so the other public writers depend on that call having run first.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseTypedefinitionClass;
import edu.illinois.mobius.core.projects.legacy.SanArrayTypedefinition;
import edu.illinois.mobius.core.projects.legacy.SanStructTypedefinition;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class HeaderFileWriter {
	/**
	 * Parallel with GlobalTypes: entry i of each describes one global, and both are rebuilt by
	 * GenerateGlobals.
	 */
	protected Vector<String>GlobalNames;
	protected Vector<String>GlobalTypes;
	/**
	 * Set only by writeHeaderFile; while it is null, GenerateGlobals and getType throw
	 * NullPointerException, which the callers' catch blocks print and swallow.
	 */
	protected BaseEditorClass MyEditor;
	public HeaderFileWriter()
	{
		super();
	}

	/**
	 * Drives the whole header: counts Erlang cases, writes the preamble, writes the class
	 * definition, then the closing #endif. An IOException is printed to standard output and not
	 * rethrown, so the caller sees no failure and a partly written file may remain.
	 */
	public void writeHeaderFile(Vector<PlacePanelObject> PlaceSet,Vector<TimedActivityPanelObject> TimedActivitySet,Vector<InstantaneousActivityPanelObject>InsActivitySet,String FullPath,String BaseFileName, StringSet IncludeFiles, BaseEditorClass TheEditor, Enumeration<BaseTypedefinitionClass> userTypes)
	{
		MyEditor = TheEditor;
		BufferedWriter writer = null;
		TimedActivityPanelObject temp_activity;
		// Counts cases, not activities: Erlang activities with 1 and 3 cases give 4, and that
		// total is used for the generated phase storage and constant.
		int numErlangActivities = 0;
		try {
			// The path is plain concatenation, so FullPath must already end with a separator;
			// "out/" plus "Foo" gives "out/Foo.h".
			writer = new MobiusBufferedWriter(new FileWriter(FullPath+BaseFileName+".h"));

			for (int i=0; i < TimedActivitySet.size(); i++) {
				temp_activity = TimedActivitySet.elementAt(i);
				// compareTo equal to zero is an exact, case-sensitive match on the distribution
				// name.
				if (temp_activity.DistFunc.getName().compareTo("Erlang") == 0) {
					numErlangActivities +=  temp_activity.NumberOfCases;
				}
			}
			createPreamble(BaseFileName,writer, IncludeFiles, userTypes);
			createSANClassDefinition(BaseFileName,InsActivitySet, TimedActivitySet,PlaceSet,writer, numErlangActivities);
			writer.write("#endif // "+BaseFileName+"_H_");
			writer.newLine();

			writer.flush();
			writer.close();

		} catch(IOException e) {
			System.out.println(e);
		} finally {
			// Closes the writer when an exception skipped the close inside the try; errors from
			// this close are ignored.
			if (writer != null) {
				try { writer.close(); } catch (IOException e) {}
			}
		}
	}
	/**
	 * Declares one member per activity, or one per case when the activity has more than one case;
	 * an activity with 3 cases yields 3 lines. An exception stops the loop and is only printed.
	 */
	public void createActivityInstances(Vector<ActivityPanelObject> ActivitySet, BufferedWriter writer)
	{
		try {
			for (int i=0;i<ActivitySet.size();i++) {
				ActivityPanelObject TheActivity = ActivitySet.elementAt(i);
				// Zero and one case both take the else branch, so every activity yields at least
				// one instance line.
				if(TheActivity.NumberOfCases>1)
				{
					for(int j=0;j<TheActivity.NumberOfCases;j++)
					{
						writer.write("  "+TheActivity.getClassNameCase(j)+" "+TheActivity.getExecutableNameCase(j)+";");
						writer.newLine();
					}
				}
				else
				{
					writer.write("  "+TheActivity.getCppClassName()+" "+TheActivity.getExecutableName()+";");
					writer.newLine();
				}
			}
		} catch (Exception e) {
			System.err.println("!! "+e);
			System.err.println("!! HeaderFileWriter.createActivityInstances()Vector, BufferedWriter");
		}
	}

	/**
	 * Writes the include guard, each include line verbatim, extern declarations for the editor's
	 * globals, the distribution and MemoryError declarations, then each user-defined type.
	 */
	public void createPreamble(String BaseFileName,BufferedWriter writer, StringSet IncludeFiles, Enumeration<BaseTypedefinitionClass> userTypes)
	{
		String type;
		int i;

		try {
			writer.write("#ifndef "+BaseFileName+"_H_");
			writer.newLine();
			writer.write("#define "+BaseFileName+"_H_");
			writer.newLine();
			writer.newLine();

			for(i=0;i<IncludeFiles.size();i++)
			{
				writer.write(IncludeFiles.GetElement(i));
				writer.newLine();
			}
			// Must run before the loop below, since it rebuilds GlobalTypes and GlobalNames from
			// MyEditor on each call.
			GenerateGlobals();
			for(i=0;i<GlobalTypes.size();i++)
			{
				type = GlobalTypes.elementAt(i);
				// Capitalizes the first letter of the stored type, so "double" becomes "Double".
				// An empty type string, or fewer names than types, throws here and ends the
				// preamble through the catch.
				writer.write("extern "+type.substring(0,1).toUpperCase()+type.substring(1)+" "+GlobalNames.elementAt(i)+";");
				writer.newLine();
			}
			writer.write("extern UserDistributions* TheDistribution;");
			writer.newLine();
			writer.newLine();

			writer.write("void MemoryError();");
			writer.newLine();
			writer.newLine();

			// A null enumeration is accepted and writes no user types; a non-null one is consumed
			// by this call.
			while (userTypes != null && userTypes.hasMoreElements())
				writeUserType(userTypes.nextElement(), writer);

			writer.newLine();

		} catch(Exception e) {
			System.err.println("!!"+e);
            System.err.println("!! HeaderFileWriter.createPreamble(String,BufferedWriter, StringSet, int");
		}
	}

	/**
	 * Writes the model class in a fixed order. Class header, then instantaneous and timed activity
	 * classes, each after its lists are generated. Then place pointers, optional Erlang phase
	 * storage, instances, groups, constructor and destructor declarations, and method
	 * declarations. Last comes the closing brace.
	 */
	public void createSANClassDefinition(String BaseFileName,Vector<InstantaneousActivityPanelObject> insActivitySet, Vector<TimedActivityPanelObject> TimedActivitySet,Vector<PlacePanelObject> PlaceSet,BufferedWriter writer, int numErlangActivities)
	{
		try {
			Vector<Object> placeSetObjects = new Vector<Object>(PlaceSet); // the list helpers below take a Vector<Object>

			createSANModelPreamble(BaseFileName,writer, numErlangActivities);
			// Runs before the instantaneous class definitions, which read each activity's
			// DummyList per case.
			generateInsActivityLists(insActivitySet);
			createActivityClassDefinition(new Vector<ActivityPanelObject>(insActivitySet), false, PlaceSet,writer);
			generateTimedActivityLists(TimedActivitySet, placeSetObjects);
			createActivityClassDefinition(new Vector<ActivityPanelObject>(TimedActivitySet), true, PlaceSet, writer);
			createSANDummyList(writer, placeSetObjects);

			// The phase array member only exists when at least one Erlang case was counted.
			if(numErlangActivities > 0) {
				writer.write("// array storing phase of all erlang activities");
				writer.newLine();
				writer.write("short** phases;");
				writer.newLine();
				writer.newLine();
			}
			writer.write("  // Create instances of all actvities");
			writer.newLine();
			createActivityInstances(new Vector<ActivityPanelObject>(insActivitySet), writer);
			createActivityInstances(new Vector<ActivityPanelObject>(TimedActivitySet), writer);
			createGroupInstances(TimedActivitySet,writer, insActivitySet);
			writer.write("  "+BaseFileName+"();");
			writer.newLine();
			writer.write("  ~"+BaseFileName+"();");
			writer.newLine();
			writer.write("  void CustomInitialization();");
			writer.newLine();
			writer.newLine();
			writeModelFunctionCalls(writer);
			// The state accessor declarations follow the same Erlang condition as the phase array
			// they go with.
			if(numErlangActivities > 0) {
				writer.write("void SetState(void *);");
				writer.newLine();
				writer.write("void CurrentState(void *);");
				writer.newLine();
				writer.write("int StateSize();");
				writer.newLine();
				writer.write("void printState(ostream *strm);");
				writer.newLine();
				writer.write("bool CompareState(void*, void*);");
				writer.newLine();
				writer.newLine();
			}
			// Closes the class body opened by createSANModelPreamble.
			writer.write("}; // end "+BaseFileName);
			writer.newLine();
			writer.newLine();
		} catch(Exception e) {
			System.err.println("!!"+e);
			System.err.println("!! HeaderFileWriter.createSANClassDefinition(..)");
			e.printStackTrace();
		}
	}

	public void writeModelFunctionCalls(BufferedWriter writer){
		try{
			writer.write("  void assignPlacesToActivitiesInst();");
            writer.newLine();
            writer.write("  void assignPlacesToActivitiesTimed();");
            writer.newLine();
		}catch(IOException e){
			System.err.println("!! HeaderFileWriter.writeModelFunctionCalls()");
		}
	}

	/**
	 * Calls each instantaneous activity's list generators in set order, before its class is
	 * written.
	 */
	public void generateInsActivityLists(Vector<InstantaneousActivityPanelObject> TheInsActivities){
		InstantaneousActivityPanelObject TheInsActivity;
		int i;
		for(i=0; i<TheInsActivities.size();i++)
		{
			TheInsActivity = TheInsActivities.elementAt(i);
			TheInsActivity.generateAffectsLists();
			TheInsActivity.generateDummyList();
		}
	}

	/**
	 * Same as for instantaneous activities, but the timed generators also receive the full place
	 * set.
	 */
	public void generateTimedActivityLists(Vector<TimedActivityPanelObject> TheTimedActivities, Vector<Object> PlaceSet){
		TimedActivityPanelObject TheTimedActivity;
		int i;
		for(i=0; i < TheTimedActivities.size();i++)
		{
			TheTimedActivity = TheTimedActivities.elementAt(i);
			TheTimedActivity.generateTimedActivityAffectsLists(PlaceSet);
			TheTimedActivity.generateTimedActivityDummyList(PlaceSet);
		}
	}

	/**
	 * Writes the banner and opens the class with "public:"; the brace is closed at the end of
	 * createSANClassDefinition.
	 */
	public void createSANModelPreamble(String BaseFileName,BufferedWriter writer, int numErlangActivities){
		try {
			writer.write("/*********************************************************************");
			writer.newLine();
			writer.write("               "+BaseFileName+" Submodel Definition                   ");
			writer.newLine();
			writer.write("*********************************************************************/");
			writer.newLine();
			writer.newLine();
			writer.write("class "+BaseFileName+":public SANModel{");
			writer.newLine();
			writer.write("public:");
			// With 4 Erlang cases this adds "const static int numErlangActivities = 4;"; with 0
			// the line is left out.
			if(numErlangActivities > 0) {
				writer.newLine();
				writer.write("const static int numErlangActivities = "+numErlangActivities+";");
			}
			writer.newLine();
			writer.newLine();
		} catch (Exception e) {
			System.err.println("!! HeaderFileWriter.createSANModelPreamble(String, BufferedWriter)"+e);
		}
	}

	/**
	 * Declares one member pointer per place in set order. Extended places use their typed wrapper,
	 * read-only places ReadOnlyPlace*, and all others Place*.
	 */
	public void createSANDummyList(BufferedWriter writer, Vector<Object> PlaceSet){
		PlacePanelObject ppo;
		ExtendedPlacePanelObject currentPlace;
		try {
			writer.write("  //List of user-specified place names");
			writer.newLine();
			for(int i=0; i<PlaceSet.size();i++)
			{
				ppo = (PlacePanelObject)PlaceSet.elementAt(i);
				if (ppo instanceof ExtendedPlacePanelObject) {
					currentPlace = (ExtendedPlacePanelObject) ppo;
					// The type name is resolved through the editor. Struct and array types use
					// their own class; other types are wrapped in ExtendedPlace<...>.
					writer.write("  "+simType(getType(currentPlace.getType()))+"* "+currentPlace.getExecutableName()+";");
					writer.newLine();
				} else {
					if(ppo.isReadOnly())
					{
						writer.write("  ReadOnlyPlace* "+ppo.getExecutableName()+";");
						writer.newLine();
					}
					else
					{
						writer.write("  Place* "+ppo.getExecutableName()+";");
						writer.newLine();
					}
				}
			}
			writer.newLine();
		} catch (Exception e) {
			System.out.println("!! HeaderFileWriter.createSANDummyList() : "+e);
		}
	}

	public void createGroupInstances(Vector<TimedActivityPanelObject> TimedActivitySet, BufferedWriter writer, Vector<InstantaneousActivityPanelObject> InstantaneousActivitySet){
		TimedActivityPanelObject tapo;
		try{
			writer.write("  //Create instances of all groups ");
			writer.newLine();
			// Without instantaneous activities ImmediateGroup is an EmptyGroup. Otherwise it is a
			// PreselectGroup, plus one PostselectGroup per instantaneous activity, whatever its
			// case count.
			if(InstantaneousActivitySet.size()!=0)
			{
				writer.write("  PreselectGroup ImmediateGroup;");
				writer.newLine();
				for(int i=0;i<InstantaneousActivitySet.size();i++)
				{
					writer.write("  PostselectGroup "+InstantaneousActivitySet.elementAt(i).getExecutableName()+"Group;");
					writer.newLine();
				}
			}
			else
			{
				writer.write("  EmptyGroup ImmediateGroup;");
				writer.newLine();
			}
			for(int i=0;i<TimedActivitySet.size();i++)
			{
				tapo = TimedActivitySet.elementAt(i);
				// Only timed activities with more than one case get a group. These declarations
				// are written without line breaks between them, so they share one output line.
				if(tapo.NumberOfCases>1)
				{
					writer.write("  PostselectGroup "+tapo.getExecutableName()+"Group;");
				}
			}
			writer.newLine();
		}catch(Exception e){
			System.out.println("!! HeaderFileWriter.createGroupInstances(Vector, BufferedWriter, Vector) : "+e);
		}
	}

	/**
	 * Writes one Activity subclass per case for each activity, in set order: header, dummy list,
	 * parameter pointer, then method declarations, which also close the class.
	 */
	public void createActivityClassDefinition(Vector<ActivityPanelObject> ActivitySet, boolean Timed, Vector<PlacePanelObject> PlaceSet,BufferedWriter writer){
		ActivityPanelObject CurrentActivity;
		boolean FirstTime;
		try{
			for(int i=0;i<ActivitySet.size();i++)
			{
				CurrentActivity=ActivitySet.elementAt(i);
				FirstTime=true;
				// FirstTime forces one pass even when NumberOfCases is 0. So 0 or 1 case gives one
				// class for case 0, and 3 cases give three classes for cases 0 to 2.
				for(int CaseNumber=0;CaseNumber<CurrentActivity.NumberOfCases||FirstTime;CaseNumber++)
				{
					// An activity with more than one case gets one class per case,
					// named after that case; otherwise the activity's C++ class name is used.
					String CurrentActivityName;
					if(CurrentActivity.NumberOfCases>1)
					{
						CurrentActivityName=CurrentActivity.getClassNameCase(CaseNumber);
					}
					else
					{
						CurrentActivityName=CurrentActivity.getCppClassName();
					}
					FirstTime=false;

					writer.write("class "+CurrentActivityName+":public Activity {");
					writer.newLine();
					writer.write("public:");
					writer.newLine();
					writer.newLine();
					createActivityDummyList(CurrentActivity,CaseNumber,PlaceSet,writer);
					createDistributionParameters(writer);
					createMethodListing(CurrentActivity,CurrentActivityName,Timed,writer);
				}
			}
		}catch(Exception e){
			System.out.println("!! HeaderFileWriter.createActivityClassDefinition(Vector, boolean BufferedWriter: "+ e);
		}
	}

	/**
	 * Declares this case's place pointers. Each name in DummyList entry CaseNumber is looked up in
	 * the place set. Nothing is written when DummyList is empty; an index past its end throws, and
	 * the stack trace is printed.
	 */
	public void createActivityDummyList(ActivityPanelObject CurrentActivity, int CaseNumber, Vector<PlacePanelObject> PlaceSet, BufferedWriter writer){
		StringSet currentPlaceSet;
		String currentDummy;
		PlacePanelObject currentPlace;

		try{
			if(CurrentActivity.DummyList.size()>0)
			{
				currentPlaceSet = CurrentActivity.DummyList.elementAt(CaseNumber);
				for (int j=0; j<currentPlaceSet.size(); j++) {
					currentDummy = currentPlaceSet.GetElement(j);
					currentPlace = null;
					// Linear search that stops at the first place whose executable name matches.
					for (int i=0; i<PlaceSet.size() && currentPlace == null; i++) {
						if (currentDummy.equals(PlaceSet.get(i).getExecutableName()))
							currentPlace = PlaceSet.get(i);
					}
					// An unmatched name or a plain place gets a Place* and a short* mark pointer;
					// an extended place gets only its typed pointer.
					if (currentPlace == null || ! (currentPlace instanceof ExtendedPlacePanelObject)) {
						writer.write("  Place* ");
						writer.write(currentDummy+";");
						writer.newLine();
						writer.write("  short* ");
						writer.write(currentDummy+"_Mobius_Mark;");
						writer.newLine();
					} else {
						writer.write("  "+simType(getType(((ExtendedPlacePanelObject) currentPlace).getType()))+"* "+currentDummy+";");
						writer.newLine();
					}
				}
				writer.newLine();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void createDistributionParameters(BufferedWriter writer){
		try{
			writer.write("  double* TheDistributionParameters;");
			writer.newLine();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Declares the activity's constructor, a destructor for timed activities, the Rate definition,
	 * the fixed method set, timed parameter accessors and non-simple gate predicates, then closes
	 * the class.
	 */
	public void createMethodListing(ActivityPanelObject CurrentActivity, String CurrentActivityName, boolean Timed, BufferedWriter writer){
		Vector<InputGatePanelObject>TheInputGates= new Vector<InputGatePanelObject>();
		TimedActivityPanelObject tapo = null;
		try{
			writer.write("  "+CurrentActivityName+"();");
			writer.newLine();
			if(Timed)
			{
				writer.write("  ~"+CurrentActivityName+"();");
				writer.newLine();
			}
			// tapo is set only for timed activities. The conditions below test Timed first, so
			// tapo is never dereferenced while null.
			if(Timed)
				tapo = (TimedActivityPanelObject)CurrentActivity;
			// Erlang gets an inline rate M divided by Beta, and timed Exponential gets no Rate
			// line here. Every other case, including all instantaneous activities, gets a Rate
			// returning 0.
			if(Timed && tapo.DistFunc.getName().compareTo("Erlang") == 0) {
				writer.write("  double Rate(){return (ErlangParamM()/ErlangParamBeta());}");
				writer.newLine();
			}
			else if (! (Timed && tapo.DistFunc.getName().compareTo("Exponential") == 0)) {
				writer.write("  double Rate(){return 0;}");
				writer.newLine();
			}
			writer.write("  bool Enabled();");
			writer.newLine();
			writer.write("  void LinkVariables();");
			writer.newLine();
			writer.write("  double Weight();");
			writer.newLine();
			writer.write("  bool ReactivationPredicate();");
			writer.newLine();
			writer.write("  bool ReactivationFunction();");
			writer.newLine();
			writer.write("  double SampleDistribution();");
			writer.newLine();
			writer.write("  double* ReturnDistributionParameters();");
			writer.newLine();
			writer.write("  int Rank();");
			writer.newLine();
			writer.write("  BaseActionClass* Fire();");
			writer.newLine();
			if(Timed){
				createArgumentSet(tapo,CurrentActivityName,writer);
			}
			// Only input gates whose predicate is not simple get an extra predicate method
			// declaration.
			TheInputGates=CurrentActivity.generateInputGates();
			for(int i=0;i<TheInputGates.size();i++)
			{

				InputGatePanelObject TheInputGate=TheInputGates.elementAt(i);
				if(!TheInputGate.isPredicateSimple())
				{
					writer.write(" bool "+TheInputGate.getExecutableName()+"IP();");
					writer.newLine();
				}
			}
		// Closes the class opened in createActivityClassDefinition.
		writer.write("}; // "+ CurrentActivityName +"Activity");
		writer.newLine();
		writer.newLine();
		}catch(Exception e){
			System.err.println("!!"+e);
			System.err.println("!! HeaderFileWriter.createMethodListing(...)");
		}
	}

	/**
	 * Declares one double accessor per parameter of the activity's distribution, named by the
	 * parameter's code name, in parameter order.
	 */
	public void createArgumentSet(TimedActivityPanelObject CurrentTimedActivity, String CurrentActivityName, BufferedWriter writer){
		try{
			DistributionFunction df = CurrentTimedActivity.DistFunc;
			for (int j=0; j < df.getNumOfParameters(); j++)
			{
				writer.write("  double "+ df.getParameterCodeName(j) + "();");
				writer.newLine();
			}
		}catch(Exception e){
			System.out.println(e);
		}
	}

	/**
	 * Copies the editor's global names and types into fresh vectors, so repeated calls do not
	 * accumulate. The two lists are copied separately and can differ in size.
	 */
	public void GenerateGlobals()
	{
		int i;

		GlobalNames=new Vector<String>();
		GlobalTypes=new Vector<String>();

		for(i=0;i<MyEditor.localGlobalNamesList.size();i++)
		{
			GlobalNames.addElement(MyEditor.localGlobalNamesList.elementAt(i));
		}
		for(i=0;i<MyEditor.localGlobalTypesList.size();i++)
		{
			GlobalTypes.addElement(MyEditor.localGlobalTypesList.elementAt(i));
		}
	}

	/**
	 * Wraps each type in a guard built from its string form. A type that is neither struct nor
	 * array produces only the guard lines.
	 */
	protected void writeUserType(BaseTypedefinitionClass type, BufferedWriter writer)
	throws IOException
	{
		writer.write("#ifndef _"+type+"_header_");
        writer.newLine();
        writer.write("#define _"+type+"_header_");
        writer.newLine();

		if (type instanceof SanStructTypedefinition)
			writeStructUserType(type, writer);
		else if (type instanceof SanArrayTypedefinition)
			writeArrayUserType(type, writer);

		writer.write("#endif");
		writer.newLine();
	}

	/**
	 * Writes a plain state struct using stored types and a StructStateVariable subclass with one
	 * pointer per field. There are four constructors: name, name with full name, and each of those
	 * with an initial value. Each allocates every field and registers it in fields; the destructor
	 * deletes them.
	 */
	protected void writeStructUserType(BaseTypedefinitionClass type, BufferedWriter writer)
	throws IOException
	{
		// The struct's field declarations follow on the same output line as this opening.
		writer.write("typedef struct "+type+"_state {");
		for (int i=0; i<type.getFieldCount(); i++)
			writer.write(storedType(getType(type.getFieldType(i)))+" "+type.getFieldName(i)+"; ");
		writer.write("};");
		writer.newLine();
		writer.newLine();

		writer.write("class "+type+": public StructStateVariable<"+type+"_state> {");
		writer.newLine();
		writer.write("  public:");
		writer.newLine();

		for (int i=0; i<type.getFieldCount(); i++)
		{
			writer.write("  "+simType(getType(type.getFieldType(i)))+"* "+type.getFieldName(i)+";");
			writer.newLine();
		}

		writer.write("  "+type+"(char* name):");
		writer.newLine();
		writer.write("    StructStateVariable<"+type+"_state>(name, \"\") {");
		writer.newLine();

		for (int i=0; i<type.getFieldCount(); i++)
		{
			BaseTypedefinitionClass fieldType = getType(type.getFieldType(i));

			writer.write("    "+type.getFieldName(i)+" = new "+simType(fieldType));
			writer.write("(\""+type.getFieldName(i)+"\", name);");
			writer.newLine();
			writer.write("    fields.push_back(field(");
			writer.write(enumArrayType(fieldType));
			writer.write(", "+type.getFieldName(i)+"));");
			writer.newLine();
		}
		writer.write("    }");
		writer.newLine();

		writer.write("  "+type+"(char* name, char* fullname):");
		writer.newLine();
		writer.write("    StructStateVariable<"+type+"_state>(name, fullname) {");
		writer.newLine();
		// The buffer holds "fullname.name" plus dot and terminator: full name "a" and name "bc"
		// need 1+2+2 = 5 bytes for "a.bc".
		writer.write("    char varname[strlen(fullname) + strlen(name) + 2];");
		writer.newLine();
		writer.write("    sprintf(varname, \"%s.%s\", fullname, name);");
		writer.newLine();

		for (int i=0; i<type.getFieldCount(); i++)
		{
			BaseTypedefinitionClass fieldType = getType(type.getFieldType(i));

			writer.write("    "+type.getFieldName(i)+" = new "+simType(fieldType));
			writer.write("(\""+type.getFieldName(i)+"\", varname);");
			writer.newLine();
			writer.write("    fields.push_back(field(");
			writer.write(enumArrayType(fieldType));
			writer.write(", "+type.getFieldName(i)+"));");
			writer.newLine();
		}
		writer.write("    }");
		writer.newLine();

		writer.write("  "+type+"(char* name, "+type+"_state initialValue): ");
		writer.newLine();
		writer.write("    StructStateVariable<"+type+"_state>(name, \"\") {");
		writer.newLine();

		for (int i=0; i<type.getFieldCount(); i++)
		{
			BaseTypedefinitionClass fieldType = getType(type.getFieldType(i));

			writer.write("    "+type.getFieldName(i)+" = new "+simType(fieldType));
			writer.write("(\""+type.getFieldName(i)+"\", name, initialValue."+type.getFieldName(i)+");");
			writer.newLine();
			writer.write("    fields.push_back(field(");
			writer.write(enumArrayType(fieldType));
			writer.write(", "+type.getFieldName(i)+"));");
			writer.newLine();
		}
		writer.write("    }");
		writer.newLine();

		writer.write("  "+type+"(char* name, char* fullname, "+type+"_state initialValue): ");
		writer.newLine();
		writer.write("    StructStateVariable<"+type+"_state>(name, fullname) {");
		writer.newLine();
		writer.write("    char varname[strlen(fullname) + strlen(name) + 2];");
		writer.newLine();

		for (int i=0; i<type.getFieldCount(); i++)
		{
			BaseTypedefinitionClass fieldType = getType(type.getFieldType(i));

			// In this constructor the sprintf is emitted inside the field loop, once per field,
			// each time writing the same string.
			writer.write("    sprintf(varname, \"%s.%s\", fullname, name);");
			writer.newLine();
			writer.write("    "+type.getFieldName(i)+" = new "+simType(fieldType));
			writer.write("(\""+type.getFieldName(i)+"\", varname, initialValue."+type.getFieldName(i)+");");
			writer.newLine();
			writer.write("    fields.push_back(field(");
			writer.write(enumArrayType(fieldType));
			writer.write(", "+type.getFieldName(i)+"));");
			writer.newLine();
		}
		writer.write("    }");
		writer.newLine();

		// Each registered entry's field pointer is deleted, matching the new in every constructor.
		writer.write("  ~"+type+"() {");
		writer.newLine();
		writer.write("    for (fieldIterator i=fields.begin();i!=fields.end();++i)");
		writer.newLine();
		writer.write("      delete (*i).field;");
		writer.newLine();
		writer.write("  }");
		writer.newLine();

		writer.write("};");
		writer.newLine();
	}

	/**
	 * Takes the element type from field 0. The state typedef is a single value when the initial
	 * value is common, otherwise a fixed array of getFieldCount elements. It then writes six
	 * constructors and a destructor that deletes every element.
	 */
	protected void writeArrayUserType(BaseTypedefinitionClass type, BufferedWriter writer)
	throws IOException
	{
		SanArrayTypedefinition arrayType = (SanArrayTypedefinition) type;
		BaseTypedefinitionClass fieldType = getType(type.getFieldType(0));
		writer.newLine();

		if (arrayType.getCommonInitialValue())
			writer.write("typedef "+storedType(fieldType)+" "+type+"_state;");
		else
			writer.write("typedef "+storedType(fieldType)+" "+type+"_state["+arrayType.getFieldCount()+"];");
		writer.newLine();

		writer.write("class "+type+": public ArrayStateVariable<"+simType(fieldType)+" > {");
		writer.newLine();
		writer.write("  public:");

		// constructor variants: no initial value, single initial value, per-element initial values
		int maxConstNum = 3;

		// with and without the fullname prefix
		int maxPrefPoss = 2;

		String method_str = null;
		String constructor_str = null;

		// 3 times 2 gives six constructors. prefIndex 0 takes a full name and builds fqname;
		// prefIndex 1 passes "" instead. constIndex 0 takes no initial value, 1 passes one value
		// to every element, and 2 indexes a per-element array.
		for (int constIndex = 0; constIndex < maxConstNum; constIndex++) {
			for (int prefIndex = 0; prefIndex < maxPrefPoss; prefIndex++) {
				writer.newLine();
				switch (constIndex) {
				case 0:
					method_str = "";
					constructor_str = "";
					break;
				case 1:
					method_str = ", "+storedType(fieldType)+" & initialValue";
					constructor_str = ", initialValue";
					break;
				case 2:
					method_str = ", "+storedType(fieldType)+" * initialValue";
					constructor_str = ", initialValue[i]";
					break;
				default:
					break;
				}


				writer.write("  "+type+"(char* name"+(prefIndex == 1 ? "" : ", char* fullname")+method_str+"):");
				writer.newLine();
				writer.write("    ArrayStateVariable<"+simType(fieldType)+" >(name, "+(prefIndex == 1 ? "\"\", " : "fullname, ")+enumArrayType(fieldType)+" ,"+arrayType.getFieldCountStr()+") {");
				writer.newLine();
				// Twelve bytes fit any int in decimal: "-2147483648" is 11 characters plus the
				// terminator.
				writer.write("    char varname[12];");
				writer.newLine();

				if (prefIndex == 0) {
					writer.write("    char fqname[strlen(fullname) + strlen(name) + 2];");
					writer.newLine();
					// No line break follows this sprintf, so the loop header below lands on the
					// same output line.
					writer.write("    sprintf(fqname, \"%s.%s\", fullname, name);");
				}
				// The loop bound comes from getFieldCountStr, while the state typedef above uses
				// getFieldCount.
				writer.write("    for (int i=0;i<"+arrayType.getFieldCountStr()+";i++) {");
				writer.newLine();
				writer.write("      sprintf(varname,\"%d\",i);");
				writer.newLine();
				if (prefIndex == 0) {
					writer.write("      fields.push_back(new "+simType(fieldType)+"(varname, fqname"+constructor_str+"));");
				} else {
					writer.write("      fields.push_back(new "+simType(fieldType)+"(varname, name"+constructor_str+"));");
				}
				writer.newLine();

				writer.write("    }");
				writer.newLine();
				writer.write("  }");
				writer.newLine();
			}
		}

		writer.write("  ~"+type+"() {");
		writer.newLine();
		writer.write("    for (fieldIterator i=fields.begin();i!=fields.end();++i)");
		writer.newLine();
		// Array fields hold the element pointers directly, so each entry itself is deleted rather
		// than a .field member.
		writer.write("      delete (*i);");
		writer.newLine();
		writer.write("  }");
		writer.newLine();
		writer.write("};");
		writer.newLine();
	}

	/**
	 * Struct and array types are their own generated classes; any other type is wrapped, so a type
	 * printing as short becomes ExtendedPlace<short>.
	 */
	protected static String simType(BaseTypedefinitionClass type)
	{
		if (type instanceof SanStructTypedefinition || type instanceof SanArrayTypedefinition)
			return type.toString();
		else
			return "ExtendedPlace<"+type+">";
	}

	/**
	 * Returns Struct or Array for composite types, otherwise the type string with its first letter
	 * capitalized, so "short" gives "Short"; an empty string throws.
	 */
	protected static String enumType(BaseTypedefinitionClass type)
	{
		if (type instanceof SanStructTypedefinition)
			return "Struct";
		else if (type instanceof SanArrayTypedefinition)
			return "Array";
		else
			return Character.toUpperCase(type.toString().charAt(0))+type.toString().substring(1);
	}

	/**
	 * Upper-cases other type strings, so "short" gives ArrayType_SHORT.
	 */
	protected static String enumArrayType(BaseTypedefinitionClass type)
	{
		if (type instanceof SanStructTypedefinition)
			return "ArrayType_STRUCT";
		else if (type instanceof SanArrayTypedefinition)
			return "ArrayType_ARRAY";
		else
			return "ArrayType_"+type.toString().toUpperCase();
	}

	/**
	 * Builtin types keep their name. Any other type Foo becomes Foo_state, matching the state
	 * typedefs written by the struct and array writers.
	 */
	protected static String storedType(BaseTypedefinitionClass type)
	{
		return BaseTypedefinitionClass.getBuiltinType(String.valueOf(type)) == null ? type+"_state" : String.valueOf(type);
	}

	/**
	 * Resolves a type name through the editor's information object. This requires MyEditor to be
	 * set and throws ClassCastException if that object is not a SanInfoClass.
	 */
	protected BaseTypedefinitionClass getType(String name)
	{
		return ((SanInfoClass) MyEditor.getInterface().getInformation()).getTypeManager().getType(name);
	}
}
