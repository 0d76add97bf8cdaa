package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.eclipse.emf.common.util.ECollections;

import edu.illinois.mobius.atomic.san.legacy.ActivityAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.tests.study.StudyFixtures;

/** Drawing in the legacy model editors as a user does: palette pick, clicks, Save, make. */
public class Drawing {
	public static <T extends BasePanelClass> T open(ProjectComponent c, Class<T> panel) {
		edt(() -> c.open(true));
		return StudyFixtures.all(c.getLegacyInterface().getEditor(), panel).get(0);
	}

	public static void click(BasePanelClass panel, int x, int y) {
		edt(() -> panel.mouseReleased(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
				InputEvent.BUTTON1_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/** Answers an activity dialog (SAN activities, fault-tree events): name, case probabilities and (timed) the rate. */
	@SuppressWarnings("unchecked")
	public static void answerActivity(String title, String name, String rate, String... cases) {
		StudyFixtures.answer(title, d -> {
			try {
				((JTextField) StudyFixtures.field(d, ActivityAttributeDialog.class, "TextFieldName")).setText(name);
				if (cases.length > 0)
					((JSpinner) StudyFixtures.field(d, ActivityAttributeDialog.class, "NumOfCasesSpinner")).setValue(cases.length);
				List<JTextArea> areas = (List<JTextArea>) StudyFixtures.field(d, ActivityAttributeDialog.class, "CaseDistTextAreas");
				for (int i = 0; i < cases.length; i++)
					areas.get(i).setText(cases[i]);
				if (rate != null)
					((List<JTextArea>) StudyFixtures.field(d, ActivityAttributeDialog.class, "ActivityDistTextAreas")).get(0).setText(rate);
			} catch (Exception x) {
				throw new RuntimeException(x);
			}
			StudyFixtures.press(d, "Ok");
		});
	}

	/**
	 * Picks a palette entry and clicks the panel at x, y; waits until the new element's dialog
	 * (modal or not) has been answered as set up beforehand.
	 */
	public static void draw(BasePanelClass panel, String type, int x, int y) throws InterruptedException {
		edt(() -> panel.ChangeTypeToCreate(type));
		answered(() -> click(panel, x, y));
	}

	/** Runs r on the Swing thread and waits until the dialog it opens has been answered. */
	public static void answered(Runnable r) throws InterruptedException {
		int before = StudyFixtures.answered.size();
		edt(r);
		for (int i = 0; i < 100 && StudyFixtures.answered.size() == before; i++)
			Thread.sleep(100);
		edt(() -> {});
	}

	/** Draws an edge of the type from the named element (at the given case of an activity, if >= 0) to another. */
	public static void connect(BasePanelClass panel, String type, String from, int fromCase, String to) {
		Rectangle a = panel.getVertexByName(from).getBounds(), b = panel.getVertexByName(to).getBounds();
		edt(() -> panel.ChangeTypeToCreate(type));
		click(panel, a.x + a.width / 2, fromCase < 0 ? a.y + a.height / 2 : a.y + 9 + 12 * fromCase);
		click(panel, b.x + b.width / 2, b.y + b.height / 2);
	}

	public static void connect(BasePanelClass panel, String from, int fromCase, String to) {
		connect(panel, "Straight Connection", from, fromCase, to);
	}

	public static void connect(BasePanelClass panel, String from, String to) {
		connect(panel, from, -1, to);
	}

	/** Saves (generating the code), runs make; returns the reopened editor's panel. */
	public static <T extends BasePanelClass> T saveCompileReopen(ProjectComponent c, Class<T> panel) {
		edt(() -> c.save(false, false));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(out.toString(), c.compile(new PrintStream(out, true), new PrintStream(out, true), false, false));
		edt(() -> c.getLegacyInterface().getEditor().dispose());
		c.setLegacyInterface(null);
		return StudyFixtures.all(c.getLegacyInterface().getEditor(), panel).get(0);
	}

	/** The project's Document job for one component (HTML with PNG pictures); returns the HTML text. */
	public static String document(ProjectComponent c) throws Exception {
		File html = new File(c.getProject().getPath(), "Documentation" + File.separator + c.getName() + ".html");
		// off the Swing thread, as the Document job's own thread runs it (it logs through the SWT thread)
		c.getProject().document(html.getPath(), ECollections.singletonEList(c), true, false, true, false, false);
		assertTrue(new File(html.getParentFile(), c.getName() + ".png").isFile());
		return Files.readString(html.toPath());
	}
}
