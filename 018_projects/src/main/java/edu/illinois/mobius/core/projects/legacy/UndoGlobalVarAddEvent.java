/*
 * Undo action for adding a global variable: it deletes that name and its type from the editor's
 * paired name and type lists, then redraws the global-variable display.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

class UndoGlobalVarAddEvent extends UndoEvent {
    String globalName;

    BaseEditorClass theEditor;

    public UndoGlobalVarAddEvent(BaseEditorClass editor, String newGlobal) {
        globalName = new String(newGlobal);
        theEditor = editor;
    }

    public void doAction() {
        // The position found by name also picks the matching type entry.
        int index = theEditor.localGlobalNamesList.indexOf(globalName);
        theEditor.localGlobalNamesList.removeElementAt(index);
        theEditor.localGlobalTypesList.removeElementAt(index);
        theEditor.refreshGlobalVariableDisplay();

    }
}
