/*
 * Builds PEPA atomic models for the project framework. New and existing components both become a
 * PEPAAtomicModel tied to this factory, and the factory also names the archives the model needs
 * and the type suffix "PEPA".
 */
package edu.illinois.mobius.atomic.pepa.models;

import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class PEPAAtomicModelFactory extends BaseAtomicModelFactoryImpl {

	@Override
	public PEPAAtomicModel createNewComponent(String name, Project p) {
		return new PEPAAtomicModel(name, p, this);
	}

	@Override
	public String[] getRequiredArchives() {
		// the archives PEPAInfoClass.getRequiredArchives lists
		return new String[] {"PEPA", "SAN", "base", "state", "mobutil", "dist"};
	}

	@Override
	public String getTypeSuffix() {
		return "PEPA";
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project p) {
		return new PEPAAtomicModel(name, p, this);
	}
}
