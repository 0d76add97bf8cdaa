/*
 * A window for editing a buckets-and-balls model. The constructor sizes it, installs a 500 by 400
 * MarcaPanel as its scroll panel, enables global declarations and initializes it. It also supplies
 * the About box and forwards model documentation to the interface's MarcaInfoClass. Bucket objects
 * are listed straight from the panel. Save and restore wrap the base-class data in a class block
 * tagged Mobius.AtomicModels.Marca.MarcaEditor.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

public class MarcaEditor extends BaseEditorClass {
	private static final long serialVersionUID = -6393694983643035923L;

	private static final int ClassVersion = 1; // Class version number used for saving

	public MarcaEditor(BaseInterfaceClass TheInterface) {
		super(" Buckets and Balls Editor ", TheInterface, "");
		autoSize(500, 400);
		DefineScrollPanel(new MarcaPanel(this, 500, 400));
		enableGlobalDeclarations();
		Initialize();
	}

	public void HelpMenu_About() {
		MobiusAboutBox TheAbout = new MobiusAboutBox(this, " Buckets and Balls Editor",
				                                     " Buckets and Balls Editor");
		TheAbout.setVisible(true);
	}

	public void documentModel(HTML TheHTMLFile) {
		((MarcaInfoClass) TheInterface.getInformation()).documentModel(TheHTMLFile);
	}

	@Override
	public boolean FileMenu_Document() {
		// The wait cursor and status are set before the base documentation runs and cleared
		// afterwards, so they show for its whole duration.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setStatus("Documenting Buckets and Balls ... Please Wait ...");
		boolean TheBoolean = super.FileMenu_Document();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setStatus("");
		return (TheBoolean);
	}

	@Override
	public void MenuActionPerformed(ActionEvent event) {
		super.MenuActionPerformed(event);
		Object source = event.getSource();
		// The Document item goes through the cursor and status wrapper above after the base
		// handler runs.
		if (source == miDocument) {
			FileMenu_Document();
		}
	}

	public Vector<BucketPanelObject> getBucketSet() {
		return (getPanel().getObjects(BucketPanelObject.class));
	}

	@Override
	public void readObject(SaveFileReader TheReader) { // Read the Editor object
		// Nothing is read unless the tag matches. After the base data, the rest of the class block
		// is skipped and the title is replaced.
		if (TheReader.isStartOfClass("Mobius.AtomicModels.Marca.MarcaEditor")) {

			super.readObject(TheReader);
			setTitle("Buckets and Balls Editor -- Mobius Version 1.0");
			TheReader.skipToEndOfClassDefinition();
		}
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) { // save the Editor object
		// The tag must match the one checked in readObject, and ClassVersion is stored alongside
		// it.
		TheWriter.writeStartOfClass("Mobius.AtomicModels.Marca.MarcaEditor",
				                    ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
