/*
 * Builds one known ADVISE model in code and checks the C++ header and source that
 * AdviseHeaderFileWriter and AdviseCodeFileWriter write for it into a temporary folder. The XMI
 * test reuses knownModel, and the counts asserted here follow from its exact contents. Further
 * tests cover three cases. A renamed code name must reach its references in step code. An empty
 * goal payoff stops the code file, while a missing one is written as zero. A folder that does not
 * exist makes both writers throw with an IOException as the cause.
 */
package edu.illinois.mobius.atomic.advise.writers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The C++ written for a known attack execution graph. */
public class AdviseCodeWritersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Graph: access "Door Key" -> step "Open Door" (outcomes Opened, Alarm) -> goal "Vault", plus "Do Nothing". */
	public static AdviseAtomicModel knownModel() {
		AdviseFactory f = AdviseFactory.eINSTANCE;
		AdviseAtomicModel aam = f.createAdviseAtomicModel();
		aam.setName("Heist");
		// getAeg and getAdversary are used without being set first, so a freshly created model
		// must already hold both.
		AttackExecutionGraph aeg = aam.getAeg();

		Access key = f.createAccess();
		key.setName("Door Key");
		aeg.addNode(key);
		Goal vault = f.createGoal();
		vault.setName("Vault");
		aeg.addNode(vault);

		Step open = f.createStep();
		open.setName("Open Door");
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.EXPONENTIAL);
		// The parameter is C++ source. The code file emits it as timeDistributionParameter0 and
		// passes that to Exponential, as the assertion below shows.
		d.getParameters().add("return 2.0;");
		open.setTiming(d);
		open.setCost("return 5;");
		// Step code refers to the access by its code name DoorKey, the name without its space,
		// which is also the member name in the header.
		open.setPreconditions("if (DoorKey->Mark() == 0) return false;");
		Outcome opened = f.createOutcome();
		opened.setName("Opened");
		// The probabilities 0.9 and 0.1 are code strings. With two outcomes, each outcome's
		// probability code becomes its step's Weight body.
		opened.setProbability("return 0.9;");
		opened.setDetection("return 0.1;");
		opened.setEffects("Vault->Mark() = 1;");
		open.addOutcome(opened);
		Outcome alarm = f.createOutcome();
		alarm.setName("Alarm");
		alarm.setProbability("return 0.1;");
		alarm.setDetection("return 1;");
		alarm.setEffects("");
		open.addOutcome(alarm);
		aeg.addNode(open);
		// Adds the Do Nothing step once the real step is in place. The generated code then has two
		// steps, with 2 and 1 outcomes, giving outCounts { 2, 1 } and three outcome steps in
		// InitialSteps.
		aeg.checkForDoNothingStep();

		// Open Door is connected to Door Key first and to Vault second; the XMI test relies on
		// that order when it takes arc 0.
		connect(aeg, open, key);
		connect(aeg, open, vault);

		AdversaryProfile adv = aam.getAdversary();
		// These strings appear in the code as new Access("DoorKey", 1), setPayoff(500),
		// planningHorizon = 4 and costOfDetection = 20.
		adv.getAccessInit().put("Door Key", "1");
		adv.getGoalPayoff().put("Vault", "500");
		adv.setHorizon("4");
		adv.setCostOfDetection("20");
		return aam;
	}

	/**
	 * Attaches the arc to the graph and sets both ends, then calls reconnect last, once all three
	 * are set.
	 */
	static Arc connect(AttackExecutionGraph aeg, Step from, edu.illinois.mobius.atomic.advise.models.AEGNode to) {
		Arc arc = AdviseFactory.eINSTANCE.createArc();
		arc.setAttackExecutionGraph(aeg);
		arc.setSource(from);
		arc.setTarget(to);
		arc.reconnect();
		return arc;
	}

	@Test
	public void writesCodeAndHeaderForKnownGraph() throws Exception {
		AdviseAtomicModel aam = knownModel();
		Project p = ProjectsFactory.eINSTANCE.createProject();
		p.setName("Bank");
		aam.setProject(p);
		File dir = tmp.getRoot();

		StringSet includes = new StringSet();
		// The header must copy this include line verbatim, as the assertion on h checks.
		includes.Add("#include \"BaseClasses/atomic/advise/ADVISEModel.h\"");
		new AdviseHeaderFileWriter().writeHeaderFile(aam, dir.getPath(), "HeistADVISE", includes);
		// Arguments are the output folder, the include path, the class name and the model name.
		// The .cpp include joins the path and the header name with File.separator.
		new AdviseCodeFileWriter().writeCodeFile(aam, dir.getPath(), "Atomic/Heist", "HeistADVISE", "Heist");

		String h = new String(Files.readAllBytes(new File(dir, "HeistADVISE.h").toPath()));
		assertTrue(h.startsWith("#ifndef HeistADVISE_H_"));
		assertTrue(h.contains("#include \"BaseClasses/atomic/advise/ADVISEModel.h\""));
		assertTrue(h.contains("class HeistADVISE : public ADVISEModel {"));
		assertTrue(h.contains("Access *DoorKey;"));

		String cpp = new String(Files.readAllBytes(new File(dir, "HeistADVISE.cpp").toPath()));
		// two steps: Open Door (2 outcomes), Do Nothing (1 outcome)
		assertTrue(cpp.contains("#include \"Atomic/Heist" + File.separator + "HeistADVISE.h\""));
		assertTrue(cpp.contains("  OpenDoorGroup.initialize(2, \"OpenDoorGroup\");"));
		assertTrue(cpp.contains("  BaseADVISEAction* InitialActions[5] = {"));
		assertTrue(cpp.contains("  Step* InitialSteps[3] = {"));
		assertTrue(cpp.contains("  int outCounts[2] = { 2, 1 };"));
		assertTrue(cpp.contains("  DoorKey = new Access(\"DoorKey\", 1);"));
		assertTrue(cpp.contains("  Vault->setPayoff(500);"));
		// SVs: access, goal, 2 x Chosen, 2 x Weight, MakeDecision
		assertTrue(cpp.contains("  commonInit(\"Heist\", 7, InitialSVs, 5, InitialActions, 3, InitialGroups, 2, outCounts, InitialSteps, 1, InitialGoals);"));
		assertTrue(cpp.contains("  planningHorizon = 4;"));
		assertTrue(cpp.contains("  costOfDetection = 20;"));
		// The preconditions code is written verbatim, indented two spaces and followed by return
		// true.
		assertTrue(cpp.contains("bool HeistADVISE::OpenDoorOpenedStep::preconditionsMet() {\n  if (DoorKey->Mark() == 0) return false;\n  return true;"));
		assertTrue(cpp.contains("return TheDistribution->Exponential(\ntimeDistributionParameter0());"));
		// a lone outcome has weight 1; with several, the outcome's probability code is the weight
		assertTrue(cpp.contains("double HeistADVISE::DoNothingOutcome1Step::Weight() {\n  return 1;"));
		assertTrue(cpp.contains("double HeistADVISE::OpenDoorAlarmStep::Weight() {\nreturn 0.1;"));
		assertTrue(cpp.contains("HeistADVISE::OpenDoorAdversaryDecision::OpenDoorAdversaryDecision() {"));
	}

	/** The old code name also occurs, unrenamed, just before as the start of a longer name. */
	@Test
	public void renamedCodeNameReachesEveryReference() throws Exception {
		AdviseAtomicModel aam = knownModel();
		Step open = aam.getAeg().getStepElements().get("Open Door");
		open.setPreconditions("if (DoorKeyB->Mark() + DoorKey->Mark() == 0) return false;");
		open.getOutcomes().get("Opened").setEffects("DoorKeyB->Mark() = DoorKey->Mark();");
		// The assertions show that the standalone DoorKey changes in both the preconditions and
		// the effects, while DoorKeyB, which begins with the old name, is left as it was.
		aam.getAeg().updateCode("DoorKey", "FrontDoorKeyOfTheVault");
		new AdviseCodeFileWriter().writeCodeFile(aam, tmp.getRoot().getPath(), "Atomic/Heist", "HeistADVISE", "Heist");
		String cpp = new String(Files.readAllBytes(new File(tmp.getRoot(), "HeistADVISE.cpp").toPath()));
		assertTrue(cpp.contains("  if (DoorKeyB->Mark() + FrontDoorKeyOfTheVault->Mark() == 0) return false;\n"));
		assertTrue(cpp.contains("  DoorKeyB->Mark() = FrontDoorKeyOfTheVault->Mark();\n"));
	}

	@Test
	public void goalWithoutPayoffStopsTheCodeFile() throws Exception {
		AdviseAtomicModel aam = knownModel();
		// An empty payoff must raise IllegalArgumentException whose message quotes the goal name,
		// here "Vault".
		aam.getAdversary().getGoalPayoff().put("Vault", "");
		try {
			new AdviseCodeFileWriter().writeCodeFile(aam, tmp.getRoot().getPath(), "Atomic/Heist", "HeistADVISE", "Heist");
			fail("a goal without payoff was written");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("\"Vault\""));
		}
		// a goal missing from the payoff map is written with payoff 0
		aam.getAdversary().getGoalPayoff().removeKey("Vault");
		new AdviseCodeFileWriter().writeCodeFile(aam, tmp.getRoot().getPath(), "Atomic/Heist", "HeistADVISE", "Heist");
		String cpp = new String(Files.readAllBytes(new File(tmp.getRoot(), "HeistADVISE.cpp").toPath()));
		assertTrue(cpp.contains("  Vault->setPayoff(0);"));
	}

	@Test
	public void aFolderThatCannotBeWrittenStopsBothFiles() throws Exception {
		AdviseAtomicModel aam = knownModel();
		// A folder path inside the temporary root that is never created, so neither writer can
		// open its file there.
		String missing = new File(tmp.getRoot(), "missing").getPath();
		try {
			new AdviseHeaderFileWriter().writeHeaderFile(aam, missing, "HeistADVISE", new StringSet());
			fail("the header was reported written");
		} catch (RuntimeException e) {
			// The IOException must arrive wrapped as the cause of an unchecked RuntimeException,
			// so the writers need no throws clause.
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof java.io.IOException);
		}
		try {
			new AdviseCodeFileWriter().writeCodeFile(aam, missing, "Atomic/Heist", "HeistADVISE", "Heist");
			fail("the code file was reported written");
		} catch (RuntimeException e) {
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof java.io.IOException);
		}
	}
}
