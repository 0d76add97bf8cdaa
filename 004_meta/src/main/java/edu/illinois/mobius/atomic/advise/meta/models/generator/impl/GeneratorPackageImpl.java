/*
 * Builds the Ecore metamodel for the generator package at runtime and publishes it in the global
 * EMF package registry. It defines seven EClasses with their attributes, references and
 * operations, some of which point at types in sibling packages. `init()` creates the singleton or
 * reuses an already registered one, loads the packages it depends on, and then runs two phases
 * across this package and six sibling packages. Every `createPackageContents` runs before any
 * `initializePackageContents`, so all classes exist before cross-package references are wired. The
 * feature getters fetch features by their position in each class's feature list, so creation
 * order, feature IDs and getter indices must stay in step.
 */
package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.generator.AdviseModelOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.generator.Generator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.PerformanceVariablesModelAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SetStudyAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SimulatorAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SystemDiagramInfluencedAEGLayout;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one EClass handle per modelled type; each handle stays null until `createPackageContents`
 * runs, so getters called before `init()` return null or throw.
 */
public class GeneratorPackageImpl extends EPackageImpl implements
		GeneratorPackage {
	/**
	 * Handles for classifier IDs 0 to 6, assigned in `createPackageContents` in the same order as
	 * declared here.
	 */
	private EClass generatorOptionsEClass = null;
	private EClass generatorEClass = null;
	private EClass adviseModelOntologyAdapterEClass = null;
	private EClass systemDiagramInfluencedAEGLayoutEClass = null;
	private EClass performanceVariablesModelAdviseMetaGeneratorEClass = null;
	private EClass simulatorAdviseMetaGeneratorEClass = null;
	private EClass setStudyAdviseMetaGeneratorEClass = null;

	/**
	 * Only `init()` constructs instances; the namespace URI and factory singleton passed here tie
	 * the package to its factory.
	 */
	private GeneratorPackageImpl() {
		super("http://www.mobius.illinois.edu/atomic/advise/meta/generator", GeneratorFactory.eINSTANCE);
	}

	/**
	 * Once true, later `init()` calls return whatever the registry holds for this URI instead of
	 * building again; it is set before the registry entry is written, so a call arriving in
	 * between sees the registry's current entry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single generator package; on first call it builds, links, freezes and registers
	 * it, and afterwards it only looks it up.
	 */
	public static GeneratorPackage init() {
		if (isInited)
			return (GeneratorPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator");

		// The registry may already hold this package, or hold only a descriptor for it; the
		// `instanceof` check reuses a real instance and otherwise constructs a fresh one.
		GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.mobius.illinois.edu/atomic/advise/meta/generator") instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.mobius.illinois.edu/atomic/advise/meta/generator") : new GeneratorPackageImpl());

		// Set before touching other packages so that a nested `init()` reached through their
		// loading returns early instead of repeating this whole sequence.
		isInited = true;

		// Reading `eINSTANCE` forces these two packages to load and register; their types are
		// looked up by URI later in `initializePackageContents`, and the `eClass()` result is
		// discarded.
		AdvisePackage.eINSTANCE.eClass();
		OntologyPackage.eINSTANCE.eClass();

		// Each sibling package is taken from the registry when an implementation is already there,
		// otherwise from its `eINSTANCE`; the same pattern repeats for goals, adversaries,
		// metrics, components and configurations.
		AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") : AdviseMPackage.eINSTANCE);

		GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") : GoalsPackage.eINSTANCE);

		AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries")
				: AdversariesPackage.eINSTANCE);

		MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") : MetricsPackage.eINSTANCE);

		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components")
				: ComponentsPackage.eINSTANCE);

		ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations")
				: ConfigurationsPackage.eINSTANCE);

		// Phase one creates bare classes and features in all seven packages; it must finish first
		// because phase two looks up classes such as AdviseMAtomicModel, Configuration and
		// Component in sibling packages.
		theGeneratorPackage.createPackageContents();
		theAdviseMPackage.createPackageContents();
		theGoalsPackage.createPackageContents();
		theAdversariesPackage.createPackageContents();
		theMetricsPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theConfigurationsPackage.createPackageContents();

		// Phase two sets types, bounds, defaults and operations; running it after every package's
		// phase one ensures that cross-package getters return created classes rather than null.
		theGeneratorPackage.initializePackageContents();
		theAdviseMPackage.initializePackageContents();
		theGoalsPackage.initializePackageContents();
		theAdversariesPackage.initializePackageContents();
		theMetricsPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theConfigurationsPackage.initializePackageContents();

		// Marks the metamodel as complete before it is published.
		theGeneratorPackage.freeze();

		// Registering under the namespace URI is what the early-return branch above relies on for
		// later calls.
		EPackage.Registry.INSTANCE.put(
				"http://www.mobius.illinois.edu/atomic/advise/meta/generator",
				theGeneratorPackage);
		return theGeneratorPackage;
	}

	@Override
	public EClass getGeneratorOptions() {
		return generatorOptionsEClass;
	}

	/**
	 * Index 0 matches `createEReference(generatorOptionsEClass, 0)`; GeneratorOptions has features
	 * 0 to 8 in the order reference, five attributes, reference, two attributes, and each getter's
	 * cast must match the kind created at that index or it throws ClassCastException.
	 */
	@Override
	public EReference getGeneratorOptions_AdviseMModel() {
		return (EReference) generatorOptionsEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getGeneratorOptions_DestinationProject() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getGeneratorOptions_GenAdviseModel() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getGeneratorOptions_GenPVModel() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EAttribute getGeneratorOptions_GenRangeStudy() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EAttribute getGeneratorOptions_GenSimulator() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Index 6 is a reference that sits between attributes, so reordering the creation calls would
	 * break both this cast and the ones around it.
	 */
	@Override
	public EReference getGeneratorOptions_Configs() {
		return (EReference) generatorOptionsEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EAttribute getGeneratorOptions_NewCompName() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(7);
	}

	@Override
	public EAttribute getGeneratorOptions_StartSimulation() {
		return (EAttribute) generatorOptionsEClass.getEStructuralFeatures()
				.get(8);
	}

	@Override
	public EClass getGenerator() {
		return generatorEClass;
	}

	/**
	 * Generator has genOptions at 0, adviseModels at 1 and messages at 2, following the creation
	 * order of its features.
	 */
	@Override
	public EReference getGenerator_GenOptions() {
		return (EReference) generatorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGenerator_AdviseModels() {
		return (EReference) generatorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getGenerator_Messages() {
		return (EAttribute) generatorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getAdviseModelOntologyAdapter() {
		return adviseModelOntologyAdapterEClass;
	}

	/**
	 * On this class the attribute comes first (index 0) and the reference second (index 1), which
	 * is the opposite of most other classes here.
	 */
	@Override
	public EAttribute getAdviseModelOntologyAdapter_AegUri() {
		return (EAttribute) adviseModelOntologyAdapterEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAdviseModelOntologyAdapter_AdviseMModel() {
		return (EReference) adviseModelOntologyAdapterEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSystemDiagramInfluencedAEGLayout() {
		return systemDiagramInfluencedAEGLayoutEClass;
	}

	/**
	 * The layout's four references are created in the order components, relationships, nodes,
	 * arcs, and indices 0 to 3 follow that order.
	 */
	@Override
	public EReference getSystemDiagramInfluencedAEGLayout_Components() {
		return (EReference) systemDiagramInfluencedAEGLayoutEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSystemDiagramInfluencedAEGLayout_Relationships() {
		return (EReference) systemDiagramInfluencedAEGLayoutEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSystemDiagramInfluencedAEGLayout_Nodes() {
		return (EReference) systemDiagramInfluencedAEGLayoutEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSystemDiagramInfluencedAEGLayout_Arcs() {
		return (EReference) systemDiagramInfluencedAEGLayoutEClass
				.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPerformanceVariablesModelAdviseMetaGenerator() {
		return performanceVariablesModelAdviseMetaGeneratorEClass;
	}

	/**
	 * Each of the three meta-generator classes has exactly one feature, its model reference, at
	 * index 0.
	 */
	@Override
	public EReference getPerformanceVariablesModelAdviseMetaGenerator_AdviseMModel() {
		return (EReference) performanceVariablesModelAdviseMetaGeneratorEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSimulatorAdviseMetaGenerator() {
		return simulatorAdviseMetaGeneratorEClass;
	}

	@Override
	public EReference getSimulatorAdviseMetaGenerator_AdviseMModel() {
		return (EReference) simulatorAdviseMetaGeneratorEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSetStudyAdviseMetaGenerator() {
		return setStudyAdviseMetaGeneratorEClass;
	}

	@Override
	public EReference getSetStudyAdviseMetaGenerator_AdviseMModel() {
		return (EReference) setStudyAdviseMetaGeneratorEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory given to the constructor, cast back to its specific type.
	 */
	@Override
	public GeneratorFactory getGeneratorFactory() {
		return (GeneratorFactory) getEFactoryInstance();
	}

	/**
	 * Makes `createPackageContents` idempotent, so a second call from `init()` or another package
	 * adds no duplicate classes.
	 */
	private boolean isCreated = false;

	/**
	 * The integers passed to `createEClass` are classifier IDs (0 to 6) and those passed for
	 * features are per-class feature IDs; the getters above read features back by these positions.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// For example, GeneratorOptions gets classifier ID 0 and nine features, so
		// `getGeneratorOptions_StartSimulation()` reads position 8.
		generatorOptionsEClass = createEClass(0);
		createEReference(generatorOptionsEClass, 0);
		createEAttribute(generatorOptionsEClass, 1);
		createEAttribute(generatorOptionsEClass, 2);
		createEAttribute(generatorOptionsEClass, 3);
		createEAttribute(generatorOptionsEClass, 4);
		createEAttribute(generatorOptionsEClass, 5);
		createEReference(generatorOptionsEClass, 6);
		createEAttribute(generatorOptionsEClass, 7);
		createEAttribute(generatorOptionsEClass, 8);

		generatorEClass = createEClass(1);
		createEReference(generatorEClass, 0);
		createEReference(generatorEClass, 1);
		createEAttribute(generatorEClass, 2);

		adviseModelOntologyAdapterEClass = createEClass(2);
		createEAttribute(adviseModelOntologyAdapterEClass, 0);
		createEReference(adviseModelOntologyAdapterEClass, 1);

		systemDiagramInfluencedAEGLayoutEClass = createEClass(3);
		createEReference(systemDiagramInfluencedAEGLayoutEClass, 0);
		createEReference(systemDiagramInfluencedAEGLayoutEClass, 1);
		createEReference(systemDiagramInfluencedAEGLayoutEClass, 2);
		createEReference(systemDiagramInfluencedAEGLayoutEClass, 3);

		performanceVariablesModelAdviseMetaGeneratorEClass = createEClass(4);
		createEReference(performanceVariablesModelAdviseMetaGeneratorEClass, 0);

		simulatorAdviseMetaGeneratorEClass = createEClass(5);
		createEReference(simulatorAdviseMetaGeneratorEClass, 0);

		setStudyAdviseMetaGeneratorEClass = createEClass(6);
		createEReference(setStudyAdviseMetaGeneratorEClass, 0);
	}

	/**
	 * Guards against a second pass that would set names and types twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in what phase one left bare: the package identity, each feature's type and bounds,
	 * default values, and operation signatures; the sibling packages must already be registered
	 * and created.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("generator");
		setNsPrefix("generator");
		setNsURI("http://www.mobius.illinois.edu/atomic/advise/meta/generator");

		// These lookups go through the registry by URI; if a package is not registered the lookup
		// gives null, and the first getter called on it below throws.
		AdviseMPackage theAdviseMPackage = (AdviseMPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta");
		ConfigurationsPackage theConfigurationsPackage = (ConfigurationsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations");
		AdvisePackage theAdvisePackage = (AdvisePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/");
		ProjectsPackage theProjectsPackage = (ProjectsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/projects");
		ComponentsPackage theComponentsPackage = (ComponentsPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components");

		initEClass(generatorOptionsEClass, GeneratorOptions.class,
				"GeneratorOptions", false, false, true);
		// This is the only reference here with an opposite end (the model's generatorOptions
		// feature), which makes the link two-way; like the others it is a changeable,
		// non-containment, proxy-resolving reference with an upper bound of 1.
		initEReference(getGeneratorOptions_AdviseMModel(),
				theAdviseMPackage.getAdviseMAtomicModel(),
				theAdviseMPackage.getAdviseMAtomicModel_GeneratorOptions(),
				"adviseMModel", null, 0, 1, GeneratorOptions.class, false,
				false, true, false, true, false, true, false, true);
		// Attribute flags read: not transient, not volatile, changeable, not unsettable, not an
		// ID, unique, not derived, ordered; every attribute in this package uses the same set.
		initEAttribute(getGeneratorOptions_DestinationProject(),
				ecorePackage.getEString(), "destinationProject", null, 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);
		// The four generation switches default to the literal "true", so a new options object asks
		// for all four outputs until one is turned off.
		initEAttribute(getGeneratorOptions_GenAdviseModel(),
				ecorePackage.getEBoolean(), "genAdviseModel", "true", 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getGeneratorOptions_GenPVModel(),
				ecorePackage.getEBoolean(), "genPVModel", "true", 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getGeneratorOptions_GenRangeStudy(),
				ecorePackage.getEBoolean(), "genRangeStudy", "true", 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getGeneratorOptions_GenSimulator(),
				ecorePackage.getEBoolean(), "genSimulator", "true", 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);
		// Upper bound -1 makes configs many-valued with no limit, and a null opposite makes it
		// one-way.
		initEReference(getGeneratorOptions_Configs(),
				theConfigurationsPackage.getConfiguration(), null, "configs",
				null, 0, -1, GeneratorOptions.class, false, false, true, false,
				true, false, true, false, true);
		initEAttribute(getGeneratorOptions_NewCompName(),
				ecorePackage.getEString(), "newCompName", null, 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);
		// Unlike the generation switches, startSimulation has no default literal, so it starts at
		// the boolean type's default of false.
		initEAttribute(getGeneratorOptions_StartSimulation(),
				ecorePackage.getEBoolean(), "startSimulation", null, 0, 1,
				GeneratorOptions.class, false, false, true, false, false, true,
				false, true);

		initEClass(generatorEClass, Generator.class, "Generator", false, false,
				true);
		// genOptions points at this package's own GeneratorOptions class, which already exists
		// because phase one ran first.
		initEReference(getGenerator_GenOptions(), getGeneratorOptions(), null,
				"genOptions", null, 0, 1, Generator.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getGenerator_AdviseModels(),
				theAdvisePackage.getAdviseAtomicModel(), null, "adviseModels",
				null, 0, -1, Generator.class, false, false, true, false, true,
				false, true, false, true);
		// messages is a many-valued string attribute, so it holds a list of strings rather than a
		// single value.
		initEAttribute(getGenerator_Messages(), ecorePackage.getEString(),
				"messages", null, 0, -1, Generator.class, false, false, true,
				false, false, true, false, true);

		// A null return type with no parameters declares void, argument-free start and cancel
		// operations.
		addEOperation(generatorEClass, null, "start", 0, 1, true, true);

		addEOperation(generatorEClass, null, "cancel", 0, 1, true, true);

		initEClass(adviseModelOntologyAdapterEClass,
				AdviseModelOntologyAdapter.class, "AdviseModelOntologyAdapter",
				false, false, true);
		initEAttribute(getAdviseModelOntologyAdapter_AegUri(),
				ecorePackage.getEString(), "aegUri", null, 0, 1,
				AdviseModelOntologyAdapter.class, false, false, true, false,
				false, true, false, true);
		// Unlike the GeneratorOptions reference at the top, this adviseMModel reference has no
		// opposite end.
		initEReference(getAdviseModelOntologyAdapter_AdviseMModel(),
				theAdviseMPackage.getAdviseMAtomicModel(), null,
				"adviseMModel", null, 0, 1, AdviseModelOntologyAdapter.class,
				false, false, true, false, true, false, true, false, true);

		// `op` is reused for each operation; parameters attach in call order, which fixes the
		// signature as genOptions, part, name, proj.
		EOperation op = addEOperation(adviseModelOntologyAdapterEClass,
				theAdvisePackage.getAdviseAtomicModel(), "createAdviseModel",
				0, 1, true, true);
		addEParameter(op, getGeneratorOptions(), "genOptions", 0, 1, true, true);
		addEParameter(op, theAdviseMPackage.getOAEGInstancePartition(), "part",
				0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
		addEParameter(op, theProjectsPackage.getProject(), "proj", 0, 1, true,
				true);

		// The layout class holds four unbounded one-way references, two to component-package types
		// and two to graph types from the advise package.
		initEClass(systemDiagramInfluencedAEGLayoutEClass,
				SystemDiagramInfluencedAEGLayout.class,
				"SystemDiagramInfluencedAEGLayout", false, false,
				true);
		initEReference(getSystemDiagramInfluencedAEGLayout_Components(),
				theComponentsPackage.getComponent(), null, "components", null,
				0, -1, SystemDiagramInfluencedAEGLayout.class, false, false,
				true, false, true, false, true, false, true);
		initEReference(getSystemDiagramInfluencedAEGLayout_Relationships(),
				theComponentsPackage.getRelationship(), null, "relationships",
				null, 0, -1, SystemDiagramInfluencedAEGLayout.class, false,
				false, true, false, true, false, true, false, true);
		initEReference(getSystemDiagramInfluencedAEGLayout_Nodes(),
				theAdvisePackage.getAEGNode(), null, "nodes", null, 0, -1,
				SystemDiagramInfluencedAEGLayout.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getSystemDiagramInfluencedAEGLayout_Arcs(),
				theAdvisePackage.getArc(), null, "arcs", null, 0, -1,
				SystemDiagramInfluencedAEGLayout.class, false, false, true,
				false, true, false, true, false, true);

		// arrange is a void operation with no parameters.
		addEOperation(systemDiagramInfluencedAEGLayoutEClass, null,
				"arrange", 0, 1, true, true);

		initEClass(performanceVariablesModelAdviseMetaGeneratorEClass,
				PerformanceVariablesModelAdviseMetaGenerator.class,
				"PerformanceVariablesModelAdviseMetaGenerator", false, false,
				true);
		initEReference(getPerformanceVariablesModelAdviseMetaGenerator_AdviseMModel(),
				theAdviseMPackage.getAdviseMAtomicModel(), null,
				"adviseMModel", null, 0, 1,
				PerformanceVariablesModelAdviseMetaGenerator.class, false,
				false, true, false, true, false, true, false, true);

		// Returns a string and takes genOptions, name and proj in that order.
		op = addEOperation(performanceVariablesModelAdviseMetaGeneratorEClass,
				ecorePackage.getEString(), "createPerformanceVariablesModel",
				0, 1, true, true);
		addEParameter(op, getGeneratorOptions(), "genOptions", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
		addEParameter(op, theProjectsPackage.getProject(), "proj", 0, 1, true,
				true);

		initEClass(simulatorAdviseMetaGeneratorEClass,
				SimulatorAdviseMetaGenerator.class,
				"SimulatorAdviseMetaGenerator", false, false, true);
		initEReference(getSimulatorAdviseMetaGenerator_AdviseMModel(),
				theAdviseMPackage.getAdviseMAtomicModel(), null,
				"adviseMModel", null, 0, 1,
				SimulatorAdviseMetaGenerator.class, false, false, true, false,
				true, false, true, false, true);

		// Same shape as the previous operation, with an extra studName string inserted before
		// proj.
		op = addEOperation(simulatorAdviseMetaGeneratorEClass,
				ecorePackage.getEString(), "createSimulator", 0, 1, true, true);
		addEParameter(op, getGeneratorOptions(), "genOptions", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "studName", 0, 1, true,
				true);
		addEParameter(op, theProjectsPackage.getProject(), "proj", 0, 1, true,
				true);

		initEClass(setStudyAdviseMetaGeneratorEClass,
				SetStudyAdviseMetaGenerator.class,
				"SetStudyAdviseMetaGenerator", false, false, true);
		initEReference(getSetStudyAdviseMetaGenerator_AdviseMModel(),
				theAdviseMPackage.getAdviseMAtomicModel(), null,
				"adviseMModel", null, 0, 1,
				SetStudyAdviseMetaGenerator.class, false, false, true, false,
				true, false, true, false, true);

		// Ends the package definition; this operation takes pvsName where createSimulator takes
		// studName, and otherwise has the same parameter order.
		op = addEOperation(setStudyAdviseMetaGeneratorEClass,
				ecorePackage.getEString(), "createSetStudy", 0, 1, true, true);
		addEParameter(op, getGeneratorOptions(), "genOptions", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
		addEParameter(op, ecorePackage.getEString(), "pvsName", 0, 1, true,
				true);
		addEParameter(op, theProjectsPackage.getProject(), "proj", 0, 1, true,
				true);
	}

}//GeneratorPackageImpl
