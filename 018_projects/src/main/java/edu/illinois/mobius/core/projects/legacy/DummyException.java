package edu.illinois.mobius.core.projects.legacy;

/**
 * A class that does nothing but look like an exception can be made
 *
 */
public class DummyException extends Exception {
	/**
	 * Carries no message or cause; only its type tells a catch block anything.
	 */
	private static final long serialVersionUID = 1143994889223283132L;
}
