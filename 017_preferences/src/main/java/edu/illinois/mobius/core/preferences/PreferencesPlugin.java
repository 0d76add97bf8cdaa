package edu.illinois.mobius.core.preferences;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle; its preference store holds the Mobius
 * preferences (locations, build, external tools, licences).
 */
public class PreferencesPlugin extends AbstractUIPlugin {

	private static PreferencesPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static PreferencesPlugin getDefault() {
		return plugin;
	}
}
