package edu.illinois.mobius.atomic.advise.meta.utils;

/**
 * Custom exception for indicating ontology errors.
 * 
 *
 */
public class InvalidOntologyException extends Exception {

	/**
	 * This extends Exception directly, so catching AdviseOntologyException does not catch it.
	 */
	private static final long serialVersionUID = 1671449480194801420L;

	/**
	 * Constructor.
	 * 
	 * @param message
	 *            explanatory message
	 */
	public InvalidOntologyException(String message) {
		super(message);
	}

}
