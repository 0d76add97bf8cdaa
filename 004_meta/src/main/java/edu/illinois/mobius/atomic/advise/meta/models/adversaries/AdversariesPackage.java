package edu.illinois.mobius.atomic.advise.meta.models.adversaries;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the adversaries model: the set of adversary profiles of an ADVISE-Meta model.
 * @generated
 */
public interface AdversariesPackage extends EPackage {

	String eNAME = "adversaries";

	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/adversaries";

	String eNS_PREFIX = "adversaries";

	AdversariesPackage eINSTANCE = AdversariesPackageImpl.init();

	int ADVERSARY_SET = 0;

	int ADVERSARY_SET__PROFILES = 0;

	EClass getAdversarySet();

	EReference getAdversarySet_Profiles();

	interface Literals {
		EClass ADVERSARY_SET = eINSTANCE.getAdversarySet();
	}

} // AdversariesPackage
