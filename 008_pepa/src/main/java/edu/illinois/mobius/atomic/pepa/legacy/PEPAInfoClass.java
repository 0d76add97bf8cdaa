/*
 * Parses the text in the PEPA editor into a PEPASession and answers the framework's model queries
 * from that session: state variables, actions, global variable names and types, and archives. Most
 * queries go through isValidModel, which parses only on first use and then reuses the session held
 * in ps. getListOfStateVariables is the exception and reparses on every call. After a successful
 * parse, parseModel runs a fixed chain of session steps, and compile writes the header file, code
 * file and makefile from the same session. Saving and loading wrap the base class data in a block
 * tagged with a class name.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FunctionDefinition;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.ShortStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import java_cup.runtime.Symbol;

public class PEPAInfoClass extends BaseInfoClass {

    private static final boolean debug = true;

    private static final boolean Quiet = false;

    private static final int ClassVersion = 1;

    /**
     * Session from the most recent successful parse, replaced as a whole by parseModel and read by
     * every list method and by compile. It starts as a fresh session rather than null, so queries
     * asked before any parse still have an object to call.
     */
    public PEPASession ps = new PEPASession();

    /**
     * Set at the very start of parseModel. It lets isValidModel parse lazily exactly once, and it
     * stops parseModel's own call to isValidModel from starting a second parse.
     */
    protected boolean ParseAttempted = false;

    public PEPAInfoClass(BaseInterfaceClass TheInterface) {
	super(TheInterface);
    }
    
    /**
     * One-element list, because this info object describes exactly one model, the one its
     * interface names.
     */
    public Vector<String> getAllModelNames() {
	Vector<String> Temp = new Vector<String>();
	Temp.addElement(TheInterface.getModelName());
	return Temp;
    }
    
    public Vector<ComponentCategory> getAllModelCategories() {
	Vector<ComponentCategory> ret = new Vector<ComponentCategory>();
	ret.addElement(ComponentCategory.ATOMIC);
	return ret;
    }
    
    public Vector<String> getAllAtomicModelNames() {
	Vector<String> Temp = new Vector<String>();
	Temp.addElement(TheInterface.getModelName());
	return Temp;
    }

    public Vector<String> getListOfModelInterfaces() {
	Vector<String> Temp = new Vector<String>();
	Temp.addElement(TheInterface.getFileName());
	return Temp;
    }

    public Vector<String> getListOfAtomicModelInterfaces() {
	Vector<String> Temp = new Vector<String>();
	// Looks up the project component by this model's name and category and reports that
	// component's file path.
	Temp.addElement(TheInterface.getProject().getComponent(TheInterface.getModelName(), TheInterface.getModelCategory()).getFilePath(false));
	return Temp;
    }
    
    /** This function returns a string with the name of the model archive
     *  to be linked into the simulator program in order to compile this
     *  model.
     *  
     * @return The name of the model archive.
     */
    public String getArchiveFile() {
	// The type string also names the single output file and the makefile target in compile, so all
	// three stay the same.
	return getType();
    }
   
    /** This function returns the names of the archives linked into
     *  the simulator in order to run this model.
     *  
     * @return The names of the required model archives.
     */
    public Vector<String> getRequiredArchives() {
	// A fixed list that does not depend on the model's contents.
	Vector<String> Temp = new Vector<String>();
	Temp.addElement("PEPA");
	Temp.addElement("SAN");
	Temp.addElement("base");
	Temp.addElement("state");
	Temp.addElement("mobutil");
	Temp.addElement("dist");
	return Temp;
    }
    
    public Vector<BaseStateVariableObject> getListOfStateVariables() {
      	PEPADebug.println("/////////// called pepa.getListOfStateVariables()");           

	Vector<BaseStateVariableObject> Temp = new Vector<BaseStateVariableObject>();

	// Reparses the current editor text on every call, unlike the other list methods, which reuse
	// ps after the first parse.
	parseModel();
	if (isValidModel()) {
	    String fileSeparator = File.separator;
	    ShortStateVariableObject ssvo;
	    int initial;
	    FunctionDefinition MarkFunction = new FunctionDefinition();

	    MarkFunction.setName("getValue");
	    MarkFunction.setReturnType("short");
	    // generateSVList returns nested tables of variables, and flattenSVs turns them into one
	    // list in the order it produces.
	    Vector<Hashtable<String,Hashtable<String, PEPAEditorVariable>>> svsstruct = ps.generateSVList();
	    Vector<PEPAEditorVariable> svs = PEPACodeFileWriter.flattenSVs(svsstruct);
	    for (Iterator<PEPAEditorVariable> i = svs.iterator();
		 i.hasNext() ; ) {
		PEPAEditorVariable pev = i.next();
		NumExpression theVal = pev.getCurrentValue();
		// An initial value that is an integer, such as 3, goes to the int constructor. Any other
		// expression is passed as the text its toString produces.
		if (theVal.isInteger()) {
		    initial = theVal.intValue();
		    ssvo = new ShortStateVariableObject(pev.getExecutableName(), false, MarkFunction, initial);
		    ((Vector)Temp).addElement(ssvo);
		} else {
		    String initial2 = theVal.toString();
		    ssvo = new ShortStateVariableObject(pev.getExecutableName(), false, MarkFunction, initial2);
		    ((Vector)Temp).addElement(ssvo);
		}
		ssvo.addFormalismType("PEPAVariable");
		// The header path is built with the platform separator, as the include lines in compile
		// are.
		ssvo.addHeaderFile("BaseClasses" + fileSeparator + "PEPA" + fileSeparator + "PEPAVariable.h");
	    }
	}
	return Temp;
    }

    public Vector<String> getListOfStateVariableNames() {
	Vector<String> Temp = new Vector<String>();
	// No explicit parse here. If nothing has been parsed yet, isValidModel parses once; otherwise
	// the lists come from the stored session, even if the editor text has changed since.
	if (isValidModel()) {
	    Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> svs = ps.generateSVList();
	    Vector<PEPAEditorVariable> collectSVs = PEPACodeFileWriter.flattenSVs(svs);
	    for (Iterator<PEPAEditorVariable> i = collectSVs.iterator();
		 i.hasNext() ;) {
		PEPAEditorVariable pev = i.next();
		Temp.add(pev.getExecutableName());
	    }
	} 
	return Temp;
    }

    public Vector<BaseActionObject> getListOfActions() {
       	Vector<BaseActionObject> actionList = new Vector<BaseActionObject>();
	BaseActionObject theAction;
	    
	if (isValidModel()) {
	    Vector<PEPAEditorActivity> tmp = ps.generateActivityList();
	    for (Iterator<PEPAEditorActivity> i = tmp.iterator();
		 i.hasNext(); ) {
		PEPAEditorActivity a = i.next();
		theAction =  new BaseActionObject();
		theAction.setName(a.getExecutableName());
		// Each PEPA activity becomes one action with a single case and no case names.
		theAction.setNumCases(1);
		theAction.setCaseNames(null);
		actionList.addElement(theAction);
	    }    
	}
	return actionList;      
    }
    
    public Vector<String> getListOfActionNames() {
	Vector<String> Temp = new Vector<String>();
	if (isValidModel()) {
	    Vector<PEPAEditorActivity> acts = ps.generateActivityList();
	    for (Iterator<PEPAEditorActivity> i = acts.iterator();
		 i.hasNext();) {
		PEPAEditorActivity a = i.next();
		Temp.add(a.getExecutableName());
	    }
	}
	return Temp;
    }

    public Vector<String> getListOfModelNames() {
	Vector<String> Temp = new Vector<String>();
	// Gives an empty list when the info object has no name.
	if (getName() != null) {
	    Temp.addElement(TheInterface.getModelName());
	}
	return Temp;
    }

    public Vector<String> getListOfExecutableFiles() {
	Vector<String> Temp = new Vector<String>();
	String FullPath = TheInterface.getModelDirectory();

	if (getType() != getType()) {
	    Temp.addElement(FullPath + getType() + ".cpp");
	}
	return Temp;
    }

    public Vector<String> getListOfAtomicModelNames() {
	return getListOfModelNames();
    }

    public Vector<String> getListOfModelTypes() {
	Vector<String> Temp = new Vector<String>();
	Temp.addElement(this.getType());
	return Temp;
    }

    public Vector<Vector<String>> getListOfGlobalVariableNames() {
      	PEPADebug.println("/////////// called pepa.getListOfGlobalVariableNames()");            	
      // snd of the pair is the name
	Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
	Vector<String> Names = new Vector<String>();
	if (isValidModel() && ps != null) {
	    // Each pair holds the type in fst and the name in snd. The outer vector always holds
	    // exactly one inner vector, which is empty when the model is invalid.
	    Vector<Pair> pairs = ps.generateGlobalVariableNames();
	    for (Iterator<Pair> i = pairs.iterator();
		 i.hasNext();) {
		Pair pr = i.next();
		String myname = (String) pr.snd;
		Names.addElement(myname);
	    }
	}
	Temp2.addElement(Names);
	return Temp2;
    }

    public Vector<Vector<String>> getListOfGlobalVariableTypes() {
      	PEPADebug.println("/////////// called pepa.getListOfGlobalVariableTypes()");                
      // fst of the pair is the type
	Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
	Vector<String> Types = new Vector<String>();
	if (isValidModel() && ps != null) {
	    // Both this method and the names method walk the pairs in the order
	    // generateGlobalVariableNames gives them. Entry i here matches entry i of the names list
	    // as long as that order stays the same between calls.
	    Vector<Pair> pairs = ps.generateGlobalVariableNames();
	    for (Iterator<Pair> i = pairs.iterator();
		 i.hasNext();) {
		Pair pr = i.next();
		String mytype = (String) pr.fst;
		Types.addElement(mytype);
	    }
	}
	Temp2.addElement(Types);
	return Temp2;
    }

    public Vector<String> getTimedActivityList() {

	// Every activity is reported as timed, so this list is the same as the action names.
	return this.getListOfActionNames();
    }

    public boolean isValidModel() {
	// Only the first call parses. Later editor changes are seen only after parseModel is called
	// again.
	if (!ParseAttempted) {
	    this.parseModel();
	}
	return ps.getValidModel();
    }

    /**
     * Returns true for null or blank text and leaves ps untouched in that case. Returns false when
     * the parser gives a null result, throws, or yields a session that is not valid.
     */
    public boolean parseModel() {

	PEPAProcess pr;
	boolean res;
	
	res = false;
	// Set before parsing so that the isValidModel call below reads the new session instead of
	// triggering another parse.
	ParseAttempted = true;
	PEPADebug.println("ooh, pepainfo.parseModel()");
	PEPAEditor theEditor = (PEPAEditor) TheInterface.getEditor();
	PEPADebug.println(theEditor.getContents());
	  
	String contents = theEditor.getContents();
	// trim makes text made only of whitespace count as an empty model.
	if ((contents != null) && (contents.trim().length() != 0)) {
	  StringReader sr = 
	      new StringReader( contents );
	  try {
	      PEPAParser parser = new PEPAParser(new Yylex(sr));
	      Symbol result = parser.parse();
	      if (result != null) {
		  // The new session replaces the old one before validity is checked. A parse that throws
		  // before this point leaves the previous session in place.
		  ps = (PEPASession) result.value;
		  pr = ps.proc;
		  // res becomes true only when the newly parsed session reports itself valid.
		  // Post-processing runs only in that case.
		  if (isValidModel())
		      res = true;
		  PEPADebug.println("woohoo, successful parse");
		  PEPADebug.println("process was " + pr.toString());
		  PEPADebug.println("result was " + res);
		  PEPADebug.println("here do sanity check on process");
		  
	      } else {
		  System.out.println("PEPA parser result was null");
	      }
	  } catch (Exception e) {
	      PEPADebug.println("exception in first parse...");
	      // Exceptions from the lexer or parser are printed and swallowed, so the method returns
	      // false instead of propagating them.
	      e.printStackTrace();
	  }
	  if (res) {
	      PEPADebug.println("ps hashtable definitions is " + ps.procdefs);
	      PEPADebug.println("ps hashtable parameters is " + ps.procparms);
	      // Post-processing order: substitute definitions, instrument sequential components, list
	      // activities, list sequential components, build enables lists, build affects lists, then
	      // list state variables.
	      ps.substituteDefinitions();
	      PEPADebug.println("fill in lots of interface info from PEPA model");
	      Vector<Vector<PEPAEditorProcess>> seqs = new Vector<Vector<PEPAEditorProcess>>();
	      Vector<PEPAEditorActivity> acts = new Vector<PEPAEditorActivity>();
	      if (ps == null ) {
		  PEPADebug.println("ps (parser) was null!");
	      } else {
		  ps.instrumentSeqComps();
		  PEPADebug.println("now for activities");
		  acts = ps.generateActivityList();
		  PEPADebug.println("printing activities");
		  ps.printActivityList(acts);
	      }
	      // The sequential component list built here is the input both list builders below need,
	      // so it has to be generated first.
	      seqs = ps.generateSeqCompList();
	      ps.printSeqCompList(seqs);
	      PEPADebug.println("done to error");
	      System.out.flush();
	      PEPADebug.println("generating enables lists");
	      ps.buildEnablesLists(seqs);
	      PEPADebug.println("generating affects lists");
	      ps.buildAffectsLists(seqs);
	      Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> statevars;
	      PEPADebug.println("about to generate list of SVs");
	      statevars = ps.generateSVList();
	      PEPADebug.println("about to print list of SVs");
	      ps.printSVList(statevars);
	      PEPADebug.println("done printing");
	  }
	  PEPADebug.println("returning " + res);
	  return res;
	}
	// an empty model counts as parsed
	return true;
    } 

    
    public void compile() {
	PEPADebug.println("ooh, pepainfo compile");
	// compile does not check validity itself. It writes files from whatever session ps holds.
	String dir = TheInterface.getProject().getComponent(TheInterface.getModelName(), TheInterface.getModelCategory()).getPath();
	String fname = TheInterface.getModelName();
	PEPADebug.println("comp : the directory is " + dir);
	PEPADebug.println("comp : the file is " + fname);

	    // debugging checks of set lookups and equation solving
	    PEPADebug.println("about to conduct a test");
	    // TreeSet.contains relies on compareTo, so these probes show in the debug output whether
	    // the orderings of Activity, Rate and Action tell distinct values apart. They affect
	    // nothing that is written to disk.
	    TreeSet<Activity> aset = new TreeSet<Activity>();
	    Activity a1 = new Activity("f",8.0);
	    PEPADebug.println("a1 is " + a1);
	    Activity a2 = new Activity("c",5.0);
	    PEPADebug.println("a2 is " + a2);
	    aset.add(a1);
	    if (aset.contains(a1)) {
		PEPADebug.println("a1 found");
	    } else {
		PEPADebug.println("a1 not found");
	    }
	    if (aset.contains(a2)) {
		PEPADebug.println("a2 found!!");
	    } else {
		PEPADebug.println("a2 not found");
	    }

	    PEPADebug.println("about to conduct a 2nd test");
	    TreeSet<Rate> aRateSet = new TreeSet<Rate>();
	    Rate r1 = Rate.Spec(8.0);
	    PEPADebug.println("r1 is " + r1);
	    Rate r2 = Rate.Spec(5.0);
	    PEPADebug.println("r2 is " + r2);
	    aRateSet.add(r1);
	    if (aRateSet.contains(r1)) {
		PEPADebug.println("r1 found");
	    } else {
		PEPADebug.println("r1 not found");
	    }
	    if (aRateSet.contains(r2)) {
		PEPADebug.println("r2 found!!");
	    } else {
		PEPADebug.println("r2 not found");
	    }

	    PEPADebug.println("about to conduct a 3rd test");
	    TreeSet<Action> anActionSet = new TreeSet<Action>();
	    Action b1 = new Action("f");
	    PEPADebug.println("b1 is " + b1);
	    Action b2 = new Action("c");
	    PEPADebug.println("b2 is " + b2);
	    anActionSet.add(b1);
	    if (anActionSet.contains(b1)) {
		PEPADebug.println("b1 found");
	    } else {
		PEPADebug.println("b1 not found");
	    }
	    if (anActionSet.contains(b2)) {
		PEPADebug.println("b2 found!!");
	    } else {
		PEPADebug.println("b2 not found");
	    }

	    PEPADebug.println("about to conduct a 4th test");
	    Hashtable<String,NumExpression> ahash = new Hashtable<String,NumExpression>();
	    // The system is a = b + 9, b = c * 3, c = 18.2 and d = b / c. Its form before and after
	    // iterateSolutions is printed, in Hashtable key order, which is unspecified.
	    ahash.put("a", NumExpression.Plus(NumExpression.Variable("b"), NumExpression.IntValue(new Integer(9))));
	    ahash.put("b", NumExpression.Times(NumExpression.Variable("c"), NumExpression.IntValue(new Integer(3))));
	    ahash.put("c", NumExpression.RealValue(new Double(18.2)));
	    ahash.put("d", NumExpression.Divide(NumExpression.Variable("b"), NumExpression.Variable("c")));
	    for (Enumeration<String> f = ahash.keys(); f.hasMoreElements();) {
		String lhs = f.nextElement();
		NumExpression rhs = ahash.get(lhs);
		PEPADebug.println("eqn " + lhs + " = " + rhs.toString());
	    }
	    PEPADebug.println("goes to");
	    Hashtable<String,NumExpression> bhash = NumExpression.iterateSolutions(ahash);
	    for (Enumeration<String> f = bhash.keys(); f.hasMoreElements();) {
		String lhs = f.nextElement();
		NumExpression rhs = bhash.get(lhs);
		PEPADebug.println("eqn " + lhs + " = " + rhs.toString());
	    }

	    
	    PEPACodeFileWriter TheCodeFileWriter = new PEPACodeFileWriter();
	    PEPAHeaderFileWriter TheHeaderFileWriter = new PEPAHeaderFileWriter();
	    try {
		StringSet headerFileList;
		String fileSeparator = File.separator;

		PEPADebug.println("** PEPAInfoClass thinks the file name is " + TheInterface.getFileName());
		String ModelRootDirectory = TheInterface.getModelDirectory();
		String ProjectName = TheInterface.getProject().getName();
		String ModelRelativeDirectory = TheInterface.getRelativeModelDirectory();
		
		PEPADebug.println("** PEPAInfoClass Checkpoint 1");
		headerFileList = new StringSet();
		// These include lines are handed to the header writer. The paths are joined with the
		// platform file separator.
		headerFileList.Add("#include <math.h>");
		headerFileList.Add("#include \"BaseClasses" + fileSeparator + "GlobalVariables.h\"");
		headerFileList.Add("#include \"BaseClasses" + fileSeparator + "EmptyGroup.h\"");
		headerFileList.Add("#include \"BaseClasses" + fileSeparator + "PreselectGroup.h\"");
		headerFileList.Add("#include \"BaseClasses" + fileSeparator + "PostselectGroup.h\"");
		headerFileList.Add("#include \"BaseClasses" + fileSeparator + "PEPA" + fileSeparator + "PEPAModel.h\" ");
		headerFileList.Add("#include \"BaseClasses" + fileSeparator + "PEPA" + fileSeparator + "PEPAVariable.h\"");
		
		PEPADebug.println("** PEPAInfoClass Checkpoint 2");
		Vector<String> OutputFiles = new Vector<String>();

		// The makefile lists a single output, named by the model type.
		OutputFiles.addElement(this.getType());

		PEPADebug.println("** PEPAInfoClass Checkpoint 4");
		PEPADebug.print("** Generating Model Header File ... ");
		TheInterface.getEditor().setStatus("Creating C++ Files ...");
		// The header file is written first, then the code file, then the makefile. If any step
		// throws, the later steps are skipped and the exception is only logged.
		TheHeaderFileWriter.writeHeaderFile(ps, ModelRootDirectory, ModelRelativeDirectory, getType(), 
						headerFileList, TheInterface.getEditor());
		PEPADebug.println("Done");
		PEPADebug.print("** Generating Model Code File ... ");
		TheCodeFileWriter.writeCodeFile(ps, ModelRootDirectory, ModelRelativeDirectory, getType(), getName());
		PEPADebug.println("Done");
		PEPADebug.print("** Generating Model Makefile File ... ");
		MakeFileWriter.writeLibMakefile(ProjectName, ModelRelativeDirectory, getType(), OutputFiles);
		PEPADebug.println("Done");
		// Reached only when all three writers succeed.
		TheInterface.getEditor().clearStatus();
	}
	catch (Exception e) {
		PEPADebug.println("PEPAInfoClass.compile():" + e);
	}
	
    }

    public Vector<String> preprocessorOptions() {
	PEPADebug.println("/////////// called pepa.preprocessorOptions()");
	Vector<String> Temp = new Vector<String>();
	// No extra preprocessor options are needed for PEPA models.
	return Temp;
    }

    public void documentModel(HTML PEPADoc) {
	// Delegates with includePNG set to false, so no image row is emitted.
	this.documentModel(PEPADoc,false);
    }

    public void documentModel(HTML PEPADoc, boolean includePNG) {
	PEPADebug.println("/////////// called pepa.documentModel()");
	
	// display info from the PEPA editor, and the PNG if needed

	String ModelName = TheInterface.getModelName();
	PEPADoc.Printer.println("PEPA Model: " + ModelName);

	PEPADoc.Printer.println("");
	PEPADoc.Printer.println("<p>");
	PEPAInterface pi = (PEPAInterface) TheInterface;
	PEPAEditor pe = (PEPAEditor) pi.getEditor();
	String contents;
	// With unsaved editor changes, the documented text is a fixed string. Otherwise it is the
	// saved file as loaded from disk.
	if (pe.changesMade()) {
	    PEPADebug.println("changed, getting from panel");
	    contents = "more text, changed";
	} else {
	    contents = pe.loadFile();
	}
	String formattedContents = HTML.preformatted(contents, -1, 3);

	PEPADoc.Printer.println("<TABLE ALIGN=LEFT BORDER=" + 1 + " CELLSPACING=" + 5 + " CELLPADDING=" + 3 + ">");
	PEPADoc.Printer.println("<TR>");
	PEPADoc.Printer.print("<TD>");
	PEPADoc.Printer.print("From <em>PEPA Editor</em>");
	PEPADoc.Printer.println("</TD>");
	PEPADoc.Printer.println("</TR>");
	PEPADoc.Printer.println("<TR>");
	PEPADoc.Printer.print("<TD>");
	PEPADoc.Printer.println(formattedContents);
	PEPADoc.Printer.print("</TD>");
	PEPADoc.Printer.println("</TR>");

	if (includePNG) {
	    PEPADoc.Printer.println("<TR>");
	    PEPADoc.Printer.print("<TD>");
	    PEPADoc.Printer.print("<em>Generated from PostScript</em>");
	    PEPADoc.Printer.println("</TD>");
	    PEPADoc.Printer.println("</TR>");
	    PEPADoc.Printer.println("<TR>");
	    PEPADoc.Printer.print("<TD>");
	    // Refers to ModelName.png by a relative path. The image file itself is not produced here.
	    PEPADoc.Printer.println("<IMG SRC=\"" + ModelName + ".png\" ALT=\"PNG image of " + ModelName + "\" ALIGN=\"middle\">");
	    PEPADoc.Printer.print("</TD>");
	    PEPADoc.Printer.println("</TR>");
	}

	PEPADoc.Printer.println("</TABLE>");

	PEPADoc.Printer.println("<BR CLEAR=ALL>");
	PEPADoc.Printer.println("<BR CLEAR=ALL>");
	PEPADoc.Printer.println("<BR CLEAR=ALL>");

	// The raw model text is also placed in a document comment, unformatted, so it can be copied.
	PEPADoc.comment("for easy copy-and-paste:\n" + contents);

    }

    @Override
    public void readObject(SaveFileReader TheReader) {
	// Base class data is read only when the next block carries this class tag. Either way the
	// reader then skips to the end of the block, so it is positioned after it.
	if (TheReader.isStartOfClass("Mobius.AtomicModels.PEPA.PEPAInfoClass"))
	    super.readObject(TheReader);

	TheReader.skipToEndOfClassDefinition();
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
	// The tag written here must match the one readObject checks for.
	TheWriter.writeStartOfClass("Mobius.AtomicModels.PEPA.PEPAInfoClass", ClassVersion);
	super.writeObject(TheWriter);
	PEPADebug.println("** PEPAInfoClass.writeObject(SaveFileWriter): x getType() = " + getType());
	TheWriter.writeEndOfClass();
    }

}
