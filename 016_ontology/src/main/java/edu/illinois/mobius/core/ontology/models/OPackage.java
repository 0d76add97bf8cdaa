package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OPackage extends EObject {
    /**
     * @model
     */
    String getUrl();

    void setUrl(String value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OClass"
     *        opposite="package" containment="true" resolveProxies="false"
     */
    EList<OClass> getClasses();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ODependentObjectClass"
     *        resolveProxies="false" containment="true"
     */
    EList<ODependentObjectClass> getGlobalDependentClasses();

    /**
     * @model
     */
    String getVersion();

    /**
     * @model
     */
    void setVersion(String value);

    /**
     * @model ordered="false" unique="false"
     */
    OClass getClass(String clazz);

    String getName();

    /**
     * @generated NOT
     */
    OOntology getOntology();

    void removeClass(String oldClassURL);

    void removeClass(OClass clazz);

    void initMaps();

    void addNewClass(String url, OClass newClazz);

    void addClass(OClass clazz);

    void removeSelf();

    /** @generated NOT */
    void saveToPreferences();

    void regenerateVersion();

    boolean isUpdateAvailable();
}
