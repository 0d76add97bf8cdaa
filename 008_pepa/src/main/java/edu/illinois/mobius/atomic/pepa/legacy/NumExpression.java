/*
 * Represents rate expressions as trees whose nodes are the eleven nested subclasses, each stamped
 * with an integer typeTag by its constructor. Every operation (ordering, equality, printing, LaTeX
 * output, Top removal, passivity, substitution, variable collection) switches on that tag, casts
 * to the matching subclass and recurses into the children; the rewriting operations build new
 * trees through the static factories instead of editing nodes. Equality depends on the public
 * equalsToUse mode: coarse compares structure, fine compares identity, and the set and table
 * helpers switch the mode around a single collection call and then put it back to coarse.
 * iterateSolutions repeatedly substitutes every equation's right side into the others until two
 * rounds give equivalent tables.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * A class to implement numerical expressions used in passive and general rate specifications.
 *
 */

public class NumExpression extends Expression implements Comparable<NumExpression>, LaTeXAware {

	//////////////////////////////////////////////////
	// TO MAKE ID's STORED NICE AND TIDILY....
	public static String topSymbol = "T";
	/**
	 * Printed by toString for every Top node whatever its label, so two Tops with different labels
	 * print the same.
	 */
	public static String topString = "infty";
	/**
	 * The LaTeX counterpart of topString, returned by toLaTeXString for any Top node.
	 */
	public static String topLaTeXString = "\\PEPAinfty";

	//////////////////////////////////////////////////
	// THESE METHODS MAKE OTHER PEOPLES LIVES EASIER
	public static NumExpression Plus(NumExpression e1, NumExpression e2) {
		// These factories wrap the node constructors so trees can be written as Plus(a,b), and
		// removeTops and substitute use them to rebuild nodes.
		return new Plus(e1,e2);
	}
	public static NumExpression Minus(NumExpression e1, NumExpression e2) {
		return new Minus(e1,e2);
	}
	public static NumExpression Times(NumExpression e1, NumExpression e2) {
		return new Times(e1,e2);
	}
	public static NumExpression Divide(NumExpression e1, NumExpression e2) {
		return new Divide(e1,e2);
	}
	public static NumExpression Min(NumExpression e1, NumExpression e2) {
		return new Min(e1,e2);
	}
	public static NumExpression UMinus(NumExpression e) {
		return new UMinus(e);
	}
	public static NumExpression Variable(String s) {
		return new Variable(s);
	}
	public static NumExpression IntValue(Integer i) {
		return new IntValue(i);
	}
	public static NumExpression RealValue(Double r) {
		return new RealValue(r);
	}
	public static NumExpression Top(String s) {
		// Keeps the caller's label; removeTops later turns this label into a variable name.
		return new Top(s);
	}
	public static NumExpression Top() {
		// Uses the shared topSymbol as the label, so Tops built here all carry the same name.
		return new Top(topSymbol);
	}
	public static NumExpression FunctionalRate(String f, NumExpression e) {
		return new FunctionalRate(f,e);
	}
		
	//////////////////////////////////////////////////
	// toString() METHODS

	/**
	 * Build a string representation of this numerical expression.
	 *
	 */
	public String toString() {
		// An identity formatter makes variables print as their raw names, so Plus(Variable a,
		// IntValue 2) gives "(a + 2)".
		return toString(new VariableFormatter(){	
			public String format(String s) {
				return s;
			}
		});
	}
	
	//////////////////////////////////////////////////
	// compareTo() METHODS

	/**
	 * Compares this expression with the specified expression for order.
	 * Returns a negative integer, zero, or a positive integer as this
	 * expression is less than, equal to, or greater than the specified
	 * object.
	 *
	 */
	public int compareTo(NumExpression e) {
		// Orders first by node kind and then by contents, recursing into children; it is
		// consistent with coarseEquals in ignoring Top labels.
		PEPADebug.println("comparing two exps, "+this+" and "+e);
		// The tag decides across kinds, so any Plus (tag 1) sorts before any Variable (tag 7)
		// whatever their contents. When tags match, the casts below are valid.
		if (typeTag<e.typeTag) return -1;
		if (typeTag>e.typeTag) return 1;
		PEPADebug.println(" well the tags seem to be the same...");
		switch (typeTag) {
		case PLUS:
			Plus me1 = (Plus) this;
			NumExpression mee11 = me1.e1, mee12 = me1.e2;
			Plus f1 = (Plus) e;
			NumExpression fe11 = f1.e1, fe12 = f1.e2;
			// Binary nodes are compared left child first, then right child. For example, Plus(1,
			// x) against Plus(1, y) ties on the left and returns "x".compareTo("y"), which is
			// negative; the sign of a tie-breaker is passed through unchanged.
			int justa1 = mee11.compareTo(fe11);
			if (justa1 < 0) return -1;
			else if (justa1 == 0) return mee12.compareTo(fe12);
			else return 1;
		case MINUS:
			Minus me2 = (Minus) this;
			NumExpression mee21 = me2.e1, mee22 = me2.e2;
			Minus f2 = (Minus) e;
			NumExpression fe21 = f2.e1, fe22 = f2.e2;
			int justa2 = mee21.compareTo(fe21);
			if (justa2 < 0) return -1;
			else if (justa2 == 0) return mee22.compareTo(fe22);
			else return 1;
		case TIMES:
			Times me3 = (Times) this;
			NumExpression mee31 = me3.e1, mee32 = me3.e2;
			Times f3 = (Times) e;
			NumExpression fe31 = f3.e1, fe32 = f3.e2;
			int justa3 = mee31.compareTo(fe31);
			if (justa3 < 0) return -1;
			else if (justa3 == 0) return mee32.compareTo(fe32);
			else return 1;
		case DIVIDE:
			Divide me4 = (Divide) this;
			NumExpression mee41 = me4.e1, mee42 = me4.e2;
			Divide f4 = (Divide) e;
			NumExpression fe41 = f4.e1, fe42 = f4.e2;
			int justa4 = mee41.compareTo(fe41);
			if (justa4 < 0) return -1;
			else if (justa4 == 0) return mee42.compareTo(fe42);
			else return 1;
		case MIN:
			Min me5 = (Min) this;
			NumExpression mee51 = me5.e1, mee52 = me5.e2;
			Min f5 = (Min) e;
			NumExpression fe51 = f5.e1, fe52 = f5.e2;
			int justa5 = mee51.compareTo(fe51);
			if (justa5 < 0) return -1;
			else if (justa5 == 0) return mee52.compareTo(fe52);
			else return 1;				
		case UMINUS:
			UMinus me6 = (UMinus) this;
			NumExpression mee6 = me6.e;			
			UMinus f6 = (UMinus) e;
			NumExpression fe6 = f6.e;
			// A negation orders the same way as its operand.
			return mee6.compareTo(fe6);
		case VARIABLE:
			Variable me7 = (Variable) this;
			String mes = me7.s;
			Variable f7 = (Variable) e;
			String fs = f7.s;
			// Variables order by String.compareTo on their names, which is case-sensitive and
			// lexicographic.
			return mes.compareTo(fs);
		case INTVALUE:
			IntValue me8 = (IntValue) this;
			Integer mei = me8.i;
			IntValue f8 = (IntValue) e;
			Integer fi = f8.i;
			// Literals order numerically through Integer and Double compareTo.
			return mei.compareTo(fi);
		case REALVALUE:
			RealValue me9 = (RealValue) this;
			Double mer = me9.r;
			RealValue f9 = (RealValue) e;
			Double fr = f9.r;
			return mer.compareTo(fr);
		case TOP:
			return 0; // does NOT compare the labels, just the type
		case FUNCT:
			FunctionalRate me11 = (FunctionalRate)this;
			String mee111 = me11.s;
			NumExpression mee112 = me11.e;
			FunctionalRate f11 = (FunctionalRate) e;
			String fe111 = f11.s;
			NumExpression fe112 = f11.e;
			// A functional rate orders by its function name first, and by its argument only when
			// the names are equal.
			int justa11 = mee111.compareTo(fe111);
			if (justa11 < 0) return -1;
			else if (justa11 == 0) return mee112.compareTo(fe112);
			else return 1;				
		default:
			// Reached only when a node's tag is not one of the eleven constants, for example a
			// bare NumExpression built with an unused tag.
			throw new Error();
		}
	}

	/**
	 * Looks this expression up in the set using the default coarse mode.
	 */
	public synchronized boolean amIIn(Set<NumExpression> theSet) {
		return amIIn(theSet,COARSE);
	}
	public synchronized boolean amIIn(Set<NumExpression> theSet, int flag) {
		// The mode is stored on this object, and synchronized keeps other helper calls on the same
		// object from changing it mid-lookup. It is always reset to COARSE afterwards, not to
		// whatever mode it held before.
		setEquals(flag);
		boolean res = theSet.contains(this);
		setEquals(COARSE);
		return res;
	}
	/**
	 * Table lookup with this expression as the key, under the default coarse mode.
	 */
	public synchronized Object getFrom(Hashtable<NumExpression,Object> theHT) {
		return getFrom(theHT,COARSE);
	}
	public synchronized Object getFrom(Hashtable<NumExpression,Object> theHT, int flag) {
		setEquals(flag);
		Object res = theHT.get(this);
		setEquals(COARSE);
		return res;
	}
	/**
	 * Puts vl under this expression in coarse mode and returns whatever Hashtable.put returns,
	 * which is the previous value or null.
	 */
	public synchronized Object putInto(Hashtable<NumExpression,Object> theHT, Object vl) {
		return putInto(theHT,vl,COARSE);
	}
	public synchronized Object putInto(Hashtable<NumExpression,Object> theHT, Object vl, int flag) {
		setEquals(flag);
		Object res = theHT.put(this,vl);
		setEquals(COARSE);
		return res;
	}
	
	////////////////////////////////////////////////////
	// equals() METHODS
	
	// determines equality based on the type of this numerical expression.
	// fine = checking for identity; coarse = checking for quasi-ness

	protected static int COARSE = 0, FINE = 1;

	/**
	 * This public field is the per-object equality mode read by equals. Both operands' fields are
	 * consulted, and it starts as COARSE.
	 */
	public int equalsToUse = COARSE; // Carefull here...

	/**
	 * Changes only this object's mode. The helpers above restore COARSE once their call finishes.
	 */
	protected synchronized void setEquals(int flag){
		equalsToUse = flag;
	}
	
	public boolean equals(NumExpression e) {
		// Two objects that are both in FINE mode may be compared only with themselves; any other
		// pair throws an Error.
		if (equalsToUse==FINE && e.equalsToUse==FINE && this!=e)
			throw new Error(); // Shouldn't mix..
		// If either side is FINE the test becomes identity, so one fine operand is enough to turn
		// off structural matching.
		if (equalsToUse==FINE || e.equalsToUse==FINE)
			return fineEquals(e);
		else return coarseEquals(e);
	}

	// fineEquals compares this to e and decides if they are really the same.
	public boolean fineEquals(NumExpression e){
		// Reference identity: two separately built IntValue(2) nodes are not fine-equal.
		if(this == e)
			return true;
		else
			return false;
	}	

	// coarseEquals compairs this to e and decides if they are quasi-the-same.
	public boolean coarseEquals(NumExpression e) {
		// Structural equality. Nodes of different kinds are never equal, so IntValue 2 and
		// RealValue 2.0 differ. Matching kinds compare their fields and recurse into children with
		// coarseEquals itself, so the children's modes are ignored.
		switch(typeTag) {
			case PLUS:
				switch (e.typeTag) {
					case PLUS:
						Plus me1 = (Plus) this;
						NumExpression me11 = me1.e1, me12 = me1.e2;
						Plus en1 = (Plus) e;
						NumExpression e11 = en1.e1, e12 = en1.e2;
						// Both operands must match in position, so Plus(a,b) does not equal
						// Plus(b,a); commutativity is not taken into account.
						return me11.coarseEquals(e11) && me12.coarseEquals(e12);
					default:
						return false;
				}
			case MINUS:
				switch (e.typeTag) {
					case MINUS:
						Minus me2 = (Minus) this;
						NumExpression me21 = me2.e1, me22 = me2.e2;
						Minus en2 = (Minus) e;
						NumExpression e21 = en2.e1, e22 = en2.e2;
						return me21.coarseEquals(e21) && me22.coarseEquals(e22);
					default:
						return false;
				}	
			case TIMES:
				switch (e.typeTag) {
					case TIMES:
						Times me3 = (Times) this;
						NumExpression me31 = me3.e1, me32 = me3.e2;
						Times en3 = (Times) e;
						NumExpression e31 = en3.e1, e32 = en3.e2;
						return me31.coarseEquals(e31) && me32.coarseEquals(e32);
					default:
						return false;
				}
			case DIVIDE:
				switch (e.typeTag) {
					case DIVIDE:
						Divide me4 = (Divide) this;
						NumExpression me41 = me4.e1, me42 = me4.e2;
						Divide en4 = (Divide) e;
						NumExpression e41 = en4.e1, e42 = en4.e2;
						return me41.coarseEquals(e41) && me42.coarseEquals(e42);
					default:
						return false;
				}
			case MIN:
				switch (e.typeTag) {
					case MIN:
						Min me5 = (Min) this;
						NumExpression me51 = me5.e1, me52 = me5.e2;
						Min en5 = (Min) e;
						NumExpression e51 = en5.e1, e52 = en5.e2;
						return me51.coarseEquals(e51) && me52.coarseEquals(e52);
					default:
						return false;
				}
			case UMINUS:
				switch (e.typeTag) {
					case UMINUS:
						UMinus me6 = (UMinus) this;
						UMinus en6 = (UMinus) e;
						return me6.e.coarseEquals(en6.e);
					default:
						return false;
				}
			case VARIABLE:
				switch (e.typeTag) {
					case VARIABLE:
						Variable me7 = (Variable) this;
						String me7s = me7.s;
						Variable en7 = (Variable) e;
						String e7s = en7.s;
						// Variables are equal exactly when their names are equal strings.
						return me7s.equals(e7s);
					default:
						return false;
				}
			case INTVALUE:
				switch (e.typeTag) {
					case INTVALUE:
						IntValue me8 = (IntValue) this;
						Integer me8i = me8.i;
						IntValue en8 = (IntValue) e;
						Integer e8i = en8.i;
						// Boxed value equality, which compares the int values.
						return me8i.equals(e8i);
					default:
						return false;
				}
			case REALVALUE:
				switch (e.typeTag) {
					case REALVALUE:
						RealValue me9 = (RealValue) this;
						Double me9r = me9.r;
						RealValue en9 = (RealValue) e;
						Double e9r = en9.r;
						// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and
						// -0.0 are unequal.
						return me9r.equals(e9r);
					default:
						return false;
				}	
			case TOP:
				switch (e.typeTag) {
					case TOP:
						return true; // the names aren't checked! This is for comparison facilities.
					default:
						return false;
				}
			case FUNCT:
				switch (e.typeTag) {
					case FUNCT:
						FunctionalRate me11 = (FunctionalRate) this;
						String me11s = me11.s;
						NumExpression me11e = me11.e;
						FunctionalRate en11 = (FunctionalRate) e;
						String e11s = en11.s;
						NumExpression e11e = en11.e;
						// Names are compared by compareTo equal to zero, which matches
						// String.equals, and the arguments are then compared recursively.
						return (me11s.compareTo(e11s)==0) && me11e.coarseEquals(e11e);
					default:
						return false;
				}
			default:
				throw new Error();
		}
	}
	
	////////////////////////////////////////////////////
	// getVariableNames() METHODS
	
	/**
	 * Returns a Vector containing all the variable names in this expression.
	 * Note that duplicate names may occur.
	 *
	 */
	public Vector<String> getVariableNames() {
		// Collects names in left-to-right order without removing duplicates: Plus(x, Times(x, y))
		// yields [x, x, y]. Every leaf returns a new Vector, so appending the right result to the
		// left one changes no node. Top labels are not reported as variables here.
		switch(typeTag) {
			case PLUS:
				Plus me1 = (Plus) this;
				NumExpression e11 = me1.e1, e12 = me1.e2;
				Vector<String> res1 = e11.getVariableNames();
				res1.addAll(e12.getVariableNames());
				return res1;			
			case MINUS:	
				Minus me2 = (Minus) this;
				NumExpression e21 = me2.e1, e22 = me2.e2;
				Vector<String> res2 = e21.getVariableNames();
				res2.addAll(e22.getVariableNames());
				return res2;
			case TIMES:
				Times me3 = (Times) this;
				NumExpression e31 = me3.e1, e32 = me3.e2;
				Vector<String> res3 = e31.getVariableNames();
				res3.addAll(e32.getVariableNames());
				return res3;
			case DIVIDE:
				Divide me4 = (Divide) this;
				NumExpression e41 = me4.e1, e42 = me4.e2;
				Vector<String> res4 = e41.getVariableNames();
				res4.addAll(e42.getVariableNames());
				return res4;
			case MIN:
				Min me5 = (Min) this;
				NumExpression e51 = me5.e1, e52 = me5.e2;
				Vector<String> res5 = e51.getVariableNames();
				res5.addAll(e52.getVariableNames());
				return res5;
			case UMINUS:
				UMinus me6 = (UMinus) this;
				NumExpression e6 = me6.e;
				return e6.getVariableNames();
			case VARIABLE:
				Variable me7 = (Variable) this;
				String s7 = me7.s;
				Vector<String> v7 = new Vector<String>();
				v7.add(s7);
				return v7;
			case REALVALUE:
				return new Vector<String>();
			case INTVALUE:
				return new Vector<String>();
			case TOP:
				return new Vector<String>();
			case FUNCT:
				FunctionalRate me11 = (FunctionalRate) this;
				NumExpression e111 = me11.e;
				Vector<String> res6 = e111.getVariableNames();
				return res6;			
			default:
				throw new Error();
		}
	}
	
	/**
	 * Builds a string representation of this expression, using f.format()
	 * to process any variables.
	 *
	 */

	public String toString(VariableFormatter f) {
		// Every binary node is fully bracketed, so the string shows the tree's nesting directly:
		// Times(Plus(a,b),c) prints "((a + b) * c)".
		switch(typeTag) {
		case PLUS:
			Plus me1 = (Plus) this;
			NumExpression e11 = me1.e1, e12 = me1.e2;
			return "(" + e11.toString(f) + " + " + e12.toString(f) + ")";
		case MINUS:
			Minus me2 = (Minus) this;
			NumExpression e21 = me2.e1, e22 = me2.e2;
			return "(" + e21.toString(f) + " - " + e22.toString(f) + ")";
		case TIMES:
			Times me3 = (Times) this;
			NumExpression e31 = me3.e1, e32 = me3.e2;
			return "(" + e31.toString(f) + " * " + e32.toString(f) + ")";
		case DIVIDE:
			Divide me4 = (Divide) this;
			NumExpression e41 = me4.e1, e42 = me4.e2;
			return "(" + e41.toString(f) + " / " + e42.toString(f) + ")";
		case MIN:
			Min me5 = (Min) this;
			NumExpression e51 = me5.e1, e52 = me5.e2;
			// For example Min(a, 2) prints "min((a),(2))".
			return "min((" + e51.toString(f) + "),(" + e52.toString(f) + "))";
		case UMINUS:
			UMinus me6 = (UMinus) this;
			NumExpression e6 = me6.e;
			// Negation is printed as a subtraction from zero, so UMinus(x) gives "(0 - x)".
			return "(0 - " + e6.toString(f) + ")";
		case VARIABLE:
			Variable me7 = (Variable) this;
			String s7 = me7.s;
			// Only variable names pass through the formatter; function names and Top are printed
			// as they are.
			return f.format(s7);
		case INTVALUE:
			IntValue me8 = (IntValue) this;
			Integer i8 = me8.i;
			return i8.toString();
		case REALVALUE:
			RealValue me9 = (RealValue) this;
			Double r9 = me9.r;
			return r9.toString();
		case TOP:
			// The label stored in the Top is not printed.
			return topString;
		case FUNCT:
			FunctionalRate me11 = (FunctionalRate) this;
			String me11s = me11.s;
			NumExpression me11e = me11.e;
			return me11s+"("+me11e.toString(f)+")";
		default:
			throw new Error();
		}
	}
	
	/**
	 * Builds a LaTeX string representation of this expression.
	 *
	 */

	public String toLaTeXString() {
		// Binary operators are joined infix with PEPA LaTeX macros and no brackets; only Min wraps
		// its operands in braces, as \PEPAmin{a}{b}.
		switch(typeTag) {
		case PLUS:
			Plus me1 = (Plus) this;
			NumExpression e11 = me1.e1, e12 = me1.e2;
			return e11.toLaTeXString() + " \\PEPAplus " + e12.toLaTeXString();
		case MINUS:
			Minus me2 = (Minus) this;
			NumExpression e21 = me2.e1, e22 = me2.e2;
			return e21.toLaTeXString() + " \\PEPAminus " + e22.toLaTeXString();
		case TIMES:
			Times me3 = (Times) this;
			NumExpression e31 = me3.e1, e32 = me3.e2;
			return e31.toLaTeXString() + " \\PEPAtimes " + e32.toLaTeXString();
		case DIVIDE:
			Divide me4 = (Divide) this;
			NumExpression e41 = me4.e1, e42 = me4.e2;
			return e41.toLaTeXString() + " \\PEPAdiv " + e42.toLaTeXString();
		case MIN:
			Min me5 = (Min) this;
			NumExpression e51 = me5.e1, e52 = me5.e2;
			return "\\PEPAmin{" + e51.toLaTeXString() + "}{" + e52.toLaTeXString() + "}";
		case UMINUS:
			UMinus me6 = (UMinus) this;
			NumExpression e6 = me6.e;
			return "-" + e6.toLaTeXString();
		case VARIABLE:
			Variable me7 = (Variable) this;
			String s7 = me7.s;
			// Variable names are emitted unformatted, unlike toString(f).
			return s7;
		case INTVALUE:
			IntValue me8 = (IntValue) this;
			Integer i8 = me8.i;
			return i8.toString();
		case REALVALUE:
			RealValue me9 = (RealValue) this;
			Double r9 = me9.r;
			return r9.toString();
		case TOP:
			return topLaTeXString;
		case FUNCT:
			FunctionalRate me11 = (FunctionalRate) this;
			String me11s = me11.s;
			NumExpression me11e = me11.e;
			return me11s+"("+me11e.toLaTeXString()+")";
		default:
			throw new Error();
		}
	}

	////////////////////////////////////////////////////
	
	public NumExpression removeTops() {
		// Returns a new tree in which every Top becomes a Variable named by its label. For
		// example, Times(Top("T"), r) becomes Times(Variable("T"), r). Leaf values are rewrapped
		// in new nodes, but the Integer, Double and String objects themselves are reused.
		switch(typeTag) {
			case PLUS:
				Plus me1 = (Plus) this;
				NumExpression e11 = me1.e1, e12 = me1.e2;
				return Plus(e11.removeTops(),e12.removeTops());
			case MINUS:
				Minus me2 = (Minus) this;
				NumExpression e21 = me2.e1, e22 = me2.e2;
				return Minus(e21.removeTops(),e22.removeTops());
			case TIMES:
				Times me3 = (Times) this;
				NumExpression e31 = me3.e1, e32 = me3.e2;
				return Times(e31.removeTops(),e32.removeTops());
			case DIVIDE:
				Divide me4 = (Divide) this;
				NumExpression e41 = me4.e1, e42 = me4.e2;
				return Divide(e41.removeTops(),e42.removeTops());
			case MIN:
				Min me5 = (Min) this;
				NumExpression e51 = me5.e1, e52 = me5.e2;
				return Min(e51.removeTops(),e52.removeTops());
			case UMINUS:
				UMinus me6 = (UMinus) this;
				NumExpression e6 = me6.e;
				return UMinus(e6.removeTops());
			case VARIABLE:
				Variable me7 = (Variable) this;
				String s7 = me7.s;
				return Variable(s7);
			case INTVALUE:
				IntValue me8 = (IntValue) this;
				Integer i8 = me8.i;
				return IntValue(i8);
			case REALVALUE:
				RealValue me9 = (RealValue) this;
				Double r9 = me9.r;
				return RealValue(r9);
			case TOP:
				Top me10 = (Top) this;
				String me10s = me10.s;
				// The Top's label becomes the variable name, which is why the Top factories keep a
				// label.
				return Variable(me10s);
			case FUNCT:
				FunctionalRate me11 = (FunctionalRate) this;
				String me11s = me11.s;
				NumExpression me11e = me11.e;
				return FunctionalRate(me11s, me11e.removeTops());
			default:
				throw new Error();
		}
	}
	
	////////////////////////////////////////////////////	

	public boolean isPassive() {
		// Top is the only passive leaf. Sums, differences and minimums are passive only when both
		// operands are, negation and functional rates follow their operand, and Times and Divide
		// apply the rules in the comments below. For example, Times(IntValue 2, Top) is passive,
		// while Times(Top, Top) and Divide(2, Top) are not.
		switch(typeTag) {
			case PLUS:
				Plus me1 = (Plus) this;
				NumExpression e11 = me1.e1, e12 = me1.e2;
				if (e11.isPassive() && e12.isPassive())
					return true;
				else return false;
			case MINUS:
				Minus me2 = (Minus) this;
				NumExpression e21 = me2.e1, e22 = me2.e2;
				if (e21.isPassive() && e22.isPassive())
					return true;
				else return false;
			case TIMES:
				Times me3 = (Times) this;
				NumExpression e31 = me3.e1, e32 = me3.e2;
				// Must be *only one* passive:
				// if both are passive this method
				// returns false.
				if ((e31.isPassive() && ! e32.isPassive()) ||
					(e32.isPassive() && ! e31.isPassive()))
					return true;
				else return false;
			case DIVIDE:
				Divide me4 = (Divide) this;
				NumExpression e41 = me4.e1, e42 = me4.e2;
				// Only a passive numerator over an active
				// denominator counts as passive.
				if (e41.isPassive() && ! e42.isPassive())
					return true;
				else return false;
			case MIN:
				Min me5 = (Min) this;
				NumExpression e51 = me5.e1, e52 = me5.e2;
				if (e51.isPassive() && e52.isPassive())
					return true;
				else return false;
			case UMINUS:
				UMinus me6 = (UMinus) this;
				NumExpression e6 = me6.e;
				return e6.isPassive();
			case VARIABLE:
				return false;
			case REALVALUE:
				return false;
			case INTVALUE:
				return false;
			case TOP:
				return true; // Top is passive
			case FUNCT:
				FunctionalRate me7 = (FunctionalRate) this;
				NumExpression me7e = me7.e;
				return me7e.isPassive(); // Same as the expression
			default:
				throw new Error();
		}
	}
	
	////////////////////////////////////////////////////
	// substitute(f,e) METHODS
	
	/**
	 * Substitutes f by e in this numerical expression.
	 *
	 */
	public Expression substitute(NumExpression f, NumExpression e) {
		// Returns a new tree in which leaves equal to f are replaced by e. Only Variable and Top
		// leaves are ever tested against f, so an f that is a compound expression is never
		// matched. Under the default coarse mode a Variable matches by name, and a Top matches any
		// Top f because labels are ignored. e is inserted as it is, without being copied or
		// searched for further substitutions.
		switch(typeTag) {
			case PLUS:
				Plus me1 = (Plus) this;
				NumExpression e11 = me1.e1, e12 = me1.e2;
				return Plus((NumExpression) e11.substitute(f,e),
					(NumExpression) e12.substitute(f,e));			
			case MINUS:	
				Minus me2 = (Minus) this;
				NumExpression e21 = me2.e1, e22 = me2.e2;
				return Minus((NumExpression) e21.substitute(f,e),
					(NumExpression) e22.substitute(f,e));	
			case TIMES:
				Times me3 = (Times) this;
				NumExpression e31 = me3.e1, e32 = me3.e2;
				return Times((NumExpression) e31.substitute(f,e),
						(NumExpression) e32.substitute(f,e));	
			case DIVIDE:
				Divide me4 = (Divide) this;
				NumExpression e41 = me4.e1, e42 = me4.e2;
				return Divide((NumExpression) e41.substitute(f,e),
						(NumExpression) e42.substitute(f,e));	
			case MIN:
				Min me5 = (Min) this;
				NumExpression e51 = me5.e1, e52 = me5.e2;
				return Min((NumExpression) e51.substitute(f,e),
						(NumExpression) e52.substitute(f,e));		
			case UMINUS:
				UMinus me6 = (UMinus) this;
				NumExpression e6 = me6.e;
				return UMinus((NumExpression) e6.substitute(f,e));
			case VARIABLE:
				Variable me7 = (Variable) this;
				String s7 = me7.s;
				// This calls equals(NumExpression), so the modes of me7 and f decide whether the
				// match is by name or by identity.
				if (me7.equals(f)) return e;
				else return Variable(s7);
			case INTVALUE:
				IntValue me8 = (IntValue) this;
				Integer i8 = me8.i;
				return IntValue(i8);
			case REALVALUE:
				RealValue me9 = (RealValue) this;
				Double r9 = me9.r;
				return RealValue(r9);
			case TOP:
				Top me10 = (Top) this;
				String me10s = me10.s;
				// Under the coarse mode every Top is replaced whenever f is any Top.
				if (me10.equals(f)) return e;
				else return Top(me10s);
			case FUNCT:
				FunctionalRate me11 = (FunctionalRate) this;
				String me11s = me11.s;
				NumExpression me11e = me11.e;
				return FunctionalRate(me11s, (NumExpression) me11e.substitute(f,e));
			default:
				throw new Error();
		}
	}

	////////////////////////////////////////////////////
	// isConstant() METHODS

	/**
	 * Determines if this numerical expression is a constant or contains variables.
	 */
	public boolean isConstant() {
		// Only literal leaves count as constant; Plus(1, 2) returns false because compound nodes
		// are not evaluated.
		switch (typeTag) {
			case INTVALUE:
				return true;
			case REALVALUE:
				return true;
			default:
				return false;
		}
	}

	////////////////////////////////////////////////////
	// isInteger(), intValue() METHODS
	
	/**
	 * Determines if this numerical expression is an integer or not.
	 */
	public boolean isInteger() {
		// True only for an IntValue node; a RealValue holding 2.0 returns false.
		switch (typeTag) {
			case INTVALUE:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Converts this expression, which should be just an integer expression, to an int.
	 */
	public int intValue() {
		// Unboxes the stored Integer and throws an Error for any other node kind, so callers
		// should check isInteger first.
		switch (typeTag) {
			case INTVALUE:
				IntValue me8 = (IntValue) this;
				Integer i8 = me8.i;
				return i8;
			default:
				throw new Error();
		}
	}

	////////////////////////////////////////////////////
	// THE REPRESENTATION
	
	public static final int PLUS = 1, MINUS = 2, TIMES = 3, DIVIDE = 4, MIN = 5,
	UMINUS = 6, VARIABLE = 7, INTVALUE = 8, REALVALUE = 9,
	TOP = 10, FUNCT = 11;

	/**
	 * Set once by each subclass constructor. Every switch above casts on the assumption that the
	 * tag matches the object's subclass.
	 */
	public final int typeTag;

	/**
	 * Callers building nodes should use the subclasses. A bare NumExpression given a node tag
	 * would fail the casts in the switches.
	 */
	public NumExpression(int typeTag){
		this.typeTag = typeTag;
	}
	
	/**
	 * Child fields are public and not final, so a node can be rewired after construction and a
	 * subtree may be shared between trees.
	 */
	public static class Plus extends NumExpression {
		public NumExpression e1, e2;
		public Plus(NumExpression e1, NumExpression e2) {
			super(PLUS);
			this.e1=e1;
			this.e2=e2;
		}
	}
	public static class Minus extends NumExpression {
		public NumExpression e1, e2;
		public Minus(NumExpression e1, NumExpression e2) {
			super(MINUS);
			this.e1=e1;
			this.e2=e2;
		}
	}
	public static class Times extends NumExpression {
		public NumExpression e1, e2;
		public Times(NumExpression e1, NumExpression e2) {
			super(TIMES);
			this.e1=e1;
			this.e2=e2;
		}
	}
	public static class Divide extends NumExpression {
		public NumExpression e1, e2;
		public Divide(NumExpression e1, NumExpression e2) {
			super(DIVIDE);
			this.e1=e1;
			this.e2=e2;
		}
	}
	public static class Min extends NumExpression {
		public NumExpression e1, e2;
		public Min(NumExpression e1, NumExpression e2) {
			super(MIN);
			this.e1=e1;
			this.e2=e2;
		}
	}
	public static class UMinus extends NumExpression {
		public NumExpression e;
		public UMinus(NumExpression e) {
			super(UMINUS);
			this.e=e;
		}
	}
	public static class Variable extends NumExpression {
		public String s;
		public Variable(String s) {
			super(VARIABLE);
			this.s=s;
		}
	}
	public static class IntValue extends NumExpression {
		public Integer i;
		public IntValue(Integer i) {
			super(INTVALUE);
			this.i=i;
		}
	}
	public static class RealValue extends NumExpression {
		public Double r;
		public RealValue(Double r) {
			super(REALVALUE);
			this.r=r;
		}
	}
	/**
	 * The label is ignored by compareTo, coarseEquals and both printers; removeTops and substitute
	 * use it to rebuild the node.
	 */
	public static class Top extends NumExpression {
		public String s;
		public Top(String s) {
			super(TOP);
			this.s=s;
		}
	}
	/**
	 * A named function applied to one argument expression, printed as name(arg). Its passivity and
	 * variables come from the argument alone.
	 */
	public static class FunctionalRate extends NumExpression {
		public String s;
		public NumExpression e;
		public FunctionalRate(String s, NumExpression e) {
			super(FUNCT);
			this.s = s;
			this.e = e;
		}
	}
	
	////////////////////////////////////////////////////
	// iterateSolutions() METHODS
	
	/**
	 * Given an Hashtable of equations (string name to NumExpression value). Iterate until
	 * no change. Defaults to a maximum of 50 iterations.
	 *
	 */
	protected static int maxIterations = 50;
	/**
	 * Uses the class-wide maxIterations limit of 50.
	 */
	public static Hashtable<String,NumExpression> iterateSolutions(Hashtable<String,NumExpression> equations) {
		return iterateSolutions(equations,maxIterations);
	}
	
	/**
	 * Given an Hashtable of equations (string name to NumExpression value). Iterate until
	 * no change, giving up after stopAt iterations.
	 *
	 */
	public static Hashtable<String,NumExpression> iterateSolutions(Hashtable<String,NumExpression> equations, int stopAt){
		// The first round works on the caller's table; substituteSolutions copies it before
		// writing, so the caller's table is left unchanged.
		Hashtable<String,NumExpression> solutions = equations;
		equations = null;
		for(int i=0; true; i++){
			// Since i starts at 0 and the test is strict, up to stopAt+1 substitution rounds run
			// before the Error. With 50 that is 51 rounds.
			if (i>stopAt) throw new Error();
			Hashtable<String,NumExpression> newSolutions = substituteSolutions(solutions);
			// Stops when a round changes nothing under equals. With the default coarse mode that
			// means structurally identical right sides for every name.
			if(solutionsEquivalent(solutions,newSolutions)){
				return newSolutions;
			}
			solutions = newSolutions;
		}
	}
	
	/**
	 * Determines if two Hashtable Solutions are equivalent.
	 *
	 */
	public static boolean solutionsEquivalent(Hashtable<String,NumExpression> a, Hashtable<String,NumExpression> b){
		// The tables must have the same size and the same keys, and each pair of right sides must
		// pass equals. A Hashtable cannot hold null values, so a null from b means the key is
		// missing there.
		if(a.size() != b.size()){
			return false;
		}
		for(Enumeration<String> e = a.keys(); e.hasMoreElements();){
			String alhs = e.nextElement();
			NumExpression arhs = a.get(alhs);
			NumExpression brhs = b.get(alhs);
			if(brhs == null){
				return false;
			}
			if(!arhs.equals(brhs)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Iteratively operator on an Hashtable of symbolic equations (variable maps to equation). Uses substitution semantics.
	 *
	 */
	public static Hashtable<String,NumExpression> substituteSolutions(Hashtable<String,NumExpression> equations){

		// Works on a copy and never writes to the table it was given.
		Hashtable<String,NumExpression> solutions = new Hashtable<String,NumExpression>(equations);
		
		// For each equation x = r, r replaces Variable(x) in every other equation's current right
		// side. r is taken from the input table, not from its updated value within this round. For
		// example, with {a = (b + 1), b = 2}, substituting b gives a = ((2 + 1)) as (2 + 1), and
		// substituting a changes nothing because b's right side does not mention a.
		for(Enumeration<String> e = equations.keys(); e.hasMoreElements();){
			String elhs = e.nextElement();
			NumExpression erhs = equations.get(elhs);
			PEPADebug.println("substituting "+elhs+" = "+erhs+" in ...");
			// Writes go to tempsolns while the inner loop reads solutions, so all rewrites for one
			// equation use the right sides as they stood before that equation was applied.
			Hashtable<String,NumExpression> tempsolns = new Hashtable<String,NumExpression>(solutions);
			// Edit another copy of the table, leaving 
			// the one for iteration alone - see *** below.
			for(Enumeration<String> f = solutions.keys(); f.hasMoreElements();){
				String flhs = f.nextElement();
				NumExpression frhs = solutions.get(flhs);
				// SAME VAR AND SAME EXP WONT CHANGE ANYTHING ...
				// SO NO NEED TO CALL SUBSTITUTE (TAKES TIME).
				// *** so we keep a copy of the previous version
				// for iteration ...
				if(!elhs.equals(flhs)){
PEPADebug.println(" === in "+flhs+" = "+frhs+" in ...");
					// An equation is never substituted into itself, so a self-referencing right
					// side such as a = (a + 1) keeps its own variable.
					NumExpression newrhs = (NumExpression) frhs.substitute(Variable(elhs),erhs);
PEPADebug.println(" got "+flhs+" = "+newrhs+" in ...");
					tempsolns.put(flhs,newrhs);
				}
			}
			// ... the final hash table of solutions ...
			solutions = tempsolns;
		}
		// The result after every equation has been applied once. iterateSolutions repeats this
		// until nothing changes.
		return solutions;
	}
}
