/*
 * An AWT menu bar meant to drive a ProjectManager, declaring five Menu fields, nineteen MenuItem
 * fields and an ActionListener inner class for their events. The bar's constructor, the listener's
 * constructor, actionPerformed, setEnabled and fakeMenuClick all throw java.lang.Error when
 * called. So no menu or item is ever created or attached, and no event reaches the manager.
 */
package edu.illinois.mobius.core.projects.dep.legacy;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProjectManagerMenuBar extends MenuBar {
	private static final long serialVersionUID = -425472523837561844L;
	/**
	 * Both flags are compile-time constants fixed at false.
	 */
	private static final boolean UseModules = false;
	private static final boolean debug = false;

	protected ProjectManager TheProjectManager;
	/**
	 * One declaration gives five Menu fields; the trailing comments name each one's role.
	 */
	protected Menu ProjectBar, // The standard menu
			ModuleMenu, // The modules menu
			OptionsMenu, // The options menu
			UtilitiesMenu, // The utilities menu
			HelpMenu; // The help menu

	/**
	 * Typed as the ActionListener interface, so it can hold the MenuListener inner class or any
	 * other listener.
	 */
	protected ActionListener MyMenuListener; // implemented as inner class below
	protected MenuItem NewMenuItem, OpenMenuItem, DeleteMenuItem,
			RenameMenuItem, CopyMenuItem, ImportMenuItem, ArchiveMenuItem,
			UnarchiveMenuItem, DocumentMenuItem, CleanMenuItem,
			ResaveMenuItem, ExitMenuItem, QuickExitMenuItem,
			ProjectsMenuItem, CompilerMenuItem, DBMenuItem, MachineMenuItem,
			UpdateMenuItem, MobiusDataManagerItem;

	/**
	 * Throws Error before assigning TheProjectManager or any menu field, so each stays null.
	 */
	public ProjectManagerMenuBar(ProjectManager tpm) {
        throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.projects.legacy.AddProjectModuleFrame cannot be resolved\n\tThe import edu.illinois.mobius.core.projects.legacy.ProjectDialog cannot be resolved\n\tThe import edu.illinois.mobius.core.projects.legacy.RemoveProjectModuleFrame cannot be resolved\n\tThe constructor DocumentSelectDialog(ProjectManager, Project, boolean) is undefined\n\tThe constructor AddProjectModuleFrame(ProjectManager) is undefined\n");
	}

    /**
     * As a non-static inner class it needs an enclosing ProjectManagerMenuBar, and this one can't
     * exist because that constructor throws.
     */
    public class MenuListener implements ActionListener {
        public MenuListener() {
            throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.projects.legacy.AddProjectModuleFrame cannot be resolved\n\tThe import edu.illinois.mobius.core.projects.legacy.ProjectDialog cannot be resolved\n\tThe import edu.illinois.mobius.core.projects.legacy.RemoveProjectModuleFrame cannot be resolved\n\tThe constructor DocumentSelectDialog(ProjectManager, Project, boolean) is undefined\n\tThe constructor AddProjectModuleFrame(ProjectManager) is undefined\n");
        }

        /**
         * Throws Error for any event, so no menu command is dispatched.
         */
        public void actionPerformed(ActionEvent e) {
            throw new Error("Unresolved compilation problems: \n\tThe constructor DocumentSelectDialog(ProjectManager, Project, boolean) is undefined\n\tThe constructor AddProjectModuleFrame(ProjectManager) is undefined\n");
        }
    }
    
    /**
     * Accepts the requested state but throws Error before using it.
     */
    public void setEnabled(boolean newCSFBarState) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Throws Error whatever string is passed, including null.
     */
    public void fakeMenuClick(String which) {
        throw new Error("Unresolved compilation problem: \n");
    }
}
