package edu.illinois.mobius.core.projects.models;

import edu.illinois.mobius.core.projects.shell.Shell;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getAuthor <em>Author</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getDescription <em>Description</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getWorkspaceManager <em>Workspace Manager</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getAtomic <em>Atomic</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getComposed <em>Composed</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getReward <em>Reward</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getStudy <em>Study</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getTransformer <em>Transformer</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.Project#getSolver <em>Solver</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProject()
 * @extends WorkspaceObject
 * @extends IProjectComponentListener
 * @model
 * @generated
 */
public interface Project extends WorkspaceObject, IProjectComponentListener {
    EList<IProjectListener> getListeners();

    String getAuthor();

    void setAuthor(String value);

    String getDescription();

    void setDescription(String value);

    Date getCreationDate();

    void setCreationDate(Date creationDate);

    EMap<String, ProjectComponentWrapper> getAtomic();

    EMap<String, ProjectComponentWrapper> getComposed();

    EMap<String, ProjectComponentWrapper> getReward();

    EMap<String, ProjectComponentWrapper> getStudy();

    EMap<String, ProjectComponentWrapper> getTransformer();

    EMap<String, ProjectComponentWrapper> getSolver();

    void close();

    void archive(String archivePath, boolean closeAfterArchive, boolean keepOriginal);

    ProjectComponent getComponent(String name, ComponentCategory type);

    boolean componentExists(String name, ComponentCategory type);

    void save();

    @Override
    void delete();

    void clean();

    void clean(EList<String> projectsToIgnore);

    void open();

    void resave();

    boolean isOpen();

    void setOpen(boolean isOpen);

    Map.Entry<String, Project> getMapEntry();

    void setMapEntry(Map.Entry<String, Project> mapEntry);

    WorkspaceManager getWorkspaceManager();

    String getProjectFilePath();

    void notifyListenersProjectComponentRenamed(String oldName, ProjectComponent component);

    void notifyListenersProjectComponentDeleted(ProjectComponent component);

    void notifyListenersProjectComponentAdded(ProjectComponent component);

    void removeComponent(ProjectComponent component);

    EList<ProjectComponentWrapper> getComponentWrappers(ComponentCategory category);

    int getNumComponents(ComponentCategory cct);

    void document(String outputDirectory, EList<ProjectComponent> componentsToIgnore, boolean recurseLinks,
            boolean anchorName, boolean documentCode, boolean recurseSubComponents, boolean generateList);

    boolean isProjectComponentNameAllowed(ComponentCategory category, String name);

    Shell getShell(Shell parentShell);

    String getLastSavedVersion();

    void setLastSavedVersion(String lastSavedVersion);

    EList<ProjectComponentFolder> getProjectComponentFolders();

    EList<UserDefinedHeader> getUserDefinedHeader();

    EList<UserDefinedLibrary> getUserDefinedLibrary();

    EList<GlobalVariable> getGlobalVariable();

    void notifyListenersProjectDeleted();

    void notifyListenersProjectRenamed(String oldName);

    void notifyListenersProjectCopied(Project copy);

    void notifyListenersProjectClosed();

    void notifyListenersProjectOpened();

    void notifyListenersProjectArchived(Archive archive);

    void addComponent(ProjectComponent comp);

    ArrayList<String> getListOfGlobalVariableNames();

    ArrayList<String> getListOfGlobalVariableTypes();

    EList<ProjectComponent> getComponents(ComponentCategory ccAtomic);
} // Project
