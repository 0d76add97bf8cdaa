/*
 * Lets the user pick goals to add to an AdversaryProfile through the generic add/remove page.
 * Every goal carries two values kept in separate maps: an initial value in getGoalInit and a
 * payoff in getGoalPayoff. Each move method copies both values for a goal from one working copy to
 * the other and then drops the goal from the source, so the two maps move in step. On finish the
 * base wizard commits any open cell edit before the added copy is passed to adv.cloneGoals.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeContentProvider;
import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeTableViewer;
import edu.illinois.mobius.atomic.advise.editors.adversary.GoalsTableViewer;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class AddGoalsToAdversaryWizard extends AddAttributeToAdversaryWizard {

	public AddGoalsToAdversaryWizard(AdversaryProfile adversary) {
		super(adversary);
	}

	@Override
	public boolean performFinish() {
		super.performFinish();
		adv.cloneGoals(addRemovePage.getDummyAdversary());
		return true;
	}

    public void addPages() {
		setWindowTitle("Add Goals");
		addRemovePage = new AddRemoveGoalsWizardPage(adv);
		addPage(addRemovePage);    		
	} 
    
    public class AddRemoveGoalsWizardPage extends AddRemoveAttributeWizardPage {

		protected AddRemoveGoalsWizardPage(AdversaryProfile adv) {
			super(adv);
		}

		@Override
		protected String getPluralAttributeName() {
			return "Goals";
		}

		@Override
		protected void addSelected() {
			ISelection selection = availTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> goals = s.toList();
				for (String g : goals) {
					// Both values are read from the available copy before removeGoal is called on
					// it, so a goal's init and payoff arrive together in the added copy.
					dummyAddedAdversary.getGoalInit().put(g, dummyAllAvailableAdversary.getGoalInit().get(g));
					dummyAddedAdversary.getGoalPayoff().put(g, dummyAllAvailableAdversary.getGoalPayoff().get(g));
					dummyAllAvailableAdversary.removeGoal(g);
				}
			}
		}

		@Override
		protected void removeSelected() {
			ISelection selection = addedTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> goals = s.toList();
				for (String g : goals) {
					dummyAllAvailableAdversary.getGoalInit().put(g, dummyAddedAdversary.getGoalInit().get(g));
					dummyAllAvailableAdversary.getGoalPayoff().put(g, dummyAddedAdversary.getGoalPayoff().get(g));
					dummyAddedAdversary.removeGoal(g);
				}
			}		
		}

		@Override
		protected void addAll() {
			// Walks only the init map's keys; a goal present only in the payoff map would be left
			// out of the copy, yet it is still cleared below.
			for (String g : dummyAllAvailableAdversary.getGoalInit().keySet()) {
				dummyAddedAdversary.getGoalInit().put(g, dummyAllAvailableAdversary.getGoalInit().get(g));
				dummyAddedAdversary.getGoalPayoff().put(g, dummyAllAvailableAdversary.getGoalPayoff().get(g));
			}
			// Both maps are cleared after the loop, so the key set is not changed while it is
			// being walked and no payoff stays behind for a moved goal.
			dummyAllAvailableAdversary.getGoalInit().clear();
			dummyAllAvailableAdversary.getGoalPayoff().clear();
		}

		@Override
		protected void removeAll() {
			for (String g : dummyAddedAdversary.getGoalInit().keySet()) {
				dummyAllAvailableAdversary.getGoalInit().put(g, dummyAddedAdversary.getGoalInit().get(g));
				dummyAllAvailableAdversary.getGoalPayoff().put(g, dummyAddedAdversary.getGoalPayoff().get(g));
			}
			dummyAddedAdversary.getGoalInit().clear();
			dummyAddedAdversary.getGoalPayoff().clear();
		}

		@Override
		protected IContentProvider createContentProvider() {
			// Selects the goal kind in the shared content provider; the value differs for each
			// wizard in this package.
			return new AdversaryAttributeContentProvider(3);
		}

		@Override
		protected String getImageKey() {
			return "icons/goal.gif";
		}

		@Override
		protected AdversaryAttributeTableViewer createAttributeTableViewer(Composite parent, boolean nameOnly) {	
			return new GoalsTableViewer(parent, SWT.NONE, nameOnly);
		}	
    }

}
