/*
 * Supplies new instances of the generator model's seven object kinds, either through one typed
 * create method per kind or through create, which maps an EClass classifier ID to one of those
 * methods. init returns the factory already registered in the EMF package registry under the
 * namespace URI when one exists. Otherwise it returns a fresh instance, logging any exception from
 * the lookup.
 */
package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.generator.AdviseModelOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.generator.Generator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.PerformanceVariablesModelAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SetStudyAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SimulatorAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SystemDiagramInfluencedAEGLayout;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class GeneratorFactoryImpl extends EFactoryImpl implements GeneratorFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static GeneratorFactory init() {
		// The registry lookup or the cast may throw; the catch only logs through the Ecore plugin
		// and falls through, so a caller always gets a factory.
		try {
			GeneratorFactory theGeneratorFactory = (GeneratorFactory)EPackage.Registry.INSTANCE
					.getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta/generator");
			if (theGeneratorFactory != null) {
				return theGeneratorFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered under the URI or the lookup failed; the instance made
		// here is not put into the registry.
		return new GeneratorFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public GeneratorFactoryImpl() {
		super();
	}

	/**
	 * Dispatches on the classifier ID. IDs 0 through 6 each go to one typed create method below,
	 * while any other ID, such as 7, throws IllegalArgumentException naming the class.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return createGeneratorOptions();
		case 1:
			return createGenerator();
		case 2:
			return createAdviseModelOntologyAdapter();
		case 3:
			return createSystemDiagramInfluencedAEGLayout();
		case 4:
			return createPerformanceVariablesModelAdviseMetaGenerator();
		case 5:
			return createSimulatorAdviseMetaGenerator();
		case 6:
			return createSetStudyAdviseMetaGenerator();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method builds a new, unconfigured object on every call and caches nothing,
	 * so two calls give two distinct objects.
	 */
	@Override
	public GeneratorOptions createGeneratorOptions() {
		GeneratorOptionsImpl generatorOptions = new GeneratorOptionsImpl();
		return generatorOptions;
	}

	@Override
	public Generator createGenerator() {
		GeneratorImpl generator = new GeneratorImpl();
		return generator;
	}

	@Override
	public AdviseModelOntologyAdapter createAdviseModelOntologyAdapter() {
		AdviseModelOntologyAdapterImpl adviseModelOntologyAdapter = new AdviseModelOntologyAdapterImpl();
		return adviseModelOntologyAdapter;
	}

	@Override
	public SystemDiagramInfluencedAEGLayout createSystemDiagramInfluencedAEGLayout() {
		SystemDiagramInfluencedAEGLayoutImpl systemDiagramInfluencedAEGLayout = new SystemDiagramInfluencedAEGLayoutImpl();
		return systemDiagramInfluencedAEGLayout;
	}

	@Override
	public PerformanceVariablesModelAdviseMetaGenerator createPerformanceVariablesModelAdviseMetaGenerator() {
		PerformanceVariablesModelAdviseMetaGeneratorImpl performanceVariablesModelAdviseMetaGenerator = new PerformanceVariablesModelAdviseMetaGeneratorImpl();
		return performanceVariablesModelAdviseMetaGenerator;
	}

	@Override
	public SimulatorAdviseMetaGenerator createSimulatorAdviseMetaGenerator() {
		SimulatorAdviseMetaGeneratorImpl simulatorAdviseMetaGenerator = new SimulatorAdviseMetaGeneratorImpl();
		return simulatorAdviseMetaGenerator;
	}

	@Override
	public SetStudyAdviseMetaGenerator createSetStudyAdviseMetaGenerator() {
		SetStudyAdviseMetaGeneratorImpl setStudyAdviseMetaGenerator = new SetStudyAdviseMetaGeneratorImpl();
		return setStudyAdviseMetaGenerator;
	}

	/**
	 * Casts whatever package the inherited getEPackage returns, so it fails with
	 * ClassCastException if this factory is bound to a package of another type.
	 */
	@Override
	public GeneratorPackage getGeneratorPackage() {
		return (GeneratorPackage)getEPackage();
	}

	/**
	 * Ignores any factory instance and returns the package singleton directly.
	 */
	@Deprecated
	public static GeneratorPackage getPackage() {
		return GeneratorPackage.eINSTANCE;
	}

} //GeneratorFactoryImpl
