/*
 * Opens the user-defined-libraries property page for the project that owns the model in the active
 * ADVISE editor. The page id string selects which page the dialog shows.
 */
package edu.illinois.mobius.atomic.advise.handlers;

import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.dialogs.PropertyDialog;

public class EditUserDefinedLibrariesHandler extends AbstractHandler {
	public EditUserDefinedLibrariesHandler() {
		super();
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorPart editorPart = HandlerUtil.getActiveEditor(event);
		// Any other active editor, or none, makes the command do nothing.
		if (editorPart instanceof ADVISEEditor) {
			AdviseAtomicModel aam = ((ADVISEEditor) editorPart).getAdviseAtomicModel();
			Project p = aam.getProject();

			// The dialog opens on the active workbench window's shell. The handler reads no result
			// from it and does not mark the editor dirty.
			PropertyDialog.createDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "edu.illinois.mobius.core.projects.propertyPages.projectUserDefinedLibraries", p).open();
		}

		return null;
	}
}
