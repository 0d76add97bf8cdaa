/*
 * A Swing file chooser subclass tied to a ProjectManager, with an inner FileFilter that holds a
 * separator string. Both chooser constructors, the filter's constructor, accept, getDescription
 * and main throw java.lang.Error as soon as they are called, so no chooser or filter can be built.
 */
package edu.illinois.mobius.core.projects.dep.legacy;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/** This is an extension of the JFileChooser class.
  *
  */
class ProjectFileChooser extends JFileChooser {
	private static final long serialVersionUID = -4861193947869370749L;
	/**
	 * Stays null, because both constructors throw before anything is assigned.
	 */
	ProjectManager projman;
	
    ProjectFileChooser(ProjectManager theManager) {
        throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
    }
    
    ProjectFileChooser(ProjectManager theManager,String initDir) {
        throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
    }
    
    
    //A class to filter on File objects
    class ProjectFilter extends FileFilter {
        /**
         * Never set, since the only ProjectFilter constructor throws first.
         */
        String filesep;

        ProjectFilter(String fs) {
            throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
        }

        /**
         * Throws Error instead of returning true or false, for any File including null.
         */
        public boolean accept(File x) {
            throw new Error("Unresolved compilation problem: \n");
        }//public boolean accept(File x)

        public String getDescription() {
            throw new Error("Unresolved compilation problem: \n");
        }//public String getDescription()
    }//class ProjectFilter extends FileFilter

    public static void main(String[] args) {
        throw new Error("Unresolved compilation problem: \n");
    }

}
