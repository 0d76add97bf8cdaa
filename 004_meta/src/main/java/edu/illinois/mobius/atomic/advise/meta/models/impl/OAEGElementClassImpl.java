package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.core.ontology.models.impl.ODependentObjectClassImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> Base of the ontology classes whose instances become nodes of an attack
 * execution graph: attack steps and the access, knowledge, skill, goal and state variable
 * elements. <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class OAEGElementClassImpl extends ODependentObjectClassImpl implements OAEGElementClass {

	/**
	 * @generated
	 */
	protected OAEGElementClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OAEG_ELEMENT_CLASS;
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected abstract OAEGElementInstance getNewInstance();

} //OAEGElementClassImpl
