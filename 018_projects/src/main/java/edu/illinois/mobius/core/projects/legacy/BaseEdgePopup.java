/*
 * Offers a delete-only popup for edges; call walks up the ContainingEdge chain so Delete acts on
 * the outermost edge, not the clicked piece.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.awt.event.ActionEvent;

public class BaseEdgePopup extends BasePanelObjectPopupClass {

	private static final long serialVersionUID = -7286368130911305144L;

	public BaseEdgePopup() {
		super();
		add(miDelete);
		ListenTo(miDelete);
	}

	public void PerformAction(ActionEvent event) {
		Object object = event.getSource();

		if (object == miDelete) {
			Delete();
		}
	}

	public void Delete() {
		CallingPanelObject.Delete();
	}

	public void call(BasePanelObjectClass Origin, int x, int y) {
		CallingPanelObject = Origin;
		// The loop stops at the first object that has no containing edge.
		while (CallingPanelObject.ContainingEdge != null)
			CallingPanelObject = CallingPanelObject.ContainingEdge;
		super.show(Origin.ContainingPanel, x, y);
	}
}
