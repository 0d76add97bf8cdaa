package edu.illinois.mobius.tests.solver;

import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.database.legacy.DBQueryPanel;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.Products;
import edu.illinois.mobius.tests.database.DatabaseFixtures;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * The analytical solvers over a state-space generator of a set study with experiments Experiment_1 and
 * High: the command line each editor's parameters give, Solve (build where state-level, one run of the framework
 * stand-in per experiment, output, the CSV results into the results database) and the shell's run; the
 * editor's graph tab over the solved run.
 */
public class AnalyticalSolverJobsTest {
	private static ProjectComponent gen;

	@BeforeClass
	public static void chain() throws Exception {
		gen = StateSpaceGeneratorJobsTest.generator("Solve", "State Space Generator");
	}

	/** A new solver of the type over Gen, made as the New Component wizard makes it, open in its editor. */
	private static ProjectComponent solver(String type, String name) {
		ProjectComponent s = ProjectsFactory.eINSTANCE.getWorkspaceManager().getSolverFactories().get(type)
				.createNewComponent(name, gen.getProject());
		s.getChildren().add(gen);
		s.save(false, false);
		edt(() -> s.open(true));
		return s;
	}

	private static List<String> commandLine(ProjectComponent s, String exp, String... own) {
		String dir = s.getPath() + File.separator;
		List<String> l = new ArrayList<String>(Arrays.asList("-s", dir, "-P", "Solve", "-G", gen.getPath() + File.separator,
				"-S", "Pick", "-E", exp, "-v0", "-o", dir + "Results_" + exp + ".txt"));
		l.addAll(Arrays.asList(own));
		return l;
	}

	@Test
	public void eachSolverPassesItsEditorsParametersAfterTheCommonOptions() {
		Object[][] solvers = {
				{ "Advanced Deterministic Iterative Steady State Solver", "Adiss",
						new String[] { "-a", "9", "-w", "1.0", "-X", "11", "-m", "300000" } },
				{ "Accumulated Reward Solver", "Ars", new String[] { "-a", "9" } },
				{ "Adaptive Transient Solver", "Ats", new String[] { "-a", "9", "-f", "0.9", "-z", "3" } },
				{ "Deterministic Iterative Steady State Solver", "Diss",
						new String[] { "-a", "9", "-w", "1.0", "-X", "11", "-m", "300000" } },
				{ "Direct Steady State Solver", "Dss", new String[] { "-a", "9", "-t", "0.001" } },
				{ "Iterative Steady State Solver", "Iss", new String[] { "-a", "9", "-w", "1.0", "-m", "300000" } },
				{ "Transient Solver", "Trs", new String[] { "-a", "9" } },
				{ "Takahashi Steady State Solver", "Tss", new String[] { "-A", "9", "-a", "9", "-b", "9", "-w", "0.95", "-W",
						"0.95", "-M", "300000", "-m", "1000", "-b", "1000" } } };
		for (Object[] t : solvers) {
			ProjectComponent s = solver((String) t[0], (String) t[1]);
			BaseSolverInfo info = (BaseSolverInfo) s.getLegacyInterface().getInformation();
			assertEquals(t[0].toString(), commandLine(s, "Experiment_1", (String[]) t[2]), Arrays.asList(info.getOptions(0)));
			assertEquals(t[0].toString(), commandLine(s, "High", (String[]) t[2]), Arrays.asList(info.getOptions(1)));
			// a solver without a measures note (Takahashi) shows none, not the text null
			for (JLabel l : StudyFixtures.all((BaseSolverEditor) s.getLegacyInterface().getEditor(), JLabel.class))
				assertFalse(t[0].toString(), "<html><center>null</center></html>".equals(l.getText()));
		}
	}

	/** Presses Solve and waits for the run over all experiments; returns the Output tab. */
	private static String solve(ProjectComponent s) throws Exception {
		BaseSolverEditor e = (BaseSolverEditor) s.getLegacyInterface().getEditor();
		JTextArea out = StudyFixtures.all(e, JTextArea.class).get(0);
		// clicked without waiting: Solve builds on the event thread, and the build's console output needs the workbench's
		SwingUtilities.invokeLater(() -> press(e, "Solve"));
		Fixtures.waitFor(() -> out.getText().contains("Output files in"), 120000);
		return out.getText();
	}

	/** "exp pv mean variance" of each CSV result header of the run, in experiment then file order. */
	private static List<String> csv(ProjectComponent s) throws Exception {
		List<String> ret = new ArrayList<String>();
		for (String exp : new String[] { "Experiment_1", "High" })
			for (String line : Files.readAllLines(new File(s.getPath(), "Results_" + exp + ".csv").toPath()))
				if (!line.startsWith("#") && !line.startsWith("Dist")) {
					String[] f = line.split(",");
					ret.add(exp + " " + f[2] + " " + Double.parseDouble(f[6]) + " " + Double.parseDouble(f[7]));
				}
		return ret;
	}

	/** The same of the results stored for the solver's newest run. */
	private static List<String> stored(String db, ProjectComponent s) throws Exception {
		List<String> ret = new ArrayList<String>();
		for (String row : DatabaseFixtures.column(db, "select e.Name||'|'||r.Name||'|'||m.Value||'|'||v.Value"
				+ " from Experiment e, Result r, MeanResult m, VarianceResult v where r.RunId=(select max(RunId) from Run"
				+ " where ProjectName='Solve' and Name='" + s.getName() + ":Results') and e.ExpId=r.ExpId"
				+ " and m.ResultId=r.ResultId and v.ResultId=r.ResultId order by e.ExpIndex, r.ResultId")) {
			String[] f = row.split("\\|");
			ret.add(f[0].replace(' ', '_') + " " + f[1] + " " + Double.parseDouble(f[2]) + " " + Double.parseDouble(f[3]));
		}
		return ret;
	}

	@Test
	public void solveRunsEveryExperimentAndStoresTheCsvResults() throws Exception {
		String db = DatabaseFixtures.freshName("mobius_j46");
		DatabaseFixtures.usePostgres(db);
		ResultsDB.Init();
		DatabaseFixtures.awaitDB();
		try {
			// state-level: built in its own folder, then run as <Name>_linux
			ProjectComponent dss = solver("Direct Steady State Solver", "DssRun");
			String out = solve(dss);
			assertTrue(out, out.contains("Building Direct Steady State for linux architecture...Done."));
			assertTrue(out, out.contains("Solution of Experiment_1 on model DssRun using Direct Steady State Solver finished"));
			assertTrue(out, out.contains("Solution of High on model DssRun using Direct Steady State Solver finished"));
			assertTrue(new File(dss.getPath(), "DssRun_linux").canExecute());
			assertTrue(Files.readString(new File(dss.getPath(), "Results_High.txt").toPath()).contains("Options: -a 9 -t 0.001"));
			List<String> rows = csv(dss);
			assertEquals(4, rows.size()); // queue and util for each experiment
			assertEquals(rows, stored(db, dss));
			assertEquals(List.of("3", "3", "3", "3"), DatabaseFixtures.column(db, "select count(*) from"
					+ " DistributionResult d, Result r where d.ResultId=r.ResultId and r.RunId=(select max(RunId) from Run"
					+ " where ProjectName='Solve' and Name='DssRun:Results') group by r.ResultId"));

			// the framework's own bin/diss: nothing is built
			ProjectComponent diss = solver("Deterministic Iterative Steady State Solver", "DissRun");
			out = solve(diss);
			assertFalse(out, out.contains("Building"));
			assertFalse(new File(diss.getPath(), "DissRun_linux").exists());
			assertEquals(csv(diss), stored(db, diss));

			// ARS results are stored with variance 0 whatever the file holds
			ProjectComponent ars = solver("Accumulated Reward Solver", "ArsRun");
			solve(ars);
			List<String> zero = new ArrayList<String>();
			for (String r : csv(ars))
				zero.add(r.substring(0, r.lastIndexOf(' ')) + " 0.0");
			assertEquals(zero, stored(db, ars));
		} finally {
			DatabaseFixtures.disable();
			DatabaseFixtures.drop(db);
		}
	}

	@Test
	public void graphTabPlotsTheSolvedRunSavesAndLoadsATemplateAndExportsCsv() throws Exception {
		String db = DatabaseFixtures.freshName("mobius_j49");
		DatabaseFixtures.usePostgres(db);
		ResultsDB.Init();
		DatabaseFixtures.awaitDB();
		File dir = Products.tempDir("graph");
		try {
			ProjectComponent diss = solver("Deterministic Iterative Steady State Solver", "DissGraph");
			solve(diss);
			BaseSolverEditor e = (BaseSolverEditor) diss.getLegacyInterface().getEditor();
			JTabbedPane tabs = StudyFixtures.all(e, JTabbedPane.class).get(0);
			edt(() -> tabs.setSelectedIndex(tabs.indexOfTab("Graph")));
			JTable lines = StudyFixtures.all((JPanel) tabs.getSelectedComponent(), JTable.class).get(0);
			// Add: the query dialog (on the solved run, the only one of this database), answered as a user picks queue /
			// Mean / Reward vs Experiment Number
			String[] shown = new String[2];
			StudyFixtures.answer("", d -> {
				@SuppressWarnings("unchecked")
				List<JComboBox<Object>> combos = (List<JComboBox<Object>>) (List<?>) StudyFixtures.all(d, JComboBox.class);
				DBQueryPanel q = StudyFixtures.all(d, DBQueryPanel.class).get(0);
				shown[0] = q.getSelectedProject();
				shown[1] = q.getSelectedRunName();
				for (int i = 0; i < combos.get(2).getItemCount() && !q.getSelectedRewardNames()[0].equals("queue"); i++)
					combos.get(2).setSelectedIndex(i);
				combos.get(3).setSelectedItem("Mean");
				combos.get(4).setSelectedItem("Reward vs Experiment Number");
				press(d, "Ok");
			});
			press((JPanel) tabs.getSelectedComponent(), "Add");
			assertEquals(List.of("Solve", "DissGraph:Results"), List.of(shown));
			assertEquals("queue: Mean: 10.0", lines.getValueAt(0, 0));

			File template = new File(dir, "plot.rdb");
			StudyFixtures.answer("Save", "Save", new File(dir, "plot").getPath());
			StudyFixtures.menu(e, "Save plot template");
			assertTrue(template.length() > 0);
			StudyFixtures.menu(e, "New plot");
			assertEquals("", lines.getValueAt(0, 0));
			StudyFixtures.answer("Open", "Open", template.getPath());
			StudyFixtures.menu(e, "Load plot template");
			assertEquals("queue: Mean: 10.0", lines.getValueAt(0, 0));

			// the stand-in's queue mean at time 10: 10 * (1 + arrival), arrival 1 and 2
			StudyFixtures.answer("Select Export File", "Select Export File", new File(dir, "plot").getPath());
			StudyFixtures.menu(e, "Export plot");
			assertEquals(List.of("queue: Mean: 10.0,X,1.0,2.0,", "queue: Mean: 10.0,Y,20.0,30.0,"),
					Files.readAllLines(new File(dir, "plot.csv").toPath()));
			assertEquals(List.of(), StudyFixtures.unexpected);
		} finally {
			DatabaseFixtures.disable();
			DatabaseFixtures.drop(db);
		}
	}

	@Test
	public void shellRunRunsTheBuiltSolverAndPrintsItsOutputFile() throws Exception {
		ProjectComponent trs = solver("Transient Solver", "TrsShell");
		solve(trs); // builds TrsShell_linux; the shell's run never builds
		new File(trs.getPath(), "Results_High.txt").delete();
		// a new session: the solver as saved, its editor never opened
		edt(() -> trs.getLegacyInterface().getEditor().dispose());
		trs.setLegacyInterface(null);
		String out = Fixtures.runScript("open Solve s TrsShell\n", "run\nexit\n");
		assertTrue(out, out.contains("Mobius trs solver (framework stand-in): project Solve, study Pick, experiment High"));
		assertTrue(out, out.contains("Experiment: High")); // the -o file, written again and printed
		assertTrue(new File(trs.getPath(), "Results_High.txt").isFile());
	}
}
