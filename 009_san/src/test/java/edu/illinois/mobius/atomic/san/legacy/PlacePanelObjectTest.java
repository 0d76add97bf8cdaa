/*
 * Writes places to a temporary save file and reads them back into fresh PlacePanelObjects, looking
 * for a given block tag. One test covers the three marking forms: constant, variable and
 * read-only. The other reads a block whose tag does not match the one asked for, which leaves the
 * constructor's marking of 0.
 */
package edu.illinois.mobius.atomic.san.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.File;

import org.junit.Test;

/** The place block of SAN save files: written, read back, and the old ExtendedPlace form. */
public class PlacePanelObjectTest {

	/**
	 * Blocks are read back in the order they were written, each under the same tag blockName, and
	 * the reader is closed with done before the result is returned.
	 */
	private static PlacePanelObject[] roundTrip(String blockName, PlacePanelObject... places) throws Exception {
		File f = File.createTempFile("places", ".san");
		SaveFileWriter w = new SaveFileWriter(f.getPath());
		for (PlacePanelObject p : places)
			p.writeObject(w);
		// done ends the writing before a reader opens the same file.
		w.done();
		SaveFileReader r = new SaveFileReader(f.getPath());
		PlacePanelObject[] read = new PlacePanelObject[places.length];
		for (int i = 0; i < read.length; i++) {
			read[i] = new PlacePanelObject();
			read[i].readObject(r, blockName);
		}
		r.done();
		return read;
	}

	private static PlacePanelObject place(String name) {
		PlacePanelObject p = new PlacePanelObject();
		p.setName(name);
		return p;
	}

	@Test
	public void markingsSurviveSaveAndLoad() throws Exception {
		PlacePanelObject constant = place("buffer");
		constant.setConstantToken(7);
		PlacePanelObject variable = place("servers");
		// A variable marking is made by setting the fields directly, with ConstantMarking false
		// and a variable name.
		variable.ConstantMarking = false;
		variable.InitialVariableMarking = "numServers";
		PlacePanelObject readOnly = place("config");
		readOnly.ReadOnly = true;

		PlacePanelObject[] r = roundTrip("Mobius.AtomicModels.San.PlacePanelObject", constant, variable, readOnly);

		assertEquals("buffer", r[0].getName());
		assertTrue(r[0].getTokenStatus());
		assertEquals(7, r[0].getConstantToken());
		assertFalse(r[1].getTokenStatus());
		assertEquals("numServers", r[1].getExecutableVariableToken());
		assertTrue(r[2].isReadOnly());
		// A read-only place stores no marking, so readObject resets it to constant 0.
		assertEquals(0, r[2].getConstantToken());
		assertEquals("config", r[2].getName());
	}

	@Test
	public void aBlockWithAnotherTagIsSkipped() throws Exception {
		PlacePanelObject p = place("queue");
		p.setConstantToken(3);
		PlacePanelObject[] r = roundTrip("Mobius.AtomicModels.San.ExtendedPlacePanelObject", p);
		// The written block is tagged PlacePanelObject, not the tag asked for, so it is skipped
		// and the marking stays 0 rather than 3.
		assertEquals(0, r[0].getConstantToken());
	}
}
