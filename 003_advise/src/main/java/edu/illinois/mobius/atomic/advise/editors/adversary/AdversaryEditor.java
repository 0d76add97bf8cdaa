/*
 * Hosts the adversary panel as one page of a larger ADVISE editor. The profile is taken from the
 * editor input in init, wrapped in a scrollable AdversaryComposite in createPartControl, and every
 * edit reported by the panel marks the containing editor dirty. Saving and dirty state both belong
 * to the containing editor, so doSave and doSaveAs do nothing here.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.editors.AdviseEditorInput;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class AdversaryEditor extends EditorPart {

	public static final String ID = "edu.illinois.mobius.atomic.advise.editors.adversary";
	private AdversaryProfile adversary;
	protected ADVISEEditor containingEditor;
	private AdversaryComposite ac;

	public AdversaryEditor(ADVISEEditor parent) {
		containingEditor = parent;
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		this.setSite(site);
		this.setInput(input);
		adversary = ((AdviseEditorInput) input).getAdviseAtomicModel().getAdversary();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return containingEditor.isDirty();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	public void createPartControl(Composite parent) {
		final AdversaryEditor editor = this;
		parent.setLayout(new FillLayout());
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL|SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		ac = new AdversaryComposite(sc, SWT.NONE);
		ac.setInput(adversary);
		// The listener is added after setInput, so loading the profile into the fields does not
		// mark the editor dirty.
		ac.addDirtyListener(new Listener() {
			public void handleEvent(Event event) {
				editor.setDirty(true);
			}
		});
		
		// The composite packed itself in init, so its current size becomes the minimum, and
		// scrollbars appear when the view is smaller than that.
		sc.setMinSize(ac.getSize());
		sc.setContent(ac);
		ac.refreshDetails();
	}

	@Override
	public void setFocus() {
		ac.setFocus();
	}
	
	public void setDirty(boolean b) {
		containingEditor.setDirty(b);
	}

}
