package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.core.ontology.models.impl.ODependentObjectInstanceImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> Base of the instances that become nodes of an attack execution graph. <!--
 * end-user-doc -->
 *
 * @generated
 */
public abstract class OAEGElementInstanceImpl extends ODependentObjectInstanceImpl implements OAEGElementInstance {

	/**
	 * @generated
	 */
	protected OAEGElementInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OAEG_ELEMENT_INSTANCE;
	}

	/**
	 * The long name (component and class) reduced to a C++ identifier.
	 *
	 * @generated NOT
	 */
	@Override
	public String getCodeName() {
		return getLongName().replaceAll("\\W", "_");
	}

} //OAEGElementInstanceImpl
