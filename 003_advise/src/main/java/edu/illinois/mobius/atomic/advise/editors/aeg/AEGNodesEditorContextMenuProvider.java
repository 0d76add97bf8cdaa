/*
 * Supplies the graph editor's right-click menu, which stays empty because buildContextMenu adds
 * nothing; the constructor only checks that an action registry was passed.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IMenuManager;

public class AEGNodesEditorContextMenuProvider extends ContextMenuProvider {
	
	public AEGNodesEditorContextMenuProvider(GraphicalViewer viewer, ActionRegistry registry) {
		super(viewer);
		if (registry == null)
			throw new IllegalArgumentException();
	}

	@Override
	public void buildContextMenu(IMenuManager menu) {
		
	}
}
