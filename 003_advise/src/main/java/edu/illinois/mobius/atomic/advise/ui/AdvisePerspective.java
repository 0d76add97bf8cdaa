/*
 * Builds the initial page layout: a visible editor area with a right-hand placeholder folder
 * reserved for the node details view.
 */
package edu.illinois.mobius.atomic.advise.ui;

import edu.illinois.mobius.atomic.advise.views.NodeDetailsView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

public class AdvisePerspective implements IPerspectiveFactory {
	
	public final static String ID = "edu.illinois.mobius.atomic.advise.ui.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		
		layout.setEditorAreaVisible(true);
		
		String editorArea = layout.getEditorArea();
		
		// A ratio of 0.6 gives the editor area 60% of the width and the folder 40%.
		IPlaceholderFolderLayout right = layout.createPlaceholderFolder("right", IPageLayout.RIGHT, (float)0.6, editorArea);
		right.addPlaceholder(NodeDetailsView.ID);

	}

}
