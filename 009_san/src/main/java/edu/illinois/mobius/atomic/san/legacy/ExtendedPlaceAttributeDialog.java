package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.legacy.StateVariableTreeNode;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ExtendedPlaceAttributeDialog extends BaseAttributeDialog implements ActionListener
{
	private static final long serialVersionUID = -7709435594779157909L;

	// ExtendedPlacePanelObject attached to the ExtendedPlace
	public ExtendedPlacePanelObject Place;

	// id objects for the ExtendedPlace attributes dialog
	protected JLabel labelName;
	protected JLabel labelToken;
	protected CheckboxGroup MarkingGroup;
	protected JTextField initialValue;  // a text entry for variable initial values
	protected JButton buttonOk;
	protected JButton buttonCancel;
	protected JTextField textFieldName;
	// keep track of the Frame which instantiated this object
	// may be used to obtain information from
	protected Frame ParentFrame;
	// TypeManager to keep track of user-defined types.
	protected SanTypeManager typeManager;
	// this is where error messages will appear
	protected JLabel ErrorLabel;
	// a combo box for the user-defined types for extended places
	protected JComboBox typeSelector;
	protected int userTypeIndex;
	// a scroll pane for the tree
	protected JScrollPane scrollPane;
	// tree that displays the fields of the user type
	protected JTree tree;
	// reference to the SANInfoClass
	protected SanInfoClass saninfo;
	// the initial marking node currently being edited
	protected BaseStateVariableObject editingNode;
	// the type the place had when the dialog was opened
	private String originalType;

	/**
	* The constructor creates the dialog
	 */
	public ExtendedPlaceAttributeDialog(Frame parent, String TheTitle, ExtendedPlacePanelObject ThePlace) {
	/*
	 * Frame parent	// parent frame
	 * String TheTitle		// title of dialog
	 * ExtendedPlacePanelObject ThePlace	// place to edit
	 */
		super(parent, TheTitle, ThePlace.ContainingPanel);

		// keep a pointer to the ExtendedPlacePanelObject
		Place = ThePlace;
		originalType = Place.type;

		ParentFrame = parent;
		// get the saninfo and typeManager
		this.saninfo = (SanInfoClass)((BaseEditorClass)parent).getInterface().getInformation();
		typeManager = saninfo.getTypeManager();

		// gridbag layout to constrain placement of components
		GridBagLayout gridBagLayout = new GridBagLayout();

		getContentPane().setLayout(gridBagLayout);
		setVisible(false);
		setSize(414, 170);

		int row = 0;			// keep track of row count

		// create label for name and text entry box for put place name there
		labelName = new JLabel("Name:");
		SwingHelper.add(this, labelName, 1, 1, 0, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(20, 20, 10, 5));
		textFieldName = new JTextField(20);
		textFieldName.setText(Place.getName());
		textFieldName.addActionListener(this);
		SwingHelper.add(this, textFieldName, 1, 2, 1, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(20, 5, 10, 20));

		row++;			// keep track of row count

		// add a label and a combo-box for choosing the correct type
		JLabel labelType = new JLabel("Type:");
		SwingHelper.add(this, labelType, 1, 1, 0, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 20, 10, 5));
		typeSelector = typeManager.getTypeComboBox();
		SwingHelper.add(this, typeSelector, 1, 2, 1, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 5, 10, 20));

		// Add a label to display errors
		row++;			// keep track of row count

		ErrorLabel = new JLabel("");
		ErrorLabel.setForeground(Color.red);
		SwingHelper.add(this, ErrorLabel, 1, 3, 0, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 20, 10, 20));

		// create label for marking and text entry box for setting marking
		row++;			// keep track of row count

		labelToken = new JLabel("Field:");
		SwingHelper.add(this, labelToken, 1, 1, 0, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 20, 10, 5));
		// This field is created before CreateTreePanel, because CreateTreePanel writes the first
		// leaf's initial value into it.
		initialValue = new JTextField();

		// instantiate scrollPane and tree
		scrollPane = new JScrollPane();
		// A null type shows the place's existing tree, so Place.SVTree must already be built
		// before the dialog is constructed. Define builds it first.
		CreateTreePanel(null);
		SwingHelper.add(this, scrollPane, 1, 2, 1, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(10, 5, 10, 20));


		// and put the field name and text field next to each other on the panel
		row++;			// keep track of row count

		labelToken = new JLabel("Initial value:");
		SwingHelper.add(this, labelToken, 1, 1, 0, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 20, 10, 5));
		SwingHelper.add(this, initialValue, 1, 2, 1, row, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 5, 10, 20));

		// add a handler for changing the type
		typeSelector.addActionListener(this);

		// and add ok and cancel button
		row++;			// keep track of row count
		String[] buttstrs = { "Ok", "Cancel" };
		Vector<JButton> butts = SwingHelper.addButtons(this, buttstrs, this, 1, 3, 0, row, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 20, 20));

		this.buttonOk = butts.elementAt(0);
		this.buttonCancel = butts.elementAt(1);
		// pack up our window
		this.pack();

		// now initialize the type the place is with
		if ((typeManager.getType(Place.type)) != null) {
			// this is a user type which we have saved
			typeSelector.setSelectedItem((typeManager.getType(Place.type)));
			// A type object the combo box does not list leaves the index at -1, so the first entry
			// is used instead.
			if (typeSelector.getSelectedIndex() < 0) {
				// the combo box was not updated yet,
				// set the list to the top element
				typeSelector.setSelectedIndex(0);
			}
		} else {
			// set the combo box to the top element
			// and proceed
			typeSelector.setSelectedIndex(0);
		}
		// take care of the new type name
		typeSelector_Changed(null);

		// set the focus on the text entry box
		textFieldName.requestFocus();
		// The whole name is selected so that typing replaces it.
		textFieldName.select(0, Place.getName().length());

		// make it resizable
		setResizable(true);
	}

	/**
	 * Follows child 0 down to the first leaf, and node must be non-null. A root with no children
	 * is itself the result.
	 */
	TreePath GetFirstPath(StateVariableTreeNode node) {
		/* StateVariableTreeNode node	// root tree node
		 */

		// test for trivial case
		if (node.isLeaf()) {
			// if it is a leaf return it
			return new TreePath(node.getPath());
		} else {
			// if not, return the first leaf in the child
			return GetFirstPath((StateVariableTreeNode)node.getChildAt(0));
		}
	}

	/**
	* Inner class to process mouse events.
	 */
	class TreeMouse extends MouseAdapter
	{
		/**
		* The constructor does nothing
		 */
		public TreeMouse() {
		}

		/**
		* Process mouse press events for the tree. Clicking on a leaf element will bring up a text box
		 * for editing the state variable. Heuristical validation performed which doesn't allow the user to input
		 * invalid variable names or values. Display errors if required.
		 */
		public void mousePressed(MouseEvent e) {
			// process single or double click
			int selRow = tree.getRowForLocation(e.getX(), e.getY());
			// selRow is -1 when the press is not on a row, and selPath is used only when it is
			// not.
			TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
			boolean NoError = true;

			// Only single and double presses are handled; triple or later clicks are ignored.
			if ((selRow != -1) && ((e.getClickCount() == 1) || (e.getClickCount() == 2))) {
				StateVariableTreeNode node = (StateVariableTreeNode)selPath.getLastPathComponent();

				if (node != null) {
					// The previous leaf's text is committed before switching. If it fails
					// validation it is not stored, and the new leaf's value overwrites the field,
					// so the entry is dropped.
					if (editingNode != null) {
						// validate the node before we edit the next variable
						NoError = isInitialMarkValid();

						if (NoError) {
							// the new value was valid so set it
							editingNode.setVariableInitialState(initialValue.getText());
						}
					}

					// if this is a leaf node we can bring up a text dialog to edit the value
					if (node.isLeaf()) {
						// make the text field visible and initialize valueholder
						initialValue.setVisible(true);
						editingNode = node.getStateVariable();
						initialValue.setText(editingNode.getVariableInitialState());

						// clear the error text
						if (NoError) {
							// The error is cleared only when the previous commit succeeded, so a
							// validation error stays visible after moving to another leaf.
							ErrorLabel.setText("");
						}
					} else {
						// a non-leaf element has been selected
						// so hide the text box and don't create a valueHolder
						initialValue.setVisible(false);
						// With no editing node, neither the next click nor OK writes the field
						// text into a variable.
						editingNode = null;
					}
				}
			}
		}
	}			// end TreeMouse class

	/**
	* A debugging method prints out the nodes on the tree
	 */
	void PrintNodes(StateVariableTreeNode node) {
		/* StateVariableTreeNode node	// root tree node
		 */

		// test for trivial case
		if (node.isLeaf()) {
			// if it is a leaf print it
			BaseStateVariableObject var = node.getStateVariable();
			// Prints one line per leaf as "name * initial value", visiting leaves depth-first.
			System.out.println(var.getName() + " * " + var.getVariableInitialState());
		}

		for (int i = 0; i < node.getChildCount(); ++i) {
			PrintNodes((StateVariableTreeNode)node.getChildAt(i));
		}
	}

	/**
	* This function is used to construct the tree of place elements. It is called at the first tree construction
	 * and whenever the type of the place is changed. If no type is given then the place's existing tree is used,
	 * otherwise a new tree is created and old initial marking information is lost.
	 * @param type This string is the selected variable type. This string is used to create the tree
	 */
	void CreateTreePanel(String type) {
		/* String type		// current selected type
		 */

		// if type is null reuse the place's existing tree
		if (type != null) {
			// A non-null type replaces the place's tree with a fresh one whose root has an empty
			// name, and values typed into the old tree are lost. extendValues is not touched here;
			// it is rebuilt on OK.
			Place.BSVObject = saninfo.createExtendedStateVariable("", type); // create variable which will serve as root
			Place.SVTree = new StateVariableTreeNode(Place.BSVObject, null); // create root of new tree
		}

		// Each call makes a new JTree, so the mouse listener added below is attached once per
		// tree.
		tree = new JTree(Place.SVTree);

		// Set the selection mode for the tree.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// The tree gets its own scroll pane, which is placed inside scrollPane.
		JScrollPane treeView = new JScrollPane(tree); // create scrollpane for tree
		scrollPane.setViewportView(treeView); // put tree in the scrollpane

		// add a mouse listener
		tree.addMouseListener(new TreeMouse());

		// set the editing node to null
		editingNode = null;

		// expand the tree and set inital editing position
		// to be the first leaf node in the tree
		TreePath editingPath = GetFirstPath(Place.SVTree);
		// Expanding and selecting the first leaf keeps the tree in step with editingNode, so the
		// initial value field belongs to a visible, selected leaf.
		tree.expandPath(editingPath);
		tree.setSelectionPath(editingPath);
		StateVariableTreeNode node = (StateVariableTreeNode)editingPath.getLastPathComponent();
		editingNode = node.getStateVariable();
		// now edit the initial value field of the first leaf node
		initialValue.setText(editingNode.getVariableInitialState());
	}

	/**
	* Perform actions necessary when the cancel button is pressed
	 */
	void buttonCancel_Clicked(ActionEvent event) {
	/*
	 * ActionEvent event	// the button click event
	 */

		// hide the dialog
		setVisible(false);
	}

	/**
	* Whenever the type is changed, rebuild the tree for the new type
	 */
	void typeSelector_Changed(ActionEvent event) {
	/*
	 * ActionEvent event	// the select event
	 */

		// get current variable type from the selected combo-box item
		String type = "" + typeSelector.getSelectedItem();

		// rebuild tree if the selected type differs from the type of this panelObject
		if (type.compareTo(Place.type) != 0) {
			// re-create BSVarObj and tree for new type printName
			CreateTreePanel(type);
			// update the type and let's make it happen
			Place.type = type;
		}

		// now let's show the changed attributes dialog
		this.pack();
	}

	/**
	* Perform actions necessary when the OK button is pressed
	 */
	void buttonOk_Clicked(ActionEvent event) {
	/*
	 * ActionEvent event	// the button click event
	 */

		// a boolean to keep track of whether the place has changed or not
		boolean IsChanged = false;

		// check to see if the name has changed.
		if (!Place.getName().equals(textFieldName.getText())) {
			// it has changed, and now we'll make sure it is a valid new name.
			if (!Place.verifyNewName(textFieldName.getText())) {
				// Returns with the dialog still open so the name can be corrected. Nothing else is
				// applied.
				return;
			}

			// oh well, it's changed
			Place.setName(textFieldName.getText());
			IsChanged = true;
			((BaseEditorClass)getOwner()).setChanged();
		}

		// now set the name and let's see if the marking is also valid
		if (isInitialMarkValid()) {
			if (editingNode != null) {
				// Commits the leaf being edited. After isInitialMarkValid the field is never
				// empty, since an empty entry was replaced with "0".
				editingNode.setVariableInitialState(initialValue.getText());
			}

			// make sure we have something to get first
			if (initialValue.getText().length() != 0) {
				// The same text also becomes the place marking. An integer such as "5" gives
				// InitialConstantMarking 5, InitialVariableMarking "5" and a constant marking. Any
				// other text, such as "2.5" or "n", falls through to the catch.
				try {
					Integer temp = new Integer(initialValue.getText());

					// check to see that all the old information is different
					if ((Place.InitialConstantMarking != temp.intValue()) || !Place.InitialVariableMarking.equals("") ||
							!Place.ConstantMarking || Place.ReadOnly) {
						// whoa it is a new value

						Place.InitialConstantMarking = temp.intValue();
						Place.InitialVariableMarking = temp.toString();
						Place.ConstantMarking = true;
						Place.ReadOnly = false;
						IsChanged = true;
					}
				}				//end of try
				catch (NumberFormatException e) {
					// Non-integer text becomes a variable marking with a constant part of 0, and
					// ConstantMarking and ReadOnly are cleared.
					if ((!Place.InitialVariableMarking.equals(initialValue.getText())) ||
							(Place.InitialConstantMarking != 0)) {
						Place.InitialVariableMarking = initialValue.getText();
						Place.InitialConstantMarking = 0;
						IsChanged = true;

						if (Place.ConstantMarking || Place.ReadOnly) {
							Place.ConstantMarking = false;
							Place.ReadOnly = false;
							IsChanged = true;
						}
					}
				}				//end of catch
			}

			// check to see if the type has changed
			if (!("" + typeSelector.getSelectedItem()).equals(originalType)) {
				// The type is stored as the item's string form, the same form typeSelector_Changed
				// compares against.
				Place.type = "" + typeSelector.getSelectedItem();
				IsChanged = true;
			}

			// update the vector of marking values from the tree, in leaf order; values typed
			// into the tree's leaves count as a change too
			Vector<String> oldValues = Place.extendValues;
			Place.getInitialValues(Place.SVTree, true);
			if (!Place.extendValues.equals(oldValues)) {
				IsChanged = true;
			}

			// hide the dialog
			setVisible(false);

			if (IsChanged) {
				((BaseEditorClass)getOwner()).setChanged();
			}
		}
	}

	/**
	* A general error routine which assists in implementing error display mechanisms.
	 */
	public void setError(String TheErrorMessage, int ErrorType) {
	/* String TheErrorMessage		// the error to display
	 * int ErrorType			// a type constant(set in base class) assists in developing
	 *							// error correcting mechanisms eventually
	 */

		// set the error
		ErrorLabel.setText(TheErrorMessage);

		// user can correct it right here and now
		switch (ErrorType) {
			// ErrorType 0 is a name error, so the name text is highlighted for retyping. Other
			// types only show the message.
			case 0:
				// the name isn't valid, high light the name field
				selectName();
				break;

			default:
				break;
		}
	}				// end setError

	/**
	* Validates the initial marking value for the place. This method makes sure that the marking is valid.
	 */
	public boolean isInitialMarkValid() {
		// index skips one leading sign, but only for the first-character test; the number parse
		// below sees the whole text.
		int index=0;
		// An empty entry is written back into the field as "0" and accepted.
		if(initialValue.getText().length() <= 0)
		{
			initialValue.setText("0");
			return true;
		}
		if( (initialValue.getText().charAt(0) == '-') ||
			(initialValue.getText().charAt(0) == '+') )
		{
			index = 1;
		}
		
		// find out if the string entered is valid,
		// valid can mean the following
		// 1. a double value
		// 2. a string that begins with a character and then alphanumeric characters
		// also the beginning "-" or "+" are now valid

		// a lone sign has no character to inspect, so it is checked as a number below
		Integer temp = new Integer((int)(index < initialValue.getText().length() ? initialValue.getText().charAt(index) : 0));

		// An ASCII letter or underscore after an optional sign marks an identifier. For example
		// "-x1" and "_a" pass, while "x-y" fails at '-'.
		if (((temp.intValue() >= (int)'a') && (temp.intValue() <= (int)'z')) || 
			((temp.intValue() >= (int)'A') && (temp.intValue() <= (int)'Z')) || 
			(temp.intValue() == (int)'_')) 
		{
			// this is a string, let's see valid it is.
			for (int i = index + 1; i < initialValue.getText().length(); i++) 
			{
				// first find the value of the current character
				temp = new Integer((int)(initialValue.getText().charAt(i)));

				if (((temp.intValue() < (int)'a') || (temp.intValue() > (int)'z')) 
				&& ((temp.intValue() < (int)'A') || (temp.intValue() > (int)'Z')) 
				&& ((temp.intValue() < (int)'0') || (temp.intValue() > (int)'9')) 
				&& (temp.intValue() != (int)'_')) 
				{
					// the string is invalid, return false.
					ErrorLabel.setText("Invalid global Variable name: Value reset to initial Value");
					return false;
				}
			}

			// the string is valid.
			return true;
		} 
		else 
		{
			// this is a double value, make sure it is a valid entry
			try 
			{
				// Everything else must parse as a double. "+3.5" and "1e3" pass, while "-" alone
				// and "3a" fail.
				Double.parseDouble(initialValue.getText());
				return true;
			}
			catch (NumberFormatException e) 
			{
				ErrorLabel.setText("Invalid Marking: Value reset to initial value");
				return false;
			}

		}
	}

	/**
	* This method selects the name entry box to bring up focus
	 */
	public void selectName() {
		textFieldName.select(0, textFieldName.getText().length());
	}

	/**
	* Process all action events from the interface
	 */
	public void actionPerformed(ActionEvent event) {
	/*
	 * ActionEvent event	// the button click event
	 */

		Object object = event.getSource();

		// Pressing Enter in the name field acts as OK.
		if ((object == buttonOk) || (object == textFieldName)) {
			buttonOk_Clicked(event);
		} else if (object == buttonCancel) {
			buttonCancel_Clicked(event);
		} else if (object == typeSelector) {
			typeSelector_Changed(event);
		}
	}

	public static void main(String[] args) {
		// just a main for testing this dialog to see if it is working
		ExtendedPlacePanelObject place = new ExtendedPlacePanelObject();

		// set it's default type
		place.type = "int";
		place.setName("test");
		// now instantiate the dialog with a frame as it's parent
		new ExtendedPlaceAttributeDialog(new Frame(), "ExtendedPlaceAtt.. test", place).setVisible(true);
		new ExtendedPlaceAttributeDialog(new Frame(), "ExtendedPlaceAtt.. test", place).setVisible(true);
		System.exit(0);
	}
}
