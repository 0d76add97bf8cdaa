/*
 * Extends the shared ontology label provider with one special case. The GlobalSVTreeNode
 * placeholder built by OntologyComponentAndStateVariableContentProvider gets a fixed label and
 * this plugin's global icon, and every other element falls through to the superclass.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.core.ontology.ui.providers.OntologyLabelProvider;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Provides the images and text for the presentation of ontology instances,
 * including the node holding the global state variables.
 */
public class AdviseMOntologyInstanceLabelProvider extends OntologyLabelProvider {
	/**
	 * Created once per provider from the plugin's icons/global.gif and owned by it, so dispose
	 * must release it before delegating to the superclass.
	 */
	private Image globalImage = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/global.gif").createImage();

	public AdviseMOntologyInstanceLabelProvider(boolean useShortNames) {
		super(useShortNames);
	}
	
	@Override
	public Image getImage(Object element)
	{
		if(element instanceof OntologyComponentAndStateVariableContentProvider.GlobalSVTreeNode)
		{
			return globalImage;
		}
		return super.getImage(element);
	}
	
	@Override
	public String getText(Object element)
	{
		if(element instanceof OntologyComponentAndStateVariableContentProvider.GlobalSVTreeNode)
		{
			return "Global State Variables";
		}
		return super.getText(element);
	}

	@Override
	public void dispose()
	{
		globalImage.dispose();
		super.dispose();
	}
}
