/*
 * Builds SAN atomic models that are tied to this factory, and reports the archive names and the
 * "SAN" type suffix used with them.
 */
package edu.illinois.mobius.atomic.san.models;

import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class SANAtomicModelFactory extends BaseAtomicModelFactoryImpl
{
	@Override
	public SANAtomicModel createNewComponent(String name,Project p)
	{
		SANAtomicModel ret = new SANAtomicModel(name,p,this);
		
		return ret;
	}
	
	public String[] getRequiredArchives()
	{
		return new String[]{"SAN","base","state","mobutil","dist"};
	}
	
	public String getTypeSuffix()
	{
		return "SAN";
	}
	
	/**
	 * Existing components are built exactly as new ones are; no saved state is read at this point.
	 */
	public ProjectComponent createExistingComponent(String name,Project proj)
	{
		SANAtomicModel ret = new SANAtomicModel(name,proj,this);
		return ret;
	}
}
