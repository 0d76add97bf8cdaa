package edu.illinois.mobius.core.projects.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The simulator's .trc trace as VSFile reads it.
 */
public class VSFileTraceTest {
	private static String batch(String action) {
		return "#### NEW BATCH ####\n#### Initial Model State\nModel: Server\nqueue = 0\n"
				+ "#### End Initial Model State\n#### Firing: 1.5 Action: Server->" + action + "\n"
				+ "Affected state after firing:\nqueue = 1\n\n";
	}

	@Test
	public void everyBatchOfATraceIsReadAndTheParseSucceeds() throws Exception {
		File trc = File.createTempFile("trace", ".trc");
		trc.deleteOnExit();
		Files.writeString(trc.toPath(), batch("Work") + batch("ServeGroup"));
		VSFile vs = new VSFile();
		assertTrue(vs.parseTraceFile(trc.getPath()));
		assertEquals(2, vs.getNumBatches());
		assertEquals("Work", vs.getBatch(0).getEvent(1).getActionName());
		assertEquals("Serve", vs.getBatch(1).getEvent(1).getActionName());
	}
}
