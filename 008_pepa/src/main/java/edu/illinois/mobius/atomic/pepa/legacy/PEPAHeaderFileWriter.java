package edu.illinois.mobius.atomic.pepa.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Writes the C++ header (.h) file for a PEPA model.
 */
public class PEPAHeaderFileWriter {
	protected BaseEditorClass MyEditor;
	/**
	 * Every NumExpression.Top() in a local value is rewritten to this identifier, which
	 * outputLocalVariables defines as 1e6.
	 */
	public static String inftyIdent = "inftyIdentifier_PEPALocal";

	/**
	 * The output file is FullPath + BaseFileName + ".h". It is created even for an invalid model,
	 * and it then stays empty. IOException is printed, not rethrown.
	 */
	public void writeHeaderFile(PEPASession ps, String FullPath, String RelativePath, String BaseFileName,
			StringSet IncludeFiles, BaseEditorClass TheEditor) {
		MyEditor = TheEditor;
		try (BufferedWriter h = new MobiusBufferedWriter(new FileWriter(FullPath + BaseFileName
					+ ".h"))) {

			if (ps.getValidModel()) // Check to see if the PEPA model is of a
								// correct structure
			{
				// Order matters: createPreamble opens the include guard, the locals follow, then
				// the model class, and the #endif below closes the guard.
				createPreamble(ps, BaseFileName, h, IncludeFiles);
				outputLocalVariables(ps, h);

				// The passed Vector is always empty; createPEPAClassDefinition never reads it.
				createPEPAClassDefinition(ps, BaseFileName, new Vector<PEPAEditorVariable>(), h);
				h.write("#endif // " + BaseFileName + "_H_");
				h.newLine();
			}
			h.flush();
			h.close();
		} catch (IOException e) {
			PEPADebug.println(e);
			System.out.println(e);
		}
	}

	/**
	 * Each member has type <name>_Act, a class that createActivityClassDefinition emits earlier,
	 * so this must run after it.
	 */
	public void createActivityInstances(Vector<PEPAEditorActivity> ActivitySet, BufferedWriter h) {
		try {
			for (int i = 0; i < ActivitySet.size(); i++) {
				PEPAEditorActivity TheActivity = ActivitySet.elementAt(i);
				// Write action header file including and class name headers
				h.write(TheActivity.getExecutableName() + "_Act " + TheActivity.getExecutableName()
						+ ";");
				h.newLine();
			}
		} catch (Exception e) {
			System.err.println("!! " + e);
			System.err
					.println("!! PEPAHeaderFileWriter.createActivityInstances()Vector, BufferedWriter");
		}
	}

	public void createPreamble(PEPASession ps, String BaseFileName, BufferedWriter h,
			StringSet IncludeFiles) {
		try {
			h.write("#ifndef " + BaseFileName + "_H_");
			h.newLine();
			h.write("#define " + BaseFileName + "_H_");
			h.newLine();
			h.newLine();
			int i;
			for (i = 0; i < IncludeFiles.size(); i++) {
				h.write(IncludeFiles.GetElement(i));
				h.newLine();
			}

			Vector<Pair> GlobalNames = ps.generateGlobalVariableNames();
			for (i = 0; i < GlobalNames.size(); i++) {
				Pair pr = GlobalNames.elementAt(i);
				String gvtype = (String)pr.fst;
				String gvname = (String)pr.snd;
				// The first letter of the type is upper-cased, so type "int" and name "N" give
				// "extern Int N;". An empty type string throws here and ends the preamble.
				h.write("extern "+gvtype.substring(0,1).toUpperCase()+gvtype.substring(1)+" "+gvname+";");
				h.newLine();
			}
			
			h.write("extern UserDistributions* TheDistribution;");
			h.newLine();
			h.newLine();
			h.write("void MemoryError();");
			h.newLine(); // new for mem exception
			h.newLine();
		} catch (Exception e) {
			System.err.println("!!" + e);
			System.err
					.println("!! PEPAHeaderFileWriter.createPreamble(String,BufferedWriter, StringSet");
		}
	}

	/*****************************************************************************************************************
	 * Create PEPA Subsystem
	 ****************************************************************************************************************/

	public void createPEPAClassDefinition(PEPASession ps, String BaseFileName,
			Vector<PEPAEditorVariable> VariableSet, BufferedWriter h) {
		try {
			// Member order inside the model class is nested activity classes, component pointers,
			// state variables, activity instances, then the constructor and destructor. Any
			// exception stops output partway, leaving the class unclosed, and is only printed.
			createPEPAModelPreamble(BaseFileName, h);

			Vector<PEPAEditorActivity> ActivityList = ps.generateActivityList(); // get list of
																			// activities for
																			// problem
			Vector<Vector<PEPAEditorProcess>> seqs = ps.generateSeqCompList();
			createActivityClassDefinition(ActivityList, seqs, h); // output activity class
																// definitions (this class contains
																// within
			// it a class definition for each
																// activity)

			createPEPADummyList(ps, seqs, h); // generate dummy variables required in model
								// this is the list that passes down the components relating to
								// the activies to the PEPAActivity level

			createPEPAStateVariablesList(ps, h); // Details state variables which describe PEPA
											// model
			h.write("// Create instances of all activities");
			h.newLine();
			h.newLine();
			createActivityInstances(ActivityList, h); // Create instances of all activity
														// classes
			h.newLine();
			createGroupInstances(ActivityList, h); // output instances of constructed Groups
			// Create PEPA traditional method listing
			h.write(BaseFileName + "();");
			h.newLine();
			h.write("~" + BaseFileName + "(){};");
			h.newLine();
			h.newLine();
			h.write("};");
			h.newLine();
			h.newLine();
		} // try

		catch (Exception e) {
			System.err.println("!!" + e);
			System.err.println("!! PEPAHeaderFileWriter.createPEPAClassDefinition(..)");
		}
	}

	public void createPEPAModelPreamble(String BaseFileName, BufferedWriter h) {
		try {
			h
					.write("/*********************************************************************");
			h.newLine();
			h.write("               " + BaseFileName + " Submodel Definition                   ");
			h.newLine();
			h.write("*********************************************************************/");
			h.newLine();
			h.newLine();
			h.write("class " + BaseFileName + ":public PEPAModel{");
			h.newLine();
			h.write("public:");
			h.newLine();
			h.newLine();
		} catch (Exception e) {
			System.err
					.println("!! PEPAHeaderFileWriter.createPEPAModelPreamble(String, BufferedWriter)"
							+ e);
		}
	}

	public void createPEPADummyList(PEPASession ps, Vector<Vector<PEPAEditorProcess>> seqs,
			BufferedWriter h) {
		try {
			h.write("// List of user-specified variable names");
			h.newLine();
			h.newLine();
			int i;
			// One pointer per sequential component list, named PEPAComponent0 to
			// PEPAComponent(n-1).
			for (i = 0; i < seqs.size(); i++) {
				h.write("PEPAVariable *PEPAComponent");
				h.write((new Integer(i)).toString());
				h.write(";");
				h.newLine();
			}
			h.newLine();
		} catch (Exception e) {
			PEPADebug
					.println("!! PEPAHeaderFileWriter.createPEPADummyList(BufferedWriter, Vector) : "
							+ e);
		}
	}

	/**
	 * output static double Local_H25_PEPALocal = 25.000000; type things to the C++ model that can be
	 * called locally in the transition rate and initialization code.
	 */
	public void outputLocalVariables(PEPASession ps, BufferedWriter cpp) {
		try {
			PEPADebug.println("about to try to outpur local variables");
			// This repeats the check in writeHeaderFile so the method also emits nothing when
			// called directly on an invalid model.
			if (ps.getValidModel()) // Check to see if the PEPA model is of a correct structure
			{
				PEPAProcess pr = ps.proc; // get process from PEPA Session
				Enumeration<String> e = ps.simpvardefs.keys();

				PEPADebug.println("got elements");
				String lhs, out;
				NumExpression rhsT, rhs;

				// Definitions follow Hashtable key order, not the order in the model, so each value
				// is the solved one from simpvardefs, which names no other local. Each name is
				// written as lhs_PEPALocal, and variables left inside the value get the same
				// suffix, e.g. "static double H25_PEPALocal = 25.000000;".
				while (e.hasMoreElements()) {
					lhs = e.nextElement();
					PEPADebug.println("lhs is " + lhs);

					rhsT = ps.getSimpVarDef(lhs);
					// The infinity identifier is emitted only after all locals, so it must stay
					// the last line of this block.
					rhs = (NumExpression) rhsT.substitute(NumExpression.Top(),
							NumExpression.Variable(PEPAHeaderFileWriter.inftyIdent));
					PEPADebug.println("rhs is " + rhs.toString());
					cpp.write("static double ");
					cpp.write(lhs); // output name of local variable
					cpp.write("_PEPALocal = "); // indicate that this is local in the C++
											// code

					PEPADebug.println("get string");
					out = rhs.toString(new VariableFormatter() {
						@Override
						public String format(String s) {
							return s + "_PEPALocal";
						}
					});
					PEPADebug.println("got string " + out);
					cpp.write(out); // output value of this local value
					cpp.write(";"); // output ; to end line
					cpp.newLine(); // create new line
				}
				cpp.write("static double ");
				cpp.write(PEPAHeaderFileWriter.inftyIdent);
				cpp.write(" = 1e6;");
				cpp.newLine();
				cpp.newLine();
			}
		} catch (IOException e) {
			System.err
					.println("!! CodeFileWriter.outputLocalVariables() : "
							+ e);
		}
	} // outputLocalVariables()

	/****************************************************************************
	 * Create Header File State Variables List
	 ****************************************************************************/
	public void createPEPAStateVariablesList(PEPASession ps, BufferedWriter h) {
		try {
			Vector<Hashtable<String,Hashtable<String,PEPAEditorVariable>>> svs = ps.generateSVList();
			// Variables with the same name in different processes stay apart because
			// getExecutableName() prefixes the process name.
			Vector<PEPAEditorVariable> collectSVs = PEPACodeFileWriter.flattenSVs(svs);
			
			
			// Write State Vars
			for(Iterator<PEPAEditorVariable> i = collectSVs.iterator(); i.hasNext(); ) {
				PEPAEditorVariable pev = i.next();
				h.write("PEPAVariable *");
				h.write(pev.getExecutableName());
				h.write(";");
				h.newLine();
			}
				h.newLine();
				
			
		} // try
		catch (Exception e) {
			PEPADebug
					.println("!! PEPAHeaderFileWriter.createPEPAStateVariablesList(BufferedWriter, Vector) : "
							+ e);
		}
	}

	/*****************************************************************************************************************
	 * PEPA Subsystem Create Groups Routine
	 ****************************************************************************************************************/
	public void createGroupInstances(Vector<PEPAEditorActivity> ActivitySet, BufferedWriter h) {
		try {
			h.write("// Create instances of all groups ");
			h.newLine();
			h.newLine();
			h.newLine();
		} // try
		catch (Exception e) {
			PEPADebug
					.println("!! PEPAHeaderFileWriter.createGroupInstances(Vector, BufferedWriter, Vector) : "
							+ e);
		}
	}

	/*****************************************************************************************************************
	 * PEPA: Create Activity Class Definition
	 * 
	 ****************************************************************************************************************/
	public void createActivityClassDefinition(Vector<PEPAEditorActivity> ActivitySet,
			Vector<Vector<PEPAEditorProcess>> seqs, BufferedWriter h) {
		try {

			// Each class opened here is closed with "};" by createMethodListing, which must
			// therefore stay the last call in the loop.
			for (int i = 0; i < ActivitySet.size(); i++) {

				PEPAEditorActivity CurrentActivity = ActivitySet.elementAt(i);
				String CurrentActivityName = CurrentActivity.getExecutableName() + "_Act";

				// Write action header file including and class name headers
				h.write("class " + CurrentActivityName + ":public PEPAActivity{");
				h.newLine();
				h.write("public:");
				h.newLine();
				
				h.newLine(); 
				
				createActivityDummyList(CurrentActivity, seqs, h); // generate the itemised list
													// of state variables that affect this
													// activity as well as linked variables
													// to the activity
					createDistributionParameters(h); // generate array holding distribution
												// parameters for this activity
					createMethodListing(CurrentActivity, CurrentActivityName, h); // create method listing
												// for activity
			}
		} // try
		catch (Exception e) {
			PEPADebug.println("!! PEPAHeaderFileWriter.createActivityClassDefinition(Vector, boolean BufferedWriter: "
						+ e);
		}
	}

	/**
	 * Activities form a tree: a node with a1 null is a leaf and contributes its enabling and
	 * affected variables. Other nodes return the union of their a1 and a2 subtrees.
	 * PEPAEditorVariable does not override equals, so duplicates are dropped by identity only.
	 */
	public HashSet<PEPAEditorVariable> collectDummyVariables(PEPAEditorActivity activity) {
		HashSet<PEPAEditorVariable> res = new HashSet<PEPAEditorVariable>();
		if(activity.a1==null) {
			for(Iterator<PEPAEditorVariable> enablingIt = activity.EnablingSVs.iterator(); enablingIt.hasNext();) {
				res.add(enablingIt.next());
			}
			for(Iterator<PEPAEditorVariable> affectedIt = activity.AffectedSVs.iterator(); affectedIt.hasNext();) {
				res.add(affectedIt.next());
			}
			return res;
		}
		else {
			res = collectDummyVariables(activity.a1);
			// A node may have only a1, in which case that subtree's set is returned unchanged.
			if(activity.a2!=null) {
				HashSet<PEPAEditorVariable> res2 = collectDummyVariables(activity.a2);
				for(Iterator<PEPAEditorVariable> res2It = res2.iterator(); res2It.hasNext();) {
					res.add(res2It.next());
				}
				return res;
			}
			else
				return res;
		}
	}
	
	/**
	 * This walks the same tree as collectDummyVariables. Each leaf writes a pointer and a value
	 * pointer named by its numSeqComp, e.g. 3 gives "PEPAComponent3" and
	 * "PEPAComponent3_Mobius_Value".
	 */
	public void createActivityDummyComponentList(PEPAEditorActivity a, BufferedWriter h) {
		try {
			if(a.a1!=null) {
				createActivityDummyComponentList(a.a1,h);
				if(a.a2!=null) {
					createActivityDummyComponentList(a.a2,h);
				}
			}
			else {
				h.write("PEPAVariable *PEPAComponent"); // tag PEPAComponent so unique
				// integer will be appended
				h.write((new Integer(a.numSeqComp)).toString());
				h.write(";");
				h.newLine();
				h.write("short *PEPAComponent");
				h.write((new Integer(a.numSeqComp)).toString());
				h.write("_Mobius_Value;");
				h.newLine();
			}
		} // try
		catch (IOException e) {
			PEPADebug
					.println("gcla bug - "
							+ e);
		}
	}
	
	public void createActivityDummyList(PEPAEditorActivity currentActivity, Vector<Vector<PEPAEditorProcess>> seqs, BufferedWriter h)
	{
		try
		{	
			createActivityDummyComponentList(currentActivity, h);
			h.newLine();
			PEPADebug.println("before getpossiblesvs");
			// Every related variable gets a PEPAVariable pointer and a short pointer with the
			// _Mobius_Value suffix, the same pair emitted for components.
			Vector<PEPAEditorVariable> vs = currentActivity.getPossibleSVs(seqs);
			PEPADebug.println("after getpossiblesvs");

			// Loop over all the variables related to this activity.
			
			for (Iterator<PEPAEditorVariable> vvi = vs.iterator(); vvi.hasNext();)
			{
				PEPAEditorVariable pev = vvi.next();
				String thename = pev.getExecutableName();

				// Write the related variable to the explicit .h file for this activity
				h.write("PEPAVariable *" + thename + ";");
				h.newLine();
				h.write("short *" + thename + "_Mobius_Value;");
				h.newLine();
			}

			h.newLine();
		} // try
		catch (Exception e)
		{
			System.err.println("!! " + e);
			System.err.println("!! PEPAHeaderFileWriter.createActivityDummyList()");
		}
	}

	public void createDistributionParameters(BufferedWriter h)
	{
		try
		{
			h.write("double* TheDistributionParameters;");
			h.newLine();
		} // try
		catch (Exception e)
		{
			System.err.println("!! PEPAHeaderFileWriter.createDistributionParameters :" + e);
		}
	}

	public void createMethodListing(PEPAEditorActivity CurrentActivity, String CurrentActivityName, BufferedWriter h)
	{
		try
		{
			// The constructor is named after the activity class, and the closing "};" ends the
			// class opened in createActivityClassDefinition.
			h.write(CurrentActivityName + "();");
			h.newLine();
			h.write(" void LinkVariables();");
			h.newLine();
			h.write(" inline bool GuardSatisfied();");
			h.newLine();
			h.write(" double SampleDistribution();");
			h.newLine();
			h.write(" bool OutputActivitiesDontClash();");
			h.newLine();
			h.write(" BaseActionClass* Fire();");
			h.newLine();
			h.write(" double Rate();");
			h.newLine();
			h.write("};");
			h.newLine();
			h.newLine();
		} // try
		catch (Exception e)
		{
			System.err.println("!!" + e);
			System.err.println("!! PEPAHeaderFileWriter.createMethodListing(...)");
		}
	}
}
