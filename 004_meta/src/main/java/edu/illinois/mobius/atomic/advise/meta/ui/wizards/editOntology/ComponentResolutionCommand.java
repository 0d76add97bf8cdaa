/*
 * Holds one component's conflict resolution: the component, the ontology class it had before, the
 * chosen action and the choices offered. An action is either the shared DeleteAction instance or a
 * replacement class. The action starts as delete, and the delete choice is always kept among the
 * options. Wizard pages read the options into combos and write the user's pick back through
 * setAction.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.core.ontology.models.OComponentClass;

import java.util.Collection;
import java.util.HashSet;

public class ComponentResolutionCommand
{
    private Component comp;
    private OComponentClass orig = null;
    private Object newone;
    private DeleteAction theDeleteOption;
    /**
     * A set, so duplicate classes collapse, and its iteration order is unspecified; the combos
     * sort the options by label.
     */
    private HashSet<Object> possibleOptions;

    public ComponentResolutionCommand()
    {
        possibleOptions = new HashSet<>();
        theDeleteOption = DeleteAction.GetInstance();
        possibleOptions.add(theDeleteOption);
        // With no choice made, the component is deleted.
        newone = theDeleteOption;
    }

    public void setOriginalClass(OComponentClass origCC)
    {
        orig = origCC;
    }

    public OComponentClass getOriginalClass()
    {
        return orig;
    }

    public Object getAction()
    {
        return newone;
    }

    /**
     * Any non-delete action is later cast to OComponentClass by the confirmation page.
     */
    public void setAction(Object newA)
    {
        newone = newA;
    }

    public void setComponent(Component c)
    {
        comp = c;
    }

    public Component getComponent()
    {
        return comp;
    }

    public void setPossibleOptions(Collection<OComponentClass> poss)
    {
        possibleOptions.clear();
        possibleOptions.addAll(poss);
        // The clear above also removed the delete choice, so it is added back after the new
        // classes.
        possibleOptions.add(theDeleteOption);
    }

    public Object[] getNewOptions()
    {
        return possibleOptions.toArray();
    }

    public Object getTheDeleteAction()
    {
        return theDeleteOption;
    }

}
