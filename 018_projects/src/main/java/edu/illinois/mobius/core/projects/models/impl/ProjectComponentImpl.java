/*
 * Models one component of a simulation project as an abstract EMF object whose references
 * (project, factory, children, listeners, documentor, wrapper) drive where its files live and how
 * it is persisted. The on-disk location comes from the project path, the factory's category and
 * extension, and the component name, so project, factory and name must be set, normally through
 * init, before any path, save or build method runs. Saving goes either through a lazily loaded
 * legacy interface or through an XMI resource, and always ends by saving the owning project.
 * Building and cleaning run the configured make tool in the component directory and poll its
 * output streams until the process exits. The eGet, eSet, eUnset and eIsSet methods route EMF
 * reflective access by feature ID to the typed accessors.
 */
package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.models.IProjectComponentListener;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.shell.ProjectComponentShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.StringUtils;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 *          Base Class for modeling the components of a Mobius Project (SAN, Composed Model, Study, etc)
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getProject <em>Project</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getChildren <em>Children</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getFactory <em>Factory</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getLegacyInterface <em>Legacy Interface</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getDocumentor <em>Documentor</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl#getWrapper <em>Wrapper</em>}</li>
 * </ul>
 */
public abstract class ProjectComponentImpl extends WorkspaceObjectImpl implements ProjectComponent {
    /**
     * The cached value of the '{@link #getProject() <em>Project</em>}' reference.
     * @see #getProject()
     */
    protected Project project;

    /**
     * The cached value of the '{@link #getChildren() <em>Children</em>}' reference list.
     * @see #getChildren()
     */
    protected EList<ProjectComponent> children;

    /**
     * The cached value of the '{@link #getFactory() <em>Factory</em>}' reference.
     * @see #getFactory()
     */
    protected ProjectComponentFactory factory;

    /**
     * The default value of the '{@link #getLegacyInterface() <em>Legacy Interface</em>}' attribute.
     * @see #getLegacyInterface()
     */
    protected static final BaseInterfaceClass LEGACY_INTERFACE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLegacyInterface() <em>Legacy Interface</em>}' attribute.
     * @see #getLegacyInterface()
     */
    protected BaseInterfaceClass legacyInterface = LEGACY_INTERFACE_EDEFAULT;

    /**
     * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
     * @see #getListeners()
     */
    protected EList<IProjectComponentListener> listeners;

    /**
     * The cached value of the '{@link #getDocumentor() <em>Documentor</em>}' containment reference.
     * @see #getDocumentor()
     */
    protected ProjectComponentDocumentor documentor;

    /**
     * The cached value of the '{@link #getWrapper() <em>Wrapper</em>}' reference.
     * @see #getWrapper()
     */
    protected ProjectComponentWrapper wrapper;

    /**
     * Holds the error-stream lines of the most recent compile, since compile replaces it with a
     * new buffer on every call; it stays null until the first compile, which getErrorString and
     * clearErrorString both allow for.
     */
    protected StringBuffer errorBuf;

    /**
     * Leaves name, project and factory unset, so getPath, getFilePath and everything built on them
     * fail until init is called.
     */
    protected ProjectComponentImpl() {
        super();
    }

    /**
     * Delegates to init, which also registers the component with the project; at this point the
     * listener list is still empty, so the added notification reaches nobody.
     */
    public ProjectComponentImpl(final String name, final Project p, final ProjectComponentFactory f) {
        init(name, p, f);
    }

    @Override
    protected EClass eStaticClass() {
        // Reflective EMF access resolves feature IDs against this EClass, which is why the switch
        // cases below use the PROJECT_COMPONENT__ constants.
        return ProjectsPackage.Literals.PROJECT_COMPONENT;
    }

    @Override
    public Project getProject() {
        // A cached proxy is replaced by its resolved object, and a RESOLVE notification is sent
        // only when resolution produced a different object and adapters are listening.
        if (project != null && project.eIsProxy()) {
            final InternalEObject oldProject = (InternalEObject) project;
            project = (Project) eResolveProxy(oldProject);
            if (project != oldProject) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            ProjectsPackage.PROJECT_COMPONENT__PROJECT, oldProject, project));
                }
            }
        }
        return project;
    }

    /**
     * Returns the raw field without proxy resolution; eGet uses it when the caller asks for
     * resolve=false.
     */
    public Project basicGetProject() {
        return project;
    }

    @Override
    public void setProject(final Project newProject) {
        // Sends a SET notification even when the new value equals the old one; it does not add the
        // component to the project, which init does separately.
        final Project oldProject = project;
        project = newProject;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProjectsPackage.PROJECT_COMPONENT__PROJECT, oldProject, project));
        }
    }

    @Override
    public EList<ProjectComponent> getChildren() {
        if (children == null) {
            // A non-containing, proxy-resolving list, created on first access.
            children = new EObjectResolvingEList<ProjectComponent>(
                    ProjectComponent.class, this, ProjectsPackage.PROJECT_COMPONENT__CHILDREN);
        }
        return children;
    }

    @Override
    public ProjectComponentFactory getFactory() {
        // Same lazy proxy resolution as getProject; the factory supplies the category, extension
        // and type suffix used by every path and name method.
        if (factory != null && factory.eIsProxy()) {
            final InternalEObject oldFactory = (InternalEObject) factory;
            factory = (ProjectComponentFactory) eResolveProxy(oldFactory);
            if (factory != oldFactory) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            ProjectsPackage.PROJECT_COMPONENT__FACTORY, oldFactory, factory));
                }
            }
        }
        return factory;
    }

    public ProjectComponentFactory basicGetFactory() {
        return factory;
    }

    @Override
    public void setFactory(final ProjectComponentFactory newFactory) {
        final ProjectComponentFactory oldFactory = factory;
        factory = newFactory;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProjectsPackage.PROJECT_COMPONENT__FACTORY, oldFactory, factory));
        }
    }

    /**
     * Lazily creates the legacy interface and loads it from the component's save file,
     * writing a fresh save file first if none exists yet.
     */
    @Override
    public BaseInterfaceClass getLegacyInterface() {
        if (legacyInterface == null) {
            legacyInterface = createLegacyInterface();
            // The project is attached before the existence check below, because the save that may
            // follow and the read run on this instance.
            legacyInterface.setProject(getProject());
            // The save file location depends on name, project and factory, so this getter cannot
            // run before init.
            final File saveFile = new File(getFilePath(false));
            // A component with no save file yet gets one written with its current name, so the
            // reader below always has a file to open.
            if (!saveFile.exists()) {
                legacyInterface.setModelName(getName());
                legacyInterface.save(false, false, false);
            }
            // These separators and class and string markers define how the legacy save file is
            // split into fields, and they must agree with what the legacy save writes.
            final SaveFileReader theReader = new SaveFileReader(saveFile.getAbsolutePath(),
                    ":", ",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                    "--!!StartOfString!!--", "--!!EndOfString!!--");
            // The field was already assigned at 201, so if this read throws, later calls return
            // the half-loaded instance instead of retrying.
            legacyInterface.readObject(theReader);
        }
        return legacyInterface;
    }

    @Override
    public void setLegacyInterface(final BaseInterfaceClass newLegacyInterface) {
        // Setting null here makes the next getLegacyInterface call build a new instance and reload
        // it from disk.
        final BaseInterfaceClass oldLegacyInterface = legacyInterface;
        legacyInterface = newLegacyInterface;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE, oldLegacyInterface,
                    legacyInterface));
        }
    }

    @Override
    public EList<IProjectComponentListener> getListeners() {
        // Created on first access as a non-containing, proxy-resolving list, so a listener is not
        // owned by this component.
        if (listeners == null) {
            listeners = new EObjectResolvingEList<IProjectComponentListener>(
                    IProjectComponentListener.class, this,
                    ProjectsPackage.PROJECT_COMPONENT__LISTENERS);
        }
        return listeners;
    }

    @Override
    public ProjectComponentDocumentor getDocumentor() {
        // The documentor is created on first access with this component as its parent; a freshly
        // created object is not a proxy, so the branch below then does nothing.
        if (documentor == null) {
            documentor = ProjectsFactory.eINSTANCE.createProjectComponentDocumentor();
            documentor.setParent(this);
        }
        // When a containment proxy resolves to a new object, the old object is detached from its
        // PARENT end, the new one is attached unless it already has a container, and the collected
        // notifications are dispatched before RESOLVE is sent.
        if (documentor != null && documentor.eIsProxy()) {
            final InternalEObject oldDocumentor = (InternalEObject) documentor;
            documentor = (ProjectComponentDocumentor) eResolveProxy(oldDocumentor);
            if (documentor != oldDocumentor) {
                final InternalEObject newDocumentor = (InternalEObject) documentor;
                NotificationChain msgs = oldDocumentor.eInverseRemove(this,
                        ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT,
                        ProjectComponentDocumentor.class, null);
                if (newDocumentor.eInternalContainer() == null) {
                    msgs = newDocumentor.eInverseAdd(this,
                            ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT,
                            ProjectComponentDocumentor.class, msgs);
                }
                if (msgs != null) {
                    msgs.dispatch();
                }
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR, oldDocumentor,
                            documentor));
                }
            }
        }
        return documentor;
    }

    public ProjectComponentDocumentor basicGetDocumentor() {
        return documentor;
    }

    /**
     * Changes only this end of the containment; the SET notification starts a new chain or is
     * appended to the given one, and the caller must dispatch it.
     */
    public NotificationChain basicSetDocumentor(final ProjectComponentDocumentor newDocumentor,
            NotificationChain msgs) {
        final ProjectComponentDocumentor oldDocumentor = documentor;
        documentor = newDocumentor;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR, oldDocumentor,
                    newDocumentor);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public ProjectComponentWrapper getWrapper() {
        // Same lazy proxy resolution as getProject, applied to the wrapper reference.
        if (wrapper != null && wrapper.eIsProxy()) {
            final InternalEObject oldWrapper = (InternalEObject) wrapper;
            wrapper = (ProjectComponentWrapper) eResolveProxy(oldWrapper);
            if (wrapper != oldWrapper) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            ProjectsPackage.PROJECT_COMPONENT__WRAPPER, oldWrapper, wrapper));
                }
            }
        }
        return wrapper;
    }

    public ProjectComponentWrapper basicGetWrapper() {
        return wrapper;
    }

    @Override
    public void setWrapper(final ProjectComponentWrapper newWrapper) {
        final ProjectComponentWrapper oldWrapper = wrapper;
        wrapper = newWrapper;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ProjectsPackage.PROJECT_COMPONENT__WRAPPER, oldWrapper, wrapper));
        }
    }

    @Override
    public String getFilePath(final boolean relative) {
        // For project path /ws/P, category Atomic, name S1 and extension x, getPath gives
        // /ws/P/Atomic/S1 and the result is /ws/P/Atomic/S1/S1.x.
        return getPath() + File.separator + getFileName();
    }

    private String getFileName() {
        return getName() + "." + getFactory().getExtension();
    }

    @Override
    public String getCppArchiveName() {
        // Spaces are replaced after the suffix is appended, so spaces in either part become
        // underscores; name "My Model" with suffix "_T" gives "My_Model_T".
        String name = getName() + getFactory().getTypeSuffix();
        name = name.replace(' ', '_');
        return name;
    }

    @Override
    public final String getPath() {
        // Declared final, so every subclass shares the layout of project path, then category, then
        // component name.
        return getProject().getPath() + File.separator + getRelativePath();
    }

    @Override
    public final String getRelativePath() {
        return getFactory().getCategory() + File.separator + getName();
    }

    /**
     * The old file name and old name are read before super.rename changes getName, because
     * afterwards both resolve to the new name.
     */
    @Override
    public void rename(final String newName) {
        final String oldFileName = getFileName();
        final String oldName = getName();
        super.rename(newName);
        // getPath now uses the new name, so the old-named file is looked for inside the directory
        // named after the new name and renamed there to the new name plus extension.
        final File oldFile = new File(getPath() + File.separator + oldFileName);
        oldFile.renameTo(new File(getFilePath(false)));
        // Listeners get the old name so they can match their own records; the legacy model name is
        // then updated and everything is saved under the new path.
        notifyListenersProjectComponentRenamed(oldName);
        if (usesLegacyInterface()) {
            getLegacyInterface().setModelName(newName);
        }
        save(false, false);
    }

    @Override
    public void save(final boolean generateCode, final boolean compileCode) {
        // mkdirs creates the category and component directories together when the component has
        // never been saved.
        final File projCompDir = new File(getPath());
        if (!projCompDir.exists()) {
            projCompDir.mkdirs();
        }
        // Legacy components hand all writing to the legacy interface, which gets compileCode as
        // its first flag; generateCode is not used on this branch.
        if (usesLegacyInterface()) {
            this.getLegacyInterface().save(compileCode, false, false);
        } else {
            try {
                // A new resource set is built on each save; adding this object to the resource's
                // contents moves it into that resource, and the discard option drops references to
                // objects that are in no resource instead of failing the save.
                final ResourceSet resourceSet = new ResourceSetImpl();
                final URI uri = URI.createFileURI(getFilePath(false));
                final Resource resource = resourceSet.createResource(uri);
                resource.getContents().add(this);
                final Map<String, String> options = new HashMap<String, String>();
                options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF,
                        XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
                resource.save(options);
            } catch (final IOException e) {
                // TODO: Proper Exception Handling
                e.printStackTrace();
                // Wrapping in RuntimeException propagates the failure unchecked, so the project
                // save at the end is skipped.
                throw new RuntimeException(e);
            }

            // Errors raised while generating or compiling code are ignored here.
            try {
                if (generateCode) {
                    generateCode();
                }
                if (compileCode) {
                    // The build mode comes from preferences, and m32 is false, so a save-triggered
                    // compile always asks for a 64-bit build.
                    final boolean debug = BuildModel.GetFromPreferences().getCompileMode() == BuildModel.CompileMode.Debug;
                    compile(debug, false);
                }
            } catch (final IllegalArgumentException e) {
                // TODO: Display these error messages
            }
        }
        // Runs on both branches, so each component save also rewrites the project file.
        getProject().save();
    }

    @Override
    public void generateCode() {
        // Always goes through the legacy interface, so calling it also creates and loads that
        // interface if it is not cached yet.
        this.getLegacyInterface().getInformation().compile();
    }

    @Override
    public boolean compile(final boolean debug, final boolean m32) {
        // Each call wraps the console streams in new PrintStreams and delegates to the
        // four-argument compile.
        final ConsoleManager console = ConsoleManager.GetDefault();
        final PrintStream o = new PrintStream(console.getDetailedStream());
        final PrintStream e = new PrintStream(console.getErrorStream());
        return compile(o, e, debug, m32);
    }

    @Override
    public boolean compile(final PrintStream out, final PrintStream err, final boolean debug,
            final boolean m32) {
        // A generated makefile in the component directory is required; without one the method
        // reports to err and returns false, leaving errorBuf empty.
        final String makeFile = getPath() + File.separator + "makefile";

        errorBuf = new StringBuffer();

        final File testFile = new File(makeFile);
        if (!testFile.exists()) {
            err.println("ERROR: Makefile does not exist! Makefile needs to be generated.");
            return false;
        }

        final String platformString = BuildModel.GetFromPreferences().getPlatformCode();

        // With debug=false and m32=false the command is: make path, -C, component directory,
        // PLATFORM=platform code, FORCE_ARCH=-m64, opt.
        final String[] cmdArgs = new String[6];
        cmdArgs[0] = ExternalToolsModel.GetFromPreferences().getMakePath();
        cmdArgs[1] = "-C";
        cmdArgs[2] = getPath();
        cmdArgs[3] = "PLATFORM=" + platformString;
        cmdArgs[4] = "FORCE_ARCH=-m" + (m32 ? "32" : "64");
        cmdArgs[5] = debug ? "debug" : "opt";

        out.println("Executing command: " + StringUtils.join(cmdArgs, " "));
        try {
            final Process p = MobiusRuntimeWrapper.execute(cmdArgs, !m32);
            final BufferedReader outputReader = new BufferedReader(new InputStreamReader(
                    p.getInputStream()));
            final BufferedReader errorReader = new BufferedReader(new InputStreamReader(p
                    .getErrorStream()));

            boolean stillRunning;
            String line;

            // Each pass copies only the lines already buffered so it never blocks on one stream
            // while the other fills, then probes exitValue, which throws
            // IllegalThreadStateException while make is running; the loop goes on until the
            // process has exited and neither stream has data left.
            do {
                stillRunning = false;

                // If out is null, standard output is neither read nor echoed; if err is null,
                // error lines are neither echoed nor kept, and the loop condition ignores that
                // stream.
                while (out != null && outputReader.ready()) {
                    line = outputReader.readLine();
                    if (line != null) {
                        out.println(line);
                    }
                }
                while (err != null && errorReader.ready()) {
                    line = errorReader.readLine();
                    if (line != null) {
                        err.println(line);
                        // Error lines are kept in errorBuf as well as echoed, so callers can fetch
                        // them later through getErrorString.
                        errorBuf.append(line + "\n");
                    }
                }
                try {
                    p.exitValue();
                } catch (final IllegalThreadStateException etse) {
                    stillRunning = true;
                }

            } while (stillRunning || (out != null && outputReader.ready())
                    || (err != null && errorReader.ready()));

            if (out != null) {
                if (p.exitValue() == 0) {
                    out.println("Compile completed: SUCCESS");
                } else {
                    out.println("Compile completed: FAIL");
                }
            }

            // Success means exit code 0 only; an IOException while starting or reading the process
            // is printed and the method falls through to return false.
            if (p.exitValue() == 0) {
                return true;
            } else {
                return false;
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public String getErrorString() {
        // Returns the empty string before any compile has run, otherwise the error lines of the
        // latest compile.
        if (errorBuf != null) {
            return errorBuf.toString();
        } else {
            return "";
        }
    }

    @Override
    public void clearErrorString() {
        if (errorBuf != null) {
            // Keeps the same buffer object and only empties it.
            errorBuf.setLength(0);
        }
    }

    @Override
    public void open(final boolean showIt) {
        // The legacy interface is loaded even when showIt is false, so open(false) only preloads
        // it; with project P and component S the editor title becomes "P: S".
        final BaseInterfaceClass NewInstance = getLegacyInterface();
        if (showIt) {
            NewInstance.setEditorTitle(getProject().getName() + ": " + getName());
            NewInstance.edit();
        }
    }

    @Override
    public void clean(final PrintStream out, final PrintStream err) {
        // Same makefile precondition as compile, but the command is just make -C with the
        // component directory and clean, with no platform or architecture arguments.
        final String makeFile = getPath() + File.separator + "makefile";

        final File testFile = new File(makeFile);
        if (!testFile.exists()) {
            err.println("ERROR: Makefile does not exist! Makefile needs to be generated.");
            return;
        }

        final String[] cmdArgs = new String[4];
        cmdArgs[0] = ExternalToolsModel.GetFromPreferences().getMakePath();
        cmdArgs[1] = "-C";
        cmdArgs[2] = getPath();
        cmdArgs[3] = "clean";

        try {
            final Process p = MobiusRuntimeWrapper.execute(cmdArgs);
            final BufferedReader outputReader = new BufferedReader(new InputStreamReader(
                    p.getInputStream()));
            final BufferedReader errorReader = new BufferedReader(new InputStreamReader(p
                    .getErrorStream()));
            boolean stillRunning;
            String line;

            // Uses the same non-blocking polling as compile, but out and err are used without null
            // checks, and both readers are closed once the loop ends.
            do {
                stillRunning = false;

                while (outputReader.ready()) {
                    line = outputReader.readLine();
                    if (line != null)
                        out.println(line);
                }
                while (errorReader.ready()) {
                    line = errorReader.readLine();
                    if (line != null)
                        err.println(line);
                }
                try {
                    p.exitValue();
                } catch (final IllegalThreadStateException etse) {
                    stillRunning = true;
                }

            } while (stillRunning || outputReader.ready() || errorReader.ready());
            outputReader.close();
            errorReader.close();

            if (p.exitValue() == 0) {
                out.println("Clean completed: SUCCESS");
            } else {
                out.println("Clean completed: FAIL");
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses return a new legacy interface; getLegacyInterface calls this only when none is
     * cached, then attaches the project and loads it from the save file.
     */
    @Override
    public abstract BaseInterfaceClass createLegacyInterface();

    @Override
    public void notifyListenersProjectComponentRenamed(final String oldName) {
        // The listener list is copied to an array first, so a listener that adds or removes
        // listeners during its callback changes neither the iteration nor its count.
        for (final IProjectComponentListener l : getListeners()
                .toArray(new IProjectComponentListener[getListeners().size()])) {
            l.handleProjectComponentRenamed(oldName, this);
        }
    }

    @Override
    public void notifyListenersProjectComponentDeleted() {
        for (final IProjectComponentListener l : getListeners()
                .toArray(new IProjectComponentListener[getListeners().size()])) {
            l.handleProjectComponentDeleted(this);
        }
    }

    @Override
    public void notifyListenersProjectComponentAdded() {
        for (final IProjectComponentListener l : getListeners()
                .toArray(new IProjectComponentListener[getListeners().size()])) {
            l.handleProjectComponentAdded(this);
        }
    }

    /**
     * Name, project and factory are all set before the project registers the component, so path
     * methods work from then on; a null proj still has its three setters applied before
     * addComponent throws.
     */
    @Override
    public void init(final String name, final Project proj, final ProjectComponentFactory factory) {
        setName(name);
        setProject(proj);
        setFactory(factory);
        proj.addComponent(this);
        notifyListenersProjectComponentAdded();
    }

    /**
     * Empty hook that subclasses may override to fill in default values.
     */
    @Override
    public void initDefaults() {
    }

    @Override
    public EList<String> getListOfAtomicModelNames() {
        // Every component type that supports this listing must override it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void delete() {
        // The directory is deleted before listeners are told, and the project reference is still
        // used afterwards to remove the component and save the project.
        FilePathUtils.deleteDirectory(getPath());

        notifyListenersProjectComponentDeleted();
        getProject().removeComponent(this);
        getProject().save();
    }

    @Override
    public void copy(final String newName) {
        // For /ws/P/Atomic/S/S.x, the grandparent directory is /ws/P/Atomic, the new directory is
        // /ws/P/Atomic/T and the copied file is T.x; mkdir creates only that last level, because
        // the category directory already holds the old component.
        final File old = new File(getFilePath(false));
        final String catPath = old.getParentFile().getParentFile().getAbsolutePath();
        final File newDir = new File(catPath + File.separator + newName);
        newDir.mkdir();
        final File newFile = new File(newDir.getAbsolutePath() + File.separator + newName + "."
                + getFactory().getExtension());
        try {
            FilePathUtils.copyFile(old, newFile);
        } catch (final Exception e) {
            // TODO: Fix this exception
            e.printStackTrace();
            // If the file copy fails, no new component is created and the project is left
            // unchanged.
            return;
        }
        // Runs only after the file copy succeeded. The model name is reset because the copied file still
        // carries the old one.
        final ProjectComponent newPC = getFactory().createExistingComponent(newName, getProject());
        if (newPC.usesLegacyInterface()) {
            newPC.getLegacyInterface().setModelName(newName);
        }
        // The new component's own save also saves the project, which records the copy.
        newPC.save(false, false);
    }

    @Override
    public boolean usesLegacyInterface() {
        // Components return true by default; a subclass that returns false uses the XMI branch of
        // save and skips the legacy name updates in rename and copy.
        return true;
    }

    /**
     * Empty hook; the base class does not store any type manager.
     */
    @Override
    public void saveSanTypeManager(final SanTypeManager stm) {
    }

    @Override
    public void document(final HTML html, final boolean completeImages,
            final boolean scaleImages, final boolean genPng, final boolean genSvg,
            final boolean genPdf) {
        // Goes through getDocumentor, so documenting creates the documentor, with this component
        // as its parent, if it does not exist yet.
        getDocumentor()
                .document(html, completeImages, scaleImages, genPng, genSvg, genPdf);
    }

    @Override
    public Shell getShell(final Shell parent) {
        // A new shell bound to this component is built on every call; none is cached.
        final ProjectComponentShell pcs = new ProjectComponentShell(parent);
        pcs.setProjectComponent(this);
        return pcs;

    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
            NotificationChain msgs) {
        // When a documentor attaches itself through its parent end, any current documentor is
        // detached first, and both changes are collected into msgs for the caller to dispatch.
        switch (featureID) {
            case ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR:
                if (documentor != null) {
                    msgs = ((InternalEObject) documentor).eInverseRemove(this,
                            EOPPOSITE_FEATURE_BASE - ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR, null, msgs);
                }
                return basicSetDocumentor((ProjectComponentDocumentor) otherEnd, msgs);
            default:
                return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR:
                // Only clears this end; the documentor being removed has already let go of its
                // parent.
                return basicSetDocumentor(null, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        // With resolve=false the cached references are returned without proxy resolution, but the
        // legacy interface case always calls its getter, so a reflective read can create, write
        // and load the save file.
        switch (featureID) {
            case ProjectsPackage.PROJECT_COMPONENT__PROJECT:
                if (resolve) {
                    return getProject();
                }
                return basicGetProject();
            case ProjectsPackage.PROJECT_COMPONENT__CHILDREN:
                return getChildren();
            case ProjectsPackage.PROJECT_COMPONENT__FACTORY:
                if (resolve) {
                    return getFactory();
                }
                return basicGetFactory();
            case ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE:
                return getLegacyInterface();
            case ProjectsPackage.PROJECT_COMPONENT__LISTENERS:
                return getListeners();
            case ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR:
                if (resolve) {
                    return getDocumentor();
                }
                return basicGetDocumentor();
            case ProjectsPackage.PROJECT_COMPONENT__WRAPPER:
                if (resolve) {
                    return getWrapper();
                }
                return basicGetWrapper();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        // List features are replaced wholesale by clear then addAll, and a value of the wrong type
        // causes a ClassCastException at the cast.
        switch (featureID) {
            case ProjectsPackage.PROJECT_COMPONENT__PROJECT:
                setProject((Project) newValue);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__CHILDREN:
                getChildren().clear();
                getChildren().addAll((Collection<? extends ProjectComponent>) newValue);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__FACTORY:
                setFactory((ProjectComponentFactory) newValue);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE:
                setLegacyInterface((BaseInterfaceClass) newValue);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__LISTENERS:
                getListeners().clear();
                getListeners().addAll((Collection<? extends IProjectComponentListener>) newValue);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__WRAPPER:
                setWrapper((ProjectComponentWrapper) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        // Unsetting the legacy interface stores null, so the next read rebuilds it from disk; list
        // features are just emptied.
        switch (featureID) {
            case ProjectsPackage.PROJECT_COMPONENT__PROJECT:
                setProject((Project) null);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__CHILDREN:
                getChildren().clear();
                return;
            case ProjectsPackage.PROJECT_COMPONENT__FACTORY:
                setFactory((ProjectComponentFactory) null);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE:
                setLegacyInterface(LEGACY_INTERFACE_EDEFAULT);
                return;
            case ProjectsPackage.PROJECT_COMPONENT__LISTENERS:
                getListeners().clear();
                return;
            case ProjectsPackage.PROJECT_COMPONENT__WRAPPER:
                setWrapper((ProjectComponentWrapper) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        // Reads the fields directly, so checking never triggers lazy creation or file loading;
        // list features count as set only when they exist and are not empty.
        switch (featureID) {
            case ProjectsPackage.PROJECT_COMPONENT__PROJECT:
                return project != null;
            case ProjectsPackage.PROJECT_COMPONENT__CHILDREN:
                return children != null && !children.isEmpty();
            case ProjectsPackage.PROJECT_COMPONENT__FACTORY:
                return factory != null;
            case ProjectsPackage.PROJECT_COMPONENT__LEGACY_INTERFACE:
                return LEGACY_INTERFACE_EDEFAULT == null ? legacyInterface != null
                        : !LEGACY_INTERFACE_EDEFAULT.equals(legacyInterface);
            case ProjectsPackage.PROJECT_COMPONENT__LISTENERS:
                return listeners != null && !listeners.isEmpty();
            case ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR:
                return documentor != null;
            case ProjectsPackage.PROJECT_COMPONENT__WRAPPER:
                return wrapper != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the base representation, because its features are not loaded.
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (legacyInterface: ");
        // The field is read directly rather than through the getter, so printing never loads the
        // legacy interface and prints null when it is not cached.
        result.append(legacyInterface);
        result.append(')');
        return result.toString();
    }

}
