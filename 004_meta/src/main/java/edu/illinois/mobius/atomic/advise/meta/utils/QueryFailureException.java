package edu.illinois.mobius.atomic.advise.meta.utils;

/**
 * A subtype of AdviseOntologyException, so catch blocks for that base type also handle this one.
 */
public final class QueryFailureException extends AdviseOntologyException {

	private static final long serialVersionUID = -6562048342488260500L;

	/**
	 * Constructor.
	 * 
	 * @param message
	 *            explanatory message
	 */
	public QueryFailureException(String message) {
		super(message);
	}

	/**
	 * Constructor.
	 * 
	 * @param message
	 *            explanatory message
	 * @param cause
	 *            source of the exception
	 */
	public QueryFailureException(String message, Exception cause) {
		super(message, cause);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause
	 *            source of the exception
	 */
	public QueryFailureException(Exception cause) {
		super(cause);
	}
}
