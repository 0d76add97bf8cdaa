/*
 * Builds the editor window for a graph composed model. The constructor sizes the frame to 500 by
 * 400, installs a GraphPanel of the same size as its scroll panel, enables global declarations and
 * then calls Initialize once the panel is in place. documentModel hands the HTML file to the
 * interface's information object, cast to ComposerInfoClass.
 */
package edu.illinois.mobius.composed.graph.legacy;

import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;

public class ComposerEditor extends BaseEditorClass  {

	private static final long serialVersionUID = 3673194174341335508L;

	public void HelpMenu_About() {
		MobiusAboutBox NewMessageBox = new MobiusAboutBox(this," Graph Composition Editor","Graph Composition Editor");
		NewMessageBox.setVisible(true);
	}

	public ComposerEditor(BaseInterfaceClass TheInterface) {
		super(" Graph Composition Editor ",TheInterface,"");
		autoSize(500,400);
		DefineScrollPanel(new GraphPanel(this,500,400));
		enableGlobalDeclarations();
		// Finish and complete the initialization process
		Initialize();
	}
	public void documentModel(HTML TheHTMLFile) {
		((ComposerInfoClass)TheInterface.getInformation()).documentModel(TheHTMLFile);
	}
}
