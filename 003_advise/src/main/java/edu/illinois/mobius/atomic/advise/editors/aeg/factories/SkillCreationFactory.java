/*
 * Supplies GEF creation requests with new Skill model objects, each named before it is placed in
 * the attack execution graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg.factories;

import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Skill;

import org.eclipse.gef.requests.CreationFactory;

public class SkillCreationFactory implements CreationFactory {
    private final AttackExecutionGraph aeg;

    public SkillCreationFactory(AttackExecutionGraph aeg) {
        this.aeg = aeg;
    }

    public Object getNewObject() {
        Skill s = AdviseFactory.eINSTANCE.createSkill();
        // The type comes from the new skill, and the graph gives a number for that type, which the
        // type turns into the default name.
        s.setName(s.getType().getDefaultName(aeg.getNewNodeNumber(s.getType())));
        return s;
    }

    public Object getObjectType() {
        return Skill.class;
    }
}
