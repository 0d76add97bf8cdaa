/*
 * Lets the user generate HTML documentation, starting from every open project in the workspace.
 * The open projects seed a DocumentProjectWizard that is shown in a MobiusWizardDialog. After OK,
 * the wizard's DocumentProjectData supplies, for each project name, a document name, the
 * components to include and the image and export flags, and the project's document method is
 * called with them.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.documentProject.DocumentProjectData;
import edu.illinois.mobius.core.projects.wizards.documentProject.DocumentProjectWizard;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class DocumentAllProjectsHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A null or empty result falls back to the no-argument wizard, which starts with nothing
		// preselected.
		Project[] selProjs = ProjectsFactory.eINSTANCE.getWorkspaceManager().getOpenProjects();
		DocumentProjectWizard wizard;
		if ((selProjs != null) && (selProjs.length != 0)) {
			wizard = new DocumentProjectWizard(selProjs);
		}
		else {
			wizard = new DocumentProjectWizard();
		}
		MobiusWizardDialog dialog = new MobiusWizardDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell(), wizard);
		
		// Unlike DocumentProjectHandler, this handler documents projects on the calling thread, so
		// execute returns only after the last project is done.
		if (dialog.open() == Window.OK) {
			DocumentProjectData data = wizard.getDocumentProjectData();
			
			Project[] projects = data.getProjects();
			
			for (Project p : projects) {
				String name = p.getName();
				
				String docName = data.getDocumentName(name);
				
				// For a project at /w/P with document name D, the page goes to
				// /w/P/Documentation/D/D.html on a system that uses / as separator.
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
		return null;
		
	}

}
