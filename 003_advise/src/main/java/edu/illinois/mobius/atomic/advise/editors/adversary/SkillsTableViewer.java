/*
 * Shows the adversary's skills from the skill-init map, titles the init column "Proficiency"
 * through getInitColumnName, and refreshes the whole table when a skill-init change is reported.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Composite;

public class SkillsTableViewer extends AdversaryAttributeTableViewer {

	private final String PROFICIENCYCOLUMN = "Proficiency";
	
	public SkillsTableViewer(Composite parent, int style, boolean nameOnly) {
		super(parent, style, nameOnly);
	}

	@Override
	protected EMap<String, String> getInitMap(AdversaryProfile adv) {
		return adv.getSkillInit();
	}

	@Override
	protected String getImageKey() {
		return "icons/skill.gif";
	}

	@Override
	protected String getInitColumnName() {
		return PROFICIENCYCOLUMN;
	}

	@Override
	public void handleSkillInitChanged(String oldName, String newName,
			String newValue) {
		refresh();
	}

}
