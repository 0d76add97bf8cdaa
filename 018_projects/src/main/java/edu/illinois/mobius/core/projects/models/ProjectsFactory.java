package edu.illinois.mobius.core.projects.models;

import edu.illinois.mobius.core.projects.models.impl.ProjectsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage
 * @generated
 */
public interface ProjectsFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    ProjectsFactory eINSTANCE = ProjectsFactoryImpl.init();

    GlobalVariable createGlobalVariable();

    Distribution createDistribution();

    Archive createArchive();

    TopLevelFolder createTopLevelFolder();

    ArchivesFolder createArchivesFolder();

    ClosedProjectsFolder createClosedProjectsFolder();

    OpenProjectsFolder createOpenProjectsFolder();

    Project createProject();

    ProjectComponentFolder createProjectComponentFolder();

    WorkspaceManager createWorkspaceManager();

    UserDefinedHeader createUserDefinedHeader();

    UserDefinedLibrary createUserDefinedLibrary();

    ProjectComponentWrapper createProjectComponentWrapper();

    ProjectComponentDocumentor createProjectComponentDocumentor();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    ProjectsPackage getProjectsPackage();

    WorkspaceManager getWorkspaceManager();

    ProjectComponentFolder createProjectComponentFolder(Project owningProject, ComponentCategory category);

} //ProjectsFactory
