/*
 * When the first element selected in the ontology tree is an OPackage, this handler creates an
 * OAttackStepClass and adds it to that package under the name "AttackStep". The new class gets
 * empty cost and precondition expressions and an exponential timing distribution with one empty
 * parameter. It is then passed to OntologyExplorerView.OpenEditorForElement. Any other selection
 * leaves the model unchanged.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.handlers;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddAttackStepHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		// Only the first element of a tree selection is checked. Other selection kinds or element
		// types do nothing, and null is returned either way.
		if(selection instanceof TreeSelection)
		{
			TreeSelection ts = (TreeSelection)selection;
			Object o = ts.getFirstElement();
			if(o instanceof OPackage)
			{
				OPackage p = (OPackage)o;
				OAttackStepClass ac = AdviseMFactory.eINSTANCE.createOAttackStepClass();
				ac.setCostExpression("");
				ac.setPreconditionExpression("");
				Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
				d.setDistributionType(DistributionType.EXPONENTIAL);
				// The exponential distribution starts with a single parameter slot holding an
				// empty string.
				d.getParameters().add("");
				ac.setTimingDistribution(d);
				p.addNewClass("AttackStep", ac);
				OntologyExplorerView.OpenEditorForElement(ac);
			}
		}
		return null;
	}
}
