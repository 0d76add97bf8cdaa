/*
 * Wraps a single JDBC connection to a PostgreSQL server and builds SQL text by string
 * concatenation for creating and dropping databases, creating and altering tables, inserts,
 * updates and queries. Connection settings live in instance fields and may only change while no
 * connection is open. connect builds the URL from those fields, and deconnect closes and clears
 * the connection, so each open must be paired with a close. Administrative commands run through a
 * short-lived connection to the admin database, which is why they refuse to run while another
 * connection is open. Static counters, shared by all instances, record per-kind call counts and
 * the total milliseconds spent in successful commands and queries.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.legacy.MethodCounts;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class Psql {

    /* method counting */
    public static MethodCounts _MC = new MethodCounts();

    // fields
    public static final int TYPE = 0;
    public static final int NAME = 1;
    public static final int SIZE = 2;
    public static final int DESC = 3;

    // for connecting...
    private Connection db = null;

    String URLPrefix = "jdbc:postgresql://";
    String ServerHostname = "localhost";
    int ServerPort = 5432;
    String Usr = "dbuser";
    String Pwd = "";
    String JDBCDriver = "org.postgresql.Driver";
    String AdminDBName = "template1";
    String DBName = AdminDBName;


    /**
     * Static, so it switches info logging for every instance at once; error messages print
     * regardless of it.
     */
    public static boolean ShowInfo = false;

    // Log messages
    void logInfoMessage(String TheMessage) {
        if (ShowInfo)
            System.out.println("(Psql info)  " + TheMessage);
    }

    void logErrorMessage(String TheMessage) {
        System.out.println("(Psql error)  " + TheMessage);
    }

    /**
     * Milliseconds summed only over successful executeSQL calls, because failures return before
     * the end time is taken. As an int it wraps after 2^31 ms, about 24.8 days of accumulated
     * time.
     */
    public static int TotalCMDTime = 0;

    /**
     * Runs one statement that returns no rows, via executeUpdate on the open connection, and
     * reports the outcome as a boolean instead of throwing. It requires connect to have succeeded;
     * if db is null, createStatement throws and the first catch returns false.
     */
    boolean executeSQL(String TheCommand) {

        long stime = System.currentTimeMillis();

        Statement St = null;
        logInfoMessage("(SQL CMD)  " + TheCommand);
        _MC.increment("SQL_CMD");

        try {
            St = db.createStatement();
        } catch (Exception e) {
            logErrorMessage("Couldn't create Statement to execute in database");
            System.out.println("SQLCMD=" + TheCommand);
            e.printStackTrace();
            return false;
        }

        try {
            St.executeUpdate(TheCommand);
        } catch (SQLException e) {
            logInfoMessage("Error executing SQL command:  " + TheCommand);
            System.out.println("SQLCMD=" + TheCommand);
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            logInfoMessage("Error executing SQL command:  " + TheCommand);
            System.out.println("SQLCMD=" + TheCommand);
            e.printStackTrace();
            return false;
        } finally {
            // Closes the statement on every path once it exists, including the early returns from
            // both catch blocks; errors from close are discarded.
            try { St.close(); } catch (Exception e) {}
        }

        long etime = System.currentTimeMillis();
        TotalCMDTime += (etime - stime);

        return true;
    }

    /**
     * Closes the connection, pauses 50 ms, then polls isClosed every 500 ms until it reports
     * closed, and only then clears db so connect may run again. Any exception, including an
     * interrupted sleep, returns false and leaves db set.
     */
    protected synchronized boolean deconnect() {
        if (db == null) {
            logErrorMessage("There is no open connection to disconnect from");
            return false;
        } else {
            try {
                db.close();
                Thread.sleep(50);
                while (!db.isClosed())
                    Thread.sleep(500);
                db = null;
            } catch (Exception e) {
                logInfoMessage("Couldn't deconnect");
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the driver class by name and opens a connection using the current host, port, database
     * name and login. If a connection is already open it fails without touching it.
     */
    protected synchronized boolean connect() {
        String URL = URLPrefix + ServerHostname + ":" + ServerPort + "/" + DBName;

        if (db != null) {
            logErrorMessage("Please close open connection before creating a new connection");
            return false;
        } else {
            logInfoMessage("Connecting to Database URL = " + URL);
            try {
                Class.forName(JDBCDriver);
                db = DriverManager.getConnection(URL, Usr, Pwd);
            } catch (Exception e) {
                db = null;
                logInfoMessage("Couldn't connect to " + URL);

                // A stack trace is printed unless the exception text contains "database" before
                // "does not exist". That wording marks a missing database, so probing for a
                // database that is not there stays quiet.
                int index1 = e.getMessage().indexOf("database");
                int index2 = e.getMessage().indexOf("does not exist");

                // a missing database is expected; only report other failures
                if (!(index1 >= 0 && index2 > 0 && index1 < index2)) {
                    e.printStackTrace();
                }
                return false;
            }
        }
        return true;
    }

    //
    // execute admin sql commands
    //
    private synchronized boolean executeAdminSQL(String TheCommand) {
        // Runs one command on a temporary connection to the admin database: it requires that no
        // connection is open, switches DBName to the admin name, then connects, executes and
        // disconnects. A failed command still disconnects before returning false. DBName is left
        // as the admin name afterwards.
        boolean Success = true;

        if (db != null) {
            logErrorMessage("Close current connection before executing admin function.");
            return false;
        } else {
            DBName = AdminDBName;
            if (!connect()) {
                logErrorMessage("Couldn't connect to admin database.");
                return false;
            }

            if (!executeSQL(TheCommand)) {
                logErrorMessage("Couldn't perform admin statement: " + TheCommand);
                Success = false;
            }

            if (!deconnect()) {
                logErrorMessage("Couldn't deconnect from admin database.");
                return false;
            }

        }
        return Success;
    }

    /**
     * Probes the server by opening and closing the admin database. The previous DBName is restored
     * only when connecting fails; after a successful probe DBName holds the admin name.
     */
    public boolean testConnection() {
        /* Test the connection to the Psql server */
        String OldDBName = DBName;
        DBName = AdminDBName;

        if (!connect()) {
            logErrorMessage("Couldn't connect to server " + ServerHostname + ":" + ServerPort + " as user " + Usr);
            DBName = OldDBName;
            return false;
        }
        if (!deconnect()) {
            logErrorMessage("Couldn't disconnect from server.");
            return false;
        }
        return true;
    }


    //
    // initializers
    //
    public boolean setUserLogin(String TheUsername, String ThePassword) {
        // The new login takes effect on the next connect. It is refused while connected, so the
        // open connection always matches the stored login.
        logInfoMessage("Logging user " + TheUsername + " into Psql server");
        if (db != null) {
            logErrorMessage("Please close open connection before changing user information");
            return false;
        }
        Usr = TheUsername;
        Pwd = ThePassword;
        return true;
    }


    /**
     * Same rule as setUserLogin: host and port can change only while disconnected, and take effect
     * on the next connect.
     */
    public boolean setServerInfo(String TheHostname, int ThePort) {
        if (db != null) {
            logErrorMessage("Please close open connection before changing server information");
            return false;
        }
        ServerHostname = TheHostname;
        ServerPort = ThePort;
        return true;
    }


    //
    // database tools
    //
    public boolean create(String TheName) {
        // Creates the database through the admin connection, then opens and closes it once to
        // confirm it is reachable. If either of those steps fails, the new database is dropped
        // again. On success DBName names the new database and no connection is left open.
        String Cmd = "CREATE DATABASE " + TheName + ";";

        if (!executeAdminSQL(Cmd)) {
            logErrorMessage("Couldn't create database " + TheName);
            return false;
        }
        DBName = TheName;
        if (!connect()) {
            delete(TheName);
            return false;
        }
        if (!deconnect()) {
            // close retries deconnect so the connection can be cleared before delete runs its
            // admin command, which needs no open connection.
            close();
            delete(TheName);
            return false;
        }

        return true;
    }


    //
    // sql command executers
    //
    public synchronized boolean sqlUpdateValue(String TheTableName, String MatchStr, String TheColumn, String TheValue) {

        // MatchStr and TheValue are inserted verbatim, so string values must already carry SQL
        // quotes. For example, table t, match id = 3, column name and value 'x' give UPDATE t SET
        // name = 'x' WHERE id = 3;
        String Cmd = "UPDATE " + TheTableName + " SET " + TheColumn + " = " + TheValue + " WHERE " + MatchStr + ";";

        if (!executeSQL(Cmd)) {
            logErrorMessage("Failed to update " + TheTableName);
            return false;
        }
        return true;
    }


    /**
     * Values are joined verbatim with commas, in the table's column order. A null array yields
     * INSERT INTO t VALUES ();
     */
    public synchronized boolean sqlInsertValues(String TheTableName, String[] TheValues) {
        String Cmd = "INSERT INTO " + TheTableName + " VALUES (";
        if (TheValues != null) {
            for (int i = 0; i < TheValues.length; i++) {
                Cmd = Cmd + TheValues[i];
                if (i != TheValues.length - 1) {
                    Cmd = Cmd + ", ";
                }
            }
        }
        Cmd += ");";

        if (!executeSQL(Cmd)) {
            logErrorMessage("Failed to insert data into " + TheTableName);
            return false;
        }
        return true;
    }

    /**
     * Pairs the i-th field with the i-th value, so TheFields needs at least as many entries as
     * TheValues. For example, fields a, b and values 1, 2 give INSERT INTO t (a, b) VALUES (1, 2);
     * The loop stops one short so the last pair is added without a trailing comma, which means an
     * empty value array throws on index 0.
     */
    public synchronized boolean sqlInsertValues(String TheTableName, String[] TheFields, String[] TheValues) {
        String Cmd1 = "INSERT INTO " + TheTableName + " (";
        String Cmd2 = ") VALUES (";

        int size = TheValues.length;
        int i = 0;

        for (; i < (size - 1); i++) {
            Cmd1 += TheFields[i] + ", ";
            Cmd2 += TheValues[i] + ", ";
        }
        Cmd1 += TheFields[i];
        Cmd2 += TheValues[i];

        Cmd2 += ");";

        Cmd1 += Cmd2;

        if (!executeSQL(Cmd1)) {
            logErrorMessage("Failed to insert data into " + TheTableName);
            return false;
        }
        return true;
    }


    public synchronized boolean sqlInsertValues(String TheTableName, Vector<String> TheFields, Vector<String> TheValues) {
        /* Values are quoted as SQL string literals */
        int size = TheValues.size();
        // An empty value vector builds no statement and reports success.
        if (size > 0) {
            String Cmd1 = "INSERT INTO " + TheTableName + " (";
            String Cmd2 = ") VALUES (";

            int i = 0;
            try {
                for (; i < (size - 1); i++) {
                    Cmd1 += TheFields.elementAt(i) + ", ";
                    // Each value is wrapped in single quotes with embedded quotes doubled, so it's
                    // becomes 'it''s'. String.valueOf turns a null element into the text null
                    // inside the quotes.
                    Cmd2 += "'" + String.valueOf(TheValues.elementAt(i)).replace("'", "''") + "', ";
                }
                Cmd1 += TheFields.elementAt(i);
                Cmd2 += "'" + String.valueOf(TheValues.elementAt(i)).replace("'", "''") + "'";
            } catch (Exception e) {
                System.out.println(e);
                System.out.println("i=" + i);
            }

            Cmd2 += ");";

            Cmd1 += Cmd2;

            if (!executeSQL(Cmd1)) {
                System.out.println("sqlInsertVal failed");
                logErrorMessage("Failed to insert data into " + TheTableName);
                return false;
            }
        }
        return true;
    }


    /**
     * Accumulated like TotalCMDTime, but for successful sqlQuery calls.
     */
    public static int TotalQueryTime = 0;

    /**
     * Returns a scrollable, read-only result set, or null on any failure. When a result set is
     * returned the statement stays open, because closing a statement also closes its result set;
     * the caller then owns both.
     */
    public synchronized ResultSet sqlQuery(String TheQuery) {

        _MC.increment("SQL_QUERY");

        long stime = System.currentTimeMillis();

        logInfoMessage("(SQL QUERY)  " + TheQuery);
        Statement St = null;
        ResultSet RS = null;
        try {
            St = db.createStatement(
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_READ_ONLY
            );
        } catch (Exception e) {
            logErrorMessage("Couldn't create Statement to execute in database");
            return null;
        }

        try {
            RS = St.executeQuery(TheQuery);
        } catch (SQLException e) {
            logErrorMessage("SQL Error executing SQL query.");
            System.out.println("QUERY=" + TheQuery);
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            logErrorMessage("Error executing SQL query.");
            System.out.println("QUERY=" + TheQuery);
            e.printStackTrace();
            return null;
        } finally {
            // Closes the statement only on failure paths, since RS is set only when executeQuery
            // returned.
            if (RS == null) try { St.close(); } catch (Exception e) {}
        }

        long etime = System.currentTimeMillis();
        TotalQueryTime += (etime - stime);

        return RS;
    }

    /**
     * Column names and types are paired by index and written verbatim, so TheColumnTypes must have
     * at least as many entries as TheColumnNames.
     */
    public synchronized boolean sqlCreateTable(String TheTableName, Vector<String> TheColumnNames, Vector<String> TheColumnTypes) {
        String Cmd = "CREATE TABLE " + TheTableName + "(";

        for (int i = 0; i < TheColumnNames.size(); i++) {
            String ColType = TheColumnTypes.elementAt(i);

            Cmd = Cmd + TheColumnNames.elementAt(i) + " " + ColType;
            if (i != TheColumnNames.size() - 1) Cmd = Cmd + ", ";
        }
        Cmd = Cmd + ");";

        if (!executeSQL(Cmd)) {
            logErrorMessage("Failed to create " + TheTableName);
            return false;
        }
        return true;
    }


    public synchronized boolean sqlCreateTable(String TheTableName, String[][] TheColumns) {
        String Cmd = "CREATE TABLE " + TheTableName + "(";  // make table

        for (int i = 0; i < TheColumns.length; i++) {    // create table columns
            String ColType = TheColumns[i][1];
            // Each row is {name, type}, and a float4 type is widened to float8, so {x, float4}
            // becomes x float8. The Vector overload keeps types exactly as given.
            if (ColType.compareTo("float4") == 0) ColType = "float8";

            Cmd = Cmd + TheColumns[i][0] + " " + ColType; // add column
            if (i != TheColumns.length - 1) Cmd = Cmd + ", ";    // commas
        }
        Cmd = Cmd + ");";

        if (!executeSQL(Cmd)) {
            logErrorMessage("Failed to create " + TheTableName);
            return false;
        }

        return true;
    }

    public void sqlAlterTableColumnType(String table, String colName, String newColType) {
        logInfoMessage("Alter table: " + table + ", changing " + colName + " to " + newColType);
        // The result of executeSQL is discarded, so a failure shows only in the printed output.
        executeSQL("alter table " + table + " alter " + colName + " type " + newColType + ";");
    }

    public void sqlInsertTableColumn(String table, String colName, String colType) {
        logInfoMessage("Alter table: " + table + ", insert " + colName + " of type " + colType);
        executeSQL("alter table " + table + " add " + colName + " " + colType + ";");
    }


    //
    // database tools
    //
    public boolean delete(String TheName) {
        // If the open connection is to the database being dropped, it is closed first, because
        // executeAdminSQL refuses to run while any connection is open. A connection to a different
        // database stays open and makes the drop fail.
        if (db != null) {
            // disconnect if its the one we are trying to delete

            if (TheName.equals(DBName)) {
                deconnect();
            }
        }

        String Cmd = "DROP DATABASE " + TheName + ";";

        logInfoMessage("Deleting database " + TheName);
        if (!executeAdminSQL(Cmd)) {
            logErrorMessage("Couldn't delete database " + TheName);
            return false;
        }
        return true;
    }


    public boolean open(String TheName) {
        // DBName is set before connecting, so it keeps the new name even when connecting fails.
        DBName = TheName;
        if (!connect()) {
            logInfoMessage("Couldn't connect to " + TheName);
            return false;
        }
        return true;
    }


    public boolean close() {
        if (!deconnect()) {
            logErrorMessage("Couldn't close the database.");
            return false;
        }
        return true;
    }


    //
    // moving data between two db's on the same host
    //
    public boolean copyTable(String TheOldDB, String TheNewDB, String TheTable, String[][] TheColumns) {
        // Moves one table between two databases on the same server through a file named in COPY,
        // which the PostgreSQL server writes and reads on its own filesystem. It opens the source
        // and exports, closes it, then opens the destination, recreates the table from TheColumns
        // and imports.
        String TheTempFile = "/tmp/vdb_table.txt";

        // open source
        if (!open(TheOldDB)) {
            logErrorMessage("Couldn't open source db " + TheOldDB);
            return false;
        }
        // make copy
        String TheCmd = "COPY " + TheTable + " TO '" + TheTempFile + "'";
        if (!executeSQL(TheCmd)) {
            logErrorMessage("Couldn't copy table " + TheTable);
            close();
            return false;
        }

        // close source
        if (!close()) {
            logErrorMessage("Couldn't close source db " + TheOldDB);
            return false;
        }

        // open destination db
        if (!open(TheNewDB)) {
            logErrorMessage("Couldn't open destination db " + TheNewDB);
            return false;
        }

        // delete existing table
        TheCmd = "DROP TABLE " + TheTable;
        // A failed drop is expected when the table does not exist yet, and is ignored.
        if (executeSQL(TheCmd)) {
            logInfoMessage("Table " + TheTable + " already exists, deleting");
        }

        // make table
        if (!sqlCreateTable(TheTable, TheColumns)) {
            logInfoMessage("Couldn't create the table");
            close();
            return false;
        }

        // load table
        TheCmd = "COPY " + TheTable + " FROM '" + TheTempFile + "'";
        if (!executeSQL(TheCmd)) {
            logErrorMessage("Couldn't load table " + TheTable);
            close();
            return false;
        }

        // close destination
        if (!close()) {
            logErrorMessage("Couldn't close destination db " + TheNewDB);
            return false;
        }

        // delete the temporary file
        File TempFile = new File(TheTempFile);
        // only possible to remove files if you have write permission
        if (TempFile.canWrite()) {
            // The file is removed only when this process sees it as writable; otherwise it stays
            // and the copy still reports success.
            boolean Success = TempFile.delete();
            if (!Success) {
                logErrorMessage("Couldn't remove temporary file " + TheTempFile);
                return false;
            }
        }

        return true;
    }

    private synchronized boolean isLocked(String TheName) throws Exception {
        return false;
    }

    //
    //    Return the lock bit for the database name passed in; false if it
    //    can't be read.
    //
    public boolean getLockBit(String TheName) {
        // Any exception from the lock check is turned into false.
        try {
            boolean Status = isLocked(TheName);
            return Status;
        } catch (Exception e) {
            logErrorMessage("Failed to read lock bit");
            return false;
        }
    }
}
