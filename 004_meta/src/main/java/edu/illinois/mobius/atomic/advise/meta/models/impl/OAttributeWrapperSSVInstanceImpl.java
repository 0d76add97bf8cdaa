/*
 * A system SV instance bound to the OATTRIBUTE_WRAPPER_SSV_INSTANCE metaclass. It adds no state of
 * its own, and getValue simply returns the inherited value.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OAttribute Wrapper SSV Instance</b></em>'.
 */
public class OAttributeWrapperSSVInstanceImpl extends OSystemSVInstanceImpl
		implements OAttributeWrapperSSVInstance {
	protected OAttributeWrapperSSVInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OATTRIBUTE_WRAPPER_SSV_INSTANCE;
	}

	@Override
	public String getValue() {
		return super.getValue();
	}

}
