/*
 * Binds the generic adversary attribute table to the adversary's access init map and the access
 * icon. It redraws the table whenever it is told that an access value changed.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Composite;

public class AccessTableViewer extends AdversaryAttributeTableViewer {

	public AccessTableViewer(Composite parent, int style, boolean nameOnly) {
		super(parent, style, nameOnly);
	}

	@Override
	protected String getImageKey() {
		return "icons/access.gif";
	}

	@Override
	protected EMap<String, String> getInitMap(AdversaryProfile adv) {
		return adv.getAccessInit();
	}
	
	/**
	 * React to change of an access value
	 */
	public void handleAccessInitChanged(String oldName, String newName, String newValue) {
		// The arguments are ignored and every row is refreshed, so renamed, added and changed
		// entries all appear.
		this.refresh();		
	}

}//end of AccessTableViewer class
