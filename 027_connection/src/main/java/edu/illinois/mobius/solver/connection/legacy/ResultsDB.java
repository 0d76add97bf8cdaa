package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.DistributionResultsObject;
import edu.illinois.mobius.solver.legacy.IntervalResultsObject;
import edu.illinois.mobius.solver.legacy.MeanResultsObject;
import edu.illinois.mobius.solver.legacy.ResultsObject;
import edu.illinois.mobius.solver.legacy.VarianceResultsObject;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

/**
 * Contains code for storing results of a solver run in a db. The normal user of this class would do
 * the following: create it with a DatabaseModel (which opens the database, creating it if it does
 * not exist), then call initRun, initExperiment, finalizeSimExp/storeSolverExpResult,
 * finalizeRun.
 */
public class ResultsDB {
	Psql DB = new Psql();

	DateFormat df;

	/**
	 * Static, so it switches info logging for every ResultsDB at once.
	 */
	public static boolean ShowInfo = false; // show messages for successful operations

	String DBuser;

	String DBpasswd;

	String DBserver; // ip address or hostname

	int DBport;

	String DBname;

	String AlternateRunName;

	String CurrentDBVersionStr;


	// sort constants
	public static final int NEW_FIRST = 1;

	public static final int NEW_LAST = 2;

	public static final int OLD_FIRST = 2;

	public static final int ALPHA_FIRST = 4;

	public static final int ALPHA_LAST = 5;

	boolean DoneRequestReceived = false;


	public ResultsDB() {
		// parameterless constructor
	}

	public ResultsDB(DatabaseModel dm) {
		init(dm);
	}

	public boolean init(DatabaseModel dm) {
		// Must equal the version written by the last update step. A new database is stamped with
		// this value, so createCurrentVersion must build exactly that schema.
		CurrentDBVersionStr = "2.3"; // set the version string here

		df = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);

		DBname = dm.getDbName();
		dbaSetServerInfo(dm.getServer(), dm.getPort());
		if (dm.getUsername().length() > 0) {
			if (dbaSetUserLogin(dm.getUsername(), dm.getPassword())) {
				if (DBname != null && DBname.length() > 0) {
					// dbaOpen returns false both when the database does not exist and when its
					// schema upgrade fails. In either case creation is attempted next.
					if (!dbaOpen(DBname)) {
						// database does not exist, so we create it
						ConsoleManager.GetDefault().logMain("** Creating results database...Please wait.\n");
						if (!dbaCreate(DBname)) {
							ConsoleManager.GetDefault().logError("Could not open or create database " + DBname + "\n");
							return false;
						}
						// else database created, now open it
						else {
							// dbaCreate closes the database after building it, so it must be
							// opened again here. This open also runs the version check, which
							// finds the new database already current.
							if (!dbaOpen(DBname)) {
								ConsoleManager.GetDefault().logError("Could not open new database " + DBname + "\n");
								return false;
							}
							// else database open
							else
								return true;
						} // else database created
					} // if database did not exist
					else
						return true;
				} // if database name is invalid
				else
					ConsoleManager.GetDefault().logError("DBName is null or invalid.\n");
			} // if cannot log user into server
			else
				ConsoleManager.GetDefault().logError(
						"Could not log user " + dm.getUsername() + " into server\n");
		} // if username was null or invalid
		else
			ConsoleManager.GetDefault().logError("Username is null or invalid.\n");
		return false;
	}

	public boolean close() {
		return dbaClose();
	}


	/**
	 * The parts are joined with no separator, e.g. host "db", port 5432 and name "results" give
	 * "db5432results".
	 */
	public String getDBID() {
		return new String(DBserver + DBport + DBname);
	}


	public String getServer() {
		return DBserver;
	}

	public String getDBName() {
		return DBname;
	}

	public void setAlternateRunname(String TheNewName) {
		AlternateRunName = TheNewName;
	}

	public String getAlternateRunname() {
		return AlternateRunName;
	}


	public synchronized boolean dbaClose() {
		String Method = new String("dbaClose");
		logInfo(Method, "Starting");

		if (!DB.close()) {
			logInfo(Method, "Could not close database");
			return false;
		}

		logInfo(Method, "Exiting");
		return true;
	}

	public synchronized boolean dbaCreate(String TheName) {
		java.util.Date start = new java.util.Date();
		long startMS = start.getTime();

		String Method = new String("dbaCreate");
		logInfo(Method, "Starting");

		// Creation runs in this order: create, open, Master table with the current version record,
		// then all tables. A failure after the create step deletes the database.
		if (!DB.create(TheName)) {
			logError(Method, "Failed to create: " + TheName);
			return false;
		} // if could not create database

		// database created successfully, open it
		if (!DB.open(TheName)) {
			logError(Method, "Could not open database " + TheName + " for initialization");
			return false;
		} // if could not open database

		// setup the tables

		// create the Master table and add the version record
		if (!createMasterRecords(TheName)) {
			logError(Method, "Failed to initialize" + TheName + " deleting...");
			if (!DB.delete(TheName)) {
				logError(Method, "Failed to delete" + TheName);
			} // if failed to delete
			return false;
		} // if failed to create master records

		// create everything for the current version
		if (!createCurrentVersion()) {
			logError(Method, "Error creating verion " + CurrentDBVersionStr
					+ " structures, deleting...");
			if (!DB.delete(TheName)) {
				logError(Method, "Failed to delete" + TheName);
			} // if failed to delete
			return false;
		} // if error creating tables

		// The database is left closed on success; callers reopen it with dbaOpen.
		if (!DB.close()) {
			logError(Method, "Could not close database " + TheName);
			return false;
		} // close database

		logInfo(Method, "Exiting");

		java.util.Date end = new java.util.Date();
		long endMS = end.getTime();

		// Elapsed time in milliseconds.
		long diffSec = endMS - startMS;
		System.out.println("\n\nTOTAL CREATE TIME IN MSEC= " + diffSec);
		System.out.println("TOTAL CMD TIME in MSEC= " + Psql.TotalCMDTime);
		System.out.println("TOTAL Query TIME in MSEC= " + Psql.TotalQueryTime);
		Psql._MC.printCounts();

		System.out.flush();

		return true;
	}

	public synchronized boolean dbaDelete(String TheName) {
		String Method = new String("dbaDelete");
		logInfo(Method, "Starting");

		if (!DB.delete(TheName)) {
			logError(Method, "Failed to delete DB " + TheName);
			return false;
		} // if could not delete database

		logInfo(Method, "Exiting");

		return true;
	}

	public synchronized boolean dbaOpen(String TheDBName) {
		String Method = new String("dbaOpen");
		logInfo(Method, "Starting");

		// Surrounding whitespace is dropped only for this open; DBname keeps the name as given.
		String TheName = TheDBName.trim();
		if (TheName.compareTo(TheDBName) != 0)
			logInfo(Method, "Trimming whitespace");
		else
			logInfo(Method, "Did not trim whitespace");

		// try to open the database
		if (!DB.open(TheName)) {
			logInfo(Method, "Could not open database " + TheName);
			return false;
		}

		// check to see if it needs to be updated
		if (!updateToCurrentVersion())
			return false; // something didn't work

		return true;
	}

	public boolean updateToCurrentVersion() {
		int count = 0; // how many successful iterations
		// The schema version is the DBVersion of the newest Master row. Every upgrade step appends
		// a row rather than editing one, so the table keeps the whole upgrade trail.
		String q = "select DBVersion from Master order by CreationDate desc, DBVersion desc limit 1;";
		ResultSet rs = DB.sqlQuery(q);
		try {
			rs.first();

			String version = rs.getString("DBVersion");
			// Each pass runs every step in order, and each step acts only on its own starting
			// version, so one pass can take 2.0.0 through 2.1 and 2.2 to 2.3. A step that throws
			// returns null and leaves the version unchanged, so it is tried again on the next
			// pass. An unknown version runs all 10 passes and then fails the check below.
			while (count < 10) {
				// until it matches the current version
				if (version.equals(CurrentDBVersionStr)) // up to date, we are done
					break;

				String temp = update2_0_0to2_1(version);
				if (temp != null)
					version = temp;
				temp = update2_0_1to2_1(version);
				if (temp != null)
					version = temp;
				temp = update2_1to2_2(version);
				if (temp != null)
					version = temp;
				temp = update2_2to2_3(version);
				if (temp != null)
					version = temp;

				count++;
			} // loop for going to the next version

			if (!version.equals(CurrentDBVersionStr))
				return false;

			if (count > 0) {
				ConsoleManager.GetDefault().logDetailed(
					"ResultsDB: upgrade completed successfully.");
			}

		} // try
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	private String update2_0_0to2_1(String version) {
		if (version.equals("2.0.0")) {
			try {
				ConsoleManager.GetDefault().logDetailed(
					"ResultsDB: upgrading database schema from from schema 2.0 to schema 2.1.",
					false);
				// The 2.0.1 step below does only the ExpIndex part of this upgrade.
				DB.sqlAlterTableColumnType("Run", "SolverModelId", "int4");
				DB.sqlAlterTableColumnType("Model", "RunId", "int4");
				DB.sqlAlterTableColumnType("Model", "ParentId", "int4");
				DB.sqlAlterTableColumnType("Settings", "RunId", "int4");
				DB.sqlAlterTableColumnType("Experiment", "RunId", "int4");
				DB.sqlAlterTableColumnType("Experiment", "NumIterations", "int8");
				DB.sqlAlterTableColumnType("Processor", "ExpId", "int4");
				DB.sqlAlterTableColumnType("ModelParam", "RunId", "int4");
				DB.sqlAlterTableColumnType("ModelParam", "ExpId", "int4");
				DB.sqlAlterTableColumnType("Result", "RunId", "int4");
				DB.sqlAlterTableColumnType("Result", "ExpId", "int4");
				DB.sqlAlterTableColumnType("MeanResult", "ResultId", "int4");
				DB.sqlAlterTableColumnType("IntervalResult", "ResultId", "int4");
				DB.sqlAlterTableColumnType("IntervalResult", "NumSamples", "int8");
				DB.sqlAlterTableColumnType("DistributionResult", "ResultId", "int4");
				DB.sqlAlterTableColumnType("DistributionResult", "NumSamples", "int8");
				DB.sqlInsertTableColumn("Experiment", "ExpIndex", "int4 ");
				// Existing experiments get their ExpId as ExpIndex, so for them ordering by
				// ExpIndex matches ordering by ExpId.
				DB.executeSQL("update Experiment set ExpIndex=ExpId");

				// update the master version
				addMasterRecord("2.1");
			}
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			return "2.1";
		} // if version is 2.0

		return null;
	}

	private String update2_0_1to2_1(String version) {
		if (version.equals("2.0.1")) {
			try {
				ConsoleManager.GetDefault().logDetailed(
					"ResultsDB: upgrading database schema from schema 2.0.1 to schema 2.1", false);
				DB.sqlInsertTableColumn("Experiment", "ExpIndex", "int4");
				DB.executeSQL("update Experiment set ExpIndex=ExpId");

				// we upgrade the master table after each version change
				addMasterRecord("2.1");
			}
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			return "2.1";
		} // if version is 2.0.1

		return null;
	}

	private String update2_1to2_2(String version) {
		if (version.equals("2.1")) {
			try {
				ConsoleManager.GetDefault().logDetailed(
					"ResultsDB: upgrading database schema from schema 2.1 to schema 2.2");
				DB.executeSQL("create index ResultIdIndex on DistributionResult (ResultId);");

				// we upgrade the master table after each version change
				addMasterRecord("2.2");
			}
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			return "2.2";
		}

		return null;
	}

	private String update2_2to2_3(String version) {
		// from 2.2 to 2.3
		if (version.equals("2.2")) {
			try {
				ConsoleManager.GetDefault().logDetailed(
					"ResultsDB: upgrading database schema from from schema 2.2 to schema 2.3.");
				DB.sqlAlterTableColumnType("VarianceResult", "ResultId", "int4");

				// we upgrade the master table after each version change
				addMasterRecord("2.3");
			}
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			return "2.3";
		} // if version is 2.2

		return null;
	}

	public synchronized boolean dbaSetServerInfo(String TheHostname, int ThePort) {
		// Stored before the server check, so getServer and getDBID report these values even when
		// the check fails.
		DBserver = TheHostname;
		DBport = ThePort;

		String Method = new String("dbaSetServerInfo");
		logInfo(Method, "Starting");

		if (!DB.setServerInfo(TheHostname, ThePort)) {
			logError(Method, "Invalid server or username");
			return false;
		}

		logInfo(Method, "Exiting");
		return true;
	}

	public synchronized boolean dbaSetUserLogin(String TheUsername, String ThePassword) {
		String Method = new String("dbaSetUserLogin");
		DBuser = TheUsername;
		DBpasswd = ThePassword;

		// try to log in
		if (!DB.setUserLogin(TheUsername, ThePassword)) {
			logError(Method, "Server does not recognize user " + TheUsername);
			return false;
		}

		logInfo(Method, "Exiting");
		return true;
	}

	protected boolean createCurrentVersion() {
		ConsoleManager.GetDefault().logDetailed("ResultsDB: creating database.");
		boolean status = true;

		// Now we create the real tables
		// Run table
		String[][] runtable = { { "RunId", "serial primary key" }, { "Name", "varchar(100)" },
				{ "ProjectName", "varchar(100)" }, { "SolverModelId", "int4" },
				{ "StartTime", "timestamp" }, { "EndTime", "timestamp" },
				{ "RunTime", "time" }, { "CpuTime", "float4" } };
		status &= DB.sqlCreateTable("Run", runtable);

		// Model table
		String[][] modeltable = { { "ModelId", "serial primary key" }, { "RunId", "int4" },
				{ "Name", "varchar(100)" }, { "Formalism", "varchar(100)" },
				{ "ParentId", "int4" }, { "Version", "varchar(20)" } };
		status &= DB.sqlCreateTable("Model", modeltable);

		// RunSettings table
		String[][] settingstable = { { "SettingId", "serial primary key" }, { "RunId", "int4" },
				{ "Name", "varchar(100)" }, { "Value", "varchar(100)" } };
		status &= DB.sqlCreateTable("Settings", settingstable);

		// Experiment table
		String[][] exptable = { { "ExpId", "serial primary key" },
				{ "ExpIndex", "int4" },
				{ "Name", "varchar(100)" },
				{ "RunId", "int4" },
				{ "StartTime", "timestamp" },
				{ "EndTime", "timestamp" },
				{ "RunTime", "time" },
				{ "CPUTime", "float4" },
				{ "NumBatches", "int8 default -1" },
				{ "NumStates", "int8 default -1" },
				{ "NumIterations", "int8 default -1" } };
		// NumBatches, NumStates and NumIterations default to -1. finalizeSimExp, finalizeSSGExp
		// and finalizeSolverExp each set only their own counter, so -1 marks a counter that does
		// not apply to the experiment.
		status &= DB.sqlCreateTable("Experiment", exptable);

		// Processor table
		String[][] processortable = { { "ProcId", "serial primary key" }, { "ExpId", "int4" },
				{ "HostName", "varchar(100)" } };
		status &= DB.sqlCreateTable("Processor", processortable);

		// ModelParam table
		String[][] modelparamtable = { { "RunId", "int4" }, { "ExpId", "int4" },
				{ "Name", "varchar(100)" }, { "Type", "varchar(8)" }, // type of
				// parameter
				{ "Value", "float8" } };
		status &= DB.sqlCreateTable("ModelParam", modelparamtable);

		// Result table
		String[][] resulttable = { { "ResultId", "serial primary key" }, { "ExpId", "int4" },
				{ "RunId", "int4" }, { "Name", "varchar(100)" }, { "PVType", "varchar(30)" },
				{ "StartTime", "float8 default -1" }, { "StopTime", "float8 default -1" },
				{ "HasMean", "bool" }, { "HasVariance", "bool" }, { "HasInterval", "bool" },
				{ "HasDistribution", "bool" } };
		status &= DB.sqlCreateTable("Result", resulttable);

		// MeanResult table
		String[][] meantable = { { "ResultId", "int4" }, { "Value", "float8" },
				{ "ValueLowerLimit", "float8" }, { "ValueUpperLimit", "float8" },
				{ "BoundType", "varchar(10)" } };
		status &= DB.sqlCreateTable("MeanResult", meantable);

		// VarianceResult table
		status &= DB.sqlCreateTable("VarianceResult", meantable);

		// IntervalResult table
		String[][] intervaltable = { { "ResultId", "int4" }, { "LeftPoint", "float8" },
				{ "RightPoint", "float8" }, { "IncludeLeft", "bool" },
				{ "IncludeRight", "bool" }, { "Value", "float8" },
				{ "ValueLowerLimit", "float8" }, { "ValueUpperLimit", "float8" },
				{ "BoundType", "varchar(10)" }, { "NumSamples", "int8" } };
		status &= DB.sqlCreateTable("IntervalResult", intervaltable);

		// DistributionResult table
		String[][] disttable = { { "ResultId", "int4" }, { "SeriesNum", "int4" },
				{ "LeftPoint", "float8" }, { "RightPoint", "float8" }, { "Value", "float8" },
				{ "ValueLowerLimit", "float8" }, { "ValueUpperLimit", "float8" },
				{ "BoundType", "varchar(10)" }, { "NumSamples", "int8" } };
		status &= DB.sqlCreateTable("DistributionResult", disttable);

		// A new database gets this index up front, as the 2.1-to-2.2 step does for older ones, so
		// it starts at the current version with no upgrade needed.
		status &= DB.executeSQL("create index ResultIdIndex on DistributionResult (ResultId);");

		ConsoleManager.GetDefault().logDetailed("ResultsDB: database successfully created.");
		return status;
	}

	/**
	 * CREATES MASTER VERSION RECORD TABLE
	 * 
	 * @param TheDB
	 *            given database name
	 * @return true if the createMasterRecords operation is successful, otherwise false
	 */
	protected boolean createMasterRecords(String TheDB) {
		String Method = "createMasterRecords";
		logInfo(Method, "Initializing " + TheDB);

		// create all the master version info tables
		// Master table
		String[][] table = { { "DBVersion", "varchar(20)" },
				{ "CreatorMobiusVersion", "varchar(20)" }, { "CreationDate", "timestamp" },
				{ "LastModifiedMobiusVersion", "varchar(20)" },
				{ "LastModifiedDate", "timestamp" } };
		DB.sqlCreateTable("Master", table);

		// add an entry
		return addCurrentMasterRecord();
	}

	protected boolean addCurrentMasterRecord() {
		return addMasterRecord(CurrentDBVersionStr);
	}

	protected boolean addMasterRecord(String str) {
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		fields.add("DBVersion");
		values.add(str);

		fields.add("CreatorMobiusVersion");
		values.add(Globals.getVersion());

		fields.add("CreationDate");
		java.util.Date d = new java.util.Date();
		// CreationDate and LastModifiedDate share one timestamp. updateToCurrentVersion picks the
		// newest row by CreationDate, so this record becomes the current version.
		values.add(df.format(d));

		fields.add("LastModifiedMobiusVersion");
		values.add(Globals.getVersion());

		fields.add("LastModifiedDate");
		values.add(df.format(d));

		return DB.sqlInsertValues("Master", fields, values);
	}

	// ////////////////////////////////////////////////////////////
	// add entries to the Run and Model table
	// return value is the name of the Run
	public String initRun(Project proj, String runname, Vector<String> setkeys,
			Vector<String> setvalues, BaseSolverInterface solverinter) {
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		// first we insert the info into the Run table
		fields.add("Name");
		values.add(runname);

		fields.add("ProjectName");
		values.add(proj.getName());

		fields.add("StartTime");
		java.util.Date d = new java.util.Date();
		values.add("" + df.format(d));

		DB.sqlInsertValues("Run", fields, values);

		// we need to query the Run table to get the runid so we can
		// add it to the Model table
		int runid = queryNewestRunId(proj.getName(), runname);

		// now we add the model and submodel info
		storeModel(runid, solverinter, -1);

		// SolverModelId can only be known after the solver model row exists, which is why the Run
		// row is updated afterwards instead of being inserted complete.
		int solvermodelid = queryModelId(runid, solverinter.getModelName());
		DB.sqlUpdateValue("Run", "RunId=" + runid, "SolverModelId", "" + solvermodelid);

		storeChildModels(proj, runid, solverinter, solvermodelid);

		storeSolverRunSettings(runid, setkeys, setvalues);

		return runname;
	}

	protected boolean storeModel(int runid, BaseInterfaceClass inter, int parentid) {
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		fields.add("RunId");
		values.add("" + runid);

		fields.add("Name");
		values.add(inter.getModelName());

		fields.add("Formalism");
		values.add(inter.getInterfaceType());

		fields.add("ParentId");
		values.add("" + parentid);

		fields.add("Version");
		values.add("");

		return DB.sqlInsertValues("Model", fields, values);
	}

	protected boolean storeChildModels(Project proj, int runid, BaseInterfaceClass parent,
			int toplevelid) {
		boolean status = true;
		Vector<String> children = new Vector<String>();
		Vector<ComponentCategory> cats = new Vector<ComponentCategory>();

		// Names and categories are collected first. Each child is then looked up again by name and
		// category to reach its legacy interface.
		EList<ProjectComponent> pcChildren = proj.getComponent(parent.getModelName(),
				parent.getModelCategory()).getChildren();
		for (ProjectComponent pc : pcChildren) {
			children.add(pc.getName());
			cats.add(pc.getFactory().getCategory());
		}

		for (int n = 0; n < children.size(); n++) {
			String childname = children.elementAt(n);
			ComponentCategory cc = cats.elementAt(n);

			BaseInterfaceClass child = proj.getComponent(childname, cc).getLegacyInterface();
			// status is AND-ed, so a failed child does not stop the remaining children from being
			// stored.
			status &= storeModel(runid, child, toplevelid);

			// check if this child has any children also
			status &= storeChildModels(proj, runid, child, toplevelid);
		} // for number of children

		return status;
	}

	/**
	 * @param runid
	 *            run id
	 * @param setkeys
	 *            keys to store in the database
	 * @param setvalues
	 *            values belonging to the keys
	 * @return true if all settings were stored
	 */
	protected boolean storeSolverRunSettings(int runid, Vector<String> setkeys,
			Vector<String> setvalues) {
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		boolean status = true;

		// setkeys and setvalues are parallel lists; setvalues needs at least as many entries as
		// setkeys.
		for (int n = 0; n < setkeys.size(); n++) {
			fields.clear();
			values.clear();

			fields.add("RunId");
			values.add(runid + "");

			fields.add("Name");
			values.add(setkeys.elementAt(n));

			fields.add("Value");
			values.add(setvalues.elementAt(n));

			status &= DB.sqlInsertValues("Settings", fields, values);
		} // for number of entries to add

		return status;
	}

	// upon completion of a given run we set the end time of the run
	public boolean finalizeRun(String projname, String RunName, java.util.Date endtime) {
		int runid = queryNewestRunId(projname, RunName);
		boolean status = true;
		// Here the timestamp is passed with its own quotes, while numeric updates such as
		// SolverModelId and CPUTime are passed bare.
		status &= DB.sqlUpdateValue("Run", "RunId=" + runid, "EndTime", "'" + df.format(endtime)
				+ "'");

		// RunTime is computed in SQL from both timestamps, so EndTime has to be written first.
		String query = "update Run set runtime=endtime-starttime where runid=" + runid + ";";
		status &= DB.executeSQL(query);

		return status;
	}

	// ////////////////////////////////////////////////////////////
	// add entries to Experiment, Processor, GVals tables
	// adds info from beginning of experiment
	protected boolean storeProcessorsForExp(int expid, Vector<String> procnames) {
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		boolean status = true;

		for (int n = 0; n < procnames.size(); n++) {
			fields.clear();
			values.clear();

			fields.add("ExpId");
			values.add(expid + "");

			fields.add("HostName");
			values.add(procnames.elementAt(n));

			status &= DB.sqlInsertValues("Processor", fields, values);
		} // for number of processors

		return status;
	} // storeProcessorsForExp

	public boolean initExperiment(String projname, String RunName, String ExpName, int ExpIndex,
			Date StartTime, Vector<String> gvnames, Vector<String> gvtypes, Vector<String> gvvalues) {
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		int runid = queryNewestRunId(projname, RunName);

		// add the basic info about the experiment
		fields.add("Name");
		values.add(ExpName);

		fields.add("ExpIndex");
		values.add(ExpIndex + "");

		fields.add("RunId");
		values.add(runid + "");

		fields.add("StartTime");
		values.add(df.format(StartTime));

		boolean status = DB.sqlInsertValues("Experiment", fields, values);

		// now loop through the gvals
		int expid = queryExpId(runid, ExpName);

		fields.clear();
		values.clear();

		String value = "";
		for (int n = 0; n < gvnames.size(); n++) {
			fields.add("RunId");
			values.add(runid + "");

			fields.add("ExpId");
			values.add(expid + "");

			fields.add("Name");
			values.add(gvnames.elementAt(n));

			fields.add("Type");
			values.add(gvtypes.elementAt(n));

			fields.add("Value");
			value = gvvalues.elementAt(n);
			// ModelParam.Value is float8, so boolean globals are stored as 1 and 0. All other
			// values are passed through and must already be numeric.
			if (value.equals("true"))
				value = "1";
			else if (value.equals("false"))
				value = "0";

			values.add(value);

			status &= DB.sqlInsertValues("ModelParam", fields, values);

			// clear out old vectors
			fields.clear();
			values.clear();
		} // for number of GVals

		return status;
	} // initExperiment

	public boolean finalizeExperiment(int runid, int expid, Vector<String> processors,
			double cputime, java.util.Date endtime) {
		boolean status = true;

		status &= storeProcessorsForExp(expid, processors);

		status &= DB.sqlUpdateValue("Experiment", "ExpId=" + expid, "CPUTime", "" + cputime);

		status &= DB.sqlUpdateValue("Experiment", "ExpId=" + expid, "EndTime",
			"'" + df.format(endtime) + "'");

		// Same ordering as finalizeRun: EndTime is written above before RunTime is derived from
		// it.
		String query = "update Experiment set runtime=endtime-starttime where expid=" + expid
				+ ";";
		status &= DB.executeSQL(query);

		return status;
	} // finalizeExperiment

	public boolean finalizeSimExp(String projname, String RunName, String ExpName,
			Vector<String> processors, double cputime, java.util.Date endtime,
			BaseStudyInfoClass studyInfo, PVInfo pvInfo, Vector<ResultsObject> resultList,
			long numbatches) {

		boolean status = true;

		try {

			int runid = queryNewestRunId(projname, RunName);
			int expid = queryExpId(runid, ExpName);

			status &= finalizeExperiment(runid, expid, processors, cputime, endtime);

			status &= DB.sqlUpdateValue("Experiment", "ExpId=" + expid, "NumBatches", ""
					+ numbatches);

			// add the results for each PV
			Vector<String> fields = new Vector<String>();
			Vector<String> values = new Vector<String>();

			for (int n = 0; n < pvInfo.getNumPVCountingTimeArrays(); n++) {
				VariableInfoClass pv = pvInfo.getVariableInfoCountingTimeArrays(n);

				fields.add("ExpId");
				values.add(expid + "");

				fields.add("RunId");
				values.add(runid + "");

				fields.add("Name");
				values.add(pv.getName());
				fields.add("PVType");
				values.add(pv.readType());

				// Non-terminating PVs leave StartTime and StopTime out, so those columns keep
				// their default of -1.
				if (pv.isTerminating()) {
					fields.add("StartTime");
					values.add(studyInfo.getPVStartTime(pv, ExpName));

					fields.add("StopTime");
					values.add(studyInfo.getPVStopTime(pv, ExpName));
				} // if terminating

				fields.add("HasMean");
				values.add("" + pv.isEstimatingMean());

				fields.add("HasVariance");
				values.add("" + pv.isEstimatingVariance());

				fields.add("HasInterval");
				values.add("" + pv.isEstimatingInterval());

				fields.add("HasDistribution");
				values.add("" + pv.isEstimatingDistribution());

				status &= DB.sqlInsertValues("Result", fields, values);

				// now add type-specific info
				int resultid = queryNewestResultId(runid, expid, pv.getName());

				// n is both the PV's position in pvInfo and the PV number that storeSimResults
				// matches against each result object.
				status &= storeSimResults(resultid, pvInfo, n, resultList);

				// clear out old vectors
				fields.clear();
				values.clear();

			} // for number of PVs

			return status;
		}
		catch (Exception e) {
			e.printStackTrace();
			status = false;
		}
		return status;
	} // finalizeSimExp

	public boolean finalizeSSGExp(String projname, String RunName, String ExpName,
			Vector<String> processors, double cputime, java.util.Date endtime, long numstates) {
		int runid = queryNewestRunId(projname, RunName);
		int expid = queryExpId(runid, ExpName);

		boolean status = true;

		status &= finalizeExperiment(runid, expid, processors, cputime, endtime);

		status &= DB.sqlUpdateValue("Experiment", "ExpId=" + expid, "NumStates", "" + numstates);

		return status;
	} // finalizeSSGExp

	public boolean finalizeSolverExp(String projname, String RunName, String ExpName,
			Vector<String> processors, double cputime, java.util.Date endtime, long numiterations) {
		int runid = queryNewestRunId(projname, RunName);
		int expid = queryExpId(runid, ExpName);

		boolean status = true;

		status &= finalizeExperiment(runid, expid, processors, cputime, endtime);

		status &= DB.sqlUpdateValue("Experiment", "ExpId=" + expid, "NumIterations", ""
				+ numiterations);

		return status;
	} // finalizeSolverExp

	// ////////////////////////////////////////////////////////////
	// storing results for a simulation experiment
	// stores results for one PV
	protected boolean storeSimResults(int resultid, PVInfo pvInfo, int pvnum,
			Vector<ResultsObject> resultList) {
		boolean status = true;
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		pvInfo.getNumPVCountingTimeArrays();
		for (int n = 0; n < resultList.size(); n++) {
			ResultsObject ResultsObj = resultList.elementAt(n);

			// resultList holds results for all PVs. Only those whose PV number equals pvnum belong
			// to this Result row.
			if (ResultsObj.getPVNumber() != pvnum)
				continue; // skip this one

			// ResultId comes first for every type. A result object of any other type inserts
			// nothing, and its entry is cleared below.
			fields.add("ResultId");
			values.add(resultid + "");

			if (ResultsObj.resultType().equals("Mean")) {
				MeanResultsObject MeanObj = (MeanResultsObject) ResultsObj;

				fields.add("Value");
				values.add(new Double(MeanObj.getValue()).toString());

				fields.add("ValueLowerLimit");
				// getConfidenceInterval is used as a half-width: a value of 10 with 0.5 gives
				// limits 9.5 and 10.5.
				values.add(new Double(MeanObj.getValue() - MeanObj.getConfidenceInterval())
						.toString());

				fields.add("ValueUpperLimit");
				values.add(new Double(MeanObj.getValue() + MeanObj.getConfidenceInterval())
						.toString());

				fields.add("BoundType");
				values.add("ConfInt");

				status &= DB.sqlInsertValues("MeanResult", fields, values);
			} // Mean
			else if (ResultsObj.resultType().equals("Variance")) {
				VarianceResultsObject VarianceObj = (VarianceResultsObject) ResultsObj;

				fields.add("Value");
				values.add(new Double(VarianceObj.getValue()).toString());

				fields.add("ValueLowerLimit");
				values.add(new Double(VarianceObj.getValue()
						- VarianceObj.getConfidenceInterval()).toString());

				fields.add("ValueUpperLimit");
				values.add(new Double(VarianceObj.getValue()
						+ VarianceObj.getConfidenceInterval()).toString());

				fields.add("BoundType");
				values.add("ConfInt");

				status &= DB.sqlInsertValues("VarianceResult", fields, values);
			} // Variance
			else if (ResultsObj.resultType().equals("Interval")) {
				IntervalResultsObject IntervalObj = (IntervalResultsObject) ResultsObj;

				fields.add("LeftPoint");
				values.add(new Double(IntervalObj.getLeftBound()).toString());

				fields.add("RightPoint");
				values.add(new Double(IntervalObj.getRightBound()).toString());

				fields.add("IncludeLeft");
				values.add(IntervalObj.getIncludeLeft() + "");

				fields.add("IncludeRight");
				values.add(IntervalObj.getIncludeRight() + "");

				fields.add("Value");
				values.add(new Double(IntervalObj.getValue()).toString());

				fields.add("ValueLowerLimit");
				// The lower and upper bounds are offsets from the value, not absolute limits.
				// Value 4 with bounds 0.2 and 0.3 gives 3.8 and 4.3.
				values.add(new Double(IntervalObj.getValue() - IntervalObj.getLowerBound())
						.toString());

				fields.add("ValueUpperLimit");
				values.add(new Double(IntervalObj.getValue() + IntervalObj.getUpperBound())
						.toString());

				fields.add("BoundType");
				values.add("ConfInt");

				fields.add("NumSamples");
				values.add(new Long(IntervalObj.getSamples()).toString());

				status &= DB.sqlInsertValues("IntervalResult", fields, values);
			} // Interval
			else if (ResultsObj.resultType().equals("Distribution")) {
				DistributionResultsObject DistObj = (DistributionResultsObject) ResultsObj;
				double[] pdfdist = DistObj.getPDFValues();
				double[] pdflower = DistObj.getPDFLowerConfs();
				double[] pdfupper = DistObj.getPDFUpperConfs();
				int[] pdfsamples = DistObj.getPDFSamples();

				double step = DistObj.getStepSize();
				double left = DistObj.getLeftBound();
				// Bins are step wide and start at the left bound; the last one is cut at the right
				// bound. Example: left bound 0, step 0.5, right bound 1.2 and three values give
				// 0-0.5, 0.5-1.0 and 1.0-1.2.
				double right = left + step;
				right = Math.min(right, DistObj.getRightBound());

				for (int d = 0; d < DistObj.getNumber(); d++) {
					fields.add("LeftPoint");
					values.add(new Double(left).toString());
					fields.add("RightPoint");
					values.add(new Double(right).toString());

					fields.add("SeriesNum");
					values.add(new Integer(d).toString());

					fields.add("Value");
					values.add(new Double(pdfdist[d]).toString());

					fields.add("ValueLowerLimit");
					values.add(new Double(pdflower[d]).toString());

					fields.add("ValueUpperLimit");
					values.add(new Double(pdfupper[d]).toString());

					fields.add("BoundType");
					values.add("ConfInt");

					fields.add("NumSamples");
					values.add(new Integer(pdfsamples[d]).toString());

					status &= DB.sqlInsertValues("DistributionResult", fields, values);

					// Each bin is its own row, so the vectors are reset and ResultId is re-added
					// for the next bin. The ResultId left over after the last bin is cleared at
					// the end of the outer loop.
					fields.clear();
					values.clear();
					fields.add("ResultId");
					values.add(resultid + "");

					left = right;
					right += step;
					right = Math.min(right, DistObj.getRightBound());
				} // loop for number of values
			} // Distribution

			// clear out for next loop
			fields.clear();
			values.clear();
		} // for the total number of results

		return status;
	} // storeSimResults

	// ////////////////////////////////////////////////////////////
	// storing results for a solver experiment
	// ////////////////////////////////////////////////////////////
	public boolean storeSolverExpResult(int runid, int expid, PVInfo pvInfo, String pvname,
			double starttime, double stoptime, double mean, double variance, int numpts,
			double[] pdf_x, double[] pdf_y, double[] cdf_y) {
		boolean status = true;
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();

		VariableInfoClass pv = pvInfo.getVariableInfo(pvname);

		// first add result to the Result table
		fields.add("ExpId");
		values.add(expid + "");

		fields.add("RunId");
		values.add(runid + "");

		fields.add("Name");
		values.add(pvname);

		fields.add("PVType");
		values.add(pv.readType());

		if (pv.isTerminating()) {
			fields.add("StartTime");
			values.add(starttime + "");

			fields.add("StopTime");
			values.add(stoptime + "");
		} // if terminating

		fields.add("HasMean");
		values.add("true");

		fields.add("HasVariance");
		values.add("true");

		fields.add("HasInterval");
		values.add("false");

		fields.add("HasDistribution");
		// HasDistribution is true only when there are points. numpts must not exceed the lengths
		// of pdf_x and pdf_y.
		if (numpts > 0)
			values.add("true");
		else
			values.add("false");

		status &= DB.sqlInsertValues("Result", fields, values);

		int resultid = queryNewestResultId(runid, expid, pv.getName());

		fields.clear();
		values.clear();

		// add mean value
		fields.add("ResultId");
		values.add(resultid + "");

		fields.add("Value");
		values.add(new Double(mean).toString());

		fields.add("ValueLowerLimit");
		// Solver results are exact, so both limits equal the value and BoundType is Exact instead
		// of ConfInt.
		values.add(new Double(mean).toString());

		fields.add("ValueUpperLimit");
		values.add(new Double(mean).toString());

		fields.add("BoundType");
		values.add("Exact");

		status &= DB.sqlInsertValues("MeanResult", fields, values);

		fields.clear();
		values.clear();

		// variance
		fields.add("ResultId");
		values.add(resultid + "");

		fields.add("Value");
		values.add(new Double(variance).toString());

		fields.add("ValueLowerLimit");
		values.add(new Double(variance).toString());

		fields.add("ValueUpperLimit");
		values.add(new Double(variance).toString());

		fields.add("BoundType");
		values.add("Exact");

		status &= DB.sqlInsertValues("VarianceResult", fields, values);

		fields.clear();
		values.clear();

		// now add the other arrays
		for (int d = 0; d < numpts; d++) {
			fields.add("ResultId");
			values.add(resultid + "");

			fields.add("LeftPoint");
			// Solver distribution points are single x values, so LeftPoint and RightPoint are the
			// same. NumSamples is 0 for these exact values.
			values.add(new Double(pdf_x[d]).toString());
			fields.add("RightPoint");
			values.add(new Double(pdf_x[d]).toString());

			fields.add("SeriesNum");
			values.add(d + "");

			fields.add("Value");
			values.add(new Double(pdf_y[d]).toString());

			fields.add("ValueLowerLimit");
			values.add(new Double(pdf_y[d]).toString());

			fields.add("ValueUpperLimit");
			values.add(new Double(pdf_y[d]).toString());

			fields.add("BoundType");
			values.add("Exact");

			fields.add("NumSamples");
			values.add("0");

			status &= DB.sqlInsertValues("DistributionResult", fields, values);

			fields.clear();
			values.clear();
		} // for number of points

		return status;
	} // storeSolverExpResult

	// ////////////////////////////////////////////////////////////
	// generic queries
	// ////////////////////////////////////////////////////////////

	// doubles single quotes so the value can be used inside a quoted SQL string literal
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// This function returns the first RunId found with that Name and Project
	// name. There is no way to count on uniqueness of the runname
	public int queryRunId(String projname, String runname) {
		try {
			// query for all lines in Run that have the same name
			ResultSet rs = DB.sqlQuery("SELECT runid FROM Run WHERE Name='" + escapeQuotes(runname)
					+ "' and Projectname='" + escapeQuotes(projname) + "';");

			rs.first(); // moves the cursor to the first valid row

			int id = rs.getInt("runid");

			return id;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Run names can repeat, so this picks the run with the latest StartTime. It returns -1 when
	 * none matches or the query fails.
	 */
	public int queryNewestRunId(String projname, String runname) {
		String q = "";

		try {
			// query for the most recent run that has the same name
			q = "SELECT runid FROM Run WHERE Name='" + escapeQuotes(runname) + "' and projectname='"
					+ escapeQuotes(projname) + "' order by starttime desc limit 1;";
			ResultSet rs = DB.sqlQuery(q);

			rs.first(); // moves the cursor to the first valid row

			int id = rs.getInt("runid");

			return id;
		}
		catch (Exception e) {
			System.out.println("q=" + q);
			e.printStackTrace();
			return -1;
		}
	}

	// query for model id number for the given model name
	public int queryModelId(int runid, String modelname) {
		try {
			ResultSet rs = DB.sqlQuery("SELECT modelid FROM Model WHERE Name='" + escapeQuotes(modelname)
					+ "' and RunId=" + runid + ";");
			rs.first();
			return rs.getInt("ModelId");
		}
		catch (Exception e) {
			return -1;
		}

	}

	// query for expId
	public int queryExpId(int runid, String expname) {
		try {
			ResultSet rs = DB.sqlQuery("SELECT expid FROM Experiment WHERE Name='" + escapeQuotes(expname)
					+ "' and RunId=" + runid + ";");
			rs.first();
			return rs.getInt("expid");
		}
		catch (Exception e) {
			return -1;
		}
	}

	public int queryExpIndex(int runid, int expid) {
		try {
			ResultSet rs = DB.sqlQuery("SELECT expindex FROM Experiment WHERE ExpId='" + expid
					+ "' and RunId=" + runid + ";");
			rs.first();
			return rs.getInt("expindex");
		}
		catch (Exception e) {
			return -1;
		}
	}

	public int queryExpId(int runid, Vector<String> gvnames, Vector<String> gvvalues) {
		// first query to find which experiment this is

		int MinExpId = 100000000;
		int MaxExpId = -1;
		int ExpId = -1;
		Vector<Integer> ExpIdList = new Vector<Integer>();

		// get the in-use ExpIds and the min and max Ids
		try {
			// Only this run's ExpIds are read here. They bound the ModelParam search and size the
			// counting array.
			ResultSet rs = DB.sqlQuery("SELECT expid from Experiment where runid=" + runid + ";");
			rs.beforeFirst();
			while (rs.next()) {
				ExpId = rs.getInt("expid");
				ExpIdList.add(new Integer(ExpId)); // store for later
				if (ExpId < MinExpId)
					MinExpId = ExpId;
				if (ExpId > MaxExpId)
					MaxExpId = ExpId;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

		// NOTE:  this query only would work for exact key/value pairs,
		// without considering \% wildcards which would make the code way
		// too complex

		// select the specific experiment ID

		// select ExpId from ModelParam where expid>=MinExpId and
		// expid<=MaxExpId and (
		// (name='&SENSOR' and value=1) or (name='&SENSORHEALTH' and value=1);

		String query = "SELECT ExpId from ModelParam where expid>=" + MinExpId
				+ " and expid<=" + MaxExpId + " and (";
		for (int n = 0; n < gvnames.size(); n++) {
			String value = gvvalues.elementAt(n);
			// boolean globals are stored as 1 and 0, as in initExperiment
			if (value.equals("true"))
				value = "1";
			else if (value.equals("false"))
				value = "0";
			query += "(name='" + escapeQuotes(gvnames.elementAt(n)) + "' and value='"
					+ escapeQuotes(value) + "')";
			if (n < gvnames.size() - 1)
				query += " or ";
			else {
				// last one
				query += ");";
			}
		}

		// create an expId counting array
		if (MaxExpId < MinExpId)
			return -1;
		int[] ExpCounter = new int[MaxExpId - MinExpId + 1];
		for (int n = 0; n < ExpCounter.length; n++)
			ExpCounter[n] = 0;

		int RetExpId = -1;
		try {
			ResultSet rs = DB.sqlQuery(query);

			// we count how many times each experiment id appears in the
			// return list
			// those that appear enough number of times contain all the
			// matching values
			rs.beforeFirst();
			while (rs.next()) {
				// add to the counter
				int expid = rs.getInt("ExpId");
				if (ExpIdList.contains(expid))
					ExpCounter[expid - MinExpId]++;
			} // loop for num rows returned

			// The scan starts at the lowest id, so when several experiments match every pair the
			// smallest ExpId wins. The result is -1 when none does.
			for (int n = 0; n < ExpCounter.length && RetExpId == -1; n++) {
				if (ExpCounter[n] == gvnames.size()) {
					// valid experiment id - so return it!
					RetExpId = n + MinExpId;
				}
			} // for num elements in counter array
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		if (RetExpId == -1)
			System.out.println("Error: RetExpId==-1");
		return RetExpId;
	}

	// query for the result id of the given PV in the given run and experiment
	public int queryResultId(int runid, int expid, String pvname) {
		try {
			ResultSet rs = DB.sqlQuery("SELECT resultid FROM Result WHERE Name='" + escapeQuotes(pvname)
					+ "' and RunId=" + runid + " and ExpId=" + expid + ";");
			rs.first();
			return rs.getInt("resultid");
		}
		catch (Exception e) {
			return -1;
		}
	}

	/**
	 * ResultId is a serial, so ordering by it descending yields the most recent row for this PV.
	 */
	public int queryNewestResultId(int runid, int expid, String pvname) {
		try {
			ResultSet rs = DB.sqlQuery("SELECT resultid FROM Result WHERE Name='" + escapeQuotes(pvname)
					+ "' and RunId=" + runid + " and ExpId=" + expid
					+ " order by resultid desc limit 1;");
			rs.first();
			return rs.getInt("resultid");
		}
		catch (Exception e) {
			return -1;
		}
	}

	// ////////////////////////////////////////////////////////////
	// generic query (read) functions
	// ////////////////////////////////////////////////////////////
	// returns a list of all project names in the database
	// remove repeated values if unique is true
	public Vector<String> readProjectNames(boolean unique) {
		return readProjectNames(unique, ALPHA_FIRST);
	}

	public Vector<String> readProjectNames(boolean unique, int order_by) {
		String q = "select distinct ProjectName from Run ";

		// Any other order_by adds no order clause, so the rows come back in no set order.
		if (order_by == ALPHA_FIRST)
			q += " order by ProjectName";
		else if (order_by == ALPHA_LAST)
			q += " order by ProjectName desc";
		q += ";";

		ResultSet rs = DB.sqlQuery(q);
		Vector<String> names = new Vector<String>();

		try {
			rs.beforeFirst();
			while (rs.next()) {
				String name = rs.getString("ProjectName");
				if (unique && names.contains(name))
					continue;
				names.add(name);
			}
			return names;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return names;
	} // readProjectNames

	public ResultSet readRun(String runname) {
		ResultSet rs = DB.sqlQuery("select * from Run where Name='" + escapeQuotes(runname) + "';");
		return rs;
	}

	public ResultSet readRunNames() {
		ResultSet rs = DB.sqlQuery("select Name from Run;");
		return rs;
	}

	public ResultSet readRunInfo(String projname) {
		return readRunInfo(projname, NEW_FIRST);
	}

	public ResultSet readRunInfo(String projname, int orderby) {
		// select RunId,Name,StartTime from Run where projectname='Sand';
		String q = "select RunId,Name,StartTime from Run where ProjectName='" + escapeQuotes(projname)
				+ "' order by Name asc, StartTime ";

		// Rows are always sorted by Name first; orderby only sets the StartTime order within a
		// name. Any value other than NEW_FIRST gives oldest first.
		if (orderby == NEW_FIRST)
			q += " desc;";
		else
			q += " asc;";

		ResultSet rs = DB.sqlQuery(q);
		return rs;
	}

	public ResultSet readLatestRun(String runname) {
		ResultSet rs = DB.sqlQuery("select * from Run where Name='" + escapeQuotes(runname)
				+ "' order by StartTime desc limit 1;");
		return rs;
	}

	public ResultSet readModels(int solverid) {
		ResultSet rs = DB.sqlQuery("select * from Model where ParentId=" + solverid + ";");
		return rs;
	}

	// all the solver settings saved with the given run
	public ResultSet readSettings(int runid) {
		ResultSet rs = DB.sqlQuery("select * from Settings where RunId=" + runid + ";");
		return rs;
	}

	public ResultSet readExperiments(int runid) {
		ResultSet rs = DB
				.sqlQuery("select * from Experiment where RunId=" + runid + " order by ExpIndex;");
		return rs;
	}

	public ResultSet readProcessorsForExp(int expid) {
		ResultSet rs = DB.sqlQuery("select * from Processor where ExpId=" + expid + ";");
		return rs;
	}

	public ResultSet readResults(int runid, int expid) {
		ResultSet rs = DB.sqlQuery("select * from Result where RunId=" + runid + " and ExpId="
				+ expid + ";");
		return rs;
	}

	public ResultSet readResultsWithDistinctNames(int runid) {
		ResultSet rs = DB.sqlQuery("select distinct Name,PVType from Result where RunId=" + runid
				+ ";");
		return rs;
	}

	public ResultSet readModelParams(int runid, int expid) {
		ResultSet rs = DB.sqlQuery("select * from ModelParam where RunId=" + runid + " and ExpId="
				+ expid + ";");
		return rs;
	}

	public ResultSet readModelParams(int runid) {
		ResultSet rs = DB.sqlQuery("select * from ModelParam where RunId=" + runid + ";");
		return rs;
	}

	public ResultSet readModelParam(int runid, String name) {
		return readModelParam(runid, name, null);
	}

	public ResultSet readModelParam(int runid, String name, int[] expids) {
		String list = "";
		// Null or empty expids reads the parameter for every experiment of the run.
		if (expids != null && expids.length > 0) {
			list = " and expid in (";
			int n = 0;
			for (n = 0; n < expids.length - 1; n++)
				list += expids[n] + ", ";
			list += expids[n] + ")";
		}

		ResultSet rs = DB.sqlQuery("select * from ModelParam where RunId=" + runid
				+ " and name='" + escapeQuotes(name) + "' " + list + ";");
		return rs;
	}

	public ResultSet readResultInfo(int runid, int expid) {
		ResultSet rs = DB.sqlQuery("select * from Result where RunId=" + runid + " and ExpId="
				+ expid + ";");
		return rs;
	}

	public ResultSet readResultInfo(int runid, String resultname) {
		ResultSet rs = DB.sqlQuery("select * from Result where RunId=" + runid + " and name='"
				+ escapeQuotes(resultname) + "';");
		return rs;
	}

	public ResultSet readResultInfo(int runid, String resultname, int expid) {
		ResultSet rs = DB.sqlQuery("select * from Result where RunId=" + runid + " and name='"
				+ escapeQuotes(resultname) + "' and ExpId=" + expid + ";");
		return rs;
	}

	public ResultSet readMeanResult(int resultid) {
		ResultSet rs = DB.sqlQuery("select * from MeanResult where ResultId=" + resultid + ";");
		return rs;
	}

	public ResultSet readVarianceResult(int resultid) {
		ResultSet rs = DB.sqlQuery("select * from VarianceResult where ResultId=" + resultid
				+ ";");
		return rs;
	}

	public ResultSet readIntervalResult(int resultid) {
		ResultSet rs = DB.sqlQuery("select * from IntervalResult where ResultId=" + resultid
				+ ";");
		return rs;
	}

	public ResultSet readDistributionResult(int resultid) {
		ResultSet rs = DB.sqlQuery("select * from DistributionResult where ResultId=" + resultid
				+ ";");
		return rs;
	}

	// ////////////////////////////////////////////////////////////
	// more detailed functions

	// resulttype is the name of the result table to read from
	public ResultSet readResultByType(int resultid, String resulttype) {
		ResultSet rs = null;

		String table = null;
		// The table name is concatenated into the SQL, so only these four names are accepted. They
		// are matched case-insensitively and replaced by their own spelling; anything else returns
		// null without a query.
		for (String t : new String[] { "MeanResult", "VarianceResult", "IntervalResult",
				"DistributionResult" }) {
			if (t.equalsIgnoreCase(resulttype))
				table = t;
		}
		if (table == null)
			return rs;

		// construct the query to all entries in the given result table
		String q = "SELECT * from " + table + " where resultid=" + resultid + ";";

		rs = DB.sqlQuery(q);
		return rs;
	}

	public ResultSet readResultByType(int runid, String resultname, String resulttype) {
		return readResultForExpsByType(runid, null, resultname, resulttype, null, null);
	}

	/**
	 * This function is for the current needs of the Study viewer. It returns the results of every
	 * experiment of the run that matches the given experiment IDs and (start times, stop times),
	 * ordered by ExpIndex and ExpId (distribution results by series number first). Nulls can be
	 * passed in for expIds or starttimes/stoptimes to not restrict on them.
	 * 
	 * @param runid
	 *            ID of the run
	 * @param expIds
	 *            IDs of experiments to restrict the query to, or null
	 * @param resultname
	 *            name of the result to select
	 * @param resulttype
	 *            "mean", "variance", "interval" or "distribution"
	 * @param starttimes
	 *            used to restrict the query on which experiments to pick
	 * @param stoptimes
	 *            used to restrict the query on which experiments to pick
	 */
	public ResultSet readResultForExpsByType(int runid, int[] expIds, String resultname,
			String resulttype, double[] starttimes, double[] stoptimes) {

		ResultSet rs = null;

		String distorder = "";

		// This also turns the type into a table name prefix. "distribution" selects
		// DistributionResult and sorts by SeriesNum before ExpIndex. An unknown type returns null
		// without querying.
		if (resulttype.toLowerCase().equals("mean")) {
			resulttype = "Mean";
		}
		else if (resulttype.toLowerCase().equals("variance")) {
			resulttype = "Variance";
		}
		else if (resulttype.toLowerCase().equals("interval")) {
			resulttype = "Interval";
		}
		else if (resulttype.toLowerCase().equals("distribution")) {
			resulttype = "Distribution";
			distorder = "DistributionResult.SeriesNum,";
		}
		else {
			return rs;
		}

		String query = "";

		// Builds e.g. " and Experiment.ExpId in (3, 5)" from {3, 5}. A null or empty array puts no
		// limit on experiments.
		if (expIds != null && expIds.length > 0) {
			query = " and Experiment.ExpId in (";
			int n = 0;
			for (n = 0; n < expIds.length - 1; n++)
				query += expIds[n] + ", ";
			query += expIds[n] + ")";
		}

		// Time pairs apply only when both arrays are given, non-empty and of equal length;
		// otherwise no time restriction is added. Each pair must match exactly, e.g. {0.0} and
		// {10.0} add "(Result.starttime=0.0 and Result.stoptime=10.0)".
		if (starttimes != null && stoptimes != null && starttimes.length > 0
				&& starttimes.length == stoptimes.length) {
			query += " and (";
			int n = 0;
			for (n = 0; n < starttimes.length - 1; n++) {
				query += "(Result.starttime=" + starttimes[n] + " and Result.stoptime="
						+ stoptimes[n] + ") or";
			}
			query += "(Result.starttime=" + starttimes[n] + " and Result.stoptime="
					+ stoptimes[n] + "))";
		}

		String q = "SELECT * from Experiment,Result," + resulttype + "Result where "
				+ "Experiment.ExpId=Result.ExpId and " + "Result.ResultId=" + resulttype
				+ "Result.ResultId and " + "Experiment.RunId=" + runid + " and Result.Name='"
				+ escapeQuotes(resultname) + "' " + query + " order by " + distorder
				+ "Experiment.ExpIndex, Experiment.ExpId";
		rs = DB.sqlQuery(q);

		return rs;
	}

	// ////////////////////////////////////////////////////////////
	// misc functions
	// ////////////////////////////////////////////////////////////

	/***********************************************************************
	 * PROCEDURE: Error Message DESCRIPTION: prints out an error message for the given method and
	 * string in TheMessage
	 * 
	 * @param TheMethod
	 *            method name
	 * @param TheMessage
	 *            message string
	 */
	protected void logError(String TheMethod, String TheMessage) {
		ConsoleManager.GetDefault().logError(
			"ERROR:  #DB." + TheMethod + ":  " + TheMessage + "\n");
	}

	/***********************************************************************
	 * PROCEDURE: Info Message DESCRIPTION: prints out an info message for the given method and
	 * string in TheMessage
	 * 
	 * @param TheMethod
	 *            method name
	 * @param TheMessage
	 *            message string
	 */
	protected void logInfo(String TheMethod, String TheMessage) {
		// Info messages appear only while ShowInfo is set; logError always prints.
		if (ShowInfo)
			ConsoleManager.GetDefault().logDetailed(
				"#DB." + TheMethod + ":  " + TheMessage + "\n", false);
	}

}
