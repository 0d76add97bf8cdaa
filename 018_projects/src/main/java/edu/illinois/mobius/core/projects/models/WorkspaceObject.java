package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Workspace Object</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.WorkspaceObject#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getWorkspaceObject()
 * @model
 * @generated
 */
public interface WorkspaceObject extends EObject {
    String getName();

    void setName(String value);

    String getPath();

    void copy(String newName);

    void rename(String newName);

    void delete();

    /**
     * Returns the relative path of this object.
     */
    String getRelativePath();

} // WorkspaceObject
