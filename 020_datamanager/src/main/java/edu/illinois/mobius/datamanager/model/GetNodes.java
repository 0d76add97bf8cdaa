package edu.illinois.mobius.datamanager.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;

/**
 * This class provides information to create the nodes in the data nodes tree.
 *
 */
public class GetNodes extends Session {
	/**
	 * Returns the project names of all the runs in the database
	 * */
	public static LinkedList<String> getProjectName() throws SQLException {
		// Returns null when there is no open connection and an empty list when there are no runs.
		// There is one entry per run, so a project name repeats once for each of its runs.
		if (Session.getInstance().isValid() == true) {
			LinkedList<String> tempList = new LinkedList<String>();
			Statement stmt = null;
			ResultSet rs = null;
			String query = "select projectname from run order by projectname";
			stmt = Session.connection.createStatement();
			rs = stmt.executeQuery(query);
			while (rs.next()) {
				tempList.add(rs.getString(1));
			}
			stmt.close();
			rs.close();
			return tempList;
		} else {
			return null;
		}
	}

	/**
	 * Get the total number of runs
	 * */
	public static int getRunNumber() throws SQLException {
		// Counts rows on the client side. There is no isValid check, so this needs an open
		// connection.
		Statement stmt = null;
		ResultSet rs = null;
		String query = "select name from run";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		int i = 0;
		while (rs.next())
			i++;
		rs.close();
		stmt.close();
		return i;
	}

	/**
	 * Returns names of all the runs
	 * */
	public static LinkedList<String> getRunName() throws SQLException {
		// Sorted by projectname, the same ordering getProjectName and getStartTime use.
		if (Session.getInstance().isValid() == true) {
			LinkedList<String> tempList = new LinkedList<String>();
			Statement stmt = null;
			ResultSet rs = null;
			String query = "select name from run order by projectname";
			stmt = Session.connection.createStatement();
			rs = stmt.executeQuery(query);
			while (rs.next()) {
				tempList.add(rs.getString(1));
			}
			stmt.close();
			rs.close();
			return tempList;
		} else {
			return null;
		}
	}

	/**
	 * Returns the id of a run, looked up by its start time
	 * 
	 * @param runName
	 *            start time of the run
	 * 
	 */
	public static String getRunID(String runName) throws SQLException {
		// Matches on starttime, not name. If several runs share the start time, the last row's id
		// is returned. Returns null when none matches or the session is not valid.
		if (Session.getInstance().isValid() == true) {
			String id = null;
			Statement stmt = null;
			ResultSet rs = null;
			String query = "select runid from run where starttime = '" + escape(runName) + "' ";
			stmt = Session.connection.createStatement();
			rs = stmt.executeQuery(query);
			while (rs.next()) {
				id = rs.getString(1);
			}
			rs.close();
			stmt.close();
			return id;
		} else {
			return null;
		}
	}

	/**
	 * Returns the start times of all the runs
	 * 
	 */
	public static LinkedList<String> getStartTime() throws SQLException {
		if (Session.getInstance().isValid() == true) {
			LinkedList<String> tempList = new LinkedList<String>();
			Statement stmt = null;
			ResultSet rs = null;
			String query = "select starttime from run order by projectname";
			stmt = Session.connection.createStatement();
			rs = stmt.executeQuery(query);
			while (rs.next()) {
				tempList.add(rs.getString(1));
			}
			stmt.close();
			rs.close();
			return tempList;
		} else {
			return null;
		}
	}

	/**
	 * Get the name of all the experiments of a run
	 * 
	 * @param runid
	 *            id of the run
	 * 
	 */
	public static LinkedList<String> getExperimentName(String runid) throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		// Sorted by name, unlike getExperiments, which only counts.
		String query = "select name from experiment where runid = '" + escape(runid) + "' order by name";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		LinkedList<String> tempList = new LinkedList<String>();
		while (rs.next()) {
			tempList.add(rs.getString(1));
		}
		stmt.close();
		rs.close();
		return tempList;

	}

	/**
	 * Get the number of experiments of a run
	 * 
	 * @param runid
	 *            id of the run
	 * 
	 */
	public static int getExperiments(String runid) throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		String query = "select name from experiment where runid = '" + escape(runid) + "'";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		int i = 0;
		while (rs.next())
			i++;
		rs.close();
		stmt.close();
		return i;
	}

	/**
	 * Get the reward variables of all the experiment in a run
	 * 
	 * @param runid
	 *            id of the run
	 * 
	 */
	public static LinkedList<String> getRewardVariables(String runid) throws SQLException {
		LinkedList<String> result = new LinkedList<String>();
		Statement stmt = null;
		ResultSet rs = null;
		// The result list ends with the sentinel "end", which callers use to find the last entry.
		String query = "select expid from experiment where runid = '" + escape(runid) + "'";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		// Runs on the same Statement, which replaces the previous result set.
		query = "select distinct name from result where runid = '" + escape(runid) + "' order by name";
		rs = stmt.executeQuery(query);
		while (rs.next()) {
			result.add(rs.getString(1));
		}
		result.add("end");
		rs.close();
		stmt.close();
		return result;
	}

	/**
	 * Get the number of parameters of the experiments in a run
	 * 
	 * @param runid
	 *            id of the run
	 * 
	 */
	public static int getParamNo(String runid) throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		// Uses the same query as getParam, so the count equals getParam(runid).size().
		String query = "select distinct name from modelparam where runid = '" + escape(runid)
				+ "' order by name";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		int i = 0;
		while (rs.next())
			i++;
		rs.close();
		stmt.close();
		return i;
	}

	/**
	 * Get the names of all the parameters in a run
	 * 
	 * @param runid
	 *            id of the run
	 * 
	 */
	public static LinkedList<String> getParam(String runid) throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		// Sorted by name, the same order getParamData appends values in, so names and values line
		// up.
		String query = "select distinct name from modelparam where runid = '" + escape(runid)
				+ "' order by name";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		LinkedList<String> tempList = new LinkedList<String>();
		while (rs.next()) {
			tempList.add(rs.getString(1));
		}
		stmt.close();
		rs.close();
		return tempList;
	}
}
