/*
 * Exercises the ADVISE-Meta model classes on an in-memory ontology rebuilt before each test:
 * numbering of outcome classes, instancing of attack steps, precondition and affected elements
 * resolved through path conditions across relationship instances, the attack execution graph
 * partition kept for goal elements, an XMI round trip, adversary profiles, clearing a goal set and
 * a generator time series. Classes are added to the one package pkg through add and step, and
 * instances go into im. The expected element lists follow the order in which instances were
 * created in im.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.PerformanceVariablesModelAdviseMetaGeneratorImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsFactory;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;
import edu.illinois.mobius.core.ontology.models.RelationshipDirection;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the ADVISE-Meta generator rests on, through the model classes: attack-step outcomes,
 * the instance of an attack step, the connections resolved from path conditions, and the part of
 * the attack execution graph kept for a set of goals.
 */
public class AttackGraphRulesTest {

	/**
	 * The ontology, its single package and its instance model, replaced by ontology() before each
	 * test so no test sees another's classes or instances.
	 */
	private OOntology ont;
	private OPackage pkg;
	private OInstanceModel im;

	@Before
	public void ontology() {
		// Calling eClass() on the package instance is the usual EMF idiom that forces the package
		// to initialize before its factory is used or its objects are loaded.
		AdviseMPackage.eINSTANCE.eClass();
		ont = OntologyFactory.eINSTANCE.createOOntology();
		ont.setSaveDisabled(true); // no preference store outside the platform
		// Every class created through add() goes into this package.
		pkg = ont.createNewPackage("http://example.org/advise");
		im = ont.getInstanceModel();
	}

	/**
	 * Registers c in pkg under name and returns it typed as given; the name is a base that the
	 * package may number, as "Attacker" becomes "Attacker1" in the adversary test.
	 */
	private <T extends edu.illinois.mobius.core.ontology.models.OClass> T add(String name, T c) {
		pkg.addNewClass(name, c);
		return c;
	}

	/**
	 * Builds an attack step class with cost "1", a precondition that returns true and an
	 * exponential timing distribution with the single parameter "2.0"; the instance test expects
	 * each of these carried over.
	 */
	private OAttackStepClass step(String name) {
		OAttackStepClass s = AdviseMFactory.eINSTANCE.createOAttackStepClass();
		s.setCostExpression("1");
		s.setPreconditionExpression("return true;");
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.EXPONENTIAL);
		d.getParameters().add("2.0");
		s.setTimingDistribution(d);
		return add(name, s);
	}

	@Test
	public void outcomesAreNamedUniquelyAndFollowRenames() {
		OAttackStepClass s = step("Step");
		OOutcomeClass o1 = AdviseMFactory.eINSTANCE.createOOutcomeClass();
		OOutcomeClass o2 = AdviseMFactory.eINSTANCE.createOOutcomeClass();
		s.addNewOutcomeClass("Outcome", o1);
		s.addNewOutcomeClass("Outcome", o2);
		assertEquals("Outcome1", o1.getName());
		assertEquals("Outcome2", o2.getName());

		o1.setName("Success");
		assertSame(o1, s.getOutcome("Success"));
		assertNull(s.getOutcome("Outcome1"));
		OOutcomeClass o3 = AdviseMFactory.eINSTANCE.createOOutcomeClass();
		s.addNewOutcomeClass("Outcome", o3);
		// After o1 is renamed, "Outcome1" is free again, so o3 takes the lowest unused number
		// rather than Outcome3.
		assertEquals("Outcome1", o3.getName());

		// Removing o2 leaves o1 and o3 in their insertion order and drops o2 from lookup by name.
		o2.removeSelf();
		assertEquals(Arrays.asList(o1, o3), s.getOutcomes());
		assertNull(s.getOutcome("Outcome2"));
		assertTrue(s.getChildrenForOntologyTree().containsAll(Arrays.asList(o1, o3)));
	}

	@Test
	public void stepInstanceCopiesExpressionsTimingAndOutcomes() {
		OAttackStepClass s = step("Exploit");
		OOutcomeClass ok = AdviseMFactory.eINSTANCE.createOOutcomeClass();
		ok.setProbabilityExpression("0.7");
		ok.setEffectsExpression("x->Mark()=1;");
		s.addNewOutcomeClass("Outcome", ok);

		// createInstance also registers the instance in im, where it can be found by its URI.
		OAttackStepInstance si = (OAttackStepInstance) s.createInstance("e", im);
		assertSame(s, si.getOClass());
		assertSame(si, im.getInstance(si.getUri()));
		assertEquals("1", si.getCostExpression());
		assertEquals("return true;", si.getPreconditionExpression());
		// The instance gets a distinct Distribution object, yet with the same parameter list.
		assertNotSame(s.getTimingDistribution(), si.getTimingDistribution());
		assertEquals(Arrays.asList("2.0"), si.getTimingDistribution().getParameters());
		assertEquals(1, si.getOutcomes().size());
		// The copied outcome keeps the class outcome's numbered name and probability expression.
		assertEquals("Outcome1", si.getOutcomes().get(0).getName());
		assertEquals("0.7", si.getOutcomes().get(0).getProbabilityExpression());
		// a second instance gets a URI of its own
		assertTrue(!si.getUri().equals(s.createInstance("f", im).getUri()));
	}

	/**
	 * Creates an access instance of c in im.
	 */
	private OASKElementInstance access(OAccessClass c, String name) {
		return (OASKElementInstance) c.createInstance(name, im);
	}

	/**
	 * Sets precondition and affected elements directly, without resolveConnections, so the
	 * partition tests decide every edge of the graph themselves.
	 */
	private OAttackStepInstance stepInstance(OAttackStepClass c, String name, OASKElementInstance[] pre,
			OASKElementInstance... affected) {
		OAttackStepInstance si = (OAttackStepInstance) c.createInstance(name, im);
		si.getPreconditionElements().addAll(Arrays.asList(pre));
		si.getAffectedElements().addAll(Arrays.asList(affected));
		return si;
	}

	@Test
	public void partitionKeepsWhatCanLeadToTheGoals() {
		OAccessClass ac = add("Access", AdviseMFactory.eINSTANCE.createOAccessClass());
		OAttackStepClass sc = step("Step");
		OASKElementInstance a0 = access(ac, "a0"), a1 = access(ac, "a1"), a2 = access(ac, "a2"), k = access(ac, "k");
		OAttackStepInstance s1 = stepInstance(sc, "s1", new OASKElementInstance[] { a0 }, a1);
		OAttackStepInstance s2 = stepInstance(sc, "s2", new OASKElementInstance[] { a1 }, a2, k);
		OAttackStepInstance s3 = stepInstance(sc, "s3", new OASKElementInstance[] { a0 }, k);
		OAttackStepInstance s4 = stepInstance(sc, "s4", new OASKElementInstance[] { a2 }, a1);

		OAEGInstancePartition part = AdviseMFactory.eINSTANCE.createOAEGInstancePartition();
		part.setInstanceModel(im);
		part.setAEGGoalElements(new BasicEList<ODependentObjectInstance>(Arrays.asList(a2)));

		// s3 only changes k, which no kept step needs; the cycle s2 -> a2 -> s4 -> a1 ends
		assertEquals(Arrays.asList(a0, a1, a2, k, s1, s2, s4), part.getElements());
		// Affecting steps of a1 are the steps that list it as affected (s1, s4); enabled steps are
		// those that need it (s2).
		assertEquals(Arrays.asList(s1, s4), a1.getAffectingSteps());
		assertEquals(Arrays.asList(s2), a1.getEnabledSteps());
		assertTrue(!part.getElements().contains(s3));

		// a goal no step changes is kept alone
		part.setAEGGoalElements(new BasicEList<ODependentObjectInstance>(Arrays.asList(a0)));
		// Nothing changes a0, so setting it as the goal keeps a0 alone, replacing the earlier
		// result.
		assertEquals(Arrays.asList(a0), part.getElements());
	}

	@Test
	public void partitionFollowsAPreconditionThatAKeptStepAlsoChanges() {
		OAccessClass ac = add("Access", AdviseMFactory.eINSTANCE.createOAccessClass());
		OAttackStepClass sc = step("Step");
		OASKElementInstance g = access(ac, "g"), p = access(ac, "p"), e = access(ac, "e"), q = access(ac, "q");
		OAttackStepInstance s1 = stepInstance(sc, "s1", new OASKElementInstance[] { p }, g, e);
		OAttackStepInstance s2 = stepInstance(sc, "s2", new OASKElementInstance[] { e }, p);
		OAttackStepInstance s3 = stepInstance(sc, "s3", new OASKElementInstance[] { q }, e);

		OAEGInstancePartition part = AdviseMFactory.eINSTANCE.createOAEGInstancePartition();
		part.setInstanceModel(im);
		part.setAEGGoalElements(new BasicEList<ODependentObjectInstance>(Arrays.asList(g)));

		// e is changed by s1 before s2 needs it; s3, which also gives e, and its q are kept
		assertEquals(Arrays.asList(g, p, e, q, s1, s2, s3), part.getElements());
	}

	@Test
	public void clearingSeveralGoalsLeavesTheRemovedGoalsAlone() {
		GoalSet set = GoalsFactory.eINSTANCE.createGoalSet();
		GoalDefinition g1 = GoalsFactory.eINSTANCE.createGoalDefinition(), g2 = GoalsFactory.eINSTANCE.createGoalDefinition();
		g1.setName("g1");
		g2.setName("g2");
		set.addGoal(g1);
		set.addGoal(g2);
		set.getGoals().clear();
		g1.setName("renamed");
		assertTrue(set.getGoals().isEmpty());
	}

	/**
	 * The timeout makes a series that never stops growing fail instead of hanging; with these zero
	 * arguments exactly one point, starting at "0.0", is expected.
	 */
	@Test(timeout = 10000)
	public void aTimeSeriesWithAZeroStepHasOnePoint() {
		final VariableInfoClass vic = new VariableInfoClass("m");
		// The anonymous subclass's initializer calls fillTimeSeries on vic; only vic is checked
		// afterwards.
		new PerformanceVariablesModelAdviseMetaGeneratorImpl() {
			{
				fillTimeSeries(vic, 0.0, 10.0, 0.0, 0.0, false);
			}
		};
		assertEquals(1, vic.getNumTimePoints());
		assertEquals("0.0", vic.getStartString(0));
	}

	@Test
	public void connectionsFollowThePathConditionsAcrossRelationships() {
		OAccessClass ac = add("Access", AdviseMFactory.eINSTANCE.createOAccessClass());
		OAttackStepClass pivot = step("Pivot");
		OComponentClass host = add("Host", OntologyFactory.eINSTANCE.createOComponentClass());
		host.getDependentElements().add(ac);
		host.getDependentElements().add(pivot);
		ORelationshipClass link = add("Link", OntologyFactory.eINSTANCE.createORelationshipClass());
		link.getDomain().add(host);
		link.getRange().add(host);

		// precondition: the access of the step's own host
		PreconditionElement pre = OntologyFactory.eINSTANCE.createPreconditionElement();
		// The precondition path is a bare PCElement on Access, which picks the Access of the
		// step's own host.
		pivot.addNewPreconditionElement("own", pre);
		PCElement own = OntologyFactory.eINSTANCE.createPCElement();
		own.setElementClass(ac);
		pre.setPathRoot(own);
		// affected: the access of each host this one links to
		AffectedElement aff = OntologyFactory.eINSTANCE.createAffectedElement();
		pivot.addNewAffectedElement("next", aff);
		// The affected path follows Link outward to a component that has an Access element and
		// picks that Access.
		PCRelationship rel = OntologyFactory.eINSTANCE.createPCRelationship();
		rel.setRelationshipClass(link);
		rel.setDirection(RelationshipDirection.OUTGOING);
		PCComponent other = OntologyFactory.eINSTANCE.createPCComponent();
		PCElement remote = OntologyFactory.eINSTANCE.createPCElement();
		remote.setElementClass(ac);
		other.getCondition().add(remote);
		rel.getCondition().add(other);
		aff.setPathRoot(rel);

		// Trace: web and db each get their own Access and Pivot, and the only link runs from web
		// to db.
		OComponentInstance web = (OComponentInstance) host.createInstance("web", im);
		OComponentInstance db = (OComponentInstance) host.createInstance("db", im);
		link.createInstance(web, db, im);
		// Connections are resolved over a copy of the instance list rather than over im's list
		// itself.
		for (OInstance i : new ArrayList<OInstance>(im.getInstances()))
			if (i instanceof OAttackStepInstance)
				((OAttackStepInstance) i).resolveConnections();

		OAttackStepInstance webPivot = (OAttackStepInstance) dependent(web, pivot);
		OAttackStepInstance dbPivot = (OAttackStepInstance) dependent(db, pivot);
		assertEquals(Arrays.asList(dependent(web, ac)), webPivot.getPreconditionElements());
		assertEquals(Arrays.asList(dependent(db, ac)), webPivot.getAffectedElements());
		// The affected element added as "next" is found under the numbered name "next1".
		assertEquals(Arrays.asList(dependent(db, ac)), webPivot.getAffectedElements("next1"));
		// the link is outgoing from web only
		assertTrue(dbPivot.getAffectedElements().isEmpty());

		// Trace for goal db's Access: webPivot changes it and needs web's Access; dbPivot changes
		// nothing, so it is left out.
		OAEGInstancePartition part = AdviseMFactory.eINSTANCE.createOAEGInstancePartition();
		part.setInstanceModel(im);
		part.setAEGGoalElements(new BasicEList<ODependentObjectInstance>(Arrays.asList(dependent(db, ac))));
		assertEquals(Arrays.asList(dependent(web, ac), webPivot, dependent(db, ac)), part.getElements());
	}

	/**
	 * Returns the first dependent instance of c whose class is oClass by identity, or null when c
	 * has none.
	 */
	private static ODependentObjectInstance dependent(OComponentInstance c, EObject oClass) {
		for (ODependentObjectInstance d : c.getDependentInstances())
			if (d.getOClass() == oClass)
				return d;
		return null;
	}

	@Test
	public void attackStepsSurviveXmiExportAndImport() throws Exception {
		OAccessClass ac = add("Access", AdviseMFactory.eINSTANCE.createOAccessClass());
		OAttackStepClass s = step("Step");
		OOutcomeClass o = AdviseMFactory.eINSTANCE.createOOutcomeClass();
		s.addNewOutcomeClass("Outcome", o);
		PreconditionElement pre = OntologyFactory.eINSTANCE.createPreconditionElement();
		s.addNewPreconditionElement("p", pre);
		PCElement pce = OntologyFactory.eINSTANCE.createPCElement();
		pce.setElementClass(ac);
		pre.setPathRoot(pce);

		XMIResource out = new XMIResourceImpl();
		out.getContents().addAll(ont.getPackages());
		StringWriter sw = new StringWriter();
		HashMap<String, Object> options = new HashMap<String, Object>();
		options.put(XMIResource.OPTION_ENCODING, "UTF-8");
		out.save(new URIConverter.WriteableOutputStream(sw, "UTF-8"), options);

		XMIResource in = new XMIResourceImpl();
		in.load(new URIConverter.ReadableInputStream(new StringReader(sw.toString()), "UTF-8"), options);
		OPackage p2 = (OPackage) in.getContents().get(0);
		// Clearing the loaded resource makes p2 no longer one of its roots before the fresh
		// ontology takes it.
		in.getContents().clear();
		OOntology fresh = OntologyFactory.eINSTANCE.createOOntology();
		fresh.setSaveDisabled(true);
		fresh.addPackage(p2);
		// Lookups by URL and by outcome name come only after initMaps.
		p2.initMaps();

		OAttackStepClass s2 = (OAttackStepClass) fresh.getClass(s.getUrl());
		assertEquals("Outcome1", s2.getOutcome("Outcome1").getName());
		assertSame(s2, s2.getOutcome("Outcome1").getAttackStep());
		PCElement pce2 = (PCElement) s2.getPreconditionElement().get(0).getPathRoot();
		// The precondition's element class must resolve to the loaded Access class, found by the
		// original's URL.
		assertSame(fresh.getClass(ac.getUrl()), pce2.getElementClass());
		assertEquals(Arrays.asList("2.0"), s2.getTimingDistribution().getParameters());
	}

	@Test
	public void adversaryProfileTakesTheClassValuesForEachInstance() {
		OAccessClass ac = add("Access", AdviseMFactory.eINSTANCE.createOAccessClass());
		OComponentClass host = add("Host", OntologyFactory.eINSTANCE.createOComponentClass());
		host.getDependentElements().add(ac);
		OAdversaryClass attacker = add("Attacker", AdviseMFactory.eINSTANCE.createOAdversaryClass());
		attacker.setHorizon("5");
		attacker.getAccessToInitValue().put(ac, "1");

		// a model works on a copy of the ontology
		AdviseMAtomicModel m = AdviseMFactory.eINSTANCE.createAdviseMAtomicModel();
		m.setOntology(ont.createDuplicate());
		m.setAdversaries(AdversariesFactory.eINSTANCE.createAdversarySet());
		// The duplicate keeps each class's URL, so the copied attacker is found by the original's
		// URL.
		OAdversaryClass copy = (OAdversaryClass) m.getOntology().getClass(attacker.getUrl());
		assertEquals("Attacker1", copy.getName());
		OComponentClass hostCopy = (OComponentClass) m.getOntology().getClass(host.getUrl());
		OComponentInstance web = (OComponentInstance) hostCopy.createInstance("web", m.getOntology().getInstanceModel());
		OComponentInstance db = (OComponentInstance) hostCopy.createInstance("db", m.getOntology().getInstanceModel());

		OAdversaryInstance ai = m.getAdversaries().addNewAdversaryProfile(copy);
		assertEquals("Attacker1 1", ai.getName());
		assertEquals("5", ai.getHorizon());
		// Two entries, one for the Access of web and one of db, both keyed by instances in the
		// copied ontology.
		assertEquals(2, ai.getAccessToInitValue().size());
		assertEquals("1", ai.getAccessToInitValue().get(dependent(web, m.getOntology().getClass(ac.getUrl()))));
		assertEquals("1", ai.getAccessToInitValue().get(dependent(db, m.getOntology().getClass(ac.getUrl()))));
		// Profiles are named after the class plus a count, so the second becomes "Attacker1 2".
		assertEquals("Attacker1 2", m.getAdversaries().addNewAdversaryProfile(copy).getName());
	}
}
