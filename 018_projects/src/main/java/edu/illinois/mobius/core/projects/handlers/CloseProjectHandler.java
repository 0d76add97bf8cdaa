/*
 * Closes each project in the current tree selection directly on the calling thread, without a
 * wizard or confirmation.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;

import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class CloseProjectHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			Iterator<Object> i = ts.iterator();
			while(i.hasNext()) {
				Object o = i.next();
				// Elements that are not projects are skipped rather than ending the loop, so a
				// mixed selection still closes every selected project. A selection of another kind
				// closes nothing.
				if(o instanceof Project) {
					Project proj = (Project)o;
					proj.close();
				}
			}
		}
		return null;
	}
}
