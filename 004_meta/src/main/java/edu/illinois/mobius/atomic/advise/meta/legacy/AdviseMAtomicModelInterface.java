/*
 * Registers an Advise atomic model with the legacy project framework: the constructor builds the
 * info object, installs it and copies the model name, and type queries delegate to the model's
 * factory.
 */
package edu.illinois.mobius.atomic.advise.meta.legacy;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class AdviseMAtomicModelInterface extends BaseInterfaceClass {
    private edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel aam;
    private AdviseMAtomicModelInfo aami;


    public AdviseMAtomicModelInterface(
            final edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel aam) {
        this.aam = aam;
        // The info object is built with this instance as its owner and installed before the model
        // name is set.
        aami = new AdviseMAtomicModelInfo(this, aam);
        setInformation(aami);

        setModelName(aam.getName());
    }


    /*
     * BaseInterfaceClass methods
     */

    @Override
    public String getChildCategory() {
        return null;
    }


    @Override
    public ComponentCategory getModelCategory() {
        return ComponentCategory.ATOMIC;
    }


    @Override
    public void readObject(final SaveFileReader TheReader) {

    }


    @Override
    public void writeObject(final SaveFileWriter TheWriter) {

    }


    @Override
    public String getTypeSuffix() {
        // Suffix and interface type both come from the factory, so they follow the factory rather
        // than the individual model.
        return aam.getFactory().getTypeSuffix();
    }


    @Override
    public String getInterfaceType() {
        return aam.getFactory().getName();
    }

}
