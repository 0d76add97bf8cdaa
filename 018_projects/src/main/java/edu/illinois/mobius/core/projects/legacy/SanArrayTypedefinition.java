/*
 * Defines a named array type: a size string, an element base type and a flag saying whether every
 * element shares one initial value. The size is either a positive integer or any other text, such
 * as a global variable name. `define` opens a modal dialog whose OK handler validates the inputs,
 * and the outer fields are assigned only after every check passes. `readObject` and `writeObject`
 * persist the same three values, and older saved versions are converted on read. `getFieldCount`
 * gives the parsed size, or -1 when the size is not an integer.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class SanArrayTypedefinition extends BaseTypedefinitionClass {
	/**
	 * Written with every save. `readObject` uses it to choose between the string-size layout and
	 * the older integer layout.
	 */
	private static final int classVersion = 2;
	private static final int MAX_SIZE_FOR_UNIQUE_VALUES = 20; // Arrays larger than this will have same values in each index. 
	/**
	 * Array size as entered. It holds either digits or non-numeric text, and it stays null until
	 * `define` commits or `readObject` sets it.
	 */
	protected String fieldCountStr;
	protected boolean _commonInitialValue;
	protected BaseTypedefinitionClass baseType;
	protected SanTypeManager typeManager;

	public SanArrayTypedefinition(SanTypeManager typeManager) {
		typeGroup = "array";
		name = "aSanArrayTypedefinition";
		this.typeManager = typeManager;
		_commonInitialValue = false;
	}

public SanArrayTypedefinition(SanTypeManager typeManager, String thename) {
	super(thename);
	typeGroup = "array";
	name = thename;
	this.typeManager = typeManager;
}

/**
 * The dialog is modal, so `setVisible(true)` blocks until OK or Cancel hides it. The dialog is
 * then disposed.
 */
public void define(JFrame mainFrame) {
	DefineDialog dlg = new DefineDialog(mainFrame);
	dlg.setVisible(true);
	dlg.dispose();
}

/**
 * Inner dialog that edits the enclosing type's fields. It writes them back only when OK passes
 * validation.
 */
protected class DefineDialog extends JDialog implements ActionListener {
	
	protected JTextField textFieldName; 
	protected JComboBox typeSelector;
	protected JTextField textFieldIndex;
	protected JButton buttonOk;
	protected JButton buttonCancel;
	protected JCheckBox _commonInitialValueCheckBox;
	
	private static final long serialVersionUID = 6518368619004340247L;
 /**
 * Invoked when an action occurs.
 * 
 * @param event
 *            java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent event) {
	Object object = event.getSource();
	// Pressing Enter in the size field fires the same handler as the OK button.
	if (object == buttonOk)
		buttonOk_Clicked(event);
	else
		if (object == buttonCancel)
			buttonCancel_Clicked(event);
	else if (object == textFieldIndex)
		buttonOk_Clicked(event);
}
public DefineDialog(JFrame parent) {
	super(parent, "Array Type Definition", true);
	GridBagLayout gridBagLayout = new GridBagLayout();

	getContentPane().setLayout(gridBagLayout);
	setVisible(false);
	setSize(414, 170);
	
	JLabel labelName = new JLabel("Name:");
	SwingHelper.add(this, labelName, 1, 1,
		0, 0, 1.0, 1.0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, new Insets(20, 20, 10, 20));
	textFieldName = new JTextField();
	textFieldName.setText(name);
	SwingHelper.add(this, textFieldName, 1, 4,
		1, 0, 1.0, 1.0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10,20));
		
	JLabel labelType =new JLabel("Definition:");
	SwingHelper.add(this, labelType, 1, 1, 0, 1, 1.0, 1.0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10,
		20));
		
	// The combo box comes from the type manager. A base type set earlier is preselected so
	// reopening the dialog shows the current definition.
	typeSelector = typeManager.getTypeComboBox();
	
	
	if (baseType !=null)
		typeSelector.setSelectedItem(baseType);
	SwingHelper.add(this, typeSelector, 1, 1, 1, 1, 1.0, 1.0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10,
		20));
		
	JLabel labelIndex1 = new JLabel("[");
	SwingHelper.add(this, labelIndex1, 1, 1, 2, 1, 1.0, 1.0,
		GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0));

	textFieldIndex = new JTextField(20);
	textFieldIndex.setText(fieldCountStr);
	textFieldIndex.addActionListener(this);
	SwingHelper.add(this, textFieldIndex, 1, 1, 3, 1, 1.0, 1.0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10,
		0));

	JLabel labelIndex2 = new JLabel("]");
	SwingHelper.add(this, labelIndex2, 1, 1, 4, 1, 1.0, 1.0,
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 20));
	
	// The checkbox starts from the stored flag, and its value is copied back only on a successful
	// OK.
	_commonInitialValueCheckBox = new JCheckBox("Initialize all array elements to common value.",_commonInitialValue);
	_commonInitialValueCheckBox.setToolTipText("Arrays that are large or have sizes determined by global variables"+
			       " must initialize all elements to a common value.");
	SwingHelper.add(this, _commonInitialValueCheckBox, 1, 3, 0, 2, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 20,10,20));

	String[] buttstrs = { "Ok", "Cancel" };
	Vector<JButton> butts =
		SwingHelper.addButtons(
			this,
			buttstrs,
			this,
			1,
			5,
			0,
			3,
			1.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 20, 20, 20));
	buttonOk = butts.elementAt(0);
	buttonCancel = butts.elementAt(1);
	textFieldName.requestFocus();
	setResizable(true);
	pack();
	}

	void buttonCancel_Clicked(ActionEvent e) { setVisible(false); }
	
/**
 * Works on local copies, `newArrayIndex` and `newName`, until every check passes, then commits the
 * base type, flag, name and size together.
 */
void buttonOk_Clicked(ActionEvent event) {
	 boolean isNumericIndex = true;
	 String newArrayIndex = fieldCountStr;
	 String newName = name;
	 try {
		 int fieldCount = 1;
		 try {
			fieldCount = Integer.parseInt(textFieldIndex.getText());
			// A zero or negative size only prompts a warning. Answering No aborts, and answering
			// Yes carries on with the remaining checks.
			if (fieldCount <= 0) {
				int option = SwingHelper.showYesNo(this,"Invalid Array Size",
					"The specified size must be a positive integer. Are you sure you wish to continue?");
				if (option == JOptionPane.NO_OPTION)
					return;
			}
			else {
				newArrayIndex = Integer.toString(fieldCount);
			}
		 } catch(NumberFormatException e) {
			// Non-numeric index, e.g. the name of a global variable
			String gvname = textFieldIndex.getText().trim();
			newArrayIndex = gvname;
			isNumericIndex = false;		
		 }
		 
		 // Numeric sizes above 20 require the common-value checkbox. For example, "30" with the
		 // box unchecked is rejected, while "20" is allowed.
		 if (isNumericIndex && (fieldCount > MAX_SIZE_FOR_UNIQUE_VALUES) && ! _commonInitialValueCheckBox.isSelected()) {
			 SwingHelper.showError(this,"Array Definition Error","Array types larger than "+MAX_SIZE_FOR_UNIQUE_VALUES+", must initialize all elements to the same value.");
			  return;
		 }
		 
		 if ( ! isNumericIndex && ! _commonInitialValueCheckBox.isSelected()) {
			 SwingHelper.showError(this,"Array Definition Error","Array types indexed with anything other than an integer value must initialize all elements to the same value.");
			 return;
		 }
		 
		 // At this point, the index is valid, either concrete or global var index
		 if (name.equals(textFieldName.getText()) && (name.length()>0)){
		           newName = name;
		 }
		 else {
			newName = typeManager.checkNewTypeName(textFieldName.getText());
		 }
		
		  BaseTypedefinitionClass tdc = (BaseTypedefinitionClass) typeSelector.getSelectedItem();
		  // An exception thrown here aborts the dialog with its message. Name, size, base type and the
		  // common-value flag then stay as they were.
		  typeManager.doesNotContain(tdc, SanArrayTypedefinition.this, "recursive type");
		  baseType = tdc;
		 
		  _commonInitialValue = _commonInitialValueCheckBox.isSelected();
		  
		  name = newName;
		  fieldCountStr = newArrayIndex;
      setVisible(false);
	} catch (Exception x) {
		SwingHelper.showError(DefineDialog.this,"Array Type definition",x.getMessage());
		return;
	}
    
   }

}


/**
 * Asks the type manager whether the base type contains `nestedType`. On failure it rethrows with
 * this type and its base type prefixed, so each level of nesting adds one "X contains Y" link to
 * the message.
 */
public void doesNotContain(BaseTypedefinitionClass nestedType, String message) throws Exception {
	try {
		typeManager.doesNotContain(baseType, nestedType, message);
	} catch(Exception e) {
		throw new Exception(this+" contains "+baseType+", "+e.getMessage());
	}	
}


public void readObject(SaveFileReader reader) {
	int fieldCount;
	// If the class marker does not match, nothing is read, but the reader is still advanced past
	// the class.
	if (reader.isStartOfClass("Mobius.AtomicModels.San.SanArrayTypedefinition")) {
		super.readObject(reader);
		
		if (reader.getClassVersion()>=2) {
		  fieldCountStr = reader.readStringField("FieldCountStr");
		  _commonInitialValue = reader.readBooleanField("CommonInitialValue");
		}
		else {
			// Older saves held an integer count. The flag is derived from the same size rule the
			// dialog enforces, so a saved count of 25 loads as "25" with a common value, and 10
			// loads without one.
			fieldCount = reader.readIntField("fieldCount");
		    fieldCountStr = Integer.toString(fieldCount);
		    if (fieldCount > MAX_SIZE_FOR_UNIQUE_VALUES)
		        _commonInitialValue = true;
			else
				_commonInitialValue = false;
		}
		// The base type is resolved by name through the type manager.
		baseType = typeManager.getType(reader.readStringField("baseType"));
	}
	
	reader.skipToEndOfClassDefinition();
}

public void writeObject(SaveFileWriter writer) {
	writer.writeStartOfClass("Mobius.AtomicModels.San.SanArrayTypedefinition", classVersion);
	super.writeObject(writer);
	writer.writeStringField("FieldCountStr", fieldCountStr);
	writer.writeBooleanField("CommonInitialValue",_commonInitialValue);
	// String concatenation writes the text "null" when no base type is set.
	writer.writeStringField("baseType", baseType + "");
	writer.writeEndOfClass();
}

public int getFieldCount() {
	int fieldCount = -1;
	try {
		// Returns -1 for a global-variable size and also for a null size string, because
		// `parseInt` throws `NumberFormatException` in both cases.
		fieldCount = Integer.parseInt(fieldCountStr);
	} catch(NumberFormatException e) {
		fieldCount = -1;
	}
    return fieldCount;
}

public String getFieldCountStr() { return fieldCountStr; }
public boolean getCommonInitialValue() { return _commonInitialValue; }

public String getFieldName(int index) {
	// Each field is named by its index in brackets, for example index 3 gives "[3]".
	return "["+index+"]";
}

public String getFieldType(int index) {
	// Every index has the same type, the base type's name.
	return baseType.getName();
}

}
