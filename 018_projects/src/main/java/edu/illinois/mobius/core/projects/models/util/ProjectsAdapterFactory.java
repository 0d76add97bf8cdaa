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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage
 * @generated
 */
public class ProjectsAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ProjectsPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectsAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ProjectsPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProjectsSwitch<Adapter> modelSwitch =
		new ProjectsSwitch<Adapter>() {
			@Override
			public Adapter caseWorkspaceObject(WorkspaceObject object) {
				return createWorkspaceObjectAdapter();
			}
			@Override
			public Adapter caseProjectComponent(ProjectComponent object) {
				return createProjectComponentAdapter();
			}
			@Override
			public Adapter caseGlobalVariable(GlobalVariable object) {
				return createGlobalVariableAdapter();
			}
			@Override
			public Adapter caseDistribution(Distribution object) {
				return createDistributionAdapter();
			}
			@Override
			public Adapter caseArchive(Archive object) {
				return createArchiveAdapter();
			}
			@Override
			public Adapter caseTopLevelFolder(TopLevelFolder object) {
				return createTopLevelFolderAdapter();
			}
			@Override
			public Adapter caseArchivesFolder(ArchivesFolder object) {
				return createArchivesFolderAdapter();
			}
			@Override
			public Adapter caseClosedProjectsFolder(ClosedProjectsFolder object) {
				return createClosedProjectsFolderAdapter();
			}
			@Override
			public Adapter caseIArchiveListener(IArchiveListener object) {
				return createIArchiveListenerAdapter();
			}
			@Override
			public Adapter caseIProjectComponentListener(IProjectComponentListener object) {
				return createIProjectComponentListenerAdapter();
			}
			@Override
			public Adapter caseIProjectListener(IProjectListener object) {
				return createIProjectListenerAdapter();
			}
			@Override
			public Adapter caseIWorkspaceListener(IWorkspaceListener object) {
				return createIWorkspaceListenerAdapter();
			}
			@Override
			public Adapter caseOpenProjectsFolder(OpenProjectsFolder object) {
				return createOpenProjectsFolderAdapter();
			}
			@Override
			public Adapter caseProject(Project object) {
				return createProjectAdapter();
			}
			@Override
			public Adapter caseProjectComponentFactory(ProjectComponentFactory object) {
				return createProjectComponentFactoryAdapter();
			}
			@Override
			public Adapter caseProjectComponentFolder(ProjectComponentFolder object) {
				return createProjectComponentFolderAdapter();
			}
			@Override
			public Adapter caseWorkspaceManager(WorkspaceManager object) {
				return createWorkspaceManagerAdapter();
			}
			@Override
			public Adapter caseEStringToProjectMap(Map.Entry<String, Project> object) {
				return createEStringToProjectMapAdapter();
			}
			@Override
			public Adapter caseEStringToArchiveMap(Map.Entry<String, Archive> object) {
				return createEStringToArchiveMapAdapter();
			}
			@Override
			public Adapter caseEStringToProjectComponentWrapperMap(Map.Entry<String, ProjectComponentWrapper> object) {
				return createEStringToProjectComponentWrapperMapAdapter();
			}
			@Override
			public Adapter caseEStringToProjectComponentFactory(Map.Entry<String, ProjectComponentFactory> object) {
				return createEStringToProjectComponentFactoryAdapter();
			}
			@Override
			public Adapter caseEStringToEString(Map.Entry<String, String> object) {
				return createEStringToEStringAdapter();
			}
			@Override
			public Adapter caseUserDefinedHeader(UserDefinedHeader object) {
				return createUserDefinedHeaderAdapter();
			}
			@Override
			public Adapter caseUserDefinedLibrary(UserDefinedLibrary object) {
				return createUserDefinedLibraryAdapter();
			}
			@Override
			public Adapter caseProjectComponentWrapper(ProjectComponentWrapper object) {
				return createProjectComponentWrapperAdapter();
			}
			@Override
			public Adapter caseProjectComponentDocumentor(ProjectComponentDocumentor object) {
				return createProjectComponentDocumentorAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.WorkspaceObject <em>Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.WorkspaceObject
	 * @generated
	 */
	public Adapter createWorkspaceObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponent <em>Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponent
	 * @generated
	 */
	public Adapter createProjectComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.GlobalVariable <em>Global Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.GlobalVariable
	 * @generated
	 */
	public Adapter createGlobalVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.Distribution <em>Distribution</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.Distribution
	 * @generated
	 */
	public Adapter createDistributionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.Archive <em>Archive</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.Archive
	 * @generated
	 */
	public Adapter createArchiveAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.TopLevelFolder <em>Top Level Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.TopLevelFolder
	 * @generated
	 */
	public Adapter createTopLevelFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ArchivesFolder <em>Archives Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ArchivesFolder
	 * @generated
	 */
	public Adapter createArchivesFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ClosedProjectsFolder <em>Closed Projects Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ClosedProjectsFolder
	 * @generated
	 */
	public Adapter createClosedProjectsFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.IArchiveListener <em>IArchive Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.IArchiveListener
	 * @generated
	 */
	public Adapter createIArchiveListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.IProjectComponentListener <em>IProject Component Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.IProjectComponentListener
	 * @generated
	 */
	public Adapter createIProjectComponentListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.IProjectListener <em>IProject Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.IProjectListener
	 * @generated
	 */
	public Adapter createIProjectListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.IWorkspaceListener <em>IWorkspace Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.IWorkspaceListener
	 * @generated
	 */
	public Adapter createIWorkspaceListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.OpenProjectsFolder <em>Open Projects Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.OpenProjectsFolder
	 * @generated
	 */
	public Adapter createOpenProjectsFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.Project <em>Project</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.Project
	 * @generated
	 */
	public Adapter createProjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory <em>Component Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentFactory
	 * @generated
	 */
	public Adapter createProjectComponentFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFolder <em>Component Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentFolder
	 * @generated
	 */
	public Adapter createProjectComponentFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.WorkspaceManager <em>Manager</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.WorkspaceManager
	 * @generated
	 */
	public Adapter createWorkspaceManagerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Project Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToProjectMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Archive Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToArchiveMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Project Component Wrapper Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToProjectComponentWrapperMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Project Component Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToProjectComponentFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To EString</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToEStringAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.UserDefinedHeader <em>User Defined Header</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.UserDefinedHeader
	 * @generated
	 */
	public Adapter createUserDefinedHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.UserDefinedLibrary <em>User Defined Library</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.UserDefinedLibrary
	 * @generated
	 */
	public Adapter createUserDefinedLibraryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentWrapper <em>Component Wrapper</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentWrapper
	 * @generated
	 */
	public Adapter createProjectComponentWrapperAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor <em>Component Documentor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor
	 * @generated
	 */
	public Adapter createProjectComponentDocumentorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ProjectsAdapterFactory
