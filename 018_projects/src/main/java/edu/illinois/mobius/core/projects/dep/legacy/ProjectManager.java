/*
 * Acts as the one application-wide frame that registers modeling module interfaces, tracks open
 * projects and lays out project folders on disk. getProjectManager builds the single instance and
 * runs initialize, which fills the module registries, OS name, path separator, settings folder,
 * images and menu bar; most other methods read those fields, so they depend on initialize having
 * run first. Modules come in by class name through installModule and installModules, or from
 * extension-point factories, and addModule files each one into one of six category vectors that
 * the getModule lookups search. Projects are read from <name>/<name>.prj files with SaveFileReader
 * and kept in AllOpenProjects. A static monitor lets threads block in waitCmdArgsParse until
 * setCmdArgsParseDone is called.
 */
package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.IBaseInterfaceClassFactory;
import edu.illinois.mobius.core.projects.legacy.MachineDialog;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFrame;
import edu.illinois.mobius.legacy.Mobius.Utils.Picture;
import edu.illinois.mobius.legacy.Mobius.Utils.ProgressAdaptor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;

// the ProjectManager is a core submodule. Its primary purpose is to track all other modules and their locations.
// It is also designed to be a monolithic kind of place to dump all the "core" functionality of the program.
public class ProjectManager extends MobiusFrame {
    /**
     * Thread whose construction, not its start, sets the enclosing manager's DBThreadStatus flag
     * to true; the ProjectManager argument is not stored.
     */
    class DBThread extends Thread {
        DBThread(ProjectManager pm) {
            DBThreadStatus = true;
        }

        public void run() {
            throw new Error("Unresolved compilation problems: \n" //$NON-NLS-1$
                    + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
                    + "\tResultsDB cannot be resolved to a type\n" //$NON-NLS-1$
                    + "\tDB cannot be resolved\n" //$NON-NLS-1$
                    + "\tDatabaseModel cannot be resolved\n" //$NON-NLS-1$
                    + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
                    + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
                    + "\tConsoleManager cannot be resolved\n"); //$NON-NLS-1$
        }
    }

    /**
     * Adapts a Swing ProgressMonitor to the ProgressAdaptor callback interface; the monitor's
     * range is fixed at 0 to 100, so callers pass current as a percentage, for example 50 for a
     * half-full bar.
     */
    class PMProgress implements ProgressAdaptor {
        ProjectManager _pm;
        ProgressMonitor _progress;

        PMProgress(ProjectManager pm, String msg) {
            _pm = pm;
            _progress = new ProgressMonitor(_pm, msg, "", 0, 100);
            // After 100 ms the monitor decides whether the task will outlast 200 ms and only then
            // pops up, so short tasks never show a dialog.
            _progress.setMillisToDecideToPopup(100);
            _progress.setMillisToPopup(200);
        }

        public void updateProgress(int current, String status) {
            _progress.setNote(status);
            // A current of 100, the maximum, makes ProgressMonitor close its dialog.
            _progress.setProgress(current);
        }
    }

    private static final long serialVersionUID = 8429848901044186448L;
    /**
     * Factories from extension-point contributions, keyed by the class name each factory reports;
     * writeObject uses the keys to keep these classes out of the saved module list.
     */
    private HashMap<String, IBaseInterfaceClassFactory> interfaceFactories;

    /**
     * The single instance handed out by getProjectManager; null until the first call.
     */
    private static ProjectManager pm = null;

    protected static Runtime TheRuntime;

    private static final String LeftImageFile = "mobius3.png"; //$NON-NLS-1$

    private static final String RightImageFile = "perform.jpg"; //$NON-NLS-1$

    /**
     * Monitor that guards cmdArgsParsed and on which waitCmdArgsParse sleeps.
     */
    private static final Object cmdArgsParsedObj = new Object();
    /**
     * Goes from false to true once in setCmdArgsParseDone and is never reset, so every later wait
     * returns at once.
     */
    private static boolean cmdArgsParsed = false;

    private static boolean cmdArgsParseDone() {
        return cmdArgsParsed;
    }

    /**
     * Sets the flag and notifies under the monitor, so a waiter either sees the flag before it
     * waits or is already waiting and is woken.
     */
    public static void setCmdArgsParseDone() {
        synchronized (cmdArgsParsedObj) {
            cmdArgsParsed = true;
            cmdArgsParsedObj.notifyAll();
        }
    }

    public static void waitCmdArgsParse() {
        // The flag is checked and waited on under the same monitor that setCmdArgsParseDone
        // holds, and re-checked after every wake-up, so spurious wake-ups and interrupts (which
        // are swallowed) go back to waiting until setCmdArgsParseDone has run.
        synchronized (cmdArgsParsedObj) {
            while (!cmdArgsParseDone()) {
                try {
                    cmdArgsParsedObj.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public static ProjectManager getProjectManager() {
        if (pm == null) {
            // pm is assigned before initialize runs, so code reached from initialize that calls
            // getProjectManager gets this same instance instead of building a second one.
            pm = new ProjectManager();
            pm.initialize();
        }
        return pm;
    }

    private NetworkInfo _networkInfo;
    private ProjManInfo _pmInfo;
    private Vector<Project> AllOpenProjects;
    /**
     * Class names whose loading failed; installModule skips them afterwards without retrying or
     * showing another error.
     */
    private Vector<String> FailedInstalledModules;
    /**
     * File extensions, each with a leading dot, that the application treats as its own: four fixed
     * ones added in initialize plus one per registered module.
     */
    public Vector<String> InstalledModuleExtensions;
    /**
     * Fully qualified class names of registered modules; classInstalled searches it to reject
     * duplicates.
     */
    private Vector<String> InstalledModules;
    /**
     * Maps a module's interface type to the extension exactly as the module returned it, without
     * the dot normalization used for InstalledModuleExtensions.
     */
    private Hashtable<String, String> InterfaceExtensionHash;
    private String SettingsFile;
    private Properties SystemProperties;
    private Vector<BaseInterfaceClass> TheAtomicClasses;
    private Vector<BaseInterfaceClass> TheComposedClasses;
    private ProjectManagerMenuBar TheProjectManagerMenuBar;
    private Vector<BaseInterfaceClass> TheRewardClasses;
    private Vector<BaseInterfaceClass> TheSolverClasses;
    private Vector<BaseInterfaceClass> TheStudyClasses;
    private Vector<BaseInterfaceClass> TheTransformerClasses;
    private Vector<String> TheTypes;

    /**
     * Set to true by each DBThread constructor.
     */
    boolean DBThreadStatus = false;
    /**
     * Stays null after initialize, so machinePingUpdate does nothing until a dialog is assigned.
     */
    protected MachineDialog _machineDialog;
    protected Picture LeftImage;
    protected Picture RightImage;
    protected String TheOSName;
    protected String TheSeparator;
    protected String UserHomePath;

    /**
     * Extension point whose elements named "interface" supply module factories to
     * loadInterfacesFromPlugin.
     */
    private static final String ATOMIC_EP_ID = "edu.illinois.mobius.legacy.atomic"; //$NON-NLS-1$
    private static final String PLATFORM_STRING_EP_ID = "edu.illinois.mobius.legacy.platformStringProvider"; //$NON-NLS-1$

    private ProjectManager() {
        super(100, "", " Version "); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Returns the remote-shell command needed to run on MachineName, or an empty string when the
     * name refers to this host.
     */
    private String getShellCommand(String MachineName) {
        String hostname = getHostName();
        String ret;

        // The name counts as local when it equals the local host name or is a prefix of it, so
        // "mach" matches a local host named "mach.dept"; a null host name from getHostName makes
        // this throw.
        if (!MachineName.equals(hostname) && !hostname.startsWith(MachineName)) {
            ret = ExternalToolsModel.GetFromPreferences().getRshPath();
            // A missing preference or its placeholder value falls back to "rsh"; an empty
            // preference string is returned unchanged.
            if (ret == null || ret.equals("No_RemoteShell_Command_Specified")) {
                ret = "rsh";
            }
        } else {
            ret = ""; //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Adds the project unless an equal one is already open, then creates <projects dir>/<project
     * name> and its model subfolders; the mkdir results are ignored, so folders that already exist
     * are fine.
     */
    public void addProject(Project newProject) {
        if (!AllOpenProjects.contains(newProject)) {
            AllOpenProjects.addElement(newProject);
            ProjectInfo projInfo = newProject.getProjectInfo();
            {
                File RootPath = new File(LocationsModel.GetFromPreferences().getProjectsDirectory(), projInfo.getName());
                // The root folder must exist before addProjectSubDirs runs, since it creates only
                // the last path level of each subfolder.
                RootPath.mkdir();

                addProjectSubDirs(newProject.getName());
            }
        } else {
            System.err.println("!! addProject Error!  Project already exists."); //$NON-NLS-1$
        }
    }

    /**
     * Loads the class without asking the user first.
     */
    void installModule(String ClassName) {
        installModule(ClassName, false);
    }

    /**
     * Loads a module class by name and registers it unless it is already installed or has failed
     * before; with promptToAdd the user can decline, in which case nothing is recorded and a later
     * call asks again.
     */
    void installModule(String ClassName, boolean promptToAdd) {
        boolean alreadyInstalled = classInstalled(ClassName);
        boolean install = true;

        if (!alreadyInstalled) {
            if (!FailedInstalledModules.contains(ClassName)) {

                if (promptToAdd) {
                    // Text after the last dot is shown to the user, e.g. "a.b.Foo" becomes "Foo";
                    // a name with no dot is shown whole.
                    String ShortName = ClassName.substring(ClassName.lastIndexOf(".") + 1); //$NON-NLS-1$

                    String str[] = { "Would you like to activate the new module: ", ShortName }; //$NON-NLS-1$
                    if (SwingHelper.showYesNo(this, "New Mobius Module Available", str) == JOptionPane.YES_OPTION) //$NON-NLS-1$
                    {
                        install = true;
                    } else {
                        install = false;
                    }
                }

                if (install) {
                    try {
                        Class<?> theClass = Class.forName(ClassName);
                        // The module is built through its no-argument constructor, the one every
                        // module interface has. A class without one fails here and is marked as
                        // failed.
                        Constructor<?> theConstructor = theClass.getDeclaredConstructor();
                        // A class that is not a BaseInterfaceClass throws ClassCastException here,
                        // which the catch below treats like any other load failure.
                        BaseInterfaceClass theInterface = (BaseInterfaceClass) theConstructor
                                .newInstance();

                        // Add class to list of installed modules
                        InstalledModules.addElement(ClassName);
                        String ext = theInterface.getExtension();
                        // The extension list always stores a leading dot: "xyz" is stored as
                        // ".xyz", while ".xyz" is kept as it is.
                        if (ext.indexOf(".") == 0) {
                            InstalledModuleExtensions.addElement(ext);
                        } else {
                            InstalledModuleExtensions.addElement("." + ext); //$NON-NLS-1$
                        }

                        InterfaceExtensionHash.put(theInterface.getInterfaceType(), theInterface.getExtension());

                        // addModule files the instance under its category; an unknown category is
                        // only logged, yet the class name and extension stay registered above.
                        addModule(theInterface);
                    } catch (Exception e) {
                        SwingHelper.showError(this, "Error", "The class " + ClassName + " could not be loaded."); //$NON-NLS-1$ //$NON-NLS-2$
                        e.printStackTrace();
                        // Recording the name here is what makes later installModule calls for this
                        // class do nothing.
                        FailedInstalledModules.add(ClassName);
                    }
                }
            }
        }
    }

    /**
     * Installs each named class in order; a progress dialog is used only when the user is not
     * being prompted, because per-module yes/no dialogs would fight with it.
     */
    void installModules(Vector<String> ModulesToLoad, boolean promptToAdd) {
        JLabel label = new JLabel("Loading module:                               "); //$NON-NLS-1$
        ProgressMonitor progress = null;

        if (!promptToAdd) {
            // The maximum is size - 1 because the loop reports its zero-based index n: with three
            // modules the values shown are 0, 1 and 2.
            progress = new ProgressMonitor(this, label, "", 0, ModulesToLoad.size() - 1); //$NON-NLS-1$
            progress.setMillisToDecideToPopup(100);
            progress.setMillisToPopup(200);
        }

        for (int n = 0; n < ModulesToLoad.size(); n++) {
            String text = ModulesToLoad.elementAt(n);
            // Shows only the part after the last dot, e.g. "a.b.Foo" shows "Foo".
            text = text.substring(text.lastIndexOf(".") + 1, text.length()); //$NON-NLS-1$

            if (!promptToAdd) {
                progress.setNote(text);
                progress.setProgress(n);
            }

            installModule(ModulesToLoad.elementAt(n), promptToAdd);
        }
        if (!promptToAdd) {
            progress.close();
        }
    }

    /**
     * Writes the manager's settings to SettingsFile through writeObject; only an IOException is
     * caught, and it is logged.
     */
    void saveSettings() {
        try {
            // These separator and marker strings match the ones openProject passes to
            // SaveFileReader, and files written with one set must be read back with the same set.
            SaveFileWriter TheWriter = new SaveFileWriter(SettingsFile, ":", ",", //$NON-NLS-1$ //$NON-NLS-2$
                    "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--", "--!!StartOfString!!--", //$NON-NLS-1$ //$NON-NLS-2$
                    "--!!EndOfString!!--"); //$NON-NLS-1$
            writeObject(TheWriter);
            TheWriter.done();
        } catch (IOException e) {
            System.err.println("!! IOException on save file writer creation!"); //$NON-NLS-1$
        }
    }

    void setHTMLViewer(String s) {
        _pmInfo.HTMLViewer = new String(s);
    }

    /**
     * Brings the first open project with a matching name to the front; with no match nothing
     * happens.
     */
    void showProject(String TheProjectName) {
        Project CurrentProject;
        String CurrentName;

        for (int counter = 0; counter < AllOpenProjects.size(); counter++) {
            CurrentProject = AllOpenProjects.elementAt(counter);
            CurrentName = CurrentProject.getName();
            if (CurrentName.equals(TheProjectName)) {
                CurrentProject.toFront();
                break;
            }
        }
    }

    // Code for creating project directories
    protected void addProjectSubDirs(String ProjectName) {
        // Each project gets one subfolder per model category plus Documentation.
        String modelString[] = { "Atomic", "Composed", "Reward", "Study", "Transformer", "Solver", "Documentation" }; //$NON-NLS-1$ //$NON-NLS-2$
        // Must equal the length of modelString; a larger value would index past the array.
        int numModelString = 7;
        File path;
        for (int n = 0; n < numModelString; n++) {
            path = new File(
                    LocationsModel.GetFromPreferences().getProjectsDirectory() + TheSeparator + ProjectName,
                    modelString[n]);
            path.mkdir();
        }
    }

    /**
     * Sets up all shared state in a fixed order: SystemProperties and TheSeparator must be set
     * before getMobiusSettingsDirPath and the path building below, and the registries must exist
     * before any module is installed.
     */
    protected void initialize() {
        TheRuntime = Runtime.getRuntime();

        setBackground(Color.lightGray);

        _pmInfo = new ProjManInfo();

        SystemProperties = System.getProperties();

        TheOSName = SystemProperties.getProperty("os.name"); //$NON-NLS-1$
        // Normalizes the OS name: a name containing "Windows" becomes "win32", one containing
        // "Mac" or "Darwin" becomes "macosx", and any other, such as "Linux", is kept as reported.
        if (TheOSName.indexOf("Windows") >= 0) //$NON-NLS-1$
        {
            TheOSName = "win32"; //$NON-NLS-1$
        } else if (TheOSName.indexOf("Mac") >= 0 || TheOSName.indexOf("Darwin") >= 0) {
            TheOSName = "macosx"; //$NON-NLS-1$

        }

        InstalledModules = new Vector<String>();

        interfaceFactories = new HashMap<String, IBaseInterfaceClassFactory>();

        FailedInstalledModules = new Vector<String>();
        InstalledModuleExtensions = new Vector<String>();
        // These four extensions are present before any module is registered.
        InstalledModuleExtensions.add(".prj"); //$NON-NLS-1$
        InstalledModuleExtensions.add(".pwb"); //$NON-NLS-1$
        InstalledModuleExtensions.add(".exd"); //$NON-NLS-1$
        InstalledModuleExtensions.add(".modest"); //$NON-NLS-1$

        InterfaceExtensionHash = new Hashtable<String, String>();

        TheAtomicClasses = new Vector<BaseInterfaceClass>();
        TheComposedClasses = new Vector<BaseInterfaceClass>();
        TheRewardClasses = new Vector<BaseInterfaceClass>();
        TheStudyClasses = new Vector<BaseInterfaceClass>();
        TheTransformerClasses = new Vector<BaseInterfaceClass>();
        TheSolverClasses = new Vector<BaseInterfaceClass>();

        AllOpenProjects = new Vector<Project>();

        TheTypes = new Vector<String>();
        TheTypes.addElement("Atomic"); //$NON-NLS-1$
        TheTypes.addElement("Composed"); //$NON-NLS-1$
        TheTypes.addElement("Reward"); //$NON-NLS-1$
        TheTypes.addElement("Study"); //$NON-NLS-1$
        TheTypes.addElement("Transformer"); //$NON-NLS-1$
        TheTypes.addElement("Solver"); //$NON-NLS-1$

        TheSeparator = File.separator;

        // Called only for its side effect of setting UserHomePath; the returned path is discarded.
        getMobiusSettingsDirPath();

        // Now check for .mobius folder and create it if it doesn't exist
        UserHomePath = SystemProperties.getProperty("user.home"); //$NON-NLS-1$
        File MobiusDirectory = new File(UserHomePath + TheSeparator + ".mobius24"); //$NON-NLS-1$
        if (!MobiusDirectory.exists() || !MobiusDirectory.isDirectory()) {
            // mkdir creates a single level, so this relies on the user's home folder already
            // existing.
            MobiusDirectory.mkdir();
        }// endif

        loadPlatformStringFromPlugin();

        _networkInfo = null;
        getNetworkInfo();

        // Report the product name and version in the status window
        IProduct p = Platform.getProduct();
        String version = p.getDefiningBundle().getVersion().toString();
        int lastDot = version.lastIndexOf("."); //$NON-NLS-1$
        // Drops the last dot-separated part of the bundle version, e.g. "x.y.z.q" becomes "x.y.z";
        // this needs at least one dot in the version string.
        version = version.substring(0, lastDot);
        appendToStatusWindow(p.getName() + " " + version + " started", true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        LocationsModel lm = LocationsModel.GetFromPreferences();

        LeftImage = new Picture();
        // Both images are loaded from the Images folder under the configured Mobius directory.
        LeftImage.setImageFile(lm.getMobiusDirectory() + TheSeparator + "Images" + TheSeparator //$NON-NLS-1$
                + LeftImageFile);
        RightImage = new Picture();
        RightImage.setImageFile(lm.getMobiusDirectory() + TheSeparator + "Images" + TheSeparator //$NON-NLS-1$
                + RightImageFile);
        setImages(LeftImage.getImage(), RightImage.getImage());

        // The menu bar is built last, after the images and registries it may rely on are in place.
        TheProjectManagerMenuBar = new ProjectManagerMenuBar(this);

        _machineDialog = null;

    } // ProjectManager -> initialize

    public void fakeMenuClick(String commandStr) {
        TheProjectManagerMenuBar.fakeMenuClick(commandStr);
    }

    private void loadHardcodedInterfaces() {

        throw new Error(
                "Unresolved compilation problem: \n" //$NON-NLS-1$
                        + "\tInvocationTargetException cannot be resolved to a type\n" //$NON-NLS-1$
        );
    }

    /**
     * Registers one module per "interface" element contributed to ATOMIC_EP_ID: the element's
     * factory is cached, one instance is created and it is recorded the same way installModule
     * records a loaded class, but without the duplicate or failed-class checks.
     */
    private void loadInterfacesFromPlugin() {

        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IConfigurationElement[] config = reg.getConfigurationElementsFor(ATOMIC_EP_ID);
        for (IConfigurationElement e : config) {
            try {
                if (e.getName().equals("interface")) { //$NON-NLS-1$
                    IBaseInterfaceClassFactory factory = (IBaseInterfaceClassFactory) e
                            .createExecutableExtension("interfaceFactory"); //$NON-NLS-1$
                    String className = factory.getClassName();

                    // Save this interface factory in our local cache, keyed by
                    // class name, so instances of this interface type can be
                    // created through it later.
                    interfaceFactories.put(className, factory);

                    BaseInterfaceClass theInterface = factory.create();
                    // Add class to list of installed modules
                    InstalledModules.addElement(className);

                    String ext = theInterface.getExtension();
                    // As in installModule, "xyz" becomes ".xyz" for the extension list, while
                    // InterfaceExtensionHash gets the raw value.
                    if (ext.indexOf(".") != 0) { //$NON-NLS-1$
                        ext = "." + ext; //$NON-NLS-1$
                    }
                    InstalledModuleExtensions.addElement(ext);

                    InterfaceExtensionHash.put(theInterface.getInterfaceType(), theInterface.getExtension());

                    addModule(theInterface);
                } // if the config element type is correct
            } catch (CoreException ex) {
                // A CoreException from one element is printed and that element is skipped; the
                // loop continues with the rest.
                System.out.println(ex.getMessage());
            }
        } // For each atomic extension point.
    }

    public void loadPlatformStringFromPlugin() {

        throw new Error(
                "Unresolved compilation problem: \n" //$NON-NLS-1$
                        + "\tThe method SetPlatformString(String) is undefined for the type BaseInterfaceClass\n" //$NON-NLS-1$
        );
    }

    protected void processEvent(WindowEvent event) {

        throw new Error("Unresolved compilation problem: \n" //$NON-NLS-1$
                + "\tThe method requestSystemExit() is undefined for the type ProjectManager\n" //$NON-NLS-1$
        );
    }

    public synchronized void updateDatabase() {
        throw new Error(
                "Unresolved compilation problems: \n" //$NON-NLS-1$
                        + "\tDatabaseModel cannot be resolved to a type\n" //$NON-NLS-1$
                        + "\tDatabaseModel cannot be resolved\n" //$NON-NLS-1$
                        + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
                        + "\tDB cannot be resolved\n" //$NON-NLS-1$
                        + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
                        + "\tDB cannot be resolved\n" //$NON-NLS-1$
                        + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
                        + "\tDB cannot be resolved to a variable\n" //$NON-NLS-1$
        );
    }

    /**
     * Puts the interface into the vector for its category, matched by exact, case-sensitive string
     * comparison against the six names in TheTypes.
     */
    public void addModule(BaseInterfaceClass TheInterface) {
        String TheCategory;

        TheCategory = TheInterface.getModuleCategory();
        if (TheCategory.equals("Atomic")) //$NON-NLS-1$
        {
            TheAtomicClasses.addElement(TheInterface);
        } else if (TheCategory.equals("Composed")) //$NON-NLS-1$
        {
            TheComposedClasses.addElement(TheInterface);
        } else if (TheCategory.equals("Reward")) //$NON-NLS-1$
        {
            TheRewardClasses.addElement(TheInterface);
        } else if (TheCategory.equals("Study")) //$NON-NLS-1$
        {
            TheStudyClasses.addElement(TheInterface);
        } else if (TheCategory.equals("Transformer")) //$NON-NLS-1$
        {
            TheTransformerClasses.addElement(TheInterface);
        } else if (TheCategory.equals("Solver")) //$NON-NLS-1$
        {
            TheSolverClasses.addElement(TheInterface);
        } else {
            System.err.println("!! Error: Category [" + TheCategory + "] incorrect for addModule"); //$NON-NLS-1$ //$NON-NLS-2$
        }

    }

    /**
     * Returns false only when the shell command is empty (the name matches the local host name, or
     * the configured command is an empty string) but the resolved address differs from the local
     * one; every other case, including a lookup exception, returns true.
     */
    public boolean canExecuteOnHost(String hostname) {
        boolean ret = true;
        try {
            InetAddress Local = InetAddress.getLocalHost();
            InetAddress Host = InetAddress.getByName(hostname);

            if (getShellCommand(hostname).equals("") && !Local.equals(Host)) //$NON-NLS-1$
            {
                ret = false;
            } else {
                ret = true;
            }
        } catch (Exception e) {
            // ret keeps its initial true when resolution fails.
            System.out.println("ProjectManager:canExecuteOnHost Exception:" + e); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * True when the exact class name is in InstalledModules.
     */
    public boolean classInstalled(String ClassName) {
        int index = InstalledModules.indexOf(ClassName);
        if (index != -1) {
            return true;
        }
        return false;
    }

    /**
     * Appends an exit line, then overwrites session.old in the projects folder with the whole
     * status window text.
     */
    public void flushStatusWindow() {
        appendToStatusWindow(Globals.getName() + " exited", true); //$NON-NLS-1$
        try {
            File SessionFile = new File(
                    LocationsModel.GetFromPreferences().getProjectsDirectory() + TheSeparator + "session.old"); //$NON-NLS-1$
            FileWriter SessionWriter = new FileWriter(SessionFile);
            SessionWriter.write(StatusWindow.getText());
            SessionWriter.flush();
            SessionWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("!! ProjectManager: flushStatusWindow(): " + e); //$NON-NLS-1$
        }
    }

    /**
     * Drops ClassName from the installed names and removes the instance whose runtime class is
     * ClassToRemove from the vector for TheCategory; any exception, for example from a null
     * category, is swallowed, after the name may already have been removed.
     */
    public void removeModule(String ClassToRemove, String TheCategory, String ClassName) {
        try {
            int TheIndex = InstalledModules.indexOf(ClassName);
            if (TheIndex != -1) {
                InstalledModules.removeElementAt(TheIndex);
            }

            if (TheCategory.equals("Atomic")) //$NON-NLS-1$
            {
                removeClass(ClassToRemove, TheAtomicClasses);
            } else if (TheCategory.equals("Composed")) //$NON-NLS-1$
            {
                removeClass(ClassToRemove, TheComposedClasses);
            } else if (TheCategory.equals("Reward")) //$NON-NLS-1$
            {
                removeClass(ClassToRemove, TheRewardClasses);
            } else if (TheCategory.equals("Study")) //$NON-NLS-1$
            {
                removeClass(ClassToRemove, TheStudyClasses);
            } else if (TheCategory.equals("Transformer")) //$NON-NLS-1$
            {
                removeClass(ClassToRemove, TheTransformerClasses);
            } else if (TheCategory.equals("Solver")) //$NON-NLS-1$
            {
                removeClass(ClassToRemove, TheSolverClasses);
            } else {
                System.err.println("!! Error: Category " + TheCategory + " incorrect for removeModule"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } catch (Exception e) {
        }
    }

    public String generateProjectFileName(String TheProjectName) {
        return generateProjectFileName(LocationsModel.GetFromPreferences().getProjectsDirectory(), TheProjectName);
    }

    public String generateProjectFileName(String rootpath, String TheProjectName) {
        // With separator "/", rootpath "/p" and name "Net" this gives "/p/Net/Net.prj".
        return (rootpath + TheSeparator + TheProjectName + TheSeparator + TheProjectName + ".prj"); //$NON-NLS-1$
    }

    public String getFileSeparator() {
        return TheSeparator;
    }

    /**
     * Returns null when the local host cannot be resolved.
     */
    public String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public String getHTMLViewer() {
        return _pmInfo.HTMLViewer;
    }

    public Image getLeftImage() {
        return LeftImage.getImage();
    }

    public String getLeftImageFileName() {
        return LeftImageFile;
    }

    /**
     * Also refreshes UserHomePath; with home "/home/u" the result is "/home/u/.mobius24".
     */
    public String getMobiusSettingsDirPath() {
        UserHomePath = SystemProperties.getProperty("user.home"); //$NON-NLS-1$
        return (UserHomePath + TheSeparator + ".mobius24"); //$NON-NLS-1$
    }

    public String getModelExtension(BaseInterfaceClass inter) {
        // Null when no module of that interface type is registered.
        return InterfaceExtensionHash.get(inter.getInterfaceType());
    }

    public String getModelExtension(String type) {
        return InterfaceExtensionHash.get(type);
    }

    public BaseInterfaceClass getModule(String Category, String type) {
        Vector<BaseInterfaceClass> modules = getModuleClasses(Category);
        return getModule(modules, type);
    }

    /**
     * Returns the Atomic module whose registered extension equals the argument exactly; the stored
     * value may lack a leading dot, so ".xyz" and "xyz" do not match each other.
     */
    public BaseInterfaceClass getModule(String extension) {
        Vector<BaseInterfaceClass> modules = getModuleClasses("Atomic"); //$NON-NLS-1$

        for (String key : InterfaceExtensionHash.keySet()) {
            if (InterfaceExtensionHash.get(key).equals(extension)) {
                // Stops at the first key with that extension even when no Atomic module has that
                // type, returning null; Hashtable iteration order is unspecified, so with
                // duplicate extensions the key picked is not fixed.
                return getModule(modules, key);
            }
        }

        return null;
    }

    /**
     * Linear search that stops at the first module whose interface type equals type; null if none
     * does.
     */
    public BaseInterfaceClass getModule(Vector<BaseInterfaceClass> modules, String type) {
        BaseInterfaceClass inter = null;
        BaseInterfaceClass ret = null;
        for (int n = 0; n < modules.size() && ret == null; n++) {
            inter = modules.elementAt(n);
            if (inter.getInterfaceType().equals(type)) {
                ret = inter;
            }
        }
        return ret;
    }

    /**
     * Returns the live category vector, so changes made by the caller change the registry; an
     * unknown category is logged and gives null.
     */
    public Vector<BaseInterfaceClass> getModuleClasses(String TheCategory) {
        if (TheCategory.equals("Atomic")) //$NON-NLS-1$
        {
            return TheAtomicClasses;
        } else if (TheCategory.equals("Composed")) //$NON-NLS-1$
        {
            return TheComposedClasses;
        } else if (TheCategory.equals("Reward")) //$NON-NLS-1$
        {
            return TheRewardClasses;
        } else if (TheCategory.equals("Study")) //$NON-NLS-1$
        {
            return TheStudyClasses;
        } else if (TheCategory.equals("Transformer")) //$NON-NLS-1$
        {
            return TheTransformerClasses;
        } else if (TheCategory.equals("Solver")) //$NON-NLS-1$
        {
            return TheSolverClasses;
        } else {
            System.err.println("!! Error: Category " + TheCategory + " incorrect for getModuleClasses"); //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        }
    }

    public NetworkInfo getNetworkInfo() {
        throw new Error(
                "Unresolved compilation problem: \n" //$NON-NLS-1$
                        + "\tThe constructor NetworkInfo(ProjectManager, boolean) is undefined\n" //$NON-NLS-1$
        );
    }

    /**
     * Finds the first open project with the exact name; otherwise logs and returns null.
     */
    public Project getOpenProject(String TheOpenProjectName) {
        Project CurrentProject;
        String CurrentName;

        for (int counter = 0; counter < AllOpenProjects.size(); counter++) {
            CurrentProject = AllOpenProjects.elementAt(counter);
            CurrentName = CurrentProject.getName();
            if (CurrentName.equals(TheOpenProjectName)) {
                return CurrentProject;
            }
        }
        System.err.println("!! Project " + TheOpenProjectName + "not open!  Returning null."); //$NON-NLS-1$ //$NON-NLS-2$
        return null;
    }

    public String getOSName() {
        return TheOSName;
    }

    /**
     * The type argument is not used; every caller gets a new percentage-based PMProgress titled
     * with msg.
     */
    public ProgressAdaptor getProgressAdaptor(String type, String msg) {
        return new PMProgress(this, msg);
    }

    public Vector<String> getProjectNames() {
        return getProjectNames(LocationsModel.GetFromPreferences().getProjectsDirectory(), false);
    }

    public Vector<String> getProjectNames(boolean onlyarchives) {
        return getProjectNames(LocationsModel.GetFromPreferences().getProjectsDirectory(), onlyarchives);
    }

    /**
     * Lists the entries in rootpath: in archive mode the names of files ending in a tar extension,
     * with the extension removed; otherwise the folders holding a matching <name>/<name>.prj. A
     * rootpath that is not a folder gives an empty vector.
     */
    public Vector<String> getProjectNames(String rootpath, boolean OnlyArchives) {
        String FileExtensions[] = TarUtils.getTarExtensions();
        int n, NewIndex, counter;

        String CurrentProjects[], ProjectName, NewProjectName;
        File CurrentProjectsDir = new File(rootpath);
        Vector<String> ProjectVector = new Vector<String>();

        if (CurrentProjectsDir.isDirectory()) {
            CurrentProjects = CurrentProjectsDir.list();
            for (counter = 0; counter < CurrentProjects.length; counter++) {
                ProjectName = CurrentProjects[counter];
                if (OnlyArchives) {
                    for (n = 0; n < FileExtensions.length; n++) {
                        if (ProjectName.endsWith(FileExtensions[n])) {
                            NewIndex = ProjectName.indexOf(FileExtensions[n]);
                            // indexOf finds the first occurrence, so "Foo.tgz" with extension
                            // ".tgz" yields "Foo".
                            NewProjectName = ProjectName.substring(0, NewIndex);
                            ProjectVector.add(NewProjectName);
                        } // end if
                    } // end for FileExtensions
                } // if OnlyArchives
                else {
                    // A folder named DeletedProject is never listed as a project.
                    if (!ProjectName.equals("DeletedProject")) //$NON-NLS-1$
                    {
                        // This uses the static singleton rather than this instance; both are the
                        // same once getProjectManager has run.
                        File projfile = new File(pm.generateProjectFileName(rootpath, ProjectName));
                        if (projfile.exists()) {
                            ProjectVector.add(ProjectName);
                        }
                    }
                } // if(!OnlyArchives)
            } // for counter = 0 to CurrentProjects.length
            try {
                // Sorted in natural String order, so uppercase names come before lowercase ones.
                Collections.sort(ProjectVector);
            } catch (Exception e) {
                System.out.println("!! getProjectNames sort exception: " + e); //$NON-NLS-1$
            }
        } // endif -> if(CurrentProjectsDir.isDirectory()

        return ProjectVector;
    } // getProjectNames

    /**
     * The TheOS argument is not used.
     */
    public String getRemoteCopyCommand(String TheOS) {
        String remoteCopy = ExternalToolsModel.GetFromPreferences().getRshPath();
        // Falls back to plain "rsh", as getShellCommand does, when no preference is set or the
        // placeholder value is stored.
        if (remoteCopy == null || remoteCopy.length() == 0 || remoteCopy.equals("No_RemoteShell_Command_Specified")) {
            remoteCopy = "rsh"; //$NON-NLS-1$
        }
        // Replaces the last two characters with "cp": "rsh" becomes "rcp" and "ssh" becomes "scp";
        // a command shorter than two characters makes substring throw.
        remoteCopy = remoteCopy.substring(0, remoteCopy.length() - 2) + "cp"; //$NON-NLS-1$
        return remoteCopy;
    }

    public Image getRightImage() {
        return RightImage.getImage();
    }

    public String getRightImageFileName() {
        return RightImageFile;
    }

    public java.lang.Runtime getRuntime() {
        return TheRuntime;
    }

    /**
     * Returns the live vector of the six category names set in initialize.
     */
    public Vector<String> getTypes() {
        return TheTypes;
    }

    public String getUserHomePath() {
        return UserHomePath;
    }

    public String getUserName() {
        return SystemProperties.getProperty("user.name"); //$NON-NLS-1$
    }

    /**
     * If the Mobius release has an examples folder and the user agrees, copies each top-level
     * entry into the projects folder; a failed copy is reported and the rest are still copied, and
     * the completion message is shown either way.
     */
    public void installExamples() {
        LocationsModel lm = LocationsModel.GetFromPreferences();
        String expath = lm.getMobiusDirectory() + TheSeparator + "examples"; //$NON-NLS-1$
        File exfile = new File(expath);

        if (exfile.exists()) {
            String a[] = { "Example models are provided in the Mobius release.", //$NON-NLS-1$
                    "Would you like to install them into your", //$NON-NLS-1$
                    Globals.getName() + " project directory?" }; //$NON-NLS-1$
            int ret = SwingHelper.showYesNo(this, "Install Example Models?", a); //$NON-NLS-1$

            if (ret == JOptionPane.YES_OPTION) {
                String exlist[] = exfile.list();
                for (int n = 0; n < exlist.length; n++) {
                    try {
                        FilePathUtils.copyFile(new File(expath + TheSeparator + exlist[n]),
                                new File(lm.getProjectsDirectory() + TheSeparator + exlist[n]));
                    } catch (Exception e) {
                        SwingHelper.showError(this, "EXCEPTION", e); //$NON-NLS-1$
                    }
                }
                String b[] = { "The example archives have been installed.", //$NON-NLS-1$
                        "Use the 'ProjectManager->Project->Unarchive' function", "to decompress them for use." }; //$NON-NLS-1$ //$NON-NLS-2$
                SwingHelper.showMessage(this, "Installation complete", b); //$NON-NLS-1$
            }
        }
    }

    /**
     * Without network information every host is treated as local.
     */
    public boolean isRemoteHost(String Hostname) {
        if (_networkInfo == null) {
            return false;
        } else {
            return _networkInfo.isRemoteHost(Hostname) ? true : false;
        }
    }

    public void machinePingUpdate(MachineInfo mach) {
        if (_machineDialog != null) {
            _machineDialog.pingUpdate(mach);
        }
    }

    public Project openProject(String ProjectName, boolean ShowProject) {
        return openProject(ProjectName, ShowProject, true);
    }

    /**
     * Reads an existing project file into a new Project, registers it as open and shows it only if
     * ShowProject is true; a missing file is reported and gives null.
     */
    public Project openProject(String ProjectName, boolean ShowProject, boolean PromptResave) {
        String projfilename = generateProjectFileName(ProjectName);
        File projfile = new File(projfilename);

        if (!projfile.exists()) {
            System.err.println("Error: project " + ProjectName + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
            SwingHelper.showError(this, "Unknown Project", "Project " + ProjectName + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        }
        // The project is built before reading, and readObject fills it from the file.
        Project TheProject = new Project(ProjectName, this, null);
        setStatus("Opening Project...  Please wait."); //$NON-NLS-1$
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        SaveFileReader TheFileReader = new SaveFileReader(projfilename, ":", ",", //$NON-NLS-1$ //$NON-NLS-2$
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--", "--!!StartOfString!!--", //$NON-NLS-1$ //$NON-NLS-2$
                "--!!EndOfString!!--"); //$NON-NLS-1$
        TheProject.readObject(TheFileReader);
        TheFileReader.done();

        // Registration runs after the read, so the project is only listed as open once it has been
        // loaded.
        projectOpened(TheProject);
        {
            TheProject.setVisible(ShowProject);
        }

        appendToStatusWindow("Opened project " + ProjectName, true); //$NON-NLS-1$

        setStatus(""); //$NON-NLS-1$
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return TheProject;
    }

    /**
     * Matches by name, unlike projectOpened and projectClosed, which compare Project objects.
     */
    public boolean projectAlreadyOpen(String ProjectName) {
        Project CurrentProject;
        String CurrentName;
        boolean Found;

        Found = false;
        for (int counter = 0; counter < AllOpenProjects.size(); counter++) {
            CurrentProject = AllOpenProjects.elementAt(counter);
            CurrentName = CurrentProject.getName();
            if (CurrentName.equals(ProjectName)) {
                Found = true;
                break;
            }
        }
        return Found;
    }

    /**
     * Removes the first equal project; removing one that is not open changes nothing.
     */
    public void projectClosed(Project TheProject) {
        try {
            AllOpenProjects.removeElement(TheProject);
        } catch (Exception e) {
            System.out.println("!! " + e); //$NON-NLS-1$
        }
    }

    /**
     * Adding the same project again has no effect.
     */
    public void projectOpened(Project TheProject) {
        if (!AllOpenProjects.contains(TheProject)) {
            AllOpenProjects.addElement(TheProject);
        }
    }

    /**
     * Deletes the folder's contents depth-first and then the folder itself, returning true only if
     * everything is gone; DirectoryName must name the same folder as DirectoryFile, since child
     * paths are built from the string.
     */
    public boolean purgeDirectory(File DirectoryFile, String DirectoryName) {
        boolean Success = true;

        try {
            if (DirectoryFile.isDirectory()) {
                String Contents[] = DirectoryFile.list();
                File CurrentFile;
                for (int counter = 0; counter < Contents.length; counter++) {
                    CurrentFile = new File(DirectoryName + File.separator + Contents[counter]);
                    if (CurrentFile.isDirectory()) {
                        // Because && short-circuits, once a failure has been recorded later
                        // subfolders are not recursed into, although plain files are still
                        // deleted.
                        Success = Success && purgeDirectory(CurrentFile,
                                DirectoryName + File.separator + Contents[counter]);
                    } else {
                        CurrentFile.delete();
                        Success = Success && !CurrentFile.exists();
                    }
                }
            }

            // This delete fails while anything is left inside, which turns Success false and
            // prints the manual-removal message.
            DirectoryFile.delete();
            Success = Success && !DirectoryFile.exists();
            if (!Success) {
                System.err.println("!! Directory " + DirectoryName + " could not be deleted."); //$NON-NLS-1$ //$NON-NLS-2$
                System.err.println("!! Please remove the directory manually."); //$NON-NLS-1$
            }

        } catch (Exception e) {
            System.err.println("!! Exception on delete: " + e.toString()); //$NON-NLS-1$
            Success = false;
        }
        return Success;
    }

    public boolean purgeDirectory(String DirectoryName) {
        File DirectoryFile = new File(DirectoryName);

        return purgeDirectory(DirectoryFile, DirectoryName);
    }

    /**
     * The reader argument is not used; the module names in ModulesToInstall are installed without
     * prompting, behind a progress dialog.
     */
    public void readObject(SaveFileReader TheReader) {
        if (_networkInfo != null) {
            _networkInfo.readObject();
        }

        installModules(_pmInfo.ModulesToInstall, false);
    }

    /**
     * Removes only the first instance whose runtime class name equals ClassToRemove; with no match
     * the vector is unchanged.
     */
    public void removeClass(String ClassToRemove, Vector<BaseInterfaceClass> TheClasses) {
        BaseInterfaceClass CurrentClass;
        String Name;
        int c, removeIndex;

        removeIndex = -1;
        for (c = 0; c < TheClasses.size() && removeIndex == -1; c++) {
            CurrentClass = TheClasses.elementAt(c);
            Name = CurrentClass.getClass().getName();
            if (Name.equals(ClassToRemove)) {
                removeIndex = c;
            }
        }
        if (removeIndex != -1) {
            TheClasses.removeElementAt(removeIndex);
        }
    }

    public String updateClassNames(String name) {
        return ProjManInfo.updateClassNames(name);
    }

    public void updateClassNames(Vector<String> nameVec) {
        ProjManInfo.updateClassNames(nameVec);
    }

    /**
     * The writer argument is not used; the installed class names, minus those supplied by
     * extension-point factories, are placed in ModulesToInstall so readObject can reinstall them.
     */
    public void writeObject(SaveFileWriter TheWriter) {
        _pmInfo.ModulesToInstall = InstalledModules;

        // Filter out modules to be dynamically added from the plugin
        // list of files so that they are NOT saved to the ProjectManager
        // settings.
        Set<String> keys = interfaceFactories.keySet();
        for (String ignore : keys) {
            _pmInfo.ModulesToInstall.remove(ignore);
        }

        if (_networkInfo != null) {
            _networkInfo.writeObject();
        }
    }

    /**
     * Keys are the class names reported by the plugin factories.
     */
    public boolean interfaceFactoryExists(String interfaceInstanceType) {
        return interfaceFactories.containsKey(interfaceInstanceType);
    }

    /**
     * Null when no factory was registered under that class name.
     */
    public IBaseInterfaceClassFactory getInterfaceFactory(String interfaceInstanceType) {
        return interfaceFactories.get(interfaceInstanceType);
    }
} // end ProjectManager class
