package edu.illinois.mobius.core.ontology.ui.composites;

/**
 * Told when a part of a form has changed and the form's dirty state must be checked again.
 */
public interface ICheckDirtyListener {

	void checkDirty();

}
