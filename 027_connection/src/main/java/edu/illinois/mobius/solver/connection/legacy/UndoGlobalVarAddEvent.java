/*
 * Undoes adding a global variable. It finds the name in the editor's name list and removes the
 * name and the type at that same index, keeping the two lists aligned, then refreshes the display.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

/****************************************************************************
* <p><b>Title:</b>UndoGlobalVarAddEvent</p>
****************************************************************************/

class UndoGlobalVarAddEvent
extends UndoEvent
{
    String globalName;
    BaseEditorClass theEditor;

    public UndoGlobalVarAddEvent(BaseEditorClass editor, String newGlobal)
    {
          globalName = new String(newGlobal);
          theEditor = editor;
    }

    public void doAction() {
          // The name must still be present. Otherwise indexOf gives -1 and removeElementAt throws.
          int index = theEditor.localGlobalNamesList.indexOf(globalName);
          theEditor.localGlobalNamesList.removeElementAt(index);
          theEditor.localGlobalTypesList.removeElementAt(index);
          theEditor.refreshGlobalVariableDisplay();
    }
}
