/*
 * When the first selected tree element is an OAttackStepClass, a new OOutcomeClass with empty
 * detection, effects and probability expressions is added to that attack step under the name
 * "Outcome". It is then passed to OntologyExplorerView.OpenEditorForElement.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.handlers;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddOutcomeHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if(selection instanceof TreeSelection)
		{
			TreeSelection ts = (TreeSelection)selection;
			Object o = ts.getFirstElement();
			// Unlike the attack-step and system SV handlers, the target here must be an attack
			// step rather than a package. With any other selection nothing is created.
			if(o instanceof OAttackStepClass)
			{
				OAttackStepClass as = (OAttackStepClass)o;
				OOutcomeClass oc = AdviseMFactory.eINSTANCE.createOOutcomeClass();
				oc.setDetectionExpression("");
				oc.setEffectsExpression("");
				oc.setProbabilityExpression("");
				as.addNewOutcomeClass("Outcome", oc);
				OntologyExplorerView.OpenEditorForElement(oc);
			}
		}
		return null;
	}
}
