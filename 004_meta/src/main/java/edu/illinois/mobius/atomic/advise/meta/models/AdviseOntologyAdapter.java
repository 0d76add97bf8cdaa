package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Advise ontology adapter.
 */
public interface AdviseOntologyAdapter extends EObject {
    /**
     * @return the version info
     */
    String getVersionInfo();


    /**
     * @param value the version info
     */
    void setVersionInfo(String value);


    /**
     * @return the model URI
     */
    String getModelUri();


    /**
     * @param value the model URI
     */
    void setModelUri(String value);


    /**
     * @return the template
     */
    OntologyTemplate getTemplate();


    /**
     * @param value the template
     */
    void setTemplate(OntologyTemplate value);


    /**
     * @return the parent
     */
    AdviseOntologyAdapter getParent();


    /**
     * @param value the parent
     */
    void setParent(AdviseOntologyAdapter value);


    /**
     * Returns the value of the '<em><b>Content Adapter</b></em>' reference.
     *
     * @return the content adapter
     */
    EContentAdapter getContentAdapter();


    /**
     * Sets the content adapter.
     *
     * @param value the new content adapter
     */
    void setContentAdapter(EContentAdapter value);


    /**
     * @return the adapter
     */
    Adapter getAdapter();


    /**
     * Sets the adapter.
     *
     * @param value the new adapter
     */
    void setAdapter(Adapter value);


    /**
     * Loads the model for this adapter, taking the meta-ontology adapter together with a library
     * path string.
     */
    void loadModel(AdviseMetaOntologyAdapter ontologyAdapter, String libraryPath);


    /**
     * Creates a new OntologyTemplate; getTemplate and setTemplate hold the one in use.
     */
    OntologyTemplate createTemplate();
}
