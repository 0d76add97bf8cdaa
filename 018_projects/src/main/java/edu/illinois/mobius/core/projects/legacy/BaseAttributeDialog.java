package edu.illinois.mobius.core.projects.legacy;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Non-modal dialog whose visibility changes are counted in its containing panel.
 */
public class BaseAttributeDialog extends JDialog {

	private static final long serialVersionUID = -7299509138584950406L;

	/** Reference to the containing panelclass. Needed to correctly manipulate
	 * the number of open dialogs variable */
	protected BasePanelClass ContainingPanel;

	public BaseAttributeDialog(Frame frame, String title, BasePanelClass containingPanel) {
		super(frame,title,false);
		this.ContainingPanel = containingPanel;
	}

	// Keeps the containing panel's count of open dialogs up to date
	@Override
	public void setVisible(boolean b) {
		// Only real visibility changes alter the count, so calling setVisible(true) twice counts
		// once.
		if (b && !this.isVisible()) {
			this.ContainingPanel.NumOfOpenDialogs += 1;
		}
		else if (!b && this.isVisible()) {
			this.ContainingPanel.NumOfOpenDialogs -= 1;
		}
		super.setVisible(b);
	}
}
