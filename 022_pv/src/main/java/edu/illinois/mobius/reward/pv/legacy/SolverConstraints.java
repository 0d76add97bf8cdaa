package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

/**
 * Checks each solver in a project against the limits of its solver type. Each check walks the
 * component tree below the solver to collect atomic models or reward models, then scans model
 * files or reward settings.
 */
public class SolverConstraints {

	/**
	 * Checks that the compositional elements used satisfy the constraints
	 * imposed by any of the Stochastic Solvers in use
	 * 
	 */
	Project theProject;
	boolean DEBUG = false;

	/**
	 * Keeps the project; every name lookup in the checks goes through it.
	 */
	SolverConstraints(Project myProject) {
		theProject = myProject;
	}
	/**
	 * Runs the check for each solver component in project order. A failure in one solver does not
	 * stop the others.
	 */
	void checkConstraints() {
		ProjectComponent solvers[] = theProject
				.getComponents(ComponentCategory.SOLVER).toArray(new ProjectComponent[0]);
		int idx = 0;
		int max = solvers.length;
		// Each solver's factory category is passed as cc, so the tree walk starts from the
		// solver's own category.
		for (idx = 0; idx < max; idx++) {
			checkSolver(solvers[idx].getName(), solvers[idx].getFactory()
					.getCategory(), solvers[idx].getFactory().getName());
		}
	}

	// method to handle each of the modelling elements
	void checkSolver(String name, ComponentCategory cc, String type) {

		if (DEBUG) {
			System.err.println(name+" "+type+"\n");
		}
		// Dispatch uses the exact factory name. A solver type not listed here gets no checks and
		// raises no warning.
		if (type.equals("Direct Steady State Solver")) {
			checkDSS(name, cc);
		} else if (type.equals("Iterative Steady State Solver")) {
			checkISS(name, cc);
		} else if (type.equals("Takahasi Steady State Solver")) {
			checkTSS(name, cc);
		} else if (type.equals("Transient Solver")) {
			checkTRS(name, cc);
		} else if (type.equals("Adaptive Transient Solver")) {
			checkATRS(name, cc);
		} else if (type.equals("Accumulated Reward Solver")) {
			checkARS(name, cc);
		} else if (type.equals("Deterministic Iterative Steady State Solver")) {
			checkDISS(name, cc);
		} else if (type.equals("Advanced Deterministic Iterative Steady State Solver")) {
			checkADISS(name, cc);
		}
	}

	/**
	 * All three checks always run, even after one fails, so the warning lists every failed rule.
	 * For example, failing both the distribution and guard checks gives a two-line warning.
	 */
	void checkDSS(String name, ComponentCategory cc) {
		// The first check sets pass directly; the later ones are ANDed in, so a single failure is
		// enough to report.
		boolean pass = onlyExponential(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: dss solver cannot have non-exponential activities.\n";
		}
		boolean pass2 = hasSteadyState(name, cc);
		if (!pass2) {
			warning = warning+"Warning: dss solver requires a Steady State Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}
	}

	void checkISS(String name, ComponentCategory cc) {
		boolean pass = onlyExponential(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: iss solver cannot have non-exponential activities.\n";
		}
		boolean pass2 = hasSteadyState(name, cc);
		if (!pass2) {
			warning = warning+"Warning: iss solver requires a Steady State Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}
	}

	void checkTSS(String name, ComponentCategory cc) {
		boolean pass = onlyExponential(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: tss solver cannot have non-exponential activities.\n";
		}
		boolean pass2 = hasSteadyState(name, cc);
		if (!pass2) {
			warning = warning+"Warning: tss solver requires a Steady State Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}

	}

	void checkTRS(String name, ComponentCategory cc) {
		boolean pass = onlyExponential(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: trs solver cannot have non-exponential activities.\n";
		}
		boolean pass2 = hasInstantOfTime(name, cc);
		if (!pass2) {
			warning = warning+"Warning: trs solver requires an Instant of Time Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}
	}

	void checkATRS(String name, ComponentCategory cc) {
		boolean pass = onlyExponential(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: atrs solver cannot have non-exponential activities.\n";
		}
		boolean pass2 = hasInstantOfTime(name, cc);
		if (!pass2) {
			warning = warning+"Warning: atrs solver requires an Instant of Time Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}
	}

	void checkARS(String name, ComponentCategory cc) {

		boolean pass = onlyExponential(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: ars solver cannot have non-exponential activities.\n";
		}
		boolean pass2 = hasIntervalOfTime(name, cc);
		if (!pass2) {
			warning = warning+"Warning: ars solver requires an Interval of Time Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}

	}

	void checkDISS(String name, ComponentCategory cc) {

		// Here deterministic activities are allowed, so onlyExpoDet is used instead of
		// onlyExponential.
		boolean pass = onlyExpoDet(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: diss solver can have only exponential and deterministic activities.\n";
		}
		boolean pass2 = hasSteadyState(name, cc);
		if (!pass2) {
			warning = warning+"Warning: diss solver requires a Steady State Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}
	}

	void checkADISS(String name, ComponentCategory cc) {
		
		boolean pass = onlyExpoDet(name, cc);
		String warning = "";
		if (!pass) {
			warning = warning+"Warning: adiss solver can have only exponential and deterministic activities.\n";
		}
		boolean pass2 = hasSteadyState(name, cc);
		if (!pass2) {
			warning = warning+"Warning: adiss solver requires a Steady State Performance Variable.\n";
		}
		pass = pass && pass2;
		boolean pass3 = noGuards(name, cc);
		if (!pass3) {
			warning = warning+"Warning: Guards may not be present in PEPA models when solved numerically.\n";
		}
		pass = pass && pass3;
		if (!pass) {
			showError("Constraints Failure", warning);
		}
	}
	
	// Methods that perform checks directly on the atomic model files
	/**
	 * Searches the PEPA models for the occurrence of a guard expression
	 */
	boolean noGuards(String name, ComponentCategory cc) {
		// pass only ever moves from true to false. A file that throws IOException is logged and
		// leaves pass unchanged, so it does not fail the check.
		boolean pass = true; // optimistic approach: assume there aren't any
		// errors
		// first, build the list of atomic models we are interested in
		Vector<String> atomicChildren = new Vector<String>();
		atomicChildren = recursiveFindAtomic(name, cc, atomicChildren);
		// next, for each of the models, get the file names and read them to see
		// if they contain guard rates
		int idx = 0;
		int max = atomicChildren.size();
		// A solver with no atomic models below it passes.
		if (max == 0) {
			return pass;
		} // no atomic children
		if (DEBUG) {
			System.err.println("Searching Atomics for Guards\n");
		}
		for (idx = 0; idx < max; idx++) {
			// get the component, check for type, then get the datafile to read
			String atomicType = theProject.getComponent(
					atomicChildren.elementAt(idx), ComponentCategory.ATOMIC)
					.getFactory().getName();
			if (DEBUG) {
				System.err.println("Type is " + atomicType+"\n");
			}
			// Only PEPA atomic models are scanned; atomic models of any other type pass this
			// check.
			if (atomicType.equals("PEPA Model")) {
				String fileName = theProject.getComponent(atomicChildren
						.elementAt(idx), ComponentCategory.ATOMIC)
						.getFilePath(false);
				// Guards are searched in the .pwb file next to the model, not in the .pepa path
				// the component reports.
				fileName = fileName.replace(".pepa", ".pwb");
				if (DEBUG) {
					System.err.println(fileName+"\n");
				}
				BufferedReader br = null;

				try {
					String thisLine;
					br = new BufferedReader(new FileReader(fileName));
					while ((thisLine = br.readLine()) != null) {
						// A line containing "=>" after its first character counts as a guard.
						// Reading continues after a hit, but the result stays false.
						if (thisLine.indexOf("=>") > 0) {
							if (DEBUG) {
								System.err.println("Has guard\n");
							}
							pass = false;
						}
					}
					if (DEBUG) {
						System.err.println("No guard\n");
					}
				} catch (IOException e) {
					System.err.println("Error:" + e);
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

		}
		return pass;
	}

	/**
	 * Is passed a name and a category. It builds the list of all atomic models
	 * and searches through them all to see if they have non-exponential
	 * activity rates
	 */
	boolean onlyExponential(String name, ComponentCategory cc) {
		// Same pattern as noGuards: start true, and any matching line in any atomic file sets it
		// false.
		boolean pass = true; // optimistic approach: assume there aren't any
		// errors
		// first, build the list of atomic models we are interested in
		Vector<String> atomicChildren = new Vector<String>();
		atomicChildren = recursiveFindAtomic(name, cc, atomicChildren);
		// next, for each of the models, get the file names and read them to see
		// if they contain non-exponential rates
		int idx = 0;
		int max = atomicChildren.size();
		if (max == 0) {
			return pass;
		} // no atomic children
		// for each of the atomic children, get the file name and then the
		// contents
		// we test by looking for the name entry of a non-exponential
		// distribution
		for (idx = 0; idx < max; idx++) {
			String fileName = theProject.getComponent(
					atomicChildren.elementAt(idx), ComponentCategory.ATOMIC)
					.getFilePath(false);
			if (DEBUG) {
				System.err.println(fileName+"\n");
			}
			BufferedReader br = null;

			try {
				String thisLine;
				br = new BufferedReader(new FileReader(fileName));
				while ((thisLine = br.readLine()) != null) {
					// Each distribution is detected by its literal XML name element. Exponential
					// is not in the list, so it never fails the check. Any distribution name not
					// listed here also passes.
					if (thisLine.indexOf("<string id=\"Name\">Normal</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Gamma</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Binomial</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Deterministic</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Lognormal</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Beta</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">NegativeBinomial</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Geometric</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Erlang</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Uniform</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Weibull</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Triangular</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">ConditionalWeibull</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Pareto</string>") > 0) {
						pass = false;
					}
				}
			} catch (IOException e) {
				System.err.println("Error:" + e);
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace(); // Some error can be thrown when
						// closing the stream.
					}
				}
			}
		}
		return pass;
	}

	/**
	 * Same scan as onlyExponential, except the list leaves out Deterministic, so exponential and
	 * deterministic activities both pass.
	 */
	boolean onlyExpoDet(String name, ComponentCategory cc) {
		boolean pass = true; // optimistic approach: assume there aren't any
		// errors
		// first, build the list of atomic models we are interested in
		Vector<String> atomicChildren = new Vector<String>();
		atomicChildren = recursiveFindAtomic(name, cc, atomicChildren);
		// next, for each of the models, get the file names and read them to see
		// if they contain rates other than exponential or deterministic
		int idx = 0;
		int max = atomicChildren.size();
		if (max == 0) {
			return pass;
		} // no atomic children
		// for each of the atomic children, get the file name and then the
		// contents
		// we test by looking for the name entry of a distribution that is
		// neither exponential nor deterministic
		for (idx = 0; idx < max; idx++) {
			String fileName = theProject.getComponent(
					atomicChildren.elementAt(idx), ComponentCategory.ATOMIC)
					.getFilePath(false);
			if (DEBUG) {
				System.err.println(fileName+"\n");
			}
			BufferedReader br = null;

			try {
				String thisLine;
				br = new BufferedReader(new FileReader(fileName));
				while ((thisLine = br.readLine()) != null) {
					// Must stay identical to the list in onlyExponential minus Deterministic. A
					// name added to only one list would make the two solver families disagree.
					if (thisLine.indexOf("<string id=\"Name\">Normal</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Gamma</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Binomial</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Lognormal</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Beta</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">NegativeBinomial</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Geometric</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Erlang</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Uniform</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Weibull</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Triangular</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">ConditionalWeibull</string>") > 0
							|| thisLine
									.indexOf("<string id=\"Name\">Pareto</string>") > 0) {
						pass = false;
					}
				}
			} catch (IOException e) {
				System.err.println("Error:" + e);
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace(); // Some error can be thrown when
						// closing the stream.
					}
				}
			}
		}
		return pass;
	}

	/**
	 * Get a working list for atomic children
	 * 
	 * @param parentName
	 * @param cc
	 * @return
	 */
	Vector<String> recursiveFindAtomic(String parentName, ComponentCategory cc,
			Vector<String> workingList) {
		if (DEBUG) {
			System.err.println("Current parent is " + parentName+"\n");
		}
		// The parent must exist under the given name and category. Each child is visited with its
		// own factory category, not the caller's cc.
		EList<ProjectComponent> theChildren = theProject.getComponent(
				parentName, cc).getChildren();
		int idx = 0;
		int max = theChildren.size();
		if (DEBUG) {
			System.err.println(parentName + " has " + max + " children\n");
		}
		for (idx = 0; idx < max; idx++) {
			if (DEBUG) {
				System.err.println("Descending... " + theChildren.get(idx)
						+ " [" + idx + "/" + max + "]\n");
			}
			// now recursively scan each of the children for children
			workingList = recursiveFindAtomic(theChildren.get(idx).getName(),
					theChildren.get(idx).getFactory().getCategory(),
					workingList);
		}
		// The atomic test uses the component's factory category, not cc, so it holds even for a
		// child whose lookup category came from its factory.
		if (theProject.getComponent(parentName, cc).getFactory().getCategory() == ComponentCategory.ATOMIC) {
			workingList.add(parentName);
			if (DEBUG) {
				System.err.println(parentName + " is atomic\n");
			}
		}
		return workingList;
	}

	/**
	 * Checks to see if there is at least one reward that has a Steady State PV
	 * attached
	 */
	boolean hasSteadyState(String name, ComponentCategory cc) {
		// first check that there is at least one group and get the list of all
		// elements of this group
		Vector<String> rewardChildren = new Vector<String>();
		// Collects every reward model in the solver's subtree.
		rewardChildren = recursiveFindReward(name, cc, rewardChildren);
		// next, test each of the elements to see if it has a Steady State PV
		int idx = 0;
		int max = rewardChildren.size();
		// With no reward models below the solver, the check passes. Only a subtree that has
		// rewards but none of the needed kind fails.
		if (max == 0) {
			return true;
		} // no reward children
		boolean pass = false;
		for (idx = 0; idx < max; idx++) {
			// Reward components are cast to PVInterface and PVInfo. A reward component backed by
			// another legacy interface type would throw ClassCastException here.
			PVInterface pvInterface = (PVInterface) theProject.getComponent(
					rewardChildren.elementAt(idx), ComponentCategory.REWARD)
					.getLegacyInterface();
			PVInfo pvInfo = (PVInfo) pvInterface.getInformation();
			// One matching reward model is enough; the method returns at the first hit.
			if (pvInfo.hasSteadyStatePV()) {
				if (DEBUG) {
					System.err.println(name+" contains Steady State\n");
				}
				return true;
			} else {
				if (DEBUG) {
					System.err.println(name+" contains no Steady State\n");
				}
			}
		}
		// if we get here it contains no steady state pv
		return pass;

	}

	/**
	 * Checks to see if there is at least one reward that has a Instant of Time
	 * PV
	 */
	boolean hasInstantOfTime(String name, ComponentCategory cc) {
		// first check that there is at least one group and get the list of all
		// elements of this group
		Vector<String> rewardChildren = new Vector<String>();
		rewardChildren = recursiveFindReward(name, cc, rewardChildren);

		// next, test each of the elements to see if it has an Instant of Time PV
		int idx = 0;
		int max = rewardChildren.size();
		if (max == 0) {
			// No reward models counts as a pass, as in hasSteadyState.
			return true;
		} // no reward children
		boolean pass = false;
		for (idx = 0; idx < max; idx++) {
			PVInterface pvInterface = (PVInterface) theProject.getComponent(
					rewardChildren.elementAt(idx), ComponentCategory.REWARD)
					.getLegacyInterface();
			PVInfo pvInfo = (PVInfo) pvInterface.getInformation();
			if (pvInfo.hasInstantOfTimePV()) {
				if (DEBUG) {
					System.err.println(name+" contains Instant of Time\n");
				}
				return true;
			} else {
				if (DEBUG) {
					System.err.println(name+" contains no Instant of Time\n");
				}
			}
		}
		return pass;

	}

	/**
	 * Checks to see if there is at least one reward that has a Interval of Time
	 * PV
	 */
	boolean hasIntervalOfTime(String name, ComponentCategory cc) {
		// first check that there is at least one group and get the list of all
		// elements of this group
		Vector<String> rewardChildren = new Vector<String>();
		rewardChildren = recursiveFindReward(name, cc, rewardChildren);

		// next, test each of the elements to see if it has an Interval of Time PV
		int idx = 0;
		int max = rewardChildren.size();
		if (max == 0) {
			// No reward models counts as a pass, as in hasSteadyState.
			return true;
		} // no reward children
		boolean pass = false;
		for (idx = 0; idx < max; idx++) {
			PVInterface pvInterface = (PVInterface) theProject.getComponent(
					rewardChildren.elementAt(idx), ComponentCategory.REWARD)
					.getLegacyInterface();
			PVInfo pvInfo = (PVInfo) pvInterface.getInformation();
			// Either of the two interval-of-time flags satisfies the accumulated reward solver.
			if (pvInfo.hasIntervalOfTimePV() || pvInfo.hasTAIntervalOfTimePV()) {
				if (DEBUG) {
					System.err.println(name+" contains Interval of Time\n");
				}
				return true;
			} else {
				if (DEBUG) {
					System.err.println(name+" contains no Interval of Time\n");
				}
			}
		}
		// if we get here it contains no interval of time pv
		return pass;

	}

	/**
	 * Get a working list for reward children
	 * 
	 * @param parentName
	 * @param cc
	 * @return
	 */
	Vector<String> recursiveFindReward(String parentName,
			ComponentCategory cc, Vector<String> workingList) {
		if (DEBUG) {
			System.err.println("Current parent is " + parentName+"\n");
		}
		EList<ProjectComponent> theChildren = theProject.getComponent(
				parentName, cc).getChildren();
		int idx = 0;
		int max = theChildren.size();
		if (DEBUG) {
			System.err.println(parentName + " has " + max + " children\n");
		}
		for (idx = 0; idx < max; idx++) {
			if (DEBUG) {
				System.err.println("Descending... " + theChildren.get(idx)
						+ " [" + idx + "/" + max + "]\n");
			}
			// now recursively scan each of the children for children
			workingList = recursiveFindReward(theChildren.get(idx).getName(),
					theChildren.get(idx).getFactory().getCategory(),
					workingList);
		}
		// For the starting node, cc is the solver's category; for children, it is their factory
		// category. So only nodes reached as REWARD are collected.
		if (cc == ComponentCategory.REWARD) {
			workingList.add(parentName);
			if (DEBUG) {
				System.err.println(parentName + " is reward\n");
			}
		}
		return workingList;
	}

	// reports a constraint failure; currently does nothing
	void showError(String title, String err) {

	}

}
