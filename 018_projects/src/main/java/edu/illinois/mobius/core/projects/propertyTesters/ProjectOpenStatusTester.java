/*
 * Answers selection properties about project open state, either from the shared workspace
 * manager's open-project count or by walking a collection receiver. The openProjectsExist property
 * is checked first and ignores the receiver. The other properties need a Collection whose elements
 * are all Project instances in the matching open state.
 */
package edu.illinois.mobius.core.projects.propertyTesters;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A Property Tester for identifying whether a selected project in the Project
 * Navigator view is open or closed.
 * 
 */
public class ProjectOpenStatusTester extends PropertyTester {

	public static final String PROPERTY_NAMESPACE = "edu.illinois.mobius.core.projects";
	public static final String PROPERTY_IS_PROJECT_OPEN = "isProjectOpen";
	public static final String PROPERTY_IS_PROJECT_CLOSED = "isProjectClosed";
	public static final String PROPERTY_OPEN_PROJECTS_EXIST = "openProjectsExist";
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object,
	 * java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property,
			Object[] args, Object expectedValue) {

		if (property.equals(PROPERTY_OPEN_PROJECTS_EXIST)) {
			boolean ret = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNumOpenProjects() > 0;
			return ret; 
		}
		
		// An empty collection skips the loop and yields true, and a property name other than the
		// two state checks still yields true when every element is a Project.
		if (receiver instanceof Collection<?>){
			Collection<Object> objs = (Collection<Object>)receiver;
			// iterate to see if all elements are projects
			for (Object obj : objs){
				if (obj instanceof Project){
					Project p = (Project)obj;
					
					if (property.equals(PROPERTY_IS_PROJECT_OPEN)){
						if (!p.isOpen()){
							return false;
						}
					}
					
					if (property.equals(PROPERTY_IS_PROJECT_CLOSED)){
						if (p.isOpen()){
							return false;
						}
					}
				} else {
					return false;
				}
			}
			return true;
		}
		
		// A receiver that is not a Collection, such as a single Project, fails every property
		// except openProjectsExist.
		return false;
	}

}
