package edu.illinois.mobius.datamanager.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * This class provides functionalities for the Data Nodes tree
 *
 */
public class DeleteNodes extends Session {

	/**
	 * Deletes an experiment of a run*
	 * 
	 * @param expName
	 *            Name of the experiment which will be deleted
	 * @param runid
	 *            id of the Run that the experiment belongs to
	 * 
	 */
	public static void deleteExperiment(String expName, String runid) throws SQLException {
		// Cascades by hand, children first. Rows in the four result tables are removed by
		// resultid, then result, processor and modelparam by expid, and the experiment row last.
		// No row is left pointing at a deleted result or experiment.
		String query = "select expid from experiment where (name = '" + escape(expName) + "' and runid = '"
				+ escape(runid) + "')";
		String[] resultTables = { "meanresult", "varianceresult", "intervalresult", "distributionresult" };
		String[] paramTables = { "result", "processor", "modelparam" };
		String expid = null;
		String resultid = null;
		Statement stmt = null;
		ResultSet rs = null;
		stmt = connection.createStatement();
		rs = stmt.executeQuery(query);

		// If several experiments share this name within the run, only the last row's expid is kept
		// and deleted.
		while (rs.next()) {
			expid = rs.getString(1);
		}
		rs.close();
		stmt.close();
		// No matching experiment means nothing is deleted.
		if (expid != null) {
			query = "select resultid from result where (expid = '" + escape(expid) + "' and runid = '"
					+ escape(runid) + "')";
			stmt = connection.createStatement();
			rs = stmt.executeQuery(query);
			int i, j;
			while (rs.next()) {
				resultid = rs.getString(1);
				// The bound 4 matches the length of resultTables.
				for (j = 0; j < 4; j++) {
					query = "delete from " + resultTables[j] + " where resultid = '" + escape(resultid)
							+ "'";
					Statement deleteStmt = null;
					deleteStmt = connection.createStatement();
					deleteStmt.executeUpdate(query);
					deleteStmt.close();
				}
			}
			rs.close();
			stmt.close();

			// The bound 3 matches the length of paramTables. The result rows go here, after their
			// sub-table rows above were removed by resultid.
			for (i = 0; i < 3; i++) {
				query = "delete from " + paramTables[i] + " where expid = '" + escape(expid) + "'";
				stmt = connection.createStatement();
				stmt.executeUpdate(query);
				stmt.close();
			}
			query = "delete from experiment where (expid = '" + escape(expid) + "' and runid = '" + escape(runid)
					+ "')";
			stmt = connection.createStatement();
			stmt.executeUpdate(query);

		}
		rs.close();
		stmt.close();
	}

	/**
	 * Deletes a run (including all the experiments in that run)
	 * 
	 * @param runid
	 *            id of the Run
	 * 
	 */
	public static void deleteRun(String runid) throws SQLException {
		// Experiments go first, through deleteExperiment, then settings and model, and the run row
		// last.
		String query = "select name from experiment where runid = '" + escape(runid) + "'";

		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		while (rs.next()) {
			deleteExperiment(rs.getString(1), runid);
		}
		rs.close();
		stmt.close();
		query = "delete from settings where runid = '" + escape(runid) + "'";
		stmt = connection.createStatement();
		stmt.executeUpdate(query);
		stmt.close();

		query = "delete from model where runid = '" + escape(runid) + "'";
		stmt = connection.createStatement();
		stmt.executeUpdate(query);
		stmt.close();

		query = "delete from run where runid = '" + escape(runid) + "'";
		stmt = connection.createStatement();
		stmt.executeUpdate(query);
		stmt.close();
	}

	/**
	 * Deletes a solver (including all the experiments in that solver)
	 * 
	 * @param solvername
	 *            name of the solver that will be deleted
	 * @param projectname
	 *            name of the project the solver belongs to
	 * 
	 */
	public static void deleteSolver(String solvername, String projectname) throws SQLException {
		// Deletes every run in the project that has this name, not just one.
		String query = "select runid from run where ( name = '" + escape(solvername)
				+ "' and projectname = '" + escape(projectname) + "' )";
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		while (rs.next()) {
			deleteRun(rs.getString(1));
		}
		rs.close();
		stmt.close();

	}

	/**
	 * Deletes a project (including all the experiments in that project)
	 * 
	 * @param projectname
	 *            name of the Project that will be deleted
	 * 
	 */
	public static void deleteProject(String projectname) throws SQLException {
		// There is one row per run, so a name shared by several runs is passed more than once.
		// Later calls find nothing left to delete.
		String query = "select name from run where projectname = '" + escape(projectname) + "'";
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		while (rs.next()) {
			deleteSolver(rs.getString(1), projectname);
		}
		rs.close();
		stmt.close();
	}

	/**
	 * Deletes all the results of a reward variable in a run
	 * */
	public static void deleteReward(String runid, String reward) throws SQLException {
		// Matches by reward name across all experiments of the run.
		// Their rows in the four result tables go first.
		String[] resultTables = { "meanresult", "varianceresult", "intervalresult", "distributionresult" };
		for (int j = 0; j < resultTables.length; j++) {
			PreparedStatement deleteStmt = connection.prepareStatement("delete from " + resultTables[j]
					+ " where resultid in (select resultid from result where name = ? and runid = ?)");
			deleteStmt.setString(1, reward);
			deleteStmt.setObject(2, runid, Types.INTEGER);
			deleteStmt.executeUpdate();
			deleteStmt.close();
		}
		String query = "delete from result where (name = '" + escape(reward) + "' and runid = '"
				+ escape(runid) + "')";
		Statement stmt = connection.createStatement();
		stmt.executeUpdate(query);
		stmt.close();
	}
}
