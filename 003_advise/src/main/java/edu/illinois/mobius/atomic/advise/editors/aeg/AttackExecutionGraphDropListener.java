/*
 * Turns palette templates dropped onto the attack execution graph canvas into creation factories.
 * The palette's drag source hands over a template object, and getFactory matches it against the
 * six node model classes. It returns the matching factory bound to the graph given at
 * construction, so every dropped node of those kinds is created against that graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.editors.aeg.factories.AccessCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.AttackStepCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.GoalCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.KnowledgeCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.SkillCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.SystemSVCreationFactory;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.requests.SimpleFactory;

public class AttackExecutionGraphDropListener extends TemplateTransferDropTargetListener {
	
	private AttackExecutionGraph aeg;
	
	protected AttackExecutionGraphDropListener(EditPartViewer viewer, AttackExecutionGraph aeg) {
		super(viewer);
		this.aeg= aeg;
	}

	@Override
	protected CreationFactory getFactory(Object template) {
		// Templates are compared by equality with the class objects themselves, the same Class
		// values the palette entries register as their templates.
		if (template.equals(Access.class))
			return new AccessCreationFactory(aeg);
		if (template.equals(Goal.class))
			return new GoalCreationFactory(aeg);
		if (template.equals(Knowledge.class))
			return new KnowledgeCreationFactory(aeg);
		if (template.equals(Skill.class))
			return new SkillCreationFactory(aeg);
		if (template.equals(Step.class))
			return new AttackStepCreationFactory(aeg);
		if (template.equals(SystemSV.class))
			return new SystemSVCreationFactory(aeg);

		// Any other template falls back to a SimpleFactory built from the template object's own
		// runtime class.
		return new SimpleFactory(template.getClass());
	}
}
