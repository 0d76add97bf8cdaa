package edu.illinois.mobius.tests.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.study.doe.models.DOEStudy;
import edu.illinois.mobius.study.doe.models.DOEStudyFactory;
import edu.illinois.mobius.tests.Fixtures;

/**
 * J43: the Design of Experiments study is offered among the studies and saved as a .doe file.
 */
public class DOEStudyTest {

	@Test
	public void doeStudyFactoryIsRegisteredWithItsLegacyExtension() {
		Fixtures.freshProjectsDirectory();
		ProjectComponentFactory f = ProjectsFactory.eINSTANCE.getWorkspaceManager().getStudyFactories()
				.get("Design Of Experiments Study");
		assertTrue(f instanceof DOEStudyFactory);
		assertEquals(ComponentCategory.STUDY, f.getCategory());
		assertEquals("doe", f.getExtension());
		Project p = Fixtures.newProject("Screening");
		assertTrue(f.createNewComponent("Screen", p) instanceof DOEStudy);
		assertTrue(f.getComponentFilePath("Screen", p)
				.endsWith("Study" + File.separator + "Screen" + File.separator + "Screen.doe"));
	}
}
