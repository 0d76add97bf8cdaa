package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User Defined Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.UserDefinedHeader#getPath <em>Path</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.UserDefinedHeader#isRelative <em>Relative</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getUserDefinedHeader()
 * @model
 * @generated
 */
public interface UserDefinedHeader extends EObject {
    String getPath();

    void setPath(String value);

    boolean isRelative();

    void setRelative(boolean value);

} // UserDefinedHeader
