/*
 * Saves every ontology element editor open on the active workbench page.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.ui.editors.OntologyElementEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class SaveAllOntologyElementEditorHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		for (IEditorReference ref: PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
			// getEditor(false) does not restore editors that were never instantiated, so only
			// created editors are saved, and editors of other types are skipped.
			IEditorPart editor = ref.getEditor(false);
			if (editor instanceof OntologyElementEditor) {
				((OntologyElementEditor) editor).doSave();
			}
		}
		return null;
	}

}
