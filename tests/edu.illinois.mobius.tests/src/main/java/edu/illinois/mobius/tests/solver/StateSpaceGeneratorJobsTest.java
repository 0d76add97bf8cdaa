/*
 * Builds a chain of a SAN model, a PV model, a set study and a state-space generator, then checks
 * that Start compiles the generator's executable but that launching it stops at the licence check
 * with a NullPointerException naming validLic. The generator chain is shared:
 * AnalyticalSolverJobsTest calls generator to get its own Gen. Each test uses its own project
 * name, so the chains do not collide. stderrOf captures what the launch prints so the refusal can
 * be checked after the worker thread ends.
 */
package edu.illinois.mobius.tests.solver;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import edu.illinois.mobius.atomic.san.legacy.SanPanel;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.solver.legacy.BaseSSGEditor;
import edu.illinois.mobius.solver.legacy.BaseSSGInfo;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;
import edu.illinois.mobius.study.set.legacy.SetStudyEditor;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.atomic.Drawing;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * The flat and the symbolic state-space generator over a set study: editor, Start builds through the
 * framework stand-in, then the launch meets the licence check and is refused (from the editor and from the shell).
 */
public class StateSpaceGeneratorJobsTest {

	/**
	 * Project name with the study chain (SAN Server with places jobs (marked arrival) and busy, the PV model Perf
	 * over it, set study Pick with experiments "Experiment 1" (arrival 1) and High (arrival 2)) and a generator Gen
	 * of the given type over Pick.
	 */
	static ProjectComponent generator(String project, String type) throws Exception {
		Project p = StudyFixtures.project(project);
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent san = wm.getAtomicFactories().get("SAN Model").createNewComponent("Server", p);
		san.save(false, false);
		SanPanel panel = Drawing.open(san, SanPanel.class);
		BaseEditorClass sanEditor = san.getLegacyInterface().getEditor();
		// The global arrival is declared on the SAN editor before any place is drawn, so the
		// marking "arrival" given to jobs below names a known variable.
		sanEditor.localGlobalNamesList.add("arrival");
		sanEditor.localGlobalTypesList.add("short");
		// Each answer is queued before the draw that opens the Place Attributes dialog, with name
		// then initial marking; busy starts at 0.
		answer("Place Attributes", "Ok", "jobs", "arrival");
		Drawing.draw(panel, "Place", 100, 100);
		answer("Place Attributes", "Ok", "busy", "0");
		Drawing.draw(panel, "Place", 100, 300);
		edt(() -> san.save(false, false));
		ProjectComponent pv = StudyFixtures.perf(p, wm, san);
		ProjectComponent set = wm.getStudyFactories().get("Set Study").createNewComponent("Pick", p);
		set.getChildren().add(pv);
		set.save(false, false);
		SetStudyEditor e = (SetStudyEditor) set.getLegacyInterface().getEditor();
		// Pressing Add opens the Add Experiment dialog answered with High, giving the two
		// experiments Experiment 1 and High.
		answer("Add Experiment", "Add", "High");
		press(e, "Add");
		JTable t = (JTable) StudyFixtures.field(e, BaseStudyEditor.class, "GVTable");
		edt(() -> {
			// Row 0 is the only global, arrival; columns are found by experiment name, so
			// Experiment 1 gets 1 and High gets 2.
			t.getModel().setValueAt("1", 0, e.getExperimentIndex(e.getExperiment(0).getName()));
			t.getModel().setValueAt("2", 0, e.getExperimentIndex("High"));
		});
		set.save(false, false);
		ProjectComponent g = wm.getTransformerFactories().get(type).createNewComponent("Gen", p);
		g.getChildren().add(set);
		g.save(false, false);
		return g;
	}

	/** Everything printed on System.err while r runs (and still goes to the console). */
	static String stderrOf(Runnable r) {
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on and every byte goes both to the buffer and to the saved stream, so the
		// console still shows the output.
		System.setErr(new PrintStream(new OutputStream() {
			public void write(int b) {
				buf.write(b);
				err.write(b);
			}
		}, true));
		try {
			r.run();
		} finally {
			// Restored even when r throws, or later tests would keep writing into this buffer.
			System.setErr(err);
		}
		// Decoded with the platform default charset.
		return buf.toString();
	}

	private void startIsBuiltThenRefused(String type, String prefix) throws Exception {
		ProjectComponent g = generator("Gen" + prefix, type);
		edt(() -> g.open(true));
		BaseSSGEditor e = (BaseSSGEditor) g.getLegacyInterface().getEditor();
		BaseSSGInfo info = (BaseSSGInfo) g.getLegacyInterface().getInformation();
		assertEquals("Pick", ((JTextField) StudyFixtures.field(e, BaseSSGEditor.class, "StudyNameField")).getText());
		// Experiment names come back with spaces as underscores: "Experiment 1" becomes
		// Experiment_1.
		assertEquals(Arrays.asList("Experiment_1", "High"), info.getExpNames());

		String err = stderrOf(() -> {
			press(e, "Start State Space Generation");
			// The thread field is null until the press is handled, so waiting needs both a
			// non-null thread and a finished one, for at most 120000 ms.
			Fixtures.waitFor(() -> {
				try {
					Thread t = (Thread) StudyFixtures.field(e, BaseSSGEditor.class, "CompExecThread");
					return t != null && !t.isAlive();
				} catch (Exception x) {
					throw new RuntimeException(x);
				}
			}, 120000);
		});
		String out = ((JTextArea) StudyFixtures.field(e, BaseSSGEditor.class, "OutputScroll")).getText();
		File exe = new File(g.getPath(), "Gen" + prefix + "_linux");
		assertTrue("make built " + exe + ":\n" + out + err, exe.canExecute());
		assertTrue(new File(g.getPath(), "Experiment_1.parm").isFile());
		// no valid licence: no -L file, so the executable never starts and no state space is written
		assertTrue(err, err.contains("Null Pointer Exception in Comp&Exec.run()") && err.contains("validLic"));
		assertFalse(new File(g.getPath(), "Experiment_1.arm").exists());
	}

	@Test
	public void flatGeneratorBuildsAndItsLaunchIsRefused() throws Exception {
		startIsBuiltThenRefused("State Space Generator", "Gen");
	}

	@Test
	public void symbolicGeneratorBuildsAndItsLaunchIsRefused() throws Exception {
		startIsBuiltThenRefused("Symbolic State Space Generator", "SymGen");
	}

	@Test
	public void shellRunIsRefusedByTheLicenceCheck() throws Exception {
		generator("GenShell", "State Space Generator");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		// Set so the shell run takes the headless path; reset in the finally block so the other
		// tests keep the GUI behaviour.
		wm.setIsHeadless(true); // as mobius -c / -s run it
		try {
			Fixtures.runScript("open GenShell t Gen\n", "run\nexit\n");
			fail("the launch got past the licence check");
		} catch (NullPointerException x) {
			assertTrue(String.valueOf(x.getMessage()), String.valueOf(x.getMessage()).contains("validLic"));
		} finally {
			wm.setIsHeadless(false);
		}
	}
}
