/*
 * Extends the project component shell with a "run" command, on top of whatever commands the base
 * class registers; both constructors pass their arguments straight through.
 */
package edu.illinois.mobius.transformer.shell;

import edu.illinois.mobius.core.projects.shell.ProjectComponentShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.transformer.shell.commands.RunCommand;

public class TransformerShell extends ProjectComponentShell {
    public TransformerShell(Shell parent) {
		super(parent);
	}
    
    public TransformerShell(Shell parent, boolean showPrompt) {
		super(parent, showPrompt);
	}

	protected void registerCommands() {
        // Registering the inherited commands first keeps them available alongside "run".
        super.registerCommands();
        registerCommand(new RunCommand(this));
	}
}
