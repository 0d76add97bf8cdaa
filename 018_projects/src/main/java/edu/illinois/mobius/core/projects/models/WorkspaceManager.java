package edu.illinois.mobius.core.projects.models;

import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Workspace Manager</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getPath <em>Path</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getFilesInDir <em>Files In Dir</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getProjects <em>Projects</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getArchives <em>Archives</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#isNotifyListeners <em>Notify Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getAtomicFactories <em>Atomic Factories</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getComposedFactories <em>Composed Factories</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getRewardFactories <em>Reward Factories</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getStudyFactories <em>Study Factories</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getTransformerFactories <em>Transformer Factories</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getSolverFactories <em>Solver Factories</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getLegacyAtomicFactoryNames <em>Legacy Atomic Factory Names</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getLegacyComposedFactoryNames <em>Legacy Composed Factory Names</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getLegacyRewardFactoryNames <em>Legacy Reward Factory Names</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getLegacyStudyFactoryNames <em>Legacy Study Factory Names</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getLegacyTransformerFactoryNames <em>Legacy Transformer Factory Names</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getLegacySolverFactoryNames <em>Legacy Solver Factory Names</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceManager#getKnownExtensions <em>Known Extensions</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getWorkspaceManager()
 * @extends IProjectListener
 * @extends IArchiveListener
 * @model
 * @generated
 */
public interface WorkspaceManager extends IProjectListener, IArchiveListener {
    String getPath();

    void setPath(String value);

    EList<String> getFilesInDir();

    EMap<String, Project> getProjects();

    EMap<String, Archive> getArchives();

    EList<IWorkspaceListener> getListeners();

    boolean isNotifyListeners();

    void setNotifyListeners(boolean value);

    EMap<String, ProjectComponentFactory> getAtomicFactories();

    EMap<String, ProjectComponentFactory> getComposedFactories();

    EMap<String, ProjectComponentFactory> getRewardFactories();

    EMap<String, ProjectComponentFactory> getStudyFactories();

    EMap<String, ProjectComponentFactory> getTransformerFactories();

    EMap<String, ProjectComponentFactory> getSolverFactories();

    EMap<String, String> getLegacyAtomicFactoryNames();

    EMap<String, String> getLegacyComposedFactoryNames();

    EMap<String, String> getLegacyRewardFactoryNames();

    EMap<String, String> getLegacyStudyFactoryNames();

    EMap<String, String> getLegacyTransformerFactoryNames();

    EMap<String, String> getLegacySolverFactoryNames();

    EList<String> getKnownExtensions();

    void notifyListenersWorkspaceRefreshed();

    ProjectComponentFactory getFactory(ComponentCategory category, String string);

    String getTempDirectory();

    void setTempDirectory(String tempOutputFolder);

    String getMobiusVersion();

    void setMobiusVersion(String mobiusVersion);

    Project[] getOpenProjects();

    Project[] getClosedProjects();

    void notifyListenersProjectArchived(Archive archive, Project project);

    void machinePingUpdate(MachineInfo info);

    NetworkInfo getNetworkInfo();

    ProjectComponentFactory[] getProjectComponentFactories(ComponentCategory cc);

    void setIsHeadless(boolean isHeadless);

    boolean isHeadless();

    void refresh();

    void closeAllProjects();

    int getNumOpenProjects();

    boolean isProjectNameAllowed(String projectName);

    String getMobiusSettingsDirPath();

    String getHostName();

    void mobiusClosing();

    int getNumClosedProjects();

    int getNumArchives();

    void notifyListenersProjectClosed(Project project);

    void notifyListenersProjectOpened(Project project);

    void notifyListenersProjectDeleted(Project project);

    void notifyListenersProjectRenamed(String oldName, Project project);

    void notifyListenersProjectCopied(Project original, Project copy);

    void notifyListenersArchiveRenamed(String oldName, Archive archive);

    void notifyListenersArchiveDeleted(Archive archive);

    void notifyListenersArchiveCopied(Archive archive);

    void notifyListenersArchiveUnarchived(Project result, Archive archive);

    void notifyListenersArchiveLoaded(Archive archive);

    void notifyListenersProjectComponentRenamed(String oldName, ProjectComponent component);

    void notifyListenersProjectComponentDeleted(ProjectComponent component);

    void notifyListenersProjectComponentAdded(ProjectComponent component);

} // WorkspaceManager
