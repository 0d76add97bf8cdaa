package edu.illinois.mobius.core.util.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Fields of a legacy (line format) save file read into a caller's data member. */
public class OldSaveFileReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void stringFieldFillsTheCallersMember() throws Exception {
		File f = tmp.newFile("model.prj");
		Files.writeString(f.toPath(), "Name:--!!StartOfString!!--Queue--!!EndOfString!!--\n");
		OldSaveFileReader r = new OldSaveFileReader(f.getPath(), ":", ",", "--!!StartMobiusClass!!--",
				"--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");
		StringBuilder name = new StringBuilder("old");
		assertTrue(r.readStringField("Name", name));
		assertEquals("Queue", name.toString());
		r.done();
	}
}
