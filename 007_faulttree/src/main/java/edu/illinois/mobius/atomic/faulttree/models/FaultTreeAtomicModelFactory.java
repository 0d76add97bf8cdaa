/*
 * Creates FaultTreeAtomicModel instances, passing itself in so each model can refer back to its
 * factory. It also reports a fixed list of archive names and the type suffix for this model kind.
 */
package edu.illinois.mobius.atomic.faulttree.models;

import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class FaultTreeAtomicModelFactory extends BaseAtomicModelFactoryImpl {

    @Override
    public FaultTreeAtomicModel createNewComponent(String id, Project actualProject) {
        return new FaultTreeAtomicModel(id, actualProject, this);
    }

    @Override
    public String[] getRequiredArchives() {
        // A new array is built on each call, so callers may change it without affecting later
        // calls.
        return new String[] {"SAN", "base", "state", "mobutil", "dist"};
    }

    @Override
    public String getTypeSuffix() {
        return "FT";
    }
    
    /**
     * Builds the model exactly as createNewComponent does, so new and existing components start
     * out the same.
     */
    @Override
	public ProjectComponent createExistingComponent(String id, Project actualProject) {
		return new FaultTreeAtomicModel(id, actualProject, this);
	}
    
}
