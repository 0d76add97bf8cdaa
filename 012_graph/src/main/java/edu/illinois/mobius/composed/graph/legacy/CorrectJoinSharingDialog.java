/*
 * Shows a dialog for one join sharing entry whose state variable can no longer be shared, with its
 * name and every variable it was shared with. The caller passes in a list: pressing OK appends the
 * entry to that list, and Cancel leaves the list as it was. Either button hides and disposes the
 * dialog. The caller learns the user's choice only by checking the list afterwards.
 */
package edu.illinois.mobius.composed.graph.legacy;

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

public class CorrectJoinSharingDialog extends BaseDialog {

	private static final long serialVersionUID = -1930963546816221344L;
	
	MobiusTextField NameField;
	MobiusButton AcceptButton;
	MobiusButton CancelButton;
	MobiusTextArea TheArea;
	/**
	 * Held by reference from the caller and never copied; the dialog only appends to it.
	 */
	Vector<JoinSharingInfoElement> ToBeDeleted;
	// elements to be deleted if user selects accept
	JoinSharingInfoElement TheElement;

	/**
	 * NodeName is used only in the title.
	 */
	public CorrectJoinSharingDialog(Frame TheParent, JoinSharingInfoElement Element, Vector<JoinSharingInfoElement> deleteList, String NodeName) {
		super(TheParent, "Outdated sharing in Join node: " + NodeName, true);
		ToBeDeleted=deleteList;
		TheElement = Element;

		MobiusLabel FileLabel = new MobiusLabel("State variable no longer available for sharing: ");
		Add(FileLabel, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,10,0,10));

		MobiusLabel DirLabel = new MobiusLabel("The variable will no longer be shared with:");
		Add(DirLabel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0,10,0,10));

		NameField = new MobiusTextField(Element.getName());
		NameField.setWidth(200);
		NameField.setEditable(false);
		Add(NameField, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,10,0,0));

		MobiusLabel AreaLabel = new MobiusLabel("Previously Shared State Variables");
		Add(AreaLabel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,10,0,10));

		TheArea = new MobiusTextArea();
		TheArea.setEditable(false);
		TheArea.setSize(400,300);

		// Each shared entry gets one line. The entry at the function index shows its function
		// string instead of its access path. For example, with three entries and function index 1,
		// the lines read path0, "Function: ...", path2.
		int FunctionIndex = TheElement.getFunctionIndex();
		// index of the shared entry that is a function rather than an access path
		for (int counter=0; counter < TheElement.getNumSharedVariables(); counter++) {
			String path = TheElement. getAccessPathStr(counter);
			if (FunctionIndex == counter)
				TheArea. append("Function: "+TheElement.getFunctionString());
			// we need to display the function string
			else
				TheArea.append(path);
			TheArea.append("\n");
		}
		Add(TheArea, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,10,0,10));

		AcceptButton = new MobiusButton("OK");
		Add(AcceptButton, 1, 1, 0, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20,10,10,10));
		WatchButton(AcceptButton);

		CancelButton = new MobiusButton("Cancel");
		Add(CancelButton, 1, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20,10,10,10));
		WatchButton(CancelButton);

	}
	/**
	 * Events from any other source are ignored and the dialog stays open.
	 */
	public void RespondToButtonAction(Object TheObject) {
		if (TheObject == AcceptButton) {
			ToBeDeleted.addElement(TheElement);
			setVisible(false);
			dispose();
		} else if (TheObject == CancelButton) {
			setVisible(false);
			dispose();
		}	

	}
}
