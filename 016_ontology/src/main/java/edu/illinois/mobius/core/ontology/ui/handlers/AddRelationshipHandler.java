/*
 * Handles a command on the ontology tree. When the first selected node is an OPackage, it creates
 * an ORelationshipClass through the factory, adds it to the package under the name "Relationship",
 * and opens an editor on it. A selection that is not a tree selection, or whose first node is not
 * a package, changes nothing.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddRelationshipHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if(selection instanceof TreeSelection) {
            TreeSelection ts = (TreeSelection)selection;
            Object o = ts.getFirstElement();
            if(o instanceof OPackage) {
                OPackage p = (OPackage)o;
                ORelationshipClass rc = OntologyFactory.eINSTANCE.createORelationshipClass();
                // The class is added to the package before the editor opens, so the editor
                // receives an element that is already placed in the model.
                p.addNewClass("Relationship", rc);
                
                OntologyExplorerView.OpenEditorForElement(rc);
            }
        }
        
        return null;
    }
}
