package edu.illinois.mobius.atomic.advise.meta.models.adversaries;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The adversary profiles of an ADVISE-Meta model.
 * @model
 */
public interface AdversarySet extends EObject {

	/**
	 * @model containment="true"
	 */
	EList<OAdversaryInstance> getProfiles();

	/**
	 * A new profile made from <tt>adversaryClass</tt>, added to the set.
	 */
	OAdversaryInstance addNewAdversaryProfile(OAdversaryClass adversaryClass);

	void removeAdversaryProfile(OAdversaryInstance profile);

	AdviseMAtomicModel getAdviseMModel();

} // AdversarySet
