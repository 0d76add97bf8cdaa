/*
 * Undo action for removing a global variable: it puts the saved name and type back into the
 * editor's paired lists at their old position, then redraws the display.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

class UndoGlobalVarRemoveEvent extends UndoEvent {
    String OldGlobalName;

    String OldGlobalType;

    int Index;

    BaseEditorClass theEditor;

    public UndoGlobalVarRemoveEvent(BaseEditorClass parent, String oldGlobalName, String oldGlobalType,
            int index) {
        OldGlobalName = oldGlobalName;
        OldGlobalType = oldGlobalType;
        Index = index;
        theEditor = parent;
    }

    public void doAction() {
        // Inserting at the same index in both lists keeps each name beside its type.
        theEditor.localGlobalNamesList.insertElementAt(OldGlobalName, Index);
        theEditor.localGlobalTypesList.insertElementAt(OldGlobalType, Index);
        theEditor.refreshGlobalVariableDisplay();
    }
}
