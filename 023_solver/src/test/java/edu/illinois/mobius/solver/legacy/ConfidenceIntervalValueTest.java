/*
 * Writes a ConfidenceIntervalValue of 0.5 marked converged through SaveFileWriter into a temporary
 * file, then reads it into an empty object through SaveFileReader and checks that both the value
 * and the flag survive. The reader is built with the same separator, class-marker and
 * string-marker arguments as the writer, and done() is called on the writer before the reader
 * opens the same path.
 */
package edu.illinois.mobius.solver.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A confidence interval value saved to a results file and read back.
 */
public class ConfidenceIntervalValueTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void convergedIntervalIsStillConvergedAfterReload() throws Exception {
		File f = tmp.newFile("ci.res");
		SaveFileWriter w = new SaveFileWriter(f.getPath(), ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
				"--!!StartOfString!!--", "--!!EndOfString!!--");
		new ConfidenceIntervalValue(0.5, true).writeObject(w);
		w.done();

		SaveFileReader r = new SaveFileReader(f.getPath(), ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
				"--!!StartOfString!!--", "--!!EndOfString!!--");
		// The no-argument object gets its state only from readObject, so the assertions see only
		// what came back from the file.
		ConfidenceIntervalValue read = new ConfidenceIntervalValue();
		read.readObject(r);
		r.done();
		// A delta of 0.0 requires exact equality, which 0.5 allows because it is exact in both
		// decimal text and binary.
		assertEquals(0.5, read.getValue(), 0.0);
		assertTrue(read.getConverged());
	}
}
