/*
 * Keeps one in-memory view of the projects directory. It scans that directory for project folders
 * and .tar.gz archives, holds Project and Archive objects by name, and registers itself as a
 * listener on each of them. Project and Archive events come back through the handle methods, which
 * update the name maps and the persisted list of open projects, then pass the event on to every
 * registered IWorkspaceListener. Component factories are read once from the platform extension
 * registry into per-category maps keyed by current and legacy names. Archive listing and
 * extraction run the external tar command set in preferences, through TarUtils.
 */
package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.io.File;
import java.io.FileFilter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class WorkspaceManager implements IProjectListener, IArchiveListener {

	/**
	 * Shared instance, created lazily by GetInstance; the constructor is private, so every caller
	 * goes through that method.
	 */
	private static WorkspaceManager instance = null;

	/**
	 * Projects directory as read from LocationsModel on the last refresh; getPath and
	 * projectExists resolve against it, so they see a changed preference only after refresh runs
	 * again.
	 */
	private File dir;

	/**
	 * Snapshot of every entry name in the projects directory, taken at the last refresh;
	 * isProjectNameAllowed checks against this snapshot, not the live directory.
	 */
	private String[] filesInDir;

	/**
	 * Instance-scope preference node whose child "openProjects" records one key per open project
	 * name, so refresh can reopen them in a later session.
	 */
	private Preferences workspacePrefs;

	/**
	 * Every recognised project, keyed by directory name; openProjects is meant to hold a subset of
	 * these keys.
	 */
	private HashMap<String, Project> projectsByName;

	private HashMap<String, Archive> archives;

	private ArrayList<IWorkspaceListener> listeners;

	/**
	 * Factories by current name, one map per component category; the matching ByLegacyName maps
	 * below hold the same factories under their older names for lookups by getFactory.
	 */
	private HashMap<String, ProjectComponentFactory> atomicByName;

	private HashMap<String, ProjectComponentFactory> composedByName;

	private HashMap<String, ProjectComponentFactory> rewardByName;

	private HashMap<String, ProjectComponentFactory> studyByName;

	private HashMap<String, ProjectComponentFactory> transformerByName;

	private HashMap<String, ProjectComponentFactory> solverByName;

	private HashMap<String, ProjectComponentFactory> atomicByLegacyName;

	private HashMap<String, ProjectComponentFactory> composedByLegacyName;

	private HashMap<String, ProjectComponentFactory> rewardByLegacyName;

	private HashMap<String, ProjectComponentFactory> studyByLegacyName;

	private HashMap<String, ProjectComponentFactory> transformerByLegacyName;

	private HashMap<String, ProjectComponentFactory> solverByLegacyName;

	/**
	 * File extensions reported by every loaded factory, whatever its category; returned live by
	 * getKnownExtensions.
	 */
	private HashSet<String> knownExtensions;

	/**
	 * Projects currently open, keyed by name; filled and emptied by handleProjectOpened and
	 * handleProjectClosed, and cleared of stale or deleted names by refresh, deleteProject and the
	 * delete and unarchive handlers.
	 */
	private HashMap<String, Project> openProjects;

	private NetworkInfo networkInfo;

	/**
	 * Cached result of getMobiusVersion; null until the first call.
	 */
	private String version;

	/**
	 * When false, every notifyListeners method returns without calling anyone; closeAllProjects
	 * turns it off around its loop.
	 */
	private boolean notifyListeners;

	/**
	 * Scratch folder ".temp" inside the projects directory, deleted and recreated on every
	 * refresh, so nothing in it outlasts the next refresh.
	 */
	private File tempDir;

	private static final String PROJECTCOMPONENT_EP_ID = "edu.illinois.mobius.core.projects.component";

	private static final String PLATFORM_STRING_EP_ID = "edu.illinois.mobius.legacy.platformStringProvider";

	/**
	 * Order matters here: the preference node is set first, then the maps, then the factory
	 * registry is read. The listener list must exist before refresh is called on the new instance
	 * by GetInstance.
	 */
	private WorkspaceManager() {
		IPreferencesService service = Platform.getPreferencesService();
		workspacePrefs = service.getRootNode().node(InstanceScope.SCOPE).node(
				"edu.illinois.mobius.core.projects").node("WorkspaceManager");
		loadPlatformStringFromPlugin();
		this.projectsByName = new HashMap<String, Project>();
		this.archives = new HashMap<String, Archive>();
		this.openProjects = new HashMap<String, Project>();
		this.listeners = new ArrayList<IWorkspaceListener>();
		initializeProjectComponentFactories();
		notifyListeners = true;
	}

	/**
	 * Saves every open project, then flushes the workspace preferences so the recorded
	 * open-project names reach the backing store before shutdown; a flush failure is only printed.
	 */
	public void mobiusClosing() {
		for (Project p : this.openProjects.values()) {
			p.save();
		}
		
		try {
			workspacePrefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads every contribution to the component extension point, instantiates its factory and
	 * files it under its category by name and by each legacyName child. A CoreException skips only
	 * that contribution and the loop goes on. A later factory with the same name or legacy name
	 * replaces an earlier one in the map.
	 */
	private void initializeProjectComponentFactories() {

		this.atomicByName = new HashMap<String, ProjectComponentFactory>();
		this.composedByName = new HashMap<String, ProjectComponentFactory>();
		this.rewardByName = new HashMap<String, ProjectComponentFactory>();
		this.studyByName = new HashMap<String, ProjectComponentFactory>();
		this.transformerByName = new HashMap<String, ProjectComponentFactory>();
		this.solverByName = new HashMap<String, ProjectComponentFactory>();

		this.atomicByLegacyName = new HashMap<String, ProjectComponentFactory>();
		this.composedByLegacyName = new HashMap<String, ProjectComponentFactory>();
		this.rewardByLegacyName = new HashMap<String, ProjectComponentFactory>();
		this.studyByLegacyName = new HashMap<String, ProjectComponentFactory>();
		this.transformerByLegacyName = new HashMap<String, ProjectComponentFactory>();
		this.solverByLegacyName = new HashMap<String, ProjectComponentFactory>();

		this.knownExtensions = new HashSet<String>();

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] config = reg
				.getConfigurationElementsFor(PROJECTCOMPONENT_EP_ID);

		ArrayList<String> legacyNames = new ArrayList<String>();

		for (IConfigurationElement e : config) {
			try {
				// The list is reused across elements, so it is cleared first; otherwise one
				// factory's legacy names would also be registered for the next.
				legacyNames.clear();
				ProjectComponentFactory factory = (ProjectComponentFactory) e
						.createExecutableExtension("factory");
				// get the legacy names, store them for later
				for (IConfigurationElement lname : e.getChildren("legacyName")) {
					legacyNames.add(lname.getAttribute("value"));
				}
				// The extension is recorded before the category switch, so a factory whose
				// category matches no case still adds its extension.
				this.knownExtensions.add(factory.getExtension());
				switch (factory.getComponentCategory()) {
				case ATOMIC:
					this.atomicByName.put(factory.getName(), factory);
					// Put under legacy names too, so components can also be
					// looked up by their legacy names.
					for (String key : legacyNames) {
						this.atomicByLegacyName.put(key, factory);
					}
					break;
				case COMPOSED:
					this.composedByName.put(factory.getName(), factory);
					// Put under legacy names too, so components can also be
					// looked up by their legacy names.
					for (String key : legacyNames) {
						this.composedByLegacyName.put(key, factory);
					}
					break;
				case REWARD:
					this.rewardByName.put(factory.getName(), factory);
					// Put under legacy names too, so components can also be
					// looked up by their legacy names.
					for (String key : legacyNames) {
						this.rewardByLegacyName.put(key, factory);
					}
					break;
				case STUDY:
					this.studyByName.put(factory.getName(), factory);
					// Put under legacy names too, so components can also be
					// looked up by their legacy names.
					for (String key : legacyNames) {
						this.studyByLegacyName.put(key, factory);
					}
					break;
				case TRANSFORMER:
					this.transformerByName.put(factory.getName(), factory);
					// Put under legacy names too, so components can also be
					// looked up by their legacy names.
					for (String key : legacyNames) {
						this.transformerByLegacyName.put(key, factory);
					}
					break;
				case SOLVER:
					this.solverByName.put(factory.getName(), factory);
					// Put under legacy names too, so components can also be
					// looked up by their legacy names.
					for (String key : legacyNames) {
						this.solverByLegacyName.put(key, factory);
					}
					break;
				default:
					break;
				}
			} catch (CoreException ce) {
				ce.printStackTrace();
			}
		}
	}

	/**
	 * The first call constructs the manager and runs refresh so the project and archive maps are
	 * filled; each later call returns that same object without refreshing.
	 */
	public static WorkspaceManager GetInstance() {
		if (instance == null) {
			instance = new WorkspaceManager();
			instance.refresh();
		}
		return instance;
	}

	public String getPath() {
		return dir.getAbsolutePath();
	}

	/**
	 * Returns a new array, so callers may keep or change it without affecting the map; order
	 * follows HashMap iteration and is not sorted.
	 */
	public Project[] getProjects() {

		return projectsByName.values().toArray(
				new Project[this.projectsByName.size()]);

	}

	public Archive[] getArchives() {

		return this.archives.values().toArray(
				new Archive[this.archives.size()]);

	}

	/**
	 * Checks to see if the given project name doesn't already exist in the
	 * current project directory.
	 */
	public boolean isProjectNameAllowed(String theName) {
		//returns false if a file/folder of the same name already exists in the project directory
		boolean result = true;
		// Exact, case-sensitive match against the snapshot from the last refresh; any file or
		// folder with that name counts, not just projects.
		for (int x = 0; x < filesInDir.length; x++) {
			if (filesInDir[x].equals(theName))
			{
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Rebuilds the workspace view from disk in a fixed order: the directory snapshot, the temp
	 * folder, the project folders, stale-project removal, the archive list, reopening of the
	 * projects recorded as open, and finally one refreshed notification.
	 */
	public void refresh() {
		// Set the parent directory
		dir = new File(LocationsModel.GetFromPreferences().getProjectsDirectory());
		filesInDir = dir.list();

		// Only directories that can be both read and written are considered as project folders.
		File[] directories = dir.listFiles(new FileFilter() {

			public boolean accept(File pathname) {

				// Skip items that aren't directories, aren't readable, or
				// aren't writable
				if (pathname.isDirectory() && pathname.canRead()
						&& pathname.canWrite()) {
					return true;
				}
				return false;
			}
		});

		//temp dir creation/setup: used for archive operations
		tempDir = new File(dir + File.separator + ".temp");
		if (tempDir.exists()) {
			FilePathUtils.deleteDirectory(tempDir);
		}
		tempDir.mkdir();

		// make a list of known projects to remove from the workspace if they're
		// no longer present in the directory
		ArrayList<String> projsToRemove = new ArrayList<String>(projectsByName
				.keySet());

		// A folder is a project only if it holds a readable and writable file named after the
		// folder plus ".prj", e.g. folder "Foo" needs "Foo/Foo.prj". Existing Project objects are
		// reused, so their listeners and open state survive a refresh.
		for (File projDir : directories) {
			String dirName = projDir.getName();
			File projFile = new File(projDir.getAbsolutePath() + File.separator
					+ this.getProjectFileName(dirName));
			// if any of these conditions fail, skip this project
			if (!projFile.exists() || !projFile.isFile()
					|| !projFile.canRead() || !projFile.canWrite()) {
				continue;
			}
			// Every name still found is taken off the removal list, so what remains afterwards are
			// projects whose folder or .prj file has gone.
			if (projectsByName.containsKey(projDir.getName())) {
				projsToRemove.remove(projDir.getName());
			} else {
				Project p = new Project(projDir.getName());
				p.addListener(this);
				this.projectsByName.put(projDir.getName(), p);
			}
		}

		// remove the stale projects
		for (String removeThisOne : projsToRemove) {
			Project p = this.projectsByName.get(removeThisOne);
			this.openProjects.remove(p.getName());
			// The stale project is dropped from both maps and detached, so its later events no
			// longer reach this manager.
			this.projectsByName.remove(p.getName()).removeListener(this);
		}

		File[] archs = dir.listFiles(new FileFilter() {

			public boolean accept(File pathname) {
				String fileName = pathname.getName();
				// Only accept plain files ending in .tar.gz
				if (!pathname.isDirectory() && fileName.endsWith(".tar.gz")) {
					return true;
				}
				return false;
			}
		});

		// Archives are rebuilt from scratch on each refresh, unlike projects; old Archive objects
		// are detached first so they stop reporting here.
		for (Archive a : this.archives.values()) {
			a.removeListener(this);
		}
		this.archives.clear();
		for (File f : archs) {
			// The archive name is the file name up to the first ".tar.gz", e.g. "Foo.tar.gz"
			// becomes "Foo".
			String name = f.getName().substring(0,
					f.getName().indexOf(".tar.gz"));
			Archive a = new Archive(name);
			a.addListener(this);
			this.archives.put(name, a);
		}

		Preferences p = this.workspacePrefs.node("openProjects");
		try {
			// Keys naming projects that no longer exist are removed from the preference node; the
			// rest are opened unless they already are.
			for (String s : p.keys()) {
				Project theProj = getProject(s);
				if (theProj == null)
					p.remove(s);
				else if (!theProj.isOpen()) {
					theProj.open();
                }//if it's already opened, just leave it be
			}
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}

		notifyListenersWorkspaceRefreshed();
	}

	/**
	 * Project file names are always the project name plus ".prj"; refresh and projectExists both
	 * rely on this.
	 */
	private String getProjectFileName(String projName) {
		return projName + ".prj";
	}

	/**
	 * Deletes the folder on disk and drops the project from both maps, then reports it to
	 * listeners as closed. Its preference key is left in place until the next refresh, which
	 * removes keys for unknown projects.
	 */
	public void deleteProject(Project proj) {
		FilePathUtils.deleteDirectory(proj.getPath());
		this.projectsByName.remove(proj.getName());
		this.openProjects.remove(proj.getName());
		this.notifyListenersProjectClosed(proj);
		ConsoleManager.GetDefault().logMain(
				"Project " + proj.getName() + " deleted.\n");
	}

	/**
	 * Recursively deletes directory and contents.
	 */
	public boolean purgeDirectory(File DirectoryFile, String DirectoryName) {

		// Success starts true and is ANDed with each deletion, so one failure anywhere makes the
		// whole call return false; any exception also yields false.
		boolean Success = true;
		try {
			if (DirectoryFile.isDirectory()) {
				String[] Contents = DirectoryFile.list();
				for (int counter = 0; counter < Contents.length; counter++) {
					File CurrentFile = new File(DirectoryName + File.separator
							+ Contents[counter]);

					if (CurrentFile.isDirectory()) {
						Success = Success && purgeDirectory(CurrentFile,
								DirectoryName + File.separator
										+ Contents[counter]);
					} else {
						CurrentFile.delete();
						Success = Success && !(CurrentFile.exists());
					}
				} // End for loop
			} // End if( is a directory )

			// See if we can delete the actual directory
			DirectoryFile.delete();
			Success = Success && !(DirectoryFile.exists());

			if (!Success) {
				System.err.println("!! Directory " + DirectoryName
						+ " could not be deleted.");
				System.err
						.println("!! Please remove the directory manually.");
			}
		} // End try()
		catch (Exception e) {

			System.err.println("!! Exception on delete: " + e.toString());
			Success = false;
		}
		return Success;
	}

	/**
	 * Recursively deletes directory and contents, given the directory path.
	 */
	public boolean purgeDirectory(String DirectoryName) {
		// Builds the File from the same string used as the path prefix, so children are resolved
		// as DirectoryName plus separator plus entry name.
		File DirectoryFile = new File(DirectoryName);
		return purgeDirectory(DirectoryFile, DirectoryName);
	}

	public void unarchiveProject(String archiveName, boolean overwrite) {

	}

	/**
	 * The argument is the archive name; its path is built in the projects directory and its
	 * project name is read from the tar listing before anything is extracted. If a folder of that
	 * name exists, the user must confirm, and the old folder is purged before extraction into the
	 * projects directory.
	 */
	public void unarchiveProject(String TarProjName) {
		LocationsModel lm = LocationsModel.GetFromPreferences();
		String TarPath = lm.getProjectsDirectory() + File.separator
				+ TarProjName;

		String RealProjectName = getProjectNameFromArchive(TarPath);
		if (RealProjectName == null) {
			MessageBoxHelper.ShowError("Errors during unarchive",
					"No valid project was found in archive '" + TarProjName
							+ "'.");
			return;
		}

		String ProjectPath = lm.getProjectsDirectory() + File.separator
				+ RealProjectName;
		boolean OpenArchive = false;

		File ProjectPathFile = new File(ProjectPath);
		if (ProjectPathFile.exists()) {
			// Project exists, ask about deleting and overwriting
			int ret = MessageBoxHelper.ShowYesNo("Project '" + RealProjectName
					+ "' Exists", "Archive '" + TarProjName
					+ "' contains a project named:\n'"
					+ RealProjectName
					+ "'.\n" + "A project with this name already exists.\n"
					+ "Do you want to delete the existing project and replace "
					+ "it with the archived project?");
			// 64 is the "yes" answer
			if (ret == 64) {
				// replace the existing copy
				GetInstance().purgeDirectory(ProjectPath);
				OpenArchive = true;
			}
		} else {
			// otherwise, small matter of opening the archive
			OpenArchive = true;
		}

		if (OpenArchive) {

			String TarDir = lm.getProjectsDirectory();

			TarUtils tu = new TarUtils();
			// addTarExtension turns the archive name into the file name handed to the extract
			// call, which receives the directory, tar tool path, separator and OS name.
			String TarFile = TarUtils.addTarExtension(TarProjName);

            String TARCommand = ExternalToolsModel.GetFromPreferences()
                    .getTarPath();

            boolean status = tu.extractTarFile(TarDir + File.separator
                    + TarFile, TarDir, TARCommand, File.separator,
                    getOSName());

			if (status) {
				MessageBoxHelper
						.ShowInformation(
								"Unarchive was successful",
								"The project '"
										+ RealProjectName
										+ "' was successfully unarchived.\n"
										+ "Please resave the project using 'Project->Resave'.\n"
										+ "Resaving will update the project libraries\n"
										+ "for this version of "
										+ Platform.getProduct().getName());

				ConsoleManager.GetDefault().logMain(
						"Unarchived Project: " + RealProjectName + ".\n");
			} else {
				MessageBoxHelper
						.ShowError("Errors during unarchive",
								"An error occurred " + "during the unarchive "
										+ "operation.");
			}
		}
	}

	/**
	 * Lists only entries matching "*.prj" with the tar tool from preferences and takes the project
	 * name from the last listed entry. It returns null when the listing is empty, when that name
	 * lacks a matching .prj entry, or when the name is not a single plain directory name.
	 */
	protected String getProjectNameFromArchive(String archivepath) {
		TarUtils tu = new TarUtils();
		String TARCommand = ExternalToolsModel.GetFromPreferences().getTarPath();
		String s = tu.listTarContents(archivepath, "*.prj", TARCommand,
                getOSName());
		String name = null;
		// error checking
		if (s != null && s.length() > 0) {
			// the project directory name is taken from the last entry in the listing
			name = s.substring(s.lastIndexOf(" ") + 1, s.lastIndexOf("/"));
			if (s.indexOf(name + ".prj") < 0) {
				System.out.println("ERROR: found project directory '" + name
						+ "' but didn't find '" + name + ".prj'.");
				System.out.println("Tar output:");
				System.out.println(s);
				name = null;
			}
			if (name != null && !isPlainDirectoryName(name)) {
				System.out.println("ERROR: project directory '" + name
						+ "' is not a single directory name.");
				name = null;
			}
		}
		return name;
	}

	/**
	 * Rejects empty names, "." and "..", and any name containing '/', '\\' or the platform
	 * separator, so the extracted folder must sit directly in the projects directory.
	 */
	private static boolean isPlainDirectoryName(String name) {
		return name.length() > 0 && !name.equals(".") && !name.equals("..")
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& name.indexOf(File.separatorChar) < 0;
	}

     /**
      * Maps the platform OS to the three names the tar helpers take; any OS other than Windows or
      * Mac OS X is reported as "linux".
      */
     public static String getOSName() {
       	if (Platform.getOS().equals(Platform.OS_WIN32)) {
       		return "win32";
       	} else if (Platform.getOS().equals(Platform.OS_MACOSX)) {
       		return "macosx";
       	} else {
       		return "linux";
       	}
     }

	public void renameProject(String oldProjectName, String newProjectName) {		
				 
	}

	public void archiveProject(String ProjectName, String newArchiveName,
			boolean fullArchive, boolean promptForOverwrite) {

	}

	/**
	 * Gets a list of all of the files in the given project, which have the extension listed in the Extensions vector.
	 * AbsolutePath specifies whether the filenames should be relative paths to the project
	 * or full absolute paths with the project.
	 * SaveAllDirectories specifies whether the relative paths of all subdirectories are added too.
	 */
	public Vector<String> getListOfProjectFiles(String ProjectName,
			Vector<String> Extensions, boolean AbsolutePath,
			boolean SaveAllDirectories) {

		Vector<String> files = new Vector<String>();
		Vector<File> Dirs = new Vector<File>();

		String[] Contents = null;
		boolean found = false;
		String RootStr = LocationsModel.GetFromPreferences()
				.getProjectsDirectory()
				+ File.separator + ProjectName;
		Dirs.addElement((new File(RootStr)));

		while (Dirs.size() > 0) {
			// Get a Directory
			File Current = Dirs.remove(0);

			// Get the directory contents
			Contents = Current.list();

			for (int n = 0; n < Contents.length; n++) {
				File ContentFile = new File(Current + File.separator
						+ Contents[n]);
				if (!ContentFile.isDirectory()) {
					found = false;
					// look through the vector of extensions
					for (int m = 0; (m < Extensions.size()) && !found; m++) {
						String str = Extensions.elementAt(m);
						if (((str.charAt(0) == '*') && Contents[n]
								.endsWith(str.substring(1)))
								|| Contents[n].equals(str)) {
							found = true;
							if (AbsolutePath) {
								files.add(ContentFile + "");
							} else {
								files.add(FilePathUtils
										.getRelativeFromAbsolutePath(RootStr,
												ContentFile + ""));
							}
						}
					}// next extension
				} else {
					// Add directory to the list of directories
					if (SaveAllDirectories) {
						// Directory entries are always relative, even when AbsolutePath is true;
						// they are listed before their contents because of the queue order.
						files.add(FilePathUtils.getRelativeFromAbsolutePath(
								RootStr, ContentFile + ""));
					}
					Dirs.addElement(ContentFile);
				}
			}
		}

		return files;

	}

	/**
	 * Returns whether or not a directory with the given project name and a
	 * readable project file exists in the workspace.
	 */
	public boolean projectExists(String projName) {
		File projDir = new File(dir.getAbsolutePath() + File.separator
				+ projName);
		if (projDir.isDirectory()) {
			File projFile = new File(projDir.getAbsolutePath() + File.separator
					+ this.getProjectFileName(projName));
			if (projFile.exists() && projFile.isFile() && projFile.canRead()) {
				return true;
			}
		}
		return false;
	}

	public Project getProject(String projectName) {
		return this.projectsByName.get(projectName);
	}

	public Archive getArchive(String archName) {
		return this.archives.get(archName);
	}

	public Project[] getOpenProjects() {
		return this.openProjects.values().toArray(
				new Project[this.openProjects.size()]);
	}

	/**
	 * The result array is sized by subtracting the open count from the total; projects are copied
	 * in map order, skipping names present in openProjects.
	 */
	public Object[] getClosedProjects() {
		int x = 0;
		Object[] ret = new Object[this.projectsByName.size()
				- this.openProjects.size()];
		for (String name : this.projectsByName.keySet()) {
			if (this.openProjects.containsKey(name)) {
				continue;
			}
			ret[x++] = this.projectsByName.get(name);
		}
		return ret;
	}

	/**
	 * Returns the map's live key set, so later additions and removals show through it.
	 */
	public Set<String> getProjectNames() {
		return this.projectsByName.keySet();
	}

	public ProjectComponentFactory[] getAtomicModelFactories() {
		return this.atomicByName.values().toArray(
				new ProjectComponentFactory[this.atomicByName.size()]);
	}

	public ProjectComponentFactory[] getComposedModelFactories() {
		return this.composedByName.values().toArray(
				new ProjectComponentFactory[this.composedByName.size()]);
	}

	public ProjectComponentFactory[] getRewardModelFactories() {
		return this.rewardByName.values().toArray(
				new ProjectComponentFactory[this.rewardByName.size()]);
	}

	public ProjectComponentFactory[] getStudyFactories() {
		return this.studyByName.values().toArray(
				new ProjectComponentFactory[this.studyByName.size()]);
	}

	public ProjectComponentFactory[] getTransformerFactories() {
		return this.transformerByName.values().toArray(
				new ProjectComponentFactory[this.transformerByName.size()]);
	}

	public ProjectComponentFactory[] getSolverFactories() {
		return this.solverByName.values().toArray(
				new ProjectComponentFactory[this.solverByName.size()]);
	}

	/**
	 * Registers a new Project under the given name, saves it and then opens it. The author and
	 * description are not stored by this method; only the name and creation date appear in the
	 * console log line.
	 */
	public void newProject(String name, String author, String creationDate,
			String description) {

		ConsoleManager.GetDefault().logMain(
				"New project, " + name + ", created at " + creationDate
						+ ".\n");

		Project p = new Project(name);
		p.addListener(this);
		this.projectsByName.put(name, p);
		p.save();
		p.open();
	}

	public boolean isProjectOpen(Project project) {
		return this.openProjects.containsValue(project);
	}

	public int getNumOpenProjects() {
		return this.openProjects.size();
	}

	/**
	 * The NetworkInfo is built and verified only on the first call and cached afterwards, so later
	 * machine changes are not picked up here.
	 */
	public NetworkInfo getNetworkInfo() {
		if (networkInfo == null) {//prevent the network info from constantly reloading
			networkInfo = new NetworkInfo(false);
			final int VERIFY_THRESHOLD = 5;
			networkInfo.verifyMachines(VERIFY_THRESHOLD);
        }
		return networkInfo;
	}

	public void loadPlatformStringFromPlugin() {
		throw new Error("Unresolved compilation problem: \n\tThe method SetPlatformString(String) is undefined for the type BaseInterfaceClass\n");
	}


	public String getMobiusSettingsDirPath() {
		String userHomePath = System.getProperty("user.home");
		return userHomePath + File.separator + ".mobius24";
	}

	public void machinePingUpdate(MachineInfo mach) {
	}

	/**
	 * Takes the remote-shell path from preferences and replaces its last two characters with "cp",
	 * e.g. ".../rsh" becomes ".../rcp".
	 */
	public String getRemoteCopyCommand() {
		String remoteCopy = ExternalToolsModel.GetFromPreferences().getRshPath();
		remoteCopy = remoteCopy.substring(0, remoteCopy.length() - 2)
				+ "cp";
		return remoteCopy;
	}

	/**
	 * Returns null if the local host name cannot be resolved.
	 */
	public String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return null;
		}
	}

	/**
	 * Returns false until getNetworkInfo has created the network info, whatever host is asked
	 * about.
	 */
	public boolean isRemoteHost(String theHostName) {
		if ((networkInfo != null) && networkInfo.isRemoteHost(theHostName))
			return true;

		return false;
	}

	public Set<String> getKnownExtensions() {
		return this.knownExtensions;
	}

	/**
	 * Computed once from the product's defining bundle version. It drops the last dot-separated
	 * segment, then a trailing ".0" segment, e.g. major.minor.0.qualifier becomes major.minor.
	 */
	public String getMobiusVersion() {
		if (this.version == null) {
			IProduct p = Platform.getProduct();
			version = p.getDefiningBundle().getVersion().toString();
			int lastDot = version.lastIndexOf(".");
			version = version.substring(0, lastDot);
			if (version.endsWith(".0")) {
				version = version.substring(0, version.lastIndexOf("."));
			}
		}
		return version;
	}

	
	/**
	 * Looks the type name up by current name and by legacy name. For ATOMIC and COMPOSED the
	 * current-name map is tried first, while the other categories try the legacy map first, so a
	 * name present in both maps resolves differently. Returns null when neither map has it.
	 */
	public ProjectComponentFactory getFactory(
			ProjectComponent.ComponentCategory cat, String typeName) {
		ProjectComponentFactory pcf = null;
		switch (cat) {
		case ATOMIC:
			pcf = this.atomicByName.get(typeName);
			if (pcf == null) {
				pcf = this.atomicByLegacyName.get(typeName);
            }
			break;
		case COMPOSED:
			pcf = this.composedByName.get(typeName);
			if (pcf == null) {
				pcf = this.composedByLegacyName.get(typeName);
            }
			break;
		case REWARD:
			pcf = this.rewardByLegacyName.get(typeName);
			if (pcf == null) {
				pcf = this.rewardByName.get(typeName);
            }
			break;
		case STUDY:
			pcf = this.studyByLegacyName.get(typeName);
			if (pcf == null) {
				pcf = this.studyByName.get(typeName);
            }
			break;
		case TRANSFORMER:
			pcf = this.transformerByLegacyName.get(typeName);
			if (pcf == null) {
				pcf = this.transformerByName.get(typeName);
            }
			break;
		case SOLVER:
			pcf = this.solverByLegacyName.get(typeName);
			if (pcf == null) {
				pcf = this.solverByName.get(typeName);
            }
			break;
		default:
			break;
		}
		return pcf;
	}

	public int getNumClosedProjects() {
		return this.projectsByName.size() - this.openProjects.size();
	}

	public int getNumArchives() {
		return this.archives.size();
	}

	/**
	 * Suspension is a plain flag with no nesting count, so a resume anywhere re-enables all
	 * notifications.
	 */
	private void suspendNotifications() {
		this.notifyListeners = false;
	}

	private void resumeNotifications() {
		this.notifyListeners = true;
	}

	/**
	 * Closes all open projects. Doesn't send notifications, except for one
	 * general notification that projects were closed.
	 */
	public void closeAllProjects() {
		this.suspendNotifications();

		// The open projects are copied to an array first, because closing reports back through
		// handleProjectClosed, which removes entries from openProjects during the loop.
		for (Project p : this.openProjects.values().toArray(
				new Project[this.openProjects.size()])) {
			p.close();
		}
		this.resumeNotifications();
		// A null project signals a bulk close, so listeners must accept null here.
		this.notifyListenersProjectClosed(null);
	}

	/*
	 * WorkspaceManager.HandleXXX
	 * 
	 * Implementations for the IProjectListener and IArchiveListener interfaces.
	 * These follow a pattern of Project/Archive notifying WorkspaceManager,
	 * WorkspaceManager is updating relevant data, then WorkspaceManager is
	 * notifying its listeners.
	 */

	/* Project event handlers */

	public void handleProjectRenamed(String oldname, Project project) {
		this.notifyListenersProjectRenamed(oldname, project);
	}

	public void handleProjectComponentAdded(ProjectComponent pc) {

		this.notifyListenersProjectComponentAdded(pc);
	}

	public void handleProjectComponentDeleted(ProjectComponent pc) {

		this.notifyListenersProjectComponentDeleted(pc);
	}

	public void handleProjectComponentRenamed(String oldname, ProjectComponent pc) {

		this.notifyListenersProjectComponentRenamed(oldname, pc);
	}

	/**
	 * Removes the project from the open map and from the persisted open list, flushing at once so
	 * a crash does not reopen it next session; a flush failure is only printed.
	 */
	public void handleProjectClosed(Project project) {
		this.openProjects.remove(project.getName());

		Preferences p = this.workspacePrefs.node("openProjects");
		p.remove(project.getName());
		try {
			p.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		this.notifyListenersProjectClosed(project);
	}

	/**
	 * Records the project under its own name as both key and value; only the key is read back by
	 * refresh.
	 */
	public void handleProjectOpened(Project project) {
		this.openProjects.put(project.getName(), project);

		Preferences p = this.workspacePrefs.node("openProjects");
		p.put(project.getName(), project.getName());
		try {
			p.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		this.notifyListenersProjectOpened(project);
	}

	/* Archive event handlers */
	public void handleArchiveRenamed(String oldname, Archive a) {
		// Re-keys the archive under its new name; the Archive object and its listener registration
		// stay the same.
		this.archives.remove(oldname);
		this.archives.put(a.getName(), a);
		notifyListenersArchiveRenamed(oldname, a);
	}

	/**
	 * Replaces any project of the same name with the unarchived one, detaching the old object so
	 * it stops reporting. It clears the open entry before opening the new project, then notifies
	 * listeners.
	 */
	public void handleArchiveUnarchived(Archive a, Project p) {
		Project oldProj = this.projectsByName.remove(p.getName());
		if (oldProj != null) {
			oldProj.removeListener(this);
		}
		this.openProjects.remove(p.getName());
		this.projectsByName.put(p.getName(), p);
		p.addListener(this);
		p.open();
		this.notifyListenersArchiveUnarchived(a, p);
	}

	/**
	 * A copied archive is a new object, so it is registered and listened to before listeners are
	 * told.
	 */
	public void handleArchiveCopied(Archive newone) {
		this.archives.put(newone.getName(), newone);
		newone.addListener(this);
		this.notifyListenersArchiveCopied(newone);
	}

	public void handleArchiveDeleted(Archive a) {
		this.archives.remove(a.getName());
		a.removeListener(this);
		this.notifyListenersArchiveDeleted(a);
	}

	public void handleArchiveLoaded(Archive a) {
		this.notifyListenersArchiveLoaded(a);
	}

	/**
	 * Drops the project from both maps, detaches from it and removes its persisted open entry,
	 * flushing immediately.
	 */
	public void handleProjectDeleted(Project project) {
		this.projectsByName.remove(project.getName());
		this.openProjects.remove(project.getName());
		project.removeListener(this);
		Preferences p = this.workspacePrefs.node("openProjects");
		p.remove(project.getName());
		try {
			p.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		this.notifyListenersProjectDeleted(project);
	}

	/**
	 * The copy is added and opened before listeners hear of it, so they can find it already open.
	 */
	public void handleProjectCopied(Project newone) {
		this.projectsByName.put(newone.getName(), newone);
		newone.addListener(this);
		newone.open();
		this.notifyListenersProjectCopied(newone);
	}

	@Override
	public void handleProjectArchived(Project project, Archive arch) {
		
		Archive old = this.archives.remove(arch.getName());
		if (old != null) {
			old.removeListener(this);
		}
		this.archives.put(arch.getName(), arch);
		arch.addListener(this);
	}
	
	/* Listener pattern methods */

	public void addListener(IWorkspaceListener listener) {
		// Duplicate registrations are ignored, so each listener is called once per event.
		if (!this.listeners.contains(listener))
			this.listeners.add(listener);
	}

	public void removeListener(IWorkspaceListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * The notify methods follow the design pattern specified by the interface.
	 */

	private void notifyListenersProjectOpened(Project p) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectOpened(p);
			}
		}
	}

	private void notifyListenersProjectClosed(Project p) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectClosed(p);
			}
		}
	}

	public void notifyListenersProjectComponentAdded(ProjectComponent pc) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectComponentAdded(pc);
			}
		}
	}

	public void notifyListenersProjectComponentDeleted(ProjectComponent pc) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectComponentDeleted(pc);
			}
		}
	}

	public void notifyListenersProjectComponentRenamed(String oldname,
			ProjectComponent pc) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectComponentRenamed(oldname, pc);
			}
		}
	}

	public void notifyListenersWorkspaceRefreshed() {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleWorkspaceRefreshed();
			}
		}
	}

	private void notifyListenersProjectRenamed(String oldname, Project project) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectRenamed(oldname, project);
			}
		}
	}

	private void notifyListenersArchiveRenamed(String oldName, Archive theArchive) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleArchiveRenamed(oldName, theArchive);
			}
		}
	}

	private void notifyListenersArchiveUnarchived(Archive a, Project p) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleArchiveUnarchived(a, p);
			}
		}
	}

	private void notifyListenersArchiveCopied(Archive newone) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleArchiveCopied(newone);
			}
		}
	}

	private void notifyListenersArchiveDeleted(Archive the_archive) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleArchiveDeleted(the_archive);
			}
		}
	}

	private void notifyListenersArchiveLoaded(Archive a) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleArchiveLoaded(a);
			}
		}
	}

	private void notifyListenersProjectDeleted(Project project) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectDeleted(project);
			}
		}
	}

	private void notifyListenersProjectCopied(Project newone) {
		if (this.notifyListeners) {
			for (IWorkspaceListener l : this.listeners
					.toArray(new IWorkspaceListener[this.listeners.size()])) {
				l.handleProjectCopied(newone);
			}
		}
	}

	/**
	 * @return the tempDir
	 */
	public File getTempDirectory() {
		return tempDir;
	}
}
