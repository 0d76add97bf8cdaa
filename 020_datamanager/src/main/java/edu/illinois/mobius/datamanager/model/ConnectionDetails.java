package edu.illinois.mobius.datamanager.model;

/**
 * 
 * This class specifies the connection information required to connect to a database. It encapsulate
 * user id, database server url, password etc for a connection.
 * 
 *
 */
public class ConnectionDetails {
	/**
	 * All fields are set only in the constructor and have no setters, so an instance never changes
	 * after it is built. Session's default instance uses empty strings for every field.
	 */
	private String userId;
	private String server;
	private String password;
	private String database;
	private String connectionName;

	/**
	 * Constructs a new {@link ConnectionDetails} object
	 * 
	 * @param connectionName
	 *            name of the connection
	 * @param userId
	 *            User id
	 * @param server
	 *            Server URL
	 * @param password
	 *            User password
	 * @param database
	 *            Database name
	 */
	public ConnectionDetails(String connectionName, String userId, String server,
			String password, String database) {
		this.userId = userId;
		this.server = server;
		this.password = password;
		this.database = database;
		this.connectionName = connectionName;
	}

	/**
	 * Returns the user name of the connection.
	 *
	 * @return a string containing the user name of the connection
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the server of the connection as a string.
	 * 
	 * @return a string containing the server of the connection
	 */
	public String getServer() {
		return server;
	}

	/**
	 * Returns the user password as a string.
	 * 
	 * @return a string containing the user password of the connection
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Returns the name of the database as a string.
	 * 
	 * @return a string containing the name of the database
	 */
	public String getDatabase() {
		return database;
	}

	/**
	 * Returns the name of this connection
	 * 
	 * @return a string containing the name of this connection
	 */
	public String getconnectionName() {
		return connectionName;
	}

	/**
	 * Returns a resource string built from the current time in milliseconds
	 * 
	 * @return String holding the current time in milliseconds
	 */
	public String getResource() {
		// Not stored: each call reads the clock again, so two calls return different strings
		// unless they fall in the same millisecond.
		return String.valueOf(System.currentTimeMillis());
	}
}
