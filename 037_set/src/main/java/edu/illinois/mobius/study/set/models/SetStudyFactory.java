package edu.illinois.mobius.study.set.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.study.models.impl.BaseStudyFactoryImpl;

/**
 * A factory for creating SetStudies.
 */
public class SetStudyFactory extends BaseStudyFactoryImpl {

    /**
     * Create a new instance of SetStudy
     * @param name the name
     * @param project the base project
     * @return the new set study
     */
    @Override
    public SetStudy createNewComponent(String name, Project project) {
        // New and existing studies are built the same way, with this factory passed along.
        return new SetStudy(name, project, this);
    }

    /**
     * Gets the type suffix to append to project names.
     * @return the "SetStudy" String
     */
    public String getTypeSuffix() {
        // Must equal the TypeSuffix set in SetStudyInterface.
        return "SetStudy";
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.core.projects.models.ProjectComponentFactory#getRequiredArchives()
     */
    public String[] getRequiredArchives() {
        // No archives are listed. The result is null rather than an empty array.
        return null;
    }

    public ProjectComponent createExistingComponent(String name, Project proj) {
        // Same construction as createNewComponent. Saved data is not read here.
        return new SetStudy(name, proj, this);
    }
}
