package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Element collection that only reports AFFECTED_COLLECTION as its EClass. All state comes from
 * ElementCollectionImpl.
 */
public class AffectedCollectionImpl extends ElementCollectionImpl implements
		AffectedCollection
{
	protected AffectedCollectionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return OntologyPackage.Literals.AFFECTED_COLLECTION;
	}

} //AffectedCollectionImpl
