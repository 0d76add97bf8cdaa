/*
 * Exercises the results database on a PostgreSQL server. The class set-up points the preferences
 * at a new database, lets ResultsDB.Init open and create it, writes one solver run through
 * DatabaseFixtures, and records that run's id. All tests share the static handle db and the id
 * runid, so the preference-page test must switch back to the first database in its finally block
 * before the other tests run. Every database a test creates is added to dbs, and the class
 * tear-down disables the connection and drops each of them.
 */
package edu.illinois.mobius.tests.database;

import static edu.illinois.mobius.tests.database.DatabaseFixtures.EXPS;
import static edu.illinois.mobius.tests.database.DatabaseFixtures.RUN;
import static edu.illinois.mobius.tests.database.DatabaseFixtures.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.database.preferences.pages.DatabasePreferencePage;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The results database on the PostgreSQL test server - created at start-up with schema 2.3, filled by
 * a solver run's calls, re-initialised by the Database preference page; plus the schema upgrade and the query rules
 * the solver editors' graph tab (DBViewer, AnalyticalSolverJobsTest) rests on.
 */
public class ResultsDatabaseTest {
	/**
	 * Names of the databases created here. Each test adds its name before using the database, so
	 * the tear-down drops it even when a later assertion fails.
	 */
	private static final List<String> dbs = new ArrayList<String>();
	private static String name;
	/**
	 * Shared handle to the database under test. The preference-page test reassigns it after
	 * ReInit, because the other tests keep reading through it.
	 */
	private static ResultsDB db;
	/**
	 * Id of the run written in startUp, looked up by project "DB" and the fixture run name; the
	 * query tests read back through it.
	 */
	private static int runid;

	@BeforeClass
	public static void startUp() {
		name = DatabaseFixtures.freshName("mobius_j49");
		dbs.add(name);
		DatabaseFixtures.usePostgres(name);
		ResultsDB.Init(); // as Application does at start-up
		// Init is awaited rather than assumed to be done. A null or unnamed handle aborts the
		// whole class here, since every test needs it.
		db = DatabaseFixtures.awaitDB();
		if (db == null || db.getDBName() == null)
			throw new AssertionError("ResultsDB.Init did not open or create " + name);
		DatabaseFixtures.writeRun(db, DatabaseFixtures.solver());
		// The run is found again by project and name, so the tests do not depend on how ids are
		// assigned.
		runid = db.queryNewestRunId("DB", RUN);
	}

	@AfterClass
	public static void dropDatabases() {
		DatabaseFixtures.disable();
		for (String n : dbs)
			DatabaseFixtures.drop(n);
	}

	@Test
	public void startUpCreatesSchema23AndASolverRunWritesItsRows() throws Exception {
		// Master keeps one row per version, so ordering by CreationDate descending and taking one
		// row checks the version the database reports now.
		assertEquals(List.of("2.3"), column(name, "select DBVersion from Master order by CreationDate desc limit 1"));
		// Each query folds several columns into one string per row, so a single list comparison
		// checks them all; "RunTime is not null" shows as true.
		assertEquals(List.of("DB " + RUN + " true"), column(name, "select ProjectName||' '||Name||' '||(RunTime is not null) from Run"));
		assertEquals(List.of("Trs Transient Solver", "Gen State Space Generator"),
				column(name, "select Name||' '||Formalism from Model order by ModelId"));
		assertEquals(List.of("Accuracy=9", "Solver=Transient Solver"), column(name, "select Name||'='||Value from Settings order by Name"));
		assertEquals(List.of(EXPS[0] + " 0 true", EXPS[1] + " 1 true"),
				column(name, "select Name||' '||ExpIndex||' '||(RunTime is not null) from Experiment order by ExpIndex"));
		// A self-join of ModelParam pairs each experiment's arrival with its fast flag; fast is
		// stored as 1 for the first experiment and 0 for the second.
		assertEquals(List.of("1.5 1", "2.5 0"), column(name, "select a.Value||' '||f.Value from ModelParam a, ModelParam f"
				+ " where a.ExpId=f.ExpId and a.Name='arrival' and f.Name='fast' order by a.ExpId"));
		// Each result is joined to both its mean and its variance row; queue has StartTime 10
		// where util has -1, and rows come ordered by experiment, then by name.
		assertEquals(List.of("queue 10 2.5 0.25", "util -1 0.4 0.04", "queue 10 3.5 0.35", "util -1 0.6 0.06"),
				column(name, "select r.Name||' '||r.StartTime||' '||m.Value||' '||v.Value from Result r, MeanResult m, VarianceResult v"
						+ " where m.ResultId=r.ResultId and v.ResultId=r.ResultId order by r.ExpId, r.Name"));
		// The distribution of util in the first experiment is read point by point in SeriesNum
		// order.
		assertEquals(List.of("0 0.6", "1 0.4"), column(name, "select d.LeftPoint||' '||d.Value from Result r, DistributionResult d"
				+ " where d.ResultId=r.ResultId and r.Name='util' and r.ExpId=(select min(ExpId) from Experiment) order by d.SeriesNum"));
	}

	/**
	 * Rewinds before reading so the caller can pass a result set at any position. beforeFirst
	 * needs a scrollable JDBC result set, so this helper relies on the readers returning one.
	 */
	private static List<Double> values(ResultSet rs, String col) throws Exception {
		List<Double> ret = new ArrayList<Double>();
		rs.beforeFirst();
		while (rs.next())
			ret.add(rs.getDouble(col));
		return ret;
	}

	@Test
	public void resultQueriesSelectByExperimentTimeAndEstimateType() throws Exception {
		int exp2 = db.queryExpId(runid, EXPS[1]);
		// A null experiment array covers every experiment of the run, and the time arrays bound
		// StartTime. So 10 to 10 yields both queue means (2.5, 3.5), while 5 to 5 yields none; the
		// estimate type is accepted in any letter case.
		assertEquals(List.of(2.5, 3.5), values(db.readResultForExpsByType(runid, null, "queue", "mean", new double[] { 10.0 },
				new double[] { 10.0 }), "Value"));
		assertEquals(List.of(), values(db.readResultForExpsByType(runid, null, "queue", "Mean", new double[] { 5.0 },
				new double[] { 5.0 }), "Value"));
		assertEquals(List.of(0.35), values(db.readResultForExpsByType(runid, new int[] { exp2 }, "queue", "VARIANCE", null, null),
				"Value"));
		assertEquals(List.of(0.0, 1.0), values(db.readResultForExpsByType(runid, new int[] { exp2 }, "util", "Distribution", null,
				null), "LeftPoint"));
		// An estimate type the reader does not know gives null, not an empty result set.
		assertNull(db.readResultForExpsByType(runid, null, "queue", "Median", null, null));
		// experiments are found by their parameter values (booleans stored as 1/0)
		assertEquals(exp2, db.queryExpId(runid, new Vector<String>(List.of("arrival", "fast")), new Vector<String>(List.of("2.5", "0"))));
		// Asking for fast = 1 misses, because the second experiment stores 0. The next check shows
		// that "false" is matched as 0.
		assertEquals(-1, db.queryExpId(runid, new Vector<String>(List.of("arrival", "fast")), new Vector<String>(List.of("2.5", "1"))));
		assertEquals(exp2, db.queryExpId(runid, new Vector<String>(List.of("arrival", "fast")), new Vector<String>(List.of("2.5", "false"))));
		assertEquals(List.of(2.5), values(db.readModelParam(runid, "arrival", new int[] { exp2 }), "Value"));
		// The true argument yields only the project written in startUp.
		assertEquals(List.of("DB"), db.readProjectNames(true));
	}

	@Test
	public void parameterQueryOfARunSkipsTheExperimentsOfARunWrittenBetween() throws Exception {
		String other = DatabaseFixtures.freshName("mobius_runs");
		dbs.add(other);
		DatabaseModel dm = DatabaseModel.GetFromPreferences();
		dm.setDbName(other);
		// A second ResultsDB on its own database, apart from the shared db, so the interleaved
		// runs leave startUp's rows alone; it is closed in finally.
		ResultsDB rdb = new ResultsDB(dm);
		try {
			ProjectComponent solver = DatabaseFixtures.solver();
			String proj = solver.getProject().getName();
			Vector<String> arrival = new Vector<String>(List.of("arrival")), types = new Vector<String>(List.of("double"));
			// two runs at once: A's experiments are written before and after B's
			String a = rdb.initRun(solver.getProject(), "Trs:A", new Vector<String>(), new Vector<String>(), solver);
			String b = rdb.initRun(solver.getProject(), "Trs:B", new Vector<String>(), new Vector<String>(), solver);
			rdb.initExperiment(proj, a, EXPS[0], 0, new Date(), arrival, types, new Vector<String>(List.of("1.5")));
			rdb.initExperiment(proj, b, EXPS[0], 0, new Date(), arrival, types, new Vector<String>(List.of("9.5")));
			rdb.initExperiment(proj, a, EXPS[1], 1, new Date(), arrival, types, new Vector<String>(List.of("2.5")));
			// Run A is found by project and name after B was created, so the query targets A's id
			// and not simply the latest run.
			int runA = rdb.queryNewestRunId(proj, a);
			// Matching by parameter value stays inside run A: A's second experiment (arrival 2.5)
			// is found although B's experiment was written between A's two. B's value 9.5 is not
			// reachable through A.
			assertEquals(rdb.queryExpId(runA, EXPS[1]), rdb.queryExpId(runA, arrival, new Vector<String>(List.of("2.5"))));
			assertEquals(-1, rdb.queryExpId(runA, arrival, new Vector<String>(List.of("9.5"))));
			// a run that was not found
			assertEquals(-1, rdb.queryExpId(-1, arrival, new Vector<String>(List.of("9.5"))));
		} finally {
			rdb.close();
		}
	}

	@Test
	public void preferencePageStoresTheFieldsAndOkReinitialisesTheDatabase() throws Exception {
		String other = DatabaseFixtures.freshName("mobius_j12");
		dbs.add(other);
		Shell shell = new Shell();
		DatabasePreferencePage page = new DatabasePreferencePage();
		try {
			page.createControl(shell);
			List<Text> texts = Fixtures.all(shell, Text.class);
			// user, password (masked), database, host, port
			assertEquals(5, texts.size());
			assertEquals(DatabaseFixtures.env("MOBIUS_DB_USER"), texts.get(0).getText());
			// The password field must echo '*' instead of the typed characters.
			assertEquals('*', texts.get(1).getEchoChar());
			assertEquals(name, texts.get(2).getText());
			assertEquals(DatabaseFixtures.env("MOBIUS_DB_PORT"), texts.get(4).getText());
			assertTrue(Fixtures.all(shell, Button.class).get(0).getSelection());
			texts.get(2).setText(other);
			// performOk stores the edited database name and re-initialises ResultsDB, which is why
			// the new database already has a 2.3 row in Master afterwards.
			assertTrue(page.performOk());
			ResultsDB now = DatabaseFixtures.awaitDB();
			assertEquals(other, DatabaseModel.GetFromPreferences().getDbName());
			assertNotNull("ReInit did not connect to " + other, now);
			assertEquals(other, now.getDBName());
			assertEquals(List.of("2.3"), column(other, "select DBVersion from Master"));
		} finally {
			page.dispose();
			shell.dispose();
			// back to the first database for the other tests
			DatabaseFixtures.usePostgres(name);
			// ReInit after restoring the preferences, then awaitDB, so the shared db points at the
			// first database again.
			ResultsDB.ReInit();
			db = DatabaseFixtures.awaitDB();
		}
	}

	@Test
	public void opening2_0_1DatabaseUpgradesItTo2_3() throws Exception {
		String old = DatabaseFixtures.freshName("mobius_old");
		dbs.add(old);
		DatabaseModel dm = DatabaseModel.GetFromPreferences();
		dm.setDbName(old);
		// Opening a ResultsDB on a new name creates it at 2.3; the statements below then roll its
		// schema back by hand.
		assertTrue(new ResultsDB(dm).close());
		// make it a 2.0.1 database: no ExpIndex column, no ResultIdIndex, version row 2.0.1 newest
		try (Connection c = DatabaseFixtures.jdbc(old); Statement s = c.createStatement()) {
			s.execute("alter table Experiment drop column ExpIndex");
			s.execute("drop index ResultIdIndex");
			// Ages the existing 2.3 row by two hours and adds a 2.0.1 row one hour old, so 2.0.1
			// becomes the newest version the next open sees.
			s.execute("update Master set CreationDate=now()-interval '2 hours'");
			s.execute("insert into Master values ('2.0.1','2.0',now()-interval '1 hour','2.0',now()-interval '1 hour')");
			// One run and one experiment give the upgrade an existing row whose new ExpIndex must
			// be filled.
			s.execute("insert into Run (Name,ProjectName) values ('r','p')");
			s.execute("insert into Experiment (Name,RunId) values ('e',1)");
		}
		ResultsDB upgraded = new ResultsDB();
		assertTrue(upgraded.init(dm));
		upgraded.close();
		// The upgrade adds rows 2.1, 2.2 and 2.3; with the aged 2.3 row and the 2.0.1 row, that
		// makes five versions in sorted order.
		assertEquals(List.of("2.0.1", "2.1", "2.2", "2.3", "2.3"), column(old, "select DBVersion from Master order by DBVersion"));
		// Existing experiments receive ExpIndex equal to their ExpId.
		assertEquals(column(old, "select ExpId from Experiment"), column(old, "select ExpIndex from Experiment"));
		// pg_indexes reports names in lower case; the index is expected back on
		// DistributionResult.
		assertEquals(List.of("resultidindex"), column(old, "select indexname from pg_indexes where tablename='distributionresult'"));
	}

	@Test
	public void wrongPasswordIsRefusedWithoutWaiting() {
		DatabaseModel dm = DatabaseModel.GetFromPreferences();
		dm.setPassword("wrong");
		long start = System.currentTimeMillis();
		// A bad password makes init return false rather than throw, and the elapsed-time check
		// requires it to come back within 20 seconds.
		assertFalse(new ResultsDB().init(dm));
		assertTrue(System.currentTimeMillis() - start < 20000);
	}
}
