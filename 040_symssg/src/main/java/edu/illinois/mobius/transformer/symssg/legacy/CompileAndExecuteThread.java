/*
 * Specializes the base compile-and-execute thread for the symbolic generator: it is built with a
 * SymSSGEditor and wraps the generator's output in an ExecPMOutputAdaptor that reports to that
 * editor.
 */
package edu.illinois.mobius.transformer.symssg.legacy;

import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;
import edu.illinois.mobius.solver.legacy.BaseCompileAndExecuteThread;
import edu.illinois.mobius.solver.legacy.BaseSSGInterface;

import java.io.BufferedWriter;

public class CompileAndExecuteThread extends BaseCompileAndExecuteThread
{
	public CompileAndExecuteThread(BaseSSGInterface _Interface, SymSSGEditor _Editor)
	{
		super(_Interface, _Editor);
	}

	protected ProcessMonitorAdaptor getSSGOutputAdaptor(BufferedWriter OutputFileWriter)
	{
		return new ExecPMOutputAdaptor(OutputFileWriter, (SymSSGEditor) Editor);
	}
}
