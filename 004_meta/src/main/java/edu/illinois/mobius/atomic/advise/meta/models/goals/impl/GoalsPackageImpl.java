/*
 * Builds and registers the Ecore metadata for the goals model: GoalSet, GoalDefinition and a
 * String-to-GoalDefinition map entry, with their features and operation signatures. init makes the
 * package once and makes sure the external packages it refers to are loaded. It then runs a
 * two-phase setup over this package and six sibling meta packages: createPackageContents makes
 * empty classes and features by ID, and initializePackageContents fills in names, types,
 * multiplicities and opposites. The package is then frozen and put in the global registry. The
 * feature getters read positional lists, so their indices must match creation order.
 */
package edu.illinois.mobius.atomic.advise.meta.models.goals.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class GoalsPackageImpl extends EPackageImpl implements GoalsPackage {

	/**
	 * Assigned by createPackageContents and null before it, so getGoalSet returns null and the
	 * feature getters fail if called before init.
	 */
	private EClass goalSetEClass = null;

	private EClass goalDefinitionEClass = null;

	private EClass eStringToGoalDefinitionMapEClass = null;

	/**
	 * Private so instances come only from init; hands the namespace URI and the goals factory to
	 * the base package.
	 */
	private GoalsPackageImpl() {
		super("http://www.mobius.illinois.edu/atomic/advise/meta/goals", GoalsFactory.eINSTANCE);
	}

	/**
	 * Once true, init returns whatever the registry holds for the goals URI instead of building
	 * again.
	 */
	private static boolean isInited = false;

	public static GoalsPackage init() {
		// On later calls the package is read back from the registry instead of being built again.
		if (isInited) return (GoalsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals");

		// Reuses a GoalsPackageImpl already registered under the goals URI; any other registered
		// value, or none, leads to a new instance.
		GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta/goals") instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta/goals") : new GoalsPackageImpl());

		// Set before the sibling packages are touched, so a call that comes back into init from
		// them takes the early return above instead of starting over.
		isInited = true;

		// Calling eClass forces these two referenced packages to initialize before this package
		// looks up types in them.
		AdvisePackage.eINSTANCE.eClass();
		OntologyPackage.eINSTANCE.eClass();

		// Each sibling meta package comes from the registry if its Impl is already there, else
		// from its eINSTANCE, so all seven go through one shared setup pass.
		AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") : AdviseMPackage.eINSTANCE);
		AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") : AdversariesPackage.eINSTANCE);
		MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") : MetricsPackage.eINSTANCE);
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") : ComponentsPackage.eINSTANCE);
		ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") : ConfigurationsPackage.eINSTANCE);
		GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") : GeneratorPackage.eINSTANCE);

		// Every package creates its classes before any is initialized, because initialization
		// links features across packages, such as GoalSet.adviseMModel to
		// AdviseMAtomicModel.goals, and needs the target objects to exist.
		theGoalsPackage.createPackageContents();
		theAdviseMPackage.createPackageContents();
		theAdversariesPackage.createPackageContents();
		theMetricsPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theConfigurationsPackage.createPackageContents();
		theGeneratorPackage.createPackageContents();

		// The isCreated and isInitialized guards turn these calls into no-ops for any package that
		// already completed that phase.
		theGoalsPackage.initializePackageContents();
		theAdviseMPackage.initializePackageContents();
		theAdversariesPackage.initializePackageContents();
		theMetricsPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theConfigurationsPackage.initializePackageContents();
		theGeneratorPackage.initializePackageContents();

		// Only the goals package is frozen here; the siblings are left as they are.
		theGoalsPackage.freeze();

		// Registered last, so later lookups of the goals URI get the fully initialized package.
		EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/atomic/advise/meta/goals", theGoalsPackage);
		return theGoalsPackage;
	}

	@Override
	public EClass getGoalSet() {
		return goalSetEClass;
	}

	@Override
	public EReference getGoalSet_AdviseMModel() {
		// Index 0 is the first feature created on goalSetEClass; reordering the createEReference
		// calls would make these indexed getters return the wrong feature or fail the cast.
		return (EReference)goalSetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGoalSet_Goals() {
		return (EReference)goalSetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGoalDefinition() {
		return goalDefinitionEClass;
	}

	@Override
	public EAttribute getGoalDefinition_Name() {
		// GoalDefinition features sit at 0 name, 1 stateVariables, 2 goalExpression, 3 oInstance,
		// following creation order; the getter's cast must match whether that slot was made as
		// attribute or reference.
		return (EAttribute)goalDefinitionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGoalDefinition_StateVariables() {
		return (EReference)goalDefinitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getGoalDefinition_GoalExpression() {
		return (EAttribute)goalDefinitionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getGoalDefinition_OInstance() {
		return (EReference)goalDefinitionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getEStringToGoalDefinitionMap() {
		return eStringToGoalDefinitionMapEClass;
	}

	@Override
	public EAttribute getEStringToGoalDefinitionMap_Key() {
		// Index 0 is the key attribute and index 1 the value reference of the map entry class.
		return (EAttribute)eStringToGoalDefinitionMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEStringToGoalDefinitionMap_Value() {
		return (EReference)eStringToGoalDefinitionMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public GoalsFactory getGoalsFactory() {
		// Casts the factory set through the constructor, which is GoalsFactory.eINSTANCE.
		return (GoalsFactory)getEFactoryInstance();
	}

	/**
	 * Lets the shared init pass call createPackageContents safely more than once without
	 * duplicating classes.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// The integers are classifier and feature IDs; the class IDs 0, 1 and 2 have to agree with
		// the GoalsPackage constants that GoalsFactoryImpl.create switches on.
		goalSetEClass = createEClass(0);
		createEReference(goalSetEClass, 0);
		createEReference(goalSetEClass, 1);

		goalDefinitionEClass = createEClass(1);
		createEAttribute(goalDefinitionEClass, 0);
		createEReference(goalDefinitionEClass, 1);
		createEAttribute(goalDefinitionEClass, 2);
		createEReference(goalDefinitionEClass, 3);

		eStringToGoalDefinitionMapEClass = createEClass(2);
		createEAttribute(eStringToGoalDefinitionMapEClass, 0);
		createEReference(eStringToGoalDefinitionMapEClass, 1);
	}

	/**
	 * Guards initializePackageContents the same way isCreated guards creation.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("goals");
		setNsPrefix("goals");
		setNsURI("http://www.mobius.illinois.edu/atomic/advise/meta/goals");

		// These registry lookups need the referenced packages to be registered already, which init
		// ensures before calling this method.
		AdviseMPackage theAdviseMPackage = (AdviseMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta");
		OntologyPackage theOntologyPackage = (OntologyPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/core/ontology");

		initEClass(goalSetEClass, GoalSet.class, "GoalSet", false, false, true);
		// adviseMModel is single-valued (0..1) and names AdviseMAtomicModel.goals as its opposite,
		// so the two ends are kept in step.
		initEReference(getGoalSet_AdviseMModel(), theAdviseMPackage.getAdviseMAtomicModel(), theAdviseMPackage.getAdviseMAtomicModel_Goals(), "adviseMModel", null, 0, 1, GoalSet.class, false, false, true, false, true, false, true, false, true);
		// goals is an unbounded (upper -1) containment list of map entries, so the GoalSet owns
		// each entry; because the entry class maps to Map.Entry, the list behaves as a
		// String-keyed map.
		initEReference(getGoalSet_Goals(), this.getEStringToGoalDefinitionMap(), null, "goals", null, 0, -1, GoalSet.class, false, false, true, true, true, false, true, false, true);
		// Only operation signatures are declared here: name, return type (null meaning no result)
		// and 0..1 parameters.
		EOperation op = addEOperation(goalSetEClass, null, "addGoal", 0, 1, true, true);
			addEParameter(op, getGoalDefinition(), "g", 0, 1, true, true);

		op = addEOperation(goalSetEClass, null, "removeGoal", 0, 1, true, true);
			addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);

		op = addEOperation(goalSetEClass, getGoalDefinition(), "getGoal", 0, 1, true, true);
			addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);

		addEOperation(goalSetEClass, getGoalDefinition(), "addNewGoalDefinition", 0, 1, true, true);

		initEClass(goalDefinitionEClass, GoalDefinition.class, "GoalDefinition", false, false, true);
		initEAttribute(getGoalDefinition_Name(), ecorePackage.getEString(), "name", null, 0, 1, GoalDefinition.class, false, false, true, false, false, true, false, true);
		// stateVariables is many-valued but not containment, so it points at ontology instances
		// owned elsewhere.
		initEReference(getGoalDefinition_StateVariables(), theOntologyPackage.getODependentObjectInstance(), null, "stateVariables", null, 0, -1, GoalDefinition.class, false, false, true, false, true, false, true, false, true);
		initEAttribute(getGoalDefinition_GoalExpression(), ecorePackage.getEString(), "goalExpression", null, 0, 1, GoalDefinition.class, false, false, true, false, false, true, false, true);
		// oInstance is paired with OGoalInstance.goalDefinition as its opposite, linking each goal
		// definition to at most one goal instance.
		initEReference(getGoalDefinition_OInstance(), theAdviseMPackage.getOGoalInstance(), theAdviseMPackage.getOGoalInstance_GoalDefinition(), "oInstance", null, 0, 1, GoalDefinition.class, false, false, true, false, true, false, true, false, true);

		addEOperation(goalDefinitionEClass, this.getGoalSet(), "getGoalSet", 0, 1, true, true);
		addEOperation(goalDefinitionEClass, null, "addGoalInstance", 0, 1, true, true);

		// Mapping this class to Map.Entry, with features named key and value, is what makes EMF
		// treat GoalSet.goals as a map.
		initEClass(eStringToGoalDefinitionMapEClass, Map.Entry.class, "EStringToGoalDefinitionMap", false, false, false);
		// Key and value are both declared 1..1, so each entry is expected to carry a name and a
		// definition.
		initEAttribute(getEStringToGoalDefinitionMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, false, false, true, false, false, true, false, true);
		// The value reference is containment, so the entry owns its GoalDefinition and removing
		// the entry removes the definition from the model.
		initEReference(getEStringToGoalDefinitionMap_Value(), this.getGoalDefinition(), null, "value", null, 1, 1, Map.Entry.class, false, false, true, true, true, false, true, false, true);
	}

}
