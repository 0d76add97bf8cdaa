/*
 * Supplies GEF creation requests with new Goal model objects, each named before it is placed in
 * the attack execution graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg.factories;

import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;

import org.eclipse.gef.requests.CreationFactory;

public class GoalCreationFactory implements CreationFactory {
    private final AttackExecutionGraph aeg;

    public GoalCreationFactory(AttackExecutionGraph aeg) {
        this.aeg = aeg;
    }

    public Object getNewObject() {
        Goal g = AdviseFactory.eINSTANCE.createGoal();
        // The type comes from the new goal, and the graph gives a number for that type, which the
        // type turns into the default name.
        g.setName(g.getType().getDefaultName(aeg.getNewNodeNumber(g.getType())));
        return g;
    }

    public Object getObjectType() {
        return Goal.class;
    }
}
