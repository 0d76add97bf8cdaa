/*
 * Presents a multi-select project page whose selections are stored in the wizard's shared
 * OpenProjectData list.
 */
package edu.illinois.mobius.core.projects.wizards.openProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectPage;

import org.eclipse.core.databinding.observable.list.IObservableList;

/**
 * Wizard page for Open Project command
 */
public class OpenProjectWizardPage extends MultiSelectProjectPage {
    
    private OpenProjectData data;
    
    public OpenProjectWizardPage(OpenProjectData data) {
        super(2);
        
        this.data = data;
        
        this.setTitle("Select Projects");
        this.setDescription("Select one or more projects to be opened.");
    }
    
    /**
     * Gives the base page the shared list, so selections made here reach the list the wizard
     * listens to.
     */
    protected IObservableList getModelObservableList() {
        return data.getObservableList();
    }
    
}
