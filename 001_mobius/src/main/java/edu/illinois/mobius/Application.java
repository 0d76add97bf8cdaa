package edu.illinois.mobius;

import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.preferences.dialogs.ChooseWorkspaceDialog;
import edu.illinois.mobius.core.preferences.models.ChooseWorkspaceData;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Equinox entry point that chooses script, console or GUI mode from the command-line flags.
 */
public class Application implements IApplication {
    // options
    boolean consoleMode = false;
    boolean scriptMode = false;
    String scriptPath = null;
    /** Application workbench advisor */
    private ApplicationWorkbenchAdvisor awa;
 
    /**
     * Arguments are parsed before the results database starts, so a -M directory is already stored
     * when it does. Script mode wins if both -s and -c are given.
     */
    public Object start(IApplicationContext context) throws Exception {
        preStartFixes();  // call any methods that prep the system before starting  
        // Check input flags and set appropriate options
        parseCommandLineArguments(Platform.getApplicationArgs());
        // Initialize Results Data Base
        ResultsDB.Init();
        // decide to run GUI/Console mode
        if (scriptMode) {
        	// scriptPath is null when -s was the last argument.
        	Mobius.startScript(scriptPath);
        } else if (consoleMode) {
        	Mobius.startConsole();
        } else {
            // GUI mode
            Display display = PlatformUI.createDisplay();
            try {
                // The project directory prompt (Startup preference page); Cancel keeps the current
                // projects directory and saves nothing.
                ChooseWorkspaceData launchData = new ChooseWorkspaceData(LocationsModel.GetFromPreferences().getProjectsDirectory());
                if (launchData.getShowDialog()) {
                    ChooseWorkspaceDialog dialog = new ChooseWorkspaceDialog(null, launchData);
                    if (dialog.open() == Window.OK) {
                        LocationsModel lm = LocationsModel.GetFromPreferences();
                        lm.setProjectsDirectory(dialog.getWorkspaceLocation());
                        lm.storeToPreferences();
                        launchData.saveToPreferences();
                    }
                }
                awa = new ApplicationWorkbenchAdvisor();
                int returnCode = PlatformUI.createAndRunWorkbench(display, awa);

                // the workbench doesn't support relaunch yet so
                // for now restart is used, and exit data indicates if its a
                // restart or not.
                if (returnCode == PlatformUI.RETURN_RESTART) {
                    // A workbench restart request is passed on so the launcher starts the
                    // application again.
                    return IApplication.EXIT_RESTART;
                }
                return IApplication.EXIT_OK;
            } catch (Exception ex) {
                // The exception is reported and rethrown; the display is still disposed.
                ex.printStackTrace();
                throw ex;
            } finally {
                display.dispose();
            }
        }
        return IApplication.EXIT_OK;
    }

    /**
     * Linux only. These two settings are appended to ~/.gtkrc-2.0 unless already present; existing
     * contents are kept. Write errors are ignored and startup continues.
     */
    private void preStartFixes() {
        if (Platform.getOS().equals(Platform.OS_LINUX)) {
            // Fix for linux: SWT Dialogs in Save As window + GTK = mayhem
            try {
                File file = new File(System.getProperty("user.home") + "/.gtkrc-2.0");
                System.out.println("Fixing: " + file.getAbsolutePath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                String existing = new String(java.nio.file.Files.readAllBytes(file.toPath()));
                if (!existing.contains("gtk-show-input-method-menu")) {
                    FileWriter fw = new FileWriter(file.getAbsoluteFile(), true);
                    BufferedWriter bw = new BufferedWriter(fw);
                    if (!existing.isEmpty() && !existing.endsWith("\n")) {
                        bw.write("\n");
                    }
                    bw.write("gtk-show-input-method-menu = 0\n");
                    bw.write("gtk-show-unicode-menu = 0\n");
                    bw.close();
                }
            } catch (IOException e) {
            }
        }
    }    

    /**
    * @return the application workbench advisor
    */
    public ApplicationWorkbenchAdvisor getApplicationWorkbenchAdvisor() {
        return awa;
    }

    /* (non-Javadoc)
     * @see org.eclipse.equinox.app.IApplication#stop()
     */
    public void stop() {
        // No workbench runs in script or console mode, so there is nothing to close.
        if (!PlatformUI.isWorkbenchRunning()) {
            return;
        }
        final IWorkbench workbench = PlatformUI.getWorkbench();
        final Display display = workbench.getDisplay();
        // The workbench must be closed on the UI thread; the disposed check covers a display torn
        // down before this runs.
        display.syncExec(new Runnable() {
            public void run() {
                if (!display.isDisposed()) {
                    workbench.close();
                }
            }
        });
    }

    /**
     * Only two-character arguments starting with '-' count; others are ignored. -s and -M take the
     * next argument, and x skips past it so it is not parsed as a flag. -v exits at once, so later
     * arguments are never handled.
     */
    public void parseCommandLineArguments(String[] args) {
        int numArgs = args.length;
        for (int x = 0; x < numArgs; x++) {
            String currentArg = args[x];
            if (currentArg.length() == 2 && currentArg.charAt(0) == '-') {
                switch (currentArg.charAt(1)) {
                case 'c': // Console mode
                    consoleMode = true;
                    break;
                case 's': // script mode
                	x = x + 1;
                	scriptMode = true;
                	scriptPath = this.getTrimmedArg(args, x);
                	break;
                case 'M': // Mobius directory override
                	x = x + 1;
                    LocationsModel lm = LocationsModel.GetFromPreferences();
                    lm.setMobiusDirectory(getTrimmedArg(args, x));
                    lm.storeToPreferences();
                    break;
                case 'v': // version
                    System.out.println("Mobius Version " + ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusVersion());
                    System.exit(0);
                    break;
                default:
                }
            }
        }
    }

    /**
     * Returns null when the flag had no following argument.
     */
    private String getTrimmedArg(String[] args, int n) {
        if (n < args.length) {
            return args[n].trim();
        }
        return null;
    }

}
