package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ArchivesFolder;
import edu.illinois.mobius.core.projects.models.ClosedProjectsFolder;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.CppPrimitiveType;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.IArchiveListener;
import edu.illinois.mobius.core.projects.models.IProjectComponentListener;
import edu.illinois.mobius.core.projects.models.IProjectListener;
import edu.illinois.mobius.core.projects.models.IWorkspaceListener;
import edu.illinois.mobius.core.projects.models.OpenProjectsFolder;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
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
import edu.illinois.mobius.core.projects.models.WorkspaceObject;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.PrintStream;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProjectsPackageImpl extends EPackageImpl implements ProjectsPackage {

    /**
     * <!-- begin-user-doc -->
     * Creates an instance of the model <b>Package</b>.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * <!-- end-user-doc -->
     * @see #init()
     */
    private ProjectsPackageImpl() {
        super("http://www.mobius.illinois.edu/projects", ProjectsFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc -->
     * A flag to check to see if the init() method has been called.
     * <!-- end-user-doc -->
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * 
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static ProjectsPackage init() {
        if (isInited)
            return (ProjectsPackage)Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/projects");

        // Obtain or create and register package
        ProjectsPackageImpl theProjectsPackage = (ProjectsPackageImpl)(Registry.INSTANCE
                .get("http://www.mobius.illinois.edu/projects") instanceof ProjectsPackageImpl
                ? Registry.INSTANCE.get("http://www.mobius.illinois.edu/projects")
                : new ProjectsPackageImpl());

        isInited = true;

        // Obtain or create and register interdependencies
        XMLTypePackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theProjectsPackage.createPackageContents();

        // Initialize created meta-data
        theProjectsPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theProjectsPackage.freeze();

        // Update the registry and return the package
        Registry.INSTANCE.put("http://www.mobius.illinois.edu/projects", theProjectsPackage);
        return theProjectsPackage;
    }

    private EClass workspaceObjectEClass = null;

    @Override
    public EClass getWorkspaceObject() {
        return workspaceObjectEClass;
    }

    @Override
    public EAttribute getWorkspaceObject_Name() {
        return (EAttribute)workspaceObjectEClass.getEStructuralFeatures().get(0);
    }

    private EClass projectComponentEClass = null;

    @Override
    public EClass getProjectComponent() {
        return projectComponentEClass;
    }

    @Override
    public EReference getProjectComponent_Project() {
        return (EReference)projectComponentEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getProjectComponent_Children() {
        return (EReference)projectComponentEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getProjectComponent_Factory() {
        return (EReference)projectComponentEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getProjectComponent_LegacyInterface() {
        return (EAttribute)projectComponentEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getProjectComponent_Listeners() {
        return (EReference)projectComponentEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getProjectComponent_Documentor() {
        return (EReference)projectComponentEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EReference getProjectComponent_Wrapper() {
        return (EReference)projectComponentEClass.getEStructuralFeatures().get(6);
    }

    private EClass globalVariableEClass = null;

    @Override
    public EClass getGlobalVariable() {
        return globalVariableEClass;
    }

    @Override
    public EAttribute getGlobalVariable_Name() {
        return (EAttribute)globalVariableEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getGlobalVariable_Type() {
        return (EAttribute)globalVariableEClass.getEStructuralFeatures().get(1);
    }

    private EClass distributionEClass = null;

    @Override
    public EClass getDistribution() {
        return distributionEClass;
    }

    @Override
    public EAttribute getDistribution_DistributionType() {
        return (EAttribute)distributionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getDistribution_Parameters() {
        return (EAttribute)distributionEClass.getEStructuralFeatures().get(1);
    }

    private EClass archiveEClass = null;

    @Override
    public EClass getArchive() {
        return archiveEClass;
    }

    @Override
    public EReference getArchive_Listeners() {
        return (EReference)archiveEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getArchive_ProjectName() {
        return (EAttribute)archiveEClass.getEStructuralFeatures().get(1);
    }

    private EClass topLevelFolderEClass = null;

    @Override
    public EClass getTopLevelFolder() {
        return topLevelFolderEClass;
    }

    @Override
    public EAttribute getTopLevelFolder_SortOrder() {
        return (EAttribute)topLevelFolderEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getTopLevelFolder_Name() {
        return (EAttribute)topLevelFolderEClass.getEStructuralFeatures().get(1);
    }

    private EClass archivesFolderEClass = null;

    @Override
    public EClass getArchivesFolder() {
        return archivesFolderEClass;
    }

    private EClass closedProjectsFolderEClass = null;

    @Override
    public EClass getClosedProjectsFolder() {
        return closedProjectsFolderEClass;
    }

    private EClass iArchiveListenerEClass = null;

    @Override
    public EClass getIArchiveListener() {
        return iArchiveListenerEClass;
    }

    private EClass iProjectComponentListenerEClass = null;

    @Override
    public EClass getIProjectComponentListener() {
        return iProjectComponentListenerEClass;
    }

    private EClass iProjectListenerEClass = null;

    @Override
    public EClass getIProjectListener() {
        return iProjectListenerEClass;
    }

    private EClass iWorkspaceListenerEClass = null;

    @Override
    public EClass getIWorkspaceListener() {
        return iWorkspaceListenerEClass;
    }

    private EClass openProjectsFolderEClass = null;

    @Override
    public EClass getOpenProjectsFolder() {
        return openProjectsFolderEClass;
    }

    private EClass projectEClass = null;

    @Override
    public EClass getProject() {
        return projectEClass;
    }

    @Override
    public EReference getProject_Listeners() {
        return (EReference)projectEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getProject_Author() {
        return (EAttribute)projectEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getProject_Description() {
        return (EAttribute)projectEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getProject_CreationDate() {
        return (EAttribute)projectEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getProject_Atomic() {
        return (EReference)projectEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getProject_Composed() {
        return (EReference)projectEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EReference getProject_Reward() {
        return (EReference)projectEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EReference getProject_Study() {
        return (EReference)projectEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EReference getProject_Transformer() {
        return (EReference)projectEClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EReference getProject_Solver() {
        return (EReference)projectEClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getProject_Open() {
        return (EAttribute)projectEClass.getEStructuralFeatures().get(10);
    }

    @Override
    public EReference getProject_MapEntry() {
        return (EReference)projectEClass.getEStructuralFeatures().get(11);
    }

    @Override
    public EAttribute getProject_LastSavedVersion() {
        return (EAttribute)projectEClass.getEStructuralFeatures().get(12);
    }

    @Override
    public EReference getProject_ProjectComponentFolders() {
        return (EReference)projectEClass.getEStructuralFeatures().get(13);
    }

    @Override
    public EReference getProject_UserDefinedHeader() {
        return (EReference)projectEClass.getEStructuralFeatures().get(14);
    }

    @Override
    public EReference getProject_UserDefinedLibrary() {
        return (EReference)projectEClass.getEStructuralFeatures().get(15);
    }

    @Override
    public EReference getProject_GlobalVariable() {
        return (EReference)projectEClass.getEStructuralFeatures().get(16);
    }

    private EClass projectComponentFactoryEClass = null;

    @Override
    public EClass getProjectComponentFactory() {
        return projectComponentFactoryEClass;
    }

    @Override
    public EAttribute getProjectComponentFactory_Extension() {
        return (EAttribute)projectComponentFactoryEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getProjectComponentFactory_Name() {
        return (EAttribute)projectComponentFactoryEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getProjectComponentFactory_Category() {
        return (EAttribute)projectComponentFactoryEClass.getEStructuralFeatures().get(2);
    }

    private EClass projectComponentFolderEClass = null;

    @Override
    public EClass getProjectComponentFolder() {
        return projectComponentFolderEClass;
    }

    @Override
    public EReference getProjectComponentFolder_Parent() {
        return (EReference)projectComponentFolderEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getProjectComponentFolder_Type() {
        return (EAttribute)projectComponentFolderEClass.getEStructuralFeatures().get(1);
    }

    private EClass workspaceManagerEClass = null;

    @Override
    public EClass getWorkspaceManager() {
        return workspaceManagerEClass;
    }

    @Override
    public EAttribute getWorkspaceManager_Path() {
        return (EAttribute)workspaceManagerEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getWorkspaceManager_FilesInDir() {
        return (EAttribute)workspaceManagerEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getWorkspaceManager_Projects() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getWorkspaceManager_Archives() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getWorkspaceManager_Listeners() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getWorkspaceManager_NotifyListeners() {
        return (EAttribute)workspaceManagerEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EReference getWorkspaceManager_AtomicFactories() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EReference getWorkspaceManager_ComposedFactories() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EReference getWorkspaceManager_RewardFactories() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EReference getWorkspaceManager_StudyFactories() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EReference getWorkspaceManager_TransformerFactories() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(10);
    }

    @Override
    public EReference getWorkspaceManager_SolverFactories() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(11);
    }

    @Override
    public EReference getWorkspaceManager_LegacyAtomicFactoryNames() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(12);
    }

    @Override
    public EReference getWorkspaceManager_LegacyComposedFactoryNames() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(13);
    }

    @Override
    public EReference getWorkspaceManager_LegacyRewardFactoryNames() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(14);
    }

    @Override
    public EReference getWorkspaceManager_LegacyStudyFactoryNames() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(15);
    }

    @Override
    public EReference getWorkspaceManager_LegacyTransformerFactoryNames() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(16);
    }

    @Override
    public EReference getWorkspaceManager_LegacySolverFactoryNames() {
        return (EReference)workspaceManagerEClass.getEStructuralFeatures().get(17);
    }

    @Override
    public EAttribute getWorkspaceManager_KnownExtensions() {
        return (EAttribute)workspaceManagerEClass.getEStructuralFeatures().get(18);
    }

    @Override
    public EAttribute getWorkspaceManager_MobiusVersion() {
        return (EAttribute)workspaceManagerEClass.getEStructuralFeatures().get(19);
    }

    @Override
    public EAttribute getWorkspaceManager_TempDirectory() {
        return (EAttribute)workspaceManagerEClass.getEStructuralFeatures().get(20);
    }

    private EClass eStringToProjectMapEClass = null;

    @Override
    public EClass getEStringToProjectMap() {
        return eStringToProjectMapEClass;
    }

    @Override
    public EAttribute getEStringToProjectMap_Key() {
        return (EAttribute)eStringToProjectMapEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getEStringToProjectMap_Value() {
        return (EReference)eStringToProjectMapEClass.getEStructuralFeatures().get(1);
    }

    private EClass eStringToArchiveMapEClass = null;

    @Override
    public EClass getEStringToArchiveMap() {
        return eStringToArchiveMapEClass;
    }

    @Override
    public EAttribute getEStringToArchiveMap_Key() {
        return (EAttribute)eStringToArchiveMapEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getEStringToArchiveMap_Value() {
        return (EReference)eStringToArchiveMapEClass.getEStructuralFeatures().get(1);
    }

    private EClass eStringToProjectComponentWrapperMapEClass = null;

    @Override
    public EClass getEStringToProjectComponentWrapperMap() {
        return eStringToProjectComponentWrapperMapEClass;
    }

    @Override
    public EAttribute getEStringToProjectComponentWrapperMap_Key() {
        return (EAttribute)eStringToProjectComponentWrapperMapEClass.getEStructuralFeatures()
                .get(0);
    }

    @Override
    public EReference getEStringToProjectComponentWrapperMap_Value() {
        return (EReference)eStringToProjectComponentWrapperMapEClass.getEStructuralFeatures()
                .get(1);
    }

    private EClass eStringToProjectComponentFactoryEClass = null;

    @Override
    public EClass getEStringToProjectComponentFactory() {
        return eStringToProjectComponentFactoryEClass;
    }

    @Override
    public EAttribute getEStringToProjectComponentFactory_Key() {
        return (EAttribute)eStringToProjectComponentFactoryEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getEStringToProjectComponentFactory_Value() {
        return (EReference)eStringToProjectComponentFactoryEClass.getEStructuralFeatures().get(1);
    }

    private EClass eStringToEStringEClass = null;

    @Override
    public EClass getEStringToEString() {
        return eStringToEStringEClass;
    }

    @Override
    public EAttribute getEStringToEString_Key() {
        return (EAttribute)eStringToEStringEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getEStringToEString_Value() {
        return (EAttribute)eStringToEStringEClass.getEStructuralFeatures().get(1);
    }

    private EClass userDefinedHeaderEClass = null;

    @Override
    public EClass getUserDefinedHeader() {
        return userDefinedHeaderEClass;
    }

    @Override
    public EAttribute getUserDefinedHeader_Path() {
        return (EAttribute)userDefinedHeaderEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getUserDefinedHeader_Relative() {
        return (EAttribute)userDefinedHeaderEClass.getEStructuralFeatures().get(1);
    }

    private EClass userDefinedLibraryEClass = null;

    @Override
    public EClass getUserDefinedLibrary() {
        return userDefinedLibraryEClass;
    }

    @Override
    public EAttribute getUserDefinedLibrary_Path() {
        return (EAttribute)userDefinedLibraryEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getUserDefinedLibrary_Relative() {
        return (EAttribute)userDefinedLibraryEClass.getEStructuralFeatures().get(1);
    }

    private EClass projectComponentWrapperEClass = null;

    @Override
    public EClass getProjectComponentWrapper() {
        return projectComponentWrapperEClass;
    }

    @Override
    public EAttribute getProjectComponentWrapper_Name() {
        return (EAttribute)projectComponentWrapperEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getProjectComponentWrapper_Category() {
        return (EAttribute)projectComponentWrapperEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getProjectComponentWrapper_ProjectComponent() {
        return (EReference)projectComponentWrapperEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getProjectComponentWrapper_Type() {
        return (EAttribute)projectComponentWrapperEClass.getEStructuralFeatures().get(3);
    }

    private EClass projectComponentDocumentorEClass = null;

    @Override
    public EClass getProjectComponentDocumentor() {
        return projectComponentDocumentorEClass;
    }

    @Override
    public EReference getProjectComponentDocumentor_Parent() {
        return (EReference)projectComponentDocumentorEClass.getEStructuralFeatures().get(0);
    }

    private EEnum componentCategoryEEnum = null;

    @Override
    public EEnum getComponentCategory() {
        return componentCategoryEEnum;
    }

    private EEnum gvTypeEEnum = null;

    @Override
    public EEnum getGVType() {
        return gvTypeEEnum;
    }

    private EEnum distributionTypeEEnum = null;

    @Override
    public EEnum getDistributionType() {
        return distributionTypeEEnum;
    }

    private EEnum cppPrimitiveTypeEEnum = null;

    @Override
    public EEnum getCppPrimitiveType() {
        return cppPrimitiveTypeEEnum;
    }

    private EDataType baseInterfaceClassEDataType = null;

    @Override
    public EDataType getBaseInterfaceClass() {
        return baseInterfaceClassEDataType;
    }

    private EDataType printStreamEDataType = null;

    @Override
    public EDataType getPrintStream() {
        return printStreamEDataType;
    }

    private EDataType htmlEDataType = null;

    @Override
    public EDataType getHTML() {
        return htmlEDataType;
    }

    private EDataType shellEDataType = null;

    @Override
    public EDataType getShell() {
        return shellEDataType;
    }

    @Override
    public ProjectsFactory getProjectsFactory() {
        return (ProjectsFactory)getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc -->
     * A flag indicating if the package contents have been created.
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

    /**
     * <!-- begin-user-doc -->
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        workspaceObjectEClass = createEClass(0);
        createEAttribute(workspaceObjectEClass, 0);

        projectComponentEClass = createEClass(1);
        createEReference(projectComponentEClass, 1);
        createEReference(projectComponentEClass, 2);
        createEReference(projectComponentEClass, 3);
        createEAttribute(projectComponentEClass, 4);
        createEReference(projectComponentEClass, 5);
        createEReference(projectComponentEClass, 6);
        createEReference(projectComponentEClass, 7);

        globalVariableEClass = createEClass(2);
        createEAttribute(globalVariableEClass, 0);
        createEAttribute(globalVariableEClass, 1);

        distributionEClass = createEClass(3);
        createEAttribute(distributionEClass, 0);
        createEAttribute(distributionEClass, 1);

        archiveEClass = createEClass(4);
        createEReference(archiveEClass, 1);
        createEAttribute(archiveEClass, 2);

        topLevelFolderEClass = createEClass(5);
        createEAttribute(topLevelFolderEClass, 0);
        createEAttribute(topLevelFolderEClass, 1);

        archivesFolderEClass = createEClass(6);

        closedProjectsFolderEClass = createEClass(7);

        iArchiveListenerEClass = createEClass(8);

        iProjectComponentListenerEClass = createEClass(9);

        iProjectListenerEClass = createEClass(10);

        iWorkspaceListenerEClass = createEClass(11);

        openProjectsFolderEClass = createEClass(12);

        projectEClass = createEClass(13);
        createEReference(projectEClass, 1);
        createEAttribute(projectEClass, 2);
        createEAttribute(projectEClass, 3);
        createEAttribute(projectEClass, 4);
        createEReference(projectEClass, 5);
        createEReference(projectEClass, 6);
        createEReference(projectEClass, 7);
        createEReference(projectEClass, 8);
        createEReference(projectEClass, 9);
        createEReference(projectEClass, 10);
        createEAttribute(projectEClass, 11);
        createEReference(projectEClass, 12);
        createEAttribute(projectEClass, 13);
        createEReference(projectEClass, 14);
        createEReference(projectEClass, 15);
        createEReference(projectEClass, 16);
        createEReference(projectEClass, 17);

        projectComponentFactoryEClass = createEClass(14);
        createEAttribute(projectComponentFactoryEClass, 0);
        createEAttribute(projectComponentFactoryEClass, 1);
        createEAttribute(projectComponentFactoryEClass, 2);

        projectComponentFolderEClass = createEClass(15);
        createEReference(projectComponentFolderEClass, 0);
        createEAttribute(projectComponentFolderEClass, 1);

        workspaceManagerEClass = createEClass(16);
        createEAttribute(workspaceManagerEClass, 0);
        createEAttribute(workspaceManagerEClass, 1);
        createEReference(workspaceManagerEClass, 2);
        createEReference(workspaceManagerEClass, 3);
        createEReference(workspaceManagerEClass, 4);
        createEAttribute(workspaceManagerEClass, 5);
        createEReference(workspaceManagerEClass, 6);
        createEReference(workspaceManagerEClass, 7);
        createEReference(workspaceManagerEClass, 8);
        createEReference(workspaceManagerEClass, 9);
        createEReference(workspaceManagerEClass, 10);
        createEReference(workspaceManagerEClass, 11);
        createEReference(workspaceManagerEClass, 12);
        createEReference(workspaceManagerEClass, 13);
        createEReference(workspaceManagerEClass, 14);
        createEReference(workspaceManagerEClass, 15);
        createEReference(workspaceManagerEClass, 16);
        createEReference(workspaceManagerEClass, 17);
        createEAttribute(workspaceManagerEClass, 18);
        createEAttribute(workspaceManagerEClass, 19);
        createEAttribute(workspaceManagerEClass, 20);

        eStringToProjectMapEClass = createEClass(17);
        createEAttribute(eStringToProjectMapEClass, 0);
        createEReference(eStringToProjectMapEClass, 1);

        eStringToArchiveMapEClass = createEClass(18);
        createEAttribute(eStringToArchiveMapEClass, 0);
        createEReference(eStringToArchiveMapEClass, 1);

        eStringToProjectComponentWrapperMapEClass = createEClass(19);
        createEAttribute(eStringToProjectComponentWrapperMapEClass, 0);
        createEReference(eStringToProjectComponentWrapperMapEClass, 1);

        eStringToProjectComponentFactoryEClass = createEClass(20);
        createEAttribute(eStringToProjectComponentFactoryEClass, 0);
        createEReference(eStringToProjectComponentFactoryEClass, 1);

        eStringToEStringEClass = createEClass(21);
        createEAttribute(eStringToEStringEClass, 0);
        createEAttribute(eStringToEStringEClass, 1);

        userDefinedHeaderEClass = createEClass(22);
        createEAttribute(userDefinedHeaderEClass, 0);
        createEAttribute(userDefinedHeaderEClass, 1);

        userDefinedLibraryEClass = createEClass(23);
        createEAttribute(userDefinedLibraryEClass, 0);
        createEAttribute(userDefinedLibraryEClass, 1);

        projectComponentWrapperEClass = createEClass(24);
        createEAttribute(projectComponentWrapperEClass, 0);
        createEAttribute(projectComponentWrapperEClass, 1);
        createEReference(projectComponentWrapperEClass, 2);
        createEAttribute(projectComponentWrapperEClass, 3);

        projectComponentDocumentorEClass = createEClass(25);
        createEReference(projectComponentDocumentorEClass, 0);

        // Create enums
        componentCategoryEEnum = createEEnum(26);
        gvTypeEEnum = createEEnum(27);
        distributionTypeEEnum = createEEnum(28);
        cppPrimitiveTypeEEnum = createEEnum(29);

        // Create data types
        baseInterfaceClassEDataType = createEDataType(30);
        printStreamEDataType = createEDataType(31);
        htmlEDataType = createEDataType(32);
        shellEDataType = createEDataType(33);
    }

    /**
     * <!-- begin-user-doc -->
     * A flag indicating if the package contents have been initialized.
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * <!-- begin-user-doc -->
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName("models");
        setNsPrefix("models");
        setNsURI("http://www.mobius.illinois.edu/projects");

        // Obtain other dependent packages
        XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE
                .getEPackage(XMLTypePackage.eNS_URI);

        // Add supertypes to classes
        projectComponentEClass.getESuperTypes().add(getWorkspaceObject());
        archiveEClass.getESuperTypes().add(getWorkspaceObject());
        archivesFolderEClass.getESuperTypes().add(getTopLevelFolder());
        closedProjectsFolderEClass.getESuperTypes().add(getTopLevelFolder());
        iProjectListenerEClass.getESuperTypes().add(getIProjectComponentListener());
        iWorkspaceListenerEClass.getESuperTypes().add(getIArchiveListener());
        iWorkspaceListenerEClass.getESuperTypes().add(getIProjectListener());
        openProjectsFolderEClass.getESuperTypes().add(getTopLevelFolder());
        projectEClass.getESuperTypes().add(getWorkspaceObject());
        projectEClass.getESuperTypes().add(getIProjectComponentListener());
        workspaceManagerEClass.getESuperTypes().add(getIProjectListener());
        workspaceManagerEClass.getESuperTypes().add(getIArchiveListener());

        // Initialize classes and features; add operations and parameters
        initEClass(workspaceObjectEClass, WorkspaceObject.class, "WorkspaceObject", //$NON-NLS-1$
                IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getWorkspaceObject_Name(), ecorePackage.getEString(), "name", null, 0, 1, //$NON-NLS-1$
                WorkspaceObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(workspaceObjectEClass, theXMLTypePackage.getString(), "getPath", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        EOperation op = addEOperation(workspaceObjectEClass, null, "copy", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceObjectEClass, null, "rename", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(workspaceObjectEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(workspaceObjectEClass, ecorePackage.getEString(), "getRelativePath", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        initEClass(projectComponentEClass, ProjectComponent.class, "ProjectComponent", IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getProjectComponent_Project(), this.getProject(), null, "project", null, 1, //$NON-NLS-1$
                1, ProjectComponent.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProjectComponent_Children(), this.getProjectComponent(), null, "children", //$NON-NLS-1$
                null, 0, -1, ProjectComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProjectComponent_Factory(), this.getProjectComponentFactory(), null,
                "factory", null, 1, 1, ProjectComponent.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProjectComponent_LegacyInterface(), this.getBaseInterfaceClass(), "legacyInterface", //$NON-NLS-1$
                null, 1, 1, ProjectComponent.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProjectComponent_Listeners(), this.getIProjectComponentListener(), null,
                "listeners", null, 0, -1, ProjectComponent.class, IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getProjectComponent_Documentor(), this.getProjectComponentDocumentor(),
                this.getProjectComponentDocumentor_Parent(), "documentor", null, 1, 1, ProjectComponent.class, //$NON-NLS-1$
                !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProjectComponent_Wrapper(), this.getProjectComponentWrapper(), null,
                "wrapper", null, 0, 1, ProjectComponent.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        op = addEOperation(projectComponentEClass, ecorePackage.getEString(), "getFilePath", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEBoolean(), "relative", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, ecorePackage.getEString(), "getCppArchiveName", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(projectComponentEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, null, "save", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "generateCode", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "compileCode", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, ecorePackage.getEBoolean(), "compile", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getPrintStream(), "out", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getPrintStream(), "err", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "debug", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "m32", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, null, "open", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "showIt", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, null, "clean", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getPrintStream(), "out", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getPrintStream(), "err", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, this.getBaseInterfaceClass(), "createLegacyInterface", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        op = addEOperation(projectComponentEClass, null, "notifyListenersProjectComponentRenamed", 0, //$NON-NLS-1$
                1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, null, "notifyListenersProjectComponentDeleted", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(projectComponentEClass, null, "notifyListenersProjectComponentAdded", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        op = addEOperation(projectComponentEClass, null, "init", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponentFactory(), "factory", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, null, "generateCode", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, ecorePackage.getEBoolean(), "compile", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEBoolean(), "debug", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "m32", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, ecorePackage.getEBoolean(), "usesLegacyInterface", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(projectComponentEClass, ecorePackage.getEString(), "getErrorString", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(projectComponentEClass, ecorePackage.getEString(),
                "getListOfAtomicModelNames", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, null, "clearErrorString", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, null, "document", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getHTML(), "html", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "completeImages", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, theXMLTypePackage.getBoolean(), "scaleImages", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genPng", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genSvg", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genPdf", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentEClass, this.getShell(), "getShell", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getShell(), "parent", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentEClass, null, "initDefaults", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(globalVariableEClass, GlobalVariable.class, "GlobalVariable", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getGlobalVariable_Name(), ecorePackage.getEString(), "name", null, 1, 1, //$NON-NLS-1$
                GlobalVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getGlobalVariable_Type(), this.getGVType(), "type", null, 1, 1, //$NON-NLS-1$
                GlobalVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(distributionEClass, Distribution.class, "Distribution", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDistribution_DistributionType(), this.getDistributionType(),
                "distributionType", "Exponential", 1, 1, Distribution.class, !IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getDistribution_Parameters(), theXMLTypePackage.getString(), "parameters", //$NON-NLS-1$
                "", 1, -1, Distribution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(archiveEClass, Archive.class, "Archive", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getArchive_Listeners(), this.getIArchiveListener(), null, "listeners", null, 0, //$NON-NLS-1$
                -1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getArchive_ProjectName(), ecorePackage.getEString(), "projectName", null, //$NON-NLS-1$
                1, 1, Archive.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(archiveEClass, null, "copy", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(archiveEClass, null, "notifyListenersArchiveRenamed", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(archiveEClass, null, "notifyListenersArchiveUnarchived", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(archiveEClass, null, "notifyListenersArchiveCopied", 0, 1, IS_UNIQUE,
                IS_ORDERED);
        addEParameter(op, this.getArchive(), "newOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(archiveEClass, null, "notifyListenersArchiveDeleted", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(archiveEClass, null, "notifyListenersArchiveLoaded", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(archiveEClass, this.getWorkspaceManager(), "getWorkspaceManager", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(archiveEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(archiveEClass, null, "unarchive", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(topLevelFolderEClass, TopLevelFolder.class, "TopLevelFolder", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTopLevelFolder_SortOrder(), ecorePackage.getEInt(), "sortOrder", null, 0, //$NON-NLS-1$
                1, TopLevelFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTopLevelFolder_Name(), ecorePackage.getEString(), "name", null, 0, 1, //$NON-NLS-1$
                TopLevelFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(topLevelFolderEClass, ecorePackage.getEInt(), "compareTo", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getTopLevelFolder(), "other", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(archivesFolderEClass, ArchivesFolder.class, "ArchivesFolder", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(closedProjectsFolderEClass, ClosedProjectsFolder.class, "ClosedProjectsFolder", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(iArchiveListenerEClass, IArchiveListener.class, "IArchiveListener", IS_ABSTRACT, //$NON-NLS-1$
                IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        op = addEOperation(iArchiveListenerEClass, null, "handleArchiveRenamed", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iArchiveListenerEClass, null, "handleArchiveUnarchived", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iArchiveListenerEClass, null, "handleArchiveCopied", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getArchive(), "newOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iArchiveListenerEClass, null, "handleArchiveDeleted", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iArchiveListenerEClass, null, "handleArchiveLoaded", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(iProjectComponentListenerEClass, IProjectComponentListener.class, "IProjectComponentListener", //$NON-NLS-1$
                IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        op = addEOperation(iProjectComponentListenerEClass, null, "handleProjectComponentRenamed", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectComponentListenerEClass, null, "handleProjectComponentAdded", 0, //$NON-NLS-1$
                1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectComponentListenerEClass, null, "handleProjectComponentDeleted", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(iProjectListenerEClass, IProjectListener.class, "IProjectListener", IS_ABSTRACT, //$NON-NLS-1$
                IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        op = addEOperation(iProjectListenerEClass, null, "handleProjectDeleted", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getProject(), "p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectListenerEClass, null, "handleProjectRenamed", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "p", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectListenerEClass, null, "handleProjectCopied", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getProject(), "newOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "oldOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectListenerEClass, null, "handleProjectClosed", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectListenerEClass, null, "handleProjectOpened", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(iProjectListenerEClass, null, "handleProjectArchived", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(iWorkspaceListenerEClass, IWorkspaceListener.class, "IWorkspaceListener", IS_ABSTRACT, //$NON-NLS-1$
                IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        addEOperation(iWorkspaceListenerEClass, null, "handleWorkspaceRefreshed", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);

        initEClass(openProjectsFolderEClass, OpenProjectsFolder.class, "OpenProjectsFolder", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(projectEClass, Project.class, "Project", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getProject_Listeners(), this.getIProjectListener(), null, "listeners", null, 0, //$NON-NLS-1$
                -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProject_Author(), ecorePackage.getEString(), "author", null, 1, 1, //$NON-NLS-1$
                Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProject_Description(), ecorePackage.getEString(), "description", null, 1, 1, //$NON-NLS-1$
                Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProject_CreationDate(), ecorePackage.getEDate(), "creationDate", null, 1, //$NON-NLS-1$
                1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_Atomic(), this.getEStringToProjectComponentWrapperMap(), null,
                "atomic", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getProject_Composed(), this.getEStringToProjectComponentWrapperMap(), null,
                "composed", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getProject_Reward(), this.getEStringToProjectComponentWrapperMap(), null,
                "reward", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getProject_Study(), this.getEStringToProjectComponentWrapperMap(), null,
                "study", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getProject_Transformer(), this.getEStringToProjectComponentWrapperMap(),
                null, "transformer", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_Solver(), this.getEStringToProjectComponentWrapperMap(), null,
                "solver", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getProject_Open(), ecorePackage.getEBoolean(), "open", "false", 0, 1, //$NON-NLS-1$ //$NON-NLS-2$
                Project.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_MapEntry(), this.getEStringToProjectMap(),
                this.getEStringToProjectMap_Value(), "mapEntry", null, 0, 1, Project.class, //$NON-NLS-1$
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProject_LastSavedVersion(), ecorePackage.getEString(), "lastSavedVersion", //$NON-NLS-1$
                null, 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_ProjectComponentFolders(), this.getProjectComponentFolder(), null,
                "projectComponentFolders", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_UserDefinedHeader(), this.getUserDefinedHeader(), null,
                "userDefinedHeader", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_UserDefinedLibrary(), this.getUserDefinedLibrary(), null,
                "userDefinedLibrary", null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getProject_GlobalVariable(), this.getGlobalVariable(), null, "globalVariable",
                null, 0, -1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);

        addEOperation(projectEClass, null, "close", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "archive", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "fullArchive", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "overwrite", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, this.getProjectComponent(), "getComponent", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "compName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getComponentCategory(), "compType", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, ecorePackage.getEBoolean(), "componentExists", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getComponentCategory(), "type", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "save", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "clean", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "clean", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "set", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "open", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "resave", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, this.getProjectComponent(), "getComponents", 0, -1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getComponentCategory(), "cc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "notifyListenersProjectDeleted", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "notifyListenersProjectRenamed", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "notifyListenersProjectCopied", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getProject(), "newOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "notifyListenersProjectClosed", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, null, "notifyListenersProjectOpened", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "notifyListenersProjectArchived", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getArchive(), "archive", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "addComponent", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectEClass, this.getWorkspaceManager(), "getWorkspaceManager", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(projectEClass, ecorePackage.getEString(), "getProjectFilePath", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        op = addEOperation(projectEClass, null, "notifyListenersProjectComponentRenamed", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "notifyListenersProjectComponentDeleted", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "notifyListenersProjectComponentAdded", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "removeComponent", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, ecorePackage.getEInt(), "getNumComponents", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getComponentCategory(), "cat", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, null, "document", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "htmlFileName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponent(), "components", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "completeImages", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, theXMLTypePackage.getBoolean(), "scaleImages", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genPng", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genSvg", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genPdf", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, ecorePackage.getEBoolean(), "isProjectComponentNameAllowed", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getComponentCategory(), "cc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, this.getShell(), "getShell", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getShell(), "parent", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectEClass, this.getProjectComponentWrapper(),
                "getComponentWrappers", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getComponentCategory(), "cc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(projectComponentFactoryEClass, ProjectComponentFactory.class, "ProjectComponentFactory", //$NON-NLS-1$
                IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getProjectComponentFactory_Extension(), ecorePackage.getEString(), "extension", //$NON-NLS-1$
                null, 1, 1, ProjectComponentFactory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProjectComponentFactory_Name(), ecorePackage.getEString(), "name", null, //$NON-NLS-1$
                1, 1, ProjectComponentFactory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProjectComponentFactory_Category(), this.getComponentCategory(),
                "category", null, 1, 1, ProjectComponentFactory.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(projectComponentFactoryEClass, this.getProjectComponent(),
                "createNewComponent", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(projectComponentFactoryEClass, ecorePackage.getEString(), "getTypeSuffix", 0, //$NON-NLS-1$
                1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(projectComponentFactoryEClass, this.getProjectComponent(),
                "createExistingComponent", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(projectComponentFactoryEClass, ecorePackage.getEString(),
                "getComponentFilePath", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(projectComponentFolderEClass, ProjectComponentFolder.class, "ProjectComponentFolder", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getProjectComponentFolder_Parent(), this.getProject(), null, "parent", null, //$NON-NLS-1$
                1, 1, ProjectComponentFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getProjectComponentFolder_Type(), this.getComponentCategory(), "type", null, //$NON-NLS-1$
                1, 1, ProjectComponentFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(workspaceManagerEClass, WorkspaceManager.class, "WorkspaceManager", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getWorkspaceManager_Path(), theXMLTypePackage.getString(), "path", null, 1, //$NON-NLS-1$
                1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getWorkspaceManager_FilesInDir(), theXMLTypePackage.getString(),
                "filesInDir", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_Projects(), this.getEStringToProjectMap(), null,
                "projects", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_Archives(), this.getEStringToArchiveMap(), null,
                "archives", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_Listeners(), this.getIWorkspaceListener(), null,
                "listeners", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getWorkspaceManager_NotifyListeners(), ecorePackage.getEBoolean(),
                "notifyListeners", "true", 0, 1, WorkspaceManager.class, IS_TRANSIENT, //$NON-NLS-1$ //$NON-NLS-2$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_AtomicFactories(),
                this.getEStringToProjectComponentFactory(), null, "atomicFactories", null, 0, //$NON-NLS-1$
                -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_ComposedFactories(),
                this.getEStringToProjectComponentFactory(), null, "composedFactories", null, 0, //$NON-NLS-1$
                -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_RewardFactories(),
                this.getEStringToProjectComponentFactory(), null, "rewardFactories", null, 0, //$NON-NLS-1$
                -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_StudyFactories(),
                this.getEStringToProjectComponentFactory(), null, "studyFactories", null, 0, //$NON-NLS-1$
                -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_TransformerFactories(),
                this.getEStringToProjectComponentFactory(), null, "transformerFactories", null, //$NON-NLS-1$
                0, -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_SolverFactories(),
                this.getEStringToProjectComponentFactory(), null, "solverFactories", null, 0, //$NON-NLS-1$
                -1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEReference(getWorkspaceManager_LegacyAtomicFactoryNames(), this.getEStringToEString(),
                null, "legacyAtomicFactoryNames", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_LegacyComposedFactoryNames(), this.getEStringToEString(),
                null, "legacyComposedFactoryNames", null, 0, -1, WorkspaceManager.class, //$NON-NLS-1$
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_LegacyRewardFactoryNames(), this.getEStringToEString(),
                null, "legacyRewardFactoryNames", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_LegacyStudyFactoryNames(), this.getEStringToEString(),
                null, "legacyStudyFactoryNames", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_LegacyTransformerFactoryNames(),
                this.getEStringToEString(), null, "legacyTransformerFactoryNames", null, 0, -1, //$NON-NLS-1$
                WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getWorkspaceManager_LegacySolverFactoryNames(), this.getEStringToEString(),
                null, "legacySolverFactoryNames", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getWorkspaceManager_KnownExtensions(), ecorePackage.getEString(),
                "knownExtensions", null, 0, -1, WorkspaceManager.class, !IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getWorkspaceManager_MobiusVersion(), ecorePackage.getEString(),
                "mobiusVersion", null, 0, 1, WorkspaceManager.class, IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getWorkspaceManager_TempDirectory(), ecorePackage.getEString(),
                "tempDirectory", null, 0, 1, WorkspaceManager.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(workspaceManagerEClass, null, "notifyListenersWorkspaceRefreshed", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(workspaceManagerEClass, null, "refresh", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(workspaceManagerEClass, null, "closeAllProjects", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(workspaceManagerEClass, ecorePackage.getEInt(), "getNumOpenProjects", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        op = addEOperation(workspaceManagerEClass, ecorePackage.getEBoolean(),
                "isProjectNameAllowed", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "projName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        addEOperation(workspaceManagerEClass, ecorePackage.getEString(), "getMobiusSettingsDirPath", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(workspaceManagerEClass, ecorePackage.getEString(), "getHostName", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        addEOperation(workspaceManagerEClass, null, "mobiusClosing", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectDeleted", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectRenamed", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectCopied", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProject(), "newOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "oldOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectClosed", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectOpened", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectArchived", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArchive(), "archive", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersArchiveRenamed", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersArchiveUnarchived", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProject(), "proj", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersArchiveCopied", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArchive(), "newOne", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersArchiveDeleted", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersArchiveLoaded", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArchive(), "arch", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, this.getProjectComponentFactory(), "getFactory", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getComponentCategory(), "cc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "factoryName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectComponentRenamed", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectComponentDeleted", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        op = addEOperation(workspaceManagerEClass, null, "notifyListenersProjectComponentAdded", 0, //$NON-NLS-1$
                1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getProjectComponent(), "pc", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        initEClass(eStringToProjectMapEClass, Map.Entry.class, "EStringToProjectMap", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToProjectMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, //$NON-NLS-1$
                Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToProjectMap_Value(), this.getProject(),
                this.getProject_MapEntry(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToArchiveMapEClass, Map.Entry.class, "EStringToArchiveMap", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToArchiveMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, //$NON-NLS-1$
                Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToArchiveMap_Value(), this.getArchive(), null, "value", null, 1, //$NON-NLS-1$
                1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToProjectComponentWrapperMapEClass, Map.Entry.class,
                "EStringToProjectComponentWrapperMap", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToProjectComponentWrapperMap_Key(), ecorePackage.getEString(),
                "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToProjectComponentWrapperMap_Value(),
                this.getProjectComponentWrapper(), null, "value", null, 1, 1, Map.Entry.class, //$NON-NLS-1$
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToProjectComponentFactoryEClass, Map.Entry.class,
                "EStringToProjectComponentFactory", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToProjectComponentFactory_Key(), ecorePackage.getEString(), "key", //$NON-NLS-1$
                null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToProjectComponentFactory_Value(), this.getProjectComponentFactory(),
                null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToEStringEClass, Map.Entry.class, "EStringToEString", !IS_ABSTRACT, //$NON-NLS-1$
                !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToEString_Key(), ecorePackage.getEString(), "key", null, 1, 1, //$NON-NLS-1$
                Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEStringToEString_Value(), ecorePackage.getEString(), "value", null, 1, 1, //$NON-NLS-1$
                Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(userDefinedHeaderEClass, UserDefinedHeader.class, "UserDefinedHeader", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUserDefinedHeader_Path(), ecorePackage.getEString(), "path", null, 0, 1, //$NON-NLS-1$
                UserDefinedHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedHeader_Relative(), theXMLTypePackage.getBoolean(), "relative", //$NON-NLS-1$
                null, 0, 1, UserDefinedHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(userDefinedLibraryEClass, UserDefinedLibrary.class, "UserDefinedLibrary", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUserDefinedLibrary_Path(), ecorePackage.getEString(), "path", null, 0, 1, //$NON-NLS-1$
                UserDefinedLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedLibrary_Relative(), theXMLTypePackage.getBoolean(), "relative", //$NON-NLS-1$
                null, 0, 1, UserDefinedLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(projectComponentWrapperEClass, ProjectComponentWrapper.class,
                "ProjectComponentWrapper", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getProjectComponentWrapper_Name(), ecorePackage.getEString(), "name", null, //$NON-NLS-1$
                0, 1, ProjectComponentWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProjectComponentWrapper_Category(), this.getComponentCategory(),
                "category", null, 0, 1, ProjectComponentWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProjectComponentWrapper_ProjectComponent(), this.getProjectComponent(),
                null, "projectComponent", null, 0, 1, ProjectComponentWrapper.class, IS_TRANSIENT, //$NON-NLS-1$
                !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProjectComponentWrapper_Type(), ecorePackage.getEString(), "type", null, //$NON-NLS-1$
                0, 1, ProjectComponentWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(projectComponentWrapperEClass, this.getWorkspaceManager(), "getWorkspaceManager", //$NON-NLS-1$
                0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(projectComponentWrapperEClass, this.getProject(), "getProject", 0, 1, //$NON-NLS-1$
                IS_UNIQUE, IS_ORDERED);

        initEClass(projectComponentDocumentorEClass, ProjectComponentDocumentor.class, "ProjectComponentDocumentor", //$NON-NLS-1$
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getProjectComponentDocumentor_Parent(), this.getProjectComponent(),
                this.getProjectComponent_Documentor(), "parent", null, 0, 1, //$NON-NLS-1$
                ProjectComponentDocumentor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);

        op = addEOperation(projectComponentDocumentorEClass, null, "document", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, this.getHTML(), "html", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "completeImages", 0, 1, IS_UNIQUE, //$NON-NLS-1$
                IS_ORDERED);
        addEParameter(op, theXMLTypePackage.getBoolean(), "scaleImages", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genPng", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genSvg", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, theXMLTypePackage.getBoolean(), "genPdf", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

        // Initialize enums and add enum literals
        initEEnum(componentCategoryEEnum, ComponentCategory.class, "ComponentCategory"); //$NON-NLS-1$
        addEEnumLiteral(componentCategoryEEnum, ComponentCategory.ATOMIC);
        addEEnumLiteral(componentCategoryEEnum, ComponentCategory.COMPOSED);
        addEEnumLiteral(componentCategoryEEnum, ComponentCategory.REWARD);
        addEEnumLiteral(componentCategoryEEnum, ComponentCategory.STUDY);
        addEEnumLiteral(componentCategoryEEnum, ComponentCategory.TRANSFORMER);
        addEEnumLiteral(componentCategoryEEnum, ComponentCategory.SOLVER);

        initEEnum(gvTypeEEnum, GVType.class, "GVType"); //$NON-NLS-1$
        addEEnumLiteral(gvTypeEEnum, GVType.SHORT);
        addEEnumLiteral(gvTypeEEnum, GVType.INTEGER);
        addEEnumLiteral(gvTypeEEnum, GVType.LONG);
        addEEnumLiteral(gvTypeEEnum, GVType.FLOAT);
        addEEnumLiteral(gvTypeEEnum, GVType.DOUBLE);
        addEEnumLiteral(gvTypeEEnum, GVType.BOOLEAN);
        addEEnumLiteral(gvTypeEEnum, GVType.CHARACTER);

        initEEnum(distributionTypeEEnum, DistributionType.class, "DistributionType"); //$NON-NLS-1$
        addEEnumLiteral(distributionTypeEEnum, DistributionType.EXPONENTIAL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.NORMAL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.GAMMA);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.BINOMIAL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.DETERMINISTIC);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.LOGNORMAL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.BETA);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.NEGATIVE_BINOMIAL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.GEOMETRIC);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.ERLANG);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.UNIFORM);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.WEIBULL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.TRIANGULAR);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.CONDITIONAL_WEIBULL);
        addEEnumLiteral(distributionTypeEEnum, DistributionType.PARETO);

        initEEnum(cppPrimitiveTypeEEnum, CppPrimitiveType.class, "CppPrimitiveType"); //$NON-NLS-1$
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.SHORT);
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.INTEGER);
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.LONG);
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.CHARACTER);
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.BOOLEAN);
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.FLOAT);
        addEEnumLiteral(cppPrimitiveTypeEEnum, CppPrimitiveType.DOUBLE);

        // Initialize data types
        initEDataType(baseInterfaceClassEDataType, BaseInterfaceClass.class, "BaseInterfaceClass", //$NON-NLS-1$
                !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(printStreamEDataType, PrintStream.class, "PrintStream", IS_SERIALIZABLE, //$NON-NLS-1$
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(htmlEDataType, HTML.class, "HTML", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(shellEDataType, Shell.class, "Shell", !IS_SERIALIZABLE, //$NON-NLS-1$
                !IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource("http://www.mobius.illinois.edu/projects");
    }

} //ProjectsPackageImpl
