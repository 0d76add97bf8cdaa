/*
 * Lets an object render itself as a LaTeX fragment.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

public interface LaTeXAware {

	public String toLaTeXString();

}
