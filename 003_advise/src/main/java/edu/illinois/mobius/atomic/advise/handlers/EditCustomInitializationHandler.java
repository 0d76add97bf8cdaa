/*
 * Lets the user edit the custom initialization code of the model in the active ADVISE editor
 * through a wizard dialog. The wizard starts with the model's current code.
 */
package edu.illinois.mobius.atomic.advise.handlers;

import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.ui.wizards.EditCustomInitializationWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class EditCustomInitializationHandler extends AbstractHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorPart editorPart = HandlerUtil.getActiveEditor(event);

		// Any other active editor, or none, makes the command do nothing.
		if (editorPart instanceof ADVISEEditor) {
			AdviseAtomicModel aam = ((ADVISEEditor) editorPart).getAdviseAtomicModel();
			EditCustomInitializationWizard wizard = new EditCustomInitializationWizard(aam.getCustomInit());
			WizardDialog dialog = new WizardDialog(editorPart.getSite().getShell(), wizard);
			// Only OK writes the wizard's code back and marks the editor dirty, so a cancel leaves
			// both the model and the editor unchanged.
			if (dialog.open() == Window.OK) {
				aam.setCustomInit(wizard.getCode());
				((ADVISEEditor) editorPart).setDirty(true);
			}
		}

		return null;
	}
}
