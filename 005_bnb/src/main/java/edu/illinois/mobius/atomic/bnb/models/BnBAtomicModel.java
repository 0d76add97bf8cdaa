package edu.illinois.mobius.atomic.bnb.models;

import edu.illinois.mobius.atomic.bnb.legacy.MarcaInterface;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

/**
 * an atomic component/FMU that derives from {@link BaseAtomicModelImpl}.
 * BnB wraps {@link MarcaInterface}. Thus, BnB components create a respective
 * interface that wraps it.
 *
 */
public class BnBAtomicModel extends BaseAtomicModelImpl {

    /**
     *
     * @param name name of the component/FMU
     * @param project project, to which the component belongs/to which the FMU will be exported.
     * @param factory component factory that created this BnB component
     */
    public BnBAtomicModel(String name, Project project, BnBAtomicModelFactory factory) {
        //pass up
        super(name, project, factory);
    }

    /**
     * create a MARCA interface
     * @return MARCA interface wrapping BnB
     */
    @Override
    public BaseInterfaceClass createLegacyInterface() {
        // A fresh MarcaInterface is built on every call, so each BnB component gets its own
        // interface instance rather than sharing one.
        return new MarcaInterface();
    }


}
