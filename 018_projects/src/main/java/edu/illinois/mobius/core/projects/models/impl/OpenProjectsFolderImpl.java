package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.OpenProjectsFolder;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Open Projects Folder</b></em>': the root folder
 * "Open Projects" of the project explorer.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OpenProjectsFolderImpl extends TopLevelFolderImpl implements OpenProjectsFolder {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected OpenProjectsFolderImpl() {
		super("Open Projects", 1);
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.OPEN_PROJECTS_FOLDER;
	}

} //OpenProjectsFolderImpl
