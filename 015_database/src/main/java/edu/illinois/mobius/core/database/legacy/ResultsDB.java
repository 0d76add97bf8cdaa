package edu.illinois.mobius.core.database.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.database.legacy.models.DistributionResultsModel;
import edu.illinois.mobius.core.database.legacy.models.IntervalResultsModel;
import edu.illinois.mobius.core.database.legacy.models.MeanResultsModel;
import edu.illinois.mobius.core.database.legacy.models.PVInformationModel;
import edu.illinois.mobius.core.database.legacy.models.ResultsModel;
import edu.illinois.mobius.core.database.legacy.models.RewardModelInformationModel;
import edu.illinois.mobius.core.database.legacy.models.StudyInformationModel;
import edu.illinois.mobius.core.database.legacy.models.VarianceResultsModel;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;

/**
 * Class to read/write results to an sql database.
 * The tables in the database are:
 * Master: Database version records.
 * Run: A complete run with a single list of settings.
 * Model: List of models used. Will be more than one for compositions.
 * Settings: List of settings.
 * Experiment: A single experiment within a Run. May be more than one per run.
 * Processor: List of processors used for a single experiment.
 * ModelParam: List of variables used for a single experiment.
 * Result: A summary of a single result for a single experiment.
 * MeanResult: This is the mean value of a result for a single experiment.
 * VarianceResult: This is the variance of a result for a single experiment.
 * IntervalResult: This is the interval value of a result for a single experiment.
 * DistributionResult: This is the probability density distribution of a result for a single experiment.
 */

public class ResultsDB 
{
	/* Postgres database */
	Psql DB = new Psql();
	/* Dateformat used to keep dates consistent in database. */
	DateFormat df;
	/** flag to enable display of DB information. This is a static flag. In theory, there should be only one DB. */
	public static boolean ShowInfo = false;
	
	/* Parameters needed for connection */
	String DBuser;
	String DBpasswd;
	String DBserver;
	int DBport;
	String DBname;
	String AlternateRunName;
	/** Current Database format */
	String CurrentDBVersionStr ;

	/* Order constants */
	/** Constant to order results with newer results coming first. */
	public static final int NEW_FIRST = 1;
	/** Constant to order results with newer results coming last. */
	public static final int NEW_LAST  = 2;
	/** Constant to order results with older results coming first. */
	public static final int OLD_FIRST = 2;
	/** Constant to order results with earlier alphanumeric results coming first. */
	public static final int ALPHA_FIRST = 4;
	/** Constant to order results with earlier alphanumeric results coming last. */
	public static final int ALPHA_LAST = 5;

	boolean DoneRequestReceived = false;
	public ResultsDB()
	{
		
	}
	
	public ResultsDB(DatabaseModel dm)
	{
		init(dm);
	}
	
	public boolean init(DatabaseModel dm)
	{
		// This must match the version the upgrade chain ends at and the layout built by
		// createCurrentVersion.
		CurrentDBVersionStr = "2.3";
		// Every timestamp written by this class goes through this one format.
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		if(dm.getDbName() == null)
			DBname = null;
		else
			DBname = dm.getDbName();
		
		//This is allowed to be empty.
		dbaSetServerInfo(dm.getServer(),dm.getPort());
		
		// A non-empty username is required, while the password may be empty.
		if (dm.getUsername().length() > 0)
		{
			if (dbaSetUserLogin(dm.getUsername(),dm.getPassword()) == false)
			{
				ConsoleManager.GetDefault().logError("Could not log user " + dm.getUsername() + " into server\n");
				return false;
			}
		}
		else
		{
			ConsoleManager.GetDefault().logError("Username is null or invalid.\n");
			return false;
		}
		//If we ask for a specific name, and it is not found, try to create it.
		if (DBname != null && DBname.length() > 0)
		{
			// A failed open is taken to mean the database is missing. dbaOpen also fails when the
			// schema upgrade fails, and that case reaches the create path too.
			if (dbaOpen(DBname) == false)
			{
				ConsoleManager.GetDefault().logMain("** Creating results database...Please wait.\n");
				if (dbaCreate(DBname) == false)
				{
					ConsoleManager.GetDefault().logError("Could not open or create database " + DBname + "\n");
					return false;
				}
				//Create closed the database again, so it must be reopened.
				if (dbaOpen(DBname) == false)
				{
					ConsoleManager.GetDefault().logError("Could not open new database " + DBname + "\n");
					return false;
				}
			}
		}
		else
		{
			ConsoleManager.GetDefault().logError("DBName is null or invalid.\n");
			return false;
		}
		return true;
	}
	
	public boolean close()
	{
		return dbaClose();
	}
	
	/** 
	 * Formal identifying string.
	 * @return A string concatenated for the server, port, name, username and password.
	 */
	public String getDBID()
	{
		// ReInit compares this string with DatabaseModel.getDBID() to decide whether to reconnect.
		// Null fields appear as the text null.
		return DBserver + DBport + DBname + DBuser + DBpasswd;
	}
	
	/** 
	 * Accessor for the server.
	 * @return The DB server.
	 */
	public String getServer()
	{
		return DBserver;
	}
	
	/** 
	 * Accessor for the name of the DB.
	 * @return The DB name.
	 */
	public String getDBName()
	{
		return DBname;
	}
	
	/** 
	 * Set an alternate name to use for the next run.
	 * 
	 * @param TheNewName New name to use in NEXT run.
	 */
	public void setAlternateRunname(String TheNewName)
	{
		AlternateRunName = TheNewName;
	}
	
	/** 
	 * Get the current alternate.
	 * 
	 * @return The current alternate.
	 */
	public String getAlternateRunname()
	{
		return AlternateRunName;
	}
	
	//**** DATABASE CONNECTION FUNCTIONS
	
	/**
	 * Closes a database.
	 * @return true if successful.
	 */
	public synchronized boolean dbaClose()
	{
		String Method = new String("dbaClose");
		
		logInfo(Method,"Starting");
		if(DB.close() == false)
		{		
			logInfo(Method,"Could not close database");
			return false;
		}
		logInfo(Method,"Exiting");
		return true;
	}
	
	/**
	 * Creates a database.
	 * Should be synchronized as it can destroy a database.
	 * @param TheName Name of database to create.
	 * @return true if successful.
	 */
	public synchronized boolean dbaCreate(String TheName)
	{
		Date start;
		long startMS;
	
		start = new Date();
		startMS = start.getTime();

		String Method = new String("dbaCreate");		
		logInfo(Method,"Starting");
		
		// The order matters: the database is created and opened, then Master is written before the
		// data tables. A failure in either table step deletes the whole database.
		if(DB.create(TheName) == false)
		{			
			logError(Method,"Failed to create: " + TheName);
			return false;
		}
		//Create and open the database..
		if(DB.open(TheName) == false)
		{
			logError(Method,"Could not open database " + TheName + " for initialization");
			return false;
		}
		
		//Create the master database entry and the record for the master table.
		if (createMasterRecords(TheName) == false)
		{
			logError(Method,"Failed to initialize" + TheName + " deleting...");
			if (DB.delete(TheName) == false) logError(Method,"Failed to delete" + TheName);
			return false;
		}
		//Create the most current version.
		if (createCurrentVersion() == false)
		{
			logError(Method,"Error creating verion "+ CurrentDBVersionStr +" structures, deleting...");
			if (DB.delete(TheName) == false) logError(Method,"Failed to delete" + TheName);
			return false;
		}
		
		// The database is left closed, so callers must reopen it before use.
		if(DB.close() == false)
		{		
			logError(Method,"Could not close database " + TheName);
			return false;
		}

		logInfo(Method,"Exiting");

		Date end;
		long endMS;
		
		end = new Date();
		endMS = end.getTime();

		// This difference is in milliseconds despite its name.
		long diffSec = (endMS - startMS);
		System.out.println("\n\nTOTAL CREATE TIME IN MSEC= " + diffSec);
		System.out.println("TOTAL CMD TIME in MSEC= " + Psql.TotalCMDTime);
		System.out.println("TOTAL Query TIME in MSEC= " + Psql.TotalQueryTime);
		Psql._MC.printCounts();
		System.out.flush();
		
		return true;
	}
		
	/**
	 * Deletes a database.
	 * Should be synchronized as it can destroy database.
	 * 
	 * @param TheName
	 * Name of database to delete.
	 * @return
	 * true if successful.
	 */
	public synchronized boolean dbaDelete(String TheName)
	{
		String Method = new String("dbaDelete");
		
		logInfo(Method,"Starting");
		
		if(DB.delete(TheName) == false)
		{						
			logError(Method,"Failed to delete DB " + TheName);
			return false;
		}
		
		logInfo(Method,"Exiting");
		return true;
	}
		
	/**
	 * Open a database.
	 * Should be synchronized as it opens a database.
	 * 
	 * @param TheDBName
	 * Name of the database to open.
	 * @return
	 * true if successful.
	 */
	public synchronized boolean dbaOpen(String TheDBName)
	{
		String Method;

		Method = new String("dbaOpen");

		logInfo(Method,"Starting");
		//Strip surrounding whitespace from the name.
		String TheName = TheDBName.trim();
		if (TheName.compareTo(TheDBName) != 0)
			logInfo(Method,"Trimming whitespace");
		else
			logInfo(Method,"Did not trim whitespace");

		if(DB.open(TheName) == false)
		{			
			logInfo(Method,"Could not open database " + TheName);
			return false;
		}
		
		// Every successful open also upgrades the schema, and a failed upgrade makes the open fail
		// even though the connection was made.
		if (updateToCurrentVersion() == false)
			return false;
		return true;
	}
		
	public boolean updateToCurrentVersion()
	{
		int count = 0;
		String temp;
		
		// The schema version is taken from the newest Master row. Each upgrade step appends a row,
		// so the last completed step is what the next open sees.
		String q = "select DBVersion from Master order by CreationDate desc, DBVersion desc limit 1;";
		ResultSet rs = DB.sqlQuery(q);
		try 
		{
			// On an empty Master table or a failed query, an exception is thrown here and caught
			// below, and the method returns false.
			rs.first();
			String version = rs.getString("DBVersion");
			//Make sure we don't loop indefinitely.
			while(count < 10 && version.equals(CurrentDBVersionStr) == false)
			{	
				//If the update actually does something, a new version is 
				//returned, and we go again.
				temp = update2_0_0to2_1(version);
				// The steps run in ascending order on the version each previous step returned. One
				// pass can therefore carry a 2.0.0 database through 2.1 and 2.2 to 2.3.
				if(temp != null)
					version = temp;
				temp = update2_0_1to2_1(version);
				if(temp != null)
					version = temp;
				temp = update2_1to2_2(version);
				if(temp != null)
					version = temp;
				temp = update2_2to2_3(version);
				if(temp != null)
					version = temp;
				// A version that no step recognises, or a step that keeps failing, leaves the
				// version unchanged. After 10 passes the loop gives up and the check below returns
				// false.
				count++;
			}
			//If we didn't correctly update, then we have a problem.
			if(version.equals(CurrentDBVersionStr) != true)
			{
				// CurrentDBVersionStr must equal the last version the step chain can reach, or
				// every open of an existing database fails here.
				return false;
			}
			if(count > 0)
				ConsoleManager.GetDefault().logDetailed("ResultsDB: upgrade completed successfully.");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	private String update2_0_0to2_1(String version)
	{
		if (version.equals("2.0.0") == true)
		{
			try
			{
				ConsoleManager.GetDefault().logDetailed("ResultsDB: upgrading database schema from from schema 2.0 to schema 2.1.",false);
				
				DB.sqlAlterTableColumnType("Run", "SolverModelId", "int4");

				DB.sqlAlterTableColumnType("Model","RunId", "int4");
				DB.sqlAlterTableColumnType("Model","ParentId", "int4");

				DB.sqlAlterTableColumnType("Settings","RunId", "int4");

				DB.sqlAlterTableColumnType("Experiment","RunId", "int4");
				DB.sqlAlterTableColumnType("Experiment","NumIterations", "int8");

				DB.sqlAlterTableColumnType("Processor","ExpId", "int4");

				DB.sqlAlterTableColumnType("ModelParam","RunId", "int4");
				DB.sqlAlterTableColumnType("ModelParam","ExpId", "int4");

				DB.sqlAlterTableColumnType("Result","RunId", "int4");
				DB.sqlAlterTableColumnType("Result","ExpId", "int4");

				DB.sqlAlterTableColumnType("MeanResult","ResultId", "int4");

				DB.sqlAlterTableColumnType("IntervalResult","ResultId", "int4");
				DB.sqlAlterTableColumnType("IntervalResult","NumSamples", "int8");

				DB.sqlAlterTableColumnType("DistributionResult","ResultId", "int4");
				DB.sqlAlterTableColumnType("DistributionResult","NumSamples", "int8");
				
				//New column for experiment index
				DB.sqlInsertTableColumn("Experiment", "ExpIndex", "int4 ");
				// Existing experiments get their ExpId as their index, which keeps the order of
				// readExperiments for data written before the column existed.
				DB.executeSQL("update Experiment set ExpIndex=ExpId");
				
				// Recording the new version is what lets the loop in updateToCurrentVersion move
				// on to the next step.
				addMasterRecord("2.1");
				return "2.1";
			}
			catch(Exception e)
			{
				// On failure null is returned and the version stays unchanged, so the same step is
				// tried again on the next pass.
				e.printStackTrace();
			}
		}
		return null;
	}
	
	private String update2_0_1to2_1(String version)
	{
		if (version.equals("2.0.1") == true)
		{
			try
			{
				ConsoleManager.GetDefault().logDetailed("ResultsDB: upgrading database schema from schema 2.0.1 to schema 2.1",false);
				
				//New column for experiment index
				DB.sqlInsertTableColumn("Experiment", "ExpIndex", "int4");
				DB.executeSQL("update Experiment set ExpIndex=ExpId");

				addMasterRecord("2.1");
				return "2.1";
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}
	
	private String update2_1to2_2(String version)
	{
		if (version.equals("2.1") == true)
		{
			try
			{
				ConsoleManager.GetDefault().logDetailed("ResultsDB: upgrading database schema from schema 2.1 to schema 2.2");
				
				// This is the same index that createCurrentVersion builds, so databases created at
				// 2.2 or later never take this step.
				DB.executeSQL("create index ResultIdIndex on DistributionResult (ResultId);");
				
				addMasterRecord("2.2");
				return "2.2";
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	private String update2_2to2_3(String version)
	{
		if (version.equals("2.2") == true)
		{
			try
			{
				ConsoleManager.GetDefault().logDetailed("ResultsDB: upgrading database schema from from schema 2.2 to schema 2.3.");
				
				// VarianceResult is built from the same column list as MeanResult, so this brings
				// its ResultId type in line.
				DB.sqlAlterTableColumnType("VarianceResult", "ResultId", "int4");
				
				addMasterRecord("2.3");
				return "2.3";
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Set server information to use in creating or opening database.
	 * @param TheHostname
	 * Host name.  TheHostname can be null if using servers by default.
	 * @param ThePort
	 * Port to use.  ThePort should be zero if using defaults.
	 * @return
	 * true if successful.
	 */
	public synchronized boolean dbaSetServerInfo(String TheHostname, int ThePort)
	{
		// Server values are stored before validation, so a rejected setting still changes
		// getServer and getDBID.
		DBserver = TheHostname;
		DBport   = ThePort;
		
		String Method = new String("dbaSetServerInfo");

		logInfo(Method,"Starting");
		
		if(DB.setServerInfo(TheHostname,ThePort) == false)
		{
			logError(Method,"Invalid server or username");
			return false;
		}
		
		logInfo(Method,"Exiting");
		return true;
	}
	
	/**
	 * Set the user name and password for database.
	 * 
	 * @param TheUsername
	 * Username to use in connecting to database.
	 * 
	 * @param ThePassword
	 * Password to user in connecting.  Can be null or "" if using default user/password.
	 *
	 * @return
	 * True if successful.
	 */
	public synchronized boolean dbaSetUserLogin(String TheUsername, String ThePassword)
	{
		String Method;

		Method = new String("dbaSetUserLogin");
		
		// Credentials are stored before the server checks them, so a failed login still changes
		// getDBID.
		DBuser   = TheUsername;
		DBpasswd = ThePassword;
		
		if(DB.setUserLogin(TheUsername,ThePassword) == false)
		{
			logError(Method,"Server does not recognize user " + TheUsername);
			return false;
		}
		
		logInfo(Method,"Exiting");
		return true;
	}

	/**
	 * Create the tables of the most current database version.
	 * 
	 * @return
	 * true if successful.
	 */
	protected boolean createCurrentVersion()
	{
		ConsoleManager.GetDefault().logDetailed("ResultsDB: creating database.");		
		boolean status = true;
		
		//Runs of a project.
		String[][] runtable = { {"RunId",      "serial primary key"} ,
								{"Name",       "varchar(100)"} ,
								{"ProjectName","varchar(100)"} ,
								{"SolverModelId", "int4"},
								{"StartTime",  "timestamp"},
								{"EndTime",    "timestamp"},
								{"RunTime",    "time"},
								{"CpuTime",    "float4"} 
		};
		status &= DB.sqlCreateTable("Run",runtable);

		//Models run during a single run.
		String[][] modeltable = { {"ModelId",  "serial primary key"} ,
								  {"RunId",    "int4" },
								  {"Name",     "varchar(100)" },
								  {"Formalism","varchar(100)" } ,
								  {"ParentId", "int4"},
								  {"Version",  "varchar(20)" } 
		};
		status &= DB.sqlCreateTable("Model",modeltable);

		//Settings stored with a single run.
		String[][] settingstable = { {"SettingId",  "serial primary key"} ,
								     {"RunId",      "int4" },
								     {"Name",       "varchar(100)" },
								     {"Value",      "varchar(100)" } 
		};
		status &= DB.sqlCreateTable("Settings",settingstable);

		//Keeps track of a single experiment.
		String[][] exptable = { {"ExpId",            "serial primary key"} ,
								{"ExpIndex",         "int4"} ,
								{"Name",             "varchar(100)"} ,
								{"RunId",            "int4"} ,
								{"StartTime",        "timestamp"},
								{"EndTime",          "timestamp"},
								{"RunTime",          "time"},
								{"CPUTime",          "float4"},
								{"NumBatches",       "int8 default -1"},
								{"NumStates",        "int8 default -1"},
								{"NumIterations",    "int8 default -1"}
		};
		status &= DB.sqlCreateTable("Experiment",exptable);

		//Lists processors used.
		String[][] processortable = { {"ProcId",     "serial primary key"} ,
								      {"ExpId",      "int4"} ,
							          {"HostName",   "varchar(100)" } 
		};
		status &= DB.sqlCreateTable("Processor",processortable);

		//Keeps track of global and local model values for a given experiment.
		String[][] modelparamtable = { {"RunId",      "int4"} ,
									   {"ExpId",      "int4"} ,
									   {"Name",       "varchar(100)" } ,
									   {"Type",       "varchar(8)" } ,
									   {"Value",      "float8" } 
		};
		status &= DB.sqlCreateTable("ModelParam",modelparamtable);

		//Keeps track of all results for a given experiment.
		String[][] resulttable = { {"ResultId",           "serial primary key"} ,
								   {"ExpId",              "int4"} ,
								   {"RunId",              "int4"} ,
								   {"Name",               "varchar(100)"} ,
								   {"PVType",             "varchar(30)"} ,
								   {"StartTime",          "float8 default -1"} ,
								   {"StopTime",           "float8 default -1"} ,
								   {"HasMean",            "bool"},
								   {"HasVariance",        "bool"},
								   {"HasInterval",        "bool"},
								   {"HasDistribution",    "bool"} 
		};
		status &= DB.sqlCreateTable("Result",resulttable);
		
		//Keeps track of the mean and variance results.
		String[][] meantable = { {"ResultId",       "int4"} ,
								 {"Value",          "float8" } ,
								 {"ValueLowerLimit","float8" } ,
								 {"ValueUpperLimit","float8" } ,
								 {"BoundType",      "varchar(10)" }
		};
		status &= DB.sqlCreateTable("MeanResult",meantable);
		// Mean and variance rows share one column layout.
		status &= DB.sqlCreateTable("VarianceResult",meantable);
		
		//Keeps track of the interval results.
		String[][] intervaltable = { {"ResultId",       "int4"} ,
									 {"LeftPoint",      "float8" } ,
									 {"RightPoint",     "float8" } ,
									 {"IncludeLeft",    "bool" } ,
									 {"IncludeRight",   "bool" } ,
									 {"Value",          "float8" } ,
									 {"ValueLowerLimit","float8" } ,
									 {"ValueUpperLimit","float8" } ,
									 {"BoundType",      "varchar(10)" },
									 {"NumSamples",     "int8" }
		};
		status &= DB.sqlCreateTable("IntervalResult",intervaltable);
		
		//Keeps track of the distribution results.
		String[][] disttable = { {"ResultId",       "int4"} ,
								 {"SeriesNum",      "int4"},
								 {"LeftPoint",      "float8" } ,
								 {"RightPoint",     "float8" } ,
								 {"Value",          "float8" } ,
								 {"ValueLowerLimit","float8" } ,
								 {"ValueUpperLimit","float8" } ,
								 {"BoundType",      "varchar(10)" },
								 {"NumSamples",     "int8" }
		};
		status &= DB.sqlCreateTable("DistributionResult",disttable);
		
		status &= DB.executeSQL("create index ResultIdIndex on DistributionResult (ResultId);");
		ConsoleManager.GetDefault().logDetailed("ResultsDB: database successfully created.");
		
		return status;
	}
		
	/**
	 * Initializing master records. The master records must contain several keys.
	 * @param TheDB
	 * Database to create.
	 *
	 * @return
	 * true if successful.
	 */
	protected boolean createMasterRecords(String TheDB)
	{
		final String Method = "createMasterRecords";
		
		logInfo(Method,"Initializing " + TheDB);
		
		String[][] table = { {"DBVersion",   "varchar(20)"} ,
				 {"CreatorMobiusVersion", "varchar(20)"} ,
			     {"CreationDate", "timestamp"} ,
			     {"LastModifiedMobiusVersion", "varchar(20)"} ,
				 {"LastModifiedDate", "timestamp"} 
		};
		
		// Master has no key. Each version change appends a row, and the newest CreationDate gives
		// the current version.
		DB.sqlCreateTable("Master",table);
		return addCurrentMasterRecord();
	}
	
	/**
	 * Adds the current master record.
	 * @return True if successful
	 */
	protected boolean addCurrentMasterRecord()
	{
		return addMasterRecord(CurrentDBVersionStr);
	}
	
	/**
	 * Add a master record to the database.
	 * @param version Version to add. Usually the current version.
	 * @return True if successful
	 */
	protected boolean addMasterRecord(String version)
	{
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		fields.add("DBVersion");
		values.add(version);
		fields.add("CreatorMobiusVersion");
		values.add(ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusVersion());
		fields.add("CreationDate");
		Date d = new Date();
		// The same instant is used for both the creation and the last-modified dates.
		values.add(df.format(d));
		fields.add("LastModifiedMobiusVersion");
		values.add(ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusVersion());
		fields.add("LastModifiedDate");
		values.add(df.format(d));
		return DB.sqlInsertValues("Master",fields,values);
	}
	
	/**
	 * Initialize a run at the start and return the run name that the run was stored in.
	 * @param proj
	 * Project to store results with.
	 *
	 * @param runname 
	 * Original name of the run.
	 * 
	 * @param setkeys
	 * Keys of the settings for the run.
	 *
	 * @param setvalues
	 * Values of the settings for the run.
	 *
	 * @param solverinter
	 * Solver compomnent.
	 *
	 * @return
	 * The name that has been stored.
	 */
	public String initRun(Project proj, String runname, Vector<String> setkeys, Vector<String> setvalues, 
			              ProjectComponent solverinter)
	{
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		
		fields.add("Name");
		values.add(runname);
		
		fields.add("ProjectName");
		values.add(proj.getName());
		
		fields.add("StartTime");
		Date d = new Date();
		// The start time is what queryNewestRunId sorts on, so this run is taken as the newest one
		// of its name.
		values.add(new StringBuilder().append(df.format(d)).toString());
		
		DB.sqlInsertValues("Run",fields,values);

		//Get record so Settings can be added.
		int runid = queryNewestRunId(proj.getName(),runname);

		//The solver model ID is assigned after the model has been added.
		storeModel(runid, solverinter, -1);
		int solvermodelid = queryModelId(runid, solverinter.getName());
		// If the model lookup failed, SolverModelId is stored as -1.
		DB.sqlUpdateValue("Run", "RunId="+runid, "SolverModelId", solvermodelid + "");
		
		//Store all child models using the toplevel interpretation.
		storeChildModels(proj, runid, solverinter, solvermodelid);
		
		//Add each setting
		storeSolverRunSettings(runid, setkeys, setvalues);
			
		// The name is returned unchanged, and AlternateRunName is not applied here.
		return runname;
	}
	
	/**
	 * Store model information at the start of a run. If this is a top-level model, 
	 * the parentid must be set to -1. 
	 * @param runid
	 * ID for the respective run.
	 *
	 * @param inter
	 * Component instance whose information is going to be r used
	 * to create the top-level and child model records.
	 *
	 * @param parentid
	 * The model id of the parent model.
	 *
	 * @return
	 * True if successful.
	 */
	protected boolean storeModel(int runid, ProjectComponent inter, int parentid)
	{
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		
		fields.add("RunId");
		values.add(new StringBuilder().append(runid).toString());
		
		fields.add("Name");
		values.add(inter.getName());
		
		fields.add("Formalism");
		values.add(inter.getFactory().getName());

		fields.add("ParentId");
		values.add(new StringBuilder().append(parentid).toString());
		
		fields.add("Version");
		// Version is always stored as an empty string.
		values.add("");
		return DB.sqlInsertValues("Model",fields,values);
	}
	
	/**
	 * Store child models beginning from the top interpretation. 
	 * This function will recursively store all models and set the given parent ID.
	 * @param proj
	 * Project to store results with.
	 *
	 * @param runid
	 * Run ID currently storing records in.
	 *
	 * @param parent
	 * Component whose children are stored.
	 *
	 * @param toplevelid
	 * Model ID of the toplevel (solver) model, stored as parent ID.
	 *
	 * @return
	 * True if successful.
	 */
	protected boolean storeChildModels(Project proj, int runid, ProjectComponent parent, int toplevelid)
	{
		boolean status = true;

		EList<ProjectComponent> children = parent.getChildren();
		for(ProjectComponent child : children)
		{
			// Every descendant, however deeply nested, is stored with the solver model's id as
			// ParentId rather than its direct parent's id. readModels(solverid) therefore returns
			// the whole tree as one flat list.
			status &= storeModel(runid,child,toplevelid);
			//Recursively process all children.
			status &= storeChildModels(proj,runid,child,toplevelid);
		}
		return status;
	}
	
	/**
	 * Store all key-value pairs. If for some reason one value doesn't work,
	 * store the rest and return false.
	 * @param runid
	 * Run ID to store set with.
	 *
	 * @param setkeys
	 * Keys of settings.
	 *
	 * @param setvalues
	 * Values of settings.
	 *
	 * @return
	 * True if successful.
	 */
	protected boolean storeSolverRunSettings(int runid, Vector<String> setkeys, Vector<String> setvalues)
	{
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		boolean status = true;

		// setvalues must have at least as many entries as setkeys. A failed insert does not stop
		// the remaining ones.
		for(int n = 0; n < setkeys.size(); ++n)
		{
			fields.clear();
			values.clear();
			
			fields.add("RunId");
			values.add(new StringBuilder().append(runid).toString());
			fields.add("Name");
			values.add(setkeys.elementAt(n));
			fields.add("Value");
			values.add(setvalues.elementAt(n));
			
			status &= DB.sqlInsertValues("Settings",fields,values);
		}
		return status;
	}
	
	/**
	 * Set the run ending time.
	 * @param RunName
	 * Name of the run to query of the latest run with the same name.
	 *
	 * @param endtime
	 * Final run time.
	 *
	 * @return 
	 * True if successful.
	 */
	public boolean finalizeRun(String projname, String RunName, Date endtime)
	{
		boolean status = true;

		int runid = queryNewestRunId(projname,RunName);

		// Timestamps are quoted here because this update writes the value text as given, while
		// numeric values such as CPUTime are passed unquoted.
		status &= DB.sqlUpdateValue("Run", "RunId="+runid, "EndTime", "'" + df.format(endtime)+ "'" );
		// Run time is computed by the database from the two stored timestamps.
		String query = "update Run set runtime=endtime-starttime where runid=" + runid + ";";
		status &= DB.executeSQL(query);
		return status;
	}
	
	/**
	 * Store all processors used in the currently run experiment.
	 * @param expid
	 * Experiment ID of the current experiment.
	 *
	 * @param procnames
	 * List of processor names used in experiment.
	 *
	 * @return 
	 * True if successful.
	 */
	protected boolean storeProcessorsForExp(int expid, Vector<String> procnames)
	{	
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		boolean status = true;
	
		for(int n = 0; n < procnames.size(); ++n)
		{
			fields.clear();
			values.clear();
		
			fields.add("ExpId");
			values.add(new StringBuilder().append(expid).toString());
			fields.add("HostName");
			values.add(procnames.elementAt(n));
		
			status &= DB.sqlInsertValues("Processor",fields,values);
		}	
		return status;
	}
	
	/**
	 * Store experiment and model parameter information at the start of an experiment.
	 * This function records the experiment name, index, start time 
	 * and model parameters. 
	 * @param projname
	 * Project to store results with.
	 *
	 * @param RunName
	 * Name of the run used to determine which experiment to add to.
	 * 
	 * @param ExpName
	 * Name of the experiment currently being run.
	 *
	 * @param ExpIndex
	 * Index of the experiment.
	 *
	 * @param StartTime
	 * Start time of the experiment.
	 *
	 * @param gvnames
	 * Names of global/local model variable name/value pairs.
	 *
	 * @param gvtypes
	 * types of global/local model variable name/type pairs.
	 *
	 * @param gvvalues
	 *  Values of global/local model variable name/value pairs.
	 *
	 * @return
	 * True if successful
	 */
	public boolean initExperiment(String projname, String RunName, String ExpName,
				                  int ExpIndex, Date StartTime, Vector<String> gvnames,
								  Vector<String> gvtypes, Vector<String> gvvalues)
	{
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		boolean status;

		//Get run id 
		int runid = queryNewestRunId(projname,RunName);

		fields.add("Name");
		values.add(ExpName);
		fields.add("ExpIndex");
		values.add(new StringBuilder().append(ExpIndex).toString());
		fields.add("RunId");
		values.add(new StringBuilder().append(runid).toString());
		fields.add("StartTime");
		values.add(df.format(StartTime));
		status = DB.sqlInsertValues("Experiment",fields,values);

		//Get record so Parameters can be added.
		int expid = queryExpId(runid, ExpName);

		//Add each model parameter
		fields.clear();
		values.clear();
		String value = "";
		// gvtypes and gvvalues must be at least as long as gvnames.
		for(int n = 0; n < gvnames.size(); ++n)
		{
			fields.add("RunId");
			values.add(new StringBuilder().append(runid).toString());
		
			fields.add("ExpId");
			values.add(new StringBuilder().append(expid).toString());
		
			fields.add("Name");
			values.add(gvnames.elementAt(n));
		
			fields.add("Type");
			values.add(gvtypes.elementAt(n));

			fields.add("Value");
			//All booleans must be converted to 1 or 0 before they can be added to an SQL database.
			value = gvvalues.elementAt(n);
			// Value is a float8 column, so the texts true and false are mapped to 1 and 0. Any
			// other text is passed as given.
			if(value.equals("true"))
			{
				value = "1";
			}
			else if (value.equals("false"))
			{
				value = "0";
			}
			values.add(value);
		
			status &= DB.sqlInsertValues("ModelParam",fields,values);
		
			fields.clear();
			values.clear();
		}
		return status;
	}

	 /**
	  * Store experiment information: processors, CPU time, end time and run time.
	  * @param runid 
	  * ID of current run.
	  *
	  * @param expid 
	  * ID of current experiment.
	  *
	  * @param processors 
	  * List of processors used.
	  *
	  * @param cputime 
	  * Total CPU time used.
	  *
	  * @param endtime 
	  * Final experiment time.
	  *
	  * @return
	  * True if successful.
	  */
	public boolean finalizeExperiment(int runid, int expid,
			                          Vector<String> processors, 
			                          double cputime, Date endtime)
	{
		boolean status = true;

		status &= storeProcessorsForExp(expid,processors);
		// CPU time is numeric and written unquoted, while the end time is quoted as a timestamp.
		status &= DB.sqlUpdateValue("Experiment", "ExpId="+expid, "CPUTime", cputime+"");
		status &= DB.sqlUpdateValue("Experiment", "ExpId="+expid, "EndTime", 
				                    "'" + df.format(endtime)+ "'" );
		//Set the runtime NOW, not at the end of the run.
		String query = "update Experiment set runtime=endtime-starttime where expid=" + expid + ";";
		status &= DB.executeSQL(query);
	
		return status;
	}
	
	/**
	 * Finalize a simulation experiment by adding all results to the database. 
	 * A single experiment contains multiple random variables with results.
	 * @param projname
	 * Project to store results with.
	 *
	 * @param RunName
	 * Name of the run used to determine which experiment to add to. 
	 * (Newest run with this name).
	 *
	 * @param ExpName
	 * Name of the current experiment to add result to.
	 *
	 * @param processors
	 * Processors used to compute the experiment.
	 *
	 * @param cputime
	 * CPU time used by all processors.
	 *
	 * @param endtime
	 * Experiment end time.
	 *
	 * @param studyInfo
	 * Study Information. Supplies the start and stop times of terminating variables.
	 *
	 * @param pvInfo
	 * Information on the random variables.
	 *
	 * @param resultList
	 * Results to store.
	 *
	 * @param numbatches
	 * Total number of batches in experiment.
	 *
	 * @return
	 * True if successful.
	 */
	public boolean finalizeSimExp(String projname, String RunName, String ExpName,
		                     Vector<String> processors, 
		                     double cputime, Date endtime,
		                     StudyInformationModel studyInfo, RewardModelInformationModel pvInfo,
		                     Vector<ResultsModel> resultList, long numbatches)
	{
		boolean status = true;

		try
		{
			int runid = queryNewestRunId(projname,RunName);
			int expid = queryExpId(runid, ExpName);
			
			status &= finalizeExperiment(runid, expid, processors, cputime, endtime);
			// NumBatches is set only by this method and stays -1 for other experiment kinds.
			status &= DB.sqlUpdateValue("Experiment", "ExpId="+expid, "NumBatches", numbatches+"");
			
			Vector<String> fields = new Vector<String>();
			Vector<String> values = new Vector<String>();
			PVInformationModel pv;
			//Add info for each PV to result table.
			for(int n = 0; n < pvInfo.getNumPVCountingTimeArrays(); ++n)
			{
				pv = pvInfo.getVariableInfoCountingTimeArrays(n);				
				
				fields.add("ExpId");
				values.add(new StringBuilder().append(expid).toString());
				
				fields.add("RunId");
				values.add(new StringBuilder().append(runid).toString());

				fields.add("Name");
				values.add(pv.getName());
				
				fields.add("PVType");
				values.add(pv.readType());
				
				// Non-terminating variables omit these columns, so they keep the schema default of
				// -1.
				if(pv.isTerminating() == true)
				{
					fields.add("StartTime");
					values.add(studyInfo.getPVStartTime(pv.getName(),ExpName));
	
					fields.add("StopTime");
					values.add(studyInfo.getPVStopTime(pv.getName(),ExpName));
				}
				
				fields.add("HasMean");
				// Booleans are written as the text true or false, which the bool columns accept.
				values.add(new StringBuilder().append(pv.isEstimatingMean()).toString());
			
				fields.add("HasVariance");
				values.add(new StringBuilder().append(pv.isEstimatingVariance()).toString());
				
				fields.add("HasInterval");
				values.add(new StringBuilder().append(pv.isEstimatingInterval()).toString());
				
				fields.add("HasDistribution");
				values.add(new StringBuilder().append(pv.isEstimatingDistribution()).toString());
			
				status &= DB.sqlInsertValues("Result",fields,values);

				//Get newest result id, store values.
				int resultid = queryNewestResultId(runid,expid,pv.getName());
				// The loop index n is passed as the PV number. ResultsModel.getPVNumber() must
				// therefore count PVs in the same order as getVariableInfoCountingTimeArrays.
				status &= storeSimResults(resultid,pvInfo,n,resultList);

				//Reset fields and value vectors for next iteration.
				fields.clear();
				values.clear();
			}
			return status;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			status = false;
		}
		return status;
	}
	
	/**
	 * Finalize an SSG experiment by storing the number of states.
	 * @param projname
	 * Project to store results with.
	 *
	 * @param RunName
	 * Name of the run used to determine which experiment to add to. 
	 * (Newest run with this name).
	 *
	 * @param ExpName
	 * Name of the current experiment to add result to.
	 *
	 * @param processors
	 * Processors used to compute the experiment.
	 *
	 * @param cputime
	 * CPU time used by all processors.
	 *
	 * @param endtime
	 * Experiment end time.
	 *
	 * @param numstates
	 * Number of states stored.
	 *
	 * @return
	 * True if successful.
	 */
	public boolean finalizeSSGExp(String projname, String RunName, String ExpName,
		                     Vector<String> processors, 
		                     double cputime, Date endtime, long numstates)
	{
		int runid = queryNewestRunId(projname,RunName);
		int expid = queryExpId(runid, ExpName);

		boolean status = true;
		
		status &= finalizeExperiment(runid, expid, processors, cputime, endtime);
		status &= DB.sqlUpdateValue("Experiment", "ExpId="+expid, "NumStates", numstates+"");
		
		return status;
	}
	
	/**
	 * Finalize a solver experiment by storing the number of iterations.
	 * @param projname
	 * Project to store results with.
	 *
	 * @param RunName
	 * Name of the run used to determine which experiment to add to. 
	 * (Newest run with this name).
	 *
	 * @param ExpName
	 * Name of the current experiment to add result to.
	 *
	 * @param processors
	 * Processors used to compute the experiment.
	 *
	 * @param cputime
	 * CPU time used by all processors.
	 *
	 * @param endtime
	 * Experiment end time.
	 *
	 * @param numiterations
	 * Number of iterations.
	 *
	 * @return
	 * True if successful.
	 */
	public boolean finalizeSolverExp(String projname, String RunName, String ExpName,
                          Vector<String> processors, 
		                  double cputime, Date endtime, long numiterations)
	{
		int runid = queryNewestRunId(projname,RunName);
		int expid = queryExpId(runid, ExpName);

		boolean status = true;
		
		status &= finalizeExperiment(runid, expid, processors, cputime, endtime);
		status &= DB.sqlUpdateValue("Experiment", "ExpId="+expid, "NumIterations", numiterations+"");
		
		return status;
	}
	
	/**
	 * Store simulation results of a single random variable.
	 * @param resultid
	 * Result ID of the current experiment result being stored.
	 *
	 * @param pvInfo
	 * PV Information for the current experiment result.
	 *
	 * @param pvnum
	 * Index to current PV experiment result. Only results for this PV are stored.
	 *
	 * @param resultList
	 * Results to choose from.
	 *
	 * @return
	 * True if successful
	 */
	protected boolean storeSimResults(int resultid,
			        RewardModelInformationModel pvInfo, int pvnum,
			        Vector<ResultsModel> resultList)
	{
		boolean status = true;
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		
		ResultsModel ResultsObj;
		MeanResultsModel MeanObj;
		VarianceResultsModel VarianceObj;
		IntervalResultsModel IntervalObj;
		DistributionResultsModel DistObj;

		pvInfo.getNumPVCountingTimeArrays();
		for(int n = 0; n < resultList.size(); ++n)
		{
			ResultsObj = resultList.elementAt(n);
			//Make sure we only store values for the requested PV.
			if(ResultsObj.getPVNumber() == pvnum)
			{								
				// ResultId leads every row. A result whose type is not one of the four names below
				// gets only this field and is cleared without any insert.
				fields.add("ResultId");
				values.add(new StringBuilder().append(resultid).toString());

				if(ResultsObj.resultType().equals("Mean"))
				{
					MeanObj = (MeanResultsModel)ResultsObj;
					
					fields.add("Value");
					values.add(new Double(MeanObj.getValue()).toString());
				
					fields.add("ValueLowerLimit");
					// Bounds are symmetric about the mean. For example, value 5.0 with confidence
					// interval 0.2 stores 4.8 and 5.2.
					values.add(new Double(MeanObj.getValue() - MeanObj.getConfidenceInterval()).toString());
					
					fields.add("ValueUpperLimit");
					values.add(new Double(MeanObj.getValue() + MeanObj.getConfidenceInterval()).toString());
					
					fields.add("BoundType");
					values.add("ConfInt");
					
					status &= DB.sqlInsertValues("MeanResult",fields,values);
				}//if doing Mean results
				else if(ResultsObj.resultType().equals("Variance"))
				{
					VarianceObj = (VarianceResultsModel)ResultsObj;
					
					fields.add("Value");
					values.add(new Double(VarianceObj.getValue()).toString());
				
					fields.add("ValueLowerLimit");
					values.add(new Double(VarianceObj.getValue() - VarianceObj.getConfidenceInterval()).toString());
					
					fields.add("ValueUpperLimit");
					values.add(new Double(VarianceObj.getValue() + VarianceObj.getConfidenceInterval()).toString());
					
					fields.add("BoundType");
					values.add("ConfInt");
					
					status &= DB.sqlInsertValues("VarianceResult",fields,values);
				}
				else if(ResultsObj.resultType().equals("Interval"))
				{
					IntervalObj = (IntervalResultsModel)ResultsObj;
					
					fields.add("LeftPoint");
					values.add(new Double(IntervalObj.getLeftBound()).toString());
					
					fields.add("RightPoint");
					values.add(new Double(IntervalObj.getRightBound()).toString());
					
					fields.add("IncludeLeft");
					values.add(new StringBuilder().append(IntervalObj.getIncludeLeft()).toString());
					
					fields.add("IncludeRight");
					values.add(new StringBuilder().append(IntervalObj.getIncludeRight()).toString());
					
					fields.add("Value");
					values.add(new Double(IntervalObj.getValue()).toString());
				
					fields.add("ValueLowerLimit");
					// Unlike the mean's half-width, the two interval bounds are the confidence
					// limits themselves, so the stored limits can be asymmetric.
					values.add(new Double(IntervalObj.getLowerBound()).toString());
					
					fields.add("ValueUpperLimit");
					values.add(new Double(IntervalObj.getUpperBound()).toString());
					
					fields.add("BoundType");
					values.add("ConfInt");
					
					fields.add("NumSamples");
					values.add(new Long(IntervalObj.getSamples()).toString());
				
					status &= DB.sqlInsertValues("IntervalResult",fields,values);
				}
				else if(ResultsObj.resultType().equals("Distribution"))
				{
					DistObj = (DistributionResultsModel)ResultsObj;
						
					double[] pdfdist = DistObj.getPDFValues();
					double[] pdflower = DistObj.getPDFLowerConfs();
					double[] pdfupper = DistObj.getPDFUpperConfs();
					int[] pdfsamples = DistObj.getPDFSamples();
	
					double step = DistObj.getStepSize();
					double left = DistObj.getLeftBound();
					// The first point is X at the left bound, the bins after it are step wide and
					// clipped at the right bound. For example, left 0, step 0.5, right bound 1.2
					// and four points give [0,0], [0,0.5], [0.5,1.0] and [1.0,1.2].
					double right = left;

					// pdfdist, pdflower, pdfupper and pdfsamples must each hold at least
					// getNumber() entries. Bins past the right bound collapse to a zero-width bin
					// at that bound.
					for(int d = 0; d < DistObj.getNumber(); ++d)
					{							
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
						
						status &= DB.sqlInsertValues("DistributionResult",fields,values);
					
						fields.clear();
						values.clear();
						// The vectors were cleared after the insert, so ResultId is added again
						// first for the next bin.
						fields.add("ResultId");
						values.add(new StringBuilder().append(resultid).toString());

						// The next bin starts where this one ended, so bins never overlap or leave
						// gaps.
						left = right;
						right += step;
						right = Math.min(right, DistObj.getRightBound());

					}//For all pdf samples
				}//else if(DIST)
			}//if(source == pvnum)
			
			//Reset fields and value vectors for next iteration.
			fields.clear();
			values.clear();
		}
		return status;
	}

	/**
	 * Store solver results of a single random variable for an experiment.
	 * @param runid
	 * Run ID currently being stored.
	 *
	 * @param expid
	 * Experiment ID of the current experiment result being stored.
	 *
	 * @param pvInfo
	 * Information on the random variables.
	 *
	 * @param pvname
	 * Random variable whose results are being stored. Name must be a quantity in pvInfo.
	 *
	 * @param starttime
	 * Transient start time.
	 *
	 * @param stoptime
	 * Transient stop time.
	 *
	 * @param mean
	 * mean value.
	 *
	 * @param variance
	 * variance value.
	 *
	 * @param numpts
	 * Number of points in pdf_x, pdf_y and cdf_y (must all be the same)
	 *
	 * @param pdf_x
	 * pdf x-axis array.
	 *
	 * @param pdf_y
	 * pdf y-axis array.
	 *
	 * @param cdf_y
	 * cdf y-axis array.
	 *
	 * @return
	 * True if successful
	 */
	public boolean storeSolverExpResult(int runid,	
			        int expid, 
			        RewardModelInformationModel pvInfo, 
					String pvname, double starttime, double stoptime,
					double mean, double variance,
					int numpts, double[] pdf_x, double[] pdf_y, double[] cdf_y)
	{
		boolean status = true;
		Vector<String> fields = new Vector<String>();
		Vector<String> values = new Vector<String>();
		
		// pvname must name a variable known to pvInfo.
		PVInformationModel pv = pvInfo.getVariableInfo(pvname);			
		
		fields.add("ExpId");
		values.add(new StringBuilder().append(expid).toString());
		
		fields.add("RunId");
		values.add(new StringBuilder().append(runid).toString());

		fields.add("Name");
		values.add(pvname);
		
		fields.add("PVType");
		values.add(pv.readType());
		
		if(pv.isTerminating())
		{
			fields.add("StartTime");
			values.add(new StringBuilder().append(starttime).toString());

			fields.add("StopTime");
			values.add(new StringBuilder().append(stoptime).toString());
		}

		//Solvers store a fixed set of pv information:
		fields.add("HasMean");
		values.add("true");
	
		fields.add("HasVariance");
		values.add("true");
		
		fields.add("HasInterval");
		values.add("false");
		
		fields.add("HasDistribution");
		// A distribution is flagged only when at least one point will be stored.
		if(numpts > 0)
			values.add("true");
		else
			values.add("false");
	
		status &= DB.sqlInsertValues("Result",fields,values);

		//Get newest result id, store values.
		int resultid = queryNewestResultId(runid,expid,pv.getName());
		
		//Reset fields and value vectors for next iteration.
		fields.clear();
		values.clear();
		
		//store Mean
		fields.add("ResultId");
		values.add(new StringBuilder().append(resultid).toString());
		
		fields.add("Value");
		values.add(new Double(mean).toString());
	
		fields.add("ValueLowerLimit");
		// Exact values use the value itself as both limits, and BoundType marks them as exact.
		values.add(new Double(mean).toString());
		
		fields.add("ValueUpperLimit");
		values.add(new Double(mean).toString());
		
		fields.add("BoundType");
		values.add("Exact");
		
		status &= DB.sqlInsertValues("MeanResult",fields,values);
		
		
		//Reset fields and value vectors for next iteration.
		fields.clear();
		values.clear();
		
		//store Variance
		fields.add("ResultId");
		values.add(new StringBuilder().append(resultid).toString());
		
		fields.add("Value");
		values.add(new Double(variance).toString());
	
		fields.add("ValueLowerLimit");
		values.add(new Double(variance).toString());
		
		fields.add("ValueUpperLimit");
		values.add(new Double(variance).toString());
		
		fields.add("BoundType");
		values.add("Exact");
		
		status &= DB.sqlInsertValues("VarianceResult",fields,values);
		
		//Reset fields and value vectors for next iteration.
		fields.clear();
		values.clear();
		
		//store Distribution
		for(int d = 0; d < numpts; ++d)
		{
			fields.add("ResultId");
			values.add(new StringBuilder().append(resultid).toString());

			fields.add("LeftPoint");
			// Solver points are single x values, not bins, so LeftPoint and RightPoint are equal.
			// NumSamples is 0 because no sampling took place.
			values.add(new Double(pdf_x[d]).toString());
			
			fields.add("RightPoint");
			values.add(new Double(pdf_x[d]).toString());
			
			fields.add("SeriesNum");
			values.add(new StringBuilder().append(d).toString());
				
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
			
			status &= DB.sqlInsertValues("DistributionResult",fields,values);
		
			fields.clear();
			values.clear();
		}
		return status;
	}

	////// ***** PRIMARY QUERY FUNCTIONS
	
	/**
	 * Escapes single quotes so the text can be placed inside an SQL string literal.
	 * @param text Text to escape.
	 * @return The escaped text, or null if text is null.
	 */
	private static String sqlEscape(String text)
	{
		// Single quotes are doubled, so it's becomes it''s inside a literal. A null argument stays
		// null, which string concatenation then renders as the text null.
		return text == null ? null : text.replace("'", "''");
	}
	
	/**
	 * Maps a result table name to the name of the matching table in the database.
	 * @param name Table name to look up (case insensitive).
	 * @return The table name, or null if there is no such result table.
	 */
	private static String resultTableName(String name)
	{
		// Table names cannot be passed as quoted literals, so only these fixed names can reach the
		// query. For example, "meanresult" maps to "MeanResult".
		final String[] tables = { "Result", "MeanResult", "VarianceResult", "IntervalResult", "DistributionResult" };
		for(String table : tables)
		{
			if(table.equalsIgnoreCase(name))
				return table;
		}
		return null;
	}
	
	/**
	 *  Returns RunID by projname and runname.
	 *  
	 *  @param projname
	 *  Project to search for.
	 *
	 *  @param runname
	 *  Run to search for.
	 *  
	 *  @return
	 *  Returned runid or -1 if not found.
	 */
	public int queryRunId(String projname, String runname)
	{
		try 
		{
			// Among several runs with the same name, the row that comes first is up to the
			// database. A missing row or a failed query returns -1.
			ResultSet rs = DB.sqlQuery ("SELECT runid FROM Run WHERE Name='"+sqlEscape(runname)+"' and "+
					                             "Projectname='"+sqlEscape(projname)+"';");
		    rs.first();
		    int id = rs.getInt ("runid");
		
		    return id;
		} 
		catch (Exception e) {e.printStackTrace();}
		return -1;
	}

	/**
	 * Returns RunId by name. If there are more that two records
	 * with the same run name, the newest one is returned.
	 * @param projname
	 * Project to search for.
	 *
	 * @param runname
	 * Run name to search for.
	 *
	 * @return
	 * Returned runid or -1 if not found.
	 */
	public int queryNewestRunId(String projname, String runname)
	{
		String q = "";
		try 
		{
			// The query text is kept outside the try so that it can be printed when the lookup
			// fails.
			q = "SELECT runid FROM Run WHERE Name='"+sqlEscape(runname)+"' and projectname='"+sqlEscape(projname)+"' order by starttime desc limit 1;";
			ResultSet rs = DB.sqlQuery (q);
		    rs.first();
		    int id = rs.getInt ("runid");
		
		    return id;
		} 
		catch (Exception e) 
		{
			System.out.println("q="+q);
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns Model ID by searching for name in run with RunId.
	 * Used to store settings for a single run.
	 * @param runid
	 * ID number of the current run.
	 *
	 * @param modelname
	 * Name of model used. If more than one model exist with this name the first one
	 * is selected.
	 *
	 * @return
	 * Returned modelid or -1 if not found.
	 */
	public int queryModelId(int runid, String modelname)
	{
		try
		{
			ResultSet rs = DB.sqlQuery("SELECT modelid FROM Model WHERE Name='"+sqlEscape(modelname)+"' and RunId="+runid+";");
			rs.first();
			return rs.getInt("ModelId");
		}
		catch (Exception e) {}	

		return -1;
	}
	
	/**
	 * Returns experiment  ID by searching for name in run with RunId.
	 * @param runid
	 * Current run ID.
	 *
	 * @param expname
	 * Name of the current experiment name. If more than one model exist with this name 
	 * the first one is selected.
	 *
	 * @return
	 * Returned experiment id or -1 if not found.
	 */
	public int queryExpId(int runid, String expname)
	{
		try
		{
			ResultSet rs = DB.sqlQuery("SELECT expid FROM Experiment WHERE Name='"+sqlEscape(expname)+"' and "
						 + "RunId="+runid+";");
			rs.first();
			return rs.getInt("expid");
		}
		catch (Exception e) {}	

		return -1;
	}
	
	/**
	 * Returns experiment index. This is different from the experiment ID.
	 * @param runid
	 * Current run ID.
	 *
	 * @param expid
	 * ID of the experiment.
	 *
	 * @return
	 * Returned experiment index or -1 if not found.
	 */
	public int queryExpIndex(int runid, int expid)
	{
		try
		{
			// ExpId is compared as a quoted literal, unlike the unquoted RunId.
			ResultSet rs = DB.sqlQuery("SELECT expindex FROM Experiment WHERE ExpId='"+expid+"' and "
						 + "RunId="+runid+";");
			rs.first();
			
			return rs.getInt("expindex");
		}
		catch (Exception e) {}	

		return -1;
	}
	
	/**
	 * Returns experiment  ID by searching for parameters and their values.
	 * This query compiles a list of all global/local model parameters.
	 * It then searchs through them until all values match for a single
	 * experiment.
	 * @param runid
	 * Current run ID.
	 *
	 * @param gvnames
	 * Model parameter names.
	 *
	 * @param gvvalues
	 * Model parameter values.
	 *
	 * @return
	 * Returned experiment id or -1 if not found.
	 */
	public int queryExpId(int runid, Vector<String> gvnames, Vector<String> gvvalues)
	{
		//Find min and max expids.
		int MinExpId = 100000000;
		int MaxExpId = -1;
		int ExpId = -1;
		Vector<Integer> ExpIdList = new Vector<Integer>();
		try
		{
			ResultSet rs = DB.sqlQuery("SELECT expid from Experiment where runid=" + runid + ";");
			rs.beforeFirst();
			while(rs.next())
			{
				ExpId = rs.getInt("expid");
				ExpIdList.add(new Integer(ExpId));
				if(ExpId < MinExpId) MinExpId = ExpId;
				if(ExpId > MaxExpId) MaxExpId = ExpId;
			}
		}
		catch (Exception e) 
		{	
			e.printStackTrace();
			return -1;
		}

		// The parameter scan is bounded by the id range of this run's experiments; rows of other
		// runs' experiments inside that range are skipped when counting.
		// The pairs are joined with "or" so that each matching row adds one to its experiment's
		// count.
		String query = "SELECT ExpId from ModelParam where expid>=" + MinExpId + " and " + 
		               "expid<=" + MaxExpId + " and (";
		for(int n = 0; n < gvnames.size(); ++n)
		{
			// Booleans were stored as 1 or 0 by initExperiment, so true and false are compared as
			// those.
			String value = gvvalues.elementAt(n);
			if(value.equals("true"))
				value = "1";
			else if(value.equals("false"))
				value = "0";
			query += "(name='"+ sqlEscape(gvnames.elementAt(n)) + "' " + "and value='" + sqlEscape(value) + "')";
			if(n < gvnames.size()-1) 
				query += " or ";
			else
				query += ");";
		}
		//Count the matching parameters of each experiment.
		if(MaxExpId < MinExpId) return -1;
		int[] ExpCounter = new int [MaxExpId-MinExpId+1];
		for(int n = 0; n < ExpCounter.length; ++n) ExpCounter[n]=0;
		try
		{
			int RetExpId = -1;
			ResultSet rs = DB.sqlQuery(query);
			rs.beforeFirst();
			while(rs.next())
			{
				int expid = rs.getInt("ExpId");
				if(ExpIdList.contains(expid))
					ExpCounter[expid-MinExpId]++;
			}
			for(int n = 0; n < ExpCounter.length && RetExpId==-1; ++n)
			{
				// An experiment matches only when every requested name/value pair was found for
				// it, which means its count equals gvnames.size(). The loop stops at the first
				// hit, so the lowest matching expid wins. Any name that appears twice for one
				// experiment adds two to that experiment's count.
				if(ExpCounter[n] == gvnames.size()) RetExpId = n+MinExpId;
			}
			if(RetExpId == -1)
				System.out.println("Error: RetExpId==-1");
			return RetExpId;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return -1;
	}
	
	
	/**
	 * Returns result  ID by searching for name in run with RunId
	 * @param runid
	 * Current run ID.
	 *
	 * @param expid
	 * Current experiment ID.
	 *
	 * @param pvname
	 * Name of the result. If more than one result exist with this name 
	 * the first one is selected.
	 *
	 * @return
	 * Returned result id or -1 if not found.
	 */
	public int queryResultId(int runid, int expid, String pvname)
	{
		try
		{
			ResultSet rs = DB.sqlQuery("SELECT resultid FROM Result WHERE Name='"+sqlEscape(pvname)+"' and "
						 + "RunId="+runid+" and ExpId="+expid+";");                
			rs.first();
			return rs.getInt("resultid");
		}
		catch (Exception e) {}	

		return -1;
	}
	
	/**
	 * Returns newest result ID by searching for name in run with expid and RunId.
	 * @param runid
	 * Current run ID.
	 *
	 * @param expid
	 * Current experiment ID.
	 *
	 * @param pvname
	 * Name of the result. 
	 *
	 * @return
	 * Returned result id or -1 if not found.
	 */
	public int queryNewestResultId(int runid, int expid, String pvname)
	{
		try
		{
			// The highest serial id is the most recently inserted result with this name.
			ResultSet rs = DB.sqlQuery("SELECT resultid FROM Result WHERE Name='"+sqlEscape(pvname)+"' and "
						 + "RunId="+runid+" and ExpId="+expid+" order by resultid desc limit 1;");                
			rs.first();
			return rs.getInt("resultid");
		}
		catch (Exception e) {}	

		return -1;
	}

	////// ***** ACCESS FUNCTIONS
	
	/** 
	 * Read project names.  There is no unique identifier printed along with Name.
	 *@param unique 
	 *Enable or disable unique name listing.
	 * @return
	 * A string vector with the project names in alphanumeric order.
	 */
	public Vector<String> readProjectNames(boolean unique)
	{
		return readProjectNames(unique, ALPHA_FIRST);
	}
	
	/** Reads the project names from Run table.
	 * @param unique if true, prevent identical names from being returned.
	 * @param order_by type of ordering, ALPHA_FIRST or ALPHA_LAST.
	 * @return A string vector with the ordered set of names.
	 */
	public Vector<String> readProjectNames(boolean unique, int order_by)
	{
		// distinct already removes duplicates in the query. Order values other than ALPHA_FIRST or
		// ALPHA_LAST leave the order up to the database.
		String q = "select distinct ProjectName from Run ";
		if(order_by == ALPHA_FIRST)
		{
			q += " order by ProjectName";
		}
		else if (order_by == ALPHA_LAST)
		{
			q += " order by ProjectName desc";

		}
		q += ";";
		ResultSet rs = DB.sqlQuery(q);

		Vector<String> names = new Vector<String>();
		try 
		{
			rs.beforeFirst();
			while (rs.next() ) 
			{
				String name = rs.getString("ProjectName");
				if(unique == true && names.contains(name)) continue;
				names.add(name);
			}
		} 
		catch (Exception e) {e.printStackTrace();}
		return names;
	}
	
	/** Read run information.
	 * @param runname 
	 * Runname to read from. All run records with this name are returned.
	 * @return Result set pointing to the matching records in Run table.
	 */
	public ResultSet readRun(String runname)
	{
		ResultSet rs =  DB.sqlQuery("select * from Run where Name='"+sqlEscape(runname)+"';");
		return rs;
	}
	
	/** 
	 * Read all run names.
	 *@return
	 * Result set.
	 */
	public ResultSet readRunNames()
	{
		ResultSet rs =  DB.sqlQuery("select Name from Run;");
		return rs;
	}
	
	/** 
	 * Read run information.
	 *@param projname 
	 * Project name.
	 *@return
	 * Result set.
	 */
	public ResultSet readRunInfo(String projname)
	{
		return readRunInfo(projname, NEW_FIRST);
	}
	
	/**
	 * Read run information and sort by date.
	 * @param projname
	 * Project name.
	 * @param orderby
	 * If NEW_FIRST then results are sorted from newest to oldest.
	 * Otherwise results are sorted from oldest to newest.
	 * @return
	 * Result set.
	 */
	public ResultSet readRunInfo(String projname, int orderby)
	{
		// Rows are sorted by Name first, so NEW_FIRST only orders runs that share a name. Any
		// order value other than NEW_FIRST gives oldest first.
		String q = "select RunId,Name,StartTime from Run where "
			+ "ProjectName='"+sqlEscape(projname)+"' order by Name asc, StartTime ";
		if(orderby == NEW_FIRST)
		{
			q += " desc;";
		}
		else
		{
			q += " asc;";
		}
		ResultSet rs =  DB.sqlQuery(q);
		return rs;
	}
	
	/** Read run information for latest run by this name.
	 * @param runname Runname to read from.
	 * @return
	 * Result set pointing to correct record in Run table.
	 */
	public ResultSet readLatestRun(String runname)
	{
		ResultSet rs =  DB.sqlQuery("select * from Run where Name='"+sqlEscape(runname)+"' order by StartTime desc limit 1;");
		return rs;
	}

	/** 
	 * Read model information.
	 * @param solverid
	 * Solver model ID.
	 *@return
	 * Result set containing all models for this run.
	 */
	public ResultSet readModels(int solverid)
	{
		// Because storeChildModels gives every descendant the solver's id as ParentId, this
		// returns all child models of the run but not the solver model itself.
		ResultSet rs =  DB.sqlQuery("select * from Model where ParentId="+solverid+";");
		return rs;
	}

	/** 
	 * Read passed settings for the current run. 
	 *@param runid 
	 * ID of current run.
	 *@return 
	 * Result set containing list of settings.
	 */
	public ResultSet readSettings(int runid)
	{
		ResultSet rs =  DB.sqlQuery("select * from Settings where RunId="+runid+";");
		return rs;
	}

	/** 
	 * Read all experiments for the current run.  
	 * @param runid 
	 * ID of current run.
	 *@return 
	 * Result set containing all experiments for this run.
	 */
	public ResultSet readExperiments(int runid)
	{
		ResultSet rs =  DB.sqlQuery("select * from Experiment where RunId="+runid+" "
				+ "order by ExpIndex;");
		return rs;
	}
	
	
	/** 
	 * Read all processors used in the current experiment. 
	 *@param expid 
	 *Experiment ID.
	 *@return 
	 * Result set containing the list of processor used for this experiment.
	 */
	public ResultSet readProcessorsForExp(int expid)
	{
		ResultSet rs =  DB.sqlQuery("select * from Processor where ExpId="+expid+";");
		return rs;
	}

	/** 
	 * Read clear results. 
	 * @param runid 
	 * ID of the run the results are in.
	 *@param expid 
	 * ID of the experiment the records are in .
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readResults(int runid, int expid)
	{
		ResultSet rs =  DB.sqlQuery("select * from Result where RunId="+runid
				+" and ExpId="+expid+";");
		return rs;
	}

	/** 
	 * Read distinct results based on the name and type.
	 * @param runid 
	 * ID of the run the results are in.
	 *@return 
	 * ResultSet pointing to the distinct result names and types of the run.
	 */
	public ResultSet readResultsWithDistinctNames(int runid)
	{
		ResultSet rs =  DB.sqlQuery("select distinct Name,PVType from Result where RunId="+runid
				+";");
		return rs;
	}

	/** 
	 * Read model parameters for the current experiment. 
	 * @param runid 
	 * ID of the run the results are in.
	 *@param expid 
	 * ID of the experiment the records are in .
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readModelParams(int runid, int expid)
	{
		ResultSet rs =  DB.sqlQuery("select * from ModelParam where "
				+ "RunId="+runid+" and ExpId="+expid+";");
		return rs;
	}
	
	/** 
	 * Read model parameters for all experiments in the current run. 
	 * @param runid 
	 * ID of the run the results are in.
	 * @return 
	 * ResultSet pointing to the model parameters of the run.
	 */
	public ResultSet readModelParams(int runid)
	{
		ResultSet rs =  DB.sqlQuery("select * from ModelParam where "
				+ "RunId="+runid+";");
		return rs;
	}
	
	/** 
	 * Read model parameters by name for the current run. 
	 * @param runid 
	 * ID of the run the results are in.
	 * @param name
	 * Name of the model parameter to access.
	 * @return 
	 * ResultSet pointing to the matching model parameters.
	 */
	public ResultSet readModelParam(int runid, String name)
	{
		return readModelParam(runid,name,null);
	}
	
	/** 
	 * Read model parameters by name for all experiments in the current run. 
	 * @param runid 
	 * ID of the run the results are in.
	 * @param name
	 * Name of the model parameter to access.
	 * @param expids
	 * If not null, only the expids in this list are included.
	 * @return 
	 * ResultSet pointing to the matching model parameters.
	 */
	public ResultSet readModelParam(int runid, String name, int[] expids)
	{
		String list = "";
		if(expids!= null && expids.length>0)
		{
			list = " and expid in (" ;
			int n = 0;
			// For example, expids {3, 5, 9} give " and expid in (3, 5, 9)". The loop stops one
			// short so the last id can be closed with a parenthesis instead of a comma.
			for(n = 0; n < expids.length-1; ++n)
				list += expids[n] + ", ";
			list += expids[n] + ")";
		}
		ResultSet rs =  DB.sqlQuery("select * from ModelParam where "
				+ "RunId="+runid+" and name='" + sqlEscape(name) + "' "+ list +";");
		return rs;
	}

	/** 
	 * Read results for the current experiment. 
	 * @param runid 
	 * ID of the run the results are in.
	 *@param expid 
	 * ID of the experiment results are in.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readResultInfo(int runid, int expid)
	{
		ResultSet rs =  DB.sqlQuery("select * from Result where "
				+ "RunId="+runid+" and ExpId="+expid+";");
		return rs;
	}
	/** 
	 * Read specified results for ALL experiments in the current run. 
	 * @param runid 
	 * ID of the run the results are in.
	 *@param resultname 
	 * Name of specific results to read in all experiments.
	 *@return 
	 * ResultSet pointing to results for all experiments.
	 */
	public ResultSet readResultInfo(int runid, String resultname)
	{
		ResultSet rs =  DB.sqlQuery("select * from Result where "
				+ "RunId="+runid+" and name='"+sqlEscape(resultname)+"';");
		return rs;
	}
	/** 
	 * Read specified results for the current experiment. 
	 * @param runid 
	 * ID of the run the results are in.
	 *@param resultname 
	 * Name of specific results to read.
	 *@param expid 
	 * ID of the experiment the results are in.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readResultInfo(int runid, String resultname, int expid)
	{
		ResultSet rs =  DB.sqlQuery("select * from Result where RunId="+runid
				+ " and name='"+sqlEscape(resultname)+"' and ExpId="+expid+";");
		return rs;
	}

	/** 
	 * Read mean results. 
	 * @param resultid 
	 * ID of the results of the current experiment.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readMeanResult(int resultid)
	{
		ResultSet rs =  DB.sqlQuery("select * from MeanResult where "
				+ "ResultId="+resultid+";");
		return rs;
	}
	
	/** 
	 * Read Variance results. 
	 * @param resultid 
	 * ID of the results of the current experiment.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readVarianceResult(int resultid)
	{
		ResultSet rs =  DB.sqlQuery("select * from VarianceResult where "
				+ "ResultId="+resultid+";");
		return rs;
	}

	/** 
	 * Read interval results. 
	 * @param resultid 
	 * ID of the results of the current experiment.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readIntervalResult(int resultid)
	{
		ResultSet rs =  DB.sqlQuery("select * from IntervalResult where "
				+ "ResultId="+resultid+";");
		return rs;
	}

	/** 
	 * Read pdf results. 
	 * @param resultid 
	 * ID of the results of the current experiment.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readDistributionResult(int resultid)
	{
		ResultSet rs =  DB.sqlQuery("select * from DistributionResult where "
				+ "ResultId="+resultid+";");
		return rs;
	}
	
	/** 
	 * Read specific result for a single experiment.
	 * @param resultid 
	 * ID of the specific result to read from.
	 * @param resulttype
	 * Type of result.
	 *@return 
	 * ResultSet pointing to results for a single experiment.
	 */
	public ResultSet readResultByType(int resultid, String resulttype)
	{
		ResultSet rs = null;
		String q;
		// This overload needs a full table name such as "MeanResult" (any case), not the short
		// type names that readResultForExpsByType takes. Unknown names return null without
		// querying.
		String table = resultTableName(resulttype);
		if(table == null)
			return null;
		q = "SELECT * from " + table + " where resultid=" + resultid + ";";
	
		rs = DB.sqlQuery(q);
		
		return rs;
	}
	
	/** 
	 * Read a specific result for ALL experiments.
	 * @param runid
	 * ID of the run to read from.
	 * @param resultname
	 * Name of the specific result to read from.
	 * @param resulttype
	 * Type of result.
	 *@return 
	 * ResultSet pointing to results for all experiments.
	 */
	public ResultSet readResultByType(int runid, String resultname, String resulttype)
	{
		return readResultForExpsByType(runid,null,resultname,resulttype,null,null);
	}
	
	/** 
	 * Read a specific result for selected experiments.
	 * @param runid
	 * ID of the run to read from.
	 * @param expIds
	 * List of experiments to query.
	 * @param resultname
	 * Name of the specific result to read from.
	 * @param resulttype
	 * Type of result.
	 * @param starttimes
	 * These are used together to validate the stop/start times if a transient result is queried.
	 * @param stoptimes
	 * These are used together to validate the stop/start times if a transient result is queried.
	 *@return 
	 * ResultSet pointing to results for the selected experiments.
	 */
	public ResultSet readResultForExpsByType(int runid, int[] expIds, 
			String resultname, String resulttype, double[] starttimes, double[] stoptimes)
	{
		ResultSet rs = null;
		String distorder = "";
		// The type is normalised to the capitalised prefix of a result table, so "mean" in any
		// case selects MeanResult. Any other type returns null before a query is built.
		if(resulttype.toLowerCase().equals("mean"))
			resulttype = "Mean";
		else if(resulttype.toLowerCase().equals("variance"))
			resulttype = "Variance";
		else if(resulttype.toLowerCase().equals("interval"))
			resulttype = "Interval";
		else if(resulttype.toLowerCase().equals("distribution"))
		{
			resulttype = "Distribution";
			//When plotting pdfs, must order by SeriesNum.
			distorder = "DistributionResult.SeriesNum,";
		}
		else
			return null;
	
		String query = "";
		if(expIds!=null && expIds.length>0)
		{
			// This uses the same list building as readModelParam. A null or empty list means all
			// experiments of the run are included.
			query = " and Experiment.ExpId in (" ;
			int n = 0;
			for(n = 0; n < expIds.length-1; ++n)
				query += expIds[n] + ", ";
			query += expIds[n] + ")";
		}
		
		// Time filters apply only when both arrays are non-empty and equal in length; otherwise
		// they are silently dropped. For example, {0.0} and {10.0} add " and
		// ((Result.starttime=0.0 and Result.stoptime=10.0))".
		if(starttimes !=null && stoptimes!=null && starttimes.length>0 
				&& starttimes.length==stoptimes.length)
		{
			query += " and ("; 
			int n = 0;
			for(n = 0; n < starttimes.length-1; ++n)
			{
				// Times are matched by exact equality of the printed double, so they must be the
				// same values that were stored.
				query += "(Result.starttime=" + starttimes[n] + 
			                  " and Result.stoptime=" + stoptimes[n] + ") or";
			}
			query += "(Result.starttime=" + starttimes[n] + 
					                   " and Result.stoptime=" + stoptimes[n] + "))";
		}
		// The table name is built by concatenation, which is why resulttype is restricted to the
		// four names above.
		String q = "SELECT * from Experiment,Result,"+resulttype+"Result where " +
			   "Experiment.ExpId=Result.ExpId and " +
			   "Result.ResultId="+resulttype+"Result.ResultId and " +
			   "Experiment.RunId="+runid+" and Result.Name='"+sqlEscape(resultname)+"' " + query+ 
			   " order by "+distorder+"Experiment.ExpIndex, Experiment.ExpId";
		rs = DB.sqlQuery(q);
	
		return rs;
	}
	
	
	////// ***** ERROR HANDLING FUNCTIONS
	
	/**
	 * Local error handler.
	 * 
	 * @param TheMethod
	 * Method creating error.
	 * @param TheMessage
	 * Error message to be written to output stream.
	 */
	protected void logError(String TheMethod, String TheMessage)
	{
		ConsoleManager.GetDefault().logError("ERROR:  #DB."+TheMethod+":  "+TheMessage+"\n");
	}
	
	/**
	 * Local information handler. Only logs when ShowInfo is set.
	 * 
	 * @param TheMethod
	 * Method creating error.
	 * @param TheMessage
	 * Information message to be written to output stream.
	 */
	protected void logInfo(String TheMethod, String TheMessage)
	{
		// ShowInfo is static, so it switches info logging for every instance at once.
		if (ShowInfo == true)
		{
			ConsoleManager.GetDefault().logDetailed("#DB."+TheMethod+":  "+TheMessage+"\n", false );
		}
	}
	
	public static ResultsDB GetInstance()
	{
		// When no instance exists, Init installs an unopened ResultsDB at once. If the database is
		// enabled, a background thread later replaces it, or sets it to null when init fails, and
		// the next call then runs Init again.
		if(theDB == null)
			Init();
		return theDB;
	}
	
	protected static boolean DBThreadStatus = false;
	protected static ResultsDB theDB = null;
	/**
	 * Static class for a thread to initialize the database.
	 */
	public static class DBThread extends Thread
	{
		public DBThread()
		{
			// The flag is raised at construction, before start, and run clears it on both the
			// success and the exception path.
			DBThreadStatus = true;
		}
	
		@Override
		public void run()
		{
			ConsoleManager cons = ConsoleManager.GetDefault();
		
			try 
			{
				cons.logMain("Enabling " +  Platform.getProduct().getName()
						+ " results database.\n");
				// theDB is assigned before init runs, so callers of GetInstance can receive this
				// object while it is still connecting.
				theDB = new ResultsDB();
				//Init the database based on the preferences.
				if(theDB.init(DatabaseModel.GetFromPreferences()) == false)
					theDB = null;

				if (theDB != null)
				{
					cons.logMain("Results database is ready.\n");

				}
				DBThreadStatus = false;
			}
			catch (Exception e) 
			{ 
				cons.logError(e.getMessage());
				DBThreadStatus = false;
			}
		}
	}
	
	private static void StartDBThread()
	{
		final DBThread dbt = new DBThread();
		// Init and ReInit return before the connection is ready.
		dbt.start();
	}
	
	/** 
	 * Initialize the database. 
	 */
	public static void Init()
	{
		final DatabaseModel dm = DatabaseModel.GetFromPreferences();
		
		// With the database disabled, a non-null but never-initialised instance stays in place, so
		// GetInstance does not retry.
		theDB = new ResultsDB();
		if(dm.isEnabled() == true)
			StartDBThread();
	}
	
	public static void ReInit()
	{
		final DatabaseModel dm = DatabaseModel.GetFromPreferences();
		// A reconnect happens only when the database is enabled and either none exists or the DBID
		// from preferences differs from the current one. Disabling changes nothing here.
		if(dm.isEnabled() && (theDB == null || theDB.getDBID().equals(dm.getDBID()) == false))
		{
			// The old connection is closed before the replacement is created, and the new
			// connection is opened asynchronously by the thread.
			if(theDB != null) theDB.close();
			theDB = new ResultsDB();
			StartDBThread();
		}
	}
}
