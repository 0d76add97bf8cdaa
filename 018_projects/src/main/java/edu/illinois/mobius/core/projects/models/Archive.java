package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Archive</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> Each archive can encapsulate one file.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.core.projects.models.Archive#getListeners <em>Listeners</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getArchive()
 * @model
 * @generated
 */
public interface Archive extends WorkspaceObject {
	/**
	 * Returns the value of the '<em><b>Listeners</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link edu.illinois.mobius.core.projects.models.IArchiveListener}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Listeners</em>' containment reference list.
	 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getArchive_Listeners()
	 * @model containment="true"
	 * @generated
	 */
	EList<IArchiveListener> getListeners();

	/**
	 * <!-- begin-user-doc --> getProjectName gets the name of the project
	 * contained in this archive. <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	String getProjectName();

	/**
	 * <!-- begin-user-doc --> setProjectName sets the name of the project
	 * contained in this archive. <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	void setProjectName(String projectName);

	/**
	 * <!-- begin-user-doc --> Makes a copy of this Archive.
	 * <!-- end-user-doc -->
	 * 
	 * @param filename
	 * @generated NOT
	 */
	void copy(String filename);

	/**
	 * Notifies listeners that the archive has
	 * been renamed.
	 */
	void notifyListenersArchiveRenamed(String newName);

	/**
	 * Notifies listeners that the archived project
	 * in this archive has been unarchived.
	 * 
	 * @param newProject
	 *            The unarchived project, which is
	 *            the previously archived project.
	 */
	void notifyListenersArchiveUnarchived(Project newProject);

	/**
	 * Notifies listeners that the archive has been
	 * copied.
	 * 
	 * @param copy
	 *            The archive that this archive has
	 *            been copied to.
	 */
	void notifyListenersArchiveCopied(Archive copy);

	/**
	 * Notifies listeners that the archive has been
	 * deleted.
	 */
	void notifyListenersArchiveDeleted();

	/**
	 * Notifies listeners that the archive has been
	 * loaded.
	 */
	void notifyListenersArchiveLoaded();

	WorkspaceManager getWorkspaceManager();
	
	@Override
	void delete();

	void unarchive();
} // Archive
