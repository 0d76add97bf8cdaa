package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the generator model.
 * @generated
 */
public interface GeneratorFactory extends EFactory {

	GeneratorFactory eINSTANCE = GeneratorFactoryImpl.init();

	GeneratorOptions createGeneratorOptions();

	Generator createGenerator();

	AdviseModelOntologyAdapter createAdviseModelOntologyAdapter();

	SystemDiagramInfluencedAEGLayout createSystemDiagramInfluencedAEGLayout();

	PerformanceVariablesModelAdviseMetaGenerator createPerformanceVariablesModelAdviseMetaGenerator();

	SimulatorAdviseMetaGenerator createSimulatorAdviseMetaGenerator();

	SetStudyAdviseMetaGenerator createSetStudyAdviseMetaGenerator();

	GeneratorPackage getGeneratorPackage();

} // GeneratorFactory
