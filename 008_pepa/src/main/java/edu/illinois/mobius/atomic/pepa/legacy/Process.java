package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Abstract base of the PEPA process syntax tree produced by the parser.
 * Each process carries the tables of process definitions, process parameters
 * and variable definitions it was parsed with. Subclasses implement
 * derivatives(), which returns the transitions of this process as
 * (action, process) pairs.
 */
public abstract class Process {

    /**
     * Each process starts with its own empty tables. The setters replace them by reference, so
     * processes given the same table share it.
     */
    public Hashtable<String, Process> definitions = new Hashtable<>();
    public Hashtable<String, Vector<String>> parameters = new Hashtable<>();
    public Hashtable<String, NumExpression> vardefs = new Hashtable<>();

    protected String definingName = "WARNING - No process name set";
    public String getDefiningProcessName() { return definingName; }
    public void setDefiningProcessName(String name) { definingName = name; }

    /**
     * This counter is shared by every subclass. IDs count up from 0 in construction order.
     */
    protected static int IDCounter = 0;

    protected static int getUniqueID() {
        int id = IDCounter;
        IDCounter = IDCounter + 1;
        return id;
    }

    /** lookup the definition of the process pn in the definitions **/
    public Process def(String pn) {
        // Returns null when pn has no definition. A null pn makes Hashtable throw
        // NullPointerException.
        return definitions.get(pn);
    }

    /** lookup the parameters for the process pn in the parameters **/
    public Vector<String> parameters(String pn) {
        // Same lookup as getParameters. Returns null for an unknown name.
        return parameters.get(pn);
    }

    /** lookup the parameters for the process pn in the parameters **/
    public Vector<String> getParameters(String pn) {
        return parameters.get(pn);
    }

    /** look up the value for the variable with name pn in the variable definitions **/
    public NumExpression getVariableValue(String pn) {
        return vardefs.get(pn);
    }

    public void setDefinitions(Hashtable<String, Process> d) {
        definitions = d;
    }

    public void setParameters(Hashtable<String, Vector<String>> p) {
        parameters = p;
    }

    public void setVariables(Hashtable<String, NumExpression> v) {
        vardefs = v;
    }

    /**
     * Subclasses define equality here, and equals(Object) forwards to it.
     */
    abstract public boolean equals(Process p);

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void prettyPrintln() {
        prettyPrint();
        PEPADebug.println("");
    }

    public void prettyPrint() {
        System.out.print(this);
    }

	/**
	 * Returns the transitions that this process can make, each as a Pair of
	 * the action and the resulting process.
	 */
    abstract public Vector<Pair> derivatives();

    /**
     * Appends the resulting process of every transition to ps and returns the same vector.
     * Duplicates are kept.
     */
    public Vector<Object> derivativeSet(Vector<Object> ps) {
        Vector<Pair> s = derivatives();
        Iterator<Pair> i = s.iterator();
        while(i.hasNext()) {
            Pair              d  = i.next();
            ps.add(d.snd);
        }
        return ps;
    }

    /**
     * Appends the action of every transition to as and returns the same vector. Duplicates are
     * kept.
     */
    public Vector<Object> actionSet(Vector<Object> as) {
        Vector<Pair> s = derivatives();
        Iterator<Pair> i = s.iterator();
        while(i.hasNext()) {
            Pair              d  = i.next();
            as.add(d.fst);
        }
        return as;
    }

    public Vector<Object> derivativesBy(Action a, Vector<Object> as, Vector<Object> ps) {
        // This adds a to the caller's vector, so as is changed after the call.
        as.add(a);
        return derivativesBy(as, ps);
    }

    /**
     * Collects the resulting processes of transitions whose action is in as. Matching uses
     * contains, so it relies on the action's equals.
     */
    public Vector<Object> derivativesBy(Vector<Object> as, Vector<Object> ps) {
        Vector<Pair> s = derivatives();
        Iterator<Pair> i = s.iterator();
        while(i.hasNext()) {
            Pair              d  = i.next();
            if(as.contains(d.fst)) ps.add(d.snd);
        }
        return ps;
    }

    // Identifier unique to this process, assigned when it is constructed
    public int uniqueID = getUniqueID();

    @Override
    public boolean equals(Object p) {
        if (!(p instanceof Process)) return false;
        return equals((Process) p);
    }
}
