package edu.illinois.mobius.core.projects.wizards.archiveProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;

import java.util.HashMap;

/**
 * Data for the ArchiveProjectWizard.
 * 
 * Each project being archived maintains the following information: - name - can be customized by the
 * user - whether or not it is a full archive - whether or not to overwrite any existing archives
 * of that name
 * 
 *         Implements the behavior for projectChecked and projectUnchecked: - default parameters for a
 *         specific project are added when that project is checked. - default parameters are removed
 *         when the project is unchecked.
 */
public class ArchiveProjectData extends MultiProjectWithOptionsData {

	// map from project names to boolean indicating if it is a full or
	// minimal archive
	private HashMap<String, Boolean> isFullArchive;

	/**
	 * map from project names to whether an existing archive of the same name is overwritten
	 * without asking
	 */
	private HashMap<String, Boolean> overwriteWithoutPrompt;

	// map from project names to the new name that they should be archived to
	private HashMap<String, String> newArchiveNames;

	/**
	 * ArchiveProjectData constructor.
	 * 
	 */
	public ArchiveProjectData() {
		super();
		isFullArchive = new HashMap<String, Boolean>();
		overwriteWithoutPrompt = new HashMap<String, Boolean>();
		newArchiveNames = new HashMap<String, String>();
	}

	/**
	 * Every checked project gets all three entries: full archive, overwrite without asking,
	 * archive name equal to the project name. The getters rely on these entries existing.
	 */
	@Override
	protected void projectChecked(String proj) {
		isFullArchive.put(proj, true);
		overwriteWithoutPrompt.put(proj, true);
		newArchiveNames.put(proj, proj);
	}

	/**
	 * Removing all three entries keeps the maps holding only checked projects. Re-checking a
	 * project resets its options to the defaults.
	 */
	@Override
	protected void projectUnchecked(String proj) {
		isFullArchive.remove(proj);
		overwriteWithoutPrompt.remove(proj);
		newArchiveNames.remove(proj);
	}
	
	/**
	 * Returns true if the project should be archived fully, meaning that all project files are
	 * included. Otherwise, only the project definition files will be included.
	 * 
	 * @param proj the project name
	 */
	public boolean isFullArchive(String proj) {
		// Unboxes the stored flag, so proj must be checked first; for a name with no entry get
		// returns null and unboxing throws NullPointerException.
		return isFullArchive.get(proj).booleanValue();
	}

	/**
	 * Sets if the project should be a full archive.
	 * 
	 * @param proj the project name
	 * @param b the boolean value to set
	 */
	public void setIsFullArchive(String proj, boolean b) {
		isFullArchive.put(proj, b);
	}

	/**
	 * Sets the new name for the archived project.
	 * 
	 * @param proj the project name
	 * @param arch the new archive name
	 */
	public void setNewArchiveName(String proj, String arch) {
		newArchiveNames.put(proj, arch);
	}

	/**
	 * Gets the new archive name for the project.
	 * 
	 * @param proj the project name
	 * @return new archive name
	 */
	public String getNewArchiveName(String proj) {
		// Returns null for a project that is not checked.
		return newArchiveNames.get(proj);
	}

	/**
	 * Returns if the existing archive should be overwritten without asking the user.
	 * 
	 * @param proj the project name
	 * @return boolean value;
	 */
	public boolean overwriteWithoutPrompt(String proj) {
		return overwriteWithoutPrompt.get(proj).booleanValue();
	}

	/**
	 * Sets the new overwrite value for the project.
	 * 
	 * @param proj the project name
	 * @param b boolean value to set
	 */
	public void setOverwriteWithoutPrompt(String proj, boolean b) {
		overwriteWithoutPrompt.put(proj, b);
	}
}
