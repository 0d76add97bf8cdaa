package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.legacy.JoinPanelObject;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * This class implements a replicate node.  It only allows a replicate of
 * a single submodel.
 */
public class RepPanelObject extends ComposerPanelObject {
	//************************************************************************/
	//*****                        Fields                                *****/
	//************************************************************************/

	protected String RepCount;

	//This field controls the amount
	//of debugging output for sharing state.

	final boolean debug_state_sharing = false;

	//************************************************************************/
	//*****                    Standard Methods                          *****/
	//************************************************************************/

	/**
	 *	Default constructor.  Sets the size of this vertex and the different
	 *	objects that can be connected to it.  Also, it gives the string that
	 *	is to be printed in the middle of the node.
	 */
	public RepPanelObject() {
		//Set the size of this object.
		setSize(101, 19);

		//Set the lists of objects that can connect to this node
		ValidConnections.addElement(getObjectTypeStatic());
		ValidConnections.addElement(JoinPanelObject.getObjectTypeStatic());
		ValidConnections.addElement(AtomicPanelObject.getObjectTypeStatic());

		//Set the lists of objects that this CAN NOT connect to
		notDirectedAt.addElement(getObjectTypeStatic());
		notDirectedAt.addElement(JoinPanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(AtomicPanelObject.getObjectTypeStatic());

		//Set the default Rep count
		RepCount = new String("1");

		//Set the display color and text
		GuiString = "Rep";
		NormalColor = Color.red;
	}

	/**
	 * returns a string representing the type of this node.
	 * @return The static string representation of this object's type.
	 */
	public static String getObjectTypeStatic() {
		return "Rep";
	}

	/**
	 *	The vertex classes are sometimes cast into base classes.  This base
	 *	class will not be a Rep node.  Use this to determine if the object
	 *	is of a Rep type.
	 */
	public String getObjectType() {
		return getObjectTypeStatic();
	}

	@Override
	public boolean isSpecified() {
		return true;
	}

	/**
	 * Accepts the rep count in one of three forms. Empty text fails, reported by dialog when
	 * FixAllNow is set and otherwise appended to Errors. An integer of at least 1 passes, while an
	 * integer below 1 fails and is reported in the same way. Text that does not parse
	 * passes if it is a local or global variable name; otherwise the user is asked when FixAllNow
	 * is set, and it passes silently when FixAllNow is clear. For example, "0" and "-3" fail, and
	 * "N" passes if a global N exists.
	 */
	protected boolean checkRepCount(String TheText, boolean FixAllNow, Vector<String> Errors) {
		//******* Get the list of all current variable names *******//
		//Create a vector that contains the list of all possible instance names
		Vector<String> Names = new Vector<String>(ContainingPanel.ContainingEditor.localGlobalNamesList);

		//Add all the global names
		Vector<Vector<String>> OtherVars = ContainingPanel.ContainingEditor.getInterface().getInformation().getListOfGlobalVariableNames();
		// Flattens the per-group lists of global names into the single Names list used for the
		// lookup below.
		for (int counter = 0; counter < OtherVars.size(); ++counter) {
			Vector<String> v = OtherVars.elementAt(counter);
			for (int counter2 = 0; counter2 < v.size(); ++counter2)
				Names.addElement(v.elementAt(counter2));
		}

		//Determine the proposed number of Reps
		boolean ReturnValue = false;
		if (TheText.equals("")) {
			if (FixAllNow)
				SwingHelper.showError(ContainingPanel.ContainingEditor, "Unspecified RepCount Value", "Please specify the number of reps");
			else
				Errors.addElement("You need to specify number of Reps for node " + getName());
		} else {
			// Integer.parseInt does not trim, so " 5" is not read as a number and is checked as a
			// name instead.
			try {
				//See if this is a number
				int number = Integer.parseInt(TheText);

				//If it is then check to see that it is a number >= 1
				if (number >= 1)
					ReturnValue = true;
				else if (FixAllNow)
					SwingHelper.showError(ContainingPanel.ContainingEditor, "Invalid RepCount Value", "RepCount field cannot contain an integer < 1");
				else
					Errors.addElement("Rep node " + getName() + "'s RepCount field cannot contain an integer < 1");
			} catch (NumberFormatException e) {
				//See if this is a valid variable name
				if (Names.contains(TheText))
					ReturnValue = true;
				//If this is not a number and not a variable then
				//check if they want to keep this number
				else if (FixAllNow)
					ReturnValue = SwingHelper.showYesNo(ContainingPanel.ContainingEditor, "Rep Count Value Unknown", "The number of Reps you provided is not be a number nor\n a defined global variable. Are you sure you wish to continue?") == JOptionPane.YES_OPTION;
				else
					ReturnValue = true;
			}
		}

		//Return the result
		return ReturnValue;
	}

	/**
	 * Collects header files of every shared variable with duplicates removed, kept in first-seen
	 * order.
	 */
	Vector<String> getVariableTypes() {
		//Create a fresh vector for all the headers
		Vector<String> AllHeaders = new Vector<String>(AllSharingInfo.size());

		//Loop through all the header files
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
			//Get the header file of the variable for the current sharing info element
			RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);
			BaseStateVariableObject TheVariable = TheElement.getStateVariable(this);
			Vector<String> TheHeaders = TheVariable.getHeaderFiles();

			//If the header is not already on the list then append it to the end of
			//the list.
			for (int i = 0; i < TheHeaders.size(); ++i)
				if (!AllHeaders.contains(TheHeaders.elementAt(i)))
					AllHeaders.addElement(TheHeaders.elementAt(i));
		}

		//return the data
		return AllHeaders;
	}

	@Override
	public boolean validateAll(Vector<String> CorrectableErrors, Vector<String> UncorrectableErrors) {
		// Cleared first so checkIntegrity(false, ...) below refills it with only the elements that
		// are faulty now.
		IncorrectSharingInfo.removeAllElements();

		// RepCount problems go to the uncorrectable list, since checkRepCount with FixAllNow false
		// never opens the yes/no dialog.
		boolean Validity = checkRepCount(RepCount, false, UncorrectableErrors);

		//Get the list of outputs
		Vector<BaseVertexClass> children = getListOfOutputs();

		if (getListOfInputs().size() == 1) {
			// The parent is asked whether any of its shared variable names equals this node's
			// name.
			if (((ComposerPanelObject) getListOfInputs().elementAt(0)).sharesVariableName(this.getName())) {
				//This rep has been renamed to match one of its containing nodes.
				UncorrectableErrors.addElement("The rep node has the same name as one of its parent's shared variables.");
				Validity = false;
			}
		}

		if (children.size() == 1) {
			//Validate the submodel
			if (!((ComposerPanelObject) children.elementAt(0)).validateAll(CorrectableErrors, UncorrectableErrors))
				Validity = false;

			//Verify the integrity of the submodel
			if (!checkIntegrity(false, CorrectableErrors))
				Validity = false;
		} else {
			Validity = false;
			UncorrectableErrors.addElement("Rep node " + getName() + " needs to have a child.");
		}

		return Validity;
	}

	@Override
	public boolean sharesVariableName(String TheVariableName) {
		//Loop through all the sharing info elements
		//and check if they match the requested name
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
			//Get the current element name
			RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);

			//Determine if the name matches
			if (TheElement.getName().equals(TheVariableName))
				return true;
		}

		//The name does not appear to be a variable that
		//this node share
		return false;
	}

	/**
	 * Succeeds only with exactly one child, a specified child, and no sharing element whose state
	 * variable fails to resolve. With FixAllNow clear, ElementsToBeRemoved stays empty, so any
	 * faulty element makes this return false. With FixAllNow set, the dialog may add elements to
	 * ElementsToBeRemoved, and they are removed only if every faulty one was. CorrectableErrors is
	 * only touched when FixAllNow is clear, so callers passing true may pass null.
	 */
	public boolean checkIntegrity(boolean FixAllNow, Vector<String> CorrectableErrors) {
		//Get the list of outputs
		Vector<BaseVertexClass> children = getListOfOutputs();

		//There needs to be a child
		if (children.size() != 1) {
			if (FixAllNow)
				SwingHelper.showError(ContainingPanel.ContainingEditor, "Rep Connection Error: " + getName(), "A Rep node must have one and only one child");
			return false;
		}

		//Verify that the rep model is specified
		ComposerPanelObject TheChild = (ComposerPanelObject) children.elementAt(0);
		if (!(TheChild.isSpecified())) {
			if (FixAllNow)
				SwingHelper.showError(ContainingPanel.ContainingEditor, "Rep Submodel Error: " + getName(), "The Rep node appears to have an invalid submodel");
			return false;
		}

		//Verify the sharing
		Vector<Object> ElementsToBeRemoved = new Vector<Object>(5);
		// Compared with ElementsToBeRemoved.size() after the loop to learn whether the dialogs
		// dealt with every faulty element.
		int NumberFaultyElements = 0;
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
			//Determine if this variable cannot be shared with the current submodel
			RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);

			//See if this element is invalid
			if (TheElement.getStateVariable(this) == null) {
				++NumberFaultyElements;

				//This element is not correct so modify or remove it
				if (FixAllNow)
					new CorrectSharingDialog(ContainingPanel.ContainingEditor, TheElement, ElementsToBeRemoved, getName(), 0).setVisible(true);
				else {
					IncorrectSharingInfo.addElement(TheElement);

					//Add the information
					CorrectableErrors.addElement("Rep node " + getName() + " will no longer share " + TheElement.getName());
				}
			}
		}

		//Determine if all the elements were fixed or deleted.  If not then we return here.
		if (ElementsToBeRemoved.size() != NumberFaultyElements) {
			//Put up an error about this
			if (FixAllNow)
				SwingHelper.showError(ContainingPanel.ContainingEditor, "Outdated Sharing Error", "This Rep node cannot be edited until the sharing info has been corrected");
			return false;
		}

		//Remove the elements that were specified
		for (int counter = 0; counter < ElementsToBeRemoved.size(); ++counter)
			AllSharingInfo.removeElement(ElementsToBeRemoved.elementAt(counter));

		//No outlying sharing info (or it was removed)
		return true;

	}

	public void ReportRename(String oldName, String newName) {
	}

	/**
	 * Drops all sharing info whatever ModelName is given.
	 */
	public void ReportDelete(String ModelName) {
		AllSharingInfo.removeAllElements();
	}

	public void exclude() {
		// Do nothing    	
	}

	public void setRepCount(String s) {
		RepCount = s;
	}

	public String getRepCount() {
		return RepCount;
	}

	public String getMyArchive() {
		return LocationsModel.GetFromPreferences().getMobiusDirectory() + "composer.a";
	}

	@Override
	public BaseStateVariableObject getStateVariable(final Vector<String> pathNames) {
		return this.getStateVariable(pathNames, 0);
	}

	public BaseStateVariableObject getStateVariable(final Vector<String> pathNames, final int offset) {

		// The offset must index an element of pathNames; with two names, offsets 0 and 1 are
		// accepted and 2 is rejected.
		if (!(pathNames.size() >= offset + 1)) {
			System.err.println("!! RepPanelObject: Error!  You want a state variable with an illegal name: " + pathNames.toString());
			return null;
		}

		String varName = pathNames.elementAt(offset);
		int counter = 0;
		for (counter = 0; counter < AllSharingInfo.size(); ++counter) {
			RepSharingInfoElement element = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);

			// Matches on the reference name, whereas sharesVariableName matches on getName.
			if (element.getReferenceName().equals(varName)) {
				BaseStateVariableObject var = element.getStateVariable(this);
				// NOTE we use the provided offset for the starting point in case both the node and
				// the variable components have the same name for some reason.
				var = BaseInterfaceClass.findVariableField(var, pathNames, offset + 1);

				// The owner of the returned variable is cleared before it is handed back.
				if (var != null)
					var.setOwner(null);

				return var;
			}
		}
		return null;
	}

	/**
	 * Gets information (name, type string) on a state variable.  Not implemented
	 * yet; always returns an empty vector.
	 */
	public Vector<Vector<String>> getStateVariable(String submodel, String name) {
		return new Vector<Vector<String>>();
	}

	@Override
	public Vector<String> getMyActionNames() {
		// Returns null unless there is exactly one child, so callers must handle null.
		Vector<BaseVertexClass> temp = getListOfOutputs();
		if (temp.size() == 1)
			return ((ComposerPanelObject) temp.elementAt(0)).getMyActionNames();
		else
			return null;
	}

	@Override
	public Vector<BaseActionObject> getMyActions() {

		Vector<BaseActionObject> listOfActions = new Vector<BaseActionObject>();

		int counter = 0;
		boolean actionSharing = false;

		//actionSharing ends up holding the flag of the last sharing element
		while (counter < AllSharingInfo.size()) {
			BaseActionObject tmpBSO = new BaseActionObject();

			RepSharingInfoElement element = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);
			actionSharing = element.getActionFlag();
			if (actionSharing) {
				tmpBSO.setName(element.getName());
				tmpBSO.setNumCases(1);
				tmpBSO.setCaseNames(null);
				listOfActions.addElement(tmpBSO);
			}

			counter++;
		}

		// Child actions are appended whenever the last element's flag is false, even if earlier
		// elements were added above as shared actions.
		if (!actionSharing) {
			Vector<BaseVertexClass> Outputs = getListOfOutputs();
			int NumSubmodels = Outputs.size();
			for (int i = 0; i < NumSubmodels; i++) {
				ComposerPanelObject cpo = (ComposerPanelObject) Outputs.elementAt(i);
				Vector<BaseActionObject> actions = cpo.getMyActions();
				listOfActions.addAll(actions);
			}
		}

		return listOfActions;
	}

	public String getMyFileName() {
		return getNodeName();
	}

	@Override
	public Vector<String> getMyHeaderFiles() {
		Vector<String> MyStrings = new Vector<String>(1);
		// Matches the .h file that writeFiles creates under the model directory with the same node
		// name.
		MyStrings.addElement(ContainingPanel.ContainingEditor.getInterface().getRelativeModelDirectory() + getNodeName() + ".h");
		return MyStrings;
	}

	public Vector<String> getMyCodeFiles() {
		Vector<String> MyStrings = new Vector<String>(1);
		MyStrings.addElement(ContainingPanel.ContainingEditor.getInterface().getRelativeModelDirectory() + getNodeName() + ".cpp");
		return MyStrings;
	}

	@Override
	public Vector<String> getMyRequiredArchives() {
		// Returns null unless there is exactly one child.
		Vector<BaseVertexClass> temp = getListOfOutputs();
		if (temp.size() == 1)
			return ((ComposerPanelObject) temp.elementAt(0)).getMyRequiredArchives();
		else
			return null;
	}

	/**
	 * The top node takes the info type. Any other node takes the info name, "__" and this node's
	 * name.
	 */
	public String getMyType() {
		//Get the information screen
		ComposerInfoClass myInfo = (ComposerInfoClass) ContainingPanel.ContainingEditor.getInterface().getInformation();

		//see if this is top model
		if (isTopNode(myInfo))
			return myInfo.getType();
		else
			return myInfo.getName() + "__" + getName();
	}

	public void Define() {
		boolean check = true;

		//Check the integrity if we can
		boolean outputs = getListOfOutputs().size() > 0;
		if (outputs) {
			check = checkIntegrity(true, null);
			if (!check)
				System.err.println("!! Integrity check failed. Couldn't edit rep node.");
		}

		//See if we did the check
		if (check)
			//Show the dialog screen to edit this model
			new DefineRepDialog(ContainingPanel.ContainingEditor, this).setVisible(true);
	}

	/**
	 * Keeps the tree shape: the target must have no parent yet and this node must have no child
	 * yet.
	 */
	public boolean validConnection(BaseVertexClass theVertex) {

		//Check to see if the other node already has an input
		if (theVertex.getListOfInputs().size() > 0)
			return false;

		//Check if this rep object already has a child
		if (getListOfOutputs().size() > 0)
			return false;

		return true;
	}

	@Override
	public Vector<BaseStateVariableObject> getMyStateVariables() {
		Vector<BaseStateVariableObject> vars = new Vector<BaseStateVariableObject>(AllSharingInfo.size());

		// An element whose variable no longer resolves contributes a null entry.
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter)
			vars.addElement(((RepSharingInfoElement) AllSharingInfo.elementAt(counter)).getStateVariable(this));

		return vars;
	}

	public Vector<String> getMyStateVariableNames() {
		//Store all the names of the variables
		Vector<String> VarNames = new Vector<String>(AllSharingInfo.size());

		//Loop through all the variables
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
			//Get the name of the variable and put it in the list
			VarNames.addElement(((RepSharingInfoElement) AllSharingInfo.elementAt(counter)).getReferenceName());
		}

		//Return the data
		return VarNames;
	}

	/**
	 * This name is used for the .cpp and .h file names and for the generated C++ class name.
	 */
	@Override
	public String getNodeName() {
		//Declare a place to put the name
		String NodeName;

		//Get the information screen
		ComposerInfoClass myInfo = (ComposerInfoClass) ContainingPanel.ContainingEditor.getInterface().getInformation();

		//see if this is top model
		if (isTopNode(myInfo))
			NodeName = myInfo.getType();
		else
			NodeName = myInfo.getType() + "__" + getExecutableName();

		//Return the name
		return NodeName;
	}

	Vector<String> generateMultipleVars(Vector<String> VarTypes) {
		//Create the multiple script
		Vector<String> MultipleVars = new Vector<String>(AllSharingInfo.size());

		//Loop through all the elements
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
			//Get the sharing element
			RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);

			//Determine the state variable type of this element
			Vector<String> TheVars = TheElement.getFormalismTypes(this);
			// Types are appended to the caller's VarTypes in AllSharingInfo order; writeFiles
			// indexes both with the same counter.
			VarTypes.addElement(generateStateVarType(TheVars));
		}

		return MultipleVars;
	}

	@Override
	public void writeFiles() {
		//Generate the node name
		BaseInterfaceClass inter = ContainingPanel.ContainingEditor.getInterface();
		String fileSeparator = File.separator;
		String nodeName = getNodeName();
		String directoryName = inter.getModelDirectory();
		String relativeDirectoryName = inter.getRelativeModelDirectory();

		//Create a list of all separate state variable types
		Vector<String> VarTypes = new Vector<String>(AllSharingInfo.size());
		// Must run before any code is written, because it fills VarTypes.
		Vector<String> NewMultipleVariables = generateMultipleVars(VarTypes);

		//Declare the file writting object
		BufferedWriter output = null;

		try {
			/*********************************************************************************
			 **********************                CPP FILE                **********************
			 *********************************************************************************/

			//Open the file for writing
			output = new MobiusBufferedWriter(new FileWriter(directoryName + nodeName + ".cpp"));

			//Write the standard information
			output.write("#include \"" + relativeDirectoryName + nodeName + ".h\"\n");

			// The first name is written without a leading comma and the rest with ", ". For names
			// a and b this gives {"a", "b"}, and with no sharing it gives {}.
			output.write("char * " + nodeName + "__SharedNames[] = {");
			if (AllSharingInfo.size() > 0)
				output.write("\"" + ((RepSharingInfoElement) AllSharingInfo.elementAt(0)).getReferenceName() + "\"");
			for (int counter = 1; counter < AllSharingInfo.size(); ++counter)
				output.write(", \"" + ((RepSharingInfoElement) AllSharingInfo.elementAt(counter)).getReferenceName() + "\"");
			output.write("};\n\n");

			//Write the constructor
			output.write(nodeName + "::" + nodeName + "():Rep(\"" + getExecutableName() + "\", " + RepCount);
			// RepCount is written verbatim, so a variable name given as the count appears as that
			// identifier in the generated C++.
			output.write(", " + Integer.toString(AllSharingInfo.size()) + ", " + nodeName + "__SharedNames)\n");
			output.write("{\n");

			//Determine if there are any outputs
			Vector<BaseVertexClass> temp = getListOfOutputs();
			// With no child, the .cpp is closed after the opening brace of the constructor and no
			// .h file is written.
			if (temp.size() == 0) {
				System.err.println("Rep has no child!");
				output.close();
				return;
			}

			//Get the the connected model.  There should only be one
			ComposerPanelObject theChild = (ComposerPanelObject) temp.elementAt(0);

			//Replace the model array with a typed instance array
			output.write("  InstanceArray = new " + theChild.getNodeName() + " * [NumModels];\n");
			// The base model array is freed before ModelArray is repointed, so afterwards both
			// names refer to the one typed array.
			output.write("  delete[] ModelArray;\n");
			output.write("  ModelArray = (BaseModelClass **) InstanceArray;\n");

			//Initialize the model array
			output.write("  for (int counter = 0; counter < NumModels; ++counter)\n");
			output.write("    InstanceArray[counter] = new " + theChild.getNodeName() + "();\n\n");

			//Setup the variables, initialize them, and share state variables
			output.write("  SetupActions();\n");

			//Skip the sharing information when there are no models
			output.write("  if (NumModels == 0) return;\n\n");

			//Check to see that all the children are empty or not
			output.write("  if (AllChildrenEmpty())\n");
			// When this holds, the sharing block below is skipped. When nothing is shared, no else
			// is written and the if stands alone.
			output.write("    NumSharedStateVariables = 0;\n");

			if (AllSharingInfo.size() > 0) {
				//Output that we are entering an else statement
				output.write("  else {\n");

				//******** Initialize local NodeName specific variables ********//
				output.write("    //**************** Initialize local variables ****************\n");
				for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
					//Get the sharing element
					RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);

					//Create the new type
					output.write("    " + TheElement.getReferenceName() + " = " + "new " + VarTypes.elementAt(counter) + "(\"" + TheElement.getReferenceName() + "\");\n");
					output.write("    addSharedPtr(" + TheElement.getReferenceName() + ", \"" + TheElement.getReferenceName() + "\");\n");
					// The new variable is shared with instance 0 first; the loop further down
					// links instance 0 to the rest.
					output.write("    " + TheElement.getReferenceName() + "->ShareWith(InstanceArray[0]->" + TheElement.getExecutableName() + ");\n\n");
				}

				//Share state variables
				output.write("\n");
				output.write("    //Share state in submodels\n");
				for (int ActionCounter = 0; ActionCounter < AllSharingInfo.size(); ++ActionCounter) {
					String ElementName = ((RepSharingInfoElement) AllSharingInfo.elementAt(ActionCounter)).getExecutableName();
					String ElementRefName = ((RepSharingInfoElement) AllSharingInfo.elementAt(ActionCounter)).getReferenceName();
					output.write("    for (int counter = 0; counter < NumModels; ++counter) {\n");
					output.write("      addSharingInfo(InstanceArray[counter]->" + ElementName + ", " + ElementRefName + ");\n");
					output.write("    }\n");

				}
				// Starts at 1 so instance 0 is not shared with itself; with NumModels 3 it links 0
				// to 1 and 0 to 2.
				output.write("    for (int counter = 1; counter < NumModels; ++counter) {\n");
				for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
					String ElementName = ((RepSharingInfoElement) AllSharingInfo.elementAt(counter)).getExecutableName();
					output.write("      InstanceArray[0]->" + ElementName + "->ShareWith(InstanceArray[counter]->" + ElementName + ");\n");
				}
				output.write("    }\n");

				//End the local variable declaration
				output.write("  }\n");
			}

			//Setup children
			output.write("  Setup(\"" + theChild.getExecutableName() + "\");\n");

			//Close the block
			output.write("}\n\n");

			//Write the destructor.  This deletes all the arrays and other
			//objects initialized in the constructor.
			writeDestructorDefinition(nodeName, output);

			//Close the connection
			output.flush();
			output.close();

			/*********************************************************************************
			 **********************                H FILE                **********************
			 *********************************************************************************/

			//Open the file for writing
			output = new MobiusBufferedWriter(new FileWriter(directoryName + nodeName + ".h"));

			//Write the standard information
			output.write("#ifndef " + nodeName + "_H_\n");
			output.write("#define " + nodeName + "_H_\n");

			//Get the interface object
			BaseInterfaceClass TheInterface = ContainingPanel.ContainingEditor.getInterface();

			//Write out the user defined includes
			for (UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader()) {
				output.write("#include \"" + UserPath.getPath() + "\"");
				output.newLine();
			}

			//math header
			output.write("#include <math.h>");
			output.newLine();

			// File.separator is used, so the include path takes the separator of the platform that
			// generated it.
			output.write("#include \"Composer" + fileSeparator + "Rep.h\"\n");

			output.write("#include \"Composer" + fileSeparator + "AllStateVariableTypes.h\"\n");

			//Submodel header files
			Vector<String> theChildHeaders = theChild.getMyHeaderFiles();
			if (theChildHeaders != null) {
				output.write("\n//Submodel header files\n");
				for (int counter = 0; counter < theChildHeaders.size(); ++counter)
					output.write("#include \"" + theChildHeaders.elementAt(counter) + "\"\n");
			}

			//State variable headers
			if (AllSharingInfo.size() > 0) {
				Enumeration<String> e;

				output.write("\n//State variable headers\n");
				// Headers come from getVariableTypes, already deduplicated.
				e = getVariableTypes().elements();
				while (e.hasMoreElements())
					output.write("#include \"" + e.nextElement() + "\"\n");
			}

			//Write the global declarations
			writeGlobalDeclarations(output);

			//Start the class declaration
			output.write("\nclass " + nodeName + ": public Rep {\n");
			output.write(" public:\n");
			// Typed to the child's class so the constructor can create child instances directly.
			output.write("  " + theChild.getNodeName() + " ** InstanceArray;\n\n");
			output.write("  " + nodeName + "();\n");
			output.write("  ~" + nodeName + "();\n\n");

			//Declare all the new variables
			if (AllSharingInfo.size() > 0) {
				for (int counter = 0; counter < NewMultipleVariables.size(); ++counter)
					output.write("Create new variable: " + NewMultipleVariables.elementAt(counter) + "\n");

				//Output the shared state variable info
				output.write("  // Declare new variables\n");
				for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
					//Declare the variable
					RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(counter);
					// The declared type uses the same index into VarTypes as the constructor's new
					// expression, keeping the two files in agreement.
					output.write("  " + VarTypes.elementAt(counter) + " * " + TheElement.getReferenceName() + ";\n");
				}
			}

			//End the class definition
			output.write("};\n\n");

			//Compilation guard
			output.write("#endif\n");

			//Close the file
			output.flush();
			output.close();
		}

		catch (EOFException e) {
			closeQuietly(output);
		}

		//Could not write the file so give an error
		catch (IOException e) {
			// The error is only printed; if it occurs while writing the .h, the finished .cpp
			// stays on disk.
			System.err.println("!! Error during write to file\n" + e.toString());
			closeQuietly(output);
		}
	}

	private void closeQuietly(BufferedWriter output) {
		if (output == null)
			return;
		try {
			output.close();
		} catch (IOException e) {
			System.err.println("!! Error closing file\n" + e.toString());
		}
	}

	private void writeDestructorDefinition(String nodeName, BufferedWriter output) {
		//Output the code
		try {
			//Create the writer function
			output.write(nodeName + "::~" + nodeName + "() {\n");
			// Mirrors the constructor, which creates no shared variables when there are no models.
			output.write("  if (NumModels == 0) return;\n");

			for (int i = 0; i < AllSharingInfo.size(); i++) {
				RepSharingInfoElement TheElement = (RepSharingInfoElement) AllSharingInfo.elementAt(i);
				// Deletes each shared variable allocated in the constructor's sharing block.
				output.write("  delete " + TheElement.getReferenceName() + ";\n");
			}

			//Clean up the instance objects
			output.write("  for (int i = 0; i < NumModels; ++i)\n");
			output.write("    delete InstanceArray[i];\n");

			//Close the class function
			output.write("}\n\n");
		} catch (EOFException e) {} //Could not write the file so give an error
		catch (IOException e) {
			System.err.println("!! Error during RepPanelObject::writeDestructorDefinition(...)\n" + e.toString());
		}
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		//Don't read objects that aren't this one
		if (!TheReader.isStartOfClass(getClassName()))
			return;

		//Make sure the vector isn't null
		if (AllSharingInfo == null)
			AllSharingInfo = new Vector<Object>();

		//Read the parent class
		super.readObject(TheReader);

		//Read the RepCount
		RepCount = TheReader.readStringField("RepCount");

		//Read the sizing information
		int SharingInfoSize = TheReader.readIntField("SharingInfoSize");

		//Read in all the sharing objects
		for (int counter = 0; counter < SharingInfoSize; ++counter) {
			//Get the name of the next element
			String TheNewElementName = TheReader.readStringField("RepSharingInfoElement");

			//Create the element and add it to the vector
			RepSharingInfoElement NewElement = new RepSharingInfoElement(TheNewElementName);
			// Elements are rebuilt from their saved names alone and appended to whatever
			// AllSharingInfo already holds.
			AllSharingInfo.addElement(NewElement);
		}

		//Skip to the end of the class definition
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Returns the class name associated with this object
	 */
	public String getClassName() {
		// This tag is matched in readObject and written in writeObject, so changing it stops
		// existing save files from being read.
		return "Mobius.ComposedModels.RepJoin.RepPanelObject";
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		//Sort everything before saving it into the file
		AllSharingInfo = alphabetize(AllSharingInfo);

		//Write the start of the class
		TheWriter.writeStartOfClass(getClassName(), 1);

		//Write the data located at this level
		super.writeObject(TheWriter);

		//Save the RepCount
		TheWriter.writeStringField("RepCount", RepCount);
		//Save the sharing information
		TheWriter.writeIntField("SharingInfoSize", AllSharingInfo.size());
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter)
			TheWriter.writeStringField("RepSharingInfoElement", ((RepSharingInfoElement) AllSharingInfo.elementAt(counter)).getName());

		//Write the end of the class
		TheWriter.writeEndOfClass();
	}

	/**
	 *	Take a vector of RepSharingInfoElements and sort them according
	 *	to the letters of the elements.
	 */
	protected Vector<Object> alphabetize(Vector<Object> TheUnclonedVector) {
		//Loop through all vector and place them into ascending instance order
		Vector<Object> TheVector = new Vector<Object>(TheUnclonedVector);
		// Works on a copy, so the argument is left unchanged; an empty input gives an empty
		// result.
		Vector<Object> SortedVector = new Vector<Object>(TheVector.size());

		//Loop through the other vector and fill up the sorted vector
		while (TheVector.size() > 0) {
			//Initialize the smallest element
			int FirstIndex = 0;
			// A selection sort that takes the smallest remaining name each pass. compareTo is
			// case-sensitive, so "B" sorts before "a".
			String FirstName = ((RepSharingInfoElement) TheVector.elementAt(0)).getName();

			//Loop through all the rest of the elements
			for (int ElementCounter = 1; ElementCounter < TheVector.size(); ++ElementCounter) {
				//Initialize the new element
				RepSharingInfoElement CurrentObject = (RepSharingInfoElement) TheVector.elementAt(ElementCounter);

				//See if this element should be placed first
				if (CurrentObject.getName().compareTo(FirstName) < 0) {
					// A strict less-than keeps the earlier of two equal names first, so ties keep
					// their input order.
					FirstIndex = ElementCounter;
					FirstName = CurrentObject.getName();
				}
			}

			//Place this element into the new vector
			SortedVector.addElement(TheVector.elementAt(FirstIndex));

			//Delete this element from the first vector
			TheVector.removeElementAt(FirstIndex);
		}

		return SortedVector;
	}

	public String getToolTipText() {

		// One line per shared variable follows the rep count.
		String ret = "<html><b># Reps: </b>" + RepCount + "<br>";

		ret += "<b>Shared Vars: </b>";
		for (int counter = 0; counter < AllSharingInfo.size(); ++counter) {
			//Get the current sharing element
			ret += ((RepSharingInfoElement) AllSharingInfo.elementAt(counter)).getName();
			ret += "<br>";
		}

		ret += "</html>";

		return ret;
	}

}
