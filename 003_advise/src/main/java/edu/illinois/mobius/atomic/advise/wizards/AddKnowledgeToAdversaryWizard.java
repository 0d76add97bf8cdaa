/*
 * Lets the user choose knowledge entries for an AdversaryProfile through the generic add/remove
 * page, moving name/value pairs between the knowledge maps of the available and added working
 * copies. The inherited buttons call the four move methods here and then refresh both tables. When
 * the wizard finishes, the base class first ends any cell edit in the added table, and only then
 * is the added copy handed to adv.cloneKnowledge.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeContentProvider;
import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeTableViewer;
import edu.illinois.mobius.atomic.advise.editors.adversary.KnowledgeTableViewer;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class AddKnowledgeToAdversaryWizard extends AddAttributeToAdversaryWizard {

	public AddKnowledgeToAdversaryWizard(AdversaryProfile adversary) {
		super(adversary);
	}

	@Override
	public boolean performFinish() {
		super.performFinish();
		// Reads the added working copy after super.performFinish has committed pending edits, so
		// the cloned knowledge includes the last typed value.
		adv.cloneKnowledge(addRemovePage.getDummyAdversary());
		return true;
	}

	public void addPages() {
		setWindowTitle("Add Knowledge");
		addRemovePage = new AddRemoveKnowledgeWizardPage(adv);
		addPage(addRemovePage);    		
	} 
    
    public class AddRemoveKnowledgeWizardPage extends AddRemoveAttributeWizardPage {

		protected AddRemoveKnowledgeWizardPage(AdversaryProfile adv) {
			super(adv);
		}

		@Override
		protected String getPluralAttributeName() {
			return "Knowledge";
		}

		@Override
		protected void addSelected() {
			ISelection selection = availTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> knowledge = s.toList();
				for (String k : knowledge) {
					// Each selected name is copied with its value and then removed from the
					// available map; with an empty selection the loop does nothing and the refresh
					// leaves the tables unchanged.
					dummyAddedAdversary.getKnowledgeInit().put(k, dummyAllAvailableAdversary.getKnowledgeInit().get(k));
					dummyAllAvailableAdversary.getKnowledgeInit().removeKey(k);
				}
			}
		}

		@Override
		protected void removeSelected() {
			ISelection selection = addedTV.getSelection();
			if (selection != null && selection instanceof IStructuredSelection) {
				IStructuredSelection s = (IStructuredSelection)selection;
				List<String> knowledge = s.toList();
				for (String k : knowledge) {
					dummyAllAvailableAdversary.getKnowledgeInit().put(k, dummyAddedAdversary.getKnowledgeInit().get(k));
					dummyAddedAdversary.getKnowledgeInit().removeKey(k);
				}
			}		
		}

		@Override
		protected void addAll() {
			// Copies every entry first and clears the source map afterwards, leaving the available
			// copy empty and the added copy holding every entry; removeAll below does the reverse.
			for (String k : dummyAllAvailableAdversary.getKnowledgeInit().keySet()) {
				dummyAddedAdversary.getKnowledgeInit().put(k, dummyAllAvailableAdversary.getKnowledgeInit().get(k));
			}
			dummyAllAvailableAdversary.getKnowledgeInit().clear();
		}

		@Override
		protected void removeAll() {
			for (String k : dummyAddedAdversary.getKnowledgeInit().keySet()) {
				dummyAllAvailableAdversary.getKnowledgeInit().put(k, dummyAddedAdversary.getKnowledgeInit().get(k));
			}
			dummyAddedAdversary.getKnowledgeInit().clear();
		}

		@Override
		protected IContentProvider createContentProvider() {
			// Picks the knowledge kind in the shared content provider.
			return new AdversaryAttributeContentProvider(1);
		}

		@Override
		protected String getImageKey() {
			return "icons/knowledge.gif";
		}

		@Override
		protected AdversaryAttributeTableViewer createAttributeTableViewer(Composite parent, boolean nameOnly) {	
			// Builds a KnowledgeTableViewer; the base page calls this twice, with nameOnly true
			// for the available table and false for the added one.
			return new KnowledgeTableViewer(parent, SWT.NONE, nameOnly);
		}	
    }

}
