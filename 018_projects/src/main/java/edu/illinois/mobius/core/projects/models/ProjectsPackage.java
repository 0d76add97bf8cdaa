/*
 * Describes the projects metamodel to EMF. It gives a number to each class, enum and data type of
 * the package and to each feature of each class, and declares accessors that return the matching
 * EClass, EAttribute, EReference, EEnum and EDataType objects. One package object is held in
 * eINSTANCE, and the nested Literals interface reads all its metadata from it. Classes built on
 * WorkspaceObject or TopLevelFolder number their own features from where the base class's count
 * ends. Inherited features therefore keep the same ID in every class that shares them.
 */
package edu.illinois.mobius.core.projects.models;

import edu.illinois.mobius.core.projects.models.impl.ProjectsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the object returned through eINSTANCE is also the reflective entry point
 * for the generic EMF calls. Examples are getEClassifiers and getEFactoryInstance.
 */
public interface ProjectsPackage extends EPackage {
	String eNAME = "models";

	/**
	 * Namespace URI that EMF uses to identify this package, including in serialized resources. If
	 * it is changed, documents saved under the old URI no longer map to these classes.
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/projects";

	String eNS_PREFIX = "models";

	/**
	 * Unlike the int IDs below, this field is not a compile-time constant. The first read of it
	 * runs ProjectsPackageImpl.init(), and from then on every read returns that same object.
	 * Reading only the int constants is inlined by the Java compiler, so it never triggers that
	 * initialization.
	 */
	ProjectsPackage eINSTANCE = ProjectsPackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 33 with no gaps: 0 to 25 for classes, 26 to 29 for enums, and
	 * 30 to 33 for data types. Each ID is the position of that classifier within the package.
	 */
	int WORKSPACE_OBJECT = 0;

	/**
	 * Feature IDs are per class, not global. For example, 0 is the name here but the sort order in
	 * TopLevelFolder and the path in WorkspaceManager.
	 */
	int WORKSPACE_OBJECT__NAME = 0;

	/**
	 * A class that builds on WorkspaceObject starts its own feature IDs at this count. Adding a
	 * feature to WorkspaceObject would raise the count and shift the IDs of ProjectComponent,
	 * Archive and Project all at once.
	 */
	int WORKSPACE_OBJECT_FEATURE_COUNT = 1;

	int PROJECT_COMPONENT = 1;

	/**
	 * The inherited name feature reuses WorkspaceObject's ID, so code that asks any
	 * WorkspaceObject-based instance for feature 0 gets its name.
	 */
	int PROJECT_COMPONENT__NAME = WORKSPACE_OBJECT__NAME;

	/**
	 * ProjectComponent's own features are WORKSPACE_OBJECT_FEATURE_COUNT + k. With the count at 1,
	 * project is 1, children is 2, and so on up to wrapper, which is 1 + 6 = 7.
	 */
	int PROJECT_COMPONENT__PROJECT = WORKSPACE_OBJECT_FEATURE_COUNT + 0;

	int PROJECT_COMPONENT__CHILDREN = WORKSPACE_OBJECT_FEATURE_COUNT + 1;

	int PROJECT_COMPONENT__FACTORY = WORKSPACE_OBJECT_FEATURE_COUNT + 2;

	int PROJECT_COMPONENT__LEGACY_INTERFACE = WORKSPACE_OBJECT_FEATURE_COUNT + 3;

	int PROJECT_COMPONENT__LISTENERS = WORKSPACE_OBJECT_FEATURE_COUNT + 4;

	int PROJECT_COMPONENT__DOCUMENTOR = WORKSPACE_OBJECT_FEATURE_COUNT + 5;

	int PROJECT_COMPONENT__WRAPPER = WORKSPACE_OBJECT_FEATURE_COUNT + 6;

	/**
	 * Total features of ProjectComponent: 1 inherited plus 7 of its own, giving 1 + 7 = 8. This is
	 * one more than the highest feature ID, 7.
	 */
	int PROJECT_COMPONENT_FEATURE_COUNT = WORKSPACE_OBJECT_FEATURE_COUNT + 7;

	/**
	 * GlobalVariable numbers its name and type from 0 without referring to WorkspaceObject. Its
	 * name feature is a separate attribute from WorkspaceObject's.
	 */
	int GLOBAL_VARIABLE = 2;

	int GLOBAL_VARIABLE__NAME = 0;

	int GLOBAL_VARIABLE__TYPE = 1;

	int GLOBAL_VARIABLE_FEATURE_COUNT = 2;

	/**
	 * Distribution holds a distribution type and its parameters. Its IDs are 0 and 1, and its
	 * count is 2.
	 */
	int DISTRIBUTION = 3;

	int DISTRIBUTION__DISTRIBUTION_TYPE = 0;

	int DISTRIBUTION__PARAMETERS = 1;

	int DISTRIBUTION_FEATURE_COUNT = 2;

	/**
	 * Archive keeps the inherited name at 0, then adds listeners at 1 + 0 = 1 and project name at
	 * 1 + 1 = 2, for a total of 3.
	 */
	int ARCHIVE = 4;

	int ARCHIVE__NAME = WORKSPACE_OBJECT__NAME;

	int ARCHIVE__LISTENERS = WORKSPACE_OBJECT_FEATURE_COUNT + 0;

	int ARCHIVE__PROJECT_NAME = WORKSPACE_OBJECT_FEATURE_COUNT + 1;

	int ARCHIVE_FEATURE_COUNT = WORKSPACE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * TopLevelFolder is the second base in this package. Three folder classes below define their
	 * IDs through its sort order, name and count.
	 */
	int TOP_LEVEL_FOLDER = 5;

	int TOP_LEVEL_FOLDER__SORT_ORDER = 0;

	int TOP_LEVEL_FOLDER__NAME = 1;

	int TOP_LEVEL_FOLDER_FEATURE_COUNT = 2;

	/**
	 * ArchivesFolder reuses TopLevelFolder's two IDs and adds nothing, hence the + 0. Its count
	 * stays at 2.
	 */
	int ARCHIVES_FOLDER = 6;

	int ARCHIVES_FOLDER__SORT_ORDER = TOP_LEVEL_FOLDER__SORT_ORDER;

	int ARCHIVES_FOLDER__NAME = TOP_LEVEL_FOLDER__NAME;

	int ARCHIVES_FOLDER_FEATURE_COUNT = TOP_LEVEL_FOLDER_FEATURE_COUNT + 0;

	int CLOSED_PROJECTS_FOLDER = 7;

	int CLOSED_PROJECTS_FOLDER__SORT_ORDER = TOP_LEVEL_FOLDER__SORT_ORDER;

	int CLOSED_PROJECTS_FOLDER__NAME = TOP_LEVEL_FOLDER__NAME;

	int CLOSED_PROJECTS_FOLDER_FEATURE_COUNT = TOP_LEVEL_FOLDER_FEATURE_COUNT + 0;

	/**
	 * The four listener classes, IDs 8 to 11, each have a feature count of 0. They carry no
	 * structural features, so their only constants are the classifier IDs.
	 */
	int IARCHIVE_LISTENER = 8;

	int IARCHIVE_LISTENER_FEATURE_COUNT = 0;

	int IPROJECT_COMPONENT_LISTENER = 9;

	int IPROJECT_COMPONENT_LISTENER_FEATURE_COUNT = 0;

	int IPROJECT_LISTENER = 10;

	int IPROJECT_LISTENER_FEATURE_COUNT = 0;

	int IWORKSPACE_LISTENER = 11;

	int IWORKSPACE_LISTENER_FEATURE_COUNT = 0;

	/**
	 * OpenProjectsFolder follows the same pattern as the other folder classes: inherited sort
	 * order and name, and no features of its own.
	 */
	int OPEN_PROJECTS_FOLDER = 12;

	int OPEN_PROJECTS_FOLDER__SORT_ORDER = TOP_LEVEL_FOLDER__SORT_ORDER;

	int OPEN_PROJECTS_FOLDER__NAME = TOP_LEVEL_FOLDER__NAME;

	int OPEN_PROJECTS_FOLDER_FEATURE_COUNT = TOP_LEVEL_FOLDER_FEATURE_COUNT + 0;

	/**
	 * Project has the largest feature list in the package. After the inherited name, its features
	 * run from listeners at 1 + 0 = 1 to global variable at 1 + 16 = 17.
	 */
	int PROJECT = 13;

	int PROJECT__NAME = WORKSPACE_OBJECT__NAME;

	int PROJECT__LISTENERS = WORKSPACE_OBJECT_FEATURE_COUNT + 0;

	int PROJECT__AUTHOR = WORKSPACE_OBJECT_FEATURE_COUNT + 1;

	int PROJECT__DESCRIPTION = WORKSPACE_OBJECT_FEATURE_COUNT + 2;

	int PROJECT__CREATION_DATE = WORKSPACE_OBJECT_FEATURE_COUNT + 3;

	/**
	 * Atomic through solver are six consecutive IDs, 5 to 10. They line up with the six factory
	 * lists of WorkspaceManager, in the same order.
	 */
	int PROJECT__ATOMIC = WORKSPACE_OBJECT_FEATURE_COUNT + 4;

	int PROJECT__COMPOSED = WORKSPACE_OBJECT_FEATURE_COUNT + 5;

	int PROJECT__REWARD = WORKSPACE_OBJECT_FEATURE_COUNT + 6;

	int PROJECT__STUDY = WORKSPACE_OBJECT_FEATURE_COUNT + 7;

	int PROJECT__TRANSFORMER = WORKSPACE_OBJECT_FEATURE_COUNT + 8;

	int PROJECT__SOLVER = WORKSPACE_OBJECT_FEATURE_COUNT + 9;

	int PROJECT__OPEN = WORKSPACE_OBJECT_FEATURE_COUNT + 10;

	int PROJECT__MAP_ENTRY = WORKSPACE_OBJECT_FEATURE_COUNT + 11;

	int PROJECT__LAST_SAVED_VERSION = WORKSPACE_OBJECT_FEATURE_COUNT + 12;

	int PROJECT__PROJECT_COMPONENT_FOLDERS = WORKSPACE_OBJECT_FEATURE_COUNT + 13;

	int PROJECT__USER_DEFINED_HEADER = WORKSPACE_OBJECT_FEATURE_COUNT + 14;

	int PROJECT__USER_DEFINED_LIBRARY = WORKSPACE_OBJECT_FEATURE_COUNT + 15;

	int PROJECT__GLOBAL_VARIABLE = WORKSPACE_OBJECT_FEATURE_COUNT + 16;

	/**
	 * Project's count is 1 + 17 = 18. Inserting a Project feature anywhere other than the end
	 * would renumber every later Project ID.
	 */
	int PROJECT_FEATURE_COUNT = WORKSPACE_OBJECT_FEATURE_COUNT + 17;

	/**
	 * ProjectComponentFactory is a standalone class with extension, name and category at 0, 1 and
	 * 2.
	 */
	int PROJECT_COMPONENT_FACTORY = 14;

	int PROJECT_COMPONENT_FACTORY__EXTENSION = 0;

	int PROJECT_COMPONENT_FACTORY__NAME = 1;

	int PROJECT_COMPONENT_FACTORY__CATEGORY = 2;

	int PROJECT_COMPONENT_FACTORY_FEATURE_COUNT = 3;

	/**
	 * ProjectComponentFolder has a parent reference at 0 and a type at 1.
	 */
	int PROJECT_COMPONENT_FOLDER = 15;

	int PROJECT_COMPONENT_FOLDER__PARENT = 0;

	int PROJECT_COMPONENT_FOLDER__TYPE = 1;

	int PROJECT_COMPONENT_FOLDER_FEATURE_COUNT = 2;

	/**
	 * WorkspaceManager numbers its features directly from 0 to 20 without a base-class offset. Its
	 * count, 21, is one past the highest ID.
	 */
	int WORKSPACE_MANAGER = 16;

	int WORKSPACE_MANAGER__PATH = 0;

	int WORKSPACE_MANAGER__FILES_IN_DIR = 1;

	int WORKSPACE_MANAGER__PROJECTS = 2;

	int WORKSPACE_MANAGER__ARCHIVES = 3;

	int WORKSPACE_MANAGER__LISTENERS = 4;

	int WORKSPACE_MANAGER__NOTIFY_LISTENERS = 5;

	/**
	 * The six factory references, IDs 6 to 11, are followed by six legacy-name references, IDs 12
	 * to 17, in the same atomic, composed, reward, study, transformer and solver order.
	 */
	int WORKSPACE_MANAGER__ATOMIC_FACTORIES = 6;

	int WORKSPACE_MANAGER__COMPOSED_FACTORIES = 7;

	int WORKSPACE_MANAGER__REWARD_FACTORIES = 8;

	int WORKSPACE_MANAGER__STUDY_FACTORIES = 9;

	int WORKSPACE_MANAGER__TRANSFORMER_FACTORIES = 10;

	int WORKSPACE_MANAGER__SOLVER_FACTORIES = 11;

	int WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES = 12;

	int WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES = 13;

	int WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES = 14;

	int WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES = 15;

	int WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES = 16;

	int WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES = 17;

	int WORKSPACE_MANAGER__KNOWN_EXTENSIONS = 18;

	int WORKSPACE_MANAGER__MOBIUS_VERSION = 19;

	int WORKSPACE_MANAGER__TEMP_DIRECTORY = 20;

	int WORKSPACE_MANAGER_FEATURE_COUNT = 21;

	/**
	 * Classifier IDs 17 to 21 are two-feature classes with a string key at 0 and a value at 1.
	 * This is the shape EMF expects of a map-entry class.
	 */
	int ESTRING_TO_PROJECT_MAP = 17;

	int ESTRING_TO_PROJECT_MAP__KEY = 0;

	int ESTRING_TO_PROJECT_MAP__VALUE = 1;

	int ESTRING_TO_PROJECT_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_ARCHIVE_MAP = 18;

	int ESTRING_TO_ARCHIVE_MAP__KEY = 0;

	int ESTRING_TO_ARCHIVE_MAP__VALUE = 1;

	int ESTRING_TO_ARCHIVE_MAP_FEATURE_COUNT = 2;

	/**
	 * In the String-to-wrapper map, the value side is a reference to another object, as the
	 * EReference returned for its value shows. The key is a plain attribute.
	 */
	int ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP = 19;

	int ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY = 0;

	int ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE = 1;

	int ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_PROJECT_COMPONENT_FACTORY = 20;

	int ESTRING_TO_PROJECT_COMPONENT_FACTORY__KEY = 0;

	int ESTRING_TO_PROJECT_COMPONENT_FACTORY__VALUE = 1;

	int ESTRING_TO_PROJECT_COMPONENT_FACTORY_FEATURE_COUNT = 2;

	/**
	 * In String-to-String, both key and value are attributes, unlike the other four map classes,
	 * whose value is a reference.
	 */
	int ESTRING_TO_ESTRING = 21;

	int ESTRING_TO_ESTRING__KEY = 0;

	int ESTRING_TO_ESTRING__VALUE = 1;

	int ESTRING_TO_ESTRING_FEATURE_COUNT = 2;

	/**
	 * UserDefinedHeader and UserDefinedLibrary share one layout: a path at 0 and a relative
	 * attribute at 1, with a count of 2 each.
	 */
	int USER_DEFINED_HEADER = 22;

	int USER_DEFINED_HEADER__PATH = 0;

	int USER_DEFINED_HEADER__RELATIVE = 1;

	int USER_DEFINED_HEADER_FEATURE_COUNT = 2;

	int USER_DEFINED_LIBRARY = 23;

	int USER_DEFINED_LIBRARY__PATH = 0;

	int USER_DEFINED_LIBRARY__RELATIVE = 1;

	int USER_DEFINED_LIBRARY_FEATURE_COUNT = 2;

	/**
	 * ProjectComponentWrapper has name, category, project component and type at IDs 0 to 3. Of
	 * these, only the project component is a reference.
	 */
	int PROJECT_COMPONENT_WRAPPER = 24;

	int PROJECT_COMPONENT_WRAPPER__NAME = 0;

	int PROJECT_COMPONENT_WRAPPER__CATEGORY = 1;

	int PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT = 2;

	int PROJECT_COMPONENT_WRAPPER__TYPE = 3;

	int PROJECT_COMPONENT_WRAPPER_FEATURE_COUNT = 4;

	/**
	 * ProjectComponentDocumentor has a single feature, a parent reference at 0. It is the last
	 * class, at classifier ID 25.
	 */
	int PROJECT_COMPONENT_DOCUMENTOR = 25;

	int PROJECT_COMPONENT_DOCUMENTOR__PARENT = 0;

	int PROJECT_COMPONENT_DOCUMENTOR_FEATURE_COUNT = 1;

	/**
	 * From here the classifiers are enums, IDs 26 to 29. Enums have literals rather than features,
	 * so no feature constants follow them.
	 */
	int COMPONENT_CATEGORY = 26;

	int GV_TYPE = 27;

	int DISTRIBUTION_TYPE = 28;

	int CPP_PRIMITIVE_TYPE = 29;

	/**
	 * IDs 30 to 33 are data types, which also have no features. They end the classifier range at
	 * 33.
	 */
	int BASE_INTERFACE_CLASS = 30;

	int PRINT_STREAM = 31;

	int HTML = 32;

	int SHELL = 33;

	/**
	 * Each class accessor returns the EClass for one classifier ID. The accessor named after a
	 * class and a feature returns that feature of the class.
	 */
	EClass getWorkspaceObject();

	EAttribute getWorkspaceObject_Name();

	/**
	 * The return types show which ProjectComponent features are references and which is an
	 * attribute. Legacy interface is the only attribute among its own features.
	 */
	EClass getProjectComponent();

	EReference getProjectComponent_Project();

	EReference getProjectComponent_Children();

	EReference getProjectComponent_Factory();

	EAttribute getProjectComponent_LegacyInterface();

	EReference getProjectComponent_Listeners();

	EReference getProjectComponent_Documentor();

	EReference getProjectComponent_Wrapper();

	EClass getGlobalVariable();

	EAttribute getGlobalVariable_Name();

	EAttribute getGlobalVariable_Type();

	EClass getDistribution();

	EAttribute getDistribution_DistributionType();

	EAttribute getDistribution_Parameters();

	EClass getArchive();

	EReference getArchive_Listeners();

	EAttribute getArchive_ProjectName();

	/**
	 * TopLevelFolder's sort order and name accessors also serve the three folder classes that
	 * reuse its IDs. Those classes have no feature accessors of their own.
	 */
	EClass getTopLevelFolder();

	EAttribute getTopLevelFolder_SortOrder();

	EAttribute getTopLevelFolder_Name();

	EClass getArchivesFolder();

	EClass getClosedProjectsFolder();

	EClass getIArchiveListener();

	EClass getIProjectComponentListener();

	EClass getIProjectListener();

	EClass getIWorkspaceListener();

	EClass getOpenProjectsFolder();

	/**
	 * The mix of return types splits Project's features. Author, description, creation date, open
	 * and last saved version are attributes, and the rest are references.
	 */
	EClass getProject();

	EReference getProject_Listeners();

	EAttribute getProject_Author();

	EAttribute getProject_Description();

	EAttribute getProject_CreationDate();

	EReference getProject_Atomic();

	EReference getProject_Composed();

	EReference getProject_Reward();

	EReference getProject_Study();

	EReference getProject_Transformer();

	EReference getProject_Solver();

	EAttribute getProject_Open();

	EReference getProject_MapEntry();

	EAttribute getProject_LastSavedVersion();

	EReference getProject_ProjectComponentFolders();

	EReference getProject_UserDefinedHeader();

	EReference getProject_UserDefinedLibrary();

	EReference getProject_GlobalVariable();

	EClass getProjectComponentFactory();

	EAttribute getProjectComponentFactory_Extension();

	EAttribute getProjectComponentFactory_Name();

	EAttribute getProjectComponentFactory_Category();

	EClass getProjectComponentFolder();

	EReference getProjectComponentFolder_Parent();

	EAttribute getProjectComponentFolder_Type();

	/**
	 * Among WorkspaceManager's accessors, the legacy factory name lists come back as EReferences.
	 * Path, files in dir, notify listeners, known extensions, the version and temp directory come
	 * back as EAttributes.
	 */
	EClass getWorkspaceManager();

	EAttribute getWorkspaceManager_Path();

	EAttribute getWorkspaceManager_FilesInDir();

	EReference getWorkspaceManager_Projects();

	EReference getWorkspaceManager_Archives();

	EReference getWorkspaceManager_Listeners();

	EAttribute getWorkspaceManager_NotifyListeners();

	EReference getWorkspaceManager_AtomicFactories();

	EReference getWorkspaceManager_ComposedFactories();

	EReference getWorkspaceManager_RewardFactories();

	EReference getWorkspaceManager_StudyFactories();

	EReference getWorkspaceManager_TransformerFactories();

	EReference getWorkspaceManager_SolverFactories();

	EReference getWorkspaceManager_LegacyAtomicFactoryNames();

	EReference getWorkspaceManager_LegacyComposedFactoryNames();

	EReference getWorkspaceManager_LegacyRewardFactoryNames();

	EReference getWorkspaceManager_LegacyStudyFactoryNames();

	EReference getWorkspaceManager_LegacyTransformerFactoryNames();

	EReference getWorkspaceManager_LegacySolverFactoryNames();

	EAttribute getWorkspaceManager_KnownExtensions();

	EAttribute getWorkspaceManager_MobiusVersion();

	EAttribute getWorkspaceManager_TempDirectory();

	/**
	 * For each map-entry class, the key accessor gives an EAttribute and the value accessor gives
	 * an EReference. String-to-String is the one exception, where both are attributes.
	 */
	EClass getEStringToProjectMap();

	EAttribute getEStringToProjectMap_Key();

	EReference getEStringToProjectMap_Value();

	EClass getEStringToArchiveMap();

	EAttribute getEStringToArchiveMap_Key();

	EReference getEStringToArchiveMap_Value();

	EClass getEStringToProjectComponentWrapperMap();

	EAttribute getEStringToProjectComponentWrapperMap_Key();

	EReference getEStringToProjectComponentWrapperMap_Value();

	EClass getEStringToProjectComponentFactory();

	EAttribute getEStringToProjectComponentFactory_Key();

	EReference getEStringToProjectComponentFactory_Value();

	EClass getEStringToEString();

	EAttribute getEStringToEString_Key();

	EAttribute getEStringToEString_Value();

	EClass getUserDefinedHeader();

	EAttribute getUserDefinedHeader_Path();

	EAttribute getUserDefinedHeader_Relative();

	EClass getUserDefinedLibrary();

	EAttribute getUserDefinedLibrary_Path();

	EAttribute getUserDefinedLibrary_Relative();

	EClass getProjectComponentWrapper();

	EAttribute getProjectComponentWrapper_Name();

	EAttribute getProjectComponentWrapper_Category();

	EReference getProjectComponentWrapper_ProjectComponent();

	EAttribute getProjectComponentWrapper_Type();

	EClass getProjectComponentDocumentor();

	EReference getProjectComponentDocumentor_Parent();

	/**
	 * Enum accessors return EEnum, so callers can list or look up literals. The data type
	 * accessors below return EDataType instead.
	 */
	EEnum getComponentCategory();

	EEnum getGVType();

	EEnum getDistributionType();

	EEnum getCppPrimitiveType();

	EDataType getBaseInterfaceClass();

	EDataType getPrintStream();

	EDataType getHTML();

	EDataType getShell();

	/**
	 * Returns the factory tied to this package. That factory is the object used to create
	 * instances of the classes described here.
	 */
	ProjectsFactory getProjectsFactory();

	/**
	 * Each Literals field is set when Literals is first used. Setting it reads
	 * ProjectsPackage.eINSTANCE, which forces the package's initialization to run first. Every
	 * field simply caches one accessor's result.
	 */
	interface Literals {
		/**
		 * The fields follow the same order as the ID constants and accessors above. Each one holds
		 * the object the accessor of the same meaning returns.
		 */
		EClass WORKSPACE_OBJECT = ProjectsPackage.eINSTANCE.getWorkspaceObject();

		EAttribute WORKSPACE_OBJECT__NAME = ProjectsPackage.eINSTANCE.getWorkspaceObject_Name();

		EClass PROJECT_COMPONENT = ProjectsPackage.eINSTANCE.getProjectComponent();

		EReference PROJECT_COMPONENT__PROJECT = ProjectsPackage.eINSTANCE.getProjectComponent_Project();

		EReference PROJECT_COMPONENT__CHILDREN = ProjectsPackage.eINSTANCE.getProjectComponent_Children();

		EReference PROJECT_COMPONENT__FACTORY = ProjectsPackage.eINSTANCE.getProjectComponent_Factory();

		EAttribute PROJECT_COMPONENT__LEGACY_INTERFACE = ProjectsPackage.eINSTANCE.getProjectComponent_LegacyInterface();

		EReference PROJECT_COMPONENT__LISTENERS = ProjectsPackage.eINSTANCE.getProjectComponent_Listeners();

		EReference PROJECT_COMPONENT__DOCUMENTOR = ProjectsPackage.eINSTANCE.getProjectComponent_Documentor();

		EReference PROJECT_COMPONENT__WRAPPER = ProjectsPackage.eINSTANCE.getProjectComponent_Wrapper();

		EClass GLOBAL_VARIABLE = ProjectsPackage.eINSTANCE.getGlobalVariable();

		EAttribute GLOBAL_VARIABLE__NAME = ProjectsPackage.eINSTANCE.getGlobalVariable_Name();

		EAttribute GLOBAL_VARIABLE__TYPE = ProjectsPackage.eINSTANCE.getGlobalVariable_Type();

		EClass DISTRIBUTION = ProjectsPackage.eINSTANCE.getDistribution();

		EAttribute DISTRIBUTION__DISTRIBUTION_TYPE = ProjectsPackage.eINSTANCE.getDistribution_DistributionType();

		EAttribute DISTRIBUTION__PARAMETERS = ProjectsPackage.eINSTANCE.getDistribution_Parameters();

		EClass ARCHIVE = ProjectsPackage.eINSTANCE.getArchive();

		EReference ARCHIVE__LISTENERS = ProjectsPackage.eINSTANCE.getArchive_Listeners();

		EAttribute ARCHIVE__PROJECT_NAME = ProjectsPackage.eINSTANCE.getArchive_ProjectName();

		EClass TOP_LEVEL_FOLDER = ProjectsPackage.eINSTANCE.getTopLevelFolder();

		EAttribute TOP_LEVEL_FOLDER__SORT_ORDER = ProjectsPackage.eINSTANCE.getTopLevelFolder_SortOrder();

		EAttribute TOP_LEVEL_FOLDER__NAME = ProjectsPackage.eINSTANCE.getTopLevelFolder_Name();

		EClass ARCHIVES_FOLDER = ProjectsPackage.eINSTANCE.getArchivesFolder();

		EClass CLOSED_PROJECTS_FOLDER = ProjectsPackage.eINSTANCE.getClosedProjectsFolder();

		EClass IARCHIVE_LISTENER = ProjectsPackage.eINSTANCE.getIArchiveListener();

		EClass IPROJECT_COMPONENT_LISTENER = ProjectsPackage.eINSTANCE.getIProjectComponentListener();

		EClass IPROJECT_LISTENER = ProjectsPackage.eINSTANCE.getIProjectListener();

		EClass IWORKSPACE_LISTENER = ProjectsPackage.eINSTANCE.getIWorkspaceListener();

		EClass OPEN_PROJECTS_FOLDER = ProjectsPackage.eINSTANCE.getOpenProjectsFolder();

		/**
		 * Project's metadata objects run from here to the global variable reference and mirror the
		 * 17 Project-specific IDs.
		 */
		EClass PROJECT = ProjectsPackage.eINSTANCE.getProject();

		EReference PROJECT__LISTENERS = ProjectsPackage.eINSTANCE.getProject_Listeners();

		EAttribute PROJECT__AUTHOR = ProjectsPackage.eINSTANCE.getProject_Author();

		EAttribute PROJECT__DESCRIPTION = ProjectsPackage.eINSTANCE.getProject_Description();

		EAttribute PROJECT__CREATION_DATE = ProjectsPackage.eINSTANCE.getProject_CreationDate();

		EReference PROJECT__ATOMIC = ProjectsPackage.eINSTANCE.getProject_Atomic();

		EReference PROJECT__COMPOSED = ProjectsPackage.eINSTANCE.getProject_Composed();

		EReference PROJECT__REWARD = ProjectsPackage.eINSTANCE.getProject_Reward();

		EReference PROJECT__STUDY = ProjectsPackage.eINSTANCE.getProject_Study();

		EReference PROJECT__TRANSFORMER = ProjectsPackage.eINSTANCE.getProject_Transformer();

		EReference PROJECT__SOLVER = ProjectsPackage.eINSTANCE.getProject_Solver();

		EAttribute PROJECT__OPEN = ProjectsPackage.eINSTANCE.getProject_Open();

		EReference PROJECT__MAP_ENTRY = ProjectsPackage.eINSTANCE.getProject_MapEntry();

		EAttribute PROJECT__LAST_SAVED_VERSION = ProjectsPackage.eINSTANCE.getProject_LastSavedVersion();

		EReference PROJECT__PROJECT_COMPONENT_FOLDERS = ProjectsPackage.eINSTANCE.getProject_ProjectComponentFolders();

		EReference PROJECT__USER_DEFINED_HEADER = ProjectsPackage.eINSTANCE.getProject_UserDefinedHeader();

		EReference PROJECT__USER_DEFINED_LIBRARY = ProjectsPackage.eINSTANCE.getProject_UserDefinedLibrary();

		EReference PROJECT__GLOBAL_VARIABLE = ProjectsPackage.eINSTANCE.getProject_GlobalVariable();

		EClass PROJECT_COMPONENT_FACTORY = ProjectsPackage.eINSTANCE.getProjectComponentFactory();

		EAttribute PROJECT_COMPONENT_FACTORY__EXTENSION = ProjectsPackage.eINSTANCE.getProjectComponentFactory_Extension();

		EAttribute PROJECT_COMPONENT_FACTORY__NAME = ProjectsPackage.eINSTANCE.getProjectComponentFactory_Name();

		EAttribute PROJECT_COMPONENT_FACTORY__CATEGORY = ProjectsPackage.eINSTANCE.getProjectComponentFactory_Category();

		EClass PROJECT_COMPONENT_FOLDER = ProjectsPackage.eINSTANCE.getProjectComponentFolder();

		EReference PROJECT_COMPONENT_FOLDER__PARENT = ProjectsPackage.eINSTANCE.getProjectComponentFolder_Parent();

		EAttribute PROJECT_COMPONENT_FOLDER__TYPE = ProjectsPackage.eINSTANCE.getProjectComponentFolder_Type();

		/**
		 * WorkspaceManager's 21 features each get a cached metadata object here, in the same order
		 * as IDs 0 to 20.
		 */
		EClass WORKSPACE_MANAGER = ProjectsPackage.eINSTANCE.getWorkspaceManager();

		EAttribute WORKSPACE_MANAGER__PATH = ProjectsPackage.eINSTANCE.getWorkspaceManager_Path();

		EAttribute WORKSPACE_MANAGER__FILES_IN_DIR = ProjectsPackage.eINSTANCE.getWorkspaceManager_FilesInDir();

		EReference WORKSPACE_MANAGER__PROJECTS = ProjectsPackage.eINSTANCE.getWorkspaceManager_Projects();

		EReference WORKSPACE_MANAGER__ARCHIVES = ProjectsPackage.eINSTANCE.getWorkspaceManager_Archives();

		EReference WORKSPACE_MANAGER__LISTENERS = ProjectsPackage.eINSTANCE.getWorkspaceManager_Listeners();

		EAttribute WORKSPACE_MANAGER__NOTIFY_LISTENERS = ProjectsPackage.eINSTANCE.getWorkspaceManager_NotifyListeners();

		EReference WORKSPACE_MANAGER__ATOMIC_FACTORIES = ProjectsPackage.eINSTANCE.getWorkspaceManager_AtomicFactories();

		EReference WORKSPACE_MANAGER__COMPOSED_FACTORIES = ProjectsPackage.eINSTANCE.getWorkspaceManager_ComposedFactories();

		EReference WORKSPACE_MANAGER__REWARD_FACTORIES = ProjectsPackage.eINSTANCE.getWorkspaceManager_RewardFactories();

		EReference WORKSPACE_MANAGER__STUDY_FACTORIES = ProjectsPackage.eINSTANCE.getWorkspaceManager_StudyFactories();

		EReference WORKSPACE_MANAGER__TRANSFORMER_FACTORIES = ProjectsPackage.eINSTANCE.getWorkspaceManager_TransformerFactories();

		EReference WORKSPACE_MANAGER__SOLVER_FACTORIES = ProjectsPackage.eINSTANCE.getWorkspaceManager_SolverFactories();

		EReference WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES = ProjectsPackage.eINSTANCE.getWorkspaceManager_LegacyAtomicFactoryNames();

		EReference WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES = ProjectsPackage.eINSTANCE.getWorkspaceManager_LegacyComposedFactoryNames();

		EReference WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES = ProjectsPackage.eINSTANCE.getWorkspaceManager_LegacyRewardFactoryNames();

		EReference WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES = ProjectsPackage.eINSTANCE.getWorkspaceManager_LegacyStudyFactoryNames();

		EReference WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES = ProjectsPackage.eINSTANCE.getWorkspaceManager_LegacyTransformerFactoryNames();

		EReference WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES = ProjectsPackage.eINSTANCE.getWorkspaceManager_LegacySolverFactoryNames();

		EAttribute WORKSPACE_MANAGER__KNOWN_EXTENSIONS = ProjectsPackage.eINSTANCE.getWorkspaceManager_KnownExtensions();

		EAttribute WORKSPACE_MANAGER__MOBIUS_VERSION = ProjectsPackage.eINSTANCE.getWorkspaceManager_MobiusVersion();

		EAttribute WORKSPACE_MANAGER__TEMP_DIRECTORY = ProjectsPackage.eINSTANCE.getWorkspaceManager_TempDirectory();

		/**
		 * The five map-entry classes follow, each with its key and value features.
		 */
		EClass ESTRING_TO_PROJECT_MAP = ProjectsPackage.eINSTANCE.getEStringToProjectMap();

		EAttribute ESTRING_TO_PROJECT_MAP__KEY = ProjectsPackage.eINSTANCE.getEStringToProjectMap_Key();

		EReference ESTRING_TO_PROJECT_MAP__VALUE = ProjectsPackage.eINSTANCE.getEStringToProjectMap_Value();

		EClass ESTRING_TO_ARCHIVE_MAP = ProjectsPackage.eINSTANCE.getEStringToArchiveMap();

		EAttribute ESTRING_TO_ARCHIVE_MAP__KEY = ProjectsPackage.eINSTANCE.getEStringToArchiveMap_Key();

		EReference ESTRING_TO_ARCHIVE_MAP__VALUE = ProjectsPackage.eINSTANCE.getEStringToArchiveMap_Value();

		EClass ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP = ProjectsPackage.eINSTANCE.getEStringToProjectComponentWrapperMap();

		EAttribute ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__KEY = ProjectsPackage.eINSTANCE.getEStringToProjectComponentWrapperMap_Key();

		EReference ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP__VALUE = ProjectsPackage.eINSTANCE.getEStringToProjectComponentWrapperMap_Value();

		EClass ESTRING_TO_PROJECT_COMPONENT_FACTORY = ProjectsPackage.eINSTANCE.getEStringToProjectComponentFactory();

		EAttribute ESTRING_TO_PROJECT_COMPONENT_FACTORY__KEY = ProjectsPackage.eINSTANCE.getEStringToProjectComponentFactory_Key();

		EReference ESTRING_TO_PROJECT_COMPONENT_FACTORY__VALUE = ProjectsPackage.eINSTANCE.getEStringToProjectComponentFactory_Value();

		EClass ESTRING_TO_ESTRING = ProjectsPackage.eINSTANCE.getEStringToEString();

		EAttribute ESTRING_TO_ESTRING__KEY = ProjectsPackage.eINSTANCE.getEStringToEString_Key();

		EAttribute ESTRING_TO_ESTRING__VALUE = ProjectsPackage.eINSTANCE.getEStringToEString_Value();

		EClass USER_DEFINED_HEADER = ProjectsPackage.eINSTANCE.getUserDefinedHeader();

		EAttribute USER_DEFINED_HEADER__PATH = ProjectsPackage.eINSTANCE.getUserDefinedHeader_Path();

		EAttribute USER_DEFINED_HEADER__RELATIVE = ProjectsPackage.eINSTANCE.getUserDefinedHeader_Relative();

		EClass USER_DEFINED_LIBRARY = ProjectsPackage.eINSTANCE.getUserDefinedLibrary();

		EAttribute USER_DEFINED_LIBRARY__PATH = ProjectsPackage.eINSTANCE.getUserDefinedLibrary_Path();

		EAttribute USER_DEFINED_LIBRARY__RELATIVE = ProjectsPackage.eINSTANCE.getUserDefinedLibrary_Relative();

		EClass PROJECT_COMPONENT_WRAPPER = ProjectsPackage.eINSTANCE.getProjectComponentWrapper();

		EAttribute PROJECT_COMPONENT_WRAPPER__NAME = ProjectsPackage.eINSTANCE.getProjectComponentWrapper_Name();

		EAttribute PROJECT_COMPONENT_WRAPPER__CATEGORY = ProjectsPackage.eINSTANCE.getProjectComponentWrapper_Category();

		EReference PROJECT_COMPONENT_WRAPPER__PROJECT_COMPONENT = ProjectsPackage.eINSTANCE.getProjectComponentWrapper_ProjectComponent();

		EAttribute PROJECT_COMPONENT_WRAPPER__TYPE = ProjectsPackage.eINSTANCE.getProjectComponentWrapper_Type();

		EClass PROJECT_COMPONENT_DOCUMENTOR = ProjectsPackage.eINSTANCE.getProjectComponentDocumentor();

		EReference PROJECT_COMPONENT_DOCUMENTOR__PARENT = ProjectsPackage.eINSTANCE.getProjectComponentDocumentor_Parent();

		/**
		 * The enum and data type entries close the list. They hold only the classifier objects for
		 * IDs 26 to 33.
		 */
		EEnum COMPONENT_CATEGORY = ProjectsPackage.eINSTANCE.getComponentCategory();

		EEnum GV_TYPE = ProjectsPackage.eINSTANCE.getGVType();

		EEnum DISTRIBUTION_TYPE = ProjectsPackage.eINSTANCE.getDistributionType();

		EEnum CPP_PRIMITIVE_TYPE = ProjectsPackage.eINSTANCE.getCppPrimitiveType();

		EDataType BASE_INTERFACE_CLASS = ProjectsPackage.eINSTANCE.getBaseInterfaceClass();

		EDataType PRINT_STREAM = ProjectsPackage.eINSTANCE.getPrintStream();

		EDataType HTML = ProjectsPackage.eINSTANCE.getHTML();

		/**
		 * The last cached entry is the Shell data type, classifier ID 33.
		 */
		EDataType SHELL = ProjectsPackage.eINSTANCE.getShell();
	}
}
