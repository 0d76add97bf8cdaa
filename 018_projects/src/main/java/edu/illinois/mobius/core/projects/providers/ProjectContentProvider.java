/*
 * Feeds a JFace tree viewer with a three-branch project tree and keeps it current by listening to
 * the shared workspace manager. getElements turns a workspace manager input into this instance's
 * open, closed and archive root folders. getChildren, hasChildren and getParent then walk down to
 * projects, their component folders and the wrappers of each category, reading live manager state
 * on every call. Workspace events post relabels or refreshes to the UI thread, so inputChanged
 * must have stored the viewer before any event arrives.
 */
package edu.illinois.mobius.core.projects.providers;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ArchivesFolder;
import edu.illinois.mobius.core.projects.models.ClosedProjectsFolder;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.IWorkspaceListener;
import edu.illinois.mobius.core.projects.models.OpenProjectsFolder;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.TopLevelFolder;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * The content provider for the Project Navigator and other viewers in the Work
 * Manager.
 * 
 */
public class ProjectContentProvider implements ITreeContentProvider,
		IWorkspaceListener {

	/**
	 * Null until inputChanged runs, and every posted runnable dereferences it.
	 */
	private TreeViewer viewer;
	// the root nodes
	private OpenProjectsFolder opened = ProjectsFactory.eINSTANCE
			.createOpenProjectsFolder();
	private ClosedProjectsFolder closed = ProjectsFactory.eINSTANCE
			.createClosedProjectsFolder();
	private ArchivesFolder archives = ProjectsFactory.eINSTANCE
			.createArchivesFolder();

	/**
	 * Registers for workspace events as soon as the provider exists, before any viewer is
	 * attached.
	 */
	public ProjectContentProvider() {

		ProjectsFactory.eINSTANCE.getWorkspaceManager().getListeners().add(this);

	}

	@Override
	public void dispose() {
		ProjectsFactory.eINSTANCE.getWorkspaceManager().getListeners()
				.remove(this);
	}

	/**
	 * The cast means only a TreeViewer is supported; another viewer type throws
	 * ClassCastException. The provider is also added to the listener list here, in addition to the
	 * constructor's registration.
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (TreeViewer) viewer;
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		wm.getListeners().add(this);

	}

	/**
	 * Only a WorkspaceManager input produces the roots; any other input shows an empty tree.
	 * Returning the same folder instances each time lets getParent hand back objects the viewer
	 * already knows.
	 */
	@Override
	public Object[] getElements(Object inputElement) {

		if (inputElement instanceof WorkspaceManager) {
			return new Object[] { opened, closed, archives };
		}
		return new Object[0];
	}

	/**
	 * Nothing is cached here, so each refresh re-reads the manager and projects; archives come
	 * from the values of the manager's archive map.
	 */
	@Override
	public Object[] getChildren(Object parent) {

		if (parent instanceof OpenProjectsFolder) {
			return ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getOpenProjects();
		}

		if (parent instanceof ClosedProjectsFolder) {
			return ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getClosedProjects();
		}

		if (parent instanceof ArchivesFolder) {
			return ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getArchives().values().toArray();
		}

		if (parent instanceof Project) {
			return ((Project) parent).getProjectComponentFolders().toArray();
		}

		if (parent instanceof ProjectComponentFolder) {
			ProjectComponentFolder pcf = (ProjectComponentFolder) parent;

			// Maps the folder's category value to the matching ComponentCategory and lists that
			// category's wrappers from the owning project, e.g. a REWARD folder yields its
			// project's reward wrappers.
			switch (pcf.getType().getValue()) {
			case ComponentCategory.ATOMIC_VALUE:
				return pcf.getParent()
						.getComponentWrappers(ComponentCategory.ATOMIC)
						.toArray();
			case ComponentCategory.COMPOSED_VALUE:
				return pcf.getParent()
						.getComponentWrappers(ComponentCategory.COMPOSED)
						.toArray();
			case ComponentCategory.REWARD_VALUE:
				return pcf.getParent()
						.getComponentWrappers(ComponentCategory.REWARD)
						.toArray();
			case ComponentCategory.STUDY_VALUE:
				return pcf.getParent()
						.getComponentWrappers(ComponentCategory.STUDY)
						.toArray();
			case ComponentCategory.TRANSFORMER_VALUE:
				return pcf.getParent()
						.getComponentWrappers(ComponentCategory.TRANSFORMER)
						.toArray();
			case ComponentCategory.SOLVER_VALUE:
				return pcf.getParent()
						.getComponentWrappers(ComponentCategory.SOLVER)
						.toArray();
			// A category with no case here ends in the empty array below.
			default:
				break;
			}

		}

		return new Object[0];
	}

	/**
	 * Mirrors getChildren so the viewer can reveal paths; a project's parent follows its current
	 * open state, so after opening or closing it points at the other root folder.
	 */
	@Override
	public Object getParent(Object element) {

		if (element instanceof Project) {
			if (((Project) element).isOpen()) {
				return opened;
			} else {
				return closed;
			}
		}

		if (element instanceof TopLevelFolder) {
			return ProjectsFactory.eINSTANCE.getWorkspaceManager();
		}

		if (element instanceof Archive) {
			return archives;
		}

		if (element instanceof ProjectComponentFolder) {
			return ((ProjectComponentFolder) element).getParent();
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		if (element instanceof Project) {
			Project p = ((Project) element);
			// A closed project never shows an expander, even though getChildren would still return
			// its component folders.
			if (p.isOpen()
					&& p.getNumComponents(null) > 0) {
				return true;
			} else {
				return false;
			}
		}

		if (element instanceof OpenProjectsFolder) {
			if (ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getNumOpenProjects() > 0) {
				return true;
			} else {
				return false;
			}
		}

		if (element instanceof ClosedProjectsFolder) {
			if (ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getNumClosedProjects() > 0) {
				return true;
			} else {
				return false;
			}
		}

		if (element instanceof ArchivesFolder) {
			if (ProjectsFactory.eINSTANCE.getWorkspaceManager().getNumArchives() > 0) {
				return true;
			} else {
				return false;
			}
		}

		if (element instanceof ProjectComponentFolder) {
			ProjectComponentFolder pcf = (ProjectComponentFolder) element;

			// Uses the same category mapping as getChildren but only asks the owning project for a
			// count, and a count of zero hides the expander.
			switch (pcf.getType().getValue()) {
			case ComponentCategory.ATOMIC_VALUE:
				if (pcf.getParent().getNumComponents(ComponentCategory.ATOMIC) > 0) {
					return true;
				} else {
					return false;
				}
			case ComponentCategory.COMPOSED_VALUE:
				if (pcf.getParent().getNumComponents(ComponentCategory.COMPOSED) > 0) {
					return true;
				} else {
					return false;
				}
			case ComponentCategory.REWARD_VALUE:
				if (pcf.getParent().getNumComponents(ComponentCategory.REWARD) > 0) {
					return true;
				} else {
					return false;
				}
			case ComponentCategory.STUDY_VALUE:
				if (pcf.getParent().getNumComponents(ComponentCategory.STUDY) > 0) {
					return true;
				} else {
					return false;
				}
			case ComponentCategory.TRANSFORMER_VALUE:
				if (pcf.getParent().getNumComponents(
						ComponentCategory.TRANSFORMER) > 0) {
					return true;
				} else {
					return false;
				}
			case ComponentCategory.SOLVER_VALUE:
				if (pcf.getParent().getNumComponents(ComponentCategory.SOLVER) > 0) {
					return true;
				} else {
					return false;
				}
			default:
				break;
			}

		}

		return false;
	}

	/**
	 * Posts a relabel of one element to the UI thread; with null properties the viewer redraws
	 * label and icon without re-reading children, which suits name changes.
	 */
	private void updateViewer(final Object o) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				viewer.update(o, null);
			}
		});
	}

	/**
	 * Posts a structural refresh of the element and its subtree, re-querying getChildren; passing
	 * the workspace manager refreshes the whole tree.
	 */
	private void refreshViewer(final Object o) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				viewer.refresh(o);
			}
		});
	}

	/**
	 * Structural events refresh the entire tree from its input because a project or archive can
	 * appear, vanish or move between root folders.
	 */
	@Override
	public void handleWorkspaceRefreshed() {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());
	}

	@Override
	public void handleProjectDeleted(Project p) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	/**
	 * A rename keeps the tree shape, so only the project's label is updated.
	 */
	@Override
	public void handleProjectRenamed(String oldname, Project p) {
		updateViewer(p);

	}

	@Override
	public void handleProjectCopied(Project newone, Project oldOne) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	@Override
	public void handleProjectArchived(Project project, Archive arch) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	@Override
	public void handleArchiveRenamed(String oldname, Archive a) {
		updateViewer(a);

	}

	@Override
	public void handleArchiveUnarchived(Archive a, Project p) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	@Override
	public void handleArchiveCopied(Archive newone) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	@Override
	public void handleArchiveDeleted(Archive a) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	@Override
	public void handleArchiveLoaded(Archive a) {
		// Relabels the archive; with ProjectLabelProvider its text changes from "name
		// (Loading...)" to "name (contains P)" once its project name is set.
		updateViewer(a);

	}

	/**
	 * Handle the open project interaction and set proper selections
	 */
	@Override
	public void handleProjectOpened(final Project p) {

		// need to perform UI operations in the UI thread
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The closed folder is refreshed first to drop the project, then the open folder
				// to add it.
				viewer.refresh(closed);
				viewer.refresh(opened);
				// The open folder is expanded before the project so the project's tree item exists
				// when it is expanded and selected.
				viewer.expandToLevel(opened, 1);
				viewer.expandToLevel(p, 1);

				// Passing true as the reveal flag scrolls the newly opened project into view.
				viewer.setSelection(new StructuredSelection(p), true);

			}
		});

	}

	@Override
	public void handleProjectClosed(Project p) {
		refreshViewer(ProjectsFactory.eINSTANCE.getWorkspaceManager());

	}

	/**
	 * Handle newly created component
	 */
	@Override
	public void handleProjectComponentAdded(ProjectComponent pc) {
		// Refreshing from the owning project rebuilds its component folders and their wrapper
		// lists, covering both additions and deletions.
		refreshViewer(pc.getProject());
	}

	/**
	 * Handle deleted components
	 */
	@Override
	public void handleProjectComponentDeleted(ProjectComponent pc) {
		refreshViewer(pc.getProject());
	}

	/**
	 * Handle renamed components
	 */
	@Override
	public void handleProjectComponentRenamed(String oldone, ProjectComponent pc) {
		// Only the wrapper's label depends on the component name, so an update suffices.
		updateViewer(pc.getWrapper());
	}

	/**
	 * The model-object methods declared by the listener type are inert here: each returns null or
	 * false, or does nothing.
	 */
	@Override
	public EClass eClass() {
		return null;
	}

	@Override
	public Resource eResource() {
		return null;
	}

	@Override
	public EObject eContainer() {
		return null;
	}

	@Override
	public EStructuralFeature eContainingFeature() {
		return null;
	}

	@Override
	public EReference eContainmentFeature() {
		return null;
	}

	@Override
	public EList<EObject> eContents() {
		return null;
	}

	@Override
	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	@Override
	public boolean eIsProxy() {
		return false;
	}

	@Override
	public EList<EObject> eCrossReferences() {
		return null;
	}

	@Override
	public Object eGet(EStructuralFeature feature) {
		return null;
	}

	@Override
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return null;
	}

	@Override
	public void eSet(EStructuralFeature feature, Object newValue) {

	}

	@Override
	public boolean eIsSet(EStructuralFeature feature) {
		return false;
	}

	@Override
	public void eUnset(EStructuralFeature feature) {

	}

	@Override
	public Object eInvoke(EOperation operation, EList<?> arguments)
			throws InvocationTargetException {
		return null;
	}

	@Override
	public EList<Adapter> eAdapters() {
		return null;
	}

	@Override
	public boolean eDeliver() {
		return false;
	}

	@Override
	public void eSetDeliver(boolean deliver) {

	}

	@Override
	public void eNotify(Notification notification) {

	}

}
