/*
 * Deletes the selected project components immediately on the calling thread, without any
 * confirmation. A wrapped component is deleted through its own delete method when the wrapper
 * holds one. A selected project is instead removed by value from the workspace manager's project
 * map, through the EMap's map view, and its own delete is not called.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class DeleteProjectComponentHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			for(Object o : ts.toArray()) {
				if(o instanceof ProjectComponentWrapper) {
					ProjectComponent pc = ((ProjectComponentWrapper)o).getProjectComponent();
					// A wrapper that holds no component is skipped.
					if(pc!=null)
						pc.delete();
				} else if(o instanceof Project) {
					((EMap)ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects()).map().values().remove(o);
				}
			}
		}
		return null;
	}
}
