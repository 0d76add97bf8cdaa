package edu.illinois.mobius.core.util;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Copying and deleting files and directory trees. */
public class FilePathUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copyToATargetThatCannotBeWrittenFails() throws Exception {
		File source = tmp.newFile("a.txt");
		Files.writeString(source.toPath(), "data");
		// the target name is taken by a directory, so no file can be written there
		File target = tmp.newFolder("b.txt");
		try {
			FilePathUtils.copyFile(source, target);
			fail("the copy was reported as done");
		} catch (Exception expected) {
		}
	}
}
