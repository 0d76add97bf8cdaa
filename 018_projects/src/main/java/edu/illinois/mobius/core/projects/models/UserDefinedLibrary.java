package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User Defined Library</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.UserDefinedLibrary#getPath <em>Path</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.UserDefinedLibrary#isRelative <em>Relative</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getUserDefinedLibrary()
 * @model
 * @generated
 */
public interface UserDefinedLibrary extends EObject {
    String getPath();

    void setPath(String value);

    boolean isRelative();

    void setRelative(boolean value);

} // UserDefinedLibrary
