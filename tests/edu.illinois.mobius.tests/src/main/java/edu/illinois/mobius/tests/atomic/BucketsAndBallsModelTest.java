/*
 * Draws a three-bucket model with one timed and one instantaneous transition through the editor,
 * then saves, generates, compiles and reopens it. It checks both the generated C++ and the
 * reopened objects. Each answer call is set up before the click or Define call that opens its
 * dialog, because Drawing.answered only waits for that answer to be recorded. drawJobs returns the
 * component with its editor still open, so callers must save and dispose it themselves.
 */
package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.atomic.Drawing.answered;
import static edu.illinois.mobius.tests.atomic.Drawing.connect;
import static edu.illinois.mobius.tests.atomic.Drawing.draw;
import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import edu.illinois.mobius.atomic.bnb.legacy.BucketPanelObject;
import edu.illinois.mobius.atomic.bnb.legacy.InstantaneousTransition;
import edu.illinois.mobius.atomic.bnb.legacy.MarcaPanel;
import edu.illinois.mobius.atomic.bnb.legacy.TimedTransition;
import edu.illinois.mobius.atomic.bnb.legacy.TimedTransitionAttributeDialog;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * A Buckets and Balls model with three buckets (one marked by a global variable, one
 * read-only), a uniformly distributed timed transition and an instantaneous one, drawn in its
 * editor, saved, generated, compiled through the framework stand-in and reopened.
 */
public class BucketsAndBallsModelTest {
	/** Draws the model "Jobs" in a new editor window; the editor stays open. */
	@SuppressWarnings("unchecked")
	static ProjectComponent drawJobs(Project p) throws Exception {
		// The factory is looked up by its display name, and the empty component is saved once
		// before the editor opens it.
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getAtomicFactories()
				.get("Buckets and Balls Model").createNewComponent("Jobs", p);
		c.save(false, false);
		MarcaPanel panel = Drawing.open(c, MarcaPanel.class);
		// The global variable is registered in the editor's lists before any bucket exists, so the
		// first bucket's marking can name arrivals; the generated code then passes it as the
		// Place's initial value.
		c.getLegacyInterface().getEditor().localGlobalNamesList.add("arrivals");
		c.getLegacyInterface().getEditor().localGlobalTypesList.add("short");

		// Each answer is queued just before its draw, giving waiting the marking arrivals, done 0
		// and capacity 4.
		answer("Bucket attributes", "Ok", "waiting", "arrivals");
		draw(panel, "Bucket", 100, 100);
		answer("Bucket attributes", "Ok", "done", "0");
		draw(panel, "Bucket", 300, 100);
		answer("Bucket attributes", "Ok", "capacity", "4");
		draw(panel, "Bucket", 200, 300);
		// the editor offers no read-only choice (AllowReadOnlyBuckets): such buckets come from older model files
		Field readOnly = BucketPanelObject.class.getDeclaredField("ReadOnly");
		readOnly.setAccessible(true);
		readOnly.setBoolean(panel.getVertexByName("capacity"), true);

		// A case of -1 makes connect click the centre of each vertex.
		connect(panel, "Timed Transition - Straight", "waiting", -1, "done");
		connect(panel, "Instantaneous Transition - Straight", "done", -1, "waiting");
		TimedTransition work = panel.getObjects(TimedTransition.class).get(0);
		// The dialog's fields are reached by reflection: the Uniform parameters 1.5 and 2.5 must
		// reappear as Uniform(1.5, 2.5) in the C++, and the first text field holds the name.
		answer("Timed Activity Attributes", d -> {
			try {
				((JComboBox<?>) StudyFixtures.field(d, TimedTransitionAttributeDialog.class, "DistributionFunctionComboBox")).setSelectedItem("Uniform");
				List<JTextArea> params = (List<JTextArea>) StudyFixtures.field(d, TimedTransitionAttributeDialog.class, "ActivityDistTextAreas");
				params.get(0).setText("1.5");
				params.get(1).setText("2.5");
			} catch (Exception x) {
				// Reflection's checked exceptions are wrapped because the lambda cannot throw
				// them.
				throw new RuntimeException(x);
			}
			StudyFixtures.all(d, JTextField.class).get(0).setText("work");
			press(d, "Ok");
		});
		// Define opens the dialog on the Swing thread; answered polls up to 100 times at 100 ms
		// for the reply.
		answered(() -> work.Define());
		InstantaneousTransition back = panel.getObjects(InstantaneousTransition.class).get(0);
		// The threshold 2 shows up as done >= 2 in the generated code, and the rank 3 is checked
		// after reopening.
		answer("Instantaneous transition attributes", "Ok", "recycle", "2", "0.5", "3");
		answered(() -> back.Define());
		return c;
	}

	@Test
	public void bucketsAndBallsModelIsDrawnSavedGeneratedCompiledAndReopened() throws Exception {
		ProjectComponent c = drawJobs(StudyFixtures.project("Balls"));
		MarcaPanel again = Drawing.saveCompileReopen(c, MarcaPanel.class);
		String cpp = Files.readString(new File(c.getPath(), "JobsMARCA.cpp").toPath());
		assertTrue(cpp.contains("waiting = new Place(\"waiting\", arrivals);"));
		assertTrue(cpp.contains("capacity = new ReadOnlyPlace(\"capacity\");"));
		assertTrue(cpp.contains("return TheDistribution->Uniform(1.5, 2.5);"));
		assertTrue(cpp.contains("NewEnabled = ( (*done_Mobius_Mark) >= 2);"));
		// The list must be empty, meaning no dialog appeared that the test had not prepared an
		// answer for.
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		// These values come from the saved file, since the editor was rebuilt.
		assertTrue((Boolean) StudyFixtures.field(again.getVertexByName("capacity"), BucketPanelObject.class, "ReadOnly"));
		assertEquals("Uniform", again.getObjects(TimedTransition.class).get(0).getDistFuncObject().getName());
		assertEquals(3, again.getObjects(InstantaneousTransition.class).get(0).getRank());
	}
}
