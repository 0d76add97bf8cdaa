package edu.illinois.mobius.core.util.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A legacy (line format) save file that ends early, here inside a string value and before the class's end line, is
 * read to its end instead of hanging the reader; a string field is read into the caller's data member.
 */
public class LegacySaveFileEndTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 10000)
	public void fileCutInsideAStringEndsTheClass() throws Exception {
		File f = tmp.newFile("cut.prj");
		Files.writeString(f.toPath(), "--!!StartMobiusClass!!--:--!!StartOfString!!--Model--!!EndOfString!!--\n"
				+ "ClassVersion:1\n" + "Count:3\n" + "Comment:--!!StartOfString!!--first line\n" + "second line\n");
		SaveFileReader r = new SaveFileReader(f.getPath(), ":", ",", "--!!StartMobiusClass!!--",
				"--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");
		assertEquals(true, r.isStartOfClass("Model"));
		assertEquals(3, r.readIntField("Count"));
		r.skipToEndOfClassDefinition();
		r.done();
	}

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
