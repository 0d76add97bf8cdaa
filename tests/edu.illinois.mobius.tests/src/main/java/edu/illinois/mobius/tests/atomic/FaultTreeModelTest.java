/*
 * Draws three events feeding AND, K-of-N and priority-AND gates, which feed XOR and OR gates up to
 * a top node. It then saves, compiles and reopens the tree, and checks the generated enabling
 * code, the reopened K value and the documentation output. Every element is drawn before any edge,
 * because connect finds its ends by name. Each naming dialog is answered just before the draw that
 * opens it.
 */
package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.atomic.Drawing.answerActivity;
import static edu.illinois.mobius.tests.atomic.Drawing.connect;
import static edu.illinois.mobius.tests.atomic.Drawing.draw;
import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import edu.illinois.mobius.atomic.faulttree.legacy.FaultTreePanel;
import edu.illinois.mobius.atomic.faulttree.legacy.KofNGatePanelObject;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * A fault tree of three events under AND, OR, K-of-N, XOR and priority-AND gates into a
 * node, drawn in its editor, saved, generated, compiled through the framework stand-in, reopened
 * and documented.
 */
public class FaultTreeModelTest {
	@Test
	public void faultTreeIsDrawnSavedGeneratedCompiledReopenedAndDocumented() throws Exception {
		Project p = StudyFixtures.project("Trees");
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getAtomicFactories().get("FaultTree Model")
				.createNewComponent("Plant", p);
		c.save(false, false);
		FaultTreePanel panel = Drawing.open(c, FaultTreePanel.class);

		String[] events = { "pump", "valve", "power" };
		for (int i = 0; i < events.length; i++) {
			// String concatenation gives rates 0.001, 0.002 and 0.003 for i = 0, 1, 2; the events
			// sit 150 px apart at y 350.
			answerActivity("Fault Tree Event Attributes", events[i], "0.00" + (i + 1));
			draw(panel, "Event", 100 + 150 * i, 350);
		}
		answer("Name AND Gate", "Ok", "both");
		draw(panel, "And Gate", 100, 250);
		// The second value is K, read back after reopening as KVal.
		answer("Name K-of-N Gate", "Ok", "twoOfThree", "2");
		draw(panel, "K-of-N Gate", 250, 250);
		answer("Name Priority AND Gate", "Ok", "ordered");
		draw(panel, "Priority And Gate", 400, 250);
		answer("Name XOR Gate", "Ok", "oneOnly");
		draw(panel, "Xor Gate", 175, 150);
		answer("Name OR Gate", "Ok", "any");
		draw(panel, "Or Gate", 250, 70);
		answer("Name Node", "Ok", "failure");
		draw(panel, "Node", 250, 20);
		// Edges run from child to parent: events into gates, gates into XOR or OR, and OR into the
		// node.
		connect(panel, "pump", "both");
		connect(panel, "valve", "both");
		for (String e : events)
			connect(panel, e, "twoOfThree");
		connect(panel, "valve", "ordered");
		connect(panel, "power", "ordered");
		connect(panel, "both", "oneOnly");
		connect(panel, "twoOfThree", "oneOnly");
		connect(panel, "oneOnly", "any");
		connect(panel, "ordered", "any");
		connect(panel, "any", "failure");

		FaultTreePanel again = Drawing.saveCompileReopen(c, FaultTreePanel.class);
		String cpp = Files.readString(new File(c.getPath(), "PlantFT.cpp").toPath());
		// The AND gate is enabled only when both inputs hold a token; the K-of-N line compares its
		// summed input tests with 2.
		assertTrue(cpp.contains("NewEnabled=(((*(bothInput_pump_Mobius_Mark)) >=1)&&((*(bothInput_valve_Mobius_Mark)) >=1));"));
		assertTrue(cpp.contains("((*(twoOfThreeInput_power_Mobius_Mark)) >=1)) >= 2);"));
		assertTrue(cpp.contains("any.failure = (Place*)"));
		// the priority-AND gate's sequence place follows the gate's name, as the code using it does
		assertTrue(cpp.contains("ordered_nextValid = new Place(\"ordered_nextValid\" ,0);"));
		// field returns an Object, so this compares against a boxed Integer 2 and passes only if
		// KVal holds an int value.
		assertEquals(2, StudyFixtures.field(again.getVertexByName("twoOfThree"), KofNGatePanelObject.class, "KVal"));
		// document also asserts that the PNG picture was written beside the HTML.
		assertTrue(Drawing.document(c).contains("twoOfThree"));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}
}
