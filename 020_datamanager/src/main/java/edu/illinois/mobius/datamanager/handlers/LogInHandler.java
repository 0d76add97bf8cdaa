/*
 * Command handler that runs the interactive database login and then rebuilds the database tree
 * view. login shows LoginDialog, copies its connection details into the shared Session and calls
 * connectWithProgress. It reopens the dialog until Session has a connection or the user cancels.
 * connectWithProgress runs Session.connectAndLogin under a cancelable progress dialog and shows
 * any message it returns as an error. On success, execute clears the DatabaseView held in the
 * static field and builds a new view's initial tree.
 */
package edu.illinois.mobius.datamanager.handlers;

import edu.illinois.mobius.datamanager.LoginDialog;
import edu.illinois.mobius.datamanager.model.ConnectionDetails;
import edu.illinois.mobius.datamanager.model.Session;
import edu.illinois.mobius.datamanager.views.DatabaseView;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class LogInHandler implements IHandler {
	/**
	 * Static so the view outlives individual handler instances; DisconnectHandler creates a new
	 * LogInHandler on each call.
	 */
	static DatabaseView db = null;
	/**
	 * Static and written inside the progress runnable; any non-null value is shown in an error
	 * dialog. If run is interrupted, it keeps the value from the previous attempt.
	 */
	private static String message;

	public void addHandlerListener(IHandlerListener handlerListener) {

	}

	public void dispose() {

	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean trial=false;
 		trial = login();
 		if (trial){
			MessageDialog.openInformation(null, "Log in status", "Log in successful" );
			
			if(db!= null){
				db.clear();
			}
			
			// If createInitialTree fails, the error is shown in a dialog, but the new view still
			// replaces the old one in db.
			db = new DatabaseView();
			try {
				db.createInitialTree();
			} catch (SQLException e) {
				e.printStackTrace();
				MessageDialog.openError(null, "Error", "Could not load the database tree: " + e.getMessage());
			}
		}
		
		else{
			MessageDialog.openError(null, "Log in status", "Log in unsuccessful" );
		}
		
		return null;
	}
	
	
	
	private boolean login() {
		Session session = Session.getInstance();
		boolean firstTry = true;
		LoginDialog loginDialog;
		loginDialog = new LoginDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		
		// The result is compared with the literal 1, the value of Window.CANCEL, while the retry
		// loop below compares with Window.OK.
		int reValLogin = loginDialog.open();
		
		//if "Cancel" button is pressed, return false
		if (reValLogin == 1) 
			return false;

		ConnectionDetails details;
		// The first pass reuses the details from the dialog opened above. Later passes reopen it,
		// so after a failed connect the user can change the details or cancel. The loop ends only
		// when Session holds a connection.
		while (session.getConnection() == null) {
			details = loginDialog.getConnectionDetails();
			
			if (!firstTry) {
				if (loginDialog.open() != Window.OK) return false;
				details = loginDialog.getConnectionDetails();
			}
			
			firstTry = false;
			session.setConnectionDetails(details);
			
			connectWithProgress(session);
			
		}
		
		return true;
	}
	
	public static void connectWithProgress(final Session session) {
		
		ProgressMonitorDialog progress = new ProgressMonitorDialog(null);
		progress.setCancelable(true);
		
		try {
			// fork=true runs the connect on a separate thread while the dialog stays responsive.
			// cancelable=true lets the monitor carry a cancel request to connectAndLogin.
			progress.run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException {
					try {
						//perform connect and login with monitor
						message = session.connectAndLogin(monitor);
					} catch (Exception e) {
						// run accepts only InvocationTargetException, so any failure is wrapped
						// here and reported below as a generic message instead of its own text.
						throw new InvocationTargetException(e);
					}
				}
			});
		} catch (InvocationTargetException e) {
			message = "Error logging in";
		} catch (InterruptedException e) {  } //okay with interruption
		
		if (message != null) {
			MessageDialog.openError(null, "Error", message);
		}
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isHandled() {
		return false;
	}

	public void removeHandlerListener(IHandlerListener handlerListener) {

	}

}
