/*
 * Handles a command that creates a new OPackage in the ontology held by the factory, using the URL
 * base stored in the ontology preferences, and then opens an editor on it. It does not read the
 * current selection, so it behaves the same wherever it is invoked.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.preferences.models.OntologyPreferencesModel;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class AddPackageHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        String baseUrl = OntologyPreferencesModel.GetFromPreferences().getURLBase();
        OPackage p = OntologyFactory.eINSTANCE.getOntology().createNewPackage(baseUrl);
        
        OntologyExplorerView.OpenEditorForElement(p);
        
        return null;
    }
}
