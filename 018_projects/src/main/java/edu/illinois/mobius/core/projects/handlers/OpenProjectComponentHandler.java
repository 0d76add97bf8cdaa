/*
 * Opens each project component selected in a tree view by calling open(true) on the component
 * behind every ProjectComponentWrapper.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenProjectComponentHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;
			for (Object o : ts.toArray()) {
				// Other element types in the selection are skipped, and a non-tree selection opens
				// nothing; several wrappers open in selection order.
				if (o instanceof ProjectComponentWrapper) {
					((ProjectComponentWrapper) o).getProjectComponent().open(true);
				}
			}
		}
		return null;
	}

}
