package edu.illinois.mobius.core.projects.models;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Closed Projects Folder</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> There should only be one closed projects folder
 * within a workspace model. This folder will contain a list of closed project
 * locations. <!-- end-model-doc -->
 *
 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getClosedProjectsFolder()
 * @model
 * @generated
 */
public interface ClosedProjectsFolder extends TopLevelFolder {
} // ClosedProjectsFolder
