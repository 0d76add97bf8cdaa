/*
 * Declares the precondition kind of element collection. It inherits all behavior from
 * ElementCollectionImpl and only overrides eStaticClass, so reflection reports
 * PRECONDITION_COLLECTION.
 */
package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PreconditionCollection;

import org.eclipse.emf.ecore.EClass;

public class PreconditionCollectionImpl extends ElementCollectionImpl implements
		PreconditionCollection
{
	protected PreconditionCollectionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return OntologyPackage.Literals.PRECONDITION_COLLECTION;
	}

} //PreconditionCollectionImpl
