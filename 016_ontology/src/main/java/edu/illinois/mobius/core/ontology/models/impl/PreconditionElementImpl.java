/*
 * Adds no behavior to ElementCollectionImpl. It only reports PRECONDITION_ELEMENT as its EClass,
 * which is what tells these objects apart in reflective calls.
 */
package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;

import org.eclipse.emf.ecore.EClass;

public class PreconditionElementImpl extends ElementCollectionImpl implements PreconditionElement
{
	protected PreconditionElementImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return OntologyPackage.Literals.PRECONDITION_ELEMENT;
	}

} //PreconditionElementImpl
