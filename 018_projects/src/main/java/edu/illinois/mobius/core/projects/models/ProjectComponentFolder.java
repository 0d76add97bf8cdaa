package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Component Folder</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentFolder#getParent <em>Parent</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentFolder#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentFolder()
 * @model
 * @generated
 */
public interface ProjectComponentFolder extends EObject {
    Project getParent();

    void setParent(Project value);

    ComponentCategory getType();

    void setType(ComponentCategory value);

} // ProjectComponentFolder
