package edu.illinois.mobius.core.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * 
 *  Contains a set of static methods that help simplify the use of MessageBox dialogs by handling the boiler-plate
 *  style code for you when you want to show one of these dialogs.  In addition to doing all of the shell finding
 *  stuff, it also ensures that the MessageBox is synchronously executed.  This is <b>NOT</b> the ideal situation
 *  for handling things like dialog boxes, but in this situation it's an accepted pattern.  If this were a long
 *  process, then this behavior should not be used as it will make the user interface appear unresponsive.
 */
public class MessageBoxHelper {

	/**
	 * Convenience method for creating and showing an error dialog.
	 * @param title Title of the dialog.
	 * @param message Message that actual appears in the dialog.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowError( String title, String message )
	{
		return ShowMessageBox( title, message, SWT.OK | SWT.ICON_ERROR );
	}
	
	/**
	 * Convenience method for creating and showing an error dialog. Used specifically for the Compile
	 * DialogBox since its message tends to be longer.
	 * @param title Title of the dialog.
	 * @param compileMessage Message that actual appears in the dialog.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowCompileError( String title, String compileMessage)
	{
		return ShowCompileError(title, compileMessage, null);
	}
	
	/**
	 * Convenience method for creating and showing an error dialog. Used specifically for the Compile
	 * DialogBox since its message tends to be longer.
	 * @param title Title of the dialog.
	 * @param compileMessage Message that actual appears in the dialog.
	 * @param parent The parent shell of the MessageBox.  Can be null and the method will find the
	 * appropriate parent to attach it to.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowCompileError( final String title, final String compileMessage, final Shell parent)
	{
		
		// Make sure that the compile message window always comes up on the UI thread.
		Display d = Display.getDefault();
		if (d != null)
		{
			RunnableWithReturnCode r = new RunnableWithReturnCode()
			{
				@Override
				public void run()
				{
					CompileErrorMessageBox mb;
					
					// With no parent given, a workbench window must be active to supply the shell.
					if (parent == null) {
						mb = new CompileErrorMessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), title, compileMessage);							
					}
					else
					{
						mb = new CompileErrorMessageBox(parent, title, compileMessage);
					}

					// open returns the pressed button's index (0 for OK), not an SWT constant.
					returnCode = mb.open();
				}
			};
			// syncExec blocks until run finishes on the UI thread, so the return code is read only
			// after it is set.
			d.syncExec(r);
			return r.getReturnCode();
		}
		return SWT.OK;
	}
	
	/**
	 * Convenience method for creating and showing a message box dialog.  In addition to creating
	 * and showing dialog boxes, this also ensures its synchronous execution.  This should really
	 * be used when creating dialog boxes, but <b>ONLY</b> for short-lived prompts of information.
	 * @param title Title of the dialog.
	 * @param message Message that actual appears in the dialog.
	 * @param style Any additional styles (i.e. buttons, icons, etc.) that must be applied to the dialog box. 
	 * This is the responsibility of the caller.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowMessageBox( final String title, final String message, final int style )
	{
		return ShowMessageBox(title, message, style, null);
	}
	
	/**
	 * Convenience method for creating and showing a message box dialog.  In addition to creating
	 * and showing dialog boxes, this also ensures its synchronous execution.  This should really
	 * be used when creating dialog boxes, but <b>ONLY</b> for short-lived prompts of information.
	 * @param title Title of the dialog.
	 * @param message Message that actual appears in the dialog.
	 * @param style Any additional styles (i.e. buttons, icons, etc.) that must be applied to the dialog box. 
	 * This is the responsibility of the caller.
	 * @param parent The parent shell of the MessageBox.  Can be null and the method will find the
	 * appropriate parent to attach it to.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowMessageBox( final String title, final String message, final int style,  final Shell parent )
	{
		// Without a running workbench, no dialog is shown and callers get SWT.OK.
		if( !PlatformUI.isWorkbenchRunning()) return SWT.OK;
		
		// Make sure that the message box always comes up on the UI thread.
		Display d = Display.getDefault();
		if (d != null)
		{
			RunnableWithReturnCode r = new RunnableWithReturnCode()
			{
				@Override
				public void run()
				{
					MessageBox mb;
					if (parent == null) {
						// Before the first window opens (the licence check at start-up) there is no
						// active window: the box gets a shell of its own.
						IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
						mb = new MessageBox(w != null ? w.getShell() : new Shell(Display.getCurrent()), style );							
					}
					else
					{
						mb = new MessageBox(parent, style );
					}
					 
					mb.setText( title );
					mb.setMessage( message );
					returnCode = mb.open();
				}
			};
			// Blocks the caller until the user closes the box.
			d.syncExec(r);
			return r.getReturnCode();
		}
		return SWT.OK;
	}
	
	/**
	 * Convenience method for yes / no message boxes.
	 * @param title Title of the dialog.
	 * @param message Message that actual appears in the dialog.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowYesNo(String title, String message )
	{
		return MessageBoxHelper.ShowMessageBox( title, message, SWT.YES | SWT.NO | SWT.ICON_QUESTION );
	}
	
	/**
	 * Convenience method for information message boxes.
	 * @param title Title of the dialog.
	 * @param message Message that actual appears in the dialog.
	 * @return Result of the user's button interaction with the dialog.
	 */
	public static int ShowInformation(String title, String message)
	{
		return MessageBoxHelper.ShowMessageBox(title, message, SWT.OK | SWT.ICON_INFORMATION);
	}
	
	/**
	 * If it is necessary to return a value from the execution and the execution for some odd reason is on the 
	 * UI thread, then we need to use a custom Runnable class.  This class can hold an integer that represents the
	 * return code.
	 */
	public static abstract class RunnableWithReturnCode implements Runnable
	{
		/**
		 * Stays 0 until run sets it.
		 */
		protected int returnCode;
		
		abstract public void run();
		
		public int getReturnCode()
		{
			return returnCode;
		}
	}
}
