/*
 * Supplies an atomic model type that keeps all base behavior and changes only which legacy
 * interface object it produces.
 */
package edu.illinois.mobius.atomic.external.models;

import edu.illinois.mobius.atomic.external.legacy.ExternalAtomicInterface;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

public class ExternalAtomicModel extends BaseAtomicModelImpl {

	public ExternalAtomicModel(String name, Project p, BaseAtomicModelFactory f) {
		super(name, p, f);		
	}

	@Override
	public BaseInterfaceClass createLegacyInterface() {
		// A new interface instance is returned on every call, and the model keeps no reference to
		// it.
		return new ExternalAtomicInterface();
	}
	
}
