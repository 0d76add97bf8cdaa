/*
 * Documents the projects selected in a tree view, or lets the user pick them in the wizard when
 * the selection does not qualify. The selection becomes the wizard's preselection only if every
 * element is an open Project. The user's choices come back through DocumentProjectData and are
 * applied one project at a time on a background thread, so execute returns at once.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.documentProject.DocumentProjectData;
import edu.illinois.mobius.core.projects.wizards.documentProject.DocumentProjectWizard;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class DocumentProjectHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		Project[] selProjs = null;
		
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;
			
			// The array is sized to the selection, and each open Project fills the next slot, so a
			// full pass leaves no gaps. An empty selection yields an empty array rather than null.
			selProjs = new Project[ts.size()];
			int index = 0;
			
			for (Object o : ts.toArray()) {
				if (o instanceof Project) {
					if (((Project) o).isOpen()) {
						selProjs[index++] = (Project) o;
					}
					else {	// Closed Project selected
						// A single closed project discards the whole preselection, so the wizard
						// opens with nothing chosen.
						selProjs = null;
						break;
					}
				}
				else {	// Non-Project selected
					selProjs = null;
					break;
				}
			}
		}
		
		DocumentProjectWizard wizard;
		if (selProjs == null) {
			wizard = new DocumentProjectWizard();
		}
		else {
			wizard = new DocumentProjectWizard(selProjs);
		}
		MobiusWizardDialog dialog = new MobiusWizardDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell(), wizard);
		
		if (dialog.open() == Window.OK) {
			// Declared final so the anonymous Runnable below can read it.
			final DocumentProjectData data = wizard.getDocumentProjectData();
			
			final Project[] projects = data.getProjects();
			
			// Make this a separate thread
			Thread op = new Thread(new Runnable() {
				@Override
				public void run() {
					for (Project p : projects) {
						String name = p.getName();
						
						String docName = data.getDocumentName(name);
						
						String htmlPath = p.getPath() + File.separator + 
								"Documentation" + File.separator + docName + File.separator +
								docName + ".html";
						
						p.document(
								htmlPath, 
								(new BasicEList<ProjectComponent>(data
										.getProjectComponents(name))), 
								data.isCompleteLrgImg(name), 
								data.isScaleSubImg(name),
								data.isGenPNG(name),
								data.isGenSVG(name),
								data.isGenPDF(name));
					}
				}
				
			});
			// The per-project work matches DocumentAllProjectsHandler; only the thread differs.
			op.start();
		}
		return null;
		
	}

}
