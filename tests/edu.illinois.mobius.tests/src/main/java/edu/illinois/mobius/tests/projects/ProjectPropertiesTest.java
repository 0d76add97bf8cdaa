package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.dialogs.PropertyDialog;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.tests.Fixtures;

/**
 * J25: the project property dialog (as ProjectPropertiesHandler opens it) holds the four project
 * pages, and OK on the General page stores the edited author in the project file.
 */
@SuppressWarnings("restriction")
public class ProjectPropertiesTest {
	private static void find(Control c, Class<?> type, List<Control> found) {
		if (type.isInstance(c))
			found.add(c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				find(child, type, found);
	}

	@Test
	public void propertyDialogShowsTheProjectPagesAndSavesTheGeneralPage() {
		Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Props");
		PropertyDialog dialog = PropertyDialog.createDialogOn(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), null, p);
		List<String> pages = new ArrayList<String>();
		for (Object node : dialog.getPreferenceManager().getElements(PreferenceManager.PRE_ORDER))
			pages.add(((IPreferenceNode) node).getId());
		assertTrue(pages.toString(), pages.containsAll(List.of("edu.illinois.mobius.core.projects.propertyPages.projectGeneral",
				"edu.illinois.mobius.core.projects.propertyPages.projectGlobalVariables",
				"edu.illinois.mobius.core.projects.propertyPages.projectUserDefinedHeaders",
				"edu.illinois.mobius.core.projects.propertyPages.projectUserDefinedLibraries")));

		dialog.setSelectedNode("edu.illinois.mobius.core.projects.propertyPages.projectGeneral");
		dialog.setBlockOnOpen(false);
		dialog.open();
		List<Control> texts = new ArrayList<Control>();
		find(dialog.getShell(), Text.class, texts);
		for (Control t : texts)
			if ("tester".equals(((Text) t).getText()))
				((Text) t).setText("someone else");
		List<Control> buttons = new ArrayList<Control>();
		find(dialog.getShell(), Button.class, buttons);
		for (Control b : buttons)
			if (b.getShell() == dialog.getShell() && ((Button) b).getText().replace("&", "").matches("OK|Apply and Close")) {
				b.notifyListeners(SWT.Selection, null);
				break;
			}
		while (Display.getCurrent().readAndDispatch())
			;
		assertEquals("someone else", p.getAuthor());

		Project read = ProjectsFactory.eINSTANCE.createProject();
		read.setName("Props");
		read.open();
		assertEquals("someone else", read.getAuthor());
	}
}
