/*
 * Builds the fixed starting layout: the editor area is hidden, the project explorer sits in a left
 * folder, and the console view sits below, where it cannot be closed or moved.
 */
package edu.illinois.mobius;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;

public class Perspective implements IPerspectiveFactory {
    public Perspective() {
        super();
    }
    
    public void createInitialLayout(IPageLayout layout) {
  		layout.setEditorAreaVisible(false);
      	layout.setFixed(true);
      	
       	// The left folder takes 0.25 of the width.
       	IFolderLayout fl = layout.createFolder("mainLeftFolder", IPageLayout.LEFT, .25f,IPageLayout.ID_EDITOR_AREA);
      	fl.addView("edu.illinois.mobius.projects.projectexplorer");

        // A 0.75 ratio leaves the top three quarters above the console.
        layout.addView("org.eclipse.ui.console.ConsoleView", IPageLayout.BOTTOM , 0.75f, IPageLayout.ID_EDITOR_AREA);
        
        IViewLayout vlayout = layout.getViewLayout("org.eclipse.ui.console.ConsoleView");
        vlayout.setCloseable(false);
        vlayout.setMoveable(false);
    }
}
