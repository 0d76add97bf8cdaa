/*
 * Creates a system state variable class in the package selected in the ontology tree, using the
 * same first-element OPackage check as the attack-step handler. The new OSystemSVClass gets
 * AttributeType.DEFAULT and value "0", is added under the name "SystemSV", and is passed to
 * OntologyExplorerView.OpenEditorForElement.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.handlers;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass;
import edu.illinois.mobius.core.ontology.models.AttributeType;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddSystemSVHandler extends AbstractHandler  {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if(selection instanceof TreeSelection)
		{
			TreeSelection ts = (TreeSelection)selection;
			Object o = ts.getFirstElement();
			if(o instanceof OPackage)
			{
				OPackage p = (OPackage)o;
				OSystemSVClass ac = AdviseMFactory.eINSTANCE.createOSystemSVClass();
				ac.setType(AttributeType.DEFAULT);
				// The value starts as the text "0" rather than as an empty string like the
				// expressions set by the other add handlers.
				ac.setValue("0");
				p.addNewClass("SystemSV", ac);
				OntologyExplorerView.OpenEditorForElement(ac);
			}
		}
		return null;
	}

}
