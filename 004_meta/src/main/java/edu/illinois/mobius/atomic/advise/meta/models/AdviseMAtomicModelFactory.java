/*
 * Factory for Advise atomic models that also exposes a list of ontology libraries.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Advise atomic model factory.
 */
public interface AdviseMAtomicModelFactory extends BaseAtomicModelFactory {
    EList<OntologyLibrary> getOntologyLibraries();


}
