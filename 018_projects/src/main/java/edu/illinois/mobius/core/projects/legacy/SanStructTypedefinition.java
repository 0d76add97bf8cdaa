package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

// Type definition for a struct in a SAN model.
public class SanStructTypedefinition extends BaseTypedefinitionClass {

	// Version number for save/load format.
	private static final int classVersion = 1;

	// Holds the field list of this struct, list of
	// SanStructTypedefinition.StructField objects.
	protected DefaultListModel fieldListModel;

	// Type manager for this project, used to find existing types
	// for selection in the DefineDialog.
	protected SanTypeManager typeManager;

	// Constructor.
	public SanStructTypedefinition(SanTypeManager aTypeManager) {
		typeGroup = "struct";
		name = "aSanStructTypedefinition";
		fieldListModel = new DefaultListModel();
		typeManager = aTypeManager;
	}

	// Constructor with specific name.
	public SanStructTypedefinition(SanTypeManager aTypeManager, String aName) {
		super(aName);
		typeGroup = "struct";
		name = aName;
		fieldListModel = new DefaultListModel();
		typeManager = aTypeManager;
	}

	// Define this struct. Brings up a DefineDialog, and waits
	// for the dialog to be hidden again.
	public void define(Frame aFrame) {
		DefineDialog dd = new DefineDialog(aFrame);
		// The dialog is modal, so this returns only after Ok succeeds or Cancel hides it.
		dd.setVisible(true);
		dd.dispose();
	}

	// Fails if the type of any field of this struct contains the given type.
	public void doesNotContain(BaseTypedefinitionClass x, String what)
		throws Exception {
		Enumeration e = fieldListModel.elements();
		BaseTypedefinitionClass t;
		while (e.hasMoreElements()) {
			t = ((StructField) e.nextElement()).type;
			try {
				// The message is prefixed with this struct and the offending field type, so nested
				// structs build up a chain of containment.
				typeManager.doesNotContain(t, x, what);
			} catch (Exception ex) {
				throw new Exception(this + " contains " + t + ", " + ex.getMessage());
			}
		}
	}

	// Read a SanStructTypedefinition from a save file reader.
	public void readObject(SaveFileReader f) {
		// If the class marker does not match, no fields are read, but the reader still skips to
		// the end of the class. Fields read here are appended to whatever the model already holds.
		if (f.isStartOfClass("Mobius.AtomicModels.San.SanStructTypedefinition")) {
			super.readObject(f);
			int c = f.readIntField("fieldListModelSize");
			StructField n;
			for (int i = 0; i < c; i++) {
				// This is a placeholder that readObject fills with the stored type and name.
				n = new StructField("", null);
				n.readObject(f);
				fieldListModel.addElement(n);
			}
		}
		f.skipToEndOfClassDefinition();
	}

	// Write a SanStructTypedefinition to a save file writer.
	public void writeObject(SaveFileWriter f) {
		f.writeStartOfClass(
			"Mobius.AtomicModels.San.SanStructTypedefinition",
			classVersion);
		super.writeObject(f);
		// The count is written before the fields because readObject uses it to know how many field
		// records follow.
		f.writeIntField("fieldListModelSize", fieldListModel.getSize());
		Enumeration e = fieldListModel.elements();
		while (e.hasMoreElements()) {
			((StructField) e.nextElement()).writeObject(f);
		}
		f.writeEndOfClass();
	}

	// Get the number of fields.
	public int getFieldCount() {
		return fieldListModel.getSize();
	}

	// Get name of one field.
	public String getFieldName(int n) {
		// n must be in 0..getFieldCount()-1; DefaultListModel throws for other indexes.
		return ((StructField) fieldListModel.getElementAt(n)).theName;
	}

	// Get type of one field, as a string.
	public String getFieldType(int n) {
		return ((StructField) fieldListModel.getElementAt(n)).type.toString();
	}

	// A single field in a SanStructTypedefinition.
	public class StructField {

		// Field identifier.
		String theName;

		// Value type.
		BaseTypedefinitionClass type;

		// Constructor.
		public StructField(String aName, BaseTypedefinitionClass aType) {
			theName = aName;
			type = aType;
		}

		// Convert the field to a string.
		public String toString() {
			return type + " " + theName;
		}

		// Read field from a save file reader.
		public void readObject(SaveFileReader f) {
			if (f.isStartOfClass(
				"Mobius.AtomicModels.San.SanStructTypedefinition$StructField")) {
				// The type is stored by its string form (line 159) and looked up by that name
				// through the type manager.
				type = typeManager.getType(f.readStringField("type"));
				theName = f.readStringField("name");
			}
			f.skipToEndOfClassDefinition();
		}

		// Write field to a save file writer.
		public void writeObject(SaveFileWriter f) {
			f.writeStartOfClass(
				"Mobius.AtomicModels.San.SanStructTypedefinition$StructField",
				classVersion);
			f.writeStringField("type", "" + type);
			f.writeStringField("name", theName);
			f.writeEndOfClass();
		}
	}

	// Dialog to define a structure.
	protected class DefineDialog
		extends JDialog
		implements ActionListener {

		// Temporary field list. A copy of the real field list that replaces it
		// when the user presses the Ok button.
		protected DefaultListModel tempFieldListModel = new DefaultListModel();

		// Text field for the name of the structure.
		protected JTextField textFieldName;

		// Lists all fields defined so far.
		protected JList fieldList;

		// Combo box for selecting the type of the next field defined.
		protected JComboBox typeSelector;

		// The name of the next field to be defined.
		protected JTextField textFieldNew;

		// Buttons that do what their names say.
		protected JButton buttonOk;
		protected JButton buttonCancel;
		protected JButton buttonDelete;
		protected JButton buttonMoveUp;
		protected JButton buttonMoveDown;
		protected JButton buttonNew;

		// Serial version UID.
		private static final long serialVersionUID = -8462284866056442182L;

		// To hear about the user's requests.
		public void actionPerformed(ActionEvent e) {
			Object o = e.getSource();
			if (o == buttonOk) {
				buttonOk_Clicked(e);
			}
			// The event source is a single object, so at most one handler runs even though this
			// chain is not joined to the Ok check by else.
			if (o == buttonCancel) {
				buttonCancel_Clicked(e);
			} else
				if (o == buttonDelete) {
					buttonDelete_Clicked(e);
				} else
					if (o == buttonMoveUp) {
						buttonMoveUp_Clicked(e);
					} else
						if (o == buttonMoveDown) {
							buttonMoveDown_Clicked(e);
						} else
							if (o == buttonNew) {
								buttonNew_Clicked(e);
							}
		}

		// Construct the dialog.
		public DefineDialog(Frame aFrame) {
			super(aFrame, "SanStructTypedefinition", true);

			// Initialize tempFieldListModel as a copy of fieldListModel.
			Enumeration e = fieldListModel.elements();
			while (e.hasMoreElements()) {
				tempFieldListModel.addElement(e.nextElement());
			}

			// Set the layout.
			GridBagLayout gridbag = new GridBagLayout();
			getContentPane().setLayout(gridbag);
			setVisible(false);
			setSize(414, 170);

			// Layout the text field for the name of the structure.
			JLabel labelName = new JLabel("Name:");
			SwingHelper.add(
				this,
				labelName,
				1,
				1,
				0,
				0,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(20, 10, 10, 10));
			textFieldName = new JTextField(20);
			textFieldName.setText(SanStructTypedefinition.this.name);
			SwingHelper.add(
				this,
				textFieldName,
				1,
				1,
				1,
				0,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));

			// Layout the type selector for the next field.
			typeSelector = typeManager.getTypeComboBox();
			SwingHelper.add(
				this,
				typeSelector,
				1,
				1,
				0,
				1,
				1.0,
				1.0,
				GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));
			textFieldNew = new JTextField(20);
			SwingHelper.add(
				this,
				textFieldNew,
				1,
				1,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));
			buttonNew = new JButton("New field");
			SwingHelper.add(
				this,
				buttonNew,
				1,
				1,
				2,
				1,
				0.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));

			// Layout the list of fields defined so far, and the buttons operating
			// on the list.
			JLabel labelFields = new JLabel("Fields:");
			SwingHelper.add(
				this,
				labelFields,
				1,
				1,
				0,
				2,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10));
			fieldList = new JList(tempFieldListModel);
			// Move up and Move down treat min..max as one block, so a selection with gaps must not
			// be allowed.
			fieldList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			JScrollPane listScroller = new JScrollPane(fieldList);
			SwingHelper.add(
				this,
				listScroller,
				3,
				1,
				1,
				2,
				10.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				new Insets(10, 10, 10, 10));
			buttonDelete = new JButton("Delete");
			SwingHelper.add(
				this,
				buttonDelete,
				1,
				1,
				2,
				2,
				0.0,
				1.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));
			buttonMoveUp = new JButton("Move up");
			SwingHelper.add(
				this,
				buttonMoveUp,
				1,
				1,
				2,
				3,
				0.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));
			buttonMoveDown = new JButton("Move down");
			SwingHelper.add(
				this,
				buttonMoveDown,
				1,
				1,
				2,
				4,
				0.0,
				1.0,
				GridBagConstraints.SOUTHWEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));

			// Layout the Ok and Cancel buttons.
			String[] butstr = { "Ok", "Cancel" };
			Vector buts =
				SwingHelper.addButtons(
					this,
					butstr,
					this,
					1,
					3,
					0,
					5,
					1.0,
					1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(10, 10, 10, 10));
			buttonOk = (JButton) buts.elementAt(0);
			buttonCancel = (JButton) buts.elementAt(1);
			buttonDelete.addActionListener(this);
			buttonMoveUp.addActionListener(this);
			buttonMoveDown.addActionListener(this);
			buttonNew.addActionListener(this);

			// Set focus on the name text field.
			textFieldName.requestFocus();

			// Make it resizable and size it to its contents.
			setResizable(true);
			// Packing replaces the size set earlier with the preferred size of the contents.
			pack();
		}

		// Action handler for user pressing the Ok button. Checks the name of the
		// struct and the definition of its field list, and copies all changes
		// to the real attributes if everything is okay.
		void buttonOk_Clicked(ActionEvent e) {
			try {

				// Check the name of the struct.
				if (!SanStructTypedefinition.this.name.equals(textFieldName.getText())
					|| SanStructTypedefinition.this.name.length() <= 0) {
					typeManager.checkNewTypeName(textFieldName.getText());
				}

				// Check the field list, that there are some fields in
				// it, and that the types of the struct does not contain
				// (an access path to) itself.
				if (tempFieldListModel.size() > 0) {
					Enumeration e2 = tempFieldListModel.elements();
					StructField theField;
					while (e2.hasMoreElements()) {
						theField = (StructField) e2.nextElement();
						typeManager.doesNotContain(theField.type,
							SanStructTypedefinition.this, "recursive type");
					}
				} else
					throw new Exception("A struct must have at least one field");

				// Everything must be okay now.
				SanStructTypedefinition.this.name = textFieldName.getText();
				// The temporary model becomes the real one. Cancel just hides the dialog, so adds,
				// deletes and moves made there are discarded.
				fieldListModel = tempFieldListModel;
				setVisible(false);
			} catch (Exception ex) {
				SwingHelper.showError(this, "Struct Typedefinition", ex.getMessage());
			}
		}

		// Action handler for user pressing the Cancel button.
		void buttonCancel_Clicked(ActionEvent e) {
			setVisible(false);
		}

		// User pressed the Delete button. Removes the selected fields if any.
		void buttonDelete_Clicked(ActionEvent e) {
			// Each removal shrinks the list selection, so the loop runs until nothing is selected.
			// With no selection it removes nothing.
			while (fieldList.getSelectedIndex() >= 0) {
				tempFieldListModel.remove(fieldList.getSelectedIndex());
			}
		}

		// User pressed the Move Up button. Moves the selected fields one
		// step up in the ordering in the struct, if possible.
		void buttonMoveUp_Clicked(ActionEvent e) {
			// The selection is one contiguous block (see line 322). The element just above it is
			// moved to just below it. For example, with A,B,C,D and B..C selected (me=1, ma=2),
			// removing A gives B,C,D, and inserting at 2 gives B,C,A,D.
			int me = fieldList.getSelectionModel().getMinSelectionIndex();
			int ma = fieldList.getSelectionModel().getMaxSelectionIndex();
			// A value of -1 (no selection) or 0 (block already at the top) leaves the list
			// unchanged.
			if (me >= 1) {
				Object o = tempFieldListModel.get(me - 1);
				tempFieldListModel.remove(me - 1);
				// After the removal, ma may equal the new size. For example, with A,B,C,D and C..D
				// selected, removing B leaves size 3, so B is appended: A,C,D,B.
				if (tempFieldListModel.size() <= ma) {
					tempFieldListModel.addElement(o);
				} else {
					tempFieldListModel.add(ma, o);
				}
			}
		}

		// User pressed the Move Down button. Moves the selected fields
		// down one step in the ordering in the struct, if possible.
		void buttonMoveDown_Clicked(ActionEvent e) {
			int me = fieldList.getSelectionModel().getMinSelectionIndex();
			int ma = fieldList.getSelectionModel().getMaxSelectionIndex();
			int sz = tempFieldListModel.size();
			// The first check skips an empty selection and the second skips a block already at the
			// bottom. The element below the block moves above it. For example, with A,B,C,D and
			// A..B selected, removing C and inserting it at 0 gives C,A,B,D, and the selection
			// becomes 1..2.
			if (ma >= 0 && ma < sz - 1) {
				Object o = tempFieldListModel.get(ma + 1);
				tempFieldListModel.remove(ma + 1);
				tempFieldListModel.add(me, o);
				fieldList.getSelectionModel().setSelectionInterval(me + 1, ma + 1);
			}
		}

		// User pressed the New Field button. Append a new field to the end
		// of the field list.
		void buttonNew_Clicked(ActionEvent e) {
			try {
				String newName = textFieldNew.getText();
				// If this check throws, the message is shown and no field is added.
				SanTypeManager.validCName(newName);
				Enumeration e2 = tempFieldListModel.elements();
				while (e2.hasMoreElements()) {
					// Names are compared case-sensitively. A duplicate raises an error dialog and
					// nothing is appended.
					if (((StructField) e2.nextElement()).theName.equals(newName)) {
						throw new Exception("Field name already exists");
					}
				}
				StructField sf =
					new StructField(
						newName,
						(BaseTypedefinitionClass) typeSelector.getSelectedItem());
				tempFieldListModel.addElement(sf);
			} catch (Exception ex) {
				SwingHelper.showError(this, "Struct Typedefinition", ex.getMessage());
			}
		}
	}

	// For testing SanStructTypedefinition.DefineDialog.
	public static void main(String[] args) {
		SanStructTypedefinition sat =
			new SanStructTypedefinition(new SanTypeManager(), "testcase");
		sat.define(new Frame());
		// The exit ends the process, which the open AWT frame would otherwise keep running.
		System.exit(0);
	}
}
