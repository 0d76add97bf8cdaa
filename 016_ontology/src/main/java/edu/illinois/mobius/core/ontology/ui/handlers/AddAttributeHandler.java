/*
 * Handles a command on the ontology tree. When the first selected node is an OComponentClass, it
 * asks that class to create a new attribute and opens an editor on the OAttributeClass it returns.
 * The attribute comes from the class itself rather than from the factory, so its naming and
 * placement are decided inside createNewAttribute.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddAttributeHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if(selection instanceof TreeSelection) {
            TreeSelection ts = (TreeSelection)selection;
            Object o = ts.getFirstElement();
            if(o instanceof OComponentClass) {
                OComponentClass c = (OComponentClass)o;
                OAttributeClass a = c.createNewAttribute();
                OntologyExplorerView.OpenEditorForElement(a);
            }
        }
        
        // Any other selection, including one that is not a tree selection, falls through to this
        // null result.
        return null;
    }
}
