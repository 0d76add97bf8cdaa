/*
 * Shows the ontology from OntologyFactory.eINSTANCE in a multi-select tree and makes the tree the
 * site's selection provider, so contributed commands can act on what is selected. The context menu
 * holds only the additions group and is registered under the view id, so its entries come from
 * contributions. OpenEditorForElement is static so other code can call it too; a double click
 * passes it the first selected element.
 */
package edu.illinois.mobius.core.ontology.ui.views;

import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.ui.editors.OntologyElementEditor;
import edu.illinois.mobius.core.ontology.ui.editors.OntologyElementEditorInput;
import edu.illinois.mobius.core.ontology.ui.viewers.OntologyTreeViewer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Tree of the global ontology: packages, their classes and the classes' parts. The context menu
 * (id = view id) carries the add/remove/import/export commands; a double click opens the element
 * in an OntologyElementEditor.
 */
public class OntologyExplorerView extends ViewPart {

	public static final String ID = "edu.illinois.mobius.core.ontology.views.ontologyExplorer";

	private OntologyTreeViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		viewer = new OntologyTreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setInput(OntologyFactory.eINSTANCE.getOntology());
		getSite().setSelectionProvider(viewer);

		MenuManager mm = new MenuManager();
		mm.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		viewer.getControl().setMenu(mm.createContextMenu(viewer.getControl()));
		getSite().registerContextMenu(ID, mm, viewer);

		viewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				Object o = ((IStructuredSelection) event.getSelection()).getFirstElement();
				// With several elements selected, only the first one is opened.
				if (o != null)
					OpenEditorForElement(o);
			}
		});
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	/**
	 * Opens (or brings up) the editor of an ontology element in the active page.
	 */
	public static void OpenEditorForElement(Object element) {
		// Items that are not EObjects are ignored, since the editor input holds an EObject.
		if (!(element instanceof EObject))
			return;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		// With no active window or page, nothing is opened and nothing is reported.
		if (page == null)
			return;
		try {
			// Inputs are equal by element identity, so openEditor brings up an editor already open
			// on this element instead of opening a second one.
			page.openEditor(new OntologyElementEditorInput((EObject) element), OntologyElementEditor.ID);
		} catch (PartInitException e) {
			e.printStackTrace();
			// The failure's status is shown to the user as well as printed.
			ErrorDialog.openError(window.getShell(), "Open Editor", "Could not open the element editor.", e.getStatus());
		}
	}
}
