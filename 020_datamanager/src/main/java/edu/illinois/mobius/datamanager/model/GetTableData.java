package edu.illinois.mobius.datamanager.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * This class provides functionalities on the Table panel. It returns the
 * corresponding data of a given Node.
 * 
 * 
 */
public class GetTableData extends Session {
	/**
	 * Returns All the data of all the experiments in a run
	 * 
	 * @param runid
	 *            id of the run
	 * */
	public static LinkedList<String> getAllData(String runid) throws SQLException {
		// Each getData list ends with "end". That marker is stripped after each experiment and one
		// "end" is added at the end, so the combined list has exactly one. With no experiments the
		// list is just ["end"].
		LinkedList<String> result = new LinkedList<String>();
		ResultSet rs = null;
		Statement stmt = null;
		String id = null;
		String query = "select name from experiment where runid = '" + escape(runid) + "'";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		while (rs.next()) {
			id = rs.getString(1);
			result.addAll(GetTableData.getData(id, runid));
			if (result.getLast().equals("end"))
				result.removeLast();
		}
		rs.close();
		stmt.close();
		result.add("end");
		return result;
	}

	/**
	 * Returns the data of an experiment in a run*
	 * 
	 * @param expName
	 *            name of the experiment
	 * @param runid
	 *            id of the run
	 * 
	 */
	public static LinkedList<String> getData(String expName, String runid) throws SQLException {
		// Row layout: columns 1 to 7 are copied as they are. Column j from 8 on is a flag, and "t"
		// pulls the value from resultTables[j - 8]: 8 mean, 9 variance, 10 interval, 11
		// distribution. That makes colnum at most 11. The experiment's parameter values follow.
		// Example: colnum 11 with 3 parameters gives 14 entries per row.
		String[] resultTables = { "meanresult", "varianceresult", "intervalresult", "distributionresult" };
		LinkedList<String> result = new LinkedList<String>();
		Statement stmt = null;
		ResultSet rs = null;
		String id = null;
		String query = "select expid from experiment where (name = '" + escape(expName)
				+ "' and runid = '" + escape(runid) + "')";
		stmt = Session.connection.createStatement();
		rs = stmt.executeQuery(query);
		while (rs.next()) {
			id = rs.getString(1);

		}
		// Returns null, not an empty list, when the experiment does not exist.
		if (id == null)
			return null;
		query = "select * from result where expid = '" + escape(id) + "'";

		// Re-executing on the same Statement closes the expid result set, which has already been
		// read to the end.
		rs = stmt.executeQuery(query);
		while (rs.next()) {
			for (int j = 1; j <= colnum; j++) {
				String resultid = rs.getString(1);
				if (j >= 8) {
					// A blank placeholder is added when the flag is not "t", so every row keeps
					// exactly colnum result entries.
					String mean = " ";
					if (rs.getString(j).equals("t")) {
						String query2 = "select value from " + resultTables[j - 8]
								+ " where resultid = '" + escape(resultid) + "'";
						ResultSet rsmean = null;
						Statement stmean = null;
						stmean = Session.connection.createStatement();
						rsmean = stmean.executeQuery(query2);
						while (rsmean.next()) {
							mean = rsmean.getString(1);
						}
						rsmean.close();
						stmean.close();
					}
					result.add(mean);
				} else
					result.add(rs.getString(j));
			}
			// Column 1 is taken as the resultid, column 2 as the experiment id.
			getParamData(runid, result, id);
		}
		result.add("end");
		rs.close();
		stmt.close();
		return result;
	}

	/**
	 * Returns the data of a reward value in a run
	 * 
	 * @param expName
	 *            name of the experiment
	 * @param runid
	 *            id of the run the experiment belongs to
	 * @param reward
	 *            name of the reward value to get data for
	 * @param export
	 *            a boolean value which is true if the data is going to be
	 *            exported and false otherwise
	 * 
	 */
	public static LinkedList<String> getRewardData(String expName, String runid, String reward,
			boolean export) throws SQLException {
		String[] resultTables = { "meanresult", "varianceresult", "intervalresult", "distributionresult" };
		LinkedList<String> result = new LinkedList<String>();
		Statement stmt = null;
		ResultSet rs = null;
		String id = null;
		stmt = Session.connection.createStatement();

		int i = 0;
		// Always true once colnum is positive, so rows are read only after getColumnCount has
		// found columns.
		if (i < colnum) {

			// Covers rows of this reward from every experiment in the run.
			String query = "select * from result where (name = '" + escape(reward) + "' and runid = '"
					+ escape(runid) + "')";
			stmt.close();
			stmt = Session.connection.createStatement();
			rs = stmt.executeQuery(query);
			while (rs.next()) {

				for (int j = 1; j <= colnum; j++) {

					String resultid = rs.getString(1);
					id = rs.getString(2);
					if (j >= 8) {
						String mean = " ";
						if (rs.getString(j).equals("t")) {
							String query2 = "select value from " + resultTables[j - 8]
									+ " where resultid = '" + escape(resultid) + "'";
							ResultSet rsmean = null;
							Statement stmean = null;
							stmean = Session.connection.createStatement();
							rsmean = stmean.executeQuery(query2);
							while (rsmean.next()) {
								mean = rsmean.getString(1);
							}
							rsmean.close();
							stmean.close();
						}
						result.add(mean);
					} else {
						result.add(rs.getString(j));
					}
				}
				// When exporting, parameter values are left out, so each row has only colnum
				// entries.
				if (export == false)
					getParamData(runid, result, id);

			}

			result.add("end");
		}

		rs.close();
		stmt.close();
		return result;
	}

	/**
	 * Get the parameters of a experiment in a run and adds them to the list of
	 * objects to be inserted into result
	 * 
	 * @param runid
	 *            id of the run
	 * @param result
	 *            the LinkedList of objects to be inserted into result
	 * @param id
	 *            id of the experiment
	 * 
	 */
	private static void getParamData(String runid, LinkedList<String> result, String id)
			throws SQLException {
		// Ordered by name to match getParam, so each value sits under its parameter's header.
		String query = "select value from modelparam where (expid = '" + escape(id) + "' and runid = '"
				+ escape(runid) + "') order by name";
		Statement stmt1 = Session.connection.createStatement();
		ResultSet rsnew = null;
		rsnew = stmt1.executeQuery(query);
		while (rsnew.next())
			result.add(rsnew.getString(1));
		stmt1.close();
		rsnew.close();
	}

	/**
	 * Get the detailed information of a mean, variance, interval or
	 * distribution result*
	 * 
	 * @param resultid
	 *            id of the result
	 * @param columnNo
	 *            column number of the result cell that was double clicked
	 * @param display_box
	 *            true to show the information in a dialog instead of
	 *            returning it
	 * 
	 */
	public static LinkedList<String> getMeanStuff(String resultid, int columnNo, boolean display_box)
			throws SQLException {
		// columnNo 7 to 10 select meanresult, varianceresult, intervalresult and
		// distributionresult through columnNo - 7. Any other value is out of the array's range.
		String[] resultTables = { "meanresult", "varianceresult", "intervalresult", "distributionresult" };
		String[] meanLabels = { "Value=", "Lower Bound=", "Upper Bound=", "Bound Type=" };
		String[] intervalLabels = { "Interval Left Bound=", "Interval Right Bound=",
				"Include Left Bound=", "Include Right Bound=", "Value=", "Value Lower Bound=",
				"Value Upper Bound=", "Bound Type=", "Sample Count=" };
		String[] distributionLabels = { "Series Num=", "Left Bound=", "Right Bound=", "Value=",
				"Value Lower Bound=", "Value Upper Bound=", "Bound Type=", "Sample Count=" };
		String message = "";
		LinkedList<String> retVal = new LinkedList<String>();
		String query2 = "select * from " + resultTables[columnNo - 7] + " where resultid = '"
				+ escape(resultid) + "'";
		ResultSet rsmean = null;
		Statement stmean = null;
		stmean = Session.connection.createStatement();
		rsmean = stmean.executeQuery(query2);
		// Mean and variance share the same four labels for columns 2 to 5. Column 1 is not read.
		if (columnNo == 7 || columnNo == 8) {
			while (rsmean.next()) {
				for (int i = 2; i <= 5; i++) {
					if (display_box)
						message = message + meanLabels[i - 2] + rsmean.getString(i) + "\n";
					else {
						retVal.add(rsmean.getString(i));
					}
				}
			}
		}
		if (columnNo == 9) {
			while (rsmean.next()) {
				for (int i = 2; i <= 10; i++) {
					if (display_box)
						message = message + intervalLabels[i - 2] + rsmean.getString(i) + "\n";
					else
						retVal.add(rsmean.getString(i));
				}
			}
		}
		if (columnNo == 10) {
			// Only the first distribution row is read, whereas mean, variance and interval read
			// every row.
			if (rsmean.next()) {
				for (int i = 2; i <= 9; i++) {
					if (display_box)
						message = message + distributionLabels[i - 2] + rsmean.getString(i) + "\n";
					else {
						retVal.add(rsmean.getString(i));
					}
				}
			}

		}
		rsmean.close();
		stmean.close();
		// In dialog mode nothing is returned. Otherwise the list ends with "end".
		if (display_box) {
			MessageDialog.openConfirm(null, "More information", message);
			return null;
		} else {
			retVal.add("end");
			return retVal;
		}
	}
}
