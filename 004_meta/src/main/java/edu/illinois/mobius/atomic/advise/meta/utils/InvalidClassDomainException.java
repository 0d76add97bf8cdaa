package edu.illinois.mobius.atomic.advise.meta.utils;

/**
 * A subtype of AdviseOntologyException, so catch blocks for that base type also handle this one.
 */
public final class InvalidClassDomainException extends AdviseOntologyException {

	private static final long serialVersionUID = 8891841405471937469L;

	/**
	 * Constructor.
	 * 
	 * @param message
	 *            explanatory message
	 */
	public InvalidClassDomainException(String message) {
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
	public InvalidClassDomainException(String message, Exception cause) {
		super(message, cause);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause
	 *            source of the exception
	 */
	public InvalidClassDomainException(Exception cause) {
		super(cause);
	}
}
