/*
 * Checks that an ADVISE atomic model survives being written and read back as XMI. The fixed model
 * from AdviseCodeWritersTest.knownModel is saved to a temporary .adv file through one resource set
 * and loaded through a second, fresh one. The loaded copy is then compared with the original: step
 * names, outcome order and code strings, the access code name, goal and arc counts, arc ends, and
 * the adversary settings.
 */
package edu.illinois.mobius.atomic.advise.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import edu.illinois.mobius.atomic.advise.writers.AdviseCodeWritersTest;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An ADVISE model written as XMI (as ProjectComponentImpl.save does) reads back unchanged. */
public class AdviseModelXmiTest {
	/**
	 * Each run gets an empty folder that JUnit deletes afterwards, so the saved file never carries
	 * over between runs.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedModelReadsBackUnchanged() throws Exception {
		AdviseAtomicModel aam = AdviseCodeWritersTest.knownModel();
		// The .adv extension is what the registry entries below map to the XMI factory, so
		// createResource uses that factory.
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "Heist.adv").getPath());

		ResourceSet out = new ResourceSetImpl();
		out.getResourceFactoryRegistry().getExtensionToFactoryMap().put("adv", new XMIResourceFactoryImpl());
		Resource r = out.createResource(uri);
		r.getContents().add(aam);
		// References to objects that are in no resource are dropped, so they do not make the save
		// fail.
		r.save(Collections.singletonMap(XMLResource.OPTION_PROCESS_DANGLING_HREF,
				XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD));

		// A separate resource set makes back a model built from the file, not the aam object
		// already held by out.
		ResourceSet in = new ResourceSetImpl();
		in.getResourceFactoryRegistry().getExtensionToFactoryMap().put("adv", new XMIResourceFactoryImpl());
		Resource loaded = in.createResource(uri);
		// Elements the package does not recognize are recorded rather than raising an error during
		// the load.
		loaded.load(Collections.singletonMap(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE));
		AdviseAtomicModel back = (AdviseAtomicModel) loaded.getContents().get(0);
		AttackExecutionGraph aeg = back.getAeg();

		assertEquals(aam.getAeg().getStepElements().keySet(), aeg.getStepElements().keySet());
		Step open = aeg.getStepElements().get("Open Door");
		// The outcome keys are compared as a string, so the order in which knownModel added Opened
		// and then Alarm must survive the round trip.
		assertEquals("[Opened, Alarm]", open.getOutcomes().keySet().toString());
		assertEquals("return 0.1;", open.getOutcomes().get("Alarm").getProbability());
		assertEquals("return 5;", open.getCost());
		assertEquals("[return 2.0;]", open.getTiming().getParameters().toString());
		assertEquals("DoorKey", aeg.getAccessElements().get("Door Key").getCodename());
		assertEquals(1, aeg.getGoalElements().size());
		assertEquals(2, aeg.getArcElements().size());
		// Arc 0 is the first one knownModel connected, from Open Door to Door Key. assertSame
		// shows its ends resolve to the same loaded objects the maps hold, not to copies.
		Arc arc = aeg.getArcElements().get(0);
		assertSame(open, arc.getSource());
		assertSame(aeg.getAccessElements().get("Door Key"), arc.getTarget());
		// Payoffs and the horizon are stored as strings, not numbers.
		assertEquals("500", back.getAdversary().getGoalPayoff().get("Vault"));
		assertEquals("4", back.getAdversary().getHorizon());
	}
}
