/*
 * Builds external atomic models, passing itself to each one, and reports the archive names and
 * type suffix for that model type.
 */
package edu.illinois.mobius.atomic.external.models;

import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class ExternalAtomicModelFactory extends BaseAtomicModelFactoryImpl {
	
	public ExternalAtomicModel createNewComponent(String name, Project p) {
		return new ExternalAtomicModel(name, p, this);
	}

	@Override
	public String[] getRequiredArchives() {
		return new String[] { "base", "state", "mobutil", "dist" };
	}
	
	public String getTypeSuffix() {
		return "EXT";
	}

	/**
	 * Existing components go through the same constructor as new ones, and nothing further is
	 * restored here.
	 */
	public ProjectComponent createExistingComponent(String name, Project p) {
		return new ExternalAtomicModel(name, p, this);
	}
}
