/*
 * Provides the "run" shell command, which takes the shell's project component as a transformer and
 * starts SSG execution through its legacy editor.
 */
package edu.illinois.mobius.transformer.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;
import edu.illinois.mobius.solver.legacy.BaseSSGEditor;
import edu.illinois.mobius.transformer.models.BaseTransformer;
import edu.illinois.mobius.transformer.shell.TransformerShell;

import java.util.StringTokenizer;

public class RunCommand extends ShellCommand
{
	    public RunCommand(TransformerShell s)
		{
			super(s);
		}
	    
	    public String getCommandString()
		{
			return "run";
		}
	    
	    public boolean execute(StringTokenizer st)
		{
	    	Shell s = getShell();
	    	// From any other kind of shell the command does nothing, yet still reports true.
	    	if(s instanceof TransformerShell)
	    	{
	    		TransformerShell ts = (TransformerShell) s; 
	    		// Both casts assume the component is a BaseTransformer with a BaseSSGEditor;
	    		// otherwise a ClassCastException is thrown.
	    		BaseTransformer t = (BaseTransformer) ts.getProjectComponent();
	    		((BaseSSGEditor)t.getLegacyInterface().getEditor()).ExecuteSSG();
	    	}
	    	return true;
		}
	  
	    public String getHelp()
		{
			return "Run transformer command:  \n\n" 
							+ "run" + "\n\n";
		}
	    
	    public String getShortHelp()
	    {
	    	return "Run transformer.";
	    }
}
