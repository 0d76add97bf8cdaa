/*
 * Runs the Data Manager against a fresh PostgreSQL database that setup fills with one solver run
 * of two experiments, then opens the window from the Tools menu and logs in through dialogs
 * answered by shell title. The tests share the window, its database tree and the database itself:
 * one opens an experiment's table and exports it to CSV, one sorts, one saves a connection, one
 * deletes an experiment, and one fills a data set by a simulated drop. The delete test removes
 * Experiment_2 for good, so tests that run after it see only Experiment_1; treeAtLogin keeps the
 * tree as it was at login.
 */
package edu.illinois.mobius.tests.database;

import static edu.illinois.mobius.tests.Fixtures.all;
import static edu.illinois.mobius.tests.Fixtures.button;
import static edu.illinois.mobius.tests.Fixtures.press;
import static edu.illinois.mobius.tests.database.DatabaseFixtures.EXPS;
import static edu.illinois.mobius.tests.database.DatabaseFixtures.RUN;
import static edu.illinois.mobius.tests.database.DatabaseFixtures.column;
import static edu.illinois.mobius.tests.database.DatabaseFixtures.env;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.datamanager.DataManagerPlugin;
import edu.illinois.mobius.datamanager.ExportWizard;
import edu.illinois.mobius.datamanager.LoginDialog;
import edu.illinois.mobius.datamanager.dataset.DataSetItem;
import edu.illinois.mobius.datamanager.views.DataSetView;
import edu.illinois.mobius.datamanager.views.TableView;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.Products;

/**
 * Tools &gt; Data Manager opens its window, which logs in to the test server and shows the database written by a
 * solver run; open table, CSV export, delete (with the hand-made cascade of DeleteNodes) and data sets.
 */
@SuppressWarnings("restriction")
public class DataManagerTest {
	/**
	 * Title of the login dialog shell; answers are looked up by exact shell title, so this must
	 * match the dialog text.
	 */
	static final String LOGIN = "Mobius Data Manager Login";
	private static String name;
	/**
	 * The newest run id as text; appended to an experiment name it forms the table view's
	 * secondary id suffix.
	 */
	private static String runid;
	private static ServerSocket relay;
	/**
	 * Null if the menu item opened no window; the tests then fail on their asserts.
	 */
	private static IWorkbenchWindow dm;
	/**
	 * The tree whose first item is "<name>-localhost", the root the login adds for this database.
	 */
	private static Tree tree;
	private static List<String> treeAtLogin;

	/**
	 * Order matters: the database is created and filled through ResultsDB before the Data Manager
	 * exists, and the dialog answers are registered before the menu item is pressed, because the
	 * login dialog and status boxes open modally during that press.
	 */
	@BeforeClass
	public static void openDataManagerAndLogIn() throws Exception {
		name = DatabaseFixtures.freshName("mobius_j50");
		DatabaseFixtures.usePostgres(name);
		ResultsDB.Init();
		ResultsDB db = DatabaseFixtures.awaitDB();
		if (db == null || db.getDBName() == null)
			throw new AssertionError("ResultsDB.Init did not open or create " + name);
		DatabaseFixtures.writeRun(db, DatabaseFixtures.solver());
		runid = Integer.toString(db.queryNewestRunId("DB", RUN));
		relay = DatabaseFixtures.relay5432();

		DatabaseFixtures.answer(LOGIN, s -> {
			DatabaseFixtures.answer(LOGIN, again -> press(button(again, "Cancel"))); // a second prompt means the login failed
			all(s, Combo.class).get(0).setText("test server");
			List<Text> t = all(s, Text.class); // host, user, password, database
			t.get(0).setText("localhost");
			t.get(1).setText(env("MOBIUS_DB_USER"));
			t.get(2).setText(env("MOBIUS_DB_PASS"));
			t.get(3).setText(name);
			press(button(s, "Login"));
		});
		DatabaseFixtures.answer("Log in status", s -> press(button(s, "OK")));
		DatabaseFixtures.answer("Error", s -> press(button(s, "OK")));
		DatabaseFixtures.answer("Deleted", s -> press(button(s, "OK")));

		// Tools > Data Manager in the main window
		WorkbenchWindow main = (WorkbenchWindow) PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		MenuManager tools = (MenuManager) main.getMenuBarManager().find("mobiusTools");
		// The Tools menu gets its items filled in when it is shown, so Show is sent before the
		// items are read and Hide after.
		tools.getMenu().notifyListeners(SWT.Show, new Event());
		MenuItem launch = null;
		for (MenuItem mi : tools.getMenu().getItems())
			if (mi.getText().replace("&", "").startsWith("Data Manager"))
				launch = mi;
		tools.getMenu().notifyListeners(SWT.Hide, new Event());
		if (launch == null)
			throw new AssertionError("no Data Manager item in the Tools menu");
		launch.notifyListeners(SWT.Selection, new Event());
		// A missing window or tree does not throw here; the first test reports it through its
		// assertions.
		dm = DataManagerPlugin.GetDataManagerWindow();
		if (dm != null)
			for (Tree t : all(dm.getShell(), Tree.class))
				if (t.getItemCount() > 0 && t.getItem(0).getText().equals(name + "-localhost"))
					tree = t;
		if (tree != null)
			treeAtLogin = paths(tree.getItem(0), "");
	}

	/**
	 * Answers stop first so dialogs opened later by other tests are left alone; then the window
	 * and relay close, the preferences return to their defaults and the database is dropped.
	 */
	@AfterClass
	public static void closeDataManager() throws Exception {
		DatabaseFixtures.stopAnswering();
		if (dm != null)
			dm.close();
		if (relay != null)
			relay.close();
		DatabaseFixtures.disable();
		DatabaseFixtures.drop(name);
	}

	/** "a/b/c" for every node under item. */
	private static List<String> paths(TreeItem item, String prefix) {
		List<String> ret = new ArrayList<String>();
		String p = prefix + item.getText();
		ret.add(p);
		for (TreeItem c : item.getItems())
			ret.addAll(paths(c, p + "/"));
		return ret;
	}

	/**
	 * Depth-first, returning the first item in pre-order whose text matches, or null when none
	 * does.
	 */
	private static TreeItem find(TreeItem item, String text) {
		if (item.getText().equals(text))
			return item;
		for (TreeItem c : item.getItems()) {
			TreeItem f = find(c, text);
			if (f != null)
				return f;
		}
		return null;
	}

	/** The mouse event of the given type at the middle of the item (shown first). */
	private static void mouse(Tree t, TreeItem item, int type) {
		// Ancestors are expanded and the item scrolled into view so getBounds gives its real place
		// in the tree; the 200 ms wait never ends early and lets the tree catch up.
		for (TreeItem p = item.getParentItem(); p != null; p = p.getParentItem())
			p.setExpanded(true);
		t.showItem(item);
		Fixtures.waitFor(() -> false, 200);
		Rectangle b = item.getBounds();
		Event e = new Event();
		e.x = b.x + b.width / 2;
		e.y = b.y + b.height / 2;
		// MouseDown is sent as button 3, a right click; every other type uses button 1.
		e.button = type == SWT.MouseDown ? 3 : 1;
		t.notifyListeners(type, e);
	}

	private static TableView table(String secondary) {
		// getView(false) does not restore a view that was never created, so a table that was not
		// opened gives null.
		return (TableView) dm.getActivePage().findViewReference(TableView.ID, TableView.ID + secondary).getView(false);
	}

	/**
	 * Each row's cells in the given columns are joined with single spaces, e.g. columns 3 and 7 of
	 * the queue row give "queue 2.5"; sorting makes the result independent of the table's row
	 * order.
	 */
	private static List<String> rows(Table t, int... cols) {
		List<String> ret = new ArrayList<String>();
		for (TableItem i : t.getItems()) {
			StringBuilder b = new StringBuilder();
			for (int c : cols)
				b.append(c == cols[0] ? "" : " ").append(i.getText(c));
			ret.add(b.toString());
		}
		Collections.sort(ret);
		return ret;
	}

	@Test
	public void toolsMenuOpensTheWindowThatLogsInAndShowsTheDatabaseTree() throws Exception {
		assertNotNull("no Data Manager window", dm);
		assertEquals("edu.illinois.mobius.datamanager.perspective", dm.getActivePage().getPerspective().getId());
		assertTrue(DatabaseFixtures.seen.toString(), DatabaseFixtures.seen.stream().anyMatch(s -> s.contains("Log in successful")));
		assertNotNull("no database tree for " + name, tree);
		// The run's tree node is named by the StartTime the database stored, so the expected path
		// is read back from the Run table.
		String st = column(name, "select StartTime from Run").get(0);
		String base = name + "-localhost/DB/" + RUN + "/" + st;
		assertEquals(List.of(name + "-localhost", name + "-localhost/DB", name + "-localhost/DB/" + RUN, base,
				base + "/Reward Variables", base + "/Reward Variables/queue", base + "/Reward Variables/util", base + "/Experiments",
				base + "/Experiments/" + EXPS[0], base + "/Experiments/" + EXPS[1]), treeAtLogin);
	}

	@Test
	public void doubleClickOpensTheExperimentTableAndExportWritesTheCheckedColumns() throws Exception {
		// A double click on the experiment opens its table view under the secondary id EXPS[0]
		// plus runid.
		mouse(tree, find(tree.getItem(0), EXPS[0]), SWT.MouseDoubleClick);
		TableView view = table(EXPS[0] + runid);
		assertNotNull("no table opened", view);
		Table t = view.getViewer().getTable();
		// Name, Mean, Variance, Distribution (the last pdf value), arrival, fast
		assertEquals(List.of("queue 2.5 0.25   1.5 1", "util 0.4 0.04 0.4 1.5 1"), rows(t, 3, 7, 8, 10, 11, 12));

		// Export: the wizard as ExportAction opens it; Name, arrival and the Mean's Value checked
		ExportWizard w = new ExportWizard(dm.getShell(), false);
		// Without blocking, open returns at once and the test can work on the wizard's shell.
		w.setBlockOnOpen(false);
		w.open();
		try {
			Tree cols = all(w.getShell(), Tree.class).get(0);
			for (TreeItem i : cols.getItems()) {
				if (i.getText().equals("Name") || i.getText().equals("arrival"))
					i.setChecked(true);
				if (i.getText().equals("Mean"))
					i.getItem(0).setChecked(true);
			}
			// the Export button's steps after its (native) file dialog
			File csv = new File(Products.tempDir("dm"), "export.csv");
			// The private generateHashMap and saveFile run by reflection in the order the Export
			// button uses after its file dialog, so no native dialog has to be answered.
			Method m = ExportWizard.class.getDeclaredMethod("generateHashMap");
			m.setAccessible(true);
			m.invoke(w);
			// saveFile shows a message shell titled with the file's path; this answer presses its
			// OK.
			DatabaseFixtures.answer(csv.getPath(), s -> press(button(s, "OK")));
			m = ExportWizard.class.getDeclaredMethod("saveFile", Shell.class, String.class);
			m.setAccessible(true);
			m.invoke(w, w.getShell(), csv.getPath());
			List<String> lines = new ArrayList<String>(Files.readAllLines(csv.toPath()));
			// The header line is checked and removed before the data lines are sorted, so row
			// order in the file does not matter.
			assertEquals(" Name,arrival,(Mean)Value,", lines.remove(0));
			Collections.sort(lines);
			assertEquals(List.of("queue,1.5,2.5,", "util,1.5,0.4,"), lines);
		} finally {
			w.close();
		}
	}

	@Test
	public void sortingByAColumnWithBlankCellsKeepsEveryRow() throws Exception {
		mouse(tree, find(tree.getItem(0), EXPS[0]), SWT.MouseDoubleClick);
		Table t = table(EXPS[0] + runid).getViewer().getTable();
		List<String> before = rows(t, 3, 10);
		// Column 10 is Distribution, whose queue cell is blank, so sorting must compare a blank
		// cell with a filled one.
		TableColumn distribution = t.getColumn(10); // blank for queue
		distribution.notifyListeners(SWT.Selection, new Event());
		assertEquals(distribution, t.getSortColumn());
		// Both lists are sorted by rows, so this checks that every row survives the sort
		// unchanged, not the order it produces.
		assertEquals(before, rows(t, 3, 10));
	}

	@Test
	public void savedConnectionJoinsTheListAndKeepsWhatWasTyped() throws Exception {
		// An answer that does nothing replaces the one from setup, so this dialog stays open for
		// the test to fill in.
		DatabaseFixtures.answer(LOGIN, s -> {}); // left open for this test
		LoginDialog d = new LoginDialog(dm.getShell());
		// Without blocking, open returns and the fields can be set while the dialog is showing.
		d.setBlockOnOpen(false);
		d.open();
		try {
			Combo c = all(d.getShell(), Combo.class).get(0);
			c.setText("saved server");
			List<Text> t = all(d.getShell(), Text.class); // host, user, password, database
			t.get(0).setText("localhost");
			t.get(1).setText("someone");
			t.get(2).setText("secret");
			t.get(3).setText("db");
			press(button(d.getShell(), "Save Connection"));
			assertTrue(Arrays.asList(c.getItems()).toString(), Arrays.asList(c.getItems()).contains("saved server"));
			assertEquals(List.of("localhost", "someone", "secret", "db"),
					List.of(t.get(0).getText(), t.get(1).getText(), t.get(2).getText(), t.get(3).getText()));
			// The name is selected again and the entry deleted, so the saved connection does not
			// remain for later runs.
			c.setText("saved server");
			press(button(d.getShell(), "Delete Connection"));
		} finally {
			d.close();
		}
	}

	@Test
	public void deleteFromTheContextMenuRemovesTheExperimentAndAllItsRows() throws Exception {
		TreeItem exp = find(tree.getItem(0), EXPS[1]);
		Menu menu = tree.getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		mouse(tree, exp, SWT.MouseDown); // the right click on the experiment
		// Show is sent again after the right click so the menu's items match the experiment it
		// selected.
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem delete = null;
		for (MenuItem mi : menu.getItems())
			if (mi.getText().replace("&", "").equals("Delete"))
				delete = mi;
		assertNotNull("no Delete in the experiment's menu", delete);
		delete.notifyListeners(SWT.Selection, new Event());
		menu.notifyListeners(SWT.Hide, new Event());

		// The node is disposed, and the "Deleted" answer from setup recorded the success message
		// in seen.
		assertTrue(exp.isDisposed());
		assertTrue(DatabaseFixtures.seen.toString(),
				DatabaseFixtures.seen.stream().anyMatch(s -> s.contains("The experiment has been successfully deleted.")));
		assertEquals(List.of(EXPS[0]), column(name, "select Name from Experiment"));
		// Each triple is table, key column and parent table; Result, ExpId, Experiment gives
		// "select count(*) from Result where ExpId not in (select ExpId from Experiment)", which
		// must return 0.
		String orphans = "select count(*) from %s where %s not in (select %s from %s)";
		for (String[] t : new String[][] { { "Result", "ExpId", "Experiment" }, { "ModelParam", "ExpId", "Experiment" },
				{ "Processor", "ExpId", "Experiment" }, { "MeanResult", "ResultId", "Result" },
				{ "VarianceResult", "ResultId", "Result" }, { "DistributionResult", "ResultId", "Result" } })
			assertEquals(t[0], List.of("0"), column(name, String.format(orphans, t[0], t[1], t[1], t[2])));
		// the other experiment keeps its rows
		assertEquals(List.of("2", "2", "2", "2"), column(name, "select count(*) from Result union all select count(*) from MeanResult"
				+ " union all select count(*) from DistributionResult union all select count(*) from ModelParam"));
	}

	@Test
	public void dataSetTakesDroppedRowsLosesDeletedOnesAndSurvivesMdsSaveAndOpen() throws Exception {
		IWorkbenchPage page = dm.getActivePage();
		DataSetView sets = (DataSetView) page.findView(DataSetView.ID);
		// Running the toolbar's New action adds a data set whose item is the last top-level item
		// of its tree.
		for (IContributionItem i : sets.getViewSite().getActionBars().getToolBarManager().getItems())
			if (i instanceof ActionContributionItem && ((ActionContributionItem) i).getAction().getText().equals("New"))
				((ActionContributionItem) i).getAction().run();
		Tree setTree = null;
		for (Tree t : all(dm.getShell(), Tree.class))
			if (t.getItemCount() > 0 && t.getItem(t.getItemCount() - 1).getText().startsWith("New Data Set"))
				setTree = t;
		assertNotNull("New made no data set", setTree);
		TreeItem set = setTree.getItem(setTree.getItemCount() - 1);
		DataSetItem data = (DataSetItem) set.getData();

		// drag Experiment_1 from the database tree and drop it on the data set
		mouse(tree, find(tree.getItem(0), EXPS[0]), SWT.MouseDoubleClick);
		// SWT keeps a control's DropTarget under DND.DROP_TARGET_KEY, so the drop can be delivered
		// without a real drag.
		DropTarget target = (DropTarget) setTree.getData(DND.DROP_TARGET_KEY);
		Rectangle b = set.getBounds();
		Point p = setTree.toDisplay(b.x + b.width / 2, b.y + b.height / 2);
		// DNDEvent is not public, so it is built by reflection and wrapped in a DropTargetEvent at
		// the middle of the data set item, then passed to each drop listener.
		Constructor<?> dndCtor = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		dndCtor.setAccessible(true);
		Event dnd = (Event) dndCtor.newInstance();
		dnd.widget = target;
		dnd.display = target.getDisplay();
		dnd.x = p.x;
		dnd.y = p.y;
		DropTargetEvent drop = (DropTargetEvent) DropTargetEvent.class.getConstructors()[0].newInstance(dnd);
		for (DropTargetListener l : target.getDropListeners())
			l.drop(drop);
		LinkedList<String> columns = data.getColumnNames();
		assertEquals(List.of("resultid", "expid", "runid", "Name", "PV Type", "Start", "Stop", "Mean", "Variance", "Interval",
				"Distribution", "arrival", "fast"), columns);
		// returnData holds 13 values per row, row after row, plus one more entry: 2 rows give 27.
		assertEquals(2 * 13 + 1, data.returnData().size());
		Table t = table(set.getText()).getViewer().getTable();
		assertEquals(2, t.getItemCount());

		// Delete Row in the data set's table
		page.activate(table(set.getText()));
		// Activating the table view lets its menu act on it; row 0 is deleted and the Name in
		// column 3 of row 1 is kept to compare.
		t.setSelection(0);
		String kept = t.getItem(1).getText(3);
		MenuItem del = t.getMenu().getItems()[0];
		assertEquals("Delete Row", del.getText());
		del.notifyListeners(SWT.Selection, new Event());
		assertEquals(1, t.getItemCount());
		assertEquals(13 + 1, data.returnData().size());
		// After the delete, index 3 of returnData is the Name of the only row left, which must be
		// the row that was kept.
		assertEquals(kept, data.returnData().get(3));

		// the *.mds file Save writes and Open reads (header, column line, data line)
		File mds = new File(Products.tempDir("dm"), "set.mds");
		// The header is written by hand as Save writes it; saveItem supplies the column line and
		// the data line, which are read back in that order below.
		Files.writeString(mds.toPath(), "Mobius Data Set- Version 1 \n" + data.saveItem());
		DataSetItem opened = new DataSetItem();
		try (BufferedReader r = new BufferedReader(new FileReader(mds))) {
			assertTrue(r.readLine().contains("Mobius Data Set- Version"));
			opened.setColumnNames(r.readLine());
			opened.loadItem(r.readLine());
		}
		assertEquals(columns, opened.getColumnNames());
		assertEquals(data.returnData(), opened.returnData());
	}
}
