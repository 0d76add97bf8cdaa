/*
 * Holds one factory-created global variable that the add page fills in at finish and the wizard
 * then hands back.
 */
package edu.illinois.mobius.core.projects.wizards.addGlobalVariable;

import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

public class AddGlobalVariableData {

	
	GlobalVariable gv;
	
	// Constructor
	public AddGlobalVariableData()
	{
		// Create a global variable instance to populate
		gv = ProjectsFactory.eINSTANCE.createGlobalVariable();
	}
	
	/**
	 * Returns the same instance on every call.
	 */
	public GlobalVariable getGlobalVariable()
	{
		return gv;
	}
}
