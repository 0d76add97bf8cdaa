/*
 * Provides the Rep/Join model editor window. The constructor builds it on the shared base editor
 * with a RepJoinPanel as its scrolling content, enables global declarations, initializes the
 * editor, then packs and sizes the window. The About entry and model documentation hand their work
 * to shared utilities and to the interface's information object.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;

public class ComposerEditor extends BaseEditorClass {
	
	private static final long serialVersionUID = -3307833056071383524L;

	public void HelpMenu_About(){
		MobiusAboutBox TheAbout = new MobiusAboutBox(this, " Rep/Join Composition Editor", " Rep/Join Composition Editor");
		TheAbout.setVisible(true);
	}

	
	public ComposerEditor(BaseInterfaceClass TheInterface) {
		super(" Rep/Join Model Editor ",TheInterface, "");
		DefineScrollPanel(new RepJoinPanel(this, 500, 400));
		enableGlobalDeclarations();
		
	    Initialize();
		
		pack();
		autoSize(500, 400);
		
    }

	
    /**
     * Assumes the interface's information object is a ComposerInfoClass; any other type makes this
     * cast throw ClassCastException.
     */
    public void documentModel(HTML TheHTMLFile) {
		((ComposerInfoClass) TheInterface.getInformation()).documentModel(TheHTMLFile);
	}

}
