/*
 * Holds the component being renamed and its proposed new name as an observable String that the
 * page binds to its text box.
 */
package edu.illinois.mobius.core.projects.wizards.renameProjectComponent;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

/**
 * Wizard data class for Rename Project Component command
 */
public class RenameProjectComponentData {
    
    protected ProjectComponent pc;
    
    /**
     * Starts as an empty string; setProjectComponent replaces it with the component's current
     * name.
     */
    protected IObservableValue newName = new WritableValue("", String.class);
    
    public ProjectComponent getProjectComponent() {
        return pc;
    }
    
    /**
     * The component must be non-null, because its name is read right away.
     */
    public void setProjectComponent(ProjectComponent pc) {
        this.pc = pc;
        newName.setValue(pc.getName());
    }
    
    public String getNewName() {
        return (String) newName.getValue();
    }
    
    public void setNewName(String name) {
        newName.setValue(name);
    }
    
    IObservableValue getObservableNewName() {
        return newName;
    }
}
