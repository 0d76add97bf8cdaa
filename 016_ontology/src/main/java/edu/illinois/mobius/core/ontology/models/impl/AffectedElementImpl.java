package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Element collection that only reports AFFECTED_ELEMENT as its EClass. It adds no features of its
 * own.
 */
public class AffectedElementImpl extends ElementCollectionImpl implements AffectedElement
{
	protected AffectedElementImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return OntologyPackage.Literals.AFFECTED_ELEMENT;
	}

} //AffectedElementImpl
