package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectPopupClass;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

/**
 * This class models a popup menu for panel objects with commands for the user
 * to use in opening what the panel object represents
 * 
 */
public class AtomicPanelObjectPopup extends BasePanelObjectPopupClass {
	private static final long serialVersionUID = -7810725368997269763L;
	// Open text added to undefined component
	protected JMenuItem miOpen = new JMenuItem("Open");

	/**
	 * This method initializes the BasePanelObjectPopupClass by calling super
	 * then adding the Open command. It then links it into the ActionListener
	 */
	@Override
	public void Initialize() {
		super.Initialize();

		// Inserted at index 1, below the first entry from super.Initialize. Swing throws if that
		// entry is missing at this point.
		add(miOpen, 1);

		ListenTo(miOpen);
	}

	/**
	 * This class performs the action appropriate if any of the items in the
	 * popup menu are selected
	 * 
	 * @param event
	 *            the action that occurred
	 */
	@Override
	public void PerformAction(ActionEvent event) {
		Object object = event.getSource();
		// Menu items are told apart by identity. Any other source goes to the superclass handler.
		if (object == miOpen) {
			Open();
		} else {
			super.PerformAction(event);
		}

	}

	public void Open() {
		// Delegates to the panel object the menu was opened on.
		CallingPanelObject.Open();
	}
}
