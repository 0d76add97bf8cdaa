package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IArchive Listener</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getIArchiveListener()
 * @model
 * @generated
 */
public interface IArchiveListener extends EObject {
    void handleArchiveRenamed(String oldName, Archive archive);

    void handleArchiveUnarchived(Archive archive, Project project);

    void handleArchiveCopied(Archive archive);

    void handleArchiveDeleted(Archive archive);

    void handleArchiveLoaded(Archive archive);

} // IArchiveListener
