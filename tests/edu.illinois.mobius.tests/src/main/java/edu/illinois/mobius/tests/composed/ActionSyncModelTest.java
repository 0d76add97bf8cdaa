/*
 * Builds two one-activity SANs with san(), then an Action Synchronization model joining them under
 * the join Top. Nested answer handlers drive the join dialog into its shared-action dialog. There
 * make and take are picked, and the action is named, given a rate through a private list of text
 * areas, and given a rank. A second attempt on the same pair must raise two Sharing Violation
 * dialogs and leave a single shared action. After saving, compiling and reopening, PipelineRJ.cpp
 * and the reopened join are checked, and a second save must leave the file text unchanged. Two
 * further tests build a rep node over a SAN with repOverSan and check its count after generation
 * and after a cancelled redefinition.
 */
package edu.illinois.mobius.tests.composed;

import static edu.illinois.mobius.tests.atomic.Drawing.answerActivity;
import static edu.illinois.mobius.tests.atomic.Drawing.connect;
import static edu.illinois.mobius.tests.atomic.Drawing.draw;
import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import edu.illinois.mobius.atomic.san.legacy.SanPanel;
import edu.illinois.mobius.composed.legacy.ComposerPanel;
import edu.illinois.mobius.composed.legacy.DefineJoinSharingDialog;
import edu.illinois.mobius.composed.legacy.JoinPanelObject;
import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.composed.rj.legacy.RepPanelObject;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.atomic.Drawing;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * An Action Synchronization model over two SANs drawn in their editor (Producer fires "make",
 * Consumer fires "take"), whose join synchronises the two activities as one shared action "handoff"
 * (rate 2.5, weight 1.0, rank 3.0); saved, generated, compiled through the framework stand-in and
 * reopened unchanged; sharing an already shared activity again is refused.
 */
public class ActionSyncModelTest {

	/** A SAN: place idle (one token) -> timed activity -> place done. */
	private static void san(Project p, WorkspaceManager wm, String name, String activity) throws Exception {
		// Place idle has 1 token and done has 0. The activity has value 1.0 and a single case of
		// probability 1, and its case 0 leads to done.
		ProjectComponent c = wm.getAtomicFactories().get("SAN Model").createNewComponent(name, p);
		c.save(false, false);
		SanPanel panel = Drawing.open(c, SanPanel.class);
		answer("Place Attributes", "Ok", "idle", "1");
		draw(panel, "Place", 100, 100);
		answer("Place Attributes", "Ok", "done", "0");
		draw(panel, "Place", 400, 100);
		answerActivity("Timed Activity Attributes", activity, "1.0", "1");
		draw(panel, "Timed Activity", 250, 100);
		connect(panel, "idle", activity);
		connect(panel, activity, 0, "done");
		Drawing.saveCompileReopen(c, SanPanel.class);
		// The SAN's editor is disposed once it has been reopened, leaving only the composed editor
		// open afterwards.
		edt(() -> c.getLegacyInterface().getEditor().dispose());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void actionSyncModelSynchronisesTwoSansOnASharedAction() throws Exception {
		Project p = StudyFixtures.project("Line");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		san(p, wm, "Producer", "make");
		san(p, wm, "Consumer", "take");

		ProjectComponent c = wm.getComposedFactories().get("Action Synchronization").createNewComponent("Pipeline", p);
		c.save(false, false);
		ComposerPanel panel = Drawing.open(c, ComposerPanel.class);
		// submodel and join from ComposedModelsTest name each vertex as given, so the connect
		// calls below can find them by those names.
		ComposedModelsTest.submodel(panel, "Producer", 100, 300);
		ComposedModelsTest.submodel(panel, "Consumer", 300, 300);
		ComposedModelsTest.join(panel, "Top", 200, 50);
		Drawing.connect(panel, "Top", "Producer");
		Drawing.connect(panel, "Top", "Consumer");
		JoinPanelObject top = (JoinPanelObject) panel.getVertexByName("Top");
		// The inner handler is registered before Create New Shared action is pressed; the
		// shared-action dialog it answers appears only after that press.
		answer("Define Join Node Dialog", d -> {
			answer("Define Shared action for Top", s -> {
				// Tab 0 and tab 1 hold the trees of the join's two children, Producer and
				// Consumer.
				ComposedModelsTest.pick(s, 0, "make");
				ComposedModelsTest.pick(s, 1, "take");
				StudyFixtures.all(s, JTextField.class).get(0).setText("handoff");
				// ActivityDistTextAreas is private; its first text area takes the rate 2.5, which
				// the generated code must return. A reflection failure is rethrown unchecked.
				try {
					((List<JTextArea>) StudyFixtures.field(s, DefineJoinSharingDialog.class, "ActivityDistTextAreas")).get(0).setText("2.5");
				} catch (Exception x) {
					throw new RuntimeException(x);
				}
				// The third text field is the rank, which the reopened action must report as 3.0.
				StudyFixtures.all(s, JTextField.class).get(2).setText("3.0");
				press(s, "OK");
			});
			press(d, "Create New Shared action");
			press(d, "Ok");
		});
		// Define opens the join dialog that the handlers above answer.
		edt(() -> top.Define());
		assertEquals(1, top.AllSharingInfo.size());

		// sharing the same activities again: each is refused as already shared
		answer("Sharing Violation", e -> press(e, "OK"));
		answer("Sharing Violation", e -> press(e, "OK"));
		answer("Define Join Node Dialog", d -> {
			answer("Define Shared action for Top", s -> {
				ComposedModelsTest.pick(s, 0, "make");
				ComposedModelsTest.pick(s, 1, "take");
				StudyFixtures.all(s, JTextField.class).get(0).setText("again");
				// OK raises the violations and Cancel then closes the shared-action dialog, so no
				// second action is added.
				press(s, "OK");
				press(s, "Cancel");
			});
			press(d, "Create New Shared action");
			press(d, "Ok");
		});
		edt(() -> top.Define());
		// The wait allows up to 60000 ms for both dialogs; the exact count is then asserted, so a
		// third violation fails the test.
		Fixtures.waitFor(() -> StudyFixtures.answered.stream().filter(t -> t.equals("Sharing Violation")).count() >= 2, 60000);
		assertEquals(2, StudyFixtures.answered.stream().filter(t -> t.equals("Sharing Violation")).count());
		assertEquals(1, top.AllSharingInfo.size());

		ComposerPanel again = Drawing.saveCompileReopen(c, ComposerPanel.class);
		File file = new File(c.getFilePath(false));
		String saved = Files.readString(file.toPath());
		String cpp = Files.readString(new File(c.getPath(), "PipelineRJ.cpp").toPath());
		assertTrue(cpp, cpp.contains("Sync(\"Top\", 2, 1, 0, NULL)"));
		assertTrue(cpp, cpp.contains("retVal = 2.5; // Rate taken from distribution parameters"));
		assertTrue(cpp, cpp.contains("retVal = 3.0;"));
		JoinSharingInfoElement handoff = (JoinSharingInfoElement) ((JoinPanelObject) again.getVertexByName("Top")).AllSharingInfo.get(0);
		assertEquals("handoff", handoff.getName());
		// The shared action must span both activities, make and take.
		assertEquals(2, handoff.getNumSharedActions());
		assertEquals(3.0, handoff.getRank(), 0);
		// A save right after reopening must write exactly the text saved before.
		edt(() -> c.save(false, false));
		assertEquals(saved, Files.readString(file.toPath()));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	/** Opens c's editor with a rep node rep of count replicas over a new SAN san with the activity activity. */
	private ComposerPanel repOverSan(Project p, ProjectComponent c, String san, String activity, String rep, String count)
			throws Exception {
		// Creates the SAN first, so it can be chosen as the submodel. The rep dialog takes the rep
		// name in its first text field and the count in its second, and the rep is connected to
		// the SAN by name. The panel is returned so callers can redefine the rep.
		san(p, ProjectsFactory.eINSTANCE.getWorkspaceManager(), san, activity);
		c.save(false, false);
		ComposerPanel panel = Drawing.open(c, ComposerPanel.class);
		ComposedModelsTest.submodel(panel, san, 100, 300);
		answer("Define Rep Node", d -> {
			StudyFixtures.all(d, JTextField.class).get(0).setText(rep);
			StudyFixtures.all(d, JTextField.class).get(1).setText(count);
			press(d, "OK");
		});
		Drawing.draw(panel, "Rep", 100, 150);
		Drawing.connect(panel, rep, san);
		return panel;
	}

	@Test
	public void repNodeReplicatesASanInTheActionSyncEditor() throws Exception {
		Project p = StudyFixtures.project("Shop");
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getComposedFactories()
				.get("Action Synchronization").createNewComponent("Crew", p);
		repOverSan(p, c, "Worker", "work", "Workers", "4");

		ComposerPanel again = Drawing.saveCompileReopen(c, ComposerPanel.class);
		// The count 4 typed into the rep dialog must reach the generated Rep call and the reopened
		// rep node.
		assertTrue(Files.readString(new File(c.getPath(), "CrewRJ.cpp").toPath()).contains("Rep(\"Workers\", 4"));
		assertEquals("4", ((RepPanelObject) again.getVertexByName("Workers")).getRepCount());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	@Test
	public void cancellingTheRepDialogInTheActionSyncEditorKeepsTheModelSaveable() throws Exception {
		Project p = StudyFixtures.project("Yard");
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getComposedFactories()
				.get("Action Synchronization").createNewComponent("Gang", p);
		ComposerPanel panel = repOverSan(p, c, "Loader", "load", "Loaders", "3");
		RepPanelObject rep = (RepPanelObject) panel.getVertexByName("Loaders");
		// The rep's dialog is reopened through Define and cancelled, which must leave the count of
		// 3 given at creation.
		answer("Define Rep Node", d -> press(d, "Cancel"));
		edt(() -> rep.Define());

		ComposerPanel again = Drawing.saveCompileReopen(c, ComposerPanel.class);
		assertEquals("3", ((RepPanelObject) again.getVertexByName("Loaders")).getRepCount());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}
}
