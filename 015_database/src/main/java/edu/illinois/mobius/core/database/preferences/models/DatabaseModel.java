/*
 * Defines the preference keys for the database connection and a snapshot of their values.
 * GetFromPreferences reads all six keys from the plugin's store into a new instance, and
 * InitializeDefaults registers the values those reads fall back to when nothing has been set.
 * Setters change only the snapshot, never the store.
 */
package edu.illinois.mobius.core.database.preferences.models;

import edu.illinois.mobius.core.database.DatabasePlugin;

import org.eclipse.jface.preference.IPreferenceStore;

public class DatabaseModel
{
	// preference constants
	public static final String P_DB_COMMONPREFIX = "db";
	/**
	 * Every key is the shared prefix plus a suffix; DatabasePreferencePage relies on that to spot
	 * database changes with startsWith.
	 */
	public static final String P_DB_ENABLED    = P_DB_COMMONPREFIX + "Enabled";
	public static final String P_DB_USER       = P_DB_COMMONPREFIX + "User";
	public static final String P_DB_PASS       = P_DB_COMMONPREFIX + "Pass";
	public static final String P_DB_DBNAME     = P_DB_COMMONPREFIX + "DbName";
	public static final String P_DB_HOST	   = P_DB_COMMONPREFIX + "Host";
	public static final String P_DB_PORT	   = P_DB_COMMONPREFIX + "Port";
	
	private boolean enabled;
	private String user;
	private String pass;
	private String server;
	private String dbname;
	private int port;
	
	/**
	 * Private, so instances come only from GetFromPreferences.
	 */
	private DatabaseModel() { }
	
	public static DatabaseModel GetFromPreferences()
	{
		DatabaseModel dm = new DatabaseModel();
		IPreferenceStore store = DatabasePlugin.getDefault().getPreferenceStore();
		dm.enabled = store.getBoolean(P_DB_ENABLED);
		dm.user = store.getString(P_DB_USER);
		dm.pass = store.getString(P_DB_PASS);
		dm.server = store.getString(P_DB_HOST);
		dm.dbname = store.getString(P_DB_DBNAME);
		dm.port = store.getInt(P_DB_PORT);
		return dm;
	}
	
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	public void setUsername(String user)
	{
		this.user = user;
	}
	public String getUsername()
	{
		return this.user;
	}
	
	public void setPassword(String pass)
	{
		this.pass = pass;
	}
	public String getPassword()
	{
		return this.pass;
	}
	
	public void setServer(String server)
	{
		this.server = server;
	}
	public String getServer()
	{
		return this.server;
	}
	
	public void setDbName(String dbname)
	{
		this.dbname = dbname;
	}
	public String getDbName()
	{
		return this.dbname;
	}
	
	public void setPort(int port)
	{
		this.port = port;
	}
	public int getPort()
	{
		return this.port;
	}
	
	/**
	 * Joins server, port, database name, user and password with no separator; for server h, port
	 * 1, database d, user u and password p the result is h1dup.
	 */
	public String getDBID()
	{
		return this.server + this.port + this.dbname + this.user + this.pass;
	}
	
	public static void InitializeDefaults( IPreferenceStore store )
	{
    	// Database preferences
        store.setDefault(P_DB_ENABLED, false);
        store.setDefault(P_DB_USER, "postgres");
        store.setDefault(P_DB_PASS, "");
        store.setDefault(P_DB_DBNAME, "mobius");
        store.setDefault(P_DB_HOST, "localhost");
        // 5432 is the standard PostgreSQL port.
        store.setDefault(P_DB_PORT, 5432);
	}
	
}
