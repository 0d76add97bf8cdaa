package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.IArchiveListener;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Archive</b></em>': a project archive
 * &lt;projects directory&gt;/&lt;name&gt;.tar.gz. The name of the project it holds is read from the
 * archive the first time it is asked for (in the background unless the workspace is headless);
 * listeners hear when it is known.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ArchiveImpl#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ArchiveImpl#getProjectName <em>Project Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ArchiveImpl extends WorkspaceObjectImpl implements Archive {
	/**
	 * @generated
	 * @ordered
	 */
	protected EList<IArchiveListener> listeners;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_NAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String projectName = PROJECT_NAME_EDEFAULT;

	/**
	 * Whether reading the project name from the archive has been started.
	 * @generated NOT
	 */
	private boolean loadStarted = false;

	/**
	 * @generated
	 */
	protected ArchiveImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.ARCHIVE;
	}

	/**
	 * @generated
	 */
	public EList<IArchiveListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectResolvingEList<IArchiveListener>(IArchiveListener.class, this, ProjectsPackage.ARCHIVE__LISTENERS);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The root directory of the archive, i.e. the name of the project it holds, or null while it
	 * is still being read.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getProjectName() {
		if (projectName == null && !loadStarted) {
			loadStarted = true;
			if (getWorkspaceManager().isHeadless()) {
				loadProjectName();
			} else {
				new Thread() {
					@Override
					public void run() {
						loadProjectName();
					}
				}.start();
			}
		}
		return projectName;
	}

	/**
	 * Unzips the archive into the workspace's temp directory and takes the root directory of the
	 * tar as the project name.
	 * @generated NOT
	 */
	private synchronized void loadProjectName() {
		if (projectName != null) {
			return;
		}
		try {
			File tarFile = new File(getWorkspaceManager().getTempDirectory(), getName() + ".tar");
			if (tarFile.exists()) {
				tarFile.delete();
			}
			FilePathUtils.unGzip(new File(getPath()), tarFile);
			String name = FilePathUtils.GetRootDirectoryOfTar(tarFile);
			tarFile.delete();
			setProjectName(name);
			notifyListenersArchiveLoaded();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @generated
	 */
	public void setProjectName(String newProjectName) {
		String oldProjectName = projectName;
		projectName = newProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.ARCHIVE__PROJECT_NAME, oldProjectName, projectName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * &lt;projects directory&gt;/&lt;name&gt;.tar.gz
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getPath() {
		return getWorkspaceManager().getPath() + File.separator + TarUtils.addTarExtension(getName());
	}

	/**
	 * @generated NOT
	 */
	public void copy(String newName) {
		Archive newArchive = ProjectsFactory.eINSTANCE.createArchive();
		newArchive.setName(newName);
		try {
			FilePathUtils.copyFile(new File(getPath()), new File(newArchive.getPath()));
			ConsoleManager.GetDefault().logMain("Archive " + getName() + " copied to " + newArchive.getName() + ".\n");
			notifyListenersArchiveCopied(newArchive);
		} catch (Exception e) {
			ConsoleManager.GetDefault().logError(e.getMessage());
		}
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void rename(String newName) {
		String oldName = getName();
		super.rename(newName);
		ConsoleManager.GetDefault().logMain("Archive " + oldName + " renamed to " + getName() + ".\n");
		notifyListenersArchiveRenamed(oldName);
	}

	/**
	 * @generated NOT
	 */
	public void notifyListenersArchiveRenamed(String oldName) {
		for (IArchiveListener listener : getListeners().toArray(new IArchiveListener[getListeners().size()])) {
			listener.handleArchiveRenamed(oldName, this);
		}
	}

	/**
	 * @generated NOT
	 */
	public void notifyListenersArchiveUnarchived(Project newProject) {
		for (IArchiveListener listener : getListeners().toArray(new IArchiveListener[getListeners().size()])) {
			listener.handleArchiveUnarchived(this, newProject);
		}
	}

	/**
	 * @generated NOT
	 */
	public void notifyListenersArchiveCopied(Archive copy) {
		for (IArchiveListener listener : getListeners().toArray(new IArchiveListener[getListeners().size()])) {
			listener.handleArchiveCopied(copy);
		}
	}

	/**
	 * @generated NOT
	 */
	public void notifyListenersArchiveDeleted() {
		for (IArchiveListener listener : getListeners().toArray(new IArchiveListener[getListeners().size()])) {
			listener.handleArchiveDeleted(this);
		}
	}

	/**
	 * @generated NOT
	 */
	public void notifyListenersArchiveLoaded() {
		for (IArchiveListener listener : getListeners().toArray(new IArchiveListener[getListeners().size()])) {
			listener.handleArchiveLoaded(this);
		}
	}

	/**
	 * @generated NOT
	 */
	public WorkspaceManager getWorkspaceManager() {
		return ProjectsFactory.eINSTANCE.getWorkspaceManager();
	}

	/**
	 * @generated NOT
	 */
	public void delete() {
		new File(getPath()).delete();
		ConsoleManager.GetDefault().logMain("Archive " + getName() + " deleted.\n");
		notifyListenersArchiveDeleted();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Extracts the archive into the projects directory with the external tar
	 * (&lt;tar&gt; --directory=&lt;projects directory&gt; -xzf &lt;archive&gt;) and hands the
	 * project it held to the listeners, which add and open it.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void unarchive() {
		if (projectName == null) {
			loadProjectName();
		}
		if (projectName == null) {
			ConsoleManager.GetDefault().logError("Could not read archive " + getName() + ".\n");
			return;
		}
		TarUtils tu = new TarUtils();
		if (tu.extractTarFile(getPath(), getWorkspaceManager().getPath(),
				ExternalToolsModel.GetFromPreferences().getTarPath(), File.separator, Platform.getOS())) {
			Project project = ProjectsFactory.eINSTANCE.createProject();
			project.setName(projectName);
			ConsoleManager.GetDefault().logMain("Unarchived Project: " + projectName + ".\n");
			notifyListenersArchiveUnarchived(project);
		} else {
			ConsoleManager.GetDefault().logError(tu.getStatusString() + "\n");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.ARCHIVE__LISTENERS:
				return getListeners();
			case ProjectsPackage.ARCHIVE__PROJECT_NAME:
				return getProjectName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.ARCHIVE__LISTENERS:
				getListeners().clear();
				getListeners().addAll((Collection<? extends IArchiveListener>)newValue);
				return;
			case ProjectsPackage.ARCHIVE__PROJECT_NAME:
				setProjectName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectsPackage.ARCHIVE__LISTENERS:
				getListeners().clear();
				return;
			case ProjectsPackage.ARCHIVE__PROJECT_NAME:
				setProjectName(PROJECT_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectsPackage.ARCHIVE__LISTENERS:
				return listeners != null && !listeners.isEmpty();
			case ProjectsPackage.ARCHIVE__PROJECT_NAME:
				return PROJECT_NAME_EDEFAULT == null ? projectName != null : !PROJECT_NAME_EDEFAULT.equals(projectName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (projectName: ");
		result.append(projectName);
		result.append(')');
		return result.toString();
	}

} //ArchiveImpl
