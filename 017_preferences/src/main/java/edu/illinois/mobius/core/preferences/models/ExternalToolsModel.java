package edu.illinois.mobius.core.preferences.models;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * A model for external tool options to be used for Möbius. <p>For the Möbius translator, which happens to compile code
 * natively, various external tools are utilized to accomplish this. Each of these tools may be assumed to be on a user's
 * path or it can be selectively configured if necessary.
 */
public class ExternalToolsModel {

	/**
	 * These strings are the preference store keys; renaming one loses values users already stored.
	 */
	public static final String P_COMPILER = "compiler";
	public static final String P_COMPILER_OPTIONS = "compilerOptions";
	public static final String P_LINKER = "linker";
	public static final String P_LINKER_OPTIONS = "linkerOptions";
	public static final String P_MAKE = "make";
	public static final String P_ARCHIVE = "archive";
	public static final String P_RANLIB = "ranlib";
	//remote shell
	public static final String P_REMOTE_SHELL = "remoteShell";
	public static final String P_TAR = "tar";
	public static final String P_JAVA_COMPILER = "javac";
	/**
	 * The tool to use when compiling files.
	 * <p/>
	 * Default: g++ (clang on Mac OS X)
	 */
	private String compiler;

	/**
	 * The tool to use when linking compiled files together.
	 * <p/>
	 * Default: ld
	 */
	private String linker;

	//Compiler options (flags)
	private String compilerOpts;
	//Linker options (flags)
	private String linkerOpts;

	/**
	 * The tool to use when making files (depending on linker and Makefile).
	 * <p/>
	 * Default: make
	 */
	private String makePath;

	/**
	 * The tool to use when archiving (depending on the compiler and the compiler options).
	 * <p/>
	 * Default: ar
	 */
	private String arPath;

	/**
	 * The ranlib tool to use.
	 * <p/>
	 * Default: ranlib
	 */
	private String ranlibPath;

	/**
	 * The remote shell to open up.
	 */
	private String rshPath;

	/**
	 * The tar application for managing files.
	 */
	private String tarPath;

	/**
	 * The Java compiler to use.
	 */
	private String javacPath;

	/**
	 * Instances come only from GetFromPreferences.
	 */
	private ExternalToolsModel() {}

	/**
	 * Look up the user state from the applications preferences and instantiate {@link ExternalToolsModel}
	 * with that data.
	 * @return the external tool settings from the preferences
	 */
	public static ExternalToolsModel GetFromPreferences() {
		ExternalToolsModel lm = new ExternalToolsModel();
		IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();

		// Each getter returns the stored value or the registered default.
		lm.compiler = store.getString(P_COMPILER);
		lm.linker = store.getString(P_LINKER);
		lm.compilerOpts = store.getString(P_COMPILER_OPTIONS);
		lm.linkerOpts = store.getString(P_LINKER_OPTIONS);
		lm.makePath = store.getString(P_MAKE);
		lm.arPath = store.getString(P_ARCHIVE);
		lm.ranlibPath = store.getString(P_RANLIB);
		lm.rshPath = store.getString(P_REMOTE_SHELL);
		lm.tarPath = store.getString(P_TAR);
		lm.javacPath = store.getString(P_JAVA_COMPILER);

		return lm;
	}

	/**
	 * allows for initial defaults for the {@link org.eclipse.jface.preference.IPreferenceStore}.
	 * <p>Is responsible for initializing relevant preferences with default values.
	 * @param store	the preference store associated with this application
	 */
	public static void InitializeDefaults(IPreferenceStore store) {
		// Defaults differ only slightly by OS: Mac uses clang, and Windows has an empty remote
		// shell. Option strings default to empty everywhere.
		if(Platform.getOS().equals(Platform.OS_WIN32)) {
			store.setDefault(P_COMPILER, "g++");
			store.setDefault(P_COMPILER_OPTIONS, "");

			store.setDefault(P_LINKER, "ld");
			store.setDefault(P_LINKER_OPTIONS, "");

			store.setDefault(P_MAKE, "make");
			store.setDefault(P_ARCHIVE, "ar");
			store.setDefault(P_RANLIB, "ranlib");
			store.setDefault(P_TAR, "tar");
			store.setDefault(P_REMOTE_SHELL, "");
		} else if(Platform.getOS().equals(Platform.OS_MACOSX)) {
			store.setDefault(P_COMPILER, "clang");
			store.setDefault(P_COMPILER_OPTIONS, "");

			store.setDefault(P_LINKER, "ld");
			store.setDefault(P_LINKER_OPTIONS, "");

			store.setDefault(P_MAKE, "make");
			store.setDefault(P_ARCHIVE, "ar");
			store.setDefault(P_RANLIB, "ranlib");
			store.setDefault(P_TAR, "tar");
			store.setDefault(P_REMOTE_SHELL, "ssh");
		} else {
			store.setDefault(P_COMPILER, "g++");
			store.setDefault(P_COMPILER_OPTIONS, "");

			store.setDefault(P_LINKER, "ld");
			store.setDefault(P_LINKER_OPTIONS, "");

			store.setDefault(P_MAKE, "make");
			store.setDefault(P_ARCHIVE, "ar");
			store.setDefault(P_RANLIB, "ranlib");
			store.setDefault(P_TAR, "tar");
			store.setDefault(P_REMOTE_SHELL, "ssh");
		}
		// no preference page sets it: connection functions (027) compile with the JDK's javac
		store.setDefault(P_JAVA_COMPILER, "javac");
	}

	/** tool to use when compiling source files */
	public void setCompiler(String compiler) {
		// Setters change only this instance's field.
		this.compiler = compiler;
	}

	/** @return tool to use when compiling source files */
	public String getCompiler() {
		return compiler;
	}

	/** tool to use when linking artifacts */
	public void setLinker(String linker) {
		this.linker = linker;
	}

	/** @return tool to use when linking intermediate files */
	public String getLinker() {
		return linker;
	}

	public void setCompilerOpts(String compilerOpts) {
		this.compilerOpts = compilerOpts;
	}

	/** @return Compiler options to pass to the compiler when compiling files */
	public String getCompilerOpts() {
		return compilerOpts;
	}

	public void setLinkerOpts(String linkerOpts) {
		this.linkerOpts = linkerOpts;
	}

	/** @return Linker options to pass to the linker when linking files */
	public String getLinkerOpts() {
		return linkerOpts;
	}

	/** make tool to use */
	public void setMakePath(String makePath) {
		this.makePath = makePath;
	}

	public String getMakePath() {
		return makePath;
	}

	/** tool to use when creating an archive */
	public void setArPath(String arPath) {
		this.arPath = arPath;
	}

	public String getArPath() {
		return arPath;
	}

	/** ranlib tool to use */
	public void setRanlibPath(String ranlibPath) {
		this.ranlibPath = ranlibPath;
	}

	public String getRanlibPath() {
		return ranlibPath;
	}

	/** tool to use when opening a remote shell */
	public void setRshPath(String rshPath) {
		this.rshPath = rshPath;
	}

	public String getRshPath() {
		return rshPath;
	}

	/** tar tool to use when managing files */
	public void setTarPath(String tarPath) {
		this.tarPath = tarPath;
	}

	public String getTarPath() {
		return tarPath;
	}

	/** tool to use when compiling java code */
	public void setJavacPath(String javacPath) {
		this.javacPath = javacPath;
	}

	public String getJavacPath() {
		return javacPath;
	}
}
