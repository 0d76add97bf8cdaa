package edu.illinois.mobius.core.projects.wizards.addUDH;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;

public class AddUDHData {

	/**
	 * Created once per data object and filled in by the page on finish.
	 */
	UserDefinedHeader udh;
	
	// Constructor
	public AddUDHData()
	{
		// Create a User Defined Header instance to populate
		udh = ProjectsFactory.eINSTANCE.createUserDefinedHeader();
	}
	
	public UserDefinedHeader getUDH()
	{
		return udh;
	}
}
