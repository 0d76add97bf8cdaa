/*
 * Checks the CSV that ResultsList.printResultsCSV writes, where each row starts with the
 * experiment name given to it. csv() prints into a string, flushes the PrintWriter so nothing
 * stays buffered, and splits on the \R pattern, so the tests can index lines whatever line break
 * was written.
 */
package edu.illinois.mobius.solver.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

/**
 * The results CSV file that ResultsList writes for an experiment.
 */
public class ResultsListTest {

	private static String[] csv(ResultsList list) {
		StringWriter out = new StringWriter();
		PrintWriter w = new PrintWriter(out);
		list.printResultsCSV(w, "Experiment 1");
		w.flush();
		return out.toString().split("\\R");
	}

	@Test
	public void globalVariableTypeAndNameFillTwoColumns() {
		ResultsList list = new ResultsList();
		list.addExperimentInfo("Global Variable Settings:", "");
		list.addExperimentInfo("double arrivalRate", "2.5");
		// The key "double arrivalRate" has to come out as two columns, type then name, followed by
		// its value.
		assertEquals("Experiment 1,double,arrivalRate,2.5", csv(list)[1]);
	}

	@Test
	public void distributionHeaderNamesEveryColumnOfItsRows() {
		ResultsList list = new ResultsList();
		DistributionResultsObject d = new DistributionResultsObject(0, "queue", false, 0.0, 2.0, 1.0, 3, "0", "10");
		for (int n = 0; n < 3; n++) {
			d.addPDFValue(0.25, 0.2, 0.3, 100);
			d.addCDFValue(0.25 * (n + 1), 0.2, 0.3, 100);
		}
		list.addResult(d);
		String[] lines = csv(list);
		// The header is taken as the fourth line from the end, with the three bin rows (one per
		// added PDF and CDF value) after it. Each of those rows must have as many comma-separated
		// fields as the header names.
		int header = lines.length - 4;
		assertTrue(lines[header], lines[header].startsWith("Experiment 1,ResultType,Name,"));
		for (int n = 1; n <= 3; n++)
			assertEquals(lines[header + n], lines[header].split(",").length, lines[header + n].split(",").length);
	}
}
