/*
 * Writes .exd definition files to temporary files, reads them with
 * ExternalAtomicInfo.readExternalDefFile, and checks the parsed key values, the derived state
 * variable and archive lists, and the SystemTModel table built on that info. The second test
 * rereads a changed file into the same info and expects the existing table to show the new
 * content.
 */
package edu.illinois.mobius.atomic.external.legacy;

import static org.junit.Assert.assertEquals;

import edu.illinois.mobius.core.projects.legacy.ArrayStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** Every key of an .exd definition file and the state variables built from it. */
public class ExternalDefinitionFileTest {

	@Test
	public void readsEveryKeyAndBuildsTheStateVariables() throws Exception {
		// Each line of the file is a "Key: value" pair; some keys repeat.
		File exd = File.createTempFile("cpu", ".exd");
		Files.write(exd.toPath(), Arrays.asList(
				"FileType: ExternalAtomicModel",
				"FileVersion: 1",
				"ModelName: CPU",
				"FormalismName: Modest",
				"VariableTypeDefinition: struct CPUData { double clock; int capacity; };",
				"VariableTypeDefinition: array Slots int[4];",
				"StateVariableName: jobs",
				"StateVariableType: short",
				"StateVariableInitialValue: 3",
				"StateVariableName: load",
				"StateVariableType: double",
				"StateVariableInitialValue: 0.5",
				"StateVariableName: data",
				"StateVariableType: CPUData",
				"StateVariableInitialValue: 0",
				"StateVariableName: slots",
				"StateVariableType: Slots",
				"StateVariableInitialValue: 0",
				"ActionName: start",
				"ActionName: finish",
				"ModelParameterName: speed",
				"ModelParameterType: double",
				"ArchiveName: libcpu.a",
				"RequiredArchiveName: libmodest.a",
				"HeaderName: CPU.h",
				"HeaderPath: include/cpu",
				"ArchivePath: lib/cpu"));

		// The info is created with null as its argument and filled only by the read below.
		ExternalAtomicInfo info = new ExternalAtomicInfo(null);
		info.readExternalDefFile(exd.getPath());

		String[][] expected = { { "FileType", "ExternalAtomicModel" }, { "FileVersion", "1" }, { "ModelName", "CPU" },
				{ "FormalismName", "Modest" }, { "ModelParameterName", "speed" }, { "ModelParameterType", "double" },
				{ "ArchiveName", "libcpu.a" }, { "RequiredArchiveName", "libmodest.a" }, { "HeaderName", "CPU.h" },
				{ "HeaderPath", "include/cpu" }, { "ArchivePath", "lib/cpu" } };
		// Each key given once yields a one-element list holding the text after "Key: ".
		for (String[] kv : expected)
			assertEquals(kv[0], Arrays.asList(kv[1]), info.getValues(kv[0]));
		// The two VariableTypeDefinition lines are kept as two values.
		assertEquals(2, info.getValues("VariableTypeDefinition").size());
		assertEquals(Arrays.asList("jobs", "load", "data", "slots"), info.getListOfStateVariableNames());
		assertEquals(Arrays.asList("start", "finish"), info.getListOfActionNames());
		// "libcpu.a" becomes "cpu" with its lib prefix and .a suffix dropped; "libmodest.a"
		// becomes "modest", followed by four more archive names that the file does not list.
		assertEquals("cpu", info.getArchiveFile());
		assertEquals(Arrays.asList("modest", "base", "state", "mobutil", "dist"), info.getRequiredArchives());

		Vector<BaseStateVariableObject> vars = info.getListOfStateVariables();
		assertEquals(4, vars.size());
		// The struct variable's type is qualified with the model name: "CPU" + "EXT::" +
		// "CPUData".
		assertEquals("CPUEXT::CPUData", vars.get(2).getFormalismTypes().firstElement());
		// The struct has two fields, clock and capacity, and the array type int[4] gives four.
		assertEquals(2, ((StructStateVariableObject) vars.get(2)).getFieldCount());
		assertEquals(4, ((ArrayStateVariableObject) vars.get(3)).getFieldCount());
	}

	@Test
	public void systemInfoTableStartsWithEveryArchiveName() throws Exception {
		File exd = File.createTempFile("disk", ".exd");
		Files.write(exd.toPath(), Arrays.asList("ModelName: Disk", "ArchiveName: libdisk.a", "ArchiveName: libio.a"));
		ExternalAtomicInfo info = new ExternalAtomicInfo(null);
		info.readExternalDefFile(exd.getPath());

		// Row 0 labels the first archive, row 1 has an empty label for the second, and the header
		// row follows.
		SystemTModel table = new SystemTModel(info);
		assertEquals("Archive Name:", table.getValueAt(0, 0));
		assertEquals("libdisk.a", table.getValueAt(0, 1));
		assertEquals("", table.getValueAt(1, 0));
		assertEquals("libio.a", table.getValueAt(1, 1));
		assertEquals("Header Name:", table.getValueAt(2, 0));

		// The table is not rebuilt, yet after the reread it shows "N/A" for the missing archives
		// and the header moves up to row 1.
		Files.write(exd.toPath(), Arrays.asList("ModelName: Disk", "HeaderName: Disk.h"));
		info.readExternalDefFile(exd.getPath());
		assertEquals("Archive Name:", table.getValueAt(0, 0));
		assertEquals("N/A", table.getValueAt(0, 1));
		assertEquals("Disk.h", table.getValueAt(1, 1));
	}
}
