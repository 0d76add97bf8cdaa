package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.impl.OInstanceModelPartitionImpl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> The part of an instance model's attack execution graph that can lead to a
 * set of goal elements. Starting from the goal elements, every attack step that affects an element
 * in the part joins it, together with all elements it reads or changes; the step's precondition
 * elements are then followed in turn. Connections must have been resolved
 * (OAttackStepInstance.resolveConnections) before the part is computed. <!-- end-user-doc -->
 *
 * @generated
 */
public class OAEGInstancePartitionImpl extends OInstanceModelPartitionImpl implements OAEGInstancePartition {

	/**
	 * The goal elements the part is computed for.
	 */
	protected EList<ODependentObjectInstance> goalElements = new BasicEList<ODependentObjectInstance>();

	/**
	 * @generated
	 */
	protected OAEGInstancePartitionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OAEG_INSTANCE_PARTITION;
	}

	/**
	 * Sets the goal elements and computes the part for them.
	 *
	 * @generated NOT
	 */
	@Override
	public void setAEGGoalElements(final EList<ODependentObjectInstance> instances) {
		goalElements.clear();
		goalElements.addAll(instances);
		partition();
	}

	/**
	 * Fills getElements() with the goal elements and every element backward reachable from them,
	 * in the order of the instance model (elements not held by it follow in the order found).
	 *
	 * @generated NOT
	 */
	@Override
	public void partition() {
		Set<ODependentObjectInstance> part = new LinkedHashSet<ODependentObjectInstance>();
		Deque<ODependentObjectInstance> todo = new ArrayDeque<ODependentObjectInstance>();
		Set<ODependentObjectInstance> queued = new LinkedHashSet<ODependentObjectInstance>();
		for (ODependentObjectInstance g : goalElements)
			if (g != null && part.add(g) && queued.add(g))
				todo.add(g);
		while (!todo.isEmpty()) {
			ODependentObjectInstance el = todo.poll();
			if (!(el instanceof OASKElementInstance))
				continue;
			for (OAttackStepInstance step : ((OASKElementInstance) el).getAffectingSteps()) {
				if (!part.add(step))
					continue;
				for (OASKElementInstance pre : step.getPreconditionElements())
					if (queued.add(pre)) {
						part.add(pre);
						todo.add(pre);
					}
				// changed elements become nodes so the step's arcs have both ends
				part.addAll(step.getAffectedElements());
			}
		}
		EList<ODependentObjectInstance> ordered = new BasicEList<ODependentObjectInstance>();
		if (getInstanceModel() != null)
			for (OInstance i : getInstanceModel().getInstances())
				if (part.remove(i))
					ordered.add((ODependentObjectInstance) i);
		for (ODependentObjectInstance g : goalElements)
			if (part.remove(g))
				ordered.add(g);
		for (ODependentObjectInstance el : part)
			ordered.add(el);
		getElements().clear();
		getElements().addAll(ordered);
	}

} //OAEGInstancePartitionImpl
