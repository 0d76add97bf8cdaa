/*
 * Shows a dialog saying that a variable shared at a Rep or Join node can no longer be shared, and
 * lets the user confirm its removal. The constructor casts the element according to the type code,
 * shows the element's name and, for Join elements, lists what it used to share with. Pressing OK
 * appends the element to the caller's list before closing, while Cancel closes without touching
 * the list. The caller learns the choice by checking that list afterwards.
 */
package edu.illinois.mobius.composed.rj.legacy;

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

public class CorrectSharingDialog extends BaseDialog {
	
	private static final long serialVersionUID = -5501912525156454075L;
	protected MobiusTextField NameField;
	protected MobiusButton  AcceptButton, CancelButton;
	protected MobiusTextArea TheArea;
	protected Vector<Object> ToBeDeleted;
	protected Object TheElement;
	protected int Type;
	
	/**
	 * Type codes for TheType: REP casts the element to RepSharingInfoElement, and JOIN casts it to
	 * JoinSharingInfoElement.
	 */
	static final int REP = 0;
	static final int JOIN = 1;
	
	public CorrectSharingDialog(Frame TheParent, Object Element, Vector<Object> deleteList,
			String NodeName, int TheType) {
		super(TheParent, "Outdated sharing in Join node: " + NodeName, true);

		// Set up dialog contents
		ToBeDeleted = deleteList;
		
		TheElement = Element;
		
		Type = TheType;
		
		MobiusLabel FileLabel = new MobiusLabel(
				"State variable no longer available for sharing: ");
		Add(FileLabel, 1, 1, 0, 0, 1, 1, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));
		
		MobiusLabel DirLabel = new MobiusLabel(
				"The variable will no longer be shared with:");
		Add(DirLabel, 1, 1, 0, 1, 1, 1, GridBagConstraints.NORTHEAST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));
		
		// Any code other than REP takes the Join branch, so an element that does not match its
		// code throws ClassCastException here.
		if (Type == REP) {
			NameField = new MobiusTextField(
				((RepSharingInfoElement) Element).getName());
		} else { //(Type==JOIN)
			NameField = new MobiusTextField(
					((JoinSharingInfoElement) Element).getName());
		}
		NameField.setWidth(200);
		NameField.setEditable(false);
		Add(NameField, 1, 1, 1, 0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0));
		
		MobiusLabel AreaLabel = new MobiusLabel(
			"Previously Shared State Variables");
		Add(AreaLabel, 1, 1, 1, 1, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));
		
		TheArea = new MobiusTextArea();
		TheArea.setEditable(false);
		TheArea.setSize(400, 300);
		
		// Only Join elements fill the area; for REP it stays empty. Row i shows the function
		// string when i equals the function index, otherwise the access path for i. For example,
		// with 3 shared variables and function index 1, the rows are path 0, "Function: ...", path
		// 2.
		if(Type == JOIN) {
		  JoinSharingInfoElement JoinInfo = (JoinSharingInfoElement)TheElement;
		  int numSharedSubmodels=JoinInfo.getNumSharedVariables();
		  int FunctionIndex=JoinInfo.getFunctionIndex();
		  for (int i=0; i<numSharedSubmodels; i++ ) {
			if (FunctionIndex == i) {
				TheArea.append("Function: " + JoinInfo.getFunctionString());
			} else {
				TheArea.append(JoinInfo.getAccessPathStr(i));
			}
			TheArea.append("\n");
		  }
		  
		}
		
		Add(TheArea, 1, 1, 1, 2, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));
		
		AcceptButton = new MobiusButton("OK");
		Add(AcceptButton, 1, 1, 0, 3, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(20, 10, 10, 10));
		WatchButton(AcceptButton);
		
		CancelButton = new MobiusButton("Cancel");
		Add(CancelButton, 1, 1, 1, 3, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(20, 10, 10, 10));
		WatchButton(CancelButton);
		
	}
	
	
	
	/**
	 * Sources other than the two watched buttons are ignored. Both branches hide and dispose the
	 * dialog, so an instance serves a single decision.
	 */
	public void RespondToButtonAction(Object TheObject){
		if (TheObject == AcceptButton) {
			ToBeDeleted.addElement(TheElement);
			
			setVisible(false);
			dispose();
		} else if (TheObject == CancelButton ){
			setVisible(false);
			dispose();
		}

	}
	

}
