/*
 * Provides one shared marker object that stands for "delete" among resolution actions.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

public class DeleteAction
{
    private static DeleteAction instance;

    private DeleteAction()
    {
    }

    /**
     * Creates the instance on the first call and returns the same one after that, so callers can
     * compare actions to it with ==.
     */
    public static DeleteAction GetInstance()
    {
        if(instance == null)
        {
            instance = new DeleteAction();
        }
        return instance;
    }



}
