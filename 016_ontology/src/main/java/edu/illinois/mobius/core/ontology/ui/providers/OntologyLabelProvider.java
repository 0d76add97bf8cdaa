/*
 * Labels ontology instances and, by delegating to an OntologyClassLabelProvider it creates and
 * owns, every other ontology element. An instance shows its class's icon and either its short name
 * or, for dependent objects when long names are chosen, its long name.
 */
package edu.illinois.mobius.core.ontology.ui.providers;

import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class OntologyLabelProvider extends LabelProvider
{	
	private OntologyClassLabelProvider ontClassLabelProvider;
	private boolean useShortNames;
	
	public OntologyLabelProvider(boolean useShortNames)
	{
		super();
		ontClassLabelProvider = new OntologyClassLabelProvider();
		this.useShortNames = useShortNames;
	}
	
	@Override
	public void dispose()
	{
		// The owned class provider holds the SWT images, so it must be disposed here.
		ontClassLabelProvider.dispose();
		super.dispose();
	}
	
	@Override
	public Image getImage(Object element)
	{
		// Instances have no icon of their own; the icon of their class is used.
		if (element instanceof OInstance)
			return ontClassLabelProvider.getImage(((OInstance)element).getOClass());
		else
		{
			return ontClassLabelProvider.getImage(element);
		}
	}

	@Override
	public String getText(Object element)
	{
		// This check must come before the general OInstance branch, or dependent objects would
		// always get the short name.
		if (!useShortNames && element instanceof ODependentObjectInstance)
		{
			ODependentObjectInstance doi = (ODependentObjectInstance)element;
			return doi.getLongName();
		}
		if (element instanceof OInstance)
		{
			OInstance oInst = (OInstance)element;
			return oInst.getName();
		}
		else
			return ontClassLabelProvider.getText(element);
	}
}
