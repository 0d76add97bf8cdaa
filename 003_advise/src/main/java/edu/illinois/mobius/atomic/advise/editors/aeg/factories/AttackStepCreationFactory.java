/*
 * Supplies GEF creation requests with new Step model objects for the attack execution graph, each
 * already named and with its outcomes set up.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg.factories;

import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Step;

import org.eclipse.gef.requests.CreationFactory;

public class AttackStepCreationFactory implements CreationFactory {
    private final AttackExecutionGraph aeg;

    public AttackStepCreationFactory(AttackExecutionGraph aeg) {
        this.aeg = aeg;
    }

    public Object getNewObject() {
        Step s = AdviseFactory.eINSTANCE.createStep();
        // The type comes from the new step, and the graph gives a number for that type;
        // initOutcomes then runs before the step is returned.
        s.setName(s.getType().getDefaultName(aeg.getNewNodeNumber(s.getType())));
        s.initOutcomes();
        return s;
    }

    public Object getObjectType() {
        return Step.class;
    }
}
