/*
 * Models a gzipped tar archive stored as <name>.tar.gz in the workspace directory and works out
 * which project it holds. The constructor first looks up the file's MD5 hash in a preferences node
 * shared by all archives. On a miss it starts a thread that ungzips the file into the workspace
 * temp directory, takes the tar's root directory name as the project name, caches it under the
 * hash and fires the loaded event. Rename, copy and delete act on the file, log to the main
 * console and then notify registered listeners.
 */
package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.osgi.service.prefs.Preferences;

/**
 * Model class for archives in 
 * the workspace
 * 
 *
 */
public class Archive extends WorkspaceObject {	
	/**
	 * Written by the loader thread and read by callers on other threads, hence volatile. It is
	 * null until loading finishes, or when no root directory is found.
	 */
	private volatile String projName;
	
	/**
	 * Shared by every instance: it maps an archive's MD5 hash to its project name and is bound
	 * lazily on the first lookup or write.
	 */
	private static Preferences archCache = null;
	
	private ArrayList<IArchiveListener> listeners;
		
	public Archive(String name) {
		super(name);			
		// Created before the load starts, because the loader thread notifies these listeners.
		listeners = new ArrayList<IArchiveListener>();
		startAsyncLoad();
	}
	
	private void startAsyncLoad() {
		// A cache hit sets the name synchronously and fires no loaded event; only a miss reads the
		// file in the background.
		if(!loadFromPreferences()) {
			readFromFile();
		}				
	}
	
	/*
	 * Try and read the project name
	 * from the preferences system, if possible
	 */
	private boolean loadFromPreferences() {
		//Needs MD5sum of file
		//Then look up that MD5sum in preferences
		projName = checkCache(getMd5sum());
		if(projName != null) {
			return true;
		}
		return false;
	}
	
	private String getMd5sum() {
		// The key follows the file content, not its name, so a renamed or copied archive with the
		// same bytes reuses the same entry.
		return FilePathUtils.GetMD5SUM(new File(getPath()));
	}
	
	private static String checkCache(String hash) {
		if(archCache == null) {
			loadPreferences();
		}
		String ret = archCache.get(hash, null);
		return ret;
	}
	
	private synchronized static void addToCache(String hash, String projectName) {
		//Add to the cache...
		try {
			if(archCache == null) {
				loadPreferences();
			}			
			archCache.put(hash, projectName);
			// flush persists the entry so it survives a restart; any failure is only printed.
			archCache.flush();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void loadPreferences() {
		try {
			if(archCache == null) {
				IPreferencesService service = Platform.getPreferencesService();		
				archCache = service.getRootNode().node("configuration").node("edu.illinois.mobius.core.projects").node("ArchiveCache");			
			}			
		} catch(Exception e) {
			e.printStackTrace();
		}		
	}
	
	private void readFromFile() {
		Thread t = new Thread() {			
			@Override
			public void run() {				
				try {
					File tempDir = WorkspaceManager.GetInstance().getTempDirectory();
					// For archive "foo" this is <temp>/foo.tar. A leftover file is deleted first
					// so old output is never read.
					File tarFile = new File(tempDir, Archive.this.name + ".tar");
					if(tarFile.exists()) {
						tarFile.delete();
					}
					FilePathUtils.unGzip(new File(getPath()), tarFile);
					projName = FilePathUtils.GetRootDirectoryOfTar(tarFile);
					// Only a found name is cached, so a failed lookup is tried again by the next
					// Archive built on this file.
					if(projName != null) {
						addToCache(getMd5sum(), projName);
					}
					// Listeners hear of the load even when the name is null; an exception skips
					// the notice and is only printed.
					notifyListenersArchiveLoaded();
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}			
		};
		t.start();			
		
	}
	
	/**
	 * Can return null if there
	 * is an error linking 
	 * the archive to a project.
	 * 
	 * @return The project name
	 * this archive came from, if possible
	 */
	public String getProjectName() {		
		return projName;		
	}
	
	/**
	 * Get the full path of the archive
	 * in the local system
	 */
	public String getPath() {
		// For workspace path /ws and name foo this yields /ws/foo.tar.gz.
		return WorkspaceManager.GetInstance().getPath() + File.separator + getName() + ".tar.gz";
	}
	
	public void addListener(IArchiveListener listener) {
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}		
	}
	
	public void removeListener(IArchiveListener listener) {
		listeners.remove(listener);
	}
	
	public void rename(String newName) {
		String oldname = getName();
		// The old name is captured first, because the base rename moves the file to the path built
		// from the new name.
		super.rename(newName);
		ConsoleManager.GetDefault().logMain("Archive " + oldname + " renamed to " + getName() + ".\n");
		notifyListenersArchiveRenamed(oldname);
	}
	
	public void unarchive() {
		if(getProjectName() != null) {
			Thread t = new Thread() {				
				@Override
				public void run() {
					throw new Error("Unresolved compilation problem: \n\tCannot instantiate the type Project\n");
				}				
			};
			t.start();			
		}
	}
	
	public void copy(String newName) {
		try {
			FilePathUtils.copyFile(new File(getPath()), new File(WorkspaceManager.GetInstance().getPath() + File.separator + newName + ".tar.gz"));
			// The copy's constructor starts its own load. It hits the cache if this archive's name
			// was already stored, since the bytes and so the hash match.
			Archive newArchive = new Archive(newName);
			ConsoleManager.GetDefault().logMain("Archive " + getName() + " copied to " + newArchive.getName() + ".\n");
			notifyListenersArchiveCopied(newArchive);
		} catch(Exception e) {
			// On failure only the message is logged and no listener is notified.
			ConsoleManager.GetDefault().logError(e.getMessage());
		}
	}
	
	public void delete() {
		File f = new File(getPath());
		// The result of delete is not checked; the log line and the listener notices follow either
		// way.
		f.delete();
		ConsoleManager.GetDefault().logMain("Archive " + getName() + " deleted.\n");
		notifyListenersArchiveDeleted();
	}
	
	private void notifyListenersArchiveRenamed(String oldname) {
		// Iterates over a copy so a listener may add or remove listeners during its callback.
		for(IArchiveListener listener : listeners.toArray(new IArchiveListener[listeners.size()])) {
			listener.handleArchiveRenamed(oldname, this);
		}
	}
	
	private void notifyListenersArchiveUnarchived(edu.illinois.mobius.core.projects.models.Project project) {
		throw new Error("Unresolved compilation problem: \n\tThe method handleArchiveUnarchived(Archive, Project) in the type IArchiveListener is not applicable for the arguments (Archive, Project)\n");
	}
	
	private void notifyListenersArchiveCopied(Archive newone) {
		for(IArchiveListener listener : listeners.toArray(new IArchiveListener[listeners.size()])) {
			listener.handleArchiveCopied(newone);
		}
	}
	
	private void notifyListenersArchiveDeleted() {
		for(IArchiveListener listener : listeners.toArray(new IArchiveListener[listeners.size()])) {
			listener.handleArchiveDeleted(this);
		}
	}
	
	private void notifyListenersArchiveLoaded() {
		for(IArchiveListener listener : listeners.toArray(new IArchiveListener[listeners.size()])) {
			listener.handleArchiveLoaded(this);
		}
	}
}
