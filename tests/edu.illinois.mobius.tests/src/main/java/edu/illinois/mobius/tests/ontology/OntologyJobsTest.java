/*
 * Drives the ontology explorer in a workbench window opened in the ontology perspective. Each step
 * selects an element in the explorer's tree viewer, runs a command through the handler service,
 * and then takes the element the command opened in the element editor. The window, page, viewer
 * and handler service are set before each test and the window closes after it. The test builds
 * packages, classes, relationships, attributes and ADVISE-Meta attack-step parts, renames one in
 * its editor, saves the ontology to the preferences, reloads a separate instance to compare, and
 * finally removes what it added.
 */
package edu.illinois.mobius.tests.ontology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PreconditionCollection;
import edu.illinois.mobius.core.ontology.ui.OntologyPerspective;
import edu.illinois.mobius.core.ontology.ui.editors.OntologyElementEditor;
import edu.illinois.mobius.core.ontology.ui.editors.OntologyElementEditorInput;
import edu.illinois.mobius.core.ontology.ui.views.OntologyExplorerView;

/**
 * The ontology explorer in its window (Tools > Ontology Editor), its commands run on the
 * explorer's selection, the element editor, and the ontology stored in the preferences coming back
 * with the same tree.
 */
public class OntologyJobsTest {
	/**
	 * Prefix for the ontology plug-in's commands; run adds it only to ids that contain no dot.
	 */
	private static final String CMD = "edu.illinois.mobius.core.ontology.commands.";
	/**
	 * Full ids from ADVISE-Meta are passed whole, because they already contain dots.
	 */
	private static final String META_CMD = "edu.illinois.mobius.atomic.advise.meta.commands.";
	private IWorkbenchWindow window;
	private IWorkbenchPage page;
	private TreeViewer tree;
	private IHandlerService handlers;

	@Before
	public void openExplorer() throws Exception {
		window = PlatformUI.getWorkbench().openWorkbenchWindow(OntologyPerspective.ID, null);
		page = window.getActivePage();
		IViewPart view = page.showView(OntologyExplorerView.ID);
		// The explorer's selection provider is its tree viewer, so a selection set on it is what
		// the commands see.
		tree = (TreeViewer) view.getSite().getSelectionProvider();
		handlers = window.getService(IHandlerService.class);
	}

	@After
	public void closeWindow() {
		window.close();
	}

	/** Selects the element in the explorer and runs the command as its context menu does. */
	private void run(String command, Object selection) throws Exception {
		// The explorer is activated first so the handlers find its selection as the active part's
		// selection.
		page.activate(page.findView(OntologyExplorerView.ID));
		// A null selection selects nothing, which is what adding a top-level package needs.
		tree.setSelection(selection == null ? StructuredSelection.EMPTY : new StructuredSelection(selection));
		handlers.executeCommand(command.contains(".") ? command : CMD + command, null);
	}

	private Object editedElement() {
		// The add commands open the new element in an editor whose input holds it. This returns
		// the object just created and fails if another kind of editor is active.
		IEditorPart ed = page.getActiveEditor();
		assertTrue(ed instanceof OntologyElementEditor);
		return ((OntologyElementEditorInput) ed.getEditorInput()).getElement();
	}

	@Test
	public void buildEditRemoveAndReloadAnOntology() throws Exception {
		OOntology ont = OntologyFactory.eINSTANCE.getOntology();
		assertEquals(ont, tree.getInput());

		run("addPackage", null);
		OPackage p = (OPackage) editedElement();
		assertTrue(ont.getPackages().contains(p));

		run("addComponentClass", p);
		OComponentClass host = (OComponentClass) editedElement();
		// rename it in its editor
		OntologyElementEditor ed = (OntologyElementEditor) page.getActiveEditor();
		// The name field is found by its current text, the generated name, since the editor
		// exposes no other handle to it.
		Text nameTxt = find(window.getShell(), host.getName());
		nameTxt.setText("Server");
		assertTrue(ed.isDirty());
		// Typing marks the editor dirty; doSave writes the name into the model, and the class URL
		// becomes the package URL plus "#" plus the name.
		ed.doSave();
		assertEquals("Server", host.getName());
		assertEquals(host, ont.getClass(p.getUrl() + "#Server"));

		run("addRelationship", p);
		ORelationshipClass link = (ORelationshipClass) editedElement();
		link.getDomain().add(host);
		run("addAttribute", host);
		OAttributeClass att = (OAttributeClass) editedElement();
		assertEquals(Arrays.asList(att), host.getAttributes());
		// ADVISE-Meta's wrapper type gives the attribute a state-variable class in the package
		assertEquals(1, att.getWrappers().size());
		OAttributeWrapperClass wrapper = att.getWrappers().get(0);
		// The wrapper class is recorded as depending on the host, so removing the host can reach
		// it.
		assertTrue(host.getDependentElements().contains(wrapper));

		// a dependent class from ADVISE-Meta, with affected / precondition parts
		run(META_CMD + "addAttackStep", p);
		OAttackStepClass step = (OAttackStepClass) editedElement();
		run("addAffectedElement", step);
		AffectedElement ae = (AffectedElement) editedElement();
		run("addPCElement", ae);
		// Adding a PC element under an affected element makes it that element's path root.
		assertTrue(ae.getPathRoot() instanceof PCElement);
		run("addPreconditionCollection", step);
		PreconditionCollection pc = (PreconditionCollection) editedElement();
		// The tree shows both parts as children of the attack step.
		assertTrue(Arrays.asList(((ITreeContentProvider) tree.getContentProvider()).getChildren(step))
				.containsAll(Arrays.asList(ae, pc)));

		String linkUrl = link.getUrl();
		// Removal drops the relationship from the ontology and detaches it from its package.
		run("removeElement", link);
		assertNull(ont.getClass(linkUrl));
		assertNull(link.getPackage());

		// what the explorer shows is what the preferences hold
		ont.saveToPreferences();
		// A new ontology from createOOntology reads the saved preferences through load,
		// independent of ont.
		OOntology reloaded = OntologyFactory.eINSTANCE.createOOntology();
		reloaded.load();
		OPackage p2 = reloaded.getPackage(p.getUrl());
		assertNotNull(p2);
		assertEquals(names(p), names(p2));
		OAttackStepClass step2 = (OAttackStepClass) reloaded.getClass(step.getUrl());
		assertEquals(1, step2.getAffectedElement().size());
		assertTrue(step2.getAffectedElement().get(0).getPathRoot() instanceof PCElement);

		String url = p.getUrl();
		// Removing the package leaves the ontology without it, so nothing the test built stays
		// behind.
		run("removeElement", p);
		assertNull(ont.getPackage(url));
	}

	/**
	 * Joins class names with a trailing comma after each one, so the comparison covers order and
	 * count; an empty package gives an empty string.
	 */
	private static String names(OPackage p) {
		StringBuilder sb = new StringBuilder();
		for (OClass c : p.getClasses())
			sb.append(c.getName()).append(',');
		return sb.toString();
	}

	/**
	 * Depth-first over the control tree; returns the first Text whose content equals value, or
	 * null.
	 */
	private static Text find(Composite c, String value) {
		for (Control child : c.getChildren()) {
			if (child instanceof Text && value.equals(((Text) child).getText()))
				return (Text) child;
			if (child instanceof Composite) {
				Text t = find((Composite) child, value);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
