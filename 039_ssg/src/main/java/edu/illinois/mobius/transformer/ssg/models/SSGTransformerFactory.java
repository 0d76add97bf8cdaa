/*
 * Factory for these transformers, which builds new and existing components the same way and hands
 * itself to each one as its factory.
 */
package edu.illinois.mobius.transformer.ssg.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.transformer.models.impl.BaseTransformerFactoryImpl;

public class SSGTransformerFactory extends BaseTransformerFactoryImpl {
    @Override
    public SSGTransformer createNewComponent(String display, Project proj) {
        return new SSGTransformer(display, proj, this);
    }

    /**
     * Declares one required archive, named TRex.
     */
    public String[] getRequiredArchives() {
        return new String[]{"TRex"};
    }

    public String getTypeSuffix() {
        // No type suffix is defined, so callers receive null.
        return null;
    }

    /**
     * Restoring an existing component builds a fresh instance, exactly as createNewComponent does.
     */
    public ProjectComponent createExistingComponent(String display, Project proj) {
        return new SSGTransformer(display, proj, this);
    }
}
