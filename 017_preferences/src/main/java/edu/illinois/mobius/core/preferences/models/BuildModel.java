package edu.illinois.mobius.core.preferences.models;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;
import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * A model for the build preferences.
 * <p>
 * Use like so:
 * <pre>
 * 	// logic to change preferences from user and trigger open of dialog
 * 	BuildModel bm = BuildModel.GetFromPreferences();
 * 	bm.setCompileMode(BuildModel.CompileMode.Optimized);
 * 	bm.setPlatformDescription("Ubuntu 16.04 - Xenial Xerus");
 * 	// fire off dialog..
 * 	bm.storeInPreferences();
 * </pre>
 */
public class BuildModel {

	/**
	 * The labels are what is written to the preference store, so changing one orphans stored
	 * values.
	 */
	public static enum CompileMode {
		Optimized("Optimized"), Debug("Debug");

		private final String label;

		private CompileMode(String l) {
			label = l;
		}

		@Override
		public String toString() { return label; }

		/**
		 * Any label other than "Optimized", including the empty string, yields Debug; a null label
		 * throws.
		 */
		public static CompileMode GetByLabel(String l) {
			if(l.equals(Optimized.label))
				return Optimized;
			return Debug;
		}
	}

	public static final String P_DEFAULT_COMPILE_MODE = "compileMode";
	public static final String P_FRAMEWORK_PLATFORM_DESC = "platformDesc";

	/** The compile mode used by Mobius when starting the runtime.
	 * 	<p/>
	 * 	Default: Optimized
	 */
	private CompileMode compileMode;

	/**
	 * readable description of the selected platform; it is mapped to a platform code through the installed
	 * platform descriptions.
	 */
	private String platformDescription;

	/**
	 * map of platform descriptions -> system name for platform
	 */
	private static HashMap<String, String> platforms = null;

	/**
	 * Instances come only from GetFromPreferences.
	 */
	private BuildModel() {}

	/**
	 * Look up the user state from the applications preferences and instantiate {@link BuildModel}
	 * with that data.
	 * @return preferences from disk
	 */
	public static BuildModel GetFromPreferences() {
		BuildModel bm = new BuildModel();
		IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();

		bm.setCompileMode(CompileMode.GetByLabel(store.getString(P_DEFAULT_COMPILE_MODE)));

		String platDesc = store.getString(P_FRAMEWORK_PLATFORM_DESC);

		// A stored value ending in "unknown" means earlier detection failed, so detection runs
		// again on every load; the stored value itself is not rewritten here.
		if(platDesc == null || platDesc.endsWith("unknown"))
			platDesc = GetDefaultPlatformDescription();

		bm.setPlatformDescription(platDesc);

		return bm;
	}

	/**
	 * Store model parameters to the application's preferences store. Will over-write previously stored data.
	 */
	public void storeInPreferences() {
		IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();

		store.setValue(P_DEFAULT_COMPILE_MODE, getCompileMode().toString());
		store.setValue(P_FRAMEWORK_PLATFORM_DESC, getPlatformDescription());
	}

	/**
	 * extracts the framework platform code from the platform description.
	 *
	 * @return platform code associated with selected platform
	 * @see BuildModel#GetAvailablePlatforms
	 */
	public String getPlatformCode() {
		// Returns null when the description is not among the installed platforms.
		return GetAvailablePlatforms().get(getPlatformDescription());
	}

	/**
	 * @return select description of the platform (short hand readable version).
	 * @see BuildModel#GetAvailablePlatforms
	 */
	public String getPlatformDescription() {
		return platformDescription;
	}

	/**
	 * Provide a platform description to update.  This description will be mapped to a code which will identify
	 * the distribution needed for Möbius services.
	 *
	 * @param desc new description for platform
	 * @see BuildModel#GetAvailablePlatforms
	 */
	public void setPlatformDescription(String desc) {
		platformDescription = desc;
	}

	/**
	 * Obtain the list of supported platforms based on the frameworks installed.
	 *
	 * @return a map of the available platform descriptions to their platform codes.
	 */
	public static HashMap<String, String> GetAvailablePlatforms() {
		// Loaded once and cached for the life of the class; later changes to the frameworks
		// directory are not seen.
		if (platforms == null) {
			loadInstalledPlatforms();
		}
		return platforms;
	}

	/**
	 * allows for initial defaults for the {@link org.eclipse.jface.preference.IPreferenceStore}.
	 * <p>Is responsible for initializing relevant preferences with default values.
	 * @param store	the preference store associated with this application
	 */
	public static void InitializeDefaults(IPreferenceStore store) {
		store.setDefault(P_DEFAULT_COMPILE_MODE, GetDefaultCompileMode().toString());
		store.setDefault(P_FRAMEWORK_PLATFORM_DESC, GetDefaultPlatformDescription());
	}

	/**
	 *
	 * @return the default compile mode for this plugin: Optimized
	 */
	public static CompileMode GetDefaultCompileMode() {
		return CompileMode.Optimized;
	}

	/**
	 *
	 * @return the platform distribution that can be used with this operating system
	 */
	public static String GetDefaultPlatformDescription() {
		// Kept when no branch matches or reading fails. Mac versions outside the listed ones stay
		// "unknown", while Windows always gets at least "Microsoft Windows".
		String profileStr = "unknown";

		try {
			String osver = System.getProperty("os.version");
			if(Platform.getOS().equals(Platform.OS_WIN32)) {
				if("6.1".equals(osver)) {
					profileStr = "Microsoft Windows 7";
				} else if("6.2".equals(osver)) {
					profileStr = "Microsoft Windows 8";
				} else if("6.3".equals(osver)) {
					profileStr = "Microsoft Windows 8"; //Microsoft Windows 8.1
				} else if("10.0".equals(osver)) {
					profileStr = "Microsoft Windows 10";
				} else
					profileStr = "Microsoft Windows";
			} else if(Platform.getOS().equals(Platform.OS_MACOSX)) {
				if(osver.startsWith("10.9")) {
					profileStr = "Mac OS X 10.9 - Mavericks";
				} else if(osver.startsWith("10.10")) {
					profileStr = "Mac OS X 10.10 - Yosemite";
				} else if(osver.startsWith("10.11")) {
					profileStr = "Mac OS X 10.11 - El Capitan";
				}
			} else { //Linux and other systems
				// Only the first line of /etc/issue is examined.
				Process p = MobiusRuntimeWrapper.execute(new String[] { "cat", "/etc/issue" });
				BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));

				String issue;
				try {
					issue = br.readLine();
				} finally {
					br.close();
					p.destroy();
				}
				if(issue == null)
					issue = "";

				if(issue.contains("Ubuntu 14.04"))
					profileStr = "Ubuntu 14.04 - Trusty Tahr";
				else if(issue.contains("Ubuntu 14.10"))
					profileStr = "Ubuntu 14.10 - Utopic Unicorn";
				else if(issue.contains("Ubuntu 15.04"))
					profileStr = "Ubuntu 15.04 - Vivid Vervet";
				else if(issue.contains("Ubuntu 16.04"))
					profileStr = "Ubuntu 16.04 - Xenial Xerus";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return profileStr;
	}

	/** the mode that should be used to compile services */
	public void setCompileMode(CompileMode compileMode) {
		this.compileMode = compileMode;
	}

	/** @return the compile mode that has been requested */
	public CompileMode getCompileMode() {
		return compileMode;
	}

	private static void loadInstalledPlatforms() {
		// Assigned before the directory is read, so a missing or empty directory caches an empty
		// map.
		platforms = new HashMap<>();
		File libdir = new File(LocationsModel.GetFromPreferences().getMobiusFrameworksDirectory());
		File files[] = libdir.listFiles();
		if(files == null || files.length == 0)
			return;

		BuildModel bm = GetFromPreferences();

		for(File f : files) {
			try {
				//look for the platform file
				BufferedReader br = new BufferedReader(new FileReader(f.getPath() + File.separator + "platform"));
				String desc = br.readLine();

				String name = f.getName();
				// Drops the last four characters of the entry name; e.g. "abcdefgh" gives "abcd".
				name = name.substring(0, name.length() - 4);
				br.close();

				if(name.equals(bm.platformDescription)) {
					bm.platformDescription = desc;
					PreferencesPlugin.getDefault().getPreferenceStore().setValue(P_FRAMEWORK_PLATFORM_DESC, desc);
				}

				// Keyed by description, so a duplicate description replaces the earlier entry.
				// Which one wins depends on the listFiles order, which is unspecified.
				platforms.put(desc, name);
			} catch(FileNotFoundException fne) {
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
}
