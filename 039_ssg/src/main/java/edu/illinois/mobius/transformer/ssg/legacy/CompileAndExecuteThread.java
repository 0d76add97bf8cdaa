package edu.illinois.mobius.transformer.ssg.legacy;

import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;
import edu.illinois.mobius.solver.legacy.BaseCompileAndExecuteThread;
import edu.illinois.mobius.solver.legacy.BaseSSGInterface;

import java.io.BufferedWriter;

/**
 * Construction tool for the SSG to commence compiling and executing the SSG phase.
 * 
 * @ingroup SSG
 */
public class CompileAndExecuteThread extends BaseCompileAndExecuteThread  {

	/**
	 * Default constructor for this class.
	 * @param _Interface  the current Interface
	 * @param _Editor     the current Editor
	 */
	public CompileAndExecuteThread(BaseSSGInterface _Interface, SSGEditor _Editor) {
		super(_Interface, _Editor);
	}

	/**
	 * This method creates the proper adaptor for the output stream.
	 */
	protected ProcessMonitorAdaptor getSSGOutputAdaptor(BufferedWriter OutputFileWriter) {
		// The cast to SSGEditor holds when Editor is the editor passed to the constructor. The
		// adaptor needs it to push status text and progress values.
		return new ExecPMOutputAdaptor(OutputFileWriter, (SSGEditor) Editor);
	}

}
