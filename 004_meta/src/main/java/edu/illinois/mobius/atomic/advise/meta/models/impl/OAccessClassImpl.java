package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAccess Class</b></em>'. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class OAccessClassImpl extends OASKElementClassImpl implements OAccessClass {

	/**
	 * @generated
	 */
	protected OAccessClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OACCESS_CLASS;
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected OAEGElementInstance getNewInstance() {
		return AdviseMFactory.eINSTANCE.createOAccessInstance();
	}

	/**
	 * @generated NOT
	 */
	@Override
	public int getSortCategory() {
		return 2;
	}

} //OAccessClassImpl
