/*
 * Copies one project component under a new name. The first selected tree element must be a
 * component wrapper, or nothing happens and no wizard is shown. The wizard receives the wrapped
 * component. After OK, the component and the new name are read back from the wizard data, and the
 * copy runs on a background thread so the command returns at once.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.copyProjectComponent.CopyProjectComponentData;
import edu.illinois.mobius.core.projects.wizards.copyProjectComponent.CopyProjectComponentWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CopyProjectComponentHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			Object o = ts.getFirstElement();
			// Only a wrapper qualifies. Any other first element, or a selection that is not a tree
			// selection, makes the command do nothing and return null.
			if(o instanceof ProjectComponentWrapper) {
				CopyProjectComponentWizard wizard = new CopyProjectComponentWizard(((ProjectComponentWrapper)o).getProjectComponent());
				MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
				if(dialog.open()==WizardDialog.OK) {
					final CopyProjectComponentData data = wizard.getCopyData();
					// The component to copy is taken from the wizard data, not from the selection
					// read above.
					final ProjectComponent pc = data.getProjectComponent();
					final String newName = data.getNewName();
					new Thread(new Runnable() {
						@Override
						public void run() {
							pc.copy(newName);
						}
					}).start();
				}
			}
		}
		return null;
	}
}
