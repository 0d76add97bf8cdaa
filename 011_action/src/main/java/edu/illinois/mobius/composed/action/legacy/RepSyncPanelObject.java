/*
 * Models a rep node in an action-synchronized composed model: it checks its replica count and its
 * single child, exposes the actions it shares with that child as renamed clones, generates the
 * node's C++ source and header files, and saves and loads itself. Each entry of AllSharingInfo is
 * a RepSyncSharingInfoElement whose reference name becomes a shared variable in the generated code
 * and whose action is looked up in the one child node. Most lists built here follow the current
 * order of AllSharingInfo, and writeFiles relies on ActTypes and AllSharingInfo being indexed in
 * step; writeObject re-sorts AllSharingInfo by name before saving.
 */
package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.rj.legacy.RepPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class RepSyncPanelObject extends RepPanelObject
{
  /**
   * Accepts RepCount text that is either an integer of at least 1 or one of the names gathered
   * from localGlobalNamesList and the interface's global action name lists. With FixAllNow a
   * failure shows an error dialog, otherwise a message is appended to Errors; either way the
   * result is false. For example "3" passes, "0" fails the < 1 test, and a non-numeric text passes
   * only if it is in Names.
   */
  protected boolean checkRepCount(String TheText, boolean FixAllNow,
      Vector<String> Errors)
  { Vector<String> Names = new Vector<String>(ContainingPanel.ContainingEditor.localGlobalNamesList);
    Vector<Vector<String>> OtherActs;
    Vector<String> v;// to add other global action names on screen
    // OtherActs is a list of lists; every inner name is flattened into Names so that non-numeric
    // RepCount text can match any of them.
    OtherActs=ContainingPanel.ContainingEditor.getInterface().getInformation().getListOfGlobalActionNames();
    for(int counter = 0; counter < OtherActs.size(); counter++) {
      v = OtherActs.elementAt(counter);
      for(int counter2 = 0; counter2 < v.size(); counter2++)
        Names.addElement(v.elementAt(counter2));
    }
    int number;
    boolean ReturnValue = false;

    if (TheText.equals(""))
    {
      if (FixAllNow)
        SwingHelper.showError(ContainingPanel.ContainingEditor,
            "Unspecified RepCount Value", "Please specify the number of reps");
      else
        Errors.addElement("You need to specify number of Reps for node " +
            getName());
    }
    else
    {
      try
      {
        // Non-integer text such as a name throws NumberFormatException, which routes it to the
        // name lookup below instead of failing outright.
        number = Integer.parseInt(TheText);
        if (number >= 1)
          ReturnValue = true;
        else if (FixAllNow)
          SwingHelper.showError(ContainingPanel.ContainingEditor,
              "Invalid RepCount Value",
              "RepCount field cannot contain an integer < 1");
        else
          Errors.addElement("Rep node " + getName() + "'s RepCount field cannot contain " +
              "an integer < 1");
      }
      catch (NumberFormatException nf)
      {
        if (Names.contains(TheText))
          ReturnValue = true;
        else if (FixAllNow)
          SwingHelper.showError(ContainingPanel.ContainingEditor,
              "Invalid RepCount Value",
              "RepCount field must contain an integer or global action name");
        else
          Errors.addElement("Rep node " + getName() + "'s RepCount field must contain " +
              "an integer or global action name");
      }
    }

    return ReturnValue;
  }

  /**
  * This function generates a Vector containing the unique header file names
  * needed by the shared actions of this node.
  */
  Vector<String> getActionTypes()
  { Vector<String> AllHeaders = new Vector<String>(AllSharingInfo.size());

    // Duplicates across actions are dropped while first-seen order is kept, so each header appears
    // once in the generated .h file.
    for (int counter = 0; counter < AllSharingInfo.size(); counter++)
    { RepSyncSharingInfoElement TheElement = (RepSyncSharingInfoElement)
        AllSharingInfo.elementAt(counter);
      BaseActionObject TheAction = TheElement.getAction(this);
      Vector<String> TheHeaders = TheAction.getHeaderFiles();

      for(int i=0; i < TheHeaders.size(); i++)
        if (!AllHeaders.contains(TheHeaders.elementAt(i)))
          AllHeaders.addElement(TheHeaders.elementAt(i));
    }

    return AllHeaders;
  }

  public boolean validateAll (Vector<String> CorrectableErrors,
      Vector<String> UncorrectableErrors)
  { Vector<BaseVertexClass> children;
    boolean Validity = true;

    // Cleared at the start of each validation so results from an earlier run are not carried over.
    IncorrectSharingInfo.removeAllElements();

    // Validity starts from the RepCount check and every later check can only turn it false, never
    // back to true; passing false sends RepCount errors to the uncorrectable list instead of a
    // dialog.
    Validity = checkRepCount (RepCount, false, UncorrectableErrors);
    children = getListOfOutputs();

    // checks for rep node with same name as its shared action
    if (getListOfInputs().size() == 1) {
      // A single parent that shares an action whose name equals this node's name is reported as an
      // uncorrectable error.
      if (((ComposerPanelObject)getListOfInputs().
          elementAt(0)).sharesActionName(getName())) {
        UncorrectableErrors.addElement("The rep node has " +
        "the same name as one of its parent's shared actions.");
        Validity = false;
      }
    }

    // Exactly one child is required: its errors are gathered recursively into the same two lists,
    // then this node's integrity is checked against it; zero or several children are reported as a
    // missing child.
    if (children.size() == 1)
    {
      if (!(((ComposerPanelObject) children.elementAt(0)).validateAll(
          CorrectableErrors, UncorrectableErrors)))
        Validity = false;
      if (!checkIntegrity(false, CorrectableErrors))
        Validity = false;
    }
    else
    {
      Validity = false;
      UncorrectableErrors.addElement("Rep node " + getName() + " needs to have a child.");
    }

    return Validity;
  }

  /**
   * Matches on each element's getName, not on its reference name.
   */
  public boolean sharesActionName(String TheActionName)
  { for (int counter = 0; counter < AllSharingInfo.size(); counter++)
    { RepSyncSharingInfoElement TheElement = (RepSyncSharingInfoElement)
        AllSharingInfo.elementAt(counter);
      if (TheElement.getName().equals(TheActionName))
        return true;
    }

    return false;
  }

  /**
  * Returns a clone of the shared action whose reference name is the path
  * element at the given offset.  If there is no such shared action, this
  * function returns null.
  */
  public BaseActionObject getAction(Vector<String> pathNames)
  { return getAction(pathNames, 0);
  }
  /**
   * offset selects which path element names the action; for ["A","B"], offset 1 looks up "B",
   * while offset 2 fails the size test (2 < 3), logs and returns null.
   */
  public BaseActionObject getAction(Vector<String> pathNames, int offset)
  { BaseActionObject act;
    if(pathNames.size() < offset+1) {
      System.err.println(
          "!! RepSyncPanelObject: Error!  You want an action "
          + "with an illegal name: " + pathNames.toString());
      return null;
    }
    else {
      String actName = pathNames.elementAt(offset);
      for (int counter = 0; counter < AllSharingInfo.size(); counter++)
      { RepSyncSharingInfoElement element = (RepSyncSharingInfoElement)
          AllSharingInfo.elementAt(counter);
        // Matching is by reference name; the element returns a clone already renamed to that name,
        // or null when the node lacks exactly one child or the child has no such action.
        if (element.getReferenceName().equals(actName))
        { act = element.getAction(this);
          if (act != null)
            act.setOwner(null);
          return act;
        }
      }

      return null;
    }
  }

  /**
   * With a child present, the integrity check runs with its fix-now flag before the dialog opens,
   * and a failed check only logs and skips the dialog; a node without a child opens the dialog
   * directly.
   */
  public void Define()
  { DefineRepSyncDialog DefineRJ;
    boolean check = true;
    boolean outputs = (getListOfOutputs().size() > 0);
    if(outputs) {
          check = checkIntegrity(true, null);
        if(!check)
          System.err.println("!! Integrity check failed. Couldn\'t edit rep node.");
    }
    if(check) {
      DefineRJ = new DefineRepSyncDialog(
          ContainingPanel.ContainingEditor, this);
      DefineRJ.setVisible (true);
    }
  }

  /**
   * One entry per sharing element in AllSharingInfo order; an entry is null when its element
   * cannot find its child action, for instance when the node does not have exactly one child.
   */
  public Vector<BaseActionObject> getMyActions()
  { BaseActionObject TheAction;
    Vector<BaseActionObject> acts = new Vector<BaseActionObject>(AllSharingInfo.size());

    for (int counter = 0; counter < AllSharingInfo.size(); counter++)
    { TheAction = ((RepSyncSharingInfoElement) AllSharingInfo.elementAt(counter)).
        getAction(this);
      acts.addElement(TheAction);
    }

    return acts;
  }

  /**
   * Reference names in AllSharingInfo order, so index i matches index i of getMyActions.
   */
  public Vector<String> getMyActionNames()
  { Vector<String> ActNames = new Vector<String>(AllSharingInfo.size());

    for (int counter = 0; counter < AllSharingInfo.size(); counter++)
    { String ActionName=((RepSyncSharingInfoElement)AllSharingInfo.
          elementAt(counter)).getReferenceName();
      ActNames.addElement(ActionName);
    }
    return ActNames;
  }

  /**
   * The type names come back through the caller's ActTypes, one appended per sharing element in
   * AllSharingInfo order; writeFiles reads them by that same index, so ActTypes must start empty.
   */
  Vector<BaseActionObject> generateMultipleActs(Vector<String> ActTypes)
  { Vector<String> TheActs;
    Vector<BaseActionObject> MultipleActs = new Vector<BaseActionObject>(AllSharingInfo.size());

    RepSyncSharingInfoElement TheElement;
    for (int counter = 0; counter < AllSharingInfo.size(); counter++)
    { TheElement = (RepSyncSharingInfoElement)AllSharingInfo.elementAt(counter);
      TheActs = TheElement.getFormalismTypes(this);
      ActTypes.addElement(generateActType(TheActs));
    }

    return MultipleActs;
  }

  public void writeFiles()
  { BufferedWriter output = null;
    BaseInterfaceClass inter = ContainingPanel.ContainingEditor.getInterface();
    String fileSeparator = File.separator;
    String nodeName = getNodeName();
    String directoryName = inter.getModelDirectory();
    String relativeDirectoryName = inter.getRelativeModelDirectory();
    Vector<String> ActTypes = new Vector<String>(AllSharingInfo.size());
    // ActTypes is filled before any output so both the .cpp and .h loops can index it alongside
    // AllSharingInfo.
    Vector<BaseActionObject> NewMultipleActions = generateMultipleActs(ActTypes);
    RepSyncSharingInfoElement TheElement;
    Vector<BaseVertexClass> temp;
    ComposerPanelObject theChild;
    try
    {
      output = new MobiusBufferedWriter(new FileWriter(directoryName +
          nodeName + ".cpp"));
      output.write("#include \"" + relativeDirectoryName + nodeName +
          ".h\"\n");
      // The first name is written without a leading comma and each later one with ", ", so names A
      // and B give {"A", "B"} and no sharing gives {}.
      output.write("char * " + nodeName + "__SharedNames[] = {");
      if (AllSharingInfo.size() > 0)
        output.write("\"" +
            ((RepSyncSharingInfoElement)AllSharingInfo.elementAt(0)).getReferenceName() +
            "\"");
      for (int counter = 1; counter < AllSharingInfo.size(); counter++)
        output.write(", \"" +
            ((RepSyncSharingInfoElement)AllSharingInfo.elementAt(counter)).getReferenceName() + "\"");
      output.write("};\n\n");
      // RepCount is copied verbatim, so either an integer or a global name accepted by
      // checkRepCount becomes the Rep constructor argument.
      output.write(nodeName + "::" + nodeName +
          "():Rep(\"" +  getExecutableName() + "\", " + RepCount);
      output.write(", " + Integer.toString(AllSharingInfo.size()) + ", " + nodeName +
          "__SharedNames)\n");
      output.write("{\n");
      temp = getListOfOutputs();
      // With no child there is no type to instantiate; the partly written .cpp is closed and the
      // method returns before the header file is written.
      if (temp.size() == 0)
      {
        System.err.println("Rep has no child!");
        output.close();
        return;
      }
      theChild = (ComposerPanelObject) temp.elementAt(0);
      // The generated constructor replaces the base ModelArray with an array of child instances
      // sized by RepCount and creates NumModels entries in it.
      output.write("  InstanceArray = new " + theChild.getNodeName() +
          " * [" + RepCount + "];\n");
      output.write("  delete[] ModelArray;\n");
      output.write("  ModelArray = (BaseModelClass **) InstanceArray;\n");
      output.write("  for (int counter = 0; counter < NumModels; ++counter)\n");
      output.write("    InstanceArray[counter] = new " +
          theChild.getNodeName() + "();\n\n");
      output.write("  SetupActions();\n");
      if (AllSharingInfo.size() > 0)
      { output.write("  // **************** Initialize local variables ****************\n");
        // Each shared variable is created with the type at the same index in ActTypes, registered
        // under its reference name, and shared with the matching action of instance 0.
        for (int counter = 0; counter < AllSharingInfo.size(); counter++)
        { TheElement = (RepSyncSharingInfoElement) AllSharingInfo.elementAt(counter);
          output.write("  " + TheElement.getReferenceName() + " = new " +
              ActTypes.elementAt(counter) + "(\"" + TheElement.getReferenceName() +
              "\");\n");
          output.write("  addSharedPtr(" + TheElement.getReferenceName() +
              ", \"" + TheElement.getReferenceName() + "\");\n");
          output.write("  " + TheElement.getReferenceName() + "->ShareWith(InstanceArray[0]->" +
              TheElement.getExecutableName() + ");\n\n");
        }
        output.write("\n");

        output.write("\n");
        output.write("  //Share state in submodels\n");
        // For each shared action the generated code calls addSharingInfo on that action in every
        // instance, paired with the node-level variable of the same reference name.
        for (int ActionCounter = 0; ActionCounter < AllSharingInfo.size(); ActionCounter++)
		{
		  String ElementName =
			((RepSyncSharingInfoElement)AllSharingInfo.elementAt(ActionCounter)).getExecutableName();
		  String ElementRefName =
			((RepSyncSharingInfoElement)AllSharingInfo.elementAt(ActionCounter)).getReferenceName();
		  output.write("  for (int counter = 0; counter < NumModels; ++counter) {\n");
		  output.write("    addSharingInfo(InstanceArray[counter]->" +
              ElementName + ", " + ElementRefName + ");\n");
          output.write("  }\n");
	    }
        // Instances from 1 onward share each action with instance 0; starting at 1 keeps instance
        // 0 from being shared with itself.
        output.write("  for (int counter = 1; counter < NumModels; ++counter) {\n");
        for (int counter = 0; counter < AllSharingInfo.size(); counter++)
        {
          String ElementName = ((RepSyncSharingInfoElement) AllSharingInfo.elementAt(counter)).getExecutableName();
          output.write("    InstanceArray[0]->" + ElementName + "->ShareWith(InstanceArray[counter]->" +
              ElementName + ");\n");
	    }
        output.write("  }\n");
      }

      output.write("  Setup(\"" + theChild.getExecutableName() + "\");\n\n");
      output.write("}\n\n");
      // The destructor goes into the same .cpp before the stream is closed and reopened for the
      // header.
      writeDestructorDefinition(nodeName, output);
      output.flush();
      output.close();
      output = new MobiusBufferedWriter(new FileWriter(directoryName +
          nodeName + ".h"));
      output.write("#ifndef " + nodeName + "_H_\n");
      output.write("#define " + nodeName + "_H_\n");
      // print user defined header paths
      BaseInterfaceClass TheInterface =
    	  ContainingPanel.ContainingEditor.getInterface();
      for (UserDefinedHeader UserPath :
    	  TheInterface.getProject().getUserDefinedHeader())
        {
    	  output.write("#include \"" + UserPath.getPath() + "\"");
          output.newLine();
   	  }
      output.write("#include <math.h>");
      output.newLine();
      // File.separator is placed inside the include paths, so the generated paths use the
      // separator of the platform running this code.
      output.write("#include \"Composer" + fileSeparator + "Rep.h\"\n");
      output.write("#include \"Composer" + fileSeparator + "AllStateVariableTypes.h\"\n");

      Vector<String> theChildHeaders = theChild.getMyHeaderFiles();
      if(theChildHeaders != null)
      { output.write("\n//Submodel header files\n");
        for (int counter = 0; counter < theChildHeaders.size(); counter++)
          output.write("#include \"" + theChildHeaders.elementAt(counter) +
              "\"\n");
      }
      if(AllSharingInfo.size() > 0)
      { output.write("\n//State variable headers\n");
        // getActionTypes clones each shared action again to collect its header files, each listed
        // once.
        for (Enumeration<String> e=getActionTypes().elements();e.hasMoreElements();)
          output.write("#include \"" + e.nextElement() + "\"\n");
      }

      writeGlobalDeclarations(output);

      output.write("\nclass " + nodeName + ": public Rep {\n");
      output.write(" public:\n");
      output.write("  " + theChild.getNodeName() + " ** InstanceArray;\n\n");
      output.write("  " + nodeName + "();\n");
      output.write("  ~" + nodeName + "();\n\n");
      if (AllSharingInfo.size() > 0)
      { for (int counter = 0; counter < NewMultipleActions.size(); counter++)
          output.write("Create new variable: " +
              NewMultipleActions.elementAt(counter) + "\n");
        output.write("  // Declare new variables\n");

        // Each shared variable is declared as a pointer of its ActTypes type, matching its
        // construction in the .cpp.
        for (int counter = 0; counter < AllSharingInfo.size(); counter++)
        { TheElement = (RepSyncSharingInfoElement) AllSharingInfo.elementAt(counter);
          output.write("  " + ActTypes.elementAt(counter) + " * " +
              TheElement.getReferenceName() + ";\n");
        }
      }
      output.write("};\n\n");
      output.write("#endif\n");
      output.flush();
      output.close();

    }
    catch(EOFException e) {}
    catch (IOException E)
    {
      System.err.println("!! Error during write to file\n" + E.toString());
    }
    finally
    {
      // Runs on every exit, so whichever writer was open when an IOException interrupted writing
      // is still closed; a failing close is ignored.
      if (output != null)
      {
        try { output.close(); } catch (IOException E) {}
      }
    }

  }

  /**
   * Emits a C++ destructor that deletes every shared variable and then each of the NumModels child
   * instances; its IOExceptions are logged here rather than passed up to writeFiles.
   */
  private void writeDestructorDefinition(String nodeName, BufferedWriter output)
  {
    try
    {
        output.write(nodeName + "::~" + nodeName + "() {\n");
        for (int i = 0; i < AllSharingInfo.size(); i++)
        {
            RepSyncSharingInfoElement TheElement = (RepSyncSharingInfoElement) AllSharingInfo.elementAt(i);
            output.write("  delete " + TheElement.getReferenceName() + ";\n");
        }
        output.write("  for (int i = 0; i < NumModels; i++)\n");
        output.write("    delete InstanceArray[i];\n");
        output.write("}\n\n");
    }
    catch(EOFException e) {}
    catch (IOException E)
    {
      System.err.println("!! Error during RepSyncPanelObject::writeDestructorDefinition(...)\n" + E.toString());
    }
  }

  @Override
  public void readObject(SaveFileReader TheReader)
  { String TheNewElementName;
    RepSyncSharingInfoElement NewElement;
    // Reads only when the reader is at this node's legacy tag, otherwise nothing is consumed;
    // fields are read in the order writeObject writes them: parent data, RepCount, element count,
    // then one name per element.
    if(TheReader.isStartOfClass("Mobius.ComposedModels.Sync.RepSyncPanelObject"))
    { if (AllSharingInfo == null)
        AllSharingInfo = new Vector<Object>();
      super.readObject(TheReader);
      RepCount = TheReader.readStringField("RepCount");
      int SharingInfoSize = TheReader.readIntField("SharingInfoSize");

      // Each saved name rebuilds an element, appended after any elements AllSharingInfo already
      // holds.
      for (int counter = 0; counter < SharingInfoSize; counter++)
      { TheNewElementName = TheReader.readStringField(
            "RepSyncSharingInfoElement");
        NewElement = new RepSyncSharingInfoElement(TheNewElementName);
        AllSharingInfo.addElement(NewElement);
      }

      // Skipping to the class end lets the reader pass any fields after the ones read here.
      TheReader.skipToEndOfClassDefinition();
    }
  }

  // The panel loader matches saved nodes by this name as well as getClassName. It is the tag
  // writeObject starts with, while getClassName stays the inherited rep tag nested inside it.
  @Override
  public String getLegacyClassName()
  { return "Mobius.ComposedModels.Sync.RepSyncPanelObject";
  }

  @Override
  public void writeObject(SaveFileWriter TheWriter)
  {
    // The sorted copy replaces AllSharingInfo itself, so saving also reorders the node's elements
    // in memory and any index taken earlier may no longer match.
    AllSharingInfo = alphabetize (AllSharingInfo);
    TheWriter.writeStartOfClass("Mobius.ComposedModels.Sync.RepSyncPanelObject", 1);
    super.writeObject(TheWriter);
    TheWriter.writeStringField("RepCount", RepCount);
    TheWriter.writeIntField("SharingInfoSize", AllSharingInfo.size());
    // Only each element's name is saved; readObject rebuilds the element from that name alone.
    for (int counter = 0; counter < AllSharingInfo.size(); counter ++)
      TheWriter.writeStringField("RepSyncSharingInfoElement",
          ((RepSyncSharingInfoElement)AllSharingInfo.elementAt(counter)).getName());
    TheWriter.writeEndOfClass();
  }
  /**
   * Selection sort of a copy by getName: each pass removes the smallest name, and the strict <
   * keeps the earlier of equal names first. For names C, A, B the passes take A, then B, then C.
   * The given vector is left unchanged, and every element must be a RepSyncSharingInfoElement.
   */
  protected Vector<Object> alphabetize (Vector<Object> TheUnclonedVector)
  { Vector<Object> TheVector = new Vector<Object>(TheUnclonedVector);
    Vector<Object> SortedVector = new Vector<Object>(TheVector.size());
    int FirstIndex;
    RepSyncSharingInfoElement CurrentObject;
    String FirstName;

    while (TheVector.size() > 0)
    { FirstIndex = 0;
      FirstName = ((RepSyncSharingInfoElement)TheVector.elementAt(0)).getName();

      for (int ElementCounter = 1; ElementCounter < TheVector.size();
          ElementCounter++)
      { CurrentObject = (RepSyncSharingInfoElement)TheVector.elementAt(ElementCounter);
        if (CurrentObject.getName().compareTo(FirstName) < 0)
        { FirstIndex = ElementCounter;
          FirstName = CurrentObject.getName();
        }
      }

      SortedVector.addElement(TheVector.elementAt(FirstIndex));
      TheVector.removeElementAt(FirstIndex);
    }
    return SortedVector;
  }
}
