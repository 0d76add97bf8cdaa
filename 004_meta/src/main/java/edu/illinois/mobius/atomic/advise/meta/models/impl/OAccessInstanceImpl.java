package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAccess Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OAccessInstanceImpl extends OASKElementInstanceImpl implements OAccessInstance {

	/**
	 * @generated
	 */
	protected OAccessInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OACCESS_INSTANCE;
	}

} //OAccessInstanceImpl
