/*
 * Registers the plugin's default preference values by handing its single shared preference store,
 * in turn, to the locations, build, external tools and license models, each setting its own
 * defaults.
 */
package edu.illinois.mobius.core.preferences;

import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Provides default values for the preferences (uses LocationsModel, BuildModel, ExternalToolsModel, LicenseModel).
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();

		LocationsModel.InitializeDefaults(store);
		// The platform default may launch a command that reads /etc/issue on systems other than
		// Windows and Mac OS X.
		BuildModel.InitializeDefaults(store);
		ExternalToolsModel.InitializeDefaults(store);
		LicenseModel.InitializeDefaults(store);
	}
}
