/*
 * Shows a label, an Edit Ontology button and a table of the model's ontology packages in a
 * two-column grid. setModel stores the model and fills the table. The button runs the Edit
 * Ontology wizard on that model. When the wizard ends with OK, the hosting ADVISEMEditor is marked
 * dirty, the editor page is refreshed if it is IRefreshable, and the table reloads. The dirty flag
 * and page refresh need setAdviseMEditorPart to have been called first; without it only the table
 * is refreshed.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology.EditOntologyWizard;
import edu.illinois.mobius.atomic.advise.meta.utils.IRefreshable;
import edu.illinois.mobius.core.ontology.ui.viewers.OntologyPackageTableViewer;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorSite;

/**
 * The ontology packages an ADVISE-Meta model is built from, marked when the global ontology has a
 * newer version, and a button that opens the Edit Ontology wizard on the model.
 */
public class OntologyPackageListComposite extends Composite
{
	private OntologyPackageTableViewer packagesTV;

	private AdviseMAtomicModel model;

	private IEditorPart editorPart;

	public OntologyPackageListComposite(Composite parent, int style)
	{
		super(parent, style);
		GridLayout gl = new GridLayout(2, false);
		// Zero margins let the composite sit flush inside its parent's layout.
		gl.marginWidth = gl.marginHeight = 0;
		setLayout(gl);

		Label lbl = new Label(this, SWT.NONE);
		lbl.setText("Ontology Packages");
		lbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Button editBtn = new Button(this, SWT.PUSH);
		editBtn.setText("Edit Ontology...");
		editBtn.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				editOntology();
			}
		});

		packagesTV = new OntologyPackageTableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		// The table spans both columns and takes all remaining space below the label and button.
		packagesTV.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
	}

	/**
	 * The editor page showing this list; it is refreshed after the ontology changed.
	 */
	public void setAdviseMEditorPart(IEditorPart part)
	{
		this.editorPart = part;
	}

	public void setModel(AdviseMAtomicModel model)
	{
		this.model = model;
		refresh();
	}

	public void refresh()
	{
		// With no model or no ontology the previous input is kept, and the viewer is only
		// refreshed.
		if (model != null && model.getOntology() != null)
			packagesTV.setInput(model.getOntology().getPackages());
		packagesTV.refresh();
	}

	private void editOntology()
	{
		// The button does nothing until setModel has supplied a model.
		if (model == null)
			return;
		EditOntologyWizard wiz = new EditOntologyWizard(model);
		WizardDialog dialog = new WizardDialog(getShell(), wiz);
		// A cancelled wizard leaves the dirty flag and all views untouched.
		if (dialog.open() != Window.OK)
			return;
		// The dirty flag belongs to the multi-page ADVISEMEditor hosting the page, reached through
		// its MultiPageEditorSite; a page hosted any other way is not marked dirty.
		if (editorPart != null && editorPart.getSite() instanceof MultiPageEditorSite
				&& ((MultiPageEditorSite) editorPart.getSite()).getMultiPageEditor() instanceof ADVISEMEditor)
			((ADVISEMEditor) ((MultiPageEditorSite) editorPart.getSite()).getMultiPageEditor()).setDirty(true);
		if (editorPart instanceof IRefreshable)
			((IRefreshable) editorPart).refresh();
		// The table is refreshed last, so it shows the packages as the wizard left them.
		refresh();
	}
}
