/*
 * Removes each selected ontology tree element (package, class, attribute, element collection or
 * path condition) after closing every open editor that shows that element or anything beneath it.
 * Automatic saving is off for the whole batch, and one save to preferences follows. The
 * findObjectsWithPossibleEditors overloads walk the element tree recursively and collect every
 * reachable object into a set. closeEditorsForObjectAndChildren then matches that set against the
 * inputs of open ontology element editors. Removing anything below a package first regenerates
 * that package's version.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.PathCondition;
import edu.illinois.mobius.core.ontology.ui.editors.OntologyElementEditorInput;

import java.util.HashSet;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class RemoveElementHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;

			OntologyFactory.eINSTANCE.getOntology().setSaveDisabled(true);

			// Each selected element is handled on its own: a failure is printed and the remaining
			// elements are still processed, with editors closed before the element is removed.
			for (Object o: ts.toArray()) {
				try {
					closeEditorsForObjectAndChildren(o);
					removeObject(o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// This line is reached even when elements fail, because the loop catches every
			// exception.
			OntologyFactory.eINSTANCE.getOntology().setSaveDisabled(false);
			OntologyFactory.eINSTANCE.getOntology().saveToPreferences();

			return null;
		}
		return null;
	}

	/**
	 * Selections of other types are ignored. The version is regenerated before removeSelf, while
	 * the element can still be traced to its owning package through its parents.
	 */
	public void removeObject(Object o) {
		if (o instanceof OPackage) {
			((OPackage) o).removeSelf();
		} else if (o instanceof OClass) {
			OClass c = (OClass) o;
			c.getPackage().regenerateVersion();
			((OClass) o).removeSelf();
		} else if (o instanceof OAttributeClass) {
			OAttributeClass ac = (OAttributeClass) o;
			ac.getComponentClass().getPackage().regenerateVersion();
			((OAttributeClass) o).removeSelf();
		} else if (o instanceof ElementCollection) {
			ElementCollection ec = (ElementCollection) o;
			ec.getDependentObjectClass().getPackage().regenerateVersion();
			((ElementCollection) o).removeSelf();
		} else if (o instanceof PathCondition) {
			PathCondition pc = (PathCondition) o;
			// A path condition reaches its package through its element collection and that
			// collection's dependent object class.
			pc.getElementCollection().getDependentObjectClass().getPackage().regenerateVersion();
			((PathCondition) o).removeSelf();
		}
	}

	/**
	 * A component class descends into its attributes. A dependent object class descends into its
	 * tree children, following only classes and element collections. Any other class adds only
	 * itself.
	 */
	public void findObjectsWithPossibleEditors(OClass c, HashSet<Object> objs) {
		objs.add(c);
		if (c instanceof OComponentClass) {
			OComponentClass cc = (OComponentClass) c;
			for (OAttributeClass ac: cc.getAttributes()) {
				findObjectsWithPossibleEditors(ac, objs);
			}
		} else if (c instanceof ODependentObjectClass) {
			ODependentObjectClass doc = (ODependentObjectClass) c;
			for (EObject o: doc.getChildrenForOntologyTree()) {
				if (o instanceof OClass) {
					findObjectsWithPossibleEditors((OClass) o, objs);
				} else if (o instanceof ElementCollection) {
					findObjectsWithPossibleEditors((ElementCollection) o, objs);
				}
			}
		}
	}
	
	public void findObjectsWithPossibleEditors(OAttributeClass a, HashSet<Object> objs) {
		objs.add(a);
		
		// Each wrapper is visited together with its own subtree.
		for (OAttributeWrapperClass awc: a.getWrappers()) {
			findObjectsWithPossibleEditors(awc, objs);
		}
	}
	
	public void findObjectsWithPossibleEditors(ElementCollection ec, HashSet<Object> objs) {
		objs.add(ec);
		
		// The path root may be null; the PathCondition overload returns at once in that case.
		findObjectsWithPossibleEditors(ec.getPathRoot(), objs);
	}
	
	public void findObjectsWithPossibleEditors(PathCondition pc, HashSet<Object> objs) {
		// This null check also ends the walk for a collection that has no path root.
		if (pc == null) { return; }
		objs.add(pc);
		
		// Nested conditions are added recursively, so editors on any condition in the tree get
		// closed.
		for (PathCondition p: pc.getCondition()) {
			findObjectsWithPossibleEditors(p, objs);
		}
	}
	
	public void findObjectsWithPossibleEditors(OPackage p, HashSet<Object> objs) {
		objs.add(p);
		
		for (OClass c: p.getClasses()) {
			findObjectsWithPossibleEditors(c, objs);
		}
	}

	/**
	 * An object of an unlisted type yields an empty set, so no editor closes. Editors whose input
	 * is not an OntologyElementEditorInput stay open. Passing false to closeEditors discards
	 * unsaved changes without asking.
	 */
	public void closeEditorsForObjectAndChildren(Object o) {
		HashSet<Object> theObjectsToClose = new HashSet<Object>();
		
		if (o instanceof OPackage) {
			findObjectsWithPossibleEditors((OPackage) o, theObjectsToClose);
		} else if (o instanceof OClass) {
			findObjectsWithPossibleEditors((OClass) o, theObjectsToClose);
		} else if (o instanceof OAttributeClass) {
			findObjectsWithPossibleEditors((OAttributeClass) o, theObjectsToClose);
		} else if (o instanceof ElementCollection) {
			findObjectsWithPossibleEditors((ElementCollection) o, theObjectsToClose);
		} else if (o instanceof PathCondition) {
			findObjectsWithPossibleEditors((PathCondition) o, theObjectsToClose);
		} 
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (IEditorReference editorReference : page.getEditorReferences()) {
			try {
				// If getEditorInput throws, the exception is caught and the remaining editors are
				// still checked.
				if (editorReference.getEditorInput() instanceof OntologyElementEditorInput && theObjectsToClose.contains(((OntologyElementEditorInput)editorReference.getEditorInput()).getElement())) {
					page.closeEditors(new IEditorReference[] { editorReference }, false);
				}
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
}
