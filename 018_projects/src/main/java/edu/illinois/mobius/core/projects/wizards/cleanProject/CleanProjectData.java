package edu.illinois.mobius.core.projects.wizards.cleanProject;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Data for the Clean Project wizard, storing which checked projects to clean.
 * 
 * Each project being cleaned has a maintained set of file types that will be cleaned out of the
 * project.
 * 
 * Each project maintains a boolean showing whether or not the user chose to delete all non-project
 * definition files.
 */
public class CleanProjectData extends MultiProjectWithOptionsData {

	/**
	 * Per-project maps keyed by project name. Entries exist only while that project is checked.
	 */
	private HashMap<String, HashSet<FileTypeData>> fileTypes;
	private HashMap<String, Boolean> cleaningAll;
	private HashMap<String, String> customFileType;

	/**
	 * CleanProjectData constructor.
	 * 
	 */
	public CleanProjectData() {
		super();
		fileTypes = new HashMap<String, HashSet<FileTypeData>>();
		cleaningAll = new HashMap<String, Boolean>();
		customFileType = new HashMap<String, String>();
	}

	/**
	 * Creates a set of defaults.
	 */
	private HashSet<FileTypeData> createDefaultsSet() {
		// Six types are on by default. STATE_SPACE_GENERATION, SIMULATOR_OUTPUT,
		// DETERMINISTIC_ACTIVITY_OUTPUT, CODE and CUSTOM start off. Each call builds a new set, so
		// edits to one project never reach another.
		HashSet<FileTypeData> hs = new HashSet<FileTypeData>();
		hs.add(FileTypeData.CORE);
		hs.add(FileTypeData.OBJECT);
		hs.add(FileTypeData.LIBRARY);
		hs.add(FileTypeData.EXECUTABLE);
		hs.add(FileTypeData.STATE_SPACE);
		hs.add(FileTypeData.PLOT);
		return hs;
	}
	
	/**
	 * Return if the clean project wizard should delete all but the project definition files for the
	 * project.
	 * 
	 * @param name the project name
	 * @return boolean value
	 */
	public Boolean isCleaningAll(String name) {
		// Returns null for a project that is not checked.
		return cleaningAll.get(name);
	}

	/**
	 * Sets the new isCleaningAll value for the project.
	 * 
	 * @param proj the project name
	 * @param val the boolean value to set
	 */
	public void setIsCleaningAll(String proj, Boolean val) {
		cleaningAll.put(proj, val);
	}

	/**
	 * Gets the set of file types being removed for this project.
	 * 
	 * @param name the project name
	 * @return the set of file types
	 */
	public HashSet<FileTypeData> getFileTypesSet(String name) {
		// Returns the stored set itself, so changes made by the caller change this project's
		// options.
		return fileTypes.get(name);
	}

	/**
	 * Sets the new custom file type for the project.
	 * 
	 * @param proj the project name
	 * @param text a string specifying the pattern to match
	 */
	public void setCustomFileType(String proj, String text) {
		customFileType.put(proj, text);
	}

	/**
	 * Gets the custom file type pattern set for this project.
	 * 
	 * @param proj the project name
	 * @return the pattern to match
	 */
	public String getCustomFileType(String proj) {
		return customFileType.get(proj);
	}

	/**
	 * Builds and returns a list of extensions for the set of file types and custom pattern.
	 * 
	 * @param proj the project name
	 * @return a list of patterns.
	 */
	public EList<String> getExtensions(String proj) {
		EList<String> ret = new BasicEList<String>();
		HashSet<FileTypeData> types = fileTypes.get(proj);
		String custom = customFileType.get(proj);
		// The custom pattern counts only when it is non-empty and CUSTOM is selected. The project
		// must be checked, or custom is null. Example: types {OBJECT, CUSTOM} with custom "*.log"
		// give "*.log" followed by "*.o" and "*.d".
		if (!custom.equals("") && types.contains(FileTypeData.CUSTOM)) {
			ret.add(custom);
		}
		// HashSet order is unspecified, so the order of the type patterns can vary; only the
		// custom pattern is always first. CUSTOM itself adds nothing here.
		Iterator<FileTypeData> iter = types.iterator();
		while (iter.hasNext()) {
			ret.addAll(Arrays.asList(iter.next().getPatterns()));
		}
		return ret;
	}

	/**
	 * Defaults on check: the default type set, not cleaning all, and an empty custom pattern.
	 */
	protected void projectChecked(String proj) {
		fileTypes.put(proj, createDefaultsSet());
		cleaningAll.put(proj, Boolean.FALSE);
		customFileType.put(proj, "");
	}

	protected void projectUnchecked(String proj) {
		fileTypes.remove(proj);
		cleaningAll.remove(proj);
		customFileType.remove(proj);
	}

	/**
	 * Calls getExtensions for each project being cleaned. Returns a map of the project names to the
	 * extensions.
	 */
	public HashMap<String, EList<String>> getAllExtensions() {
		HashMap<String, EList<String>> ret = new HashMap<String, EList<String>>();
		// Every project returned by getProjects needs entries in these maps; otherwise
		// getExtensions fails on the null custom pattern.
		for (Project proj : getProjects()) {
			ret.put(proj.getName(), getExtensions(proj.getName()));
		}
		return ret;
	}
}
