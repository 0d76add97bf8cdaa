/*
 * Editor interface for composed models whose child components are atomic models. validateGlobals
 * cross-checks global variables: it seeds its tables with the editor's own globals, then walks the
 * per-model name and type lists from the information object. It flags any name declared with two
 * different types, reporting either in a dialog or in the caller's error vector. save surrounds
 * the base save with the CurrentlySaving flag, close can first close each atomic object's cached
 * interface, and subclasses supply writeAllFiles, which ComposerInfoClass.compile calls.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;

import java.util.Vector;

public abstract class ComposerInterface extends BaseInterfaceClass {

	static int ClassVersion = 2;

	public ComposerInterface() {
		super();
		ModuleCategory = "Composed";
	}

	public void edit() {
		super.edit();
	}

	public String getChildCategory() {
		return "Atomic";
	}

	/**
	 * Set true only while super.save() runs inside save().
	 */
	protected boolean CurrentlySaving;

	// Checks to make sure that no conflicting global variables exist
	public boolean validateGlobals(boolean ShowWindow, Vector<String> UncorrectableErrors) {
		// Process:
		// Keep two vectors: Types and variable names
		// At each iteration, loop through the types and names to make sure the
		// variable has not yet been encountered
		Vector<String> ModelNames = getInformation().getListOfModelNames();
		Vector<Vector<String>> NameVectors = getInformation().getListOfGlobalVariableNames();
		Vector<Vector<String>> TypeVectors = getInformation().getListOfGlobalVariableTypes();
		Vector<String> CurrentNames, CurrentTypes;
		String CurrentModel;
		boolean ErrorEncountered = false;
		// The tables start as copies of the editor's own globals, and allModels gets this model's
		// name once per entry. Matching indices in allNames, allTypes and allModels therefore
		// describe one variable, and submodel globals are checked against the composed model's own
		// ones first.
		Vector<String> allTypes = new Vector<String>(getEditor().localGlobalTypesList);
		Vector<String> allNames = new Vector<String>(getEditor().localGlobalNamesList);
		Vector<String> allModels = new Vector<String>(allNames.size());

		for (int counter = 0; counter < allNames.size(); counter++)
			allModels.addElement(getInformation().getName());

		String CurrentGlobalName;
		String CurrentGlobalType;
		int matchIndex;
		Vector<String> allErrorStrings = new Vector<String>(5);

		if (NameVectors != null) {
			// ModelCounter indexes ModelNames, NameVectors and TypeVectors alike, so all three
			// must be in the same order.
			for (int ModelCounter = 0; ModelCounter < ModelNames.size(); ModelCounter++) {
				CurrentModel = ModelNames.elementAt(ModelCounter);
				CurrentNames = NameVectors.elementAt(ModelCounter);
				CurrentTypes = TypeVectors.elementAt(ModelCounter);

				if (CurrentNames.size() != CurrentTypes.size())
					System.err.println("Size of names and types does not match!");

				for (int VariableCounter = 0; VariableCounter < CurrentTypes.size(); VariableCounter++) {
					CurrentGlobalName = CurrentNames.elementAt(VariableCounter);
					CurrentGlobalType = CurrentTypes.elementAt(VariableCounter);

					// Example: if the editor declares x as int and submodel A declares x as
					// double, indexOf finds x at 0 and the types differ, giving "A->x (double)
					// with <this model>->x (int)". Had A declared x as int, nothing would be added
					// or reported, so a repeated name with a matching type is allowed.
					matchIndex = allNames.indexOf(CurrentGlobalName);

					if (-1 == matchIndex) {
						// The item has not yet been seen/is unique; add to arrays
						allNames.addElement(CurrentGlobalName);
						allTypes.addElement(CurrentGlobalType);
						allModels.addElement(CurrentModel);
					} else {
						// Check if the types match
						if (!CurrentGlobalType.equals(allTypes.elementAt(matchIndex))) {
							ErrorEncountered = true;

							if (ShowWindow) {
								String err = new StringBuilder(String.valueOf(CurrentModel)).append("->").append(CurrentGlobalName).append(" (").append(CurrentGlobalType).append(") with ").append(allModels.elementAt(matchIndex)).append("->").append(allNames.elementAt(matchIndex)).append(" (").append(allTypes.elementAt(matchIndex)).append(")").toString();
								allErrorStrings.addElement(err);
							} else {
								String err = new StringBuilder("Global variable conflict: ").append(CurrentModel).append("->").append(CurrentGlobalName).append(" (").append(CurrentGlobalType).append(") with ").append(allModels.elementAt(matchIndex)).append("->").append(allNames.elementAt(matchIndex)).append(" (").append(allTypes.elementAt(matchIndex)).append(")").toString();
								UncorrectableErrors.addElement(err);
							}
						}
					}
				}
			}
		}

		// With ShowWindow, the collected messages go into one GlobalVarErrorDialog; otherwise they
		// were already added to UncorrectableErrors. Any conflict returns false.
		if (ErrorEncountered) {
			if (ShowWindow) {
				String ObjectName = getInformation().getName();
				if (ObjectName == null)
					ObjectName = new String("(Unnamed)");
				GlobalVarErrorDialog errors = new GlobalVarErrorDialog(getEditor(), allErrorStrings, ObjectName);

				errors.setVisible(true);
			}
			return false;
		} else
			return true;
	}

	public boolean save() {
		CurrentlySaving = true;
		boolean ret = super.save();
		CurrentlySaving = false;

		return ret;
	}

	/**
	 * When closing children, each atomic object's cached interface is closed before the base close
	 * runs; the cast needs the information object to be a ComposerInfoClass.
	 */
	public void close(boolean closeChildren) {
		if (closeChildren && getInformation() != null) {
			Vector<AtomicPanelObject> models = ((ComposerInfoClass) getInformation()).getAllAtomicModels();
			for (int n = 0; n < models.size(); n++) {
				AtomicPanelObject apo = models.elementAt(n);
				apo.closeCachedInterface();
			}
		}
		super.close(closeChildren);
	}

	public abstract boolean writeAllFiles();
}
