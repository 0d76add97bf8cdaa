package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Places the nodes of a generated attack execution graph following the layout of the system diagram.
 * @model
 */
public interface SystemDiagramInfluencedAEGLayout extends EObject {

	EList<Component> getComponents();

	EList<Relationship> getRelationships();

	EList<AEGNode> getNodes();

	EList<Arc> getArcs();

	void arrange();

} // SystemDiagramInfluencedAEGLayout
