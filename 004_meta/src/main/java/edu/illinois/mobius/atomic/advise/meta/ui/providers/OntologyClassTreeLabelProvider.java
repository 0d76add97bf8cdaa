/*
 * Labels the wrapper nodes of the three class tree content providers in this package. It unwraps
 * the ontology class each node holds and asks one OntologyClassLabelProvider for its text or
 * image. Component, adversary and metric nodes are tested in that order. Any other element gets
 * the text "ERROR" and no image.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.core.ontology.ui.providers.OntologyClassLabelProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class OntologyClassTreeLabelProvider extends LabelProvider {
	/**
	 * A single delegate serves all three node kinds. It is created by this provider and held
	 * privately, so this provider is responsible for disposing it.
	 */
	private OntologyClassLabelProvider ontClassLabelProvider = new OntologyClassLabelProvider();
	
	@Override
	public String getText(Object element) {
		if(element instanceof OntologyComponentClassTreeContentProvider.ComponentClassTreeNode)
		{
			return ontClassLabelProvider.getText(((OntologyComponentClassTreeContentProvider.ComponentClassTreeNode)element).compClass);
		}
		else if(element instanceof OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode)
		{
			return ontClassLabelProvider.getText(((OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode)element).advClass);
		}
		else if(element instanceof OntologyMetricClassTreeContentProvider.MetricTreeNode)
		{
			return ontClassLabelProvider.getText(((OntologyMetricClassTreeContentProvider.MetricTreeNode)element).metClass);
		}
		return "ERROR";
	}

	@Override
	public Image getImage(Object element) {
		if(element instanceof OntologyComponentClassTreeContentProvider.ComponentClassTreeNode)
		{
			return ontClassLabelProvider.getImage(((OntologyComponentClassTreeContentProvider.ComponentClassTreeNode)element).compClass);
		}
		else if(element instanceof OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode)
		{
			return ontClassLabelProvider.getImage(((OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode)element).advClass);
		}
		else if(element instanceof OntologyMetricClassTreeContentProvider.MetricTreeNode)
		{
			return ontClassLabelProvider.getImage(((OntologyMetricClassTreeContentProvider.MetricTreeNode)element).metClass);
		}
		return null;
	}

	@Override
	public void dispose() {
		// The delegate is released here together with this provider, because no other object holds
		// a reference to it.
		ontClassLabelProvider.dispose();
		super.dispose();
	}
}
