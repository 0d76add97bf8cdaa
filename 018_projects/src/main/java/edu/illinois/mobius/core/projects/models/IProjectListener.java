package edu.illinois.mobius.core.projects.models;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IProject Listener</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getIProjectListener()
 * @model
 * @generated
 */
public interface IProjectListener extends IProjectComponentListener {
    void handleProjectDeleted(Project project);

    void handleProjectRenamed(String oldName, Project project);

    void handleProjectCopied(Project project, Project copy);

    void handleProjectClosed(Project project);

    void handleProjectOpened(Project project);

    void handleProjectArchived(Project project, Archive archive);

} // IProjectListener
