/*
 * Runs TraceFileToAttackPathParser on trace files written to a temporary folder, then reads the
 * log it writes. In each expected log, the first line is the experiment key, each following line
 * is a "From->To#count" transition between steps, and a dashed line closes the block.
 */
package edu.illinois.mobius.atomic.advise.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Trace files of a simulation become the step-to-step counts that Show Paths draws. */
public class TraceFileToAttackPathParserTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes each string as one line of a new file in the temporary folder and returns that file.
	 */
	private File write(String name, String... lines) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), Arrays.asList(lines));
		return f;
	}

	/**
	 * Runs the parser with a NullProgressMonitor, fails the test if the parser reports an error,
	 * and returns every line of the log.
	 */
	private List<String> parse(File... traces) throws Exception {
		File log = new File(tmp.getRoot(), "adviseResults.log");
		TraceFileToAttackPathParser parser = new TraceFileToAttackPathParser();
		String[] names = new String[traces.length];
		for (int i = 0; i < traces.length; i++)
			names[i] = traces[i].getPath();
		parser.setTraceFileNames(Arrays.asList(names));
		parser.setOutputFileName(log.getPath());
		parser.run(new NullProgressMonitor());
		assertFalse(parser.parsingError());
		return Files.readAllLines(log.toPath());
	}

	@Test
	public void countsStepTransitionsPerExperiment() throws Exception {
		// The expected log names firings without their Group or Step suffix. It counts
		// OpenDoorOpened->EnterVault twice and EnterVault->OpenDoorOpened once, and lists no pair
		// starting from AdversaryDecision.
		File trace = write("run_trace.txt",
				"Experiment Name: Experiment_1",
				"#### Firing: Heist->AdversaryDecisionGroup",
				"#### Firing: Heist->OpenDoorOpenedStep",
				"#### Firing: Heist->EnterVaultGroup",
				"#### Firing: Heist->OpenDoorOpenedStep",
				"#### Firing: Heist->EnterVaultGroup");
		List<String> log = parse(trace);
		assertEquals("Experiment_1", log.get(0));
		// The two transition lines are compared as a set, so their order does not matter.
		assertEquals(new HashSet<String>(Arrays.asList("OpenDoorOpened->EnterVault#2", "EnterVault->OpenDoorOpened#1")),
				new HashSet<String>(log.subList(1, 3)));
		assertEquals(Arrays.asList("----------------------"), log.subList(3, log.size()));
	}

	@Test
	public void repeatsDoNothingAndBatchBoundariesBreakNoPair() throws Exception {
		// The expected single pair shows three things. The repeated OpenDoorOpened adds no self
		// pair. The Do Nothing firing between the steps does not stop OpenDoorOpened->EnterVault
		// from being counted. No pair is counted across the NEW BATCH line.
		File trace = write("trace.txt",
				"#### Firing: Heist->OpenDoorOpenedStep",
				"#### Firing: Heist->OpenDoorOpenedStep",
				"#### Firing: Heist->DoNothingOutcome1Step",
				"#### Firing: Heist->EnterVaultStep",
				"##### NEW BATCH #####",
				"#### Firing: Heist->SneakInStep");
		// no experiment name: the file path is the key
		assertEquals(Arrays.asList(trace.getPath(), "OpenDoorOpened->EnterVault#1", "----------------------"),
				parse(trace));
	}
}
