package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.ClosedProjectsFolder;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Closed Projects Folder</b></em>': the root folder
 * "Closed Projects" of the project explorer.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ClosedProjectsFolderImpl extends TopLevelFolderImpl implements ClosedProjectsFolder {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ClosedProjectsFolderImpl() {
		super("Closed Projects", 2);
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.CLOSED_PROJECTS_FOLDER;
	}

} //ClosedProjectsFolderImpl
