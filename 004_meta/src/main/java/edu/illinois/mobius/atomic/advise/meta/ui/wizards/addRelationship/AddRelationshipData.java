/*
 * Holds the state of an add-relationship wizard. The source, target and candidate relationship
 * classes are fixed at construction, while the chosen relationship is filled in later through
 * setRelationship.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.addRelationship;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import org.eclipse.emf.common.util.EList;

public class AddRelationshipData {
	private Component src;
	private Component tgt;
	/**
	 * Null until setRelationship is called.
	 */
	private ORelationshipClass rel;
	private EList<ORelationshipClass> rels;

	public AddRelationshipData(Component source, Component target, EList<ORelationshipClass> possibleRels) {
		src = source;
		tgt = target;
		rels = possibleRels;
	}

	public Component getSource() {
		return src;
	}

	public Component getTarget() {
		return tgt;
	}

	public ORelationshipClass getRelationship() {
		return rel;
	}

	public EList<ORelationshipClass> getAvailableRelationships() {
		return rels;
	}

	public void setRelationship(ORelationshipClass r) {
		rel = r;
	}
}
