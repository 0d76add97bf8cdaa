package edu.illinois.mobius.core.projects.models;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Open Projects Folder</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getOpenProjectsFolder()
 * @model
 * @generated
 */
public interface OpenProjectsFolder extends TopLevelFolder {

} // OpenProjectsFolder
