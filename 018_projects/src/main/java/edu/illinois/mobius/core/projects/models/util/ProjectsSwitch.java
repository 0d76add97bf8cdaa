package edu.illinois.mobius.core.projects.models.util;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ArchivesFolder;
import edu.illinois.mobius.core.projects.models.ClosedProjectsFolder;
import edu.illinois.mobius.core.projects.models.Distribution;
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
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.TopLevelFolder;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage
 * @generated
 */
public class ProjectsSwitch<T> extends Switch<T> {

    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static ProjectsPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ProjectsSwitch() {
        if (modelPackage == null) {
            modelPackage = ProjectsPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case ProjectsPackage.WORKSPACE_OBJECT:
            {
                WorkspaceObject workspaceObject = (WorkspaceObject)theEObject;
                T result = caseWorkspaceObject(workspaceObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.PROJECT_COMPONENT:
            {
                ProjectComponent projectComponent = (ProjectComponent)theEObject;
                T result = caseProjectComponent(projectComponent);
                if (result == null) result = caseWorkspaceObject(projectComponent);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.GLOBAL_VARIABLE:
            {
                GlobalVariable globalVariable = (GlobalVariable)theEObject;
                T result = caseGlobalVariable(globalVariable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.DISTRIBUTION:
            {
                Distribution distribution = (Distribution)theEObject;
                T result = caseDistribution(distribution);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ARCHIVE:
            {
                Archive archive = (Archive)theEObject;
                T result = caseArchive(archive);
                if (result == null) result = caseWorkspaceObject(archive);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.TOP_LEVEL_FOLDER:
            {
                TopLevelFolder topLevelFolder = (TopLevelFolder)theEObject;
                T result = caseTopLevelFolder(topLevelFolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ARCHIVES_FOLDER:
            {
                ArchivesFolder archivesFolder = (ArchivesFolder)theEObject;
                T result = caseArchivesFolder(archivesFolder);
                if (result == null) result = caseTopLevelFolder(archivesFolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.CLOSED_PROJECTS_FOLDER:
            {
                ClosedProjectsFolder closedProjectsFolder = (ClosedProjectsFolder)theEObject;
                T result = caseClosedProjectsFolder(closedProjectsFolder);
                if (result == null) result = caseTopLevelFolder(closedProjectsFolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.IARCHIVE_LISTENER:
            {
                IArchiveListener iArchiveListener = (IArchiveListener)theEObject;
                T result = caseIArchiveListener(iArchiveListener);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.IPROJECT_COMPONENT_LISTENER:
            {
                IProjectComponentListener iProjectComponentListener = (IProjectComponentListener)theEObject;
                T result = caseIProjectComponentListener(iProjectComponentListener);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.IPROJECT_LISTENER:
            {
                IProjectListener iProjectListener = (IProjectListener)theEObject;
                T result = caseIProjectListener(iProjectListener);
                if (result == null) result = caseIProjectComponentListener(iProjectListener);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.IWORKSPACE_LISTENER:
            {
                IWorkspaceListener iWorkspaceListener = (IWorkspaceListener)theEObject;
                T result = caseIWorkspaceListener(iWorkspaceListener);
                if (result == null) result = caseIArchiveListener(iWorkspaceListener);
                if (result == null) result = caseIProjectListener(iWorkspaceListener);
                if (result == null) result = caseIProjectComponentListener(iWorkspaceListener);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.OPEN_PROJECTS_FOLDER:
            {
                OpenProjectsFolder openProjectsFolder = (OpenProjectsFolder)theEObject;
                T result = caseOpenProjectsFolder(openProjectsFolder);
                if (result == null) result = caseTopLevelFolder(openProjectsFolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.PROJECT:
            {
                Project project = (Project)theEObject;
                T result = caseProject(project);
                if (result == null) result = caseWorkspaceObject(project);
                if (result == null) result = caseIProjectComponentListener(project);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.PROJECT_COMPONENT_FACTORY:
            {
                ProjectComponentFactory projectComponentFactory = (ProjectComponentFactory)theEObject;
                T result = caseProjectComponentFactory(projectComponentFactory);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.PROJECT_COMPONENT_FOLDER:
            {
                ProjectComponentFolder projectComponentFolder = (ProjectComponentFolder)theEObject;
                T result = caseProjectComponentFolder(projectComponentFolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.WORKSPACE_MANAGER:
            {
                WorkspaceManager workspaceManager = (WorkspaceManager)theEObject;
                T result = caseWorkspaceManager(workspaceManager);
                if (result == null) result = caseIProjectListener(workspaceManager);
                if (result == null) result = caseIArchiveListener(workspaceManager);
                if (result == null) result = caseIProjectComponentListener(workspaceManager);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ESTRING_TO_PROJECT_MAP:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, Project> eStringToProjectMap = (Map.Entry<String, Project>)theEObject;
                T result = caseEStringToProjectMap(eStringToProjectMap);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ESTRING_TO_ARCHIVE_MAP:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, Archive> eStringToArchiveMap = (Map.Entry<String, Archive>)theEObject;
                T result = caseEStringToArchiveMap(eStringToArchiveMap);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, ProjectComponentWrapper> eStringToProjectComponentWrapperMap = (Map.Entry<String, ProjectComponentWrapper>)theEObject;
                T result = caseEStringToProjectComponentWrapperMap(eStringToProjectComponentWrapperMap);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ESTRING_TO_PROJECT_COMPONENT_FACTORY:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, ProjectComponentFactory> eStringToProjectComponentFactory = (Map.Entry<String, ProjectComponentFactory>)theEObject;
                T result = caseEStringToProjectComponentFactory(eStringToProjectComponentFactory);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.ESTRING_TO_ESTRING:
            {
                @SuppressWarnings("unchecked") Map.Entry<String, String> eStringToEString = (Map.Entry<String, String>)theEObject;
                T result = caseEStringToEString(eStringToEString);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.USER_DEFINED_HEADER:
            {
                UserDefinedHeader userDefinedHeader = (UserDefinedHeader)theEObject;
                T result = caseUserDefinedHeader(userDefinedHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.USER_DEFINED_LIBRARY:
            {
                UserDefinedLibrary userDefinedLibrary = (UserDefinedLibrary)theEObject;
                T result = caseUserDefinedLibrary(userDefinedLibrary);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.PROJECT_COMPONENT_WRAPPER:
            {
                ProjectComponentWrapper projectComponentWrapper = (ProjectComponentWrapper)theEObject;
                T result = caseProjectComponentWrapper(projectComponentWrapper);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR:
            {
                ProjectComponentDocumentor projectComponentDocumentor = (ProjectComponentDocumentor)theEObject;
                T result = caseProjectComponentDocumentor(projectComponentDocumentor);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseWorkspaceObject(WorkspaceObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project Component</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponent(ProjectComponent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Global Variable</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Global Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGlobalVariable(GlobalVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Distribution</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Distribution</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDistribution(Distribution object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Archive</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Archive</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseArchive(Archive object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Top Level Folder</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Top Level Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTopLevelFolder(TopLevelFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Archives Folder</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Archives Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseArchivesFolder(ArchivesFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Closed Projects Folder</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Closed Projects Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseClosedProjectsFolder(ClosedProjectsFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IArchive Listener</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IArchive Listener</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIArchiveListener(IArchiveListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IProject Component Listener</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IProject Component Listener</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIProjectComponentListener(IProjectComponentListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IProject Listener</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IProject Listener</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIProjectListener(IProjectListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IWorkspace Listener</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IWorkspace Listener</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIWorkspaceListener(IWorkspaceListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Open Projects Folder</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Open Projects Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOpenProjectsFolder(OpenProjectsFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProject(Project object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponentFactory(ProjectComponentFactory object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project Component Folder</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponentFolder(ProjectComponentFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Workspace Manager</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Workspace Manager</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseWorkspaceManager(WorkspaceManager object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString To Project Map</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString To Project Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToProjectMap(Map.Entry<String, Project> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString To Archive Map</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString To Archive Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToArchiveMap(Map.Entry<String, Archive> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString To Project Component Wrapper Map</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString To Project Component Wrapper Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToProjectComponentWrapperMap(Map.Entry<String, ProjectComponentWrapper> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString To Project Component Factory</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString To Project Component Factory</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToProjectComponentFactory(Map.Entry<String, ProjectComponentFactory> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString To EString</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString To EString</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToEString(Map.Entry<String, String> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Defined Header</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Defined Header</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserDefinedHeader(UserDefinedHeader object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Defined Library</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Defined Library</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserDefinedLibrary(UserDefinedLibrary object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project Component Wrapper</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component Wrapper</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponentWrapper(ProjectComponentWrapper object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project Component Documentor</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component Documentor</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponentDocumentor(ProjectComponentDocumentor object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} //ProjectsSwitch
