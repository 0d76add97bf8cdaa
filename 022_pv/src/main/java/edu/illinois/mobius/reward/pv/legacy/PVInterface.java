package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.ValidationWindow;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

/**
 * Interface for performance variable reward models, stored with the "pvm" extension under the
 * Performance_Variables directory.
 */
public class PVInterface extends BaseInterfaceClass {

	public PVInterface() {
		if (this == null) {
			System.err.println("!! PVInterface::PVInterface this == null");
		}

		setInformation(new PVInfo(this));

		InterfaceType = new String("Performance Variable Model");
		Extension = new String("pvm");
		TypeSuffix = new String("PVModel");
		ModuleCategory="Reward";
	}

	protected BaseEditorClass createEditor() {
		return new PVEditor(this);
	}

	public String getChildCategory() {
		return "Atomic or Composed";
	}

	@Override
	public void setProject(Project project) {
		super.setProject(project);

		String LocalDirectory =
			File.separator + "Performance_Variables" + File.separator;
		PVInfo pvi = (PVInfo) getInformation();
		// The absolute base directory is the configured root plus the same relative path stored
		// next.
		pvi.setBaseDirectory(LocationsModel.GetFromPreferences().getMobiusDirectory() + LocalDirectory);
		pvi.setRelativeBaseDirectory(LocalDirectory);
	}

	private boolean CurrentlyValidating = false;

	public boolean validateInterface() {
		return validateInterface(true, true);
	}

	public boolean validateInterface(boolean acceptEnabled, boolean cancelEnabled) {

		// Re-entry guard: a nested call returns false without validating. The flag must be cleared
		// on both return paths below.
		if (CurrentlyValidating) {
			return false;
		}
		CurrentlyValidating = true;

		((PVEditor) getEditor()).updateDisplay();
		Vector<String> info = new Vector<String>();

		PVInfo information = (PVInfo) getInformation();
		Vector<VariableInfoClass> VariableList = information.getVariableList();
		BaseInterfaceClass topModelInterface = information.getSubModel();
		boolean willCompile = true;

		// no model file errors
		if (topModelInterface == null) {
			// With no sub-model, every variable is dropped. willCompile stays true, so the dialog
			// shows this message without the compile warning.
			info.addElement("The underlying model over which the reward is defined no longer exists.  All performance variables definitions will be removed.");
			VariableList.removeAllElements();
		} else {
			// model info present
			// so we can verify the individual variables:
			// actions or state variables could have been deleted

			willCompile &=
				validateVariableList(VariableList, topModelInterface, info);

			// check for conflicting global variable names from globals list
			Vector<Vector<String>> globalNames =
				getInformation().getListOfGlobalVariableNames();
			Vector<Vector<String>> globalTypes =
				getInformation().getListOfGlobalVariableTypes();
			// Entry 0 of the name and type lists is treated as this model's own globals and
			// compared with every later entry, so the loop below starts at j = 1.
			Vector<String> localNames = globalNames.firstElement();
			Vector<String> localTypes = globalTypes.firstElement();
			String tempType, tempName;
			boolean globalFirst = true;
			Iterator<String> localNamesInter = localNames.iterator();
			Iterator<String> localTypesInter = localTypes.iterator();
			// Both iterators advance together so a name stays paired with its type; the loop stops
			// at the end of the shorter list.
			while (localNamesInter.hasNext() && localTypesInter.hasNext()) {
				// - step 1 - get the local type
				tempType = localTypesInter.next();
				// - step 2 - get the local name
				tempName = localNamesInter.next();

				// - step 3 - compare to global type
				for (int j = 1; j < globalNames.size(); j++) {
					Vector<String> submodelGlobalNames = globalNames.elementAt(j);
					int index = submodelGlobalNames.indexOf(tempName);
					if (index > -1) {
						Vector<String> submodelGlobalTypes = globalTypes.elementAt(j);
						String submodelType = submodelGlobalTypes.elementAt(index);
						// Only a name clash with a different type is reported; redeclaring a
						// global with the same type is accepted.
						if (!submodelType.equals(tempType)) {
							if (globalFirst) {
								info.addElement("");
								info.addElement("The following globals will be undeclared due to conflicting type specifications:");
								globalFirst = false;
							}
							info.addElement("  Global Variable: " + tempType + " " + tempName + " was already defined as type " + globalTypes.elementAt(j).elementAt(index) + " in another model.");
							// remove this global var from locally owned globals
							// lists
							try {
								// Removal goes through the iterators so the loop stays valid, and
								// both are removed so the parallel name and type lists stay
								// aligned. The break is required because remove() may be called
								// only once per next(); a match in a later sub-model would
								// otherwise throw IllegalStateException.
								localNamesInter.remove();
								localTypesInter.remove();
								// must break out of inner loop, as submodel globals
								// may have same names.
								break;
							} catch (UnsupportedOperationException uoe) {
								System.out.println("" + uoe);
								break;
							} catch (IllegalStateException ise) {
								System.out.println("" + ise);
								break;
							}
						}
					}
				}
			}
		}

		// all errors have been found and recorded in the info vector
		// so lets print out the report.
		if (info.size() > 0) {
			// The dialog appears whenever any message was collected; willCompile only decides
			// whether the closing warning is added.
			if (!willCompile) {
				info.addElement("");
				info.addElement("The reward model will no longer compile!");
			}

			DialogAnswer Response = new DialogAnswer();
			new ValidationWindow(this, info, Response, acceptEnabled, cancelEnabled).showIt();
			// Only an accept saves, but the lists were already changed in memory above, whatever
			// the answer.
			if (Response.isOK())
				save();

			CurrentlyValidating = false;
			return Response.isOK();
		}

		CurrentlyValidating = false;
		return true;
	}

	private boolean validateVariableList(Vector<VariableInfoClass> VariableList,
			BaseInterfaceClass topModelInterface, Vector<String> info) {

		PVEditor editor = (PVEditor) getEditor();
		boolean willCompile = true;

		// create the vectors needed in validation
		Vector<String> availableModels = editor.getAvailableModelList();
		// Each model's action and state variable names are looked up through this list by the
		// model's index in availableModels.
		Vector<String> availableInterfaces = topModelInterface.getInformation().getListOfAtomicModelInterfaces();

		// now do the validation
		for (int i = 0; i < VariableList.size(); i++) {
			VariableInfoClass currentPV = VariableList.elementAt(i);
			currentPV.DetermineDependencies();
			Vector<String> affectingModels = currentPV.getAffectingModelList();

			// Order matters: validateVariableModels deletes vanished models from affectingModels,
			// the same vector passed to the later checks, so they only look up models that are
			// still available.
			willCompile &=
				validateVariableModels(
					currentPV,
					availableModels,
					affectingModels,
					info);
			willCompile &=
				validateVariableSV(
					currentPV,
					availableModels,
					affectingModels,
					availableInterfaces,
					info);
			willCompile &=
				validateVariableActions(
					currentPV,
					availableModels,
					affectingModels,
					availableInterfaces,
					info);
			
			willCompile &= validateVariableTimes(currentPV, info);
		}
		return willCompile;
	}

	/**
	 * Checks for valid times. For Instant of Time variables, we check if we have at least one time point and
	 * that it has one time that is greater than 0. For Interval of Time variables, we check if we have at least
	 * one interval and that the stop time is larger than the start time. For Steady State variables, we check
	 * if the batch size is greater than 0. Problems are added as messages to the info vector; false is
	 * returned only when no time point or interval is defined.
	 * @param currentPV - VariableInfoClass variable class
	 * @param info - vector to append error messages to
	 * @return true if we can compile, false otherwise
	 */
	private boolean validateVariableTimes(VariableInfoClass currentPV,
			Vector<String> info) {

		boolean willCompile = true;
		
		switch (currentPV.getType()) {

			// 0 is "Instant of Time", 1 and 2 are both "Interval of Time" (case 1 falls through),
			// 3 is "Steady State".
			case 0 :

				// Dont' check times if we don't need them.
				if (!currentPV.hasAffectingActions()) {
					break;
				}
				
				// check if we have at least one time
				if (currentPV.getNumTimePoints() == 0) {
					willCompile = false;
					info.add("\"Instant of Time\" variable '" + currentPV.getName() +"' should have at least one time point defined.");
				} 				
				
				// make sure we have at least one time that is greater than 0
				int numTimes = currentPV.getNumTimePoints();
				// Times that do not parse as numbers are not counted as zeros, e.g. times "0" and
				// "x" give 1 zero out of 2, so no message.
				int numZeros = 0;
				for (int n = 0; n < numTimes; n++){
					if (VariableInfoClass.isStringADouble(currentPV.getStart(n))){
						double start = Double.parseDouble(currentPV.getStart(n));
						if (start == 0){
							numZeros++;
						}
					}
				}
				if (numZeros == numTimes) {
					info.add("\"Instant of Time\" variable '" + currentPV.getName() +"' should have a time that is greater than 0.");
				} 				
				break;

			case 1 :

			case 2 :

				// ensure that we do have times AND that each stop time is greater than the start time
				if (currentPV.getNumTimePoints() == 0) {
					willCompile = false;
					info.add("\"Interval of Time\" variable '" + currentPV.getName() +"' should have at least one time interval defined.");
				} 
				for (int n = 0; n < currentPV.getNumTimePoints(); n++){
					if (VariableInfoClass.isStringADouble(currentPV.getStart(n)) && VariableInfoClass.isStringADouble(currentPV.getStop(n))){
						double start = Double.parseDouble(currentPV.getStart(n));
						double stop = Double.parseDouble(currentPV.getStop(n));
						double interval = stop - start;
						// Equal start and stop passes; only stop < start is reported, e.g. start 5
						// and stop 3.
						if (interval < 0){
							info.add("\"Interval of Time\" variable '" + currentPV.getName() +"' should have a stop time, " + stop + 
									", that is larger than the start time, " + start + ".");
						}
					}
				}
				break;

			case 3 :

				// ensure that the batch size is positive
				if (currentPV.getBatchSize() <= 0){
					info.add("\"Steady State\" variable '" + currentPV.getName() +"' should have a batch size that is greater than 0.");
				}
				break;
				
			default :
				break;
		}
		return willCompile;
	}

	private boolean validateVariableModels(
			VariableInfoClass currentPV,
			Vector<String> availableModels,
			Vector<String> affectingModels,
			Vector<String> info) {

		boolean willCompile = true;
		boolean currentIsValid = true;
		// this loop only verifies that the affecting models still
		// exist.  existence of individual actions
		// and state variables also needs to be verified
		for (int j = 0; j < affectingModels.size(); j++) {

			String affectingModelName = affectingModels.elementAt(j);
			// is the affecting model gone?
			if (!availableModels.contains(affectingModelName)) {

				// note this pv as invalid
				if (currentIsValid) {
					currentIsValid = false;
					info.addElement("Performance Variable: " + currentPV.getName() + " is invalid.");
				}

				// log the error
				info.addElement("Affecting Model: " + affectingModelName + " no longer exists.");

				// are there any affecting state variables involving the missing
				// model ?
				int index = currentPV.ExclusiveStateVariableModelList.indexOf(affectingModelName);

				// if there was a defined affecting state variable
				if (index >= 0) {
					// then delete the missing model's state variable
					currentPV
						.ExclusiveStateVariableModelList
						.removeElementAt(index);

					// log the error
					info
						.addElement(
							"Reward function now has non-existent model references to the following State Variables:");
					willCompile = false;

					for (int k = 0;
						k < currentPV.listOfStateVariableContainingModels.size();
						k++) {

						String modelname =
							currentPV
								.listOfStateVariableContainingModels
								.elementAt(
								k);

						if (affectingModelName.compareTo(modelname) == 0) {

							info
								.addElement(
									"  "
										+ currentPV.listOfAffectingStateVariables.elementAt(
											k));
							// remove bad state variable entries
							currentPV
								.listOfStateVariableContainingModels
								.removeElementAt(
								k);
							// The k-- after removing from both parallel lists re-examines the
							// element that moved into slot k.
							currentPV
								.listOfAffectingStateVariables
								.removeElementAt(
								k--);
						}
					}
				}

				// are there any affecting actions involving the missing model
				// ?
				index =
					currentPV.listOfActionContainingModels.indexOf(affectingModelName);
				if (index >= 0) {
					info.addElement("The following actions with impulses on them no longer exist:");
					// Earlier entries cannot match, so the scan starts at the first matching
					// index.
					for (int k = index;
						k < currentPV.listOfActionContainingModels.size();
						k++) {

						String modelname = currentPV
							.listOfActionContainingModels
							.elementAt(
							k);
						if (modelname.compareTo(affectingModelName) == 0) {
							info.add(affectingModelName
									+ "->"
									+ currentPV.listOfAffectingActions.elementAt(
											k));

							// remove bad action contents from these lists
							currentPV.getAffectingActionsList().removeElementAt(k);
							currentPV.getImpulseFunctionsList().removeElementAt(k);
							currentPV.listOfAffectingActions.removeElementAt(k);
							currentPV.listOfActionContainingModels.removeElementAt(k);
							currentPV.listOfExclusiveActionModelLists.removeElementAt(k--);
	
						}
					}
				}

				// are there any affecting actions in funcs involving the
				// missing model ?
				if (currentPV.listOfExclusiveActionModelLists.size() > 0) {
					// find the first action impulse function that
					// has a reference to the missing model
					index = 0;
					int index2 = 0;
					// Finds the first impulse function whose exclusive model set mentions the
					// missing model.
					while (index < currentPV.listOfAffectingActions.size()
							&& !((StringSet) currentPV
								.listOfExclusiveActionModelLists
								.elementAt(
							index))
							.contains(
								affectingModelName)) {
						index++;
					}

					// if we found the first func problem,
					if (index < currentPV.listOfAffectingActions.size()) {
						info
							.addElement(
								"The following impulses functions now have non-existent model references:");
						willCompile = false;
						// iterate thru the remaining impulse func Functions
						for (int k = index;
							k < currentPV.listOfAffectingActions.size();
							k++) {
							index2 = ((StringSet) currentPV
								.listOfExclusiveActionModelLists
								.elementAt(
								k))
								.indexOf(
									affectingModelName);
							// delete any model references in funcs to the missing
							// model
							if (index2 >= 0) {
								info.addElement(
										"  "
												+ affectingModelName
												+ "->"
												+ currentPV.listOfAffectingActions.elementAt(
														k));
								((StringSet) currentPV
									.listOfExclusiveActionModelLists.elementAt(
										k)).removeElementAt(
											index2);
							}
						} // for loop
					}
				}

				// remove the missing model from the affecting models
				affectingModels.removeElementAt(j--);
			} // . if the affecting model no longer exists
		}

		// update the model list
		currentPV.setAffectingModelList(affectingModels);
		return willCompile;
	}

	private boolean validateVariableSV(
			VariableInfoClass currentPV,
			Vector<String> availableModels,
			Vector<String> affectingModels,
			Vector<String> availableInterfaces,
			Vector<String> info) {

		// check the state variables
		boolean willCompile = true;

		boolean first1 = true;
		int index;
		String modelname;
		String AtomicModelName;
		String AtomicModelFileName;
		BaseInterfaceClass tempInterface;
		for (int j = 0; j < affectingModels.size(); j++) {
			String affectingModelName = affectingModels.elementAt(j);
			boolean first2 = true;

			if (currentPV
				.ExclusiveStateVariableModelList
				.contains(
					affectingModelName)) {

				// availableModels and availableInterfaces are indexed in step: the position of a
				// model name picks its file name.
				index = availableModels.indexOf(affectingModelName);

				if (index > -1) {
					// get the file name
					AtomicModelFileName =
						availableInterfaces.elementAt(index);
					// Entries with an empty file name are skipped.
					if (AtomicModelFileName.compareTo("") != 0) {
						// get the model name
						String sep = File.separator;
						// Strips directory and extension, e.g. "models/Queue.x" gives "Queue". The
						// file name must contain a '.' after the last separator, or substring
						// throws.
						AtomicModelName =
							AtomicModelFileName.substring(
								AtomicModelFileName.lastIndexOf(sep) + 1,
								AtomicModelFileName.lastIndexOf('.'));
						// get the model interface to list state variables
						tempInterface = getProject().getComponent(AtomicModelName, ComponentCategory.ATOMIC).getLegacyInterface();
						if (tempInterface != null) {
							Vector<String> availableSV =
								tempInterface.getInformation().getListOfStateVariableNames();
							// check each sv in the affecting list, against
							// available sv
							for (int k = 0;
								k
									< currentPV
										.listOfStateVariableContainingModels.size();
								k++) {
								modelname =
									currentPV
										.listOfStateVariableContainingModels
										.elementAt(
										k);
								if (modelname.equals(affectingModelName)) {
									String affectingSV =
										currentPV
											.listOfAffectingStateVariables
											.elementAt(
											k);
									if (availableSV.contains(affectingSV)) {
										continue;
									}

									// delete the missing SV
									if (first1) {
										info.add("");
										info.add(
												"Reward Function for variable: "
														+ currentPV.getName()
														+ " now has non-existent state variable references.");
										first1 = false;
										// Missing state variables make the model uncompilable;
										// missing actions below are only reported and leave the
										// result true.
										willCompile = false;
									}
									if (first2) {
										info.addElement(
												"Model: "
														+ affectingModelName
														+ " no longer contains the following state variables:");
										first2 = false;
									}
									info.addElement(
											"  "
													+ affectingModelName
													+ "->"
													+ affectingSV);

									currentPV
										.listOfStateVariableContainingModels
										.removeElementAt(
										k);
									currentPV
										.listOfAffectingStateVariables
										.removeElementAt(
										k--);
								} // . if the model name == the affecting model
								// name
							} // for loop each affecting SV
						} // . if AtomicModelInterface != null
					} // . if AtomicModelFileName != ""
				} // . if index > -1
			} // . if affecting model is atomic and has an affecting state
			// variable
		} // for loop each affecting model

		return willCompile;
	}

	private boolean validateVariableActions(
			VariableInfoClass currentPV,
			Vector<String> availableModels,
			Vector<String> affectingModels,
			Vector<String> availableInterfaces,
			Vector<String> info) {

		//let's check the actions,
		boolean willCompile = true;
		String affectingModelName;
		int index;
		String AtomicModelFileName;
		String AtomicModelName;
		BaseInterfaceClass tempInterface;
		String modelname;
		boolean first1 = true;
		String affectingAction;

		for (int j = 0; j < affectingModels.size(); j++) {
			affectingModelName = affectingModels.elementAt(j);
			boolean first2 = true;

			// are there affecting action models ?
			if (currentPV.listOfActionContainingModels.contains(
					affectingModelName)) {
				//get the available interfacefor the model
				index = availableModels.indexOf(affectingModelName);
				if (index > -1) {
					// get the file name
					AtomicModelFileName =
						availableInterfaces.elementAt(index);
					// get the model name
					String sep = File.separator;
					// Same name extraction as for state variables, but with no empty file name
					// check first.
					AtomicModelName =
						AtomicModelFileName.substring(
							AtomicModelFileName.lastIndexOf(sep) + 1,
							AtomicModelFileName.lastIndexOf('.'));
					// get the model interface to list actions
					tempInterface = getProject().getComponent(AtomicModelName, ComponentCategory.ATOMIC).getLegacyInterface();
					if (tempInterface != null) {
						Vector<String> availableActions =
							tempInterface.getInformation().getListOfActionNames();

						// check each action in the affecting list, against
						// available actions
						for (int k = 0;
							k < currentPV.listOfActionContainingModels.size();
							k++) {
							modelname =
								currentPV
									.listOfActionContainingModels
									.elementAt(
									k);
							if (modelname.compareTo(affectingModelName) == 0) {
								affectingAction =
									currentPV
										.listOfAffectingActions
										.elementAt(
										k);
								if (availableActions.contains(affectingAction)) {
									continue;
								}

								// action references were found to be dead, act
								// on them!
								if (first1) {
									info.add("");
									info.add("Variable: "
											+ currentPV.getName()
											+ " now has non-existent action references.");
									first1 = false;
								}
								if (first2) {
									info.add(
											"Model: "
													+ affectingModelName
													+ " no longer contains the following actions:");
									first2 = false;
								}
								info.addElement(
										"  "
												+ affectingModelName
												+ "->"
												+ affectingAction);

								// delete the bad record on all vectors which
								// might have the record
								currentPV.getAffectingActionsList().removeElementAt(k);
								// Kept in step with the other parallel lists, as in
								// validateVariableModels.
								currentPV.getImpulseFunctionsList().removeElementAt(k);
								currentPV.listOfAffectingActions.removeElementAt(k);
								currentPV.listOfActionContainingModels.removeElementAt(k);
								currentPV.listOfExclusiveActionModelLists.removeElementAt(k--);
							} // if model name references this new action
						} // for loop each affecting action
					} // . if atomicmodelinterface != null
				} // . if index > -1
			} // . if action containing models has affectingModelName

		} // for loop each affecting model
		return willCompile;
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		// BEGIN SAVE ORDER TO FOLLOW
		if (TheReader.isStartOfClass(
				"Mobius.RewardModels.pvs.PVInterface")) {
			super.readObject(TheReader);
		}
		// Runs even when the class header does not match, so the reader is always left past this
		// class block before the editor is refreshed.
		TheReader.skipToEndOfClassDefinition();
		// END SAVE ORDER TO FOLLOW

		((PVEditor) getEditor()).showVariable();
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		// The class tag must match the string readObject checks for.
		TheWriter.writeStartOfClass(
				"Mobius.RewardModels.pvs.PVInterface", 1);

		super.writeObject(TheWriter);

		TheWriter.writeEndOfClass();
	}

	@Override
	public ComponentCategory getModelCategory() {
		return ComponentCategory.REWARD;
	}
}
