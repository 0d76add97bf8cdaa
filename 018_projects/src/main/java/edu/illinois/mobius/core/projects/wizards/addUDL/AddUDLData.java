package edu.illinois.mobius.core.projects.wizards.addUDL;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;

public class AddUDLData {
	
	/**
	 * Created once per data object and filled in by the page on finish.
	 */
	UserDefinedLibrary udl; 
	
	// Constructor
	public AddUDLData()
	{
		// Create a User Defined Library instance to populate
		udl = ProjectsFactory.eINSTANCE.createUserDefinedLibrary();
	}

	public UserDefinedLibrary getUDL()
	{
		return udl;
	}
}
