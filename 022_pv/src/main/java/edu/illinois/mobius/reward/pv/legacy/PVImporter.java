/*
 * Imports performance variables from a legacy text file into a PV editor. readFile opens the file,
 * keeps its reader in In and parses a subnet count followed by that many subnet sections.
 * processVariables keeps reading from that same reader, so it only works after readFile has
 * consumed the subnet part. It rewrites marking and global-variable expressions into
 * subnet-qualified form, builds one VariableInfoClass per variable record and appends the valid
 * ones to the editor's variable list. startImport runs this sequence after checking each subnet
 * against the editor's available models, and closes the reader at the end.
 */
package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.importer.Activity;
import edu.illinois.mobius.core.projects.legacy.importer.RateReward;
import edu.illinois.mobius.core.projects.legacy.importer.Subnets;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used to import Performance Variables from the legacy Mobius
 * format.
 */
public class PVImporter {
	/**
	 * The editor's interface is cast to PVInterface, so the editor must carry a PV interface. The
	 * file path is later built by joining thePath and FileName with no separator added, so thePath
	 * must end in one.
	 */
	public PVImporter(PVEditor theEditor, String thePath, String FileName) {
		myEditor = theEditor;
		myInterface = (PVInterface) myEditor.getInterface();
		AllPressed = false;
		IsSteady = false;
		File = FileName;
		Path = thePath;

		// Assume this is the original version
		Version = 0;
	}

	/**
	 * Parses only the subnet section; the reader stays open and positioned at the start of the
	 * variable section.
	 */
	public void startReading() throws IOException {
		readFile(Path + File);
	}

	public void setTopModel(String TheTopModel) {
		// Set the top model text box
		myEditor.TopModel.setText(TheTopModel);

		// Set the Subnet name in the editor
		myEditor.ModelName.setText(TheTopModel);

		// Set the subnet name in the editor
		myEditor.TheInterfaceName = new String(TheTopModel);

		// Load the top model interface in the editor
		myEditor.loadTopModelInterface();
	}

	/**
	 * Reads the subnets, then stops with an error dialog if the editor's model list is null or
	 * lacks any subnet name. The finally block closes the reader whether processVariables runs,
	 * returns early or throws.
	 */
	public void startImport() throws IOException {
		// Reads in the persistent information
		readFile(Path + File);

		try {
			Vector<String> ModelList = myEditor.getAvailableModelList();
			for (int i = 0; i < TheSubnets.size(); i++) {
				// With no subnets this body never runs, so a null model list goes unreported and
				// processing continues.
				if (ModelList == null) {
					SwingHelper.showError(myEditor, "Import Error", "List of available models is null.");
					return;
				}
				if (!ModelList.contains(TheSubnets.elementAt(i).Name)) {
					String message = "Subnet " + TheSubnets.elementAt(i).Name;
					message += " expected in top level model,\n";
					message += "but not found in top level model";
					SwingHelper.showError(myEditor, "Import Error", message);
					return;
				}
			}
			processVariables();
		} finally {
			if (In != null) {
				In.close();
			}
			In = null;
			fr = null;
		}
	}

	/**
	 * Closes any reader left from an earlier call. The first line must be a decimal subnet count,
	 * or Integer.valueOf throws; each Subnets constructor then reads its own section from In, and
	 * the results are appended to TheSubnets.
	 */
	public void readFile(String FileName) throws IOException {
		if (In != null) {
			In.close();
		}
		fr = new FileReader(FileName);
		In = new BufferedReader(fr);

		// Read the number of subnets
		String Buffer = In.readLine();
		int NumSubnets = Integer.valueOf(Buffer).intValue();

		for (int i = 0; i < NumSubnets; i++) {
			TheSubnets.addElement(new Subnets(In));
		}
	}

	/**
	 * Works in two passes. First, every subnet's activities are renamed through RenameActivity,
	 * and its impulse and rate expressions are rewritten by translate. Then the variable records
	 * are read from In in file order. Each record is read completely even when the variable is
	 * rejected, so the reader stays aligned on the next record.
	 */
	public void processVariables() throws IOException {

		// Get a list of available models from myEditor;
		Vector<String> AvailableModelList = myEditor.getAvailableModelList();
		VariableInfoClass myVar = new VariableInfoClass();

		for (int i = 0; i < TheSubnets.size(); i++) {
			Subnets mySubnet = TheSubnets.elementAt(i);

			// A null model list skips this check instead of aborting.
			if (AvailableModelList != null && !AvailableModelList.contains(mySubnet.Name)) {
				SwingHelper.showError(myEditor, "Import Error",
						"Subnet read in is not included in the model specified for this PV. Aborting.");
				return;
			}

			// Take the activities and translate any identical names
			for (int j = 0; j < mySubnet.Activities.size(); j++) {
				Activity myActivity = mySubnet.Activities.elementAt(j);

				RenameActivity(mySubnet, myActivity);

				// Take the Impulse expressions and fix them up
				for (int k = 0; k < myActivity.Impulses.size(); k++) {
					myActivity.Impulses.setElementAt(translate(mySubnet.Name, myActivity.Impulses.elementAt(k)), k);
				}
			}

			// Take each of the reward predicates and fix them up
			for (int j = 0; j < mySubnet.Rewards.size(); j++) {
				Vector<RateReward> MyRewardsList = mySubnet.Rewards.elementAt(j);
				for (int k = 0; k < MyRewardsList.size(); k++) {
					RateReward MyReward = MyRewardsList.elementAt(k);
					MyReward.Predicate = translate(mySubnet.Name, MyReward.Predicate);
					MyReward.Function = translate(mySubnet.Name, MyReward.Function);
				}
			}
		}

		AvailableModelList = null;

		String VarName = "";

		if (In == null) {
			System.err.println("Input stream hasn't been opened, quitting.");
			return;
		}
		String Buffer = In.readLine();

		// An optional Version line comes before the variable count; when present, it switches
		// parsing to the 1.0 layout with interval and distribution fields.
		if (Buffer.startsWith("Version")) {
			Buffer = In.readLine();
			Version = 1.0;
		}

		int NumVar = Integer.valueOf(Buffer).intValue();

		for (int i = 0; i < NumVar; i++) {
			Buffer = In.readLine();
			// A name is stored as a character-count line followed by exactly that many characters.
			// read may return fewer than requested, so the loop repeats until Num characters are
			// in. Example: count 7 and text "my var-" give the name my_var_.
			int Num = Integer.valueOf(Buffer).intValue();

			char[] LineBuffer = new char[Num + 2];
			int j = 0;
			while (j < Num)
				j += In.read(LineBuffer, j, Num - j);
			VarName = new String(LineBuffer, 0, Num);

			// Replace spaces in the name
			VarName = VarName.replace(' ', '_');
			// Replace dashes in the name
			VarName = VarName.replace('-', '_');

			// Discards the rest of the line after the name characters.
			In.readLine();

			// Find the variables belong to (which subnet, measures rates?)

			int SelectedSubnet = -1;
			boolean Valid = false;
			String Function = "";
			boolean Rate = false;
			Vector<String> Impulses = new Vector<String>();
			Vector<String> Actions = new Vector<String>();
			Vector<Boolean> ImpulseOverAllModels = new Vector<Boolean>();

			boolean cont = true;

			// If the Rewards Vector is not empty, then it measures rate,
			// otherwise it is an impulse reward
			for (j = 0; cont && j < TheSubnets.size(); j++) {
				Subnets ThisSubnet = TheSubnets.elementAt(j);

				if (ThisSubnet.Rewards.elementAt(i).size() != 0) {
					if (SelectedSubnet != -1) {
						Valid = false;
						cont = false;

						String ErrorMessage = "Reward Variable " + '"' + VarName + '"' + '\n';
						ErrorMessage += " is defined over two subnets,\n";
						ErrorMessage += " not importing Variable " + '"' + VarName + '"';

						SwingHelper.showError(myEditor, "Import Error", ErrorMessage);
					} else {
						Vector<RateReward> myRewards = ThisSubnet.Rewards.elementAt(i);

						Rate = true;
						Valid = true;
						SelectedSubnet = j;
						// Combine the reward function into one function
						Function = "double reward = 0;\n";
						for (int k = 0; cont && k < myRewards.size(); k++) {
							RateReward myReward = myRewards.elementAt(k);
							Function += "if (" + myReward.Predicate + ")\n";
							Function += "     {\n";
							Function += "        reward += " + myReward.Function + ";\n";
							Function += "     }\n";
						}
						Function += "return (reward);";
					}
				} else {
					for (int k = 0; cont && k < ThisSubnet.Activities.size(); k++) {
						Activity ThisActivity = ThisSubnet.Activities.elementAt(k);
						// An impulse equal to return(0); after trimming contributes nothing and is
						// skipped. Other impulses are collected along with action names of the
						// form Subnet->Activity, so several activities of the same subnet can join
						// one impulse variable.
						if (!ThisActivity.Impulses.elementAt(i).trim().equals("return(0);")) {
							if (SelectedSubnet == -1 || SelectedSubnet == j) {
								Valid = true;
								SelectedSubnet = j;
								Rate = false;
								Impulses.addElement(ThisActivity.Impulses.elementAt(i));
								Actions.addElement(ThisSubnet.Name + "->" + ThisActivity.Name);
								ImpulseOverAllModels.addElement(new Boolean(false));
							} else {
								Valid = false;
								cont = false;

								String ErrorMessage = "Reward Variable " + '"' + VarName + '"' + '\n';
								ErrorMessage += " is defined over two subnets,\n";
								ErrorMessage += " not importing Variable " + '"' + VarName + '"';

								SwingHelper.showError(myEditor, "Import Error", ErrorMessage);
							}
						}
					}
				}

			}

			// Create a temp variable
			// Get the impulses for the selected Activities
			if (Valid) {
				// The affecting model list holds only the selected subnet's name. Rate variables
				// get the combined function; impulse variables get the three parallel lists built
				// above.
				myVar = new VariableInfoClass(VarName);
				Vector<String> ExtraVector = new Vector<String>();
				ExtraVector.addElement(TheSubnets.elementAt(SelectedSubnet).Name);
				myVar.setAffectingModelList(ExtraVector);
				ExtraVector = null;

				if (Rate) {
					myVar.setRewardFunction(Function);
				} else {
					myVar.setImpulseFunctionsList(Impulses);
					myVar.setAffectingActionsList(Actions);
					myVar.setImpulseIsOverAllAvailableModels(ImpulseOverAllModels);
				}
			}

			// Skips one line between the variable definition and its estimation settings.
			In.readLine();

			Buffer = In.readLine();
			// The mean and variance flags share one whitespace-separated line; 1 means true and
			// any other number false.
			StringTokenizer Token = new StringTokenizer(Buffer);

			int temp = Integer.valueOf(Token.nextToken()).intValue();

			if (Valid) {
				if (temp == 1) {
					myVar.setEstimateMean(true);
				} else {
					myVar.setEstimateMean(false);
				}
			}

			temp = Integer.valueOf(Token.nextToken()).intValue();

			if (Valid) {
				if (temp == 1) {
					myVar.setEstimateVariance(true);
				} else {
					myVar.setEstimateVariance(false);
				}
			}

			// Version 1.0 records add these values, one per line and in this order: interval flag,
			// interval lower bound, include-lower flag, upper bound, include-upper flag,
			// distribution flag, distribution lower bound, distribution upper bound, step size and
			// out-of-range flag. Each one is read whether or not the variable is valid.
			if (Version == 1.0) {
				temp = Integer.valueOf(In.readLine().trim()).intValue();
				if (Valid) {
					if (temp == 1) {
						myVar.setEstimateInterval(true);
					} else {
						myVar.setEstimateInterval(false);
					}
				}
				double levels = Double.valueOf(In.readLine().trim()).doubleValue();
				temp = Integer.valueOf(In.readLine().trim()).intValue();
				if (Valid) {
					myVar.setLowerBoundOnIntervalEstimate(levels);
					if (temp == 1) {
						myVar.setIncludeLowerBoundOnIntervalEstimate(true);
					} else {
						myVar.setIncludeLowerBoundOnIntervalEstimate(false);
					}
				}
				levels = Double.valueOf(In.readLine().trim()).doubleValue();
				temp = Integer.valueOf(In.readLine().trim()).intValue();
				if (Valid) {
					myVar.setUpperBoundOnIntervalEstimate(levels);
					if (temp == 1) {
						myVar.setIncludeUpperBoundOnIntervalEstimate(true);
					} else {
						myVar.setIncludeUpperBoundOnIntervalEstimate(false);
					}

				}

				temp = Integer.valueOf(In.readLine().trim()).intValue();
				levels = Double.valueOf(In.readLine().trim()).doubleValue();
				if (Valid) {
					if (temp == 1) {
						myVar.setEstimateDistribution(true);
					} else {
						myVar.setEstimateDistribution(false);
					}
					myVar.setLowerBoundOnDistributionEstimate(levels);
				}

				levels = Double.valueOf(In.readLine().trim()).doubleValue();
				if (Valid) {
					myVar.setUpperBoundOnDistributionEstimate(levels);
				}

				levels = Double.valueOf(In.readLine().trim()).doubleValue();
				temp = Integer.valueOf(In.readLine().trim()).intValue();
				if (Valid) {
					myVar.setStepSizeOnDistributionEstimate(levels);
					if (temp == 1) {
						myVar.setEstimateOutOfRangeProbabilities(true);
					} else {
						myVar.setEstimateOutOfRangeProbabilities(false);
					}
				}
			}

			// Maps the confidence level to index 0 through 4 for 0.80, 0.90, 0.95, 0.98 and 0.99.
			// Exact matches pass silently. Values between steps round up to the next supported
			// level with a warning, and anything above 0.98 other than 0.99 becomes 0.99. Example:
			// 0.85 gives index 1 with a warning, while 0.95 gives 2 silently.
			double levels = Double.valueOf(In.readLine().trim()).doubleValue();

			if (Valid) {
				if (levels < 0.80) {
					myVar.setConfidenceLevel(0);

					String ErrorMessage = "Confidence Level was " + levels + "\n";
					ErrorMessage += "For variable " + '"' + VarName + '"' + '\n';
					ErrorMessage += "That level is not supported in Mobius,\n";
					ErrorMessage += "Setting the Confidence Level to 0.80";
					SwingHelper.showError(myEditor, "Import Warning", ErrorMessage);
				} else if (levels == 0.80) {
					myVar.setConfidenceLevel(0);
				} else if (levels < 0.90) {
					myVar.setConfidenceLevel(1);

					String ErrorMessage = "Confidence Level was " + levels + "\n";
					ErrorMessage += "For variable " + '"' + VarName + '"' + '\n';
					ErrorMessage += "That level is not supported in Mobius,\n";
					ErrorMessage += "Setting Confidence level 0.90";
					SwingHelper.showError(myEditor, "Import Warning", ErrorMessage);
				} else if (levels == 0.90) {
					myVar.setConfidenceLevel(1);
				} else if (levels < 0.95) {
					myVar.setConfidenceLevel(2);

					String ErrorMessage = "Confidence Level was " + levels + "\n";
					ErrorMessage += "For variable " + '"' + VarName + '"' + '\n';
					ErrorMessage += "That level is not supported in Mobius,\n";
					ErrorMessage += "Setting Confidence level 0.95";
					SwingHelper.showError(myEditor, "Import Warning", ErrorMessage);
				} else if (levels == 0.95) {
					myVar.setConfidenceLevel(2);
				} else if (levels < 0.98) {
					myVar.setConfidenceLevel(3);

					String ErrorMessage = "Confidence Level was " + levels + "\n";
					ErrorMessage += "For variable " + '"' + VarName + '"' + '\n';
					ErrorMessage += "That level is not supported in Mobius,\n";
					ErrorMessage += "Setting Confidence level 0.98";
					SwingHelper.showError(myEditor, "Import Warning", ErrorMessage);
				} else if (levels == 0.98) {
					myVar.setConfidenceLevel(3);
				} else if (levels == 0.99) {
					myVar.setConfidenceLevel(4);
				} else {
					// Not one of the supported levels, set to 0.99
					myVar.setConfidenceLevel(4);

					String ErrorMessage = "Confidence Level was " + levels + "\n";
					ErrorMessage += "For variable " + '"' + VarName + '"' + '\n';
					ErrorMessage += "That level is not supported in Mobius,\n";
					ErrorMessage += "Setting Confidence level 0.99";
					SwingHelper.showError(myEditor, "Import Warning", ErrorMessage);
				}
			}

			// The confidence interval, initial transient and batch size follow, one value per
			// line.
			levels = Double.valueOf(In.readLine().trim()).doubleValue();
			if (Valid) {
				myVar.setConfidenceInterval(levels);
			}
			levels = Double.valueOf(In.readLine().trim()).doubleValue();
			if (Valid) {
				myVar.setInitialTransient(levels);
			}
			levels = Double.valueOf(In.readLine().trim()).doubleValue();
			if (Valid) {
				myVar.setBatchSize(levels);
			}
			// Transient analysis code from the file; it is used only when steady state is not
			// chosen.
			temp = Integer.valueOf(In.readLine().trim()).intValue();

			if (Valid) {
				// The dialog answer is remembered. Answers 3 and 4 set AllPressed, so every later
				// variable in this import reuses IsSteady without asking. Any other answer leaves
				// IsSteady at its previous value.
				if (!AllPressed) {
					DialogAnswer myResponse = new DialogAnswer();
					TransientSteadyDialog myQuestion = new TransientSteadyDialog(myEditor, VarName, myResponse);
					myQuestion.showIt();

					switch (myResponse.getAnswer()) {
					case 1:
						IsSteady = false;
						break;
					case 2:
						IsSteady = true;
						break;
					case 3:
						AllPressed = true;
						IsSteady = false;
						break;
					case 4:
						AllPressed = true;
						IsSteady = true;
						break;
					}
				}

				// What type of transient measure is it?
				if (IsSteady) {
					myVar.setType(3);
				} else {
					// File codes map to types as follows: 1 to 0, 2 to 2 and 3 to 1; steady state
					// is type 3. An unknown code only prints to stderr and leaves the type unset.
					switch (temp) {
					case 1:
						myVar.setType(0);
						break;
					case 2:
						myVar.setType(2);
						break;
					case 3:
						myVar.setType(1);
						break;
					default:
						System.err.println(temp);
						System.err.println("Invalid Transient Analysis Type");
						break;
					}
				}
			}

			// Start time of the single time interval.
			levels = Double.valueOf(In.readLine().trim()).doubleValue();
			// What's the start number?

			// Create only one interval for now
			myVar.setNumTimePoints(1);
			if (Valid) {
				myVar.setStart(0, levels);
			}
			// Check for a Number Format Exception
			try {
				levels = Double.valueOf(In.readLine().trim()).doubleValue();
			} catch (NumberFormatException e) {
				System.err.println("!! Number Format Exception in Transient Interval length for variable " + VarName + ": " + e);
				levels = 0.0;
			}
			if (Valid) {
				// Stop is start plus interval length: start 10 and length 5 give stop 15. The
				// variable is then appended to the editor's list, and the list model is refreshed.
				myVar.setStop(0, levels + VariableInfoClass.parseDouble(myVar.getStart(0)));
				myEditor.getVariableList().addElement(myVar);
				myEditor.VarListModel.update();
			}
		}
	}

	public void resetImporter() {
		return;
	}

	/**
	 * Rewrites a legacy expression in two passes. The first pass turns MARK(x) into
	 * Subnet->x->Mark(); with subnet S, "MARK(p1) > 0" becomes "S->p1->Mark() > 0". The second
	 * pass strips GLOBAL_D(...) and GLOBAL_S(...) wrappers down to the inner name, so
	 * "GLOBAL_D(rate)*2" becomes "rate*2". Each marker relies on a later closing parenthesis to
	 * find its end.
	 */
	public String translate(String TheSubnetName, String code) {
		String temp1 = "";
		String temp2 = "";
		String var = "";

		// First replace all instances of MARK(x) with Subnet->x->Mark()
		int nextIndex = 0, startIndex = 0;

		while ((nextIndex = code.indexOf("MARK", startIndex)) >= 0) {
			temp1 += code.substring(startIndex, nextIndex);
			startIndex = code.indexOf(')', nextIndex);
			temp1 += TheSubnetName + "->" + code.substring(nextIndex + 5, startIndex);
			temp1 += "->Mark()";
			startIndex++;
		}

		if (startIndex < code.length()) {
			temp1 += code.substring(startIndex, code.length());
		}

		// Fix the Global Shared Variables
		nextIndex = 0;
		startIndex = 0;
		while ((nextIndex = temp1.indexOf("GLOBAL_", startIndex)) >= 0) {
			temp2 += temp1.substring(startIndex, nextIndex);
			// Moves nextIndex past "GLOBAL_" to the type letter, then two further characters past
			// that letter and the opening parenthesis, to the start of the name.
			nextIndex += 7;
			char letter = temp1.charAt(nextIndex);
			startIndex = temp1.indexOf(')', nextIndex);
			nextIndex += 2;
			switch (letter) {
			case 'D':
				var = new String(temp1.substring(nextIndex, startIndex));
				nextIndex += var.length();
				temp2 += var;
				startIndex++;
				break;
			case 'S':
				var = new String(temp1.substring(nextIndex, startIndex));
				nextIndex += var.length();
				temp2 += var;
				startIndex++;
				break;
			}
		}
		// Attach the last part to temp2
		if (startIndex < temp1.length()) {
			temp2 += temp1.substring(startIndex, temp1.length());
		}

		return temp2;
	}

	/*
	 * Adds a global shared variable to the local global lists if it isn't
	 * already added type is whether the global variable is an integer or floating
	 * point 0 is integer 1 is double
	 */
	public void addGlobal(String name, int type) {
		// Each call adds a name and its type together or adds neither, so position n in the types
		// list belongs to position n in the names list.
		if (!myEditor.localGlobalNamesList.contains(name)) {
			myEditor.localGlobalNamesList.addElement(name);
			String Type;
			if (type == 0) {
				Type = "short";
			} else {
				Type = "double";
			}
			myEditor.localGlobalTypesList.addElement(Type);
		}
	}

	/**
	 * This method fixes the name of the Activity by looking for actions of that
	 * same name
	 * 
	 * @param mySubnet
	 *          is the SubnetSpec whose name has to match a subnet in the model
	 * @param myActivity
	 *          is the ActivityDetails whose name may be prefixed with "Ac_"
	 */
	protected void RenameActivity(Subnets mySubnet, Activity myActivity) {
		// Retrieve the component information in the model
		BaseInterfaceClass Int = myInterface.getProject().getComponent(mySubnet.Name, ComponentCategory.ATOMIC).getLegacyInterface();

		// Get the list of action names defined by the Subnet
		Vector<String> Actions = Int.getInformation().getListOfActionNames();

		// For each action, fix the name
		for (int aa = 0; aa < Actions.size(); aa++) {
			// Example: an activity named fire is renamed Ac_fire only when the atomic model
			// defines an action named Ac_fire; the first match ends the search.
			String ActionName = Actions.elementAt(aa);
			if (ActionName.equals("Ac_" + myActivity.Name)) {
				myActivity.Name = "Ac_" + myActivity.Name;
				break;
			}
		}
	}

	/**
	 * Subnets parsed by readFile, in file order; processVariables uses a subnet's position here as
	 * the selected-subnet index.
	 */
	protected Vector<Subnets> TheSubnets = new Vector<Subnets>();
	/**
	 * Reader shared by readFile and processVariables; startImport closes it and sets it to null.
	 */
	protected BufferedReader In;
	protected FileReader fr;
	protected PVEditor myEditor;
	protected PVInterface myInterface;
	protected String File;
	protected String Path;
	/**
	 * 0 for files without a Version line, and 1.0 once processVariables finds one.
	 */
	protected double Version;
	/**
	 * The steady-state choice and the apply-to-all flag persist across variables for the life of
	 * this importer.
	 */
	protected boolean IsSteady;
	protected boolean AllPressed;
	private static final boolean Debug = false;
}
