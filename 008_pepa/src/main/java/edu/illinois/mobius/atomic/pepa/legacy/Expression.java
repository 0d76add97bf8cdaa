/*
 * Abstract base of expressions: subclasses supply substitute, and substituteSome applies it once
 * for each variable in a map, skipping excluded names.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.AbstractCollection;
import java.util.Enumeration;
import java.util.Hashtable;

public abstract class Expression {

    public String toString() {
	return toString(new VariableFormatter() {
		public String format(String s) {
		    return s;
		}
	    });
    }

    /**
     * Subclasses that do not override this method print "Empty".
     */
    public String toString(VariableFormatter f) {
	return "Empty";
    }

    public abstract Expression substitute(NumExpression f, 
					  NumExpression e);

    /**
     * Each allowed entry rewrites the running result, so later substitutions see earlier ones;
     * Hashtable key order is unspecified, so when one right side mentions another mapped name the
     * outcome can depend on that order. Example: with x mapped to 2 and y mapped to x, where y is
     * excluded, only x is replaced.
     */
    public Expression substituteSome(Hashtable<String,
				     NumExpression> yesthese,
				     AbstractCollection<String> nothese) {
	Enumeration<String> e = yesthese.keys();
	Expression res = this;
	PEPADebug.println ("I am currently an expression " + this);
	while (e.hasMoreElements()) {
	    String lhs = e.nextElement();
	    NumExpression rhs = yesthese.get(lhs);
	    PEPADebug.println(" should I substitute " + lhs + " = " +
		   rhs + " ??");
	    if (!nothese.contains(lhs)) {
		PEPADebug.println("didn't find " + lhs + " in forbidden vars");
		res = res.substitute(NumExpression.Variable(lhs), rhs);
		PEPADebug.println("res was " + res);
	    } else
		PEPADebug.println("found " + lhs + " in forbidden vars");
	}
	return res;
    }
}
