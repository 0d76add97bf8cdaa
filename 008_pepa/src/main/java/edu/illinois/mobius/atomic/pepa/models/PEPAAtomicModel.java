package edu.illinois.mobius.atomic.pepa.models;

import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.atomic.pepa.legacy.PEPAInterface;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

/**
 * PEPA atomic model; its only behavior of its own is choosing the legacy interface.
 */
public class PEPAAtomicModel extends BaseAtomicModelImpl {

	public PEPAAtomicModel(String name, Project p, BaseAtomicModelFactory f) {
		super(name, p, f);
	}

	@Override
	public BaseInterfaceClass createLegacyInterface() {
		return new PEPAInterface();
	}
}
