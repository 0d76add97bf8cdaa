/*
 * Models a tree of path conditions in which each node owns its child conditions through a
 * containment list. A node finds its element collection by walking up its chain of containers.
 * removeSelf tears a subtree down from the leaves upward, then detaches the node from whichever
 * kind of container holds it. The reflective methods expose the child list as one many-valued
 * feature.
 */
package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PathConditionImpl extends EObjectImpl implements PathCondition
{
	/**
	 * Created on the first call to getCondition, so null here means the list was never requested.
	 */
	protected EList<PathCondition> condition;

	protected PathConditionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return OntologyPackage.Literals.PATH_CONDITION;
	}

	public EList<PathCondition> getCondition()
	{
		if (condition == null)
		{
			// A containment list, so adding a condition makes this node its container. Under EMF
			// containment rules, this also takes the condition out of any previous container.
			condition = new EObjectContainmentEList.Resolving<PathCondition>(PathCondition.class,
					this, OntologyPackage.PATH_CONDITION__CONDITION);
		}
		return condition;
	}

	@Override
	public OOntology getOntology()
	{
		return getElementCollection().getOntology();
	}

	@Override
	public void removeSelf()
	{
		// Copies the children first because each child's removeSelf removes it from this list,
		// which would otherwise change while it is being iterated.
		HashSet<PathCondition> removeThese = new HashSet<PathCondition>(getCondition());

		for (PathCondition pc : removeThese)
		{
			pc.removeSelf();
		}

		// A root condition is cleared as its element collection's path root, and a nested one is
		// removed from its parent's child list. A node with neither kind of container is left as
		// it is.
		EObject o = eContainer();
		if (o instanceof ElementCollection)
		{
			((ElementCollection) o).setPathRoot(null);
		}
		else if (o instanceof PathCondition)
		{
			((PathCondition) o).getCondition().remove(this);
		}
	}

	@Override
	public ElementCollection getElementCollection()
	{
		// Recursive. For a chain where A contains B and B contains C, C asks B, B asks A, and A's
		// element collection is returned. If no element collection sits above the node, the result
		// is null.
		if (eContainer() instanceof PathCondition)
		{
			return ((PathCondition) eContainer()).getElementCollection();
		}
		if (eContainer() instanceof ElementCollection)
		{
			return (ElementCollection) eContainer();
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs)
	{
		switch (featureID)
		{
		case OntologyPackage.PATH_CONDITION__CONDITION:
			// Called when a child is taken away from the other side. basicRemove drops it from the
			// list without sending the inverse update back.
			return ((InternalEList<?>) getCondition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case OntologyPackage.PATH_CONDITION__CONDITION:
			return getCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case OntologyPackage.PATH_CONDITION__CONDITION:
			// Replaces the whole list by clearing it and then adding, so eSet with an empty
			// collection leaves no children.
			getCondition().clear();
			getCondition().addAll((Collection<? extends PathCondition>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case OntologyPackage.PATH_CONDITION__CONDITION:
			getCondition().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case OntologyPackage.PATH_CONDITION__CONDITION:
			// An empty list counts as unset, the same as a list that was never created.
			return condition != null && !condition.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PathConditionImpl
