package edu.illinois.mobius.core.projects.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.PrintStream;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Component</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getProject <em>Project</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getChildren <em>Children</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getFactory <em>Factory</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getLegacyInterface <em>Legacy Interface</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getDocumentor <em>Documentor</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponent#getWrapper <em>Wrapper</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponent()
 * @extends WorkspaceObject
 * @model
 * @generated
 */

public interface ProjectComponent extends WorkspaceObject {
    Project getProject();

    void setProject(Project project);

    EList<ProjectComponent> getChildren();

    ProjectComponentFactory getFactory();

    void setFactory(ProjectComponentFactory factory);

    BaseInterfaceClass getLegacyInterface();

    void setLegacyInterface(BaseInterfaceClass legacyInterface);

    EList<IProjectComponentListener> getListeners();

    ProjectComponentDocumentor getDocumentor();

    ProjectComponentWrapper getWrapper();

    void setWrapper(ProjectComponentWrapper wrapper);

    String getFilePath(boolean isReadOnly);

    String getCppArchiveName();

    @Override
    void delete();

    void save(boolean generateAuxiliaryFilesToo, boolean force);

    void open(boolean readOnly);

    void clean(PrintStream out, PrintStream err);

    void notifyListenersProjectComponentRenamed(String oldName);

    void notifyListenersProjectComponentDeleted();

    void notifyListenersProjectComponentAdded();

    BaseInterfaceClass createLegacyInterface();

    void init(String name, Project project, ProjectComponentFactory factory);

    void generateCode();

    boolean compile(PrintStream stdout, PrintStream stderr, boolean compileInDebugMode, boolean onlyCheckSyntax);

    boolean compile(boolean compileInDebugMode, boolean onlyCheckSyntax);

    boolean usesLegacyInterface();

    String getErrorString();

    void clearErrorString();

    EList<String> getListOfAtomicModelNames();

    void document(HTML doc, boolean recurseLinks, boolean anchorName, boolean includeCode,
            boolean recurseSubcomponents, boolean generateList);

    Shell getShell(Shell shell);

    void initDefaults();

    void saveSanTypeManager(SanTypeManager sanTypeManager);

} // ProjectComponent
