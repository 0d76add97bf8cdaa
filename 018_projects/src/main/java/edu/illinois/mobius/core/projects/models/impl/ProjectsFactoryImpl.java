package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ArchivesFolder;
import edu.illinois.mobius.core.projects.models.ClosedProjectsFolder;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.CppPrimitiveType;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.OpenProjectsFolder;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.TopLevelFolder;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;

import java.io.PrintStream;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProjectsFactoryImpl extends EFactoryImpl implements ProjectsFactory {
	private static WorkspaceManager wmInstance = null;
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ProjectsFactory init() {
		try {
			ProjectsFactory theProjectsFactory = (ProjectsFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/projects"); 
			if (theProjectsFactory != null) {
				return theProjectsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProjectsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectsFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ProjectsPackage.GLOBAL_VARIABLE: return createGlobalVariable();
			case ProjectsPackage.DISTRIBUTION: return createDistribution();
			case ProjectsPackage.ARCHIVE: return createArchive();
			case ProjectsPackage.TOP_LEVEL_FOLDER: return createTopLevelFolder();
			case ProjectsPackage.ARCHIVES_FOLDER: return createArchivesFolder();
			case ProjectsPackage.CLOSED_PROJECTS_FOLDER: return createClosedProjectsFolder();
			case ProjectsPackage.OPEN_PROJECTS_FOLDER: return createOpenProjectsFolder();
			case ProjectsPackage.PROJECT: return createProject();
			case ProjectsPackage.PROJECT_COMPONENT_FOLDER: return createProjectComponentFolder();
			case ProjectsPackage.WORKSPACE_MANAGER: return createWorkspaceManager();
			case ProjectsPackage.ESTRING_TO_PROJECT_MAP: return (EObject)createEStringToProjectMap();
			case ProjectsPackage.ESTRING_TO_ARCHIVE_MAP: return (EObject)createEStringToArchiveMap();
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP: return (EObject)createEStringToProjectComponentWrapperMap();
			case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_FACTORY: return (EObject)createEStringToProjectComponentFactory();
			case ProjectsPackage.ESTRING_TO_ESTRING: return (EObject)createEStringToEString();
			case ProjectsPackage.USER_DEFINED_HEADER: return createUserDefinedHeader();
			case ProjectsPackage.USER_DEFINED_LIBRARY: return createUserDefinedLibrary();
			case ProjectsPackage.PROJECT_COMPONENT_WRAPPER: return createProjectComponentWrapper();
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR: return createProjectComponentDocumentor();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ProjectsPackage.COMPONENT_CATEGORY:
				return createComponentCategoryFromString(eDataType, initialValue);
			case ProjectsPackage.GV_TYPE:
				return createGVTypeFromString(eDataType, initialValue);
			case ProjectsPackage.DISTRIBUTION_TYPE:
				return createDistributionTypeFromString(eDataType, initialValue);
			case ProjectsPackage.CPP_PRIMITIVE_TYPE:
				return createCppPrimitiveTypeFromString(eDataType, initialValue);
			case ProjectsPackage.PRINT_STREAM:
				return createPrintStreamFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ProjectsPackage.COMPONENT_CATEGORY:
				return convertComponentCategoryToString(eDataType, instanceValue);
			case ProjectsPackage.GV_TYPE:
				return convertGVTypeToString(eDataType, instanceValue);
			case ProjectsPackage.DISTRIBUTION_TYPE:
				return convertDistributionTypeToString(eDataType, instanceValue);
			case ProjectsPackage.CPP_PRIMITIVE_TYPE:
				return convertCppPrimitiveTypeToString(eDataType, instanceValue);
			case ProjectsPackage.PRINT_STREAM:
				return convertPrintStreamToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GlobalVariable createGlobalVariable() {
		GlobalVariableImpl globalVariable = new GlobalVariableImpl();
		return globalVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Distribution createDistribution() {
		DistributionImpl distribution = new DistributionImpl();
		return distribution;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Archive createArchive() {
		ArchiveImpl archive = new ArchiveImpl();
		return archive;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TopLevelFolder createTopLevelFolder() {
		TopLevelFolderImpl topLevelFolder = new TopLevelFolderImpl();
		return topLevelFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArchivesFolder createArchivesFolder() {
		ArchivesFolderImpl archivesFolder = new ArchivesFolderImpl();
		return archivesFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ClosedProjectsFolder createClosedProjectsFolder() {
		ClosedProjectsFolderImpl closedProjectsFolder = new ClosedProjectsFolderImpl();
		return closedProjectsFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OpenProjectsFolder createOpenProjectsFolder() {
		OpenProjectsFolderImpl openProjectsFolder = new OpenProjectsFolderImpl();
		return openProjectsFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Project createProject() {
		ProjectImpl project = new ProjectImpl();
		return project;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectComponentFolder createProjectComponentFolder() {
		ProjectComponentFolderImpl projectComponentFolder = new ProjectComponentFolderImpl();
		return projectComponentFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WorkspaceManager createWorkspaceManager() {
		WorkspaceManagerImpl workspaceManager = new WorkspaceManagerImpl();
		return workspaceManager;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, Project> createEStringToProjectMap() {
		EStringToProjectMapImpl eStringToProjectMap = new EStringToProjectMapImpl();
		return eStringToProjectMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, Archive> createEStringToArchiveMap() {
		EStringToArchiveMapImpl eStringToArchiveMap = new EStringToArchiveMapImpl();
		return eStringToArchiveMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, ProjectComponentWrapper> createEStringToProjectComponentWrapperMap() {
		EStringToProjectComponentWrapperMapImpl eStringToProjectComponentWrapperMap = new EStringToProjectComponentWrapperMapImpl();
		return eStringToProjectComponentWrapperMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, ProjectComponentFactory> createEStringToProjectComponentFactory() {
		EStringToProjectComponentFactoryImpl eStringToProjectComponentFactory = new EStringToProjectComponentFactoryImpl();
		return eStringToProjectComponentFactory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, String> createEStringToEString() {
		EStringToEStringImpl eStringToEString = new EStringToEStringImpl();
		return eStringToEString;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UserDefinedHeader createUserDefinedHeader() {
		UserDefinedHeaderImpl userDefinedHeader = new UserDefinedHeaderImpl();
		return userDefinedHeader;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UserDefinedLibrary createUserDefinedLibrary() {
		UserDefinedLibraryImpl userDefinedLibrary = new UserDefinedLibraryImpl();
		return userDefinedLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectComponentWrapper createProjectComponentWrapper() {
		ProjectComponentWrapperImpl projectComponentWrapper = new ProjectComponentWrapperImpl();
		return projectComponentWrapper;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectComponentDocumentor createProjectComponentDocumentor() {
		ProjectComponentDocumentorImpl projectComponentDocumentor = new ProjectComponentDocumentorImpl();
		return projectComponentDocumentor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentCategory createComponentCategoryFromString(EDataType eDataType, String initialValue) {
		ComponentCategory result = ComponentCategory.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertComponentCategoryToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GVType createGVTypeFromString(EDataType eDataType, String initialValue) {
		GVType result = GVType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertGVTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DistributionType createDistributionTypeFromString(EDataType eDataType, String initialValue) {
		DistributionType result = DistributionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertDistributionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CppPrimitiveType createCppPrimitiveTypeFromString(EDataType eDataType, String initialValue) {
		CppPrimitiveType result = CppPrimitiveType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertCppPrimitiveTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PrintStream createPrintStreamFromString(EDataType eDataType, String initialValue) {
		return (PrintStream)super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertPrintStreamToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectsPackage getProjectsPackage() {
		return (ProjectsPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ProjectsPackage getPackage() {
		return ProjectsPackage.eINSTANCE;
	}

	/**
	 * Manage a single instance of the workspace manager
	 * @return singleton WorkspaceManager
	 * @nc
	 * @generated NOT
	 */
	public WorkspaceManager getWorkspaceManager() {
		if (wmInstance == null) {
			wmInstance = new WorkspaceManagerImpl();
			wmInstance.getNetworkInfo();
			wmInstance.refresh();
		}
		return wmInstance;
	}

	/**
	 * Create a new ProjectComponentFolder
	 * @param p The new Folder's Parent
	 * @param t Category of Folder
	 * @return new ProjectComponentFolder
	 * @nc
	 * @generated NOT
	 */
	public ProjectComponentFolder createProjectComponentFolder(Project p, ComponentCategory t) {
		ProjectComponentFolder ret = this.createProjectComponentFolder();
		ret.setParent(p);
		ret.setType(t);
		return ret;
	}
} //ProjectsFactoryImpl
