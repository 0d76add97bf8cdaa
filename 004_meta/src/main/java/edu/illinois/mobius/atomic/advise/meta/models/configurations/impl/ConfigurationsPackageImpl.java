/*
 * Builds, freezes and registers the Ecore metadata for the configurations model: four classes with
 * their attributes, references and declared operations. `init` gets or creates this package and
 * the sibling ADVISE meta packages, then runs two phases on each. `createPackageContents` makes
 * empty classifiers and features, and only afterwards does `initializePackageContents` give them
 * names, types, bounds and operations. The order matters because those types cross package
 * boundaries. The feature getters find features by list position, so they rely on the order in
 * which `createPackageContents` adds features to each class.
 */
package edu.illinois.mobius.atomic.advise.meta.models.configurations.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ConfigurationsPackageImpl extends EPackageImpl implements ConfigurationsPackage {
	/**
	 * Classifier fields stay null until `createPackageContents` fills them, so the getters return
	 * null or throw if called before that phase.
	 */
	private EClass configurationSetEClass = null;

	private EClass configurationEClass = null;

	private EClass eStringToConfigurationMapEClass = null;

	private EClass globalVariableDefinitionEClass = null;

	/**
	 * Private so instances come only from `init`. The constructor binds the namespace URI and the
	 * factory singleton.
	 */
	private ConfigurationsPackageImpl() {
		super(edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage.eNS_URI, ConfigurationsFactory.eINSTANCE);
	}

	/**
	 * Static guard. Setting it before the other packages are loaded means a re-entrant call to
	 * `init` during that loading returns early instead of building a second instance.
	 */
	private static boolean isInited = false;

	public static ConfigurationsPackage init() {
		// After the first call, the registry entry for the namespace URI is the answer.
		if (isInited) return (ConfigurationsPackage)EPackage.Registry.INSTANCE.getEPackage(ConfigurationsPackage.eNS_URI);

		// Reuses an instance already registered under the URI if it is this implementation class;
		// otherwise it constructs one.
		ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl)(EPackage.Registry.INSTANCE.get(ConfigurationsPackage.eNS_URI) instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE.get(ConfigurationsPackage.eNS_URI) : new ConfigurationsPackageImpl());

		isInited = true;
		// Calling eClass() forces these two packages to load and finish on their own. They are not
		// part of the two-phase loop below.
		AdvisePackage.eINSTANCE.eClass();
		edu.illinois.mobius.core.ontology.models.OntologyPackage.eINSTANCE.eClass();
		// Each sibling package is taken from the registry if its implementation is registered,
		// else from its eINSTANCE. The cast to the Impl class is what allows calling its create
		// and initialize methods. It throws if a different implementation is registered.
		AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(AdviseMPackage.eNS_URI) instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(AdviseMPackage.eNS_URI) : AdviseMPackage.eINSTANCE);
		GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(GoalsPackage.eNS_URI) instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(GoalsPackage.eNS_URI) : GoalsPackage.eINSTANCE);
		AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(AdversariesPackage.eNS_URI) instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(AdversariesPackage.eNS_URI) : AdversariesPackage.eINSTANCE);
		MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(MetricsPackage.eNS_URI) instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(MetricsPackage.eNS_URI) : MetricsPackage.eINSTANCE);
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ComponentsPackage.eNS_URI) instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ComponentsPackage.eNS_URI) : ComponentsPackage.eINSTANCE);
		GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(GeneratorPackage.eNS_URI) instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(GeneratorPackage.eNS_URI) : GeneratorPackage.eINSTANCE);

		// Phase one runs for all seven packages before any phase two, because initialization below
		// refers to classifiers of other packages, such as the adversary and metric instance
		// types, and those must already exist.
		theConfigurationsPackage.createPackageContents();
		theAdviseMPackage.createPackageContents();
		theGoalsPackage.createPackageContents();
		theAdversariesPackage.createPackageContents();
		theMetricsPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theGeneratorPackage.createPackageContents();

		// Phase two sets names, types and bounds, now that every classifier referenced across
		// packages has been created.
		theConfigurationsPackage.initializePackageContents();
		theAdviseMPackage.initializePackageContents();
		theGoalsPackage.initializePackageContents();
		theAdversariesPackage.initializePackageContents();
		theMetricsPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theGeneratorPackage.initializePackageContents();

		// Only this package is frozen here; the sibling packages are left as they are by this
		// method.
		theConfigurationsPackage.freeze();

		// Registering under the namespace URI lets later `init` calls and registry lookups find
		// this instance.
		EPackage.Registry.INSTANCE.put(ConfigurationsPackage.eNS_URI, theConfigurationsPackage);
		return theConfigurationsPackage;
	}

	public EClass getConfigurationSet() {
		return configurationSetEClass;
	}

	public EReference getConfigurationSet_Configurations() {
		// Index 0 is the first feature created for this class in `createPackageContents`;
		// reordering those calls would make these getters return the wrong feature or fail the
		// cast.
		return (EReference)configurationSetEClass.getEStructuralFeatures().get(0);
	}

	public EClass getConfiguration() {
		return configurationEClass;
	}

	public EAttribute getConfiguration_Name() {
		// Configuration features are positional: 0 name, 1 description, 2 adversary, 3 goals, 4
		// metrics, 5 globalVariableDefinitions, which is the order of the create calls below.
		return (EAttribute)configurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfiguration_Description() {
		return (EAttribute)configurationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getConfiguration_Adversary() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getConfiguration_Goals() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(3);
	}

	public EReference getConfiguration_Metrics() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(4);
	}

	public EReference getConfiguration_GlobalVariableDefinitions() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(5);
	}

	public EClass getEStringToConfigurationMap() {
		return eStringToConfigurationMapEClass;
	}

	public EAttribute getEStringToConfigurationMap_Key() {
		// Map entry features: 0 is key and 1 is value, matching their creation order.
		return (EAttribute)eStringToConfigurationMapEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToConfigurationMap_Value() {
		return (EReference)eStringToConfigurationMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGlobalVariableDefinition() {
		return globalVariableDefinitionEClass;
	}

	public EAttribute getGlobalVariableDefinition_Value() {
		// Here value is at index 0 and name at index 1, because value is created first.
		return (EAttribute)globalVariableDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getGlobalVariableDefinition_Name() {
		return (EAttribute)globalVariableDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public ConfigurationsFactory getConfigurationsFactory() {
		return (ConfigurationsFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard: `init` of this package or of a sibling may call this method more than once,
	 * and later calls do nothing.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Feature IDs passed here are the ConfigurationsPackage constants; each class's features
		// are appended in call order, which fixes the indices the getters use.
		configurationSetEClass = createEClass(CONFIGURATION_SET);
		createEReference(configurationSetEClass, CONFIGURATION_SET__CONFIGURATIONS);

		configurationEClass = createEClass(CONFIGURATION);
		createEAttribute(configurationEClass, CONFIGURATION__NAME);
		createEAttribute(configurationEClass, CONFIGURATION__DESCRIPTION);
		createEReference(configurationEClass, CONFIGURATION__ADVERSARY);
		createEReference(configurationEClass, CONFIGURATION__GOALS);
		createEReference(configurationEClass, CONFIGURATION__METRICS);
		createEReference(configurationEClass, CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS);

		eStringToConfigurationMapEClass = createEClass(ESTRING_TO_CONFIGURATION_MAP);
		createEAttribute(eStringToConfigurationMapEClass, ESTRING_TO_CONFIGURATION_MAP__KEY);
		createEReference(eStringToConfigurationMapEClass, ESTRING_TO_CONFIGURATION_MAP__VALUE);

		globalVariableDefinitionEClass = createEClass(GLOBAL_VARIABLE_DEFINITION);
		createEAttribute(globalVariableDefinitionEClass, GLOBAL_VARIABLE_DEFINITION__VALUE);
		createEAttribute(globalVariableDefinitionEClass, GLOBAL_VARIABLE_DEFINITION__NAME);
	}

	private boolean isInitialized = false;

	/**
	 * Same one-shot guard as the create phase, so repeated initialization from several packages'
	 * `init` calls is harmless.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// These packages are read from the registry, so they must already be registered. AdviseM
		// and Goals are handled by `init`; ProjectsPackage must already be present.
		AdviseMPackage theAdviseMPackage = (AdviseMPackage)EPackage.Registry.INSTANCE.getEPackage(AdviseMPackage.eNS_URI);
		GoalsPackage theGoalsPackage = (GoalsPackage)EPackage.Registry.INSTANCE.getEPackage(GoalsPackage.eNS_URI);
		ProjectsPackage theProjectsPackage = (ProjectsPackage)EPackage.Registry.INSTANCE.getEPackage(ProjectsPackage.eNS_URI);

		initEClass(configurationSetEClass, ConfigurationSet.class, "ConfigurationSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list with no upper bound (-1) whose elements are string-keyed map entries,
		// so the set owns its configurations through those entries.
		initEReference(getConfigurationSet_Configurations(), this.getEStringToConfigurationMap(), null, "configurations", null, 0, -1, ConfigurationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Operations here are only declared as metadata. A null return type means the operation
		// returns nothing, and each of these two takes a single Configuration parameter named c.
		EOperation op = addEOperation(configurationSetEClass, null, "addConfiguration", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getConfiguration(), "c", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(configurationSetEClass, null, "removeConfiguration", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getConfiguration(), "c", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(configurationSetEClass, this.getConfiguration(), "getConfiguration", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "configName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// This operation takes no parameters; its return type is Configuration.
		op = addEOperation(configurationSetEClass, this.getConfiguration(), "addNewConfiguration", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(configurationSetEClass, theAdviseMPackage.getAdviseMAtomicModel(), "getAdviseMModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(configurationEClass, Configuration.class, "Configuration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Name and description are optional single strings (0..1).
		initEAttribute(getConfiguration_Name(), ecorePackage.getEString(), "name", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfiguration_Description(), ecorePackage.getEString(), "description", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Adversary, goals and metrics are non-containment references into other packages.
		// Deleting a configuration does not delete those targets, and proxies to them are
		// resolved.
		initEReference(getConfiguration_Adversary(), theAdviseMPackage.getOAdversaryInstance(), null, "adversary", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfiguration_Goals(), theGoalsPackage.getGoalDefinition(), null, "goals", null, 0, -1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfiguration_Metrics(), theAdviseMPackage.getOMetricInstance(), null, "metrics", null, 0, -1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Global variable definitions are contained (composite), so each definition is owned by
		// exactly one configuration.
		initEReference(getConfiguration_GlobalVariableDefinitions(), this.getGlobalVariableDefinition(), null, "globalVariableDefinitions", null, 0, -1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(configurationEClass, this.getConfigurationSet(), "getConfigurationSet", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(configurationEClass, null, "refreshGVDefinitions", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The map entry uses Map.Entry as its instance class and is marked not generated. Key and
		// value are both required (1..1), and the value Configuration is contained by its entry.
		initEClass(eStringToConfigurationMapEClass, Map.Entry.class, "EStringToConfigurationMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToConfigurationMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToConfigurationMap_Value(), this.getConfiguration(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(globalVariableDefinitionEClass, GlobalVariableDefinition.class, "GlobalVariableDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both attributes are optional strings, declared value first and name second to match the
		// creation order.
		initEAttribute(getGlobalVariableDefinition_Value(), ecorePackage.getEString(), "value", null, 0, 1, GlobalVariableDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGlobalVariableDefinition_Name(), ecorePackage.getEString(), "name", null, 0, 1, GlobalVariableDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The return type comes from ProjectsPackage, which is why that package's registry lookup
		// above is needed.
		op = addEOperation(globalVariableDefinitionEClass, theProjectsPackage.getGlobalVariable(), "getGlobalVariable", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Declares a navigation from a definition back to a Configuration, matching the
		// containment of definitions by configurations.
		op = addEOperation(globalVariableDefinitionEClass, this.getConfiguration(), "getConfiguration", 0, 1, IS_UNIQUE, IS_ORDERED);
	}

} //ConfigurationsPackageImpl
