package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ArchivesFolder;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Archives Folder</b></em>': the root folder
 * "Project Archives" of the project explorer.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ArchivesFolderImpl extends TopLevelFolderImpl implements ArchivesFolder {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ArchivesFolderImpl() {
		super("Project Archives", 3);
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.ARCHIVES_FOLDER;
	}

} //ArchivesFolderImpl
