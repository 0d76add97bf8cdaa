/*
 * Routes log text to three workbench consoles, Main, Error and Detailed, through one lazily
 * created shared instance. Construction registers the consoles with the console plugin and wraps
 * the Main and Error streams so that their text is also copied into Detailed. When the static
 * headless flag is set, each log call prints to standard output or error; otherwise it writes on
 * the display thread, or drops the text if no workbench is running. Errors also post a short
 * notice to Main, limited to one per second by a timer.
 */
package edu.illinois.mobius.core.console;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class ConsoleManager {
	private static boolean headless = false;
	private static ConsoleManager instance;
	private MessageConsole mainConsole;
	private MessageConsole errorConsole;
	private MessageConsole detailConsole;
	private MessageConsoleStream mainStream;
	private MessageConsoleStream errorStream;
	private MessageConsoleStream detailStream;
	
	/**
	 * While this timer runs, logError skips the notice to Main; the period is 1000 ms, set in the
	 * constructor.
	 */
	private SimpleTimer errMsgTimer;
	
	private ConsoleManager(){		
		initConsoles();
		errMsgTimer = new SimpleTimer(1000);
	}

	/**
	 * Synchronized so two first callers cannot each build an instance and register a second set of
	 * consoles.
	 */
	public synchronized static ConsoleManager GetDefault(){
		if(instance == null)
			instance = new ConsoleManager();
		return instance;
	}
	
	private void initConsoles(){
		detailConsole = new MessageConsole("Detailed", null);
		detailStream = detailConsole.newMessageStream();
		mainConsole = new MessageConsole("Main", null);
		// Text written to Main or Error also lands in Detailed, so Detailed holds the combined
		// log.
		mainStream = new MirroredMessageConsoleStream(mainConsole, detailConsole);
		errorConsole = new MessageConsole("Error", null);
		errorStream = new MirroredMessageConsoleStream(errorConsole, detailConsole);
		
		ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[]{mainConsole, errorConsole, detailConsole});
	}
	
	private void messageToMain(final String message){
		if(isHeadless())
			System.out.print(message);
		else{
			// Without a running workbench there is no display to write on, so the message is
			// discarded.
			if(!PlatformUI.isWorkbenchRunning())
				return;
			
			// syncExec blocks the calling thread until the print and flush have run on the UI
			// thread.
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
					mainStream.print(message);
					try {
						mainStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}					
				}			  
			});
		}
	}
	
	private void messageToError(final String message){
		if(isHeadless())
			System.err.print(message);
		else{
			if(!PlatformUI.isWorkbenchRunning())
				return;
			
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
					errorStream.print(message);
					try {
						errorStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}			  
			});
		}
	}
	
	private void messageToDetailed(final String message, final boolean bold){
		if(isHeadless())
			System.out.print(message);
		else{
			if(!PlatformUI.isWorkbenchRunning())
				return;
			
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
					// Bold applies to this one message only; the style is reset to normal after
					// the flush.
					if(bold)
						detailStream.setFontStyle(SWT.BOLD);
					detailStream.print(message);
					try {
						detailStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}
					detailStream.setFontStyle(SWT.NORMAL);
					
				}			  
			});
		}
	}
	
	public void logMain(String message){
		messageToMain(message);
	}
	
	public void logError(String message){
		// Example: errors at 0 ms and 300 ms produce one notice; an error at 1500 ms finds the
		// timer stopped and produces another. The full message always goes to Error.
		if(!errMsgTimer.isStillRunning()){
			// point the user to the Error console at most once per timer period
			messageToMain("An error has occurred. Details can be viewed in the Error console.\n");
			errMsgTimer.start();
		}
		messageToError(message);
	}
	
	public void logDetailed(String message, boolean bold){
		messageToDetailed(message, bold);
	}
	
	public void showMain(){
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(mainConsole);
	}

	/**
	 * Defaults to normal print style
	 * @param string
	 */
	public void logDetailed(String string) {
		logDetailed(string, false);
	}
	
	/**
	 * Flag that stays true for a fixed period after start; a background thread sleeps that long
	 * and then clears it, and an interrupt ends the period early.
	 */
	public class SimpleTimer{
		private int millis;
		private volatile boolean stillRunning;
		
		public SimpleTimer(int timeInMillis){
			millis = timeInMillis;
		}
		
		public void start(){
			// Set before the thread starts, so a check made right after start already sees true.
			stillRunning = true;
			new Thread(new Runnable(){
				@Override
				public void run() {
					stillRunning = true;
					try {
						Thread.sleep(millis);
					} catch (InterruptedException e) {}
					stillRunning = false;
				}				
			}).start();
		}
		
		public boolean isStillRunning(){
			return stillRunning;
		}
	}

	public static void SetIsHeadless(boolean val) {
		headless  = val;
	}
	
	public static boolean isHeadless(){
		return headless;
	}

	public OutputStream getMainStream() {
		return mainStream;
	}
	
	public OutputStream getErrorStream(){
		return errorStream;
	}
	
	public OutputStream getDetailedStream(){
		return detailStream;
	}

}
