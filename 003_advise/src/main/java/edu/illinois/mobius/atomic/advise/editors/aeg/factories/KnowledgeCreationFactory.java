/*
 * Supplies GEF creation requests with new Knowledge model objects, each named before it is placed
 * in the attack execution graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg.factories;

import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Knowledge;

import org.eclipse.gef.requests.CreationFactory;

public class KnowledgeCreationFactory implements CreationFactory {
    private final AttackExecutionGraph aeg;

    public KnowledgeCreationFactory(AttackExecutionGraph aeg) {
        this.aeg = aeg;
    }

    public Object getNewObject() {
        Knowledge k = AdviseFactory.eINSTANCE.createKnowledge();
        // The type comes from the new object, and the graph gives a number for that type, which
        // the type turns into the default name.
        k.setName(k.getType().getDefaultName(aeg.getNewNodeNumber(k.getType())));
        return k;
    }

    public Object getObjectType() {
        return Knowledge.class;
    }
}
