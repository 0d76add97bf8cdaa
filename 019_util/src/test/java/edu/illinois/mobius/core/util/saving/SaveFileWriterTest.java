package edu.illinois.mobius.core.util.saving;

import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A save file that cannot be opened is reported to the caller. */
public class SaveFileWriterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fileThatCannotBeOpenedFailsTheConstructor() throws Exception {
		// the name is taken by a directory, so no file can be written there
		String path = tmp.newFolder("model.xml").getPath();
		try {
			new SaveFileWriter(path, ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
					"--!!StartOfString!!--", "--!!EndOfString!!--");
			fail("the writer was made");
		} catch (IOException expected) {
		}
	}
}
