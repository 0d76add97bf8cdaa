/*
 * Supplies a table's rows as the keys of one of an adversary profile's four init maps, picked by
 * the type code given at construction. Only keys are returned, not values, so label providers look
 * the values up themselves. The input element must be an AdversaryProfile.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AdversaryAttributeContentProvider implements IStructuredContentProvider {

	private int attrType;
	
	/**
	 * These are the type codes the constructor accepts. Any other value is stored without a check
	 * and only makes getElements throw.
	 */
	public static final int TYPE_SKILLS    = 0;
	public static final int TYPE_KNOWLEDGE = 1;
	public static final int TYPE_ACCESS    = 2;
	public static final int TYPE_GOALS	   = 3;
	
	
	/**
	 * Create an instance of AdversaryAttributeContentProvider
	 * @param attrType type of the attribute
	 */
	public AdversaryAttributeContentProvider (int attrType) {
		this.attrType = attrType;
	}
	
	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// do nothing
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object[] getElements(Object inputElement) {
	
		// An input that is not an AdversaryProfile fails here with a ClassCastException.
		AdversaryProfile adv = (AdversaryProfile)inputElement;
		
		switch(attrType) {
		case TYPE_SKILLS:
			// toArray returns a new array, so later edits to the map show only after the viewer
			// asks again.
			return  adv.getSkillInit().keySet().toArray();
		case TYPE_KNOWLEDGE:
			return adv.getKnowledgeInit().keySet().toArray();
		case TYPE_ACCESS:
			return  adv.getAccessInit().keySet().toArray();
		case TYPE_GOALS:
			return  adv.getGoalInit().keySet().toArray();		
		default:
			// An unknown type shows up only when the viewer first asks for elements, not when the
			// provider is created.
			throw new IllegalArgumentException("Attribute type unknown! (attrType=" + attrType + ")");
		}		
	}
}//end of AdversaryAttributeContentProvider class
