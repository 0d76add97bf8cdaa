package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Advise class properties.
 */
public interface AdviseClassProperties extends EObject {
}
