package edu.illinois.mobius.tests.study;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.eclipse.swt.widgets.Display;

import edu.illinois.mobius.atomic.external.legacy.ExternalAtomicInfo;
import edu.illinois.mobius.core.database.DatabasePlugin;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.reward.pv.legacy.PVEditor;
import edu.illinois.mobius.solver.legacy.BaseSolverInfo;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.Products;
import edu.illinois.mobius.tests.database.DatabaseFixtures;

/**
 * The model chain the study jobs run over: an external atomic model "Server" (state variables jobs
 * and busy; global variables arrival, service (double) and servers (short)) and a performance
 * variable model "Perf" over it; plus the answering of the legacy editors' modal dialogs.
 */
public class StudyFixtures {
	/** Titles of the dialogs answered so far. */
	public static final List<String> answered = Collections.synchronizedList(new ArrayList<String>());
	/** Dialogs seen and not answered (they are closed, so nothing waits on them). */
	public static final List<String> unexpected = Collections.synchronizedList(new ArrayList<String>());
	private static final List<Object[]> answers = new LinkedList<Object[]>();
	private static final Set<Dialog> busy = Collections.synchronizedSet(new HashSet<Dialog>());

	static {
		Thread t = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					return;
				}
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof Dialog)
						handle((Dialog) w);
				}
			}
		}, "dialog answers");
		t.setDaemon(true);
		t.start();
	}

	@SuppressWarnings("unchecked")
	private static void handle(Dialog d) {
		if (busy.contains(d))
			return;
		Consumer<Dialog> action = null;
		synchronized (answers) {
			for (Object[] a : answers) {
				if (d.getTitle() != null && d.getTitle().startsWith((String) a[0])) {
					action = (Consumer<Dialog>) a[1];
					answers.remove(a);
					break;
				}
			}
		}
		if (action != null) {
			Consumer<Dialog> a = action;
			busy.add(d);
			answered.add(d.getTitle());
			SwingUtilities.invokeLater(() -> {
				try {
					a.accept(d);
				} catch (RuntimeException x) {
					unexpected.add(d.getTitle() + ": " + x);
					d.dispose();
				}
			});
		} else {
			unexpected.add(d.getTitle());
			d.dispose();
		}
	}

	/** The next dialog whose title starts with title is answered by action. */
	public static void answer(String title, Consumer<Dialog> action) {
		synchronized (answers) {
			answers.add(new Object[] { title, action });
		}
	}

	/** Answers the next such dialog by typing texts into its text fields in order, then pressing button. */
	public static void answer(String title, String button, String... texts) {
		answer(title, d -> {
			List<Component> fields = all(d, Component.class);
			fields.removeIf(f -> !(f instanceof JTextComponent || f instanceof TextComponent));
			for (int i = 0; i < texts.length; i++) {
				if (fields.get(i) instanceof TextComponent)
					((TextComponent) fields.get(i)).setText(texts[i]);
				else
					((JTextComponent) fields.get(i)).setText(texts[i]);
			}
			press(d, button);
		});
	}

	/**
	 * Answers the next AWT file dialog with the title as a person does, with xdotool: a click into its
	 * file name field, the path of file typed over what the field holds, Return. A dialog that does not
	 * close on it is cancelled and closed with the dialogs it holds up, so nothing waits on them.
	 */
	public static void answerFile(String title, File file) {
		answer(title, d -> new Thread(() -> {
			String display = System.getenv("DISPLAY");
			try {
				String w = Fixtures.xdotool(display, "search", "--sync", "--onlyvisible", "--name", "^" + title + "$");
				Properties size = new Properties();
				size.load(new StringReader(Fixtures.xdotool(display, "getwindowgeometry", "--shell", w)));
				Fixtures.xdotool(display, "mousemove", "--window", w, Integer.parseInt(size.getProperty("WIDTH")) / 2,
						Integer.parseInt(size.getProperty("HEIGHT")) - 63, "click", "1", "key", "End", "shift+Home",
						"type", file.getPath());
				Fixtures.xdotool(display, "key", "Return");
			} catch (Exception x) {
				unexpected.add(title + ": " + x);
			}
			if (!Fixtures.waitFor(() -> !d.isShowing(), 30000)) {
				unexpected.add(title + ": still open");
				((FileDialog) d).setFile(null);
				for (Window o : Window.getWindows())
					if (o instanceof Dialog && o.isShowing())
						o.dispose();
			}
		}).start());
	}

	/** Clicks the item of the window's menu bar, as the user does. */
	public static void menu(JFrame w, String item) {
		JMenuBar bar = w.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				if (bar.getMenu(i).getItem(j) != null && item.equals(bar.getMenu(i).getItem(j).getText())) {
					JMenuItem mi = bar.getMenu(i).getItem(j);
					edt(mi::doClick);
					return;
				}
		throw new IllegalArgumentException("no menu item " + item);
	}

	/**
	 * Runs r on the event dispatch thread, as the editors' own events run, and waits for it; on the
	 * workbench's thread its events run meanwhile (the legacy code logs to the workbench's console).
	 */
	public static void edt(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		Display d = Display.getCurrent();
		if (d == null) {
			try {
				SwingUtilities.invokeAndWait(r);
			} catch (Exception x) {
				throw new RuntimeException(x);
			}
			return;
		}
		Throwable[] failed = new Throwable[1];
		AtomicBoolean done = new AtomicBoolean();
		SwingUtilities.invokeLater(() -> {
			try {
				r.run();
			} catch (Throwable x) {
				failed[0] = x;
			} finally {
				done.set(true);
				d.wake();
			}
		});
		while (!done.get())
			if (!d.readAndDispatch())
				d.sleep();
		if (failed[0] != null)
			throw new RuntimeException(failed[0]);
	}

	/** Presses the button (Swing or AWT) labelled text. */
	public static void press(Container c, String text) {
		if (!SwingUtilities.isEventDispatchThread()) {
			edt(() -> press(c, text));
			return;
		}
		for (AbstractButton b : all(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		}
		for (Button b : all(c, Button.class)) {
			if (text.equals(b.getLabel())) {
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
				return;
			}
		}
		throw new IllegalArgumentException("no button " + text);
	}

	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> ret = new ArrayList<T>();
		for (Component x : c.getComponents()) {
			if (type.isInstance(x))
				ret.add(type.cast(x));
			if (x instanceof Container)
				ret.addAll(all((Container) x, type));
		}
		return ret;
	}

	/** A field the legacy editors keep protected. */
	public static Object field(Object o, Class<?> owner, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Turns the results database on (the test cluster of .ci/postgres.sh, from MOBIUS_DB_*, database
	 * "mobiustests") and waits for the program's connection, or turns it off again; returns the
	 * program's ResultsDB.
	 */
	public static ResultsDB database(boolean on) throws Exception {
		if (!on) {
			DatabasePlugin.getDefault().getPreferenceStore().setValue(DatabaseModel.P_DB_ENABLED, false);
			return ResultsDB.GetInstance();
		}
		DatabaseFixtures.usePostgres("mobiustests");
		ResultsDB.ReInit();
		ResultsDB db = DatabaseFixtures.awaitDB();
		if (db == null || db.getDBName() == null)
			throw new IllegalStateException("no results database: source .ci/postgres.sh");
		return db;
	}

	/**
	 * Stores, as a solver stores its run through ResultsDB, a run of solver over its study: each
	 * experiment with its global variables, and means[i] as the mean of pv in experiment i.
	 * Returns the run's name.
	 */
	public static String results(ProjectComponent solver, String pv, double... means) {
		ResultsDB db = ResultsDB.GetInstance();
		BaseSolverInfo info = (BaseSolverInfo) solver.getLegacyInterface().getInformation();
		Project p = solver.getLegacyInterface().getProject();
		String run = db.initRun(p, info.getDBEntity(), new Vector<String>(), new Vector<String>(), solver);
		int id = db.queryNewestRunId(p.getName(), run);
		BaseStudyInfoClass study = info.getStudyInfo();
		for (int i = 0; i < means.length; i++) {
			Vector<String>[] gv = study.getExpInfo(i);
			db.initExperiment(p.getName(), run, study.getExpName(i), i, new Date(), gv[0], gv[1], gv[2]);
			db.storeSolverExpResult(id, db.queryExpId(id, study.getExpName(i)),
					study.getPVInfo().getRewardModelInformationModel(), pv, 10, 10, means[i], 0, 0, null, null, null);
		}
		db.finalizeRun(p.getName(), run, new Date());
		return run;
	}

	/** A fresh project, with the build set to the product's C++ framework stand-in. */
	public static Project project(String name) {
		Fixtures.freshProjectsDirectory();
		LocationsModel lm = LocationsModel.GetFromPreferences();
		lm.setMobiusDirectory(Products.productDir().getPath());
		lm.storeToPreferences();
		BuildModel bm = BuildModel.GetFromPreferences();
		bm.setPlatformDescription(BuildModel.GetAvailablePlatforms().keySet().iterator().next());
		bm.storeInPreferences();
		return Fixtures.newProject(name);
	}

	public static ProjectComponent server(Project p, WorkspaceManager wm) throws Exception {
		return external(p, wm, "Server", "StateVariableName: jobs", "StateVariableType: short", "StateVariableInitialValue: 0",
				"StateVariableName: busy", "StateVariableType: short", "StateVariableInitialValue: 0",
				"ModelParameterName: arrival", "ModelParameterType: double",
				"ModelParameterName: service", "ModelParameterType: double",
				"ModelParameterName: servers", "ModelParameterType: short");
	}

	/** An external atomic model whose definition file holds the given lines. */
	public static ProjectComponent external(Project p, WorkspaceManager wm, String name, String... lines) throws Exception {
		File def = new File(wm.getPath(), name + ".def");
		Files.writeString(def.toPath(), "FileType: MobiusExternalAtomicModel\nFileVersion: 1\nModelName: " + name
				+ "\nFormalismName: External\nArchiveName: " + name + "\n" + String.join("\n", lines) + "\n");
		ProjectComponent ext = wm.getAtomicFactories().get("External Atomic Model").createNewComponent(name, p);
		// the editor's file chooser step: the model is saved naming its definition file
		BaseInterfaceClass li = ext.createLegacyInterface();
		li.setProject(p);
		li.setModelName(name);
		((ExternalAtomicInfo) li.getInformation()).readExternalDefFile(def.getPath());
		new File(ext.getPath()).mkdirs();
		li.save(false, false, false);
		return ext;
	}

	/** "Perf": queue length at time 10 (rate reward) and steady-state utilisation. */
	public static ProjectComponent perf(Project p, WorkspaceManager wm, ProjectComponent child) {
		ProjectComponent pv = wm.getRewardFactories().get("Performance Variable Model").createNewComponent("Perf", p);
		pv.getChildren().add(child);
		pv.save(false, false);
		PVEditor editor = (PVEditor) pv.getLegacyInterface().getEditor();
		VariableInfoClass queue = new VariableInfoClass("queue");
		queue.getAffectingModelList().add(child.getName());
		queue.setRewardFunction("return Server->jobs->Mark();");
		queue.setType(0);
		queue.setStartString(0, "10.0");
		editor.addVariable(queue, -1);
		VariableInfoClass util = new VariableInfoClass("util");
		util.getAffectingModelList().add(child.getName());
		util.setRewardFunction("return Server->busy->Mark();");
		util.setType(3);
		editor.addVariable(util, -1);
		pv.save(false, false);
		return pv;
	}
}
