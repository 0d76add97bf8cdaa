/*
 * Generates the C++ implementation file for a PEPA model. writeCodeFile opens the output file and
 * checks whether the session reports a valid model. If it does, it writes a preamble and a
 * constructor body built from the session's activity list, sequential-component list and
 * state-variable tables, then one block of method definitions per activity; if not, it writes a
 * line that stops the C++ from compiling. Each output helper appends one section to the same
 * writer, and their order matters because later sections use arrays and variables that earlier
 * ones declare. Components are numbered by their index in the component list, and state variables
 * follow them in flattenSVs order. Each helper catches its own IOException, prints it to standard
 * error and returns, so a failed write in one section does not stop the later sections.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Keeps the output paths between calls. writeCodeFile sets them first and printPreamble reads
 * them, so calling printPreamble on its own uses whatever the last writeCodeFile set, or null
 * before any call.
 */
public class PEPACodeFileWriter {


    public Vector<String> GlobalNames = new Vector<String>();
    public Vector<String> GlobalTypes = new Vector<String>();

    /** Directory the generated .cpp file is written to */
    protected String FullPath;
    /** Path relative to the .cpp and .h file */
    protected String RelativePath;
    /** Base file name without any extension (e.g. not .h or .cpp) */
    protected String BaseFileName;

    /**
     * Writes the generated C++ source file for the model held by the session.
     */
    public void writeCodeFile(PEPASession ps,
			      String TheFullPath,
			      String TheRelativePath,
			      String TheBaseFileName,
			      String TheModelName) {
	/*	 initialize the paths for compilation*/
	this.FullPath = TheFullPath;
	// printPreamble builds its #include line from RelativePath and BaseFileName, so both must be
	// assigned before the preamble is written.
	this.RelativePath = TheRelativePath;
	this.BaseFileName = TheBaseFileName;	

	// Starts as null so the finally block can tell whether the FileWriter was ever opened before
	// trying to close it.
	BufferedWriter cpp = null;
	try {
	    // The paths are joined with no separator, so FullPath must end with one; for example
	    // "out/" and "M" give "out/M.cpp".
	    cpp =
		new MobiusBufferedWriter(new FileWriter(FullPath + BaseFileName + ".cpp"));
	    // An invalid model still produces a .cpp file, but it contains only the break-compilation
	    // text, so a later build fails instead of silently using stale code.
	    if (ps.getValidModel()) {
		printPreamble(cpp);
		cpp.newLine();
		cpp.write("/*****************************************************************");
		cpp.newLine();
		cpp.write("                         " + BaseFileName + " Constructor             ");
		cpp.newLine();
		cpp.write("******************************************************************/");
		cpp.newLine();
		cpp.newLine();
		cpp.newLine();

		// Everything written from here until the closing brace below ends up inside the body of
		// the generated BaseFileName::BaseFileName() constructor.
		cpp.write(BaseFileName + "::" + BaseFileName + "(){");
		cpp.newLine();
		cpp.newLine();
		cpp.newLine();
		
		PEPADebug.println("generating activity list");
		// The order of this vector fixes each activity's index, which is passed to
		// ActivityInitialize, and its position in InitialActionList and InitialGroupList.
		Vector<PEPAEditorActivity> acts = ps.generateActivityList();
		PEPADebug.println("outputting lists");
		// The returned count is the number of entries actually written, which equals acts.size()
		// when no write fails; it is later passed as the length of both the action list and the
		// group list.
		int numActs = outputActionList(acts, cpp);
		outputGroupList(acts, cpp);

		// Each inner vector is one sequential component, and its index j becomes the C++ name
		// PEPAComponent<j> used throughout the constructor and the activity methods.
		Vector<Vector<PEPAEditorProcess>> seqs = ps.generateSeqCompList();
		Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> svs = ps.generateSVList();
	    
		PEPADebug.println("complaining here 1");

		// The component and state-variable objects are created here, before outputInitialVariables
		// writes an array initialised from those pointers, so the array holds the new objects.
		outputComponentActionRelationships(seqs, acts, cpp);

		PEPADebug.println("complaining here 1.5");

		outputVariableActionRelationships(svs, acts, cpp);

		PEPADebug.println("complaining here 2");

		// numIVs is the number of components plus the number of flattened state variables, as
		// counted while the InitialVariables array is written.
		int numIVs = outputInitialVariables(seqs, svs, cpp);

		PEPADebug.println("complaining here 2.5");

		outputSetupProgramCounter(seqs, cpp);

		PEPADebug.println("complaining here 3");

		// numActs is passed as the length of both the action list and the group list, because each
		// of those arrays has exactly one entry per activity.
		outputInitializePEPAModelNow(TheModelName, numIVs, numActs, cpp);

		PEPADebug.println("complaining here 4");

		// Wires each activity's member pointers to slots in LocalStateVariables, using the same
		// component-then-state-variable layout as InitialVariables.
		outputLocalStateVariables(acts, svs, seqs, cpp);

		PEPADebug.println("complaining here 5");


		// The remaining per-activity calls all run after initializePEPAModelNow in the generated
		// constructor, in this order: LinkVariables, component counts, the component list,
		// successor states, enabled-in states, then model registration.
		outputLinkVariables(acts, cpp);
		outputNumberOfComponents(acts, cpp);


		PEPADebug.println("registercomplist");
		outputRegisterCompList(acts, cpp);
		PEPADebug.println("registersuccstate");
		outputRegisterSuccessorState(acts, cpp);
		PEPADebug.println("registerenabledinstate");
		outputRegisterEnabledInState(acts, cpp);
		PEPADebug.println("registermodel");
		outputRegisterModel(acts, cpp);

		PEPADebug.println("canonicalgroups");
		outputCanonicalGroups(cpp);
		
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		cpp.write("/*****************************************************************/");
		cpp.newLine();
		cpp.write("/*                  Activity Method Definitions                  */");
		cpp.newLine();
		cpp.write("/*****************************************************************/");
		cpp.newLine();
		cpp.newLine();

		// ps.proc supplies vardefs, whose keys are the candidate local names for every activity's
		// expressions; the definitions are written outside the constructor, after its closing
		// brace.
		outputActivityDefinitions(ps, ps.proc, acts, seqs, TheBaseFileName, cpp);
	    }
	    else {
		outputBreakCompilation(cpp);
	    }

	    // The file is flushed and closed on success; the finally block closes it again on both
	    // paths.
	    cpp.flush();
	    cpp.close();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.writeCodeFile() : " + e);
	} finally {
	    if (cpp != null) {
		try {
		    cpp.close();
		} catch (IOException e) {
		    System.err.println("!! CodeFileWriter.writeCodeFile() : " + e);
		}
	    }
	}
    }

    /**
     * Writes a banner followed by a bare identifier at file scope, so any compile of the generated
     * file fails rather than building an empty model.
     */
    public void outputBreakCompilation(BufferedWriter cpp) {
	try {
	    cpp.write("/*****************************************************************/");
	    cpp.newLine();
	    cpp.write("/*                  This model could not be built                */");
	    cpp.newLine();
	    cpp.write("/*****************************************************************/");
	    cpp.newLine();
	    cpp.newLine();

	    // deliberately invalid C++ so that compilation fails
	    cpp.write("  PEPACodeFileWriter__invalid__model ");
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.writeCodeFile() : " + e);
	}
    }

    /**
     * Writes every activity's methods in the order of acts, numbering them from zero so the index
     * matches the one used in the constructor lists.
     */
    public void outputActivityDefinitions(PEPASession ps,
					  PEPAProcess pr,
					  Vector<PEPAEditorActivity> acts, 
					  Vector<Vector<PEPAEditorProcess>> seqs, 
					  String TheBaseFileName, 
					  BufferedWriter cpp) {
	try {
    
	    int n = 0;
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity pea = i.next();
		outputActivityDefinition(ps, pr, pea, seqs, TheBaseFileName, n, cpp);
		// The separator line is written only between activities, never after the last one.
		if (i.hasNext()) {
		    cpp.write("//=================================================================//");
		    cpp.newLine();
		    cpp.newLine();
		}

		n++;
	    }
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivityDefinitions() : " + e);	
	}
    }

    /**
     * Writes OutputActivitiesDontClash, which returns true only when every output activity
     * expression equals the first. With zero or one expression it writes "return 1;". With a, b
     * and c it writes "double lhs = a;" and then "return ( (lhs == (b)) && (lhs == (c)) );".
     */
    public void outputOutputActivitiesDontClash(PEPASession ps,
						PEPAProcess pr,
						PEPAEditorActivity pea, 
						String TheBaseFileName, 
						BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write("bool ");
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::OutputActivitiesDontClash() {");
	    cpp.newLine();

	    Vector<NumExpression> outactexprs = pea.getOutputActivityExpressions();
	    Iterator<NumExpression> i = outactexprs.iterator();
	    if (i.hasNext() == false) {
		cpp.write("  return 1;");
		cpp.newLine();
	    }
	    else {
		NumExpression firstexpr = i.next();
		if (i.hasNext()) {
		    PEPADebug.println("outputting matching expressions");
		    // The key set is copied into a new HashSet because removing elements from a
		    // Hashtable's keySet view would also delete those entries from pr.vardefs.
		    Set<String> locals = new HashSet<String>(pr.vardefs.keySet());
		    PEPADebug.println("locals is " + locals);
		    PEPADebug.println("pea is " + pea);
		    PEPADebug.println("getstatevars is " + pea.getStateVariableNames());
		    locals.removeAll(pea.getStateVariableNames());
		    PEPADebug.println("locals is now " + locals);
		    // State-variable names become ->getValue() calls, the remaining process variables get
		    // the _PEPALocal suffix, and any other name is written unchanged.
		    SVFormatter form = new SVFormatter(pea.getStateVariableNames(), locals);
		    String firstexprstring = firstexpr.toString(form);
		    cpp.write("  double lhs = " + firstexprstring + ";");
		    cpp.newLine();
		    cpp.newLine();
		    cpp.write("  return (");
		    cpp.newLine();
		    while (i.hasNext()) {
			NumExpression e = i.next();
			String estring = e.toString(form);
			cpp.write("  (lhs == (" + estring + "))");
			if (i.hasNext()) {
			    cpp.write(" && ");
			}
			cpp.newLine();
		    }
		    cpp.write("  );");
		    cpp.newLine();
		}
		else {
		    cpp.write("  return 1;");
		    cpp.newLine();
		}
	    }
	    cpp.newLine();
	    cpp.write("}");
	    cpp.newLine();
	    cpp.newLine();

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputOutputActivitiesDontMatch() : " + e);
	}
    }

    /**
     * Emits the full set of methods for one activity in a fixed order: constructor, LinkVariables,
     * GuardSatisfied, Fire, Rate, SampleDistribution and OutputActivitiesDontClash.
     */
    public void outputActivityDefinition(PEPASession ps,
					 PEPAProcess pr,
					 PEPAEditorActivity pea, 
					 Vector<Vector<PEPAEditorProcess>> seqs, 
					 String TheBaseFileName, 
					 int acti, 
					 BufferedWriter cpp) {
	outputActivityConstructor(pea, seqs, TheBaseFileName, acti, cpp);
	outputActivityLinkVariables(pea, seqs, TheBaseFileName, cpp);
	PEPADebug.println("before guard satisfied");
	outputActivityGuardSatisfied(ps, pr, pea, TheBaseFileName, cpp);	
	PEPADebug.println("after guard satisfied");
	outputActivityFire(ps, pr, pea,  TheBaseFileName, cpp);
	PEPADebug.println("before rate");
	outputActivityRate(pr, pea, TheBaseFileName, cpp);
	PEPADebug.println("before sample distribution");
	outputActivitySampleDistribution(pr, pea, TheBaseFileName, cpp);
	PEPADebug.println("before outputactivitiesdontclash");
	outputOutputActivitiesDontClash(ps, pr, pea, TheBaseFileName, cpp);
    }


    /**
     * Maps a variable name to C++ text: a name in locals, and also the infinity identifier, gets
     * the _PEPALocal suffix, and every other name becomes a ->getValue() call. For example, with
     * locals {k}, "k" gives "k_PEPALocal" and "x" gives "x->getValue()".
     */
    class LocalFormatter implements VariableFormatter {
	Set<String> locals;
	public LocalFormatter(Set<String> locals) {
	    this.locals = locals;
	}
	public String format(String s) {
	    if (locals.contains(s)) {
		return s + "_PEPALocal";
	    }
	    // The infinity identifier is always treated as a local, even when it is not in the locals
	    // set.
	    if (PEPAHeaderFileWriter.inftyIdent.equals(s)) {
		return s + "_PEPALocal";
	    }
	    else {
		return s + "->getValue()";
	    }
	}
    }

    /**
     * Maps a name to C++ text by checking state-variable names first, then locals, and leaving any
     * other name unchanged. With svnames {x} and locals {k}, "x" gives "x->getValue()", "k" gives
     * "k_PEPALocal" and "z" stays "z". A name found in both sets is therefore written as a
     * state-variable access.
     */
    class SVFormatter implements VariableFormatter {
	Collection<String> svnames;
	Collection<String> locals;
	public SVFormatter(Collection<String> svnames, Collection<String> locals) {
	    this.svnames = svnames;
	    this.locals = locals;
	}
	public String format(String s) {
	    if (svnames.contains(s)) {
		return s + "->getValue()";
	    }
	    if (locals.contains(s)) {
		return s + "_PEPALocal";
	    }
	    return s;
	}
    }

    /**
     * Writes Fire(), which first sets every communication variable to the communication value,
     * then calls UpdateCurrentTerms(), then applies each firing assignment in order, and finally
     * returns the activity itself.
     */
    public void outputActivityFire(PEPASession ps,
				   PEPAProcess pr,
				   PEPAEditorActivity pea, 
				   String TheBaseFileName, 
				   BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write("BaseActionClass *");
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::Fire() {");
	    cpp.newLine();

	    PEPADebug.println("here 1");
	    Set<String> locals = new HashSet<String>(pr.vardefs.keySet());
	    PEPADebug.println("locals is " + locals);


	    NumExpression oval = pea.getActivityCommunicationValue();
	    
	    // if oval is null, then there is no communication value
	    if (oval != null) {
		// in the communication value, every top expression is replaced
		// by the infinity identifier
		NumExpression ovals = (NumExpression) oval.substitute(NumExpression.Top(), 
							 NumExpression.Variable(PEPAHeaderFileWriter.inftyIdent));

		// locals still includes the state-variable names at this point, but SVFormatter tests
		// state-variable names first, so the text is the same as it would be after the removal
		// below.
		String out = ovals.toString(new SVFormatter(pea.getStateVariableNames(), locals));
		// The expression is formatted once, and the same string is assigned to each communication
		// variable.
		Vector<PEPAEditorVariable> setvars = pea.getActivityCommunicationVariables();
		Iterator<PEPAEditorVariable> i = setvars.iterator();
		while (i.hasNext()) {
		    PEPAEditorVariable pev = i.next();
		    PEPADebug.println("pev is " + pev);
		    cpp.write("  ");
		    cpp.write(pev.getExecutableName());
		    cpp.write("->setValue(");
		    cpp.write(out);
		    cpp.write(");");
		    cpp.newLine();
		}
	    }


	    // This call sits between the two groups of assignments, so in the generated Fire() it runs
	    // after the communication values are set and before the firing assignments.
	    cpp.write("  UpdateCurrentTerms();");
	    cpp.newLine();
	    
	    

	    PEPADebug.println("pea is " + pea);
	    PEPADebug.println("getstatevars is " + pea.getStateVariableNames());
	    locals.removeAll(pea.getStateVariableNames());
	    PEPADebug.println("locals is now " + locals);

	    // Each Pair holds the target variable in fst and its right-hand expression in snd; both
	    // are cast, so any other element types would throw ClassCastException.
	    Vector<Pair> asg = pea.getFiringAssignments();
	    PEPADebug.println("asg is " + asg);
	    Iterator<Pair> i = asg.iterator();
	    PEPADebug.println("here 2, asg is " + asg);
	    while (i.hasNext()) {
		Pair x = i.next();
		PEPAEditorVariable pev = (PEPAEditorVariable) x.fst;
		PEPADebug.println("pev is " + pev);
		NumExpression rhsT = (NumExpression) x.snd;

		PEPADebug.println("here 3");
		// Like the communication value, each right-hand side has every top expression replaced by
		// the infinity identifier before it is formatted.
		NumExpression rhs = (NumExpression) rhsT.substitute(NumExpression.Top(), 
							 NumExpression.Variable(PEPAHeaderFileWriter.inftyIdent));
		PEPADebug.println("here 4");
		cpp.write("  ");
		cpp.write(pev.getExecutableName());
		cpp.write("->setValue(");
		
		String out = rhs.toString(new SVFormatter(pea.getStateVariableNames(), locals));


		PEPADebug.println("here 5");
		cpp.write(out);
		cpp.write(");");
		cpp.newLine();
	    }
	    PEPADebug.println("here 6");
	    cpp.write("  return this;");
	    cpp.newLine();
	    cpp.write("}");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivityFire() : " + e);
	}    
    }

    /**
     * Writes an inline GuardSatisfied() that returns the activity's guard expression. The guard is
     * formatted with the same local and state-variable rules as the other methods.
     */
    public void outputActivityGuardSatisfied(PEPASession ps,
					     PEPAProcess pr,
					     PEPAEditorActivity pea, 
					     String TheBaseFileName, 
					     BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write("inline bool ");
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::GuardSatisfied() {");
	    cpp.newLine();
	    cpp.write("  return ");

	    PEPADebug.println("calling getguardsatisfied expression");
	    BoolExpression expre = pea.getGuardSatisfiedExpression();
	    PEPADebug.println("got it, one");


	    PEPADebug.println("11, woo");

	    PEPADebug.println("121, pr is " + pr);
	    PEPADebug.println("122, pr.vardefs is " + pr.vardefs);

	    // A copy again, so that removing the state-variable names leaves pr.vardefs untouched.
	    Set<String> locals = new HashSet<String>(pr.vardefs.keySet());

	    PEPADebug.println("123, pea is " + pea);
	    PEPADebug.println("12, locals is " + locals);
	    PEPADebug.println("13, pea.getStateVariableNames is " + pea.getStateVariableNames());

	    locals.removeAll(pea.getStateVariableNames());

	    PEPADebug.println("14, expre is " + expre);

	    String out = expre.toString(new SVFormatter(pea.getStateVariableNames(), locals));
	    PEPADebug.println("past it, wow");
	    cpp.write(out);
	    cpp.write(";");
	    cpp.newLine();

	    cpp.write("}");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivityGuardSatisfied() : " + e);
	}

    }   

    /**
     * Writes SampleDistribution(), which draws from an exponential distribution whose parameter is
     * the same formatted rate expression that Rate() returns.
     */
    public void outputActivitySampleDistribution(PEPAProcess pr,
						 PEPAEditorActivity pea, 
						 String TheBaseFileName, 
						 BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write("double ");
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::SampleDistribution() {");
	    cpp.newLine();

	    cpp.write("  return TheDistribution->Exponential(");

	    Set<String> locals = new HashSet<String>(pr.vardefs.keySet());
	    locals.removeAll(pea.getStateVariableNames());

	    NumExpression rsT = pea.rate();
	    NumExpression rsnoT = (NumExpression) rsT.substitute(NumExpression.Top(), 
							 NumExpression.Variable(PEPAHeaderFileWriter.inftyIdent));
	    String rs = rsnoT.toString(new SVFormatter(pea.getStateVariableNames(), locals));


	    cpp.write(rs);
	    cpp.write(");");
	    cpp.newLine();
	    cpp.write("}");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivitySampleDistribution() : " + e);
	}
    }

    /**
     * Writes Rate(), which returns the activity's rate expression after top has been replaced by
     * the infinity identifier and names have been formatted.
     */
    public void outputActivityRate(PEPAProcess pr,
				   PEPAEditorActivity pea, 
				   String TheBaseFileName, 
				   BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write("double ");
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::Rate() {");
	    cpp.newLine();
	    cpp.write("  return ");

 	    Set<String> locals = new HashSet<String>(pr.vardefs.keySet());
 	    locals.removeAll(pea.getStateVariableNames());
	    

	    NumExpression rsT = pea.rate();
	    
	    // converts inftyLiteral to inftyIdent
	    NumExpression rsnoT = (NumExpression) rsT.substitute(NumExpression.Top(), 
							 NumExpression.Variable(PEPAHeaderFileWriter.inftyIdent));

	    // formats the variables
	    String rs = rsnoT.toString(new SVFormatter(pea.getStateVariableNames(), locals));
	    cpp.write(rs);
	    cpp.write(";");
	    cpp.newLine();
	    cpp.write("  return 1.0;");
	    cpp.newLine();
	    cpp.write("}");
	    
	    cpp.newLine();
	    cpp.newLine();

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivityRate() : " + e);
	}

    }

 
    /**
     * Writes LinkVariables() in three groups. It registers affected state variables, first as
     * PEPAComponent<index> for each affected component and then each affected variable. It
     * registers enabling ones the same way, with components then enabled variables. Finally it
     * registers every component and possible state variable against its _Mobius_Value.
     */
    public void outputActivityLinkVariables(PEPAEditorActivity pea, 
					    Vector<Vector<PEPAEditorProcess>> seqs, 
					    String TheBaseFileName, 
					    BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write("void ");
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::LinkVariables() {");
	    cpp.newLine();
	    
	    // The affected components appear in both the affected and enabling groups, which is why
	    // the constructor counts them in both of its totals.
	    Vector<Integer> ac = pea.getAffectedComponents(seqs);
	    for (Iterator<Integer> i = ac.iterator(); i.hasNext(); ) {
		cpp.write("  addAffectedSV( PEPAComponent");
		cpp.write(i.next().toString());
		cpp.write(");");
		cpp.newLine();
	    }

	    Vector<PEPAEditorVariable> af = pea.getAffects();
	    for (Iterator<PEPAEditorVariable> j = af.iterator(); j.hasNext(); ) {
		cpp.write("  addAffectedSV( ");
		PEPAEditorVariable pev = j.next();
		cpp.write(pev.getExecutableName());
		cpp.write(");");
		cpp.newLine();
	    }

	    cpp.newLine();
	    
	    for (Iterator<Integer> i = ac.iterator(); i.hasNext(); ) {
		cpp.write("  addEnablingSV( PEPAComponent");
		cpp.write(i.next().toString());
		cpp.write(");");
		cpp.newLine();
	    }

	    Vector<PEPAEditorVariable> ae = pea.getEnables();
	    for (Iterator<PEPAEditorVariable> j = ae.iterator(); j.hasNext(); ) {
		cpp.write("  addEnablingSV( ");
		PEPAEditorVariable pev = j.next();
		cpp.write(pev.getExecutableName());
		cpp.write(");");
		cpp.newLine();
	    }

	    cpp.newLine();
	    
	    for (Iterator<Integer> i = ac.iterator(); i.hasNext(); ) {
		cpp.write("  PEPAComponent");
		Integer cn = i.next();
		cpp.write(cn.toString());
		cpp.write("->Register(&PEPAComponent");
		cpp.write(cn.toString());
		cpp.write("_Mobius_Value);");
		cpp.newLine();
	    }

	    // getPossibleSVs is called with the same seqs as outputLocalStateVariables, which assigns
	    // these same member pointers.
	    Vector<PEPAEditorVariable> aa = pea.getPossibleSVs(seqs);
	    for (Iterator<PEPAEditorVariable> j = aa.iterator(); j.hasNext(); ) {
		PEPAEditorVariable pev = j.next();
		String pevname = pev.getExecutableName();
		cpp.write("  ");
		cpp.write(pevname);
		cpp.write("->Register(&");
		cpp.write(pevname);
		cpp.write("_Mobius_Value);");
		cpp.newLine();
	    }

	    cpp.write("}");
	    cpp.newLine();
	    cpp.newLine();


		
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivityConstructor() : " + e);
	}
    }


    /**
     * Writes the activity constructor, which allocates one distribution parameter and calls
     * ActivityInitialize with the name, index, affected count and enabling count. For example, 2
     * affected components, 1 affected variable and no enabled variables give "..., 3, 2, true);".
     */
    public void outputActivityConstructor(PEPAEditorActivity pea, 
					  Vector<Vector<PEPAEditorProcess>> seqs, 
					  String TheBaseFileName, 
					  int acti, 
					  BufferedWriter cpp) {
	try {
	    String name = pea.getExecutableName();
	    cpp.write(TheBaseFileName);
	    cpp.write("::");
	    cpp.write(name);
	    cpp.write("_Act::");
	    cpp.write(name);
	    cpp.write("_Act() {");
	    cpp.newLine();

	    cpp.write("  TheDistributionParameters = new double[1];");
	    cpp.newLine();


	    cpp.write("  ActivityInitialize(\"");
	    cpp.write(name);
	    cpp.write("\", ");
	    cpp.write(new Integer(acti).toString());
	    cpp.write(", Exponential, RaceEnabled, ");
	    Vector<Integer> ac = pea.getAffectedComponents(seqs);
	    Vector<PEPAEditorVariable> af = pea.getAffects();
	    // This total matches the number of addAffectedSV lines that LinkVariables writes: one per
	    // affected component plus one per affected variable.
	    cpp.write(new Integer(af.size() + ac.size()).toString());
	    cpp.write(", ");
	    Vector<PEPAEditorVariable> en = pea.getEnables();
	
	    // This total matches the number of addEnablingSV lines: affected components are counted
	    // again here because LinkVariables also adds each of them as enabling.
	    cpp.write(new Integer(en.size() + ac.size()).toString());
	    cpp.write(", true);");
	    cpp.newLine();
	    cpp.write("}");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActivityConstructor() : " + e);

	}
    }

    /**
     * For each activity, assigns each affected component pointer and each possible state-variable
     * pointer from LocalStateVariables. Components take indices 0 to seqs.size()-1 and state
     * variables come after them.
     */
    public void outputLocalStateVariables(Vector<PEPAEditorActivity> acts, 
					  Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> svs, 
					  Vector<Vector<PEPAEditorProcess>> seqs, 
					  BufferedWriter cpp) {
	try {

	    Vector<PEPAEditorVariable> collectSVs = flattenSVs(svs);

	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity pea = i.next();

		// Component j is wired only when the activity affects it, so unaffected components leave
		// that member unassigned in the generated code.
		for (int j = 0; j < seqs.size(); j++) {

		    if (pea.affectsComponent(j)) {
			cpp.write(pea.getExecutableName());
			cpp.write(".PEPAComponent");
			cpp.write(new Integer(j).toString());
			cpp.write(" = LocalStateVariables[");
			cpp.write(new Integer(j).toString());
			cpp.write("];");
			cpp.newLine();
		    }
		}

		PEPADebug.println("bet it's here");
		Vector<PEPAEditorVariable> allsvs = pea.getPossibleSVs(seqs);

		for (Iterator<PEPAEditorVariable> k = allsvs.iterator(); k.hasNext(); ) {
		    PEPADebug.println("about to remove a var");
		    PEPAEditorVariable pev = k.next();
		    PEPADebug.println("var was " + pev.getExecutableName());
		    cpp.write(pea.getExecutableName());
		    cpp.write(".");
		    cpp.write(pev.getExecutableName());
		    cpp.write(" = LocalStateVariables[");

		    if (collectSVs.indexOf(pev) == -1) PEPADebug.println("uhoh!!! affects didn't find " + pev.getExecutableName());
			
		    // state variables follow the components in LocalStateVariables
		    int ndx = collectSVs.indexOf(pev) + seqs.size();
		    cpp.write(new Integer(ndx).toString());
		    cpp.write("];");
		    cpp.newLine();
		}	    

		cpp.newLine();
	    }


	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputLocalStateVariables() : " + e);
	}     
    }

    /**
     * Writes the model initialisation call with the model name in quotes and each array paired
     * with its length.
     */
    public void outputInitializePEPAModelNow(String name, 
					     int numIVs, 
					     int numActs, 
					     BufferedWriter cpp) {
	try {
	    cpp.write("initializePEPAModelNow(\"");
	    cpp.write(name);
	    cpp.write("\",");
	    cpp.newLine();
	    cpp.write(new Integer(numIVs).toString());
	    cpp.write(", InitialVariables,");
	    cpp.newLine();
	    cpp.write(new Integer(numActs).toString());
	    cpp.write(", InitialActionList,");
	    cpp.newLine();
	    cpp.write(new Integer(numActs).toString());
	    cpp.write(", InitialGroupList);");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputInitializePEPAModelNow() : " + e);
	}
    }

    /**
     * Writes the model-level component count, which equals the number of sequential components.
     */
    public void outputSetupProgramCounter(Vector<Vector<PEPAEditorProcess>> seqs, 
					  BufferedWriter cpp) {
	try {
	    cpp.write("SetNumberOfComponents(");
	    cpp.write(new Integer(seqs.size()).toString());
	    cpp.write(");");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputSetupProgramCounter() : " + e);
	}
    }

    /**
     * Flattens the nested tables into one list, walking the outer Vector in order and each
     * Hashtable in its enumeration order. That order is not insertion order, but it stays the same
     * while a table is unchanged, so the callers that flatten the same svs get matching positions.
     * A variable held in two inner tables is added twice, and indexOf then finds the first copy.
     */
    public static Vector<PEPAEditorVariable> flattenSVs(Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> svs) {
	Vector<PEPAEditorVariable> collectSVs = new Vector<PEPAEditorVariable>();

	for (Iterator<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> i = svs.iterator(); i.hasNext(); ) {
	    Hashtable<String, Hashtable<String, PEPAEditorVariable>> procVars = i.next();
	    Enumeration<Hashtable<String, PEPAEditorVariable>> e = procVars.elements();
	    while (e.hasMoreElements()) {
		// getting the Hashtable associated with the current procVars
		Hashtable<String, PEPAEditorVariable> varNames = e.nextElement();
		Enumeration<PEPAEditorVariable> evn = varNames.elements();
		while (evn.hasMoreElements()) {
		    // getting pev associated with the internal name
		    PEPAEditorVariable pev = evn.nextElement();
		    collectSVs.add(pev);
		}
	    }
	}
	return collectSVs;
    }


    /**
     * Writes the InitialVariables array with components first and state variables after them, and
     * returns the number of names written. For example, 2 components and one variable v give
     * "PEPAVariable *InitialVariables[3] = {PEPAComponent0, PEPAComponent1, v};". With nothing at
     * all it gives "[0] = {};".
     */
    public int outputInitialVariables(Vector<Vector<PEPAEditorProcess>> seqs, 
				      Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> svs, 
				      BufferedWriter cpp) {
	int num = 0;
	try {
	    Vector<PEPAEditorVariable> collectSVs = flattenSVs(svs);

	    cpp.write("PEPAVariable *InitialVariables[");
	    cpp.write(new Integer(collectSVs.size() + seqs.size()).toString());
	    cpp.write("] = {");
	    for (int j = 0; j < seqs.size(); j++) {
		cpp.write("PEPAComponent");
		cpp.write(new Integer(j).toString());
		// no separator after the last component unless state variables follow
		if (j != seqs.size() - 1 || collectSVs.size() != 0) {
		    cpp.write(", ");
		}
		num++;
	    }
	    for (Iterator<PEPAEditorVariable> i = collectSVs.iterator(); i.hasNext(); ) {
		cpp.write((i.next()).getExecutableName());
		// A comma follows each state variable except the last, so the list never ends with a
		// trailing comma.
		if (i.hasNext()) {
		    cpp.write(", ");
		}
		num++;
	    }
	    cpp.write("};");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputInitialVariables() : " + e);
	}
	return num;
    }


    /**
     * Writes the action array of activity addresses and returns how many were written; for
     * activities a and b this gives "PEPAActivity *InitialActionList[2] = {&a, &b};".
     */
    public int outputActionList(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	int num = 0;
	try {
	    cpp.write("  PEPAActivity *InitialActionList[");
	    cpp.write(new Integer(acts.size()).toString());
	    cpp.write("] = {");
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		cpp.write("&");
		cpp.write(a.getExecutableName());
		if (i.hasNext()) {
		    cpp.write(", ");
		}
		num++;
	    }
	    cpp.write("};");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputActionList() : " + e);
	}
	return num;
    }


    /**
     * Writes the group array with each activity cast to BaseGroupClass* on its own line, in the
     * same order and with the same length as the action list.
     */
    public void outputGroupList(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {
	    cpp.write("  BaseGroupClass *InitialGroupList[");
	    cpp.write(new Integer(acts.size()).toString());
	    cpp.write("] = {");
	    cpp.newLine();
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		cpp.write("     (BaseGroupClass*) &(");
		cpp.write(a.getExecutableName());
		cpp.write(")");
		if (i.hasNext()) {
		    cpp.write(", ");
		    cpp.newLine();
		}
	    }
	    cpp.write("};");
	    cpp.newLine();
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputGroupList() : " + e);
	}
    }

    /**
     * Writes one call per activity to the LinkVariables() method that outputActivityLinkVariables
     * defines.
     */
    public void outputLinkVariables(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		cpp.write("  ");
		cpp.write(a.getExecutableName());
		cpp.write(".LinkVariables();");
		cpp.newLine();
	    }
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputGroupList() : " + e);
	}
    }

    /**
     * For each component, writes a new PEPAVariable named PEPAComponent<j>, whose initial value is
     * the id of its start process. It then adds every activity that affects the component as both
     * an affecting and an enabled action.
     */
    public void outputComponentActionRelationships(Vector<Vector<PEPAEditorProcess>> seqs, 
						   Vector<PEPAEditorActivity> acts, 
						   BufferedWriter cpp) {
	try {

	    for (int j = 0; j < seqs.size(); j++) {
		cpp.write("PEPAComponent");
		cpp.write(new Integer(j).toString());
		cpp.write(" = ");

		cpp.write("new PEPAVariable(\"PEPAComponent");
		cpp.write(new Integer(j).toString());
		cpp.write("\", ");

	    
		// the j'th item in seqs is a vector
		Vector<PEPAEditorProcess> comps = seqs.elementAt(j);


		// use the first element for the start variable
		PEPAEditorProcess pep = comps.elementAt(0);
		// Each inner component vector must have at least one element, and its start process's
		// userdata must have an entry at numDuplicate; otherwise elementAt throws an unchecked
		// exception that is not caught here.
		int startID = (pep.startProc.userdata.elementAt(pep.numDuplicate)).id;
		cpp.write(new Integer(startID).toString());
		cpp.write(");");
		cpp.newLine(); cpp.newLine();



	/* construct affecting and enabling action arrays */

		Vector<String> collect = new Vector<String>();
		for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {

		    PEPAEditorActivity pea = i.next();
		    if (pea.affectsComponent(j)) collect.add(pea.getExecutableName());
		}


		for (Iterator<String> collectIter = collect.iterator(); collectIter.hasNext(); ) {
		    cpp.write("PEPAComponent");
		    cpp.write(new Integer(j).toString());
		    cpp.write("->appendAffectingAction(&");
		    cpp.write(collectIter.next());
		    cpp.write(");");
		    cpp.newLine();
		}
		// The enabled list reuses the affecting list exactly, so a component's enabled actions are
		// the ones that change it.
		for (Iterator<String> collectIter = collect.iterator(); collectIter.hasNext(); ) {
		    cpp.write("PEPAComponent");
		    cpp.write(new Integer(j).toString());
		    cpp.write("->appendEnabledAction(&");
		    cpp.write(collectIter.next());
		    cpp.write(");");
		    cpp.newLine();
		}
		cpp.newLine();
	    }
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputComponentActionRelationships() : " + e);
	}
    }


    /**
     * For each flattened state variable, writes a new PEPAVariable holding its current value and
     * then links it to actions. Activities that affect it are added as both affecting and enabled.
     * Activities that only enable it are added as enabled once. For example, if A affects v and B
     * only enables it, the output is v->appendAffectingAction(&A); v->appendEnabledAction(&A);
     * v->appendEnabledAction(&B);.
     */
    public void outputVariableActionRelationships(Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> svs, 
						  Vector<PEPAEditorActivity> acts, 
						  BufferedWriter cpp) {
	try {

	    // each element of svs maps a process name
	    // to a table of PEPAEditorVariables

	    PEPADebug.println("iterating over svs : " + svs);

	    for (Iterator<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> j = svs.iterator(); j.hasNext(); ) {
		Hashtable<String, Hashtable<String, PEPAEditorVariable>> ha = j.next();

		PEPADebug.println("iterating over ha : " + ha);
		
		Enumeration<Hashtable<String, PEPAEditorVariable>> e = ha.elements();
		while (e.hasMoreElements()) {
		    // getting the Hashtable associated with the current process
		    Hashtable<String, PEPAEditorVariable> varsByProcName = e.nextElement();

		    PEPADebug.println("iterating over varsbyprocname : " + varsByProcName);

		    Enumeration<PEPAEditorVariable> evn = varsByProcName.elements();
		    while (evn.hasMoreElements()) {
			PEPAEditorVariable pev = evn.nextElement();

			PEPADebug.println("working with pev : " + pev);

			cpp.write(pev.getExecutableName());
			cpp.write(" = new PEPAVariable(\"");	    
			cpp.write(pev.getExecutableName());
			cpp.write("\", ");
						       
			// The current value is written through its toString, so its text must be a valid C++
			// initial value.
			cpp.write(pev.getCurrentValue().toString());
			cpp.write(");");
			cpp.newLine(); cpp.newLine();


			
                Vector<String> collecta = new Vector<String>();
                Vector<String> collecte = new Vector<String>();
				
	PEPADebug.println("before affects enables");

			for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {

						PEPAEditorActivity pea = i.next();
						
	PEPADebug.println("checking affects");
						if (pea.affectsSV(pev)) {
							
	PEPADebug.println("before ex name");							
						  collecta.add(pea.getExecutableName());
						
	PEPADebug.println("after affects");
						}
	PEPADebug.println("checking enables");
						// collecte is written out after the affecting actions below.
						if (pea.enablesSV(pev) || pea.affectsSV(pev)) {
							
	PEPADebug.println("before ex name");							
						  collecte.add(pea.getExecutableName());
	PEPADebug.println("after enables");
							
						}
					}
			
	    
			Iterator<String> collectIter = collecta.iterator(); 
						while (collectIter.hasNext()) {
							
							cpp.newLine();
							String varName = pev.getExecutableName();
							String actName = collectIter.next();
							cpp.write(varName);
							cpp.write("->appendAffectingAction(&");							
							cpp.write(actName);
							cpp.write(");");
							cpp.newLine();
							cpp.newLine();
							
							cpp.write(varName);
							cpp.write("->appendEnabledAction(&");
							cpp.write(actName);
							
							cpp.write(");");
							cpp.newLine();
						}
						for (Iterator<String> enIter = collecte.iterator(); enIter.hasNext(); ) {
							String enName = enIter.next();
							// Without this check an affecting activity would be appended as
							// enabled twice, once in the loop above and once here.
							if (collecta.contains(enName)) continue;
							cpp.write(pev.getExecutableName());
							cpp.write("->appendEnabledAction(&");
							cpp.write(enName);
							cpp.write(");");
							cpp.newLine();
						}
						cpp.newLine();
		}
	    }
	}
	    
	cpp.newLine();

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputVariableActionRelationships() : " + e);
	}
    }

    /**
     * Tells each activity object how many components it involves, as counted by countComponents.
     */
    public void outputNumberOfComponents(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		cpp.write("  ");
		cpp.write(a.getExecutableName());
		cpp.write(".SetNumberOfComponents(");
		cpp.write(new Integer(a.countComponents()).toString());
		cpp.write(");");
		cpp.newLine();
	    }
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputGroupList() : " + e);
	}
    }

    /**
     * Passes the model's CompList to every activity object.
     */
    public void outputRegisterCompList(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPADebug.println("edact fetching");
		PEPAEditorActivity a = i.next();
		PEPADebug.println("edact was " + a);
		cpp.write("  ");
		cpp.write(a.getExecutableName());
		cpp.write(".RegisterCompList(CompList);");
		cpp.newLine();
	    }
	    cpp.newLine();

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterCompList() : " + e);
	}
    }

    /**
     * Delegates each activity to the recursive overload, passing the top-level activity's name, so
     * every leaf's registration is written against that one object.
     */
    public void outputRegisterSuccessorState(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {	    
		for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
			PEPAEditorActivity a = i.next();
			PEPADebug.println("succstate, got an a, it was " + a);
			outputRegisterSuccessorState(a, a.getExecutableName(), cpp);
			PEPADebug.println("reached eofunc222");
		}
		cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterSuccessorState() : " + e);
	}
    }


    /**
     * Walks the activity tree: a node with a1 null is a leaf, and a2 is visited only after a1.
     * Each leaf writes RegisterSuccessorState with its numSeqComp and the successor id. For
     * example, X with leaves for components 0 and 1 writes two X.RegisterSuccessorState lines.
     */
    public void outputRegisterSuccessorState(PEPAEditorActivity a, String name, BufferedWriter cpp) {
	try {	    
		if (a.a1 == null) {
		    // base case
		    cpp.write("  ");
		    cpp.write(name);
		    cpp.write(".RegisterSuccessorState(");
		    cpp.write(new Integer(a.numSeqComp).toString());
		    cpp.write(", ");

		    // the successor state is identified by the id of its first process
		    PEPAProcess p = a.succ;
		    PEPADebug.println("coming up to a pepaprocess, it's " + p);
		    PEPADebug.println("p.userdata is " + p.userdata);
		    
		    // The successor process's userdata must not be empty, because elementAt(0) is read
		    // unconditionally.
		    PEPAEditorProcess pep = p.userdata.elementAt(0);
		    PEPADebug.println("pep.id is " + pep.id);
		    cpp.write(new Integer(pep.getID()).toString());
		    cpp.write(");");
		    cpp.newLine();

		    PEPADebug.println("reached eofunc");


		}
		else {
		    outputRegisterSuccessorState(a.a1, name, cpp);
		    if (a.a2 != null) {
			outputRegisterSuccessorState(a.a2, name, cpp);
		    }
		}

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterSuccessorState(act) : " + e);
	}
    }

    /**
     * Writes a fixed zero count of canonical groups.
     */
    public void outputCanonicalGroups(BufferedWriter cpp) {
	try {	    
	    cpp.write("NumCanonGroups = 0;");
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputCanonicalGroups() : " + e);
	}
    }

    /**
     * Writes RegisterModel(this) for each activity through the recursive overload.
     */
    public void outputRegisterModel(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		outputRegisterModel(a, a.getExecutableName(), cpp);
	    }
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterModel() : " + e);
	}
    }

    /**
     * Uses the same leaf test as the successor-state walk and writes one RegisterModel(this) call
     * per leaf, so an activity with two leaves registers the model twice on the same object.
     */
    public void outputRegisterModel(PEPAEditorActivity a, String name, BufferedWriter cpp) {
	PEPADebug.println("doing register model for " + a + ", " + name);
	try {	    
		if (a.a1 == null) {
		    // base case
		    cpp.write("  ");
		    cpp.write(name);
		    cpp.write(".RegisterModel(this);");
		    cpp.newLine();
		}
		else {
		    outputRegisterModel(a.a1, name, cpp);
		    if (a.a2 != null) {
			outputRegisterModel(a.a2, name, cpp);
		    }
		}

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterModel(act) : " + e);
	}
    }

    
    /**
     * Writes the enabled-in-state registrations for each activity through the recursive overload,
     * using the activity's top-level name.
     */
    public void outputRegisterEnabledInState(Vector<PEPAEditorActivity> acts, BufferedWriter cpp) {
	try {
	    for (Iterator<PEPAEditorActivity> i = acts.iterator(); i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		outputRegisterEnabledInState(a, a.getExecutableName(), cpp);
	    }
	    cpp.newLine();
	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterEnabledInState() : " + e);
	}
    }

    /**
     * Mirrors the successor-state walk, but each leaf registers the id of its current process
     * (cur) instead of its successor, paired with its numSeqComp.
     */
    public void outputRegisterEnabledInState(PEPAEditorActivity a, String name, BufferedWriter cpp) {
	PEPADebug.println("doing enabled in state for " + a + ", " + name);
	try {	    
	    if (a.a1 == null) {
		// base case
		cpp.write("  ");
		cpp.write(name);
		cpp.write(".RegisterEnabledInState(");
		cpp.write(new Integer(a.numSeqComp).toString());
		cpp.write(", ");

		PEPADebug.println("getting cur for activity " + a);
		PEPAProcess p = a.cur;

		PEPADebug.println("after cur, process is " + p);

		// As with the successor, cur must have at least one userdata entry.
		PEPAEditorProcess pep = p.userdata.elementAt(0);
		PEPADebug.println("calling getID");
		cpp.write(new Integer(pep.getID()).toString());
		PEPADebug.println("called getID");
		PEPADebug.println("the id of the proc was " + pep.getID());

		cpp.write(");");
		cpp.newLine();
	    }
	    else {
		outputRegisterEnabledInState(a.a1, name, cpp);
		if (a.a2 != null) {
		    outputRegisterEnabledInState(a.a2, name, cpp);
		}
	    }

	} catch (IOException e) {
	    System.err.println("!! CodeFileWriter.outputRegisterSuccessorState(act) : " + e);
	}
    }






    /**
     * Writes the generated-file banner and the includes. The header path is RelativePath joined
     * directly to BaseFileName, so RelativePath must be empty or end with a separator. This method
     * catches any Exception, not just IOException.
     */
    public void printPreamble(BufferedWriter cpp) {
	try {
	    
	    // preamble stuff
	    cpp.newLine(); cpp.newLine();
	    cpp.write("// This C++ file was created by PEPAEditor"); cpp.newLine();
	    cpp.newLine();

	    cpp.write("#include \"" + RelativePath + 
		      BaseFileName + ".h" + "\""); cpp.newLine();
	    cpp.newLine();
	    cpp.write("#include <stdlib.h>"); cpp.newLine();
	    cpp.write("#include <iostream>"); cpp.newLine();
	    cpp.newLine();

	} catch (Exception e) {
	    System.err.println("!! CodeFileWriter.printPreamble(BufferedWriter)" + e);
	}
    }
}
