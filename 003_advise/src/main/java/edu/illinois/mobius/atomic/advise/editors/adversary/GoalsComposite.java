/*
 * Lists the goals of an adversary profile by filling in the hooks of the shared attribute list
 * panel. Removal calls removeGoal on the profile for each selected goal, and Add opens a goal
 * wizard bound to the current profile.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.wizards.AddGoalsToAdversaryWizard;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class GoalsComposite extends AttributeListComposite {

	public GoalsComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected TableViewer createTableViewer() {
		return new GoalsTableViewer(this, SWT.NONE, false);
	}


	@Override
	protected String getConfirmationTitle() {
		return "Confirm Goal Removal...";
	}

	@Override
	protected String getConfirmationMessage(int count) {
		// The wording follows the count: 1 gives "this goal", 3 gives "these 3 goals"; the base
		// class then adds one tab-indented line per selected goal.
		String target = "";
		if (count == 1)
			target = "this goal";
		else
			target = "these "+count+" goals";
		String msg = "Are you sure you want to remove "+target +" from the adversary?\n\n";
		msg += "Goals:" +"\n\n";
		return msg;
	}

	@Override
	protected void removeItem(String item) {
		adversary.removeGoal(item);
	}
	
	@Override
	protected IWizard getAddWizard() {
		return new AddGoalsToAdversaryWizard(adversary);
	}

	@Override
	protected IStructuredContentProvider getContentProvider() {
		return new AdversaryAttributeContentProvider(3);
	}

	@Override
	protected String getImageKey() {
		return "icons/goal.gif";
	}
	
}
