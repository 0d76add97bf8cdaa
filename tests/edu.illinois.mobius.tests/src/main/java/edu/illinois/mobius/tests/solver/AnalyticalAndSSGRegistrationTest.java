/*
 * Looks up the eight analytical solver factories and the two state-space generator factories by
 * display name. It checks their extensions, categories and child categories. Both tests share one
 * workspace and one project that a class-level setup creates. The second test chains a solver over
 * a generator, saves the project, and runs scripts that open each component. Each script must show
 * that component's prompt and a help line for run.
 */
package edu.illinois.mobius.tests.solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The eight analytical solvers and the two state-space generators are component types of the workspace
 * (plugin.xml registrations), and their components open the shells that hold `run`.
 */
public class AnalyticalAndSSGRegistrationTest {
	/**
	 * Each row is a display name and its expected extension; the name also serves as the assertion
	 * message.
	 */
	private static final String[][] SOLVERS = { { "Advanced Deterministic Iterative Steady State Solver", "adiss" },
			{ "Accumulated Reward Solver", "ars" }, { "Adaptive Transient Solver", "ats" },
			{ "Deterministic Iterative Steady State Solver", "diss" }, { "Direct Steady State Solver", "dss" },
			{ "Iterative Steady State Solver", "iss" }, { "Transient Solver", "trs" },
			{ "Takahashi Steady State Solver", "tss" } };

	private static WorkspaceManager wm;
	private static Project p;

	@BeforeClass
	public static void project() {
		// The fresh directory must exist before the project is created in it.
		wm = Fixtures.freshProjectsDirectory();
		p = Fixtures.newProject("Solvers");
	}

	@Test
	public void solversTakeAStateSpaceAndGeneratorsAStudy() {
		for (String[] s : SOLVERS) {
			ProjectComponentFactory f = wm.getFactory(ComponentCategory.SOLVER, s[0]);
			// The row's name as message shows which solver failed.
			assertEquals(s[0], s[1], f.getExtension());
			assertEquals(s[0], ComponentCategory.SOLVER, f.getCategory());
			// Every solver takes a TRANSFORMER as its child, which is why the generator is added
			// under the solver below.
			assertArrayEquals(s[0], new ComponentCategory[] { ComponentCategory.TRANSFORMER }, f.getChildCategory());
		}
		// the spelling 022's SolverConstraints compares resolves to the same factory
		assertSame(wm.getFactory(ComponentCategory.SOLVER, "Takahashi Steady State Solver"),
				wm.getFactory(ComponentCategory.SOLVER, "Takahasi Steady State Solver"));
		// Both generator kinds share the extension "ssg" and take a STUDY as their child.
		for (String g : new String[] { "State Space Generator", "Symbolic State Space Generator" }) {
			ProjectComponentFactory f = wm.getFactory(ComponentCategory.TRANSFORMER, g);
			assertEquals(g, "ssg", f.getExtension());
			assertArrayEquals(g, new ComponentCategory[] { ComponentCategory.STUDY }, f.getChildCategory());
		}
	}

	@Test
	public void shellOpenOfASolverOrGeneratorOffersRun() throws Exception {
		ProjectComponent g = wm.getFactory(ComponentCategory.TRANSFORMER, "Symbolic State Space Generator")
				.createNewComponent("Gen", p);
		ProjectComponent s = wm.getFactory(ComponentCategory.SOLVER, "Transient Solver").createNewComponent("Trs", p);
		// Adding the generator as the solver's child matches the TRANSFORMER child category
		// checked above.
		s.getChildren().add(g);
		// The project is saved so that the scripts open the components as they are stored.
		p.save();
		// The first argument opens the component and the second is the script; help must list run
		// in the generator's prompt.
		String out = Fixtures.runScript("open Solvers t Gen\n", "help\nexit\n");
		assertTrue(out, out.contains("Solvers/Transformer/Gen>"));
		assertTrue(out, out.contains("run - Run transformer."));
		// The same check for the solver: its prompt path and the help text for run.
		out = Fixtures.runScript("open Solvers s Trs\n", "help\nexit\n");
		assertTrue(out, out.contains("Solvers/Solver/Trs>"));
		assertTrue(out, out.contains("run - Run solver."));
	}
}
