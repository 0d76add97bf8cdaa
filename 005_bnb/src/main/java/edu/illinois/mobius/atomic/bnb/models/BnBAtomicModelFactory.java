package edu.illinois.mobius.atomic.bnb.models;

import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

/**
 * A factory that creates {@link BnBAtomicModel}s. It implements {@link BaseAtomicModelFactoryImpl}.
 * @see BnBAtomicModel
 *
 */
public class BnBAtomicModelFactory extends BaseAtomicModelFactoryImpl {

    /**
     * These are included for legacy compilation.
     * @return a String array with the library names of the Mobius version the BnB wraps over
     */
    @Override
    public String[] getRequiredArchives() {
        // A new array is returned on each call, so a caller that edits it does not alter what
        // later callers receive.
        return new String[] {"MARCA","SAN","base", "state", "mobutil", "dist"};
    }

    /**
     * @return type suffix of the atomic component/FMU
     */
    @Override
    public String getTypeSuffix() {
        // Matches the "MARCA" archive name above, but the two literals are separate; changing one
        // leaves the other as is.
        return "MARCA";
    }

    /**
     * @param name name of the component/FMU
     * @param project project, to which the component belongs/to which the FMU will be exported.
     * @return a new BnB component
     */
    @Override
    public BnBAtomicModel createNewComponent(String name, Project project) {
        return new BnBAtomicModel(name, project, this);
    }

    /**
     * @param name name of the component/FMU
     * @param project project, to which the component belongs/to which the FMU will be exported.
     * @return  a new BnB component
     */
    @Override
    public ProjectComponent createExistingComponent(String name, Project project) {
        // Built exactly as in createNewComponent; nothing here differs for an existing component.
        return new BnBAtomicModel(name, project, this);
    }

}
