/*
 * Undoes removing a global variable. It reinserts the saved name and type at the index they were
 * removed from, so the editor's name and type lists stay aligned, then refreshes the display.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

/****************************************************************************
* <p><b>Title:</b> UndoGlobalVarRemoveEvent.java</p>
****************************************************************************/

class UndoGlobalVarRemoveEvent
extends UndoEvent
{
    String OldGlobalName, OldGlobalType;
    int Index;
    BaseEditorClass theEditor;

    public UndoGlobalVarRemoveEvent(BaseEditorClass parent, String oldGlobalName, String oldGlobalType, int index)
    {
          OldGlobalName = oldGlobalName;
          OldGlobalType = oldGlobalType;
          Index = index;
          theEditor = parent;
    }

    public void doAction() {
          // Index must lie between 0 and the current list size. Otherwise insertElementAt throws.
          theEditor.localGlobalNamesList.insertElementAt(OldGlobalName, Index);
          theEditor.localGlobalTypesList.insertElementAt(OldGlobalType, Index);
          theEditor.refreshGlobalVariableDisplay();
    }
}
