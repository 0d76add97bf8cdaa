/*
 * Variant of the open command that keeps the same "open" keyword and inherits the whole token
 * parsing of execute, changing only the help texts so they describe opening a project.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;

public class OpenProjectCommand extends OpenCommand {

    public static String CommandString = "open";

    public OpenProjectCommand(Shell sh) {
        super(sh);
    }

    @Override
    public String getCommandString() {
        return CommandString;
    }

    @Override
    public String getHelp() {
        return "Open a project:  \n\nopen <project>\n\n";
    }

    @Override
    public String getShortHelp() {
        return "Open a project.";
    }

}
