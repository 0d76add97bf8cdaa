/*
 * Answers the user interface's information queries for a single Advise atomic model by reading the
 * wrapped model, its factory and its project. List queries build a fresh Vector on each call, and
 * name queries return one entry because only one atomic model is described. The interface class
 * constructs this object with itself as owner and registers it.
 */
package edu.illinois.mobius.atomic.advise.meta.legacy;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.util.Vector;

/**
 * This class is used by the model to provide general information to the user interface about the model.
 *
 */
public class AdviseMAtomicModelInfo extends BaseInfoClass {
    /**
     * Wrapped model, assigned once in the constructor; nearly every query dereferences it, so it
     * must not be null.
     */
    private edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel aam;


    public AdviseMAtomicModelInfo(final BaseInterfaceClass theInterface,
                                  final edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel aam) {
        super(theInterface);

        this.aam = aam;
    }


    /*
     * BaseInfoClass methods
     */

    public Vector<String> getListOfStateVariableNames() {
        final Vector<String> ret = new Vector<String>();

        // Copies the model's names into the new Vector, so adding or removing entries here leaves
        // the model's own collection unchanged.
        ret.addAll(aam.getStateVariableNames());

        return ret;
    }


    public Vector<String> getAllAtomicModelNames() {
        final Vector<String> ret = new Vector<String>();

        // One entry only, because this info object describes exactly one atomic model.
        ret.add(aam.getName());

        return ret;
    }


    public Vector<String> getAllModelNames() {
        final Vector<String> temp = new Vector<String>();

        temp.add(aam.getName());

        return temp;
    }


    public Vector<ComponentCategory> getAllModelCategories() {
        final Vector<ComponentCategory> temp = new Vector<ComponentCategory>();

        temp.add(ComponentCategory.ATOMIC);

        return temp;
    }


    public Vector<BaseStateVariableObject> getListOfStateVariables() {
        // Returns null rather than an empty Vector, so callers must null-check before iterating.
        return null;
    }


    public Vector<String> getListOfModelNames() {
        final Vector<String> ret = new Vector<String>();

        // The name comes from the base class; when it is unset the result is empty instead of
        // holding a null entry.
        if (getName() != null) {
            ret.add(getName());
        }

        return ret;
    }


    public Vector<String> getListOfModelInterfaces() {
        // Defaults to the absolute file path.
        return getListOfModelInterfaces(false);
    }


    public Vector<String> getListOfModelInterfaces(final boolean isRelative) {
        final Vector<String> temp = new Vector<String>();

        temp.addElement(aam.getFilePath(isRelative));

        return temp;
    }


    public Vector<String> getListOfModelTypes() {
        final Vector<String> ret = new Vector<String>();

        // The model type is the factory name, the same string the interface class reports as its
        // interface type.
        ret.add(aam.getFactory().getName());

        return ret;
    }


    public Vector<String> getListOfAtomicModelNames() {
        final Vector<String> ret = new Vector<String>();

        ret.add(aam.getName());

        return ret;
    }


    public Vector<String> getListOfAtomicModelInterfaces() {
        return null;
    }


    public String getArchiveFile() {
        return aam.getCppArchiveName();
    }


    public Vector<String> getRequiredArchives() {
        final Vector<String> temp = new Vector<String>();

        for (final String archive : aam.getFactory().getRequiredArchives()) {
            temp.add(archive);
        }

        return temp;
    }


    public Vector<Vector<String>> getListOfGlobalVariableNames() {
        // Wraps the project's global variable names in an outer Vector holding one inner Vector;
        // the types query below returns the same shape.
        final Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();

        final Vector<String> Temp = new Vector<String>(aam.getProject().getListOfGlobalVariableNames());
        Temp2.addElement(Temp);

        return Temp2;
    }


    /** A vector holding a single vector with the types of the project's global variables. */
    public Vector<Vector<String>> getListOfGlobalVariableTypes() {
        final Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();

        final Vector<String> Temp = new Vector<String>(aam.getProject().getListOfGlobalVariableTypes());
        Temp2.addElement(Temp);

        return Temp2;
    }


    public void documentModel(final HTML TheHTMLFile) {
    }


    /*
     * BaseInfoClass Advise methods
     */

    public Vector<String> getListOfActionNames() {
        // A new Vector holding the model's action names.
        return new Vector<String>(aam.getActionNames());
    }
}
