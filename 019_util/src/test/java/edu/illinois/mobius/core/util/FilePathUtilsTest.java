package edu.illinois.mobius.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Copying and deleting files and directory trees; searching a path list; the root directory of a tar. */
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

	@Test(timeout = 10000)
	public void deletingATreeWithAFileThatStaysEnds() throws Exception {
		// a file whose delete fails, as one that is locked or write-protected
		final File stays = new File(tmp.getRoot(), "locked.txt") {
			@Override
			public boolean delete() {
				return false;
			}
		};
		File dir = new File(tmp.newFolder("tree").getPath()) {
			@Override
			public File[] listFiles() {
				return new File[] { stays };
			}
		};
		FilePathUtils.deleteDirectory(dir);
		assertFalse(new File(tmp.getRoot(), "tree").exists());
	}

	@Test
	public void searchPathFindsAnExecutableInAnAbsoluteEntry() throws Exception {
		File bin = tmp.newFolder("bin");
		new File(bin, "tool").createNewFile();
		String path = tmp.newFolder("empty").getPath() + File.pathSeparator + bin.getPath();
		assertEquals(Arrays.asList(bin.getPath()), FilePathUtils.searchPath(path, "tool"));
	}

	@Test
	public void tarRootIsFoundAfterATopLevelFile() throws Exception {
		File tar = tmp.newFile("p.tar");
		try (TarArchiveOutputStream out = new TarArchiveOutputStream(new FileOutputStream(tar))) {
			for (String name : new String[] { "README", "Proj/", "Proj/Proj.prj" }) {
				out.putArchiveEntry(new TarArchiveEntry(name));
				out.closeArchiveEntry();
			}
		}
		assertEquals("Proj", FilePathUtils.GetRootDirectoryOfTar(tar));
	}
}
