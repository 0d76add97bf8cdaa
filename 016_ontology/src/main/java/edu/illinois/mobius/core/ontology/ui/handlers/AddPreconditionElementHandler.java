/*
 * Handles a command on the ontology tree. When the first selected node is an
 * ODependentObjectClass, it creates a new PreconditionElement through the ontology factory and
 * adds it to that class under the name "element". It then opens an editor on the new element
 * through OntologyExplorerView. Any other selection leaves the model unchanged.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddPreconditionElementHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if(selection instanceof TreeSelection) {
            TreeSelection ts = (TreeSelection)selection;
            // Only the first selected node counts. An empty selection gives null, which fails the
            // instanceof test below.
            Object o = ts.getFirstElement();
            if(o instanceof ODependentObjectClass) {
                ODependentObjectClass as = (ODependentObjectClass)o;
                
                PreconditionElement ae = OntologyFactory.eINSTANCE.createPreconditionElement();
                as.addNewPreconditionElement("element", ae);
                
                OntologyExplorerView.OpenEditorForElement(ae);
            }
        }
                  
        // Null is returned whether or not anything was added.
        return null;
    }
}
