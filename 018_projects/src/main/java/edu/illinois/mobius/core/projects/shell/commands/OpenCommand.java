/*
 * Handles the open shell command: it reads up to three tokens (project name, component type
 * abbreviation, component name), looks the project up in the workspace manager's project map, and
 * opens it if it is closed. It then runs either the project's own shell or the shell of one named
 * component, both built around the current shell. A failed lookup prints an error and the help
 * text instead of throwing, and execute returns true in every case.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class OpenCommand extends ShellCommand {

	public static String CommandString = "open";

	public OpenCommand(Shell sh) {
		super(sh);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		// Tokens beyond the third are ignored and missing ones stay null; with no project name the
		// method does nothing.
		String projName = null;
		String compType = null;
		String compName = null;
		if (st.hasMoreTokens())
			projName = st.nextToken();
		if (st.hasMoreTokens())
			compType = st.nextToken();
		if (st.hasMoreTokens())
			compName = st.nextToken();
		if (projName != null) {
			Project p = ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getProjects().get(projName);
			if (p == null) {
				System.err.println("Project " + projName
						+ " does not exist!");
				System.out.println(getHelp());
			} else {
				// Opening comes before the component lookup, so the project is opened even when
				// the requested component turns out not to exist.
				if (!p.isOpen()) {
					p.open();
				}
				if (compType != null) {
					// If a type is given without a name, compName is null here.
					// Null means the abbreviation does not match a known component type.
					ComponentCategory ct = ComponentCategory.GetTypeFromAbbreviation(compType);
					ProjectComponent pc = (ct == null) ? null : p.getComponent(compName, ct);
					if (pc == null) {
						// When the abbreviation is unknown the raw token is echoed, e.g. "open P x
						// M" reports "x component M does not exist in the project P!".
						System.err.println(((ct != null) ? ct.getName() : compType)
								+ " component "
								+ compName
								+ " does not exist in the project "
								+ p.getName() + "!");
						System.out.println(getHelp());
					} else {
						pc.getShell(shell).run();
					}
				} else {
					p.getShell(shell).run();
				}
			}
		}
		return true;
	}

	@Override
	public String getHelp() {
		return "Open a project or project component command:  \n\nopen <project> [(a|c|r|y|t|s) <component name>]\n\ta   - Atomic model type\n\tc   - Composed model type\n\tr   - Reward model type\n\ty   - Study type\n\tt   - Transformer type\n\ts   - Solver type\n\n";
	}

	@Override
	public String getShortHelp() {
		return "Open a project or component for manipulation.";
	}

}
