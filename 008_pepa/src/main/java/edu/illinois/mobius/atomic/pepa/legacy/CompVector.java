/*
 * A Vector that compares as a whole, shorter vectors first and then element by element, and prints
 * its elements as comma-separated LaTeX.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Iterator;
import java.util.Vector;

public class CompVector<T extends Comparable<T>> extends Vector<T> implements Comparable<CompVector<T>>,LaTeXAware {
	

	private static final long serialVersionUID = 1476370796936149547L;

	@Override
	public String toLaTeXString() {
		String res = "";
		for(Iterator<T> i = iterator(); i.hasNext(); ) {
			// Elements must also implement LaTeXAware, or this cast throws ClassCastException.
			LaTeXAware x = (LaTeXAware) i.next();
			res = res + x.toLaTeXString();
			if(i.hasNext()) { res = res + ", "; }
		}
		return res;
	}

	/**
	 * Example: [a, b] against [a, c] returns b.compareTo(c), and two empty vectors compare as 0.
	 */
	public int compareTo(CompVector<T> v) {
		if(size() < v.size()) { return -1; }
		if(size() > v.size()) { return 1; }
		for(int i = 0; i < size(); i++) {
			T meo = elementAt(i);
			T vo = v.elementAt(i);
			PEPADebug.println("values are i, meo thisati, vo vati : "+i+","+meo+","+vo);
			int res = meo.compareTo(vo);
			if(res != 0) { return res; }
		}
		return 0;
	}

}
