package edu.illinois.mobius.core.projects.models;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Archives Folder</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> There should only be one archives folder within a
 * workspace model. This folder will contain a list of archive projects. <!--
 * end-model-doc -->
 *
 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getArchivesFolder()
 * @model
 * @generated
 */
public interface ArchivesFolder extends TopLevelFolder {
} // ArchivesFolder
