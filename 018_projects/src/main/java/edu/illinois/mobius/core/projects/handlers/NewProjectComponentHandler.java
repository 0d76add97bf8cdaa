/*
 * Creates a new component in a project through NewProjectComponentWizard, seeding the wizard from
 * the tree selection. A selected Project gives only the project, while a component folder or a
 * wrapped component gives both the project and the component category. If both are known and the
 * category's prerequisites are not met for that project, an error box is shown and no wizard
 * opens. On OK, the chosen component type builds the component, which receives the wizard's
 * children and is then saved and opened.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.newProjectComponent.NewProjectComponentData;
import edu.illinois.mobius.core.projects.wizards.newProjectComponent.NewProjectComponentWizard;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class NewProjectComponentHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Project p = null;
		ComponentCategory c = null;
		
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		boolean skip = false;
		
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;
			
			// Assuming only one item can be selected
			Object o = ts.getFirstElement();
			
			// Any other element, or a non-tree selection, leaves p and c null, and the wizard
			// opens without a preselection.
			if (o instanceof Project) {
				p = (Project) o;
			}
			else if (o instanceof ProjectComponentFolder) {
				p = ((ProjectComponentFolder) o).getParent();
				c = ((ProjectComponentFolder) o).getType();	
			}
			else if (o instanceof ProjectComponentWrapper) {
				ProjectComponent pc = ((ProjectComponentWrapper) o).getProjectComponent();
				p = pc.getProject();
				c = pc.getFactory().getCategory();
			}
		}
		
		// With either value null, the check is skipped and the wizard opens anyway.
		if (c != null && p != null && !c.prerequisitesMet(p)) {
			MessageBoxHelper.ShowError("Missing Prerequisite...", c.getPrerequisitesMessage());
			skip = true;
		}
		
		if (!skip) {
		
			NewProjectComponentWizard wizard = new NewProjectComponentWizard(p, c);
			MobiusWizardDialog dialog = new MobiusWizardDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell(), wizard);
			
			if (dialog.open() == Window.OK) {
				// After dialog is closed...
				
				NewProjectComponentData data = wizard.getData();
				
				ProjectComponent pc = data.getComponentType().
						createNewComponent(data.getComponentName(), data.getProject());
				
				// Children are attached before save, so the saved component already holds them.
				for (ProjectComponent child : data.getChildren()) {
					pc.getChildren().add(child);
				}
				
				pc.save(false, false);
				pc.open(true);
				
			}
		}
		
		return null;
	}

}
