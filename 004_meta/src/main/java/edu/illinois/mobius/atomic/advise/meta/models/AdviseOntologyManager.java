package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * Advise ontology manager.
 */
public interface AdviseOntologyManager extends EObject {
    /**
     * Returns the value of the '<em><b>Model Directory</b></em>' attribute.
     *
     * @return value of the '<em>Model Directory</em>' attribute.
     */
    String getModelDirectory();


    /**
     * Sets the value of the '<em>Model Directory</em>' attribute.
     *
     * @param value value of the '<em>Model Directory</em>' attribute.
     */
    void setModelDirectory(String value);


    /**
     * Returns the ontology libraries, keyed by name.
     *
     * @return the libraries map
     */
    EMap<String, OntologyLibrary> getLibraries();


} // AdviseOntologyManager
