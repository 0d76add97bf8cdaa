/*
 * Describes goal elements as an ASK element class bound to the OGOAL_CLASS metaclass. Its
 * getNewInstance returns null rather than building an instance. It shows up in the ontology tree
 * as a node with an empty, new child list each time. It reports the fixed sort category 6,
 * distinct from the 3 that knowledge classes return.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalClass;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '
 * <em><b>OGoal Class</b></em>'.
 */
public class OGoalClassImpl extends OASKElementClassImpl implements OGoalClass {
	protected OGoalClassImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OGOAL_CLASS;
	}

	@Override
	protected OAEGElementInstance getNewInstance() {
		return null;
	}

	public EList<EObject> getChildrenForOntologyTree() {
		return new BasicEList<>();
	}

	public boolean hasChildrenForOntologyTree() {
		return false;
	}

	@Override
	public int getSortCategory() {
		return 6;
	}

}
