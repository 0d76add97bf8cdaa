package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementClass;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> Base of the access, skill, knowledge, goal and system state variable
 * classes: the state of the attacked system and of the adversary, which attack steps read as
 * preconditions and change as effects. <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class OASKElementClassImpl extends OAEGElementClassImpl implements OASKElementClass {

	/**
	 * @generated
	 */
	protected OASKElementClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OASK_ELEMENT_CLASS;
	}

	/**
	 * ASK elements are the state variables of the attack execution graph.
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isStateVariable() {
		return true;
	}

} //OASKElementClassImpl
