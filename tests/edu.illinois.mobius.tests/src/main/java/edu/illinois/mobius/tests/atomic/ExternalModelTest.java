/*
 * Writes an .exd definition into a fresh project, then loads it into a new External Atomic Model
 * through the editor's Browse and Load buttons. It saves the model, drops the editor, and checks
 * that the rebuilt editor shows the definition's name, formalism and table cells.
 */
package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.study.StudyFixtures.answer;
import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static edu.illinois.mobius.tests.study.StudyFixtures.press;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import edu.illinois.mobius.atomic.external.legacy.ExternalAtomicEditor;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * A new External Atomic Model opens in its editor; an .exd definition file chosen with
 * Browse and read with Load fills the tables (state variables of several types, actions,
 * parameters, archive information); saved and reopened, the model shows the same.
 */
public class ExternalModelTest {
	/**
	 * Tables are indexed in the order StudyFixtures.all finds them. The checks below rely on 0
	 * holding state variables, 1 actions and 2 parameters, so that order must stay stable.
	 */
	private static String cell(BaseEditorClass editor, int table, int row, int col) {
		return (String) StudyFixtures.all(editor, JTable.class).get(table).getValueAt(row, col);
	}

	@Test
	public void definitionFileIsLoadedShownSavedAndReopened() throws Exception {
		Project p = StudyFixtures.project("Externals");
		File exd = new File(p.getPath(), "Disk.exd");
		// One key per line; each repeated StateVariableName, Type and InitialValue triple gives
		// one row, and the third row uses the struct Head declared in VariableTypeDefinition.
		Files.write(exd.toPath(), Arrays.asList("FileType: ExternalAtomicModel", "FileVersion: 1", "ModelName: Disk",
				"FormalismName: Modest", "VariableTypeDefinition: struct Head { int track; double angle; };",
				"StateVariableName: queue", "StateVariableType: short", "StateVariableInitialValue: 2",
				"StateVariableName: load", "StateVariableType: double", "StateVariableInitialValue: 0.5",
				"StateVariableName: head", "StateVariableType: Head", "StateVariableInitialValue: 0",
				"ActionName: seek", "ActionName: read", "ModelParameterName: rpm", "ModelParameterType: int",
				"ArchiveName: libdisk.a", "RequiredArchiveName: libmodest.a", "HeaderName: Disk.h",
				"HeaderPath: include", "ArchivePath: lib"));
		ProjectComponent c = ProjectsFactory.eINSTANCE.getWorkspaceManager().getAtomicFactories()
				.get("External Atomic Model").createNewComponent("Disk", p);
		c.save(false, false);
		edt(() -> c.open(true));
		BaseEditorClass editor = c.getLegacyInterface().getEditor();
		// The chooser answer is queued before Browse opens the Select dialog; approveSelection
		// closes it with exd chosen.
		answer("Select", d -> {
			JFileChooser chooser = StudyFixtures.all(d, JFileChooser.class).get(0);
			chooser.setSelectedFile(exd);
			chooser.approveSelection();
		});
		press(editor, "Browse");
		// Load comes after Browse so it reads the file just chosen.
		press(editor, "Load");
		edt(() -> c.save(false, false));
		edt(() -> editor.dispose());
		// Clearing the interface makes the next getLegacyInterface build a new editor from the
		// saved file.
		c.setLegacyInterface(null);

		BaseEditorClass again = c.getLegacyInterface().getEditor();
		assertEquals("Disk", ((JLabel) StudyFixtures.field(again, ExternalAtomicEditor.class, "_modelNameLabel")).getText());
		assertEquals("Modest", ((JLabel) StudyFixtures.field(again, ExternalAtomicEditor.class, "_modelTypeLabel")).getText());
		// Row 2 is the third state variable; column 0 holds names and column 1 types.
		assertEquals("head", cell(again, 0, 2, 0));
		assertEquals("Head", cell(again, 0, 2, 1));
		assertEquals("read", cell(again, 1, 1, 0));
		assertEquals("int", cell(again, 2, 0, 1));
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}
}
