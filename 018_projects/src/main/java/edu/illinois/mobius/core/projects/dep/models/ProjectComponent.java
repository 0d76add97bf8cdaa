/*
 * Abstract base for the components of a project, each grouped by a ComponentCategory. A component
 * keeps its owning project and the factory that created it. The factory supplies the file
 * extension, category, required archives and type suffix, and the subclass supplies the folder
 * under the project. Every path and URI is therefore built from the project path, that folder and
 * the component name. Children are other components of the same project, added directly or
 * resolved by name. clean runs the configured make tool on the component directory, and rename
 * moves the directory and then notifies component listeners.
 */
package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public abstract class ProjectComponent extends WorkspaceObject {
	//The parent project of the component
       protected Project project;
           
       //All components can have 0 or more children
       protected ArrayList<ProjectComponent> children;
           
       /**
        * Source of the extension, category, required archives and type suffix; these are never
        * stored on the component itself.
        */
       protected ProjectComponentFactory myFactory;   
           
       /**
        * getChildren treats null here as not yet created and calls getLegacyInterface before
        * returning.
        */
       protected BaseInterfaceClass legacyInterface;
       
       private ArrayList<IProjectComponentListener> listeners;
       
       /**
        * The categories of components.
        * 
        * Having these components available as a set
        * is handy in many places.
        * 
        *
        */
       public static enum ComponentCategory {
    	   /**
    	    * Each constant carries a display label returned by toString, and GetTypeFromString
    	    * maps that label back to the constant.
    	    */
    	   ATOMIC("Atomic"), COMPOSED("Composed"), 
    	   REWARD("Reward"), STUDY("Study"), 
    	   TRANSFORMER("Transformer"), SOLVER("Solver"),
    	   UNKNOWN("Unknown");    	   
    	   
    	   private ComponentCategory(String name) {
    		   this.name = name;
    	   }
    	   
    	   @Override
    	   public String toString() {
    		   return name;
    	   }
    	   
    	   private String name;
    	   
    	   /**
    	    * Letters map as "a" atomic, "c" composed, "r" reward, "y" study, "t" transformer and
    	    * "s" solver. Any other string gives UNKNOWN, while null throws NullPointerException
    	    * from the string switch.
    	    */
    	   public static ComponentCategory GetTypeFromAbbreviation(String abbrev) {    		   
    		   switch(abbrev) {
    		   case "a":
    			   return ATOMIC;
    		   case "c":
    			   return COMPOSED;
    		   case "r":
    			   return REWARD;
    		   case "y":
    			   return STUDY;
    		   case "t":
    			   return TRANSFORMER;
    		   case "s":
    			   return SOLVER;    		   
    		   }
    		   return UNKNOWN;
    	   }
    	   
    	   /**
    	    * Matching is exact and case-sensitive, so "atomic" gives UNKNOWN. Null throws
    	    * NullPointerException.
    	    */
    	   public static ComponentCategory GetTypeFromString(String str) {
    		   switch (str) {
    		   case "Atomic":
    			   return ATOMIC;
    		   case "Composed":
    			   return COMPOSED;
    		   case "Reward":
    			   return REWARD;
    		   case "Study":
    			   return STUDY;
    		   case "Transformer":
    			   return TRANSFORMER;
    		   case "Solver":
    			   return SOLVER;
    		   default:
    			   return UNKNOWN;
    		   }
    	   }
       }
      
       public ProjectComponent(String name, Project project, ProjectComponentFactory f) {
    	   super(name);
    	   this.project = project;
    	   this.myFactory = f;
           // Children and listeners start empty; the project and factory references are stored as
           // given.
           children = new ArrayList<ProjectComponent>();
           listeners = new ArrayList<IProjectComponentListener>();
       }
           
       public String getComponentURI() {
           return "file:/" + project.getPath() + "/" + getParentDirectoryName() + "/" + getName() + "/" + getName() + "." + myFactory.getExtension();
       }
       
       public Project getProject() {
           return project;
       }
           
       public ComponentCategory getCategory() {
           return myFactory.getComponentCategory();
       }
           
       /**
        * The folder under the project that holds this kind of component; every path method depends
        * on it.
        */
       public abstract String getParentDirectoryName();
       
       public String getPath() {
    	   // The component directory, e.g. /ws/P + d + M gives /ws/P/d/M; make runs here and
    	   // rename moves it.
    	   return project.getPath() + File.separator + getParentDirectoryName() +
    			   File.separator + getName();
       }
       
       public boolean compile(PrintStream out, PrintStream err, boolean ModelExplorer, boolean MathNetInterface)
       {
           throw new Error("Unresolved compilation problem: \n\tThe method GetPlatformString() is undefined for the type BaseInterfaceClass\n");
       }
       
       public void clean(PrintStream out, PrintStream err)        
       {
           //First, use the path tool to get the "make" executable
           //Next, check if the makefile already exists...
           //      If it doesn't, print out an error message explaining this
           //Use the "make clean" command to delete all binaries
           
           String makeFile = getPath() + File.separator + "makefile";
           
           // The makefile must already exist. Without it an error goes to err and no process is
           // started.
           if (!(new File(makeFile)).exists()) {
               err.println("ERROR: Makefile does not exist! Makefile needs to be generated.");
               return;
           }
           
           // Runs "<make> -C <component dir> clean", taking the make path from the external tools
           // preferences.
           String[] cmdArgs = {ExternalToolsModel.GetFromPreferences().getMakePath(), "-C", getPath(),"clean"};
           try {
               Process p = MobiusRuntimeWrapper.execute (cmdArgs);
               try (BufferedReader outputReader = new BufferedReader (new InputStreamReader (p.getInputStream()));
                    BufferedReader errorReader = new BufferedReader (new InputStreamReader (p.getErrorStream()))) {
               // Standard error is read on its own thread so a full pipe cannot stall make.
               Thread errorPump = new Thread(() -> {
                   try {
                       String errLine;
                       while ((errLine = errorReader.readLine()) != null) err.println(errLine);
                   } catch (IOException e) {e.printStackTrace();}
               });
               errorPump.start();
                    
               // Stdout is drained to EOF, then exitValue is probed. That call throws
               // IllegalThreadStateException while make still runs, which marks stillRunning and
               // loops again.
               while (true) {
                   boolean stillRunning = false;
                   String line = null;
                   while ((line = outputReader.readLine()) != null) out.println(line);
                    
                   try {
                       p.exitValue();
                   }catch(IllegalThreadStateException e) {
                       stillRunning = true;
                   }
                    
                   // The loop exits only once make has exited and neither stream has buffered
                   // input left.
                   if (!stillRunning && !outputReader.ready() && !errorReader.ready()) break;
               }
               try {
                   // Joining ensures every stderr line is printed before the result line.
                   errorPump.join();
               } catch (InterruptedException e) {
                   // Restores the interrupt flag that the caught exception cleared.
                   Thread.currentThread().interrupt();
               }
               // Exit code 0 reports SUCCESS and anything else FAIL. An IOException from starting
               // make is only printed, so no result line appears.
               if (p.exitValue() == 0) out.println("Clean completed: SUCCESS");
               else out.println("Clean completed: FAIL");
               }
           } catch (IOException e) {e.printStackTrace();}
       }
       
       public ArrayList<ProjectComponent> getChildren() {
	   if(legacyInterface == null) {
	       getLegacyInterface();
	   }
           return children;
       }
           
       /**
        * Delegates to the factory, so all components of one type share the same list.
        */
       public final String[] getRequiredArchives() {
           return myFactory.getRequiredArchives();
       }
           
       public void addChild(ProjectComponent child) {
           // No duplicate check; removeChild drops only the first equal entry.
           children.add(child);
       }
       
       public void removeChild(ProjectComponent child) {
           children.remove(child);
       }
           
       public abstract Vector<BaseStateVariableObject> getListOfStateVariables();
           
       protected abstract BaseInterfaceClass createBaseInterfaceClass();

       public void open() {          
          BaseInterfaceClass NewInstance = getLegacyInterface();          
          NewInstance.setEditorTitle(getProject().getName() +": " + getName());
          NewInstance.edit();
       }
       
       public ProjectComponentFactory getType() {
           return myFactory;
       }
       
       /**
        * Use this function to add a set of children to the
        * component
        * 
        * @param children names of the children, each looked up in the component's project
        */
       public void addChildren(Collection<String> children) {
           for (String child : children) {
               // Appends to the existing children without clearing them; each name is looked up in
               // this component's own project.
               this.children.add(project.getComponent(child));
           }
       }
       
       
       /**
        * Returns an arraylist of strings with the
        * names of all the children of the component
        * @return
        */
       public ArrayList<String> getChildrenNames() {
           ArrayList<String> names = new ArrayList<String>();
           // The names follow the order of children.
           for(ProjectComponent pc : children) {
               names.add(pc.getName());
           }
           return names;
       }
       
       /**
        * Get a file path to the component, either
        * relative to the parent project or, if not
        * relative, prefixed with the project's path.
        * @return
        */
       public String getFilePath(boolean relative) {
           // Relative gives d/M/M.e using File.separator; otherwise the project path is prefixed,
           // e.g. /ws/P/d/M/M.e.
           String ret =  getParentDirectoryName() + File.separator + getName() + File.separator + getName() + "." + myFactory.getExtension();
           if(relative == false) {
               ret = project.getPath() + File.separator + ret;
           }
           return ret;
       }
       
       public void save() {
           BaseInterfaceClass bic = getLegacyInterface();
           //This could be dangerous...
           // I'm not sure if I should always save with comments for tracking changes
           // or without
           bic.save(false, false, false);
       }
       
       public BaseInterfaceClass getLegacyInterface() {
           throw new Error("Unresolved compilation problem: \n\tThe method setProject(Project) in the type BaseInterfaceClass is not applicable for the arguments (Project)\n");
       }
       
       public void addListener(IProjectComponentListener listener) {
    	   // A listener already present is ignored, so each is notified once per event.
    	   if(!listeners.contains(listener)) {
    		   listeners.add(listener);
    	   }
       }
       
       public void removeListener(IProjectComponentListener listener) {
    	   listeners.remove(listener);
       }
       
       private void notifyListenersProjectComponentRenamed(String oldname) {
    	   // Iterates over a copy so a callback can change the listener list safely.
    	   for(IProjectComponentListener listener : listeners.toArray(new IProjectComponentListener[listeners.size()])) {
    		   listener.handleProjectComponentRenamed(oldname, this);
    	   }
       }
       
       
       public String getCppArchiveName()
       {
           // The component name followed by its factory's type suffix.
           return getName() + getType().getTypeSuffix();
       }
       
       @Override
	public void rename(String newName) {
    	   // The old name is kept before the base rename moves the directory from the old path to
    	   // the one built from the new name.
    	   String oldname = getName();
    	   super.rename(newName);    	   
    	   notifyListenersProjectComponentRenamed(oldname);
       }
	
}
