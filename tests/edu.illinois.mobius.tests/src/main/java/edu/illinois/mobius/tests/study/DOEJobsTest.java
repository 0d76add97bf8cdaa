package edu.illinois.mobius.tests.study;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.field;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.study.doe.legacy.ANOVATab;
import edu.illinois.mobius.study.doe.legacy.AnalysisPane;
import edu.illinois.mobius.study.doe.legacy.DOEStudyEditor;
import edu.illinois.mobius.study.doe.legacy.DOEStudyInfo;
import edu.illinois.mobius.study.doe.legacy.DesignPanel;
import edu.illinois.mobius.study.doe.legacy.FactorialEffectsTab;
import edu.illinois.mobius.study.doe.legacy.ModelPlotsTab;
import edu.illinois.mobius.study.doe.legacy.ModelTab;
import edu.illinois.mobius.study.doe.legacy.PointPredictionTab;

/**
 * A design of experiments study over the three global variables of Perf, made as the New
 * wizard makes it (saved as a .doe file) and designed with the design wizard (a 2-level half
 * fraction), filled from the results database, analysed (ANOVA), saved, generated, compiled and
 * reopened.
 */
public class DOEJobsTest {

	/** Paints c off screen; true when it drew more than its background. */
	/** Answers the wizard's first question: each of the three global variables is a factor. */
	private static void answerEveryGlobalVariableVaries() {
		answer("Constant Global Variable Selection", d -> {
			JTable t = StudyFixtures.all(d, JTable.class).get(0);
			for (int r = 0; r < t.getRowCount(); r++)
				t.setValueAt(Boolean.FALSE, r, 2);
			press(d, "   OK   ");
		});
	}

	/** The factors' low and high values in a design's parameter dialog. */
	private static void setLowAndHighLevels(Dialog d) {
		JTable values = StudyFixtures.all(d, JTable.class).get(0);
		String[][] lowHigh = { { "1", "2" }, { "1", "3" }, { "0.5", "1.5" } };
		for (int r = 0; r < 3; r++) {
			values.setValueAt(lowHigh[r][0], r, 2);
			values.setValueAt(lowHigh[r][1], r, 3);
		}
	}

	private static boolean drawn(JComponent c) {
		c.setSize(400, 400);
		c.doLayout();
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		c.printAll(image.getGraphics());
		Set<Integer> colours = new HashSet<Integer>();
		for (int x = 0; x < 400; x += 4)
			for (int y = 0; y < 400; y += 4)
				colours.add(image.getRGB(x, y));
		return colours.size() > 2;
	}

	@Test
	public void halfFractionIsDesignedFilledFromTheDatabaseAnalysedSavedAndReopened() throws Exception {
		Project p = StudyFixtures.project("Screening");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		ProjectComponent doe = wm.getStudyFactories().get("Design Of Experiments Study").createNewComponent("Screen", p);
		doe.getChildren().add(pv);
		// saved as the New wizard saves it: the global variables become its factors
		answer("Validation Results", d -> press(d, "Accept"));
		doe.save(false, false);
		assertTrue(doe.getFilePath(false).endsWith("Study" + File.separator + "Screen" + File.separator + "Screen.doe"));
		ProjectComponent sim = wm.getSolverFactories().get("Mobius Simulator").createNewComponent("Sim", p);
		sim.getChildren().add(doe);
		sim.save(false, false);

		// the wizard: the three global variables vary (A arrival, B servers, C service); a 2 level
		// factorial with its low and high values and the half fraction; queue as the response, the
		// simulator's mean
		answerEveryGlobalVariableVaries();
		answer("Design Type Selection", d -> {
			StudyFixtures.all(d, JList.class).get(0).setSelectedIndex(1);
			press(d, "   OK   ");
		});
		answer("2 Level Factorial Design Parameters", d -> {
			setLowAndHighLevels(d);
			StudyFixtures.all(d, JTable.class).get(1).setRowSelectionInterval(1, 1);
			press(d, "   OK   ");
		});
		answer("Choose Responses", d -> {
			StudyFixtures.all(d, JTable.class).get(0).setValueAt(Boolean.TRUE, 0, 0);
			press(d, "   OK   ");
		});
		edt(() -> doe.open(true));
		DOEStudyEditor e = (DOEStudyEditor) doe.getLegacyInterface().getEditor();
		DOEStudyInfo info = e.getInfo();
		JTable table = e.getDesignMatrixPanel().getTable();
		// experiment, active, three factors, the response
		assertEquals(4, table.getRowCount());
		assertEquals(6, table.getColumnCount());
		double[] y = new double[4];
		for (int r = 0; r < 4; r++) {
			assertEquals("", table.getValueAt(r, 5));
			Vector<String> gv = info.getExpInfo(r)[2];
			assertEquals(gv, Arrays.asList(table.getValueAt(r, 2), table.getValueAt(r, 3), table.getValueAt(r, 4)));
			// the half fraction C = AB, in coded units
			double a = gv.get(0).equals("1") ? -1 : 1, b = gv.get(1).equals("1") ? -1 : 1;
			assertEquals(a * b > 0 ? "1.5" : "0.5", gv.get(2));
			y[r] = 13 + 2.5 * a + b + 0.5 * a * b;
		}

		// the simulator's run in the database; Fill Table reads the mean of each experiment
		StudyFixtures.database(true);
		try {
			StudyFixtures.results(sim, "queue", y);
			answer("Select Simulator Solver", d -> press(d, "OK"));
			JMenuItem fill = (JMenuItem) field(e.getDesignMatrixPanel(), DesignPanel.class, "miFillAllDB");
			edt(() -> fill.doClick());
		} finally {
			StudyFixtures.database(false);
		}
		for (int r = 0; r < 4; r++)
			assertEquals(y[r], Double.parseDouble((String) table.getValueAt(r, 5)), 0);

		// the response's analysis: model A + B (C is aliased with AB), then the ANOVA tab
		JTree tree = (JTree) field(e, DOEStudyEditor.class, "DesignTree");
		edt(() -> tree.setSelectionRow(4));
		AnalysisPane pane = e.getCurrentAnalysisPane();
		JTabbedPane tabs = (JTabbedPane) field(pane, AnalysisPane.class, "TabbedPane");
		ModelTab model = (ModelTab) field(pane, AnalysisPane.class, "ModelTab");
		JTabbedPane modelTabs = (JTabbedPane) field(model, ModelTab.class, "TabbedPane");
		JTable effects = (JTable) field(field(model, ModelTab.class, "FactorialEffectsTab"), FactorialEffectsTab.class, "EffectsTable");
		edt(() -> {
			tabs.setSelectedIndex(1);
			modelTabs.setSelectedIndex(1);
			for (int r = 0; r < effects.getRowCount(); r++) {
				if (effects.getValueAt(r, 0).equals("C"))
					assertEquals("[AB]", effects.getValueAt(r, 5).toString());
				if (effects.getValueAt(r, 0).equals("A") || effects.getValueAt(r, 0).equals("B"))
					effects.setValueAt(Boolean.TRUE, r, 1);
			}
			tabs.setSelectedIndex(2);
		});
		// by hand, y = 10 14 11 17 on (a,b) = (-,-) (+,-) (-,+) (+,+): SS_A = 4 * 2.5^2 = 25,
		// SS_B = 4 * 1^2 = 4, SS_total = 9 + 1 + 4 + 16 = 30, residual 1 on 1 df;
		// F = (29/2) / 1 = 14.5 and, for 2 and 1 df, P(F > f) = (1 + 2f)^(-1/2) = 1/sqrt(30);
		// the terms' F = 25 and 4 with 1 and 1 df: P(F > f) = 1 - (2/pi) atan(sqrt(f))
		ANOVATab anova = (ANOVATab) field(pane, AnalysisPane.class, "ANOVATab");
		assertEquals(14.5, (Double) field(anova, ANOVATab.class, "ModelFValue"), 1e-9);
		assertEquals(1 / Math.sqrt(30), (Double) field(anova, ANOVATab.class, "ModelProbF"), 1e-9);
		assertEquals(Arrays.asList(25.0, 4.0), field(anova, ANOVATab.class, "ModelTermsFValue"));
		Vector<?> prob = (Vector<?>) field(anova, ANOVATab.class, "ModelTermsProbF");
		assertEquals(1 - 2 / Math.PI * Math.atan(5), (Double) prob.get(0), 1e-9);
		assertEquals(1 - 2 / Math.PI * Math.atan(2), (Double) prob.get(1), 1e-9);

		// the diagnostics, the contour plot of A and B, and the prediction at the centre (the
		// intercept, 13) compute and draw
		JTabbedPane plots = (JTabbedPane) field(field(pane, AnalysisPane.class, "ModelPlotsTab"), ModelPlotsTab.class, "TabbedPane");
		PointPredictionTab prediction = (PointPredictionTab) field(pane, AnalysisPane.class, "PointPredictionTab");
		edt(() -> {
			tabs.setSelectedIndex(3);
			tabs.setSelectedIndex(4);
			plots.setSelectedIndex(2);
			assertTrue(drawn((JComponent) plots.getSelectedComponent()));
			tabs.setSelectedIndex(5);
			assertEquals(13, prediction.calculateRewardValue(), 1e-9);
		});

		// saved (the study's code and makefile), compiled through the stand-in, reopened
		doe.save(false, false);
		String cpp = Files.readString(new File(doe.getPath(), "ScreenDOEStudy.cpp").toPath());
		assertTrue(cpp.contains("NumExps = 4;"));
		for (int r = 0; r < 4; r++)
			assertTrue(cpp, cpp.contains("serviceValues[" + r + "] = " + info.getExpInfo(r)[2].get(2) + ";"));
		assertTrue(new File(doe.getPath(), "makefile").isFile());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(out.toString(), doe.compile(new PrintStream(out, true), new PrintStream(out, true), false, false));
		edt(() -> e.dispose());
		doe.setLegacyInterface(null);
		DOEStudyInfo again = (DOEStudyInfo) doe.getLegacyInterface().getInformation();
		assertEquals("2 Level Factorial", again.getDesignType());
		assertEquals("1/2", again.getFraction());
		assertEquals(4, again.getNumExps());
		for (int r = 0; r < 4; r++)
			assertEquals(info.getExpInfo(r)[2], again.getExpInfo(r)[2]);
		assertEquals(Arrays.asList("A", "B"), again.getResponseAt(0).getModelTerms());
		assertEquals(14.0, Double.parseDouble(again.getResponseAt(0).getValueVector().get(1)), 0);
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	/**
	 * A Box-Behnken study over the three global variables of Perf with two responses, queue's
	 * simulator mean and the state-space generator's number of states: Fill Table stops when the
	 * choice of solver is cancelled and otherwise reads both columns; removing a user-added
	 * experiment takes its active flag with it.
	 */
	@Test
	public void responseSurfaceFillsBySolverTypeAndRemovesUserAddedExperiments() throws Exception {
		Project p = StudyFixtures.project("Surface");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		ProjectComponent doe = wm.getStudyFactories().get("Design Of Experiments Study").createNewComponent("Surface", p);
		doe.getChildren().add(pv);
		answer("Validation Results", d -> press(d, "Accept"));
		doe.save(false, false);
		ProjectComponent sim = wm.getSolverFactories().get("Mobius Simulator").createNewComponent("Sim", p);
		sim.getChildren().add(doe);
		sim.save(false, false);
		ProjectComponent gen = wm.getTransformerFactories().get("State Space Generator").createNewComponent("Gen", p);
		gen.getChildren().add(doe);
		gen.save(false, false);

		answerEveryGlobalVariableVaries();
		answer("Design Type Selection", d -> {
			StudyFixtures.all(d, JList.class).get(1).setSelectedIndex(1);
			press(d, "   OK   ");
		});
		answer("Box-Behnken Design Parameters", d -> {
			setLowAndHighLevels(d);
			press(d, "   OK   ");
		});
		answer("Choose Responses", d -> {
			// responses are edited separately (the default): util alone gets the generator
			JTable t = StudyFixtures.all(d, JTable.class).get(0);
			t.setValueAt(Boolean.TRUE, 0, 0);
			t.setValueAt(Boolean.TRUE, 1, 0);
			t.setValueAt("State Space Generator", 1, 2);
			press(d, "   OK   ");
		});
		edt(() -> doe.open(true));
		DOEStudyEditor e = (DOEStudyEditor) doe.getLegacyInterface().getEditor();
		DOEStudyInfo info = e.getInfo();
		JTable table = e.getDesignMatrixPanel().getTable();
		// experiment, active, three factors, queue by the simulator, util by the generator
		assertEquals(7, table.getColumnCount());
		assertEquals("SSG", info.getResponseAt(1).getSolverType());
		int n = table.getRowCount();
		double[] y = new double[n];
		for (int r = 0; r < n; r++)
			y[r] = r + 1;

		StudyFixtures.database(true);
		try {
			StudyFixtures.results(sim, "queue", y);
			JMenuItem fill = (JMenuItem) field(e.getDesignMatrixPanel(), DesignPanel.class, "miFillAllDB");
			// the choice of the simulator cancelled: nothing is filled
			answer("Select Simulator Solver", d -> press(d, "Cancel"));
			edt(() -> fill.doClick());
			assertEquals("", table.getValueAt(0, 5));
			// chosen: queue is filled, and the generator (a transformer) is found for util
			answer("Select Simulator Solver", d -> press(d, "OK"));
			answer("Select SSG Solver", d -> press(d, "OK"));
			edt(() -> fill.doClick());
		} finally {
			StudyFixtures.database(false);
		}
		for (int r = 0; r < n; r++)
			assertEquals(y[r], Double.parseDouble((String) table.getValueAt(r, 5)), 0);
		assertEquals("Gen", info.getResponseAt(1).getSolverName());

		// two experiments added by the user, as a saved study holds them: one more level in each
		// factor column and one more value in each response
		edt(() -> {
			for (Vector<String> levels : info.getFullFactorLevelMatrix()) {
				levels.add(levels.get(0));
				levels.add(levels.get(0));
			}
			for (int i = 0; i < info.getNumResponses(); i++) {
				info.getResponseAt(i).getValueVector().add("");
				info.getResponseAt(i).getValueVector().add("");
			}
			info.setNumUserAddedExps(2);
			e.resetDesignMatrixPanel();
		});
		DesignPanel panel = e.getDesignMatrixPanel();
		JTable added = panel.getTable();
		JMenuItem remove = (JMenuItem) field(panel, DesignPanel.class, "miRemoveExperiments");
		assertEquals(n + 2, added.getRowCount());
		// the last one deactivated, the first added one removed: the last stays inactive
		edt(() -> {
			added.setValueAt(Boolean.FALSE, n + 1, 1);
			added.setRowSelectionInterval(n, n);
			remove.doClick();
		});
		assertEquals(n + 1, added.getRowCount());
		assertEquals(Boolean.TRUE, added.getValueAt(n - 1, 1));
		assertEquals(Boolean.FALSE, added.getValueAt(n, 1));
		assertEquals(n, info.getNumActiveExps());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		edt(() -> e.dispose());
	}
}
