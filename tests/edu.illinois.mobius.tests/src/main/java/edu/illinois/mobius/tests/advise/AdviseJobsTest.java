/*
 * Drives ADVISE atomic models end to end inside the running workbench. Each test makes a new model
 * component in one shared fresh project; the component opens its own workbench window with the
 * ADVISE editor. The test then works on it through the palette's creation factories, the GEF
 * command stack, the Node Details view, raw SWT events and the editor site's handler service.
 * Helpers find a model's window, editor, attack execution graph page and graphical viewer. flush()
 * dispatches pending UI events after each step, so listeners and views catch up before the
 * assertions run. Everything must run on the UI thread, and the class setup must run before any
 * model is made.
 */
package edu.illinois.mobius.tests.advise;

import static edu.illinois.mobius.tests.Fixtures.all;
import static edu.illinois.mobius.tests.Fixtures.button;
import static edu.illinois.mobius.tests.Fixtures.press;
import static edu.illinois.mobius.tests.Fixtures.withDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.atomic.advise.commands.NodeDetailsEditCommand;
import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.editors.AdviseEditorInput;
import edu.illinois.mobius.atomic.advise.editors.adversary.AccessComposite;
import edu.illinois.mobius.atomic.advise.editors.adversary.DecisionParametersComposite;
import edu.illinois.mobius.atomic.advise.editors.adversary.GoalsComposite;
import edu.illinois.mobius.atomic.advise.editors.adversary.KnowledgeComposite;
import edu.illinois.mobius.atomic.advise.editors.adversary.SkillsComposite;
import edu.illinois.mobius.atomic.advise.editors.aeg.AEGNodeEditPart;
import edu.illinois.mobius.atomic.advise.editors.aeg.ArcEditPart;
import edu.illinois.mobius.atomic.advise.editors.aeg.AttackExecutionGraphEditor;
import edu.illinois.mobius.atomic.advise.editors.aeg.CurveEditPart;
import edu.illinois.mobius.atomic.advise.editors.aeg.SkillFigure;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.atomic.advise.views.NodeDetailsView;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * ADVISE models, through the ADVISE window, its editor pages, views and commands.
 */
@SuppressWarnings("restriction")
public class AdviseJobsTest {
	/**
	 * Prefix of the command ids that runCommand is given, e.g. C + "close" or C +
	 * "deleteNodeOrArc".
	 */
	private static final String C = "edu.illinois.mobius.atomic.advise.commands.";
	/**
	 * Workspace manager of the fresh projects directory, shared by every test; factory() looks the
	 * ADVISE factory up in it.
	 */
	private static WorkspaceManager wm;
	/**
	 * The one project "Adv" that holds every model the tests make.
	 */
	private static Project project;
	/**
	 * Static counter behind the component names Heist1, Heist2, and so on, so no two models made
	 * in one run share a name.
	 */
	private static int count;

	/**
	 * Runs once, before any test, so wm and project are set before newModel() or factory() needs
	 * them.
	 */
	@BeforeClass
	public static void project() {
		wm = Fixtures.freshProjectsDirectory();
		project = Fixtures.newProject("Adv");
		BuildModel bm = BuildModel.GetFromPreferences();
		// Stored in the preferences before any model is saved, so the saves that generate and
		// build code read this platform setting.
		bm.setPlatformDescription("Linux x86_64 - Mobius framework stand-in");
		bm.storeInPreferences();
	}

	/**
	 * Runs after every test, so each test starts with no ADVISE window open.
	 */
	@After
	public void closeAdviseWindows() {
		// Only windows whose active page shows an AdviseEditorInput are closed; the main workbench
		// window stays open.
		for (IWorkbenchWindow w : PlatformUI.getWorkbench().getWorkbenchWindows())
			if (w.getActivePage() != null && w.getActivePage().getInput() instanceof AdviseEditorInput) {
				// Clearing the dirty flag first keeps close from asking about unsaved changes in a
				// modal dialog that nothing would answer.
				if (w.getActivePage().getActiveEditor() instanceof ADVISEEditor)
					((ADVISEEditor) w.getActivePage().getActiveEditor()).setDirty(false);
				w.close();
			}
		// Lets the window disposal finish before the next test counts or searches windows.
		flush();
	}

	/**
	 * Dispatches queued UI events until readAndDispatch reports none left, and never sleeps. Off
	 * the UI thread Display.getCurrent() is null and the loop throws NullPointerException.
	 */
	static void flush() {
		Display d = Display.getCurrent();
		while (d.readAndDispatch())
			;
	}

	/**
	 * Only valid after project() has set wm.
	 */
	static ProjectComponentFactory factory() {
		return wm.getFactory(ComponentCategory.ATOMIC, "ADVISE Model");
	}

	/** The steps of NewProjectComponentHandler after its wizard: create, save, open. */
	static AdviseAtomicModel newModel() {
		// The prefix counter gives each test's model a fresh name within the project.
		ProjectComponent pc = factory().createNewComponent("Heist" + (++count), project);
		// The model file is written before the open, which is why the first test finds it on disk.
		pc.save(false, false);
		// The open brings up a separate workbench window, which the first test counts; the flush
		// lets it finish opening before the window is searched for.
		pc.open(true);
		flush();
		return (AdviseAtomicModel) pc;
	}

	/**
	 * Matches the model by identity, not by name. Returns null once no window shows the model,
	 * which the save test relies on after closing.
	 */
	static IWorkbenchWindow windowOf(AdviseAtomicModel m) {
		for (IWorkbenchWindow w : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			IWorkbenchPage p = w.getActivePage();
			if (p != null && p.getInput() instanceof AdviseEditorInput
					&& ((AdviseEditorInput) p.getInput()).getAdviseAtomicModel() == m)
				return w;
		}
		return null;
	}

	static ADVISEEditor editorOf(AdviseAtomicModel m) {
		// Assumes the window exists and its active editor is the ADVISE editor; after the window
		// closes, windowOf returns null and this throws.
		return (ADVISEEditor) windowOf(m).getActivePage().getActiveEditor();
	}

	static AttackExecutionGraphEditor aegEditor(ADVISEEditor e) {
		// The cast holds only while the attack execution graph page is selected, which is the page
		// a new model opens on.
		return (AttackExecutionGraphEditor) e.getSelectedPage();
	}

	static GraphicalViewer viewer(ADVISEEditor e) {
		return (GraphicalViewer) aegEditor(e).getAdapter(GraphicalViewer.class);
	}

	/** Creates a node as the palette entry with this label does, dropped at (x, y). */
	static AEGNode paletteCreate(ADVISEEditor e, String label, int x, int y) {
		// The request carries the same creation factory the palette tool would use. The diagram's
		// contents part turns it into a command, which runs on the editor's command stack, so it
		// can be undone and it marks the editor dirty.
		GraphicalViewer v = viewer(e);
		CombinedTemplateCreationEntry entry = (CombinedTemplateCreationEntry) paletteEntry(v, label);
		CreateRequest req = new CreateRequest();
		req.setFactory((CreationFactory) entry.getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
		// Viewer coordinates; the first palette test reads 200 back as the step's x position.
		req.setLocation(new Point(x, y));
		((CommandStack) aegEditor(e).getAdapter(CommandStack.class)).execute(v.getContents().getCommand(req));
		flush();
		// The node is the object the factory made, read back from the request after the command
		// ran.
		return (AEGNode) req.getNewObject();
	}

	/**
	 * Searches only two levels, the palette root's containers and their direct entries, and
	 * returns the first entry whose label matches. Each top-level child is cast to
	 * PaletteContainer.
	 */
	static Object paletteEntry(GraphicalViewer v, String label) {
		for (Object c : v.getEditDomain().getPaletteViewer().getPaletteRoot().getChildren())
			for (Object entry : ((PaletteContainer) c).getChildren())
				if (label.equals(((org.eclipse.gef.palette.PaletteEntry) entry).getLabel()))
					return entry;
		throw new AssertionError("no palette entry " + label);
	}

	/** Draws an arc with the palette's Connection tool from one node to another. */
	static org.eclipse.gef.commands.Command paletteConnect(ADVISEEditor e, AEGNode from, AEGNode to) {
		// Repeats the Connection tool's two phases by hand, without mouse events: a start request
		// at the source, then an end request at the target.
		GraphicalViewer v = viewer(e);
		ConnectionCreationToolEntry entry = (ConnectionCreationToolEntry) paletteEntry(v, "Connection");
		EditPart src = (EditPart) v.getEditPartRegistry().get(from), tgt = (EditPart) v.getEditPartRegistry().get(to);
		CreateConnectionRequest req = new CreateConnectionRequest();
		req.setFactory((CreationFactory) entry.getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
		// In the start phase the target is the source itself, as when the first click lands on it.
		// The start command is not kept; the call leaves the request in the state a real drag does
		// before the end phase.
		req.setType(RequestConstants.REQ_CONNECTION_START);
		req.setSourceEditPart(src);
		req.setTargetEditPart(src);
		src.getCommand(req);
		req.setType(RequestConstants.REQ_CONNECTION_END);
		req.setTargetEditPart(tgt);
		// Returned unexecuted, so a test can check canExecute on a refused connection or pass it
		// to execute().
		return tgt.getCommand(req);
	}

	/**
	 * Runs on the editor's command stack and flushes, so edit parts for new arcs exist before the
	 * assertions.
	 */
	static void execute(ADVISEEditor e, org.eclipse.gef.commands.Command cmd) {
		((CommandStack) aegEditor(e).getAdapter(CommandStack.class)).execute(cmd);
		flush();
	}

	/**
	 * Activates the model window's shell first, so the handler service resolves the command
	 * against that window's active handlers and enablement. When a radio state is given, the
	 * command is parameterized with the standard radio-state parameter, as a radio menu item sends
	 * it. Returns what the handler returns; a disabled command throws NotEnabledException.
	 */
	static Object runCommand(ADVISEEditor e, String id, String radioState) throws Exception {
		e.getSite().getShell().forceActive();
		flush();
		IHandlerService hs = e.getSite().getService(IHandlerService.class);
		if (radioState == null)
			return hs.executeCommand(id, null);
		Command cmd = e.getSite().getService(ICommandService.class).getCommand(id);
		return hs.executeCommand(ParameterizedCommand.generateCommand(cmd,
				java.util.Map.of("org.eclipse.ui.commands.radioStateParameter", radioState)), null);
	}

	@Test
	public void newAdviseComponentOpensItsOwnWindow() {
		// Counted before the model is made, so the assertion shows that exactly one window was
		// added.
		int windows = PlatformUI.getWorkbench().getWorkbenchWindowCount();
		AdviseAtomicModel m = newModel();
		assertEquals(windows + 1, PlatformUI.getWorkbench().getWorkbenchWindowCount());
		IWorkbenchWindow w = windowOf(m);
		assertEquals("edu.illinois.mobius.atomic.advise.ui.perspective", w.getActivePage().getPerspective().getId());
		ADVISEEditor e = editorOf(m);
		assertEquals(ADVISEEditor.ID, e.getSite().getId());
		assertEquals(m.getName(), w.getShell().getText());
		assertTrue(e.getSelectedPage() instanceof AttackExecutionGraphEditor);
		// Each new graph already holds the step named "Do Nothing".
		assertTrue(m.getAeg().getStepElements().containsKey("Do Nothing"));
		assertTrue(new File(m.getFilePath(false)).isFile());
		// Collects the top-level menu texts of the window's menu bar, mnemonic '&' included, in
		// bar order.
		List<String> menus = new ArrayList<String>();
		for (IContributionItem item : ((WorkbenchWindow) w).getMenuBarManager().getItems())
			if (item instanceof MenuManager)
				menus.add(((MenuManager) item).getMenuText());
		assertEquals(List.of("&File", "&Edit", "&Layout", "&View", "&Help"), menus);
	}

	@Test
	public void paletteAddsEveryNodeKindAndArcs() {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		AttackExecutionGraph aeg = m.getAeg();
		// One node of every palette kind, each cast to the model type its factory should produce.
		Step step = (Step) paletteCreate(e, "Attack Step", 200, 200);
		Access access = (Access) paletteCreate(e, "Access", 20, 20);
		Knowledge knowledge = (Knowledge) paletteCreate(e, "Knowledge", 20, 120);
		Skill skill = (Skill) paletteCreate(e, "Skill", 20, 220);
		Goal goal = (Goal) paletteCreate(e, "Goal", 400, 20);
		SystemSV sv = (SystemSV) paletteCreate(e, "System State Variable", 400, 220);
		assertTrue(e.isDirty());
		for (AEGNode n : new AEGNode[] { step, access, knowledge, skill, goal, sv }) {
			assertTrue(n.getName(), aeg.getAllNodes().contains(n));
			assertTrue(n.getName(), viewer(e).getEditPartRegistry().get(n) instanceof AEGNodeEditPart);
		}
		assertEquals(200, step.getXpos());
		assertTrue(((AEGNodeEditPart) viewer(e).getEditPartRegistry().get(skill)).getFigure() instanceof SkillFigure);

		// Executed in this order, so getArcElements().get(0) below is the step-to-access arc; the
		// check relies on the list keeping insertion order.
		execute(e, paletteConnect(e, step, access));
		execute(e, paletteConnect(e, step, skill));
		assertEquals(2, aeg.getArcElements().size());
		Arc arc = aeg.getArcElements().get(0);
		assertEquals(step, arc.getSource());
		assertEquals(access, arc.getTarget());
		assertTrue(viewer(e).getEditPartRegistry().get(arc) instanceof ArcEditPart);
		// an access node cannot start an arc to another access node; only one arc per pair
		assertFalse(paletteConnect(e, access, paletteCreate(e, "Access", 20, 320)).canExecute());
		assertFalse(paletteConnect(e, step, access).canExecute());
	}

	@Test
	public void nodeDetailsViewEditsAStep() {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		Step step = (Step) paletteCreate(e, "Attack Step", 200, 200);
		// The view opens asynchronously to the caller's eyes; the flush lets it appear before
		// findView.
		e.openDetailsView(step);
		flush();
		NodeDetailsView view = (NodeDetailsView) windowOf(m).getActivePage().findView(NodeDetailsView.ID);
		assertNotNull(view);
		assertEquals("Attack Step Details", view.getPartName());

		view.setCostDistribution("return 42;");
		view.setPreconditions("return Key->Mark() > 0;");
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.DETERMINISTIC);
		d.getParameters().add("return 3.0;");
		view.setTimeDistribution(d);
		// The outcomes spinner is taken as the first Spinner in the window, so a spinner placed
		// earlier in the widget tree would break this. SWT's setSelection sends no event, so
		// Modify is sent by hand.
		Spinner outcomes = all(windowOf(m).getShell(), Spinner.class).get(0);
		outcomes.setSelection(3);
		outcomes.notifyListeners(SWT.Modify, new org.eclipse.swt.widgets.Event());
		flush();

		assertEquals("return 42;", step.getCost());
		assertEquals("return Key->Mark() > 0;", step.getPreconditions());
		assertEquals(DistributionType.DETERMINISTIC, step.getTiming().getDistributionType());
		assertEquals("return 3.0;", step.getTiming().getParameters().get(0));
		assertEquals(3, step.getOutcomes().size());
	}

	@Test
	public void adversaryPageEditsDecisionParametersAndAttributes() {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		// One node of each attribute kind, so each Add dialog's ">>" moves exactly one entry and
		// each init map below ends with size 1.
		paletteCreate(e, "Access", 20, 20);
		paletteCreate(e, "Knowledge", 20, 120);
		paletteCreate(e, "Skill", 20, 220);
		paletteCreate(e, "Goal", 400, 20);
		// Cleared so the isDirty check below shows the text edit alone marked the editor dirty.
		e.setDirty(false);
		Shell shell = windowOf(m).getShell();

		DecisionParametersComposite dp = all(shell, DecisionParametersComposite.class).get(0);
		// The texts are taken by position in the composite: the first holds the horizon, the
		// second the cost of detection. SWT's setText sends Modify, so the model is updated
		// without a hand-sent event.
		List<Text> texts = all(dp, Text.class);
		texts.get(0).setText("5000");
		texts.get(1).setText("12.5");
		assertEquals("1000", m.getAdversary().getHorizon());
		assertEquals("12.5", m.getAdversary().getCostOfDetection());
		assertTrue(e.isDirty());

		for (Class<? extends Composite> c : List.of(AccessComposite.class, KnowledgeComposite.class, SkillsComposite.class,
				GoalsComposite.class)) {
			Composite comp = all(shell, c).get(0);
			// The dialog is modal, so withDialog's timer drives it from inside the dialog's own
			// event loop: ">>" moves the offered entries across, and Finish closes the dialog and
			// returns control here.
			withDialog(() -> press(button(comp, "Add...")), s -> {
				press(button(s, ">>"));
				press(button(s, "Finish"));
			});
			flush();
		}
		assertEquals(1, m.getAdversary().getAccessInit().size());
		assertEquals(1, m.getAdversary().getKnowledgeInit().size());
		assertEquals(1, m.getAdversary().getSkillInit().size());
		assertEquals(1, m.getAdversary().getGoalInit().size());
	}

	@Test
	public void saveWritesTheModelGeneratesAndCompilesAndReopensUnchanged() throws Exception {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		Step step = (Step) paletteCreate(e, "Attack Step", 200, 200);
		Access access = (Access) paletteCreate(e, "Access", 20, 20);
		Goal goal = (Goal) paletteCreate(e, "Goal", 400, 20);
		execute(e, paletteConnect(e, step, access));
		execute(e, paletteConnect(e, step, goal));
		// Payoff, initial access and cost are set on the model directly, not through the UI, to
		// give the generated code known values.
		m.getAdversary().getGoalPayoff().put(goal.getName(), "100");
		m.getAdversary().getAccessInit().put(access.getName(), "1");
		step.setCost("return 3;");

		// The save writes the model file, generates the C++ source, header and makefile in the
		// model's folder, and builds; the assertions below check each of these.
		e.doSave(new NullProgressMonitor());
		flush();
		assertFalse(e.isDirty());
		String dir = m.getPath() + File.separator, lib = m.getCppArchiveName();
		assertTrue(new File(m.getFilePath(false)).isFile());
		assertTrue(new File(dir + lib + ".cpp").isFile());
		assertTrue(new File(dir + lib + ".h").isFile());
		assertTrue(new File(dir + "makefile").isFile());
		String cpp = Files.readString(new File(dir + lib + ".cpp").toPath());
		// The payoff "100" must appear in the source as a setPayoff call on the goal's code name.
		assertTrue(cpp.contains(goal.getCodename() + "->setPayoff(100);"));
		assertEquals("", m.getErrorString());
		// the framework stand-in's make built the model library
		try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(new File(project.getPath(), "lib").toPath())) {
			// Any file at any depth under the project's lib folder whose name starts with "lib"
			// plus the archive name counts as the built library.
			assertTrue(files.anyMatch(f -> f.getFileName().toString().startsWith("lib" + lib)));
		}

		String name = m.getName();
		// Closed through the editor's own close command, so the window is gone and the model can
		// be reloaded from disk.
		runCommand(e, C + "close", null);
		flush();
		assertNull(windowOf(m));
		// A new object is read from the saved file, so each check below compares what was written
		// with what was in memory.
		AdviseAtomicModel back = (AdviseAtomicModel) factory().createExistingComponent(name, project);
		AttackExecutionGraph aeg = back.getAeg();
		assertEquals(m.getAeg().getStepElements().keySet(), aeg.getStepElements().keySet());
		Step s = aeg.getStepElements().get(step.getName());
		assertEquals("return 3;", s.getCost());
		assertEquals(2, aeg.getArcElements().size());
		// Both saved arcs start at the step, so its source-arc list must hold two.
		assertEquals(2, s.getSourceArcs().size());
		assertEquals("100", back.getAdversary().getGoalPayoff().get(goal.getName()));
		assertEquals(step.getXpos(), s.getXpos());
	}

	@Test
	public void deleteRemovesTheSelectedNodeAndArc() throws Exception {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		Step step = (Step) paletteCreate(e, "Attack Step", 200, 200);
		Access access = (Access) paletteCreate(e, "Access", 20, 20);
		Knowledge k = (Knowledge) paletteCreate(e, "Knowledge", 20, 120);
		execute(e, paletteConnect(e, step, access));
		execute(e, paletteConnect(e, k, step));
		// Index 0 is the step-to-access arc, executed first.
		Arc arc = m.getAeg().getArcElements().get(0);
		GraphicalViewer v = viewer(e);
		// The delete command acts on the viewer's selection; the flush lets the selection reach
		// the command's enablement.
		v.setSelection(new StructuredSelection(v.getEditPartRegistry().get(arc)));
		flush();
		runCommand(e, C + "deleteNodeOrArc", null);
		assertEquals(1, m.getAeg().getArcElements().size());
		// What remains is the knowledge-to-step arc, so the step is still the target of one arc.
		assertEquals(1, step.getTargetArcs().size());

		v.setSelection(new StructuredSelection(v.getEditPartRegistry().get(k)));
		flush();
		runCommand(e, C + "deleteNodeOrArc", null);
		flush();
		assertFalse(m.getAeg().getKnowledgeElements().containsKey(k.getName()));
		assertNull(v.getEditPartRegistry().get(k));
		// the node's arc goes with it, also from the saved file
		assertTrue(m.getAeg().getArcElements().isEmpty());
		assertTrue(step.getTargetArcs().isEmpty());
		e.doSave(new NullProgressMonitor());
		AdviseAtomicModel back = (AdviseAtomicModel) factory().createExistingComponent(m.getName(), project);
		assertTrue(back.getAeg().getArcElements().isEmpty());
	}

	/** Keys pressed in the text as a person presses them; '\b' is Backspace. */
	static void type(StyledText t, String keys) {
		// Each character is sent as a KeyDown, with its lower-case form as key code; '\b' becomes
		// SWT.BS. No shift mask is set, even for upper-case letters, and no KeyUp is sent.
		for (char c : keys.toCharArray())
			key(t, c == '\b' ? SWT.BS : Character.toLowerCase(c), c, 0);
	}

	/**
	 * The flush after every key lets the listeners that react to each change run before the next
	 * key arrives.
	 */
	static void key(StyledText t, int keyCode, char c, int stateMask) {
		Event ev = new Event();
		ev.keyCode = keyCode;
		ev.character = c;
		ev.stateMask = stateMask;
		t.notifyListeners(SWT.KeyDown, ev);
		flush();
	}

	@Test
	public void renameInNodeDetailsFollowsInPreconditionsAndGenerate() throws Exception {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		Step crack = (Step) paletteCreate(e, "Attack Step", 200, 200);
		paletteCreate(e, "Attack Step", 400, 200);
		Knowledge k1 = (Knowledge) paletteCreate(e, "Knowledge", 20, 120);
		Knowledge k2 = (Knowledge) paletteCreate(e, "Knowledge", 20, 220);
		e.openDetailsView(crack);
		flush();
		NodeDetailsView view = (NodeDetailsView) windowOf(m).getActivePage().findView(NodeDetailsView.ID);
		// The preconditions name both knowledge nodes by code name, so the renames below have
		// references to rewrite.
		view.setPreconditions("return " + k1.getCodename() + "->Mark() > 0 && " + k2.getCodename() + "->Mark() > 0;");

		// the first: End, the name backspaced away, a new one typed
		e.openDetailsView(k1);
		flush();
		// The name field is found as the StyledText holding the node's current name. The same
		// widget is reused for the second node, since the view refills that field for each node.
		StyledText name = all(windowOf(m).getShell(), StyledText.class).stream()
				.filter(t -> t.getText().equals(k1.getName())).findFirst().get();
		key(name, SWT.END, (char) 0, 0);
		// End puts the caret after the name, so a name of n characters needs n backspaces to empty
		// before "Key" is typed.
		type(name, "\b".repeat(k1.getName().length()) + "Key");
		assertEquals("Key", k1.getName());
		// With the default code name in use, the code name follows each change to the name.
		assertEquals("Key", k1.getCodename());

		// the second: the whole name selected (End, Shift+Home) and typed over
		e.openDetailsView(k2);
		flush();
		key(name, SWT.END, (char) 0, 0);
		// Shift+Home after End selects the whole single-line name, so typing replaces it.
		key(name, SWT.HOME, (char) 0, SWT.SHIFT);
		type(name, "Combination");
		assertEquals("Combination", k2.getCodename());
		// Only the second reference is checked; it must now use the new code name.
		assertTrue(crack.getPreconditions(), crack.getPreconditions().endsWith("&& Combination->Mark() > 0;"));
		e.doSave(new NullProgressMonitor());
		flush();
		String cpp = Files.readString(new File(m.getPath(), m.getCppArchiveName() + ".cpp").toPath());
		// The generated source must carry the renamed reference, not the old code name.
		assertTrue(cpp.contains("Combination->Mark() > 0;"));
	}

	@Test
	public void undoOfANameAndCodeNameEditRestoresTheCodeNameAndItsReferences() {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		Step crack = (Step) paletteCreate(e, "Attack Step", 200, 200);
		Knowledge k = (Knowledge) paletteCreate(e, "Knowledge", 20, 120);
		e.openDetailsView(crack);
		flush();
		NodeDetailsView view = (NodeDetailsView) windowOf(m).getActivePage().findView(NodeDetailsView.ID);
		String name = k.getName(), code = k.getCodename();
		view.setPreconditions("return " + code + "->Mark() > 0;");
		e.openDetailsView(k);
		flush();
		// "Use default code name" unticked, so the code name can be set apart from the name
		org.eclipse.swt.widgets.Button useDefault = button(windowOf(m).getShell(), "Use default code name");
		// SWT's setSelection sends no event, so press sends the Selection that the view's listener
		// acts on.
		useDefault.setSelection(false);
		press(useDefault);
		flush();

		// Built by hand and run through the editor, so it lands on the command stack and can be
		// undone.
		NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(view, k);
		cmd.setName("Key");
		cmd.setCodename("KeyCode");
		e.executeCommand(cmd);
		flush();
		assertEquals("KeyCode", k.getCodename());
		assertEquals("return KeyCode->Mark() > 0;", crack.getPreconditions());
		((CommandStack) aegEditor(e).getAdapter(CommandStack.class)).undo();
		flush();
		assertEquals(name, k.getName());
		assertEquals(code, k.getCodename());
		assertEquals("return " + code + "->Mark() > 0;", crack.getPreconditions());
	}

	@Test
	public void traceLogIsDrawnAsPathsAndErased() throws Exception {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		Step a = (Step) paletteCreate(e, "Attack Step", 200, 200);
		Step b = (Step) paletteCreate(e, "Attack Step", 400, 200);
		// The log lives in the model's folder, where drawTracePaths is pointed.
		File log = new File(m.getPath(), "adviseResults.log");
		// as TraceFileToAttackPathParser writes it from the solver's trace files
		Files.writeString(log.toPath(), "Experiment_1\n" + a.getCodename() + "->" + b.getCodename() + "#4\n"
				+ b.getCodename() + "->" + a.getCodename() + "#2\n" + "----------------------\n");
		// what Show Paths does once the parser has written the log
		m.getAeg().drawTracePaths(log.getPath());
		flush();
		assertTrue(m.getAeg().areTracePathsVisible());
		// One curve per transition line of the log, drawn as children of the diagram's contents.
		long curves = viewer(e).getContents().getChildren().stream().filter(p -> p instanceof CurveEditPart).count();
		assertEquals(2, curves);
		// a path selected, as a click on it does
		GraphicalViewer v = viewer(e);
		EditPart curve = (EditPart) v.getContents().getChildren().stream().filter(p -> p instanceof CurveEditPart)
				.findFirst().get();
		// Selected through the viewer, as a click would select it; the flush lets the selection
		// state settle.
		v.select(curve);
		flush();
		assertEquals(EditPart.SELECTED_PRIMARY, curve.getSelected());
		// the paths come from solver trace files: without a solver in the project the command is off
		try {
			// A disabled command makes the handler service throw NotEnabledException; reaching the
			// next line means the command ran.
			runCommand(e, C + "showPaths", "clear");
			throw new AssertionError("Show Paths ran in a project without solvers");
		} catch (NotEnabledException expected) {
		}
		m.getAeg().eraseTracePaths();
		flush();
		assertFalse(m.getAeg().areTracePathsVisible());
		// Erasing removes every curve edit part from the diagram.
		assertEquals(0, viewer(e).getContents().getChildren().stream().filter(p -> p instanceof CurveEditPart).count());
	}

	@Test
	public void projectDialogsOpenOnTheModelsProject() {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		// Each of the three commands must open a property dialog on the model's project.
		for (String cmd : new String[] { "editGlobalVariables", "editUserDefinedHeaders", "editUserDefinedLibraries" }) {
			List<String> titles = new ArrayList<String>();
			List<Object> elements = new ArrayList<Object>();
			// The driving side reads the open page and closes the dialog's shell, which lets
			// runCommand return.
			withDialog(() -> {
				try {
					runCommand(e, C + cmd, null);
				} catch (Exception ex) {
					throw new AssertionError(ex);
				}
			}, s -> {
				// The dialog's shell data is the PreferenceDialog. The selected page's element,
				// adapted to Project, must be the very project the model belongs to.
				Object page = ((org.eclipse.jface.preference.PreferenceDialog) s.getData()).getSelectedPage();
				titles.add(page.getClass().getName());
				elements.add(((org.eclipse.ui.dialogs.PropertyPage) page).getElement().getAdapter(Project.class));
				s.close();
			});
			// The command id is the assertion message, so a failure names the command that failed.
			assertEquals(cmd, 1, titles.size());
			assertSame(cmd, project, elements.get(0));
		}
	}

	@Test
	public void customInitializationWizardStoresTheCode() {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		// Cleared so the final check shows that finishing the wizard marked the editor dirty.
		e.setDirty(false);
		withDialog(() -> {
			try {
				runCommand(e, C + "editCustomInitialization", null);
			} catch (Exception ex) {
				throw new AssertionError(ex);
			}
		}, s -> {
			// The wizard's first StyledText is taken as the code field.
			org.eclipse.swt.custom.StyledText t = all(s, org.eclipse.swt.custom.StyledText.class).get(0);
			t.setText("srand(7);");
			press(button(s, "Finish"));
		});
		flush();
		assertEquals("srand(7);", m.getCustomInit());
		assertTrue(e.isDirty());
	}

	@Test
	public void documentWritesHtmlWithTheGraphPicture() throws Exception {
		AdviseAtomicModel m = newModel();
		ADVISEEditor e = editorOf(m);
		paletteCreate(e, "Attack Step", 200, 200);
		paletteCreate(e, "Skill", 20, 220);
		// Saved first, so the documentation is made from the model as written to disk.
		e.doSave(new NullProgressMonitor());
		flush();
		org.eclipse.emf.common.util.EList<ProjectComponent> comps = new org.eclipse.emf.common.util.BasicEList<ProjectComponent>();
		comps.add(m);
		File html = new File(project.getPath(), "Documentation/AdvDoc/AdvDoc.html");
		project.document(html.getPath(), comps, true, false, true, false, false);
		File png = new File(html.getParentFile(), m.getName() + ".png");
		// The picture may be written after document returns, so this polls for up to 5 seconds
		// while dispatching events. Its result is not checked here; the isFile assertions below
		// decide.
		Fixtures.waitFor(png::isFile, 5000);
		assertTrue(html.isFile());
		String text = Files.readString(html.toPath());
		assertTrue(text.contains(png.getName()));
		assertTrue(png.isFile());
		assertTrue(png.length() > 0);
	}
}
