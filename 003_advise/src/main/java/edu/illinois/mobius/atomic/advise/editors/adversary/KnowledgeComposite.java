/*
 * Lists the adversary's knowledge entries and lets the user add or remove them, filling in the
 * hooks of the attribute list composite. Removal asks for confirmation, then deletes each chosen
 * name from the knowledge-init map. Adding opens the add-knowledge wizard on the same adversary,
 * and rows are shown in a full KnowledgeTableViewer.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.wizards.AddKnowledgeToAdversaryWizard;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class KnowledgeComposite extends AttributeListComposite {

	public KnowledgeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected String getConfirmationTitle() {
		return "Confirm Knowledge Removal...";
	}

	@Override
	protected String getConfirmationMessage(int count) {
		String knowledgeStr = "";
		// The wording follows the count: 1 gives "this knowledge" and 3 gives "these 3 knowledge".
		if (count == 1) {
			knowledgeStr = "this knowledge";
		} else {
			knowledgeStr = "these " + count + " knowledge";
		}

		String msg = "Are you sure you want to remove " + knowledgeStr
				+ " from the adversary?\n\n";
		msg += "Knowledge:\n\n";

		return msg;
	}

	@Override
	protected void removeItem(String item) {
		// The knowledge name is the map key, so removing the key drops that entry and its initial
		// value together.
		adversary.getKnowledgeInit().removeKey(item);
	}

	@Override
	protected IWizard getAddWizard() {
		return new AddKnowledgeToAdversaryWizard(adversary);
	}

	@Override
	protected IStructuredContentProvider getContentProvider() {
		// The content provider gets index 1 here, while the skills composite passes 0.
		return new AdversaryAttributeContentProvider(1);
	}

	@Override
	protected String getImageKey() {
		return "icons/knowledge.gif";
	}

	@Override
	protected TableViewer createTableViewer() {
		return new KnowledgeTableViewer(this, SWT.NONE, false);
	}
}
