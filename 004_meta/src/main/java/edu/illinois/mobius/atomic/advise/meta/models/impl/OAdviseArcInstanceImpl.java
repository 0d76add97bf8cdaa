package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcInstance;
import edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAdvise Arc
 * Instance</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class OAdviseArcInstanceImpl extends OInstanceImpl implements OAdviseArcInstance {

	/**
	 * @generated
	 */
	protected OAdviseArcInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OADVISE_ARC_INSTANCE;
	}

} //OAdviseArcInstanceImpl
