package edu.illinois.mobius.core.database;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle; its preference store holds the results
 * database preferences.
 */
public class DatabasePlugin extends AbstractUIPlugin {

	private static DatabasePlugin plugin;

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

	public static DatabasePlugin getDefault() {
		return plugin;
	}
}
