/*
 * Handles a command that adds a PCAnd path condition under the first selected tree node. If that
 * node is an ElementCollection, the new PCAnd becomes its path root. If it is a PathCondition, the
 * PCAnd is appended to its condition list. No editor is opened afterwards.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PCAnd;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddPCAndHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if(selection instanceof TreeSelection) {
            TreeSelection ts = (TreeSelection)selection;
            Object o = ts.getFirstElement();
            // The ElementCollection test comes first, so a node that matches both types takes the
            // path-root branch.
            if(o instanceof ElementCollection) {
                ElementCollection ec = (ElementCollection)o;
                // A fresh PCAnd is created inside each branch, so nothing is made when neither
                // type matches.
                PCAnd a = OntologyFactory.eINSTANCE.createPCAnd();
                ec.setPathRoot(a);
            }
            else if(o instanceof PathCondition) {
                PathCondition pc = (PathCondition)o;
                PCAnd a = OntologyFactory.eINSTANCE.createPCAnd();
                pc.getCondition().add(a);
            }
        }
        
        return null;
    }
}
