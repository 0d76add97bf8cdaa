package edu.illinois.mobius.datamanager.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This is the database connection class
 *
 */
public class Session {

	/**
	 * One instance is shared, but connection and connectionDetails are static. Each new Session,
	 * including one made by getInstance after terminateSession, resets both.
	 */
	public static final String ID = "edu.illinois.mobius.datamanager";
	static Connection connection = null;
	private static ConnectionDetails connectionDetails;
	private static Session INSTANCE;

	String errorMessage = null;

	/**
	 * Header labels and the width of result rows, filled by getColumnCount after a successful
	 * login. colnum is 0 before that, and GetTableData depends on it.
	 */
	static final LinkedList<String> colname = new LinkedList<String>();
	static int colnum = 0;

	public static Session getInstance() {
		if (INSTANCE == null)
			INSTANCE = new Session();
		return INSTANCE;
	}

	protected Session() {
		connection = null;
		connectionDetails = new ConnectionDetails("", "", "", "", "");
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string
	 * literal
	 */
	static String escape(String value) {
		if (value == null)
			return null;
		// Example: it's becomes it''s. A null value stays null, and string concatenation writes it
		// as the text null.
		return value.replace("'", "''");
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * Throws NullPointerException when no connection is set. isValid guards against that.
	 */
	public boolean isClosed() throws SQLException {
		return connection.isClosed();
	}

	public void setConnection(Connection connection) {
		Session.connection = connection;
	}

	public ConnectionDetails getConnectionDetails() {
		return connectionDetails;
	}

	public void setConnectionDetails(ConnectionDetails connectionDetails) {
		Session.connectionDetails = connectionDetails;
	}

	public boolean isValid() {
		if (connection == null)
			return false;
		try {
			return !getConnection().isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public String getUrl() {
		return connectionDetails.getServer();
	}

	public String getDatabase() {
		return connectionDetails.getDatabase();
	}

	/**
	 * This method connects to the database and returns null if successful.
	 * 
	 * @param monitor
	 *            a progress bar monitor to show the progress of the operation
	 * @return an error message, or null if the connection succeeded
	 * @throws SQLException
	 * @throws InterruptedException
	 */
	public String connectAndLogin(IProgressMonitor monitor) throws InterruptedException,
			SQLException {
		errorMessage = null;
		monitor.beginTask("Connecting...", IProgressMonitor.UNKNOWN); // Begin
																		// the
																		// progress
																		// monitor
		String driver = "org.postgresql.Driver"; // driver for postgresql
		// The port is fixed at 5432, so the server field must hold only the host.
		String url = "jdbc:postgresql://" + connectionDetails.getServer() + ":5432/"
				+ connectionDetails.getDatabase(); // url for postgresql
		String username = connectionDetails.getUserId(); // assigns
															// username from
															// connection
															// details
		String password = connectionDetails.getPassword(); // assigns
															// password
															// from
															// connection
															// details
		String database = connectionDetails.getDatabase();

		try {
			// Check if the driver exists
			Class.forName(driver);
			DriverManager.setLoginTimeout(15); // Login timeout in seconds
		} catch (ClassNotFoundException e1) {
			return "Driver not found!";
		}

		try {
			// Get the connection after driver has started
			class connect extends Thread {
				String url, username, password, database;
				boolean abandoned = false;

				connect(String url, String username, String password, String database) {
					this.url = url;
					this.username = username;
					this.password = password;
					this.database = database;
				}

				public void run() {
					try {
						Connection conn = DriverManager.getConnection(url, username, password);
						synchronized (this) {
							if (abandoned) {
								try {
									conn.close();
								} catch (SQLException ignored) {
								}
								return;
							}
							connection = conn;
						}
					} catch (Exception e) {
						String message = e.getMessage();
						// This is the default. The checks below replace it only when the driver's
						// message matches one of the known texts exactly or by prefix.
						errorMessage = "Connection refused. Check that the hostname and port are correct and that the postmaster is accepting TCP/IP connections.";
						String checkMsg1 = "FATAL: password authentication failed for user \""
								+ this.username + "\"";
						if (message.equals(checkMsg1)) {
							errorMessage = "Password authentication failed for user "
									+ this.username;
						}
						String checkMsg2 = "FATAL: database \"" + database + "\" does not exist";
						if (message.equals(checkMsg2)) {
							errorMessage = "Database does not exist!";
						}
						String checkMsg3 = "Connection refused. Check that the hostname and port are correct and that the postmaster is accepting TCP/IP connections.\nException: java.net.ConnectException: Connection timed out";
						if (message.startsWith(checkMsg3)) {
							errorMessage = "Connection refused. Check that the hostname and port are correct and that the postmaster is accepting TCP/IP connections";
						}
						String checkMsg5 = "The connection attempt failed.\nException: java.net.NoRouteToHostException: No route to host";
						if (message.startsWith(checkMsg5)) {
							errorMessage = "The connection attempt failed. No route to the host.";
						}
						String checkMsg6 = "Connection refused. Check that the hostname and port are correct and that the postmaster is accepting TCP/IP connections.\nException: java.net.ConnectException: Connection refused";
						if (message.startsWith(checkMsg6)) {
							errorMessage = "Connection refused. Check that the hostname and port are correct and that the postmaster is accepting TCP/IP connections.";
						}
						String checkMsg7 = "The connection attempt failed.\nException: java.net.UnknownHostException:";
						if (message.startsWith(checkMsg7)) {
							errorMessage = "The connection attempt failed. Host not found.";
						}
						terminateSession();
					}
				}
			}

			connect c = new connect(url, username, password, database);
			monitor.subTask("Contacting " + connectionDetails.getServer() + "...");
			int sum = 0;
			c.start();
			try {
				// Waits in 500 ms steps for up to 20000 ms, which is 40 steps. Once the thread has
				// ended, join returns at once, so the loop then runs out quickly.
				while ((!monitor.isCanceled()) && sum < 20000) { // Wait until
																	// cancelled or
																	// timed out
					c.join(500);
					sum = sum + 500;
				}
				if (monitor.isCanceled()) {
					synchronized (c) {
						c.abandoned = true;
					}
					return "Process cancelled by user";
				}
				// Still connecting after 20 s: the thread is interrupted and given 2 s before the
				// timeout message is returned.
				if (c.isAlive()) {
					errorMessage = "Connection timed out!";
					synchronized (c) {
						c.abandoned = true;
					}
					c.interrupt();
					Thread.sleep(2000);
				}
			} catch (Exception ex) {
				errorMessage = ex.getMessage();
			}
		} catch (Exception e1) {
			errorMessage = e1.getMessage();
		}
		// Errors return before monitor.done and before the column data is loaded.
		if (errorMessage != null) {
			return errorMessage;
		}
		getColumnCount();
		monitor.done();
		return null;
	}

	/**
	 * Change the name of an experiment
	 * 
	 * @param prevName
	 *            the previous name of the experiment
	 * @param newName
	 *            the name to change it to
	 * 
	 */
	public void changeExpName(String prevName, String newName) {
		Statement stmt = null;
		// Renames every experiment with the old name, across all runs.
		String query = "update experiment set name = '" + escape(newName) + "' where name = '" + escape(prevName)
				+ "'";
		try {
			stmt = Session.connection.createStatement();
			stmt.executeUpdate(query);
		} catch (SQLException e) {

			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		try {
			if (stmt != null)
				stmt.close();
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns the names of all the columns of the result table in the mobius
	 * Database
	 */
	public LinkedList<String> output() {
		return colname;
	}

	/**
	 * Returns the total number of columns of the result table
	 * */
	public int retColNum() {
		return colnum;
	}

	/**
	 * Terminate database connection
	 */

	public void terminateSession() {
		try {
			connection.close();
			connection = null;
			// Clearing INSTANCE makes the next getInstance build a new Session, which also resets
			// connectionDetails to empty strings. Every exception, including one from a null
			// connection, is ignored.
			INSTANCE = null;
		} catch (Exception e) {
		}
	}

	/**
	 * This method gets the column count and column names of the result table
	 */
	protected void getColumnCount() throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		String query = "select * from result";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		ResultSetMetaData rsmd = null;
		try {
			rsmd = rs.getMetaData();
		} catch (SQLException se) {
			se.printStackTrace();
			// Ends the session and reports the failure to the caller if result metadata cannot be read.
			terminateSession();
			throw se;
		}
		int columnNo = 0;
		try {
			columnNo = rsmd.getColumnCount();
		} catch (SQLException se) {
			System.out.println("We got an exception while getting the column name:check the connection.");
			se.printStackTrace();
		}
		colnum = columnNo;
		colname.clear();
		// Labels are built only when result has at least one row. With an empty table colnum is
		// still set, but colname stays empty.
		if (rs.next()) {
			for (int i = 1; i <= columnNo; i++) {
				if (rsmd.getColumnName(i).equals("name"))
					colname.add("Name");
				else if (rsmd.getColumnName(i).equals("pvtype"))
					colname.add("PV Type");
				else if (rsmd.getColumnName(i).equals("starttime"))
					colname.add("Start");
				else if (rsmd.getColumnName(i).equals("stoptime"))
					colname.add("Stop");
				else if (rsmd.getColumnName(i).equals("hasmean"))
					colname.add("Mean");
				else if (rsmd.getColumnName(i).equals("hasvariance"))
					colname.add("Variance");
				else if (rsmd.getColumnName(i).equals("hasinterval"))
					colname.add("Interval");
				else if (rsmd.getColumnName(i).equals("hasdistribution"))
					colname.add("Distribution");
				else
					colname.add(rsmd.getColumnName(i));
			}
		}
		rs.close();
		stmt.close();
	}
}
