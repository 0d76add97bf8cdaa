/*
 * Tests CodeFileWriter on a model where the read-only place config comes before the normal place
 * queue. That order checks that indices into the normal places skip config. The generated C++ is
 * checked as text for four things: the arc points, the place pointer taken from
 * LocalStateVariables, the destructor loop over read-only places, and the state walk shared by
 * SetState and CompareState.
 */
package edu.illinois.mobius.atomic.san.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The generated C++ of a SAN whose read-only place comes before its normal place, and its Erlang state methods. */
public class CodeFileWriterTest {

	private static PlacePanelObject place(String name, boolean readOnly) {
		PlacePanelObject p = new PlacePanelObject();
		p.setName(name);
		// The test is in the same package, so the protected flag is set directly.
		p.ReadOnly = readOnly;
		return p;
	}

	/** A read-only place "config", then the normal place "queue"; "serve" is enabled by and affects queue. */
	private static CodeFileWriter writerWithServe(ActivityPanelObject serve) {
		CodeFileWriter w = new CodeFileWriter();
		w.placeSet.add(place("config", true));
		w.placeSet.add(place("queue", false));
		serve.setName("serve");
		// The affected, enabling and dummy lists all name only queue, so every index the writer
		// derives for serve should be queue's slot.
		serve.AffectedPlaces.elementAt(0).Add("queue");
		serve.EnablingPlaces.Add("queue");
		serve.DummyList.elementAt(0).Add("queue");
		return w;
	}

	@Test
	public void arcsIndexTheNormalPlaceInInitialPlaces() throws Exception {
		ActivityPanelObject serve = new InstantaneousActivityPanelObject();
		CodeFileWriter w = writerWithServe(serve);
		Vector<Point> affect = new Vector<Point>(), enable = new Vector<Point>();
		// Offset 0 is passed with two empty vectors, which defineActions fills with the affect and
		// enable points.
		w.defineActions(new BufferedWriter(new StringWriter()), new Vector<ActivityPanelObject>(Arrays.asList(serve)),
				w.placeSet, 0, affect, enable);
		// InitialPlaces holds only queue, at 0
		assertEquals(Arrays.asList(new Point(0, 0)), affect);
		assertEquals(Arrays.asList(new Point(0, 0)), enable);
	}

	@Test
	public void activityPointsAtTheNormalPlaceInLocalStateVariables() throws Exception {
		ActivityPanelObject serve = new InstantaneousActivityPanelObject();
		CodeFileWriter w = writerWithServe(serve);
		StringWriter out = new StringWriter();
		BufferedWriter cpp = new BufferedWriter(out);
		w.assignPlacePointers("Inst", new Vector<ActivityPanelObject>(Arrays.asList(serve)), 1, cpp);
		cpp.flush();
		// Index 0 shows that config is not counted ahead of queue in LocalStateVariables.
		assertTrue(out.toString(), out.toString().contains("serve.queue = (Place*) LocalStateVariables[0];"));
	}

	@Test
	public void destructorCountsReadOnlyPlacesByTheFrameworkName() throws Exception {
		CodeFileWriter w = writerWithServe(new InstantaneousActivityPanelObject());
		// The destructor is written only after initializePlaces has been given both places.
		w.initializePlaces(w.placeSet, new BufferedWriter(new StringWriter()));
		StringWriter out = new StringWriter();
		BufferedWriter cpp = new BufferedWriter(out);
		w.writeModelDestructorDefinition(cpp);
		cpp.flush();
		// SetState, CurrentState and the normal-place loop all name NumReadOnlyPlaces
		assertTrue(out.toString(), out.toString().contains("  for (int i = 0; i < NumReadOnlyPlaces; i++)\n    delete ReadOnlyPlaces[i];"));
	}

	@Test
	public void compareStateFindsThePhasesWhereSetStateReadsThem() throws Exception {
		// A writer with no places is enough here: both methods are checked only for the loop over
		// local state variables.
		CodeFileWriter w = new CodeFileWriter();
		StringWriter set = new StringWriter(), compare = new StringWriter();
		BufferedWriter cpp = new BufferedWriter(set);
		w.createSetState(cpp);
		cpp.flush();
		cpp = new BufferedWriter(compare);
		w.createCompareState(cpp);
		cpp.flush();
		// the phases follow the sizes of the non-shared local state variables, not one short each
		String walk = "  for (int i=0; i < NumStateVariables - NumReadOnlyPlaces; i++)\n"
				+ "    if (!LocalStateVariables[i]->getShared())\n";
		assertTrue(set.toString(), set.toString().contains(walk + "      newmempos += LocalStateVariables[i]->StateSize();"));
		assertTrue(compare.toString(), compare.toString().contains(walk + "      offset += LocalStateVariables[i]->StateSize();"));
		// Both states are read at the same offset, the position the walk gives SetState for the
		// phases.
		assertTrue(compare.toString(), compare.toString().contains("(char *)State1 + offset"));
		assertTrue(compare.toString(), compare.toString().contains("(char *)State2 + offset"));
	}
}
