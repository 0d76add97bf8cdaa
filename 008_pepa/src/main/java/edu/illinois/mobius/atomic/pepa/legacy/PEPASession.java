package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Encapsulates, as much as possible, all the data about a single PEPA session
 */
public class PEPASession implements LaTeXAware {
	public Hashtable<String, NumExpression> vardefs;
	public Hashtable<String, NumExpression> simpvardefs;

	public Hashtable<String, Vector<String>> procparms;
	public Hashtable<String, Process> procdefs;
	protected java.util.Vector<String> procnames;
	protected java.util.Vector<String> varnames;
	protected java.util.Vector<ParseError> parseErrors;
	public PEPAProcess proc;

	public Hashtable<String, Integer> defLineNumbers;

	public Hashtable<PEPAProcess, Object> lineNumbers;
	public Hashtable<PEPAProcess, Object> colNumbers;

	/**
	 * Just create an empty session
	 */
	public PEPASession() {
		// simpvardefs, defLineNumbers, lineNumbers, colNumbers and parseErrors are left null here.
		// getSimpVarDef needs substituteDefinitions first, and layoutDefns needs the line and
		// column tables.
		vardefs = new Hashtable<String, NumExpression>();
		procparms = new Hashtable<String, Vector<String>>();
		procdefs = new Hashtable<String, Process>();
		procnames = new Vector<String>();
		varnames = new Vector<String>();
	}

	/**
	 * Add a process definition
	 * 
	 * @param name
	 *            The process name
	 * @param parms
	 *            A vector of String, the parameters
	 * @param p
	 *            The actual definition (a PEPAProcess)
	 */
	public void addProcDef(String name, Vector<String> parms, PEPAProcess p) {
		PEPADebug.println("adding data for " + name);
		PEPADebug.println("parms are " + parms);
		PEPADebug.println("process is " + p);
		PEPADebug.println("made it 1");
		System.out.flush();

		procparms.put(name, parms);
		procdefs.put(name, p);
		// Redefining a name replaces its definition but lists the name again, so it is printed
		// twice, both times with the latest definition.
		procnames.add(name);
		// lastDef follows only this three-argument form.
		lastDefinition = name;
	}

	protected String lastDefinition = null;

	/**
	 * Return the last definition parsed by this session
	 */
	public PEPAProcess lastDef() {
		return (PEPAProcess) procdefs.get(lastDefinition);
	}

	/**
	 * Find the value of a simplified variable (a variable whose value doesn't
	 * involve variables itself).
	 * 
	 * @param vn
	 *            the variable name
	 */
	public NumExpression getSimpVarDef(String vn) {
		return simpvardefs.get(vn);
	}

	/**
	 * Find the value of a variable used in a model (the right-hand side of a
	 * variable definition).
	 * 
	 * @param vn
	 *            the variable name
	 */
	public NumExpression getVarDef(String vn) {
		return vardefs.get(vn);
	}

	/**
	 * Add a variable definition
	 * 
	 * @param vn
	 *            the variable name (String lefthand side)
	 * @param v
	 *            the value (righthand side)
	 */
	public void addVarDef(String vn, NumExpression v) {
		vardefs.put(vn, v);
		// Redefining a variable replaces its value but lists the name again in varnames, so it is
		// printed once per definition.
		varnames.add(vn);
	}

	/**
	 * Find the value of a process definition
	 * 
	 * @param vn
	 *            the process name
	 */
	public PEPAProcess getProcDef(String vn) {
		return (PEPAProcess) procdefs.get(vn);
	}

	/**
	 * Add a process definition without recording parameters or order
	 * 
	 * @param vn
	 *            the process name
	 * @param p
	 *            the definition
	 */
	public void addProcDef(String vn, PEPAProcess p) {
		// This does not touch procnames or lastDefinition, so such a definition is never printed
		// by the LaTeX methods and is never returned by lastDef.
		procdefs.put(vn, p);
	}

	/**
	 * Find the formal parms of a process definition
	 * 
	 * @param vn
	 *            the process name
	 * @return The formal parameters as a vector of Strings
	 */
	public java.util.Vector<String> getParmDef(String vn) {
		return procparms.get(vn);
	}

	/**
	 * Return all process definitions as a LaTeX string
	 */
	public String getLaTeXProcDefs() {
		// no environment, just backslashed PEPA stuff
		String res = "";

		// for each procname,
		PEPADebug.println("procdefs tex start");
		Iterator<String> i = procnames.iterator();
		while (i.hasNext()) {
			// add something like \PEPAag{foo[p1, p2, p3]} & \PEPAdf & %
			String lhs = i.next();
			java.util.Vector<String> lhsparms = getParmDef(lhs);
			PEPAProcess rhs = getProcDef(lhs);
			PEPADebug.println("got " + lhs + " and " + rhs);

			// A null or empty parameter list prints the bare name without brackets.
			res += "\\PEPAag{" + lhs;

			// add a '[' and parms (if any) and a ']'
			if (!(lhsparms == null || lhsparms.size() == 0)) {
				res += "[";
				// walk through parms, separated by commas
				java.util.Iterator<String> j = lhsparms.iterator();
				while (j.hasNext()) {
					String p = j.next();
					PEPADebug.println("parms " + p);
					res += p;
					if (j.hasNext()) {
						res += ", ";
					}
				}
				res += "]";

			}
			res += "}";
			res += " & \\PEPAdf & ";

			// add rhs conversion
			res += rhs.toLaTeXString();

			// add a \nonumber
			res += " \\nonumber";

			// add a \\ and a newline
			res += "\\\\";
			res += "\n";
		}
		PEPADebug.println("res was " + res);
		return res;
	}

	/**
	 * Return all variable definitions as a LaTeX string
	 */
	public String getLaTeXVarDefs() {
		// no environment, just backslashed PEPA stuff
		String res = "";

		// for each varname,
		Iterator<String> i = varnames.iterator();
		while (i.hasNext()) {
			// add something like foo & = & bar
			String lhs = i.next();
			NumExpression rhs = getVarDef(lhs);

			// Unlike the process rows, the last variable row gets no \\ line break.
			res += lhs + " & = & ";

			// add rhs conversion
			res += rhs.toLaTeXString();

			// add a \nonumber
			res += " \\nonumber";

			// add a \\ (unless last) and a newline
			if (i.hasNext())
				res += "\\\\";
			res += "\n";

		}
		return res;
	}

	/**
	 * Return the whole session as a LaTeX string
	 */
	@Override
	public String toLaTeXString() {

		// layoutDefns returns a matrix of what to print where
		PEPADebug.println("in tolatexstring");
		java.util.Vector<java.util.Vector<String>> layout = layoutDefns(procnames);
		// The column count of the process layout also sets the width of the variable rows below,
		// so both parts share one tabular.
		int numCols = (PEPAProcess.colsInDocArray(layout));
		PEPADebug.println("numcols was " + numCols);
		System.out.flush();

		String res = ""; // start with nothing

		int numLines = layout.size();

		// begin tabular with narrow column separation
		res += "{ \\setlength{\\tabcolsep}{2pt}" + "\n";
		res += "\\begin{tabular}{";

		// For 3 columns this gives ">{$}r<{$}>{$}l<{$}>{$}l<{$}": every cell is in math mode, and
		// only the first is right-aligned.
		for (int x = 1; x <= numCols; x++)
			if (x == 1)
				res += ">{$}r<{$}"; // right justify first col
			else
				res += ">{$}l<{$}";
		res += "}\n";

		PEPADebug.println("here 111 " + res);
		System.out.flush();

		// do the varDefs; they use the numCols of the definitions for spacing
		Iterator<String> i = varnames.iterator();
		boolean anyVarDefs = false;
		while (i.hasNext()) {
			anyVarDefs = true;
			// add something like foo = & bar \\
			String lhs = i.next();
			NumExpression rhs = getVarDef(lhs);

			res += (lhs + " = & " + rhs.toLaTeXString());

			// "lhs = & rhs" fills two cells, and numCols - 2 more separators fill the row. With
			// numCols 5 the row has four ampersands.
			for (int x = 0; x < (numCols - 2); x++)
				res += (" & ");
			res += "\\\\\n";
		}
		if (anyVarDefs)
			res += "\\\\\n";

		// iterate over rows
		Iterator<Vector<String>> m = layout.iterator();
		int curLine = 0;
		boolean started = false;

		while (m.hasNext()) {
			Vector<String> line = m.next();
			PEPADebug.println("walking through rows " + line);
			System.out.flush();
			// rows before the first non-null one are skipped
			if (line == null)
				line = new Vector<String>();
			else
				started = true;

			curLine++;

			if (started) {
				// iterate over columns
				Iterator<String> j = line.iterator();
				int curCol = 0;
				while (j.hasNext()) {
					String s = j.next();
					curCol++;

					// catch empty elements
					if (s == null)
						s = "";
					// add next element to res
					res += s;

					// Each row gets exactly numCols - 1 separators. With numCols 4 and two
					// entries: one after each entry, plus one from the fill loop. An empty row
					// adds none.
					if (curCol < numCols) {
						res += " & ";
					}

					// fill out empty columns on a line
					if (!j.hasNext())
						for (int x = curCol + 1; x < numCols; x++)
							res += " & ";

				}
				// row done, add a line break (not on the last line)
				if (curLine < numLines)
					res += ("\\\\" + "\n");
				else
					res += ("\n");
			}
		}

		// end the tab block, wrapped up in {...}'s
		res += "\\end{tabular}\n}\n";
		return res;
	}

	/*
	 * Lays out the process definitions in a 2-dim array (a vector of rows,
	 * each row a vector of columns), with each definition on its recorded line.
	 */
	protected Vector<Vector<String>> layoutDefns(Vector<String> procNames) {
		Vector<Vector<String>> layout = new Vector<Vector<String>>();
		// a table where the colNumbers get transformed to colNumbers + 1
		Hashtable<PEPAProcess, Object> shiftedColNumbers = new Hashtable<PEPAProcess, Object>();
		// Column 0 of each layout row holds the left-hand side, so every right-hand side column is
		// moved right by one, for example 3 becomes 4.
		Enumeration<PEPAProcess> e = colNumbers.keys();

		// set up a shiftedColNumbers with the right colnumbers
		while (e.hasMoreElements()) {
			PEPAProcess p = e.nextElement();
			Integer i = (Integer) p.getFrom(colNumbers, PEPAProcess.REF);
			p.putInto(shiftedColNumbers, new Integer(i.intValue() + 1),
					PEPAProcess.REF);
		}

		Iterator<String> i = procNames.iterator();
		while (i.hasNext()) {
			String res = "";
			String lhs = i.next();
			PEPAProcess rhs = getProcDef(lhs);
			// Every name in procNames needs an entry in defLineNumbers, and colNumbers must be
			// set, or this throws.
			int lhsline = defLineNumbers.get(lhs).intValue();
			int lhscol = 0;
			java.util.Vector<String> lhsparms = getParmDef(lhs);
			PEPADebug.println("got " + lhs + " and " + rhs);

			// add '\PEPAag{foo}' -- parameters follow separately
			res = "\\PEPAag{" + lhs + "}";

			// The name, the parameter list and \PEPAdf are all appended at column 0 of the
			// definition's recorded line.
			PEPAProcess.appendInDocArray(layout, res, lhscol, lhsline);

			PEPADebug.println("nom of columns is "
					+ PEPAProcess.colsInDocArray(layout));

			// add a '[p1, p2, p3]' if necessary
			if (!(lhsparms == null || lhsparms.size() == 0)) {
				res = "[";
				java.util.Iterator<String> j = lhsparms.iterator();
				while (j.hasNext()) {
					String p = j.next();
					PEPADebug.println("parms " + p);
					res += p;
					if (j.hasNext())
						res += ", ";
				}
				res += "]";
				PEPAProcess.appendInDocArray(layout, res, lhscol, lhsline);
			}

			res = " \\PEPAdf ";

			PEPAProcess.appendInDocArray(layout, res, lhscol, lhsline);

			// lay out the right-hand side
			rhs.toLaTeXArray(layout, shiftedColNumbers, lineNumbers);

		}
		return layout;
	}

	/**
	 * Mark this model as 'valid'
	 * 
	 * @param b
	 *            The desired state
	 */
	public void setValidModel(boolean b) {
		validModel = b;
	}

	/**
	 * Return this model's valid flag
	 * 
	 * @return the valid flag
	 */
	public boolean getValidModel() {
		return validModel;
	}

	private boolean validModel = false;

	// temp debugging methods

	public void printSeqCompList(Vector<Vector<PEPAEditorProcess>> v) {
		Iterator<Vector<PEPAEditorProcess>> i = v.iterator();
		int n = 0;

		while (i.hasNext()) {
			PEPADebug.println("printing seq comp num " + n);
			Vector<PEPAEditorProcess> sv = i.next();
			Iterator<PEPAEditorProcess> si = sv.iterator();

			while (si.hasNext()) {
				PEPAEditorProcess p = si.next();
				PEPADebug.println("comp idx is " + p.id);
				PEPADebug.println("process is " + p.p);
			}
			n++;
		}
	}

	public void printActivity(PEPAEditorActivity a) {
		// compound activities: cooperation has two parts, hiding one
		if (a.a1 != null) {
			// This mirrors generateActivityList: a cooperation sets both a1 and a2, while a hiding
			// sets only a1.
			if (a.a2 != null) {
				PEPADebug.print("[coop " + a + ":");
				printActivity(a.a1);
				printActivity(a.a2);
				PEPADebug.print("]");
			} else {
				PEPADebug.print("[hide " + a + ":");
				printActivity(a.a1);
				PEPADebug.print("]");
			}
		} else
			PEPADebug.print("[ok " + a + ";c" + a.numSeqComp + ";o"
					+ a.occurrence + ";d" + a.numDuplicate + "]");
	}

	public void printActivityList(Vector<PEPAEditorActivity> v) {
		Iterator<PEPAEditorActivity> i = v.iterator();
		int n = 0;

		while (i.hasNext()) {
			PEPADebug.println("printing activity num " + n);
			PEPAEditorActivity a = i.next();
			printActivity(a);
			PEPADebug.println("");
			n++;
		}
	}

	/**
	 * This is a linear scan using s.equals, so s must not be null. Which overload runs depends on
	 * the static types at the call.
	 */
	public boolean myContains(Vector<Object> v, Object s) {
		Iterator<Object> i = v.iterator();
		while (i.hasNext()) {
			Object s2 = i.next();
			PEPADebug.println("comparing " + s + " and " + s2);
			PEPADebug.println("equals says " + s.equals(s2));
			if (s.equals(s2)) {
				PEPADebug.println(" made the equals check");
				PEPADebug.println(" vector v is " + v);
				PEPADebug.println(" object is " + s);
				return (true);
			}
		}
		return (false);
	}

	public boolean myContains(Vector<String> v, String s) {
		Iterator<String> i = v.iterator();
		while (i.hasNext()) {
			Object s2 = i.next();
			PEPADebug.println("comparing " + s + " and " + s2);
			PEPADebug.println("equals says " + s.equals(s2));
			if (s.equals(s2)) {
				PEPADebug.println(" made the equals check");
				PEPADebug.println(" vector v is " + v);
				PEPADebug.println(" object is " + s);
				return (true);
			}
		}
		return (false);
	}

	public boolean myContains(Vector<Action> v, Action s) {
		Iterator<Action> i = v.iterator();
		while (i.hasNext()) {
			Object s2 = i.next();
			PEPADebug.println("comparing " + s + " and " + s2);
			PEPADebug.println("equals says " + s.equals(s2));
			if (s.equals(s2)) {
				PEPADebug.println(" made the equals check");
				PEPADebug.println(" vector v is " + v);
				PEPADebug.println(" object is " + s);
				return (true);
			}
		}
		return (false);
	}

	/**
	 * @param pep
	 * @return the editor variables for the parameters of pep's process, if it
	 *         is a process variable; otherwise an empty vector
	 */
	public Vector<PEPAEditorVariable> getPEPAEditorVariables(PEPAEditorProcess pep) {
		Vector<PEPAEditorVariable> res = new Vector<PEPAEditorVariable>();

		PEPAProcess pr = pep.p;
		// Only a variable occurrence has editor variables. They come in the order of the
		// definition's formal parameters, and a name missing from pep.parameters gives a null
		// entry.
		if (pr.typeTag == 1) { // Var
			PEPADebug.println("calling getpepaeditorvars on process " + pr);
			PEPADebug.println("jjjj pep is now " + pep);
			PEPADebug.println("jjjj pep.parms is now " + pep.parameters);
			Hashtable<String, Vector<String>> parameters = pr.parameters;
			PEPADebug.println("got hashtable parameters " + parameters);
			Vector<String> parms = parameters
					.get(((PEPAProcess.Var) pr).pn);
			// look up the editor variable for each parm
			Iterator<String> parmsi = parms.iterator();

			while (parmsi.hasNext()) {
				String parmName = parmsi.next();
				PEPADebug.println("parm name was " + parmName);
				PEPAEditorVariable pev = pep.parameters
						.get(parmName);
				res.add(pev);
			}
			PEPADebug.println("done pepaeditorvars");
			return res;
		} else {
			PEPADebug.println("getPEPAEditorVariables: doing default");
			return (res);
		}
	}

	// call after building the seq comp list, once per sequential component
	public void buildEnablesLists(Vector<Vector<PEPAEditorProcess>> seqs) {
		Iterator<Vector<PEPAEditorProcess>> i = seqs.iterator();

		while (i.hasNext()) {
			Vector<PEPAEditorProcess> sc = i.next();
			// a new table of seen processes for each component
			PEPAEditorProcess pep = sc.elementAt(0);
			// The walk starts from the first process of each component, with a fresh table of seen
			// names.
			buildEnablesLists(pep, new Hashtable<String,String>());
		}
	}

	public void buildEnablesLists(PEPAEditorProcess pep,
			Hashtable<String,String> seen) {
		PEPAEditorProcess pe = pep;
		PEPAProcess pr = pe.p;
		boolean recurse = true;
		PEPADebug.println("building enables lists");
		// Only variable occurrences enable anything. A name already seen in this component adds
		// nothing and stops the recursion, which also ends cycles.
		if (pr.typeTag == 1) { // Var
			// a variable already seen adds nothing and stops the recursion
			if ((seen.get(((PEPAProcess.Var) pr).pn)) == null) {
				PEPADebug.println("enables: doing act var for " + pr);
				PEPAProcess theDef = getProcDef(((PEPAProcess.Var) pr).pn);

				Vector<Activity> av = theDef.getDirectlyEnabledActions();
				PEPADebug.println("directly enabled are " + av);
				Vector<PEPAEditorVariable> svv = getPEPAEditorVariables(pe);
				PEPADebug.println("pepaeditorvars are " + svv);
				Iterator<PEPAEditorVariable> svvi = svv.iterator();
				while (svvi.hasNext()) {
					// All parameter variables of this occurrence share the definition's directly
					// enabled actions. Each action's editor entry at the same duplicate index
					// records those variables as the ones enabling it.
					PEPAEditorVariable pev = svvi.next();
					pev.EnabledActions = av;
				}
				PEPADebug.println("stop gap 1");
				Iterator<Activity> avi = av.iterator();
				while (avi.hasNext()) {
					PEPADebug.println("stop gap 2");
					Activity a = avi.next();
					PEPADebug.println("stop gap 3");
					PEPAEditorActivity pea = a.userdata.elementAt(pe.numDuplicate); 
					PEPADebug.println("stop gap 4");
					pea.EnablingSVs = svv;
				}

				seen.put(((PEPAProcess.Var) pr).pn, "seen");
				
				PEPADebug.println("coming out of buildenableslists.Var");
			} else {
				recurse = false;
			}
		} else {
			// anything else doesn't enable anything
			PEPADebug.println("enables: doing default, no var enabled");
		}

		// unfold gives the successors, and each one continues with its userdata entry at this
		// duplicate index.
		if (recurse) {
			PEPADebug.println("about to unfold");
			Vector pv = pr.unfold();
			Iterator pvi = pv.iterator();
			while (pvi.hasNext()) {
				PEPAProcess p = (PEPAProcess) pvi.next();
				// get the corresponding successor and recurse on it
				PEPADebug.println("about to recurse on " + p);
				PEPAEditorProcess pepSucc = p.userdata
						.elementAt(pe.numDuplicate);
				buildEnablesLists(pepSucc, seen);
			}
		}

	}

	// call after building the seq comp list, once per sequential component
	public void buildAffectsLists(Vector<Vector<PEPAEditorProcess>> seqs) {
		Iterator<Vector<PEPAEditorProcess>> i = seqs.iterator();

		while (i.hasNext()) {
			Vector<PEPAEditorProcess> sc = i.next();
			// a new table of seen processes for each component
			PEPAEditorProcess pep = sc.elementAt(0);
			buildAffectsLists(pep,
					new Hashtable<String,String>());
		}
	}

	public void buildAffectsLists(PEPAEditorProcess pep,
			Hashtable<String,String> seen) {
		PEPAEditorProcess pe = pep;
		PEPAProcess pr = pe.p;
		boolean recurse = true;
		PEPADebug.println("building affects lists");
		// Only variable names are recorded as seen, so prefixes are handled on every path that
		// reaches them.
		if (pr.typeTag == 1) { // Var
			// a variable already seen stops the recursion
			if ((seen.get(((PEPAProcess.Var) pr).pn)) != null) {
				recurse = false;
			} else {
				seen.put(((PEPAProcess.Var) pr).pn, "seen");
			}
		} else if (pr.typeTag == 2) { // Prefix
			// the activity affects the variables of its successor
			PEPADebug.println("affects: doing act prefix");
			// The activity of a prefix affects the parameter variables of its successor. Each
			// variable gets the activity added to its AffectingActions.
			Activity a = ((PEPAProcess.Prefix) pr).a;
			PEPAProcess ps = ((PEPAProcess.Prefix) pr).p;
			PEPAEditorProcess pepSucc = ps.userdata
					.elementAt(pe.numDuplicate);
			Vector<PEPAEditorVariable> svv = getPEPAEditorVariables(pepSucc);
			PEPADebug.println("affects: about to check pea.userdata");
			PEPAEditorActivity pea = a.userdata
					.elementAt(pe.numDuplicate);
			PEPADebug.println("affects: pea is " + pea);
			pea.AffectedSVs = svv;
			PEPADebug.println("affects: svv is " + svv);

			Iterator<PEPAEditorVariable> svvi = svv.iterator();
			while (svvi.hasNext()) {
				PEPAEditorVariable pev = svvi.next();

				PEPADebug.println("affects: in loop, pev.affectingactions is "
						+ pev.AffectingActions);
				pev.AffectingActions.add(pea);
			}
		} else {
			PEPADebug.println("affects: doing default, no var enabled");
		}

		if (recurse) {
			Vector pv = pr.unfold();
			Iterator pvi = pv.iterator();
			while (pvi.hasNext()) {
				PEPAProcess p = (PEPAProcess) pvi.next();
				// get the corresponding successor and recurse on it
				PEPAEditorProcess pepSucc = p.userdata
						.elementAt(pe.numDuplicate);
				buildAffectsLists(pepSucc, seen);
			}
		}
	}

	/**
	 * Solves the variable definitions into simple variables (model params).
	 */
	public void substituteDefinitions() {
		PEPADebug.println("vardefs is " + this.vardefs);
		// This replaces simpvardefs on every call, so it must run again after vardefs changes.
		simpvardefs = NumExpression.iterateSolutions(vardefs);
		PEPADebug.println("simpvardefs is " + simpvardefs);
	}

	/**
	 * Generate the activity list for the session's main process
	 * 
	 * @return the list of activities
	 */
	public Vector<PEPAEditorActivity> generateActivityList() {
		return generateActivityList(proc, new Hashtable<PEPAProcess, Object>(),
				new Hashtable<PEPAProcess, Object>(), true, 0);
	}

	private void incrementTimesSeen(PEPAProcess pr,
			Hashtable<PEPAProcess, Object> timesSeen) {
		// Counts are keyed by the FINE key of the process, and the first visit stores 1.
		Integer i = (Integer) pr.getFrom(timesSeen, PEPAProcess.FINE);
		if (i != null)
			pr.putInto(timesSeen, new Integer(i.intValue() + 1),
					PEPAProcess.FINE);
		else
			pr.putInto(timesSeen, new Integer(1), PEPAProcess.FINE);
	}

	/**
	 * Get a list of all the possible transitions
	 * 
	 * @return the list of activities
	 */
	public Vector<PEPAEditorActivity> generateActivityList(PEPAProcess pr,
			Hashtable<PEPAProcess, Object> seen,
			Hashtable<PEPAProcess, Object> timesSeen,
			boolean checkSeenInThisState, int compnum) {

		Vector<PEPAEditorActivity> res = new Vector<PEPAEditorActivity>();

		PEPADebug.println("I am in generateactivitylist");
		PEPADebug.println("I am process " + pr);

		if (pr.typeTag == 4) { // Coop
			PEPADebug.println("doing act coop");
			PEPAProcess p1 = ((PEPAProcess.Coop) pr).p1;
			PEPAProcess p2 = ((PEPAProcess.Coop) pr).p2;
			PEPADebug.println("my two procs are " + p1 + " and " + p2);
			// Each side gets its own seen table, but both share timesSeen, so a definition used in
			// two components is counted across both. With compnum 1 the children get 2 and 3.
			Hashtable<PEPAProcess, Object> leftseen = new Hashtable<PEPAProcess, Object>();
			Hashtable<PEPAProcess, Object> rightseen = new Hashtable<PEPAProcess, Object>();
			// components are numbered 2n and 2n+1
			Vector<PEPAEditorActivity> l1 = generateActivityList(p1, leftseen,
					timesSeen, true, 2 * compnum);
			Vector<PEPAEditorActivity> l2 = generateActivityList(p2, rightseen,
					timesSeen, true, 2 * compnum + 1);
			PEPADebug.println("my two lists of acts are **" + l1 + "** and **"
					+ l2);
			Vector<Action> l = ((PEPAProcess.Coop) pr).l;
			Iterator<PEPAEditorActivity> i1 = l1.iterator();
			while (i1.hasNext()) {
				PEPADebug.println("generating next i");
				PEPAEditorActivity a1 = i1.next();
				// A left activity whose action is in the cooperation set is kept only through
				// joins. Each right activity with the same type name yields one joint activity, so
				// two matching left and three matching right activities give six entries, and none
				// with no partner.
				if (!myContains(l, a1)) {
					PEPADebug.println("l at this point is " + l);
					PEPADebug.println("a1 typename at this point is "
							+ a1.typeName());
					PEPADebug.println("! l contains");
					// not in the cooperation set, add it unchanged
					res.add(a1);
				} else {
					PEPADebug.println("l contains");
					// find every matching activity on the right
					Iterator<PEPAEditorActivity> i2 = l2.iterator();
					while (i2.hasNext()) {
						PEPAEditorActivity a2 = i2.next();
						if (a1.typeName().equals(a2.typeName())) {
							PEPADebug.println("a coop");
							PEPADebug.println("getting cooperatying activity");
							Activity jointact = a1.cooperatingWith(a2, a1.cur,
									a2.cur);
							PEPADebug.println("got it, jointact is " + jointact);

							PEPAEditorActivity ac = new PEPAEditorActivity(
									jointact);
							// a dummy cooperation of the two current
							// processes, only used for printing
							CompVector<Action> fakecoop = new CompVector<Action>();
							fakecoop.add(a1);
							PEPAProcess dummypr = PEPAProcess.Coop(a1.cur,
									fakecoop, a2.cur);

							ac.a1 = a1;
							ac.a2 = a2;
							ac.cur = dummypr;
							res.add(ac);
						}
					}
				}
			}
			// Right activities in the cooperation set are skipped here because they already appear
			// inside the joint activities built above.
			Iterator<PEPAEditorActivity> i2 = l2.iterator();
			while (i2.hasNext()) {
				PEPADebug.println("next i2");
				PEPAEditorActivity a2 = i2.next();
				// not in the cooperation set, add it unchanged
				if (!myContains(l, a2)) {
					PEPADebug.println("! contains i2");
					res.add(a2);
				}
				PEPADebug.println("made is past");

			}
		} else if (pr.typeTag == 5) { // Hide
			PEPADebug.println("doing act hide");
			Hashtable<PEPAProcess, Object> newseen = new Hashtable<PEPAProcess, Object>();
			Vector<PEPAEditorActivity> temp = generateActivityList(
					((PEPAProcess.Hide) pr).p, newseen, timesSeen, true,
					compnum);
			res = new Vector<PEPAEditorActivity>();
			// Copying into a Vector<Object> and casting the name to Object selects the Object
			// overload of myContains, so the String type name is compared by equals with each
			// hidden entry.
			Vector<Object> l = new Vector<Object>(((PEPAProcess.Hide) pr).l);
			Iterator<PEPAEditorActivity> i = temp.iterator();
			while (i.hasNext()) {
				PEPAEditorActivity a = i.next();
				if (myContains(l, ((Object) a.typeName()))) {
					// hidden: replace with a tau activity wrapping the original
					Activity acr = new Activity(Option.None(), a.dist());
					// The hidden activity keeps the original's distribution but has no action
					// name. a1 keeps the original so printActivity can show it as a hide.
					PEPAEditorActivity newa = new PEPAEditorActivity(acr);
					newa.a1 = a;
					res.add(newa);
				} else {
					res.add(a);
				}
			}
		} else if (pr.typeTag == 1) { // Var
			PEPADebug.println("doing act var");
			String name = ((PEPAProcess.Var) pr).pn;
			res = generateActivityList(getProcDef(name), seen, timesSeen,
					checkSeenInThisState, compnum);
		} else if (pr.typeTag == 3) { // Sum
			PEPADebug.println("doing act sum");
			if (!checkSeenInThisState || (pr.getFrom(seen, PEPAProcess.FINE) == null)) {
				if (checkSeenInThisState)
					pr.putInto(seen, "seen", PEPAProcess.FINE);

				incrementTimesSeen(pr, timesSeen);
				Vector<PEPAEditorActivity> av1 = generateActivityList(
						((PEPAProcess.Sum) pr).p1, seen, timesSeen, false,
						compnum);
				Vector<PEPAEditorActivity> av2 = generateActivityList(
						((PEPAProcess.Sum) pr).p2, seen, timesSeen, false,
						compnum);
				Iterator<PEPAEditorActivity> ai2 = av2.iterator();
				while (ai2.hasNext())
					av1.add(ai2.next());
				res = av1;
			}
		} else if (pr.typeTag == 2) { // Prefix
			PEPADebug.println("doing act pref");
			PEPADebug.println("what's going on - pr is " + pr);
			PEPADebug.println("pr.p is " + ((PEPAProcess.Prefix) pr).p);
			PEPADebug.println("pr.a is " + ((PEPAProcess.Prefix) pr).a);
			PEPADebug.println("pr.a.userdata is "
					+ ((PEPAProcess.Prefix) pr).a.userdata);
			Vector<PEPAEditorActivity> av = new Vector<PEPAEditorActivity>();
			

			// Choice branches are entered with checkSeenInThisState false, so a prefix directly
			// under a sum is not cut off by seen. A revisited sum or prefix reached with the check
			// on contributes an empty list.
			if (!checkSeenInThisState ||
					(pr.getFrom(seen, PEPAProcess.FINE) == null))
			{
				PEPADebug.println("what's going on1 - pr is " + pr);
				PEPADebug.println("pr.p is " + ((PEPAProcess.Prefix) pr).p);
				PEPADebug.println("pr.a is " + ((PEPAProcess.Prefix) pr).a);
				PEPADebug.println("pr.a.userdata is "
						+ ((PEPAProcess.Prefix) pr).a.userdata);
				if (checkSeenInThisState)
					pr.putInto(seen, "seen", PEPAProcess.FINE);

				incrementTimesSeen(pr, timesSeen);
				PEPADebug.println("what's going on2 - pr is " + pr);
				PEPADebug.println("pr.p is " + ((PEPAProcess.Prefix) pr).p);
				PEPADebug.println("pr.a is " + ((PEPAProcess.Prefix) pr).a);
				PEPADebug.println("pr.a.userdata is "
						+ ((PEPAProcess.Prefix) pr).a.userdata);

				// The successor is collected before this prefix's own activity, so the list holds
				// every activity reachable in the component, not only the enabled ones. For A =
				// (a,r).(b,s).A the result is [b, a]. The seen check stops at the revisited
				// prefix.
				av = generateActivityList(((PEPAProcess.Prefix) pr).p, seen,
						timesSeen, true, compnum);

				PEPADebug.println("what's going on3 - pr is " + pr);
				PEPADebug.println("pr.p is " + ((PEPAProcess.Prefix) pr).p);
				PEPADebug.println("pr.a is " + ((PEPAProcess.Prefix) pr).a);
				PEPADebug.println("pr.a.userdata is "
						+ ((PEPAProcess.Prefix) pr).a.userdata);

				Activity a = ((PEPAProcess.Prefix) pr).a;
				Vector<PEPAEditorActivity> v = a.userdata;
				PEPADebug.println("printing out vector for activity " + a);

				if (v == null)
					PEPADebug.println("a.userdata is null");

				Iterator<PEPAEditorActivity> i = v.iterator();
				while (i.hasNext()) {
					PEPAEditorActivity pea = i.next();
					PEPADebug.println("pea found was " + pea);
				}
				PEPADebug.println("done printing out vector");

				PEPADebug.println("timesSeen looks like " + timesSeen);
				PEPADebug.println("pr looks like " + pr);
				PEPADebug.println("timesSeen looks like " + timesSeen);
				// The count read here was already raised by incrementTimesSeen above, so it is
				// one-based: the first visit of this prefix gives 1 and selects userdata index 0,
				// and a second visit anywhere in the model gives 2 and selects index 1. This only
				// lines up if instrumentation appended the editor activities to a.userdata in the
				// same order as this traversal reaches the prefix.
				Integer cd = ((Integer) pr.getFrom(timesSeen, PEPAProcess.FINE));
				int currentDuplicate = 0;
				if (cd != null)
					currentDuplicate = cd.intValue();
				PEPADebug.println("currentDuplicate looks like " + currentDuplicate);

				PEPADebug.println("v looks like " + v);
				// pick the editor activity for this occurrence of the prefix
				PEPAEditorActivity pea = v.elementAt(currentDuplicate - 1);

				av.add(pea);
			}
			res = av;
		} else if (pr.typeTag == 6) { // Guard
			PEPADebug.println("doing act guard");
			Vector<PEPAEditorActivity> av = generateActivityList(
					((PEPAProcess.Guard) pr).p, seen, timesSeen,
					checkSeenInThisState, compnum);
			res = av;
		} else {
			PEPADebug.println("fell through bottom of generateactivitylist");
			throw new Error();
		}

		PEPADebug.println("we've generated an activitylist for process " + pr);
		PEPADebug.println("the list is " + res);
		return res;
	}

	public void instrumentSeqComps() {
		// walk the main process, attaching editor data to each sequential
		// component
		instrumentSeqComps(proc, new Hashtable<String, Integer>(),
				new Hashtable<String, PEPAEditorProcess>(), proc, 0,
				new Hashtable<String, NumExpression>());
	}

	/**
	 * Instrument the sequential components below a process
	 * 
	 * @param pr
	 *            The process to start from
	 * @param varNames
	 *            A hashtable, the names of the variables
	 * @param procNames
	 *            A hashtable, the names of the processes
	 * @param scoping
	 *            the scoping process
	 * @param compnum
	 *            the number of the first sequential component
	 * @param initialValues
	 *            the initial values of the parameters
	 * @return the number of the next sequential component
	 */
	private int instrumentSeqComps(PEPAProcess pr,
			Hashtable<String, Integer> varNames,
			Hashtable<String, PEPAEditorProcess> procNames, PEPAProcess scoping,
			int compnum, Hashtable<String, NumExpression> initialValues) {
		int resid = -1; // -1 not an id

		PEPADebug.println("==+ instrumenting pr : " + pr.toString());

		Enumeration<String> f = initialValues.keys();
		while (f.hasMoreElements()) {
			String alhs = f.nextElement();
			NumExpression arhs = initialValues.get(alhs);
			PEPADebug.println(" have assignment of " + alhs + " to " + arhs);
		}

		if (pr.typeTag == 4) { // Coop
			PEPADebug.println("==+ pr was a coop");
			PEPADebug.println("was pr static? " + pr.isStatic());
			PEPADebug.println("was pr dynamic? " + pr.isDynamic());
			// The right child is numbered from where the left child stopped. Each child of a
			// cooperation becomes its own scoping process.
			int nextid = instrumentSeqComps(((PEPAProcess.Coop) pr).p1,
					varNames, procNames, ((PEPAProcess.Coop) pr).p1, compnum,
					initialValues);
			resid = instrumentSeqComps(((PEPAProcess.Coop) pr).p2, varNames,
					procNames, ((PEPAProcess.Coop) pr).p2, nextid,
					initialValues);
		} else if (pr.typeTag == 5) { // Hide
			PEPADebug.println("==+ pr was a hide");
			PEPADebug.println("was pr static? " + pr.isStatic());
			PEPADebug.println("was pr dynamic? " + pr.isDynamic());
			resid = instrumentSeqComps(((PEPAProcess.Hide) pr).p, varNames,
					procNames, ((PEPAProcess.Hide) pr).p, compnum,
					initialValues);
		} else if (pr.typeTag == 1) { // Var
			PEPADebug.println("==+ pr was a var");
			PEPADebug.println("was pr static? " + pr.isStatic());
			PEPADebug.println("was pr dynamic? " + pr.isDynamic());

			// map the formal parameters of this var to its actual arguments,
			// with the existing assignments substituted in
			PEPADebug.println("setting up initial values");
			String pn = ((PEPAProcess.Var) pr).pn;
			Vector<NumExpression> rhs = ((PEPAProcess.Var) pr).l;
			PEPADebug.println("====+ rhs vector was " + rhs);
			Vector<String> lhs = pr.getParameters(pn);
			PEPADebug.println("====+ lhs parms were " + lhs);

			Hashtable<String, NumExpression> newInitials = new Hashtable<String, NumExpression>();
			// Formal i is bound to actual argument i, with the caller's bindings substituted in.
			// For A[x] called as A[y+1] while y is bound to 2, x gets 2+1. There must be at least
			// as many actuals as formals. The callee sees only newInitials, not the outer
			// bindings.
			for (int i = 0; i < lhs.size(); i++) {
				String l = lhs.elementAt(i);
				NumExpression r = rhs.elementAt(i);
				Enumeration<String> e = initialValues.keys();
				NumExpression newr = (NumExpression) r
						.substitute(NumExpression.Top(),
								NumExpression.Top());
				while (e.hasMoreElements()) {
					String alhs = e.nextElement();
					NumExpression arhs = initialValues.get(alhs);
					newr = (NumExpression) newr.substitute(NumExpression
							.Variable(alhs), arhs);
				}
				newInitials.put(l, newr);
			}
			resid = instrumentSeqComps(getProcDef(((PEPAProcess.Var) pr).pn),
					varNames, procNames, scoping, compnum, newInitials);

			return resid;
		} else if (pr.typeTag == 6 | pr.typeTag == 3
				| pr.typeTag == 2) { // Guard, Sum, Prefix
			PEPADebug
					.println("==+ pr was a sum, pref, guard, calling instrument");
			PEPADebug.println("was pr static? " + pr.isStatic());
			PEPADebug.println("was pr dynamic? " + pr.isDynamic());
			// Each component gets fresh ids, activity counts, SV tables, allProcs and seen tables.
			// varNames and procNames are shared across components.
			instrumentSeqProcess(false, scoping, pr, new Vector<PEPAEditorProcess>(),
					varNames, procNames, new Hashtable<String, Integer>(),
					new Hashtable<String, Hashtable<String, PEPAEditorVariable>>(),
					scoping, true, 0, pr, new Hashtable<PEPAProcess, Object>(),
					BoolExpression.True(), new Hashtable<PEPAProcess, Object>(),
					compnum, initialValues, pr);

			// Each sequential component uses up one number. For Coop(Coop(A, B), C) started at 0,
			// A gets 0, B gets 1, C gets 2, and 3 is returned.
			resid = compnum + 1;
		} else {
			throw new Error();
		}

		return (resid);
	}

	private void reallyInstrumentSeqProcess(PEPAProcess pr,
			Vector<PEPAEditorProcess> ids,
			Hashtable<String, Integer> varNames,
			Hashtable<String, PEPAEditorProcess> procNames,
			Hashtable<String, Integer> actNames,
			Hashtable<String, Hashtable<String, PEPAEditorVariable>> svs,
			PEPAProcess scoper, PEPAProcess enclosingVar, boolean assign, int assignID,
			PEPAProcess cur, Hashtable<PEPAProcess, Object> allProcs, BoolExpression guard,
			Hashtable<PEPAProcess, Object> seen, int compnum,
			Hashtable<String, NumExpression> initialValues, PEPAProcess startState) {

		PEPADebug.println("=== in reallyinstrumentseqprocess");
		System.out.flush();

		PEPADebug.println("looking at instrumenting " + pr);
		boolean cont = true;

		if ((pr.getFrom(seen, PEPAProcess.FINE) != null) && assign) {
			PEPADebug.println("we're not continuing cause we've seen "
					+ pr);
			cont = false;
		}
		
		PEPAProcess prg = null; 

		PEPADebug.println("first pr is " + pr);
		PEPADebug.println("first prg is " + prg);
		
		prg = pr.getGuarded();
		
		PEPADebug.println("now pr is " + pr);
		PEPADebug.println("now prg is " + prg);
				
		// if we've seen it, don't continue
		if (pr.getFrom(seen, PEPAProcess.REF) != null) {
			PEPADebug.println("second time we're not continuing cause we've seen " + pr);
			cont = false;
		} else {
			cont = true;
		}

		PEPADebug.println("seeing if I should continue");
		System.out.flush();

		// A process already marked in seen under REF is not instrumented again. This ends
		// recursion through cyclic definitions, and the mark is set before recursing.
		if (cont) {
			PEPADebug.println("instrumenting a process, it is " + pr);
			
			PEPAEditorProcess pep = new PEPAEditorProcess(pr);

			pep.procNames = procNames;
			pep.idvector = ids;
			pep.startProc = startState;

			PEPADebug.println("id hunt : printing out allprocs");
			Enumeration<PEPAProcess> mye = allProcs.keys();
			while (mye.hasMoreElements()) {
				PEPAProcess pt = mye.nextElement();
				PEPADebug.println("we have stored : " + pt);
				PEPADebug.println("its userdata is : " + pt.userdata);
				
			}

			PEPADebug.println("what do we have stored in ids?");
			PEPADebug.println("we have " + ids);

			// reuse the id already stored for the guarded process, if any
			PEPADebug.println("id hunt : looking for id for " + prg);
			// allProcs is keyed by the guarded form from getGuarded, so a process and a guarded
			// version of it share one id. An id is stored only the first time that form is met.
			Integer prevID = (Integer) prg.getFrom(allProcs, PEPAProcess.FINE);

			if (prevID != null) {
				PEPADebug.println("id hunt : found already stored id, " + prevID);
				pep.id = prevID.intValue();
			} else {
				PEPADebug.println("id hunt : didn't find, assigning " + assignID);
				pep.id = assignID;
				prg.putInto(allProcs, new Integer(assignID), PEPAProcess.FINE); 
			}

			pep.allSVs = svs;
			pep.scoperProc = scoper;
			pep.scoperProc = enclosingVar;
			pep.scoperProcName = pr.getDefiningProcessName();
			pep.simpvardefs = simpvardefs;

			PEPADebug.println("my current seq comp is " + pr);
			if (pr.userdata == null)
				{
				PEPADebug.println("userdata was null, adding one");
				pr.userdata = new Vector<PEPAEditorProcess>();
				}
			pr.userdata.add(pep);
			// numDuplicate is this entry's index in pr.userdata. The same index is later used to
			// pick the matching entry from a successor's or an activity's userdata (enables,
			// affects, global names), which is how duplicated uses of one definition stay apart.
			pep.numDuplicate = pr.userdata.indexOf(pep);
			PEPADebug.println("set pep.numDuplicate equal to " + pep.numDuplicate);
			PEPADebug.println("pr,userdata is " + pr.userdata);
			pr.putInto(seen, "seen", PEPAProcess.REF);

			if (pr.typeTag == 3) { // Sum
				PEPAProcess p1 = ((PEPAProcess.Sum) pr).p1;
				PEPAProcess p2 = ((PEPAProcess.Sum) pr).p2;
				PEPADebug.println("reallyinstrument: sum "
						+ p1 + ", " + p2);

				PEPAProcess prop;
				// Only a process at a point where assign is true is put on ids. Its sum branches
				// are visited with assign false and prop as the current state, so they do not get
				// ids of their own.
				if (assign) {
					// if we are assigning, the process goes at the end of ids
					if ((ids.size() <= assignID)
							|| (ids.elementAt(assignID) == null))
						ids.add(pep);
					prop = pr;
				} else
					prop = cur;

				// assignID is ids.size() at each call, so a process that is added lands at the end
				// of ids.
				reallyInstrumentSeqProcess(p1, ids, varNames, procNames, actNames,
						svs, scoper, enclosingVar, false, ids.size(),
						prop, allProcs, guard, seen, compnum, initialValues,
						startState);
				reallyInstrumentSeqProcess(p2, ids, varNames, procNames, actNames,
						svs, scoper, enclosingVar, false, ids.size(),
						prop, allProcs, guard, seen, compnum, initialValues,
						startState);
			} else if (pr.typeTag == 6) { // Guard
				PEPAProcess p = ((PEPAProcess.Guard) pr).p;
				BoolExpression e = ((PEPAProcess.Guard) pr).e;
				PEPADebug.println("reallyinstrument: guard "
						+ p);

				PEPAProcess prop;
				if (assign) {
					// if we are assigning, the process goes at the end of ids
					if ((ids.size() <= assignID)
							|| (ids.elementAt(assignID) == null))
						ids.add(pep);
					prop = pr;
				} else
					prop = cur;

				// Nested guards are combined. Guards e1 then e2 above a prefix reach it as And(e2,
				// And(e1, True)).
				reallyInstrumentSeqProcess(p, ids, varNames, procNames, actNames,
						svs, scoper, enclosingVar, false, ids.size(), prop,
						allProcs, BoolExpression.And(e, guard), seen, compnum,
						initialValues, startState);
			} else if (pr.typeTag == 1) { // Var
				// The first occurrence of a process name creates its parameter variables and
				// registers itself in procNames. Later occurrences reuse that instance's parameter
				// table and id.
				String varName = ((PEPAProcess.Var) pr).pn;
				// the first instance of a process creates its variables
				if (procNames.get(varName) == null) {
					pep.parameters = new Hashtable<String, PEPAEditorVariable>();
					Vector parms = (Vector) pr.parameters.get(varName);
					Iterator parmsi = parms.iterator();
					PEPADebug.println("got here ghghghgh");
					while (parmsi.hasNext()) {
						String parmName = (String) parmsi.next();
						PEPADebug.println("reallyinstrument: adding new pev for "
								+ parmName);
						PEPAEditorVariable pev = new PEPAEditorVariable(parmName,
								pep, varNames);

						PEPADebug.println("cur value for parmName " + parmName
								+ " is " + initialValues.get(parmName));
						if (initialValues.get(parmName) != null)
							pev.setCurrentValue(initialValues
									.get(parmName));
						// count the uses of this parameter name
						if (varNames.get(parmName) != null)
							varNames.put(parmName, new Integer(
									varNames.get(parmName)
											.intValue() + 1));
						else
							varNames.put(parmName, new Integer(1));
						pep.parameters.put(parmName, pev);
						// pep.allSVs is the svs table shared by the whole component, so every
						// process name in it maps to the parameter variables of its first
						// instance.
						pep.allSVs.put(varName, pep.parameters);

						PEPADebug.println("pep.parameters is " + pep.parameters);
					}
					procNames.put(varName, pep);
				} else {
					// later instances share the canonical instance's
					// parameters and id
					PEPAEditorProcess canonProc = procNames
							.get(varName);
					pep.parameters = canonProc.parameters;

					pep.id = canonProc.getID();
				}

				PEPAProcess p = getProcDef(varName);
				PEPADebug.println("reallyinstrument: var "
						+ p);

				// Inside the definition, this variable occurrence becomes both the scoper and the
				// enclosing variable, while assign and the current state carry through unchanged.
				reallyInstrumentSeqProcess(p, ids, varNames, procNames, actNames,
						svs, pr, pr, assign, ids.size(), cur, allProcs, guard,
						seen, compnum, initialValues, startState);

			} else if (pr.typeTag == 2) { // Prefix
				Activity a = ((PEPAProcess.Prefix) pr).a;
				PEPAProcess p = ((PEPAProcess.Prefix) pr).p;
				PEPADebug.println("reallyinstrument: prefix "
						+ p);
				PEPAEditorActivity pea = new PEPAEditorActivity(a);
				// The count is raised before it is read, so the first use of an activity name in a
				// component has occurrence 1. actNames is created fresh for each component.
				countActivityName(actNames, a.typeName());
				pea.idvector = ids;
				pea.startProc = startState;
				pea.succ = p;
				pea.cur = cur;
				pea.occurrence = actNames.get(a.typeName())
						.intValue();
				pea.occurrenceTable = actNames;
				pea.allSVs = svs;
				// scoperproc is needed for resolving the SVs
				PEPADebug.println("setting scoperproc for " + pea
						+ ", it's " + scoper);
				pea.scoperProc = scoper;
				pea.scoperProc = enclosingVar;
				pea.scoperProcName = pr.getDefiningProcessName();
				pea.simpvardefs = simpvardefs;
				pea.guard = guard;
				pea.numSeqComp = compnum;
				pea.numDuplicate = pep.numDuplicate;

				PEPADebug.println("set up data for pea = " + pea);

				PEPADebug.println("pea.simpvardefs is " + pea.simpvardefs);
				PEPADebug.println("pea.guard is " + pea.guard);
				PEPADebug.println("pea.numSeqComp is " + pea.numSeqComp);
				PEPADebug.println("pea.numDuplicate is " + pea.numDuplicate);

				PEPADebug.println("used data from pep " + pep);
				PEPADebug.println("used data from pep " + pep);
				PEPADebug.println("pep.numDuplicate is " + pep.numDuplicate);

				if (a.userdata == null)
					a.userdata = new Vector<PEPAEditorActivity>();

				a.userdata.add(pea);
				
				if (assign)
					{
					if ((ids.size() <= assignID)
							|| (ids.elementAt(assignID) == null))
					ids.add(pep);
					}

				// After an action the successor is a new state: assign is set, it becomes the
				// current state, and the guard is reset to True.
				reallyInstrumentSeqProcess(p, ids, varNames, procNames, actNames,
						svs, scoper, enclosingVar, true, ids.size(), p, allProcs,
						BoolExpression.True(), seen, compnum, initialValues,
						startState);
			} else {
				PEPADebug.println("instrument - doing default, which is an error");
				throw new Error();
			}
		}

		PEPADebug.println("done whether or not I continued");
		System.out.flush();
	}

	// debug line
	public void printSVList(Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> v) {
		Iterator<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> i = v.iterator();
		int n = 0;

		while (i.hasNext()) {
			PEPADebug.println("printing SVs from seq comp num " + n);
			Object sv = i.next();
			PEPADebug.println(sv);
			n++;
		}
	}

	public Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> generateSVList() {
		return generateSVList(proc);
	}

	private Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> generateSVList(PEPAProcess pr) {

		Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>> res = new Vector<Hashtable<String, Hashtable<String, PEPAEditorVariable>>>();
		Vector<Vector<PEPAEditorProcess>> seqs = generateSeqCompList(pr);
		Iterator<Vector<PEPAEditorProcess>> i = seqs.iterator();
		while (i.hasNext()) {
			Vector<PEPAEditorProcess> sv = i.next();
			// the first element of each seq comp holds its SVs
			PEPAEditorProcess pep = sv.elementAt(0);
			PEPADebug.println("building SVs from " + pep);
			// Every process in a component shares one allSVs table, so the first element's table
			// stands for the whole component. An empty component throws.
			res.add(pep.allSVs);
		}
		return res;
	}

	/**
	 * Get a list of all the global variables
	 * 
	 * @return pairs of type and name for each global variable
	 */
	public Vector<Pair> generateGlobalVariableNames() {

		// A TreeSet keeps the collected names sorted and without duplicates. Every name is
		// reported with type "double".
		TreeSet<String> res = new TreeSet<String>();
		Vector<Pair> respairs = new Vector<Pair>();

		// if the model hasn't loaded, we don't have this information yet
		if (getValidModel()) {
			if (simpvardefs == null)
				substituteDefinitions();

			// This needs instrumentation to have filled userdata, because the guard and rate are
			// taken from the editor activity at this process's numDuplicate.
			Vector<Vector<PEPAEditorProcess>> seqs = generateSeqCompList();
			Iterator<Vector<PEPAEditorProcess>> i = seqs.iterator();
			while (i.hasNext()) {
				Vector<PEPAEditorProcess> cur = i.next();

				Iterator<PEPAEditorProcess> j = cur.iterator();
				while (j.hasNext()) {
					PEPAEditorProcess pep = j.next();
					PEPADebug.println("grabbed a pep : " + pep);
					PEPAProcess p = pep.p;
					Vector<Activity> acts = p.getDirectlyEnabledActions();
					Iterator<Activity> k = acts.iterator();
					while (k.hasNext()) {
						Activity a = k.next();
						PEPADebug.println("enabled an activity : " + a);
						PEPAEditorActivity pea = a.userdata
								.elementAt(pep.numDuplicate);
						// the guard stored during instrumentation
						BoolExpression be = pea.guard;
						PEPADebug.println("hopefully guard for " + pea + " is " + be);
						Vector<String> names = be.getVariableNames();
						PEPADebug.println("names is " + names);
						PEPADebug.println("simpvardefs.keySet() is " + simpvardefs.keySet());
						// but also the rates
						NumExpression ne = pea.rate();
						Vector<String> ratenames = ne.getVariableNames();
						names.addAll(ratenames);
						// remove the model parameters
						Set<String> simps = simpvardefs.keySet();
						Iterator<String> m = res.iterator(); 
						while (m.hasNext())
							{
							String exst = m.next();
							PEPADebug.println("simps currently contains " + exst);
							}
						while (names.removeAll(simps))
							;
						PEPADebug.println("bug1: our PEP is " + pep);
						PEPADebug.println("bug1: our P is " + p);
						PEPAProcess scop = pep.scoperProc;
						PEPADebug.println("bug1: our scoperproc is " + scop);
						// Names bound by the parameters of the scoping process are local state
						// variables, so they are removed. Model parameters are removed just above.
						Vector<String> scopedNames = p.parameters.get(pep.scoperProcName);
						PEPADebug.println("pep.scoperProcName is " + pep.scoperProcName);
						PEPADebug.println("p.parameters is " + p.parameters);
						PEPADebug.println("the scopedNames are " + scopedNames);
						// remove the parameters of the scoping process
						while (names.removeAll(scopedNames))
							;
						// The names left are those from guards and rates that are neither model
						// parameters nor parameters of the scoping process.
						res.addAll(names);
						Iterator<String> l = res.iterator(); 
						while (l.hasNext())
							{
							String exst = l.next();
							PEPADebug.println("res currently contains " + exst);
							}
						Vector<String> tempv = new Vector<String>(res);
						respairs.clear();
						l = tempv.iterator();
						while (l.hasNext())
							{
								Pair pr = new Pair("double", 
										l.next());
								respairs.add(pr);
							}
					}
				}

			}
		}
		return new Vector<Pair>(respairs);
	}

	/**
	 * Generate a vector of sequential components of the main process
	 * 
	 * @return a vector of id vectors, one per sequential component
	 */
	public Vector<Vector<PEPAEditorProcess>> generateSeqCompList() {
		return generateSeqCompList(proc, new Hashtable<Vector<PEPAEditorProcess>, Integer>());
	}

	/**
	 * Generate a vector of sequential components
	 * 
	 * @param p
	 *            process to find seq comps in
	 * @return a vector of id vectors, one per sequential component
	 */
	public Vector<Vector<PEPAEditorProcess>> generateSeqCompList(PEPAProcess p) {
		return generateSeqCompList(p, new Hashtable<Vector<PEPAEditorProcess>, Integer>());
	}

	/**
	 * Generate a vector of sequential components
	 * 
	 * @param pr
	 *            process to find seq comps in
	 * @param occs
	 *            how many times each userdata vector has been reached
	 * @return a vector of id vectors, one per sequential component
	 */
	private Vector<Vector<PEPAEditorProcess>> generateSeqCompList(PEPAProcess pr,
			Hashtable<Vector<PEPAEditorProcess>, Integer> occs) {
		PEPADebug.println("== testing type of pr : " + pr.toString());

		// res is a list of seqcomps
		Vector<Vector<PEPAEditorProcess>> res;

		// Left components come before right ones, the same order in which instrumentSeqComps
		// numbers them.
		if (pr.typeTag == 4) { // Coop
			PEPADebug.println("== pr was a coop");
			Vector<Vector<PEPAEditorProcess>> l1 = generateSeqCompList(
					((PEPAProcess.Coop) pr).p1, occs);
			Vector<Vector<PEPAEditorProcess>> l2 = generateSeqCompList(
					((PEPAProcess.Coop) pr).p2, occs);

			res = new Vector<Vector<PEPAEditorProcess>>();
			Iterator<Vector<PEPAEditorProcess>> i1 = l1.iterator();
			while (i1.hasNext())
				res.add(i1.next());
			Iterator<Vector<PEPAEditorProcess>> i2 = l2.iterator();
			while (i2.hasNext())
				res.add(i2.next());

		} else if (pr.typeTag == 5) { // Hide
			PEPADebug.println("== pr was a hide");
			res = generateSeqCompList(((PEPAProcess.Hide) pr).p, occs);
		} else if (pr.typeTag == 1) { // Var
			PEPADebug.println("hashtable definitions is " + pr.definitions);
			PEPADebug.println("hashtable parameters is " + pr.parameters);
			if (pr.definitions == null) {
				PEPADebug.println("uh oh null defs");
			}
			if (pr.parameters == null) {
				PEPADebug.println("uh oh null parms");
			}
			PEPADebug.println("== pr was a var of name "
					+ ((PEPAProcess.Var) pr).pn);
			// A variable adds no component of its own and stands for the components of its
			// definition.
			res = generateSeqCompList(getProcDef(((PEPAProcess.Var) pr).pn), occs);

		} else if (pr.typeTag == 3 || pr.typeTag == 2
				|| pr.typeTag == 6) { // Sum, Prefix, Guard
			PEPADebug.println("== pr was a sum, pref, guard, calling instrument");
			PEPADebug.println("pr is " + pr);
			Vector<PEPAEditorProcess> udt = pr.userdata;
			PEPADebug.println("udt is " + udt);
			PEPADebug.println("occs is " + occs);

			// occs counts how often each userdata vector has been reached, so the first occurrence
			// of a process uses userdata element 0, the next uses element 1, and so on. The
			// traversal order must match the order reallyInstrumentSeqProcess appended to
			// pr.userdata, or components get each other's id vectors.
			if (occs.get(udt) != null) {
				occs.put(udt, new Integer(occs.get(udt).intValue() + 1));
			} else
				occs.put(udt, new Integer(1));

			// use the userdata entry for this occurrence of the process
			int currentComp = occs.get(udt).intValue() - 1;
			PEPADebug.println("currentComp is " + currentComp);
			PEPAEditorProcess pep = pr.userdata.elementAt(currentComp);
			Vector<PEPAEditorProcess> ids = pep.idvector;

			res = new Vector<Vector<PEPAEditorProcess>>();
			res.add(ids);
		} else {
			throw new Error();
		}

		return res;
	}

	protected void countActivityName(Hashtable<String, Integer> names, String n) {
		// count the occurrences of each activity name
		Integer i = names.get(n);
		// A missing name counts as 0, so the first call stores 1.
		if (i != null)
			names.put(n, new Integer(i.intValue() + 1));
		else
			names.put(n, new Integer(1));
	}

	/**
	 * Instrument a sequential process
	 * 
	 * @param beginInst
	 *            just began instrumenting?
	 * @param pr
	 *            process to find seq comps in
	 * @param ids
	 *            the current id list, which we put the successor on
	 * @param procNames
	 *            a hashtable, procname -> first instance of process
	 * @param actNames
	 *            a hashtable, actname -> number of times actname has been used
	 */
	private void instrumentSeqProcess(boolean beginInst, PEPAProcess enclosingVar, PEPAProcess pr,
			Vector<PEPAEditorProcess> ids, Hashtable<String, Integer> varNames,
			Hashtable<String, PEPAEditorProcess> procNames,
			Hashtable<String, Integer> actNames,
			Hashtable<String, Hashtable<String, PEPAEditorVariable>> svs, PEPAProcess scoper,
			boolean assign, int assignID, PEPAProcess cur, Hashtable<PEPAProcess, Object> allProcs,
			BoolExpression guard, Hashtable<PEPAProcess, Object> seen, int compnum,
			Hashtable<String, NumExpression> initialValues, PEPAProcess startState) {

		PEPADebug.println("=== in instrumentseqprocess");
		System.out.flush();

		beginInst = true;
		if (beginInst) {
			reallyInstrumentSeqProcess(pr, ids, varNames, procNames, actNames, svs,
					scoper, enclosingVar, assign, assignID, cur, allProcs, guard, seen,
					compnum, initialValues, startState);
		} else {
			if (pr.typeTag == 2) { // Prefix
				PEPAProcess p = ((PEPAProcess.Prefix) pr).p;
				PEPADebug.println("instrument: prefix "
						+ p);
				int newAssignID = assignID;
				instrumentSeqProcess(beginInst, enclosingVar, p, ids,
						varNames, procNames, actNames, svs, scoper, true, newAssignID,
						p, allProcs, BoolExpression.True(), seen, compnum,
						initialValues, startState);

			} else if (pr.typeTag == 3) { // Sum
				PEPAProcess p1 = ((PEPAProcess.Sum) pr).p1;
				PEPAProcess p2 = ((PEPAProcess.Sum) pr).p2;
				PEPADebug.println("instrument: sum "
						+ p1 + ", " + p2);
				int newAssignID = assignID;
				instrumentSeqProcess(beginInst, enclosingVar, p1, ids,
						varNames, procNames, actNames, svs, scoper, false, newAssignID,
						cur, allProcs, guard, seen, compnum, initialValues,
						startState);
				instrumentSeqProcess(beginInst, enclosingVar, p2, ids,
						varNames, procNames, actNames, svs, scoper, false, newAssignID,
						cur, allProcs, guard, seen, compnum, initialValues,
						startState);

			} else if (pr.typeTag == 6) { // Guard
				PEPAProcess p = ((PEPAProcess.Guard) pr).p;
				BoolExpression e = ((PEPAProcess.Guard) pr).e;
				PEPADebug.println("instrument: guard "
						+ p);
				int newAssignID = assignID;

				instrumentSeqProcess(beginInst, enclosingVar, p, ids,
						varNames, procNames, actNames, svs, scoper, false, newAssignID,
						cur, allProcs, BoolExpression.And(e, guard), seen, compnum,
						initialValues, startState);

			} else if (pr.typeTag == 1) { // Var
				String varName = ((PEPAProcess.Var) pr).pn;
				PEPAProcess p = getProcDef(varName);
				PEPADebug.println("instrument: var "
						+ p);
				instrumentSeqProcess(true, pr, p, ids,
						varNames, procNames, actNames, svs, pr, assign,
						assignID, cur, allProcs, guard, seen, compnum, initialValues, startState);
			} else {
				PEPADebug.println("instrument - doing default, which is an error");
				throw new Error();
			}

		}
	}
}
