package edu.illinois.mobius.core.preferences.models;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Project directory locations that can be selected when the application starts.
 */
public class ChooseWorkspaceData {

	/**
	 * Default path to a folder where projects may be stored.
	 */
	private String defaultPath;

	/**
	 * Whether to show a dialog box to choose the workspace, or just to open the current selection.
	 */
	private boolean showDialog;

	/**
	 * Maximum number of locations tracked.
	 */
	private int saveLastCount;

	/**
	 * The locations that have been last used.
	 */
	private LinkedList<String> saveLast;

	/**
	 * Sets default path, instantiates LinkedList object, and adds the locations from Preferences.
	 * @param defaultPath A path to a folder where projects may be stored.
	 */
	public ChooseWorkspaceData(String defaultPath) {
		this.defaultPath = defaultPath;
		saveLast = new LinkedList<String>();
		initInstanceFromPreferences();
	}

	/**
	 * User-scoped java.util.prefs node. "numToGet" holds the count of entries
	 * "saved0".."saved(n-1)". Without stored values, showDialog is true and up to 5 locations are
	 * kept.
	 */
	private void initInstanceFromPreferences() {
		Preferences preferences = Preferences.userNodeForPackage(ChooseWorkspaceData.class);

		showDialog = preferences.getBoolean("showDialog", true);
		saveLastCount = preferences.getInt("saveLastCount", 5);

		int numToGet = preferences.getInt("numToGet", 0);
		for(int x = 0; x < numToGet; x++) {
			// A missing entry reads as the empty string.
			saveLast.add(preferences.get("saved" + x, ""));
		}

		// The default path is seeded only when no locations are stored, including after an empty
		// list was saved.
		if(numToGet == 0 && defaultPath != null) {
			saveLast.add(defaultPath);
		}
	}

	/**
	 * Saves the settings and locations to preferences.
	 */
	public void saveToPreferences() {
		Preferences preferences = null;
		try {
			preferences = Preferences.userNodeForPackage(ChooseWorkspaceData.class);
			// Clearing first removes keys beyond the new count; e.g. five saved earlier and three
			// now drops saved3 and saved4.
			preferences.clear();
			preferences.putBoolean("showDialog", showDialog);
			preferences.putInt("saveLastCount", saveLastCount);
			preferences.putInt("numToGet", saveLast.size());
			int x = 0;
			for(Iterator<String> iter = saveLast.iterator(); iter.hasNext(); x++) {
				preferences.put("saved" + x, iter.next());
			}
			preferences.flush();
		} catch(BackingStoreException e) {
			// couldn't save preferences!
		}
	}

	/**
	 * @return whether to show a dialog box to choose the project directory
	 */
	public boolean getShowDialog() {
		return showDialog;
	}

	/**
	 * @param selection	whether to show a dialog box to choose the project directory
	 */
	public void setShowDialog(boolean selection) {
		showDialog = selection;
	}

	/**
	 * @return how many locations to track
	 */
	public int getSaveCount() {
		return saveLastCount;
	}

	/**
	 * Sets the number of locations to track, dropping the oldest ones beyond it.
	 * @param count maximum number of locations
	 */
	public void setSaveCount(int count) {
		this.saveLastCount = count;
		// A count of zero or less empties the list.
		while(saveLast.size() > saveLastCount)
			saveLast.removeLast();
	}

	/**
	 * @return the saved locations
	 */
	public String[] getSavedLocations() {
		return saveLast.toArray(new String[saveLast.size()]);
	}

	/**
	 * Move a location to the front of the saved locations, dropping the oldest ones beyond the save count.
	 * @param newLoc directory
	 */
	public void addSavedLocation(String newLoc) {
		// The list is newest first and holds this path once. e.g. count 2, [a, b] plus c gives [c,
		// a]; plus b gives [b, a].
		saveLast.remove(newLoc);
		saveLast.push(newLoc);
		while(saveLast.size() > saveLastCount)
			saveLast.removeLast();
	}

	/**
	 * Clear the saved locations
	 */
	public void clearSavedLocations() {
		saveLast.clear();
	}

	/**
	 * Replaces the saved locations with the provided ones.
	 * @param newItems Array of locations
	 */
	public void setSavedLocations(String[] newItems) {
		// No trimming to the save count happens here.
		saveLast.clear();
		for(int x = 0; x < newItems.length; x++)
			saveLast.add(newItems[x]);
	}
}
