/*
 * Supplies GEF creation requests with new SystemSV model objects, each named before it is placed
 * in the attack execution graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg.factories;

import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.SystemSV;

import org.eclipse.gef.requests.CreationFactory;

public class SystemSVCreationFactory implements CreationFactory {
    private final AttackExecutionGraph aeg;

    public SystemSVCreationFactory(AttackExecutionGraph aeg) {
        this.aeg = aeg;
    }

    public Object getNewObject() {
        SystemSV sv = AdviseFactory.eINSTANCE.createSystemSV();
        // The type comes from the new object, and the graph gives a number for that type, which
        // the type turns into the default name.
        sv.setName(sv.getType().getDefaultName(aeg.getNewNodeNumber(sv.getType())));
        return sv;
    }

    public Object getObjectType() {
        return SystemSV.class;
    }
}
