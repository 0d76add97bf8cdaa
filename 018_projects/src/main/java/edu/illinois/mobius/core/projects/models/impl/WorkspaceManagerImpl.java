package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;
import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.IWorkspaceListener;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.File;
import java.io.FileFilter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Manager</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getPath
 * <em>Path</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getFilesInDir
 * <em>Files In Dir</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getProjects
 * <em>Projects</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getArchives
 * <em>Archives</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getListeners
 * <em>Listeners</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#isNotifyListeners
 * <em>Notify Listeners</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getAtomicFactories
 * <em>Atomic Factories</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getComposedFactories
 * <em>Composed Factories</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getRewardFactories
 * <em>Reward Factories</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getStudyFactories
 * <em>Study Factories</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getTransformerFactories
 * <em>Transformer Factories</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getSolverFactories
 * <em>Solver Factories</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getLegacyAtomicFactoryNames
 * <em>Legacy Atomic Factory Names</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getLegacyComposedFactoryNames
 * <em>Legacy Composed Factory Names</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getLegacyRewardFactoryNames
 * <em>Legacy Reward Factory Names</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getLegacyStudyFactoryNames
 * <em>Legacy Study Factory Names</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getLegacyTransformerFactoryNames
 * <em>Legacy Transformer Factory Names</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getLegacySolverFactoryNames
 * <em>Legacy Solver Factory Names</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getKnownExtensions
 * <em>Known Extensions</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getMobiusVersion
 * <em>Mobius Version</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.impl.WorkspaceManagerImpl#getTempDirectory
 * <em>Temp Directory</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class WorkspaceManagerImpl extends EObjectImpl implements WorkspaceManager {

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFilesInDir() <em>Files In Dir</em>}'
	 * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFilesInDir()
	 * @generated
	 * @ordered
	 */
	protected EList<String> filesInDir;

	/**
	 * The cached value of the '{@link #getProjects() <em>Projects</em>}' map.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProjects()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, Project> projects;

	/**
	 * The cached value of the '{@link #getArchives() <em>Archives</em>}' map.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArchives()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, Archive> archives;

	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getListeners()
	 * @generated
	 * @ordered
	 */
	protected EList<IWorkspaceListener> listeners;

	/**
	 * The default value of the '{@link #isNotifyListeners()
	 * <em>Notify Listeners</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isNotifyListeners()
	 * @generated
	 * @ordered
	 */

	protected static final boolean NOTIFY_LISTENERS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isNotifyListeners() <em>Notify Listeners</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isNotifyListeners()
	 * @generated
	 * @ordered
	 */
	protected boolean notifyListeners = NOTIFY_LISTENERS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAtomicFactories()
	 * <em>Atomic Factories</em>}' map. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAtomicFactories()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentFactory> atomicFactories;

	/**
	 * The cached value of the '{@link #getComposedFactories()
	 * <em>Composed Factories</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getComposedFactories()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentFactory> composedFactories;

	/**
	 * The cached value of the '{@link #getRewardFactories()
	 * <em>Reward Factories</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getRewardFactories()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentFactory> rewardFactories;

	/**
	 * The cached value of the '{@link #getStudyFactories()
	 * <em>Study Factories</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStudyFactories()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentFactory> studyFactories;

	/**
	 * The cached value of the '{@link #getTransformerFactories()
	 * <em>Transformer Factories</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTransformerFactories()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentFactory> transformerFactories;

	/**
	 * The cached value of the '{@link #getSolverFactories()
	 * <em>Solver Factories</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSolverFactories()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentFactory> solverFactories;

	/**
	 * The cached value of the '{@link #getLegacyAtomicFactoryNames()
	 * <em>Legacy Atomic Factory Names</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLegacyAtomicFactoryNames()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> legacyAtomicFactoryNames;

	/**
	 * The cached value of the '{@link #getLegacyComposedFactoryNames()
	 * <em>Legacy Composed Factory Names</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLegacyComposedFactoryNames()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> legacyComposedFactoryNames;

	/**
	 * The cached value of the '{@link #getLegacyRewardFactoryNames()
	 * <em>Legacy Reward Factory Names</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLegacyRewardFactoryNames()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> legacyRewardFactoryNames;

	/**
	 * The cached value of the '{@link #getLegacyStudyFactoryNames()
	 * <em>Legacy Study Factory Names</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLegacyStudyFactoryNames()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> legacyStudyFactoryNames;

	/**
	 * The cached value of the '{@link #getLegacyTransformerFactoryNames()
	 * <em>Legacy Transformer Factory Names</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLegacyTransformerFactoryNames()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> legacyTransformerFactoryNames;

	/**
	 * The cached value of the '{@link #getLegacySolverFactoryNames()
	 * <em>Legacy Solver Factory Names</em>}' map. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLegacySolverFactoryNames()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> legacySolverFactoryNames;

	/**
	 * The cached value of the '{@link #getKnownExtensions()
	 * <em>Known Extensions</em>}' attribute list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getKnownExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<String> knownExtensions;

	/**
	 * The default value of the '{@link #getMobiusVersion()
	 * <em>Mobius Version</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getMobiusVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String MOBIUS_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMobiusVersion()
	 * <em>Mobius Version</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getMobiusVersion()
	 * @generated
	 * @ordered
	 */
	protected String mobiusVersion = MOBIUS_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTempDirectory()
	 * <em>Temp Directory</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTempDirectory()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMP_DIRECTORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTempDirectory()
	 * <em>Temp Directory</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTempDirectory()
	 * @generated
	 * @ordered
	 */
	protected String tempDirectory = TEMP_DIRECTORY_EDEFAULT;
	
	private Preferences workspacePrefs;

	/**
	 * The extension id for project components
	 */
	private static final String PROJECTCOMPONENT_EP_ID = "edu.illinois.mobius.core.projects.component"; //$NON-NLS-1$
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected WorkspaceManagerImpl() {
		super();
		IPreferencesService pref = Platform.getPreferencesService();
		if (pref != null) {
			workspacePrefs = pref.getRootNode().node("instance").node("edu.illinois.mobius.core.projects").node("WorkspaceManager");

			initializeProjectComponentFactories();
		}
		this.getKnownExtensions().add("prj");
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.WORKSPACE_MANAGER;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getPath() {
		return path;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectsPackage.WORKSPACE_MANAGER__PATH, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<String> getFilesInDir() {
		if (filesInDir == null) {
			filesInDir = new EDataTypeUniqueEList<String>(String.class, this,
					ProjectsPackage.WORKSPACE_MANAGER__FILES_IN_DIR);
		}
		return filesInDir;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, Project> getProjects() {
		if (projects == null) {
			projects = new EcoreEMap<String, Project>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_MAP,
					EStringToProjectMapImpl.class, this,
					ProjectsPackage.WORKSPACE_MANAGER__PROJECTS);
		}
		return projects;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, Archive> getArchives() {
		if (archives == null) {
			archives = new EcoreEMap<String, Archive>(
					ProjectsPackage.Literals.ESTRING_TO_ARCHIVE_MAP,
					EStringToArchiveMapImpl.class, this,
					ProjectsPackage.WORKSPACE_MANAGER__ARCHIVES);
		}
		return archives;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<IWorkspaceListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectResolvingEList<IWorkspaceListener>(
					IWorkspaceListener.class, this,
					ProjectsPackage.WORKSPACE_MANAGER__LISTENERS);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isNotifyListeners() {
		return notifyListeners;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setNotifyListeners(boolean newNotifyListeners) {
		boolean oldNotifyListeners = notifyListeners;
		notifyListeners = newNotifyListeners;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectsPackage.WORKSPACE_MANAGER__NOTIFY_LISTENERS,
					oldNotifyListeners, notifyListeners));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, ProjectComponentFactory> getAtomicFactories() {
		if (atomicFactories == null) {
			atomicFactories = new EcoreEMap<String, ProjectComponentFactory>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_FACTORY,
					EStringToProjectComponentFactoryImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__ATOMIC_FACTORIES);
		}
		return atomicFactories;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, ProjectComponentFactory> getComposedFactories() {
		if (composedFactories == null) {
			composedFactories = new EcoreEMap<String, ProjectComponentFactory>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_FACTORY,
					EStringToProjectComponentFactoryImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__COMPOSED_FACTORIES);
		}
		return composedFactories;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, ProjectComponentFactory> getRewardFactories() {
		if (rewardFactories == null) {
			rewardFactories = new EcoreEMap<String, ProjectComponentFactory>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_FACTORY,
					EStringToProjectComponentFactoryImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__REWARD_FACTORIES);
		}
		return rewardFactories;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, ProjectComponentFactory> getStudyFactories() {
		if (studyFactories == null) {
			studyFactories = new EcoreEMap<String, ProjectComponentFactory>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_FACTORY,
					EStringToProjectComponentFactoryImpl.class, this,
					ProjectsPackage.WORKSPACE_MANAGER__STUDY_FACTORIES);
		}
		return studyFactories;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, ProjectComponentFactory> getTransformerFactories() {
		if (transformerFactories == null) {
			transformerFactories = new EcoreEMap<String, ProjectComponentFactory>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_FACTORY,
					EStringToProjectComponentFactoryImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__TRANSFORMER_FACTORIES);
		}
		return transformerFactories;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, ProjectComponentFactory> getSolverFactories() {
		if (solverFactories == null) {
			solverFactories = new EcoreEMap<String, ProjectComponentFactory>(
					ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_FACTORY,
					EStringToProjectComponentFactoryImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__SOLVER_FACTORIES);
		}
		return solverFactories;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, String> getLegacyAtomicFactoryNames() {
		if (legacyAtomicFactoryNames == null) {
			legacyAtomicFactoryNames = new EcoreEMap<String, String>(
					ProjectsPackage.Literals.ESTRING_TO_ESTRING,
					EStringToEStringImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES);
		}
		return legacyAtomicFactoryNames;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, String> getLegacyComposedFactoryNames() {
		if (legacyComposedFactoryNames == null) {
			legacyComposedFactoryNames = new EcoreEMap<String, String>(
					ProjectsPackage.Literals.ESTRING_TO_ESTRING,
					EStringToEStringImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES);
		}
		return legacyComposedFactoryNames;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, String> getLegacyRewardFactoryNames() {
		if (legacyRewardFactoryNames == null) {
			legacyRewardFactoryNames = new EcoreEMap<String, String>(
					ProjectsPackage.Literals.ESTRING_TO_ESTRING,
					EStringToEStringImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES);
		}
		return legacyRewardFactoryNames;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, String> getLegacyStudyFactoryNames() {
		if (legacyStudyFactoryNames == null) {
			legacyStudyFactoryNames = new EcoreEMap<String, String>(
					ProjectsPackage.Literals.ESTRING_TO_ESTRING,
					EStringToEStringImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES);
		}
		return legacyStudyFactoryNames;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, String> getLegacyTransformerFactoryNames() {
		if (legacyTransformerFactoryNames == null) {
			legacyTransformerFactoryNames = new EcoreEMap<String, String>(
					ProjectsPackage.Literals.ESTRING_TO_ESTRING,
					EStringToEStringImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES);
		}
		return legacyTransformerFactoryNames;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, String> getLegacySolverFactoryNames() {
		if (legacySolverFactoryNames == null) {
			legacySolverFactoryNames = new EcoreEMap<String, String>(
					ProjectsPackage.Literals.ESTRING_TO_ESTRING,
					EStringToEStringImpl.class,
					this,
					ProjectsPackage.WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES);
		}
		return legacySolverFactoryNames;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<String> getKnownExtensions() {
		if (knownExtensions == null) {
			knownExtensions = new EDataTypeUniqueEList<String>(String.class,
					this, ProjectsPackage.WORKSPACE_MANAGER__KNOWN_EXTENSIONS);
		}
		return knownExtensions;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersWorkspaceRefreshed() {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleWorkspaceRefreshed();
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProjectsPackage.WORKSPACE_MANAGER__PROJECTS:
			return ((InternalEList<?>) getProjects()).basicRemove(otherEnd,
					msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__ARCHIVES:
			return ((InternalEList<?>) getArchives()).basicRemove(otherEnd,
					msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__ATOMIC_FACTORIES:
			return ((InternalEList<?>) getAtomicFactories()).basicRemove(
					otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__COMPOSED_FACTORIES:
			return ((InternalEList<?>) getComposedFactories()).basicRemove(
					otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__REWARD_FACTORIES:
			return ((InternalEList<?>) getRewardFactories()).basicRemove(
					otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__STUDY_FACTORIES:
			return ((InternalEList<?>) getStudyFactories()).basicRemove(
					otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__TRANSFORMER_FACTORIES:
			return ((InternalEList<?>) getTransformerFactories()).basicRemove(
					otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__SOLVER_FACTORIES:
			return ((InternalEList<?>) getSolverFactories()).basicRemove(
					otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES:
			return ((InternalEList<?>) getLegacyAtomicFactoryNames())
					.basicRemove(otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES:
			return ((InternalEList<?>) getLegacyComposedFactoryNames())
					.basicRemove(otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES:
			return ((InternalEList<?>) getLegacyRewardFactoryNames())
					.basicRemove(otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES:
			return ((InternalEList<?>) getLegacyStudyFactoryNames())
					.basicRemove(otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES:
			return ((InternalEList<?>) getLegacyTransformerFactoryNames())
					.basicRemove(otherEnd, msgs);
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES:
			return ((InternalEList<?>) getLegacySolverFactoryNames())
					.basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProjectsPackage.WORKSPACE_MANAGER__PATH:
			return getPath();
		case ProjectsPackage.WORKSPACE_MANAGER__FILES_IN_DIR:
			return getFilesInDir();
		case ProjectsPackage.WORKSPACE_MANAGER__PROJECTS:
			if (coreType)
				return getProjects();
			else
				return getProjects().map();
		case ProjectsPackage.WORKSPACE_MANAGER__ARCHIVES:
			if (coreType)
				return getArchives();
			else
				return getArchives().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LISTENERS:
			return getListeners();
		case ProjectsPackage.WORKSPACE_MANAGER__NOTIFY_LISTENERS:
			return isNotifyListeners();
		case ProjectsPackage.WORKSPACE_MANAGER__ATOMIC_FACTORIES:
			if (coreType)
				return getAtomicFactories();
			else
				return getAtomicFactories().map();
		case ProjectsPackage.WORKSPACE_MANAGER__COMPOSED_FACTORIES:
			if (coreType)
				return getComposedFactories();
			else
				return getComposedFactories().map();
		case ProjectsPackage.WORKSPACE_MANAGER__REWARD_FACTORIES:
			if (coreType)
				return getRewardFactories();
			else
				return getRewardFactories().map();
		case ProjectsPackage.WORKSPACE_MANAGER__STUDY_FACTORIES:
			if (coreType)
				return getStudyFactories();
			else
				return getStudyFactories().map();
		case ProjectsPackage.WORKSPACE_MANAGER__TRANSFORMER_FACTORIES:
			if (coreType)
				return getTransformerFactories();
			else
				return getTransformerFactories().map();
		case ProjectsPackage.WORKSPACE_MANAGER__SOLVER_FACTORIES:
			if (coreType)
				return getSolverFactories();
			else
				return getSolverFactories().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES:
			if (coreType)
				return getLegacyAtomicFactoryNames();
			else
				return getLegacyAtomicFactoryNames().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES:
			if (coreType)
				return getLegacyComposedFactoryNames();
			else
				return getLegacyComposedFactoryNames().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES:
			if (coreType)
				return getLegacyRewardFactoryNames();
			else
				return getLegacyRewardFactoryNames().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES:
			if (coreType)
				return getLegacyStudyFactoryNames();
			else
				return getLegacyStudyFactoryNames().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES:
			if (coreType)
				return getLegacyTransformerFactoryNames();
			else
				return getLegacyTransformerFactoryNames().map();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES:
			if (coreType)
				return getLegacySolverFactoryNames();
			else
				return getLegacySolverFactoryNames().map();
		case ProjectsPackage.WORKSPACE_MANAGER__KNOWN_EXTENSIONS:
			return getKnownExtensions();
		case ProjectsPackage.WORKSPACE_MANAGER__MOBIUS_VERSION:
			return getMobiusVersion();
		case ProjectsPackage.WORKSPACE_MANAGER__TEMP_DIRECTORY:
			return getTempDirectory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProjectsPackage.WORKSPACE_MANAGER__PATH:
			setPath((String) newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__FILES_IN_DIR:
			getFilesInDir().clear();
			getFilesInDir().addAll((Collection<? extends String>) newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__PROJECTS:
			((EStructuralFeature.Setting) getProjects()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__ARCHIVES:
			((EStructuralFeature.Setting) getArchives()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LISTENERS:
			getListeners().clear();
			getListeners().addAll(
					(Collection<? extends IWorkspaceListener>) newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__NOTIFY_LISTENERS:
			setNotifyListeners((Boolean) newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__ATOMIC_FACTORIES:
			((EStructuralFeature.Setting) getAtomicFactories()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__COMPOSED_FACTORIES:
			((EStructuralFeature.Setting) getComposedFactories()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__REWARD_FACTORIES:
			((EStructuralFeature.Setting) getRewardFactories()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__STUDY_FACTORIES:
			((EStructuralFeature.Setting) getStudyFactories()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__TRANSFORMER_FACTORIES:
			((EStructuralFeature.Setting) getTransformerFactories()).set(
					newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__SOLVER_FACTORIES:
			((EStructuralFeature.Setting) getSolverFactories()).set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES:
			((EStructuralFeature.Setting) getLegacyAtomicFactoryNames()).set(
					newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES:
			((EStructuralFeature.Setting) getLegacyComposedFactoryNames()).set(
					newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES:
			((EStructuralFeature.Setting) getLegacyRewardFactoryNames()).set(
					newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES:
			((EStructuralFeature.Setting) getLegacyStudyFactoryNames()).set(
					newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES:
			((EStructuralFeature.Setting) getLegacyTransformerFactoryNames())
					.set(newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES:
			((EStructuralFeature.Setting) getLegacySolverFactoryNames()).set(
					newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__KNOWN_EXTENSIONS:
			getKnownExtensions().clear();
			getKnownExtensions().addAll(
					(Collection<? extends String>) newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__MOBIUS_VERSION:
			setMobiusVersion((String) newValue);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__TEMP_DIRECTORY:
			setTempDirectory((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProjectsPackage.WORKSPACE_MANAGER__PATH:
			setPath(PATH_EDEFAULT);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__FILES_IN_DIR:
			getFilesInDir().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__PROJECTS:
			getProjects().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__ARCHIVES:
			getArchives().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LISTENERS:
			getListeners().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__NOTIFY_LISTENERS:
			setNotifyListeners(NOTIFY_LISTENERS_EDEFAULT);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__ATOMIC_FACTORIES:
			getAtomicFactories().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__COMPOSED_FACTORIES:
			getComposedFactories().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__REWARD_FACTORIES:
			getRewardFactories().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__STUDY_FACTORIES:
			getStudyFactories().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__TRANSFORMER_FACTORIES:
			getTransformerFactories().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__SOLVER_FACTORIES:
			getSolverFactories().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES:
			getLegacyAtomicFactoryNames().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES:
			getLegacyComposedFactoryNames().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES:
			getLegacyRewardFactoryNames().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES:
			getLegacyStudyFactoryNames().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES:
			getLegacyTransformerFactoryNames().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES:
			getLegacySolverFactoryNames().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__KNOWN_EXTENSIONS:
			getKnownExtensions().clear();
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__MOBIUS_VERSION:
			setMobiusVersion(MOBIUS_VERSION_EDEFAULT);
			return;
		case ProjectsPackage.WORKSPACE_MANAGER__TEMP_DIRECTORY:
			setTempDirectory(TEMP_DIRECTORY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProjectsPackage.WORKSPACE_MANAGER__PATH:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT
					.equals(path);
		case ProjectsPackage.WORKSPACE_MANAGER__FILES_IN_DIR:
			return filesInDir != null && !filesInDir.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__PROJECTS:
			return projects != null && !projects.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__ARCHIVES:
			return archives != null && !archives.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LISTENERS:
			return listeners != null && !listeners.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__NOTIFY_LISTENERS:
			return notifyListeners != NOTIFY_LISTENERS_EDEFAULT;
		case ProjectsPackage.WORKSPACE_MANAGER__ATOMIC_FACTORIES:
			return atomicFactories != null && !atomicFactories.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__COMPOSED_FACTORIES:
			return composedFactories != null && !composedFactories.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__REWARD_FACTORIES:
			return rewardFactories != null && !rewardFactories.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__STUDY_FACTORIES:
			return studyFactories != null && !studyFactories.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__TRANSFORMER_FACTORIES:
			return transformerFactories != null
					&& !transformerFactories.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__SOLVER_FACTORIES:
			return solverFactories != null && !solverFactories.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_ATOMIC_FACTORY_NAMES:
			return legacyAtomicFactoryNames != null
					&& !legacyAtomicFactoryNames.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_COMPOSED_FACTORY_NAMES:
			return legacyComposedFactoryNames != null
					&& !legacyComposedFactoryNames.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_REWARD_FACTORY_NAMES:
			return legacyRewardFactoryNames != null
					&& !legacyRewardFactoryNames.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_STUDY_FACTORY_NAMES:
			return legacyStudyFactoryNames != null
					&& !legacyStudyFactoryNames.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_TRANSFORMER_FACTORY_NAMES:
			return legacyTransformerFactoryNames != null
					&& !legacyTransformerFactoryNames.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__LEGACY_SOLVER_FACTORY_NAMES:
			return legacySolverFactoryNames != null
					&& !legacySolverFactoryNames.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__KNOWN_EXTENSIONS:
			return knownExtensions != null && !knownExtensions.isEmpty();
		case ProjectsPackage.WORKSPACE_MANAGER__MOBIUS_VERSION:
			return MOBIUS_VERSION_EDEFAULT == null ? mobiusVersion != null
					: !MOBIUS_VERSION_EDEFAULT.equals(mobiusVersion);
		case ProjectsPackage.WORKSPACE_MANAGER__TEMP_DIRECTORY:
			return TEMP_DIRECTORY_EDEFAULT == null ? tempDirectory != null
					: !TEMP_DIRECTORY_EDEFAULT.equals(tempDirectory);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(", filesInDir: ");
		result.append(filesInDir);
		result.append(", notifyListeners: ");
		result.append(notifyListeners);
		result.append(", knownExtensions: ");
		result.append(knownExtensions);
		result.append(", mobiusVersion: ");
		result.append(mobiusVersion);
		result.append(", tempDirectory: ");
		result.append(tempDirectory);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void mobiusClosing() {
		Project[] openProjects = getOpenProjects();
		for (Project p : openProjects) {
			// A project that cannot be saved has logged why; the others are still saved and the
			// exit goes on.
			try {
				p.save();
			} catch (RuntimeException e) {
			}
		}
		try {
			workspacePrefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectDeleted(Project proj) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectDeleted(proj);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectRenamed(String oldName, Project proj) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectRenamed(oldName, proj);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectCopied(Project newOne, Project oldOne) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectCopied(newOne, oldOne);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectClosed(Project proj) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectClosed(proj);
			}
		}
		Preferences p = workspacePrefs.node("openProjects");
		try {
			p.remove(proj.getName());
			p.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectOpened(Project proj) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectOpened(proj);
			}
		}
		
		Preferences p = workspacePrefs.node("openProjects");
		try {
			p.remove(proj.getName());
			p.put(proj.getName(), proj.getName());
			p.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectArchived(Archive archive, Project proj) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectArchived(proj, archive);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersArchiveRenamed(String oldName, Archive arch) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleArchiveRenamed(oldName, arch);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersArchiveUnarchived(Project proj, Archive arch) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleArchiveUnarchived(arch, proj);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersArchiveCopied(Archive newOne) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleArchiveCopied(newOne);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersArchiveDeleted(Archive arch) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleArchiveDeleted(arch);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersArchiveLoaded(Archive arch) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleArchiveLoaded(arch);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ProjectComponentFactory getFactory(ComponentCategory cc,
			String factoryName) {
		ProjectComponentFactory pcf = null;
		switch (cc.getValue()) {
		case ComponentCategory.ATOMIC_VALUE:
			pcf = getAtomicFactories().get(factoryName);
			if (pcf == null) {
				pcf = getAtomicFactories().get(getLegacyAtomicFactoryNames().get(factoryName));
			}
			return pcf;
		case ComponentCategory.COMPOSED_VALUE:
			pcf = getComposedFactories().get(factoryName);
			if (pcf == null) {
				pcf = getComposedFactories().get(getLegacyComposedFactoryNames().get(factoryName));
			}
			return pcf;
		case ComponentCategory.REWARD_VALUE:
			pcf = getRewardFactories().get(factoryName);
			if (pcf == null) {
				pcf = getRewardFactories().get(getLegacyRewardFactoryNames().get(factoryName));
			}
			return pcf;
		case ComponentCategory.STUDY_VALUE:
			pcf = getStudyFactories().get(factoryName);
			if (pcf == null) {
				pcf = getStudyFactories().get(getLegacyStudyFactoryNames().get(factoryName));
			}
			return pcf;
		case ComponentCategory.TRANSFORMER_VALUE:
			pcf = getTransformerFactories().get(factoryName);
			if (pcf == null) {
				pcf = getTransformerFactories().get(getLegacyTransformerFactoryNames().get(factoryName));
			}
			return pcf;
		case ComponentCategory.SOLVER_VALUE:
			pcf = getSolverFactories().get(factoryName);
			if (pcf == null) {
				pcf = getSolverFactories().get(getLegacySolverFactoryNames().get(factoryName));
			}
			return pcf;
		default:
			return null;
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectComponentRenamed(String oldName,
			ProjectComponent pc) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectComponentRenamed(oldName, pc);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectComponentDeleted(ProjectComponent pc) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectComponentDeleted(pc);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyListenersProjectComponentAdded(ProjectComponent pc) {
		if (notifyListeners) {
			for (IWorkspaceListener listener : this.getListeners().toArray(
					new IWorkspaceListener[this.getListeners().size()])) {
				listener.handleProjectComponentAdded(pc);
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getTempDirectory() {
		return tempDirectory;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTempDirectory(String newTempDirectory) {
		String oldTempDirectory = tempDirectory;
		tempDirectory = newTempDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectsPackage.WORKSPACE_MANAGER__TEMP_DIRECTORY,
					oldTempDirectory, tempDirectory));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getMobiusVersion() {
		if (mobiusVersion == null) {
			IProduct p = Platform.getProduct();
			mobiusVersion = p.getDefiningBundle().getVersion().toString();
			int lastDot = mobiusVersion.lastIndexOf(".");
			mobiusVersion = mobiusVersion.substring(0, lastDot);
			if (mobiusVersion.endsWith(".0")) {
				mobiusVersion = mobiusVersion.substring(0, mobiusVersion
						.lastIndexOf("."));
			}
		}
		return mobiusVersion;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMobiusVersion(String newMobiusVersion) {
		String oldMobiusVersion = mobiusVersion;
		mobiusVersion = newMobiusVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProjectsPackage.WORKSPACE_MANAGER__MOBIUS_VERSION,
					oldMobiusVersion, mobiusVersion));
	}

	public void refreshFilesInDir() {
		this.getFilesInDir().clear();
		File dirFile = new File(this.getPath());
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}

		for (String name : dirFile.list()) {
			this.getFilesInDir().add(name);
		}
	}


	@Override
	public void refresh() {
		EMap<String, Project> theProjects = this.getProjects();
		EMap<String, Archive> theArchives = this.getArchives();

		this.setPath(LocationsModel.GetFromPreferences().getProjectsDirectory());
		File dirFile = new File(this.getPath());
		
		refreshFilesInDir();

		File[] directories = dirFile.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory() && pathname.canRead() && pathname.canWrite()) {
					return true;
				} else {
					return false;
				}
			}
		});

		// setup temp directory, emptied on every refresh
		this.setTempDirectory(dirFile + File.separator + ".temp");
		File tempDirFile = new File(this.getTempDirectory());
		if (tempDirFile.exists()) {
			FilePathUtils.deleteDirectory(tempDirFile);
		}
		tempDirFile.mkdir();
		
		// sync the projects with the project directories on disk and drop the ones no longer valid
		ArrayList<String> projsToRemove = new ArrayList<String>(
				theProjects.keySet());
		for (File projDir : directories) {
			String dirName = projDir.getName();
			File projFile = new File(projDir.getAbsolutePath() + File.separator
					+ ProjectImpl.getProjectFileName(dirName));
			if (!projFile.exists() || !projFile.isFile()
					|| !projFile.canRead() || !projFile.canWrite()) {
				continue;
			}

			if (theProjects.containsKey(projDir.getName())) {
				projsToRemove.remove(projDir.getName());
			} else {
				Project p = ProjectsFactory.eINSTANCE.createProject();
				p.setName(projDir.getName());
				p.getListeners().add(this);
				theProjects.put(projDir.getName(), p);
			}
		}
		for (String removeThisOne : projsToRemove) {
			Project p = theProjects.get(removeThisOne);
			theProjects.removeKey(p.getName());
			p.getListeners().remove(this);
		}

		// refresh archives
		File[] archs = new File(path).listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				String fileName = pathname.getName();
				if (pathname.isDirectory()
						|| !fileName.endsWith(".tar.gz")) {
					return false;
				} else {
					return true;
				}
			}
		});
		for (Archive archive : theArchives.values()) {
			archive.getListeners().remove(this);
		}
		theArchives.clear();
		for (File archiveFile : archs) {
			String name = archiveFile.getName().substring(0,
					archiveFile.getName().indexOf(".tar.gz"));
			Archive archive = ProjectsFactory.eINSTANCE.createArchive();
			archive.setName(name);
			archive.getListeners().add(this);
			theArchives.put(name, archive);
		}

		Preferences p = workspacePrefs.node("openProjects");
		try {
			for (String key : p.keys()) {
				Project theProj = theProjects.get(key);
				if (theProj == null) {
					p.remove(key);
				} else if (!theProj.isOpen()) {
					theProj.open();
				}
			}
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		notifyListenersWorkspaceRefreshed();
	}

	@Override
	public void closeAllProjects() {
		for (Project p : this.getOpenProjects()) {
			p.close();
		}
	}

	@Override
	public int getNumOpenProjects() {
		int ret = 0;
		for (Project p : getProjects().values().toArray(
				new Project[getProjects().size()])) {
			if (p.isOpen()) {
				ret++;
			}
		}
		return ret;
	}

	@Override
	public boolean isProjectNameAllowed(String projName) {
		//check that no file in the projects directory already has this name
		for (String fileInDir : getFilesInDir()) {
			if (fileInDir.equals(projName)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String getMobiusSettingsDirPath() {
		String userHomePath = System.getProperty("user.home");//$NON-NLS-1$
		return userHomePath + File.separator + ".mobius25";//$NON-NLS-1$
	}

	@Override
	public String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return null;
		}
	}


	@Override
	public void handleArchiveRenamed(String oldName, Archive arch) {
		this.getArchives().removeKey(oldName);
		this.getArchives().put(arch.getName(), arch);
		this.notifyListenersArchiveRenamed(oldName, arch);
		this.refreshFilesInDir();
	}

	@Override
	public void handleArchiveUnarchived(Archive arch, Project proj) {
		this.getProjects().put(proj.getName(), proj);
		proj.getListeners().add(this);
		this.notifyListenersArchiveUnarchived(proj, arch);
		refreshFilesInDir();
		proj.open();
		if (resaveRequired(proj.getLastSavedVersion())) {
			proj.resave();
		}
	}

	@Override
	public void handleArchiveCopied(Archive newOne) {
		this.getArchives().put(newOne.getName(), newOne);
		newOne.getListeners().add(this);
		this.notifyListenersArchiveCopied(newOne);
		this.refreshFilesInDir();
	}

	@Override
	public void handleArchiveDeleted(Archive arch) {
		this.getArchives().removeKey(arch.getName());
		arch.getListeners().remove(this);
		this.notifyListenersArchiveDeleted(arch);
		this.refreshFilesInDir();
	}

	@Override
	public void handleArchiveLoaded(Archive arch) {
		this.notifyListenersArchiveLoaded(arch);
	}


	@Override
	public void handleProjectDeleted(Project p) {
		this.getProjects().removeKey(p.getName());
		p.getListeners().remove(this);
		Preferences pref = workspacePrefs.node("openProjects");
		pref.remove(p.getName());
		try {
			pref.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		this.notifyListenersProjectDeleted(p);
		this.refreshFilesInDir();
	}

	@Override
	public void handleProjectRenamed(String oldName, Project p) {
		this.projects.removeKey(oldName);
		this.projects.put(p.getName(), p);
		this.notifyListenersProjectRenamed(oldName, p);
		this.refreshFilesInDir();
	}

	@Override
	public void handleProjectCopied(Project newOne, Project oldOne) {
		this.getProjects().put(newOne.getName(), newOne);
		ConsoleManager
				.GetDefault().logMain(
						"Project " + oldOne.getName() + " copied to " //$NON-NLS-1$ //$NON-NLS-2$
								+ newOne.getName() + ".\n"); //$NON-NLS-1$
		this.notifyListenersProjectCopied(newOne, oldOne);
		this.refreshFilesInDir();
		newOne.getListeners().add(this);
		newOne.open();
	}

	@Override
	public void handleProjectClosed(Project proj) {
		this.notifyListenersProjectClosed(proj);
	}

	@Override
	public void handleProjectOpened(Project proj) {
		this.notifyListenersProjectOpened(proj);
	}

	@Override
	public void handleProjectArchived(Project proj, Archive arch) {
		this.getArchives().put(arch.getName(), arch);
		arch.getListeners().add(this);
		this.notifyListenersProjectArchived(arch, proj);
	}

	@Override
	public void handleProjectComponentRenamed(String oldName, ProjectComponent pc) {
		this.notifyListenersProjectComponentRenamed(oldName, pc);
	}


	@Override
	public void handleProjectComponentAdded(ProjectComponent pc) {
		this.notifyListenersProjectComponentAdded(pc);
	}


	@Override
	public void handleProjectComponentDeleted(ProjectComponent pc) {
		this.notifyListenersProjectComponentDeleted(pc);
	}


	@Override
	public int getNumClosedProjects() {
		int ret = 0;
		for (Object o : this.projects.values()) {
			if (o instanceof Project) {
				Project p = (Project) o;
				if (!p.isOpen()) {
					ret++;
				}
			}
		}
		return ret;
	}


	@Override
	public int getNumArchives() {
		return this.getArchives().size();
	}


	@Override
	public Project[] getOpenProjects() {
		ArrayList<Project> ret = new ArrayList<Project>();
		for (Object o : this.projects.values()) {
			if (o instanceof Project) {
				Project p = (Project) o;
				if (p.isOpen()) {
					ret.add(p);
				}
			}
		}
		return ret.toArray(new Project[ret.size()]);
	}

	@Override
	public Project[] getClosedProjects() {
		ArrayList<Project> ret = new ArrayList<Project>();
		for (Object o : this.projects.values()) {
			if (o instanceof Project) {
				Project p = (Project) o;
				if (!p.isOpen()) {
					ret.add(p);
				}
			}
		}
		return ret.toArray(new Project[ret.size()]);
	}


	/**
	 * Parses loaded extension points to store information about the
	 * registered metamodels and know names that map to those extensions.
	 */
	private void initializeProjectComponentFactories() {
		IConfigurationElement[] config = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(PROJECTCOMPONENT_EP_ID);

		for (IConfigurationElement e : config) {
			if (!e.getName().equals("ProjectComponent")) {
				continue;
			}
			try {
				ArrayList<String> legacyNames = new ArrayList<String>();
				ProjectComponentFactory factory = (ProjectComponentFactory) e
						.createExecutableExtension("factory"); //$NON-NLS-1$
				factory.setName(e.getAttribute("name"));
				factory.setExtension(e.getAttribute("extension"));

				this.getKnownExtensions().add(factory.getExtension());

				for (IConfigurationElement lname : e.getChildren("legacyName")) {
					legacyNames.add(lname.getAttribute("value")); //$NON-NLS-1$
				}

				addProjectComponentFactory(factory, legacyNames);
			} catch (CoreException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Adds the given factory to the list of factories and legacy names
	 * @param factory
	 * @param legacyNames
	 */
	private void addProjectComponentFactory(ProjectComponentFactory factory,
			ArrayList<String> legacyNames) {
		this.getKnownExtensions().add(factory.getExtension());
		switch (factory.getCategory().getValue()) {
		case ComponentCategory.ATOMIC_VALUE:
			this.getAtomicFactories().put(factory.getName(), factory);
			for (String key : legacyNames) {
				this.getLegacyAtomicFactoryNames().put(key, factory.getName());
			}
			break;
		case ComponentCategory.COMPOSED_VALUE:
			this.getComposedFactories().put(factory.getName(), factory);
			for (String key : legacyNames) {
				this.getLegacyComposedFactoryNames().put(key, factory.getName());
			}
			break;
		case ComponentCategory.REWARD_VALUE:
			this.getRewardFactories().put(factory.getName(), factory);
			for (String key : legacyNames) {
				this.getLegacyRewardFactoryNames().put(key, factory.getName());
			}
			break;
		case ComponentCategory.STUDY_VALUE:
			this.getStudyFactories().put(factory.getName(), factory);
			for (String key : legacyNames) {
				this.getLegacyStudyFactoryNames().put(key, factory.getName());
			}
			break;
		case ComponentCategory.TRANSFORMER_VALUE:
			this.getTransformerFactories().put(factory.getName(), factory);
			for (String key : legacyNames) {
				this.getLegacyTransformerFactoryNames().put(key, factory.getName());
			}
			break;
		case ComponentCategory.SOLVER_VALUE:
			this.getSolverFactories().put(factory.getName(), factory);
			for (String key : legacyNames) {
				this.getLegacySolverFactoryNames().put(key, factory.getName());
			}
			break;
		default:
			break;
		}
	}


	@Override
	public ProjectComponentFactory[] getProjectComponentFactories(
			ComponentCategory cc) {

		switch (cc.getValue()) {
		case ComponentCategory.ATOMIC_VALUE:
			return this.getAtomicFactories().values().toArray(new ProjectComponentFactory[this.getAtomicFactories().size()]);
		case ComponentCategory.COMPOSED_VALUE:
			return this.getComposedFactories().values().toArray(new ProjectComponentFactory[this.getComposedFactories().size()]);
		case ComponentCategory.REWARD_VALUE:
			return this.getRewardFactories().values().toArray(new ProjectComponentFactory[this.getRewardFactories().size()]);
		case ComponentCategory.STUDY_VALUE:
			return this.getStudyFactories().values().toArray(new ProjectComponentFactory[this.getStudyFactories().size()]);
		case ComponentCategory.TRANSFORMER_VALUE:
			return this.getTransformerFactories().values().toArray(new ProjectComponentFactory[this.getTransformerFactories().size()]);
		case ComponentCategory.SOLVER_VALUE:
			return this.getSolverFactories().values().toArray(new ProjectComponentFactory[this.getSolverFactories().size()]);
		default:
			return new ProjectComponentFactory[]{};
		}
	}


	@Override
	public void machinePingUpdate(MachineInfo mach) {
	}

	private NetworkInfo networkInfo;
	
	@Override
	public NetworkInfo getNetworkInfo() {
		if (networkInfo == null) {
			networkInfo = new NetworkInfo(false);
			networkInfo.verifyMachines(5);
		}
		return networkInfo;
	}
	
	
	private boolean headless = false;
	@Override
	public void setIsHeadless(boolean val) {
		headless = val;	
	}	
	@Override
	public boolean isHeadless() {
		return headless;
	}
	
	private boolean resaveRequired(String lastSavedVersion) {
		if (lastSavedVersion == null) 
			return true;
		
		int projectMajorVersion = -1;
		int projectMinorVersion = -1;
		int projectRevision = -1;
		
		int firstDot = lastSavedVersion.indexOf('.');
		if (firstDot > 0) {
			projectMajorVersion = Integer.parseInt(lastSavedVersion.substring(0, firstDot));
			int secondDot = lastSavedVersion.indexOf('.', firstDot+1);
			if (secondDot > 0) {
				projectMinorVersion = Integer.parseInt(lastSavedVersion.substring(firstDot+1, secondDot));
				firstDot = secondDot;
				secondDot = lastSavedVersion.indexOf('.', firstDot+1);
				if (secondDot > 0) {
					projectRevision = Integer.parseInt(lastSavedVersion.substring(firstDot+1, secondDot));					
				}
			}
		}
		if ((projectMajorVersion < 0) || (projectMinorVersion < 0) || (projectRevision < 0))		
			return true;
			
		// resave only when the saved version is at most 2.5.0
		if ((projectMajorVersion > 2) || ((projectMajorVersion == 2) && ((projectMinorVersion > 5)
				|| ((projectMinorVersion == 5) && (projectRevision >= 1)))))
			return false;
				
		return true;
	}

}
