/*
 * Drives the PEPA model editor end to end in a new project. MODEL is typed into the editor's text
 * area on the event thread, and a save parses it. A compile must succeed, and the generated
 * ShopPEPA.cpp must hold fragments taken from the parameters, guards and functional rate. The
 * editor is then disposed and the legacy interface cleared, and the text shown again must equal
 * MODEL. A second text is saved whose second line the parser rejects; the labels of the resulting
 * Error dialog are collected and checked. StudyFixtures.unexpected must stay empty after each
 * phase.
 */
package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.Test;

import edu.illinois.mobius.atomic.pepa.legacy.PEPAInfoClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * A PEPA model text (parameters, cooperation, hiding, a functional rate, guards) typed into
 * its editor, saved (parsed), generated and compiled through the framework stand-in, reopened
 * from the saved text; a text with a syntax error is reported by the editor with its line.
 */
public class PepaModelTest {
	/**
	 * Queue is instantiated as Queue[0, 5], so max gets 5; the assertions at the compile check
	 * look for that value and for the n < max guard in the generated C++.
	 */
	private static final String MODEL = "lambda := 2.0;  mu := lambda * 1.5 + 1;\n"
			+ "Queue[n, max] = [n < max] => (arrive, lambda).Queue[n+1, max]\n"
			+ "   + [n > 0] => (serve, mu).Queue[n-1, max]\n"
			+ "   + [n == max] => (serve, f(n)).Queue[n-1, max];\n"
			+ "Server = (serve, T).(rest, 3).Server;\n"
			+ "System = (Queue[0, 5] <serve> Server)/{rest};\n";

	/**
	 * Takes the first JTextArea found in the component's editor; get(0) throws if the editor holds
	 * none.
	 */
	private static JTextArea text(ProjectComponent c) {
		return StudyFixtures.all(c.getLegacyInterface().getEditor(), JTextArea.class).get(0);
	}

	@Test
	public void pepaTextIsParsedSavedGeneratedCompiledAndReopened() throws Exception {
		Project p = StudyFixtures.project("Pepas");
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getAtomicFactories().get("PEPA Model")
				.createNewComponent("Shop", p);
		c.save(false, false);
		edt(() -> c.open(true));
		// Swing components are touched only inside edt, which runs the action on the event
		// dispatch thread.
		edt(() -> text(c).setText(MODEL));
		edt(() -> c.save(false, false));
		// The model is valid only because the save just before parsed MODEL without error.
		assertTrue(((PEPAInfoClass) c.getLegacyInterface().getInformation()).isValidModel());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard and error output of the compile share one buffer, which becomes the assertion
		// message so a failed compile shows its output.
		assertTrue(out.toString(), c.compile(new PrintStream(out, true), new PrintStream(out, true), false, false));
		String cpp = Files.readString(new File(c.getPath(), "ShopPEPA.cpp").toPath());
		assertTrue(cpp.contains("max = new PEPAVariable(\"max\", 5);"));
		assertTrue(cpp.contains("return ((n->getValue() < max->getValue()) && 1);"));
		assertTrue(cpp.contains("f(n->getValue())"));
		assertTrue(cpp.contains("serve_12isserve_o1_22isserve.SetNumberOfComponents(2);"));
		// Disposing the editor and nulling the legacy interface makes the following text(c) read
		// the text as reopened, not as typed.
		edt(() -> c.getLegacyInterface().getEditor().dispose());
		c.setLegacyInterface(null);
		assertEquals(MODEL, text(c).getText());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);

		// a syntax error: the editor reports the parser's error with its line
		List<String> shown = new ArrayList<String>();
		// The handler for the dialog titled Error is registered before the save that shows it; it
		// records every label and closes the dialog with OK.
		answer("Error", d -> {
			for (JLabel l : StudyFixtures.all(d, JLabel.class))
				shown.add(l.getText());
			press(d, "OK");
		});
		edt(() -> text(c).setText("r := 1;\nP = (a, r).P $ Q;\nQ = (b, r).Q;\nSys = P <a> Q;\n"));
		Drawing.answered(() -> c.getLegacyInterface().getEditor().save());
		assertFalse(((PEPAInfoClass) c.getLegacyInterface().getInformation()).isValidModel());
		assertTrue(shown.toString(), shown.contains("PEPA Parse error at line 2: Invalid process definition"));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}
}
