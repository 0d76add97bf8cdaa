/*
 * Represents one Join node in the composed-model editor: it either shares state variables among
 * its child submodels or synchronizes their actions, chosen once by the constructor's type string
 * and kept in actionFlag. The sharing entries in the inherited AllSharingInfo list drive most of
 * the class. Validation runs validateAll, then completeSharingInfo, then each child's validation,
 * then checkIntegrity and checkIntegrityHelper. The same entries answer lookups of shared
 * variables and actions, follow renames and deletions of children, and produce the generated C++
 * .cpp and .h files through writeFiles. They are also saved with writeObject and restored with
 * readObject, and saving sorts them by name, which also changes the order later code generation
 * uses.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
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
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This is part of the default Composer.
 * The Graphical rep of a Replicate or Join.
 */


public class JoinPanelObject extends ComposerPanelObject {
  
  protected DistributionFunction DistFunc;

  /**
   * Version number passed to writeStartOfClass whenever this node is saved.
   */
  private static int ClassVersion = 3;

  /** Debug flag. */
  private final static boolean Debug = false;

  /** Prints log messages. */
  private static void log(String log) {
    System.out.println("JoinPanelObject: " + log);
  }

  /**
   * Kind of element this node shares; it is inserted into error messages and passed to
   * DefineJoinDialog.
   */
  String targetType;
  /**
   * True only for nodes built with the type "action". It selects action synchronization over state
   * sharing in writeFiles and skips the initial-marking checks in checkIntegrityHelper.
   */
  boolean actionFlag;


  /**
   * The constructor.
   */
  public JoinPanelObject(String myType) {
    super();
    setSize(101, 19);
    // The comparison is exact and case-sensitive, so any other string, including "state variable",
    // gives a state-sharing node.
    targetType = new String(myType);
    if (targetType.equals("action")) {
      actionFlag = true;
    }
    else {
      actionFlag = false;
    }
    // Runs after super() because it appends to connection lists that the base constructor must
    // already have created.
    buildValidConnections();
    // Label drawn on the node, together with the colour used when it is not highlighted.
    GuiString = "Join";
    NormalColor = Color.blue;
  }


  /**
   * Defaults to state-variable sharing and otherwise sets the node up exactly like the typed
   * constructor.
   */
  public JoinPanelObject() {
    super();
    setSize(101, 19);
    targetType = new String("state variable");
    actionFlag = false;
    buildValidConnections();
    GuiString = "Join";
    NormalColor = Color.blue;
  }


  /**
   * Builds a Vector of valid vertices that can be joined to it.
   */
  protected void buildValidConnections() {
    // Lets a Join link to other Join nodes and to atomic nodes, using the static type keys so that
    // no instance is needed.
    ValidConnections.addElement(getObjectTypeStatic());  // make legal link to itself
    ValidConnections.addElement(AtomicPanelObject.getObjectTypeStatic());
 
    // notDirectedAt receives the same two type keys as ValidConnections.
    notDirectedAt.addElement(getObjectTypeStatic());
    notDirectedAt.addElement(AtomicPanelObject.getObjectTypeStatic());
  }


  /**
   * A static method to retrieve this form's class name when we do not have an
   * instance of the class available
   * @return A String representing the name of this class
   */
  public static String getObjectTypeStatic() {
    // Fixed key used in the connection lists above, so it must stay equal to the value other nodes
    // compare against.
    return "Join";
  }


  /**
   * Method to retrieve this form's class name
   * @return A String representing the name of this class
   */
  public String getObjectType() {
    return getObjectTypeStatic();
  }


  /**
   * A Join always reports itself as specified, so a parent's checkIntegrity never lists it as an
   * unspecified submodel, whatever its sharing state.
   */
  @Override
  public boolean isSpecified() {
    return true;
  }


  /**
   * Validates all children.
   * Uses sharing info to build appropriate joins.
   */
  @Override
  public boolean validateAll(Vector<String> CorrectableErrors, Vector<String> UncorrectableErrors) {
    // Cleared before each validation. This path calls checkIntegrity with FixAllNow true, so
    // checkIntegrityHelper shows dialogs instead of adding entries here.
    IncorrectSharingInfo.removeAllElements();

    // Starts true and is only ever set to false, so every check below still runs and reports its
    // errors even after an earlier one fails.
    boolean ReturnValue = true;
    Vector<BaseVertexClass> children = getListOfOutputs();

    // check to make sure the graphical union doesn't have the same name as a variable
    // in one of its submodels
    if (getListOfInputs().size() == 1) {
      // Only checked when there is exactly one parent. The parent's sharesVariableName looks only
      // at the parent's own sharing entries.
      ComposerPanelObject cpo = (ComposerPanelObject) getListOfInputs().elementAt(0);
      if (cpo.sharesVariableName(getName())) {
        UncorrectableErrors.add("The join node has the same name as one of its parent's " + targetType + ".");
        ReturnValue = false;
      }
    }

    // Fewer than two children is an error, and in that case no child is validated.
    if (children == null || children.size() <= 1) {
      UncorrectableErrors.add("Join node " + getName() + " needs to have at least 2 submodels");
      ReturnValue = false;
    }
    else {
      Vector<String> unshared = new Vector<String>();
      // Children are validated only when sharing is complete. That means either no entries exist
      // at all, or every child appears in at least one entry.
      if (completeSharingInfo(unshared)) {
        for (int i = 0; i < children.size(); i++) {
          if (!((ComposerPanelObject) children.elementAt(i)).
              validateAll(CorrectableErrors, UncorrectableErrors)) {
            ReturnValue = false;
          }
        }
      }
      else {
        // Reports the header line first and then one indented line per submodel that
        // completeSharingInfo collected.
        UncorrectableErrors.add("These submodels under Join node '"+
            getName()+"' do not share any " + targetType + ": ");
        for (int n=0;n<unshared.size();n++) {
          UncorrectableErrors.add("     "+unshared.elementAt(n));
        }
        ReturnValue = false;
      }
    }
    // Runs whatever the outcome above. With FixAllNow true it may pop up error dialogs or the
    // redefinition dialog.
    if (!checkIntegrity(true, CorrectableErrors)) {
      ReturnValue = false;
    }
    return ReturnValue;
  }


  /**
   * Is there any information for all the submodels for sharing?
   */
  boolean completeSharingInfo(Vector<String> UnsharedSubmodels) {
    // Returns true when every child's name has an access path in some sharing entry, and appends
    // each missing name to UnsharedSubmodels.
    Vector<BaseVertexClass> Outputs = getListOfOutputs();
    int NumSubmodels = Outputs.size();
    // With no entries at all the sharing counts as complete, so a Join that shares nothing passes
    // this check.
    if (AllSharingInfo.size() == 0) {
      return true;
    }

    boolean ret = true;
    for (int i = 0; i < NumSubmodels; i++) {
      boolean SubmodelIsShared = false;
      ComposerPanelObject TheSubmodel = (ComposerPanelObject) Outputs.
          elementAt(i);
      // Stops at the first entry that holds a path for this child. Example: for children A, B and
      // C with one entry sharing A and B, C is appended and the result is false.
      for (int j = 0; j < AllSharingInfo.size() && !SubmodelIsShared; j++) {
        JoinSharingInfoElement Element = (JoinSharingInfoElement)
            AllSharingInfo.elementAt(j);
        Vector<String> path = Element.getAccessPath(TheSubmodel.getName());
        if (path != null) {
          SubmodelIsShared = true;
        }
      }
      if (!SubmodelIsShared) {
        ret = false;
        // Appends without clearing, so the caller must supply an empty vector to get only this
        // call's names.
        UnsharedSubmodels.add(TheSubmodel.getName());
      }
    }
    return ret;
  }


  /** Checks whether sharing information still corresponds to these models.
   * Does not assume that the definition is valid. */
  @Override
  public boolean checkIntegrity(boolean FixAllNow, Vector<String> CorrectableErrors) {
    //Check for error: Submodel has not been specified
    Vector<BaseVertexClass> children = getListOfOutputs();
    // A Join with fewer than two children fails here. It shows an error only when FixAllNow is
    // set, then reaches the final return false.
    if (children != null && children.size() >= 2) {
      Vector<String> InvalidModels = new Vector<String>(children.size());
      for (int counter = 0; counter < children.size(); counter++) {
        ComposerPanelObject TheChild = (ComposerPanelObject) children.
            elementAt(counter);
        // Collects every child that reports itself as not yet specified.
        if (!TheChild.isSpecified()) {
          InvalidModels.addElement(TheChild.getName());
        }
      }
      if (InvalidModels.size() > 0) {
        // Both branches return false. FixAllNow only decides whether the names are also shown to
        // the user.
        if (FixAllNow) {
          //Display error
          StringBuffer TheBuffer = new StringBuffer();
          String BaseErrorString;
          // Chooses singular or plural wording. The names follow, separated by single spaces.
          if (InvalidModels.size() > 1) {
            BaseErrorString = "The following submodels have not been specified: ";
          }
          else {
            BaseErrorString = "The following submodel has not been specified: ";
          }
          for (int counter = 0; counter < InvalidModels.size(); counter++) {
            TheBuffer.append( InvalidModels.elementAt(counter) +
                             " ");
          }
          String InvalidModelsString = TheBuffer.toString();
          SwingHelper.showError(ContainingPanel.ContainingEditor,
              "Invalid Submodel Error",
              BaseErrorString + InvalidModelsString);
          return false;
        }
        else {
          return false;
        }
      }

      // the next call checks for sharing info -------------------------------
      if (!checkIntegrityHelper(FixAllNow, CorrectableErrors, children)) {
        return false;
      }

      return true;
    } else {
      if ( FixAllNow ) {
       SwingHelper.showError( ContainingPanel.ContainingEditor,
          "Join Connection Error: " + getName(),
          "A Join node must have at least two children" );
      }
    }
    return false;
  }


  /** Does this composer panel object or anything underneath it
   implement an action by this name */
  @Override
  public boolean sharesActionName(String TheActionName) {
    // Action names are looked up in the same sharing list as variable names, so one name check
    // covers both kinds of node.
    return sharesVariableName(TheActionName);
  }


  /** Does this composer panel object or anything underneath it
   implement a state variable by this name */
  @Override
  public boolean sharesVariableName(String TheVariableName) {
    // Searches only this node's own entries by exact name. Children are not consulted.
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter);
      if (TheElement.getName().equals(TheVariableName)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Helper called by checkIntegrity.
   */
  public boolean checkIntegrityHelper(boolean FixAllNow,
                                      Vector<String> CorrectableErrors, Vector<BaseVertexClass> children) {
    boolean validated = true;
    // Filled by checkInitialMarkings with the access paths an entry can no longer share. The
    // message built below reads from it.
    Vector<Vector<String>> ElementsToBeRemoved = new Vector<Vector<String>>();

    // Maps each child's name to the child. Names that repeat keep the last child put.
    Hashtable<String,ComposerPanelObject> childHash = new Hashtable<String,ComposerPanelObject>( children.size() );
    for (int n=0;n<children.size();n++) {
      ComposerPanelObject child = (ComposerPanelObject) children.elementAt( n );
      childHash.put( child.getName(), child );
    }

    boolean SharingOK = true;
    String Error = null;
    Vector<String> ErrorVec = new Vector<String>(1);
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter);
      // check for initial markings
      if (actionFlag) {
        SharingOK = true;
      } else {
        // Compares the initial markings of the submodels sharing this entry. On failure it writes
        // a message into ErrorVec and the paths involved into ElementsToBeRemoved.
        SharingOK = TheElement.checkInitialMarkings(this, ErrorVec,
            ElementsToBeRemoved);
      }

      if (SharingOK) {
        continue;
      }
      else {
        // One failing entry makes the whole result false, but the loop goes on so that every entry
        // is handled.
        validated = false;
        if (FixAllNow) {
          // The message array holds the error text, a header line and one line per path to remove.
          // Example: three paths give five strings.
          String[] ErrorMsg = new String[ElementsToBeRemoved.size() + 2];
          // Takes the first message in ErrorVec as the opening line of the dialog.
          Error = ErrorVec.elementAt(0);
          ErrorMsg[0] = Error;
          ErrorMsg[1] = "Shared " + targetType + " '" + TheElement.getName()
              + "' can no longer share these submodel "+targetType+": ";
          for (int n = 0; n < ElementsToBeRemoved.size(); n++) {
            ErrorMsg[n + 2] = JoinSharingInfoElement.getAccessPathStr( ElementsToBeRemoved.elementAt(n));
          }
          //Collapse this definition and restart

          DefineJoinDialog djd = new DefineJoinDialog( ContainingPanel.ContainingEditor,
              this, ErrorMsg, TheElement, targetType );
          System.out.println("error");
          djd.setVisible( true );
        } else {
          // Without FixAllNow the failing entry is only recorded for later reporting.
          IncorrectSharingInfo.addElement( TheElement );
        }
      }
    }
    return validated;
  }


  // -------------------------------------------------------------------------------------------

  /**
   * Submodel has changed its name. Go through all the shared variable info
   * Change any accesspaths that contain this model name to 'newName'.
   */
  @Override
  public void ReportRename(String oldName, String newName) {
    // A child's new name must reach every entry, because entries find submodels by name through
    // their access paths.
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter);
      TheElement.updateModelName(oldName, newName);
    }
  }


  /**
   * The Submodel has been deleted. Remove all shared info for this submodel.
   * Shared variables with no remaining owner will be deleted.
   */
  @Override
  public void ReportDelete(String ModelName) {

    // if there are multiple submodels owning one variable, remove that relation
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
        // First pass: each entry that holds a path for the deleted model drops that path.
        JoinSharingInfoElement Element = (JoinSharingInfoElement)
            AllSharingInfo.elementAt(counter);
        Vector<String> path = Element.getAccessPath(ModelName);
        if (path != null) {
            Element.removeModel(path); // remove the shared info for this model
        }
    }

    // if no owning model is left, remove the variable and its sharing info
    Iterator<Object> iter = AllSharingInfo.iterator(); // get Iterator object
    while(iter.hasNext()) {
        JoinSharingInfoElement Element = (JoinSharingInfoElement)iter.next();
        // Entries are judged by getNumSharedVariables here, whatever the node's mode.
        int numSharedSubmodels = Element.getNumSharedVariables();
        if (numSharedSubmodels == 0)
            iter.remove(); // remove the sharing info
    }
  }

 
  /**
   * Does nothing. ** There is no information to update about the
   * exclusion of graphical objects.
   */
  @Override
  public void exclude() {}


  /**
   * Retrieves the composer.a archive
   * with the resource required for compiling this Composed model.
   * @return A String containing the path and name of the archive.
   */
  @Override
  public String getMyArchive() {
    // Joins the preference directory and the archive file name by plain concatenation, with no
    // separator added.
    return LocationsModel.GetFromPreferences().getMobiusDirectory() +
            "composer.a";
  }


  @Override
  public BaseActionObject getAction(Vector<String> pathNames) {
    // Starts matching at the first element of the path.
    return getAction(pathNames, 0);
  }


  @Override
  public BaseActionObject getAction(Vector<String> pathNames, int offset) {

    // Only the name at the offset is matched. Any later elements of the path are not used for
    // actions.
    String actName = pathNames.elementAt(offset);

    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      JoinSharingInfoElement element = ( (JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter));
      // The first entry with a matching name decides the result, even when it yields null.
      if (element.getName().equals(actName)) {
        BaseActionObject act = element.getAction(this);
        if (act != null) {
          // The returned action has its owner cleared before it goes to the caller.
          act.setOwner(null);
        }
        return act;
      }
    }
    return null;
  }


  @Override
  public BaseStateVariableObject getStateVariable(Vector<String> pathNames) {
    // Starts matching at the first element of the path.
    return getStateVariable(pathNames, 0);
  }


  @Override
  public BaseStateVariableObject getStateVariable(Vector<String> pathNames,
      int offset) {

    String varName = pathNames.elementAt(offset);

    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      JoinSharingInfoElement element = ( (JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter));
      if (element.getName().equals(varName)) {
        BaseStateVariableObject var = element.getStateVariable(this);
        // The remaining path after the offset selects a field inside the shared variable. Example:
        // path ["x", "f"] with offset 0 finds entry "x", then resolves "f" from index 1.
        var = BaseInterfaceClass.findVariableField(var, pathNames, offset+1);

        // findVariableField may give null, so the owner is cleared only on a real result.
        if (var != null) {
          var.setOwner(null);
        }
        return var;
      }
    }
    return null;
  }


  protected boolean getActionFlag() {
    return actionFlag;
  }


  protected void setActionFlag(boolean b) {
    actionFlag = b;
  }


  /**
   * @return The Actions in this join node only.
   */
  @Override
  public Vector<BaseActionObject> getMyActions() {
    // Builds one single-case action with no case names for each entry flagged as action sharing.
    Vector<BaseActionObject> listOfActions = new Vector<BaseActionObject>(); //this is what the method returns
    BaseActionObject tmpBSO; //BaseStateObject for each action

    // Holds only the flag of the last entry seen, and stays false when there are no entries.
    boolean actionSharing=false; //flag of the last sharing entry; decides whether the children are asked

    //Get the actions used in the action "sharing list."
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) { //for each entry in the potential Vector (AllSharingInfo)
        tmpBSO = new BaseActionObject();
        JoinSharingInfoElement element = (JoinSharingInfoElement)
                AllSharingInfo.elementAt(counter);
        // Each entry states whether it shares actions or variables, independently of this node's
        // actionFlag.
        actionSharing = element.getActionFlag();//get the action flag which says if it's a sharing list or a variable list
        if(actionSharing){
            tmpBSO.setName(element.getName());
            tmpBSO.setNumCases(1);
            tmpBSO.setCaseNames(null);
            listOfActions.addElement(tmpBSO);
        }
    }

    // If there's no action sharing, ask the children:
    if(!actionSharing){
        // get all the children and tell them to give you their actions...
        Vector<BaseVertexClass> Outputs = getListOfOutputs();
        int NumSubmodels = Outputs.size();
        for (int i = 0; i < NumSubmodels; i++) {
            ComposerPanelObject cpo =
                    (ComposerPanelObject) Outputs.elementAt(i);
            Vector<BaseActionObject> actions = cpo.getMyActions();
            listOfActions.addAll(actions);
        }
    }

    return listOfActions;
  }


  /**
   * Method to get the Actions names as defined in each of the children, not shared ones.
   * Implemented by merging the Action names of all submodels without duplicates.
   * @return A Vector of Strings representing the names of the Actions defined
   *         in the children.
   */
  @Override
  public Vector<String> getMyActionNames() {
    // make up a Vector that will hold the names of all the actions
    // or entities of the objects in the containing node. This is used for
    // finding the action into which the predicates are mapped.

    Vector<BaseVertexClass> temp = getListOfOutputs();  //list of children

    // Needs at least two children. The first child's name list is the base, and later children add
    // only names not already in it, in their order.
    if (temp.size() > 1) {
      Vector<String> values = ( (ComposerPanelObject) temp.elementAt(0)).
          getMyActionNames();

      for (int counter = 1; counter < temp.size(); counter++) {
        Vector<String> newValues = ( (ComposerPanelObject) temp.elementAt(
            counter)).getMyActionNames();
        for (int elementCount = 0; elementCount < newValues.size();
             elementCount++) {
          // Vector.contains compares with equals, so each merge step takes time proportional to
          // the names gathered so far.
          if (!values.contains(newValues.elementAt(elementCount))) {
            values.addElement(newValues.elementAt(elementCount));
          }
        }
      }
      return values;
    }
    else {
      System.err.println("Too few models specified in join node");
      // Callers get null, not an empty vector, when fewer than two children exist.
      return null;
    }
  }


  /** Return the vector of file paths needed for this object. */
  @Override
  public Vector<String> getMyHeaderFiles() {
    Vector<String> MyStrings = new Vector<String>(1);
    // Header path is the relative model directory plus the same node name that writeFiles uses for
    // its output files.
    MyStrings.addElement(ContainingPanel.ContainingEditor.getInterface().
                         getRelativeModelDirectory() +
                         getNodeName() + ".h");
    return MyStrings;
  }


  /**
   * Returns the (base)name of the Rep or Join file.
   */
  @Override
  public String getMyFileName() {
    // The base name shared by the .h and .cpp files this node generates.
    return getNodeName();
  }


  /** Return the vector of file paths needed for this object. */
  @Override
  public Vector<String> getMyCodeFiles() {
    Vector<String> MyStrings = new Vector<String>(1);
    // Code file path, built the same way as the header path but ending in ".cpp".
    MyStrings.addElement(ContainingPanel.ContainingEditor.getInterface()
                         .getRelativeModelDirectory() +
                         getNodeName() + ".cpp");
    return MyStrings;
  }


  /** Return the vector of archive file paths needed for this object. */
  @Override
  public Vector<String> getMyRequiredArchives() {
    // make up a Vector that will hold the names of all the archives
    // needed by the children of this object

    Vector<BaseVertexClass> temp = getListOfOutputs();  //list of children

    // Collects the archives of all children without duplicates, first child's order first. The
    // child count rule and null result match getMyActionNames.
    if (temp.size() > 1) {
      Vector<String> values = ( (ComposerPanelObject) temp.elementAt(0)).
          getMyRequiredArchives();

      for (int counter = 1; counter < temp.size(); counter++) {
        Vector<String> newValues = ( (ComposerPanelObject) temp.elementAt(
            counter)).getMyRequiredArchives();
        for (int elementCount = 0; elementCount < newValues.size(); elementCount++) {
          if (!values.contains(newValues.elementAt(elementCount))) {
            values.addElement(newValues.elementAt(elementCount));
          }
        }
      }
      return values;
    }
    else {
      System.err.println("Too few models specified in join node");
      return null;
    }
  }


  /**
   * Returns the class name of the Rep or Join.
   */
  @Override
  public String getMyType() {
    // Example: model "M" with a non-top Join named "J" gives "M__JType". The top node gives
    // "MType".
    ComposerInfoClass myInfo = (ComposerInfoClass)
                               ContainingPanel.ContainingEditor.getInterface().getInformation();
    if (isTopNode(myInfo))
      return myInfo.getName() + "Type";
    else
      return myInfo.getName() + "__" + getName() + "Type";
  }


  /**
   * Creates a dialog for defining and redefining the join node.
   */
  public void Define() {

    boolean check = true, outputs;
    // With no children the integrity check is skipped and the dialog opens straight away.
    outputs = (getListOfOutputs().size() > 0);
    if (outputs) {
      // FixAllNow is true, so failures show their own dialogs. A null error vector is passed
      // because the checks in this class never write to it.
      check = checkIntegrity(true, null);
      if (!check) {
        System.err.println("!! Integrity check failed. Couldn't edit rep node.");
      }
    }

    if (check) {
      // Only opens when the integrity check passed, or when there were no children to check.
      DefineJoinDialog djd = new DefineJoinDialog(ContainingPanel.ContainingEditor,
                                                  this, targetType);
      djd.setVisible(true);
    }
  }


  public boolean validConnection(BaseVertexClass theVertex) {
    // Rejects a vertex that is already a child of this node, with a visible error.
    if (getListOfOutputs().contains(theVertex)) {
      SwingHelper.showError(ContainingPanel.ContainingEditor,
          "Invalid Connection",
          theVertex.getName() + " is already connected elsewhere.");
      return false;
    }
    else if (theVertex.getListOfInputs().size() > 0) {
      return false;
    }
    else return true;
  }


  /**
   * What state variables are shared.
   */
  @Override
  public Vector<BaseStateVariableObject> getMyStateVariables() {
    // One result per entry, in list order, built from each entry through its own getStateVariable.
    Vector<BaseStateVariableObject> vars = new Vector<BaseStateVariableObject>(AllSharingInfo.size());
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      vars.addElement( ((JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter)).getStateVariable(this));
    }
    return vars;
  }

  
  /**
   * Gets the access paths of the state variable specified by the arguments,
   * starting from this node and including its children.
   */
  @Override
  public Vector<Vector<String>> getStateVariable(String submodel,String name) {
      // Collects access paths of shared variables called name that concern submodel, from this
      // node and then recursively from each child.
      Vector<Vector<String>> ret = new Vector<Vector<String>>();

      // search the shared vars of this node
      for (int n=0;n<AllSharingInfo.size();n++) {
          JoinSharingInfoElement j = 
              ((JoinSharingInfoElement) AllSharingInfo.elementAt(n));
          if (j.getName().equals(name)) {
              // check if we are in the list:
              boolean match=false;
              // If submodel names the model being edited, every entry with that name matches.
              if (ContainingPanel.ContainingEditor.getInterface().getModelName().equals(submodel)) {
                  match=true;
              }
              // Otherwise the entry must share a variable from a submodel with exactly that name.
              for (int m=0;m<j.getNumSharedVariables() && !match;m++) {
                  if (j.getSubmodelName(m).equals(submodel)) {
                      match=true;
                  }
              }
              // A match adds all access paths of the entry, not just the path from submodel.
              // Example: entry x shared by A and B, asked for A, gives both paths.
              if (match) {
                  for (int m=0;m<j.getNumSharedVariables();m++) {
                      ret.add(j.getAccessPath(m));
                  }
              }
          }         
      }

      //ask the children if their variables have that name:
      Vector<BaseVertexClass> children = getListOfOutputs();          
      for (int n=0;n<children.size();n++) {
          ComposerPanelObject cpo = (ComposerPanelObject) children.elementAt(n);
          // Children repeat the same search, so matches from deeper nodes follow this node's own.
          Vector<Vector<String>> svs = cpo.getStateVariable(submodel,name);
          if (svs.size()>0) {
              ret.addAll( svs );
          }
      }
      
      return ret;
  }

  @Override
  public Vector<BaseActionObject> getAction(String modelname,String name) {
      // Always an empty vector, whatever the arguments.
      return new Vector<BaseActionObject>();
  }

  /**
   * What state variables names are shared.
   */
  @Override
  public Vector<String> getMyStateVariableNames() {
    // Names of all entries in list order, whether they share variables or actions.
    Vector<String> VarNames = new Vector<String>(AllSharingInfo.size());
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      VarNames.addElement( ( (JoinSharingInfoElement)
                            AllSharingInfo.elementAt(counter)).getName());
    }
    return VarNames;
  }


  /**
   * Returns the name of the Rep or Join node.
   */
  @Override
  public String getNodeName() {
    String NodeName;
    ComposerInfoClass myInfo = (ComposerInfoClass)
        ContainingPanel.ContainingEditor.getInterface().getInformation();
    // The top node uses the composed model's type name as is. Any other Join gets the type name
    // plus "__" plus its executable name.
    if (isTopNode(myInfo))
        NodeName = myInfo.getType();
    else
      NodeName = myInfo.getType() + "__" + getExecutableName();
    return NodeName;
  }


  /**
   * Write the Rep or Join class' .cpp and .h files.
   */
  @Override
  public void writeFiles() {
    // Only one of the two generators runs, chosen by the mode fixed at construction.
    if (actionFlag)
      writeActionFiles();
    else
      writeStateFiles();
  }


  public void writeActionFiles() {
    final String fileSeparator = File.separator;
    ComposerInfoClass myInfo = (ComposerInfoClass)
                               ContainingPanel.ContainingEditor.getInterface().getInformation();
    String nodeName = getNodeName();
    String directoryName = myInfo.getPath();
    String relativeDirectoryName = ContainingPanel.ContainingEditor.getInterface().getRelativeModelDirectory();
    // VarTypes is passed to getVariableHeaders. TheVariableHeaders stays null with no entries, and
    // every later use is behind the same size check.
    Vector<String> VarTypes = new Vector<String>(AllSharingInfo.size()),
            TheVariableHeaders = null;

    if (AllSharingInfo.size() > 0)
      TheVariableHeaders = getVariableHeaders(VarTypes);

    BufferedWriter output = null;
    try {
      // Creates or overwrites the .cpp in the model's directory on disk, while the #include below
      // uses the relative directory.
      output = new MobiusBufferedWriter(
          new FileWriter(directoryName + nodeName + ".cpp"));
      output.write("#include \"" + relativeDirectoryName + nodeName + ".h" + "\"\n");
      int numActions;

      numActions = AllSharingInfo.size();
      int counter;
      //----------------------------------------------
      //for the join node action files
      //----------------------------------------------

      for (counter = 0; counter < AllSharingInfo.size(); counter++) {
          JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                                              AllSharingInfo.elementAt(counter);
          // One C string array per entry, named with a 1-based number, while the generated
          // per-entry classes use the 0-based counter.
          output.write("char * " + nodeName + "__SyncActionList" +
                           (counter+1) + "[] = {");
          
          int numSharedSubmodels = TheElement.getNumSharedActions();
          
          for (int modelCounter=0;modelCounter < numSharedSubmodels;modelCounter++) {
            if (modelCounter > 0) {
            	output.write(", ");
            }
            // Each string is the last element of the access path plus that submodel's case
            // marking.
            String ModelName = TheElement.getAccessPathStr(modelCounter);
            Vector<String> modelVector = JoinSharingInfoElement.getAccessPathVector(ModelName);
        	String e = modelVector.lastElement();
        	e = e+TheElement.getCasesMarking(modelCounter);
        	output.write("\""+e+"\"");
          }
          output.write("};\n\n");
            
          //This contains the information of Groups
          output.write("int " + nodeName + "__SyncActionGroupOnly" +
                  (counter+1) + "[] = {");
          numSharedSubmodels = TheElement.getNumSharedActions();
          for (int modelCounter=0;modelCounter < numSharedSubmodels;modelCounter++) {
        	  if (modelCounter > 0) {
        		  output.write(", ");          
        	  }
        	  String markCase = new String(TheElement.getCasesMarking(modelCounter));
            if (new String(markCase).equals("Group")) {
              output.write( "1" );
            }else
              output.write( "0" );
          }          
          output.write("};\n\n");
      }//end-------for each entry in AllSharingInfo
      
      Vector<BaseVertexClass> temp = getListOfOutputs();

      // Passes the Sync base its executable name, number of children and number of synchronized
      // actions, then 0 and NULL.
      output.write( nodeName + "::" + nodeName + "():Sync(\"" +
                   getExecutableName() + "\", " + Integer.toString(temp.size()) +
                   ", " + Integer.toString(numActions) + ", "
                   );
      output.write("0, NULL) ");

      output.write("{\n");
        // Each child is allocated, stored in ModelArray at its child index, and given its
        // executable name.
        for (counter = 0; counter < temp.size(); counter++) {
            ComposerPanelObject theChild = (ComposerPanelObject) temp.elementAt(counter);
            output.write("    " + theChild.getExecutableName() + " = new ");
            output.write(theChild.getNodeName() + "();\n");
            output.write("    ModelArray[" + String.valueOf(counter) +
                    "] = (BaseModelClass*) ");
            output.write(theChild.getExecutableName() + ";\n");
            output.write("    ModelArray[" + String.valueOf(counter) +
                    "]->DefineName(\"");
            output.write(theChild.getExecutableName() + "\");\n");
        }
        // In the generated constructor SetupActions and Setup run before the synchronized actions
        // are built.
        output.write("\n    SetupActions();\n");

        output.write("\n//**************  Action sharing info  **************\n");
        output.write("\n    Setup();\n");
        output.write("\n    /* Prepare superposing Action: Collect Information */\n");
        if(AllSharingInfo.size() > 0) {
            for(counter = 0; counter < AllSharingInfo.size(); counter++) {//for each entry in AllSharingInfo
                JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                        AllSharingInfo.elementAt(counter);
                output.write("    // Synced Action " + Integer.toString(counter) +
                        " \"" + TheElement.getExecutableName() + "\"\n");
                // Creates the per-entry action class with its name, number of shared actions, the
                // two arrays above and this node.
                output.write("    " + TheElement.getExecutableName() + " = new BaseSyncActionClass__"+nodeName+
                        counter + "(\"" + TheElement.getExecutableName()+"\", "+
                        TheElement.getNumSharedActions()+ ", " +
                        nodeName + "__SyncActionList" + (counter+1) +", "+
                        nodeName + "__SyncActionGroupOnly" + (counter+1) +", "+
                        "this"+");\n");
                // The slot in SyncActionList equals the entry index, which is also the case number
                // in the Rate, Weight and Rank switches.
                output.write("    SyncActionList["+counter+"] = "+
                        TheElement.getExecutableName()+";\n");
            }//each entry in AllSharingInfo
        }//if anything in AllSharingInfo
        output.write("   // adjust action information, clean, etc\n");
        if(AllSharingInfo.size() > 0) {
            for(counter = 0; counter < AllSharingInfo.size(); counter++) {//for each entry in AllSharingInfo
                JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                        AllSharingInfo.elementAt(counter);
                // Each synchronized action then has its groups and actions cleaned and its groups
                // reset, in that order.
                output.write("    CleanGroupListFromSuperposed("+ TheElement.getExecutableName()+");\n");
                output.write("    CleanActionListFromSuperposed("+ TheElement.getExecutableName()+");\n");

              output.write("    ReSetGroups("+ TheElement.getExecutableName()+");\n");
            }//each entry in AllSharingInfo
        }//if anything in AllSharingInfo
        output.write("}\n\n");

        output.write("\n//Destructor\n");
        output.write(nodeName + "::~" + nodeName + "(){}\n");

        output.write("\n//Rate function\n");
        output.write("double "+nodeName+"::"+"Rate(BaseSyncActionClass* caller){\n");
        output.write("    int i = 0;\n");
        output.write("    double retVal = 0.0;\n");
	  // The generated code finds the caller's index by walking getSuperposingAction from zero, and
	  // that index selects the switch case.
	  output.write("    while(getSuperposingAction(i) != caller) i++;\n");
        output.write("    switch(i){\n");
        if(AllSharingInfo.size() > 0) {
          for(counter = 0; counter < AllSharingInfo.size(); counter++) {//for each entry in AllSharingInfo
            JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
              AllSharingInfo.elementAt(counter);

            // Defaults to 0.0 unless the distribution has a parameter labelled exactly "Rate".
            String myRate = new String("0.0");
            String comment = new String("// Rate not in parameters");

            //Check Distribution parameters for the Rate and use its value
            DistributionFunction distFunc = TheElement.getDistributionFunction();
            for (int eachParam = 0; eachParam < distFunc.getNumOfParameters();
                 eachParam++) {
              String paramName = distFunc.getParameterLabelName(eachParam);
              // If several parameters carry that label, the last one wins, because the loop does
              // not stop early.
              if (paramName.equals("Rate")) {
                myRate = distFunc.getParameter(eachParam);
                comment = "// Rate taken from distribution parameters";
              }
            }
            output.write("     case " + counter + ":\n");
            output.write("      //Rate for " +
                         TheElement.getExecutableName()+"\n");
            output.write("      retVal = " + myRate + "; " + comment + "\n");
            output.write("      break;\n");
          }//each entry in AllSharingInfo
        }//if anything in AllSharingInfo
        output.write("    } // switch\n");
        output.write("    return(retVal);\n");
        output.write("} // "+nodeName+"::"+"Rate(BSAC*)\n");

        output.write("\n//Weight function\n");
        output.write("double "+nodeName+"::"+"Weight(BaseSyncActionClass* caller){\n");
        output.write("    int i = 0;\n");
        output.write("    double retVal = 0.0;\n");
	  output.write("    while(getSuperposingAction(i) != caller) i++;\n");
        output.write("    switch(i){\n");
        if(AllSharingInfo.size() > 0) {
          for(counter = 0; counter < AllSharingInfo.size(); counter++) {//for each entry in AllSharingInfo
            JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
              AllSharingInfo.elementAt(counter);
            output.write("     case " + counter + ":\n");
            output.write("      //Weight for " +
                         TheElement.getExecutableName()+"\n");
            // The entry's weight is written as is into the generated C++ source.
            output.write("      retVal = " + TheElement.getWeight() + ";\n");
            output.write("      break;\n");
          }//each entry in AllSharingInfo
        }//if anything in AllSharingInfo
        output.write("    } // switch\n");
        output.write("    return(retVal);\n");
        output.write("} // "+nodeName+"::"+"Weight(BSAC*)\n");

        output.write("\n//Rank function\n");
        output.write("int "+nodeName+"::"+"Rank(BaseSyncActionClass* caller){\n");
        output.write("    int i = 0;\n");
        output.write("    double retVal = 0.0;\n");
        output.write("    while(getSuperposingAction(i) != caller) i++;\n");
        output.write("    switch(i){\n");
        if(AllSharingInfo.size() > 0) {
          for(counter = 0; counter < AllSharingInfo.size(); counter++) {//for each entry in AllSharingInfo
            JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
              AllSharingInfo.elementAt(counter);
            output.write("     case " + counter + ":\n");
            output.write("      //Rank for " +
                         TheElement.getExecutableName()+"\n");
            // The entry's rank is written into the switch the same way.
            output.write("      retVal = " + TheElement.getRank() + ";\n");
            output.write("      break;\n");
          }//each entry in AllSharingInfo
        }//if anything in AllSharingInfo
        output.write("    } // switch\n");
        output.write("    return(retVal);\n");
        output.write("} // "+nodeName+"::"+"Rank(BSAC*)\n\n");

        // sample Distribution functions have to be methods of BaseSyncActionClass
        for (counter = 0; counter < AllSharingInfo.size(); counter++) {
          JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                                              AllSharingInfo.elementAt(counter);
          DistributionFunction distFunc = TheElement.getDistributionFunction();
          output.write("double BaseSyncActionClass__" + nodeName + counter +
                       "::SampleDistribution() {\n");
          // Calls the distribution function by name with the parameter expressions separated by
          // commas. Example: two parameters p and q give "TheDistribution->Name(p, q)".
          output.write(" return TheDistribution->" + distFunc.getName() + "(");
          int numParams = distFunc.getNumOfParameters();
          for (int eachParam = 0; eachParam < numParams; eachParam++) {
            if (eachParam != (numParams - 1)) {
              output.write(distFunc.getParameter(eachParam) + ", ");
            }
            else {
              output.write(distFunc.getParameter(eachParam) + "");
            }
          }
          output.write( ");\n" );
          output.write("} // BSAC" + counter +" SampleDistribution"+"\n\n");

          //Now print the parameter methods...
          for (int eachParam = 0; eachParam < numParams; eachParam++) {
            // Each accessor is named by the parameter's code name and returns that parameter's
            // expression.
            String paramName = distFunc.getParameterCodeName( eachParam );
            output.write("double BaseSyncActionClass__" + nodeName + counter +
                         "::"+paramName+"(){\n");
            output.write(" return "+
                         distFunc.getParameter(eachParam)+";\n");
            output.write("} // BSAC" + counter +" "+paramName+"\n\n");
          }
        }

        output.flush();
        // The .cpp is closed before the same variable is reused for the header.
        output.close();

        output = new MobiusBufferedWriter(new FileWriter(directoryName + nodeName + ".h"));
        // Header guard built from the node name.
        output.write("#ifndef " + nodeName + "_H_\n");
        output.write("#define " + nodeName + "_H_\n");

        // Write out the header files user specified
        BaseInterfaceClass TheInterface = ContainingPanel.ContainingEditor.
                                          getInterface();
        // The project's user-defined headers come first, ahead of math.h and the Composer headers.
        for (UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader()) {
          output.write( "#include \"" + UserPath.getPath() + "\"" );
          output.newLine();
        }

        output.write( "#include <math.h>" );
        output.newLine();
        // The path separator inside these include lines is taken from the platform running the
        // generator.
        output.write("#include \"Composer"+fileSeparator+"Sync.h\"\n");
        output.write("#include \"Composer"+fileSeparator+"BaseComposerClass.h\"\n");
        output.write("#include \"BaseClasses"+fileSeparator+"BaseSyncActionClass.h\"\n");
        output.write("#include \"Composer"+fileSeparator+"AllStateVariableTypes.h\"\n");
        // Includes every child's headers so that the child types used as members below are known.
        for(counter = 0; counter < temp.size(); counter++) {
            ComposerPanelObject theChild = (ComposerPanelObject) temp.elementAt(counter);
            Vector<String> theChildHeaders = theChild.getMyHeaderFiles();
            if (theChildHeaders != null) {
                for (int counter2 = 0; counter2 < theChildHeaders.size(); counter2++) { //header for each child
                    output.write("#include \"" + theChildHeaders.elementAt(counter2) + "\"\n");
                }
            }
        }

        // Variable headers are written only when entries exist, which is exactly when
        // TheVariableHeaders was set.
        if(AllSharingInfo.size() > 0) {
            output.write("\n//Action headers\n");
            Enumeration<String> e = TheVariableHeaders.elements();
            while (e.hasMoreElements()) {
                output.write("#include \"" + e.nextElement() + "\"\n");
            }
        }

        writeGlobalDeclarations(output);

        //Start writing all declarations...
        for(counter=0;counter<AllSharingInfo.size();counter++) {
            JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                    AllSharingInfo.elementAt(counter);
            DistributionFunction distFunc = TheElement.getDistributionFunction();
            int numParams = distFunc.getNumOfParameters();
            // The per-entry classes are declared before the node class. Their methods match the
            // definitions written into the .cpp above.
            output.write("\nclass BaseSyncActionClass__"+nodeName+counter +
                         " : public BaseSyncActionClass {\n");
            output.write(" public:\n");
            output.write(" BaseSyncActionClass__"+nodeName+counter +
                         "(char* a, int b, char** c, int* d,\n");
            output.write("     BaseComposerClass *e):BaseSyncActionClass(a,b,c,d,e){\n}\n");
            output.write("  double SampleDistribution();\n");
            for (int eachParam = 0; eachParam < numParams; eachParam++) {
              String paramName = distFunc.getParameterCodeName( eachParam );
              output.write("  double "+paramName+"();\n");
            }
            output.write("}; // BSAC__"+nodeName+counter+"\n");
        }

        // The node class holds one pointer per child and one per entry, with the names the
        // generated constructor assigns.
        output.write("\nclass "+nodeName+": public Sync {\n");
        output.write(" public:\n");
        //the children
        for(counter = 0; counter < temp.size(); counter++) {
            ComposerPanelObject theChild = (ComposerPanelObject) temp.elementAt(counter);
            output.write("  " + theChild.getNodeName() + " * " +
                    theChild.getExecutableName() + ";\n");
        }
        //the superpositions
        for(counter=0;counter<AllSharingInfo.size();counter++) {
            JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                    AllSharingInfo.elementAt(counter);
            output.write("  BaseSyncActionClass__"+nodeName+counter+ "* " +
                    TheElement.getExecutableName()+ ";\n");
        }
        output.write("\n  " + nodeName + "();\n");
        output.write("  ~" + nodeName + "();\n");
        output.write("  double Rate(BaseSyncActionClass*);\n");
        output.write("  double Weight(BaseSyncActionClass*);\n");
        output.write("  int    Rank(BaseSyncActionClass*);\n");
        output.write("};\n\n");

        output.write("#endif\n");
        output.flush();
        output.close();

    }
    catch(EOFException e) {}
    catch(IOException e) { // If an IOException occurs we inform the user
      System.err.println("Error during write to file\n" + e.toString());
    }
    finally {
      // Closes the writer when an exception stopped the writing before its explicit close.
      if (output != null) {
        try { output.close(); } catch (IOException e) {}
      }
    }
  }


    public void writeStateFiles() {
        final String fileSeparator = File.separator;
        ComposerInfoClass myInfo = (ComposerInfoClass)
                ContainingPanel.ContainingEditor.getInterface().getInformation();
        String nodeName = getNodeName();
        String directoryName = myInfo.getPath();
        String relativeDirectoryName = ContainingPanel.ContainingEditor.getInterface().getRelativeModelDirectory();
        // VarTypes is read by entry index further down, so getVariableHeaders must fill it first,
        // in entry order.
        Vector<String> VarTypes = new Vector<String>( AllSharingInfo.size() ), TheVariableHeaders = null;

        if (AllSharingInfo.size() > 0)
            TheVariableHeaders = getVariableHeaders(VarTypes);
        BufferedWriter output = null;
        try {
            output = new MobiusBufferedWriter(
                    new FileWriter(directoryName + nodeName + ".cpp"));
            output.write("#include \"" + relativeDirectoryName + nodeName +
                    ".h" + "\"\n");

            //Write the state names
            int counter;
            // Executable names of all entries, comma-separated with no trailing comma. With no
            // entries this produces "{}".
            output.write("char * " + nodeName + "__SharedNames[] = {");
            for (counter = 0; counter < AllSharingInfo.size(); counter++) {
                output.write("\"" + ( (JoinSharingInfoElement)
                        AllSharingInfo.elementAt(counter)).getExecutableName() +
                        "\"");
                if (counter < AllSharingInfo.size() - 1) {
                    output.write(", ");
                }
            }
            output.write("};\n\n");

            Vector<BaseVertexClass> temp = getListOfOutputs();
            // The Join base receives the name, number of children, number of shared variables and
            // the names array above.
            output.write(nodeName + "::" + nodeName + "():Join(\"" +
                    getExecutableName() + "\", " + Integer.toString(temp.size()) +
                    ", ");
            output.write(Integer.toString(AllSharingInfo.size()) + "," +
                    nodeName + "__SharedNames) ");

            output.write("{\n");
            for (counter = 0; counter < temp.size(); counter++) {
                ComposerPanelObject theChild = (ComposerPanelObject) temp.
                        elementAt(counter);
                output.write("  " + theChild.getExecutableName() + " = new ");
                output.write(theChild.getNodeName() + "();\n");
                output.write("  ModelArray[" + String.valueOf(counter) +
                        "] = (BaseModelClass*) ");
                output.write(theChild.getExecutableName() + ";\n");
                output.write("  ModelArray[" + String.valueOf(counter) +
                        "]->DefineName(\"");
                output.write(theChild.getExecutableName() + "\");\n");
            }
            output.write("\n  SetupActions();\n");
            // In the generated code, when all children are empty, the node shares nothing, and the
            // sharing block below is skipped.
            output.write("  if (AllChildrenEmpty())\n");
            output.write("    NumSharedStateVariables = 0;\n");
            if (AllSharingInfo.size() > 0) {
                output.write("  else {\n");
                output.write(
                        "    //**************  State sharing info  **************\n");
                for (counter = 0; counter < AllSharingInfo.size(); counter++) {
                    JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                            AllSharingInfo.elementAt(counter);
                    output.write("    //Shared variable " +
                            Integer.toString(counter) + "\n");
                    // Each shared variable is created with its type from VarTypes and registered
                    // under its executable name.
                    output.write("    " + TheElement.getExecutableName() +
                            " = new " +
                            VarTypes.elementAt(counter) + "(\"" +
                            TheElement.getExecutableName() + "\");\n");
                    output.write("    addSharedPtr(" +
                            TheElement.getExecutableName() + ", \"" +
                            TheElement.getExecutableName() + "\" );\n");
                    //Get all the shared variables and their path names
                    int numSharedSubmodels = TheElement.getNumSharedVariables();
                    for (int modelCounter = 0; modelCounter < numSharedSubmodels;
                         modelCounter++) {
                        // Access path strings are expected to hold "->". The submodel name is the
                        // text before the first one, e.g. "A->x" gives "A".
                        String ModelName = TheElement.getAccessPathStr(
                                modelCounter);

                        //Extract the submodel name from ModelName: the part before the first "->"
                        int index = ModelName.indexOf("->");
                        String Submodelname = ModelName.substring(0, index);

                        //Need to do the addSharingInfo for each sharedvariable in each submodel
                        output.write("    if (" +
                                TheElement.getSubmodelName(modelCounter) +
                                "->NumStateVariables > 0) {\n");
                        // The shared variable is linked to the submodel's variable first, and the
                        // link is then recorded with addSharingInfo.
                        output.write("      " +
                                TheElement.getExecutableName() +
                                "->ShareWith(getSharableSVPointer(" + ModelName +
                                "));\n");

                        // call addSharingInfo
                        output.write("      addSharingInfo(" +
                                     "getSharableSVPointer(" + ModelName +
                                     ")" +
                                     ", " +
                                     TheElement.getExecutableName() +
                                     ", " +
                                     Submodelname + ");\n");
                        output.write("    }\n");
                    }
                    output.write("\n");
                }
                output.write("  }\n");
            }
            // Setup runs after all sharing is wired up.
            output.write("\n  Setup();\n");
            output.write("}\n\n");

            writeDestructorDefinition(nodeName, output);

            output.flush();
            output.close();

            output = new MobiusBufferedWriter(new FileWriter(directoryName + nodeName +
                    ".h"));
            output.write("#ifndef " + nodeName + "_H_\n");
            output.write("#define " + nodeName + "_H_\n");

            // Write out the header files user specified
            BaseInterfaceClass TheInterface = ContainingPanel.ContainingEditor.
                    getInterface();
            for (UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader()) {
                output.write("#include \"" + UserPath.getPath() + "\"");
                output.newLine();
            }

            output.write("#include <math.h>");
            output.newLine();
            // State nodes derive from Join rather than Sync, so they include Join.h.
            output.write(
                    "#include \"Composer" + fileSeparator + "Join.h\"\n");
            output.write("#include \"Composer" + fileSeparator +
                    "AllStateVariableTypes.h\"\n");

            for (counter = 0; counter < temp.size(); counter++) {
                ComposerPanelObject theChild = (ComposerPanelObject) temp.
                        elementAt(counter);
                Vector<String> theChildHeaders = theChild.getMyHeaderFiles();
                if (theChildHeaders != null) {
                    for (int counter2 = 0; counter2 < theChildHeaders.size();
                         counter2++) {
                        output.write("#include \"" +
                                theChildHeaders.elementAt(counter2) + "\"\n");
                    }
                }
            }

            if (AllSharingInfo.size() > 0) {
                output.write("\n//State variable headers\n");
                Enumeration<String> e = TheVariableHeaders.elements();
                while (e.hasMoreElements()) {
                    output.write("#include \"" + e.nextElement() + "\"\n");
                }
            }

            writeGlobalDeclarations(output);

            //Start writing all declarations...
            output.write("\nclass " + nodeName + ": public Join {\n");
            output.write(" public:\n");
            for (counter = 0; counter < temp.size(); counter++) {
                ComposerPanelObject theChild = (ComposerPanelObject) temp.
                        elementAt(counter);
                output.write("  " + theChild.getNodeName() + " * " +
                        theChild.getExecutableName() + ";\n");
            }
            for (counter = 0; counter < AllSharingInfo.size(); counter++) {
                JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
                        AllSharingInfo.elementAt(counter);
                // Member types come from VarTypes at the same index used for the constructor's new
                // expressions.
                output.write("  " + VarTypes.elementAt(counter) + " * " +
                        TheElement.getExecutableName() + ";\n");
            }
            output.write("\n  " + nodeName + "();\n");
            output.write("  ~" + nodeName + "();\n");
            output.write("};\n\n");

            output.write("#endif\n");
            output.flush();
            output.close();
            // Returning here still runs the finally block.
            return;
        }
        catch (EOFException e) {}
        catch (IOException e) { // If an IOException occurs we inform the user
            System.err.println("Error during write to file\n" + e.toString());
        }
        finally {
            if (output != null) {
                try { output.close(); } catch (IOException e) {}
            }
        }

    }


    private void writeDestructorDefinition(String nodeName, BufferedWriter output)
            throws IOException {
        output.write(nodeName + "::~" + nodeName + "() {\n");
        // Shared variables are deleted only when not all children are empty, matching the
        // constructor, which creates them only in that case.
        output.write("  if (!AllChildrenEmpty()) {\n");
        for (int i = 0; i < AllSharingInfo.size(); i++) {
            JoinSharingInfoElement Element =
                    (JoinSharingInfoElement) AllSharingInfo.elementAt(i);
            output.write("    delete " + Element.getExecutableName() + ";\n");
        }
        output.write("  }\n");
        Vector<BaseVertexClass> Children = getListOfOutputs();
        // Children are always deleted, after the shared variables.
        for (int i = 0; i < Children.size(); i++) {
            ComposerPanelObject Child = (ComposerPanelObject)
                    Children.elementAt(i);
            output.write("  delete " + Child.getExecutableName() + ";\n");
        }
        output.write("}\n");
    }


  public Vector<String> getVariableHeaders(Vector<String> VarTypes) {
    // Merges the headers of all entries without duplicates, keeping first appearance order.
    // VarTypes goes to each entry's getAllHeaderFiles, and the writers later read it by entry
    // index.
    Vector<String> AllHeaders = new Vector<String>( AllSharingInfo.size() );
    for ( int counter = 0; counter < AllSharingInfo.size(); counter++ ) {
      JoinSharingInfoElement TheElement = (JoinSharingInfoElement)
          AllSharingInfo.elementAt(counter);
      Vector<String> TheHeaders = TheElement.getAllHeaderFiles( this, VarTypes );
      for ( int ElementCounter = 0; ElementCounter < TheHeaders.size();
           ElementCounter++ ) {
        if ( !AllHeaders.contains( TheHeaders.elementAt(ElementCounter) ) ) {
          AllHeaders.addElement( TheHeaders.elementAt(ElementCounter) );
        }
      }
    }
    return AllHeaders;
  }


  public void addJoinInfo(String VarName, String FuncName, int FuncIndex,
                          Vector<String> SharedPaths) {
    // Creates the list on first use.
    if (AllSharingInfo == null) {
      AllSharingInfo = new Vector<Object>();
    }

    // The new entry is appended even if an entry with the same name exists. Lookups by name then
    // find the earlier one first.
    JoinSharingInfoElement NewJoinInfo = new JoinSharingInfoElement(this,
        VarName, FuncName, FuncIndex, SharedPaths);
    AllSharingInfo.add(NewJoinInfo);
  }


  @Override
  public void readObject(SaveFileReader TheReader) {
    String name = TheReader.peekAtClassName();    
    // Accepts three saved class names. Any other name, or a reader not at a class start, leaves
    // this node unchanged.
    if ((name.equals("Mobius.ComposedModels.RepJoin.JoinPanelObject") ||
         name.equals("Mobius.ComposedModels.Graph.JoinPanelObject") ||
         name.equals("Mobius.ComposedModels.Common.JoinPanelObject")
        ) && TheReader.isStartOfClass(name)) {
      if (AllSharingInfo == null) {
        // Created before super.readObject so that the additions below have a list to go into.
        AllSharingInfo = new Vector<Object>( 1 );  // so that the add() method works
      }
      super.readObject(TheReader);
      // Reads the count written by writeObject, then that many entries. They are appended to any
      // existing entries.
      int SharingInfoSize = TheReader.readIntField("SharingInfoSize");
      for (int counter = 0; counter < SharingInfoSize; counter++) {
        JoinSharingInfoElement NewElement = new JoinSharingInfoElement(this, TheReader);
        AllSharingInfo.addElement(NewElement);
      }
      // Moves the reader past anything left in this class's block, so that the next object starts
      // in the right place.
      TheReader.skipToEndOfClassDefinition();
    }    
  }


  public String getClassName() {
    // Name written by writeObject and accepted again by readObject.
    return "Mobius.ComposedModels.Common.JoinPanelObject";
  }


  public String getLegacyClassName() {
    // Another saved name that readObject accepts.
    return "Mobius.ComposedModels.RepJoin.JoinPanelObject";
  }


  @Override
  public void writeObject(SaveFileWriter TheWriter) {
    // the sharing info is saved in alphabetical order
    AllSharingInfo = alphabetize(AllSharingInfo);
    String classname = getClassName();

    // The field order mirrors readObject: class start, base fields, entry count, entries, class
    // end.
    TheWriter.writeStartOfClass(classname, ClassVersion);
    super.writeObject(TheWriter);
    // insert the size of the AllSharingInfo Vector
    TheWriter.writeIntField("SharingInfoSize", AllSharingInfo.size());
    for (int counter = 0; counter < AllSharingInfo.size(); counter++) {
      ( (JoinSharingInfoElement) AllSharingInfo.elementAt(counter)).writeObject(
          TheWriter);
    }
    TheWriter.writeEndOfClass();
  }


  /**
   * Alphabetizes Shared Action Info objects based on name. Works on
   * a copy, so the input vector keeps its order.
   */
  Vector<Object> alphabetize(Vector<Object> TheUnclonedVector) {
    // Selection sort -- quadratic, but this list
    // shouldn't get that long to need NlogN algorithms.


    Vector<Object> TheVector = new Vector<Object>( TheUnclonedVector );
    // The argument is copied first, so removing elements here leaves the caller's vector
    // untouched.
    Vector<Object> SortedVector = new Vector<Object>( TheVector.size() );

    while ( TheVector.size() > 0 ) {
      int FirstIndex = 0;
      String FirstName =
          ( (JoinSharingInfoElement) TheVector.elementAt(FirstIndex)).getName();
      for ( int ElementCounter = 1; ElementCounter < TheVector.size();
           ElementCounter++ ) {
        JoinSharingInfoElement CurrentObject =
            (JoinSharingInfoElement) TheVector.elementAt(ElementCounter);
        // Uses String.compareTo, which is case-sensitive by character code, so "A" sorts before
        // "a". A strict less-than keeps equal names in their original order.
        if ( CurrentObject.getName().compareTo( FirstName ) < 0 ) {
          FirstIndex = ElementCounter;
          FirstName = CurrentObject.getName();
        }
      }
      // Moves the smallest remaining name to the result. Example: names b, A, a come out as A, a,
      // b.
      SortedVector.addElement( TheVector.elementAt(FirstIndex) );
      TheVector.removeElementAt(FirstIndex);
    }
    return SortedVector;
  }

  public String getToolTipText() {
      // Builds HTML with each entry's name in bold followed by its access paths separated by
      // commas, and entries separated by line breaks.
      String ret="<html>";
      for (int counter=0;counter<AllSharingInfo.size();counter++) {
          JoinSharingInfoElement jse = (JoinSharingInfoElement)AllSharingInfo.elementAt(counter);
          ret+="<b>"+jse.getName()+":</b> ";
          for (int n=0;n<jse.getNumSharedVariables();n++) {
              ret+=jse.getAccessPathStr(n);
              if (n<jse.getNumSharedVariables()-1)
                  ret+=", ";
          }
          if (counter<AllSharingInfo.size()-1)
              ret+="<br>";
      }
      // With no entries the result is just the opening and closing html tags.
      ret+="</html>";
      return ret;
  }
}
