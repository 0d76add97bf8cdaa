/*
 * Command-line browser for a results database, reached through ResultsDB. browser runs a fixed
 * sequence: it takes the login name from the system properties, parses flags and commands with
 * parseArgs, opens the database with initBrowser, runs either the batch commands or an interactive
 * read loop, and closes the database with shutdownBrowser. execCommand splits each command string
 * into a name and comma-separated arguments. Only ReadRun does work, printing a run and its
 * related rows through the printResultSet helpers; the other commands only check how many
 * arguments they got. All output goes to standard output, indented with spaces.
 */
package edu.illinois.mobius.solver.connection.legacy;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class Browser extends Thread {
    /**
     * Connection defaults; parseArgs overwrites them from the -dbh, -dbs, -dbu and -dbp flags
     * before initBrowser reads them.
     */
    String DBHostname = "localhost";
    int DBServerPort = 5432;
    /**
     * browser replaces this with the user.name system property, and a later -dbu flag replaces
     * that.
     */
    String DBUsername = "";
    String DBPassword = "";
    ResultsDB DB = new ResultsDB();

    /**
     * Set only when no batch commands were given; it makes execCommand echo each command before
     * running it.
     */
    boolean InteractiveMode = false;
    boolean PrintDescriptions = false;
    /**
     * Usage strings that execCommand prints when a command has the wrong number of arguments;
     * printUsage lists only the ReadRun form.
     */
    static final String UsageReadRun = "ReadRun run_name";
    static final String UsageReadModelInfo = "ReadModelInfo run_name model_name";
    static final String UsageReadGlobalVariable = "ReadGlobalVariable run_name exp_name gv_type gv_name";
    static final String UsageReadRewardVariable = "ReadRewardVariable run_name exp_name rv_type rv_name";
    static final String UsageReadExperiment = "ReadExperiment run_name exp_name";
    static final String UsageQuery = "Query \"r1 [rn]\", \"t1 [tn]\", \"expr\"";
    static final String UsageCopy = "Copy new_db_name";
    static final String UsageCopyRun = "CopyRun source, destination";
    static final String UsageFreeRun = "FreeRun run_name";
    static final String Usagels = "ls [filter]";
    static final String UsageReadVariables = "ReadVariables run_name, var1 [varn]";
    /**
     * Indentation comes from a prefix of this string, so an indent longer than the string makes
     * substring throw StringIndexOutOfBoundsException.
     */
    static final String IndentStr = "                                                           ";

    /**
     * Prints one pair as "key:  value" after the indent. For example, key RunId, value 7 and
     * indent 2 print two spaces and then "RunId:  7".
     */
    void printBrowserLine(int TheIndent, String key, String value, boolean PrintNewline)
    {
        printBrowserLine(TheIndent, key + ":  " + value,
            PrintNewline);
    }

    void printBrowserLine(int TheIndent, String TheLine, boolean PrintNewline)
    {
        System.out.print(IndentStr.substring(0, TheIndent));

        if(PrintNewline)
        {
            System.out.println(TheLine);
        }
        else
        {
            System.out.print(TheLine);
        }
    }

    /**
     * Prints the title and then every row, one indented key/value line per column. It first
     * rewinds with beforeFirst, so all rows print wherever the cursor was; this needs a scrollable
     * result set, and the cursor is left after the last row. Any SQL failure is printed as a stack
     * trace instead of being thrown.
     */
    void printResultSet(String title, ResultSet rs, int indent)
    {
        try {
            ResultSetMetaData rsmd = rs.getMetaData();
            rs.beforeFirst();
            int count = rsmd.getColumnCount();
            System.out.print(IndentStr.substring(0, indent));
            System.out.println(title);
            while (rs.next()) {
                for (int n = 0; n < count; n++) {
                    // JDBC numbers columns from 1, hence n+1.
                    printBrowserLine(indent+2, rsmd.getColumnName(n+1),
                            rs.getString(n+1), true);
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints only the row under the cursor and never moves the cursor, so it can be called inside
     * a caller's next() loop without disturbing it.
     */
    void printResultSetCurRow(String title, ResultSet rs, int indent)
    {
        try {
            ResultSetMetaData rsmd = rs.getMetaData();
            int count = rsmd.getColumnCount();
            System.out.print(IndentStr.substring(0, indent));
            System.out.println(title);
            for (int n = 0; n < count; n++) {
                printBrowserLine(indent+2, rsmd.getColumnName(n+1),
                        rs.getString(n+1), true);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printUsage() {
        System.out.println("\nUsage:");
        System.out.println("\tdbb db_name [db flags] [cmd [arg1 [argn]] [-c cmd [args]]]");
        System.out.println("\n\tdb flags:");
        System.out.println("\t\t-dbh <hostname>  Set db server hostname");
        System.out.println("\t\t-dbs <socket #>  Set db server socket #");
        System.out.println("\t\t-dbu <user name> Set db server user name");
        System.out.println("\t\t-dbp <password>  Set db server password");
        System.out.println("\t\t-desc            Turn on field descriptions");
        System.out.println("\n\tcmd:");
        System.out.println("\t\t"+UsageReadRun);
        System.out.println("\nNote:  Invoking dbb without any commands starts interactive mode where commands are entered as \"cmd arg1,arg2\".  Type \"quit\" to exit interactive mode.\n\n");
    }



    /**
     * Configures and opens the database in three ordered steps: server info, user login, then open
     * by name. It stops at the first step that fails and returns false. The password is shown only
     * as asterisks, or left blank when null or empty.
     */
    boolean initBrowser(String TheDBName)
    {
        System.out.println("Initializing DB with:");
        System.out.println("  DB Host   = "+DBHostname);
        System.out.println("  DB Socket = "+DBServerPort);
        System.out.println("  DB User = "+DBUsername);
        System.out.println("  DB Password = "+((DBPassword == null || DBPassword.isEmpty()) ? "" : "********"));

        if(!DB.dbaSetServerInfo(DBHostname, DBServerPort))
        {
        System.out.println("Couldn't initialize server info");
        return false;
        }
        if(!DB.dbaSetUserLogin(DBUsername, DBPassword))
        {
        System.out.println("Couldn't initialize user login");
        return false;
        }
        if(!DB.dbaOpen(TheDBName))
        {
        System.out.println("Couldn't open database "+TheDBName);
        return false;
        }

        return true;
    }

    // Returns a vector of command strings, each a command followed by its
    // comma separated arguments.
    // Returns null if no arguments were entered.
    Vector<String> parseArgs(String[] args) {

        // args[0] is the database name, so a single argument means no flags and no commands; the
        // null return sends browser into interactive mode.
        if(args.length == 1) return null;

        String Current = new String();
        Vector<String> CmdVector = new Vector<String>();
        String Separator = new String(" ");
        // NewCmd means the next plain token is a command name; FirstArgNext means the next token
        // is that command's first argument, which is joined without a comma.
        boolean NewCmd = true;
        boolean FirstArgNext = false;

        // Flags may appear anywhere among the commands and are consumed together with their value;
        // a flag given as the last token has no value and is ignored.
        for(int i = 1; i < args.length; ++i) {
            String Token = args[i];
            if(Token.compareTo("-dbh") == 0) {
                if (i + 1 < args.length) {
                    ++i;
                    DBHostname = args[i];
                }
            } else if(Token.compareTo("-dbs") == 0) {
                if (i + 1 < args.length) {
                    ++i;
                    try {
                        // An unparsable port is reported and the earlier port is kept, 5432 unless
                        // a prior -dbs set it.
                        DBServerPort = Integer.parseInt(args[i].trim());
                    } catch (NumberFormatException e) {
                        System.out.println("Invalid db server socket #: " + args[i]);
                    }
                }
            } else if(Token.compareTo("-dbu") == 0) {
                if (i + 1 < args.length) {
                    ++i;
                    DBUsername = args[i];
                }
            } else if(Token.compareTo("-dbp") == 0) {
                if (i + 1 < args.length) {
                    ++i;
                    DBPassword = args[i];
                }
            } else if(Token.compareTo("-desc") == 0) {
                PrintDescriptions = true;
            } else if(Token.compareTo("-c") == 0) {
                        // We've reached the end of the current command.  Add the
                        // current string to the vector and start a new one.
                        CmdVector.addElement(Current);
                        // A -c before any command adds an empty string, which browser skips.
                        Current = new String("");
                        NewCmd = true;
            } else {
                // check to see if the current token is the first argument after
                // a new command.  If so, the separator will be a space, otherwise
                // the separator will be ", "
                if(NewCmd) {
                    Current += Token + " ";
                    // After the first argument, insert commas if entered by the
                    // user.
                    FirstArgNext = true;
                    NewCmd = false;
                } else if(FirstArgNext) {
                    Current += Token;
                    FirstArgNext = false;
                } else {
                    // Example: the tokens Query, a, b, c build "Query ", then "Query a", then
                    // "Query a, b", then "Query a, b, c", which execCommand splits back into Query
                    // and three arguments.
                    Current += Separator + Token;
                    FirstArgNext = false;
                }
                Separator = ", ";
            }
        }

        // Flags alone leave Current empty, so an empty vector is returned and browser also goes
        // interactive.
        if(Current.length() > 0)
            CmdVector.addElement(Current);

        return CmdVector;

    }

    boolean shutdownBrowser()
    {
        if(!DB.dbaClose())
        {
        System.out.println("Couldn't close database");
        return false;
        }
        return true;
    }


// ================== READ COMMANDS ==================

    /**
     * Prints the latest run with the given name together with its models,
     * settings, experiments, processors and results.
     * Returns false if the run could not be found.
     */

    boolean readRun(String runname) {
        // Only a null run result gives false; an exception from any later query is printed and the
        // method still returns true.
        try {
            ResultSet runrs = DB.readLatestRun(runname);
            if (runrs == null) {
                return false;
            }
            // The cursor is placed on the first row so the solver model id can be read before
            // printing.
            runrs.first();
            int solverid = runrs.getInt("SolverModelId");
            printResultSet("Run", runrs, 0);

            ResultSet modelrs = DB.readModels(solverid);
            modelrs.first();
            printResultSet("Models", modelrs, 0);

            // printResultSet left the cursor after the last row, so it must return to the first
            // row before RunId can be read.
            runrs.first();
            int runid = runrs.getInt("RunId");
            ResultSet settingsrs = DB.readSettings(runid);
            printResultSet("Settings", settingsrs, 0);

            ResultSet exprs = DB.readExperiments(runid);
            exprs.beforeFirst();
            // Experiments are printed one row at a time with printResultSetCurRow, so this cursor
            // keeps its place while each experiment's processors and results are queried.
            while (exprs.next()) {
                printResultSetCurRow("Experiment", exprs, 0);
                int expid = exprs.getInt("ExpId");
                ResultSet procs = DB.readProcessorsForExp(expid);
                printResultSet("Processors", procs, 2);
                ResultSet resultrs = DB.readResults(runid, expid);
                // A fresh result set starts before its first row, so next() reaches every result
                // without a rewind.
                while (resultrs.next()) {
                    printResultSetCurRow("Result", resultrs, 2);
                    int resultid = resultrs.getInt("ResultId");
                    // Each Has flag in the result row decides whether its detail table is read and
                    // printed at indent 4.
                    if (resultrs.getBoolean("HasMean")) {
                        ResultSet meanrs = DB.readMeanResult(resultid);
                        printResultSet("Mean", meanrs, 4);
                    }
                    if (resultrs.getBoolean("HasVariance")) {
                        ResultSet meanrs = DB.readVarianceResult(resultid);
                        printResultSet("Variance", meanrs, 4);
                    }
                    if (resultrs.getBoolean("HasInterval")) {
                        ResultSet meanrs = DB.readIntervalResult(resultid);
                        printResultSet("Interval", meanrs, 4);
                    }
                    if (resultrs.getBoolean("HasDistribution")) {
                        ResultSet meanrs = DB.readDistributionResult(resultid);
                        printResultSet("Distribution", meanrs, 4);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Returns false if the command is unsupported or has the wrong number of arguments
    boolean execCommand(String TheCommandString)
    {

        // The command name is split off at the first space. Later tokens use a comma delimiter and
        // are trimmed, so "ReadRun r1" gives command ReadRun and argument r1, and spaces inside an
        // argument are kept.
        StringTokenizer Tokenizer = new StringTokenizer(TheCommandString, " ");
        String Command;
        Vector<String> ArgVec;
        // A blank or all-space string is not a command and counts as a failure.
        if(!Tokenizer.hasMoreElements())
        return false;
        if (InteractiveMode == true)
        System.out.println("COMMAND:  "+TheCommandString);
        Command = Tokenizer.nextToken(" ");
        ArgVec = new Vector<String>();
        while(Tokenizer.hasMoreElements())
        {
        ArgVec.addElement(Tokenizer.nextToken(",").trim());
        }

        if(Command.compareTo("ReadRun") == 0)
        {
        //There's one argument:  The run name
        if(ArgVec.size() != 1)
        {
            System.out.println("Usage:  "+UsageReadRun);
            return false;
        }
        String RunName = ArgVec.elementAt(0);

        // The result of readRun is not used; the command reports success once the argument count
        // is right.
        readRun(RunName);

        return true;
        }

        // From here on each command only checks its argument count: a wrong count prints its usage
        // and returns false, and the right count returns true without reading anything.
        if(Command.compareTo("ReadModelInfo") == 0)
        {
        //Currently unsupported
        if(ArgVec.size() != 2)
        {
            System.out.println("Usage:  "+UsageReadModelInfo);
            return false;
        }
        return true;
        }

        if(Command.compareTo("ReadGlobalVariable") == 0)
        {
        //Currently unsupported
        if(ArgVec.size() != 4)
        {
            System.out.println("Usage:  "+UsageReadGlobalVariable);
            return false;
        }
        return true;
        }

        if(Command.compareTo("ReadRewardVariable") == 0)
        {
        if(ArgVec.size() != 4)
        {
            System.out.println("Usage:  "+UsageReadRewardVariable);
            return false;
        }
        return true;
        }

        if(Command.compareTo("ReadExperiment") == 0)
        {
        //Currently unsupported
        if(ArgVec.size() != 2)
        {
            System.out.println("Usage:  "+UsageReadExperiment);
            return false;
        }
        return true;
        }

        if(Command.compareTo("ReadVariables") == 0)
        {
        if(ArgVec.size() != 2
        )
        {
            System.out.println("Usage:  "+UsageReadVariables);
            return false;
        }
        return true;
        }

        if(Command.compareTo("Query") == 0)
        {
        if(ArgVec.size() != 3)
        {
            System.out.println("Usage:  "+UsageQuery);
            return false;
        }
        return true;
        }

        if(Command.compareTo("Copy") == 0)
        {
        if(ArgVec.size() != 1)
        {
            System.out.println("Usage:  "+UsageCopy);
            return false;
        }
        return true;
        }

        if(Command.compareTo("CopyRun") == 0)
        {
        if(ArgVec.size() != 2)
        {
            System.out.println("Usage:  "+UsageCopyRun);
            return false;
        }
        return true;
        }

        if(Command.compareTo("FreeRun") == 0)
        {
        if(ArgVec.size() != 1)
        {
            System.out.println("Usage:  "+UsageFreeRun);
            return false;
        }
        return true;
        }

        if(Command.compareTo("ls") == 0)
        {
        // ls accepts zero or one argument.
        if( (ArgVec.size() != 0) && (ArgVec.size() != 1) )
        {
            System.out.println("Usage:  "+Usagels);
            return false;
        }
        return true;
        }

        // An unknown name also prints the general usage.
        System.out.println("Unsupported command "+Command);
        printUsage();
        return false;
    }

    public void browser(String args[])
    {
        // The login defaults to the operating-system user; parseArgs runs later, so -dbu overrides
        // it.
        Properties props = System.getProperties();
        DBUsername = props.getProperty("user.name");

            // At least the database name is required.
            if (args.length < 1) {
                    printUsage();
                    return;
            }

        Vector<String> Commands = parseArgs(args);
        // The flags parsed above must be applied before this call, which reads the host, port and
        // login fields. On failure the method returns without calling shutdownBrowser.
        if(!initBrowser(args[0]))
        {
        System.out.println("Failed to open database");
        return;
        }


            // Batch mode runs the parsed commands in order; a failed command prints its text after
            // "1 FAIL" and the remaining commands still run.
            if((Commands != null) && (Commands.size() > 0)) {
            System.out.println("looking for commands");

            for(int i = 0; i < Commands.size(); ++i) {
                    String Cmd = Commands.elementAt(i);
                    // Skips the empty strings that parseArgs adds for a leading -c.
                    if(Cmd.length() > 0) {
                if(!execCommand(Cmd)) {
                    System.out.println("1 FAIL: " + Cmd);
                }
                    }
            }
        } else {
        //Enter interactive mode
        LineNumberReader Prompt = new LineNumberReader(new InputStreamReader(System.in));
        InteractiveMode = true;
        boolean Done = false;
        String PromptStr;
        System.out.println("Connection Successful.  Enter commands now");
        String Cmd = null;

        while(!Done) {

            // The prompt number is the count of lines read so far, starting at 0.
            PromptStr = ""+Prompt.getLineNumber()+":  ";

            System.out.println(PromptStr);
            try {
                Cmd = Prompt.readLine();
            }
            catch(Exception e) {
            System.out.println("prompt error: "+e);
            }

            // End of input is treated like "quit"
            if(Cmd == null || Cmd.compareTo("quit") == 0) {
                Done = true;
                continue;
            }

            // Empty lines are ignored; failures print after "2 FAIL" to mark interactive mode.
            if(Cmd.length()>0) {
                if(!execCommand(Cmd)) {
                    System.out.println("2 FAIL: " + Cmd);
                }
            }
        }

        }

        // Both modes close the database on the way out.
        if(!shutdownBrowser())
        {
        System.out.println("Failed to close database");
        return;
        }
    }

        /**
         * Calls browser directly on the main thread.
         */
        public static void main(String[] args) {
            Browser Br = new Browser();
                Br.browser(args);
        }
}
