package edu.illinois.mobius.core.ontology.ui.editors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of an OntologyElementEditor: one element of the ontology. Two inputs are equal when they
 * hold the same element, so an element opens in at most one editor.
 */
public class OntologyElementEditorInput implements IEditorInput {

	private final EObject element;

	public OntologyElementEditorInput(EObject element) {
		this.element = element;
	}

	public EObject getElement() {
		return element;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return element.eClass().getName();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof OntologyElementEditorInput && ((OntologyElementEditorInput) o).element == element;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(element);
	}
}
