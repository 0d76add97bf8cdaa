/*
 * Creates a set study over the Perf model and edits its experiments through the editor's add,
 * copy, rename and delete dialogs and its GV table model. It exports the result to a text file,
 * imports that file into a second set study, and checks that both hold the same experiments. It
 * also checks the generated C++, the compile and a reload of the first study. The table helper
 * renders each experiment as its name followed by its values in GV order, so two studies compare
 * as plain string lists.
 */
package edu.illinois.mobius.tests.study;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.answerFile;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;
import edu.illinois.mobius.study.legacy.Experiment;
import edu.illinois.mobius.study.set.legacy.SetStudyEditor;
import edu.illinois.mobius.tests.Products;

/**
 * A set study edited through its editor, exported to a .txt file and imported into another.
 */
public class SetStudyTest {

	/**
	 * After setLegacyInterface(null) this returns a new editor built from the saved study.
	 */
	private static SetStudyEditor open(ProjectComponent ss) {
		return (SetStudyEditor) ss.getLegacyInterface().getEditor();
	}

	/** Experiment name and its values in GV order, for each experiment. */
	private static List<String> table(SetStudyEditor e) {
		List<String> t = new ArrayList<String>();
		for (Experiment x : e.getExpVector()) {
			List<String> v = new ArrayList<String>();
			for (String gv : e.getGVNameVector())
				v.add(x.getGVValue(gv));
			// A list's toString is appended to the name, giving for example "Low[0.5, 0, 0]".
			t.add(x.getName() + v);
		}
		return t;
	}

	@Test
	public void experimentsAreEditedExportedAndImportedIntoAnotherStudy() throws Exception {
		Project p = StudyFixtures.project("Sets");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		ProjectComponent ss = wm.getStudyFactories().get("Set Study").createNewComponent("Pick", p);
		ss.getChildren().add(pv);
		ss.save(false, false);
		SetStudyEditor e = open(ss);
		// The new study starts with one experiment of its own; its name is kept so that experiment
		// can be deleted later.
		String first = e.getExperiment(0).getName();

		answer("Add Experiment", "Add", "Low");
		press(e, "Add");
		answer("Add Experiment", "Add", "High");
		press(e, "Add");
		JTable t = (JTable) StudyFixtures.field(e, BaseStudyEditor.class, "GVTable");
		// Rows of the table model are GVs and columns are experiments, so these indices select
		// rows.
		int arrival = e.getGVNameVector().indexOf("arrival"), servers = e.getGVNameVector().indexOf("servers");
		edt(() -> {
			t.getModel().setValueAt("0.5", arrival, e.getExperimentIndex("Low"));
			t.getModel().setValueAt("4.5", arrival, e.getExperimentIndex("High"));
			t.getModel().setValueAt("3", servers, e.getExperimentIndex("High"));
			t.getModel().setValueAt("x", servers, e.getExperimentIndex("Low")); // not a short: refused
			// High is selected so that Copy duplicates its values into the new experiment.
			e.setSelectedExp("High");
		});
		answer("Copy Experiment", "OK", "Peak");
		press(e, "Copy");
		edt(() -> e.setSelectedExp("Peak"));
		answer("Rename Experiment", "OK", "Burst");
		press(e, "Rename");
		edt(() -> e.setSelectedExp(first));
		answer("Confirm Delete", "Yes");
		press(e, "Delete");
		// Burst is the copy of High; service was never set and stays 0, and Low keeps servers 0
		// because "x" was refused.
		List<String> expected = Arrays.asList("Burst[4.5, 3, 0]", "High[4.5, 3, 0]", "Low[0.5, 0, 0]");
		assertEquals(expected, table(e));

		File txt = new File(Products.tempDir("export"), "pick.txt");
		// The export first asks in its own dialog, then opens the file dialog answered next.
		answer("Export Experiment(s)", "Export");
		answerFile("Export Mobius Experiments", txt);
		press(e, "Export");
		List<String> lines = Files.readAllLines(txt.toPath());
		assertEquals("Version:2", lines.get(0));
		assertEquals("Number of Experiments:3", lines.get(1));
		assertTrue(lines.contains("Exp Names,Burst,High,Low"));
		// Each GV gets one line listing its values in the same experiment order as the names line.
		assertTrue(lines.contains("arrival,4.5,4.5,0.5"));

		ProjectComponent other = wm.getStudyFactories().get("Set Study").createNewComponent("Again", p);
		other.getChildren().add(pv);
		other.save(false, false);
		SetStudyEditor o = open(other);
		answerFile("Import Experiments", txt);
		press(o, "Import");
		// The second study's own default experiment is removed so that its table equals the
		// imported set alone.
		edt(() -> o.setSelectedExp(first));
		answer("Confirm Delete", "Yes");
		press(o, "Delete");
		assertEquals(expected, table(o));

		ss.save(false, false);
		String cpp = Files.readString(new File(ss.getPath(), "PickSetStudy.cpp").toPath());
		assertTrue(cpp.contains("mExperimentNames.emplace_back(\"Burst\");"));
		// Low is third in the order Burst, High, Low, so its arrival value sits at index 2.
		assertTrue(cpp.contains("arrivalValues[2] = 0.5;"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(out.toString(), ss.compile(new PrintStream(out, true), new PrintStream(out, true), false, false));
		e.dispose();
		ss.setLegacyInterface(null);
		// The reloaded editor must show the same experiments as before the save.
		assertEquals(expected, table(open(ss)));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}
}
