/*
 * Runs a one-page wizard for opening projects: the page writes its selection into the observable
 * list of a shared data object, and a listener on that list decides when Finish is enabled.
 * performFinish only returns true, so the chosen projects are read through getOpenData.
 */
package edu.illinois.mobius.core.projects.wizards.openProject;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for Open Project command
 */
public class OpenProjectWizard extends Wizard {
    
    private OpenProjectData data = new OpenProjectData();
    
    private OpenProjectWizardPage thePage;
    
    /**
     * Tracks whether the selection list has entries; it starts false so Finish stays disabled
     * until a project is picked.
     */
    private boolean canFinish;
    
    public OpenProjectWizard() {
        data.getObservableList().addListChangeListener(new IListChangeListener() {
            
            public void handleListChange(ListChangeEvent event) {
                IObservableList list = event.getObservableList();
                // Recomputed on every list change, so removing the last selected project turns
                // Finish off again.
                canFinish = !list.isEmpty();
            }
        });
        
        canFinish = false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    public boolean canFinish() {
        return canFinish;
    }
    
    public boolean performFinish() {
        return true;
    }
    
    public OpenProjectData getOpenData() {
        return data;
    }
    
    public void addPages() {
        setWindowTitle("Open Projects");
        
        thePage = new OpenProjectWizardPage(data);
        addPage(thePage);
    }
    
}
