package edu.illinois.mobius.atomic.advise.handlers.aeg;

import edu.illinois.mobius.atomic.advise.commands.AEGNodeDeleteCommand;
import edu.illinois.mobius.atomic.advise.editors.aeg.AEGNodeEditPart;
import edu.illinois.mobius.atomic.advise.editors.aeg.ArcEditPart;
import edu.illinois.mobius.atomic.advise.editors.aeg.AttackExecutionGraphEditor;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.views.NodeDetailsView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Deletes every selected arc and node: arcs are disconnected, and nodes are removed from the graph
 * they belong to together with their arcs.
 */
public class DeleteNodeOrArc extends AbstractHandler 
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if (sel instanceof StructuredSelection)
		{
			StructuredSelection ss = (StructuredSelection)sel;
			// Selected items that are neither arc nor node edit parts are skipped.
			for (Object o : ss.toArray())
			{
				if (o instanceof ArcEditPart)
				{
					Arc a = ((ArcEditPart)o).getArc();
					a.disconnect();	
				}
				else if (o instanceof AEGNodeEditPart)
				{
					AEGNodeEditPart part = (AEGNodeEditPart)o;
					AEGNode n = part.getAEGNode();
					// Hide the Node Details view before the node is removed
					IWorkbenchPage page = ((AttackExecutionGraphEditor)((DefaultEditDomain)part.getRoot().getViewer().getEditDomain()).getEditorPart()).getEditorSite().getPage();
					for (IViewReference ref : page.getViewReferences()) {
						if (ref.getId().equals(NodeDetailsView.ID)){
							page.hideView(ref);
							// Only the first view reference with the Node Details ID is hidden.
							break;
						}
					}
					AttackExecutionGraph aeg = n.getAttackExecutionGraph();
					// as the editor's delete command: the node goes, then its arcs are disconnected
					new AEGNodeDeleteCommand(aeg, n).execute();
				}
			}
		}

		return null;
	}
}
