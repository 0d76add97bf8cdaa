/*
 * Round-trips an ontology through XMI in memory and checks the model classes outside the
 * workbench. export saves an ontology's packages to a string, and importInto loads that string
 * into a second ontology and rebuilds its lookups. The other tests cover renaming, removal,
 * instance lookup after loading, dependent state variables and attribute value checks. Each test
 * builds its own ontology through newOntology, so the tests share no state.
 */
package edu.illinois.mobius.core.ontology.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

import edu.illinois.mobius.core.ontology.models.impl.ODependentObjectClassImpl;

/**
 * Without the workbench: an ontology built through the model classes is written to XMI and
 * read into a fresh ontology the way the Export and Import handlers do it.
 */
public class OntologyXmiTest {

	/**
	 * Every ontology in these tests comes from here, so none of them needs the platform running.
	 */
	static OOntology newOntology() {
		OOntology ont = OntologyFactory.eINSTANCE.createOOntology();
		ont.setSaveDisabled(true); // no preference store outside the platform
		return ont;
	}

	static String export(OOntology ont) throws Exception {
		XMIResource resource = new XMIResourceImpl();
		// The packages become roots of a throwaway resource, so the saved XMI holds the package
		// trees and nothing else of the ontology.
		resource.getContents().addAll(ont.getPackages());
		HashMap<String, String> options = new HashMap<String, String>();
		options.put(XMIResource.OPTION_ENCODING, "UTF-8");
		StringWriter sw = new StringWriter();
		resource.save(new URIConverter.WriteableOutputStream(sw, "UTF-8"), options);
		// Emptying the resource after saving leaves the packages attached only to the ontology
		// they came from.
		resource.getContents().clear();
		return sw.toString();
	}

	static void importInto(OOntology ont, String xmi) throws Exception {
		HashMap<String, Object> options = new HashMap<String, Object>();
		options.put(XMIResource.OPTION_ENCODING, "UTF-8");
		// Elements the model does not know are recorded rather than failing the load.
		options.put(XMIResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
		XMIResource r = new XMIResourceImpl();
		r.load(new URIConverter.ReadableInputStream(new StringReader(xmi), "UTF-8"), options);
		// The packages are copied out before the resource is emptied and before they go into the
		// ontology, so the loop never changes the list it iterates over; other roots are dropped.
		ArrayList<OPackage> packages = new ArrayList<OPackage>();
		for (EObject o : r.getContents())
			if (o instanceof OPackage)
				packages.add((OPackage) o);
		r.getContents().clear();
		for (OPackage p : packages) {
			ont.addPackage(p);
			// initMaps runs after addPackage because the loaded objects arrive without their
			// lookup maps, and the child-component list is among what it rebuilds.
			p.initMaps();
		}
	}

	@Test
	public void exportedOntologyImportsWithTheSameTree() throws Exception {
		OOntology ont = newOntology();
		// Classes get generated names from the prefix plus a per-kind counter, inside a package
		// URL ending in "/package1". Here that gives Component1, Component2 and Relationship1,
		// with the attribute named Attribute1.
		OPackage p = ont.createNewPackage("http://example.org/onto");
		OComponentClass host = OntologyFactory.eINSTANCE.createOComponentClass();
		p.addNewClass("Component", host);
		OComponentClass server = OntologyFactory.eINSTANCE.createOComponentClass();
		p.addNewClass("Component", server);
		server.addParentComponent(host);
		ORelationshipClass link = OntologyFactory.eINSTANCE.createORelationshipClass();
		p.addNewClass("Relationship", link);
		link.setIsSymmetric(true);
		link.getDomain().add(host);
		link.getRange().add(server);
		OAttributeClass att = host.createNewAttribute();
		att.setType(AttributeType.INTEGER);
		att.setValue("7");

		OOntology fresh = newOntology();
		importInto(fresh, export(ont));

		OPackage q = fresh.getPackage("http://example.org/onto/package1");
		assertEquals(3, q.getClasses().size());
		// Looking up the host through the ontology and the others through the package checks that
		// both lookups are filled after the import.
		OComponentClass host2 = (OComponentClass) fresh.getClass("http://example.org/onto/package1#Component1");
		OComponentClass server2 = (OComponentClass) q.getClass("http://example.org/onto/package1#Component2");
		ORelationshipClass link2 = (ORelationshipClass) q.getClass("http://example.org/onto/package1#Relationship1");
		assertTrue(link2.isIsSymmetric());
		assertSame(host2, link2.getDomain().get(0));
		assertSame(server2, link2.getRange().get(0));
		assertSame(host2, server2.getParentComponents().get(0));
		assertTrue(host2.getChildComponents().contains(server2)); // transient, rebuilt by initMaps
		OAttributeClass att2 = host2.getAttribute("Attribute1");
		assertEquals(AttributeType.INTEGER, att2.getType());
		assertEquals("7", att2.getValue());
		assertSame(host2, att2.getComponentClass());
	}

	@Test
	public void renamedClassIsFoundUnderItsNewUrl() {
		OOntology ont = newOntology();
		// The trailing slash still yields ".../onto/package1", the same URL as the base without a
		// slash in the first test.
		OPackage p = ont.createNewPackage("http://example.org/onto/");
		OComponentClass c = OntologyFactory.eINSTANCE.createOComponentClass();
		p.addNewClass("Component", c);
		c.setName("Router");
		assertEquals("http://example.org/onto/package1#Router", c.getUrl());
		assertSame(c, ont.getClass(c.getUrl()));
		// After the rename, the old generated URL no longer resolves.
		assertNull(p.getClass("http://example.org/onto/package1#Component1"));
	}

	@Test
	public void removedComponentClassLeavesPackageAndRelationships() {
		OOntology ont = newOntology();
		OPackage p = ont.createNewPackage("http://example.org/onto");
		OComponentClass c = OntologyFactory.eINSTANCE.createOComponentClass();
		p.addNewClass("Component", c);
		c.createNewAttribute();
		ORelationshipClass r = OntologyFactory.eINSTANCE.createORelationshipClass();
		p.addNewClass("Relationship", r);
		// Putting the component in a relationship's domain lets the test check that removeSelf
		// also clears references from other classes.
		r.getDomain().add(c);
		String url = c.getUrl();

		c.removeSelf();

		assertNull(ont.getClass(url));
		assertFalse(p.getClasses().contains(c));
		assertTrue(r.getDomain().isEmpty());
		// The one class left is the relationship.
		assertEquals(1, p.getClasses().size());
	}

	@Test
	public void instancesReadFromXmiAreFoundByUriAfterInitMaps() throws Exception {
		OInstanceModel im = OntologyFactory.eINSTANCE.createOInstanceModel();
		OInstance i = OntologyFactory.eINSTANCE.createOInstance();
		i.setUri("http://example.org/onto#Server1");
		im.addInstance(i);
		XMIResource out = new XMIResourceImpl();
		out.getContents().add(im);
		StringWriter sw = new StringWriter();
		// Null options means default encoding settings, unlike export.
		out.save(new URIConverter.WriteableOutputStream(sw, "UTF-8"), null);
		XMIResource in = new XMIResourceImpl();
		in.load(new URIConverter.ReadableInputStream(new StringReader(sw.toString()), "UTF-8"), null);

		OInstanceModel loaded = (OInstanceModel) in.getContents().get(0);
		// The URI lookup is filled by initMaps and not by loading, so getInstance is only asked
		// after this call.
		loaded.initMaps();
		assertSame(loaded.getInstances().get(0), loaded.getInstance("http://example.org/onto#Server1"));
		loaded.clearAllInstances();
		assertFalse(loaded.containsInstance("http://example.org/onto#Server1"));
	}

	@Test
	public void dependentStateVariablesOfAComponentAreOnlyThoseOfAStateVariableClass() {
		OOntology ont = newOntology();
		OInstanceModel im = OntologyFactory.eINSTANCE.createOInstanceModel();
		ont.setInstanceModel(im);
		OComponentInstance host = OntologyFactory.eINSTANCE.createOComponentInstance();
		host.setUri("urn:host");
		im.addInstance(host);
		// Builds one dependent instance per flag. Each gets its own anonymous class whose
		// isStateVariable returns the captured flag, so only "urn:sv" should come back.
		for (boolean stateVariable : new boolean[] { true, false }) {
			ODependentObjectInstance d = OntologyFactory.eINSTANCE.createODependentObjectInstance();
			d.setOClass(new ODependentObjectClassImpl() {
				@Override
				public boolean isStateVariable() {
					return stateVariable;
				}

				@Override
				protected ODependentObjectInstance getNewInstance() {
					return OntologyFactory.eINSTANCE.createODependentObjectInstance();
				}
			});
			d.setUri(stateVariable ? "urn:sv" : "urn:other");
			host.getDependentInstances().add(d);
		}
		assertEquals(Arrays.asList("urn:sv"), ont.getDependentStateVariableInstances("urn:host"));
	}

	@Test
	public void attributeValuesAreCheckedAgainstTheirType() {
		OAttributeInstance a = OntologyFactory.eINSTANCE.createOAttributeInstance();
		a.setType(AttributeType.SHORT);
		// A SHORT value must parse as a whole number in the Java short range. So 40000, above
		// 32767, fails, and so does 1.5.
		assertTrue(a.validateNewValue("-12"));
		assertFalse(a.validateNewValue("40000"));
		assertFalse(a.validateNewValue("1.5"));
		// The same instance is reused across types, so each check follows the type in force at
		// that moment.
		a.setType(AttributeType.BOOLEAN);
		assertTrue(a.validateNewValue("true"));
		assertFalse(a.validateNewValue("yes"));
		a.setType(AttributeType.CHARACTER);
		assertTrue(a.validateNewValue("x"));
		assertFalse(a.validateNewValue("xy"));
		a.setType(AttributeType.DOUBLE);
		// Exponent notation is accepted for DOUBLE, but an empty string is not.
		assertTrue(a.validateNewValue("2.5e3"));
		assertFalse(a.validateNewValue(""));
	}
}
