/*
 * Wraps one JDBC connection to a PostgreSQL server, with the host, port, login and database name
 * held in mutable fields that connect() reads each time it runs. Callers set server and login
 * first, while no connection is open, then open a database, run statements, and close it. Create
 * and drop go through a separate admin path that connects briefly to the admin database, so no
 * other connection may be open at that time. Every statement passes through executeSQL or
 * sqlQuery, which log the text, count it in _MC and add the elapsed time to static totals shared
 * by all instances.
 */
package edu.illinois.mobius.core.database.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.util.legacy.MethodCounts;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class Psql
{
	// -===================================================================- //
	// Variables
	public static MethodCounts _MC = new MethodCounts();

	public static final int TYPE = 0;
	public static final int NAME = 1;
	public static final int SIZE = 2;
	public static final int DESC = 3;
	
	/**
	 * The single live connection; null means closed. connect, setUserLogin, setServerInfo and
	 * executeAdminSQL all refuse to act while it is non-null.
	 */
	private Connection db = null;
	String URLPrefix = "jdbc:postgresql://";
	String ServerHostname = "localhost";
	int ServerPort = 5432;
	String Usr = "";
	String Pwd = "";
	String JDBCDriver = "org.postgresql.Driver";
	String AdminDBName = "template1";
	/**
	 * connect builds its URL from the current value; open, create, executeAdminSQL and
	 * testConnection overwrite it before connecting.
	 */
	String DBName = AdminDBName;
	
	// -===================================================================- //
	// Local Functions
	void logInfoMessage(String TheMessage)
	{ ConsoleManager.GetDefault().logDetailed("(Psql info)  "+TheMessage+"\n"); }

	void logErrorMessage(String TheMessage)
	{ ConsoleManager.GetDefault().logError("(Psql error)  "+TheMessage+"\n"); }
	
	// -===================================================================- //
	// Local Functions
	public static int TotalCMDTime = 0;

	/**
	 * Runs a statement that returns no rows through executeUpdate. Any failure is logged and
	 * yields false, and returns before the timing lines run. With no open connection,
	 * createStatement fails, the first catch handles it, and the method returns false.
	 */
	boolean executeSQL(String TheCommand)
	{
		long stime = System.currentTimeMillis();

		Statement St=null;
		logInfoMessage("(SQL CMD)  "+TheCommand);
		
		_MC.increment("SQL_CMD");

		try
		  { St = db.createStatement(); }
		catch(Exception e)
		{
			logErrorMessage("Couldn't create Statement "+
							"to execute in database");
			logInfoMessage("SQLCMD="+TheCommand);
			logInfoMessage(e.getMessage());
			e.printStackTrace();
			return false;
		}

		try
		  { St.executeUpdate(TheCommand); }
		catch(SQLException e)
		{
			logErrorMessage("Error executing SQL command:  "+TheCommand);
			logInfoMessage("SQLCMD="+TheCommand);
			logInfoMessage(e.getMessage());
			e.printStackTrace();
			return false;
		}
		catch(Exception e)
		{
			logErrorMessage("Error executing SQL command:  "+TheCommand);
			logInfoMessage("SQLCMD="+TheCommand);
			logInfoMessage(e.getMessage());
			e.printStackTrace();
			return false;
		}
		finally
		{ try { St.close(); } catch(Exception e) {} }
		long etime = System.currentTimeMillis();
		TotalCMDTime += (etime-stime);
		return true;
	}

	/**
	 * Binds each value to a "?" placeholder; JDBC numbers parameters from 1, so element 0 goes to
	 * parameter 1, element 1 to parameter 2, and so on. Each value is passed as its string form
	 * with Types.OTHER rather than as a typed Java object.
	 */
	private boolean executeSQL(String TheCommand, Vector<String> TheValues)
	{
		long stime = System.currentTimeMillis();

		PreparedStatement St=null;
		logInfoMessage("(SQL CMD)  "+TheCommand);

		_MC.increment("SQL_CMD");

		try
		  { St = db.prepareStatement(TheCommand); }
		catch(Exception e)
		{
			logErrorMessage("Couldn't create Statement "+
							"to execute in database");
			logInfoMessage("SQLCMD="+TheCommand);
			logInfoMessage(e.getMessage());
			e.printStackTrace();
			return false;
		}

		try
		{
			for (int i=0;i<TheValues.size();i++)
				St.setObject(i+1, String.valueOf(TheValues.elementAt(i)),
							 Types.OTHER);
			St.executeUpdate();
		}
		catch(Exception e)
		{
			logErrorMessage("Error executing SQL command:  "+TheCommand);
			logInfoMessage("SQLCMD="+TheCommand);
			logInfoMessage(e.getMessage());
			e.printStackTrace();
			return false;
		}
		finally
		{ try { St.close(); } catch(Exception e) {} }
		long etime = System.currentTimeMillis();
		TotalCMDTime += (etime-stime);
		return true;
	}

	/**
	 * Waits for isClosed() to report true, polling every 500 ms, before clearing db. If close or
	 * the wait throws, db stays non-null and later connect() calls refuse to run.
	 */
	protected synchronized boolean deconnect()
	{
		if (db == null)
		{
			logErrorMessage("There is no open connection to disconnect from");
			return false;
		}

		try
		{
			db.close();
			Thread.sleep(50);
			while (db.isClosed() == false)
				Thread.sleep(500);
			db = null;
			return true;
		}
		catch(Exception e)
			{ logErrorMessage("Couldn't deconnect"); return false; }
	}

	protected synchronized boolean connect()
	{
		String URL = URLPrefix+ServerHostname+":"+ServerPort+"/"+DBName;
		
		if (db != null)
		{
			logErrorMessage("Please close open connection before "+
							"creating a new connection");
			return false;
		}

		logInfoMessage("Connecting to Database URL = "+URL);
		try
		{
			// Loads the driver class so DriverManager can find it for the URL.
			Class.forName(JDBCDriver);

			// Obtain a connection to the Database
			db = DriverManager.getConnection(URL, Usr, Pwd);
	
			return true;
		}
		catch(Exception e)
		{
			db = null;
			logErrorMessage("Couldn't connect to "+URL);

			// If the message says the database doesn't exist, don't
			// print the details; the client can create the database.
			// The message text has to be parsed to tell.
			int index1 = e.getMessage().indexOf("database");
			int index2 = e.getMessage().indexOf("does not exist");
			if ((index1 < 0) || (index2 <= 0) || (index1 >= index2))
			{
				logInfoMessage(e.getMessage());
				e.printStackTrace();
			}
			return false;
		}
	}
	
	/**
	 * The command's result and the disconnect's result are tracked separately: a failed command
	 * still disconnects, and a failed disconnect returns false even if the command worked. DBName
	 * is left as the admin name afterwards.
	 */
	private synchronized boolean executeAdminSQL(String TheCommand)
	{
		boolean Success = true;
		
		if (db != null)
		{ logErrorMessage("Close current connection before "+
						  "executing admin function."); return false; }

		DBName = AdminDBName;
		if (connect() == false)
		{ logErrorMessage("Couldn't connect to admin database."); return false; }

		if (executeSQL(TheCommand) == false)
		{
			logErrorMessage("Couldn't perform admin statement: "+TheCommand);
			Success = false;
		}
		
		if (deconnect() == false)
		{
			logErrorMessage("Couldn't deconnect from admin database.");
			return false;
		}
		
		return Success;
	}
	
	/**
	 * Connects to the admin database only to prove the server and login work. The old DBName is
	 * restored only when the connect fails; on success DBName stays set to the admin name.
	 */
	public boolean testConnection()
	{
		String OldDBName = DBName;
		DBName = AdminDBName;
		if (connect() == false)
		{
			logErrorMessage("Couldn't connect to server "+
							ServerHostname+":"+ServerPort+
							" as user "+Usr);
			DBName = OldDBName;
			return false;
		}
		if (deconnect() == false)
		{
			logErrorMessage("Couldn't disconnect from server.");
			return false;
		}
		return true;
	}

	/**
	 * Takes effect at the next connect; refused while connected so the open session and the stored
	 * login cannot differ.
	 */
	public boolean setUserLogin(String TheUsername, String ThePassword)
	{
		logInfoMessage("Logging user "+TheUsername+" into Psql server");
			
		if (db != null)
		{
			logErrorMessage("Please close open connection before "+
							"changing user information");
			return false;
		}
		
		Usr = TheUsername;
		Pwd = ThePassword;
		
		return true;
	}

	public boolean setServerInfo(String TheHostname, int ThePort)
	{
		if (db != null)
		{
			logErrorMessage("Please close open connection before "+
							"changing server information");
			return false;
		}
		
		ServerHostname = TheHostname;
		ServerPort = ThePort;
		
		return true;
	}

	/**
	 * After CREATE DATABASE, opens and closes the new database once to confirm it is reachable. If
	 * either step fails, the new database is dropped again, leaving DBName set to the new name.
	 */
	public boolean create(String TheName)
	{
		String Cmd;
		
		Cmd = "CREATE DATABASE "+TheName+";";
		if (executeAdminSQL(Cmd) == false)
		{ logErrorMessage("Couldn't create database "+TheName); return false; }

		DBName = TheName;
		if (connect() == false)
		{ delete(TheName); return false; }
		if (deconnect() == false)
		{ close(); delete(TheName); return false; }
		return true;
	}
	
	public synchronized boolean sqlUpdateValue(String TheTableName,
												  String MatchStr,
												  String TheColumn,
												  String TheValue)
	{
		String Cmd;
		
		// Pieces are inserted verbatim, so TheValue must be a full SQL literal and MatchStr a full
		// condition: ("t", "id = 1", "name", "'x'") gives UPDATE t SET name = 'x' WHERE id = 1;
		Cmd = "UPDATE "+TheTableName+" SET "+TheColumn+" = "+TheValue+
			  " WHERE "+MatchStr+";";
		if (executeSQL(Cmd) == false)
		{ logErrorMessage("Failed to update "+TheTableName); return false; }
		
		return true;
	}
	
	public synchronized boolean sqlInsertValues(String TheTableName,
												  String[] TheValues)
	{
		String Cmd;
		
		Cmd = "INSERT INTO "+TheTableName+" VALUES (";
		// A null array gives INSERT INTO t VALUES (); with nothing inside the parentheses.
		if (TheValues != null)
			for (int i=0;i<TheValues.length;i++)
			{
				Cmd += TheValues[i];
				if (i != (TheValues.length-1)) Cmd += ", ";
			}
		Cmd += ");";
		
		if (executeSQL(Cmd) == false)
		{ logErrorMessage("Failed to insert data into "+
							TheTableName);
		  return false; }
		
		return true;
	}
	
	public synchronized boolean sqlInsertValues(String TheTableName,
												  String[] TheFields,
												  String[] TheValues)
	{
		String Cmd1,Cmd2;
		
		Cmd1 = "INSERT INTO "+TheTableName+" (";
		Cmd2 = ") VALUES (";
		// The count comes from TheValues, so TheFields needs at least as many entries. The loop
		// adds the first size-1 pairs with commas and leaves i at size-1 for the last pair. An
		// empty TheValues throws at TheValues[0], outside any catch.
		int size = TheValues.length;
		int i=0;
		
		for (i=0;i<(size-1);i++)
		{
			Cmd1 += TheFields[i]+", ";
			Cmd2 += TheValues[i]+", ";
		}
		Cmd1 += TheFields[i];
		Cmd2 += TheValues[i];
		Cmd2 += ");";
		Cmd1 += Cmd2;
			
		if (executeSQL(Cmd1) == false)
		{ logErrorMessage("Failed to insert data into "+
							TheTableName);
		  return false; }
		
		return true;
	}
	
	public synchronized boolean sqlInsertValues(String TheTableName,
												  Vector<String> TheFields,
												  Vector<String> TheValues)
	{
		String Cmd1,Cmd2;
		// An empty TheValues sends nothing and returns true. Fields [a, b] with two values give
		// INSERT INTO t (a, b) VALUES (?, ?); and the values are bound by the prepared overload of
		// executeSQL.
		int size = TheValues.size();
	
		if(size > 0)
		{
			Cmd1 = "INSERT INTO "+TheTableName+" (";
			Cmd2 = ") VALUES (";
			int i=0;
			try
			{
			for (i=0;i<(size-1);i++)
			{
				Cmd1 += TheFields.elementAt(i)+", ";
				Cmd2 += "?, ";
			}
			Cmd1 += TheFields.elementAt(i);
			Cmd2 += "?";
			}
			catch(Exception e)
			{
				// Building stops at the failing element; the text built so far is still closed off
				// and sent.
				System.out.println(e);
				System.out.println("i="+i);
			}
			Cmd2 += ");";
			Cmd1 += Cmd2;
			if (executeSQL(Cmd1, TheValues) == false)
			{ System.out.println("sqlInsertVal failed");
				logErrorMessage("Failed to insert data into "+
								TheTableName);
			  return false; 
			}
		}
		
		return true;
	}
	
	/**
	 * Static millisecond total for successful queries, shared like TotalCMDTime.
	 */
	public static int TotalQueryTime = 0;

	public synchronized ResultSet sqlQuery(String TheQuery)
	{
		
		_MC.increment("SQL_QUERY");
		
		long stime = System.currentTimeMillis();

		logInfoMessage("(SQL QUERY)  "+TheQuery);
		
		
		Statement St=null;
		ResultSet RS=null;
		
		// A scroll-sensitive, read-only result lets callers move back and forth through the rows.
		try
		  { St = db.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
				  					ResultSet.CONCUR_READ_ONLY); }
		catch(Exception e)
		{ logErrorMessage("Couldn't create Statement "+
		 				  "to execute in database"); return null; }

		try
		  { RS = St.executeQuery(TheQuery); }
		catch(SQLException e)
		{  logErrorMessage("SQL Error executing SQL query."); 
		logInfoMessage("QUERY="+TheQuery); logInfoMessage(e.getMessage()); e.printStackTrace(); 
		return null; }
		catch(Exception e)
		{  logErrorMessage("Error executing SQL query."); 
		logInfoMessage("QUERY="+TheQuery); logInfoMessage(e.getMessage()); e.printStackTrace(); 
		return null; }
		finally
		{ if (RS == null) try { St.close(); } catch(Exception e) {} }

		long etime = System.currentTimeMillis();
		TotalQueryTime += (etime-stime);
		
		return RS;
	}
	

	/**
	 * Names and types are paired by index, so TheColumnTypes needs at least as many entries; types
	 * are used unchanged, unlike the array overload.
	 */
	public synchronized boolean sqlCreateTable(String TheTableName,
			Vector<String> TheColumnNames,
			Vector<String> TheColumnTypes)
	{
		String Cmd;

		Cmd = "CREATE TABLE "+TheTableName+"(";
		for (int i=0;i<TheColumnNames.size();i++)
		{
			String ColType = TheColumnTypes.elementAt(i);
			
			Cmd += TheColumnNames.elementAt(i)+" "+ColType;
			if (i != (TheColumnNames.size()-1)) Cmd += ", ";
		}
		Cmd += ");";

		if (executeSQL(Cmd) == false)
		{ logErrorMessage("Failed to create "+TheTableName); return false; }

		return true;
	}

	public synchronized boolean sqlCreateTable(String TheTableName,
							  				  String[][] TheColumns)
	{
		String Cmd;
		
		// Each column entry holds the name at index 0 and the type at index 1
		Cmd = "CREATE TABLE "+TheTableName+"(";
		// {{"x","float4"},{"id","int4"}} gives CREATE TABLE t(x float8, id int4);
		for (int i=0;i<TheColumns.length;i++)
		{
			String ColType = TheColumns[i][1];
			
			if (ColType.compareTo("float4") == 0)
			  ColType = "float8";
			Cmd += TheColumns[i][0]+" "+ColType;
			if (i != (TheColumns.length-1)) Cmd += ", ";
		}
		Cmd += ");";

		if (executeSQL(Cmd) == false)
		{ logErrorMessage("Failed to create "+TheTableName); return false; }

		return true;
	}

	/**
	 * Needs an open connection; the executeSQL result is discarded, so a failure shows only in
	 * executeSQL's log.
	 */
	public void sqlAlterTableColumnType(String table, String colName,
										String newColType)
	{
		logInfoMessage("Alter table: "+table+", changing "+
					   colName+" to "+newColType);
		executeSQL("alter table "+table+" alter "+colName+
					" type "+newColType+";");
	}

	/**
	 * Same as the alter above: needs an open connection and only logs a failure.
	 */
	public void sqlInsertTableColumn(String table, String colName,
			String colType)
	{
		logInfoMessage("Alter table: "+table+", insert "+
				colName+" of type "+colType);
		executeSQL("alter table "+table+" add "+colName+
				" "+colType+";");
	}

	public boolean delete(String TheName)
	{
		String Cmd;
		
		// If attempting to delete the current database then close it
		if ((db != null) && (TheName.equals(DBName)))
		{ deconnect(); }

		Cmd = "DROP DATABASE "+TheName+";";
		logInfoMessage("Deleting database "+TheName);
		if (executeAdminSQL(Cmd) == false) 
		{ logErrorMessage("Couldn't delete database "+TheName); return false; }
		return true;
	}

	public boolean open(String TheName)
	{
		// DBName keeps the new name even when the connect fails.
		DBName = TheName;
		if (connect() == false)
		{ logInfoMessage("Couldn't connect to "+TheName); return false; }
		return true;
	}

	public boolean close()
	{
		if (deconnect() == false)
		{ logErrorMessage("Couldn't close the database."); return false; }
		return true;
	}

	public boolean copyTable(String TheOldDB, String TheNewDB,
							 String TheTable, String[][] TheColumns)
	{
		String TheCmd;
		// COPY TO and COPY FROM with a file name are run by the server process, so this path is on
		// the database server's filesystem. The deletion at the end uses java.io.File on the local
		// one.
		String TheTempFile = "/tmp/vdb_table.txt";

		if (open(TheOldDB) == false)
		{
			logErrorMessage("Couldn't open source db "+TheOldDB);
			return false;
		}

		// Dump the contents of the table to a text file
		TheCmd = "COPY "+TheTable+" TO '"+TheTempFile+"'";
		if (executeSQL(TheCmd) == false)
		{
			logErrorMessage("Couldn't copy table "+TheTable);
			close();
			return false;
		}

		if (close() == false)
		{
			logErrorMessage("Couldn't close source db "+TheOldDB);
			return false;
		}

		if (open(TheNewDB) == false)
		{
			logErrorMessage("Couldn't open destination db "+TheNewDB);
			return false;
		}

		// Drops any existing copy so the create below can succeed; a failure here just means the
		// table was absent, and the failure is still logged by executeSQL.
		TheCmd = "DROP TABLE "+TheTable;
		if (executeSQL(TheCmd) == true)
		{
			logInfoMessage("Table "+TheTable+
										   " already exists, deleting");
		}

		if (sqlCreateTable(TheTable, TheColumns) == false)
		{
			logInfoMessage("Couldn't create the table");
			close();
			return false;
		}

		TheCmd = "COPY "+TheTable+" FROM '"+TheTempFile+"'";
		if (executeSQL(TheCmd) == false)
		{
			logErrorMessage("Couldn't load table "+TheTable);
			close();
			return false;
		}

		if (close() == false)
		{
			logErrorMessage("Couldn't close destination db "+TheNewDB);
			return false;
		}

		File TempFile = new File(TheTempFile);
		// Deletion is tried only when the file is writable locally; otherwise it is skipped and
		// the copy still reports success.
		if (TempFile.canWrite())
		if (TempFile.delete() == false)
		{
			logErrorMessage("Couldn't remove temporary file "+TheTempFile);
			return false;
		}

		return true;
	}

	/** This method tests to see if the database is locked
	 *
	 * @return <code> true </code> if the database is
	 * 		   		locked, <code> false </code>
	 * 		   		otherwise or if there was an error
	 */
    public boolean getLockBit(String TheName)
    {
    	// The catch covers the checked Exception that isLocked declares; with isLocked as shown,
    	// the result is false.
    	try
    	{
    		boolean Status;
    		
    		Status = isLocked(TheName);
    		return Status;
        }
        catch(Exception e)
        { 
        	logErrorMessage("Failed to read lock bit"); return false; 
        }
    }
    
    // Locking is not implemented; a database is never reported as locked
	private synchronized boolean isLocked(String TheName)
							throws Exception
    {
		return false;
	}

}
