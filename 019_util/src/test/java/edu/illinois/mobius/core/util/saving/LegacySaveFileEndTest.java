package edu.illinois.mobius.core.util.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A legacy (line format) save file that ends early, here inside a string value and before the class's end line, is
 * read to its end instead of hanging the reader; a string field is read into the caller's data member; a vector of
 * objects is read element by element.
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

	/** A vector element: writes and reads one value under its own class name. */
	public static class Item {
		static final List<Integer> read = new ArrayList<>();
		int value;

		public Item() {
		}

		Item(int value) {
			this.value = value;
		}

		public void writeObject(OldSaveFileWriter w) {
			w.writeStartOfClass(Item.class.getName());
			w.writeIntField("Value", value);
			w.writeEndOfClass();
		}

		public void readObject(OldSaveFileReader r) {
			if (r.isStartOfClass(Item.class.getName()))
				read.add(r.readIntField("Value"));
			r.skipToEndOfClassDefinition();
		}
	}

	@Test
	public void vectorElementsAreReadAndTheFieldAfterFollows() throws Exception {
		File f = tmp.newFile("vector.prj");
		String[] d = { ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--", "--!!StartOfString!!--",
				"--!!EndOfString!!--" };
		OldSaveFileWriter w = new OldSaveFileWriter(f.getPath(), d[0], d[1], d[2], d[3], d[4], d[5]);
		w.writeVector("Items", new Vector<Object>(List.of(new Item(1), new Item(2))));
		w.writeIntField("After", 5);
		w.done();
		OldSaveFileReader r = new OldSaveFileReader(f.getPath(), d[0], d[1], d[2], d[3], d[4], d[5]);
		Item.read.clear();
		r.writeVector("Items");
		assertEquals(List.of(1, 2), Item.read);
		assertEquals(5, r.readIntField("After"));
		r.done();
	}
}
