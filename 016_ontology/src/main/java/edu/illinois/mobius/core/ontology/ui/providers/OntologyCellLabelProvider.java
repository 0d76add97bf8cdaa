/*
 * Adapts a plain LabelProvider to column-cell rendering: each cell update asks the wrapped
 * provider for the element's image and text.
 */
package edu.illinois.mobius.core.ontology.ui.providers;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

public class OntologyCellLabelProvider extends CellLabelProvider
{	
	private LabelProvider labelProvider;
	
	public OntologyCellLabelProvider(LabelProvider lp)
	{
		super();
		labelProvider = lp;
	}
	
	public void update(ViewerCell cell)
	{
		cell.setImage(labelProvider.getImage(cell.getElement()));
		cell.setText(labelProvider.getText(cell.getElement()));
	}
	
	@Override
	public void dispose()
	{
		// The wrapped provider is disposed along with this adapter, so it must not be shared with
		// a viewer that still uses it.
		labelProvider.dispose();
		super.dispose();
	}
	
}
