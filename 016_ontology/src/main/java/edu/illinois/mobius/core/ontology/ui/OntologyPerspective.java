package edu.illinois.mobius.core.ontology.ui;

import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The ontology explorer on the left and the element editors beside it.
 */
public class OntologyPerspective implements IPerspectiveFactory {

	public static final String ID = "edu.illinois.mobius.core.ontology.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addView(OntologyExplorerView.ID, IPageLayout.LEFT, 0.3f, IPageLayout.ID_EDITOR_AREA);
	}
}
