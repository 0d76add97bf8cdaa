/*
 * Runs state space generation on a background thread, launching one prebuilt executable per
 * selected experiment and reporting progress to an editor and an optional output file. run() walks
 * the study's experiments in step with the editor's selected names, writes a parameter file,
 * builds a command line and executes it through a ProcessMonitor. An experiment counts as finished
 * when the return code is zero and stderr holds no " ERROR ". The volatile ThreadFinished flag is
 * shared with Kill(), which another thread calls to stop the run; run() checks it between steps
 * and returns early.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.projects.legacy.ProcessMonitor;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;

import org.eclipse.core.runtime.Platform;

public abstract class BaseCompileAndExecuteThread extends Thread {

	/**
	 * Run settings taken from the editor in the constructor; they supply experiment names,
	 * parameters, build type, paths and comments.
	 */
	protected BaseSSGInfo SSGInformation;

	BaseSSGInterface SSGInterface;

	protected BaseSSGEditor Editor;

	boolean toprint;

	int i;

	BufferedInputStream TheInputStream;

	/**
	 * Volatile because Kill() writes it from another thread while run() polls it between steps.
	 */
	protected volatile boolean ThreadFinished;

	String HostName;

	String ModelName;

	String OutString;

	String StateString;

	/**
	 * Set just before an experiment's process starts and cleared once it stops, so Kill() knows
	 * which executable to target.
	 */
	private volatile String ExecutableName = null;

	/**
	 * Host and model names are read once here, so every experiment in run() uses the values
	 * current at construction.
	 */
	public BaseCompileAndExecuteThread(final BaseSSGInterface _Interface, final BaseSSGEditor _Editor) {
		super("The Compile Thread");
		SSGInterface = _Interface;
		Editor = _Editor;
		SSGInformation = _Editor.SSGInformation;
		HostName = ProjectsFactory.eINSTANCE.getWorkspaceManager().getHostName();
		ModelName = SSGInterface.getModelName();
		ThreadFinished = false;
	}

	@Override
	public void run() {
		ThreadFinished = false;

		if (ThreadFinished) {
			return;
		}

		BufferedWriter OutputFileWriter = null;
		// The output file is optional; if opening it fails the error is printed and the writer
		// stays null, which turns off writing comments to the file.
		if (SSGInformation.getOutputFile() != null) {
			try {
				OutputFileWriter = new BufferedWriter(new FileWriter(SSGInformation.getOutputFile()));
			} catch (final Exception e) {
				System.out.println(e);
			}
		}

		final MobiusSSGOutput TheOutput = new MobiusSSGOutput(Editor, OutputFileWriter);

		if (ThreadFinished) {
			return;
		}

		// In build-only mode nothing is executed and the thread just marks itself finished.
		if (!SSGInformation.getBuildOnlyState()) {
			try {
				String CommentsLabel;

				CommentsLabel = new String("");
				if (SSGInformation.getComments() != null) {
					CommentsLabel = new String("Comments:  \n");
				}

				SSGInformation.initRunInDB();

				final BaseStudyInfoClass studyinfo = SSGInformation.getStudyInfo();

				// k walks the study's experiments and nameIndex the selected names, and nameIndex
				// moves only on a match, so selected names must follow study order. Example: study
				// "Exp 1", "Exp 2", "Exp 3" with selection "Exp_1", "Exp_3" runs k=0 with
				// nameIndex 0, skips k=1, runs k=2 with nameIndex 1.
				for (int k = 0, nameIndex = 0; k < studyinfo.getNumExps() && nameIndex < SSGInformation.getNumExps() &&
					ThreadFinished == false; k++) {
					final String ExpName = SSGInformation.getExpName(nameIndex);
					final String studyName = studyinfo.getExpName(k).replace(' ', '_');
					if (!studyName.equals(ExpName)) {
						continue;
					}

					SSGInformation.writeParmFile(ExpName, k);

					SSGInformation.beforeExecPerExperiment(ExpName, k);

					if (!ProjectsFactory.eINSTANCE.getWorkspaceManager().isHeadless()) {
						TheOutput.OutputSSGInitiated(null, ExpName, ModelName);
					}

					// BuildCommandLineParams fills this 50-slot array and returns how many entries
					// it used, which sizes cmdargs below.
					final String[] Params = new String[50];
					final int NoOfParams = SSGInformation.BuildCommandLineParams(Params, k, nameIndex);

					if (ThreadFinished) {
						return;
					}

					final String OSName = Platform.getOS();
					String BuildTypeStr = "";

					SSGInformation.getBuildType();
					BuildTypeStr = SSGInformation.getBuildTypeMake(SSGInformation.getBuildType());

					if (SSGInformation.getComments() != null && SSGInformation.getPlaceCommentsState() &&
						OutputFileWriter != null) {
						OutputFileWriter.newLine();

						OutputFileWriter
							.write(new StringBuilder(String.valueOf(CommentsLabel)).append(SSGInformation.getComments()).toString(),
								0, CommentsLabel.length() + SSGInformation.getComments().length());
						OutputFileWriter.newLine();
						OutputFileWriter.newLine();
						OutputFileWriter.newLine();

						OutputFileWriter.flush();
					}

					if (ThreadFinished) {
						return;
					}

					final ProcessMonitor pm = new ProcessMonitor(2);

					// Listeners and the status echo of the comments are set up only for foreground
					// runs.
					if (SSGInformation.getRunInBackgroundState() == false) {
						final ProcessMonitorAdaptor pmoa = getSSGOutputAdaptor(OutputFileWriter);
						pm.addOutputListener(pmoa);
						pm.addErrorListener(pmoa);

						if (SSGInformation.getComments() != null && SSGInformation.getPlaceCommentsState()) {
							Editor.addStatus(
								new StringBuilder("\n").append(CommentsLabel).append(SSGInformation.getComments()).append("\n\n")
									.toString(), true);
						}
					}

					final String Directory = SSGInformation.getStateSpaceDirectory();
					final String FileSeparator = File.separator;

					// The name is model + prefix + "_" + OS + build suffix, plus ".exe" on win32;
					// for model M, prefix P, OS linux and suffix S it is "MP_linuxS".
					ExecutableName =
						new StringBuilder(String.valueOf(ModelName)).append(SSGInformation.ExecutablePrefix).append("_")
							.append(OSName).append(BuildTypeStr).toString();

					if (OSName.equals("win32")) {
						ExecutableName = new StringBuilder(String.valueOf(ExecutableName)).append(".exe").toString();
					}

					// Slot 0 holds the executable's path inside the state space directory,
					// followed by the NoOfParams built parameters.
					final String[] cmdargs = new String[NoOfParams + 1];

					cmdargs[0] =
						new StringBuilder(String.valueOf(Directory)).append(FileSeparator).append(ExecutableName).toString();

					// fill the command line
					for (int n = 0; n < NoOfParams; n++) {
						cmdargs[n + 1] = Params[n];
					}

					int returnCode = 0;
					try {
						returnCode = pm.execCommand(HostName, cmdargs, 1000 * 60 * 5);
					} catch (final Exception e) {
						// Only an interrupt or a timeout stops the whole run. Other failures mark
						// the experiment as not finished and the loop goes on.
						returnCode = -1;
						if (e.getMessage().equals("INTERRUPTED") || e.getMessage().equals("TIMEDOUT")) {
							ThreadFinished = true;
						}
					}
					// make sure all output was displayed or written to file
					pm.waitAndFlushOutput();
					// Flushing repeats until the process ends so all output is shown or written
					// before the error string is read.
					while (pm.isRunning()) {
						pm.waitAndFlushOutput();
					}
					ExecutableName = null;
					final String Errors = pm.getErrorString();
					// A nonzero code, including the -1 set on an exception, only skips the
					// finished message; Finished() and afterExecPerExperiment still run and the
					// loop goes on.
					if (returnCode == 0 && (Errors == null || Errors.indexOf(" ERROR ") == -1)) {
						TheOutput.OutputSSGFinished(ExpName, null, ModelName);
					}

					// A kill, interrupt or timeout returns here, skipping Finished(),
					// afterExecPerExperiment and the final status message.
					if (ThreadFinished) {
						return;
					}

					TheOutput.Finished();

					SSGInformation.afterExecPerExperiment(ExpName, k, HostName);

					nameIndex++;
				}
			} catch (final InterruptedIOException e) {
				TheOutput.Stopped();
				Editor.appendToStatusWindow("  State Space Generation stopped", true);
			}

			catch (final IOException TheException) {
				System.err.println(new StringBuilder("!! Exception in ExecuteThread: ").append(TheException).toString());
			} catch (final ArrayIndexOutOfBoundsException TheException) {
				System.err.println(new StringBuilder("!! Exception in CompileThread: ").append(TheException).toString());
				TheException.printStackTrace();
			} catch (final NullPointerException e) {
				System.err.println(new StringBuilder("!! Null Pointer Exception in Comp&Exec.run() 2: ").append(e).toString());
				e.printStackTrace();
			}

			Editor.appendToStatusWindow(new StringBuilder("State Space Generation on model ").append(ModelName)
				.append(" finished").toString(), true);
		}
		// Marks completion for getThreadFinished(); the early returns above happen only once the
		// flag has already been seen true.
		ThreadFinished = true;

	}

	protected abstract ProcessMonitorAdaptor getSSGOutputAdaptor(BufferedWriter writer);

	/**
	 * Order matters: the flag stops run() at its next check, interrupt() wakes this thread from
	 * interruptible waits, then the current executable, if any, is force-killed by name.
	 */
	public void Kill() {
		ThreadFinished = true;
		interrupt();
		Kill(ExecutableName);
	}

	public boolean getThreadFinished() {
		return ThreadFinished;
	}

	// Only implemented on Windows: looks the process up with tasklist and force-kills it
	private void Kill(final String processName) {
		// Null means no experiment process is running, so there is nothing to kill.
		if (processName == null) {
			return;
		}

		if (Platform.getOS().equals("win32")) {

			try {
				boolean found = false;
				// tasklist lines are matched on at most the first 20 characters of the name, while
				// taskkill below gets the full name.
				final String shortProcessName = processName.substring(0, Math.min(processName.length(), 20));
				final Process p =
					Runtime.getRuntime().exec(
						new StringBuilder(String.valueOf(System.getenv("windir"))).append("\\system32\\").append("tasklist.exe")
							.toString());
				final BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line;

				while ((line = input.readLine()) != null) {
					if (line.startsWith(shortProcessName)) {
						found = true;
					}
				}
				input.close();
				// taskkill runs only when a matching line was found, and its exit status is not
				// checked.
				if (found) {
					Runtime
					.getRuntime()
					.exec(
						new StringBuilder(String.valueOf(System.getenv("windir"))).append("\\system32\\")
								.append("taskkill.exe /F /IM ").append(processName).toString());
				}

			} catch (final Exception err) {
				err.printStackTrace();
			}
		}
	}
}
