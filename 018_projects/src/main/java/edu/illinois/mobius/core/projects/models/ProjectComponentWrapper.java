package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Component Wrapper</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentWrapper#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentWrapper#getCategory <em>Category</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentWrapper#getProjectComponent <em>Project Component</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentWrapper#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentWrapper()
 * @model
 * @generated
 */
public interface ProjectComponentWrapper extends EObject {
    String getName();

    void setName(String value);

    ComponentCategory getCategory();

    void setCategory(ComponentCategory value);

    ProjectComponent getProjectComponent();

    void setProjectComponent(ProjectComponent value);

    String getType();

    void setType(String value);

    WorkspaceManager getWorkspaceManager();

    Project getProject();

} // ProjectComponentWrapper
