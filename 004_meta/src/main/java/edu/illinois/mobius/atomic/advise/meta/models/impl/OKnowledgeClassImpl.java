/*
 * Describes knowledge elements as an ASK element class bound to the OKNOWLEDGE_CLASS metaclass.
 * getNewInstance builds each new instance as a knowledge instance through the factory. The class
 * shows up in the ontology tree with an empty child list and no children. It reports the fixed
 * sort category 3, distinct from the 6 that goal classes return.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '
 * <em><b>OKnowledge Class</b></em>'.
 */
public class OKnowledgeClassImpl extends OASKElementClassImpl implements
		OKnowledgeClass {
	protected OKnowledgeClassImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OKNOWLEDGE_CLASS;
	}

	@Override
	protected OAEGElementInstance getNewInstance() {
		return AdviseMFactory.eINSTANCE.createOKnowledgeInstance();
	}

	public EList<EObject> getChildrenForOntologyTree() {
		return new BasicEList<>();
	}

	public boolean hasChildrenForOntologyTree() {
		return false;
	}

	@Override
	public int getSortCategory() {
		return 3;
	}
}
