package edu.illinois.mobius.atomic.advise.meta.models.adversaries;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the adversaries model.
 * @generated
 */
public interface AdversariesFactory extends EFactory {

	AdversariesFactory eINSTANCE = AdversariesFactoryImpl.init();

	AdversarySet createAdversarySet();

} // AdversariesFactory
