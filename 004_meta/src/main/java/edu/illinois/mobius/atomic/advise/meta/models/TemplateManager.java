package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * --- Template manager contains a reference to the ontology root templete.<!-- end-model-doc -->
 *
 */
public interface TemplateManager extends EObject {
	/**
	 * Returns the value of the '<em><b>Root Template</b></em>' reference.
	 */
	OntologyTemplate getRootTemplate();

	/**
	 * Sets the value of the '
	 * {@link TemplateManager#getRootTemplate
	 * <em>Root Template</em>}' reference.
	 *
	 * @param value
	 *            the new value of the '<em>Root Template</em>' reference.
	 */
	void setRootTemplate(OntologyTemplate value);
}
