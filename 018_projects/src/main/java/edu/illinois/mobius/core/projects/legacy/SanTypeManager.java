/*
 * Keeps a manager's user-defined struct and array types in a list model, on top of the fixed
 * built-in types, and lets them be edited, looked up, checked and saved. The type enumerator, the
 * combo-box model and getType all see the built-ins first and then the user types. UserTypeOrderer
 * yields user types so that each struct field type or array element type comes before the type
 * that uses it; writeObject and MergeType depend on that order. The modal DefineDialog edits the
 * same list model, and its Ok button clears the state-variable caches of every registered info
 * class.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataListener;

public class SanTypeManager {

	private static final int ClassVersion=1;
	
	/**
	 * Walks the built-in array first and then the user list. The user-list enumeration is created
	 * only once the built-ins run out, so it reflects the list as it stands at that moment.
	 */
	protected class TypeEnumerator implements Enumeration {
		
		private int counter=0;
		private Enumeration userTypes=null;
		
		public TypeEnumerator() {
			//Nothing to do
		}
		
		public boolean hasMoreElements() {
			if (counter<BaseTypedefinitionClass.builtinTypes.length)
				return true;
			else {
				if (userTypes==null)
					userTypes=typeListModel.elements();
				return userTypes.hasMoreElements();
			}
		}
		
		public BaseTypedefinitionClass nextElement() {
			if (counter<BaseTypedefinitionClass.builtinTypes.length) {
				return BaseTypedefinitionClass.builtinTypes[counter++];
			}
			else {
				if (userTypes==null)
					userTypes=typeListModel.elements();
				return (BaseTypedefinitionClass)userTypes.nextElement();
			}
		}
	}
	
	/**
	 * Yields each user type once, always after the struct field types or array element type it
	 * refers to, so writing types in this order puts dependencies first.
	 */
	protected class UserTypeOrderer implements Enumeration<BaseTypedefinitionClass> {

		/**
		 * Types already returned. findNextIn stops descending at any of them, and findNext skips
		 * them.
		 */
		private Vector<BaseTypedefinitionClass> passed=null;
		private BaseTypedefinitionClass nextObject=null;
		private Enumeration<?> userTypes = null;
		private BaseTypedefinitionClass userType = null;

		public UserTypeOrderer() {
			passed = new Vector<BaseTypedefinitionClass>(typeListModel.size());
			userTypes=typeListModel.elements();
		}


		public boolean hasMoreElements() {
			if (nextObject==null)
				findNext();

			if (nextObject!=null)
				return true;

			return false;
		}

		public BaseTypedefinitionClass nextElement() {
			if (nextObject==null)
				findNext();
			BaseTypedefinitionClass tempObject = nextObject;
			nextObject=null;
			return tempObject;
		}

		private void findNext() {

			// Holds on to the current user type until it has itself been returned. Until then,
			// each call returns one more of its not-yet-returned dependencies.
			while (userType==null || passed.contains(userType)) {
				if (!userTypes.hasMoreElements()) {
					userType=null;
					nextObject=null;
					return;
				}

				userType = (BaseTypedefinitionClass)userTypes.nextElement();
			}


			nextObject=findNextIn(userType);
			passed.add(nextObject);
		}

		/**
		 * Returns the deepest struct or array reachable from the given type that has not been
		 * returned yet, or the type itself when all of them have been. It returns null for
		 * built-ins, for unknown names and for types already passed. Example: struct S has a field
		 * of array A, whose element is a built-in. The first call gives A; the next gives S,
		 * because A is now passed.
		 */
		private BaseTypedefinitionClass findNextIn(BaseTypedefinitionClass theUserType) {

			if (passed.contains(theUserType))
				return null;

			int i=0;
			BaseTypedefinitionClass foundNextIn=null;

			if (theUserType instanceof SanStructTypedefinition) {
				for (; i < theUserType.getFieldCount() && foundNextIn==null; i++)
					foundNextIn=findNextIn(getType(theUserType.getFieldType(i)));
			} else
				if (theUserType instanceof SanArrayTypedefinition) {
					foundNextIn = findNextIn(getType(theUserType.getFieldType(0)));
				} else
					return null;

			if (foundNextIn == null)
				foundNextIn=theUserType;

			return foundNextIn;
		}
	}
	
	/**
	 * The selection is held here and starts at the first built-in. Size, elements and listeners
	 * come from the built-in array plus the shared user list, so the combo box shows list edits as
	 * they happen.
	 */
	protected class TypeComboBoxModel implements ComboBoxModel {
 
		protected Object selectedItem=BaseTypedefinitionClass.builtinTypes[0];
	        public Object getSelectedItem() {
			return selectedItem;
		}

		public void setSelectedItem(Object anItem) {
			selectedItem=anItem;
		}

		public void addListDataListener(ListDataListener l) {
			typeListModel.addListDataListener(l);
		}
		
		/**
		 * With B built-ins, index B+1 maps to user-list element 1.
		 */
		public Object getElementAt(int index) {
			if (index<BaseTypedefinitionClass.builtinTypes.length)
				return BaseTypedefinitionClass.builtinTypes[index];
			else
				return typeListModel.getElementAt(index-BaseTypedefinitionClass.builtinTypes.length);
		}

		public int getSize() {
			return BaseTypedefinitionClass.builtinTypes.length+typeListModel.getSize();
		}

		public void removeListDataListener(ListDataListener l) {
			typeListModel.removeListDataListener(l);
		}
	}
	
	public int getSize() {
		return typeListModel.size();
	}

	/**
	 * Names must be unique. A new type whose getName equals an existing user type's name is not
	 * added, and the method returns false.
	 */
	protected boolean addType(BaseTypedefinitionClass newtype) {
		// Check if this type already exists
		boolean match=false;
		Enumeration<?> types = typeListModel.elements();
		while (types.hasMoreElements() && !match) {
			BaseTypedefinitionClass oldtype=(BaseTypedefinitionClass)types.nextElement();
			if (oldtype.getName().equals(newtype.getName()))
				match=true;
		}
		if (!match) {
			typeListModel.addElement(newtype);
			return true;
		} else
			return false;
	}
	
	/**
	 * Drops the first user type with the same name, if there is one, and appends the new type. A
	 * replaced type therefore moves to the end of the list.
	 */
	protected boolean replaceType(BaseTypedefinitionClass newtype) {
		// Check if this type already exists and remove
		boolean match=false;
		Enumeration<?> types = typeListModel.elements();
		while (types.hasMoreElements() && !match) {
			BaseTypedefinitionClass oldtype=(BaseTypedefinitionClass)types.nextElement();
			if (oldtype.getName().equals(newtype.getName())) {
				typeListModel.removeElement(oldtype);
				break;
			}
		}
		typeListModel.addElement(newtype);
		return true;
	}


	/**
	 * Copies every user type of the other manager into this one, in dependency order, so that
	 * same-named types here are overwritten.
	 */
	public void MergeType(SanTypeManager dstType)
	{
		Enumeration<?> types=dstType.userTypes();
		while (types.hasMoreElements())
		{
			BaseTypedefinitionClass test = (BaseTypedefinitionClass) types.nextElement();
			replaceType(test);
		}
	}
	
	

	/**
	 * Modal editor for the user-type list. It edits typeListModel directly, so changes take effect
	 * at once, with no cancel step.
	 */
	protected class DefineDialog extends JDialog {
		private static final long serialVersionUID = 2678886723034755054L;
		
		protected JList typeList;
		protected JButton buttonEdit;
		protected JButton buttonDelete;
		protected JButton buttonNewStruct;
		protected JButton buttonNewArray;
		protected JButton buttonOk;
		
		/**
		 * The listener is shared by all five buttons. It compares the event source by identity to
		 * pick the handler.
		 */
		class DialogButtonListener implements ActionListener {
			public void actionPerformed(ActionEvent event) {
				Object object = event.getSource();
				if (object == buttonEdit)
					buttonEdit_Clicked(event);
				if (object == buttonDelete)
					buttonDelete_Clicked(event);
				if (object == buttonNewStruct)
					buttonNewStruct_Clicked(event);
				if (object == buttonNewArray)
					buttonNewArray_Clicked(event);
				if (object == buttonOk)
					buttonOk_Clicked(event);
			}
		}
		
		
		public DefineDialog(JFrame parent) {
			super(parent,"User type definitions",true);
			GridBagLayout gridBagLayout = new GridBagLayout();
			getContentPane().setLayout(gridBagLayout);

			setVisible(false);

			// List of user-defined types
			typeList = new JList(typeListModel);
			JScrollPane jsp = new JScrollPane(typeList);
			jsp.setPreferredSize(new Dimension(100,100));
			SwingHelper.add(this,jsp,
					4,1,
					0,0,
					1.0,1.0,
					GridBagConstraints.WEST,
					GridBagConstraints.BOTH,
					new Insets(20,10,10,10));
					
					
			// Buttons
			buttonEdit=new JButton("Edit...");
			SwingHelper.add(this,buttonEdit,
					1,1,
					1,0,
					1.0,1.0,
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.HORIZONTAL,
					new Insets(20,10,10,10));

			buttonDelete=new JButton("Delete");
			SwingHelper.add(this,buttonDelete,
					1,1,
					1,1,
					1.0,1.0,
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.HORIZONTAL,
					new Insets(10,10,10,10));
			
			buttonNewStruct=new JButton("New Struct...");
			SwingHelper.add(this,buttonNewStruct,
					1,1,
					1,2,
					1.0,1.0,
					GridBagConstraints.SOUTHWEST,
					GridBagConstraints.HORIZONTAL,
					new Insets(10,10,10,10));
								
			buttonNewArray=new JButton("New Array...");
			SwingHelper.add(this,buttonNewArray,
					1,1,
					1,3,
					1.0,1.0,
					GridBagConstraints.SOUTHWEST,
					GridBagConstraints.HORIZONTAL,
					new Insets(10,10,10,10));
								
			buttonOk=new JButton("Ok");
			SwingHelper.add(this,buttonOk,
					1,2,
					0,4,
					1.0,1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(10,60,20,60));

			DialogButtonListener buttonListener = new DialogButtonListener();
			buttonEdit.addActionListener(buttonListener);
			buttonDelete.addActionListener(buttonListener);
			buttonNewStruct.addActionListener(buttonListener);
			buttonNewArray.addActionListener(buttonListener);
			buttonOk.addActionListener(buttonListener);
			
			typeList.requestFocus();
			
			setResizable(true);
			pack();
		}
		

		void buttonEdit_Clicked(ActionEvent event) {
			Object current=typeList.getSelectedValue();
			if (current instanceof SanArrayTypedefinition)
				((SanArrayTypedefinition)current).define((JFrame)this.getOwner());
			if (current instanceof SanStructTypedefinition)
				((SanStructTypedefinition)current).define((Frame)getOwner());
		}
		
		/**
		 * Repeats while any row is still selected; getSelectedIndex gives the lowest selected row.
		 * Before each removal, every other user type must not contain the target. The first
		 * containment throws, and its message is shown, which stops any further deletes.
		 */
		void buttonDelete_Clicked(ActionEvent event) {
			try {
				while (typeList.getSelectedIndex()>=0) {
					BaseTypedefinitionClass target = (BaseTypedefinitionClass)typeList.getSelectedValue();
					Enumeration<?> types = typeListModel.elements();
					while(types.hasMoreElements()) {
						BaseTypedefinitionClass type = (BaseTypedefinitionClass)types.nextElement();
						if (!target.equals(type))
							doesNotContain(type,target,target+" cannot be deleted");
					}
					typeListModel.remove(typeList.getSelectedIndex());
				}
			} catch (Exception e) {
				SwingHelper.showError(this, e.getMessage(), "Typedefinition");
			}
		}
		
		/**
		 * The new type starts with an empty name. It is added only if define leaves it with a
		 * non-empty one; a name already in use makes addType drop it.
		 */
		void buttonNewArray_Clicked(ActionEvent event) {
			SanArrayTypedefinition newArray = new SanArrayTypedefinition(SanTypeManager.this,"");
			newArray.define((JFrame)getOwner());
			if (newArray.getName().length()>0)
				addType(newArray);
		}
		
		void buttonNewStruct_Clicked(ActionEvent event) {
			SanStructTypedefinition newStruct = new SanStructTypedefinition(SanTypeManager.this, "");
			newStruct.define((JFrame)getOwner());
			if (newStruct.getName().length()>0)
				addType(newStruct);
		}
		
		/**
		 * State-variable caches built from the old definitions are reset in every registered info
		 * class.
		 */
		void buttonOk_Clicked(ActionEvent event) {
			setVisible(false);

			for (int n=0;n<infoClasses.size();n++) {
				BaseInfoClass info = infoClasses.elementAt(n);
				info.resetStateVarCache();
			}
		}
	}
	
	
	/**
	 * Holds only user types; the built-ins come from the static array in BaseTypedefinitionClass.
	 */
	private DefaultListModel typeListModel = new DefaultListModel();

	/**
	 * Info classes whose state-variable caches the dialog's Ok button resets. addInfoClass keeps
	 * out entries that are equal to one already held.
	 */
	protected Vector<BaseInfoClass> infoClasses=new Vector<BaseInfoClass>();
	
	public void addInfoClass(BaseInfoClass info)
	{
		//Add if not already exists
		if (infoClasses.indexOf(info)==-1)
			infoClasses.add(info);
	}

	public Enumeration<?> types() {
		return new TypeEnumerator();
	}
	
	public Enumeration<BaseTypedefinitionClass> userTypes() {
		return new UserTypeOrderer();
	}
	
	/**
	 * A linear search over the built-ins first, then the user types, matching on toString. A
	 * built-in therefore wins over a user type with the same text. Returns null when nothing
	 * matches.
	 */
	public BaseTypedefinitionClass getType(String name) {
		Enumeration<?> types=types();
		BaseTypedefinitionClass test;
		while (types.hasMoreElements()) {
			test = (BaseTypedefinitionClass)types.nextElement();
			if (name.equals(String.valueOf(test)))
				return test;
		}
		return null;
	}
	
	/**
	 * Each call makes a new model. The selection is per combo box, while the contents are shared.
	 */
	public JComboBox getTypeComboBox() {
		return new JComboBox(new TypeComboBoxModel());
	}
	
	/**
	 * Since the dialog is modal, setVisible blocks until it is hidden.
	 */
	public void define(JFrame parent) {
		new DefineDialog(parent).setVisible(true);
	}
	
	
	/**
	 * Accepts C-style identifiers only: an ASCII letter or underscore first, then letters, digits
	 * or underscores. For example "_x1" passes, "1x" fails on its first character, "a-b" fails on
	 * the dash, and "" throws. On success the input is returned unchanged.
	 */
	public static String validCName(String newName) throws Exception {
		char firstChar;
		if (newName.length()>0) {
			firstChar=newName.charAt(0);
			if ((firstChar < 'a' || firstChar > 'z') && (firstChar < 'A' || firstChar > 'Z') && firstChar != '_')
				throw new Exception("Name has an valid first character");
		} else
			throw new Exception("No name specified");

		for (int i=1;i<newName.length();i++) {
			char character=newName.charAt(i);
			if ((character < 'a' || character > 'z') && (character < 'A' || character > 'Z') && (character < '0' || character > '9') && character != '_')
				throw new Exception("Name contains invalid characters");
		}
		
		return newName;
	}
	
	/**
	 * Besides the identifier rule, rejects any name equal to the text of a built-in or user type.
	 */
	public String checkNewTypeName(String newName) throws Exception {
		validCName(newName);

		Enumeration<?> e=types();
		while (e.hasMoreElements()) {
			if (newName.equals(e.nextElement().toString()))
				throw new Exception("Name is already in use");
		}
		
		return newName;
	}
	
	
	/**
	 * Returns childtype plus the names of every user type that contains it directly or through
	 * other types. The scan repeats until a full pass adds nothing. Example: if struct S (field of
	 * array A) comes before A, where A holds childtype, pass one adds A, pass two adds S, and pass
	 * three ends the loop.
	 */
	public Vector<String> buildContainsVector(String childtype) {
		int prevSize=0;
		Vector<String> typeList=new Vector<String>();
		typeList.add(childtype);
		while (prevSize<typeList.size()) {
			prevSize=typeList.size();
			Enumeration<?> types=typeListModel.elements();
			BaseTypedefinitionClass type;
			while (types.hasMoreElements()) {
				type=(BaseTypedefinitionClass)types.nextElement();
				if (!typeList.contains(type.getName())) {
					if (type instanceof SanArrayTypedefinition) {
						String fieldType = ((SanArrayTypedefinition)type).getFieldType(0);
						if (typeList.contains(fieldType))
							typeList.add(type.getName());
					} else
						if (type instanceof SanStructTypedefinition) {
							for (int i=0;i<((SanStructTypedefinition)type).getFieldCount();i++) {
								String fieldType = ((SanStructTypedefinition)type).getFieldType(i);
								if (typeList.contains(fieldType)) {
									typeList.add(type.getName());
									break;
								}
							}
						}
				}
			}
		}
		return typeList;
	}
	

	/**
	 * Throws with the given message when type is nestedType. Arrays and structs pass the check to
	 * their own doesNotContain; any other type passes without a check.
	 */
	public void doesNotContain(BaseTypedefinitionClass type, BaseTypedefinitionClass nestedType, String message) throws Exception {
		if (type.equals(nestedType))
			throw new Exception(message);
		if (type instanceof SanArrayTypedefinition)
			((SanArrayTypedefinition)type).doesNotContain(nestedType,message);
		if (type instanceof SanStructTypedefinition)
			((SanStructTypedefinition)type).doesNotContain(nestedType,message);
	}
	
	/**
	 * Reads the stored count and then that many type records, each added by name through addType,
	 * so duplicate names are dropped. The end of the class block is skipped even when the expected
	 * header is absent.
	 */
	public void readObject(SaveFileReader TheReader) {
		if (TheReader.isStartOfClass("Mobius.AtomicModels.San.SanTypeManager")) {
			SanStructTypedefinition newStruct = new SanStructTypedefinition(this,"");
			SanArrayTypedefinition newArray = new SanArrayTypedefinition(this,"");
			String peekClass;
			int typeListModelSize = TheReader.readIntField("typeListModelSize");
			for (int i=0;i<typeListModelSize;i++) {
				peekClass=TheReader.peekAtClassName();
				if (peekClass!=null) {
					if (peekClass.equals("Mobius.AtomicModels.San.SanStructTypedefinition")) {
						newStruct.readObject(TheReader);
						addType(newStruct);
						// A fresh instance is needed, since the one just read is now held in the
						// list.
						newStruct = new SanStructTypedefinition(this,"");
					} else
						if (peekClass.equals("Mobius.AtomicModels.San.SanArrayTypedefinition")) {
							newArray.readObject(TheReader);
							addType(newArray);
							newArray = new SanArrayTypedefinition(this,"");
						}
				}
			}
		}
		TheReader.skipToEndOfClassDefinition();
	}
	
	
	/**
	 * Writes the user-list size as the count and then the types in UserTypeOrderer order, so each
	 * type follows the types it refers to.
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.AtomicModels.San.SanTypeManager", ClassVersion);
		TheWriter.writeIntField("typeListModelSize", typeListModel.size());
		Enumeration<BaseTypedefinitionClass> types = new UserTypeOrderer();
		while (types.hasMoreElements()) {
			writeTypeIfUndefined(types.nextElement(),TheWriter);
		}
		TheWriter.writeEndOfClass();
	}
	
	/**
	 * Only structs and arrays are serialized; any other type is reported on standard output and
	 * skipped.
	 */
	protected void writeTypeIfUndefined(BaseTypedefinitionClass type, SaveFileWriter writer) {
		if (type instanceof SanStructTypedefinition)
			((SanStructTypedefinition)type).writeObject(writer);
		else
			if (type instanceof SanArrayTypedefinition)
				((SanArrayTypedefinition)type).writeObject(writer);
			else
				System.out.println("Skip writing "+type);
	}
	
	
	/**
	 * Loads a saved type manager, opens the editor twice in a row (each call blocks until the
	 * dialog closes), then saves the result back to the same file and exits.
	 */
	public static void main(String[] args) {
		SanTypeManager man=new SanTypeManager();
		try {
			SaveFileReader reader=new SaveFileReader("/scr/exampleuser/typeManager.xml");
			man.readObject(reader);
			reader.done();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		man.define(new JFrame());
		man.define(new JFrame());
		try {
		SaveFileWriter writer=new SaveFileWriter("/scr/exampleuser/typeManager.xml");
		man.writeObject(writer);
		writer.done();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

}
