/*
 * Builds an AWT frame for picking the submodel element that a Join composite element shares with.
 * It holds a read-only name field, an editable text field, a four-row list, and Apply and Cancel
 * buttons, all placed on a GridBagLayout. A window listener hides the frame when the user closes
 * it rather than disposing it. showIt positions and shows the frame, and addNotify adjusts the
 * window and its components for the frame insets once.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.JoinPanelObject;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* 
* Incomplete - Helper dialog for defining Join Composite Elements
* 
*/
public class DefineJoinHelperFrame extends Frame {

	private static final long serialVersionUID = -5695387942935119547L;
	public DefineJoinHelperFrame(JoinPanelObject j) {
	
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Starts hidden; showIt both positions the frame and makes it visible.
		setVisible(false);
		setSize(430, 270);
		label1 = new Label("Element to Share With", Label.RIGHT);
		// GridBagLayout recomputes component bounds when it lays out the frame, so the grid
		// constraints set below decide the final placement, not these bounds.
		label1.setBounds(125, 19, 136, 23);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) getLayout()).setConstraints(label1, constraints);
		// add label1
		add(label1);
		VarNameField = new TextField();
		// Read-only and showing placeholder text until other code sets it.
		VarNameField.setEditable(false);
		VarNameField.setText("defaults to nothing");
		VarNameField.setBounds(266, 19, 125, 23);
		constraints = new GridBagConstraints();
		constraints.gridx = 2;
		constraints.gridy = 1;
		// Spans columns 2 and 3, lining up with the buttons in column 3.
		constraints.gridwidth = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) getLayout()).setConstraints(VarNameField, constraints);
		// add VarNameField
		add(VarNameField);
		label2 = new Label("Corresponding Element in Submodel ", Label.RIGHT);
		label2.setBounds(39, 72, 222, 23);
		constraints = new GridBagConstraints();
		constraints.gridx = 1;
		constraints.gridy = 2;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(30, 0, 0, 5);
		((GridBagLayout) getLayout()).setConstraints(label2, constraints);
		// add label2
		add(label2);
		textField1 = new TextField();
		textField1.setText("defaults to nothing");
		textField1.setBounds(266, 72, 125, 23);
		constraints = new GridBagConstraints();
		constraints.gridx = 2;
		constraints.gridy = 2;
		constraints.gridwidth = 2;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(30, 0, 0, 0);
		((GridBagLayout) getLayout()).setConstraints(textField1, constraints);
		// add textField1
		add(textField1);
		// Shows four visible rows, spans all three columns and fills its cell in both directions.
		list1 = new List(4);
		list1.setBounds(39, 100, 352, 64);
		constraints = new GridBagConstraints();
		constraints.gridx = 1;
		constraints.gridy = 3;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5, 0, 0, 0);
		((GridBagLayout) getLayout()).setConstraints(list1, constraints);
		// add list1
		add(list1);
		/*
		==== Control: DefineJoinHelperFrame.0 Type: Button 
		
		Attributes: 
		Text=Apply
		Background=192,192,192
		*/
		ApplyButton = new Button();
		// Both buttons share the action command "button", so the command alone does not tell them
		// apart.
		ApplyButton.setActionCommand("button");
		ApplyButton.setLabel("Apply");
		ApplyButton.setBounds(266, 194, 125, 23);
		ApplyButton.setBackground(new Color(12632256));
		constraints = new GridBagConstraints();
		constraints.gridx = 3;
		constraints.gridy = 4;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(30, 0, 0, 0);
		((GridBagLayout) getLayout()).setConstraints(ApplyButton, constraints);
		// add ApplyButton
		add(ApplyButton);
		/*
		==== Control: DefineJoinHelperFrame.1 Type: Button 
		
		Attributes: 
		Text=Cancel
		Background=192,192,192
		*/
		CancelButton = new Button();
		CancelButton.setActionCommand("button");
		CancelButton.setLabel("Cancel");
		CancelButton.setBounds(266, 227, 125, 23);
		CancelButton.setBackground(new Color(12632256));
		constraints = new GridBagConstraints();
		constraints.gridx = 3;
		constraints.gridy = 5;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(10, 0, 0, 0);
		((GridBagLayout) getLayout()).setConstraints(CancelButton, constraints);
		// add CancelButton
		add(CancelButton);
		setTitle("Untitled");
		SymWindow aSymWindow = new SymWindow();
		addWindowListener(aSymWindow);
	}

	/**
	 * Synchronized on the frame; it places the frame at 50,50 and then shows it through
	 * Frame.setVisible.
	 */
	public synchronized void showIt() {
		setLocation(50, 50);
		super.setVisible(true);
	}

	/**
	 * Records the size set before the native peer exists. After super.addNotify, it enlarges the
	 * frame by its insets so that size becomes the inner area; for example, 430x270 with insets
	 * left 4, right 4, top 30, bottom 4 becomes 438x304. Each component is then shifted by the
	 * left and top insets. fComponentsAdjusted limits this to the first call, because addNotify
	 * can run again after removeNotify.
	 */
	@Override
	public void addNotify() {
		// Record the size of the window prior to calling parents
		// addNotify.
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		setSize(getInsets().left + getInsets().right + d.width,
				getInsets().top + getInsets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	// Used by addNotify
	boolean fComponentsAdjusted = false;

	/////////////////////////////
	//++++++++Component Definitions
	/////////////////////////////
	Label label1;
	TextField VarNameField;
	Label label2;
	TextField textField1;
	List list1;
	Button ApplyButton;
	Button CancelButton;

	/**
	 * Passes closing events to Frame1_WindowClosing only when their source is this frame.
	 */
	class SymWindow extends WindowAdapter {

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == DefineJoinHelperFrame.this)
				Frame1_WindowClosing(event);
		}
	}

	// Handles the WINDOW_CLOSING event
	void Frame1_WindowClosing(WindowEvent event) {
		// hide the Frame instead of closing it
		setVisible(false);
	}

}
