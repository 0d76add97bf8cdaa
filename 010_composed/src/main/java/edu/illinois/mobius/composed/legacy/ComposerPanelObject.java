package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectLabelClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * This is an abstract class that all of the objects that can be used in a
 * composer operation and may display information must extend. It includes
 * methods for obtaining their name, the ability to respond to the appropriate
 * context-sensitive requests (e.g., get the listing of state variables in this
 * object that will be used when exporting variables to the compiled
 * cpc_ext.cc/cpc_ext.h files
 * 
 */
public abstract class ComposerPanelObject extends BaseVertexClass
{
	/**
	 * String to be displayed in panel window
	 */
	protected String GuiString;

	/**
	 * Label responsible for displaying string
	 */
	private BasePanelObjectLabelClass GuiStringLabel;

	/**
	 * Color to draw when normal
	 */
	protected Color NormalColor;

	/**
	 * Color to draw when highlighted
	 */
	protected Color HighlightedColor;

	/**
	 * Color to draw when selected
	 */
	protected Color SelectedColor;

	/**
	 * The function(s) that define the parent-child relationship
	 */
	public String Function;

	/**
	 * Used to keep a compiled list of all sharing information for displaying to
	 * the user in a list. It must be recompiled by the parent for each change.
	 * Consists of sublists in the following internally consistent order: the
	 * name of the element that is the child in the sharing relationship, the
	 * name of of the variable/action in that element, the name of the
	 * variable/action that it is sharing with, the type of that variable (if
	 * applicable), as a String "" if no error, or a report of the error
	 */
	public Vector<Object> AllSharingInfo;

	/**
	 * Like AllSharingInfo but instead keeps track of incorrect sharing info.
	 */
	protected Vector<Object> IncorrectSharingInfo;

	/**
	 * The label is not created here; it stays null until one of the Construct/construct variants
	 * runs, which is why drawCentered and fixLabelBounds test it for null.
	 */
	public ComposerPanelObject()
	{
		// Nominal size of the node: 100 pixels wide, 18 pixels high
		setBounds(0, 0, 100, 18);

		GuiString = "None";

		// Set drawing colors to defaults
		NormalColor = Color.red;
		HighlightedColor = Color.green;
		SelectedColor = Color.magenta;

		// Starts empty rather than null so clearIncorrectSharingInfo can always iterate it;
		// AllSharingInfo is left null until Initialize or setSharingInfo.
		IncorrectSharingInfo = new Vector<Object>(1);
	}

	/**
	 * For constructing the first time
	 * 
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param theContainer
	 *            The top-level interface class
	 */
	public void Construct(int x, int y, BasePanelClass theContainer)
	{
		// All four construction paths build the label the same way and must be kept in step:
		// DrawSelf, DrawHighlighted and DrawSelected use GuiStringLabel without a null check.
		super.Construct(x, y, theContainer);
		// Add the following
		GuiStringLabel = new BasePanelObjectLabelClass(this);
		GuiStringLabel.setTextColor(Color.white);
		GuiStringLabel.setVertPosMode(1);
	}

	/**
	 * Load state from disk
	 */
	public void Construct(BasePanelClass theContainer)
	{
		super.Construct(theContainer);
		// Add the following
		GuiStringLabel = new BasePanelObjectLabelClass(this);
		GuiStringLabel.setTextColor(Color.white);
		GuiStringLabel.setVertPosMode(1);
	}

	/**
	 * For paste functionality
	 * 
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param theContainer
	 *            The top-level interface class
	 */
	public void construct(int x, int y, BasePanelClass theContainer)
	{
		super.construct(x, y, theContainer);
		// Add the following
		GuiStringLabel = new BasePanelObjectLabelClass(this);
		GuiStringLabel.setTextColor(Color.white);
		GuiStringLabel.setVertPosMode(1);
	}

	/**
	 * For paste functionality
	 */
	public void construct(BasePanelClass theContainer)
	{
		super.construct(theContainer);
		// Add the following
		GuiStringLabel = new BasePanelObjectLabelClass(this);
		GuiStringLabel.setTextColor(Color.white);
		GuiStringLabel.setVertPosMode(1);
	}

	/* ================= ICE Editor Interface Methods ===================== */

	/**
	 * Reset the label bounds
	 */
	public void fixLabelBounds()
	{
		// The label exists only after a Construct/construct variant has run.
		super.fixLabelBounds();
		if (GuiStringLabel != null) {
			GuiStringLabel.zeroSize();
		}
	}

	/**
	 * Returns the state variable reached by the given path names, starting at
	 * the given offset
	 */
	public abstract BaseStateVariableObject getStateVariable(
			Vector<String> PathNames, int pathOffset);

	public abstract BaseStateVariableObject getStateVariable(
			Vector<String> PathNames);

	/**
	 * @return Vector<Vector<String>> A vector of vectors of strings. Each
	 *         outside vector represents a state variable, and each inside
	 *         vector: This is the following, as a Vector of Strings:
	 *         VariableName, VariableType, InitialValue
	 */
	public abstract Vector<Vector<String>> getStateVariable(String submodel,
			String name);

	/**
	 * Returns a BaseActionObject if the path names given match any of the
	 * actions defined by the model this method is being queried
	 * 
	 * @param PathNames
	 *            Path names from some point leading to an Action, the object
	 *            this method is being queried, or null if no occurrences of the
	 *            actions defined by this model are found
	 * 
	 * 
	 * @return The matching BaseActionObject initialized with the information
	 *         from this component, or null if no occurrences can be found
	 */
	public BaseActionObject getAction(Vector<String> PathNames, int PathOffset)
	{
		// Default for objects that expose no actions; subclasses that share actions override all
		// three getAction forms.
		return null;
	}

	/**
	 * Returns a BaseActionObject if the path names given match any of the
	 * actions defined by the model this method is being queried
	 * 
	 * @param PathNames
	 *            Path names to an Action, the object this method is being
	 *            queried, or null if no occurrences of the actions defined by
	 *            this model are found
	 * 
	 * 
	 * @return The matching BaseActionObject initialized with the information
	 *         from this component, or null if no occurrences can be found
	 */
	public BaseActionObject getAction(Vector<String> PathNames)
	{
		return null;
	}

	/**
	 * Returns the actions with the given name in the given submodel. The
	 * default returns null.
	 */
	public Vector<BaseActionObject> getAction(String submodel, String name)
	{
		return null;
	}

	/**
	 * Remove this object from the composer. Direct call to the ComposerInfo
	 * object with a removal request (or use super version if you know how to
	 * use it properly (!!! AND YOU MEAN BYPASS ALL ERROR CHECKING)
	 */
	public abstract void exclude();

	/**
	 * Write files unique to this object, which includes files such as "foo.h"
	 * and "fooBar.h" for an object named "foo Bar"
	 */
	public abstract void writeFiles();

	/**
	 * Does this component share a variable with this name I care about?
	 */
	public abstract boolean sharesVariableName(String varName);

	/**
	 * Does this component share an action with this name I care about?
	 */
	public boolean sharesActionName(String varName)
	{
		// Default: no shared actions, so an action name never conflicts with this component.
		return false;
	}

	/**
	 * Go into sanity check mode, check to see if everything is okay within this
	 * object. Set checkAll parameter to true to have this the validation go say
	 * "it's okay" as a postcondition (i.e., span child). If all is okay, do
	 * nothing to the messages vector. If incorrect, append all the incorrectly
	 * specified actions the matching messages to the vector. Default for no
	 * messages is an empty vector.
	 */
	public abstract boolean checkIntegrity(boolean checkAll,
			Vector<String> messages);

	/**
	 * Report that a component that this component shares variables or actions
	 * with has just had its node's name been changed. If you do not care, just
	 * stub this out.
	 */
	public abstract void ReportRename(String oldNodeName, String newNodeName);

	/**
	 * Report that a component that this component shares variables or actions
	 * with has just had its node's name been deleted. If you do not care, just
	 * stub this out. If you do care, you can find out which component sent the
	 * request by ensuring that findChild(incomingName) does, in fact, fail.
	 */
	public abstract void ReportDelete(String incomingName);

	/**
	 * Request that this component go into validation mode and ITERATIVELY
	 * report any errors it finds and returns true iff there are errors that can
	 * be fixed with predefined assumptions. What's put in correctable is
	 * ideally in the form: <nodeName>:\t<variableNameInNodeName>\\t\\t
	 * <shareError>\\t<variableNameInOtherNode|"null"> (like the other items in
	 * AllSharingInfo) Since validation is iterative, your method may need to
	 * ignore issues reported within AllSharingInfo that have been reported on
	 * previous iterations of this same method. Note that the incremental fixes
	 * to this are left that the fixAllErrors of the interface class to handle:
	 * we just report errors here.
	 */
	public abstract boolean validateAll(Vector<String> correctable,
			Vector<String> uncorrectable);

	/**
	 * Returns the name of this node or object being used in places where names
	 * of things may be an issue (e.g., the node name may be used to qualify
	 * state variable names).
	 */
	public abstract String getNodeName();

	/**
	 * Have all information defined for this object, which is useful when
	 * validating some form of export.
	 */
	public abstract boolean isSpecified();

	/**
	 * Draw self using the current fields
	 */
	public void drawEverything(Graphics g)
	{
		// Make a small filled stateBox
		Rectangle r = getScaledBounds();
		// Fills with whatever colour the calling Draw method set, so the colour must be chosen
		// before drawEverything is called; corners use an 8-pixel arc.
		g.fillRoundRect(r.x, r.y, r.width, r.height, 8, 8);

		// Let's give it black text
		g.setColor(Color.black);
		// Requires the Graphics passed in to be a Graphics2D, otherwise the cast throws
		// ClassCastException.
		drawCentered(GuiString, (Graphics2D) g);
	}

	/**
	 * The box fill and the label background are set to the same colour so the label blends into
	 * the box; the three Draw methods differ only in that colour.
	 */
	public void DrawSelf(Graphics g)
	{
		g.setColor(NormalColor);
		GuiStringLabel.setBackgroundColor(NormalColor);
		drawEverything(g);
	}

	/**
	 * Sets color to use when redrawing parent if this object wishes to be drawn
	 * in a special highlighted mode.
	 */
	public void DrawHighlighted(Graphics g)
	{
		g.setColor(HighlightedColor);
		GuiStringLabel.setBackgroundColor(HighlightedColor);
		drawEverything(g);
	}

	public void DrawSelected(Graphics g)
	{
		g.setColor(SelectedColor);
		GuiStringLabel.setBackgroundColor(SelectedColor);
		drawEverything(g);
	}

	/**
	 * Draws nothing when the label has not been created yet.
	 */
	void drawCentered(String TheText, Graphics2D g)
	{
		if (GuiStringLabel != null) {
			GuiStringLabel.setText(TheText);
			GuiStringLabel.draw(g);
		}
	}

	/**
	 * Informs all neighbouring nodes that this node is being deleted, then
	 * deletes it.
	 */
	public void UnconditionalDelete()
	{
		// The name is captured before the base delete so every neighbour is told the name this
		// node had; every input and output must be a ComposerPanelObject or the cast throws.
		String MyName = getName();
		Vector<BaseVertexClass> myInputs = getListOfInputs();
		if (myInputs != null) {
			for (int counter = 0; counter < myInputs.size(); counter++) {
				ComposerPanelObject cpo = (ComposerPanelObject) myInputs
						.elementAt(counter);
				cpo.ReportDelete(MyName);
			}
		}
		Vector<BaseVertexClass> myOutputs = getListOfOutputs();
		if (myOutputs != null) {
			for (int counter = 0; counter < myOutputs.size(); counter++) {
				ComposerPanelObject cpo = (ComposerPanelObject) myOutputs
						.elementAt(counter);
				cpo.ReportDelete(MyName);
			}
		}

		// Now allow for the default behavior
		super.UnconditionalDelete();
	}

	/**
	 * About to modify this objects node name, so inform neighbors about it.
	 * Only the direct parent nodes are informed of the rename.
	 */
	public void setName(String newName)
	{
		String oldName = getName();
		// A null or unchanged name returns without dialogs or notifications.
		if ((newName == null) || (newName.equals(oldName)))
			return;

		Vector<BaseVertexClass> MyInputs = getListOfInputs();

		// Maintain uniqueness of node names
		if (!ContainingPanel.isUniqueObjectName(newName)) {
			SwingHelper
					.showError(ContainingPanel.ContainingEditor, "Node Naming Conflict",
							"Sorry, this node name has already been used in this model");
			return;
		}

		// Only checked when there is exactly one parent: the node name must not equal a variable
		// that parent shares.
		if ((MyInputs != null) && (MyInputs.size() == 1)
				&& ((ComposerPanelObject) MyInputs.elementAt(0))
						.sharesVariableName(newName)) {
			SwingHelper.showError(ContainingPanel.ContainingEditor,
					"Node/Variable Naming Conflict",
					"The parent node shares a variable with this name");
			return;
		}
		// Parents hear about the rename only after the name has actually changed; an object with
		// no previous name is not reported.
		super.setName(newName);
		if ((oldName == null) || (oldName.length() == 0)) {
			return;
		}

		// Tell the parent nodes about the new name
		Vector<BaseVertexClass> myInputs = getListOfInputs();
		if (myInputs == null) {
			return;
		}
		int counter = 0;

		// Only inputs (parents) receive ReportRename, whereas UnconditionalDelete notifies both
		// inputs and outputs.
		for (counter = 0; counter < myInputs.size(); counter++) {
			((ComposerPanelObject) myInputs.elementAt(counter)).ReportRename(
					oldName, newName);
		}

	}

	/**
	 * Get this object's name with spaces replaced by underscores
	 */
	public String getExecutableName()
	{
		// Only spaces change, e.g. "Rep 1 A" becomes "Rep_1_A"; other characters pass through.
		String temp = getName().replace(' ', '_');
		return temp;
	}

	/**
	 * Am I the top node?
	 * 
	 * @param composerInfo
	 *            The composer information
	 * @return boolean True if I am the top node
	 */
	public boolean isTopNode(ComposerInfoClass composerInfo)
	{
		if (composerInfo.getTopNode(true, null) == this) {
			return (true);
		} else {
			return (false);
		}
	}

	/**
	 * This should be used instead of constructors
	 */
	public void Initialize()
	{
		// Keeps a list already set by setSharingInfo or Duplicate and only creates one when none
		// exists.
		if (AllSharingInfo == null) {
			AllSharingInfo = new Vector<Object>();
		}
		super.Initialize();
	}

	/**
	 * Types and Names are parallel lists read with the same index, so Types must hold at least as
	 * many entries as Names. The first letter of each type is upper-cased, e.g. type "short", name
	 * "count" gives "extern Short count;". An empty type string throws at substring(0, 1).
	 */
	public void writeGlobalDeclarations(BufferedWriter output)
	{
		// Write an extern declaration for each global variable of the editor
		Vector<String> Types = ContainingPanel.ContainingEditor.localGlobalTypesList;
		Vector<String> Names = ContainingPanel.ContainingEditor.localGlobalNamesList;
		try {
			for (int counter = 0; counter < Names.size(); counter++) {
				String typeName = Types.elementAt(counter);
				output.write("extern "
						+ typeName.substring(0, 1).toUpperCase()
						+ typeName.substring(1) + " "
						+ Names.elementAt(counter) + ";\n");
			}
		} catch (IOException e) {
			// An IOException stops the loop, so later declarations are skipped; the writer is not
			// closed here.
			System.err.println("IO Exception on global var write: "
					+ e.toString());
		}
	}

	public void setSharingInfo(Vector<Object> v)
	{
		// Stores the caller's vector itself, so later changes by either side are seen by both.
		AllSharingInfo = v;
	}

	/**
	 * Empty method to ensure that this component is not opened
	 */
	public void Open()
	{
	}

	/**
	 * Get a list of all the state variable bindings that my inner model has
	 * necessitating to be accessible outside
	 * 
	 * @return The state variables of this object
	 */
	public abstract Vector<BaseStateVariableObject> getMyStateVariables();

	/**
	 * Get a list of all the names of the state variable bindings that my inner
	 * model has necessitating to be accessible outside
	 * 
	 * @return Just the names of all the state variable bindings defined by this
	 *         object
	 */
	public abstract Vector<String> getMyStateVariableNames();

	/**
	 * Get a list of all the action bindings that my inner model has
	 * necessitating to be accessible outside (but default version here to
	 * return an empty vector!!!)
	 * 
	 * @return The actions of this object
	 */
	public Vector<BaseActionObject> getMyActions()
	{
		System.out.println("Called -> (CPO)getMyAction()");
		// Returns a new empty vector on each call, never null.
		return new Vector<BaseActionObject>(0);
	}

	/**
	 * Get a list of all the names of the action bindings that my inner model
	 * has necessitating to be accessible outside
	 * 
	 * @return Just the names of all the actions bindings defined by this object
	 */
	public Vector<String> getMyActionNames()
	{
		return new Vector<String>(0);
	}

	/**
	 * The name of the archive that the exported stateChart/executable
	 * communication code will go to. You can if want, call this method only
	 * once, store the result in a member variable, and set a the value anew
	 * when required.
	 * 
	 * @return The name of the archive for this object
	 */
	public abstract String getMyArchive();

	/**
	 * Each exported stateChart/executable communication code will generate a .h
	 * file that will want to be included by the generated composed model in its
	 * .h file. You can if want, call this method only once, store the result in
	 * a member variable, and set a the value anew when required.
	 * 
	 * @return A vector of strings, each entry being header file that the
	 *         appropriate .cc file for executing this model would require
	 */
	public abstract Vector<String> getMyHeaderFiles();

	/**
	 * What will the language-specific code file generated for this program be?
	 * You can if want, call this method only once, store the result in a member
	 * variable, and set a the value anew when required. This will be the root
	 * code name (no ".cc" or ".h" and no absolute path or anything fancy).
	 * 
	 * @return The name of the code file that will be generated for this program
	 */
	public abstract String getMyFileName();

	/**
	 * When this model is compiled, we need to ensure that the necessary
	 * supplemental files are found. For example, "foo.cc" and "foo.h" will also
	 * need "fooBar.h" put in the output directory, as well as "fooBar.cc"
	 * copied to the output directory and its current location put on the
	 * specification line. Put the name here with NO extension. You can if want,
	 * call this method only once, store the result in a member variable, and
	 * set a the value anew when required.
	 * 
	 * @return The names of the supplemental files, with no extensions.
	 */
	public abstract Vector<String> getMyCodeFiles();

	/**
	 * During compilation, this model will need certain archivess. You can if
	 * want, call this method only once, store the result in a member variable,
	 * and set a the value anew when required.
	 * 
	 * @return The names of the required models that this one needs in order to
	 *         get things to work.
	 */
	public abstract Vector<String> getMyRequiredArchives();

	/**
	 * If some other model is wanting to generate an information sharing/access
	 * object derived solely from information held by me, call getMyType() to
	 * obtain the name of the required type!
	 * 
	 * @return The name of a model-specific type that is unique to me and cannot
	 *         be equated with other object classes; this is the access class
	 *         name that you DECLARE the object to be
	 */
	public abstract String getMyType();

	/**
	 * Returns the type of an action to use.
	 * 
	 * @param ActTypes
	 *            The candidate action types
	 * 
	 * @return The first of the given types, or null if there is none
	 */
	public String generateActType(Vector<String> ActTypes)
	{
		// The first candidate wins; null and empty input both return null after a message on
		// stderr, so callers must handle null.
		if (ActTypes != null) {
			if (ActTypes.size() > 0) {
				return ActTypes.elementAt(0);
			} else {
				System.err
						.println("!! ComposerPanelObject.generateActType(Vector): ActTypes has size zero!");
				return null;
			}
		} else {
			System.err
					.println("!! ComposerPanelObject.generateActType(Vector): ActTypes is null!");
			return null;
		}
	}

	/**
	 * Returns the type of a state variable to use.
	 * 
	 * @param VarTypes
	 *            The candidate state variable types
	 * 
	 * @return The first of the given types, or null if there is none
	 */
	public String generateStateVarType(Vector<String> VarTypes)
	{
		// Same rule as generateActType: first entry, or null with a stderr message.
		if (VarTypes != null) {
			if (VarTypes.size() > 0) {
				return VarTypes.elementAt(0);
			} else {
				System.err
						.println("!! ComposerPanelObject.generateStateVarType(Vector): VarTypes has size zero!");
				return null;
			}
		} else {
			System.err
					.println("!! ComposerPanelObject.generateStateVarType(Vector): VarTypes is null!");
			return null;
		}
	}

	/**
	 * Removes the incorrect sharing information from AllSharingInfo, in this
	 * object and in all of its children.
	 */
	public void clearIncorrectSharingInfo()
	{
		// AllSharingInfo must be non-null here (Initialize guarantees it). removeElement drops
		// only the first equal entry, so an entry listed twice in IncorrectSharingInfo removes two
		// occurrences. IncorrectSharingInfo itself is not emptied.
		for (int counter = 0; counter < IncorrectSharingInfo.size(); counter++) {
			AllSharingInfo.removeElement(IncorrectSharingInfo.elementAt(counter));
		}
		// Propagate to all child nodes
		Vector<BaseVertexClass> children = getListOfOutputs();
		ComposerPanelObject panelObj = null;
		if (children != null) {
			for (int counter = 0; counter < children.size(); counter++) {
				// Recurse with each of these objects
				panelObj = (ComposerPanelObject) children.elementAt(counter);
				panelObj.clearIncorrectSharingInfo();
			}
		}
	}

	/**
	 * Replicate self in a newly constructed component of the same type of
	 * object as the self
	 * 
	 * @return BasePanelObjectClass A newly constructed component that is
	 *         exactly as the self except that it is not contained by any object.
	 */
	public BasePanelObjectClass Duplicate()
	{
		// Both sharing lists go through copyVector instead of assigning the original vectors to
		// the duplicate.
		ComposerPanelObject obj = (ComposerPanelObject) super.Duplicate();
		obj.AllSharingInfo = copyVector(AllSharingInfo);
		obj.IncorrectSharingInfo = copyVector(IncorrectSharingInfo);
		return obj;
	}
}
