/*
 * Tests ProcessorManager.openFile against binary result files built in a temporary folder, and
 * SimPMOutputAdaptor on simulator output lines. file() puts a 20-byte magic string at the start of
 * a 256-byte header buffer and the header text, starting "256,", from offset 20. It then writes
 * the given trailing bytes, and can cut the header short. openFile either returns a stream left
 * after the header and adds the experiment numbers to exps, or returns null and reports a status
 * line to the Bare.Sim editor.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.illinois.mobius.core.console.ConsoleManager;

/**
 * ProcessorManager.openFile, the header check of Process Binary File; and the simulator process's
 * output as the manager's adaptor takes it in.
 */
public class BinaryFileHeaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Simulator sim;
	private Vector<Integer> exps;

	@Before
	public void setUp() throws Exception {
		// The editor is made without its constructor. Its status list is static, so it is cleared
		// here to keep one test's lines out of the next.
		sim = Bare.make(Bare.Sim.class);
		Bare.Sim.status.clear();
		exps = new Vector<Integer>();
	}

	/** 20-byte magic, then a 256-byte header "256,FILE_VER=1,...", then the given bytes. */
	private File file(String magic, String fields, byte[] rest, int keep) throws Exception {
		byte[] header = new byte[256];
		byte[] m = magic.getBytes("ASCII");
		// Magic longer than 20 bytes is cut so it cannot overrun the field text at offset 20.
		// Shorter magic leaves zero bytes after it.
		System.arraycopy(m, 0, header, 0, Math.min(m.length, 20));
		byte[] f = ("256," + fields).getBytes("ASCII");
		System.arraycopy(f, 0, header, 20, f.length);
		File file = tmp.newFile();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			// A keep below 256 writes only the start of the header; with 20, only the magic is
			// written.
			out.write(header, 0, Math.min(keep, 256));
			out.write(rest);
		}
		return file;
	}

	@Test
	public void validHeaderGivesItsExperimentAndTheFollowingPackets() throws Exception {
		File f = file("MOBIUS_SIM_BIN_FILE", "FILE_VER=1,EXPERIMENTS=1,SEED=31415,RANDOMGEN=0,BATCHES=2,",
				new byte[] { 0, 0, 0, 7 }, 256);
		DataInputStream in = ProcessorManager.openFile(f, exps, sim);
		assertNotNull(in);
		assertEquals(Arrays.asList(1), exps);
		// The 7 is the first int after the header, which shows that openFile consumed exactly the
		// 256 header bytes.
		assertEquals(7, in.readInt());
		in.close();
	}

	@Test
	public void badMagicIsRejected() throws Exception {
		// Any magic other than MOBIUS_SIM_BIN_FILE gives a null stream, no experiment, and an "is
		// invalid" status.
		File f = file("MOBIUS_SIM_TXT_FILE", "FILE_VER=1,EXPERIMENTS=1,", new byte[0], 256);
		assertNull(ProcessorManager.openFile(f, exps, sim));
		assertTrue(exps.isEmpty());
		assertTrue(Bare.Sim.status.get(0).contains("is invalid"));
	}

	@Test
	public void unparsableHeaderFieldIsRejected() throws Exception {
		// SEED=x is not a number, so the header is rejected even though the magic matches.
		File f = file("MOBIUS_SIM_BIN_FILE", "FILE_VER=1,EXPERIMENTS=1,SEED=x,", new byte[] { 0, 0, 0, 7 }, 256);
		assertNull(ProcessorManager.openFile(f, exps, sim));
		assertTrue(Bare.Sim.status.get(0).contains("Invalid header"));
	}

	@Test
	public void portMarkerWithoutANumberKeepsCopyingTheOutput() throws Exception {
		// the console as in script mode, without the workbench's console views
		Field console = ConsoleManager.class.getDeclaredField("instance");
		console.setAccessible(true);
		console.set(null, Bare.make(ConsoleManager.class));
		ConsoleManager.SetIsHeadless(true);
		try {
			StringWriter out = new StringWriter();
			SimPMOutputAdaptor a = new SimPMOutputAdaptor(new BufferedWriter(out), Bare.make(ProcessorManager.class));
			// A Port: marker with empty brackets carries no number, so the line is copied through
			// and the following line still reaches the writer.
			a.processOutputReported("Port: []");
			a.processOutputReported("Simulating");
			assertEquals("Port: []\nSimulating\n", out.toString());
		} finally {
			ConsoleManager.SetIsHeadless(false);
			console.set(null, null);
		}
	}

	@Test
	public void truncatedHeaderGivesNoExperiment() throws Exception {
		// Only the 20 magic bytes are written. The returned stream is not checked here, only that
		// no experiment was recorded.
		File f = file("MOBIUS_SIM_BIN_FILE", "FILE_VER=1,EXPERIMENTS=1,", new byte[0], 20);
		ProcessorManager.openFile(f, exps, sim);
		assertTrue(exps.isEmpty());
	}
}
