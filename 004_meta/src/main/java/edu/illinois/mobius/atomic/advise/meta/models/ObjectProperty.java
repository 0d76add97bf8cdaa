package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * --- Object property contains a reference to a ontology template property
 */
public interface ObjectProperty extends EObject {

}
