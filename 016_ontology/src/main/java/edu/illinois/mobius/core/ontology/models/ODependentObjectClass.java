package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;

/**
 * @model abstract="true"
 */
public interface ODependentObjectClass extends OClass {

    /**
     * @model opposite="dependentObjectClass" type="edu.illinois.mobius.core.ontology.models.PreconditionElement"
     * @generated NOT
     */
    EList<PreconditionElement> getPreconditionElement();

    /**
     * @model opposite="dependentObjectClass" type="edu.illinois.mobius.core.ontology.models.AffectedElement"
     * @generated NOT
     */
    EList<AffectedElement> getAffectedElement();

    /**
     * @model opposite="dependentObjectClass" type="edu.illinois.mobius.core.ontology.models.PreconditionCollection"
     * @generated NOT
     */
    EList<PreconditionCollection> getPreconditionCollection();

    /**
     * @model opposite="dependentObjectClass" type="edu.illinois.mobius.core.ontology.models.AffectedCollection"
     * @generated NOT
     */
    EList<AffectedCollection> getAffectedCollection();

    void addNewAffectedElement(String label, AffectedElement dependent);

    void addNewAffectedCollection(String label, AffectedCollection collection);

    void addNewPreconditionElement(String label, PreconditionElement pre);

    void addNewPreconditionCollection(String label, PreconditionCollection collection);

    void removeElementCollection(ElementCollection collection);

    boolean isStateVariable();
}
