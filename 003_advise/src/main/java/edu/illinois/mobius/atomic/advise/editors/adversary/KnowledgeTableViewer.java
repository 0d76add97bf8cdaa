/*
 * Shows the adversary's knowledge entries from the knowledge-init map with the knowledge icon,
 * refreshing the whole table when a knowledge-init change is reported and ignoring goal or skill
 * events.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Composite;

public class KnowledgeTableViewer extends AdversaryAttributeTableViewer {

	public KnowledgeTableViewer(Composite parent, int style, boolean nameOnly) {
		super(parent, style, nameOnly);
	}

	@Override
	protected String getImageKey() {
		return "icons/knowledge.gif";
	}

	@Override
	protected EMap<String, String> getInitMap(AdversaryProfile adv) {
		return adv.getKnowledgeInit();
	}

	@Override
	public void handleKnowledgeInitChanged(String oldName, String newName,
			String newValue) {
		refresh();
	}



}
