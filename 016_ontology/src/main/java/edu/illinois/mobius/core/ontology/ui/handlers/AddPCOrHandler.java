/*
 * Handles a command that adds a PCOr path condition under the first selected tree node. If that
 * node is an ElementCollection, the new PCOr becomes its path root. If it is a PathCondition, the
 * PCOr is appended to its condition list. No editor is opened for the new node.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PCOr;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddPCOrHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if(selection instanceof TreeSelection) {
            TreeSelection ts = (TreeSelection)selection;
            Object o = ts.getFirstElement();
            // The PCOr is created before the type tests, so with any other first element it is
            // made but never attached.
            PCOr a = OntologyFactory.eINSTANCE.createPCOr();
            // This test runs before the PathCondition test, so a node matching both types becomes
            // a collection's path root.
            if(o instanceof ElementCollection) {
                ElementCollection ec = (ElementCollection)o;
                ec.setPathRoot(a);
            }
            else if(o instanceof PathCondition) {
                PathCondition pc = (PathCondition)o;
                pc.getCondition().add(a);
            }
        }
        
        return null;
    }
}
