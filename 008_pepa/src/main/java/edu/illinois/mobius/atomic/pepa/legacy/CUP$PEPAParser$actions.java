/*
 * Holds the semantic actions for a PEPA model parser built on the java_cup runtime. Each time the
 * parser reduces a production, it calls the dispatch method with that production's number. The
 * matching case reads its right-hand-side values off the symbol stack, builds a value and returns
 * a new Symbol spanning the reduced input. Values flow bottom-up: numbers and names become
 * NumExpression and BoolExpression trees, activities and action sets feed PEPAProcess
 * constructors, and finished definitions are registered in the shared session parser.ps together
 * with their source lines. Position maps and the error list live on the parser and are copied into
 * the session only when a session production reduces, after the definitions it covers. The
 * accepting production then returns that session and stops the parse.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Iterator;
import java.util.Vector;

/**
 * Raw Vector and CompVector values are cast and filled without type arguments throughout, so the
 * unchecked warnings this causes are silenced for the whole class rather than case by case.
 */
@SuppressWarnings({"unchecked","unused","nls"})
class CUP$PEPAParser$actions {
	// Owning parser; every case reaches shared state through it: the session ps with its procdefs,
	// procparms and vardefs, plus the lineNumbers, colNumbers, defLineNumbers and parseErrors
	// collections that cases 1 and 2 hand over to the session.
	private final PEPAParser parser;

	// Binds these actions to one parser instance, so everything the cases write lands in that
	// parser's session and maps.
	CUP$PEPAParser$actions(PEPAParser parser) {
		this.parser = parser;
	}

	// runs the semantic action of the given reduction and returns the symbol
	// for its left-hand side
	public final java_cup.runtime.Symbol CUP$PEPAParser$do_action(int actionID,
			java_cup.runtime.lr_parser lrParser,
			java.util.Stack<java_cup.runtime.Symbol> stack, int top)
			throws java.lang.Exception {
		// Cases only read the stack and leave removing the right-hand symbols to lr_parser.
		// stack.elementAt(top - k) is the symbol k places below the top, so a production with n
		// right-hand symbols has its first symbol at top - (n - 1) and its last at top. The
		// returned Symbol takes its left position from that first symbol and its right position
		// from the last. For example, case 7 spans seven symbols, top - 6 to top. Empty
		// productions use top.right for both ends, which is the end of whatever was parsed just
		// before them.
		switch (actionID) {
		// Accepting reduction: the session value sits at top - 1, below the end-of-input symbol at
		// top. done_parsing() makes lr_parser stop once this Symbol is returned, so no later
		// action runs.
		case 0: {
			Object RESULT = null;
			PEPASession startVal = (PEPASession) (stack.elementAt(top - 1).value);
			RESULT = startVal;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					0, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			lrParser.done_parsing();
			return temp;
		}
		// Single-symbol session form. The definition returned by lastDef() becomes the model
		// process and receives the session-wide definitions, parameters and variables. This
		// depends on the definition cases having already called addProcDef and addVarDef for every
		// definition in the input.
		case 1: {
			PEPASession RESULT = null;

			PEPADebug.println(" reducing to get a session");
			PEPADebug.println("copying last definition into proc slot");

			parser.ps.proc = parser.ps.lastDef();
			parser.ps.proc.setDefinitions(parser.ps.procdefs);
			parser.ps.proc.setParameters(parser.ps.procparms);
			parser.ps.proc.setVariables(parser.ps.vardefs);

			// Position maps are moved into the session here and in case 2 only, so the session
			// carries no positions until one of these reductions has run.
			parser.ps.lineNumbers = parser.lineNumbers;
			parser.ps.colNumbers = parser.colNumbers;
			parser.ps.defLineNumbers = parser.defLineNumbers;
			// Case 10 is the only code here that adds to parseErrors, so a single recovered
			// definition error is enough to make isEmpty() false and mark the model invalid.
			parser.ps.parseErrors = parser.parseErrors;
			// at the end of things, check to see whether there were any errors
			parser.ps.setValidModel(parser.parseErrors.isEmpty());

			RESULT = parser.ps;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					8, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Three-symbol session form. The work is the same as in case 1, and only the start of the
		// span differs, taken from top - 2.
		case 2: {
			PEPASession RESULT = null;

			PEPADebug.println(" reducing to get a session");
			PEPADebug.println("copying last definition into proc slot");

			parser.ps.proc = parser.ps.lastDef();
			parser.ps.proc.setDefinitions(parser.ps.procdefs);
			parser.ps.proc.setParameters(parser.ps.procparms);
			parser.ps.proc.setVariables(parser.ps.vardefs);

			parser.ps.lineNumbers = parser.lineNumbers;
			parser.ps.colNumbers = parser.colNumbers;
			parser.ps.defLineNumbers = parser.defLineNumbers;
			parser.ps.parseErrors = parser.parseErrors;
			parser.ps.setValidModel(parser.parseErrors.isEmpty());

			RESULT = parser.ps;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					8, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Carries no value; the Symbol records only the span of its single right-hand symbol so
		// enclosing rules can report positions.
		case 3: {
			Object RESULT = null;

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					5, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Empty alternative of the same nonterminal as case 3. Both ends come from top.right,
		// giving a zero-width span at the end of the previous input.
		case 4: {
			Object RESULT = null;

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					5, (stack.elementAt(top - 0)).right,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Two-symbol rule with no value, spanning top - 1 to top.
		case 5: {
			Object RESULT = null;

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					1, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Empty alternative of the nonterminal from case 5, again zero-width at top.right.
		case 6: {
			Object RESULT = null;

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					1, (stack.elementAt(top - 0)).right,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Parameterised definition of seven symbols: name at top - 6, parameter-name Vector at top
		// - 4, body at top - 1. The values of the other four symbols are not read.
		case 7: {
			Object RESULT = null;
			int sleft = (stack.elementAt(top - 6)).left;
			int sright = (stack.elementAt(top - 6)).right;
			String s = (String) (stack.elementAt(top - 6).value);
			int lleft = (stack.elementAt(top - 4)).left;
			int lright = (stack.elementAt(top - 4)).right;
			Vector l = (Vector) (stack.elementAt(top - 4).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 1).value);
			PEPADebug.println("[procdef] first production");
			PEPADebug.println("Adding process defn");
			// The Vector l passed here is the list assembled by cases 24 and 25 (or an empty one
			// from cases 20 to 23), so parameter names arrive in source order.
			parser.ps.addProcDef(s, l, p);
			PEPADebug.println("string s being added is " + s);
			PEPADebug.println("parm list l being added is " + l);
			PEPADebug.println("sleft is " + sleft);
			PEPADebug.println("sright is " + sright);
			PEPADebug.println("lleft is " + lleft);
			PEPADebug.println("lright is " + lright);
			System.out.flush();

			// Stores the left position of the name symbol, keyed by the definition name, for later
			// lookup through the session once case 1 or 2 copies this map over.
			parser.defLineNumbers.put(s, new Integer(sleft));

			PEPADebug.println("proc is " + p.toString());
			System.out.flush();
			// This loop only prints each parameter name and changes no state.
			Iterator i = l.iterator();
			while (i.hasNext()) {
				PEPADebug.println("elt of list was " + i.next().toString());
			}

			// Tags the body tree with the name it is defined under. It acts on the same object p
			// that was just passed to addProcDef.
			p.setDefiningProcessNameRec(s);

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					2, (stack.elementAt(top - 6)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Definition without parameters, four symbols: name at top - 3, body at top - 1. A fresh
		// empty Vector is passed as the parameter list, so addProcDef receives a list rather than
		// null.
		case 8: {
			Object RESULT = null;
			int sleft = (stack.elementAt(top - 3)).left;
			String s = (String) (stack.elementAt(top - 3).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 1).value);
			PEPADebug.println("[procdef] first production");
			PEPADebug.println("Adding process defn");
			Vector v = new Vector();
			parser.ps.addProcDef(s, v, p);

			parser.defLineNumbers.put(s, new Integer(sleft));

			PEPADebug.println("proc is " + p.toString());

			p.setDefiningProcessNameRec(s);

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					2, (stack.elementAt(top - 3)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Variable definition: name at top - 3, value expression at top - 1. The session gets
		// e.removeTops(), while the debug line prints e itself.
		case 9: {
			Object RESULT = null;
			String s = (String) (stack.elementAt(top - 3).value);
			NumExpression e = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("[vardef] first production");
			PEPADebug.println("Adding var defn");
			parser.ps.addVarDef(s, e.removeTops());
			PEPADebug.println("value of " + s + " is " + e.toString());

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					2, (stack.elementAt(top - 3)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Recovery rule: the span covers the two symbols from top - 1 to top, and nothing is added
		// to the session, so a broken definition is skipped while later definitions are still
		// registered.
		case 10: {
			Object RESULT = null;
			// error rule: record an invalid process definition

			int sleft = (stack.elementAt(top - 0)).left;
			PEPADebug.println("we found an error in a definition!!");

			// The error is placed at the left position of the top symbol, and its line is what the
			// user sees through parseErrors.
			ParseError p = new ParseError("Invalid process definition", sleft);
			parser.parseErrors.add(p);

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					2, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Two-symbol form of the nonterminal that case 12 also produces; it adds nothing beyond
		// its span.
		case 11: {
			Object RESULT = null;

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					3, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 12: {
			Object RESULT = null;
			// special in that it sets up pwb-style single-process definitions
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 0).value);
			PEPADebug.println("Adding process defn - found pwb style without eqn");
			// make up a name like system
			Vector v = new Vector();
			// The fixed name is used both for addProcDef and for setDefiningProcessNameRec. Unlike
			// the named forms, this case makes no defLineNumbers entry, so no line is recorded for
			// the definition.
			parser.ps.addProcDef("System", v, p);
			PEPADebug.println("proc is " + p.toString());

			p.setDefiningProcessNameRec("System");

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					3, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Same work as case 7, but it yields a different nonterminal, and its span starts at top -
		// 7, one symbol before the name at top - 6. The production therefore has eight right-hand
		// symbols.
		case 13: {
			Object RESULT = null;
			int sleft = (stack.elementAt(top - 6)).left;
			String s = (String) (stack.elementAt(top - 6).value);
			Vector l = (Vector) (stack.elementAt(top - 4).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 1).value);
			PEPADebug.println("[procdef] first production");
			PEPADebug.println("Adding process defn");
			parser.ps.addProcDef(s, l, p);

			parser.defLineNumbers.put(s, new Integer(sleft));

			PEPADebug.println("proc is " + p.toString());

			Iterator i = l.iterator();
			while (i.hasNext()) {
				PEPADebug.println("elt of list was " + i.next().toString());
			}

			p.setDefiningProcessNameRec(s);

			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					4, (stack.elementAt(top - 7)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Parameterless counterpart of case 13: name at top - 3, body at top - 1, with the span
		// starting at top - 4 over five symbols and a new empty parameter Vector.
		case 14: {
			Object RESULT = null;
			int sleft = (stack.elementAt(top - 3)).left;
			String s = (String) (stack.elementAt(top - 3).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 1).value);
			PEPADebug.println("[procdef] first production");
			PEPADebug.println("Adding process defn");
			Vector v = new Vector();
			parser.ps.addProcDef(s, v, p);
			parser.defLineNumbers.put(s, new Integer(sleft));
			PEPADebug.println("proc is " + p.toString());
			p.setDefiningProcessNameRec(s);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					4, (stack.elementAt(top - 4)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Variable definition for the same nonterminal as cases 13 and 14; its five-symbol span
		// starts at top - 4, and its storage matches case 9, including the removeTops() call.
		case 15: {
			Object RESULT = null;
			String s = (String) (stack.elementAt(top - 3).value);
			NumExpression e = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("[vardef] first production");
			PEPADebug.println("Adding var defn");
			parser.ps.addVarDef(s, e.removeTops());
			PEPADebug.println("value of " + s + " is " + e.toString());
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					4, (stack.elementAt(top - 4)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Builds a name and Double Pair from a three-symbol rule, with the name at top - 2 and the
		// number at top. The pair is only returned and never added to ps.
		case 16: {
			Pair RESULT = null;

			String s = (String) (stack.elementAt(top - 2).value);
			Double r = (Double) (stack.elementAt(top - 0).value);
			Double valu = r;
			Pair vdefn = new Pair(s, valu);
			RESULT = vdefn;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					10, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Passes the Double from the number token through unchanged.
		case 17: {
			Double RESULT = null;
			Double n = (Double) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found real number");
			RESULT = n;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					26, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Integer counterpart of case 17: the value stays an Integer and is not widened to Double.
		case 18: {
			Integer RESULT = null;
			Integer n = (Integer) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found int number");
			RESULT = n;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					27, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Pairs the name at top - 3 with the process at top, typed as Process. Like case 16, it
		// leaves the session untouched.
		case 19: {
			Pair RESULT = null;
			String s = (String) (stack.elementAt(top - 3).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 0).value);
			Process pr = p;
			Pair pdefn = new Pair(s, pr);
			RESULT = pdefn;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					9, (stack.elementAt(top - 3)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Empty parameter list as a zero-width span. A new Vector is created on each reduction, so
		// no two definitions share one list object.
		case 20: {
			Vector RESULT = null;
			Vector as = new Vector();
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					18, (stack.elementAt(top - 0)).right,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Unwraps the name list lying between the outer symbols at top - 2 and top.
		case 21: {
			Vector RESULT = null;
			Vector l = (Vector) (stack.elementAt(top - 1).value);
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					18, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Two-symbol form with nothing between the outer symbols, which also yields a new empty
		// Vector.
		case 22: {
			Vector RESULT = null;
			Vector as = new Vector();
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					18, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Empty name list, zero-width at top.right.
		case 23: {
			Vector RESULT = null;
			Vector as = new Vector();
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					17, (stack.elementAt(top - 0)).right,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// The first name starts a new Vector holding just that name.
		case 24: {
			Vector RESULT = null;
			String p = (String) (stack.elementAt(top - 0).value);
			Vector as = new Vector();
			as.add(p);
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					17, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Left-recursive append: the Vector from the left part is extended in place and returned,
		// so names keep input order. For "x, y, z", case 24 gives [x], and two reductions of this
		// case then give [x, y] and [x, y, z].
		case 25: {
			Vector RESULT = null;
			Vector l = (Vector) (stack.elementAt(top - 2).value);
			String p = (String) (stack.elementAt(top - 0).value);
			l.add(p);
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					17, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Forwards the parameter name string as the value.
		case 26: {
			String RESULT = null;
			String p = (String) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found parameter " + p);
			RESULT = p;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					21, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Zero-width alternative giving a fresh CompVector. Case 28 unwraps the inner list at top
		// - 1 from a three-symbol form, and case 29 yields a new empty list for the two-symbol
		// form.
		case 27: {
			CompVector RESULT = null;
			// empty list of expressions
			CompVector<NumExpression> as = new CompVector();
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					20, (stack.elementAt(top - 0)).right,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 28: {
			CompVector RESULT = null;
			CompVector l = (CompVector) (stack.elementAt(top - 1).value);
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					20, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 29: {
			CompVector RESULT = null;
			// this is the empty list rule
			CompVector as = new CompVector();
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					20, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 30: {
			CompVector RESULT = null;
			// This is the empty list of expressions rule
			CompVector as = new CompVector();
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					19, (stack.elementAt(top - 0)).right,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// A single expression starts a new CompVector. The stored element is e.removeTops(), not
		// e, and the debug line prints e.
		case 31: {
			CompVector RESULT = null;
			NumExpression e = (NumExpression) (stack.elementAt(top - 0).value);
			CompVector as = new CompVector();
			PEPADebug.println("found lonely expression : " + e);
			as.add(e.removeTops());
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					19, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Left-recursive append, as in case 25: l is extended in place and returned, so
		// expressions keep input order and each one passes through removeTops() on the way in.
		case 32: {
			CompVector RESULT = null;
			CompVector l = (CompVector) (stack.elementAt(top - 2).value);
			NumExpression e = (NumExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("some text");
			PEPADebug.println("before adding : " + e);
			PEPADebug.println("value of l is " + l);
			l.add(e.removeTops());
			PEPADebug.println("found expression : " + e);
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					19, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Equality test on the operands at top - 2 and top. Both go through removeTops() first, as
		// they do in every comparison case (33, 34, 38 and 40).
		case 33: {
			BoolExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("found simple boolexp :" + e1 + "," + e2);

			BoolExpression e = new BoolExpression.Equals(e1.removeTops(), e2.removeTops());
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Inequality is expressed as Not(Equals(a, b)) rather than with a node of its own, so it
		// evaluates as the negation of the equality test.
		case 34: {
			BoolExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("found simple != boolexp :" + e1 + "," + e2);
			BoolExpression et = new BoolExpression.Equals(e1.removeTops(), e2.removeTops());
			BoolExpression e = new BoolExpression.Not(et);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Conjunction of two BoolExpressions, used as they are; removeTops() is not involved
		// because these operands are not NumExpressions.
		case 35: {
			BoolExpression RESULT = null;
			BoolExpression e1 = (BoolExpression) (stack.elementAt(top - 2).value);
			BoolExpression e2 = (BoolExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("found simple && boolexp :" + e1 + "," + e2);
			BoolExpression e = new BoolExpression.And(e1, e2);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Disjunction built the same way as case 35.
		case 36: {
			BoolExpression RESULT = null;
			BoolExpression e1 = (BoolExpression) (stack.elementAt(top - 2).value);
			BoolExpression e2 = (BoolExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("found simple || boolexp :" + e1 + "," + e2);
			BoolExpression e = new BoolExpression.Or(e1, e2);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Prefix negation: the operand is at top and the span starts at the operator at top - 1.
		case 37: {
			BoolExpression RESULT = null;
			BoolExpression e1 = (BoolExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("found simple ! boolexp :" + e1);
			BoolExpression e = new BoolExpression.Not(e1);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Less-than on the two processed operands.
		case 38: {
			BoolExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			RESULT = new BoolExpression.Lt(e1.removeTops(), e2.removeTops());
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Parenthesised condition: the inner BoolExpression at top - 1 is returned itself, with no
		// extra node.
		case 39: {
			BoolExpression RESULT = null;
			BoolExpression e = (BoolExpression) (stack.elementAt(top - 1).value);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Encoded as Not(Lte(e1, e2)), which holds exactly when e1 <= e2 does not. For e1 = 3 and
		// e2 = 2, Lte is false, so the result is true.
		case 40: {
			BoolExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			BoolExpression et = new BoolExpression.Lte(e1.removeTops(), e2.removeTops());
			BoolExpression e = new BoolExpression.Not(et);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					22, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 41: {
			NumExpression RESULT = null;
			// the expression is returned unchanged as a rate
			NumExpression e = (NumExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("Returning rexpr untouched as rate " + e);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					28, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Functional rate: the function name is at top - 3 and the argument expression at top - 1.
		// The argument is wrapped without a removeTops() call, as is the plain rate in case 41.
		case 42: {
			NumExpression RESULT = null;
			String f = (String) (stack.elementAt(top - 3).value);
			NumExpression e = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("Returning functional rate " + f + "(" + e + ")");
			RESULT = new NumExpression.FunctionalRate(f, e);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					28, (stack.elementAt(top - 3)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Binary arithmetic nodes wrap both operand trees directly. Precedence and grouping come
		// from the parse table, so these cases only combine what it has already ordered.
		case 43: {
			NumExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			PEPADebug.println("found new sumexp : " + e1 + "," + e2);
			RESULT = new NumExpression.Plus(e1, e2);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Subtraction node with the left operand first: for 5 - 2, e1 holds 5 and e2 holds 2.
		case 44: {
			NumExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			RESULT = new NumExpression.Minus(e1, e2);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Multiplication node built like case 43.
		case 45: {
			NumExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			RESULT = new NumExpression.Times(e1, e2);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Division node with the dividend e1 at top - 2 and the divisor e2 at top.
		case 46: {
			NumExpression RESULT = null;
			NumExpression e1 = (NumExpression) (stack.elementAt(top - 2).value);
			NumExpression e2 = (NumExpression) (stack.elementAt(top - 0).value);
			RESULT = new NumExpression.Divide(e1, e2);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Real literal leaf; nleft is read only for the debug line.
		case 47: {
			NumExpression RESULT = null;
			int nleft = (stack.elementAt(top - 0)).left;
			Double n = (Double) (stack.elementAt(top - 0).value);
			PEPADebug.println("found new numbexp : " + n);
			PEPADebug.println("real line number is " + nleft);
			RESULT = new NumExpression.RealValue(n);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Integer literal leaf, kept as IntValue rather than converted to a real value.
		case 48: {
			NumExpression RESULT = null;
			int nleft = (stack.elementAt(top - 0)).left;
			Integer n = (Integer) (stack.elementAt(top - 0).value);
			PEPADebug.println("found new intnumbexp : " + n);
			PEPADebug.println("int line number is " + nleft);
			RESULT = new NumExpression.IntValue(n);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// A name inside an expression becomes a Variable node. Nothing here checks that a matching
		// variable definition exists.
		case 49: {
			NumExpression RESULT = null;
			int sleft = (stack.elementAt(top - 0)).left;
			String s = (String) (stack.elementAt(top - 0).value);
			PEPADebug.println("found new stringexp : " + s);
			PEPADebug.println("string line number is " + sleft);
			RESULT = new NumExpression.Variable(s);
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Leaf built through the NumExpression.Top() factory; no value is read from the stack
		// symbol.
		case 50: {
			NumExpression RESULT = null;
			PEPADebug.println("found new top");

			RESULT = NumExpression.Top();
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Parenthesised expression: the inner node at top - 1 is returned itself.
		case 51: {
			NumExpression RESULT = null;
			NumExpression e = (NumExpression) (stack.elementAt(top - 1).value);
			RESULT = e;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					24, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Wraps the action name in Option.Some, so each action built here carries a name.
		case 52: {
			Action RESULT = null;
			String a = (String) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found action");
			Action act = new Action(Option.Some(a));
			RESULT = act;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					12, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Five-symbol activity: action name at top - 3, rate expression at top - 1, span from top
		// - 4.
		case 53: {
			Activity RESULT = null;
			String a = (String) (stack.elementAt(top - 3).value);
			NumExpression r = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found activity");
			PEPADebug.println("woohoo");
			Activity actv = new Activity(Option.Some(a), r);
			PEPADebug.println("constructed activity");
			RESULT = actv;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					11, (stack.elementAt(top - 4)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Seven-symbol activity with an extra expression at top - 3. The constructor receives the
		// rate before that expression, the reverse of their order in the input.
		case 54: {
			Activity RESULT = null;
			String a = (String) (stack.elementAt(top - 5).value);
			NumExpression e = (NumExpression) (stack.elementAt(top - 3).value);
			NumExpression r = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found output activity");
			Activity actv = new Activity(Option.Some(a), r, e);
			PEPADebug.println("constructed activity = " + actv);
			RESULT = actv;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					11, (stack.elementAt(top - 6)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Same shape as case 54, but the middle value at top - 3 is a String, so the Activity
		// constructor taking a String third argument is chosen.
		case 55: {
			Activity RESULT = null;
			String a = (String) (stack.elementAt(top - 5).value);
			String p = (String) (stack.elementAt(top - 3).value);
			NumExpression r = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found input activity");

			Activity actv = new Activity(Option.Some(a), r, p);
			PEPADebug.println("constructed activity = " + actv);
			RESULT = actv;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					11, (stack.elementAt(top - 6)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Builds an exponential Dist from the expression at top - 1 over a four-symbol span
		// starting at top - 3. Dist.reseed() runs on every such reduction before the Dist is
		// constructed, so it happens once per distribution in the input.
		case 56: {
			Dist RESULT = null;
			NumExpression m = (NumExpression) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found exp");

			// reseed the rng
			Dist.reseed();
			Dist d = new Dist(Dist.EXPONENTIAL, m);

			RESULT = d;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					25, (stack.elementAt(top - 3)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Unwraps the cooperation set between the outer symbols at top - 2 and top.
		case 57: {
			CompVector RESULT = null;
			CompVector l = (CompVector) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found coopset");
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					16, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Two-symbol empty form. A new CompVector is created each time, so no two cooperations
		// share one set object.
		case 58: {
			CompVector RESULT = null;
			PEPADebug.println("Found empty coopset in <>");
			CompVector l = new CompVector();
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					16, (stack.elementAt(top - 1)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// One-symbol empty form, also giving a fresh CompVector.
		case 59: {
			CompVector RESULT = null;
			PEPADebug.println("Found empty coopset");
			CompVector l = new CompVector();
			RESULT = l;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					16, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Both alternatives (this case and case 61) forward the chosen CompVector unchanged, so
		// callers receive the same type whichever form was written.
		case 60: {
			CompVector RESULT = null;
			CompVector as = (CompVector) (stack.elementAt(top - 0).value);
			PEPADebug.println("found action set in setorlist");
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					13, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 61: {
			CompVector RESULT = null;
			CompVector al = (CompVector) (stack.elementAt(top - 0).value);
			PEPADebug.println("found action list in setorlist");
			RESULT = al;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					13, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Unwraps the action list at top - 1 from a three-symbol form.
		case 62: {
			CompVector RESULT = null;
			CompVector al = (CompVector) (stack.elementAt(top - 1).value);
			PEPADebug.println("found action set");
			RESULT = al;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					14, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Appends the action at top to the list from top - 2 in place, keeping input order as case
		// 25 does.
		case 63: {
			CompVector RESULT = null;
			CompVector as = (CompVector) (stack.elementAt(top - 2).value);
			Action a = (Action) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found action list");

			as.add(a);
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					15, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// A first action starts a new CompVector that case 63 then extends.
		case 64: {
			CompVector RESULT = null;
			Action a = (Action) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found first?/last action");
			CompVector as = new CompVector();
			as.add(a);
			PEPADebug.println("put element");
			RESULT = as;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					15, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Top-level process: it uses the setters and also attaches vardefs, whereas cases 66 to
		// 70, 72 and 73 assign only the definitions and parameters fields.
		case 65: {
			PEPAProcess RESULT = null;
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 0).value);
			PEPAProcess pr = p;
			// attach the session's definitions, parameters and variables
			p.setDefinitions(parser.ps.procdefs);
			p.setParameters(parser.ps.procparms);
			p.setVariables(parser.ps.vardefs);
			RESULT = pr;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					6, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Prefix: activity at top - 2, continuation at top. The new node's definitions and
		// parameters fields point at the session's own procdefs and procparms objects.
		case 66: {
			PEPAProcess RESULT = null;
			int aleft = (stack.elementAt(top - 2)).left;
			int aright = (stack.elementAt(top - 2)).right;
			Activity a = (Activity) (stack.elementAt(top - 2).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found prefix");
			Process pr = p;
			Activity actv = a;
			PEPAProcess ppr = PEPAProcess.Prefix(actv, (PEPAProcess) pr);
			// attach the session's definitions and parameters
			ppr.definitions = parser.ps.procdefs;
			ppr.parameters = parser.ps.procparms;

			// record line and column positions
			ppr.putInto(parser.lineNumbers, new Integer(aleft), PEPAProcess.REF);
			ppr.putInto(parser.colNumbers, new Integer(aright), PEPAProcess.REF);

			RESULT = ppr;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Choice of two processes. Its positions come from the middle symbol at top - 1 between
		// the operands.
		case 67: {
			PEPAProcess RESULT = null;
			PEPAProcess p1 = (PEPAProcess) (stack.elementAt(top - 2).value);
			int sleft = (stack.elementAt(top - 1)).left;
			int sright = (stack.elementAt(top - 1)).right;
			PEPAProcess p2 = (PEPAProcess) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found sum");
			PEPAProcess pr1 = p1;
			PEPAProcess pr2 = p2;
			PEPAProcess prsum = PEPAProcess.Sum(pr1, pr2);

			// attach the session's definitions and parameters
			prsum.definitions = parser.ps.procdefs;
			prsum.parameters = parser.ps.procparms;

			// record line and column positions
			prsum.putInto(parser.lineNumbers, new Integer(sleft), PEPAProcess.REF);
			prsum.putInto(parser.colNumbers, new Integer(sright), PEPAProcess.REF);

			RESULT = prsum;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Cooperation of p1 and p2 over the set l at top - 1. The set's left and right positions
		// are recorded for the new node.
		case 68: {
			PEPAProcess RESULT = null;
			PEPAProcess p1 = (PEPAProcess) (stack.elementAt(top - 2).value);
			int lleft = (stack.elementAt(top - 1)).left;
			int lright = (stack.elementAt(top - 1)).right;
			CompVector l = (CompVector) (stack.elementAt(top - 1).value);
			PEPAProcess p2 = (PEPAProcess) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found coop");
			PEPAProcess pr1 = p1;
			PEPAProcess pr2 = p2;
			CompVector cs = l;
			PEPAProcess prcoop = PEPAProcess.Coop(pr1, cs, pr2);
			// attach the session's definitions and parameters
			prcoop.definitions = parser.ps.procdefs;
			prcoop.parameters = parser.ps.procparms;

			// record line and column positions
			prcoop.putInto(parser.lineNumbers, new Integer(lleft), PEPAProcess.REF);
			prcoop.putInto(parser.colNumbers, new Integer(lright), PEPAProcess.REF);

			RESULT = prcoop;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Hiding of the set at top from the process at top - 2, positioned at the set.
		case 69: {
			PEPAProcess RESULT = null;
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 2).value);
			int lleft = (stack.elementAt(top - 0)).left;
			int lright = (stack.elementAt(top - 0)).right;
			CompVector l = (CompVector) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found hide");
			PEPAProcess pr = p;
			CompVector cs = l;
			PEPAProcess prhide = PEPAProcess.Hide(pr, cs);
			// attach the session's definitions and parameters
			prhide.definitions = parser.ps.procdefs;
			prhide.parameters = parser.ps.procparms;

			// record line and column positions
			prhide.putInto(parser.lineNumbers, new Integer(lleft), PEPAProcess.REF);
			prhide.putInto(parser.colNumbers, new Integer(lright), PEPAProcess.REF);

			RESULT = prhide;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Guarded process: condition at top - 3, body at top, span from top - 4, so one symbol
		// precedes the condition. The recorded positions are those of the condition.
		case 70: {
			PEPAProcess RESULT = null;
			int eleft = (stack.elementAt(top - 3)).left;
			int eright = (stack.elementAt(top - 3)).right;
			BoolExpression e = (BoolExpression) (stack.elementAt(top - 3).value);
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found a guard");
			PEPAProcess pr = p;
			PEPAProcess prguard = PEPAProcess.Guard(pr, e);
			// attach the session's definitions and parameters
			prguard.definitions = parser.ps.procdefs;
			prguard.parameters = parser.ps.procparms;

			// record line and column positions
			prguard.putInto(parser.lineNumbers, new Integer(eleft), PEPAProcess.REF);
			prguard.putInto(parser.colNumbers, new Integer(eright), PEPAProcess.REF);

			RESULT = prguard;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 4)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Brackets return the inner node itself, so no new node is created and no position entry
		// is added.
		case 71: {
			PEPAProcess RESULT = null;
			PEPAProcess p = (PEPAProcess) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found brackets");
			RESULT = p;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 2)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		case 72: {
			PEPAProcess RESULT = null;
			int pleft = (stack.elementAt(top - 0)).left;
			int pright = (stack.elementAt(top - 0)).right;
			String p = (String) (stack.elementAt(top - 0).value);
			PEPADebug.println("Found process name");

			// a bare process name becomes a variable reference without arguments
			CompVector v = new CompVector();
			PEPADebug.println("creating new definition of " + p);
			// Each occurrence builds its own Var node with a fresh empty argument list, positioned
			// at the name token.
			PEPAProcess ppr = PEPAProcess.Var(p, v);

			// attach the session's definitions and parameters
			ppr.definitions = parser.ps.procdefs;
			ppr.parameters = parser.ps.procparms;

			// record line and column positions
			ppr.putInto(parser.lineNumbers, new Integer(pleft), PEPAProcess.REF);
			ppr.putInto(parser.colNumbers, new Integer(pright), PEPAProcess.REF);

			RESULT = ppr;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 0)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}
		// Name at top - 3 with an argument CompVector at top - 1, which is handed to Var as it
		// arrived. Its positions are taken from the name, not from the arguments.
		case 73: {
			PEPAProcess RESULT = null;
			int pleft = (stack.elementAt(top - 3)).left;
			int pright = (stack.elementAt(top - 3)).right;
			String p = (String) (stack.elementAt(top - 3).value);
			CompVector<NumExpression> l = (CompVector) (stack.elementAt(top - 1).value);
			PEPADebug.println("Found process name with expressions");
			PEPADebug.println("the list we returned was :" + l);
			PEPADebug.println("creating new definition of " + p + " with l");

			PEPAProcess ppr = PEPAProcess.Var(p, l);

			// attach the session's definitions and parameters
			ppr.definitions = parser.ps.procdefs;
			ppr.parameters = parser.ps.procparms;

			// record line and column positions
			ppr.putInto(parser.lineNumbers, new Integer(pleft), PEPAProcess.REF);
			ppr.putInto(parser.colNumbers, new Integer(pright), PEPAProcess.REF);

			// This loop only prints each argument and changes no state.
			Iterator i = l.iterator();
			PEPADebug.println("got iterator");
			while (i.hasNext()) {
				PEPADebug.println("elt of list was " + i.next().toString());
			}
			PEPADebug.println("now here woo");

			PEPADebug.println("returning ppr which is " + ppr);
			RESULT = ppr;
			java_cup.runtime.Symbol temp = new java_cup.runtime.Symbol(
					7, (stack.elementAt(top - 3)).left,
					(stack.elementAt(top - 0)).right, RESULT);
			return temp;
		}

		// Reached only for an action number with no case here. The plain Exception propagates out
		// through the method's throws clause to the caller of the parse.
		default:
			throw new Exception(
					"Invalid action number found in internal parse table");

		}
	}
}
