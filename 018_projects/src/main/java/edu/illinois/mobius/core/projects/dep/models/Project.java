/*
 * Keeps a project's components in six name-keyed maps, one per category (atomic, composed, reward,
 * study, transformer, solver), and stores them in a `.prj` file inside the project's own directory
 * under the workspace. `readFromFile` rebuilds the maps from that file through component
 * factories, and `save` writes them back in the same section order, so the two must change
 * together. Adding, deleting, renaming, opening, closing, copying and deleting the project all end
 * by notifying the registered `IProjectListener`s. The project also listens to each component it
 * holds and relays the component's events to its own listeners. A separate `ISaveable` form
 * carries only name, authors, description and creation fields.
 */
package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponent.ComponentCategory;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.saving.ISaveable;
import edu.illinois.mobius.core.util.saving.ISavedVersionAdapter;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Mutable model of one project; both `save` and `readFromFile` locate the `.prj` file from the
 * current name, so the name and the on-disk layout must stay in step.
 */
public class Project extends WorkspaceObject implements ISaveable, IProjectComponentListener {

	/**
	 * Library and header paths start as empty strings, not null, so the getters for them return ""
	 * until a file or a setter supplies a value.
	 */
	public Project(String name) {
		super(name);

		this.lastSavedVersion = "";
		this.typeManager = new SanTypeManager();

		this.listeners = new ArrayList<IProjectListener>();

		this.userDefinedHeader = "";
		this.userDefinedLibrary = "";
	}

	/* Attributes */

	/* Called "AtomicNames" inside the project file. This is a vector in the file. */
	private HashMap<String, ProjectComponent> atomicsByName = new HashMap<String, ProjectComponent>();
	/* Called "ComposedNames" inside the project file. This is a vector in the file. */
	private HashMap<String, ProjectComponent> composedsByName = new HashMap<String, ProjectComponent>();
	/* Called "RewardNames" inside the project file. This is a vector in the file. */
	private HashMap<String, ProjectComponent> rewardsByName = new HashMap<String, ProjectComponent>();
	/* Called "StudyNames" inside the project file. This is a vector in the file. */
	private HashMap<String, ProjectComponent> studiesByName = new HashMap<String, ProjectComponent>();
	/* Called "TransformerNames" inside the project file. This is a vector in the file. */
	private HashMap<String, ProjectComponent> transformersByName = new HashMap<String, ProjectComponent>();
	/* Called "SolverNames" inside the project file. This is a vector in the file. */
	private HashMap<String, ProjectComponent> solversByName = new HashMap<String, ProjectComponent>();

	/* Called "LastSavedByMobius" inside the project file. */
	private String lastSavedVersion;

	/* Called "UserDefinedLibrary" inside the project file. */
	private String userDefinedLibrary;
	/* Called "UserDefinedHeader" inside the project file. */
	private String userDefinedHeader;

	/**
	 * Owns a section of the project file that follows the component lists; it is read at the end
	 * of `readFromFile` and written at the end of `save`.
	 */
	private SanTypeManager typeManager;

	/**
	 * Built lazily by `getProjectComponentFolders` and cached for the life of this object.
	 */
	private ProjectComponentFolder[] pcFolders;

	/**
	 * Registered project listeners; `addListener` keeps entries unique by `equals`.
	 */
	private ArrayList<IProjectListener> listeners;

	/* ISaveable */
	
	/* project */
	public static String SavedName = "project";
	
	/**
	 * Authors, description and creation date belong only to the `ISaveable` field map; they are
	 * not part of the `.prj` file.
	 */
	private String authors;
	private String description;
	private String creationDate;
	
	public String getAuthors() {
		return this.authors;
	}

	public void setAuthors(String authors) {
		this.authors = authors;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getSavedName() {
		return Project.SavedName;
	}

	@Override
	public int getSavedVersion() {
		return 1;
	}

	@Override
	public ISavedVersionAdapter getSavedVersionAdapter() {
		return null;
	}

	/**
	 * Key names here must match those read in `putSavedFields`; any field still unset is stored
	 * with a null value.
	 */
	@Override
	public HashMap<String, String> getSavedFields() {
		HashMap<String, String> ret = new HashMap<String, String>();

		ret.put("name", this.name);
		ret.put("authors", this.authors);
		ret.put("description", this.description);
		ret.put("creation", this.creationDate);
		return ret;
	}

	/**
	 * Components are not saved as children in this form; they live only in the `.prj` file.
	 */
	@Override
	public HashSet<ISaveable> getSavedChildren() {
		return new HashSet<ISaveable>();
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	
	/**
	 * A key missing from the map sets its field to null, because `HashMap.get` returns null for
	 * absent keys.
	 */
	@Override
	public void putSavedFields(HashMap<String, String> map) {
		this.name = map.get("name");
		this.authors = map.get("authors");
		this.description = map.get("description");
		this.creationDate = map.get("creation");
	}

	@Override
	public void putSavedChildren(HashSet<ISaveable> set) {
		// no children
	}

	/* Public Functions */

	public ProjectComponent[] getAtomicModels() {
		// Returns a new array on each call, so callers may keep or change it without touching the
		// map; the order follows `HashMap` iteration and is not stable.
		return this.atomicsByName.values().toArray(new ProjectComponent[this.atomicsByName.size()]);
	}

	public int getNumAtomicModels() {
		return this.atomicsByName.size();
	}

	public ProjectComponent[] getComposedModels() {
		return this.composedsByName.values().toArray(new ProjectComponent[this.composedsByName.size()]);
	}

	public int getNumComposedModels() {
		return this.composedsByName.size();
	}

	public ProjectComponent[] getRewardModels() {
		return this.rewardsByName.values().toArray(new ProjectComponent[this.rewardsByName.size()]);
	}

	public int getNumRewardModels() {
		return this.rewardsByName.size();
	}

	public ProjectComponent[] getStudies() {
		return this.studiesByName.values().toArray(new ProjectComponent[this.studiesByName.size()]);
	}

	public int getNumStudies() {
		return this.studiesByName.size();
	}

	public ProjectComponent[] getTransformers() {
		return this.transformersByName.values().toArray(new ProjectComponent[this.transformersByName.size()]);
	}

	public int getNumTransformers() {
		return this.transformersByName.size();
	}

	public ProjectComponent[] getSolvers() {
		return this.solversByName.values().toArray(new ProjectComponent[this.solversByName.size()]);
	}

	public int getNumSolvers() {
		return this.solversByName.size();
	}

	/**
	 * Fills the component maps from the `.prj` file, reading the sections in the fixed order
	 * atomic, composed, reward, study, transformer, solver, then library, header and type manager;
	 * this order must match `save`.
	 */
	protected void readFromFile() {
		// The separators and markers given here must be identical to those handed to
		// `SaveFileWriter` in `save`, or the reader will not find the fields it expects.
		SaveFileReader reader = new SaveFileReader(this.getProjectFilePath(), ":", ",", "--!!StartMobiusClass!!--",
				"--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");

		int numStatus;

		int counter;

		// If the file does not open with the `ProjectInfo` class, nothing at all is loaded and the
		// project keeps empty maps.
		if (reader.isStartOfClass("Mobius.ProjectManager.ProjectInfo")) {
			// The stored project name is read only to move the reader past it; the object keeps
			// its own name, so a file copied under another project name still loads.
			reader.readStringField("TheProjectName");

			// Files below class version 6 carry no saved-by field, so a fixed value is filled in
			// instead.
			if (reader.getClassVersion() >= 6) {
				this.lastSavedVersion = reader.readStringField("LastSavedByMobius");
			} else {
				this.lastSavedVersion = "1.7.0";
			}
			
			/* read atomic models */
			Vector<String> nameVec = reader.readStringVector("AtomicNames");
			// Class versions 4 and below carry an extensions vector between names and types; it is
			// read and discarded so that the reader stays aligned.
			if (reader.getClassVersion() <= 4) {
				reader.readStringVector("AtomicExtensions");
			}
			Vector<String> typeVec = reader.readStringVector("AtomicFormalismTypes");

			// Model status records are skipped whole; the count tells how many class blocks to
			// pass over, and files written by `save` always hold zero.
			numStatus = reader.readIntField("AtomicStatusLength");
			for (counter = 0; counter < numStatus; counter++) {
				reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
				reader.skipToEndOfClassDefinition();
			}

			// Names and formalism types are parallel vectors: entry x of each gives one component,
			// and its type picks the factory from the workspace manager.
			for (int x = 0; x < nameVec.size(); x++) {
				// `addComponent` is used rather than `addNewComponent`, so loading neither
				// notifies listeners nor saves the file once per component.
				this.addComponent(nameVec.get(x), WorkspaceManager.GetInstance().getFactory(
						ComponentCategory.ATOMIC, typeVec.get(x)));
			}

			/* read composed models */
			nameVec = reader.readStringVector("ComposedNames");
			if (reader.getClassVersion() <= 4) {
				reader.readStringVector("ComposedExtensions");
			}
			typeVec = reader.readStringVector("ComposedFormalismTypes");

			// One child vector is stored per composed model, in the same order as the names, so
			// entry x of `children` belongs to name x.
			int childCount = reader.readIntField("ComposedChildrenLength");
			ArrayList<Vector<String>> children = new ArrayList<Vector<String>>();
			for (int y = 0; y < childCount; y++) {
				children.add(reader.readStringVector("ComposedChildVector"));
			}

			numStatus = reader.readIntField("ComposedStatusLength");
			for (counter = 0; counter < numStatus; counter++) {
				reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
				reader.skipToEndOfClassDefinition();
			}

			for (int x = 0; x < nameVec.size(); x++) {
				ProjectComponent pc = this.addComponent(
						nameVec.get(x),
						WorkspaceManager.GetInstance().getFactory(ComponentCategory.COMPOSED,
								typeVec.get(x)));
				// Children are attached right after creation, using the same index as the name;
				// for example the second composed name takes the second child vector read above.
				pc.addChildren(children.get(x));
			}

			/* read reward models */
			nameVec = reader.readStringVector("RewardNames");
			if (reader.getClassVersion() <= 4) {
				reader.readStringVector("RewardExtensions");
			}
			typeVec = reader.readStringVector("RewardFormalismTypes");

			childCount = reader.readIntField("RewardChildrenLength");
			// The list is cleared and reused for each category, so each section's child vectors
			// never mix with those of the previous one.
			children.clear();
			for (int y = 0; y < childCount; y++) {
				children.add(reader.readStringVector("RewardChildVector"));
			}

			numStatus = reader.readIntField("RewardStatusLength");
			for (counter = 0; counter < numStatus; counter++) {
				reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
				reader.skipToEndOfClassDefinition();
			}

			for (int x = 0; x < nameVec.size(); x++) {
				ProjectComponent pc = this.addComponent(
						nameVec.get(x),
						WorkspaceManager.GetInstance().getFactory(ComponentCategory.REWARD,
								typeVec.get(x)));
				pc.addChildren(children.get(x));
			}

			/* read study models */
			nameVec = reader.readStringVector("StudyNames");
			if (reader.getClassVersion() <= 4) {
				reader.readStringVector("StudyExtensions");
			}
			typeVec = reader.readStringVector("StudyFormalismTypes");

			childCount = reader.readIntField("StudyChildrenLength");
			children.clear();
			for (int y = 0; y < childCount; y++) {
				children.add(reader.readStringVector("StudyChildVector"));
			}

			numStatus = reader.readIntField("StudyStatusLength");
			for (counter = 0; counter < numStatus; counter++) {
				reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
				reader.skipToEndOfClassDefinition();
			}

			for (int x = 0; x < nameVec.size(); x++) {
				ProjectComponent pc = this.addComponent(
						nameVec.get(x),
						WorkspaceManager.GetInstance().getFactory(ComponentCategory.STUDY,
								typeVec.get(x)));
				pc.addChildren(children.get(x));
			}

			// Transformer sections exist only in class version 8 and later; older files go
			// straight from studies to solvers and load with no transformers.
			if (reader.getClassVersion() >= 8) {
				/* read transformer models */
				nameVec = reader.readStringVector("TransformerNames");
				if (reader.getClassVersion() <= 4) {
					reader.readStringVector("TransformerExtensions");
				}
				typeVec = reader.readStringVector("TransformerFormalismTypes");

				childCount = reader.readIntField("TransformerChildrenLength");
				children.clear();
				for (int y = 0; y < childCount; y++) {
					children.add(reader.readStringVector("TransformerChildVector"));
				}

				numStatus = reader.readIntField("TransformerStatusLength");
				for (counter = 0; counter < numStatus; counter++) {
					reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
					reader.skipToEndOfClassDefinition();
				}

				for (int x = 0; x < nameVec.size(); x++) {
					ProjectComponent pc = this.addComponent(
							nameVec.get(x),
							WorkspaceManager.GetInstance().getFactory(ComponentCategory.TRANSFORMER,
									typeVec.get(x)));
					pc.addChildren(children.get(x));
				}
			}

			/* read solver models */
			nameVec = reader.readStringVector("SolverNames");
			if (reader.getClassVersion() <= 4) {
				reader.readStringVector("SolverExtensions");
			}
			typeVec = reader.readStringVector("SolverFormalismTypes");

			childCount = reader.readIntField("SolverChildrenLength");
			children.clear();
			for (int y = 0; y < childCount; y++) {
				children.add(reader.readStringVector("SolverChildVector"));
			}

			numStatus = reader.readIntField("SolverStatusLength");
			for (counter = 0; counter < numStatus; counter++) {
				reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
				reader.skipToEndOfClassDefinition();
			}

			for (int x = 0; x < nameVec.size(); x++) {
				ProjectComponent pc = this.addComponent(
						nameVec.get(x),
						WorkspaceManager.GetInstance().getFactory(ComponentCategory.SOLVER,
								typeVec.get(x)));
				pc.addChildren(children.get(x));
			}

			// Library and header paths follow the solver section; for a file that stores no path
			// the value is whatever the reader returns for that field.
			this.userDefinedLibrary = reader.readStringField("UserDefinedLibrary");
			this.userDefinedHeader = reader.readStringField("UserDefinedHeader");

			// The type manager reads its own fields next, mirroring `writeObject` in `save`.
			this.typeManager.readObject(reader);

			// Lets the reader finish after the whole class has been consumed.
			reader.done();
		}
	}

	/* Returns null if the component is not present. */
	public ProjectComponent getComponent(String componentName) {
		if (this.atomicsByName.containsKey(componentName)) {
			return this.atomicsByName.get(componentName);
		}
		if (this.composedsByName.containsKey(componentName)) {
			return this.composedsByName.get(componentName);
		}
		if (this.rewardsByName.containsKey(componentName)) {
			return this.rewardsByName.get(componentName);
		}
		if (this.studiesByName.containsKey(componentName)) {
			return this.studiesByName.get(componentName);
		}
		if (this.transformersByName.containsKey(componentName)) {
			return this.transformersByName.get(componentName);
		}
		// The last lookup returns null when the name is absent, which covers the not-found case
		// without a separate check.
		return this.solversByName.get(componentName);
	}

	/**
	 * Looks only in the map for the given category; a name held in another category gives null.
	 */
	public ProjectComponent getComponent(ComponentCategory ct, String componentName) {
		switch (ct) {
		case ATOMIC:
			return this.atomicsByName.get(componentName);
		case COMPOSED:
			return this.composedsByName.get(componentName);
		case REWARD:
			return this.rewardsByName.get(componentName);
		case STUDY:
			return this.studiesByName.get(componentName);
		case TRANSFORMER:
			return this.transformersByName.get(componentName);
		case SOLVER:
			return this.solversByName.get(componentName);
		default:
			return null;
		}
	}

	/**
	 * Drops the component from its category map and stops listening to it; files on disk and
	 * project listeners are left to the caller.
	 */
	private void removeComponent(ProjectComponent pc) {
		pc.removeListener(this);

		ComponentCategory cc = pc.getCategory();
		
		switch (cc) {
		case ATOMIC:
			// The map is keyed by the component's current name, so removal only succeeds if that
			// key still matches.
			this.atomicsByName.remove(pc.getName());
			break;
		case COMPOSED:
			this.composedsByName.remove(pc.getName());
			break;
		case REWARD:
			this.rewardsByName.remove(pc.getName());
			break;
		case STUDY:
			this.studiesByName.remove(pc.getName());
			break;
		case TRANSFORMER:
			this.transformersByName.remove(pc.getName());
			break;
		case SOLVER:
			this.solversByName.remove(pc.getName());
			break;
		default:
			break;
		}
	}

	/**
	 * The project directory is the workspace path joined with the project name, e.g. workspace
	 * `/ws` and name `P` give `/ws/P`.
	 */
	public String getPath() {
		return WorkspaceManager.GetInstance().getPath() + File.separator + this.getName();
	}

	/**
	 * Returns one folder per category in the order atomic, composed, reward, study, transformer,
	 * solver; the same array is returned on later calls.
	 */
	public ProjectComponentFolder[] getProjectComponentFolders() {
		if (this.pcFolders == null) {
			this.pcFolders = new ProjectComponentFolder[] {
					new ProjectComponentFolder(this, ComponentCategory.ATOMIC),
					new ProjectComponentFolder(this, ComponentCategory.COMPOSED),
					new ProjectComponentFolder(this, ComponentCategory.REWARD),
					new ProjectComponentFolder(this, ComponentCategory.STUDY),
					new ProjectComponentFolder(this, ComponentCategory.TRANSFORMER),
					new ProjectComponentFolder(this, ComponentCategory.SOLVER) };
		}
		return this.pcFolders;
	}

	/**
	 * Open state is held by the workspace manager, not by this object.
	 */
	public boolean isOpen() {
		return WorkspaceManager.GetInstance().isProjectOpen(this);
	}

	/**
	 * Does nothing for a project that is not open; otherwise the file is saved before the closed
	 * event goes out, so listeners see the saved state on disk.
	 */
	public void close() {
		if (this.isOpen()) {
			this.save();
			ConsoleManager.GetDefault().logMain("Closed project " + this.getName() + ".\n");
			this.notifyListenersProjectClosed();
		}
	}

	/**
	 * The file sits inside the project directory and carries the project name, e.g. `/ws/P/P.prj`.
	 */
	public String getProjectFilePath() {
		return this.getPath() + File.separator + this.getName() + ".prj";
	}

	/**
	 * Loads from disk only when the workspace manager reports the project as not open, so opening
	 * twice does not add components twice.
	 */
	public void open() {
		if (!this.isOpen()) {
			this.readFromFile();
			ConsoleManager.GetDefault().logMain("Opened project " + this.getName() + ".\n");
			this.notifyListenersProjectOpened();
		}
	}

	/**
	 * Default clean keeps files whose names end in any extension the workspace knows and deletes
	 * every other file.
	 */
	public void clean() {
		this.clean(WorkspaceManager.GetInstance().getKnownExtensions(), null);
	}

	/**
	 * Deletes only files whose names end in one of the given extensions.
	 */
	public void clean(Set<String> delExtensions) {
		this.clean(null, delExtensions);
	}

	/**
	 * Walks the project tree breadth-first using `dirs` as a queue; directories are never deleted,
	 * only files. A non-null keep set takes priority over the delete set, and if both are null
	 * nothing is removed.
	 */
	protected void clean(Set<String> keepExts, Set<String> delExts) {
		ArrayList<File> dirs = new ArrayList<File>();
		dirs.add(new File(WorkspaceManager.GetInstance().getPath() + File.separator + this.getName()));

		boolean deleteIt;
		while (!dirs.isEmpty()) {
			// Taking from the front and adding subdirectories at the back visits the tree level by
			// level.
			File cur = dirs.remove(0);
			File[] curContents = cur.listFiles();

			for (File curChild : curContents) {
				deleteIt = false;
				if (curChild.isDirectory()) {
					dirs.add(curChild);
				} else {
					// Keep mode: a file is deleted unless its name ends with some kept extension,
					// e.g. with keep `{".prj"}` the file `P.prj` stays and `x.o` goes.
					if (keepExts != null) {
						deleteIt = true;
						for (String ext : keepExts) {
							if (curChild.getName().endsWith(ext)) {
								deleteIt = false;
								break;
							}
						}

						if (deleteIt) {
							curChild.delete();
						}
					} else if (delExts != null) {
						deleteIt = false;
						for (String ext : delExts) {
							if (curChild.getName().endsWith(ext)) {
								deleteIt = true;
								break;
							}
						}
					}
				}

				if (deleteIt) {
					curChild.delete();
				}
			}
		}

		// Logged once after the walk, whatever was or was not deleted.
		ConsoleManager.GetDefault().logMain("Cleaned Project " + this.getName() + ".\n");
	}

	/**
	 * Removes the component's directory first, then its map entry, then rewrites the `.prj` file
	 * so the file no longer lists it before listeners are told.
	 */
	public void deleteComponent(ComponentCategory ct, String componentName) {
		ProjectComponent pc = this.getComponent(ct, componentName);
		FilePathUtils.deleteDirectory(pc.getPath());
		this.removeComponent(pc);
		this.save();

		this.notifyListenersProjectComponentDeleted(pc);
	}

	/**
	 * Delegates by category and name, so the component is looked up again in its category map.
	 */
	public void deleteComponent(ProjectComponent o) {
		this.deleteComponent(o.getCategory(), o.getName());
	}

	/**
	 * Writes the whole project file from the current maps; an `IOException` is logged to the
	 * console and not rethrown, so callers cannot tell whether saving worked.
	 */
	public void save() {
		try {
			File projDir = new File(this.getPath());
			// The category subdirectories are only created along with a missing project directory;
			// an existing directory is left as it is.
			if (!projDir.exists()) {
				projDir.mkdirs();

				/* create project sub-directories */
				new File(this.getPath() + File.separator + "Atomic").mkdir();
				new File(this.getPath() + File.separator + "Composed").mkdir();
				new File(this.getPath() + File.separator + "Documentation").mkdir();
				new File(this.getPath() + File.separator + "Reward").mkdir();
				new File(this.getPath() + File.separator + "Solver").mkdir();
				new File(this.getPath() + File.separator + "Study").mkdir();
				new File(this.getPath() + File.separator + "Transformer").mkdir();
			}

			SaveFileWriter writer = new SaveFileWriter(this.getProjectFilePath(), ":", ",",
					"--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
					"--!!StartOfString!!--", "--!!EndOfString!!--");

			// Files are written as class version 8, so `readFromFile` always reads the saved-by
			// field, skips the extension vectors and reads transformers.
			writer.writeStartOfClass("Mobius.ProjectManager.ProjectInfo", 8); // version
			writer.writeStringField("TheProjectName", this.getName());
			writer.writeStringField("LastSavedByMobius", WorkspaceManager.GetInstance().getMobiusVersion());

			Vector<String> names = new Vector<String>();
			Vector<String> types = new Vector<String>();

			// Names and types are filled in the same loop, so index x of each refers to the same
			// component.
			for (ProjectComponent pc : this.atomicsByName.values()) {
				names.add(pc.getName());
				types.add(pc.getType().getName());
			}
			writer.writeStringVectorField("AtomicNames", names);
			writer.writeStringVectorField("AtomicFormalismTypes", types);
			// Model status entries are not written.
			writer.writeIntField("AtomicStatusLength", 0);
			names.clear();
			types.clear();

			ArrayList<Vector<String>> children = new ArrayList<Vector<String>>();

			for (ProjectComponent pc : this.composedsByName.values()) {
				names.add(pc.getName());
				types.add(pc.getType().getName());
				// The child vector is taken in the same iteration as the name, keeping entry x of
				// `children` paired with name x, as `readFromFile` expects.
				children.add(new Vector<String>(pc.getChildrenNames()));
			}
			writer.writeStringVectorField("ComposedNames", names);
			writer.writeStringVectorField("ComposedFormalismTypes", types);
			// The child count equals the number of names, since each composed model adds exactly
			// one child vector.
			writer.writeIntField("ComposedChildrenLength", names.size());
			for (Vector<String> v : children) {
				writer.writeStringVectorField("ComposedChildVector", v);
			}
			// Model status entries are not written.
			writer.writeIntField("ComposedStatusLength", 0);
			// The three lists are cleared and reused for the next category.
			names.clear();
			types.clear();
			children.clear();

			for (ProjectComponent pc : this.rewardsByName.values()) {
				names.add(pc.getName());
				types.add(pc.getType().getName());
				children.add(new Vector<String>(pc.getChildrenNames()));
			}
			writer.writeStringVectorField("RewardNames", names);
			writer.writeStringVectorField("RewardFormalismTypes", types);
			writer.writeIntField("RewardChildrenLength", names.size());
			for (Vector<String> v : children) {
				writer.writeStringVectorField("RewardChildVector", v);
			}
			// Model status entries are not written.
			writer.writeIntField("RewardStatusLength", 0);
			names.clear();
			types.clear();
			children.clear();

			for (ProjectComponent pc : this.studiesByName.values()) {
				names.add(pc.getName());
				types.add(pc.getType().getName());
				children.add(new Vector<String>(pc.getChildrenNames()));
			}
			writer.writeStringVectorField("StudyNames", names);
			writer.writeStringVectorField("StudyFormalismTypes", types);
			writer.writeIntField("StudyChildrenLength", names.size());
			for (Vector<String> v : children) {
				writer.writeStringVectorField("StudyChildVector", v);
			}
			// Model status entries are not written.
			writer.writeIntField("StudyStatusLength", 0);
			names.clear();
			types.clear();
			children.clear();

			for (ProjectComponent pc : this.transformersByName.values()) {
				names.add(pc.getName());
				types.add(pc.getType().getName());
				children.add(new Vector<String>(pc.getChildrenNames()));
			}
			writer.writeStringVectorField("TransformerNames", names);
			writer.writeStringVectorField("TransformerFormalismTypes", types);
			writer.writeIntField("TransformerChildrenLength", names.size());
			for (Vector<String> v : children) {
				writer.writeStringVectorField("TransformerChildVector", v);
			}
			// Model status entries are not written.
			writer.writeIntField("TransformerStatusLength", 0);
			names.clear();
			types.clear();
			children.clear();

			for (ProjectComponent pc : this.solversByName.values()) {
				names.add(pc.getName());
				types.add(pc.getType().getName());
				children.add(new Vector<String>(pc.getChildrenNames()));
			}
			writer.writeStringVectorField("SolverNames", names);
			writer.writeStringVectorField("SolverFormalismTypes", types);
			writer.writeIntField("SolverChildrenLength", names.size());
			for (Vector<String> v : children) {
				writer.writeStringVectorField("SolverChildVector", v);
			}
			// Model status entries are not written.
			writer.writeIntField("SolverStatusLength", 0);

			writer.writeStringField("UserDefinedLibrary", this.userDefinedLibrary);
			writer.writeStringField("UserDefinedHeader", this.userDefinedHeader);

			// The type manager's section is written after the header path, mirroring the read in
			// `readFromFile`.
			this.typeManager.writeObject(writer);

			// Closes the class opened at the start before the writer finishes.
			writer.writeEndOfClass();

			writer.done();
		} catch (IOException e1) {
			e1.printStackTrace();
			ConsoleManager.GetDefault().logError(
					"Could not save project " + this.getName() + ": " + e1.getMessage() + "\n");
		}
	}

	/**
	 * Deletes `.d` files, then saves and compiles each component one category at a time in the
	 * same order as the file. The first compile failure stops every later component and category.
	 */
	public void resave() {
		boolean failureOccurred = false;

		HashSet<String> del = new HashSet<String>();
		del.add(".d");
		this.clean(null, del);

		ConsoleManager console = ConsoleManager.GetDefault();
		// Compile output goes to the console's detailed stream and compiler errors to its error
		// stream.
		PrintStream o = new PrintStream(console.getDetailedStream());
		PrintStream e = new PrintStream(console.getErrorStream());

		console.logMain("Resaving Project " + this.getName() + "...\n");

		for (ProjectComponent pc : this.atomicsByName.values()) {
			console.logMain("Saving and compiling " + pc.getType() + " " + pc.getName() + "...");
			pc.save();
			// A false result from `compile` marks the failure and breaks out of this category's
			// loop.
			if (!pc.compile(o, e, true, true)) {
				console.logMain(" Errors reported!\n");
				failureOccurred = true;
				break;
			} else {
				console.logMain(" Done!\n");
			}
		}
		// Each later category runs only if no earlier component failed.
		if (!failureOccurred) {
			for (ProjectComponent pc : this.composedsByName.values()) {
				console.logMain("Saving and compiling " + pc.getType() + " " + pc.getName() + "...");
				pc.save();
				if (!pc.compile(o, e, true, true)) {
					console.logMain(" Errors reported!\n");
					failureOccurred = true;
					break;
				} else {
					console.logMain(" Done!\n");
				}
			}
		}
		if (!failureOccurred) {
			for (ProjectComponent pc : this.rewardsByName.values()) {
				console.logMain("Saving and compiling " + pc.getType() + " " + pc.getName() + "...");
				pc.save();
				if (!pc.compile(o, e, true, true)) {
					console.logMain(" Errors reported!\n");
					failureOccurred = true;
					break;
				} else {
					console.logMain(" Done!\n");
				}
			}
		}
		if (!failureOccurred) {
			for (ProjectComponent pc : this.studiesByName.values()) {
				console.logMain("Saving and compiling " + pc.getType() + " " + pc.getName() + "...");
				pc.save();
				if (!pc.compile(o, e, true, true)) {
					console.logMain(" Errors reported!\n");
					failureOccurred = true;
					break;
				} else {
					console.logMain(" Done!\n");
				}
			}
		}
		if (!failureOccurred) {
			for (ProjectComponent pc : this.transformersByName.values()) {
				console.logMain("Saving and compiling " + pc.getType() + " " + pc.getName() + "...");
				pc.save();
				if (!pc.compile(o, e, true, true)) {
					console.logMain(" Errors reported!\n");
					failureOccurred = true;
					break;
				} else {
					console.logMain(" Done!\n");
				}
			}
		}
		if (!failureOccurred) {
			for (ProjectComponent pc : this.solversByName.values()) {
				console.logMain("Saving and compiling " + pc.getType() + " " + pc.getName() + "...");
				pc.save();
				if (!pc.compile(o, e, true, true)) {
					console.logMain(" Errors reported!\n");
					failureOccurred = true;
					break;
				} else {
					console.logMain(" Done!\n");
				}
			}
		}

		// One summary line tells whether the whole pass finished or stopped on an error.
		if (failureOccurred) {
			console.logMain("Errors occurred during resave. Check the error log for details...\n");
		} else {
			console.logMain("Resave complete.\n");
		}
	}

	/**
	 * Returns an empty string if there is no library.
	 */
	public String getUserDefinedLibraryPath() {
		return this.userDefinedLibrary;
	}

	/**
	 * Returns an empty string if there is no header.
	 */
	public String getUserDefinedHeaderPath() {
		return this.userDefinedHeader;
	}

	public void setUserDefinedLibraryPath(String path) {
		this.userDefinedLibrary = path;
	}

	public void setUserDefinedHeaderPath(String path) {
		this.userDefinedHeader = path;
	}

	/**
	 * Only the given category's map is checked; a category that no case matches gives false.
	 */
	public boolean componentExists(ComponentCategory compType, String compName) {
		switch (compType) {
		case ATOMIC:
			return this.atomicsByName.containsKey(compName);
		case COMPOSED:
			return this.composedsByName.containsKey(compName);
		case REWARD:
			return this.rewardsByName.containsKey(compName);
		case STUDY:
			return this.studiesByName.containsKey(compName);
		case TRANSFORMER:
			return this.transformersByName.containsKey(compName);
		case SOLVER:
			return this.solversByName.containsKey(compName);
		}
		return false;
	}

	/**
	 * True when the name exists in any category, using the same order as `getComponent(String)`.
	 */
	public boolean componentExists(String modelName) {
		if (this.atomicsByName.containsKey(modelName)) {
			return true;
		}
		if (this.composedsByName.containsKey(modelName)) {
			return true;
		}
		if (this.rewardsByName.containsKey(modelName)) {
			return true;
		}
		if (this.studiesByName.containsKey(modelName)) {
			return true;
		}
		if (this.transformersByName.containsKey(modelName)) {
			return true;
		}
		if (this.solversByName.containsKey(modelName)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the map's live `values()` view, so it reflects later adds and removals; an unmatched
	 * category gets a new empty list.
	 */
	public Collection<ProjectComponent> getComponents(ComponentCategory cc) {
		switch (cc) {
		case ATOMIC:
			return this.atomicsByName.values();
		case COMPOSED:
			return this.composedsByName.values();
		case REWARD:
			return this.rewardsByName.values();
		case STUDY:
			return this.studiesByName.values();
		case TRANSFORMER:
			return this.transformersByName.values();
		case SOLVER:
			return this.solversByName.values();
		}

		return new ArrayList<ProjectComponent>();
	}

	public SanTypeManager getTypeManager() {
		return this.typeManager;
	}

	/**
	 * Counts come from the per-category getters; an unmatched category gives zero.
	 */
	public int getNumComponents(ComponentCategory cc) {
		switch (cc) {
		case ATOMIC:
			return this.getNumAtomicModels();
		case COMPOSED:
			return this.getNumComposedModels();
		case REWARD:
			return this.getNumRewardModels();
		case STUDY:
			return this.getNumStudies();
		case TRANSFORMER:
			return this.getNumTransformers();
		case SOLVER:
			return this.getNumSolvers();
		}

		return 0;
	}
	
	/**
	 * For an empty library path the name is empty too, because `new File("").getName()` is "" and
	 * `libFileNameToName` returns it unchanged.
	 */
	public String getUserDefinedLibraryName() {
		File f = new File(this.getUserDefinedLibraryPath());
		return libFileNameToName(f.getName());
	}
	
	/**
	 * Strips everything up to and including the first `lib` and everything from the last `.a`,
	 * `.so` or `.dll`, whichever starts latest. For `libfoo.so` begin is 0 and end is 6, so the
	 * result is `foo`; for `mylibx.a` begin is 2 and end is 6, giving `x`.
	 */
	public String libFileNameToName(String str){
		String retStr = str;
		
		// Null or empty input is returned as it came in.
		if (str != null && str.length() > 0){
			
			int begin = str.indexOf("lib");
			int end_a = str.lastIndexOf(".a");
			int end_so = str.lastIndexOf(".so");
			int end_dll = str.lastIndexOf(".dll");
			// Taking the largest index picks the extension that begins latest in the name; a
			// missing extension gives -1 and loses to any match.
			int end = Math.max(end_a, Math.max(end_so, end_dll));
			
			if (begin == -1){
				System.out.println("ERROR: expected 'lib' prefix on library name: " + str);
			}
			
			if (end == -1){
				System.out.println("ERROR: expected '.a', '.so' or '.dll' extension on " + str);
			}
			
			// If either the prefix or an extension is missing the whole input is returned, after
			// the error lines above are printed.
			if (begin != -1 && end != -1){
				retStr = str.substring(begin + 3, end);
			} else {
				retStr = str;
			}
		}
		
		return retStr;
	}
	

	/**
	 * Returns the parent directory of the library path; a bare file name or the empty default has
	 * no parent, so `File.getParent` gives null.
	 */
	public String getUserDefinedLibraryDir() {
		File f = new File(this.getUserDefinedLibraryPath());
		return f.getParent();
	}

	/**
	 * Unlike loading, creating a component tells listeners at once and then saves so the `.prj`
	 * file lists the new component.
	 */
	public ProjectComponent addNewComponent(String componentName, ProjectComponentFactory factory) {
		ProjectComponent pc = this.addComponent(componentName, factory);
		this.notifyListenersProjectComponentAdded(pc);
		this.save();

		ConsoleManager.GetDefault().logMain(
				"New " + factory.getName() + ", " + componentName + ", created in project "
						+ this.getName() + ".\n");

		return pc;
	}

	/**
	 * Builds the component through its factory, listens to it and files it under the category it
	 * reports; a component with the same name in that category replaces the earlier one in the
	 * map.
	 */
	private ProjectComponent addComponent(String componentName, ProjectComponentFactory factory) {
		ProjectComponent ret = factory.createComponent(componentName, this);

		// Listening here is what lets the component's events reach project listeners through the
		// handlers at the end of the class.
		ret.addListener(this);

		switch (ret.getCategory()) {
		case ATOMIC:
			this.atomicsByName.put(ret.getName(), ret);
			break;
		case COMPOSED:
			this.composedsByName.put(ret.getName(), ret);
			break;
		case REWARD:
			this.rewardsByName.put(ret.getName(), ret);
			break;
		case STUDY:
			this.studiesByName.put(ret.getName(), ret);
			break;
		case TRANSFORMER:
			this.transformersByName.put(ret.getName(), ret);
			break;
		case SOLVER:
			this.solversByName.put(ret.getName(), ret);
			break;
		}

		return ret;
	}

	/**
	 * The old name is captured before the rename, because after it the getter returns the new one;
	 * `save` then writes the file under the path built from the new name.
	 */
	@Override
	public void rename(String newName) {
		String oldname = this.getName();

		super.rename(newName);

		this.save();

		this.notifyListenersProjectRenamed(oldname);
	}

	/**
	 * Copies the whole project directory to the new name's path, then renames the copied `.prj`
	 * from the old name to the new one so that `getProjectFilePath` of the copy finds it.
	 */
	public void copy(String newName) {
		// The new project object is used only to compute paths and to pass to listeners; it is not
		// loaded from disk here.
		Project newone = new Project(newName);
		try {
			FilePathUtils.copyDirectory(new File(this.getPath()), new File(newone.getPath()));

			File projFile = new File(newone.getPath() + File.separator + this.getName() + ".prj");
			projFile.renameTo(new File(newone.getProjectFilePath()));

			ConsoleManager.GetDefault().logMain(
					"Project " + this.getName() + " copied to " + newone.getName() + ".\n");

			this.notifyListenersProjectCopied(newone);
		} catch (Exception e) {
			ConsoleManager.GetDefault().logError(e.getMessage());
		}
	}

	/**
	 * Removes the whole project directory, then notifies listeners; the component maps in memory
	 * are left as they were.
	 */
	public void delete() {
		FilePathUtils.deleteDirectory(this.getPath());
		ConsoleManager.GetDefault().logMain("Project " + this.getName() + " deleted.\n");
		this.notifyListenersProjectDeleted();
	}

	/**
	 * A listener already present by `equals` is not added again, so it gets each event once.
	 */
	public void addListener(IProjectListener listener) {
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	public void removeListener(IProjectListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * Each notifier iterates over an array copy of the list, so a listener may add or remove
	 * listeners during its callback without breaking the loop.
	 */
	private void notifyListenersProjectComponentAdded(ProjectComponent pc) {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectComponentAdded(pc);
		}
	}

	private void notifyListenersProjectComponentDeleted(ProjectComponent pc) {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectComponentDeleted(pc);
		}
	}

	private void notifyListenersProjectComponentRenamed(String oldname, ProjectComponent pc) {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectComponentRenamed(oldname, pc);
		}
	}

	private void notifyListenersProjectRenamed(String oldname) {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectRenamed(oldname, this);
		}
	}

	private void notifyListenersProjectClosed() {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectClosed(this);
		}
	}

	private void notifyListenersProjectDeleted() {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectDeleted(this);
		}
	}

	private void notifyListenersProjectOpened() {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectOpened(this);
		}
	}

	private void notifyListenersProjectCopied(Project newone) {
		for (IProjectListener l : this.listeners.toArray(new IProjectListener[this.listeners
				.size()])) {
			l.handleProjectCopied(newone);
		}
	}

	/**
	 * Relays a component's rename to the project's own listeners, passing the old name unchanged.
	 */
	@Override
	public void handleProjectComponentRenamed(String oldname, ProjectComponent pc) {
		this.notifyListenersProjectComponentRenamed(oldname, pc);
	}

	/**
	 * Relays a component's delete event; note that `deleteComponent` also notifies listeners
	 * directly.
	 */
	@Override
	public void handleProjectComponentDeleted(ProjectComponent pc) {
		this.notifyListenersProjectComponentDeleted(pc);
	}

	/**
	 * Relays a component's add event to the project's listeners.
	 */
	@Override
	public void handleProjectComponentAdded(ProjectComponent pc) {
		this.notifyListenersProjectComponentAdded(pc);
	}

}
