/*
 * Shows a dialog about a sharing entry that no longer matches an action available for sharing. It
 * gives the entry's name in a read-only field and, for join entries only, a read-only list of what
 * it was shared with. OK appends the entry to a vector supplied by the caller, and Cancel leaves
 * that vector untouched. Both buttons hide and dispose the dialog, so the caller reads the vector
 * once the dialog has closed.
 */
package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextArea;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextField;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

/** CorrectSharingDialog asks whether an outdated sharing entry should be removed
*/
//******************************************************************************
public class CorrectSharingDialog extends BaseDialog {
private static final long serialVersionUID = 4394836337233967733L;
    // Attributes
    protected MobiusTextField NameField;
    protected MobiusButton AcceptButton, CancelButton;
    protected MobiusTextArea TheArea;
    /**
     * The caller owns this vector; the dialog only ever appends to it.
     */
    protected Vector<Object> ToBeDeleted;
    protected Object TheElement;
    protected int Type;
    /**
     * Type chooses how TheElement is cast: REP means a RepSyncSharingInfoElement, JOIN means a
     * JoinSharingInfoElement.
     */
    static final int REP = 0;
    static final int JOIN = 1;

//**CorrectSharingDialog**************************************************************************

    public CorrectSharingDialog(	Frame TheParent, 
							Object element,
							Vector<Object> deleteList,
							String NodeName,
							int theType) {
        // Call base-class
        super(TheParent, "Outdated sharing in Join node: " + NodeName, true);

        ToBeDeleted = deleteList;
        TheElement = element;
        Type = theType;

        // Label
        MobiusLabel FileLabel = new MobiusLabel("Action no longer available for sharing: ");
        Add(FileLabel, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,10,0,10));

        // Label
        MobiusLabel DirLabel = new MobiusLabel("The action will no longer be shared with:");
        Add(DirLabel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0,10,0,10));

        // Input box
		if (Type == REP) {
			// The element must match Type or the cast throws. Any Type other than REP is read as a
			// join entry here.
			NameField = new MobiusTextField(((RepSyncSharingInfoElement)element).getName());
		} else {
			NameField = new MobiusTextField(((JoinSharingInfoElement)element).getName());
		}
        NameField.setWidth(200);
		NameField.setEditable(false);
        Add(NameField, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,10,0,0));


		// Label
		MobiusLabel AreaLabel = new MobiusLabel("Previously Shared Actions");
		Add(AreaLabel, 1, 1, 0, 2, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,10,0,10));

        // Input area
        TheArea = new MobiusTextArea();
		TheArea.setEditable(false);
        TheArea.setSize(400, 300);
		// List the previously shared actions of a join node
		if (Type == JOIN) {
			// Only join entries fill the area; for REP it stays empty.
			JoinSharingInfoElement JoinInfo = (JoinSharingInfoElement)TheElement; 
			int numSharedSubmodels = JoinInfo.getNumSharedActions();
			int FunctionIndex = JoinInfo.getFunctionIndex();
			// One line per shared action. The slot at FunctionIndex shows the function text in
			// place of an access path. With three actions and FunctionIndex 1, the lines are path
			// 0, "Function: …", path 2.
			for (int i=0; i<numSharedSubmodels; i++) {
				if (FunctionIndex == i) {
					TheArea.append("Function: " + JoinInfo.getFunctionString());
				} else {
					TheArea.append(JoinInfo.getAccessPathStr(i));
				}
				TheArea.append("\n");
			}
		}
        Add(TheArea, 1, 1, 1, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,10,0,10));

        // Buttons
        AcceptButton = new MobiusButton("OK");
        Add(AcceptButton, 1, 1, 0, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20,10,10,10));
        WatchButton(AcceptButton);

        CancelButton = new MobiusButton("Cancel");
        Add(CancelButton, 1, 1, 1, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20,10,10,10));
        WatchButton(CancelButton);
    }

//**RespondToButtonAction**************************************************************************

    public void RespondToButtonAction(Object TheObject) {
        // Buttons are matched by identity; any other source object is ignored and the dialog stays
        // open.
        if (TheObject == AcceptButton) {
			// Queues the outdated entry for removal by the caller.
			ToBeDeleted.addElement(TheElement);
            setVisible(false);
			dispose();
        }else if (TheObject == CancelButton) {
            setVisible(false);
			dispose();
        }
    }
}
