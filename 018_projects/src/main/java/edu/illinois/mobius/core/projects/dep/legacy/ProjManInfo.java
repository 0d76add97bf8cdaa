package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;

import java.util.Vector;

/**
 * Holds the project manager's default settings, including the module names installed into each new
 * project.
 */
public class ProjManInfo {
	
	/** The HTMLViewer used for doing help HTML pages */
	protected String HTMLViewer;

	/** Array of the modules which are to be installed in each project 
	by default. Contains only the names, the corresponding types 
	vector is created whenever needed.*/
	protected Vector<String> ModulesToInstall;

	/* The default interface cache size used for new projects. */
	static final int DEFAULT_INTERFACE_CACHE_SIZE = 10;

	/** Creates a new ProjManInfo class with an empty module list.
	 */
	public ProjManInfo() {
		ModulesToInstall = new Vector<String>();
	}

	/**Reads the installed models (or test, etc) from the project header
	 * class 
	 */
	protected Vector<String> readInstalledModules(SaveFileReader reader) {
		// Version 5 and later store one InstalledModule field per module, read until the next
		// field name differs.
		if (reader.getClassVersion() >= 5) {
			while (reader.peekAtFieldName().equals("InstalledModule")) {
				String name = reader.readStringField("InstalledModule");
				// Appends to the existing list, so a second call on the same reader data adds
				// duplicates.
				ModulesToInstall.add(name);
			}
		} else {
			// Older files replace the list outright with the stored vector.
			ModulesToInstall = reader.readStringVector("InstalledModules");
			
			// read the extra vector which is no longer needed
			reader.readStringVector("InstalledModuleTypes");
		}

		// Update any outdated class names
		updateClassNames(ModulesToInstall);

		return ModulesToInstall;
	}

	/** Conversion table: outdated class names -> their current names
	 */
	private static final String[] OldNames = { "Mobius.ComposedModels.RepJoin.ComposerInterface",
			"Mobius.ComposedModels.Graph.ComposerInterface", "Mobius.ComposedModels.RepJoin.AtomicPanelObject",
			"Mobius.ComposedModels.Graph.AtomicPanelObject", "Mobius.ComposedModels.RepJoin.JoinPanelObject",
			"Mobius.BaseClasses.BaseStraightLineClass", "Mobius.BaseClasses.BaseConnectedLineClass",
			"Mobius.BaseClasses.BaseSplineClass" };

	/**
	 * Must stay index-aligned with OldNames. Several old names map to the same new name.
	 */
	private static final String[] NewNames = { "Mobius.ComposedModels.RepJoin.RepJoinInterface",
			"Mobius.ComposedModels.Graph.GraphInterface", "Mobius.ComposedModels.Common.AtomicPanelObject",
			"Mobius.ComposedModels.Common.AtomicPanelObject", "Mobius.ComposedModels.Common.JoinPanelObject",
			"Mobius.BaseClasses.BaseEdgeClass", "Mobius.BaseClasses.BaseEdgeClass", "Mobius.BaseClasses.BaseEdgeClass" };

	/**Changes application class names here to fit the resources.  
	 * Ensures project files are compatible across Mobius versions 
	 */
	public static void updateClassNames(Vector<String> nameVec) {
		int index = 0;
		// indexOf finds only the first occurrence, so only that copy of each old name is replaced.
		// This method does not add the package prefix that the String version adds.
		for (int m = 0; m < OldNames.length; m++) {
			index = nameVec.indexOf(OldNames[m]);
			if (index != -1) {
				nameVec.set(index, NewNames[m]);
			}
		}
	}

	/** Updates a single class names here to fit the resources.  
	 * Ensures project files are compatible across Mobius versions 
	 */
	public static String updateClassNames(String name) {

		// Stops at the first match; names already current pass through unchanged.
		for (int m = 0; m < OldNames.length; m++) {
			if (name.equals(OldNames[m])) {
				name = NewNames[m];
				break;
			}
		}

		// Handle class names given directly as Mobius.*
		if (name.startsWith("Mobius.")) {
			// For example, "Mobius.AtomicModels.San.X" first becomes
			// "edu.illinois.mobius.legacy.Mobius.AtomicModels.San.X", and the replace below then
			// makes it "edu.illinois.mobius.atomic.san.legacy.X".
			name = "edu.illinois.mobius.legacy." + name;
		}
		
		// Mobius.AtomicModels.San * -> edu.illinois.mobius.atomic.san.legacy.*
		name = name.replace("edu.illinois.mobius.legacy.Mobius.AtomicModels.San.", "edu.illinois.mobius.atomic.san.legacy.");
		name = name.replace("edu.illinois.mobius.legacy.Mobius.AtomicModels.FaultTree.", "edu.illinois.mobius.atomic.faulttree.legacy.");

		return name;
	}
	
}
