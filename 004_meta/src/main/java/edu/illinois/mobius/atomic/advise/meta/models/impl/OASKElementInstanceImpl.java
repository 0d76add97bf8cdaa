package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> Base of the access, knowledge, skill, goal and state variable instances.
 * The steps connected to an element are read from the resolved connections of the attack step
 * instances in the same instance model. <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class OASKElementInstanceImpl extends OAEGElementInstanceImpl implements OASKElementInstance {

	/**
	 * @generated
	 */
	protected OASKElementInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OASK_ELEMENT_INSTANCE;
	}

	/**
	 * The attack steps that change this element.
	 *
	 * @generated NOT
	 */
	@Override
	public EList<OAttackStepInstance> getAffectingSteps() {
		EList<OAttackStepInstance> ret = new BasicEList<OAttackStepInstance>();
		for (OAttackStepInstance s : getSteps())
			if (s.getAffectedElements().contains(this))
				ret.add(s);
		return ret;
	}

	/**
	 * The attack steps that have this element as a precondition.
	 *
	 * @generated NOT
	 */
	@Override
	public EList<OAttackStepInstance> getEnabledSteps() {
		EList<OAttackStepInstance> ret = new BasicEList<OAttackStepInstance>();
		for (OAttackStepInstance s : getSteps())
			if (s.getPreconditionElements().contains(this))
				ret.add(s);
		return ret;
	}

	private EList<OAttackStepInstance> getSteps() {
		EList<OAttackStepInstance> ret = new BasicEList<OAttackStepInstance>();
		if (getInstanceModel() != null)
			for (OInstance i : getInstanceModel().getInstances())
				if (i instanceof OAttackStepInstance)
					ret.add((OAttackStepInstance) i);
		return ret;
	}

} //OASKElementInstanceImpl
