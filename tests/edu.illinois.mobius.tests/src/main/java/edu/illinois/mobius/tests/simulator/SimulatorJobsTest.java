package edu.illinois.mobius.tests.simulator;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.database.legacy.DBQueryPanel;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.legacy.Mobius.Globals.AutotestOn;
import edu.illinois.mobius.reward.pv.legacy.PVEditor;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.connection.legacy.ConnectionModelInfo;
import edu.illinois.mobius.solver.connection.legacy.DatabaseNode;
import edu.illinois.mobius.solver.connection.legacy.Node;
import edu.illinois.mobius.solver.connection.legacy.SolvableModel;
import edu.illinois.mobius.solver.connection.legacy.SolvableModelPanelObject;
import edu.illinois.mobius.solver.simulator.legacy.Simulator;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.Products;
import edu.illinois.mobius.tests.atomic.Drawing;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * The simulator "Sim" over a set study of two experiments of Perf (queue at time 10 and,
 * added here, served at time 10 with all four estimates): Start builds through the framework
 * stand-in and meets the licence check; Process Binary File in the editor and process in the
 * shell read observation files the test writes. A connection model over it, with a database
 * node and a simulation node.
 */
public class SimulatorJobsTest {
	private Project p;
	private ProjectComponent sim;
	private File one, two;

	@Before
	public void models() throws Exception {
		p = StudyFixtures.project("Simulated");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		VariableInfoClass served = new VariableInfoClass("served");
		served.getAffectingModelList().add("Server");
		served.setRewardFunction("return Server->busy->Mark();");
		served.setType(0);
		served.setStartString(0, "10.0");
		served.setEstimateVariance(true);
		served.setEstimateInterval(true);
		served.setLowerBoundOnIntervalEstimate(4);
		served.setUpperBoundOnIntervalEstimate(5);
		served.setIncludeUpperBoundOnIntervalEstimate(false);
		served.setEstimateDistribution(true);
		served.setLowerBoundOnDistributionEstimate(0);
		served.setUpperBoundOnDistributionEstimate(10);
		served.setStepSizeOnDistributionEstimate(5);
		((PVEditor) pv.getLegacyInterface().getEditor()).addVariable(served, -1);
		pv.save(false, false);
		ProjectComponent set = wm.getStudyFactories().get("Set Study").createNewComponent("Pick", p);
		set.getChildren().add(pv);
		set.save(false, false);
		answer("Add Experiment", "Add", "Second");
		press(set.getLegacyInterface().getEditor(), "Add");
		set.save(false, false);
		// the library an External Atomic Model names (ArchiveName Server) is the user's own
		Files.writeString(new File(p.getPath(), "Atomic/Server/makefile").toPath(),
				"opt debug clean:\n\t@mkdir -p ../../lib/linux && touch ../../lib/linux/libServerEXT.a\n");
		sim = wm.getSolverFactories().get("Mobius Simulator").createNewComponent("Sim", p);
		sim.getChildren().add(set);
		sim.save(false, false);
		// counting-time variables: 0 queue, 1 util (steady state, not in a terminating run), 2 served
		int[] pvs = { 0, 2 };
		double[] batches = { 2, 4, 4, 4, 5, 5, 7, 9 };
		one = dat("one.dat", 0, pvs, batches, batches);
		two = dat("two.dat", 1, pvs, new double[] { 1, 2, 3, 4, 5, 6, 7, 8 }, new double[] { 3, 3, 3, 3, 3, 3, 3, 3 });
	}

	/**
	 * The simulator's observation file for experiment exp: the 20-byte magic and a 256-byte header,
	 * then one data packet per batch holding one observation of each variable (counting-time index
	 * pvs[i] observes values[i][batch]).
	 */
	static File dat(String name, int exp, int[] pvs, double[]... values) throws Exception {
		File f = new File(Products.tempDir("observations"), name);
		byte[] header = new byte[256];
		System.arraycopy("MOBIUS_SIM_BIN_FILE".getBytes("ASCII"), 0, header, 0, 19);
		byte[] fields = ("256,FILE_VER=1,EXPERIMENTS=" + exp + ",SEED=31415,RANDOMGEN=0,BATCHES="
				+ values[0].length + ",").getBytes("ASCII");
		System.arraycopy(fields, 0, header, 20, fields.length);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
			out.write(header);
			for (int b = 0; b < values[0].length; b++) {
				out.writeInt(5 + pvs.length * 15);
				out.writeByte(0);
				out.writeShort(exp);
				out.writeShort(pvs.length);
				for (int i = 0; i < pvs.length; i++) {
					out.writeShort(pvs[i]);
					out.writeByte(1);
					out.writeInt(1);
					out.writeDouble(values[i][b]);
				}
			}
		}
		return f;
	}

	private Simulator open() {
		edt(() -> sim.open(true));
		return (Simulator) sim.getLegacyInterface().getEditor();
	}

	/**
	 * Runs start and waits until the licence check refuses the launch (the temporary licence file
	 * has no valid licence to write: NullPointerException, on standard error); returns what
	 * standard error showed meanwhile.
	 */
	private static String refusedByTheLicenceCheck(Runnable start) throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(new OutputStream() {
			public void write(int b) {
				err.write(b);
				stderr.write(b);
			}
		}, true));
		try {
			start.run();
			Fixtures.waitFor(() -> err.toString().contains("LicenseModel.writeValidLicenseToTempFile"), 60000);
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().contains("ProcessorManager.buildCommandArgs"));
		return err.toString();
	}

	/** Stops the simulator's run as its Stop button does (Stop logs to the workbench's console). */
	private static void stop(Simulator s) throws Exception {
		AtomicBoolean stopped = new AtomicBoolean();
		SwingUtilities.invokeLater(() -> {
			press(s, "Stop Simulation");
			stopped.set(true);
		});
		Fixtures.waitFor(stopped::get, 60000);
	}

	private static String text(Simulator s, String field) throws Exception {
		return ((JTextArea) StudyFixtures.field(s, Simulator.class, field)).getText();
	}

	/**
	 * Hand computation, experiment 1 (batches 2 4 4 4 5 5 7 9): mean 5, s^2 = 32/7, half-width
	 * t(0.975; 8 rows) sqrt(s^2/8) = 2.306004 * 0.755929 = 1.743175; variance 32/7 with half-width
	 * 6.204006 (from the power sums); p(4 <= X < 5) = 3/8; f over (0,5] = 6/8, (5,10] = 2/8.
	 * Experiment 2: queue 1..8 has mean 4.5, served is 3 throughout (variance 0).
	 */
	private static void assertHandComputed(String results) {
		assertTrue(results, results.contains("queue                 10.0              5.0000000000E00   +/-   1.7431752754E00"));
		assertTrue(results, results.contains("served                10.0              4.5714285714E00   +/-   6.2040062743E00"));
		assertTrue(results, results.contains("p( 4.0000000000E00 <=X<  5.0000000000E00 )= 3.75000000E-01"));
		assertTrue(results, results.contains("f( 0.0000000000E00 <X<= 5.0000000000E00 )= 7.50000000E-01"));
		assertTrue(results, results.contains("f( 5.0000000000E00 <X<= 1.0000000000E01 )= 2.50000000E-01"));
		assertTrue(results, results.contains("queue                 10.0              4.5000000000E00"));
		assertTrue(results, results.contains("served                10.0              0.0000000000E00   +/-   0.0000000000E00"));
	}

	@Test
	public void startBuildsThroughTheStandInAndTheLaunchIsRefusedByTheLicenceCheck() throws Exception {
		Simulator s = open();
		refusedByTheLicenceCheck(() -> press(s, "Start Simulation"));
		// built by the stand-in's make (no compile errors), no process launched
		File exe = new File(sim.getPath(), "SimSim_linux");
		assertTrue(Files.readString(exe.toPath()).contains("mobius-engine"));
		assertFalse(text(s, "ST_StatusBox").contains("starting experiment"));
		// the run stays open until Stop, which gives the editor back with nothing to save
		JButton start = (JButton) StudyFixtures.field(s, Simulator.class, "ST_StartButton");
		assertTrue(s.getSimulationRunning() && !start.isEnabled());
		stop(s);
		assertTrue(start.isEnabled());
		assertFalse(s.getSimulationRunning());
		assertFalse(new File(sim.getPath(), "Results_results.txt").exists());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	@Test
	public void processBinaryFileGivesStatisticsResultsFilesAndDatabaseRows() throws Exception {
		ResultsDB db = StudyFixtures.database(true);
		try {
			Simulator s = open();
			answer("Open", d -> {
				JFileChooser c = StudyFixtures.all(d, JFileChooser.class).get(0);
				c.setSelectedFiles(new File[] { one, two });
				c.approveSelection();
			});
			press(s, "Process Binary File");
			// the Results tab is filled last
			Fixtures.waitFor(() -> {
				try {
					return text(s, "TextResultsArea").contains("Second");
				} catch (Exception x) {
					throw new RuntimeException(x);
				}
			}, 60000);
			assertHandComputed(text(s, "TextResultsArea"));
			assertHandComputed(Files.readString(new File(sim.getPath(), "Results_results.txt").toPath()));
			String csv = Files.readString(new File(sim.getPath(), "Results_results.csv").toPath());
			assertTrue(csv, csv.contains("Experiment 1,Mean,queue,10.0,10.0,5.0000000000E00 ,+/-,1.7431752754E00"));

			int run = db.queryNewestRunId("Simulated", "Sim:Results");
			ResultSet mean = db.readMeanResult(db.queryResultId(run, db.queryExpId(run, "Experiment 1"), "queue"));
			assertTrue(mean.first());
			assertEquals(5.0, mean.getDouble("Value"), 1e-12);
			assertEquals(5.0 + 1.7431752754, mean.getDouble("ValueUpperLimit"), 1e-9);
			ResultSet variance = db.readVarianceResult(db.queryResultId(run, db.queryExpId(run, "Experiment 1"), "served"));
			assertTrue(variance.first());
			assertEquals(32.0 / 7, variance.getDouble("Value"), 1e-9);
			mean = db.readMeanResult(db.queryResultId(run, db.queryExpId(run, "Second"), "queue"));
			assertTrue(mean.first());
			assertEquals(4.5, mean.getDouble("Value"), 1e-12);
			assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		} finally {
			StudyFixtures.database(false);
		}
	}

	/**
	 * The rows Process Binary File stores for the observations of "one" in experiment 1, the file ending with a time
	 * packet in which client 0 reports 12.5 s of CPU time. By hand, served (2 4 4 4 5 5 7 9): p(4 <= X < 5) = 3/8
	 * with the Wilson bounds, t = t(0.975; 7) = 2.3646243, t^2 = 5.5914479:
	 * (2.5 + t^2/2 - t sqrt(t^2/4 + 2.5 * 5.5 / 8)) / (8 + t^2) = 0.0824955 and
	 * (3.5 + t^2/2 + t sqrt(t^2/4 + 3.5 * 4.5 / 8)) / (8 + t^2) = 0.7824343; the distribution (0 to 10, step 5)
	 * rows X = 0, 0 < X <= 5, 5 < X <= 10 hold 0, 6/8, 2/8.
	 */
	@Test
	public void processBinaryFileStoresIntervalDistributionAndCpuTimeRows() throws Exception {
		ResultsDB db = StudyFixtures.database(true);
		try {
			double[] batches = { 2, 4, 4, 4, 5, 5, 7, 9 };
			File timed = dat("timed.dat", 0, new int[] { 0, 2 }, batches, batches);
			try (DataOutputStream out = new DataOutputStream(new FileOutputStream(timed, true))) {
				out.writeInt(12);
				out.writeByte(-2);
				out.writeByte(0);
				out.writeShort(0);
				out.writeDouble(12.5);
			}
			Simulator s = open();
			answer("Open", "Open", timed.getPath());
			press(s, "Process Binary File");
			Fixtures.waitFor(() -> {
				try {
					return text(s, "TextResultsArea").contains("served");
				} catch (Exception x) {
					throw new RuntimeException(x);
				}
			}, 60000);
			int run = db.queryNewestRunId("Simulated", "Sim:Results");
			int exp = db.queryExpId(run, "Experiment 1");
			ResultSet interval = db.readIntervalResult(db.queryResultId(run, exp, "served"));
			assertTrue(interval.first());
			assertEquals(0.375, interval.getDouble("Value"), 1e-12);
			assertEquals(0.0824955, interval.getDouble("ValueLowerLimit"), 1e-7);
			assertEquals(0.7824343, interval.getDouble("ValueUpperLimit"), 1e-7);
			ResultSet dist = db.readDistributionResult(db.queryResultId(run, exp, "served"));
			List<String> rows = new ArrayList<String>();
			while (dist.next())
				rows.add(dist.getInt("SeriesNum") + " [" + dist.getDouble("LeftPoint") + ", " + dist.getDouble("RightPoint")
						+ "] " + dist.getDouble("Value"));
			Collections.sort(rows);
			assertEquals(List.of("0 [0.0, 0.0] 0.0", "1 [0.0, 5.0] 0.75", "2 [5.0, 10.0] 0.25"), rows);
			ResultSet e = db.readExperiments(run);
			assertTrue(e.first());
			assertEquals(12.5, e.getDouble("CPUTime"), 1e-6);
			assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		} finally {
			StudyFixtures.database(false);
		}
	}

	@Test
	public void processBinaryFileFinishesAnExperimentWhoseFileHoldsNoBatches() throws Exception {
		File empty = dat("empty.dat", 1, new int[] { 0, 2 }, new double[0], new double[0]);
		Simulator s = open();
		answer("Open", d -> {
			JFileChooser c = StudyFixtures.all(d, JFileChooser.class).get(0);
			c.setSelectedFiles(new File[] { one, empty });
			c.approveSelection();
		});
		press(s, "Process Binary File");
		// the Results tab is filled once both experiments have finished
		assertTrue(Fixtures.waitFor(() -> {
			try {
				return text(s, "TextResultsArea").contains("Second");
			} catch (Exception x) {
				throw new RuntimeException(x);
			}
		}, 60000));
		String results = text(s, "TextResultsArea");
		assertTrue(results, results.indexOf("Finish Time:", results.indexOf("Experiment 2")) > 0);
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	@Test
	public void shellProcessKeepsTheShellRunningAlsoAfterAFileWithoutExperiments() throws Exception {
		// the simulator as the editor saves it (the editor selects the local machine)
		open();
		sim.save(false, false);
		File bad = new File(Products.tempDir("observations"), "bad.dat");
		Files.writeString(bad.toPath(), "MOBIUS_SIM_TXT_FILE");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		// script mode runs headless (Mobius.startScript)
		wm.setIsHeadless(true);
		ConsoleManager.SetIsHeadless(true);
		try {
			String out = Fixtures.runScript("open Simulated s Sim\nexit\n",
					"process " + one + " " + two + "\nprocess " + bad + "\nhelp process\nclose\n");
			assertHandComputed(Files.readString(new File(sim.getPath(), "Results_results.txt").toPath()));
			int error = out.indexOf("ERROR: No experiment read from the given files");
			assertTrue(out, error > 0 && out.indexOf("Process binary file command:", error) > 0);
		} finally {
			wm.setIsHeadless(false);
			ConsoleManager.SetIsHeadless(false);
		}
	}

	private static BasePanelClass panel(ProjectComponent chain) {
		return StudyFixtures.all(chain.getLegacyInterface().getEditor(), BasePanelClass.class).get(0);
	}

	/**
	 * A new connection model, open in its editor, with the database node "Stored" at 100, 100 over
	 * queue's mean in experiment Second of a run stored in the database (which the caller enables).
	 */
	private ProjectComponent connectionModelWithDatabaseNode(String name) throws Exception {
		String stored = StudyFixtures.results(sim, "queue", 5.0, 4.5);
		ProjectComponent chain = ProjectsFactory.eINSTANCE.getWorkspaceManager().getSolverFactories()
				.get("Connection Model").createNewComponent(name, p);
		chain.save(false, false);
		edt(() -> chain.open(true));
		answer("", d -> {
			try {
				DBQueryPanel q = StudyFixtures.all(d, DBQueryPanel.class).get(0);
				q.setSelectedProject("Simulated");
				q.setSelectedRunName(stored);
				q.setSelectedExperiment("Second");
				((JList<?>) StudyFixtures.field(q, DBQueryPanel.class, "_pvTimesList")).setSelectedIndex(0);
			} catch (Exception x) {
				throw new RuntimeException(x);
			}
			StudyFixtures.all(d, JTextField.class).get(0).setText("Stored");
			press(d, "Ok");
		});
		Drawing.draw(panel(chain), "Database", 100, 100);
		return chain;
	}

	/** The values the node passed on last. */
	private static String passed(ProjectComponent chain, String node) {
		Node n = ((ConnectionModelInfo) chain.getLegacyInterface().getInformation()).getNode(node);
		try {
			return String.valueOf(StudyFixtures.field(n, Node.class, "CurrentResultValues"));
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	@Test
	public void solveConnectionModelRunsTheDatabaseQueryIntoTheFunction() throws Exception {
		StudyFixtures.database(true);
		try {
			ProjectComponent chain = connectionModelWithDatabaseNode("Scaled");
			BasePanelClass panel = panel(chain);
			answer("Specify Connection Function", d -> {
				StudyFixtures.all(d, JTextField.class).get(0).setText("Twice");
				StudyFixtures.all(d, JTextArea.class).get(0).setText("      twice = 2 * queue_Mean + 1;\n");
				press(d, "OK");
			});
			Drawing.draw(panel, "ConnectionFunction", 300, 100);
			Drawing.connect(panel, "Stored", "Twice");
			// Set Inputs and Set Outputs in the function's dialog: the database node's result in, twice out
			answer("Specify Connection Function", d -> {
				answer("Select Results", r -> {
					StudyFixtures.all(r, JList.class).get(0).setSelectedIndex(0);
					press(r, "OK");
				});
				press(d, "Set Inputs");
				answer("Global Variables", o -> {
					StudyFixtures.all(o, JTextField.class).get(0).setText("twice");
					StudyFixtures.all(o, JComboBox.class).get(0).setSelectedItem("double");
					press(o, "Add");
					press(o, "Close");
				});
				press(d, "Set Outputs");
				press(d, "OK");
			});
			Drawing.answered(() -> panel.getVertexByName("Twice").Define());
			// every node in the iteration order, on the menu's own thread: the database node's query,
			// then the function (written, compiled with javac against <root>/Classes and run)
			StudyFixtures.menu(chain.getLegacyInterface().getEditor(), "Solve Connection Model");
			Fixtures.waitFor(() -> passed(chain, "Twice").equals("[10.0]"), 60000);
			assertEquals("[4.5]", passed(chain, "Stored"));
			assertEquals("[10.0]", passed(chain, "Twice"));

			// saved, closed and reopened: the same model solves to the same value
			chain.save(false, false);
			edt(() -> chain.getLegacyInterface().getEditor().dispose());
			chain.setLegacyInterface(null);
			StudyFixtures.menu(chain.getLegacyInterface().getEditor(), "Solve Connection Model");
			Fixtures.waitFor(() -> passed(chain, "Twice").equals("[10.0]"), 60000);
			assertEquals("[10.0]", passed(chain, "Twice"));
			assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		} finally {
			StudyFixtures.database(false);
		}
	}

	@Test
	public void connectionModelKeepsItsSimulationNodeAndTheNodeMeetsTheLicenceCheck() throws Exception {
		StudyFixtures.database(true);
		try {
			ProjectComponent chain = connectionModelWithDatabaseNode("Chain");
			BasePanelClass panel = panel(chain);
			answer("Specify Simulation", d -> {
				// the model the "..." button's child selection gives
				StudyFixtures.all(d, JTextField.class).get(0).setText("Sim");
				StudyFixtures.all(d, JTextField.class).get(1).setText("Run");
				answer("Select Results", r -> {
					StudyFixtures.all(r, JList.class).get(0).setSelectedIndex(0);
					press(r, "OK");
				});
				press(d, "Add Results");
				press(d, "OK");
			});
			Drawing.draw(panel, "Simulation", 300, 100);
			Drawing.connect(panel, "Stored", "Run");
			ConnectionModelInfo info = (ConnectionModelInfo) chain.getLegacyInterface().getInformation();
			SolvableModel run = (SolvableModel) info.getNode("Run");
			assertEquals(1, info.getNumConduits());
			assertEquals("[queue_mean]", run.getResultVector().toString());

			// saved and reopened: the conduit and the simulation node with its settings
			chain.save(false, false);
			edt(() -> chain.getLegacyInterface().getEditor().dispose());
			chain.setLegacyInterface(null);
			info = (ConnectionModelInfo) chain.getLegacyInterface().getInformation();
			assertEquals(1, info.getNumConduits());
			assertEquals("Sim", ((SolvableModel) info.getNode("Run")).getSolverName());
			assertEquals("[queue_mean]", info.getNode("Run").getResultVector().toString());
			assertEquals("Second", ((DatabaseNode) info.getNode("Stored")).getExpName());

			// Solve: the simulator (as its editor saved it, with the local machine) builds, and the
			// licence check refuses the launch on the node's solution thread, which ends there: the
			// node passes nothing, is no longer marked running and clears the autotest flag; the
			// simulator stays started until its Stop
			Simulator s = open();
			sim.save(false, false);
			BasePanelClass again = panel(chain);
			SolvableModel node = (SolvableModel) info.getNode("Run");
			String err = refusedByTheLicenceCheck(() -> ((SolvableModelPanelObject) again.getVertexByName("Run")).solve());
			assertTrue(err, err.contains("SimulationModel.run"));
			assertTrue(!node.isRunning() && !AutotestOn.getValue() && s.getSimulationRunning());
			stop(s);
			AutotestOn.setValue(false);
			assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		} finally {
			StudyFixtures.database(false);
		}
	}
}
