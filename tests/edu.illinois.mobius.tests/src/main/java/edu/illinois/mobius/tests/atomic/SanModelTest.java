/*
 * Builds a SAN in its editor. Each answer or answerActivity call supplies the values for the
 * attributes dialog that the following draw opens, and connect then wires arcs between vertices by
 * name, with a case index for activity outputs. After Drawing.saveCompileReopen, QueueSAN.cpp is
 * searched for fragments and the reopened vertices are checked for their markings, types, cases
 * and functions. The first test then breaks the output gate so the save is refused before a
 * makefile is written. The second test registers nested struct types reflectively and checks that
 * each leaf of an extended place of the outer type keeps its own initial value.
 */
package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.atomic.Drawing.answerActivity;
import static edu.illinois.mobius.tests.atomic.Drawing.connect;
import static edu.illinois.mobius.tests.atomic.Drawing.draw;
import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import edu.illinois.mobius.atomic.san.legacy.ActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.BaseGatePanelObject;
import edu.illinois.mobius.atomic.san.legacy.ExtendedPlacePanelObject;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.atomic.san.legacy.SanInfoClass;
import edu.illinois.mobius.atomic.san.legacy.SanPanel;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseTypedefinitionClass;
import edu.illinois.mobius.core.projects.legacy.SanStructTypedefinition;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.legacy.StateVariableTreeNode;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * A SAN drawn in its editor (places, one marked by a global variable, an extended place,
 * input and output gates, a timed activity with two cases, an instantaneous activity), saved,
 * generated, compiled through the framework stand-in and reopened; a gate naming an unknown place
 * is stopped by the editor's validation before make.
 */
public class SanModelTest {

	@Test
	public void sanIsDrawnSavedGeneratedCompiledAndReopened() throws Exception {
		Project p = StudyFixtures.project("Sans");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent c = wm.getAtomicFactories().get("SAN Model").createNewComponent("Queue", p);
		c.save(false, false);
		SanPanel panel = Drawing.open(c, SanPanel.class);
		BaseEditorClass editor = c.getLegacyInterface().getEditor();
		// numServers is added as a short global of the editor, so the servers place can take it as
		// its marking; the generated place is built with the name numServers, not a number.
		editor.localGlobalNamesList.add("numServers");
		editor.localGlobalTypesList.add("short");

		// The strings after the button label fill the dialog's fields in order; here the place
		// queue gets the constant marking 2, which the reopened place must report.
		answer("Place Attributes", "Ok", "queue", "2");
		draw(panel, "Place", 100, 100);
		answer("Place Attributes", "Ok", "servers", "numServers");
		draw(panel, "Place", 100, 300);
		answer("Place Attributes", "Ok", "retry", "0");
		draw(panel, "Place", 400, 300);
		// The type combo's fourth item (index 3) is chosen; the reopened total place must report
		// double.
		answer("Extended Place Attributes", d -> {
			StudyFixtures.all(d, JTextField.class).get(0).setText("total");
			StudyFixtures.all(d, JComboBox.class).get(0).setSelectedItem(StudyFixtures.all(d, JComboBox.class).get(0).getItemAt(3));
			press(d, "Ok");
		});
		draw(panel, "Extended Place", 400, 100);
		// The first string after the name is the enabling predicate, which appears as NewEnabled
		// in the generated code; the second is the gate function, which the reopened gate must
		// return.
		answer("Input Gate Attributes", "Ok", "canServe", "queue->Mark() > 0 && servers->Mark() > 0", "queue->Mark()--;");
		draw(panel, "Input Gate", 200, 200);
		answer("Output Gate Attributes", "Ok", "log", "total->Mark() += 1.0;");
		draw(panel, "Output Gate", 350, 100);
		// After the name come the distribution value (null for the instantaneous activity below)
		// and one probability per case, so 0.9 and 0.1 give serve two cases, and the generated
		// code contains return 0.1;.
		answerActivity("Timed Activity Attributes", "serve", "2.0", "0.9", "0.1");
		draw(panel, "Timed Activity", 300, 200);
		answerActivity("Instantaneous Activity Attributes", "requeue", null, "1");
		draw(panel, "Instantaneous Activity", 250, 350);

		// queue and servers feed the input gate canServe, which feeds serve. Case 0 of serve goes
		// through the output gate log to total, and case 1 goes to retry, which requeue returns to
		// queue.
		connect(panel, "queue", "canServe");
		connect(panel, "servers", "canServe");
		connect(panel, "canServe", "serve");
		connect(panel, "serve", 0, "log");
		connect(panel, "log", "total");
		connect(panel, "serve", 1, "retry");
		connect(panel, "retry", "requeue");
		connect(panel, "requeue", "queue");

		// The returned panel is the reopened editor; all vertex checks below read from it, not
		// from the panel that was drawn.
		SanPanel again = Drawing.saveCompileReopen(c, SanPanel.class);
		String cpp = Files.readString(new File(c.getPath(), "QueueSAN.cpp").toPath());
		assertTrue(cpp.contains("servers = new Place(\"servers\" ,numServers);"));
		assertTrue(cpp.contains("total = new ExtendedPlace<double>(\"total\""));
		assertTrue(cpp.contains("NewEnabled=((queue->Mark() > 0 && servers->Mark() > 0));"));
		assertTrue(cpp.contains("total->Mark() += 1.0;"));
		assertTrue(cpp.contains("return 0.1;"));
		assertTrue(cpp.contains("ActivityInitialize(\"requeue\",1,Instantaneous"));
		assertTrue(Drawing.document(c).contains("requeue"));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
		PlacePanelObject servers = (PlacePanelObject) again.getVertexByName("servers");
		assertEquals("numServers", servers.getExecutableVariableToken());
		assertEquals(2, ((PlacePanelObject) again.getVertexByName("queue")).getConstantToken());
		assertEquals("double", ((ExtendedPlacePanelObject) again.getVertexByName("total")).getType());
		assertEquals(2, ((ActivityPanelObject) again.getVertexByName("serve")).getNumberOfCases());
		assertEquals("queue->Mark()--;", ((BaseGatePanelObject) again.getVertexByName("canServe")).getFunction());

		// a gate naming an unknown place: the editor's validation stops the save before make
		BaseGatePanelObject log = (BaseGatePanelObject) again.getVertexByName("log");
		// lost is not a place of this model, so validation on the next save must reject the gate.
		log.setFunction("lost->Mark()++;");
		// The makefile is removed first, so its absence afterwards shows that the refused save
		// never reached make.
		new File(c.getPath(), "makefile").delete();
		String[] error = new String[1];
		// Keeps the text of the label starting with Invalid and dismisses the error with Ignore.
		answer("Output Gate Attributes", d -> {
			for (JLabel l : StudyFixtures.all(d, JLabel.class))
				if (l.getText().startsWith("Invalid"))
					error[0] = l.getText();
			press(d, "Ignore");
		});
		edt(() -> c.getLegacyInterface().save(true, false, false));
		assertEquals("Invalid Place name: lost", error[0]);
		assertFalse(c.getLegacyInterface().isInterfaceValid());
		assertFalse(new File(c.getPath(), "makefile").exists());
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	/** A struct type as the type editor leaves it: fields given as name, type pairs. */
	private static SanStructTypedefinition struct(SanTypeManager types, String name, Object... fields) throws Exception {
		// Fields come in name, type pairs; an odd count fails with an index error and a non-String
		// name or non-type value fails with a cast error.
		SanStructTypedefinition s = new SanStructTypedefinition(types, name);
		@SuppressWarnings("unchecked")
		DefaultListModel<Object> list = (DefaultListModel<Object>) StudyFixtures.field(s, SanStructTypedefinition.class, "fieldListModel");
		for (int i = 0; i < fields.length; i += 2)
			list.addElement(s.new StructField((String) fields[i], (BaseTypedefinitionClass) fields[i + 1]));
		// addType is not public; invoking it reflectively registers the struct with the manager,
		// so types.getType can find it later.
		Method add = SanTypeManager.class.getDeclaredMethod("addType", BaseTypedefinitionClass.class);
		add.setAccessible(true);
		add.invoke(types, s);
		return s;
	}

	@Test
	public void nestedStructPlaceAndTwoCaseActivitiesKeepTheirOwnValues() throws Exception {
		Project p = StudyFixtures.project("Nests");
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getAtomicFactories().get("SAN Model")
				.createNewComponent("Nest", p);
		c.save(false, false);
		SanPanel panel = Drawing.open(c, SanPanel.class);
		SanInfoClass info = (SanInfoClass) c.getLegacyInterface().getInformation();
		// The type manager comes from the model's information object; the two structs registered
		// in it become choices in the extended place dialog.
		SanTypeManager types = info.getTypeManager();
		// struct inner { short a; short b; }; struct outer { inner in; short last; }
		SanStructTypedefinition inner = struct(types, "inner", "a", BaseTypedefinitionClass.SHORT, "b", BaseTypedefinitionClass.SHORT);
		// outer is registered after inner because one of its fields has type inner.
		struct(types, "outer", "in", inner, "last", BaseTypedefinitionClass.SHORT);
		answer("Extended Place Attributes", d -> {
			StudyFixtures.all(d, JTextField.class).get(0).setText("acc");
			// Selecting outer fills the dialog's tree with its leaves in depth-first order: in.a,
			// in.b, then last.
			StudyFixtures.all(d, JComboBox.class).get(0).setSelectedItem(types.getType("outer"));
			// the leaves a, b, last get 1, 2, 3; the first is the one the Initial value field edits
			DefaultMutableTreeNode leaf = ((DefaultMutableTreeNode) StudyFixtures.all(d, JTree.class).get(0).getModel().getRoot())
					.getFirstLeaf();
			// Walks the three leaves with getNextLeaf and gives them 1, 2 and 3; a fourth leaf
			// would get no value.
			for (String v : new String[] { "1", "2", "3" }) {
				((StateVariableTreeNode) leaf).getStateVariable().setVariableInitialState(v);
				leaf = leaf.getNextLeaf();
			}
			// The second text field is set to 1, the same value already given to the first leaf.
			StudyFixtures.all(d, JTextField.class).get(1).setText("1");
			press(d, "Ok");
		});
		draw(panel, "Extended Place", 100, 100);
		answerActivity("Timed Activity Attributes", "first", "1.0", "0.5", "0.5");
		draw(panel, "Timed Activity", 300, 100);
		answerActivity("Timed Activity Attributes", "second", "1.0", "0.5", "0.5");
		draw(panel, "Timed Activity", 300, 300);
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);

		// acc is the only state variable. Its field 0 is the inner struct with a at 0 and b at 1,
		// and field 1 is last, so the expected values are 1, 2 and 3.
		StructStateVariableObject acc = (StructStateVariableObject) info.getListOfStateVariables().get(0);
		assertEquals("1", ((StructStateVariableObject) acc.getField(0)).getField(0).getConstantInitialState());
		assertEquals("2", ((StructStateVariableObject) acc.getField(0)).getField(1).getConstantInitialState());
		assertEquals("3", acc.getField(1).getConstantInitialState());
		// Each timed activity got the probabilities 0.5 and 0.5, so each must keep two case names.
		assertEquals(2, info.getListOfActions().get(0).getCaseNames().size());
		assertEquals(2, info.getListOfActions().get(1).getCaseNames().size());
	}
}
