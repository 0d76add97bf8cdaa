/*
 * Presents the multi-select project page for resaving, with its selections stored in the wizard's
 * shared ResaveProjectData list.
 */
package edu.illinois.mobius.core.projects.wizards.resaveProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectPage;

import org.eclipse.core.databinding.observable.list.IObservableList;

public class ResaveProjectWizardPage extends MultiSelectProjectPage {
    
    private ResaveProjectData data;
    
    public ResaveProjectWizardPage(ResaveProjectData data) {
        super(3);
        
        this.data = data;
        
        this.setTitle("Select Projects");
        this.setDescription("Select one or more projects to be resaved.");
    }
    
    /**
     * Gives the base page the same list the wizard's listener watches.
     */
    protected IObservableList getModelObservableList() {
        return data.getObservableList();
    }
    
}
