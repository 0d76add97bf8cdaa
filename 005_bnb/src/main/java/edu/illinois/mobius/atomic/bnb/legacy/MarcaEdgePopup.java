/*
 * Edge context menu for the editor: an Edit item is inserted first and routed to Define, while the
 * Delete item is routed to Delete.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEdgePopup;

import java.awt.event.ActionEvent;

public class MarcaEdgePopup extends BaseEdgePopup {
	private static final long serialVersionUID = -756269065197501694L;

	public MarcaEdgePopup() {
		insert(miEdit, 0);
		ListenTo(miEdit);
	}

	public void PerformAction(ActionEvent event) {
		Object TheSource = event.getSource();

		if (TheSource == miEdit) {
			Define();
		} else if (TheSource == miDelete) {
			Delete();
		}
	}
}
