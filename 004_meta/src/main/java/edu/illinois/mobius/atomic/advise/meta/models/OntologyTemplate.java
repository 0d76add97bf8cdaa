package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Templates form a tree: getParent() gives one parent and getChildren() gives the list below. The
 * root is reached through TemplateManager.getRootTemplate().
 */
public interface OntologyTemplate extends EObject {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '
	 * {@link OntologyTemplate#getName <em>Name</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Uri</b></em>' attribute.
	 */
	String getUri();

	/**
	 * Sets the value of the '
	 * {@link OntologyTemplate#getUri <em>Uri</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Uri</em>' attribute.
	 */
	void setUri(String value);

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 */
	OntologyTemplate getParent();

	/**
	 * Sets the value of the '
	 * {@link OntologyTemplate#getParent <em>Parent</em>}' reference.
	 *
	 * @param value
	 *            the new value of the '<em>Parent</em>' reference.
	 */
	void setParent(OntologyTemplate value);

	/**
	 * Returns the value of the '<em><b>Children</b></em>' reference list.
	 * The list contents are of type {@link OntologyTemplate}.
	 */
	EList<OntologyTemplate> getChildren();

	/**
	 * Imports here are other OntologyTemplate objects, unlike OntologyLibrary, where imports are
	 * strings.
	 */
	EList<OntologyTemplate> getImports();

	/**
	 * Comments are a plain string list with no setter.
	 */
	EList<String> getComments();

	/**
	 * Returns the value of the '<em><b>Sadl File Name</b></em>' attribute.
	 */
	String getSadlFileName();

	/**
	 * Sets the value of the '
	 * {@link OntologyTemplate#getSadlFileName <em>Sadl File Name</em>}'
	 * attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Sadl File Name</em>' attribute.
	 */
	void setSadlFileName(String value);

	/**
	 * Returns the value of the '<em><b>Data Properties</b></em>' containment reference list.
	 * The list contents are of type {@link DataProperty}.
	 */
	EList<DataProperty> getDataProperties();

	/**
	 * Returns the value of the '<em><b>Object Properties</b></em>' containment reference list.
	 * The list contents are of type {@link ObjectProperty}.
	 */
	EList<ObjectProperty> getObjectProperties();

}
