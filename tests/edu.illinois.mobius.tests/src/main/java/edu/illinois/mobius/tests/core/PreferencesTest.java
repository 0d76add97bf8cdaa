/*
 * Opens the workbench Preferences dialog on each Mobius page without blocking, fills its widgets
 * as a user would, presses OK and then reads the stored values back through the models and the
 * preference store. Modal dialogs (the Preferences dialog opened from the menu and the Add
 * wizards) are handled by a Driver queued with drive() before the action that opens them. The
 * Driver polls on the display timer, runs its step on the matching shell and records any throwable
 * in failures, which checkDriven() then rethrows. keepLocations and restoreLocations bracket every
 * test so that directory changes do not reach later tests.
 */
package edu.illinois.mobius.tests.core;

import static edu.illinois.mobius.tests.Fixtures.all;
import static edu.illinois.mobius.tests.Fixtures.button;
import static edu.illinois.mobius.tests.Fixtures.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.models.ChooseWorkspaceData;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.preferences.pages.LicensesPreferencePage;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.Products;

/**
 * The preference pages in the Preferences dialog the Window menu opens, filled in as a user
 * fills them, and the rules they rest on. No licence is ever valid: a licence file made here has no
 * signature (and version 1.0, so the validity check stops before it asks the network for the date).
 */
public class PreferencesTest {
	/**
	 * Prefix of the page ids; open() appends the short name such as build or licenses.
	 */
	private static final String PAGES = "edu.illinois.mobius.core.preferences.pages.";
	/**
	 * Eleven lines in the order the parser expects, one field per line; unsigned() asserts that
	 * the signature check refuses them.
	 */
	private static final String[] LICENCE = { "MobiusLicense: [1]", "LastName: [Lovelace]", "FirstName: [Ada]",
			"Organization: [Analytical Engines]", "MobiusVersion: [1.0]", "StartDate: [2020:01:01]",
			"EndDate: [2030:12:31]", "Key1: [0a1b]", "Key2: [2c3d]", "Key3: [4e5f]", "Key4: [6a7b]" };
	/**
	 * A second licence with other field values, used to show that export appends rather than
	 * overwrites.
	 */
	private static final String[] LICENCE2 = { "MobiusLicense: [1]", "LastName: [Babbage]", "FirstName: [Charles]",
			"Organization: [Difference Engines]", "MobiusVersion: [1.0]", "StartDate: [2021:02:03]",
			"EndDate: [2031:04:05]", "Key1: [01]", "Key2: [02]", "Key3: [03]", "Key4: [04]" };

	/**
	 * The store the Mobius pages write to; tests read keys such as licenseCount straight from it
	 * and put the build values back into it.
	 */
	private final IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
	/**
	 * Throwables caught inside Driver runs, which happen in display timer callbacks where a throw
	 * would not reach JUnit; checkDriven rethrows the first.
	 */
	private final List<Throwable> failures = new ArrayList<Throwable>();
	/**
	 * Drivers queued since the last checkDriven, which stops each one so that a still-scheduled
	 * timer cannot act on a later dialog.
	 */
	private final List<Driver> drivers = new ArrayList<Driver>();
	private IWorkbenchWindow window;
	private LocationsModel locations;

	@Before
	public void keepLocations() {
		// The first workbench window supplies the menu bar, the handler service and the parent
		// shell for every dialog here.
		window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
		// Captured before the test so that restoreLocations can write the same values back.
		locations = LocationsModel.GetFromPreferences();
	}

	@After
	public void restoreLocations() {
		// Writing back the captured model undoes setLocations and the Build test's change of the
		// installation root, even when the test failed.
		locations.storeToPreferences();
	}

	@Test
	public void windowMenuOpensPreferencesAndTheLocationsPageSetsWhereProjectsAreFound() throws Exception {
		List<String> pages = new ArrayList<String>();
		// Queued before the menu action because that action opens the dialog modally and does not
		// return until it closes; the step records the top-level page names from the first Tree,
		// then closes the dialog.
		drive("Preferences", s -> {
			for (TreeItem i : all(s, Tree.class).get(0).getItems())
				pages.add(i.getText());
			s.close();
			return true;
		});
		// menuItem fires Show first; notifying Selection then runs the item's handler as a click
		// would.
		menuItem("Window", "Preferences...").notifyListeners(SWT.Selection, new Event());
		checkDriven();
		assertTrue(pages.toString(), pages.containsAll(List.of("Locations", "Build", "External Tools", "Licenses", "Startup")));

		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Fixtures.newProject("Located");
		String first = wm.getPath();
		File other = Products.tempDir("other-projects"), root = Products.tempDir("other-root");
		// The first two arguments are what the fields must show now; the root then moves to
		// other-root and the projects to other-projects.
		setLocations(locations.getMobiusDirectory(), first, root.getPath(), other.getPath());
		assertEquals(root.getPath(), LocationsModel.GetFromPreferences().getMobiusDirectory());
		// The frameworks directory is derived from the root with a trailing separator, for example
		// /tmp/other-root gives /tmp/other-root/frameworks/.
		assertEquals(root.getPath() + File.separator + "frameworks" + File.separator,
				LocationsModel.GetFromPreferences().getMobiusFrameworksDirectory());
		// The workspace manager takes up the new projects directory only after the refresh
		// command, so the refresh must follow the OK.
		refresh();
		assertEquals(other.getPath(), wm.getPath());
		assertFalse(wm.getProjects().containsKey("Located"));

		// Swapping back shows that the project made in the first directory is found again.
		setLocations(root.getPath(), other.getPath(), root.getPath(), first);
		refresh();
		assertTrue(wm.getProjects().containsKey("Located"));
	}

	/**
	 * Checks that the first two text fields show the expected current values, then types the new
	 * ones and applies them; finally closes the dialog so that a failed check does not leave it
	 * open for later tests.
	 */
	private void setLocations(String rootShown, String projectsShown, String root, String projects) {
		PreferenceDialog d = open("locations");
		try {
			List<Text> fields = all(control(d), Text.class);
			assertEquals(rootShown, fields.get(0).getText());
			assertEquals(projectsShown, fields.get(1).getText());
			fields.get(0).setText(root);
			fields.get(1).setText(projects);
			ok(d);
		} finally {
			d.close();
		}
	}

	/**
	 * Runs the projects refresh command through the handler service, then handles every queued UI
	 * event before the test looks at the workspace.
	 */
	private void refresh() throws Exception {
		window.getService(IHandlerService.class).executeCommand("edu.illinois.mobius.core.projects.commands.refresh", null);
		while (Display.getCurrent().readAndDispatch())
			;
	}

	@Test
	public void buildPageListsFrameworksAddsOneFromAnArchiveAndOneFromAUrlAndStoresTheChoice() throws Exception {
		// The stub framework under linux-m64 holds its description on the first line of its
		// platform file, and BuildModel maps that description to linux.
		File stubPlatform = new File(locations.getMobiusFrameworksDirectory(), "linux-m64" + File.separator + "platform");
		String stub = Files.readAllLines(stubPlatform.toPath()).get(0);
		assertEquals("linux", BuildModel.GetAvailablePlatforms().get(stub));

		// Saved so that the finally block can put back the compile mode and the framework choice.
		String mode = store.getString(BuildModel.P_DEFAULT_COMPILE_MODE), desc = store.getString(BuildModel.P_FRAMEWORK_PLATFORM_DESC);
		File root = Products.tempDir("fw-root");
		// Points the installation root at an empty directory with a frameworks folder, so both
		// added frameworks unpack there; restoreLocations puts the root back.
		new File(root, "frameworks").mkdirs();
		LocationsModel lm = LocationsModel.GetFromPreferences();
		lm.setMobiusDirectory(root.getPath());
		lm.storeToPreferences();
		File local = frameworkArchive("testa-m64", "Test framework A"), remote = frameworkArchive("testb-m64", "Test framework B");
		// Port 0 lets the system choose a free loopback port; the URL below reads the chosen one
		// back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Sends the second archive's full bytes with status 200 and their exact length, so the
		// download knows where the body ends.
		server.createContext("/testb.tar.gz", x -> {
			byte[] b = Files.readAllBytes(remote.toPath());
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		PreferenceDialog d = open("build");
		try {
			Control page = control(d);
			Combo combo = all(page, Combo.class).get(0);
			assertTrue(List.of(combo.getItems()).contains(stub));
			List<String> status = new ArrayList<String>();
			// The local path goes first, then the served URL; each call runs the Add Framework
			// wizard to Finish and appends the labels it showed to status.
			addFramework(page, local.getPath(), status);
			String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/testb.tar.gz";
			addFramework(page, url, status);
			assertTrue(status.toString(), status.stream().anyMatch(s -> s.contains("Framework code: testa-m64")
					&& s.contains("Framework description: Test framework A")));
			assertTrue(status.toString(), status.stream().anyMatch(s -> s.contains("Remote file selected: " + url)
					&& s.contains("Framework description: Test framework B")));
			File installed = new File(root, "frameworks" + File.separator + "testb-m64");
			// Unpacking may finish after the wizard closes, so the two platform files are polled
			// for up to ten seconds.
			assertTrue(Fixtures.waitFor(() -> new File(installed, "platform").isFile()
					&& new File(root, "frameworks/testa-m64/platform").isFile(), 10000));

			List<String> items = List.of(combo.getItems());
			assertTrue(items.toString(), items.containsAll(List.of("Test framework A", "Test framework B")));
			// Choosing B and Debug must store B's description, the code taken from its directory
			// name without the -m64 part, and the Debug compile mode.
			combo.select(items.indexOf("Test framework B"));
			button(page, "Optimized").setSelection(false);
			button(page, "Debug").setSelection(true);
			ok(d);
			BuildModel bm = BuildModel.GetFromPreferences();
			assertEquals(BuildModel.CompileMode.Debug, bm.getCompileMode());
			assertEquals("Test framework B", bm.getPlatformDescription());
			assertEquals("testb", bm.getPlatformCode());
			// The architecture directory follows the chosen framework: root/frameworks/testb-m64
			// with a trailing separator.
			assertEquals(installed.getPath() + File.separator, LocationsModel.GetFromPreferences().getMobiusCppPlatformArchDirectory());
		} finally {
			d.close();
			server.stop(0);
			// The platform map keeps added descriptions, so they are removed here or later tests
			// would still find them.
			BuildModel.GetAvailablePlatforms().remove("Test framework A");
			BuildModel.GetAvailablePlatforms().remove("Test framework B");
			store.setValue(BuildModel.P_DEFAULT_COMPILE_MODE, mode);
			store.setValue(BuildModel.P_FRAMEWORK_PLATFORM_DESC, desc);
		}
	}

	/** A .tar.gz holding one top directory with a platform file whose first line is the description. */
	private static File frameworkArchive(String dir, String description) throws Exception {
		// Creates base/dir/platform and packs dir with tar -C base, so the archive's top entry is
		// dir itself, for example testa-m64/platform.
		File base = Products.tempDir("fw-src-" + dir);
		new File(base, dir).mkdirs();
		Files.writeString(new File(base, dir + File.separator + "platform").toPath(), description + "\nmore\n");
		File archive = new File(base, dir + ".tar.gz");
		// A non-zero tar exit fails the test here rather than later inside the wizard.
		assertEquals(0, new ProcessBuilder("tar", "czf", archive.getPath(), "-C", base.getPath(), dir).start().waitFor());
		return archive;
	}

	/** Add... on the Build page; the wizard gets the source, Next, and Finish once the framework is read. */
	private void addFramework(Control page, String source, List<String> status) throws Exception {
		// The step runs on several timer rounds: the next field remembers that the first call
		// already typed the source and pressed Next; later calls wait for Finish to be enabled,
		// keep every label and then finish.
		drive("Add Framework", new Predicate<Shell>() {
			boolean next;

			public boolean test(Shell s) {
				if (!next) {
					// The first editable text is the source field, because editableTexts skips
					// read-only ones.
					editableTexts(s).get(0).setText(source);
					press(button(s, "Next >"));
					next = true;
					return false;
				}
				Button finish = button(s, "Finish");
				if (!finish.isEnabled())
					return false;
				for (Label l : all(s, Label.class))
					status.add(l.getText());
				press(finish);
				return true;
			}
		});
		// Add... opens the wizard modally, so this press returns only once the Driver has finished
		// or closed it.
		press(button(page, "Add..."));
		checkDriven();
	}

	@Test
	public void externalToolsPageStoresTheToolsAndRestoresTheirDefaults() throws Exception {
		PreferenceDialog d = open("externalTools");
		try {
			List<Text> fields = all(control(d), Text.class);
			// Field order on the page: compiler at 0, its options at 1, make at 4.
			assertEquals("g++", fields.get(0).getText());
			assertEquals("make", fields.get(4).getText());
			fields.get(1).setText("-O0 -g");
			fields.get(4).setText("/usr/bin/make");
			ok(d);
			ExternalToolsModel m = ExternalToolsModel.GetFromPreferences();
			assertEquals("-O0 -g", m.getCompilerOpts());
			assertEquals("/usr/bin/make", m.getMakePath());
			assertEquals("g++", m.getCompiler());

			// Reopening the page and pressing Restore Defaults must store the defaults again:
			// empty options and plain make.
			d = open("externalTools");
			press(button(control(d), "Restore Defaults"));
			ok(d);
			m = ExternalToolsModel.GetFromPreferences();
			assertEquals("", m.getCompilerOpts());
			assertEquals("make", m.getMakePath());
		} finally {
			d.close();
		}
	}

	@Test
	public void startupPageStoresThePromptTheCountAndTheRecentDirectoriesKept() throws Exception {
		// Seeds three recent directories; the page lists the newest first, so /p/c heads the list.
		ChooseWorkspaceData seed = new ChooseWorkspaceData(null);
		seed.clearSavedLocations();
		for (String dir : new String[] { "/p/a", "/p/b", "/p/c" })
			seed.addSavedLocation(dir);
		seed.saveToPreferences();
		PreferenceDialog d = open("startup");
		try {
			Control page = control(d);
			Button prompt = button(page, "Prompt for Möbius Project Directory at startup");
			assertTrue(prompt.getSelection());
			prompt.setSelection(false);
			// Setting a selection in code fires no SWT event, so listeners are notified by hand
			// for the page to see the change.
			prompt.notifyListeners(SWT.Selection, new Event());
			Spinner count = all(page, Spinner.class).get(0);
			assertEquals(5, count.getSelection());
			count.setSelection(3);
			org.eclipse.swt.widgets.List recent = all(page, org.eclipse.swt.widgets.List.class).get(0);
			assertArrayEquals(new String[] { "/p/c", "/p/b", "/p/a" }, recent.getItems());
			// Selecting index 1 (/p/b) and pressing Remove leaves /p/c and /p/a.
			recent.setSelection(1);
			recent.notifyListeners(SWT.Selection, new Event());
			press(button(page, "Remove"));
			ok(d);
			ChooseWorkspaceData saved = new ChooseWorkspaceData(null);
			assertFalse(saved.getShowDialog());
			assertEquals(3, saved.getSaveCount());
			assertArrayEquals(new String[] { "/p/c", "/p/a" }, saved.getSavedLocations());
		} finally {
			d.close();
			// Puts back the prompt, a count of five and an empty recent list.
			seed = new ChooseWorkspaceData(null);
			seed.setShowDialog(true);
			seed.setSaveCount(5);
			seed.clearSavedLocations();
			seed.saveToPreferences();
		}
	}

	@Test
	public void licencesPageAddsNothingFromAnUnsignedFileAndTheWebModeRefuses() throws Exception {
		File mli = new File(Products.tempDir("licences"), "test.mli");
		// Newline-terminated, the same form that export writes.
		Files.writeString(mli.toPath(), String.join("\n", LICENCE) + "\n");
		PreferenceDialog d = open("licenses");
		try {
			Control page = control(d);
			Table table = all(page, Table.class).get(0);
			assertEquals(0, table.getItemCount());

			List<String> shown = new ArrayList<String>();
			// The wizard starts in web mode; both radio buttons are switched and notified so that
			// the page enables the file field, which is then the third editable text.
			addLicence(page, s -> {
				Button web = button(s, "Add from the Mobius website:"), file = button(s, "Add from a file:");
				web.setSelection(false);
				file.setSelection(true);
				web.notifyListeners(SWT.Selection, new Event());
				file.notifyListeners(SWT.Selection, new Event());
				editableTexts(s).get(2).setText(mli.getPath());
			}, shown);
			assertTrue(shown.toString(), shown.contains("Improperly formatted license. Invalid license signature!"));
			assertEquals(0, table.getItemCount());

			shown.clear();
			try {
				// The web mode's host must not resolve here, so the second run ends in the
				// expected connection error and contacts no server.
				InetAddress.getByName("www.license-portal.example");
				fail("www.license-portal.example resolves here: the web mode would contact it");
			} catch (UnknownHostException reserved) {
			}
			// The radio buttons are left in web mode; a user name and a password are enough for
			// Next to try the connection.
			addLicence(page, s -> {
				editableTexts(s).get(0).setText("someone");
				editableTexts(s).get(1).setText("secret");
			}, shown);
			assertTrue(shown.toString(), shown.stream().anyMatch(
					m -> m.startsWith("Error occurred when connecting to license-portal.example.")));
			assertEquals(0, table.getItemCount());
			ok(d);
			// OK with an empty table stores a licence count of zero.
			assertEquals(0, store.getInt("licenseCount"));
		} finally {
			d.close();
		}
	}

	/** Add... on the Licenses page; the wizard is filled, Next loads the licences, Finish adds those checked. */
	private void addLicence(Control page, Consumer<Shell> fill, List<String> shown) throws Exception {
		// The first call fills the wizard and presses Next, which loads the licences; the second
		// keeps every label, including any error shown, and presses Finish.
		drive("Add Licenses", new Predicate<Shell>() {
			boolean next;

			public boolean test(Shell s) {
				if (!next) {
					fill.accept(s);
					press(button(s, "Next >"));
					next = true;
					return false;
				}
				for (Label l : all(s, Label.class))
					shown.add(l.getText());
				press(button(s, "Finish"));
				return true;
			}
		});
		press(button(page, "Add..."));
		checkDriven();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void unsignedLicenceIsListedStruckOutStoredDroppedOnReadingAndRemoved() throws Exception {
		// Built outside any dialog so that the private licenses list can be filled directly before
		// createControl builds the table from it.
		LicensesPreferencePage page = new LicensesPreferencePage();
		page.init(PlatformUI.getWorkbench());
		Field list = LicensesPreferencePage.class.getDeclaredField("licenses");
		list.setAccessible(true);
		((List<LicenseModel>) list.get(page)).add(unsigned(LICENCE));
		Shell shell = new Shell(window.getShell());
		try {
			page.createControl(shell);
			Table table = all(shell, Table.class).get(0);
			assertEquals(1, table.getItemCount());
			TableItem row = table.getItem(0);
			// All six columns are checked for strikeout and the first four also for their text;
			// each column's StyleRange must cover the whole cell text from offset 0.
			String[] texts = { "Ada", "Lovelace", "Analytical Engines", "1.0" };
			for (int c = 0; c < 6; c++) {
				if (c < texts.length)
					assertEquals(texts[c], row.getText(c));
				// The styled label support keeps each column's ranges in the item's data under
				// this key followed by the column index.
				StyleRange[] style = (StyleRange[]) row.getData("org.eclipse.jfacestyled_label_key_" + c);
				assertTrue("column " + c, style[0].strikeout);
				assertEquals(0, style[0].start);
				assertEquals(row.getText(c).length(), style[0].length);
			}

			// performOk stores even an invalid licence, as its eleven lines joined by newlines,
			// under license0.
			page.performOk();
			assertEquals(1, store.getInt("licenseCount"));
			assertEquals(String.join("\n", LICENCE) + "\n", store.getString("license0"));
			// Reading back drops the licence that fails the check and rewrites the count, which
			// falls to zero.
			assertTrue(LicenseModel.GetLicensesFromPreferences(store).isEmpty());
			assertEquals(0, store.getInt("licenseCount"));

			Button remove = button(shell, "Remove"), export = button(shell, "Export...");
			// Remove and Export stay disabled until a row is selected.
			assertFalse(remove.isEnabled() || export.isEnabled());
			table.setSelection(0);
			Event e = new Event();
			// The selection listener reads the row from the event, so e.item must be set.
			e.item = row;
			table.notifyListeners(SWT.Selection, e);
			assertTrue(remove.isEnabled() && export.isEnabled());
			press(remove);
			assertEquals(0, table.getItemCount());
			page.performOk();
			assertEquals(0, store.getInt("licenseCount"));
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void exportWritesEachLicenceInTheFormItIsReadFrom() throws Exception {
		File out = new File(Products.tempDir("licences"), "export.mli");
		out.delete();
		// true makes the write append: the second licence is added after the first, and each is
		// followed by a blank line.
		assertTrue(unsigned(LICENCE).writeLicenseToFile(out, true));
		assertTrue(unsigned(LICENCE2).writeLicenseToFile(out, true));
		assertEquals(String.join("\n", LICENCE) + "\n\n" + String.join("\n", LICENCE2) + "\n\n", Files.readString(out.toPath()));
		// The exported file parses back to the same signature refusal.
		assertEquals("Invalid license signature!", refusal(out));
	}

	@Test
	public void licenceFilesAreReadElevenLinesAtATimeAndRefusedAtTheSignature() throws Exception {
		File f = new File(Products.tempDir("licences"), "parse.mli");
		// Blank lines between the fields and spaces around them are skipped by the parser.
		Files.writeString(f.toPath(), "\n  " + String.join("\n\n", LICENCE) + "  \n");
		assertEquals("Invalid license signature!", refusal(f));
		String[] swapped = LICENCE.clone();
		// Swapping fields 1 and 2 makes the parser meet FirstName where it expects LastName.
		swapped[1] = LICENCE[2];
		swapped[2] = LICENCE[1];
		Files.writeString(f.toPath(), String.join("\n", swapped));
		assertEquals("Error while parsing license. Expected: LastName... ; Actual: FirstName: [Ada]", refusal(f));
		// Ten lines, one short of a licence, give an empty list rather than an error.
		Files.writeString(f.toPath(), String.join("\n", List.of(LICENCE).subList(0, 10)));
		assertTrue(LicenseModel.getLicensesFromFile(f).isEmpty());
	}

	/**
	 * Returns the ParseException message from reading f and fails the test if reading succeeds.
	 */
	private static String refusal(File f) throws Exception {
		try {
			LicenseModel.getLicensesFromFile(f);
		} catch (ParseException e) {
			return e.getMessage();
		}
		fail("no refusal");
		return null;
	}

	/**
	 * The licence as the parser holds it once the signature check has refused it: made without its
	 * constructor (which throws at that check), then set up as the constructor sets it up.
	 */
	private static LicenseModel unsigned(String[] lines) throws Exception {
		LicenseModel l = Fixtures.unconstructed(LicenseModel.class);
		// commonInit is invoked by reflection because the object was made without running any
		// constructor.
		Method init = LicenseModel.class.getDeclaredMethod("commonInit");
		init.setAccessible(true);
		init.invoke(l);
		try {
			// The fields are filled before the signature check throws, so the model keeps the
			// parsed values that the table test shows.
			l.setFromStringArray(lines);
			fail("an unsigned licence passed the signature check");
		} catch (ParseException e) {
			assertEquals("Invalid license signature!", e.getMessage());
		}
		assertFalse(l.licenseValid());
		return l;
	}

	// --- driving the dialogs

	/** Opens the Preferences dialog on a page as the workbench opens it, without waiting for it to close. */
	private PreferenceDialog open(String page) {
		PreferenceDialog d = PreferencesUtil.createPreferenceDialogOn(window.getShell(), PAGES + page, null, null);
		// Without this, open() would run its own event loop until the dialog closed, and the test
		// could not fill the dialog.
		d.setBlockOnOpen(false);
		d.open();
		return d;
	}

	private static Control control(PreferenceDialog d) {
		// The page the dialog was opened on; its control is the root searched for widgets.
		return ((IPreferencePage) d.getSelectedPage()).getControl();
	}

	/** Presses the dialog's OK button (Apply and Close). */
	private static void ok(PreferenceDialog d) {
		for (Button b : all(d.getShell(), Button.class))
			if (Integer.valueOf(IDialogConstants.OK_ID).equals(b.getData())) {
				press(b);
				return;
			}
		fail("no OK button");
	}

	private MenuItem menuItem(String menu, String item) {
		for (MenuItem m : window.getShell().getMenuBar().getItems())
			if (m.getText().replace("&", "").equals(menu)) {
				Menu sub = m.getMenu();
				// Show is fired so that the menu fills its items before they are read.
				sub.notifyListeners(SWT.Show, new Event());
				for (MenuItem i : sub.getItems())
					if (i.getText().replace("&", "").startsWith(item))
						return i;
			}
		throw new AssertionError("no menu item " + menu + " > " + item);
	}

	private static List<Text> editableTexts(Control c) {
		List<Text> texts = all(c, Text.class);
		// Drops read-only texts so that indices count only fields a user can type in.
		texts.removeIf(t -> (t.getStyle() & SWT.READ_ONLY) != 0);
		return texts;
	}

	/** Runs its step on the shown dialog with the title every 100 ms until the step returns true. */
	private final class Driver implements Runnable {
		final String title;
		final Predicate<Shell> step;
		/**
		 * tries counts timer rounds; 600 rounds of 100 ms gives about a minute before the Driver
		 * gives up.
		 */
		int tries;
		/**
		 * done is set once the step has finished or thrown; stopped is set by checkDriven, and
		 * either makes a later run return at once.
		 */
		boolean done, stopped;

		Driver(String title, Predicate<Shell> step) {
			this.title = title;
			this.step = step;
		}

		public void run() {
			if (stopped || done)
				return;
			Shell shell = null;
			// When several shells match, the last one in the display's list is used.
			for (Shell s : Display.getCurrent().getShells())
				if (!s.isDisposed() && s.isVisible() && title.equals(s.getText()))
					shell = s;
			try {
				// With no matching shell yet the step is not run, and the Driver waits another
				// round.
				if (shell != null && step.test(shell)) {
					done = true;
					return;
				}
			} catch (Throwable t) {
				// Recorded instead of thrown, since a throw here would go into the display loop
				// rather than the test.
				failures.add(t);
				done = true;
				// The shell is not null here, because the step only runs on a found shell; closing
				// it lets the modal call that opened it return.
				shell.close();
				return;
			}
			if (++tries < 600) {
				Display.getCurrent().timerExec(100, this);
			} else {
				// After 600 rounds the Driver records a timeout and closes the dialog if it is
				// shown, so the blocked test can go on.
				failures.add(new AssertionError(title + " not finished"));
				if (shell != null)
					shell.close();
			}
		}
	}

	/** The next dialog titled title is handled by step (see Driver); checkDriven reports how it went. */
	private void drive(String title, Predicate<Shell> step) {
		Driver d = new Driver(title, step);
		drivers.add(d);
		// The first run comes 100 ms later, by then inside the modal loop of the dialog the caller
		// opens next.
		Display.getCurrent().timerExec(100, d);
	}

	private void checkDriven() {
		for (Driver d : drivers) {
			d.stopped = true;
			// A Driver that never finished counts as a failure only when nothing else failed, so
			// the first real error is the one reported.
			if (!d.done && failures.isEmpty())
				failures.add(new AssertionError(d.title + " was not shown"));
		}
		drivers.clear();
		if (!failures.isEmpty()) {
			// Only the first failure is thrown; Errors such as AssertionError pass through
			// unchanged and anything else is wrapped.
			Throwable t = failures.remove(0);
			failures.clear();
			if (t instanceof Error)
				throw (Error) t;
			throw new AssertionError(t);
		}
	}
}
