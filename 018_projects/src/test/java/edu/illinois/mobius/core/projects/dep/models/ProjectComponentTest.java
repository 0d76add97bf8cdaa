package edu.illinois.mobius.core.projects.dep.models;

import static org.junit.Assert.assertEquals;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Children of a component of the older project model, as its project file gives them by name.
 */
public class ProjectComponentTest {

	private static ProjectComponent component(String name, Project project) {
		return new ProjectComponent(name, project, null) {
			public String getParentDirectoryName() {
				return "Atomic";
			}

			public Vector<BaseStateVariableObject> getListOfStateVariables() {
				return new Vector<BaseStateVariableObject>();
			}

			protected BaseInterfaceClass createBaseInterfaceClass() {
				return null;
			}
		};
	}

	@Test
	public void childrenAddedByNameAreTheProjectsComponents() {
		HashMap<String, ProjectComponent> byName = new HashMap<String, ProjectComponent>();
		Project project = new Project("P") {
			@Override
			public ProjectComponent getComponent(String componentName) {
				return byName.get(componentName);
			}
		};
		byName.put("Server", component("Server", project));
		byName.put("Queue", component("Queue", project));
		ProjectComponent composed = component("Net", project);

		List<String> names = new ArrayList<String>(Arrays.asList("Server", "Queue"));
		composed.addChildren(names);
		assertEquals(Arrays.asList("Server", "Queue"), names);
		assertEquals(Arrays.asList("Server", "Queue"), composed.getChildrenNames());
	}
}
