/*
 * An ASK element instance that adds no state or behavior of its own. It only binds itself to the
 * OKNOWLEDGE_INSTANCE metaclass, so the superclass handles every feature.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>OKnowledge Instance</b></em>'.
 */
public class OKnowledgeInstanceImpl extends OASKElementInstanceImpl
		implements OKnowledgeInstance {
	protected OKnowledgeInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OKNOWLEDGE_INSTANCE;
	}

}
