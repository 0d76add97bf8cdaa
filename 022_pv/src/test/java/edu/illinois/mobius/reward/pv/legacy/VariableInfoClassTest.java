/*
 * Checks VariableInfoClass from three sides: DetermineDependencies on reward and impulse functions
 * written as Model->item->call text, a save-file round trip of two variables, and equality of an
 * edited copy. The round trip writes both variables through one SaveFileWriter and reads them back
 * in order through one SaveFileReader.
 */
package edu.illinois.mobius.reward.pv.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VariableInfoClassTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Every test variable is affected by the models Queue and Server, so dependency lists can be
	 * checked against both.
	 */
	private static VariableInfoClass variable(String name) {
		VariableInfoClass v = new VariableInfoClass(name);
		v.setAffectingModelList(new Vector<String>(Arrays.asList("Queue", "Server")));
		return v;
	}

	@Test
	public void rateRewardDependsOnTheReferencedStateVariablesOnly() {
		VariableInfoClass v = variable("util");
		v.setRewardIsOverAllAvailableModels(false);
		v.setRewardFunction("return Queue->jobs->Mark() * Server->busy->Mark() + Queue->jobs->Mark();");
		v.DetermineDependencies();
		// Queue->jobs appears twice but is listed once, and the order follows first appearance:
		// jobs, then busy.
		assertEquals(Arrays.asList("jobs", "busy"), v.listOfAffectingStateVariables);
		assertEquals(Arrays.asList("Queue", "Server"), v.listOfStateVariableContainingModels);
		assertEquals(Collections.emptyList(), v.listOfAdditionalAffectingModels);

		// over all available models: a model the function does not name becomes a model dependency
		v.setRewardIsOverAllAvailableModels(true);
		v.setRewardFunction("return Queue->jobs->Mark();");
		v.DetermineDependencies();
		assertEquals(Arrays.asList("jobs"), v.listOfAffectingStateVariables);
		// Server is named nowhere in the function, so with the flag on it counts as a whole-model
		// dependency.
		assertEquals(Arrays.asList("Server"), v.listOfAdditionalAffectingModels);
	}

	@Test
	public void impulseRewardSplitsOtherModelsIntoExclusiveAndAdditional() {
		VariableInfoClass v = variable("served");
		v.setImpulseFunction("Server->serve", "return Queue->jobs->Mark();", false);
		v.setImpulseFunction("Queue->arrive", "return 1;", true);
		// An empty impulse function adds no action, so leave is missing from every expected list.
		v.setImpulseFunction("Queue->leave", "", true);
		v.DetermineDependencies();
		assertEquals(Arrays.asList("serve", "arrive"), v.listOfAffectingActions);
		assertEquals(Arrays.asList("Server", "Queue"), v.listOfActionContainingModels);
		// serve's function reads Queue, a model other than its own Server, so Queue is exclusive
		// to it; arrive's reads no model.
		assertEquals(Arrays.asList(Arrays.asList("Queue"), Arrays.asList()), v.listOfExclusiveActionModelLists);
		// arrive's third argument is true, so Server, the model it does not belong to, becomes its
		// additional model; serve's is false and gets none.
		assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList("Server")), v.listOfAdditionalImpulseAffectingModels);
	}

	@Test
	public void variablesSavedInSequenceAreReadBackUnchanged() throws Exception {
		VariableInfoClass instant = variable("queueLength");
		instant.setRewardFunction("return Queue->jobs->Mark();");
		instant.setType(0);
		instant.setNumTimePoints(2);
		instant.setStartString(1, "10.0");
		VariableInfoClass steady = variable("throughput");
		steady.setType(3);
		steady.setImpulseFunction("Server->serve", "return 1;", false);

		File f = tmp.newFile("pv.pvm");
		// The reader below is built with the same separators and markers, so it can split the file
		// written here.
		SaveFileWriter w = new SaveFileWriter(f.getPath(), ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
				"--!!StartOfString!!--", "--!!EndOfString!!--");
		instant.writeObject(w);
		steady.writeObject(w);
		w.done();

		SaveFileReader r = new SaveFileReader(f.getPath(), ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
				"--!!StartOfString!!--", "--!!EndOfString!!--");
		VariableInfoClass a = new VariableInfoClass();
		// Objects come back in the order written; this first readObject consumes only the
		// queueLength block.
		a.readObject(r);
		VariableInfoClass b = new VariableInfoClass();
		b.readObject(r);

		assertEquals("queueLength", a.getName());
		assertEquals(0, a.getType());
		assertEquals("return Queue->jobs->Mark();", a.getRewardFunction());
		assertEquals(2, a.getNumTimePoints());
		assertEquals("10.0", a.getStartString(1));
		assertEquals("throughput", b.getName());
		assertEquals("Steady State", b.readType());
		assertEquals(Arrays.asList("Server->serve"), b.getAffectingActionsList());
		assertEquals("return 1;", b.getImpulseFunction("Server->serve"));
		assertEquals(Arrays.asList("Queue", "Server"), b.getAffectingModelList());
	}

	@Test
	public void retypingTheSameWarmUpAndBatchVariablesLeavesTheCopyEqual() {
		VariableInfoClass original = variable("throughput");
		original.setType(3);
		original.setInitialTransientString("warmup");
		original.setBatchSizeString("batch");
		// the editor's copy takes each field's text anew, as a distinct string
		VariableInfoClass copy = original.duplicate();
		// new String gives distinct instances, so equals has to compare these fields by content,
		// not identity.
		copy.setInitialTransientString(new String("warmup"));
		copy.setBatchSizeString(new String("batch"));
		assertTrue(original.equals(copy));
	}
}
