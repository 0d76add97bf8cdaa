/*
 * Builds a component from an id and owning project, keeps a link back to the factory that made it,
 * and supplies a FaultTreeInterface as its legacy interface; all other behavior is inherited from
 * BaseAtomicModelImpl.
 */
package edu.illinois.mobius.atomic.faulttree.models;

import edu.illinois.mobius.atomic.faulttree.legacy.FaultTreeInterface;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

public class FaultTreeAtomicModel extends BaseAtomicModelImpl {

    public FaultTreeAtomicModel(String id, Project actualProject, BaseAtomicModelFactory baseAtomicModelFactory) {
        super(id, actualProject, baseAtomicModelFactory);
    }

    @Override
    public BaseInterfaceClass createLegacyInterface() {
        // Each call returns a new instance, so callers never share one interface object.
        return new FaultTreeInterface();
    }
}
