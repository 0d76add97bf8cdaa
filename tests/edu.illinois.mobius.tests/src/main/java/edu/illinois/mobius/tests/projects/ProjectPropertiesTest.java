/*
 * Opens the workbench property dialog on a project made in a fresh projects directory, without
 * blocking, and drives it by finding widgets in its shell. The first test reads the page ids from
 * the dialog's preference manager, changes the author on the General page and presses OK. It then
 * checks the author both on the model and in a copy read back from disk. The second test answers
 * the Add Global Variable dialog twice with the same name and records the refusal text and the
 * state of Finish.
 */
package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.dialogs.PropertyDialog;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.database.DatabaseFixtures;

/**
 * The project property dialog (as ProjectPropertiesHandler opens it) holds the four project
 * pages, OK on the General page stores the edited author in the project file, and the Global
 * Variables page refuses a name it already holds.
 */
@SuppressWarnings("restriction")
public class ProjectPropertiesTest {
	private static void ok(PropertyDialog dialog) {
		// Presses the first button in the dialog's own shell labelled OK or Apply and Close, with
		// mnemonic ampersands removed; buttons of child shells are skipped.
		for (Button b : Fixtures.all(dialog.getShell(), Button.class))
			if (b.getShell() == dialog.getShell() && b.getText().replace("&", "").matches("OK|Apply and Close")) {
				b.notifyListeners(SWT.Selection, null);
				break;
			}
		// Dispatches events until the queue is empty, so that the press's work is done before the
		// assertions run.
		while (Display.getCurrent().readAndDispatch())
			;
	}

	@Test
	public void propertyDialogShowsTheProjectPagesAndSavesTheGeneralPage() {
		Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Props");
		PropertyDialog dialog = PropertyDialog.createDialogOn(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), null, p);
		List<String> pages = new ArrayList<String>();
		// PRE_ORDER walks every node, including nested pages, so the id check does not depend on
		// where a page sits.
		for (Object node : dialog.getPreferenceManager().getElements(PreferenceManager.PRE_ORDER))
			pages.add(((IPreferenceNode) node).getId());
		assertTrue(pages.toString(), pages.containsAll(List.of("edu.illinois.mobius.core.projects.propertyPages.projectGeneral",
				"edu.illinois.mobius.core.projects.propertyPages.projectGlobalVariables",
				"edu.illinois.mobius.core.projects.propertyPages.projectUserDefinedHeaders",
				"edu.illinois.mobius.core.projects.propertyPages.projectUserDefinedLibraries")));

		dialog.setSelectedNode("edu.illinois.mobius.core.projects.propertyPages.projectGeneral");
		// Without this, open would block the UI thread the test runs on.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// Finds the author field by its current value, "tester".
		for (Text t : Fixtures.all(dialog.getShell(), Text.class))
			if ("tester".equals(t.getText()))
				t.setText("someone else");
		ok(dialog);
		assertEquals("someone else", p.getAuthor());

		// Reading the project back from its file shows that OK also saved it.
		Project read = ProjectsFactory.eINSTANCE.createProject();
		read.setName("Props");
		read.open();
		assertEquals("someone else", read.getAuthor());
	}

	@Test
	public void globalVariablesPageRefusesANameAddedBeforeOk() {
		Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Vars");
		PropertyDialog dialog = PropertyDialog.createDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"edu.illinois.mobius.core.projects.propertyPages.projectGlobalVariables", p);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Button add = Fixtures.button(dialog.getShell(), "Add...");
		// The first answer adds "rate" and finishes; the second tries the same name, records any
		// text saying it already exists and whether Finish is enabled, then cancels.
		DatabaseFixtures.answer("Add Global Variable", s -> {
			Fixtures.all(s, Text.class).get(0).setText("rate");
			Fixtures.press(Fixtures.button(s, "Finish"));
		});
		Fixtures.press(add);
		List<String> refusal = new ArrayList<String>();
		DatabaseFixtures.answer("Add Global Variable", s -> {
			Fixtures.all(s, Text.class).get(0).setText("rate");
			for (Text t : Fixtures.all(s, Text.class))
				if (t.getText().contains("already exists"))
					refusal.add(t.getText().trim());
			refusal.add("Finish " + (Fixtures.button(s, "Finish").isEnabled() ? "enabled" : "disabled"));
			Fixtures.press(Fixtures.button(s, "Cancel"));
		});
		Fixtures.press(add);
		// Stops answering before OK, so no later dialog gets an answer meant for this one.
		DatabaseFixtures.stopAnswering();
		ok(dialog);
		assertEquals(List.of("Global variable with the name \"rate\" already exists!", "Finish disabled"), refusal);
		assertEquals(1, p.getGlobalVariable().size());
	}
}
