package edu.illinois.mobius.core.preferences.util;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.LocationsModel;

import java.io.IOException;
import java.util.Map;

import org.eclipse.core.runtime.Platform;

/**
 * This class is used to execute commands via {@link Runtime#exec(String[], String[])}.
 * It provides convenience methods that set up the environment on Windows.
 *
 */
@SuppressWarnings("nls")
public class MobiusRuntimeWrapper {
	
	private static final String PATH = "path";
	
	/**
	 * Create an array representing environment variables to
	 * pass to the call to Runtime.exec(). The original environment
	 * is altered to include the MSYS directory and path.
	 * 
	 * @param use64bitPathing whether the core/installation architecture is x86_64
	 * @return The environment array
	 */
	private static String[] getWindowsEnvs(boolean use64bitPathing) {
		Map<String, String> envMap = System.getenv();
		String[] env = new String[envMap.size()];
		
		int i = 0;
		for (String key : envMap.keySet()) {
			if (key.toLowerCase().equals(PATH)) {
				// Append MSYS and MinGW path to path!
				if (use64bitPathing) {
					env[i++] = key + "=" + 
							LocationsModel.GetFromPreferences().getMSYSDirectory() + "bin;" +
							LocationsModel.GetFromPreferences().getMinGWDirectory() + "bin;" +
							LocationsModel.GetFromPreferences().getMobiusFrameworksContainingDirectory() + "Cpp\\external\\lib\\win32\\x86_64;" +
							envMap.get(key);
				} else {
					env[i++] = key + "=" + 
							LocationsModel.GetFromPreferences().getMSYSDirectory() + "bin;" +
							LocationsModel.GetFromPreferences().getMinGWDirectory() + "bin;" +
							LocationsModel.GetFromPreferences().getMobiusFrameworksContainingDirectory() + "Cpp\\external\\lib\\win32\\x86;" +
							envMap.get(key);
				}
				continue;
			}
			
			env[i++] = key + "=" + envMap.get(key);
		}
		
		return env;
	}
	
	/**
	 * Set up cmd if on Windows.
	 * @param cmd the cmd to run
	 * @return the cmd prepared for execution
	 */
	private static String[] getWindowsCommand(String[] cmd) {
		String[] newCmd = new String[cmd.length + 2];
		newCmd[0] = "cmd";
		newCmd[1] = "/C";
		for (int x = 0; x < cmd.length; x++) {
			newCmd[x + 2] = cmd[x];
		}
		
		return newCmd;
	}
	
	/**
	 * Run a command specified by the array of individual strings as specified
	 * by {@link Runtime#exec(String[])}, with `use64bitPathing' set to false.
	 * 
	 * @param cmd the command and its arguments
	 * @return the started process
	 * @throws IOException 
	 */
	public static Process execute(String[] cmd) throws IOException {
		return execute(cmd, false);
	}
	
	/**
	 * Run a command specified by the array of individual strings as specified
	 * by {@link Runtime#exec(String[])}.
	 * 
	 * @param cmd the command and its arguments
	 * @param use64bitPathing whether the x86_64 library path is used on Windows
	 * @return the started process
	 * @throws IOException 
	 */
	public static Process execute(String[] cmd, boolean use64bitPathing) throws IOException {
		Runtime runtime = Runtime.getRuntime();
		String[] envs = null;
		if (Platform.getOS().equals(Platform.OS_WIN32)) {
			envs = getWindowsEnvs(use64bitPathing);
			
			ConsoleManager.GetDefault().logDetailed("\nSetting up environment:\n");
			for (String s : envs) {
				ConsoleManager.GetDefault().logDetailed(s + "\n");
			}
			ConsoleManager.GetDefault().logDetailed("\n");
		}
		
		Process p = runtime.exec(cmd, envs);
		return p;
	}
	
}
