package edu.illinois.mobius.tests.database;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

import edu.illinois.mobius.core.database.DatabasePlugin;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.legacy.models.RewardModelInformationModel;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The PostgreSQL server of the database tests (MOBIUS_DB_* from .ci/postgres.sh) put into the database
 * preferences; a solver run written through ResultsDB as 023 BaseSolverInfo writes it; answers to SWT dialogs.
 */
public class DatabaseFixtures {
	/** Run "Trs:Run1" of project DB: experiments with arrival 1.5/2.5 and fast true/false. */
	public static final String RUN = "Trs:Run1";
	public static final String[] EXPS = { "Experiment_1", "Experiment_2" };
	/** Per experiment: queue (instant of time 10.0) mean, variance; util (steady state) mean, variance. */
	public static final double[][] VALUES = { { 2.5, 0.25, 0.4, 0.04 }, { 3.5, 0.35, 0.6, 0.06 } };

	public static String env(String name) {
		String v = System.getenv(name);
		if (v == null || v.isEmpty())
			throw new AssertionError(name + " is not set: the database tests need a PostgreSQL server"
					+ " (source .ci/postgres.sh, which sets MOBIUS_DB_HOST/PORT/USER/PASS)");
		return v;
	}

	/** Points the database preferences at the test server and a database of that name, enabled. */
	public static void usePostgres(String dbName) {
		IPreferenceStore store = DatabasePlugin.getDefault().getPreferenceStore();
		store.setValue(DatabaseModel.P_DB_HOST, env("MOBIUS_DB_HOST"));
		store.setValue(DatabaseModel.P_DB_PORT, Integer.parseInt(env("MOBIUS_DB_PORT")));
		store.setValue(DatabaseModel.P_DB_USER, env("MOBIUS_DB_USER"));
		store.setValue(DatabaseModel.P_DB_PASS, env("MOBIUS_DB_PASS"));
		store.setValue(DatabaseModel.P_DB_DBNAME, dbName);
		store.setValue(DatabaseModel.P_DB_ENABLED, true);
	}

	/** Back to the default (disabled) database preferences, so other tests write no rows. */
	public static void disable() {
		IPreferenceStore store = DatabasePlugin.getDefault().getPreferenceStore();
		for (String key : new String[] { DatabaseModel.P_DB_HOST, DatabaseModel.P_DB_PORT, DatabaseModel.P_DB_USER,
				DatabaseModel.P_DB_PASS, DatabaseModel.P_DB_DBNAME, DatabaseModel.P_DB_ENABLED })
			store.setToDefault(key);
		ResultsDB.Init();
	}

	/** A database name not used before on the server. */
	public static String freshName(String prefix) {
		return prefix + "_" + Long.toString(System.currentTimeMillis(), 36);
	}

	/** Reads the flag ResultsDB raises while its connecting thread runs. */
	private static class Probe extends ResultsDB {
		static boolean busy() {
			return DBThreadStatus;
		}
	}

	/** Waits (dispatching UI events, which the console logging of the thread needs) for the connecting thread. */
	public static ResultsDB awaitDB() {
		Fixtures.waitFor(() -> !Probe.busy(), 60000);
		return ResultsDB.GetInstance();
	}

	public static Connection jdbc(String dbName) throws Exception {
		Class.forName("org.postgresql.Driver");
		return DriverManager.getConnection("jdbc:postgresql://" + env("MOBIUS_DB_HOST") + ":" + env("MOBIUS_DB_PORT") + "/"
				+ dbName, env("MOBIUS_DB_USER"), env("MOBIUS_DB_PASS"));
	}

	/** The first column of each row of the query. */
	public static List<String> column(String dbName, String query) throws Exception {
		List<String> ret = new ArrayList<String>();
		try (Connection c = jdbc(dbName); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
			while (rs.next())
				ret.add(rs.getString(1));
		}
		return ret;
	}

	public static void drop(String dbName) {
		try (Connection c = jdbc("postgres"); Statement s = c.createStatement()) {
			s.execute("drop database if exists " + dbName + " with (force)");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Project "DB" with a transient solver "Trs" over a state-space generator "Gen". */
	public static ProjectComponent solver() {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("DB");
		ProjectComponent g = wm.getFactory(ComponentCategory.TRANSFORMER, "State Space Generator").createNewComponent("Gen", p);
		ProjectComponent s = wm.getFactory(ComponentCategory.SOLVER, "Transient Solver").createNewComponent("Trs", p);
		s.getChildren().add(g);
		return s;
	}

	/**
	 * The calls a solver run makes (023 BaseSolverInfo initRunInDB, initExperimentInDB, finalizeExperimentInDB,
	 * finalizeRunInDB): two experiments, each with reward variables queue and util (the latter with a 2-point pdf).
	 */
	public static void writeRun(ResultsDB db, ProjectComponent solver) {
		String proj = solver.getProject().getName();
		String run = db.initRun(solver.getProject(), RUN, new Vector<String>(List.of("Solver", "Accuracy")),
				new Vector<String>(List.of("Transient Solver", "9")), solver);
		RewardModelInformationModel pvinfo = new RewardModelInformationModel();
		VariableInfoClass queue = new VariableInfoClass("queue");
		queue.setType(0);
		queue.setStartString(0, "10.0");
		VariableInfoClass util = new VariableInfoClass("util");
		util.setType(3);
		pvinfo.setVariableInfo("queue", queue.getPVInformationModel());
		pvinfo.setVariableInfo("util", util.getPVInformationModel());
		for (int i = 0; i < EXPS.length; i++) {
			db.initExperiment(proj, run, EXPS[i], i, new Date(), new Vector<String>(List.of("arrival", "fast")),
					new Vector<String>(List.of("double", "bool")),
					new Vector<String>(List.of(i == 0 ? "1.5" : "2.5", i == 0 ? "true" : "false")));
			db.finalizeSolverExp(proj, run, EXPS[i], new Vector<String>(List.of("localhost")), -1.0, new Date(), -1L);
			int runid = db.queryNewestRunId(proj, run);
			int expid = db.queryExpId(runid, EXPS[i]);
			double[] v = VALUES[i];
			db.storeSolverExpResult(runid, expid, pvinfo, "queue", 10.0, 10.0, v[0], v[1], 0, new double[0], new double[0],
					new double[0]);
			db.storeSolverExpResult(runid, expid, pvinfo, "util", -1.0, -1.0, v[2], v[3], 2, new double[] { 0.0, 1.0 },
					new double[] { 1 - v[2], v[2] }, new double[] { 1 - v[2], 1.0 });
		}
		db.finalizeRun(proj, run, new Date());
	}

	// ---- answers to SWT dialogs (they open modally on the UI thread the tests run on)

	private static final Map<String, Consumer<Shell>> answers = new LinkedHashMap<String, Consumer<Shell>>();
	/** "title: message" of each dialog answered. */
	public static final List<String> seen = new ArrayList<String>();
	private static boolean polling;

	/** Every shell with this title that opens from now on is answered by action (until replaced). */
	public static void answer(String title, Consumer<Shell> action) {
		answers.put(title, action);
		if (polling)
			return;
		polling = true;
		Display d = Display.getCurrent();
		d.timerExec(100, new Runnable() {
			public void run() {
				if (answers.isEmpty()) {
					polling = false;
					return;
				}
				for (Shell s : d.getShells()) {
					Consumer<Shell> a = answers.get(s.getText());
					if (a != null && s.isVisible() && s.getData("answered") == null) {
						s.setData("answered", Boolean.TRUE);
						StringBuilder msg = new StringBuilder(s.getText() + ":");
						for (Label l : Fixtures.all(s, Label.class))
							msg.append(" ").append(l.getText());
						seen.add(msg.toString());
						a.accept(s);
					}
				}
				d.timerExec(100, this);
			}
		});
	}

	/** No more answers (other tests' dialogs are theirs). */
	public static void stopAnswering() {
		answers.clear();
	}

	// ---- the Data Manager's server

	/**
	 * The Data Manager connects to &lt;host&gt;:5432 only (020 Session has no port setting); this relays
	 * localhost:5432 to the test server.
	 */
	public static ServerSocket relay5432() {
		final ServerSocket ss;
		try {
			ss = new ServerSocket(5432, 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new AssertionError("the Data Manager tests need localhost:5432 free (relayed to MOBIUS_DB_PORT): " + e);
		}
		Thread t = new Thread(() -> {
			while (!ss.isClosed()) {
				try {
					Socket in = ss.accept();
					Socket out = new Socket(env("MOBIUS_DB_HOST"), Integer.parseInt(env("MOBIUS_DB_PORT")));
					pump(in, out);
					pump(out, in);
				} catch (IOException e) {
				}
			}
		}, "relay 5432");
		t.setDaemon(true);
		t.start();
		return ss;
	}

	private static void pump(Socket from, Socket to) {
		Thread t = new Thread(() -> {
			try (from; to) {
				from.getInputStream().transferTo(to.getOutputStream());
			} catch (IOException e) {
			}
		}, "relay");
		t.setDaemon(true);
		t.start();
	}
}
