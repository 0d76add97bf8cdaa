/*
 * Lets the user choose which access entries of an AdversaryProfile to add, by moving entries
 * between two working copies made by the generic add/remove page: one holds what is available and
 * one holds what has been added. The page's ">", ">>", "<<" and "<" buttons call addSelected,
 * addAll, removeAll and removeSelected here. Each of these moves name/value pairs between the two
 * copies' access maps, and the page then refreshes both tables. On finish, the base wizard first
 * commits any open cell edit, and only then is the added copy handed to adv.cloneAccess.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.atomic.advise.editors.adversary.AccessTableViewer;
import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeContentProvider;
import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeTableViewer;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class AddAccessToAdversaryWizard extends AddAttributeToAdversaryWizard {

	public AddAccessToAdversaryWizard(AdversaryProfile adversary) {
		super(adversary);
	}

	@Override
	public boolean performFinish() {
		// Must run before cloneAccess: it ends any active cell edit in the added table, so a value
		// still being typed is in the working copy when it is read.
		super.performFinish();
		adv.cloneAccess(addRemovePage.getDummyAdversary());
		return true;
	}

	@Override
	public void addPages() {
		setWindowTitle("Add Access");
		addRemovePage = new AddRemoveAccessWizardPage(adv);
		addPage(addRemovePage);
	}
	
    /**
     * Supplies the access-specific pieces that the base page leaves abstract; the selection
     * handlers read from availTV or addedTV and change the two shared working copies.
     */
    public class AddRemoveAccessWizardPage extends AddRemoveAttributeWizardPage {

		protected AddRemoveAccessWizardPage(AdversaryProfile adv) {
			super(adv);
		}

		@Override
		protected String getPluralAttributeName() {
			return "Access";
		}

		@Override
		protected void addSelected() {
			ISelection selection = availTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> access = s.toList();
				for (String name : access) {
					// The value is read from the available copy before its key is removed there;
					// swapping the two lines would store null under the name.
					dummyAddedAdversary.getAccessInit().put(name, dummyAllAvailableAdversary.getAccessInit().get(name));
					dummyAllAvailableAdversary.getAccessInit().removeKey(name);
				}
			}
		}

		@Override
		protected void removeSelected() {
			ISelection selection = addedTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> access = s.toList();
				for (String name : access) {
					dummyAllAvailableAdversary.getAccessInit().put(name, dummyAddedAdversary.getAccessInit().get(name));
					dummyAddedAdversary.getAccessInit().removeKey(name);
				}
			}		
		}

		@Override
		protected void addAll() {
			for (String name : dummyAllAvailableAdversary.getAccessInit().keySet()) {
				dummyAddedAdversary.getAccessInit().put(name, dummyAllAvailableAdversary.getAccessInit().get(name));
			}
			// Cleared only after the loop, so the key set being walked is not changed
			// mid-iteration; removeAll below follows the same pattern.
			dummyAllAvailableAdversary.getAccessInit().clear();
		}

		@Override
		protected void removeAll() {
			for (String name : dummyAddedAdversary.getAccessInit().keySet()) {
				dummyAllAvailableAdversary.getAccessInit().put(name, dummyAddedAdversary.getAccessInit().get(name));
			}
			dummyAddedAdversary.getAccessInit().clear();
		}

		@Override
		protected IContentProvider createContentProvider() {
			// The argument picks the attribute kind the shared provider reads; across this package
			// skills use 0, knowledge 1, access 2 and goals 3.
			return new AdversaryAttributeContentProvider(2);
		}

		@Override
		protected String getImageKey() {
			return "icons/access.gif";
		}

		@Override
		protected AdversaryAttributeTableViewer createAttributeTableViewer(Composite parent, boolean nameOnly) {	
			return new AccessTableViewer(parent, SWT.NONE, nameOnly);
		}	
    }

}
