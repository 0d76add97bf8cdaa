package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcClass;
import edu.illinois.mobius.core.ontology.models.impl.OClassImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAdvise Arc Class</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OAdviseArcClassImpl extends OClassImpl implements OAdviseArcClass {

	/**
	 * @generated
	 */
	protected OAdviseArcClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OADVISE_ARC_CLASS;
	}

} //OAdviseArcClassImpl
