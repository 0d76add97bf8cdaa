package edu.illinois.mobius.tests.projects;

import static edu.illinois.mobius.tests.Fixtures.all;
import static edu.illinois.mobius.tests.Fixtures.button;
import static edu.illinois.mobius.tests.Fixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.views.MobiusProjectExplorer;
import edu.illinois.mobius.tests.Fixtures;

/**
 * J14 and J16 through the commands and their wizards, filled in as a user fills them.
 */
public class ProjectWizardsTest {
	private static final String CMD = "edu.illinois.mobius.core.projects.commands.";
	private IWorkbenchWindow window;
	private MobiusProjectExplorer view;

	@Before
	public void showExplorer() throws Exception {
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		view = (MobiusProjectExplorer) page.showView(MobiusProjectExplorer.VIEW_ID);
		page.activate(view);
	}

	/** Once the next dialog is up, fills it and presses Finish. */
	private void finishNextDialog(Consumer<Shell> fill) {
		final Display d = Display.getCurrent();
		d.timerExec(200, new Runnable() {
			public void run() {
				Shell s = d.getActiveShell();
				if (s == null || s == window.getShell()) {
					d.timerExec(100, this);
					return;
				}
				fill.accept(s);
				press(button(s, "Finish"));
			}
		});
	}

	private void run(String command) throws Exception {
		window.getService(IHandlerService.class).executeCommand(CMD + command, null);
	}

	@Test
	public void newProjectWizardMakesAnOpenProjectWithItsDetails() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		finishNextDialog(s -> {
			List<Text> fields = all(s, Text.class);
			fields.get(0).setText("Wizarded");
			fields.get(1).setText("me");
			fields.get(2).setText("made by the wizard");
		});
		run("newProject");
		Project p = wm.getProjects().get("Wizarded");
		assertTrue(p.isOpen());
		assertEquals("me", p.getAuthor());
		assertEquals("made by the wizard", p.getDescription());
		assertTrue(new File(p.getPath(), "Wizarded.prj").isFile());
	}

	@Test
	public void copyProjectWizardCopiesTheProjectPickedInItsTable() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Fixtures.newProject("Source");
		view.getCommonViewer().setSelection(StructuredSelection.EMPTY);
		finishNextDialog(s -> {
			Table table = all(s, Table.class).get(0);
			table.setSelection(0);
			table.notifyListeners(SWT.Selection, null);
			all(s, Text.class).get(0).setText("Target");
		});
		run("copyProject");
		// The copy runs on a thread: it is listed first and opened after.
		Fixtures.waitFor(() -> wm.getProjects().containsKey("Target") && wm.getProjects().get("Target").isOpen(), 10000);
		assertTrue(wm.getProjects().get("Target").isOpen());
		assertTrue(new File(wm.getPath(), "Target" + File.separator + "Target.prj").isFile());
	}
}
