package edu.illinois.mobius.study.set.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.study.models.impl.BaseStudyImpl;
import edu.illinois.mobius.study.set.legacy.SetStudyInterface;

/**
 * The Class SetStudy.
 */
public class SetStudy extends BaseStudyImpl {

    /**
     * Instantiates a new set study.
     * @param name the name
     * @param project the project
     * @param f the factory
     */
    public SetStudy(String name, Project project, ProjectComponentFactory f) {
        // All state is kept by BaseStudyImpl. This class only adds the choice of legacy interface.
        super(name, project, f);
    }

    /**
     * Creates the legacy interface of this study.
     * @return a new SetStudyInterface
     */
    public BaseInterfaceClass createLegacyInterface() {
        // Every call returns a fresh interface, which builds its own SetStudyInfoClass.
        return new SetStudyInterface();
    }
}
