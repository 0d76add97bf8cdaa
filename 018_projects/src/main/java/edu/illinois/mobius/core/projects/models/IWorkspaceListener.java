package edu.illinois.mobius.core.projects.models;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IWorkspace Listener</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getIWorkspaceListener()
 * @model
 * @generated
 */
public interface IWorkspaceListener extends IArchiveListener, IProjectListener {
    void handleWorkspaceRefreshed();

} // IWorkspaceListener
