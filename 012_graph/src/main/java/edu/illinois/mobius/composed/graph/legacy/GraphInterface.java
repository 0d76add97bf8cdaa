/*
 * Drives a graph composed model: it creates the graph information object and the editor, validates
 * the model, generates the C++ wrapper, and saves and loads the interface. validateInterface
 * checks that submodels exist, that atomic model names are unique, and that join nodes and global
 * declarations are valid, and it lets the user clear outdated sharing and save again.
 * writeAllFiles works only on a valid interface. It writes node files, then the wrapper through
 * writeWrapper, which reports IO failure in the wrapperWriteFailed field, then the makefile.
 * getStateVariable resolves a path by handing it to the node named by its first element.
 */
package edu.illinois.mobius.composed.graph.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.composed.legacy.ComposerInterface;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerValidationWindow;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class GraphInterface extends ComposerInterface {

	/**
	 * Cleared by saveOK after each save.
	 */
	protected boolean alreadyCalledSave;

	/**
	 * writeWrapper resets this to false on entry and sets it on an IO error, and writeAllFiles
	 * reads it right after the call.
	 */
	private boolean wrapperWriteFailed;

	/**
	 * Later methods cast getInformation() to ComposerInfoClass, which the GraphInfoClass set here
	 * extends. The three strings set the type name, file extension and suffix for graph models.
	 */
	public GraphInterface() {
		setInformation(new GraphInfoClass(this));
		InterfaceType = new String("Graph");
		Extension = new String("cmp");
		TypeSuffix = new String("GRAPH");
	}

	protected BaseEditorClass createEditor() {
		return (new ComposerEditor(this));
	}
	public boolean validateInterface() {
		Vector<String> Correctable = new Vector<String>(10);
		Vector<String> Uncorrectable = new Vector<String>(10);

		String ModelName = getModelName();
		// Missing submodels end validation at once: the error window is shown and false is
		// returned.
		if (!((ComposerInfoClass)getInformation()).checkIfSubmodelsExist(Uncorrectable,TheProject)) {
			DialogAnswer Response = new DialogAnswer();
			new ComposerValidationWindow(this,ModelName,Correctable,Uncorrectable,Response).setVisible(true);
			return false;
		}
		
		Vector<ComposerPanelObject> AllJoinNodes = ((ComposerInfoClass)getInformation()).getAllNonAtomicNodes();
		boolean StructureValid = true;
		boolean GlobalErrors = false;


		// Collect the names of all atomic models and report duplicates
		Vector<String> AllAtomicNames = new Vector<String>();
		Vector<AtomicPanelObject> AllAtomicNodes = ((ComposerInfoClass)getInformation()).getAllAtomicModels();

		for (int counter = 0; counter < AllAtomicNodes.size(); counter++) {
			AllAtomicNodes.elementAt(counter).addAtomicModelNames(AllAtomicNames);

		}
		// Each name is compared with every later name. For A, B, A, A the pairs at positions
		// (0,2), (0,3) and (2,3) match, yet only one error for A is added.
		for (int counter = 0; counter < AllAtomicNames.size(); counter++) {
			String CurrentString = AllAtomicNames.elementAt(counter);
			for (int stringcounter = counter+1; stringcounter < AllAtomicNames.size(); stringcounter++) {
				if (CurrentString.equals(AllAtomicNames.elementAt(stringcounter))) {
					String NewErrorString = ("Duplicate Atomic Model Name: " + CurrentString);
					if (!Uncorrectable.contains(NewErrorString)) {
						// we dont want to add multiple errors for triplicates / quadraplicates etc.
						Uncorrectable.addElement(NewErrorString);
						StructureValid = false;
					}
				}
			}

		}
		// Join node checks run only when at least one non-atomic node exists.
		if (AllJoinNodes.size() > 0) {
			for (int counter = 0; counter < AllJoinNodes.size(); counter++) {
				ComposerPanelObject TopNode = AllJoinNodes.elementAt(counter);
				if (ModelName == null) ModelName = new String("Unnamed Model");
				if (TopNode != null) {
					// validateGlobals is called again for every node with the same error list.
					if (!validateGlobals(false,Uncorrectable))
						GlobalErrors = true;
					// validateAll runs for every node, so the errors of all nodes are collected.
					StructureValid = (TopNode.validateAll(Correctable,Uncorrectable) && StructureValid);
				}
			}
			
			if (!StructureValid || GlobalErrors) {
				DialogAnswer Response = new DialogAnswer();
				new ComposerValidationWindow(this,ModelName,Correctable,Uncorrectable,Response).setVisible(true);

				// Accepting clears outdated sharing in every join node, after which structural
				// validity depends only on whether uncorrectable errors remain. GlobalErrors is
				// not reset, so global errors still make the method return false.
				if (Response.isOK()) {
					for (int counter = 0; counter < AllJoinNodes.size(); counter++)
						AllJoinNodes.elementAt(counter).clearIncorrectSharingInfo();
					// sharing info is cleared; lets save
					if (!CurrentlySaving) {
						save();
						// save so that the cleared sharing info is reflected
						// in the newly saved project.
					}
					if (Uncorrectable.size() > 0)
						StructureValid = false;
					else StructureValid = true;
				}
			}
			if (StructureValid && !GlobalErrors) {
				return true;
			} else {return false;}

		} else {
			// Without join nodes the model fails only while saving; otherwise validation returns
			// true.
			if (CurrentlySaving) {
				Uncorrectable.addElement("You need to have at least one composed node!");
				DialogAnswer Response = new DialogAnswer();
				new ComposerValidationWindow(this,ModelName,Correctable,Uncorrectable,Response).setVisible(true);
				return false;
			}
		}
		return true;
	}
	/**
	 * Marks the interface valid before the base save runs, then clears alreadyCalledSave and
	 * returns the base save's result.
	 */
	boolean saveOK() {
		setValid(true);
		boolean TheValue = super.save();
		alreadyCalledSave = false;
		return TheValue;
	}
	/**
	 * Order is per-node files, then the wrapper, then the library makefile listing
	 * getAllFileNames(). Nothing is written unless the interface is valid. This returns false,
	 * without writing the makefile, if writeWrapper hit an IO error.
	 */
	public boolean writeAllFiles() {

		if (isInterfaceValid()) {
			ComposerInfoClass TheInfo = (ComposerInfoClass)getInformation();
			Vector<ComposerPanelObject> allNodes = TheInfo.getAllNonAtomicNodes();
			for (int counter=0; counter < allNodes.size(); counter++) {
				allNodes.elementAt(counter).writeFiles();
			}
			writeWrapper();
			// The flag was reset when writeWrapper started, so it reflects only this run. Node
			// files written above stay on disk.
			if (wrapperWriteFailed) return false;
			String ProjectName = getProject().getName();
			String ModelRelativeDirectory = getRelativeModelDirectory();
			MakeFileWriter.writeLibMakefile(ProjectName,ModelRelativeDirectory, TheInfo.getType(),TheInfo.getAllFileNames());
			return true;
		} else {
			SwingHelper.showError(getEditor(), "Outdated Sharing Error", "Model files will not be generated and compiled the model is valid");
			return false;
		}
	}

	/**
	 * The path must hold at least one element, or elementAt(0) throws. Copying it keeps the
	 * caller's vector intact when the first element is removed. For example, ["J1","Sub","x"]
	 * finds the node named J1 and asks it for ["Sub","x"]. With no match, the full path and node
	 * list are printed and null is returned.
	 */
	public BaseStateVariableObject getStateVariable(Vector<String> UnclonedPathNames) {
		Vector<String> pathNames = new Vector<String> (UnclonedPathNames);
		Vector<ComposerPanelObject> AllNodes = ((ComposerInfoClass)getInformation()).getAllNodes();

		String PanelObjectName = pathNames.elementAt(0);

		// Find the node named by the first path element and let it resolve the rest
		for (int counter = 0; counter < AllNodes.size(); counter++) {
			if (AllNodes.elementAt(counter).getName().equals(PanelObjectName)) {
				pathNames.removeElementAt(0);
				BaseStateVariableObject b = AllNodes.elementAt(counter).getStateVariable(pathNames);
				return b;
			}
		}
		System.err.println("!! Mobius.ComposedModels.Graph.GraphInterface::getStateVariable" +
				"  Could not locate state variable with reference path " + pathNames.toString());
		System.err.println("!! Mobius.ComposedModels.Graph.GraphInterface::getStateVariable Node Names were "
				+ AllNodes.toString());
		return null;
	}

	/**
	 * Writes <model>GRAPH.cpp and <model>GRAPH.h into the information object's path. For a model M
	 * with two atomic models and one join node, the generated constructor calls Wrapper("M", 2,
	 * 0,1, MGRAPH__SharedNames), and the shared names array is left empty.
	 */
	void writeWrapper() {
		String fileSeparator =  File.separator;
		ComposerInfoClass myInfo = (ComposerInfoClass)getInformation();
		String nodeName = getModelName() + "GRAPH";
		String directoryName = myInfo.getPath();

		String relativeDirectoryName = getRelativeModelDirectory();
		wrapperWriteFailed = false;

		BufferedWriter output = null;
		try {
			output = new MobiusBufferedWriter(new FileWriter(directoryName+nodeName+".cpp"));

			output.write("#include \""+relativeDirectoryName+nodeName+".h\"\n");
			output.write("char * "+ nodeName +"__SharedNames[] = {");
			output.write("};\n\n");

			output.write(nodeName + "::" + nodeName + "():Wrapper(\"" + getModelName() + "\", "
					+ Integer.toString(myInfo.getAllAtomicModels().size()) + ", ");
			output.write(
					Integer.toString(0) + "," + Integer.toString(myInfo.getAllNonAtomicNodes().size())
					+", "+nodeName+"__SharedNames) ");
			output.write("{\n");

			int counter;
			Vector<AtomicPanelObject> temp = myInfo.getAllAtomicModels();
			Vector<ComposerPanelObject> temp2;
			ComposerPanelObject theChild;

			// Atomic models fill ModelArray from index 0 in the order getAllAtomicModels returns
			// them, and each is constructed with no arguments.
			for (counter = 0; counter < temp.size(); counter++) {
				theChild = (ComposerPanelObject) temp.elementAt(counter);
				output.write(
						"  " + theChild.getName()
						+ " = new " + theChild.getNodeName() + "();\n");
				output.write(
						"  ModelArray[" + String.valueOf(counter)+"] = (BaseModelClass*) "
						+ theChild.getName() + ";\n");
				output.write(
						"  ModelArray[" + String.valueOf(counter)+"]->DefineName(\""
						+ theChild.getName() + "\");\n");
			}

			output.write("\n");
			temp2 = myInfo.getAllNonAtomicNodes();
			// Join nodes fill JoinArray in getAllNonAtomicNodes order, and each receives the
			// wrapper itself as its constructor argument.
			for (counter = 0; counter < temp2.size(); counter++) {
				theChild = temp2.elementAt(counter);
				output.write(
						"  " + theChild.getName()
						+ " = new " + theChild.getNodeName() + "(this);\n");
				output.write(
						"  JoinArray[" + String.valueOf(counter)+"] = " +
						"(BaseGraphComposerClass*) "+ theChild.getName() + ";\n");
				output.write(
						"  JoinArray[" + String.valueOf(counter)+"]->DefineName(\""
						+ theChild.getName() + "\");\n");
			}
			output.write("\n");
			// The generated constructor makes these three setup calls in this fixed order, after
			// every child object exists.
			output.write("\n  setupJoinSubmodelStateSizes();");
			output.write("\n  SetupActions();\n");
			output.write("\n  Setup();\n");
			output.write("}\n\n");
			output.write(nodeName+"::~"+nodeName+"() {}\n");
			output.flush();
			output.close();

			//-----------Write the header file
			output = new MobiusBufferedWriter(new FileWriter(directoryName+nodeName+".h"));

			// The header reuses temp2 from the source section for its includes and member
			// pointers. The Wrapper.h include is joined with File.separator, so its separator
			// follows the host platform.
			output.write("#ifndef "+ nodeName+ "_H_\n");
			output.write("#define "+ nodeName+ "_H_\n");
			output.write("#include \"GraphComposer" + fileSeparator + "Wrapper.h\"\n");

			//-----------Include the headers of the non-atomic children
			for (int counter2 = 0; counter2 < temp2.size(); counter2++) {
				theChild = temp2.elementAt(counter2);
				Vector<String> theChildHeaders = theChild.getMyHeaderFiles();
				// A child whose header list is null adds no includes.
				if (theChildHeaders != null) {
					for (int counter3 = 0; counter3 < theChildHeaders.size(); counter3++) {
						output.write("#include \""+theChildHeaders.elementAt(counter3)+"\"\n");
					}
				}
			}

			output.write("\nclass "+ nodeName +": public Wrapper {\n");
			output.write(" public:\n");
			for (int counter2 = 0; counter2 < temp2.size(); counter2++) {
				theChild = temp2.elementAt(counter2);
				output.write("  " + theChild.getNodeName() + " * "
						+ theChild.getName() + ";\n");
			}
			temp = myInfo.getAllAtomicModels();

			for (int counter2 = 0; counter2 < temp.size(); counter2++) {
				ComposerPanelObject theChild2 = (ComposerPanelObject) temp.elementAt(counter2);
				output.write("  " + theChild2.getNodeName() + " * "
						+ theChild2.getName() + ";\n");
			}

			output.write("\n  " + nodeName + "();\n");
			output.write("  ~" + nodeName + "();\n");
			output.write("};\n\n");
			output.write("#endif\n");
			output.flush();
			output.close();
		} catch (EOFException e) {
			wrapperWriteFailed = true;
		} catch (IOException e) {
			// IO errors are printed and recorded so that writeAllFiles can report failure. An
			// EOFException is recorded without any message.
			wrapperWriteFailed = true;
			System.err.println("Error during write to file\n" + e.toString());
		} finally {
			// Closing again here covers a failure part way through either file.
			if (output != null) {
				try { output.close(); } catch (IOException e) {}
			}
		}
	}


	/**
	 * Only these two stored class names are accepted. Any other name, or a name that is not at the
	 * start of a class, means nothing is read.
	 */
	public void readObject(SaveFileReader TheReader) {
		String name = TheReader.peekAtClassName();
		if (name.equals("Mobius.ComposedModels.Graph.ComposerInterface") ||
				name.equals("Mobius.ComposedModels.Graph.GraphInterface")) {
			if (TheReader.isStartOfClass(name)) {
				super.readObject(TheReader);
				TheReader.skipToEndOfClassDefinition();
			}
		}
	}
	/**
	 * Writes version 1 under the GraphInterface class name, one of the two names readObject
	 * accepts.
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.ComposedModels.Graph.GraphInterface",1);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}

	@Override
	public ComponentCategory getModelCategory() {
		return ComponentCategory.COMPOSED;
	}
}
