/*
 * Models boolean guard expressions as a tree whose node kind is an integer typeTag, fixed by one
 * nested subclass per kind: True, the connectives And, Or and Not over boolean children, and the
 * comparisons Equals, Lt and Lte over NumExpression operands. Printing, LaTeX output, ordering,
 * equality, variable collection and substitution each switch on typeTag, cast to the matching
 * subclass and recurse into the children. Equality runs in a structural or an identity mode held
 * per node in equalsToUse. The lookup helpers set that mode on this node around one Set or
 * Hashtable call and then reset it to COARSE.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

public class BoolExpression extends Expression implements Comparable<BoolExpression>,LaTeXAware {

	/**
	 * The static factories give each node kind one spelling at call sites and return a fresh node
	 * on every call; substitute uses them to rebuild trees.
	 */
	public static BoolExpression True() { return new True(); }
	public static BoolExpression And(BoolExpression e1, BoolExpression e2) { return new And(e1,e2); }
	public static BoolExpression Or(BoolExpression e1, BoolExpression e2) { return new Or(e1,e2); }
	public static BoolExpression Not(BoolExpression e) { return new Not(e); }
	public static BoolExpression Equals(NumExpression e1, NumExpression e2) { return new Equals(e1,e2); }	
	public static BoolExpression Lt(NumExpression e1, NumExpression e2) { return new Lt(e1,e2); }
	public static BoolExpression Lte(NumExpression e1, NumExpression e2) { return new Lte(e1,e2); }
	/**
	 * Each nested subclass fixes its typeTag in its constructor, which is what lets the switches
	 * below cast from tag to subclass; And, Or and Not hold boolean children, while Equals, Lt and
	 * Lte hold numeric operands.
	 */
	public static class True extends BoolExpression { public True() { super(TRUE); } }
	public static class And extends BoolExpression { 
		public BoolExpression e1;
		public BoolExpression e2;
		public And(BoolExpression e1, BoolExpression e2) { super(AND); this.e1 = e1; this.e2 = e2; }
	}
	public static class Or extends BoolExpression { 
		public BoolExpression e1;
		public BoolExpression e2;
		public Or(BoolExpression e1, BoolExpression e2) { super(OR); this.e1 = e1; this.e2 = e2; }
	}
	public static class Not extends BoolExpression {
		public BoolExpression e;
		public Not(BoolExpression e) { super(NOT); this.e = e; }
	}
	public static class Equals extends BoolExpression { 
		public NumExpression e1; 
		public NumExpression e2; 
		public Equals(NumExpression e1, NumExpression e2) { super(EQUALS); this.e1 = e1; this.e2 = e2; }
	}
	public static class Lt extends BoolExpression { 
		public NumExpression e1; 
		public NumExpression e2; 
		public Lt(NumExpression e1, NumExpression e2) { super(LT); this.e1 = e1; this.e2 = e2; }
	}
	public static class Lte extends BoolExpression { 
		public NumExpression e1; 
		public NumExpression e2; 
		public Lte(NumExpression e1, NumExpression e2) { super(LTE); this.e1 = e1; this.e2 = e2; }
	}
	
	/**
	 * Prints with variable names passed through the formatter unchanged.
	 */
	public String toString() {
		return toString(new VariableFormatter(){ public String format(String s) { return s; } } ); }
	
	
	
	/**
	 * Renders fully parenthesised infix with C-style operators and passes f down to every operand;
	 * True prints as "1", so And(True(), Not(True())) gives "(1 && (! 1))".
	 */
	public String toString(VariableFormatter f) { 
		switch(typeTag) {
		case TRUE: { return "1"; }
		case AND: {
			And me = (And) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			return "(" + e1.toString(f) + " && " + e2.toString(f) + ")";
		}
		case OR: {
			Or me = (Or) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			return "(" + e1.toString(f) + " || " + e2.toString(f) + ")";
		}
		case NOT: {
			Not me = (Not) this;
			BoolExpression e = me.e;
			return "(! " + e.toString(f) + ")";
		}
		case EQUALS: {
			Equals me = (Equals) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return "(" + e1.toString(f) + " == " + e2.toString(f) + ")";
		}
		case LT: {
			Lt me = (Lt) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return "(" + e1.toString(f) + " < " + e2.toString(f) + ")";
		}
		case LTE: {
			Lte me = (Lte) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return "(" + e1.toString(f) + " <= " + e2.toString(f) + ")";
		}
		// Reached only by a tag outside 1 to 7, which the public constructor makes possible.
		default: throw new Error();
		}	
	}
	

	/**
	 * Emits the macro names defined by LaTeXGenerator.macros(), joined with spaces and with no
	 * parentheses added; for example Not(And(True(), True())) yields "\PEPAnot \PEPAtrue \PEPAand
	 * \PEPAtrue".
	 */
	public String toLaTeXString() { 
		switch(typeTag) {
		case TRUE: { return "\\PEPAtrue" ; }
		case AND: {
			And me = (And) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			return e1.toLaTeXString() + " " + "\\PEPAand" + " " + e2.toLaTeXString();
		}
		case OR: {
			Or me = (Or) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			return e1.toLaTeXString() + " " + "\\PEPAor" + " " + e2.toLaTeXString();
		}
		case NOT: {
			Not me = (Not) this;
			BoolExpression e = me.e;
			return "\\PEPAnot " + e.toLaTeXString();
		}
		case EQUALS: {
			Equals me = (Equals) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return e1.toLaTeXString() + " " + "\\PEPAeq" + " " + e2.toLaTeXString();
		}
		case LT: {
			Lt me = (Lt) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return e1.toLaTeXString() + " " + "\\PEPAlt" + " " + e2.toLaTeXString();
		}
		case LTE: {
			Lte me = (Lte) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return e1.toLaTeXString() + " " + "\\PEPAleq" + " " + e2.toLaTeXString();
		}
		default: throw new Error();
		}
	}
	
	
	/**
	 * Orders first by typeTag, so any True sorts before any And, and any Lt before any Lte (6 <
	 * 7); nodes with the same tag compare their left operands and look at the right ones only on a
	 * tie, which gives a lexicographic order over the tree. Numeric operands use
	 * NumExpression.compareTo.
	 */
	public int compareTo(BoolExpression e) {
		if(typeTag < e.typeTag) { return -1; }
		if(typeTag > e.typeTag) { return 1; }
		switch(typeTag) {
		case TRUE: { return 0; }
		case AND: {
			And me = (And) this;
			BoolExpression mee1 = me.e1;
			BoolExpression mee2 = me.e2;
			And f = (And) e;
			BoolExpression fe1 = f.e1;
			BoolExpression fe2 = f.e2;
			int justa = mee1.compareTo(fe1);
			if(justa < 0) { return -1; }
			else if(justa == 0) { return mee2.compareTo(fe2); }
			else { return 1; }
		}
		case OR: {
			Or me = (Or) this;
			BoolExpression mee1 = me.e1;
			BoolExpression mee2 = me.e2;
			Or f = (Or) e;
			BoolExpression fe1 = f.e1;
			BoolExpression fe2 = f.e2;
			int justa = mee1.compareTo(fe1);
			if(justa < 0) { return -1; }
			else if(justa == 0) { return mee2.compareTo(fe2); }
			else { return 1; }
		}
		case NOT: {
			Not me = (Not) this;
			BoolExpression mee = me.e;
			Not f = (Not) e;
			BoolExpression fe = f.e;
			return mee.compareTo(fe);
		}
		case EQUALS: {
			Equals me = (Equals) this;
			NumExpression mee1 = me.e1;
			NumExpression mee2 = me.e2;
			Equals f = (Equals) e;
			NumExpression fe1 = f.e1;
			NumExpression fe2 = f.e2;
			int justa = mee1.compareTo(fe1);
			if(justa < 0) { return -1; }
			else if(justa == 0) { return mee2.compareTo(fe2); }
			else { return 1; }
		}
		case LT: {
			Lt me = (Lt) this;
			NumExpression mee1 = me.e1;
			NumExpression mee2 = me.e2;
			Lt f = (Lt) e;
			NumExpression fe1 = f.e1;
			NumExpression fe2 = f.e2;
			int justa = mee1.compareTo(fe1);
			if(justa < 0) { return -1; }
			else if(justa == 0) { return mee2.compareTo(fe2); }
			else { return 1; }
		}
		case LTE: {
			Lte me = (Lte) this;
			NumExpression mee1 = me.e1;
			NumExpression mee2 = me.e2;
			Lte f = (Lte) e;
			NumExpression fe1 = f.e1;
			NumExpression fe2 = f.e2;
			int justa = mee1.compareTo(fe1);
			if(justa < 0) { return -1; }
			else if(justa == 0) { return mee2.compareTo(fe2); }
			else { return 1; }
		}
		default: throw new Error();
		}
	}

	
	/**
	 * Checks membership in COARSE mode.
	 */
	public synchronized boolean amIIn(Set<BoolExpression> theSet) {
		return amIIn(theSet, COARSE); 
	}
	
	/**
	 * Sets this node's mode for the one contains call and then resets it to COARSE, not to
	 * whatever it was before; only this node's flag changes, and the set's elements keep theirs.
	 * Because these helpers are synchronized on the node, two of them on the same node cannot
	 * interleave their mode changes.
	 */
	public synchronized boolean amIIn(Set<BoolExpression> theSet, int flag) {
		setEquals(flag);
		boolean res = theSet.contains(this);
		setEquals(BoolExpression.COARSE);
		return res;
	}
	
	public synchronized Object getFrom(Hashtable<BoolExpression,Object> theHT) {
		return getFrom(theHT, COARSE);
	}
	
	/**
	 * Uses the same set, call, reset pattern as amIIn, around Hashtable.get; the result is null
	 * when no key matches.
	 */
	public synchronized Object getFrom(Hashtable<BoolExpression,Object> theHT, int flag) {
		setEquals(flag);
		Object res = theHT.get(this);
		setEquals(BoolExpression.COARSE);
		return res;
	}
	
	public synchronized Object putInto(Hashtable<BoolExpression,Object> theHT, Object vl) {
		return putInto(theHT, vl, COARSE);
	}
	
	/**
	 * Returns the previous value for a matching key, or null, as Hashtable.put does; a null vl
	 * makes Hashtable throw NullPointerException.
	 */
	public synchronized Object putInto(Hashtable<BoolExpression,Object> theHT, Object vl, int flag) {
		setEquals(flag);
		Object res = theHT.put(this, vl);
		setEquals(BoolExpression.COARSE);
		return res;
	}
	
	


	/**
	 * These values are stored in equalsToUse; setEquals accepts any int, and equals treats every
	 * value other than FINE as structural.
	 */
	protected static int COARSE = 0;
	protected static int FINE = 1;
	
	// COARSE compares structurally, FINE compares by identity
	public int equalsToUse = COARSE;
	protected synchronized void setEquals(int flag) { equalsToUse = flag; }

	/**
	 * If both sides are in FINE mode they must be the same object, or an Error is thrown; if
	 * either side is FINE, identity decides; if neither is, coarseEquals compares structure.
	 */
	public boolean equals(BoolExpression e) {
		if(equalsToUse == FINE && e.equalsToUse == FINE && this != e) { throw new Error(); }
		if(equalsToUse == FINE || e.equalsToUse == FINE) {
			return fineEquals(e);
		} else {
			return coarseEquals(e);
		}
	}
	
	public boolean fineEquals(BoolExpression e) {
		if(this == e) { return true; } else { return false; }
	}
	
	/**
	 * Two nodes are structurally equal when their tags match and their children are pairwise
	 * coarseEquals, left with left and right with right, so And(a, b) and And(b, a) differ unless
	 * a equals b. Numeric operands go to NumExpression.coarseEquals, and a differing tag returns
	 * false before any cast.
	 */
	public boolean coarseEquals(BoolExpression e) {
		switch(typeTag) {
		case TRUE: {
			switch(e.typeTag) {
			case TRUE: return true;
			default: return false;
			} }
		case AND: {
			switch(e.typeTag) {
			case AND: { 
				And me = (And) this;
				BoolExpression me1 = me.e1;
				BoolExpression me2 = me.e2;
				And en = (And) e;
				BoolExpression e1 = en.e1;
				BoolExpression e2 = en.e2;
				if(me1.coarseEquals(e1) && me2.coarseEquals(e2)) { return true; }
				else { return false; }
			} 
			default: return false;
			} }
		case OR: {
			switch(e.typeTag) {
			case OR: { 
				Or me = (Or) this;
				BoolExpression me1 = me.e1;
				BoolExpression me2 = me.e2;
				Or en = (Or) e;
				BoolExpression e1 = en.e1;
				BoolExpression e2 = en.e2;
				if(me1.coarseEquals(e1) && me2.coarseEquals(e2)) { return true; }
				else { return false; }
			} 
			default: return false;
			} }
		case NOT: {
			switch(e.typeTag) {
			case NOT: { 
				Not me = (Not) this;
				BoolExpression me1 = me.e;
				Not en = (Not) e;
				BoolExpression e1 = en.e;
				return me1.coarseEquals(e1);
			} 
			default: return false;
			} }
		case EQUALS: {
			switch(e.typeTag) {
			case EQUALS: { 
				Equals me = (Equals) this;
				NumExpression me1 = me.e1;
				NumExpression me2 = me.e2;
				Equals en = (Equals) e;
				NumExpression e1 = en.e1;
				NumExpression e2 = en.e2;
				if(me1.coarseEquals(e1) && me2.coarseEquals(e2)) { return true; }
				else { return false; }
			} 
			default: return false;
			} }
		case LT: {
			switch(e.typeTag) {
			case LT: { 
				Lt me = (Lt) this;
				NumExpression me1 = me.e1;
				NumExpression me2 = me.e2;
				Lt en = (Lt) e;
				NumExpression e1 = en.e1;
				NumExpression e2 = en.e2;
				if(me1.coarseEquals(e1) && me2.coarseEquals(e2)) { return true; }
				else { return false; }
			} 
			default: return false;
			} }
		case LTE: {
			switch(e.typeTag) {
			case LTE: { 
				Lte me = (Lte) this;
				NumExpression me1 = me.e1;
				NumExpression me2 = me.e2;
				Lte en = (Lte) e;
				NumExpression e1 = en.e1;
				NumExpression e2 = en.e2;
				if(me1.coarseEquals(e1) && me2.coarseEquals(e2)) { return true; }
				else { return false; }
			} 
			default: return false;
			} }
		// An unknown tag on this node throws, while an unknown tag only on e falls to a default
		// branch and yields false.
		default: throw new Error();
		}
	}
	
	
	
	
	/**
	 * Collects names left to right by appending the right child's list onto the left child's list
	 * in place; duplicates are kept, so a name used twice appears twice, and True contributes an
	 * empty vector.
	 */
	public Vector<String> getVariableNames() {
		switch(typeTag) {
		case TRUE: { return new Vector<String>(); }
		case AND: { 
			And me = (And) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			Vector<String> res = e1.getVariableNames();
			res.addAll(e2.getVariableNames());
			return res;
		}
		case OR: { 
			Or me = (Or) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			Vector<String> res = e1.getVariableNames();
			res.addAll(e2.getVariableNames());
			return res;
		}
		case NOT: {
			Not me = (Not) this;
			BoolExpression e = me.e;
			return e.getVariableNames();
		}
		case EQUALS: {
			Equals me = (Equals) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			Vector<String> res = e1.getVariableNames();
			res.addAll(e2.getVariableNames());
			return res;
		}
		case LT: {
			Lt me = (Lt) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			Vector<String> res = e1.getVariableNames();
			res.addAll(e2.getVariableNames());
			return res;
		}
		case LTE: {
			Lte me = (Lte) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			Vector<String> res = e1.getVariableNames();
			res.addAll(e2.getVariableNames());
			return res;
		}
		default: throw new Error();
		}
	}
	
	/**
	 * Passes the substitution down to every numeric operand and rebuilds the tree from new nodes,
	 * leaving this tree as it was; even True returns a new node. The casts rely on substitute
	 * returning the same kind of expression it was called on.
	 */
	public Expression substitute(NumExpression f, NumExpression e) {
		switch(typeTag) {
		case TRUE: { return True(); }
		case AND: { 
			And me = (And) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			return And((BoolExpression)e1.substitute(f,e),(BoolExpression)e2.substitute(f,e));
		}
		case OR: { 
			Or me = (Or) this;
			BoolExpression e1 = me.e1;
			BoolExpression e2 = me.e2;
			return Or((BoolExpression)e1.substitute(f,e),(BoolExpression)e2.substitute(f,e));
		}
		case NOT: {
			Not me = (Not) this;
			BoolExpression e1 = me.e;
			return Not((BoolExpression)e1.substitute(f,e));
		}
		case EQUALS: {
			Equals me = (Equals) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return Equals((NumExpression)e1.substitute(f,e),(NumExpression)e2.substitute(f,e));
		}
		case LT: {
			Lt me = (Lt) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return Lt((NumExpression)e1.substitute(f,e),(NumExpression)e2.substitute(f,e));
		}
		case LTE: {
			Lte me = (Lte) this;
			NumExpression e1 = me.e1;
			NumExpression e2 = me.e2;
			return Lte((NumExpression)e1.substitute(f,e),(NumExpression)e2.substitute(f,e));
		}
		default: throw new Error();
		}
	}
	
	
	
	
	
	
	
	/**
	 * The tag values run from 1 to 7, and their order is the order compareTo uses between kinds,
	 * so renumbering them changes sort results.
	 */
	public final static int TRUE = 1;
	public final static int AND = 2;
	public final static int OR = 3;
	public final static int NOT = 4;
	public final static int EQUALS = 5;
	public final static int LT = 6;
	public final static int LTE = 7;
	
	
	
	/**
	 * Fixed at construction; every switch casts by this value, so a tag must match its subclass or
	 * the cast throws ClassCastException.
	 */
	public final int typeTag;
	
	/**
	 * The constructor is public, so a plain BoolExpression can be built with any tag; one without
	 * a matching subclass fails at the first cast or reaches a default branch.
	 */
	public BoolExpression(int typeTag) {
		this.typeTag = typeTag;
	}
	



}
