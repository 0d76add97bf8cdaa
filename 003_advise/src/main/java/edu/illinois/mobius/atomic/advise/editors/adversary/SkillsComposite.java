/*
 * Lists the adversary's skills and lets the user add or remove them, filling in the hooks of the
 * attribute list composite. Removal confirms first, then deletes each chosen name from the
 * skill-init map. Adding opens the add-skill wizard on the same adversary, and rows are shown in a
 * full SkillsTableViewer.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.wizards.AddSkillToAdversaryWizard;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class SkillsComposite extends AttributeListComposite {

	public SkillsComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected TableViewer createTableViewer() {
		return new SkillsTableViewer(this, SWT.NONE, false);
	}

	@Override
	protected String getConfirmationTitle() {
		return "Confirm Skill Removal...";
	}

	@Override
	protected String getConfirmationMessage(int count) {
		String skillStr = "";
		// For example, a count of 1 reads "this skill", and a count of 2 reads "these 2 skills".
		if (count == 1) {
			skillStr = "this skill";
		} else {
			skillStr = "these " + count + " skills";
		}

		String msg = "Are you sure you want to remove " + skillStr
				+ " from the adversary?\n\n";
		msg += "Skills:\n\n";

		return msg;
	}

	@Override
	protected void removeItem(String item) {
		// Skills are keyed by name, so removing the key drops that skill's proficiency value as
		// well.
		adversary.getSkillInit().removeKey(item);
	}

	@Override
	protected IWizard getAddWizard() {
		return new AddSkillToAdversaryWizard(adversary);
	}

	@Override
	protected IStructuredContentProvider getContentProvider() {
		// Index 0 is passed here, while the knowledge composite passes 1.
		return new AdversaryAttributeContentProvider(0);
	}

	@Override
	protected String getImageKey() {
		return "icons/skill.gif";
	}
}
