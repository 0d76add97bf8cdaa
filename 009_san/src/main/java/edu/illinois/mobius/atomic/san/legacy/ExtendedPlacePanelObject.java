package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StateVariableTreeNode;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.util.Vector;

public class ExtendedPlacePanelObject extends PlacePanelObject
{
	/**
	 * writeObject always writes this version. readObject also accepts older ones: above 2 the
	 * parent reads itself directly, 2 and below use the named-class form, and below 2 the field
	 * count may be absent.
	 */
	private final static int ClassVersion = 3;
	private final static boolean DebugIsValid = false;

	// allow for the user-defined type of the extended place being stored
	// the default user-defined type is short
	protected String type = "short";

	// pointer to the tree used to hold the place's user defined variable fields
	protected StateVariableTreeNode SVTree;

	// pointer to the root of the place's tree
	protected BaseStateVariableObject BSVObject;

	// a vector of strings containing user-defined states for the extended place 
	protected Vector<String> extendValues;

	/**
	* Initializes the places variables.
	 */
	public ExtendedPlacePanelObject() 
	{
		// set the normal color for the place
		NormalColor = new Color(255, 153, 0);

		// add in valid connection information for input and output arcs
		ValidConnections.clear();
		// Input gates are the only valid connections.
		ValidConnections.addElement(InputGatePanelObject.getObjectTypeStatic());

		// set up the user-defined type and tree as null until used
		SVTree = null;
		BSVObject = null;
		extendValues = null;

		// add elements that are impossible to draw
		notDirectedAt.addElement(TimedActivityPanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(InstantaneousActivityPanelObject.getObjectTypeStatic());
		// The list includes this class's own type as well as plain places.
		notDirectedAt.addElement(getObjectTypeStatic());
		notDirectedAt.addElement(PlacePanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(InputGatePanelObject.getObjectTypeStatic());
	}

	/**
	* This function returns the type of the place.
	 */
	public static String getObjectTypeStatic() {
		return "Extended_Place";
	}

	public String getObjectType() {
		return ExtendedPlacePanelObject.getObjectTypeStatic();
	}

	/**
	* This function returns the user-definded type of the place.
	 */
	public String getType() {
		return type;
	}

	/**
	* This function constructs the state variable tree for the place if necessary and then
	 * calls the dialog editing function.
	 */
	public void Define() {
		this.Define(null, -1);
	}				// end Define

	/**
	* This function constructs the state variable tree for the place, if necessary, and then
	 * calls the dialog editing function. It also performs the setting of error message and error
	 * type data members in the dialog.
	 */
	public void Define(String ErrorMessage, int ErrorType) {
		// build the state variable tree if it hasn't been built yet
		if (SVTree == null) {
			// The tree is built lazily from type, which requires the place to sit in a panel with
			// an editor.
			SanInfoClass saninfo = (SanInfoClass)ContainingPanel.ContainingEditor.getInterface().getInformation();
			BSVObject = saninfo.createExtendedStateVariable("", type);
			SVTree = new StateVariableTreeNode(BSVObject, null);

			// check to see if anything has been put in the vector
			if (extendValues == null) {
				// Values are copied into the tree only when there is at least one per leaf, and
				// extras are ignored. For example, 3 leaves and 2 values copies none, so the tree
				// keeps the defaults from createExtendedStateVariable.
				extendValues = new Vector<>();
			}

			// does the vector hold a value for every leaf of the tree?
			if (getLeafNodeCount(SVTree) <= extendValues.size()) {
				// the tree doesn't have values to set, so get the values out of the vector
				// and put them into the tree
				setInitialValues(SVTree, 0);
			}
		}

		// call the dialog box
		ExtendedPlaceAttributeDialog TheDialog = new ExtendedPlaceAttributeDialog(ContainingPanel.ContainingEditor,
				"Extended Place Attributes", this);

		// set the error message
		if (ErrorMessage != null) {
			// The error is set before the dialog is shown, so it is visible on opening.
			TheDialog.setError(ErrorMessage, ErrorType);
		}

		// and display the dialog
		TheDialog.setVisible(true);
	}

	/**
	* This function traverses the tree, in-order depth-first, and sets the marking of
	 * each leaf node using the data from the vector.
	 */
	protected int setInitialValues(StateVariableTreeNode node, int count) {
		// Leaves are visited depth-first in child index order. That order must match
		// getInitialValues and writeStateVariableObject so that value i belongs to the same leaf.
		// Returns the next unused index, and the vector must hold a value for every leaf reached.
		if (node.isLeaf()) {
			// if it is a leaf, get the state of the current node
			BaseStateVariableObject var = node.getStateVariable();
			var.setVariableInitialState(extendValues.elementAt(count));
			return count + 1;
		}

		for (int i = 0; i < node.getChildCount(); ++i) {
			count = setInitialValues((StateVariableTreeNode)node.getChildAt(i), count);
		}

		return count;
	}

	/**
	* Traverse the tree, in-order depth-first, and set the data member vector to store all the
	 * state variable information from the tree.
	 */
	protected void getInitialValues(StateVariableTreeNode node, boolean first) {
		// is this the first time we're putting values in the vector, create the vector
		if (first) {
			// Only the top call replaces the vector; recursive calls pass false and append.
			extendValues = new Vector<>();
		}

		if (node.isLeaf()) {
			// if it is a leaf, get the state of the current node
			BaseStateVariableObject var = node.getStateVariable();
			extendValues.add(var.getVariableInitialState());
		}

		// recurse through the tree
		for (int i = 0; i < node.getChildCount(); ++i) {
			getInitialValues((StateVariableTreeNode)node.getChildAt(i), false);
		}
	}

	/**
	* This is used for validation of the interface
	 */
	public String getExecutableToken() {
		// Holds the integer text or the non-integer text set when the dialog's OK is pressed.
		return InitialVariableMarking;
	}				// getExecutableToken

	/**
	* Reads the object from disk into the program.
	 */
	public void readObject(SaveFileReader TheReader) {
	/*
	 * SaveFileReader TheReader	// the file to read from
	 */

	 	//All places can have labels, read will determine whether one is present
	 	
		ContainsLabel = true;
		ReadOnly = false;		
		
		int count = 0;

		// let our parent read its part and then parse out our attributes
		if (TheReader.isStartOfClass("Mobius.AtomicModels.San.ExtendedPlacePanelObject")) {
			// Only versions above 2 let the parent read with the plain form.
			if (TheReader.getClassVersion() > 2) {
				super.readObject(TheReader);
			} else {
				super.readObject(TheReader, "Mobius.AtomicModels.San.ExtendedPlacePanelObject");
			}

			// read in the initial marking
			InitialVariableMarking = TheReader.readStringField("initialMarking");

			// read in the type for the place
			type = TheReader.readStringField("type");

			// re-create a vector we are going to put into the extendValues field
			extendValues = new Vector<>();

			// if this class is 2 or greater, the fields have names  
			if (TheReader.getClassVersion() >= 2) {
				// read the field count
				count = TheReader.readIntField("fieldCount");
			} else {
				// check to see if first field has the name we think it
				// has ... in some old version, fields do not have names            
				if (TheReader.peekAtFieldName().equals("fieldCount")) {
					// Files before version 2 store the count as a string field and may have no
					// count at all, which leaves zero values.
					count = Integer.parseInt(TheReader.readStringField("fieldCount"));
				}
			}

			// now read in each field and it's value from the file
			for (int i = 0; i < count; i++) {
				// Field names run "0", "1", and so on, as written by writeStateVariableObject.
				extendValues.add(TheReader.readStringField("" + i));
			}
		}
		// Runs even when the start-of-class check fails, so the reader ends up past this class
		// either way.
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	* Writes the object from the program to disk.
	 */
	public void writeObject(SaveFileWriter TheWriter) {
	/*
	 * SaveFileWriter TheWriter		// the file to write to
	 */

		// let our parent write its part and then write out our attributes
		TheWriter.writeStartOfClass("Mobius.AtomicModels.San.ExtendedPlacePanelObject", ClassVersion);

		super.writeObject(TheWriter);

		// write the initial genericMarking for the place
		TheWriter.writeStringField("initialMarking", InitialVariableMarking);

		// write the type for the place

		TheWriter.writeStringField("type", type);

		// if the SVTree is null, we need t construct it to write out the names from it.
		if (SVTree == null) {
			// Uses the same lazy build as Define, so the field count reflects the type's leaves
			// even for a place never opened.
			SanInfoClass saninfo = (SanInfoClass)ContainingPanel.ContainingEditor.getInterface().getInformation();
			BSVObject = saninfo.createExtendedStateVariable("", type);
			SVTree = new StateVariableTreeNode(BSVObject, null);

			// check to see if we have any values to put into the tree
			// does the vector hold a value for every leaf of the tree?
			if (extendValues != null && getLeafNodeCount(SVTree) <= extendValues.size()) {
				// the tree doesn't have values to set, so get the values out of the vector
				// and put them into the tree
				setInitialValues(SVTree, 0);
			}
		}

		// now write out each field
		// first write out the number of fields    
		int counter = getLeafNodeCount(SVTree);
		// Equals the number of fields written below, which readObject uses to read them back.
		TheWriter.writeIntField("fieldCount", counter);

		// now write out each field and it's value
		if (SVTree != null) {
			writeStateVariableObject(TheWriter, SVTree, 0);
		}

		// now terminate the class information
		TheWriter.writeEndOfClass();
	}				// end writeObject

	/**
	* Get the count of the leaf nodes in a Tree, so we know how much to write out
	 */
	public int getLeafNodeCount(StateVariableTreeNode node) {
		int sum = 0;

		// in case our tree is null, 
		if (node == null) {
			// A null tree counts 0 leaves, and a root without children counts as one.
			return 0;
		}

		// base case
		if (node.isLeaf()) {
			return 1;
		} else {
			// if it is not a leaf, add the number of children
			for (int i = 0; i < node.getChildCount(); ++i) {
				sum += getLeafNodeCount((StateVariableTreeNode)node.getChildAt(i));
			}

			return sum;
		}
	}

	/**
	* In-order traversal of the tree, copying each variable as we write from the tree, this function returns the
	 * count of the fields in the tree.
	 */
	public int writeStateVariableObject(SaveFileWriter TheWriter, StateVariableTreeNode node, int count) {
		if (node.isLeaf()) {
			// if it is a leaf, get the state of the current node
			BaseStateVariableObject var = node.getStateVariable();
			TheWriter.writeStringField(count + "", var.getVariableInitialState());
			// Returns the next field index, so the names run from 0 to count-1.
			return count + 1;
		}

		for (int i = 0; i < node.getChildCount(); ++i) {
			count = writeStateVariableObject(TheWriter, (StateVariableTreeNode)node.getChildAt(i), count);
		}

		return count;
	}

	/**
	* Creates a copy of this place, including its state variable tree and marking values.
	 */
	public BasePanelObjectClass Duplicate() {
		ExtendedPlacePanelObject obj = (ExtendedPlacePanelObject)super.Duplicate();

		if (SVTree != null) {
			// Null parts stay null, and the values vector is copied separately.
			obj.SVTree = (StateVariableTreeNode)SVTree.clone();
		} else {
			obj.SVTree = null;
		}

		if (BSVObject != null) {
			obj.BSVObject = (BaseStateVariableObject)BSVObject.clone();
		} else {
			obj.BSVObject = null;
		}

		obj.extendValues = copyVector(extendValues);
		return obj;
	}

	/**
	* Gets the class name.
	 */
	public String getClassName() {
		return "Mobius.AtomicModels.San.ExtendedPlacePanelObject";
	}
}
