/*
 * Shows a non-modal, resizable list holding the machine short name of each given ProcessorManager,
 * with a Close button that disposes the dialog. Rows are added in the vector's order, so a list
 * index is also the index of its ProcessorManager in Processors. An action event from the list
 * opens a modal ClientStatusDialog for the manager at the selected index. Closing the window takes
 * the same path as the Close button.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusList;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class ClientInfoDialog extends BaseDialog {
	private static final long serialVersionUID = -8610923354330696377L;

	public ClientInfoDialog(Vector<ProcessorManager> ProcessorList, Frame ParentFrame) {
		super(ParentFrame, "Client Information", false);

		TheParentFrame = ParentFrame;
		setModal(false);
		setResizable(true);

		Processors = ProcessorList;

		TheList = new MobiusList(8, false);
		TheList.setMultipleMode(false);
		TheList.setSize(250, 132);

		TheList.addActionListener(variableClicked);
		TheList.addMouseListener(variableClicked);

		Add(TheList, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));
		RightButton.setLabel("Close");
		Add(RightButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 10, 0));

		// A null vector gives an empty list and adds no rows.
		if (Processors != null) {
			for (int i = 0; i < Processors.size(); i++) {
				TheList.add(Processors.elementAt(i).getProcessor()
						.getShortName());
			}
		}
	}

	public void RightButtonClicked() {
		dispose();
	}

	public void WindowClosing() {
		RightButtonClicked();
	}

	/**
	 * Registered in the constructor as both the action listener and the mouse listener of the
	 * list.
	 */
	protected VariableListener variableClicked = new VariableListener();

	//
	// **********************
	// * Internal Variables *
	// **********************
	//
	MobiusList TheList;
	Vector<ProcessorManager> Processors;
	Frame TheParentFrame;

	//
	// ********************************
	// * Internal Classes and Methods *
	// ********************************
	//

	class VariableListener extends MouseAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			listDblClicked();
		}
	}

	/**
	 * Uses getSelectedIndex directly as an index into Processors, which relies on the list rows
	 * and the vector sharing one order and on a row being selected.
	 */
	public void listDblClicked() {
		ClientStatusDialog theDialog = new ClientStatusDialog(Processors.elementAt(TheList
				.getSelectedIndex()), TheParentFrame);
		theDialog.showIt();
	}

	public void listRightMouseClicked(MouseEvent event) {
		TheList.getSelectedIndex();
	}

}
