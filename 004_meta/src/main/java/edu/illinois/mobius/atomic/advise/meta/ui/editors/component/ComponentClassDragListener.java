/*
 * Drag source listener for a tree viewer of ontology component classes. On drag start and finish
 * it keeps the operation allowed, and when data is requested it puts the URL of the first selected
 * class into the event.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyComponentClassTreeContentProvider;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

public class ComponentClassDragListener extends DragSourceAdapter
{
	private final TreeViewer viewer;
	
	public ComponentClassDragListener( TreeViewer viewer )
	{
		this.viewer = viewer;
	}
	
	@Override
	public void dragFinished( DragSourceEvent event )
	{
		event.doit = true;
		super.dragFinished( event );
	}

	@Override
	public void dragSetData( DragSourceEvent event )
	{
		ISelection is = viewer.getSelection();
		if (is instanceof TreeSelection)
		{
			TreeSelection ts = (TreeSelection) is;
			// The cast requires the first selected element to be a ComponentClassTreeNode.
			event.data = ((OntologyComponentClassTreeContentProvider.ComponentClassTreeNode) ts.getFirstElement()).compClass.getUrl();
		}
	}

	@Override
	public void dragStart( DragSourceEvent event )
	{
		event.doit = true;
		super.dragStart( event );
	}

}
