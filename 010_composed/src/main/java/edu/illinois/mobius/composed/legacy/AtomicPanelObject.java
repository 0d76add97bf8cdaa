package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectPopupClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.util.Vector;

/**
 * Panel object in a composed-model editor that stands for one submodel. The submodel is named in
 * myModel and resolved through the project as an atomic or composed component. Most getters return
 * null while that name is unset or does not resolve.
 */
public class AtomicPanelObject extends ComposerPanelObject {

	/**
	 * Version written with each save. readObject expects an extra Model Type field only in files
	 * at version 2 or lower.
	 */
	static int ClassVersion = 3;

	// This is a string that gives the named model (named in another file) that
	// corresponds to this object.
	String myModel;
	
	// Type name used in the error message for a name conflict with the parent node
	String targetType;

	/**
	 * Starts true and changes only in setModel, and only when the interface resolves. Otherwise
	 * the previous value stays.
	 */
	boolean isMyTypeAtomic;
	
	// Constructor
	public AtomicPanelObject() {
		setSize(101, 19);
		// An empty model name is the unspecified state checked by isSpecified and validateAll.
		myModel = "";

		isMyTypeAtomic = true;

		GuiString = "Submodel";
		NormalColor = Color.darkGray;

		ValidConnections.add("NO VALID CONNECTIONS FROM ATOMICPANELOBJECT");
	}

	/**
	 * This method gets an object's type
	 * 
	 * @return The type of the object
	 */
	static public String getObjectTypeStatic() {
		return "Submodel";
	}

	/**
	 * This method returns the type of the object
	 * 
	 * @return the type of the object
	 */
	public String getObjectType() {
		return getObjectTypeStatic();
	}

	/**
	 * Set my connected model (the model defined in its parent) to myModel
	 * 
	 * @param modelName
	 */
	public void setModel(String modelName) {
		// A different name drops the cached interface so that currentInterface looks it up again.
		// Setting the same name keeps the cache. A null modelName throws NullPointerException
		// here.
		if (!modelName.equals(myModel)) {
			closeCachedInterface();
		}
		myModel = modelName;
		BaseInterfaceClass inter = currentInterface();
		if (inter != null) {
			ComponentCategory cat = inter.getModelCategory();
			if (cat == ComponentCategory.ATOMIC) {
				isMyTypeAtomic = true;
			} else {
				isMyTypeAtomic = false;
			}
		}
	}

	/**
	 * Get myModel
	 * 
	 * @return myModel
	 */
	public String getModel() {
		return myModel;
	}

	/**
	 * This should never be called since this panel object is not associated
	 * with any outside file.
	 */
	@Override
	public void writeFiles() {
	}

	/**
	 * This method tells whether my name is equal to theActionName (to prevent
	 * the names of actions and state variables in the same situation from
	 * sharing)
	 * 
	 * @param TheActionName
	 *            The action name to check
	 * @return Whether the names are shared
	 */
	@Override
	public boolean sharesActionName(String TheActionName) {
		return false;
	}

	/**
	 * This method tells whether my type is theVariableName (to prevent the
	 * names of actions and state variables in the same situation from
	 * sharing)
	 * 
	 * @param TheVariableName
	 *            The state variable name to check
	 * @return Whether the names are shared
	 */
	@Override
	public boolean sharesVariableName(String TheVariableName) {
		return false;
	}

	/**
	 * This command checks the integrity of the model
	 * 
	 * @param b .
	 * @param v .
	 * @return always true
	 */
	@Override
	public boolean checkIntegrity(boolean b, Vector<String> v) {
		return true;
	}

	/**
	 * This clears information from substructures when defining incorrect
	 * sharing -- why would anyone ever want to call this?
	 */
	@Override
	public void clearIncorrectSharingInfo() {
	}

	/**
	 * Indicate whether this object has any information specified for it
	 * 
	 * @return Whether this object has it's submodel specified
	 */
	@Override
	public boolean isSpecified() {
		return !myModel.equals("");
	}

	/**
	 * This method validates this object and all input connections
	 * 
	 * @param Correctable
	 *            A vector for errors that can be added automatically
	 * @param Uncorrectable
	 *            A vector for errors that can't be added automatically
	 * @return Whether the object and its children validate
	 */
	@Override
	public boolean validateAll(Vector<String> Correctable,
			Vector<String> Uncorrectable) {
		// Every check runs even after one fails, so all problems are reported together. All of
		// them go into Uncorrectable.
		boolean ReturnValue = true;

		if (myModel.equals("")) {
			Uncorrectable.addElement("Submodel needs to be specified in "
					+ this.getName());
			ReturnValue = false;
		}

		if (this.getListOfInputs().size() == 0) {
			Uncorrectable.addElement("Submodel " + this.getName()
					+ " needs to be connected to a join or rep.");
			ReturnValue = false;
		}

		// check to make sure no duplicate model names exist
		Vector<String> allNames = ContainingPanel.ContainingEditor
				.getInterface().getInformation().getListOfModelNames();
		// The containing model's name list is expected to hold this object's own name once, and a
		// second occurrence counts as a duplicate. A null list skips the check.
		if (allNames != null && duplicateName(allNames)) {
			Uncorrectable.addElement("Duplicate submodel name: " + getName());
			ReturnValue = false;
		}

		// check to see if this element's name conflicts with the parent Join or
		// Rep's name
		if (this.getListOfInputs().size() == 1
				&& ((ComposerPanelObject) this.getListOfInputs().elementAt(0))
						.sharesVariableName(this.getName())) {
			// Reached only with exactly one input, which is treated as the parent. More inputs are
			// not checked for this conflict.
			Uncorrectable
					.add("Submodel name " + this.getName()
							+ " conflicts with " + targetType
							+ " name in parent node.");
			ReturnValue = false;
		}

		return ReturnValue;
	}

	/**
	 * Counts exact matches of this object's name. One match is normal. Zero is logged but still
	 * returns false, so only two or more report a duplicate.
	 */
	boolean duplicateName(Vector<String> AllNames) {
		String myName = getName();
		int counter, occurrences;
		occurrences = 0;

		for (counter = 0; counter < AllNames.size(); counter++) {
			String TheName = AllNames.elementAt(counter);
			if (TheName.equals(myName)) {
				occurrences++;
			}
		}
		if (occurrences == 0) {
			System.err.println("Error: Occurrences was equals to 0 for "
					+ this.getName());
		}

		if (occurrences > 1) {
			return true;
		}
		return false;
	}

	/**
	 * This is the Node name corresponding to this object
	 * 
	 * @return The node name
	 */
	@Override
	public String getNodeName() {
		// Null when the submodel does not resolve.
		return getMyType();
	}

	/**
	 * Return the archive file associated with the current interface (this will
	 * really only ever return a non-null result if the current interface is
	 * atomic
	 */
	@Override
	public String getMyArchive() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		return TheInterface.getInformation().getArchiveFile();
	}

	/**
	 * Only logs and changes no state, since a submodel is not expected to have inputs of its own.
	 */
	@Override
	public void ReportRename(String oldName, String newName) {
		System.err.println("Atomic model " + getName()
				+ " should not have input " + newName);
	}

	/**
	 * This method is called when the user deletes a model and subsequently
	 * wishes to delete the associated panel object
	 * 
	 * @param ModelName
	 *            The name of the model that was deleted
	 */
	@Override
	public void ReportDelete(String ModelName) {
		System.err.println("Atomic model " + getName()
				+ " should not have input " + ModelName);
	}

	/**
	 * Indicate that this panelobject should be deleted when its model is
	 * deleted if it is the last panelobject referencing that model.
	 */
	@Override
	public void exclude() {
		// An unset model has nothing to remove.
		if (myModel.equals("")) {
			return;
		}
		// Any exception, such as one from a model that no longer resolves, is swallowed, and then
		// nothing is removed.
		try {
			String TheInterfaceName = this.getModel();
			if (TheInterfaceName == null) {
				return;
			}

			// Counts every AtomicPanelObject in the containing model that uses the same model,
			// this one included. The project child is removed only when the count is exactly one,
			// so a shared model survives until its last user is excluded.
			Vector<AtomicPanelObject> AllAtomicModels = ((ComposerInfoClass) ContainingPanel.ContainingEditor
					.getInterface().getInformation()).getAllAtomicModels();
			int counter, InterfaceCount;
			InterfaceCount = 0;
			for (counter = 0; counter < AllAtomicModels.size(); counter++) {
				AtomicPanelObject AtomicModel = AllAtomicModels
						.elementAt(counter);
				String AtomicModelInterfaceName = AtomicModel.getModel();
				if (TheInterfaceName.equals(AtomicModelInterfaceName)) {
					InterfaceCount++;
				}
			}

			if (InterfaceCount == 1) {
				ContainingPanel.ContainingEditor
						.getInterface()
						.removeChild(TheInterfaceName,
								currentInterface().getModelCategory());
			}

		} catch (Exception exc) {
		}
	}

	/**
	 * This method returns a vector of the state variables in the current model
	 * This method should only be called if the current model is not join or
	 * rep. This is okay even if the current model is Unknown (since in that
	 * case the method "getStateVars" will return a null result anyway)
	 * 
	 * @return a vector of my stateVariables
	 */
	@Override
	public Vector<BaseStateVariableObject> getMyStateVariables() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		return TheInterface.getInformation().getListOfStateVariables();
	}

	/**
	 * This gets the description of a specific getStateVariable
	 * 
	 * @param submodel
	 *            the model that the variable is coming from
	 * @param name
	 *            The name of the variable
	 * @return The description
	 */
	@Override
	public Vector<Vector<String>> getStateVariable(String submodel,
			String name) {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		return TheInterface.getInformation().getStateVariable(submodel, name);
	}

	/**
	 * This method returns an empty BaseActionObject; an atomic model serves
	 * as an endpoint in the search of the search path.
	 * 
	 * @param PathNames
	 *            A vector of the path
	 * @param pathOffset
	 *            The current level in the search of the search path
	 */
	@Override
	public BaseActionObject getAction(Vector<String> PathNames, int pathOffset) {
		// The path search ends at a submodel, so an empty BaseActionObject is returned whatever
		// the path or offset.
		return new BaseActionObject();
	}

	@Override
	public BaseActionObject getAction(Vector<String> PathNames) {
		return new BaseActionObject();
	}

	/**
	 * This method returns an action within this atomic panel object based on
	 * the model and action name
	 * 
	 * @param modelname
	 * @param name
	 * @return an empty vector
	 */
	@Override
	public Vector<BaseActionObject> getAction(String modelname, String name) {
		return new Vector<BaseActionObject>();
	}

	/**
	 * This method gets a vector of the actions of this element
	 * 
	 * @return My actions
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Vector<BaseActionObject> getMyActions() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		return TheInterface.getInformation().getListOfActions();
	}

	/**
	 * This method gets a vector of the action names of this element. Note that
	 * this should only be called if this object does not have a rep or join as
	 * a parent.
	 * 
	 * @return My action names
	 */
	@Override
	public Vector<String> getMyActionNames() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		Vector<String> temp = TheInterface.getInformation()
				.getListOfActionNames();
		if (temp == null) {
			System.err.println("Returning null for atomic model " + myModel
					+ "'s action names.");
		}
		return temp;
	}

	/**
	 * This method gets a vector of the variables of this element This method
	 * should only be called if this panelobject's parent is not join or rep
	 * 
	 * @return A vector of the state variable names
	 */
	@Override
	public Vector<String> getMyStateVariableNames() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		// This method should only be called if we don't have a join or rep
		// parent
		return TheInterface.getInformation().getListOfStateVariableNames();
	}

	/**
	 * This method searches a vector of submodel names until it finds a
	 * BaseStateVariableObject that corresponds to its name.
	 * 
	 * @param pathNames
	 *            The submodels that need to be searched through
	 * @return The BaseStateVariableObject
	 */
	@Override
	public BaseStateVariableObject getStateVariable(Vector<String> pathNames) {
		return getStateVariable(pathNames, 0);
	}

	/**
	 * This gets the BaseInterfaceClass for the current AtomicPanelObject and
	 * offset in the path names before returning the getVariable result of
	 * within that interface.
	 * 
	 * @param pathNames
	 *            The submodels that need to be searched through
	 * @param offset
	 *            The current offset level in the search path
	 * @return The BaseStateVariableObject
	 */
	@Override
	public BaseStateVariableObject getStateVariable(Vector<String> pathNames,
			int offset) {
		// Requires a resolved interface. Unlike the other getters there is no null fallback, so an
		// unset or unknown model throws NullPointerException.
		return (this.currentInterface()).getStateVariable(pathNames, offset);
	}

	/**
	 * This Implements the abstract Function for Unknown panel objects to open
	 * depending on what model it's associated with.
	 */
	@Override
	public void Open() {
		BaseInterfaceClass myint = currentInterface();
		
		BaseInterfaceClass ToOpen = null;
		if (myint != null) {
			// The component is looked up under the category of the resolved interface, and its
			// legacy interface is what gets edited. An unset or unresolvable model shows an error
			// dialog instead.
			ProjectComponent component = getProject().getComponent(myModel, myint.getModelCategory());
			if (component != null) {
				ToOpen = component.getLegacyInterface();
			}
		}
		if (ToOpen != null) {
			ToOpen.edit();
		} else {
			SwingHelper.showError(ContainingPanel.ContainingEditor,
					"Unspecified Model Error",
					"Please specify a submodel before opening its editor");
		}

	}

	/**
	 * This is a method used to return this node's model interfaces
	 * 
	 * @return this node's model interfaces
	 */
	public Vector<String> getMyModelInterfaces() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		Vector<String> temp = TheInterface.getInformation()
				.getListOfModelInterfaces();
		if (temp == null) {
			System.err.println("Returning null for atomic model " + myModel
					+ "'s interfaces.");
		}
		return temp;
	}

	/**
	 * This is a method used to return this node's model names
	 * 
	 * @return this node's model names
	 */
	public Vector<String> getMyModelNames() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		Vector<String> temp = TheInterface.getInformation().getListOfModelNames();
		if (temp == null) {
			System.err.println("Returning null for atomic model " + myModel
					+ "'s model names.");
		}
		return temp;
	}

	/**
	 * This is a method used to return this node's model types
	 * 
	 * @return this node's model types
	 */
	public Vector<String> getMyModelTypes() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}

		return TheInterface.getInformation().getListOfModelTypes();
	}

	/**
	 * This method adds the names of ATOMIC models that are children of this
	 * panelobject to the existing vector (note that this will only be called
	 * when the parent of this object is a rep or join)
	 * 
	 * @param names
	 *            a vector of the names of all atomic models
	 */
	public void addAtomicModelNames(Vector<String> names) {
		// An atomic submodel adds this panel object's own name. A composed one adds the atomic
		// names listed by its interface instead, which needs that interface to resolve.
		if (isMyTypeAtomic) {
			names.addElement(this.getName());
		} else {
			Vector<String> TheAtomicModels = this.currentInterface()
					.getInformation().getListOfAtomicModelNames();
			names.addAll(TheAtomicModels);
		}
	}

	/**
	 * This method adds the interfaces of ATOMIC models that are children of this
	 * panelobject to the existing vector (note that this will only be called
	 * when the parent of this object is a rep or join)
	 * 
	 * @param interfaces
	 *            a vector of the interfaces of all atomic models
	 */
	public void addAtomicModelInterfaces(Vector<String> interfaces) {
		if (isMyTypeAtomic) {
			ProjectComponent component = getProject().getComponent(myModel, ComponentCategory.get(0));
			
			// Throws NullPointerException when the lookup finds no component.
			interfaces.addElement(component.getFilePath(true));
		} else {
			Vector<String> TheAtomicInterfaces = this.currentInterface()
					.getInformation().getListOfAtomicModelInterfaces();

			for (int counter = 0; counter < TheAtomicInterfaces.size(); counter++) {
				interfaces.addElement(TheAtomicInterfaces
						.elementAt(counter));
			}
		}
	}

	/**
	 * This method adds the names of models that are children (or subchildren)
	 * of this panelobject to the existing vector (note that this will only be
	 * called when the parent of this object is a rep/join)
	 * 
	 * @param names
	 *            a vector of the names of all models
	 */
	public void addTrueModelNames(Vector<String> names) {
		if (names == null) {
			System.err.println("!! Error: Names vector was null!");
			return;
		}

		// Adds the resolved model's name, not this panel object's name. For a composed submodel,
		// it then adds every model below it. Requires a resolved interface.
		names.addElement(currentInterface().getModelName());
		if (!isMyTypeAtomic) {
			Vector<String> TheModels = this.currentInterface()
					.getInformation().getAllModelNames();
			for (int counter = 0; counter < TheModels.size(); counter++) {
				names.addElement(TheModels.elementAt(counter));
			}
		}
	}

	/**
	 * This method adds the categories of models that are children (or
	 * subchildren) of this panelobject to the existing vector (note that this
	 * will only be called when the parent of this object is a rep/join)
	 * 
	 * @param cats
	 *            a vector of the Categories of all models
	 */

	public void addTrueModelCategories(Vector<ComponentCategory> cats) {
		if (cats == null) {
			System.err.println("!! Error: Names vector was null!");
			return;
		}

		// Follows the same pattern as addTrueModelNames: its own category first, then the nested
		// ones.
		cats.addElement(currentInterface().getModelCategory());
		if (!isMyTypeAtomic) {
			Vector<ComponentCategory> TheModels = 
					this.currentInterface().getInformation().getAllModelCategories();
			for (int counter = 0; counter < TheModels.size(); counter++) {
				cats.addElement(TheModels.elementAt(counter));
			}
		}
	}



	/**
	 * This method adds the names of atomic models that are children (or
	 * subchildren) of this panelobject to the existing vector (note that this
	 * will only be called when the parent of this object is a rep/join)
	 * 
	 * @param names
	 *            a vector of the names of all atomic models
	 */
	public void addTrueAtomicModelNames(Vector<String> names) {
		if (names == null) {
			System.err.println("Error: Names vector was null!");
			return;
		}

		if (this.currentInterface() == null) {
			System.err
					.println("!! AtomicPanelObject.addTrueAtomicModelNames(): The interface is null!");
			return;
		}

		// A composed submodel contributes only the atomic models beneath it and never its own
		// name. An atomic one contributes its model name.
		if (!isMyTypeAtomic) {
			Vector<String> TheModels = this.currentInterface().getInformation()
					.getAllAtomicModelNames();
			for (int counter = 0; counter < TheModels.size(); counter++) {
				names.addElement(TheModels.elementAt(counter));
			}
		} else {
			names.addElement(currentInterface().getModelName());
		}
	}

	/**
	 * This method adds the names of models that are children of this panelobject to
	 * the existing vector (note that this will only be called when the parent
	 * of this object is a rep or join)
	 * 
	 * @param names
	 *            a vector of the names of all models
	 */
	public void addModelNames(Vector<String> names) {
		if (names == null) {
			System.err.println("Error: Names vector was null!");
			return;
		}

		// The panel object's name is added even when the interface is unresolved. Nested names
		// come from the direct model-name list only, not the deeper lists used by
		// addTrueModelNames.
		names.addElement(getName());
		if (!isMyTypeAtomic) {
			BaseInterfaceClass TheInterface = currentInterface();
			if (TheInterface != null) {
				Vector<String> TheModels = TheInterface.getInformation()
						.getListOfModelNames();
				for (int counter = 0; counter < TheModels.size(); counter++) {
					names.addElement(TheModels.elementAt(counter));
				}
			}
		}
	}

	/**
	 * This method adds the names of interfaces that are children of this
	 * panelobject to the existing vector (note that this will only be called
	 * when the parent of this object is a rep or join)
	 * 
	 * @param interfaces
	 *            a vector of the file names for model interfaces
	 */
	public void addModelInterfaces(Vector<String> interfaces) {
		// Nothing is added while the interface is unresolved. A vector filled here can therefore
		// be shorter than one filled by addModelNames for the same objects.
		if (currentInterface() != null) {
			interfaces.addElement(currentInterface().getFileName());

			if (!isMyTypeAtomic) {
				BaseInterfaceClass TheInterface = currentInterface();
				if (TheInterface != null) {
					Vector<String> TheInterfaces = TheInterface
							.getInformation().getListOfModelInterfaces();
					for (int counter = 0; counter < TheInterfaces.size(); counter++) {
						interfaces.addElement(TheInterfaces.elementAt(counter));
					}
				}
			}
		}
	}

	/**
	 * This method adds the types of models that are children of this
	 * panelobject to the existing vector (note that this will only be called
	 * when the parent of this object is a rep or join)
	 * 
	 * @param types
	 *            a vector of the model types
	 */
	public void addModelTypes(Vector<String> types) {
		// Same rule as addModelInterfaces: an unresolved submodel adds nothing.
		if (currentInterface() != null) {
			types.addElement(getMyType());

			if (!isMyTypeAtomic) {
				BaseInterfaceClass TheInterface = currentInterface();
				Vector<String> TheTypes = TheInterface.getInformation()
						.getListOfModelTypes();
				for (int counter = 0; counter < TheTypes.size(); counter++) {
					types.addElement(TheTypes.elementAt(counter));
				}
			}
		}

	}

	/**
	 * This method returns a vector of header files associated with the parent
	 * model
	 * 
	 * @return The vector of header files
	 */
	@Override
	public Vector<String> getMyHeaderFiles() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null) {
			return null;
		}
		return TheInterface.getInformation().getListOfHeaderFiles();
	}

	/**
	 * This method is no longer supported and always returns null
	 * 
	 * @return null
	 */
	@Override
	public String getMyFileName() {
		System.err
				.println("You should no longer use AtomicPanelObject's getMyFileName()");

		return null;
	}

	/**
	 * This method returns a vector of code files associated with the parent
	 * model. Note that this method will only be called if myModel of this
	 * panelobject is a valid file -- otherwise a null value will be returned
	 * 
	 * @return The vector of code files
	 */
	@Override
	public Vector<String> getMyCodeFiles() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null || TheInterface.getInformation() == null) {
			return null;
		}
		return TheInterface.getInformation().getListOfCodeFiles();
	}

	/**
	 * This method returns a vector of global variables associated with the
	 * parent model
	 * 
	 * @return The vector of global variables
	 */
	public Vector<Vector<String>> getMyGlobalVariableNames() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null || TheInterface.getInformation() == null) {
			return null;
		}
		return TheInterface.getInformation().getListOfGlobalVariableNames();
	}

	/**
	 * This method returns a vector of global variables types associated with
	 * the parent model
	 * 
	 * @return The vector of global variables types
	 */
	public Vector<Vector<String>> getMyGlobalVariableTypes() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null || TheInterface.getInformation() == null) {
			return null;
		}
		return TheInterface.getInformation().getListOfGlobalVariableTypes();
	}

	/**
	 * This method returns the required archive files
	 * 
	 * @return all required archive files
	 */
	@Override
	public Vector<String> getMyRequiredArchives() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null || TheInterface.getInformation() == null) {
			return null;
		} else {
			// Always a one-element vector holding the submodel's archive file.
			Vector<String> temp = new Vector<String>(1);
			temp.addElement(TheInterface.getInformation().getArchiveFile());
			return temp;
		}
	}

	/**
	 * Return the dependency type associated with this model
	 * 
	 * @return The dependency type associated with this model
	 */
	@Override
	public String getMyType() {
		BaseInterfaceClass TheInterface = currentInterface();
		if (TheInterface == null || TheInterface.getInformation() == null) {
			return null;
		}
		return TheInterface.getInformation().getType();
	}

	/**
	 * This method is called when the &*^%$# user wants to define something in
	 * an atomic panel object
	 */
	public void Define() {
		DefineAtomicModelDialog DefineDialog = new DefineAtomicModelDialog(
				(this.ContainingPanel).ContainingEditor, this);
		DefineDialog.setVisible(true);
	}

	/**
	 * This method gets the interface associated with myModel from the
	 * containing interface (note that the containing interface must contain
	 * this model in an "Information" object
	 * 
	 * @return the BaseInterfaceClass corresponding to myModel (or null if myModel
	 *         is not found)
	 */
	BaseInterfaceClass cachedInterface = null;

	/**
	 * Resolves lazily and caches the result. The lookup runs only when the panel, the editor and
	 * the editor's interface all exist and nothing is cached yet. Atomic is tried first, so a
	 * composed model with the same name is found only when no atomic one exists. A failed lookup
	 * leaves the cache null and is retried on the next call.
	 */
	public BaseInterfaceClass currentInterface() {
		// A missing panel or editor is only logged. The cached value, possibly null, is still
		// returned.
		if (ContainingPanel == null) {
			System.out.println("containing panel is null");
		} else if (ContainingPanel.ContainingEditor == null) {
			System.out.println("containing editor is null");
		}

		if (ContainingPanel != null) {
			if (ContainingPanel.ContainingEditor != null) {
				BaseInterfaceClass myint = ContainingPanel.ContainingEditor
						.getInterface();
				if (myint != null) {
					if (cachedInterface == null) {
						ProjectComponent pc = getProject()
								.getComponent(myModel,	ComponentCategory.ATOMIC);
						if (pc == null) {
							pc = getProject()
									.getComponent(myModel,
											ComponentCategory.COMPOSED);
						}
						if (pc != null) {
							cachedInterface = pc.getLegacyInterface();
						}
					}
				}
			}
		}
		return cachedInterface;
	}

	/**
	 * This class constructs the popup menu if the panel object is selected and
	 * the user right clicks on the mouse.
	 * 
	 * @return The popup menu for the panel object.
	 */
	public BasePanelObjectPopupClass getPopup() {
		BasePanelObjectPopupClass ObjectPopup = new AtomicPanelObjectPopup();
		ObjectPopup.Initialize();

		return ObjectPopup;
	}

	/**
	 * Only clears the reference, which makes the next currentInterface call look the model up
	 * again.
	 */
	public void closeCachedInterface() {
		if (cachedInterface != null) {
			cachedInterface = null;
		}
	}

	/**
	 * This method reads in a svae file and updates myModel
	 * 
	 * @param TheReader
	 *            The reader object
	 */
	@Override
	public void readObject(SaveFileReader TheReader) {
		// Accepts the current class name and two older ones. Any other name leaves this object
		// unchanged and the reader unmoved.
		String name = TheReader.peekAtClassName();
		if ((name
				.equals("Mobius.ComposedModels.Common.AtomicPanelObject")
				|| name
						.equals("Mobius.ComposedModels.RepJoin.AtomicPanelObject") || name
					.equals("Mobius.ComposedModels.Graph.AtomicPanelObject"))
				&& TheReader.isStartOfClass(name)) {
			super.readObject(TheReader);
			String modelname = TheReader
					.readStringField("Model Name");
			// setModel runs as soon as the name is read, so isMyTypeAtomic comes from the resolved
			// interface rather than from a stored field.
			setModel(modelname);
			// Files at version 2 and older carry a Model Type field after the name, which is read
			// only to move past it. Skipping to the end of the class then tolerates any fields
			// this version does not read.
			if (TheReader.getClassVersion() <= 2) {
				TheReader
						.readStringField("Model Type");
			}
			TheReader.skipToEndOfClassDefinition();
		}
	}

	/**
	 * This method writes out myModel during a save (this should NOT be called
	 * from within the RepJoin or Graph panel object)
	 * 
	 * @param TheWriter
	 *            The writer object
	 */
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass(getClassName(),
				ClassVersion);

		// The field order must match readObject: superclass fields, then Model Name. At version 3,
		// readObject expects no Model Type field.
		super.writeObject(TheWriter);
		TheWriter.writeStringField("Model Name", myModel);
		TheWriter.writeEndOfClass();
	}

	/**
	 * This method returns the tooltip text for an atomic panel object
	 * 
	 * @return The description of the object
	 */
	public String getToolTipText() {
		// Swing renders tooltip text that starts with <html> as HTML, which makes the label bold.
		String ret = "<html>";
		ret += "<b>Model: </b> " + myModel;
		ret += "</html>";

		return ret;
	}

	/**
	 * This method returns the string that corresponds to the name of this
	 * class for saving and reading
	 * 
	 * @return The name string
	 */
	public String getClassName() {
		// Written on save and accepted by readObject. A new name would also have to be accepted
		// there, or saved files stop loading.
		return "Mobius.ComposedModels.Common.AtomicPanelObject";
	}

	/**
	 * This method returns the string that corresponds to the OLD name of this
	 * class for reading legacy files
	 * 
	 * @return The name string
	 */
	public String getLegacyClassName() {
		return "Mobius.ComposedModels.RepJoin.AtomicPanelObject";
	}
}
