/*
 * EMF object that exposes a list of arc instances and a backwardChain operation.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface OAttackExecutionGraphInstance extends EObject {

	EList<OAdviseArcInstance> getArcs();

	void backwardChain();

}
