/*
 * Binds a named atomic model in a project to the legacy SAN interface, and lets a type manager be
 * stored in that interface's information and then saved.
 */
package edu.illinois.mobius.atomic.san.models;

import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.atomic.san.legacy.SanInfoClass;
import edu.illinois.mobius.atomic.san.legacy.SanInterface;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.models.Project;

public class SANAtomicModel extends BaseAtomicModelImpl
{
	
	public SANAtomicModel(String name,Project p, BaseAtomicModelFactory f)
	{
		super(name,p,f);
	}
	
	@Override
	public BaseInterfaceClass createLegacyInterface()
	{
		return new SanInterface();
	}
	
	public void saveSanTypeManager(SanTypeManager stm)
	{
		// Both casts assume the legacy interface is a SanInterface whose information is a
		// SanInfoClass; any other type throws ClassCastException.
		SanInterface si = (SanInterface) this.getLegacyInterface();
		SanInfoClass sic = (SanInfoClass) si.getInformation();
		sic.setTypeManager(stm);
		// The save comes right after setTypeManager so that the new manager is part of what gets
		// saved.
		si.save(false, false, false);
	}
}
