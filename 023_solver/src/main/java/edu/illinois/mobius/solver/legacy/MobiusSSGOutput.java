/*
 * Reports the progress of state space generation. Each message is built once and sent to the
 * status display of the given BaseSSGEditor, and also to the output writer when one was supplied.
 * The methods follow the stages of a run: compile start, compiling, linking, compile done,
 * generation started and finished, then a closing separator or a stop notice. Writer errors are
 * printed to standard output and swallowed, so status reporting goes on. Only OutputSSGFinished
 * flushes the writer.
 */
package edu.illinois.mobius.solver.legacy;

import java.io.BufferedWriter;
import java.util.Date;

public class MobiusSSGOutput {
	

	BaseSSGEditor ssg;
	/**
	 * Null means the messages go only to the editor status; every method checks it before writing.
	 */
	BufferedWriter OutFile;
	
	/**
	 * Builds a reporter with no output writer, so all messages go only to the editor status.
	 */
	public MobiusSSGOutput(BaseSSGEditor ssg) {
		this(ssg,null);
	}
	
	public MobiusSSGOutput(BaseSSGEditor ssg, BufferedWriter OutputFile) {
		this.ssg = ssg;
		OutFile = OutputFile;
	}
	
	public void MobiusSSGCompileStart(String TextBefore, String TextAfter) {
		String msg = "Building State Space Generator for " + TextAfter + " architecture";
		ssg.addStatus(msg);
		if (OutFile != null) {
			try {
				// No line break follows this write. In the file, this message, the compiling and
				// linking messages and " Done" therefore run together on one line until
				// MobiusSSGCompileFinished ends it.
				OutFile.write(msg);
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void MobiusSSGCompileSSG(String TextAfter) {
		
		String msg = "Compiling " + TextAfter + "...";
		ssg.addStatus(msg,false);
		if (OutFile != null) {
			try{
				OutFile.write(msg);
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
		
	public void MobiusSSGLinkSSG() {
		
		String msg = "Linking...";
		ssg.addStatus(msg,false);
		if (OutFile != null) {
			try{
				OutFile.write(msg);
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void MobiusSSGCompileFinished(String TextBefore, String TextAfter) {
		String msg = " Done";
		ssg.addStatus(msg);
		if (OutFile != null) {
			try {
				OutFile.write(msg);
				OutFile.newLine();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void OutputSSGInitiated(String TextBefore, String TextExp,String TextModel) {
		String msg = "**********************************************************";
		ssg.addStatus("\n" + msg);
		if (OutFile != null) {
			try {
				OutFile.newLine();
				OutFile.write(msg);
				OutFile.newLine();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
		
		msg = "State Generation initiated on " + TextExp + " of " + TextModel + " started at " + new Date().toString() + " ...";
		ssg.addStatus("\n" + msg);
		if (OutFile != null) {
			try {
				OutFile.newLine();
				OutFile.write(msg);
				OutFile.newLine();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void OutputSSGFinished(String ExpString, String TextBefore, String TextModel) {
		String msg = "State Generation of " + ExpString + " on model " + TextModel + " finished at " + new Date().toString() + ".";
		ssg.addStatus(msg + "\n");
		if (OutFile != null) {
			try {
				OutFile.write(msg);
				OutFile.newLine();
				OutFile.newLine();
				// Only this method flushes, so text from earlier calls may stay buffered in the
				// writer until a run finishes here.
				OutFile.flush();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void OutputSSGBackgroundFinished() {
		String msg = "State Generation finished.";
		ssg.addStatus(msg + "\n");
		if (OutFile != null) {
			try {
				OutFile.write(msg);
				OutFile.newLine();
				OutFile.newLine();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void Finished() {
		String msg = "**********************************************************";
		ssg.addStatus("\n" + msg);
		if (OutFile != null) {
			try {
				OutFile.newLine();
				OutFile.write(msg);
				OutFile.newLine();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void Stopped() {
		// The stop notice reaches only the editor status; the writer receives just the separator
		// written below.
		String msg = "\nState Space Generator stopped.\n";
		ssg.addStatus("\n" + msg);
		
		msg = "**********************************************************";
		ssg.addStatus("\n" + msg);
		if (OutFile != null) {
			try {
				OutFile.newLine();
				OutFile.write(msg);
				OutFile.newLine();
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
		
	}

	
}
