package edu.illinois.mobius.core.projects.wizards.cleanProject;

/**
 * Enum of FileTypeData Enums that each contain an array of filters (patterns) and labels. 
 */
public enum FileTypeData {

	// core dump files
	CORE("Core Files", new String[] { "core.*" }),
	// object files: *.o, *.d
	OBJECT("Object Files (*.o, *.d)", new String[] { "*.o", "*.d" }),
	// library: *.a
	LIBRARY("Library Files (*.a)", new String[] { "*.a" }),
	// executables
	EXECUTABLE(
			"Executable Files (*.exe)",
			new String[] { "*_linux", "*_linux_debug", "*_win32.exe", "*_win32_debug.exe",
					"*_macosx", "*_macosx_debug" }),
	// state space files: *.arm, *.var
	STATE_SPACE("State Space Files (*.arm, *.var)", new String[] { "*.arm", "*.var" }),
	// plot files: *.splot,
	PLOT("Plot Files (*.splot)", new String[] { "*.splot" }),
	// parm files: *.parm,
	STATE_SPACE_GENERATION("State Space Generation (*.parm)", new String[] { "*.parm" }),
	// simulator output: *.sim *.csv *.txt,
	SIMULATOR_OUTPUT("Simulator Output Files (*.sim, *.csv, *.txt)", new String[] { "*.sim",
			"*.csv", "*.txt" }),
	// deterministic activity: *.cmat *.pmat *.det,
	DETERMINISTIC_ACTIVITY_OUTPUT("Deterministic Activity Output", new String[] { "*.cmat",
			"*.pmat", "*.det" }),
	// code: *.h *.cpp,
	CODE("Code Files (*.cpp, *.h)", new String[] { "*.h", "*.cpp" }),

	// user custom set
	CUSTOM("Custom Pattern", new String[] {});

	private final String label;
	private final String[] patterns;

	/**
	 * label is the checkbox text. patterns are file-name patterns added by getExtensions. CUSTOM
	 * has an empty array because its pattern comes from the user's text.
	 */
	FileTypeData(String label, String[] patterns) {
		this.label = label;
		this.patterns = patterns;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the enum's own array, so writing into it changes the patterns for every later
	 * caller.
	 */
	public String[] getPatterns() {
		return patterns;
	}
}
