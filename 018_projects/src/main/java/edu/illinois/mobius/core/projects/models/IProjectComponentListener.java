package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IProject Component Listener</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getIProjectComponentListener()
 * @model
 * @generated
 */
public interface IProjectComponentListener extends EObject {
    void handleProjectComponentRenamed(String oldName, ProjectComponent component);

    void handleProjectComponentAdded(ProjectComponent component);

    void handleProjectComponentDeleted(ProjectComponent component);
} // IProjectComponentListener
