/*
 * Runs a one-page wizard for resaving projects: the page fills a shared observable list, and a
 * listener enables Finish only while that list has entries. performFinish returns true without
 * acting, so the selection is read through getResaveData.
 */
package edu.illinois.mobius.core.projects.wizards.resaveProject;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for Resave Project command
 */
public class ResaveProjectWizard extends Wizard {
    
    private ResaveProjectData data = new ResaveProjectData();
    
    private ResaveProjectWizardPage thePage;
    
    /**
     * Starts false and is recomputed on each list change, so clearing the selection disables
     * Finish again.
     */
    private boolean canFinish;
    
    public ResaveProjectWizard() {
        data.getObservableList().addListChangeListener(new IListChangeListener() {
            
            public void handleListChange(ListChangeEvent event) {
                canFinish = !event.getObservableList().isEmpty();
            }
        });
        
        canFinish = false;
    }
    
    public boolean performFinish() {
        return true;
    }
    
    public ResaveProjectData getResaveData() {
        return data;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    public boolean canFinish() {
        return canFinish;
    }
    
    public void addPages() {
        setWindowTitle("Resave Projects");
        
        thePage = new ResaveProjectWizardPage(data);
        addPage(thePage);
    }
    
}
