package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface OntologyLibrarySet extends EObject {

	/**
	 * Returns the value of the '<em><b>Libraries</b></em>' reference list.
	 * The list contents are of type {@link OntologyLibrary}.
	 */
	EList<OntologyLibrary> getLibraries();

	/**
	 * Links the set back to an AdviseMAtomicModel; the libraries themselves are held as a
	 * reference list.
	 */
	AdviseMAtomicModel getAdviseMModel();

	void setAdviseMModel(AdviseMAtomicModel value);

}
