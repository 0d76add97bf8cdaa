package edu.illinois.mobius.atomic.advise.meta.utils;

/**
 * Custom checked exception thrown to indicate issues with an {@link AdviseOntology} instance.
 *
 */
public class AdviseOntologyException extends Exception {

    /**
     * Constructor.
     * 
     * @param message
     *            explanatory message
     */
    protected AdviseOntologyException(String message) {
        // The constructors are protected, so only subclasses or classes in this package can create
        // this checked exception directly.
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
    protected AdviseOntologyException(String message, Exception cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     * 
     * @param cause
     *            source of the exception
     */
    protected AdviseOntologyException(Exception cause) {
        super(cause);
    }
}
