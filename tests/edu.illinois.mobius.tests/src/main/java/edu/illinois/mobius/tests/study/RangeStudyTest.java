/*
 * Builds a project holding the Server external model and the Perf performance variable model,
 * hangs a range study on Perf, and drives its legacy editor through the incremental, functional
 * and manual range dialogs and the experiment activator. Each dialog's answer is queued with
 * StudyFixtures.answer before the press that opens it, because the answering thread takes the next
 * queued answer whose title prefix matches a showing dialog. The test then checks the product of
 * the range sizes, one experiment's values, the active flags, the generated C++ and its compile,
 * and that a reopened editor shows the same values.
 */
package edu.illinois.mobius.tests.study;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.answerFile;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.range.legacy.RangeStudyEditor;
import edu.illinois.mobius.tests.Products;

/**
 * A range study over a PV model with three global variables, edited through the range dialogs; a range
 * exported to a file.
 */
public class RangeStudyTest {

	private static void select(RangeStudyEditor e, String gv) throws Exception {
		// GVTable is a protected field of BaseStudyEditor, so it is read by reflection; its rows
		// follow getGVNameVector's order.
		JTable t = (JTable) StudyFixtures.field(e, BaseStudyEditor.class, "GVTable");
		int row = e.getGVNameVector().indexOf(gv);
		// Selecting the GV's row picks which variable the next range dialog is opened for.
		StudyFixtures.edt(() -> t.setRowSelectionInterval(row, row));
	}

	@Test
	public void experimentsAreTheProductOfTheRangesAndSurviveSaveAndReopen() throws Exception {
		Project p = StudyFixtures.project("Ranges");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		ProjectComponent rs = wm.getStudyFactories().get("Range Study").createNewComponent("Vary", p);
		rs.getChildren().add(pv);
		rs.save(false, false);
		RangeStudyEditor e = (RangeStudyEditor) rs.getLegacyInterface().getEditor();
		assertEquals(Arrays.asList("arrival", "servers", "service"), e.getGVNameVector());
		// With no range set, each variable has a single value, so there is one experiment.
		assertEquals(1, e.computeNumOfExps());

		select(e, "arrival");
		// The texts 1, 3 and 1 fill the dialog's text fields in order, giving arrival the three
		// values 1, 2 and 3.
		answer("Incremental Range", "OK", "1", "3", "1");
		press(e, "Incremental Range");
		select(e, "service");
		answer("Functional Range", d -> {
			try {
				((JTextField) StudyFixtures.field(d, d.getClass(), "InitialField")).setText("1");
				((JTextField) StudyFixtures.field(d, d.getClass(), "FinalField")).setText("2");
				((JTextField) StudyFixtures.field(d, d.getClass(), "IncrementField")).setText("1");
				// The f(x,n) form is chosen before its function choice and N field are filled.
				press(d, "Range f(x,n) :");
				((JComboBox<?>) StudyFixtures.field(d, d.getClass(), "FunctionXNChoice")).setSelectedItem("n*x");
				((JTextField) StudyFixtures.field(d, d.getClass(), "NField")).setText("0.5");
				press(d, "OK");
			} catch (Exception x) {
				// Consumer cannot throw checked exceptions; a RuntimeException is recorded in
				// unexpected and the dialog is disposed.
				throw new RuntimeException(x);
			}
		});
		press(e, "Functional Range");
		select(e, "servers");
		answer("Manual Range", d -> {
			// The existing manual values are cleared so that servers ends up with exactly the two
			// typed values.
			press(d, "Delete All");
			for (String v : new String[] { "1", "2" }) {
				StudyFixtures.all(d, JTextField.class).get(0).setText(v);
				press(d, "Enter");
			}
			press(d, "View Values");
			press(d, "OK");
		});
		// The view dialog, its export and the file dialog all open nested inside the single Manual
		// Range press, so all three answers are queued first.
		answer("View Global Variable Values", d -> {
			press(d, "Export");
			press(d, "OK");
		});
		File txt = new File(Products.tempDir("export"), "range.txt");
		answerFile("Export Range Values", txt);
		press(e, "Manual Range");
		// The file is read only after the press returns, which is once the nested dialogs have
		// closed.
		assertEquals("2)\t\t2", Files.readAllLines(txt.toPath()).get(5));

		// With 3 arrival × 2 servers × 2 service values, the study has 12 experiments.
		assertEquals(12, e.computeNumOfExps());
		assertEquals(12, e.getNumExps());
		// mixed radix, the first GV changing fastest: experiment 4 = arrival[1], servers[1], service[0]
		assertEquals(Arrays.asList("2.0", "2", "0.5"), e.getValuesForExp(4));

		answer("Experiment Activator", d -> {
			press(d, "Deactivate All");
			JTable t = StudyFixtures.all(d, JTable.class).get(1); // experiments (the first holds the GV names)
			// In this table, row 0 holds the active flags and each column is one experiment.
			t.setValueAt(Boolean.TRUE, 0, 4);
			t.setValueAt(Boolean.TRUE, 0, 11);
			press(d, "OK");
		});
		press(e, "Experiment Activator");
		BaseStudyInfoClass info = (BaseStudyInfoClass) rs.getLegacyInterface().getInformation();
		boolean[] active = info.getActiveExps();
		assertTrue(active[4] && active[11]);
		assertEquals(2, count(active));

		rs.save(false, false);
		String cpp = Files.readString(new File(rs.getPath(), "VaryRangeStudy.cpp").toPath());
		assertTrue(cpp.contains("NumExps = 12;"));
		assertTrue(cpp.contains("serversValues[4] = 2;"));
		// Tracing experiment 6: arrival index 0, 6/3 = 2 gives servers index 0, and 2/2 = 1 gives
		// service index 1, which is 1 × 1.0.
		assertTrue(cpp.contains("serviceValues[6] = 1.0;"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Compiler output goes to the buffer, so a failed compile shows it as the assertion
		// message.
		assertTrue(out.toString(), rs.compile(new PrintStream(out, true), new PrintStream(out, true), false, false));

		// reopen from the saved file
		e.dispose();
		// With the interface cleared, the next getLegacyInterface call builds a fresh editor from
		// the saved study.
		rs.setLegacyInterface(null);
		RangeStudyEditor again = (RangeStudyEditor) rs.getLegacyInterface().getEditor();
		assertEquals(e.getGVValue(0), again.getGVValue(0));
		assertEquals(e.getGVValue(2), again.getGVValue(2));
		// The extra info of service carries the functional range settings that the plain value
		// would not show.
		assertEquals(e.getGVExtraInfo(2), again.getGVExtraInfo(2));
		assertArrayEquals(active, ((BaseStudyInfoClass) rs.getLegacyInterface().getInformation()).getActiveExps());
		// Any dialog that appeared without a queued answer would be listed here.
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	private static int count(boolean[] a) {
		int n = 0;
		for (boolean b : a)
			if (b)
				n++;
		return n;
	}
}
