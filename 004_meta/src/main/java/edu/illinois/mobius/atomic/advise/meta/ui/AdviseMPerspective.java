package edu.illinois.mobius.atomic.advise.meta.ui;

import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Layout of an ADVISE-Meta model window: the model editor, with the ontology explorer on the left
 * for editing the ontology the model is built from.
 */
public class AdviseMPerspective implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addView(OntologyExplorerView.ID, IPageLayout.LEFT, 0.2f, layout.getEditorArea());
	}
}
