package edu.illinois.mobius.core.ontology.ui.composites;

/**
 * Listener of an OntologyElementComposite: told when the element's displayed name changed and
 * after each edit, when the dirty state may have changed.
 */
public interface IOntologyElementCompositeListener {

	void handleElementNameChanged(String newName);

	void handleDirtyStateCheckRequired(boolean isDirty);

}
