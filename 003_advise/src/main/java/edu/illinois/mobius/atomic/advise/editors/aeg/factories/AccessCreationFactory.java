/*
 * Supplies GEF creation requests with new Access model objects, each named before it is placed in
 * the attack execution graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg.factories;

import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;

import org.eclipse.gef.requests.CreationFactory;

public class AccessCreationFactory implements CreationFactory {
    private final AttackExecutionGraph aeg;

    public AccessCreationFactory(AttackExecutionGraph aeg) {
        this.aeg = aeg;
    }

    public Object getNewObject() {
        Access a = AdviseFactory.eINSTANCE.createAccess();
        // The type comes from the new object, and the graph gives a number for that type, which
        // the type turns into the default name.
        a.setName(a.getType().getDefaultName(aeg.getNewNodeNumber(a.getType())));
        return a;
    }

    public Object getObjectType() {
        return Access.class;
    }
}
