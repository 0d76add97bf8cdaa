/*
 * Tests the Rep/Join and Graph composed editors over two atomic models: Server, made by
 * StudyFixtures.server, and an external Client. models() rebuilds both in a fresh project before
 * each test. The static helpers submodel, join and pick answer dialogs by title and are also used
 * by ActionSyncModelTest, while shareJobs nests handlers for the join dialog and its
 * shared-variable dialog. The tests cover a rep of three Servers joined with Client, where jobs is
 * shared and a jobs/load pairing is refused; a rep dialog closed by its window, which keeps its
 * sharing; and a Graph join sharing jobs.
 */
package edu.illinois.mobius.tests.composed;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.composed.legacy.ComposerPanel;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.composed.rj.legacy.RepPanelObject;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.atomic.Drawing;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * Composed models drawn in their editors over two external atomic models (Server: jobs
 * and busy, short; Client: jobs short, load double), sharing state variables; generated, compiled
 * through the framework stand-in and reopened from the saved file.
 */
public class ComposedModelsTest {
	/**
	 * Both fields are assigned in models() before each test runs.
	 */
	private WorkspaceManager wm;
	private Project p;

	@Before
	public void models() throws Exception {
		p = StudyFixtures.project("Farm");
		wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		StudyFixtures.server(p, wm);
		// Client's external description lists each state variable as name, type and initial value
		// lines: jobs short 0 and load double 0.
		StudyFixtures.external(p, wm, "Client", "StateVariableName: jobs", "StateVariableType: short",
				"StateVariableInitialValue: 0", "StateVariableName: load", "StateVariableType: double",
				"StateVariableInitialValue: 0");
	}

	/**
	 * The submodel gets the same name as the model it uses, so later lookups by model name find
	 * the vertex.
	 */
	static void submodel(BasePanelClass panel, String model, int x, int y) throws InterruptedException {
		answer("Specify Atomic Model", d -> {
			StudyFixtures.all(d, JComboBox.class).get(0).setSelectedItem(model);
			StudyFixtures.all(d, JTextField.class).get(0).setText(model);
			press(d, "OK");
		});
		Drawing.draw(panel, "Submodel", x, y);
	}

	static void join(BasePanelClass panel, String name, int x, int y) throws InterruptedException {
		answer("Define Join Node Dialog", d -> {
			StudyFixtures.all(d, JTextField.class).get(0).setText(name);
			press(d, "Ok");
		});
		Drawing.draw(panel, "Join", x, y);
	}

	/** Selects the state variable name in the tree of the sharing dialog's tab. */
	static void pick(Dialog d, int tab, String name) {
		// The tab-th JTree of the dialog is used. Only the text before the first space of each
		// child node is compared, and the last match becomes the selection. With no match the
		// selection is left unchanged.
		JTree tree = StudyFixtures.all(d, JTree.class).get(tab);
		TreeModel m = tree.getModel();
		Object root = m.getRoot();
		for (int i = 0; i < m.getChildCount(root); i++) {
			Object c = m.getChild(root, i);
			if (c.toString().split(" ")[0].equals(name))
				tree.setSelectionPath(new TreePath(new Object[] { root, c }));
		}
	}

	/**
	 * Shares jobs of the join's two children as "queue", through the join's dialogs; with
	 * tryLoadFirst, first offers jobs with the second child's load and returns whether the sharing
	 * dialog stayed open on that.
	 */
	private static boolean shareJobs(ComposerPanelObject join, boolean tryLoadFirst) {
		// The flag is held in a one-element array so the handler lambda can set it.
		boolean[] refused = new boolean[1];
		answer("Define Join Node Dialog", d -> {
			answer("Define Shared state variable", s -> {
				pick(s, 0, "jobs");
				StudyFixtures.all(s, JTextField.class).get(0).setText("queue");
				// jobs is paired first with Client's load, which has another type. The error
				// dialog's handler is registered before OK, and refused records whether the
				// sharing dialog was still showing after that OK. jobs is then picked in its
				// place.
				if (tryLoadFirst) {
					pick(s, 1, "load");
					answer("Sharing definition error", e -> press(e, "OK"));
					press(s, "OK");
					refused[0] = s.isShowing();
				}
				pick(s, 1, "jobs");
				press(s, "OK");
			});
			press(d, "Create New Shared state variable");
			press(d, "Ok");
		});
		// Define opens the join dialog on the event thread; refused is read only after that call
		// returns.
		edt(() -> join.Define());
		return refused[0];
	}

	private static String sharedName(ComposerPanelObject join) {
		// The first sharing entry of the join is read; get(0) throws if the join shares nothing.
		return ((JoinSharingInfoElement) join.AllSharingInfo.get(0)).getName();
	}

	@Test
	public void repJoinSharesStateOfThreeReplicasAndRefusesMismatchedTypes() throws Exception {
		ProjectComponent rj = wm.getComposedFactories().get("Rep/Join").createNewComponent("Farm", p);
		rj.save(false, false);
		ComposerPanel panel = Drawing.open(rj, ComposerPanel.class);
		submodel(panel, "Server", 100, 300);
		submodel(panel, "Client", 300, 300);
		// The rep is named Servers and given 3 replicas, which the generated Rep call and the
		// reopened rep must show.
		answer("Define Rep Node", d -> {
			StudyFixtures.all(d, JTextField.class).get(0).setText("Servers");
			StudyFixtures.all(d, JTextField.class).get(1).setText("3");
			press(d, "OK");
		});
		Drawing.draw(panel, "Rep", 100, 150);
		join(panel, "Top", 200, 50);
		Drawing.connect(panel, "Servers", "Server");
		Drawing.connect(panel, "Top", "Servers");
		Drawing.connect(panel, "Top", "Client");
		ComposerPanelObject rep = (ComposerPanelObject) panel.getVertexByName("Servers");
		// Reopening the rep dialog, the test selects each entry of the unshared list that starts
		// with jobs (the last one remains selected) and moves it over with Share >.
		answer("Define Rep Node", d -> {
			JList<?> unshared = StudyFixtures.all(d, JList.class).get(0);
			for (int i = 0; i < unshared.getModel().getSize(); i++)
				if (unshared.getModel().getElementAt(i).toString().startsWith("jobs"))
					unshared.setSelectedIndex(i);
			press(d, "Share >");
			press(d, "OK");
		});
		edt(() -> rep.Define());
		// The dialog must have stayed open on the jobs/load pair, and the wait below gives the
		// error dialog up to 5000 ms to be answered.
		assertTrue(shareJobs((ComposerPanelObject) panel.getVertexByName("Top"), true));
		assertTrue(Fixtures.waitFor(() -> StudyFixtures.answered.contains("Sharing definition error"), 5000));
		assertEquals(1, ((ComposerPanelObject) panel.getVertexByName("Top")).AllSharingInfo.size());

		ComposerPanel again = Drawing.saveCompileReopen(rj, ComposerPanel.class);
		// The rep is generated into its own FarmRJ__Servers.cpp, while the join's sharing goes
		// into FarmRJ.cpp.
		String rjCpp = Files.readString(new File(rj.getPath(), "FarmRJ__Servers.cpp").toPath());
		assertTrue(rjCpp.contains("Rep(\"Servers\", 3, 1, FarmRJ__Servers__SharedNames)"));
		String top = Files.readString(new File(rj.getPath(), "FarmRJ.cpp").toPath());
		assertTrue(top.contains("queue->ShareWith(getSharableSVPointer(Client->jobs));"));
		assertEquals("3", ((RepPanelObject) again.getVertexByName("Servers")).getRepCount());
		assertEquals("queue", sharedName((ComposerPanelObject) again.getVertexByName("Top")));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	@Test
	public void repDialogClosedByItsWindowKeepsTheSharedVariables() throws Exception {
		ProjectComponent rj = wm.getComposedFactories().get("Rep/Join").createNewComponent("Pool", p);
		rj.save(false, false);
		ComposerPanel panel = Drawing.open(rj, ComposerPanel.class);
		submodel(panel, "Server", 100, 300);
		// Only the name is set here; the count field is left as the dialog offers it.
		answer("Define Rep Node", d -> {
			StudyFixtures.all(d, JTextField.class).get(0).setText("Servers");
			press(d, "OK");
		});
		Drawing.draw(panel, "Rep", 100, 150);
		Drawing.connect(panel, "Servers", "Server");
		ComposerPanelObject rep = (ComposerPanelObject) panel.getVertexByName("Servers");
		answer("Define Rep Node", d -> {
			press(d, "Share All >>");
			press(d, "OK");
		});
		edt(() -> rep.Define());
		// Share All >> moves every state variable of Server; two sharing entries are expected.
		assertEquals(2, rep.AllSharingInfo.size());

		// The dialog is closed by a WINDOW_CLOSING event rather than a button, and both shared
		// variables must remain.
		answer("Define Rep Node", d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		edt(() -> rep.Define());
		assertEquals(2, rep.AllSharingInfo.size());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	@Test
	public void graphJoinSharesStateOfTwoSubmodels() throws Exception {
		ProjectComponent g = wm.getComposedFactories().get("Graph").createNewComponent("Net", p);
		g.save(false, false);
		ComposerPanel panel = Drawing.open(g, ComposerPanel.class);
		submodel(panel, "Server", 100, 300);
		submodel(panel, "Client", 300, 300);
		join(panel, "Top", 200, 50);
		Drawing.connect(panel, "Top", "Server");
		Drawing.connect(panel, "Top", "Client");
		// Without tryLoadFirst, jobs of Server and Client are shared directly as queue.
		shareJobs((ComposerPanelObject) panel.getVertexByName("Top"), false);

		ComposerPanel again = Drawing.saveCompileReopen(g, ComposerPanel.class);
		assertTrue(Files.readString(new File(g.getPath(), "NetGRAPH.h").toPath()).contains("class NetGRAPH"));
		assertEquals("queue", sharedName((ComposerPanelObject) again.getVertexByName("Top")));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}
}
