/*
 * Links a transformer component to the state space generator's legacy interface; it passes the
 * display name, project and creating factory to its base and adds only the interface it supplies.
 */
package edu.illinois.mobius.transformer.ssg.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.transformer.models.impl.BaseTransformerImpl;
import edu.illinois.mobius.transformer.ssg.legacy.StateSpaceGeneratorInterface;

public class SSGTransformer extends BaseTransformerImpl {
    public SSGTransformer(String display, Project proj, ProjectComponentFactory factory) {
        super(display, proj, factory);
    }

    /**
     * Builds a new interface object on each call, since nothing is cached here.
     */
    public BaseInterfaceClass createLegacyInterface() {
        return new StateSpaceGeneratorInterface();
    }
}
