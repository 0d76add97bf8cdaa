/*
 * Shows a login dialog for the data manager's database connection and keeps named connection
 * profiles in Eclipse configuration-scope preferences. The constructor loads the stored profiles
 * into savedDetails; createDialogArea then builds the form and fills the Connections combo from
 * that map. Picking a known name in the combo copies that profile into the fields. Save and Delete
 * change the map, write it to preferences, and refill the combo. Login validates the fields and
 * builds the ConnectionDetails that getConnectionDetails returns. Passwords are never written to
 * preferences, so every stored profile comes back with an empty password.
 */
package edu.illinois.mobius.datamanager;

import edu.illinois.mobius.datamanager.model.ConnectionDetails;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class LoginDialog extends Dialog {

	private Combo connectionText;
	private Text userIdText;
	private Text serverText;
	private Text passwordText;
	private Text databaseText;
	/**
	 * Profiles keyed by connection name. After any load it also holds the blank "New Connection"
	 * placeholder, and every entry has an empty password.
	 */
	private HashMap<String,ConnectionDetails> savedDetails = new HashMap<String, ConnectionDetails>();
	/**
	 * Null until the first button press. Each press overwrites it, and a successful Login rebuilds
	 * it with the typed password.
	 */
	private ConnectionDetails connectionDetails;
	
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private static final String SERVER = "host";
	private static final String DATABASE = "database";
	/**
	 * Name of the preferences node that holds one child node per connection, keyed by connection
	 * name.
	 */
	private static final String SAVED = "saved-connections-new";


	/**
	 * Constructs a login prompt
	 * 
	 * @param parentShell
	 */
	public LoginDialog(Shell parentShell) {
		super(parentShell);
		// Loading here fills savedDetails before createDialogArea calls initializeUsers, so the
		// combo is populated on first display.
		loadDescriptors();
	}
	
	/**
	 * Constructs the window
	 * @param newShell The window which houses the dialog
	 */
	
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Mobius Data Manager Login");
	}

	/**
	 * Constructs the components of the dialog
	 * @param parent Composite parent
	 * 
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2,false);
		composite.setLayout(layout);
		
		Label accountLabel = new Label(composite, SWT.NONE);
		accountLabel.setText("Account details:");
		accountLabel.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, false, 2, 1));

		Label connectionsLabel = new Label(composite, SWT.NONE);
		connectionsLabel.setText("&Connections:");
		connectionsLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));

		
		connectionText = new Combo(composite,SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
		gridData.widthHint = convertHeightInCharsToPixels(20);
		connectionText.setLayoutData(gridData);

		connectionText.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event event) {
				// Only an exact key match fills the fields. Typing a new name leaves the current
				// field values in place.
				ConnectionDetails d = savedDetails.get(connectionText.getText());
				if(d != null) {
					userIdText.setText(d.getUserId());
					serverText.setText(d.getServer());
					passwordText.setText(d.getPassword());
					databaseText.setText(d.getDatabase());
				}
			}});
		
		Label serverLabel = new Label(composite, SWT.NONE);
		serverLabel.setText("&Host:");
		serverLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		
		serverText = new Text(composite, SWT.BORDER);
		serverText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

		
		Label userIdLabel = new Label(composite, SWT.NONE);
		userIdLabel.setText("&Username:");
		userIdLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));

		userIdText = new Text(composite, SWT.BORDER);
		userIdText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

		Label passwordLabel = new Label(composite, SWT.NONE);
		passwordLabel.setText("&Password:");
		passwordLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		
		passwordText = new Text(composite, SWT.BORDER|SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		
		
		Label databaseLabel = new Label(composite, SWT.NONE);
		databaseLabel.setText("&Database:");
		databaseLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		
		databaseText = new Text(composite, SWT.BORDER);
		databaseText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		
		// indexOf in initializeUsers matches connection names, so this user id selects an entry
		// only if a connection has the same name. Otherwise the first entry is selected.
		String lastUser = "none";
		if (connectionDetails != null)
			lastUser = connectionDetails.getUserId();
		initializeUsers(lastUser);

		return composite;
	}

	/**
	 * Adds the buttons to the button bar of the dialog
	 * @param parent Composite parent
	 * 
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Save and Delete both use CLIENT_ID, so buttonPressed cannot tell them apart. Their work
		// is done in the selection listeners added below.
		Button saveConnection = createButton(parent, IDialogConstants.CLIENT_ID,
				"&Save Connection", true);
		
		Button deleteUser = createButton(parent, IDialogConstants.CLIENT_ID,
				"&Delete Connection", false);
		deleteUser.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// "New Connection" and "Last Connection" are rebuilt by loadDescriptors and
				// buttonPressed, so they cannot be deleted.
				if (connectionText.getText().equals("New Connection") || connectionText.getText().equals("Last Connection")){
					MessageDialog.openError(getShell(), "Can not delete!",
							"Connection Name is a reserved name.");
				}else{
				savedDetails.remove(connectionText.getText());
				// Passing true removes the whole stored node before rewriting it. Without that,
				// the deleted profile's node would stay on disk and come back on the next load.
				saveDescriptors(true);
				// An empty name matches no entry, so the combo falls back to its first entry.
				initializeUsers("");}
			}
		});
		saveConnection.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String connectionName = connectionText.getText();
				String userId = userIdText.getText();
				String server = serverText.getText();
				String password = "";
				String database = databaseText.getText();
				
				connectionDetails = new ConnectionDetails(connectionName,userId,server,password,database);
				if (connectionName.equals("")){
					MessageDialog.openError(getShell(), "Invalid Conection Name",
							"Connection field must not be blank while saving.");
				}
				else if ((connectionName.equals("New Connection")) || (connectionName.equals("Last Connection"))){
					MessageDialog.openError(getShell(), "Invalid Conection Name",
							"Please change the Connection Name.");
				}else{
					savedDetails.put(connectionName,connectionDetails);
					// Passing false overwrites existing nodes without removing any.
					// loadDescriptors then rebuilds the map from what was stored.
					saveDescriptors(false);
					loadDescriptors();
					// Refilling the list reloads the saved profile, whose password is empty.
					String typedPassword = passwordText.getText();
					initializeUsers(connectionName);
					passwordText.setText(typedPassword);
				}
			}
		});
		createButton(parent, IDialogConstants.OK_ID, "&Login", true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

	}
	/**
	 * Fills the connection list and selects the given entry
	 * 
	 */	
	
	protected void initializeUsers(String defaultUser) {
		// Clearing the fields first means a profile that is not selected leaves nothing behind
		// from the previous one.
		connectionText.removeAll();
		userIdText.setText("");
		passwordText.setText("");
		serverText.setText("");
		databaseText.setText("");
		
		Iterator<String> it = savedDetails.keySet().iterator();
		while(it.hasNext())
			connectionText.add(it.next());
		// indexOf returns -1 for an unknown name, and Math.max turns that into 0. For example,
		// with three entries and a missing name, the first entry is selected.
		int index = Math.max(connectionText.indexOf(defaultUser),0);
		connectionText.select(index);
	}
	
	/**
	 * Checks if the user inputted provided all the credentials and
	 * if so, closes the window
	 * 
	 */
	
	@Override
	protected void okPressed() {
		String connectionName = connectionText.getText();
		String userId = userIdText.getText();
		String server = serverText.getText();
		String password = passwordText.getText();
		String database = databaseText.getText();
		// An early return skips super.okPressed, so the dialog stays open for correction. The
		// checks run in order, and only the first blank field is reported.
		if (userId.equals("")){
			MessageDialog.openError(getShell(), "Invalid User ID",
					"User ID field must not be blank.");
			return;
		}if (server.equals("")){
			MessageDialog.openError(getShell(), "Invalid Server",
					"Server field must not be blank.");
			return;
		}if (database.equals("")){
			MessageDialog.openError(getShell(), "Invalid Database",
					"Database field must not be blank.");
			return;
		}
		// Unlike the stored copies, this record keeps the typed password. getConnectionDetails
		// returns it once the dialog closes.
		connectionDetails = new ConnectionDetails(connectionName,userId,server,password,database);
		
			super.okPressed();
	}
	
	/**
	 * Handles a button press; on Login the current connection is also saved
	 * @param buttonId integer which represents the user command
	 */
	
	@Override
	protected void buttonPressed(int buttonId) {
		String connectionName = connectionText.getText();
		String userId = userIdText.getText();
		String server = serverText.getText();
		String database = databaseText.getText();
		// This runs for every button, including Save and Delete, and always with an empty
		// password.
		connectionDetails = new ConnectionDetails(connectionName,userId,server,"",database);
		// 0 is IDialogConstants.OK_ID, the Login button. The profile is stored under its own name
		// and as "Last Connection" before okPressed runs its checks, so this happens whether or
		// not those checks pass.
		if (buttonId == 0){
			savedDetails.put(connectionName,connectionDetails);
			savedDetails.put("Last Connection",connectionDetails);
			saveDescriptors(false);
		}
		// The superclass sends OK to okPressed and Cancel to cancelPressed. CLIENT_ID presses do
		// nothing more here.
		super.buttonPressed(buttonId);
	
	}
	
	/**
	 * Saves the database connection settings on disk.
	 * Connection settings include: user ID, host and database name; the password is not stored.
	 * 
	 * Connections settings are stored using eclipse preferences.
	 */

	public void saveDescriptors(boolean select) {
		Preferences preferences = new ConfigurationScope().getNode(DataManagerPlugin.PLUGIN_ID);
		try {
			// Only Delete passes true. A full rewrite is the only path that drops profiles that
			// are no longer in the map.
			if (select)
				preferences.node(SAVED).removeNode();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		
		// Recreates the node if it was just removed, so the writes below always have a parent.
		Preferences connections = preferences.node(SAVED);
		
		Iterator<String> it = savedDetails.keySet().iterator(); 
		while(it.hasNext()){
			String name = it.next();
			ConnectionDetails d = savedDetails.get(name);
		
			Preferences connection = connections.node(name);
			connection.put(USERNAME, d.getUserId());
			connection.put(SERVER, d.getServer());
			// The password key is always written as empty, so a stored password is never
			// persisted.
			connection.put(PASSWORD, "");
			connection.put(DATABASE, d.getDatabase());
		}
		
		// Flush the changes.
		try {
			// Without a flush the writes stay in memory and can be lost when the application
			// exits.
			preferences.flush();
			connections.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Load the previously saved connection settings.
	 * Connection settings include: user ID, host and database name.
	 * 
	 * Connections settings are loaded from eclipse preferences.
	 */
	
	
	private void loadDescriptors() {
		try {
			Preferences preferences = new ConfigurationScope().getNode(DataManagerPlugin.PLUGIN_ID);
			Preferences connections = preferences.node(SAVED);
			
			String[] connectionNames = connections.childrenNames();
			// The map is replaced, not merged, so it matches the stored nodes. If childrenNames
			// throws, the clear is skipped and the old map is kept.
			if (!savedDetails.isEmpty()){
				savedDetails.clear();
			}
			for (int i = 0; i < connectionNames.length; i++){
				String connectionName = connectionNames[i];
				Preferences node = connections.node(connectionName);
				// A missing key reads as an empty string, so a partly written node still loads.
				savedDetails.put(connectionName, new ConnectionDetails(connectionName,node.get(USERNAME, ""),node.get(SERVER,""),"",node.get(DATABASE, "")));
			}
			// Added after the stored entries, so it overwrites any stored profile of the same name
			// with blanks.
			savedDetails.put("New Connection", new ConnectionDetails("New Connection","","","",""));
		} catch (BackingStoreException ex) {
			System.err.println(ex.getMessage());
		}
	}
	/**
	 * Returns the connection details that the user has inputted.
	 * @return connectionDetails
	 */
	
	public ConnectionDetails getConnectionDetails() {
		// Returns the record from the last button press. After Cancel this is the empty-password
		// record that buttonPressed built.
		return connectionDetails;
	}
}
