package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.IProjectListener;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.shell.ProjectShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.MessageBoxHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getAuthor <em>Author</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getAtomic <em>Atomic</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getComposed <em>Composed</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getReward <em>Reward</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getStudy <em>Study</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getTransformer <em>Transformer</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getSolver <em>Solver</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#isOpen <em>Open</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getMapEntry <em>Map Entry</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getLastSavedVersion <em>Last Saved Version</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getProjectComponentFolders <em>Project Component Folders</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getUserDefinedHeader <em>User Defined Header</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getUserDefinedLibrary <em>User Defined Library</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectImpl#getGlobalVariable <em>Global Variable</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectImpl extends WorkspaceObjectImpl implements Project {
	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getListeners()
	 * @generated
	 * @ordered
	 */
	protected EList<IProjectListener> listeners;

	/**
	 * The default value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAuthor()
	 * @generated
	 * @ordered
	 */
	protected static final String AUTHOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAuthor()
	 * @generated
	 * @ordered
	 */
	protected String author = AUTHOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected Date creationDate = CREATION_DATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAtomic() <em>Atomic</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAtomic()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentWrapper> atomic;

	/**
	 * The cached value of the '{@link #getComposed() <em>Composed</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComposed()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentWrapper> composed;

	/**
	 * The cached value of the '{@link #getReward() <em>Reward</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReward()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentWrapper> reward;

	/**
	 * The cached value of the '{@link #getStudy() <em>Study</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStudy()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentWrapper> study;

	/**
	 * The cached value of the '{@link #getTransformer() <em>Transformer</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransformer()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentWrapper> transformer;

	/**
	 * The cached value of the '{@link #getSolver() <em>Solver</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSolver()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, ProjectComponentWrapper> solver;

	/**
	 * The default value of the '{@link #isOpen() <em>Open</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOpen()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OPEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOpen() <em>Open</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOpen()
	 * @generated
	 * @ordered
	 */
	protected boolean open = OPEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastSavedVersion() <em>Last Saved Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastSavedVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_SAVED_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastSavedVersion() <em>Last Saved Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastSavedVersion()
	 * @generated
	 * @ordered
	 */
	protected String lastSavedVersion = LAST_SAVED_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProjectComponentFolders() <em>Project Component Folders</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectComponentFolders()
	 * @generated
	 * @ordered
	 */
	protected EList<ProjectComponentFolder> projectComponentFolders;

	/**
	 * The cached value of the '{@link #getUserDefinedHeader() <em>User Defined Header</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefinedHeader()
	 * @generated
	 * @ordered
	 */
	protected EList<UserDefinedHeader> userDefinedHeader;

	/**
	 * The cached value of the '{@link #getUserDefinedLibrary() <em>User Defined Library</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefinedLibrary()
	 * @generated
	 * @ordered
	 */
	protected EList<UserDefinedLibrary> userDefinedLibrary;

	/**
	 * The cached value of the '{@link #getGlobalVariable() <em>Global Variable</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGlobalVariable()
	 * @generated
	 * @ordered
	 */
	protected EList<GlobalVariable> globalVariable;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.PROJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IProjectListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectResolvingEList<IProjectListener>(IProjectListener.class, this, ProjectsPackage.PROJECT__LISTENERS);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT__AUTHOR, oldAuthor, author));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreationDate(Date newCreationDate) {
		Date oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT__CREATION_DATE, oldCreationDate, creationDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, ProjectComponentWrapper> getAtomic() {
		if (atomic == null) {
			atomic = new EcoreEMap<String,ProjectComponentWrapper>(ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP, EStringToProjectComponentWrapperMapImpl.class, this, ProjectsPackage.PROJECT__ATOMIC);
		}
		return atomic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, ProjectComponentWrapper> getComposed() {
		if (composed == null) {
			composed = new EcoreEMap<String,ProjectComponentWrapper>(ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP, EStringToProjectComponentWrapperMapImpl.class, this, ProjectsPackage.PROJECT__COMPOSED);
		}
		return composed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, ProjectComponentWrapper> getReward() {
		if (reward == null) {
			reward = new EcoreEMap<String,ProjectComponentWrapper>(ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP, EStringToProjectComponentWrapperMapImpl.class, this, ProjectsPackage.PROJECT__REWARD);
		}
		return reward;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, ProjectComponentWrapper> getStudy() {
		if (study == null) {
			study = new EcoreEMap<String,ProjectComponentWrapper>(ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP, EStringToProjectComponentWrapperMapImpl.class, this, ProjectsPackage.PROJECT__STUDY);
		}
		return study;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, ProjectComponentWrapper> getTransformer() {
		if (transformer == null) {
			transformer = new EcoreEMap<String,ProjectComponentWrapper>(ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP, EStringToProjectComponentWrapperMapImpl.class, this, ProjectsPackage.PROJECT__TRANSFORMER);
		}
		return transformer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, ProjectComponentWrapper> getSolver() {
		if (solver == null) {
			solver = new EcoreEMap<String,ProjectComponentWrapper>(ProjectsPackage.Literals.ESTRING_TO_PROJECT_COMPONENT_WRAPPER_MAP, EStringToProjectComponentWrapperMapImpl.class, this, ProjectsPackage.PROJECT__SOLVER);
		}
		return solver;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void addListener(IProjectListener listener) {
		EList<IProjectListener> theListeners = getListeners();
		if(!theListeners.contains(listener)) {
			theListeners.add(listener);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void close() {
		if(isOpen()) {
			// Saving also updates the last saved version.
			save();
			setOpen(false);
			notifyListenersProjectClosed();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void archive(String newArchiveName, boolean fullArchive, boolean overwrite) {
		String TarDir = LocationsModel.GetFromPreferences().getProjectsDirectory();
		TarUtils tu = new TarUtils();
		String TARCommand = ExternalToolsModel.GetFromPreferences().getTarPath();
		boolean ret = false;
		File theFile = new File(TarUtils.addTarExtension(TarDir + File.separator + newArchiveName));
		String tarFileWithoutExtension = TarDir + File.separator + newArchiveName;
		if (!fullArchive) {
			// only archive files with the known extensions
			Vector<String> files = null;
			Vector<String> Extensions = new Vector<String>();
			for(String ext : ProjectsFactory.eINSTANCE.getWorkspaceManager().getKnownExtensions()) {
				Extensions.add("*." + ext);
			}
			files = FilePathUtils.GetListOfProjectFiles(LocationsModel.GetFromPreferences().getProjectsDirectory()
					+ File.separator + this.getName(), Extensions, false, false);
			ret = tu.createTarFile(tarFileWithoutExtension, TarDir, this.getName(),
					files, TARCommand, File.separator, Platform.getOS());
		} else {
			ret = tu.createTarFile(tarFileWithoutExtension, TarDir, this.getName(), TARCommand,
					File.separator, Platform.getOS());
		}
		if(!ret) {
			MessageBoxHelper.ShowError("Archive failed", tu.getStatusString());
			ConsoleManager.GetDefault().logError("Error creating archive: " +
					TarUtils.addTarExtension( theFile.getName(), 0) + "\n");
		} else {
			ConsoleManager.GetDefault().logMain("Project \"" + this.getName() + "\" archived to " +
					TarUtils.addTarExtension(theFile.getName(), 0) + ".\n");
			Archive archive = ProjectsFactory.eINSTANCE.createArchive();
			archive.setName(newArchiveName);
			notifyListenersProjectArchived(archive);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ProjectComponent getComponent(String compName, ComponentCategory compType) {
		ProjectComponentWrapper pcw = null;
		switch(compType.getValue()) {
			case ComponentCategory.ATOMIC_VALUE : {
				pcw = getAtomic().get(compName);
				break;
			}
			case ComponentCategory.TRANSFORMER_VALUE : {
				pcw = getTransformer().get(compName);
				break;
			}
			case ComponentCategory.COMPOSED_VALUE : {
				pcw = getComposed().get(compName);
				break;
			}
			case ComponentCategory.REWARD_VALUE : {
				pcw = getReward().get(compName);
				break;
			}
			case ComponentCategory.SOLVER_VALUE : {
				pcw = getSolver().get(compName);
				break;
			}
			case ComponentCategory.STUDY_VALUE : {
				pcw = getStudy().get(compName);
				break;
			}
		}
		if(pcw == null) {
			return null;
		}
		return pcw.getProjectComponent();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean componentExists(String name, ComponentCategory type) {
		switch(type.getValue()) {
			case ComponentCategory.ATOMIC_VALUE : {
				return atomic.containsKey(name);
			}
			case ComponentCategory.TRANSFORMER_VALUE : {
				return transformer.containsKey(name);
			}
			case ComponentCategory.COMPOSED_VALUE : {
				return composed.containsKey(name);
			}
			case ComponentCategory.REWARD_VALUE : {
				return reward.containsKey(name);
			}
			case ComponentCategory.SOLVER_VALUE : {
				return solver.containsKey(name);
			}
			case ComponentCategory.STUDY_VALUE : {
				return study.containsKey(name);
			}
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void save() {
		// UpdateLastSavedVersion
		setLastSavedVersion(Platform.getProduct().getDefiningBundle().getVersion().toString());

		try {
			// See if the project directory already exists. If it does not, this is a new project
			// and project directories for that project need created.
			File projDir = new File(getPath());
			if(!projDir.exists()) {
				projDir.mkdirs();
				new File(getPath() + File.separator + "Atomic").mkdir();
				new File(getPath() + File.separator + "Composed").mkdir();
				new File(getPath() + File.separator + "Documentation").mkdir();
				new File(getPath() + File.separator + "Reward").mkdir();
				new File(getPath() + File.separator + "Solver").mkdir();
				new File(getPath() + File.separator + "Study").mkdir();
				new File(getPath() + File.separator + "Transformer").mkdir();
			}
			ResourceSet resourceSet = new ResourceSetImpl();

			URI uri = URI.createFileURI(getProjectFilePath());
			Resource resource = resourceSet.createResource(uri);

			// Add the project object and all of it's directly/indirectly contained data to the contents
			// of the resource.

			resource.getContents().add(this);

			// Save the contents of the resource to the file system.
			Map<String, Object> options = new HashMap<String, Object>();
			options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
			options.put(XMLResource.OPTION_KEEP_DEFAULT_CONTENT, Boolean.TRUE);
			resource.save(options);

		} catch (IOException e) {
			e.printStackTrace();
			ConsoleManager.GetDefault().logError(
					"Could not save project " + getName() + ": " + e.getMessage() + "\n");
			throw new RuntimeException(e);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getPath() {
		return getWorkspaceManager().getPath() + File.separator + getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void copy(String newName) {
		ProjectImpl newone = (ProjectImpl)ProjectsFactory.eINSTANCE.createProject();
		newone.setName(newName);

		try {

			FilePathUtils.copyDirectory(new File(getPath()), new File(newone.getPath()));
			File projFile = new File(newone.getPath() + File.separator + getName() + ".prj");
			projFile.renameTo(new File(newone.getProjectFilePath()));

			newone.readFromFile();
			newone.setName(newName);
			newone.setCreationDate(new Date());
			newone.save();

			notifyListenersProjectCopied(newone);
		} catch (Exception e) {
			ConsoleManager.GetDefault().logError(e.getMessage());
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void rename(String newName) {

		File oldProjFile = new File(this.getProjectFilePath());
		String oldname = getName();
		oldProjFile.delete();
		super.rename(newName);
		save();
		notifyListenersProjectRenamed(oldname);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleProjectComponentRenamed(String oldName, ProjectComponent pc) {
		// we have to update the wrapper entries in the maps so the wrappers still point to the
		// correct ProjectComponent object.
		ProjectComponentWrapper pcw = null;
		switch(pc.getFactory().getCategory()) {
			case ATOMIC : {
				// Get the Project Component Wrapper.
				pcw = getAtomic().removeKey(oldName);
				pcw.setName(pc.getName());
				// reinsert it under the correct name in the list.
				getAtomic().put(pc.getName(), pcw);
				break;
			}
			case COMPOSED : {
				pcw = getComposed().removeKey(oldName);
				pcw.setName(pc.getName());
				getComposed().put(pc.getName(), pcw);
				break;
			}
			case REWARD : {
				pcw = getReward().removeKey(oldName);
				pcw.setName(pc.getName());
				getReward().put(pc.getName(), pcw);
				break;
			}
			case STUDY : {
				pcw = getStudy().removeKey(oldName);
				pcw.setName(pc.getName());
				getStudy().put(pc.getName(), pcw);
				break;
			}
			case TRANSFORMER : {
				pcw = getTransformer().removeKey(oldName);
				pcw.setName(pc.getName());
				getTransformer().put(pc.getName(), pcw);
				break;
			}
			case SOLVER : {
				pcw = getSolver().removeKey(oldName);
				pcw.setName(pc.getName());
				getSolver().put(pc.getName(), pcw);
				break;
			}
			default:
				break;
		}

		// anything wanting to know about the rename now knows that it happened.
		// Note the project is on the list of listeners for the project components.
		notifyListenersProjectComponentRenamed(oldName, pc);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleProjectComponentAdded(ProjectComponent pc) {
		// if the folder for this component's type did not exists prior to the add, delete the cached folder data
		// so all the folders will be recreated, including the folder for the component's type.
		if (getNumComponents(pc.getFactory().getCategory()) == 1) {
			projectComponentFolders = null;
		}
		notifyListenersProjectComponentAdded(pc);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleProjectComponentDeleted(ProjectComponent pc) {
		// if this component is the last of its folder, delete the cached folder data so the
		// folder that contains the component gets cleaned up and only recreated if other components of that type still exist.
		if (getNumComponents(pc.getFactory().getCategory()) == 1) {
			projectComponentFolders = null;
		}
		notifyListenersProjectComponentDeleted(pc);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectComponentRenamed(String oldName, ProjectComponent pc) {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectComponentRenamed(oldName, pc);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectComponentDeleted(ProjectComponent pc) {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectComponentDeleted(pc);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectComponentAdded(ProjectComponent pc) {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectComponentAdded(pc);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMapEntry((Map.Entry<String, Project>)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.PROJECT__ATOMIC:
				return ((InternalEList<?>)getAtomic()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__COMPOSED:
				return ((InternalEList<?>)getComposed()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__REWARD:
				return ((InternalEList<?>)getReward()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__STUDY:
				return ((InternalEList<?>)getStudy()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__TRANSFORMER:
				return ((InternalEList<?>)getTransformer()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__SOLVER:
				return ((InternalEList<?>)getSolver()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				return basicSetMapEntry(null, msgs);
			case ProjectsPackage.PROJECT__USER_DEFINED_HEADER:
				return ((InternalEList<?>)getUserDefinedHeader()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__USER_DEFINED_LIBRARY:
				return ((InternalEList<?>)getUserDefinedLibrary()).basicRemove(otherEnd, msgs);
			case ProjectsPackage.PROJECT__GLOBAL_VARIABLE:
				return ((InternalEList<?>)getGlobalVariable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				return eInternalContainer().eInverseRemove(this, 1, Map.Entry.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.PROJECT__LISTENERS:
				return getListeners();
			case ProjectsPackage.PROJECT__AUTHOR:
				return getAuthor();
			case ProjectsPackage.PROJECT__DESCRIPTION:
				return getDescription();
			case ProjectsPackage.PROJECT__CREATION_DATE:
				return getCreationDate();
			case ProjectsPackage.PROJECT__ATOMIC:
				if (coreType) return getAtomic();
				else return getAtomic().map();
			case ProjectsPackage.PROJECT__COMPOSED:
				if (coreType) return getComposed();
				else return getComposed().map();
			case ProjectsPackage.PROJECT__REWARD:
				if (coreType) return getReward();
				else return getReward().map();
			case ProjectsPackage.PROJECT__STUDY:
				if (coreType) return getStudy();
				else return getStudy().map();
			case ProjectsPackage.PROJECT__TRANSFORMER:
				if (coreType) return getTransformer();
				else return getTransformer().map();
			case ProjectsPackage.PROJECT__SOLVER:
				if (coreType) return getSolver();
				else return getSolver().map();
			case ProjectsPackage.PROJECT__OPEN:
				return isOpen();
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				if (resolve) return getMapEntry();
				return basicGetMapEntry();
			case ProjectsPackage.PROJECT__LAST_SAVED_VERSION:
				return getLastSavedVersion();
			case ProjectsPackage.PROJECT__PROJECT_COMPONENT_FOLDERS:
				return getProjectComponentFolders();
			case ProjectsPackage.PROJECT__USER_DEFINED_HEADER:
				return getUserDefinedHeader();
			case ProjectsPackage.PROJECT__USER_DEFINED_LIBRARY:
				return getUserDefinedLibrary();
			case ProjectsPackage.PROJECT__GLOBAL_VARIABLE:
				return getGlobalVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.PROJECT__LISTENERS:
				getListeners().clear();
				getListeners().addAll((Collection<? extends IProjectListener>)newValue);
				return;
			case ProjectsPackage.PROJECT__AUTHOR:
				setAuthor((String)newValue);
				return;
			case ProjectsPackage.PROJECT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ProjectsPackage.PROJECT__CREATION_DATE:
				setCreationDate((Date)newValue);
				return;
			case ProjectsPackage.PROJECT__ATOMIC:
				((EStructuralFeature.Setting)getAtomic()).set(newValue);
				return;
			case ProjectsPackage.PROJECT__COMPOSED:
				((EStructuralFeature.Setting)getComposed()).set(newValue);
				return;
			case ProjectsPackage.PROJECT__REWARD:
				((EStructuralFeature.Setting)getReward()).set(newValue);
				return;
			case ProjectsPackage.PROJECT__STUDY:
				((EStructuralFeature.Setting)getStudy()).set(newValue);
				return;
			case ProjectsPackage.PROJECT__TRANSFORMER:
				((EStructuralFeature.Setting)getTransformer()).set(newValue);
				return;
			case ProjectsPackage.PROJECT__SOLVER:
				((EStructuralFeature.Setting)getSolver()).set(newValue);
				return;
			case ProjectsPackage.PROJECT__OPEN:
				setOpen((Boolean)newValue);
				return;
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				setMapEntry((Map.Entry<String, Project>)newValue);
				return;
			case ProjectsPackage.PROJECT__LAST_SAVED_VERSION:
				setLastSavedVersion((String)newValue);
				return;
			case ProjectsPackage.PROJECT__PROJECT_COMPONENT_FOLDERS:
				getProjectComponentFolders().clear();
				getProjectComponentFolders().addAll((Collection<? extends ProjectComponentFolder>)newValue);
				return;
			case ProjectsPackage.PROJECT__USER_DEFINED_HEADER:
				getUserDefinedHeader().clear();
				getUserDefinedHeader().addAll((Collection<? extends UserDefinedHeader>)newValue);
				return;
			case ProjectsPackage.PROJECT__USER_DEFINED_LIBRARY:
				getUserDefinedLibrary().clear();
				getUserDefinedLibrary().addAll((Collection<? extends UserDefinedLibrary>)newValue);
				return;
			case ProjectsPackage.PROJECT__GLOBAL_VARIABLE:
				getGlobalVariable().clear();
				getGlobalVariable().addAll((Collection<? extends GlobalVariable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectsPackage.PROJECT__LISTENERS:
				getListeners().clear();
				return;
			case ProjectsPackage.PROJECT__AUTHOR:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT__CREATION_DATE:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT__ATOMIC:
				getAtomic().clear();
				return;
			case ProjectsPackage.PROJECT__COMPOSED:
				getComposed().clear();
				return;
			case ProjectsPackage.PROJECT__REWARD:
				getReward().clear();
				return;
			case ProjectsPackage.PROJECT__STUDY:
				getStudy().clear();
				return;
			case ProjectsPackage.PROJECT__TRANSFORMER:
				getTransformer().clear();
				return;
			case ProjectsPackage.PROJECT__SOLVER:
				getSolver().clear();
				return;
			case ProjectsPackage.PROJECT__OPEN:
				setOpen(OPEN_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				setMapEntry((Map.Entry<String, Project>)null);
				return;
			case ProjectsPackage.PROJECT__LAST_SAVED_VERSION:
				setLastSavedVersion(LAST_SAVED_VERSION_EDEFAULT);
				return;
			case ProjectsPackage.PROJECT__PROJECT_COMPONENT_FOLDERS:
				getProjectComponentFolders().clear();
				return;
			case ProjectsPackage.PROJECT__USER_DEFINED_HEADER:
				getUserDefinedHeader().clear();
				return;
			case ProjectsPackage.PROJECT__USER_DEFINED_LIBRARY:
				getUserDefinedLibrary().clear();
				return;
			case ProjectsPackage.PROJECT__GLOBAL_VARIABLE:
				getGlobalVariable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectsPackage.PROJECT__LISTENERS:
				return listeners != null && !listeners.isEmpty();
			case ProjectsPackage.PROJECT__AUTHOR:
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case ProjectsPackage.PROJECT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ProjectsPackage.PROJECT__CREATION_DATE:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case ProjectsPackage.PROJECT__ATOMIC:
				return atomic != null && !atomic.isEmpty();
			case ProjectsPackage.PROJECT__COMPOSED:
				return composed != null && !composed.isEmpty();
			case ProjectsPackage.PROJECT__REWARD:
				return reward != null && !reward.isEmpty();
			case ProjectsPackage.PROJECT__STUDY:
				return study != null && !study.isEmpty();
			case ProjectsPackage.PROJECT__TRANSFORMER:
				return transformer != null && !transformer.isEmpty();
			case ProjectsPackage.PROJECT__SOLVER:
				return solver != null && !solver.isEmpty();
			case ProjectsPackage.PROJECT__OPEN:
				return open != OPEN_EDEFAULT;
			case ProjectsPackage.PROJECT__MAP_ENTRY:
				return basicGetMapEntry() != null;
			case ProjectsPackage.PROJECT__LAST_SAVED_VERSION:
				return LAST_SAVED_VERSION_EDEFAULT == null ? lastSavedVersion != null : !LAST_SAVED_VERSION_EDEFAULT.equals(lastSavedVersion);
			case ProjectsPackage.PROJECT__PROJECT_COMPONENT_FOLDERS:
				return projectComponentFolders != null && !projectComponentFolders.isEmpty();
			case ProjectsPackage.PROJECT__USER_DEFINED_HEADER:
				return userDefinedHeader != null && !userDefinedHeader.isEmpty();
			case ProjectsPackage.PROJECT__USER_DEFINED_LIBRARY:
				return userDefinedLibrary != null && !userDefinedLibrary.isEmpty();
			case ProjectsPackage.PROJECT__GLOBAL_VARIABLE:
				return globalVariable != null && !globalVariable.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (author: ");
		result.append(author);
		result.append(", description: ");
		result.append(description);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", open: ");
		result.append(open);
		result.append(", lastSavedVersion: ");
		result.append(lastSavedVersion);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void delete() {
		// Delete the project's folder.
		FilePathUtils.deleteDirectory(getPath());
		// Broadcast deleted event to all listeners.
		notifyListenersProjectDeleted();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void clean() {
		clean(getWorkspaceManager().getKnownExtensions(), null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void clean(EList<String> delExtensions) {
		clean(null, delExtensions);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void clean(EList<String> keepExts, EList<String> delExts) {
		// delete all generated files for this project.
		// files in the project folder that do not have a keepExtension as the extension are deleted.
		// unless there are no keepExtensions, in which case we use the delExtensions to know which to delete.

		ArrayList<File> dirs = new ArrayList<File>();
		dirs.add(new File(getWorkspaceManager().getPath() + File.separator + getName()));

		while(!dirs.isEmpty()) {
			File cur = dirs.remove(0);
			File[] curContents = cur.listFiles();
			boolean deleteIt = false;
			for(File curChild : curContents) {
				if(curChild.isDirectory()) {
					dirs.add(curChild);
				} else {
					if(keepExts != null) {
						deleteIt = true;
						for(String ext : keepExts) {
							if(ext.startsWith("*")) {
								if(curChild.getName().endsWith(ext.substring(1))) {
									deleteIt = false;
									break;
								}
							} else if(ext.endsWith("*")) {
								if(curChild.getName().startsWith(ext.substring(0, ext.indexOf('*')))) {
									deleteIt = false;
									break;
								}
							} else {
								if(curChild.getName().endsWith(ext)) {
									deleteIt = false;
									break;
								}
							}
						}
					} else if(delExts != null) {
						deleteIt = false;
						for(String ext : delExts) {
							if(ext.startsWith("*")) {
								if(curChild.getName().endsWith(ext.substring(1))) {
									deleteIt = true;
									break;
								}
							} else if(ext.endsWith("*")) {
								if(curChild.getName().startsWith(ext.substring(0, ext.indexOf('*')))) {
									deleteIt = true;
									break;
								}
							} else {
								if(curChild.getName().endsWith(ext)) {
									deleteIt = true;
									break;
								}
							}
						}
					}
					if(deleteIt) {
						curChild.delete();
					}
					deleteIt = false;
				}
			}
		}
		ConsoleManager.GetDefault().logMain("Cleaned Project " + getName() + ".\n");
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void open() {
		if(!isOpen()) {
			if(!readFromFile()) {
				// indicates an SAN Mobius project file.
				if(!readFromLegacyFile()) {
					return;
				}
				// save the project to XMI. A project file that cannot be written (save has logged
				// why) still opens from the legacy file.
				try {
					save();
				} catch (RuntimeException e) {
				}
			}
			// we have to do this after reading in everything. otherwise all the content
			// adding we do thinks we are modifying the model by adding ProjectComponentWrappers
			setOpen(true);
			ConsoleManager.GetDefault().logMain("Project " + getName() + " successfully opened.\n");
			notifyListenersProjectOpened();
		}
	}

	// Synchronizes the Project Component map dstMap with the list of components in src
	private void copyProjectComponentMap(EMap<String, ProjectComponentWrapper> dstMap, EList<ProjectComponent> src) {
		// handle all entries in map to see if any of them no longer exist in src and if so remove from the map.
		for(String name : dstMap.keySet().toArray(new String[dstMap.size()])) {
			boolean nameFound = false;
			for(ProjectComponent pc : src) {
				if(pc.getName().equals(name)) {
					nameFound = true;
					break;
				}
			}
			if(!nameFound) {
				// component exists in this Project but not in the Project we are copying the components from, so
				// get rid of it in this Project.
				removeComponent(dstMap.get(name).getProjectComponent());
			}
		}
		// handle all entries in src to see if any of them do not exist in dstMap and if so add to the map.
		for(ProjectComponent pc : src) {
			if(pc != null && !dstMap.containsKey(pc.getName())) {
				addComponent(pc);
			}
		}
	}

	private void copyFromProject(Project other) {
		copyProjectComponentMap(getAtomic(), other.getComponents(ComponentCategory.ATOMIC));
		copyProjectComponentMap(getComposed(), other.getComponents(ComponentCategory.COMPOSED));
		copyProjectComponentMap(getReward(), other.getComponents(ComponentCategory.REWARD));
		copyProjectComponentMap(getStudy(), other.getComponents(ComponentCategory.STUDY));
		copyProjectComponentMap(getTransformer(), other.getComponents(ComponentCategory.TRANSFORMER));
		copyProjectComponentMap(getSolver(), other.getComponents(ComponentCategory.SOLVER));

		getGlobalVariable().clear();
		getGlobalVariable().addAll(other.getGlobalVariable());

		getUserDefinedHeader().clear();
		getUserDefinedHeader().addAll(other.getUserDefinedHeader());

		getUserDefinedLibrary().clear();
		getUserDefinedLibrary().addAll(other.getUserDefinedLibrary());

		setAuthor(other.getAuthor());
		setCreationDate(other.getCreationDate());
		if(getDescription() == null && other.getDescription() != null) {
			setDescription(other.getDescription());
		} else {
			setDescription(getDescription());	
		}
		if(getLastSavedVersion() == null && other.getLastSavedVersion() != null) {
			setLastSavedVersion(other.getLastSavedVersion());
		} else {
			setLastSavedVersion(getLastSavedVersion());
		}
		if(getName() == null && other.getName() != null) {
			setName(other.getName());
		} else {
			setName(getName());	
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private boolean readFromFile() {
		// We need to load the project file and any contained files
		// and copy the data in the loaded objects into the current object.

		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("prj", new XMIResourceFactoryImpl());

		URI uri = URI.createFileURI(getProjectFilePath());

		Resource resource = resourceSet.createResource(uri);
		try {
			Map<String, Object> options = new HashMap<String, Object>();
			options.put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
			resource.load(options);
			Project project = (Project)resource.getContents().get(0);
			copyFromProject(project);
			return true;
		} catch (IOException | ClassCastException e) {
			return false;
		}
	}

	private boolean readFromLegacyFile() {
		// indicates an SAN Mobius project file.
		SaveFileReader reader = new SaveFileReader(getProjectFilePath(),
				":", ",", "--!!StartMobiusClass!!--",
				"--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");

		if (!reader.isStartOfClass("Mobius.ProjectManager.ProjectInfo"))  {
			// error occurred
			return false;
		}

		reader.readStringField("TheProjectName");
		if (reader.getClassVersion() >= 6) {
			setLastSavedVersion(reader.readStringField("LastSavedByMobius"));
		} else {
			setLastSavedVersion("1.7.0");
		}

		// BEGIN Atomic
		Vector<String> nameVec = reader.readStringVector("AtomicNames");
		if(reader.getClassVersion() <= 4) {
			// this information is no longer used or needed
			reader.readStringVector("AtomicExtensions");
		}

		// retrieve the vector of atomic formalisms.
		Vector<String> typeVec = reader.readStringVector("AtomicFormalismTypes");

		int numStatus = reader.readIntField("AtomicStatusLength");

		// skip the model status entries
		for (int counter=0; counter<numStatus; counter++) {
			reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
			reader.skipToEndOfClassDefinition();
		}

		for(int x=0; x<nameVec.size(); x++) {
			ProjectComponentFactory factory = getWorkspaceManager().getFactory(ComponentCategory.ATOMIC, typeVec.get(x));
			if(factory == null) {
				String errorMsg = "The Workspace Manager does not know how to load the " + (typeVec.get(x)) + ".";
				MessageBoxHelper.ShowError("Project Opening Error", errorMsg);
				return false;
			}
			ProjectComponent pc = factory.createExistingComponent(nameVec.get(x), this);
			// We have to do this manually here since we are not using the Project class methods
			// when loading the project components from file.
			addComponent(pc);
		}
		// END Atomic

		// BEGIN Composed
		nameVec = reader.readStringVector("ComposedNames");
		if(reader.getClassVersion() <= 4) {
			// this information is no longer used or needed
			reader.readStringVector("ComposedExtensions");
		}

		// retrieve the vector of composed formalisms.
		typeVec = reader.readStringVector("ComposedFormalismTypes");

		int childCount = reader.readIntField("ComposedChildrenLength");
		ArrayList<Vector<String>> children = new ArrayList<Vector<String>>();
		for(int y=0; y<childCount; y++) {
			children.add(reader.readStringVector("ComposedChildVector"));
		}

		numStatus = reader.readIntField("ComposedStatusLength");

		for (int counter=0; counter<numStatus; counter++) {
			reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
			reader.skipToEndOfClassDefinition();
		}

		for(int x=0; x<nameVec.size(); x++) {
			ProjectComponentFactory factory = getWorkspaceManager().getFactory(ComponentCategory.COMPOSED, typeVec.get(x));
			if(factory == null) {
				String errorMsg = "The Workspace Manager does not know how to load the " + (typeVec.get(x)) + ".";
				MessageBoxHelper.ShowError("Project Opening Error", errorMsg);
				return false;
			}
			ProjectComponent pc = factory.createExistingComponent(nameVec.get(x), this);
			// We have to do this manually here since we are not using the Project class methods
			// when loading the project components from file.
			addComponent(pc);
		}
		// END Composed

		// BEGIN Reward
		nameVec = reader.readStringVector("RewardNames");
		if(reader.getClassVersion() <= 4) {
			// this information is no longer used or needed
			reader.readStringVector("RewardExtensions");
		}

		// retrieve the vector of reward formalisms.
		typeVec = reader.readStringVector("RewardFormalismTypes");

		childCount = reader.readIntField("RewardChildrenLength");
		children.clear();
		for(int y=0; y<childCount; y++) {
			children.add(reader.readStringVector("RewardChildVector"));
		}

		numStatus = reader.readIntField("RewardStatusLength");

		for (int counter=0; counter<numStatus; counter++) {
			reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
			reader.skipToEndOfClassDefinition();
		}

		for(int x=0; x<nameVec.size(); x++) {
			ProjectComponentFactory factory = getWorkspaceManager().getFactory(ComponentCategory.REWARD, typeVec.get(x));
			if(factory == null) {
				String errorMsg = "The Workspace Manager does not know how to load the " + (typeVec.get(x)) + ".";
				MessageBoxHelper.ShowError("Project Opening Error", errorMsg);
				return false;
			}
			ProjectComponent pc = factory.createExistingComponent(nameVec.get(x), this);
			// We have to do this manually here since we are not using the Project class methods
			// when loading the project components from file.
			addComponent(pc);
			for(String childName : children.get(x)) {
				// childName will be the name of an atomic or composed.
				// The child exists because atomics and composed models are loaded and created by this point.

				// search the atomic list for the child name to see if it's there.
				ProjectComponentWrapper cWrapper = getAtomic().get(childName);
				if(cWrapper == null) {
					// search the composed list for the child name to see if it's there.
					cWrapper = getComposed().get(childName);
				}
				pc.getChildren().add(cWrapper.getProjectComponent());
			}
		}
		// END Reward

		// BEGIN Study
		nameVec = reader.readStringVector("StudyNames");
		if(reader.getClassVersion() <= 4) {
			// this information is no longer used or needed
			reader.readStringVector("StudyExtensions");
		}

		// retrieve the vector of study formalisms.
		typeVec = reader.readStringVector("StudyFormalismTypes");

		childCount = reader.readIntField("StudyChildrenLength");
		children.clear();
		for(int y=0; y<childCount; y++) {
			children.add(reader.readStringVector("StudyChildVector"));
		}

		numStatus = reader.readIntField("StudyStatusLength");

		for (int counter=0; counter<numStatus; counter++) {
			reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
			reader.skipToEndOfClassDefinition();
		}

		for(int x=0; x<nameVec.size(); x++) {
			ProjectComponentFactory factory = getWorkspaceManager().getFactory(ComponentCategory.STUDY, typeVec.get(x));
			if(factory == null) {
				String errorMsg = "The Workspace Manager does not know how to load the " + (typeVec.get(x)) + ".";
				MessageBoxHelper.ShowError("Project Opening Error", errorMsg);
				return false;
			}
			ProjectComponent pc = factory.createExistingComponent(nameVec.get(x), this);
			// We have to do this manually here since we are not using the Project class methods
			// when loading the project components from file.
			addComponent(pc);
			for(String childName : children.get(x)) {
				// childName will be the name of a reward model.
				// The child exists because reward models are loaded and created by this point.
				ProjectComponent child = getReward().get(childName).getProjectComponent();
				pc.getChildren().add(child);
			}
		}

		if (reader.getClassVersion() >= 8) {
			// BEGIN Transformer
			nameVec = reader.readStringVector("TransformerNames");
			if(reader.getClassVersion() <= 4) {
				// this information is no longer used or needed
				reader.readStringVector("TransformerExtensions");
			}

			// retrieve the vector of transformer formalisms.
			typeVec = reader.readStringVector("TransformerFormalismTypes");

			childCount = reader.readIntField("TransformerChildrenLength");
			children.clear();
			for(int y=0; y<childCount; y++) {
				children.add(reader.readStringVector("TransformerChildVector"));
			}

			numStatus = reader.readIntField("TransformerStatusLength");

			for (int counter=0; counter<numStatus; counter++) {
				reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
				reader.skipToEndOfClassDefinition();
			}

			for(int x=0; x<nameVec.size(); x++) {
				ProjectComponentFactory factory = getWorkspaceManager().getFactory(ComponentCategory.TRANSFORMER, typeVec.get(x));
				if(factory == null) {
					String errorMsg = "The Workspace Manager does not know how to load the " + (typeVec.get(x)) + ".";
					MessageBoxHelper.ShowError("Project Opening Error", errorMsg);
					return false;
				}
				ProjectComponent pc = factory.createExistingComponent(nameVec.get(x), this);
				// We have to do this manually here since we are not using the Project class methods
				// when loading the project components from file.
				addComponent(pc);
				for(String childName : children.get(x)) {
					// childName will be the name of a study.
					// The child exists because studies are loaded and created by this point.
					ProjectComponent child = getStudy().get(childName).getProjectComponent();
					pc.getChildren().add(child);
				}
			}
		}
		// END Transformer

		// BEGIN Solvers
		nameVec = reader.readStringVector("SolverNames");
		if(reader.getClassVersion() <= 4) {
			// this information is no longer used or needed
			reader.readStringVector("SolverExtensions");
		}

		// retrieve the vector of solver formalisms.
		typeVec = reader.readStringVector("SolverFormalismTypes");

		childCount = reader.readIntField("SolverChildrenLength");
		children.clear();
		for(int y=0; y<childCount; y++) {
			children.add(reader.readStringVector("SolverChildVector"));
		}

		numStatus = reader.readIntField("SolverStatusLength");

		for (int counter=0; counter<numStatus; counter++) {
			reader.isStartOfClass("Mobius.ProjectManager.ModelStatus");
			reader.skipToEndOfClassDefinition();
		}

		for(int x=0; x<nameVec.size(); x++) {
			// if no solver factory knows the type, fall back to the transformer factories.
			ProjectComponentFactory factory = getWorkspaceManager().getFactory(ComponentCategory.SOLVER, typeVec.get(x));
			if(factory == null) {
				factory = getWorkspaceManager().getFactory(ComponentCategory.TRANSFORMER, typeVec.get(x));
			}
			if(factory == null) {
				String errorMsg = "The Workspace Manager does not know how to load the " + (typeVec.get(x)) + ".";
				MessageBoxHelper.ShowError("Project Opening Error", errorMsg);
				return false;
			}
			ProjectComponent pc = factory.createExistingComponent(nameVec.get(x), this);
			// We have to do this manually here since we are not using the Project class methods
			// when loading the project components from file.
			addComponent(pc);
			for(String childName : children.get(x)) {
				// childName may be the name of a transformer or study.

				// search the study list for the child name to see if it's there.
				ProjectComponentWrapper child = getStudy().get(childName);
				if(child == null) {
					// search the transformer list for the child name to see if it's there.
					child = getTransformer().get(childName);
				}
				if(child != null) {
					pc.getChildren().add(child.getProjectComponent());
				}
			}
		}
		// END Solvers

		// BEGIN User Defined Library
		String strUserLib = reader.readStringField("UserDefinedLibrary");
		if(strUserLib != null && !strUserLib.isEmpty()) {
			UserDefinedLibrary userLib = new UserDefinedLibraryImpl();
			userLib.setPath(strUserLib);
			userLib.setRelative(true);
			getUserDefinedLibrary().clear();
			getUserDefinedLibrary().add(userLib);
		}
		// END User Defined Library

		// BEGIN User Defined Header		
		String strUserHdr = reader.readStringField("UserDefinedHeader");
		if(strUserHdr != null && !strUserHdr.isEmpty()) {
			UserDefinedHeader userHdr = new UserDefinedHeaderImpl();
			userHdr.setPath(strUserHdr);
			userHdr.setRelative(true);
			getUserDefinedHeader().clear();
			getUserDefinedHeader().add(userHdr);
		}
		// END User Defined Header

		// BEGIN SAN Type Manager stuff
		SanTypeManager temp = new SanTypeManager();
		temp.readObject(reader);


		// Hand the SAN type manager to every atomic model.
		for(ProjectComponentWrapper pcw : getAtomic().values()) {
			pcw.getProjectComponent().saveSanTypeManager(temp);
		}
		// END SAN Type manager stuff
		reader.done();
		return true;
	}

	private boolean compileComponents(Collection<ProjectComponentWrapper> comps, ConsoleManager console, PrintStream detailedOut, PrintStream errorOut) {
		for(ProjectComponentWrapper pcw : comps) {
			ProjectComponent pc = pcw.getProjectComponent();
			console.logMain("Saving and compiling " + pc.getFactory().getName() + " " + pc.getName() + "...");
			pc.save(true, true);
			if(!pc.compile(detailedOut, errorOut, true, true)) {
				console.logMain(" Errors reported!\n");
				return false;
			} else {
				console.logMain(" Done!\n");
			}
		}
		return true;		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void resave() {
		// get rid of all the old .d files that may be there.
		// we do not delete the other old zip, xml, and rtf files.
		EList<String> del = new BasicEList<String>();
		del.add("*.d");

		clean(del);

		ConsoleManager console = ConsoleManager.GetDefault();

		PrintStream detailedOut = new PrintStream(console.getDetailedStream());
		PrintStream errorOut = new PrintStream(console.getErrorStream());

		console.logMain("Resaving Project " + getName() + "...\n");

		if (compileComponents(getAtomic().values(), console, detailedOut, errorOut) &&
				compileComponents(getComposed().values(), console, detailedOut, errorOut) &&
				compileComponents(getReward().values(), console, detailedOut, errorOut) &&
				compileComponents(getStudy().values(), console, detailedOut, errorOut)) {
			console.logMain("Resave complete.\n");
		} else {
			console.logMain("Errors occurred during resave. Check the error log for details...\n");
		}
		return;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isOpen() {
		return open;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOpen(boolean newOpen) {
		boolean oldOpen = open;
		open = newOpen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT__OPEN, oldOpen, open));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public Map.Entry<String, Project> getMapEntry() {
		if (eContainerFeatureID() != ProjectsPackage.PROJECT__MAP_ENTRY) return null;
		return (Map.Entry<String, Project>)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public Map.Entry<String, Project> basicGetMapEntry() {
		if (eContainerFeatureID() != ProjectsPackage.PROJECT__MAP_ENTRY) return null;
		return (Map.Entry<String, Project>)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMapEntry(Map.Entry<String, Project> newMapEntry, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMapEntry, ProjectsPackage.PROJECT__MAP_ENTRY, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMapEntry(Map.Entry<String, Project> newMapEntry) {
		if (newMapEntry != eInternalContainer() || (eContainerFeatureID() != ProjectsPackage.PROJECT__MAP_ENTRY && newMapEntry != null)) {
			if (EcoreUtil.isAncestor(this, (EObject)newMapEntry))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMapEntry != null)
				msgs = ((InternalEObject)newMapEntry).eInverseAdd(this, 1, Map.Entry.class, msgs);
			msgs = basicSetMapEntry(newMapEntry, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT__MAP_ENTRY, newMapEntry, newMapEntry));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public WorkspaceManager getWorkspaceManager() {
		return ProjectsFactory.eINSTANCE.getWorkspaceManager();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getProjectFilePath() {
		return getPath() + File.separator + getProjectFileName(getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static String getProjectFileName(String projName) {
		return projName + ".prj";
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLastSavedVersion() {
		return lastSavedVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLastSavedVersion(String newLastSavedVersion) {
		String oldLastSavedVersion = lastSavedVersion;
		lastSavedVersion = newLastSavedVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT__LAST_SAVED_VERSION, oldLastSavedVersion, lastSavedVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<ProjectComponentFolder> getProjectComponentFolders() {
		if(projectComponentFolders == null) {
			// build one folder for each category that has components.
			projectComponentFolders = new EObjectResolvingEList<ProjectComponentFolder>(ProjectComponentFolder.class, this, ProjectsPackage.PROJECT__PROJECT_COMPONENT_FOLDERS);

			// the folders will always be in a certain order, namely Atomic, Composed, Reward, Study, Transformer, Solver.
			int numComps = getNumComponents(ComponentCategory.ATOMIC);
			if(numComps > 0) {
				ProjectComponentFolder pcf = ProjectsFactory.eINSTANCE.createProjectComponentFolder();
				pcf.setParent(this);
				pcf.setType(ComponentCategory.ATOMIC);
				projectComponentFolders.add(pcf);
			}
			numComps = getNumComponents(ComponentCategory.COMPOSED);
			if(numComps > 0) {
				ProjectComponentFolder pcf = ProjectsFactory.eINSTANCE.createProjectComponentFolder();
				pcf.setParent(this);
				pcf.setType(ComponentCategory.COMPOSED);
				projectComponentFolders.add(pcf);
			}
			numComps = getNumComponents(ComponentCategory.REWARD);
			if(numComps > 0) {
				ProjectComponentFolder pcf = ProjectsFactory.eINSTANCE.createProjectComponentFolder();
				pcf.setParent(this);
				pcf.setType(ComponentCategory.REWARD);
				projectComponentFolders.add(pcf);
			}
			numComps = getNumComponents(ComponentCategory.STUDY);
			if(numComps > 0) {
				ProjectComponentFolder pcf = ProjectsFactory.eINSTANCE.createProjectComponentFolder();
				pcf.setParent(this);
				pcf.setType(ComponentCategory.STUDY);
				projectComponentFolders.add(pcf);
			}
			numComps = getNumComponents(ComponentCategory.TRANSFORMER);
			if(numComps > 0) {
				ProjectComponentFolder pcf = ProjectsFactory.eINSTANCE.createProjectComponentFolder();
				pcf.setParent(this);
				pcf.setType(ComponentCategory.TRANSFORMER);
				projectComponentFolders.add(pcf);
			}
			numComps = getNumComponents(ComponentCategory.SOLVER);
			if(numComps > 0) {
				ProjectComponentFolder pcf = ProjectsFactory.eINSTANCE.createProjectComponentFolder();
				pcf.setParent(this);
				pcf.setType(ComponentCategory.SOLVER);
				projectComponentFolders.add(pcf);
			}
		}
		return projectComponentFolders;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<UserDefinedHeader> getUserDefinedHeader() {
		if (userDefinedHeader == null) {
			userDefinedHeader = new EObjectContainmentEList.Resolving<UserDefinedHeader>(UserDefinedHeader.class, this, 15);
		}
		return userDefinedHeader;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<UserDefinedLibrary> getUserDefinedLibrary() {
		if (userDefinedLibrary == null) {
			userDefinedLibrary = new EObjectContainmentEList.Resolving<UserDefinedLibrary>(UserDefinedLibrary.class, this, 16);
		}
		return userDefinedLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<GlobalVariable> getGlobalVariable() {
		if (globalVariable == null) {
			globalVariable = new EObjectContainmentEList.Resolving<GlobalVariable>(GlobalVariable.class, this, 17);
		}
		return globalVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<ProjectComponent> getComponents(ComponentCategory cc) {
		EList<ProjectComponent> ret = new BasicEList<ProjectComponent>();
		for(ProjectComponentWrapper pcw : getComponentWrappers(cc)) {
			ret.add(pcw.getProjectComponent());
		}
		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<ProjectComponentWrapper> getComponentWrappers(ComponentCategory cc) {
		switch(cc.getValue()) {
			case ComponentCategory.ATOMIC_VALUE : {
				return new BasicEList<ProjectComponentWrapper>(getAtomic().values());
			}
			case ComponentCategory.COMPOSED_VALUE : {
				return new BasicEList<ProjectComponentWrapper>(getComposed().values());
			}
			case ComponentCategory.REWARD_VALUE : {
				return new BasicEList<ProjectComponentWrapper>(getReward().values());
			}
			case ComponentCategory.STUDY_VALUE : {
				return new BasicEList<ProjectComponentWrapper>(getStudy().values());
			}
			case ComponentCategory.TRANSFORMER_VALUE : {
				return new BasicEList<ProjectComponentWrapper>(getTransformer().values());
			}
			case ComponentCategory.SOLVER_VALUE : {
				return new BasicEList<ProjectComponentWrapper>(getSolver().values());
			}
		}
		// empty list if the type is not recognized
		return new BasicEList<ProjectComponentWrapper>();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectDeleted() {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectDeleted(this);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectRenamed(String oldName) {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectRenamed(oldName, this);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectCopied(Project newOne) {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectCopied(newOne, this);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectClosed() {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectClosed(this);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectOpened() {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectOpened(this);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyListenersProjectArchived(Archive archive) {
		for(IProjectListener listener :
			(getListeners().toArray(new IProjectListener[getListeners().size()]))) {
			listener.handleProjectArchived(this, archive);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void addComponent(ProjectComponent pc) {
		// set these first, before getting the wrapper
		pc.setProject(this);
		ProjectComponentWrapper pcw = null;
		// see if we already have a PCW for this PC though.
		for(ProjectComponentWrapper w : getComponentWrappers(pc.getFactory().getCategory())) {
			if(w.getName().equals(pc.getName())) {
				pcw = w;
				break;
			}
		}
		// did not find one, so go ahead and create a new one.
		if(pcw == null) {
			pcw = ProjectsFactory.eINSTANCE.createProjectComponentWrapper();
			pcw.setName(pc.getName());
			pcw.setCategory(pc.getFactory().getCategory());
			pcw.setType(pc.getFactory().getName());
		}
		// if we did find one, this will reset the pc, replacing the old one with the new one.
		pcw.setProjectComponent(pc);
		if(!pc.getListeners().contains(this)) {
			pc.getListeners().add(this);
		}
		switch(pc.getFactory().getCategory().getValue()) {
			case ComponentCategory.ATOMIC_VALUE : {
				getAtomic().put(pcw.getName(), pcw);
				break;
			}
			case ComponentCategory.COMPOSED_VALUE : {
				getComposed().put(pcw.getName(), pcw);
				break;
			}
			case ComponentCategory.REWARD_VALUE : {
				getReward().put(pcw.getName(), pcw);
				break;
			}
			case ComponentCategory.STUDY_VALUE : {
				getStudy().put(pcw.getName(), pcw);
				break;
			}
			case ComponentCategory.TRANSFORMER_VALUE : {
				getTransformer().put(pcw.getName(), pcw);
				break;
			}
			case ComponentCategory.SOLVER_VALUE : {
				getSolver().put(pcw.getName(), pcw);
				break;
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void removeComponent(ProjectComponent pc) {
		if(pc.getListeners().contains(this)) {
			pc.getListeners().remove(this);
		}
		switch(pc.getFactory().getCategory().getValue()) {
			case ComponentCategory.ATOMIC_VALUE : {
				getAtomic().removeKey(pc.getName());
				break;
			}
			case ComponentCategory.COMPOSED_VALUE : {
				getComposed().removeKey(pc.getName());
				break;
			}
			case ComponentCategory.REWARD_VALUE : {
				getReward().removeKey(pc.getName());
				break;
			}
			case ComponentCategory.STUDY_VALUE : {
				getStudy().removeKey(pc.getName());
				break;
			}
			case ComponentCategory.TRANSFORMER_VALUE : {
				getTransformer().removeKey(pc.getName());
				break;
			}
			case ComponentCategory.SOLVER_VALUE : {
				getSolver().removeKey(pc.getName());
				break;
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getNumComponents(ComponentCategory cat) {
		if(cat == null) {
			return getAtomic().size() + getComposed().size() + getReward().size() + getStudy().size()
					+ getTransformer().size() + getSolver().size();
		}
		switch(cat.getValue()) {
			case ComponentCategory.ATOMIC_VALUE : {
				return getAtomic().size();
			}
			case ComponentCategory.COMPOSED_VALUE : {
				return getComposed().size();
			}
			case ComponentCategory.REWARD_VALUE : {
				return getReward().size();
			}
			case ComponentCategory.STUDY_VALUE : {
				return getStudy().size();
			}
			case ComponentCategory.TRANSFORMER_VALUE : {
				return getTransformer().size();
			}
			case ComponentCategory.SOLVER_VALUE : {
				return getSolver().size();
			}
		}
		return 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void document(String htmlFileName, EList<ProjectComponent> components,
			boolean completeImages, boolean scaleImages,
			boolean genPng, boolean genSvg, boolean genPdf) {
		HTML html = null;
		try {
			html = new HTML(htmlFileName, getName() + " Documentation", "Project Documentation", "black", "white", "blue", "red", "indigo", "");

			ConsoleManager.GetDefault().logMain("Documenting project " + getName() + " in " + htmlFileName + ".\n");

			for (ProjectComponent pc : components) {
				pc.document(html, completeImages, scaleImages, genPng, genSvg, genPdf);
			}
			ConsoleManager.GetDefault().logMain("Project " + getName() + " documentation complete.\n");
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if(html != null) {
					html.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isProjectComponentNameAllowed(ComponentCategory cc, String name) {
		if(getComponent(name, cc) == null) {
			return true;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Shell getShell(Shell parent) {
		ProjectShell ps = new ProjectShell(parent);
		ps.setProject(this);
		return ps;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ArrayList<String> getListOfGlobalVariableNames() {
		ArrayList<String> ret = new ArrayList<String>();
		for(GlobalVariable gv : getGlobalVariable()) {
			ret.add(gv.getName());
		}
		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ArrayList<String> getListOfGlobalVariableTypes() {
		ArrayList<String> ret = new ArrayList<String>();
		for(GlobalVariable gv : getGlobalVariable()) {
			ret.add(gv.getType().getName());
		}
		return ret;
	}

	
} //ProjectImpl
