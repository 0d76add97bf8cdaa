/*
 * Tests for the ADVISE-Meta model type: creating it, editing it in its workbench window, and
 * running its generator. Each test starts from a new projects directory with a project "Meta". The
 * setup adds an ontology package to the global ontology: hosts, each with an access and an
 * exploit, linked host to host, plus an attacker and a metric. Each test looks these classes up in
 * the model's own ontology through cls. The generator runs in the background, so its tests pump
 * the display or poll until the run's output or end appears. Window tests clear the editor's dirty
 * flag before closing.
 */
package edu.illinois.mobius.tests.advisem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.Clickable;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.generator.Generator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.component.ComponentFigure;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.component.SystemDiagramEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.goals.GoalDefinitionComposite;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;
import edu.illinois.mobius.core.ontology.models.RelationshipDirection;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * An ADVISE-Meta model built from an ontology (hosts with an access each and an attack step
 * that reaches the access of a linked host), its window, and the generator making an ADVISE model,
 * a PV model, a set study and a simulator in the project.
 */
public class AdviseMetaJobsTest {
	/**
	 * Workspace manager over the fresh projects directory; every test asks it for the "ADVISE-Meta
	 * Model" factory.
	 */
	private WorkspaceManager wm;
	/**
	 * Project "Meta"; it is the generator's destination in most tests and the first name the
	 * Select dialog lists.
	 */
	private Project p;
	private OOntology global;
	/**
	 * Package that holds every class the setup adds; the after-method removes it again.
	 */
	private OPackage pkg;

	/**
	 * Builds the test ontology. Host carries Access and Exploit as dependent elements, so each
	 * host component gets one of each. Exploit needs the host's own access and affects the access
	 * of a host reached over an outgoing Link. Attacker starts with every access at "1". Reached
	 * is a metric sampled at instants.
	 */
	@Before
	public void projectAndOntology() {
		wm = Fixtures.freshProjectsDirectory();
		p = Fixtures.newProject("Meta");
		global = OntologyFactory.eINSTANCE.getOntology();
		pkg = global.createNewPackage("http://test.mobius/advisem");
		OAccessClass access = AdviseMFactory.eINSTANCE.createOAccessClass();
		pkg.addNewClass("Access", access);
		OComponentClass host = OntologyFactory.eINSTANCE.createOComponentClass();
		pkg.addNewClass("Host", host);
		ORelationshipClass link = OntologyFactory.eINSTANCE.createORelationshipClass();
		pkg.addNewClass("Link", link);
		// Link runs only from a host to a host, both in domain and range.
		link.getDomain().add(host);
		link.getRange().add(host);
		OAttackStepClass exploit = AdviseMFactory.eINSTANCE.createOAttackStepClass();
		exploit.setCostExpression("1.0");
		exploit.setPreconditionExpression("return true;");
		// Exploit's time is exponential with a single parameter "1.0".
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.EXPONENTIAL);
		d.getParameters().add("1.0");
		exploit.setTimingDistribution(d);
		pkg.addNewClass("Exploit", exploit);
		// A single outcome with probability 1 and detection 0, so a taken exploit always succeeds
		// and is never seen.
		OOutcomeClass ok = AdviseMFactory.eINSTANCE.createOOutcomeClass();
		ok.setProbabilityExpression("1.0");
		ok.setDetectionExpression("0.0");
		ok.setEffectsExpression("");
		exploit.addNewOutcomeClass("Outcome", ok);
		host.getDependentElements().add(access);
		host.getDependentElements().add(exploit);
		// Precondition "own" is rooted at the access of the exploit's own host.
		PreconditionElement own = OntologyFactory.eINSTANCE.createPreconditionElement();
		exploit.addNewPreconditionElement("own", own);
		PCElement ownAccess = OntologyFactory.eINSTANCE.createPCElement();
		ownAccess.setElementClass(access);
		own.setPathRoot(ownAccess);
		// Affected element "next": follow a Link outward to a component that has an access, and
		// take that access. A host with no outgoing link has no target.
		AffectedElement next = OntologyFactory.eINSTANCE.createAffectedElement();
		exploit.addNewAffectedElement("next", next);
		PCRelationship out = OntologyFactory.eINSTANCE.createPCRelationship();
		out.setRelationshipClass(link);
		out.setDirection(RelationshipDirection.OUTGOING);
		PCComponent target = OntologyFactory.eINSTANCE.createPCComponent();
		PCElement targetAccess = OntologyFactory.eINSTANCE.createPCElement();
		targetAccess.setElementClass(access);
		target.getCondition().add(targetAccess);
		out.getCondition().add(target);
		next.setPathRoot(out);
		OAdversaryClass attacker = AdviseMFactory.eINSTANCE.createOAdversaryClass();
		pkg.addNewClass("Attacker", attacker);
		// Adversary profiles take this as the initial value of each access; buildGenerateAndReopen
		// checks "1" for Web's access.
		attacker.getAccessToInitValue().put(access, "1");
		OMetricClass reached = AdviseMFactory.eINSTANCE.createOMetricClass();
		reached.setRateExpression("return 1;");
		// The cast relies on a new metric class having instant-of-time timing; the points run from
		// 1.0 to 10.0 in steps of 1.0.
		OMetricTimingInstantOfTime timing = (OMetricTimingInstantOfTime) reached.getTiming();
		timing.setFirstTimePoint("1.0");
		timing.setUpperBound("10.0");
		timing.setStepSize("1.0");
		pkg.addNewClass("Reached", reached);
	}

	/**
	 * Takes the setup's package out of the global ontology, so its classes do not remain there for
	 * the next test.
	 */
	@After
	public void removePackage() {
		pkg.removeSelf();
	}

	/**
	 * Looks a class up in the model's ontology by the package URL, "#" and the name. A missing
	 * class fails the test with the name as message. The unchecked cast gives the type the caller
	 * asks for, so a wrong type shows up as a ClassCastException at the caller.
	 */
	private <T> T cls(AdviseMAtomicModel m, String name) {
		@SuppressWarnings("unchecked")
		T t = (T) m.getOntology().getClass(pkg.getUrl() + "#" + name);
		assertNotNull(name, t);
		return t;
	}

	/** A host Db, a goal on its access and Attacker1 in one configuration, set to generate "Net Gen" here. */
	private GeneratorOptions dbGoalConfigurationToGenerate(AdviseMAtomicModel m) {
		Component db = ComponentsFactory.eINSTANCE.createComponent();
		db.setOClass(this.<OComponentClass> cls(m, "Host1"));
		m.getSystemDiagram().addNewComponent("Db", db);
		GoalDefinition goal = m.getGoals().addNewGoalDefinition();
		goal.getStateVariables().add(access(db));
		OAdversaryInstance adv = m.getAdversaries().addNewAdversaryProfile(this.<OAdversaryClass> cls(m, "Attacker1"));
		Configuration c = m.getConfigurationSet().addNewConfiguration();
		c.setAdversary(adv);
		c.getGoals().add(goal);
		// These are the model's own options, so the metrics and flags a caller adds afterwards
		// also change what the model holds.
		GeneratorOptions opts = m.getGeneratorOptions();
		opts.setDestinationProject(p.getName());
		opts.setNewCompName("Net Gen");
		opts.setGenAdviseModel(true);
		opts.getConfigs().add(c);
		return opts;
	}

	/**
	 * Returns the first dependent instance of c that is an access instance, or null if c has none.
	 */
	private static ODependentObjectInstance access(Component c) {
		for (ODependentObjectInstance d : c.getOntologyAdapter().getOInstance().getDependentInstances())
			if (d instanceof edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance)
				return d;
		return null;
	}

	/**
	 * Opens the model's window, picks "Vault" in the Select dialog of the Generator tab, and
	 * checks that the choice reaches the generator options.
	 */
	@Test
	public void selectPutsTheChosenOpenProjectIntoTheDestination() {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);
		Fixtures.newProject("Vault");
		m.open(true);
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// the Generator tab clicked, Select..., the project clicked in the dialog's list, OK
		for (CTabFolder tabs : Fixtures.all(w.getShell(), CTabFolder.class))
			for (CTabItem tab : tabs.getItems())
				if (tab.getText().equals("Generator")) {
					// Setting the selection from code fires no listeners, so a Selection event
					// with the tab as item is sent by hand to make the editor show the Generator
					// page.
					tabs.setSelection(tab);
					Event click = new Event();
					click.item = tab;
					tabs.notifyListeners(SWT.Selection, click);
				}
		// Filled inside the dialog callback and checked once the dialog has closed.
		List<String> listed = new ArrayList<String>();
		// The first callback opens the dialog; the second works in the dialog's shell.
		Fixtures.withDialog(() -> Fixtures.press(Fixtures.button(w.getShell(), "Select...")), s -> {
			Table t = Fixtures.all(s, Table.class).get(0);
			Fixtures.waitFor(() -> t.getItemCount() > 0, 5000); // the list fills itself in a UI job
			for (TableItem item : t.getItems())
				listed.add(item.getText());
			// Selecting the row from code also needs the Selection event sent below before OK
			// reads it.
			t.setSelection(listed.indexOf("Vault"));
			t.notifyListeners(SWT.Selection, new Event());
			Fixtures.press(Fixtures.button(s, "OK"));
		});
		// Both open projects are listed, "Meta" before "Vault".
		assertEquals(List.of("Meta", "Vault"), listed);
		assertEquals("Vault", m.getGeneratorOptions().getDestinationProject());
		w.close();
	}

	/**
	 * Builds Web linked to Db with a goal, an attacker, a metric and two configurations. It then
	 * generates all four outputs, checks their structure and links, and reopens the saved model.
	 */
	@Test
	public void buildGenerateAndReopen() throws Exception {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);

		// the window of a new component
		int windows = PlatformUI.getWorkbench().getWorkbenchWindows().length;
		// Opening a new component adds exactly one workbench window, with the ADVISE-Meta editor
		// active.
		m.open(true);
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		assertEquals(windows + 1, PlatformUI.getWorkbench().getWorkbenchWindows().length);
		assertTrue(w.getActivePage().getActiveEditor() instanceof ADVISEMEditor);
		// The window is closed before the model is changed from code.
		w.close();

		SystemDiagram sd = m.getSystemDiagram();
		Component web = ComponentsFactory.eINSTANCE.createComponent();
		web.setOClass(this.<OComponentClass> cls(m, "Host1"));
		sd.addNewComponent("Web", web);
		Component db = ComponentsFactory.eINSTANCE.createComponent();
		db.setOClass(this.<OComponentClass> cls(m, "Host1"));
		sd.addNewComponent("Db", db);
		// The relationship runs from Web to Db and is added to both of its ends.
		Relationship r = ComponentsFactory.eINSTANCE.createRelationship();
		r.setOClass(this.<ORelationshipClass> cls(m, "Link1"));
		r.setSource(web);
		r.setTarget(db);
		web.addRelationship(r);
		db.addRelationship(r);

		GoalDefinition goal = m.getGoals().addNewGoalDefinition();
		goal.getStateVariables().add(access(db));
		// The profile is created after both hosts exist, so its init map has an entry for each
		// access; the reopened check expects two.
		OAdversaryInstance adv = m.getAdversaries().addNewAdversaryProfile(this.<OAdversaryClass> cls(m, "Attacker1"));
		assertEquals("1", adv.getAccessToInitValue().get(access(web)));
		OMetricInstance metric = m.getMetrics().addNewMetric(this.<OMetricClass> cls(m, "Reached1"));
		List<Configuration> configs = new ArrayList<Configuration>();
		// Two configurations with the same adversary, goal and metric; both are handed to the
		// generator.
		for (int i = 0; i < 2; i++) {
			Configuration c = m.getConfigurationSet().addNewConfiguration();
			c.setAdversary(adv);
			c.getGoals().add(goal);
			c.getMetrics().add(metric);
			configs.add(c);
		}
		// Saves the model before generation; createExistingComponent further down reads this saved
		// state.
		m.save(true, false);

		GeneratorOptions opts = m.getGeneratorOptions();
		opts.setDestinationProject(p.getName());
		opts.setNewCompName("Net Gen");
		opts.setGenAdviseModel(true);
		opts.setGenPVModel(true);
		opts.setGenRangeStudy(true);
		opts.setGenSimulator(true);
		opts.getConfigs().addAll(configs);
		Generator gen = GeneratorFactory.eINSTANCE.createGenerator();
		gen.setGenOptions(opts);
		gen.start();
		Display display = Display.getCurrent();
		// Pumps the UI loop for up to 120 seconds until the simulator component exists, sleeping
		// 20 ms whenever no event is waiting. If the time runs out, the assertions below fail, the
		// first with the generator's messages.
		long end = System.currentTimeMillis() + 120000;
		while (p.getComponent("Net_GenSim", ComponentCategory.SOLVER) == null && System.currentTimeMillis() < end)
			if (!display.readAndDispatch())
				Thread.sleep(20);

		// the ADVISE model follows the ontology: Web1's access enables its exploit, which gives Db1's access
		AdviseAtomicModel aam = (AdviseAtomicModel) p.getComponent("Net_Gen", ComponentCategory.ATOMIC);
		// The spaces in "Net Gen" show up as underscores in the component names the test expects.
		assertNotNull(gen.getMessages().toString(), aam);
		Set<String> nodes = new HashSet<String>();
		for (AEGNode n : aam.getAeg().getAllNodes())
			nodes.add(n.getName());
		// Node names join the component's name and the element's name as the model holds them,
		// such as Web1 and Access1.
		assertTrue(nodes.toString(), nodes.containsAll(List.of("Web1_Access1", "Web1_Exploit1", "Db1_Access1")));
		// Db has no outgoing Link, so its exploit's "next" path reaches no access and no Db
		// exploit node is expected.
		assertTrue(nodes.toString(), !nodes.contains("Db1_Exploit1"));
		Set<String> arcs = new HashSet<String>();
		// Arcs are recorded as "source->target" so they can be matched as strings.
		for (Arc a : aam.getAeg().getArcElements())
			arcs.add(a.getSource().getName() + "->" + a.getTarget().getName());
		assertTrue(arcs.toString(), arcs.containsAll(List.of("Web1_Access1->Web1_Exploit1", "Web1_Exploit1->Db1_Access1")));

		ProjectComponent pv = p.getComponent("Net_GenPVs", ComponentCategory.REWARD);
		assertNotNull(pv);
		ProjectComponent study = p.getComponent("Net_GenSetStudy", ComponentCategory.STUDY);
		assertNotNull(study);
		// The outputs nest: the PV model inside the set study, and the study inside the simulator.
		assertTrue(study.getChildren().contains(pv));
		ProjectComponent sim = p.getComponent("Net_GenSim", ComponentCategory.SOLVER);
		assertNotNull(sim);
		assertTrue(sim.getChildren().contains(study));

		// the model reopens unchanged
		AdviseMAtomicModel back = (AdviseMAtomicModel) m.getFactory().createExistingComponent("Net", p);
		assertEquals(2, back.getSystemDiagram().getComponents().size());
		assertEquals(1, back.getSystemDiagram().getRelationships().size());
		assertEquals(m.getGoals().getGoals().keySet(), back.getGoals().getGoals().keySet());
		assertEquals(adv.getName(), back.getAdversaries().getProfiles().get(0).getName());
		assertEquals(2, back.getAdversaries().getProfiles().get(0).getAccessToInitValue().size()); // Web1 and Db1
		assertEquals(metric.getName(), back.getMetrics().getMetrics().get(0).getName());
		assertEquals(m.getConfigurationSet().getConfigurations().keySet(),
				back.getConfigurationSet().getConfigurations().keySet());
		// Component index 1 is Db, added second; the reopened goal must point at Db's access
		// inside the reopened model.
		assertEquals(access(back.getSystemDiagram().getComponents().get(1)),
				back.getGoals().getGoals().get(goal.getName()).getStateVariables().get(0));
	}

	/**
	 * Deleting the goal's row with the Delete key must remove the state variable and mark the
	 * editor dirty.
	 */
	@Test
	public void deleteKeyInTheGoalsStateVariablesMarksTheEditorDirty() {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);
		Component db = ComponentsFactory.eINSTANCE.createComponent();
		db.setOClass(this.<OComponentClass> cls(m, "Host1"));
		m.getSystemDiagram().addNewComponent("Db", db);
		GoalDefinition goal = m.getGoals().addNewGoalDefinition();
		goal.getStateVariables().add(access(db));
		m.save(true, false);
		m.open(true);
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ADVISEMEditor e = (ADVISEMEditor) w.getActivePage().getActiveEditor();
		try {
			// The model was saved just before opening, so the editor starts clean.
			assertFalse(e.isDirty());
			// the goal's row selected in the Dependent State Variables table, Delete pressed
			Table t = Fixtures.all(Fixtures.all(w.getShell(), GoalDefinitionComposite.class).get(0), Table.class).get(0);
			t.setSelection(0);
			Event del = new Event();
			del.keyCode = SWT.DEL;
			// A KeyDown with keyCode DEL sent straight to the table stands in for the key press.
			t.notifyListeners(SWT.KeyDown, del);
			assertEquals(List.of(), goal.getStateVariables());
			assertTrue(e.isDirty());
		} finally {
			// Clears the dirty flag before the window closes, so closing is not held up by a save
			// prompt for this test's changes.
			e.setDirty(false);
			w.close();
		}
	}

	/** The draw2d figures of the type in f and below it. */
	private static <T> List<T> figures(IFigure f, Class<T> type) {
		// Collects depth first in pre-order, f itself before its children.
		List<T> found = new ArrayList<T>();
		if (type.isInstance(f))
			found.add(type.cast(f));
		for (Object child : f.getChildren())
			found.addAll(figures((IFigure) child, type));
		return found;
	}

	/**
	 * Adds a Link between the two hosts through the diagram and undoes it; the relationship must
	 * leave both the diagram and Db.
	 */
	@Test
	public void undoOfAnAddedRelationshipDetachesItFromBothComponents() {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);
		// hosts may be linked to hosts
		this.<OComponentClass> cls(m, "Host1").getRelationships().add(this.<ORelationshipClass> cls(m, "Link1"));
		SystemDiagram sd = m.getSystemDiagram();
		Component web = ComponentsFactory.eINSTANCE.createComponent();
		web.setOClass(this.<OComponentClass> cls(m, "Host1"));
		// Web at x 20 and Db at x 300 let the test tell their figures apart by x alone.
		web.setXpos(20);
		web.setYpos(20);
		sd.addNewComponent("Web", web);
		Component db = ComponentsFactory.eINSTANCE.createComponent();
		db.setOClass(this.<OComponentClass> cls(m, "Host1"));
		db.setXpos(300);
		db.setYpos(20);
		sd.addNewComponent("Db", db);
		m.save(true, false);
		m.open(true);
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ADVISEMEditor e = (ADVISEMEditor) w.getActivePage().getActiveEditor();
		try {
			// Runs every pending UI event so the diagram's figures exist and have bounds before
			// they are searched.
			while (Display.getCurrent().readAndDispatch())
				;
			FigureCanvas canvas = Fixtures.all(w.getShell(), FigureCanvas.class).get(0);
			List<ComponentFigure> figs = figures(canvas.getLightweightSystem().getRootFigure(), ComponentFigure.class);
			// Whichever figure has the smaller x is Web, at 20 against 300.
			ComponentFigure webFig = figs.get(0).getBounds().x < figs.get(1).getBounds().x ? figs.get(0) : figs.get(1);
			ComponentFigure dbFig = webFig == figs.get(0) ? figs.get(1) : figs.get(0);
			// Add Relationship on Web, then a click on Db, and Finish in the wizard with the one relationship offered
			for (Clickable b : figures(webFig, Clickable.class))
				if (figures(b, Label.class).get(0).getText().equals("Add Relationship"))
					b.doClick();
			// Db's centre is turned into absolute canvas coordinates for the mouse events.
			Point at = dbFig.getBounds().getCenter();
			dbFig.translateToAbsolute(at);
			Event click = new Event();
			click.button = 1;
			click.x = at.x;
			click.y = at.y;
			// The pointer first moves over Db, then presses; the press opens the relationship
			// wizard, and Finish accepts the one relationship it offers.
			canvas.notifyListeners(SWT.MouseMove, click);
			Fixtures.withDialog(() -> canvas.notifyListeners(SWT.MouseDown, click),
					s -> Fixtures.press(Fixtures.button(s, "Finish")));
			// The button is released only after the wizard has closed.
			canvas.notifyListeners(SWT.MouseUp, click);
			assertEquals(1, sd.getRelationships().size());
			assertEquals(1, db.getTargetRelationships().size());

			((CommandStack) ((SystemDiagramEditor) e.getSelectedPage())
					.getAdapter(CommandStack.class)).undo();
			// The undo went through the command stack of the selected diagram page; afterwards
			// neither the diagram nor Db's target list keeps the relationship.
			assertEquals(List.of(), sd.getRelationships());
			assertEquals(List.of(), db.getTargetRelationships());
		} finally {
			e.setDirty(false);
			w.close();
		}
	}

	/**
	 * Checks that a name typed in the Edit Details wizard is written to the component while the
	 * wizard is open, and that Cancel brings the old name back.
	 */
	@Test
	public void cancelOfTheDetailsWizardKeepsTheComponentName() {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);
		Component web = ComponentsFactory.eINSTANCE.createComponent();
		web.setOClass(this.<OComponentClass> cls(m, "Host1"));
		m.getSystemDiagram().addNewComponent("Web", web);
		// The name the model gave Web when it was added; the wizard's text field is found by this
		// value.
		String name = web.getName();
		m.save(true, false);
		m.open(true);
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ADVISEMEditor e = (ADVISEMEditor) w.getActivePage().getActiveEditor();
		try {
			while (Display.getCurrent().readAndDispatch())
				;
			FigureCanvas canvas = Fixtures.all(w.getShell(), FigureCanvas.class).get(0);
			ComponentFigure webFig = figures(canvas.getLightweightSystem().getRootFigure(), ComponentFigure.class).get(0);
			// Edit Details on Web, "Gateway" typed as its name, then Cancel
			String[] typed = { null };
			// typed is an array so the dialog callback can store into it.
			for (Clickable b : figures(webFig, Clickable.class))
				if (figures(b, Label.class).get(0).getText().equals("Edit Details"))
					Fixtures.withDialog(b::doClick, s -> {
						for (Text t : Fixtures.all(s, Text.class))
							if (t.getText().equals(name))
								t.setText("Gateway");
						// Read while the wizard is still open, so it shows the name the wizard has
						// already written.
						typed[0] = web.getName();
						Fixtures.press(Fixtures.button(s, "Cancel"));
					});
			assertEquals("Gateway", typed[0]);
			assertEquals(name, web.getName());
		} finally {
			e.setDirty(false);
			w.close();
		}
	}

	/**
	 * A step size that is not a number must end the run with a message naming the metric and the
	 * bad text.
	 */
	@Test
	public void aTimingFieldThatIsNotANumberStopsTheRunWithItsReason() {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);
		((OMetricTimingInstantOfTime) this.<OMetricClass> cls(m, "Reached1").getTiming()).setStepSize("one");
		// Step size "one" was set on the class before the metric instance was made from it.
		GeneratorOptions opts = dbGoalConfigurationToGenerate(m);
		OMetricInstance metric = m.getMetrics().addNewMetric(this.<OMetricClass> cls(m, "Reached1"));
		opts.getConfigs().get(0).getMetrics().add(metric);
		opts.setGenPVModel(true);
		Generator gen = GeneratorFactory.eINSTANCE.createGenerator();
		gen.setGenOptions(opts);
		boolean[] ended = { false };
		// The test treats a notification with no feature and a new value of false as the end of
		// the run.
		gen.eAdapters().add(new org.eclipse.emf.common.notify.impl.AdapterImpl() {
			@Override
			public void notifyChanged(org.eclipse.emf.common.notify.Notification n) {
				if (n.getFeature() == null && Boolean.FALSE.equals(n.getNewValue()))
					ended[0] = true;
			}
		});
		gen.start();
		// Fixtures.waitFor returns whether the condition held within 120 seconds.
		assertTrue(Fixtures.waitFor(() -> ended[0], 120000));
		String report = String.join("", gen.getMessages());
		// "For input string" is the text of Java's NumberFormatException for the bad value,
		// prefixed here with the metric's name.
		assertTrue(report, report.contains(metric.getName() + ": For input string: \"one\""));
		// the run goes no further than the reward model
		assertEquals(null, p.getComponent("Net_GenSetStudy", ComponentCategory.STUDY));
	}

	/**
	 * The Generate and Stop buttons swap enabled states for the length of a run and swap back when
	 * it ends.
	 */
	@Test
	public void generateDisablesItselfAndEnablesStopUntilTheRunEnds() {
		AdviseMAtomicModel m = (AdviseMAtomicModel) wm.getFactory(ComponentCategory.ATOMIC, "ADVISE-Meta Model")
				.createNewComponent("Net", p);
		p.addComponent(m);
		dbGoalConfigurationToGenerate(m);
		m.save(true, false);
		m.open(true);
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ADVISEMEditor e = (ADVISEMEditor) w.getActivePage().getActiveEditor();
		try {
			Button generate = Fixtures.button(w.getShell(), "Generate");
			Button stop = Fixtures.button(w.getShell(), "Stop");
			assertTrue(generate.isEnabled());
			assertFalse(stop.isEnabled());
			// The states are read right after the press, while the generation has not finished
			// yet.
			Fixtures.press(generate);
			// while the run goes on: no second run, but it can be stopped
			assertFalse(generate.isEnabled());
			assertTrue(stop.isEnabled());
			// Waits up to 120 seconds for Generate to come back; Stop must then be off, and the
			// ADVISE model must exist.
			assertTrue(Fixtures.waitFor(generate::isEnabled, 120000));
			assertFalse(stop.isEnabled());
			assertNotNull(p.getComponent("Net_Gen", ComponentCategory.ATOMIC));
		} finally {
			e.setDirty(false);
			w.close();
		}
	}
}
