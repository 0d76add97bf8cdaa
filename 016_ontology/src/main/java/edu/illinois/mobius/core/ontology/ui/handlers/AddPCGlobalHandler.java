/*
 * Handles a command that adds a PCGlobal path condition under the first selected tree node. An
 * ElementCollection takes the new node as its path root, while a PathCondition has it appended to
 * its condition list. In both cases an editor is then opened on the new node through
 * OntologyExplorerView.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PCGlobal;
import edu.illinois.mobius.core.ontology.models.PathCondition;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddPCGlobalHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if(selection instanceof TreeSelection) {
            TreeSelection ts = (TreeSelection)selection;
            Object o = ts.getFirstElement();
            
            // The node is created before the type tests. When the first element is neither type,
            // the node stays unattached and no editor is opened.
            PCGlobal a = OntologyFactory.eINSTANCE.createPCGlobal();
            // This test runs before the PathCondition test, so a node of both types is treated as
            // a collection.
            if(o instanceof ElementCollection) {
                ElementCollection ec = (ElementCollection)o;
                ec.setPathRoot(a);
                
                OntologyExplorerView.OpenEditorForElement(a);
            }
            else if(o instanceof PathCondition) {
                PathCondition pc = (PathCondition)o;
                pc.getCondition().add(a);
                
                OntologyExplorerView.OpenEditorForElement(a);
            }
        }
                  
        return null;
    }

}
