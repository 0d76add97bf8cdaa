package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OOntology extends EObject {
    /**
     * @model opposite="ontology" containment="true"
     */
    OInstanceModel getInstanceModel();

    /**
     * @model
     */
    void setInstanceModel(OInstanceModel value);

    /**
     * @model containment="true" resolveProxies="false"
     */
    EList<OntologyListener> getListeners();

    /**
     * @model containment="true" resolveProxies="false"
     */
    EList<OPackage> getPackages();

    /**
     * @model
     */
    boolean isSaveDisabled();

    /**
     * @model
     */
    void setSaveDisabled(boolean isSaveDisabled);

    void load();

    /**
     * @model ordered="false" unique="false"
     */
    String getUniqueInstanceUri(String baseUri);

    /**
     * @generated NOT
     */
    EList<String> getDependentInstances(String componentUri);

    /**
     * @model ordered="false" unique="false"
     */
    String getParentInstance(String dependentUri);

    /**
     * @generated NOT
     */
    EList<String> getDependentStateVariableInstances(String componentUri);

    void notifyInstanceRenamed(OInstance instance, String oldName,
            String newName);

    void notifyInstanceAdded(OInstance instance);

    void notifyInstanceRemoved(OInstance instance);

    OPackage createNewPackage(String label);

    /**
     * @model ordered="false" unique="false"
     */
    OClass getClass(String clazz);

    void removePackage(String name);

    void initMaps();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OClass"
     * @generated NOT
     */
    EList<OClass> getAllClasses();

    void addPackage(OPackage pkg);

    void saveToPreferences();

    OPackage getPackage(String name);

    /** @generated NOT */
    EList<OComponentClass> getToplevelComponentClasses();

    OOntology createDuplicate();

    /** @generated NOT */
    EList<OComponentClass> getAllComponentClasses();

    /** @generated NOT */
    EList<ODependentObjectClass> getAllDependentClasses();

    void removePackage(OPackage old);

    /**
     * @generated NOT
     * @model type="edu.illinois.mobius.core.ontology.models.ORelationshipClass"
     */
    EList<ORelationshipClass> getAllRelationshipClasses();

    void createGlobalInstancesInInstanceModel();
}
