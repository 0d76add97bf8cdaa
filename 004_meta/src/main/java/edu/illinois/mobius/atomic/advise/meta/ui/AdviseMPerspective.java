package edu.illinois.mobius.atomic.advise.meta.ui;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Layout of an ADVISE-Meta model window: the model editor, with the ontology explorer on the left
 * for editing the ontology the model is built from.
 */
public class AdviseMPerspective implements IPerspectiveFactory {

	public final static String ID = "edu.illinois.mobius.atomic.advise.meta.ui.perspective";

	private static final String ONTOLOGY_EXPLORER = "edu.illinois.mobius.core.ontology.views.ontologyExplorer";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addView(ONTOLOGY_EXPLORER, IPageLayout.LEFT, 0.2f, layout.getEditorArea());
	}
}
