package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Identifies an ontology by uri, version and name. Only uri and version are settable here; name
 * and display name are read-only through this interface.
 */
public interface OntologyInfo extends EObject {

	/**
	 * Returns the value of the '<em><b>Uri</b></em>' attribute.
	 */
	String getUri();

	/**
	 * Sets the value of the '{@link OntologyInfo#getUri <em>Uri</em>}'
	 * attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Uri</em>' attribute.
	 */
	void setUri(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 */
	String getVersion();

	/**
	 * Sets the value of the '
	 * {@link OntologyInfo#getVersion <em>Version</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Version</em>' attribute.
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	String getDisplayName();
}
