/*
 * Provides the legacy editor frame for an ADVISE atomic model and persists its base editor state
 * inside a block named by this class. Status messages and activation requests go to the wrapped
 * ADVISEEditor through its display's asyncExec, so they run on the SWT UI thread. When no wrapped
 * editor is set, both requests return without doing anything.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class AdviseEditor extends BaseEditorClass {

	private ADVISEEditor adviseEditor;

	private static final long serialVersionUID = -2095864710725851247L;

	/**
	 * The version of this class that is being used
	 */
	private static final int ClassVersion = 1;
	
	public AdviseEditor(BaseInterfaceClass theInterface) {
		this(" ADVISE Editor ", theInterface);
	}

	/**
	 * Global declarations are enabled before Initialize runs, and the document menu item is hidden
	 * after it.
	 */
	public AdviseEditor(String title, BaseInterfaceClass theInterface) {
		super(title, theInterface, "");
		
		this.enableGlobalDeclarations();
		
		Initialize();

		miDocument.setVisible(false);
	}

	@Override
	public void readObject(SaveFileReader theReader) {
		
		// Reads only when the reader is at the start of this class's block, and otherwise consumes
		// nothing. After the base state, any remaining entries are skipped so the reader ends past
		// this block.
		if(theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.legacy.AdviseEditor")){
			super.readObject(theReader);
			theReader.skipToEndOfClassDefinition();
		}
	}

	@Override
	public void writeObject(SaveFileWriter theWriter) {
		// Brackets the base editor's data with start and end markers carrying ClassVersion,
		// matching what readObject expects.
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.legacy.AdviseEditor", ClassVersion);
		super.writeObject(theWriter);
		theWriter.writeEndOfClass();
	}

	@Override
	public void setStatus(final String theNewStatus) {
		if (adviseEditor == null) {
			return;
		}

		// The update is queued with asyncExec because SWT widgets may only be changed on the
		// display thread, and this method may be called from any thread.
		adviseEditor.getSite().getShell().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				adviseEditor.setStatusMessage(theNewStatus);
			}
		});
	}

	/**
	 * Asynchronously activates the shell of the underlying editor.
	 */
	public synchronized void toFront() {
		
		if (adviseEditor == null) {
			return;
		}
		
		adviseEditor.getSite().getShell().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				adviseEditor.getSite().getShell().setActive();
			}
		});
	}
}
