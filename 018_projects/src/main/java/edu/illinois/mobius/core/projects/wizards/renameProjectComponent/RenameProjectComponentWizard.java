/*
 * Wraps the component rename page in a wizard, filling the shared data from the given component in
 * the constructor so the page can read it when its controls are built.
 */
package edu.illinois.mobius.core.projects.wizards.renameProjectComponent;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for Rename Project Component command
 */
public class RenameProjectComponentWizard extends Wizard {
    
    private RenameProjectComponentData data = new RenameProjectComponentData();
    
    private RenameProjectComponentWizardPage thePage;
    
    public RenameProjectComponentWizard(ProjectComponent pc) {
        data.setProjectComponent(pc);
    }
    
    /**
     * Returns true without renaming anything; the chosen name is read through getRenameData.
     */
    public boolean performFinish() {
        return true;
    }
    
    public RenameProjectComponentData getRenameData() {
        return data;
    }
    
    public void addPages() {
        this.setWindowTitle("Rename Project Component");
        
        thePage = new RenameProjectComponentWizardPage(data);
        addPage(thePage);
    }
}
