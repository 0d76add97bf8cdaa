/*
 * Edits one ontology element with a form chosen at runtime from plug-in contributions, and links
 * the form to the workbench: name changes refresh the title, and edits make the workbench check
 * the dirty state again. The form is created in createPartControl, so isDirty and doSave check
 * first that it exists and is not disposed. Saving hands off to the form's saveToModel.
 */
package edu.illinois.mobius.core.ontology.ui.editors;

import edu.illinois.mobius.core.ontology.OntologyPlugin;
import edu.illinois.mobius.core.ontology.ui.composites.ElementDetailsComposite;
import edu.illinois.mobius.core.ontology.ui.composites.IOntologyElementCompositeListener;
import edu.illinois.mobius.core.ontology.ui.composites.OntologyElementComposite;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyClassLabelProvider;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.osgi.framework.Bundle;

/**
 * Editor of one ontology element. The form is the one a plug-in contributes for the element's
 * type (attribute "composite" of the extension point edu.illinois.mobius.core.ontology.classes),
 * else the generic ElementDetailsComposite. Edits reach the model on save.
 */
public class OntologyElementEditor extends EditorPart {

	public static final String ID = "edu.illinois.mobius.core.ontology.editors.ontologyElement";

	private OntologyElementComposite comp;

	private OntologyClassLabelProvider labelProvider;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Rejecting any other input here makes the cast in getElement hold from then on.
		if (!(input instanceof OntologyElementEditorInput))
			throw new PartInitException("Not an ontology element");
		setSite(site);
		setInput(input);
	}

	private EObject getElement() {
		return ((OntologyElementEditorInput) getEditorInput()).getElement();
	}

	@Override
	public void createPartControl(Composite parent) {
		labelProvider = new OntologyClassLabelProvider();
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		comp = createComposite(sc, getElement());
		// The isDirty argument is ignored; firing PROP_DIRTY makes the workbench ask isDirty
		// again.
		comp.addListener(new IOntologyElementCompositeListener() {
			@Override
			public void handleElementNameChanged(String newName) {
				updateTitle();
			}

			@Override
			public void handleDirtyStateCheckRequired(boolean isDirty) {
				firePropertyChange(PROP_DIRTY);
			}
		});
		comp.setInput(getElement());
		sc.setContent(comp);
		// The minimum size is taken after setInput because the generic form builds its rows only
		// then; below that size the scrolled composite shows scroll bars.
		sc.setMinSize(comp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		updateTitle();
	}

	/**
	 * The contributed form for the element's type, else the generic one.
	 */
	private static OntologyElementComposite createComposite(Composite parent, EObject element) {
		for (IConfigurationElement ce : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(OntologyPlugin.PLUGIN_ID + ".classes")) {
			// Only "class" elements that name a composite are considered, and the first one, in
			// registry order, whose class the element is an instance of is used.
			if (!"class".equals(ce.getName()) || ce.getAttribute("composite") == null)
				continue;
			try {
				Bundle b = Platform.getBundle(ce.getNamespaceIdentifier());
				// The contributed form needs a (Composite, int) constructor. Any failure to load
				// or build it is printed and the search goes on, ending with the generic form.
				if (b.loadClass(ce.getAttribute("class")).isInstance(element))
					return (OntologyElementComposite) b.loadClass(ce.getAttribute("composite"))
							.getConstructor(Composite.class, int.class).newInstance(parent, SWT.NONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new ElementDetailsComposite(parent, SWT.NONE);
	}

	private void updateTitle() {
		String text = labelProvider.getText(getElement());
		// An empty or null label falls back to the input's name, which is the EClass name.
		setPartName(text == null || text.isEmpty() ? getEditorInput().getName() : text);
		setTitleToolTip(getEditorInput().getName() + " " + getPartName());
		// The form's icon comes before the label provider's; when both are null, the title image
		// stays as it was.
		if (comp.getImage() != null)
			setTitleImage(comp.getImage());
		else if (labelProvider.getImage(getElement()) != null)
			setTitleImage(labelProvider.getImage(getElement()));
	}

	/**
	 * Writes the form to the model.
	 */
	public void doSave() {
		if (comp != null && !comp.isDisposed()) {
			comp.saveToModel();
			// Fired after the write so the workbench reads isDirty again.
			firePropertyChange(PROP_DIRTY);
			updateTitle();
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		doSave();
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return comp != null && !comp.isDisposed() && comp.isDirty();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		comp.setFocus();
	}

	@Override
	public void dispose() {
		if (labelProvider != null)
			labelProvider.dispose();
		super.dispose();
	}
}
