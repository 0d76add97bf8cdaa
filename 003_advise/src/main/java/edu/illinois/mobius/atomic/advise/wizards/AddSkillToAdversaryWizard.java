/*
 * Lets the user choose skills for an AdversaryProfile with the generic add/remove page. The move
 * methods shift skill names and their values between the skill maps of the available and added
 * working copies, and the inherited button handlers refresh both tables after each move. Finishing
 * commits any open edit in the added table and then passes the added copy to adv.cloneSkills.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeContentProvider;
import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeTableViewer;
import edu.illinois.mobius.atomic.advise.editors.adversary.SkillsTableViewer;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class AddSkillToAdversaryWizard extends AddAttributeToAdversaryWizard {

	public AddSkillToAdversaryWizard(AdversaryProfile adv) {
		super(adv);
	}

	@Override
	public boolean performFinish() {
		// Ends any active cell edit before the added copy is read; cloning first could miss a
		// value still in the editor.
		super.performFinish();
		adv.cloneSkills(addRemovePage.getDummyAdversary());
		return true;
	}

	public void addPages() {
		setWindowTitle("Add Skills");
		addRemovePage = new AddRemoveSkillWizardPage(adv);
		addPage(addRemovePage);    		
	} 
    
    /**
     * Unlike the other pages in this package, its constructor is public; it is still built from
     * addPages, which stores it in addRemovePage for performFinish.
     */
    public class AddRemoveSkillWizardPage extends AddRemoveAttributeWizardPage {

		public AddRemoveSkillWizardPage(AdversaryProfile adv) {
			super(adv);
		}

		@Override
		protected String getPluralAttributeName() {
			return "Skills";
		}

		@Override
		protected void addSelected() {
			ISelection selection = availTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> skills = s.toList();
				for (String skill : skills) {
					dummyAddedAdversary.getSkillInit().put(skill, dummyAllAvailableAdversary.getSkillInit().get(skill));
					dummyAllAvailableAdversary.getSkillInit().removeKey(skill);
				}
			}
		}

		@Override
		protected void removeSelected() {
			ISelection selection = addedTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> skills = s.toList();
				for (String skill : skills) {
					// Moves a skill back to the available copy, reading its value from the added
					// map before removing the key there.
					dummyAllAvailableAdversary.getSkillInit().put(skill, dummyAddedAdversary.getSkillInit().get(skill));
					dummyAddedAdversary.getSkillInit().removeKey(skill);
				}
			}		
		}

		@Override
		protected void addAll() {
			for (String skill : dummyAllAvailableAdversary.getSkillInit().keySet()) {
				dummyAddedAdversary.getSkillInit().put(skill, dummyAllAvailableAdversary.getSkillInit().get(skill));
			}
			dummyAllAvailableAdversary.getSkillInit().clear();
		}

		@Override
		protected void removeAll() {
			// Iterates the added map's keys and clears that map only after the loop, so the whole
			// set returns to the available copy in one pass.
			for (String skill : dummyAddedAdversary.getSkillInit().keySet()) {
				dummyAllAvailableAdversary.getSkillInit().put(skill, dummyAddedAdversary.getSkillInit().get(skill));
			}
			dummyAddedAdversary.getSkillInit().clear();
		}

		@Override
		protected IContentProvider createContentProvider() {
			// Selects the skill kind in the shared content provider, whose argument differs for
			// each wizard here.
			return new AdversaryAttributeContentProvider(0);
		}

		@Override
		protected String getImageKey() {
			return "icons/skill.gif";
		}

		@Override
		protected AdversaryAttributeTableViewer createAttributeTableViewer(Composite parent, boolean nameOnly) {	
			// Creates the skills table used for both sides of the page; nameOnly is true for the
			// available table and false for the added one.
			return new SkillsTableViewer(parent, SWT.NONE, nameOnly);
		}	
    }

}
