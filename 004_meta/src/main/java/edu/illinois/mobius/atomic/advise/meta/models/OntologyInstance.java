package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * An instance is identified by its own uri together with a type uri; both have setters.
 */
public interface OntologyInstance extends EObject {

	/**
	 * Returns the value of the '<em><b>Uri</b></em>' attribute.
	 *
	 */
	String getUri();

	/**
	 * Sets the value of the '
	 * {@link OntologyInstance#getUri <em>Uri</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Uri</em>' attribute.
	 */
	void setUri(String value);

	/**
	 * Returns the value of the '<em><b>TypeUri</b></em>' attribute.
	 *
	 */
	String getTypeUri();

	/**
	 * Sets the value of the '
	 * {@link OntologyInstance#getTypeUri <em>Type Uri</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Type Uri</em>' attribute.
	 */
	void setTypeUri(String value);

	/**
	 * These two names have no setters and are read-only here, while uri and type uri can be set.
	 */
	String getNameFromUri();

	String getTypeNameFromUri();

}
