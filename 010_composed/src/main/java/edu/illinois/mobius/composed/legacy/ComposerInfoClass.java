/*
 * Answers model-information queries for a composed model by reading the vertices on its editor's
 * panel, which is reached through TheInterface's editor. Atomic submodel objects feed the lists of
 * model names, interfaces, categories, global variables and action names; most of these walks skip
 * objects whose model name is empty. Header and code file lists come from the non-atomic nodes,
 * with repeated names dropped. State variables and actions are read from the single top-level
 * node, the one vertex with no inputs, which getTopNode finds; once found, state variable and
 * action lists are kept in cachedStateVars and cachedActs.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.util.Comparator;
import java.util.Vector;

public abstract class ComposerInfoClass extends BaseInfoClass {

	/**
	 * A comparator object to sort BasePanelObjectClass objects by name.
	 *
	 */
	class ObjectComparator implements Comparator<BasePanelObjectClass> {

		public ObjectComparator() {

		}

		/**
		 * Orders objects by getName() using String.compareTo, so the order is case-sensitive, with
		 * uppercase ASCII letters before lowercase ones; a null name on the first argument throws
		 * NullPointerException.
		 */
		public int compare(BasePanelObjectClass b1, BasePanelObjectClass b2) {
			return b1.getName().compareTo(b2.getName());
		}

		public boolean equals(Object obj) {
			return false;
		}
	}
	
	public ComposerInfoClass(BaseInterfaceClass b) {
		super(b);
	}
	
	/**
	 * The cast needs the editor's panel to be a ComposerPanel, or it throws ClassCastException;
	 * this accessor and the three after it go back to the panel on every call.
	 */
	public ComposerPanel getPanel() {
		return (ComposerPanel) TheInterface.getEditor().getPanel();
	}
	
	public Vector<ComposerPanelObject> getAllNodes() {
		return getPanel().getComposerObjects();
	}
	
	public Vector<AtomicPanelObject> getAllAtomicModels() {
		return getPanel().getAtomicModelObjects();
	}
	
	public Vector<ComposerPanelObject> getAllNonAtomicNodes() {
		return getPanel().getNonAtomicObjects();
	}
	
	/**
	 * Code generation is handed to the interface, which must be a ComposerInterface; the boolean
	 * returned by writeAllFiles is discarded.
	 */
	public void compile() {
		((ComposerInterface)TheInterface).writeAllFiles();
	}
	
	/**
	 * Checks every atomic object rather than stopping at the first failure, so Uncorrectable gets
	 * one "Submodel ... could not be loaded" message per missing model; the result is false if any
	 * is missing and true for an empty panel.
	 */
	public boolean checkIfSubmodelsExist(Vector<String> Uncorrectable, Project theProject) {
		Vector<AtomicPanelObject> AllAtomicObjects = getAllAtomicModels();
		AtomicPanelObject A;
		boolean AllModelsValid = true;
		
		for (int counter = 0; counter < AllAtomicObjects.size(); counter++) {
			A = AllAtomicObjects.elementAt(counter);
			
			if (!theProject.componentExists(A.getModel(), A.currentInterface().getModelCategory())) {
				AllModelsValid = false;
				Uncorrectable.addElement(new StringBuilder("Submodel ").append(A.getModel()).append(" could not be loaded").toString());
			}
		}
		return AllModelsValid;
	}

	/**
	 * Finds the root of the composition as the vertex whose input list is empty. Example: with
	 * nodes A, B and C where only A has no inputs, the count is 1 and A is returned; if B also has
	 * no inputs the count is 2, the error is reported and null is returned. An empty panel returns
	 * null without reporting anything, and Errors is written only when ShowErrorDialog is false.
	 */
	public ComposerPanelObject getTopNode(boolean ShowErrorDialog, Vector<String> Errors) {
		ComposerPanelObject topNode = null;
		
		// Step 1: get all nodes
		Vector<ComposerPanelObject> allObjects = getAllNodes();
		
		if (allObjects.size() > 0) {
			
			// Determine how many top-level nodes there are
			int numNotChildren = 0;
			for (int counter = 0; counter < allObjects.size(); counter++) {
				if ( ((BaseVertexClass) allObjects.elementAt(counter)).getListOfInputs().size() == 0) {
					// topNode is overwritten on each match, but it is returned only when exactly
					// one match was counted.
					topNode = allObjects.elementAt(counter);
					numNotChildren++;
				}
			}
			
			// Generate an error if there is not exactly one top-level node
			if (numNotChildren == 1) {
				return topNode;
			} else {
				if (ShowErrorDialog)
					SwingHelper.showError(TheInterface.getEditor(), "Model Construction Error", "You must have exactly one top-level node.");
				else Errors.addElement("You must have exactly one top-level node.");
				return null;
			}	
		}
		return null;
	}

	/**
	 * Gives one file name per non-atomic node, in panel order with duplicates kept; a null node
	 * list yields null rather than an empty vector.
	 */
	public Vector<String> getAllFileNames() {
		Vector<ComposerPanelObject> MyModels = getAllNonAtomicNodes();
		Vector<String> AllFiles = null;
		
		if (MyModels!=null) {
			AllFiles = new Vector<String>(MyModels.size());
			for (int counter = 0; counter < MyModels.size(); counter++) {
				ComposerPanelObject TheObject = MyModels.elementAt(counter);
				
				AllFiles.addElement(TheObject.getMyFileName());
			}
			return AllFiles;
		} else {
			return AllFiles;
		}	
	}
	
	public void addingVertexToPanel(BaseVertexClass bvc) {
	}
	
	public void removingVertexFromPanel(BaseVertexClass bvc) {
	}

	/**
	 * Once a top node exists, its state variable vector is stored in cachedStateVars and that same
	 * vector is returned until the field is cleared. When there is no single root, a new empty
	 * vector is returned and nothing is cached, so the next call searches again; getTopNode's
	 * messages go into a throwaway vector.
	 */
	public Vector<BaseStateVariableObject> getListOfStateVariables() {
		if (cachedStateVars != null) {
			return cachedStateVars;
		}
		
		ComposerPanelObject topNode = getTopNode(false, new Vector<String>(1));
		
		if (topNode == null)
			return new Vector<BaseStateVariableObject>();

		Vector<BaseStateVariableObject> ret = topNode.getMyStateVariables();
		cachedStateVars = ret;
		return ret;
	}
	
	/**
	 * Unlike getListOfStateVariables, this is not cached and searches for the top node on every
	 * call.
	 */
	public Vector<String> getListOfStateVariableNames() {
		
		ComposerPanelObject topNode = getTopNode(false, new Vector<String>(1));
		
		if (topNode == null)
			return new Vector<String>();
		
		Vector<String> AllNames = topNode.getMyStateVariableNames();
		return AllNames;		
	}
	
	public Vector<Vector<String>> getStateVariable(String modelname, String svname) {
		ComposerPanelObject topNode = getTopNode(false, new Vector<String>(1));
		
		if (topNode == null)
			return new Vector<Vector<String>>();

		Vector<Vector<String>> statevars = topNode.getStateVariable(modelname, svname);
		return statevars;
	}

	public Vector<BaseActionObject> getAction(String modelname, String name) {
		return new Vector<BaseActionObject>();		
	}
	
	/**
	 * Follows the same caching pattern as getListOfStateVariables, using cachedActs.
	 */
	public Vector<BaseActionObject> getListOfActions() {
		if (cachedActs != null) {
			return cachedActs;
		}
		
		ComposerPanelObject topNode = getTopNode(false, new Vector<String>(1));
		
		if (topNode == null)
			return new Vector<BaseActionObject>();
		
		Vector<BaseActionObject> ret = topNode.getMyActions();
		cachedActs = ret;
		return ret;
	}

	/**
	 * Names come only from atomic objects with a non-empty model name; null name lists are
	 * skipped, and names repeated across models are kept.
	 */
	public Vector<String> getListOfActionNames() {	
		Vector<String> Actions = new Vector<String>(100);
		Vector<String> newObjects;
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		for(int counter = 0; counter < Models.size(); counter++) {
			if (!Models.elementAt(counter).getModel().equals("")) {
				newObjects = Models.elementAt(counter).getMyActionNames();
				if (newObjects != null) {
					for(int InnerCounter = 0; InnerCounter < newObjects.size(); InnerCounter++) {
						Actions.addElement(newObjects.elementAt(InnerCounter));
					}
				}
			}
		}
		
		
		return Actions;
	}

	/**
	 * Each atomic object with a non-empty model name appends its own entries into temp through
	 * addModelNames; both branches return the same vector, which is empty when Models is null.
	 */
	public Vector<String> getListOfModelNames() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				AtomicPanelObject apo = Models.elementAt(counter);
				if (!apo.getModel().equals("")) {
					apo.addModelNames(temp);
				}
			}
			return temp;
		} else return temp;
 	}
	
	/**
	 * Same walk as getListOfModelNames, delegating to addTrueModelNames.
	 */
	public Vector<String> getAllModelNames() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				AtomicPanelObject apo = Models.elementAt(counter);
				if (!apo.getModel().equals("")) {
					apo.addTrueModelNames(temp);
				}
			}
			return temp;
		} else return temp;
 	}
	
	/**
	 * Same walk, collecting categories through addTrueModelCategories.
	 */
	public Vector<ComponentCategory> getAllModelCategories() {
		Vector<ComponentCategory> temp = new Vector<ComponentCategory>();
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				AtomicPanelObject apo = Models.elementAt(counter);
				if (!apo.getModel().equals("")) {
					apo.addTrueModelCategories(temp);
				}
			}
			return temp;
		} else return temp;
 	}
	
	public Vector<String> getAllAtomicModelNames() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				AtomicPanelObject apo = Models.elementAt(counter);
				if (!apo.getModel().equals("")) {
					apo.addTrueAtomicModelNames(temp);
				}
			}
			return temp;
		} else return temp;
 	}
	
	public Vector<String> getListOfModelInterfaces() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				AtomicPanelObject apo = Models.elementAt(counter);
				if (!apo.getModel().equals("")) {
					apo.addModelInterfaces(temp);
				}
			}
			return temp;
		} else return temp;
 	}
	
	/**
	 * Unlike its neighbours, this does not skip atomic objects with an empty model name, so every
	 * atomic object contributes its types.
	 */
	public Vector<String> getListOfModelTypes() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				AtomicPanelObject apo = Models.elementAt(counter);
				apo.addModelTypes(temp);
			}
			return temp;
		} else return temp;
 	}
	
	/**
	 * Null entries in the atomic list are logged and skipped rather than throwing; objects with
	 * blank model names are not filtered out here.
	 */
	public Vector<String> getListOfAtomicModelNames() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		for(int counter = 0; counter < Models.size(); counter++) {
			AtomicPanelObject tam = Models.elementAt(counter);
			
			if (tam != null) {
				tam.addAtomicModelNames(temp);
			}
			else
			{
				System.err.println("!! ComposerInfoClass.getListOfAtomicModelNames(): TheAtomicModel is null!");
			}
		}
		return temp;
	}

	public Vector<String> getListOfAtomicModelInterfaces() {
		Vector<String> temp = new Vector<String>(1);
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		for(int counter = 0; counter < Models.size(); counter++) {
			AtomicPanelObject tam = Models.elementAt(counter);
			tam.addAtomicModelInterfaces(temp);
		}
		
		return temp;
	}

	/**
	 * Names are merged across non-atomic nodes with Vector.contains, so each header appears once,
	 * in first-seen order; the check is linear per name, so the merge is quadratic in the total
	 * count.
	 */
	public Vector<String> getListOfHeaderFiles() {
		Vector<String> temp = new Vector<String>();
		Vector<String> newObjects;
		Vector<ComposerPanelObject> Models = getAllNonAtomicNodes();
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				newObjects = Models.elementAt(counter).getMyHeaderFiles();
				if (newObjects!=null)
					for(int InnerCounter = 0; InnerCounter < newObjects.size(); InnerCounter++) {
						if (!temp.contains(newObjects.elementAt(InnerCounter)))
							temp.addElement(newObjects.elementAt(InnerCounter));
					}
			}
			return temp;
		} else {
			System.err.println("!! The current model's full name is currently null");
			return temp;
		}
	}

	/**
	 * Applies the same de-duplicating merge as getListOfHeaderFiles to the code files.
	 */
	public Vector<String> getListOfCodeFiles() {
		Vector<String> temp = new Vector<String>(1);
		Vector<String> newObjects;
		Vector<ComposerPanelObject> Models = getAllNonAtomicNodes();
		
		if (Models!=null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				newObjects = Models.elementAt(counter).getMyCodeFiles();
				if (newObjects!=null)
					for(int InnerCounter=0; InnerCounter < newObjects.size(); InnerCounter++) {
						if (!temp.contains(newObjects.elementAt(InnerCounter)))
							temp.addElement(newObjects.elementAt(InnerCounter));
					}
			}
			return temp;
		} else {	System.err.println("No code file obtainable - The current model's full name is currently null");
					return temp;
		}
	}
	
	public String getArchiveFile() {
		return new String(getType());
	}
	
	/**
	 * Builds the name vectors of each atomic object whose model name is non-empty, then adds the
	 * editor's own localGlobalNamesList as the final entry. validateGlobals reads this result by
	 * position, alongside getListOfModelNames and getListOfGlobalVariableTypes.
	 */
	public Vector<Vector<String>> getListOfGlobalVariableNames() {
		Vector<Vector<String>> temp = new Vector<Vector<String>>();
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		AtomicPanelObject apo = null;
		
		if (Models != null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				apo = Models.elementAt(counter);
				if (!apo.getModel().equals("")) {
					Vector<Vector<String>> newObjects = apo.getMyGlobalVariableNames();
					if (newObjects != null) {
						for(int InnerCounter = 0; InnerCounter < newObjects.size(); InnerCounter++) {
							temp.addElement(newObjects.elementAt(InnerCounter));
						}
					}
				}
			}
		}
		if (TheInterface.getEditor().localGlobalNamesList == null)
			System.err.println( new StringBuilder("!! Error: global variable name list is null in ").append(getFullName()).toString());
		
		// The editor's list is appended even when it is null, after logging, so the result always
		// ends with exactly one editor-level entry.
		temp.addElement(TheInterface.getEditor().localGlobalNamesList);
		
		return temp;
	}
	
	/**
	 * Uses the same skipping and ordering as getListOfGlobalVariableNames and ends with the
	 * editor's localGlobalTypesList. Positions therefore line up when each model returns as many
	 * type vectors as name vectors.
	 */
	public Vector<Vector<String>> getListOfGlobalVariableTypes() {
		Vector<Vector<String>> temp = new Vector<Vector<String>>(20);
		Vector<Vector<String>> newObjects;
		Vector<AtomicPanelObject> Models = getAllAtomicModels();
		
		if (Models!=null) {
			for(int counter = 0; counter < Models.size(); counter++) {
				// Skip blank models
				if (!Models.elementAt(counter).getModel().equals("")) {
					newObjects = Models.elementAt(counter).getMyGlobalVariableTypes();
					if (newObjects!=null) {
						for(int InnerCounter = 0; InnerCounter < newObjects.size(); InnerCounter++) {
							temp.addElement(newObjects.elementAt(InnerCounter));
						}
					}
				}				
			}
		}
		
		if (TheInterface.getEditor().localGlobalTypesList == null)
			System.err.println( new StringBuilder("Error: local global variable type list is null in ").append(getFullName()).toString());
			
		temp.addElement(TheInterface.getEditor().localGlobalTypesList);
		return temp;
	}	
	
	/**
	 * Path and name are joined with no separator, so any separator must already end the directory
	 * string; a null path becomes the text "null".
	 */
	String getFullName() {
		return new String(new StringBuilder(String.valueOf(getPath())).append(getName()).toString());
	}	

	public String getPath() {
		return TheInterface.getModelDirectory();
	}
}
