package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Advise data property.
 */
public interface AdviseDataProperty extends EObject {
}
