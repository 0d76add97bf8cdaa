package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;

/**
 * Drawing panel of the SAN editor. The base class adds the text box and the three edge kinds
 * after the SAN objects registered here; SanImporter finds the types by these menu names.
 */
public class SanPanel extends BasePanelClass {
	private static final long serialVersionUID = -2853327611529398461L;

	SanPanel(BaseEditorClass editor, int theWidth, int theHeight) {
		super(editor, theWidth, theHeight);
	}

	public void RegisterObjects() {
		RegisterPanelObjectType(new PlacePanelObject(), "Place", "san_place32.gif", true);
		RegisterPanelObjectType(new ExtendedPlacePanelObject(), "Extended Place", "san_extplace32.gif", true);
		RegisterPanelObjectType(new InputGatePanelObject(), "Input Gate", "san_igate32.gif", true);
		RegisterPanelObjectType(new OutputGatePanelObject(), "Output Gate", "san_ogate32.gif", true);
		RegisterPanelObjectType(new TimedActivityPanelObject(), "Timed Activity", "san_tact32.gif", true);
		RegisterPanelObjectType(new InstantaneousActivityPanelObject(), "Instantaneous Activity", "san_iact32.gif", true);
	}
}
