package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Advise object property.
 */
public interface AdviseObjectProperty extends EObject {
}
