/*
 * Checks the C++ study source that CodefileWriter.writeCodeFile generates for study Q, with one
 * global variable that varies by experiment and one that is fixed. generate() builds the
 * experiments, writes into the temporary folder root and returns the text of QSetStudy.cpp, so the
 * tests match generated lines as substrings.
 */
package edu.illinois.mobius.study.legacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CodefileWriterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Study "Q" over GVs arrival (double, per-experiment value) and servers (short, fixed at 2). */
	private String generate(int numExps) throws Exception {
		Vector<String> names = new Vector<String>(Arrays.asList("arrival", "servers"));
		Hashtable<String, String> types = new Hashtable<String, String>();
		types.put("arrival", "Double");
		types.put("servers", "Short");
		Vector<Experiment> exps = new Vector<Experiment>();
		for (int i = 0; i < numExps; i++) {
			Experiment e = new Experiment("Experiment " + (i + 1));
			// arrival is 0.5 times the experiment number: index 2 holds 1.5 and index 10 holds
			// 5.5.
			e.setGVValue("arrival", String.valueOf(0.5 * (i + 1)));
			e.setGVValue("servers", "2");
			exps.add(e);
		}
		String dir = tmp.getRoot().getPath() + File.separator;
		// The output name QSetStudy.cpp comes from the set name QSet, and the include line uses
		// the "Study/Q/" prefix passed here.
		new CodefileWriter().writeCodeFile(dir, "Study/Q/", "QSet", 2, numExps, "QPVModel", names, types, exps);
		return new String(Files.readAllBytes(new File(dir + "QSetStudy.cpp").toPath()));
	}

	@Test
	public void studyCodeHoldsOneValuePerExperiment() throws Exception {
		String cpp = generate(3);
		assertTrue(cpp.contains("#include \"Study/Q/QSetStudy.h\""));
		assertTrue(cpp.contains("Double arrival;"));
		assertTrue(cpp.contains("mExperimentNames.emplace_back(\"Experiment 3\");"));
		assertTrue(cpp.contains("arrivalValues = new double[NumExps];"));
		assertTrue(cpp.contains("arrivalValues[2] = 1.5;"));
		// equal values in ten or fewer experiments are still written one by one
		assertTrue(cpp.contains("serversValues[2] = 2;"));
		// servers is typed Short, so its value is read through a short pointer.
		assertTrue(cpp.contains("SetGvValue(servers, *(short *)TheGVValue);"));
		assertTrue(cpp.contains("ThePVModel=new QPVModel(expandTimeArrays);"));
	}

	@Test
	public void equalValuesInMoreThanTenExperimentsBecomeALoop() throws Exception {
		String cpp = generate(11);
		// With eleven experiments, the equal servers values are written as one loop over n with no
		// indexed assignment. arrival, whose values differ, still gets index 10.
		assertTrue(cpp.contains("    serversValues[n] = 2;"));
		assertFalse(cpp.contains("serversValues[10] = 2;"));
		assertTrue(cpp.contains("arrivalValues[10] = 5.5;"));
	}
}
