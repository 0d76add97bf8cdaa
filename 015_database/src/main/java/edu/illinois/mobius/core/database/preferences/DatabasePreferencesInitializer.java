/*
 * Registers the database connection defaults in the plugin's preference store by handing it to
 * DatabaseModel.InitializeDefaults, so key names and default values stay defined in one place.
 */
package edu.illinois.mobius.core.database.preferences;

import edu.illinois.mobius.core.database.DatabasePlugin;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class DatabasePreferencesInitializer extends
		AbstractPreferenceInitializer {

	public DatabasePreferencesInitializer() {
	}

	public void initializeDefaultPreferences() {
		IPreferenceStore store = DatabasePlugin.getDefault().getPreferenceStore();
		DatabaseModel.InitializeDefaults(store);
	}

}
