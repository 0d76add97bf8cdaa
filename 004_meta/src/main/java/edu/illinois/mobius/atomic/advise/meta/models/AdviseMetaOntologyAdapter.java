/*
 * Couples an Advise meta model to an ontology and produces the attack execution graph as a string.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OOntology;

import org.eclipse.emf.ecore.EObject;

/**
 * Advise meta-ontology adapter.
 */
public interface AdviseMetaOntologyAdapter extends EObject {
    OOntology getOntology();


    void setOntology(OOntology value);


    String generateAttackExecutionGraph();


}
