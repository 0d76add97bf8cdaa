package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Name, version, description and URL are all settable strings.
 */
public interface OntologyLibrary extends EObject {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 *
	 */
	String getName();

	/**
	 * Sets the value of the '
	 * {@link OntologyLibrary#getName <em>Name</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 *
	 */
	String getVersion();

	/**
	 * Sets the value of the '
	 * {@link OntologyLibrary#getVersion <em>Version</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Version</em>' attribute.
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 *
	 */
	String getDescription();

	/**
	 * Sets the value of the '
	 * {@link OntologyLibrary#getDescription <em>Description</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Description</em>' attribute.
	 */
	void setDescription(String value);

	String getURL();

	void setURL(String value);

	/**
	 * Imports and missing dependencies are plain string lists, not OntologyLibrary references, and
	 * neither has a setter.
	 */
	EList<String> getImports();

	EList<String> getMissingDependencies();

}
