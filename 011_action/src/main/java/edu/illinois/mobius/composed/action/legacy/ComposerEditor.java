/*
 * Provides the editor window for an action-synchronization composed model: the constructor places
 * a RepJoinSyncPanel in the scroll area, enables global declarations, runs Initialize, then packs
 * and sizes the window to 500 by 400. FileMenu_Document writes the model's documentation to an
 * HTML file derived from the model's saved file name, using a busy cursor, status text and message
 * dialogs to report the outcome. documentModel does the same writing into an HTML object the
 * caller supplies.
 */
package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;

import java.awt.Cursor;

/** ComposerEditor is the main window for the Composer subsystem
*/
public class ComposerEditor extends BaseEditorClass {
private static final long serialVersionUID = 8000599545835540488L;
	
	/** Help menu mediator
	*/
	public void HelpMenu_About() {
		MobiusAboutBox HelpAboutBox = new MobiusAboutBox(this, " Action Synchronization Editor", " Action Synchronization Editor");
		HelpAboutBox.setVisible(true);
	}
	
	/** Constructor
	*/
	public ComposerEditor(BaseInterfaceClass theBaseInterface) {
		// Call base class
		super(" Action Synchronization Model Editor ", theBaseInterface, "");

		// The panel is given the same 500 by 400 size that autoSize applies to the whole window
		// after pack.
		RepJoinSyncPanel RepJoinPanel = new RepJoinSyncPanel(this, 500, 400);
		DefineScrollPanel(RepJoinPanel);

		enableGlobalDeclarations();
		Initialize();
		
		pack();
		autoSize(500, 400);
	}

	/** Document menu mediator
	*/
	@Override
	public boolean FileMenu_Document() {
		// Initialize
		boolean ret = super.FileMenu_Document();

		// Busy cursor
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setStatus("Documenting Composed Model ... Please Wait ...");

		// Form document name
		String Prefix;
		String Temp = TheInterface.getFileName();
		// A model that was never saved has no file name, so no output path can be formed; the
		// status text and cursor are reset before returning false.
		if (Temp == null) {
			System.out.println("Please save model before documenting.");
			setStatus("");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return false;
		}
		// The extension is cut off and a suffix is added, e.g. "/m/net.ext" becomes prefix
		// "/m/net" and output "/m/netComposerRepJoin.html".
		Prefix = Temp.substring(0, Temp.lastIndexOf("."));
		
		// Document everything
		try {
			// Create file
			HTML ComposerModelDoc = new HTML(Prefix + "ComposerRepJoin.html", "Test Composer Doc", "Composer Documentation", "black", "white", "blue", "red", "indigo", "");

			// Write the model documentation
			try {
				((ComposerInfoClass) TheInterface.getInformation()).documentModel(ComposerModelDoc);
			} finally {
				// Document clean up
				ComposerModelDoc.close();
			}
		} catch (Exception e) {
			// Reached when creating the HTML file or writing the model fails; the finally block
			// has already closed the document if it was created.
			setStatus("");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			SwingHelper.showMessage(this, "Documentation Failed", "Documentation could not be written to " + Prefix + "ComposerRepJoin.html: " + e.getMessage());
			return false;
		}
		setStatus("");
		SwingHelper.showMessage(this, "Documentation Finished","Documentation finished at " + Prefix + "ComposerRepJoin.html");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// On success the result of the base-class call is returned, not a fixed true.
		return ret;
	}

	/**
	 * Writes into the caller's HTML object through the same information object as
	 * FileMenu_Document, with no cursor, status or dialog handling.
	 */
	public void documentModel(HTML TheHTMLFile) {
		// Let our interface do it
		((ComposerInfoClass) TheInterface.getInformation()).documentModel(TheHTMLFile);
	}

}
