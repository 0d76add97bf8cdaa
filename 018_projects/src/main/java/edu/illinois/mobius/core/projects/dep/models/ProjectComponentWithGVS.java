/*
 * A component that owns a GlobalVariableSet created empty at construction. Global variable names
 * and types are read straight from that set, while subclasses still supply the parent directory
 * name.
 */
package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.util.GlobalVariableSet;

import java.util.Vector;

public abstract class ProjectComponentWithGVS extends ProjectComponent {

    protected GlobalVariableSet gvs;

    public ProjectComponentWithGVS(String name, Project p,
            ProjectComponentFactory f) {
        super(name, p, f);
        gvs = new GlobalVariableSet();
    }
    
    public abstract String getParentDirectoryName();
    
    public Vector<String> getGlobalVariableNames() {
        return gvs.getGVNames();
    }
    
    public Vector<String> getGlobalVariableTypes() {
        return gvs.getGVTypes();
    }
    
}
