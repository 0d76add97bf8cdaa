/*
 * Builds and registers the Ecore metamodel for the advise meta namespace: its classes with their
 * attributes, references and operations, plus two enums and two data types. init() is the entry
 * point. It obtains this package and six subpackages, runs createPackageContents on all of them,
 * then initializePackageContents on all of them, freezes this package and stores it in the global
 * EPackage registry. createPackageContents fills the private classifier fields, and
 * initializePackageContents reads those fields to add supertypes, types, bounds, operations and
 * literals. The feature getters read each class's declared feature list by position, so they
 * depend on the order of the create calls.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseOntologyManager;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementClass;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversary;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalClass;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTiming;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingIntervalOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingType;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricType;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyInfo;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrarySet;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * An implementation of the model <b>Package</b>.
 */
public class AdviseMPackageImpl extends EPackageImpl implements AdviseMPackage {
	/**
	 * Holds the EClass created with classifier ID 0. Every classifier field below stays null until
	 * createPackageContents assigns it, so a classifier getter called before that returns null.
	 */
	private EClass adviseMetaOntologyAdapterEClass = null;

	/**
	 * The atomic model classifier; the eight references created for it, in creation order, back
	 * the getAdviseMAtomicModel feature getters at positions 0 to 7.
	 */
	private EClass adviseMAtomicModelEClass = null;

	private EClass adviseMAtomicModelFactoryEClass = null;

	private EClass ontologyLibraryEClass = null;

	private EClass adviseOntologyManagerEClass = null;

	/**
	 * Map-entry classifier: initializePackageContents binds it to Map.Entry with a required string
	 * key and a contained OntologyLibrary value, and AdviseOntologyManager's libraries reference
	 * is typed by it.
	 */
	private EClass eStringToOntologyLibraryMapEClass = null;

	private EClass ontologyLibrarySetEClass = null;

	private EClass ontologyInfoEClass = null;

	private EClass oaegElementClassEClass = null;

	private EClass oaskElementClassEClass = null;

	private EClass oAccessClassEClass = null;

	private EClass oKnowledgeClassEClass = null;

	private EClass oSkillClassEClass = null;

	private EClass oGoalClassEClass = null;

	private EClass oaegElementInstanceEClass = null;

	private EClass oAttackStepInstanceEClass = null;

	private EClass oAttackStepClassEClass = null;

	private EClass oOutcomeInstanceEClass = null;

	private EClass oOutcomeClassEClass = null;

	private EClass oaskElementInstanceEClass = null;

	private EClass oAccessInstanceEClass = null;

	private EClass oKnowledgeInstanceEClass = null;

	private EClass oSkillInstanceEClass = null;

	private EClass oGoalInstanceEClass = null;

	private EClass oAdviseArcClassEClass = null;

	private EClass oAdviseArcInstanceEClass = null;

	private EClass oSystemSVClassEClass = null;

	private EClass oSystemSVInstanceEClass = null;

	private EClass oaegInstancePartitionEClass = null;

	private EClass oAttributeWrapperSSVClassEClass = null;

	private EClass oAttributeWrapperSSVInstanceEClass = null;

	private EClass oAdversaryClassEClass = null;

	private EClass oAdversaryInstanceEClass = null;

	/**
	 * Shared supertype of OAdversaryClass and OAdversaryInstance, added as the first supertype of
	 * each, so its horizon and costOfDetection attributes reach both.
	 */
	private EClass oAdversaryEClass = null;

	private EClass oMetricClassEClass = null;

	private EClass oMetricInstanceEClass = null;

	/**
	 * Concrete base of the four timing subclasses; an OMetricClass holds at most one contained
	 * object of this type through its timing reference.
	 */
	private EClass oMetricTimingEClass = null;

	private EClass oMetricTimingInstantOfTimeEClass = null;

	private EClass oMetricTimingIntervalOfTimeEClass = null;

	private EClass oMetricTimingTimeAveragedIntervalEClass = null;

	private EClass oMetricTimingSteadyStateEClass = null;

	private EClass oMetricTimeIntervalEClass = null;

	private EClass oMetricTimeInstantEClass = null;

	private EClass userInputStringClassEClass = null;

	private EClass userInputClassEClass = null;

	private EClass userInputChoiceClassEClass = null;

	private EClass userInputInstanceEClass = null;

	private EClass userInputStringInstanceEClass = null;

	private EClass userInputChoiceInstanceEClass = null;

	/**
	 * Typed by the OMetricType Java enum and used as the type of OMetricClass's type attribute;
	 * its two literals are added in initializePackageContents.
	 */
	private EEnum oMetricTypeEEnum = null;

	/**
	 * Enum with four literals, returned by the getType operation declared on OMetricTiming.
	 */
	private EEnum oMetricTimingTypeEEnum = null;

	/**
	 * Data types bound to EMF's EContentAdapter and Adapter interfaces, marked serializable and
	 * not generated, with classifier IDs 51 and 52.
	 */
	private EDataType eContentAdapterEDataType = null;

	private EDataType adapterEDataType = null;

	/**
	 * Creates an instance.
	 * @see #init()
	 */
	private AdviseMPackageImpl() {
		// Binds the package to its namespace URI and to the AdviseMFactory instance, which
		// getAdviseMFactory later returns through getEFactoryInstance. Since the constructor is
		// private, instances come only from init().
		super("http://www.mobius.illinois.edu/atomic/advise/meta", AdviseMFactory.eINSTANCE);
	}

	/**
	 * Process-wide flag for init(). Once it is true, every later call skips construction and
	 * returns whatever the registry holds under the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating and initializing it together with its subpackages on first use.
	 */
	public static AdviseMPackage init() {
		// Repeat calls read the package back from the global registry rather than from a field, so
		// they get the instance that the first call stored there.
		if (isInited) return (AdviseMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta");

		// Obtain or create and register package
		AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta") instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta") : new AdviseMPackageImpl());

		// Set before any dependency or subpackage is touched. If one of them calls init() on this
		// package while it is being built, the early return above is taken and no second instance
		// is built.
		isInited = true;

		// Initialize simple dependencies
		AdvisePackage.eINSTANCE.eClass();
		// Reading eINSTANCE makes the advise and ontology packages finish their own setup first.
		// initializePackageContents later looks the ontology package up by URI and uses its
		// classes as supertypes and feature types.
		OntologyPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") : GoalsPackage.eINSTANCE);
		// Each subpackage is taken from the registry when an implementation of the right type is
		// already there, and otherwise from its eINSTANCE. The cast to the Impl type is what lets
		// init() call createPackageContents and initializePackageContents on it directly.
		AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") : AdversariesPackage.eINSTANCE);
		MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") : MetricsPackage.eINSTANCE);
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") : ComponentsPackage.eINSTANCE);
		ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") : ConfigurationsPackage.eINSTANCE);
		GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") : GeneratorPackage.eINSTANCE);

		// Create package meta-data objects
		theAdviseMPackage.createPackageContents();
		// All seven packages create their contents before any of them is initialized.
		// Initialization resolves features across packages, such as the components package's
		// SystemDiagram_AdviseMModel used as an opposite, and those features must already exist.
		theGoalsPackage.createPackageContents();
		theAdversariesPackage.createPackageContents();
		theMetricsPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theConfigurationsPackage.createPackageContents();
		theGeneratorPackage.createPackageContents();

		// Initialize created meta-data
		theAdviseMPackage.initializePackageContents();
		// Second phase: supertypes, types, bounds, operations and literals are set only after
		// every package has its classifiers. During this step this package also adds the six
		// subpackages to its own subpackage list.
		theGoalsPackage.initializePackageContents();
		theAdversariesPackage.initializePackageContents();
		theMetricsPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theConfigurationsPackage.initializePackageContents();
		theGeneratorPackage.initializePackageContents();

		// Freeze the package
		theAdviseMPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/atomic/advise/meta", theAdviseMPackage);
		// Only this package is frozen above. The returned object is the one just stored under the
		// namespace URI, which later calls read back.
		return theAdviseMPackage;
	}

	/**
	 * The adapter classifier declares no structural features, only the three operations added in
	 * initializePackageContents, so it has no feature getters.
	 */
	@Override
	public EClass getAdviseMetaOntologyAdapter() {
		return adviseMetaOntologyAdapterEClass;
	}

	/**
	 * Each classifier getter returns the field set by createPackageContents. Each feature getter
	 * reads getEStructuralFeatures of its class by position and casts the result to EAttribute or
	 * EReference. A feature getter therefore throws while the class field is still null, and it
	 * depends on the create calls keeping both their order and their kind.
	 */
	@Override
	public EClass getAdviseMAtomicModel() {
		return adviseMAtomicModelEClass;
	}

	/**
	 * Position 0 is the first reference created for this class, with feature ID 9. The ID and the
	 * list position differ because getEStructuralFeatures holds only the features declared on this
	 * class. initializePackageContents makes it a required, contained SystemDiagram whose opposite
	 * lives in the components package.
	 */
	@Override
	public EReference getAdviseMAtomicModel_SystemDiagram() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 is a required, contained AdversarySet. Unlike systemDiagram it is declared
	 * without an opposite, as is metrics at position 2.
	 */
	@Override
	public EReference getAdviseMAtomicModel_Adversaries() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getAdviseMAtomicModel_Metrics() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is a required, contained GeneratorOptions whose opposite is the generator
	 * package's GeneratorOptions_AdviseMModel, so setting either end updates the other.
	 */
	@Override
	public EReference getAdviseMAtomicModel_GeneratorOptions() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4: the contained ontology has lower bound 0, unlike systemDiagram, adversaries,
	 * metrics and generatorOptions, which must each be present exactly once.
	 */
	@Override
	public EReference getAdviseMAtomicModel_Ontology() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5 is a required, contained GoalSet with the goals package's GoalSet_AdviseMModel as
	 * its opposite.
	 */
	@Override
	public EReference getAdviseMAtomicModel_Goals() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6 is an optional, contained ConfigurationSet with no opposite.
	 */
	@Override
	public EReference getAdviseMAtomicModel_ConfigurationSet() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, the last reference created for this class. The ontology adapter is contained but
	 * marked transient, so it exists at run time and is left out when the model is saved.
	 */
	@Override
	public EReference getAdviseMAtomicModel_OntologyAdapter() {
		return (EReference)adviseMAtomicModelEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getAdviseMAtomicModelFactory() {
		return adviseMAtomicModelFactoryEClass;
	}

	/**
	 * Position 0 of the factory class, created with feature ID 3. It is an unbounded list (upper
	 * bound -1) of contained OntologyLibrary objects.
	 */
	@Override
	public EReference getAdviseMAtomicModelFactory_OntologyLibraries() {
		return (EReference)adviseMAtomicModelFactoryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getOntologyLibrary() {
		return ontologyLibraryEClass;
	}

	/**
	 * OntologyLibrary has no supertype, and its feature IDs 0 to 4 coincide with the positions
	 * these five getters read; all five attributes are strings.
	 */
	@Override
	public EAttribute getOntologyLibrary_Name() {
		return (EAttribute)ontologyLibraryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOntologyLibrary_Version() {
		return (EAttribute)ontologyLibraryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOntologyLibrary_Description() {
		return (EAttribute)ontologyLibraryEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOntologyLibrary_URL() {
		return (EAttribute)ontologyLibraryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4: imports is the only multi-valued attribute of OntologyLibrary, with upper bound
	 * -1, so it holds a list of strings.
	 */
	@Override
	public EAttribute getOntologyLibrary_Imports() {
		return (EAttribute)ontologyLibraryEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getAdviseOntologyManager() {
		return adviseOntologyManagerEClass;
	}

	/**
	 * AdviseOntologyManager mixes kinds in one list. Position 0 is the modelDirectory string
	 * attribute and position 1 is the libraries reference, which is why this getter casts to
	 * EAttribute and the next one to EReference.
	 */
	@Override
	public EAttribute getAdviseOntologyManager_ModelDirectory() {
		return (EAttribute)adviseOntologyManagerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The libraries reference is contained, unbounded and typed by the EStringToOntologyLibraryMap
	 * entry class, so each element pairs a string key with a contained OntologyLibrary.
	 */
	@Override
	public EReference getAdviseOntologyManager_Libraries() {
		return (EReference)adviseOntologyManagerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getEStringToOntologyLibraryMap() {
		return eStringToOntologyLibraryMapEClass;
	}

	/**
	 * Key at position 0 and value at position 1 are both declared 1..1. EMF treats a Map.Entry
	 * class with features named key and value as a map entry, so both names must stay as they are.
	 */
	@Override
	public EAttribute getEStringToOntologyLibraryMap_Key() {
		return (EAttribute)eStringToOntologyLibraryMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEStringToOntologyLibraryMap_Value() {
		return (EReference)eStringToOntologyLibraryMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOntologyLibrarySet() {
		return ontologyLibrarySetEClass;
	}

	/**
	 * Both OntologyLibrarySet references are non-containment and have no opposite. libraries
	 * points at OntologyLibrary objects owned elsewhere, and adviseMModel points at an atomic
	 * model.
	 */
	@Override
	public EReference getOntologyLibrarySet_Libraries() {
		return (EReference)ontologyLibrarySetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOntologyLibrarySet_AdviseMModel() {
		return (EReference)ontologyLibrarySetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOntologyInfo() {
		return ontologyInfoEClass;
	}

	/**
	 * OntologyInfo holds two optional string attributes. Its getName and getDisplayName are
	 * operations with no backing features.
	 */
	@Override
	public EAttribute getOntologyInfo_Uri() {
		return (EAttribute)ontologyInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOntologyInfo_Version() {
		return (EAttribute)ontologyInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * OAEGElementClass and OASKElementClass are abstract and declare no features. They serve as
	 * shared supertypes in the class-side hierarchy set up in initializePackageContents.
	 */
	@Override
	public EClass getOAEGElementClass() {
		return oaegElementClassEClass;
	}

	@Override
	public EClass getOASKElementClass() {
		return oaskElementClassEClass;
	}

	@Override
	public EClass getOAccessClass() {
		return oAccessClassEClass;
	}

	@Override
	public EClass getOKnowledgeClass() {
		return oKnowledgeClassEClass;
	}

	@Override
	public EClass getOSkillClass() {
		return oSkillClassEClass;
	}

	@Override
	public EClass getOGoalClass() {
		return oGoalClassEClass;
	}

	/**
	 * Abstract instance-side counterpart; its only member in this package is the getCodeName
	 * operation, which returns a string.
	 */
	@Override
	public EClass getOAEGElementInstance() {
		return oaegElementInstanceEClass;
	}

	@Override
	public EClass getOAttackStepInstance() {
		return oAttackStepInstanceEClass;
	}

	/**
	 * Positions 0 and 1 are transient, non-containment, unbounded lists of OASKElementInstance.
	 * Their contents are not saved, and the listed elements stay owned by other containers.
	 */
	@Override
	public EReference getOAttackStepInstance_PreconditionElements() {
		return (EReference)oAttackStepInstanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOAttackStepInstance_AffectedElements() {
		return (EReference)oAttackStepInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 is an attribute created with feature ID 6 between two references, so this cast
	 * must stay EAttribute to match that create call. The same attribute name sits at position 0
	 * on OAttackStepClass.
	 */
	@Override
	public EAttribute getOAttackStepInstance_PreconditionExpression() {
		return (EAttribute)oAttackStepInstanceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is a contained, optional, single-valued Distribution from the projects package.
	 */
	@Override
	public EReference getOAttackStepInstance_TimingDistribution() {
		return (EReference)oAttackStepInstanceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getOAttackStepInstance_CostExpression() {
		return (EAttribute)oAttackStepInstanceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5 is a contained, unbounded list of OOutcomeInstance. The class side keeps a
	 * parallel outcomes list typed OOutcomeClass.
	 */
	@Override
	public EReference getOAttackStepInstance_Outcomes() {
		return (EReference)oAttackStepInstanceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * OAttackStepClass lacks the two element lists of the instance side, so its shared features
	 * sit two places lower. For example, precondition 2 becomes 0, timing 3 becomes 1, cost 4
	 * becomes 2 and outcomes 5 becomes 3.
	 */
	@Override
	public EClass getOAttackStepClass() {
		return oAttackStepClassEClass;
	}

	@Override
	public EAttribute getOAttackStepClass_PreconditionExpression() {
		return (EAttribute)oAttackStepClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOAttackStepClass_TimingDistribution() {
		return (EReference)oAttackStepClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOAttackStepClass_CostExpression() {
		return (EAttribute)oAttackStepClassEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getOAttackStepClass_Outcomes() {
		return (EReference)oAttackStepClassEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * OOutcomeInstance and OOutcomeClass declare the same three optional string expressions at
	 * positions 0 to 2, though their first feature IDs differ, 4 against 5.
	 */
	@Override
	public EClass getOOutcomeInstance() {
		return oOutcomeInstanceEClass;
	}

	@Override
	public EAttribute getOOutcomeInstance_ProbabilityExpression() {
		return (EAttribute)oOutcomeInstanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOOutcomeInstance_DetectionExpression() {
		return (EAttribute)oOutcomeInstanceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOOutcomeInstance_EffectsExpression() {
		return (EAttribute)oOutcomeInstanceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Class-side outcome. Besides its three expressions it offers getUrl, getAttackStep and
	 * createInstance, the last returning an OOutcomeInstance.
	 */
	@Override
	public EClass getOOutcomeClass() {
		return oOutcomeClassEClass;
	}

	@Override
	public EAttribute getOOutcomeClass_ProbabilityExpression() {
		return (EAttribute)oOutcomeClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOOutcomeClass_DetectionExpression() {
		return (EAttribute)oOutcomeClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOOutcomeClass_EffectsExpression() {
		return (EAttribute)oOutcomeClassEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Abstract. It declares getAffectingSteps and getEnabledSteps, both returning unbounded lists
	 * of OAttackStepInstance.
	 */
	@Override
	public EClass getOASKElementInstance() {
		return oaskElementInstanceEClass;
	}

	/**
	 * OAccessInstance, OKnowledgeInstance and OSkillInstance declare no features. Among these
	 * instance subtypes, only OGoalInstance adds one.
	 */
	@Override
	public EClass getOAccessInstance() {
		return oAccessInstanceEClass;
	}

	@Override
	public EClass getOKnowledgeInstance() {
		return oKnowledgeInstanceEClass;
	}

	@Override
	public EClass getOSkillInstance() {
		return oSkillInstanceEClass;
	}

	@Override
	public EClass getOGoalInstance() {
		return oGoalInstanceEClass;
	}

	/**
	 * Position 0 is an optional, non-containment link to a GoalDefinition, paired with the goals
	 * package's GoalDefinition_OInstance as its opposite.
	 */
	@Override
	public EReference getOGoalInstance_GoalDefinition() {
		return (EReference)oGoalInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Both arc classifiers declare no features and extend the ontology package's OClass and
	 * OInstance directly.
	 */
	@Override
	public EClass getOAdviseArcClass() {
		return oAdviseArcClassEClass;
	}

	@Override
	public EClass getOAdviseArcInstance() {
		return oAdviseArcInstanceEClass;
	}

	@Override
	public EClass getOSystemSVClass() {
		return oSystemSVClassEClass;
	}

	/**
	 * Position 0, type, uses the ontology package's AttributeType data type with the default
	 * literal short. Position 1, value, is a plain string.
	 */
	@Override
	public EAttribute getOSystemSVClass_Type() {
		return (EAttribute)oSystemSVClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOSystemSVClass_Value() {
		return (EAttribute)oSystemSVClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOSystemSVInstance() {
		return oSystemSVInstanceEClass;
	}

	/**
	 * OSystemSVInstance keeps only value, at position 0 with feature ID 4, and not the type
	 * attribute of its class counterpart. OAttributeWrapperSSVInstance inherits this value as a
	 * subtype.
	 */
	@Override
	public EAttribute getOSystemSVInstance_Value() {
		return (EAttribute)oSystemSVInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Partition classifier with no features. Its setAEGGoalElements operation takes an unbounded
	 * list of ontology dependent-object instances.
	 */
	@Override
	public EClass getOAEGInstancePartition() {
		return oaegInstancePartitionEClass;
	}

	@Override
	public EClass getOAttributeWrapperSSVClass() {
		return oAttributeWrapperSSVClassEClass;
	}

	/**
	 * Position 0 is a transient containment of one OSystemSVClass, owned by the wrapper and not
	 * saved with the model.
	 */
	@Override
	public EReference getOAttributeWrapperSSVClass_SystemSVClass() {
		return (EReference)oAttributeWrapperSSVClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getOAttributeWrapperSSVInstance() {
		return oAttributeWrapperSSVInstanceEClass;
	}

	@Override
	public EClass getOAdversaryClass() {
		return oAdversaryClassEClass;
	}

	/**
	 * The five adversary-class maps at positions 0 to 4 are contained, unbounded lists of the
	 * ontology package's OClassToEStringMap entries, created with feature IDs 3 to 7.
	 */
	@Override
	public EReference getOAdversaryClass_AccessToInitValue() {
		return (EReference)oAdversaryClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOAdversaryClass_KnowledgeToInitValue() {
		return (EReference)oAdversaryClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getOAdversaryClass_SkillToInitValue() {
		return (EReference)oAdversaryClassEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getOAdversaryClass_GoalToInitValue() {
		return (EReference)oAdversaryClassEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getOAdversaryClass_GoalToPayoff() {
		return (EReference)oAdversaryClassEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getOAdversaryInstance() {
		return oAdversaryInstanceEClass;
	}

	/**
	 * Instance-side maps at positions 0 to 4, typed OInstanceToEStringMap and created with IDs 5
	 * to 9. The starting ID 5 equals OAdversary's two attributes plus 3, which is where
	 * OMetricInstance, whose only supertype is OInstance, starts its own IDs.
	 */
	@Override
	public EReference getOAdversaryInstance_AccessToInitValue() {
		return (EReference)oAdversaryInstanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOAdversaryInstance_KnowledgeToInitValue() {
		return (EReference)oAdversaryInstanceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getOAdversaryInstance_SkillToInitValue() {
		return (EReference)oAdversaryInstanceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getOAdversaryInstance_GoalToInitValue() {
		return (EReference)oAdversaryInstanceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getOAdversaryInstance_GoalToPayoff() {
		return (EReference)oAdversaryInstanceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getOAdversary() {
		return oAdversaryEClass;
	}

	/**
	 * Position 0, horizon, and position 1, costOfDetection, are required strings whose default
	 * literal is 1. Both adversary subclasses inherit them.
	 */
	@Override
	public EAttribute getOAdversary_Horizon() {
		return (EAttribute)oAdversaryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOAdversary_CostOfDetection() {
		return (EAttribute)oAdversaryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOMetricClass() {
		return oMetricClassEClass;
	}

	/**
	 * Position 0 is the single contained timing object and position 1 is the enum-typed type
	 * attribute. The casts then alternate reference, attribute, down to rateExpression at position
	 * 3.
	 */
	@Override
	public EReference getOMetricClass_Timing() {
		return (EReference)oMetricClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOMetricClass_Type() {
		return (EAttribute)oMetricClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getOMetricClass_UserInputs() {
		return (EReference)oMetricClassEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOMetricClass_RateExpression() {
		return (EAttribute)oMetricClassEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getOMetricInstance() {
		return oMetricInstanceEClass;
	}

	/**
	 * OMetricInstance's userInputs at position 0 holds contained UserInputInstance objects, while
	 * the class side's userInputs at position 2 holds UserInputClass objects.
	 */
	@Override
	public EReference getOMetricInstance_UserInputs() {
		return (EReference)oMetricInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * OMetricTiming is concrete and declares no features. Its getType operation returns an
	 * OMetricTimingType literal.
	 */
	@Override
	public EClass getOMetricTiming() {
		return oMetricTimingEClass;
	}

	@Override
	public EClass getOMetricTimingInstantOfTime() {
		return oMetricTimingInstantOfTimeEClass;
	}

	/**
	 * InstantOfTime: manual is a boolean defaulting to false. firstTimePoint, upperBound and
	 * stepSize at positions 1 to 3 are strings with the default 0.0, not numeric attributes.
	 */
	@Override
	public EAttribute getOMetricTimingInstantOfTime_Manual() {
		return (EAttribute)oMetricTimingInstantOfTimeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOMetricTimingInstantOfTime_FirstTimePoint() {
		return (EAttribute)oMetricTimingInstantOfTimeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOMetricTimingInstantOfTime_UpperBound() {
		return (EAttribute)oMetricTimingInstantOfTimeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOMetricTimingInstantOfTime_StepSize() {
		return (EAttribute)oMetricTimingInstantOfTimeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is a contained list of OMetricTimeInstant, whose start attribute is an EDouble,
	 * unlike the string time settings above.
	 */
	@Override
	public EReference getOMetricTimingInstantOfTime_Instants() {
		return (EReference)oMetricTimingInstantOfTimeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getOMetricTimingIntervalOfTime() {
		return oMetricTimingIntervalOfTimeEClass;
	}

	@Override
	public EAttribute getOMetricTimingIntervalOfTime_Manual() {
		return (EAttribute)oMetricTimingIntervalOfTimeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOMetricTimingIntervalOfTime_FirstTimePoint() {
		return (EAttribute)oMetricTimingIntervalOfTimeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOMetricTimingIntervalOfTime_UpperBound() {
		return (EAttribute)oMetricTimingIntervalOfTimeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOMetricTimingIntervalOfTime_StepSize() {
		return (EAttribute)oMetricTimingIntervalOfTimeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, intervalLength, is the one attribute this class adds over InstantOfTime.
	 * Position 5 then holds contained OMetricTimeInterval objects.
	 */
	@Override
	public EAttribute getOMetricTimingIntervalOfTime_IntervalLength() {
		return (EAttribute)oMetricTimingIntervalOfTimeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getOMetricTimingIntervalOfTime_Intervals() {
		return (EReference)oMetricTimingIntervalOfTimeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getOMetricTimingTimeAveragedInterval() {
		return oMetricTimingTimeAveragedIntervalEClass;
	}

	/**
	 * TimeAveragedInterval repeats IntervalOfTime's six features at the same positions, with the
	 * same types and defaults. Even so, both extend OMetricTiming directly, not one another.
	 */
	@Override
	public EAttribute getOMetricTimingTimeAveragedInterval_Manual() {
		return (EAttribute)oMetricTimingTimeAveragedIntervalEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOMetricTimingTimeAveragedInterval_FirstTimePoint() {
		return (EAttribute)oMetricTimingTimeAveragedIntervalEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOMetricTimingTimeAveragedInterval_UpperBound() {
		return (EAttribute)oMetricTimingTimeAveragedIntervalEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOMetricTimingTimeAveragedInterval_StepSize() {
		return (EAttribute)oMetricTimingTimeAveragedIntervalEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getOMetricTimingTimeAveragedInterval_IntervalLength() {
		return (EAttribute)oMetricTimingTimeAveragedIntervalEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getOMetricTimingTimeAveragedInterval_Intervals() {
		return (EReference)oMetricTimingTimeAveragedIntervalEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getOMetricTimingSteadyState() {
		return oMetricTimingSteadyStateEClass;
	}

	/**
	 * SteadyState has only two string attributes, initTransDuration at 0 and samplingPeriod at 1,
	 * both defaulting to 0.0.
	 */
	@Override
	public EAttribute getOMetricTimingSteadyState_InitTransDuration() {
		return (EAttribute)oMetricTimingSteadyStateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOMetricTimingSteadyState_SamplingPeriod() {
		return (EAttribute)oMetricTimingSteadyStateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOMetricTimeInterval() {
		return oMetricTimeIntervalEClass;
	}

	/**
	 * OMetricTimeInterval's start and stop are EDouble attributes with no default literal; the
	 * time-instant class declares only start.
	 */
	@Override
	public EAttribute getOMetricTimeInterval_Start() {
		return (EAttribute)oMetricTimeIntervalEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOMetricTimeInterval_Stop() {
		return (EAttribute)oMetricTimeIntervalEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOMetricTimeInstant() {
		return oMetricTimeInstantEClass;
	}

	@Override
	public EAttribute getOMetricTimeInstant_Start() {
		return (EAttribute)oMetricTimeInstantEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * UserInputStringClass declares no features and inherits label, fieldName and instructions
	 * from UserInputClass.
	 */
	@Override
	public EClass getUserInputStringClass() {
		return userInputStringClassEClass;
	}

	@Override
	public EClass getUserInputClass() {
		return userInputClassEClass;
	}

	/**
	 * UserInputClass's three attributes were created with feature IDs 1 to 3 but are read at
	 * positions 0 to 2.
	 */
	@Override
	public EAttribute getUserInputClass_Label() {
		return (EAttribute)userInputClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUserInputClass_FieldName() {
		return (EAttribute)userInputClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getUserInputClass_Instructions() {
		return (EAttribute)userInputClassEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getUserInputChoiceClass() {
		return userInputChoiceClassEClass;
	}

	/**
	 * Position 0 is a non-containment, unbounded list of ontology OClass objects. Position 1,
	 * rootClassRestrictions, is an unbounded list of strings.
	 */
	@Override
	public EReference getUserInputChoiceClass_ClassRestrictions() {
		return (EReference)userInputChoiceClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUserInputChoiceClass_RootClassRestrictions() {
		return (EAttribute)userInputChoiceClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getUserInputInstance() {
		return userInputInstanceEClass;
	}

	@Override
	public EClass getUserInputStringInstance() {
		return userInputStringInstanceEClass;
	}

	/**
	 * Both value getters read position 0 of their class but differ in kind. The string instance's
	 * value is an EAttribute, while the choice instance's value is a non-containment EReference to
	 * one ontology OInstance.
	 */
	@Override
	public EAttribute getUserInputStringInstance_Value() {
		return (EAttribute)userInputStringInstanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUserInputChoiceInstance() {
		return userInputChoiceInstanceEClass;
	}

	@Override
	public EReference getUserInputChoiceInstance_Value() {
		return (EReference)userInputChoiceInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The enum fields were created with classifier IDs 49 and 50. Their literals are added in the
	 * order RATE_BASED, EVENT_BASED and INSTANT_OF_TIME through STEADY_STATE.
	 */
	@Override
	public EEnum getOMetricType() {
		return oMetricTypeEEnum;
	}

	@Override
	public EEnum getOMetricTimingType() {
		return oMetricTimingTypeEEnum;
	}

	/**
	 * Returns the data types created with IDs 51 and 52, bound to EMF's EContentAdapter and
	 * Adapter.
	 */
	@Override
	public EDataType getEContentAdapter() {
		return eContentAdapterEDataType;
	}

	@Override
	public EDataType getAdapter() {
		return adapterEDataType;
	}

	/**
	 * Returns the factory bound in the constructor, cast to this package's own factory interface.
	 */
	@Override
	public AdviseMFactory getAdviseMFactory() {
		return (AdviseMFactory)getEFactoryInstance();
	}

	/**
	 * Guard for createPackageContents. It is kept per instance, separate from the static isInited
	 * flag used by init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates every classifier and declared feature, with names and types left for later. The
	 * integer passed to createEClass is the classifier ID (0 to 48 for classes), and the integer
	 * passed to createEAttribute or createEReference is the feature ID. The order of calls within
	 * each class fixes the list positions the feature getters read, so inserting, removing or
	 * reordering a call breaks those getters.
	 */
	public void createPackageContents() {
		// A second or later call returns at once, so a repeated call adds no duplicate classifiers
		// or features.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		adviseMetaOntologyAdapterEClass = createEClass(0);

		adviseMAtomicModelEClass = createEClass(1);
		createEReference(adviseMAtomicModelEClass, 9);
		createEReference(adviseMAtomicModelEClass, 10);
		createEReference(adviseMAtomicModelEClass, 11);
		createEReference(adviseMAtomicModelEClass, 12);
		createEReference(adviseMAtomicModelEClass, 13);
		createEReference(adviseMAtomicModelEClass, 14);
		createEReference(adviseMAtomicModelEClass, 15);
		createEReference(adviseMAtomicModelEClass, 16);

		adviseMAtomicModelFactoryEClass = createEClass(2);
		createEReference(adviseMAtomicModelFactoryEClass, 3);

		ontologyLibraryEClass = createEClass(3);
		createEAttribute(ontologyLibraryEClass, 0);
		createEAttribute(ontologyLibraryEClass, 1);
		createEAttribute(ontologyLibraryEClass, 2);
		createEAttribute(ontologyLibraryEClass, 3);
		createEAttribute(ontologyLibraryEClass, 4);

		adviseOntologyManagerEClass = createEClass(4);
		createEAttribute(adviseOntologyManagerEClass, 0);
		createEReference(adviseOntologyManagerEClass, 1);

		eStringToOntologyLibraryMapEClass = createEClass(5);
		createEAttribute(eStringToOntologyLibraryMapEClass, 0);
		createEReference(eStringToOntologyLibraryMapEClass, 1);

		ontologyLibrarySetEClass = createEClass(6);
		createEReference(ontologyLibrarySetEClass, 0);
		createEReference(ontologyLibrarySetEClass, 1);

		ontologyInfoEClass = createEClass(7);
		createEAttribute(ontologyInfoEClass, 0);
		createEAttribute(ontologyInfoEClass, 1);

		oaegElementClassEClass = createEClass(8);

		oaskElementClassEClass = createEClass(9);

		oAccessClassEClass = createEClass(10);

		oKnowledgeClassEClass = createEClass(11);

		oSkillClassEClass = createEClass(12);

		oGoalClassEClass = createEClass(13);

		oaegElementInstanceEClass = createEClass(14);

		// The kinds alternate here: reference, reference, attribute, reference, attribute,
		// reference. That sequence must match the casts in the OAttackStepInstance getters.
		oAttackStepInstanceEClass = createEClass(15);
		createEReference(oAttackStepInstanceEClass, 4);
		createEReference(oAttackStepInstanceEClass, 5);
		createEAttribute(oAttackStepInstanceEClass, 6);
		createEReference(oAttackStepInstanceEClass, 7);
		createEAttribute(oAttackStepInstanceEClass, 8);
		createEReference(oAttackStepInstanceEClass, 9);

		// Starts at feature ID 5 where the instance side starts at 4. The same one-step offset
		// appears for OOutcomeClass against OOutcomeInstance and for OSystemSVClass against
		// OSystemSVInstance.
		oAttackStepClassEClass = createEClass(16);
		createEAttribute(oAttackStepClassEClass, 5);
		createEReference(oAttackStepClassEClass, 6);
		createEAttribute(oAttackStepClassEClass, 7);
		createEReference(oAttackStepClassEClass, 8);

		oOutcomeInstanceEClass = createEClass(17);
		createEAttribute(oOutcomeInstanceEClass, 4);
		createEAttribute(oOutcomeInstanceEClass, 5);
		createEAttribute(oOutcomeInstanceEClass, 6);

		oOutcomeClassEClass = createEClass(18);
		createEAttribute(oOutcomeClassEClass, 5);
		createEAttribute(oOutcomeClassEClass, 6);
		createEAttribute(oOutcomeClassEClass, 7);

		oaskElementInstanceEClass = createEClass(19);

		oAccessInstanceEClass = createEClass(20);

		oKnowledgeInstanceEClass = createEClass(21);

		oSkillInstanceEClass = createEClass(22);

		oGoalInstanceEClass = createEClass(23);
		createEReference(oGoalInstanceEClass, 4);

		oAdviseArcClassEClass = createEClass(24);

		oAdviseArcInstanceEClass = createEClass(25);

		oSystemSVClassEClass = createEClass(26);
		createEAttribute(oSystemSVClassEClass, 5);
		createEAttribute(oSystemSVClassEClass, 6);

		oSystemSVInstanceEClass = createEClass(27);
		createEAttribute(oSystemSVInstanceEClass, 4);

		oaegInstancePartitionEClass = createEClass(28);

		oAttributeWrapperSSVClassEClass = createEClass(29);
		createEReference(oAttributeWrapperSSVClassEClass, 6);

		oAttributeWrapperSSVInstanceEClass = createEClass(30);

		// The starting IDs line up with the supertypes set later. Classes under the ontology
		// OClass start at 1 (OMetricClass, UserInputClass), and those under OInstance start at 3
		// (OMetricInstance, and UserInputStringInstance through UserInputInstance).
		// OAdversaryClass and OAdversaryInstance start two higher, matching OAdversary's two
		// attributes.
		oAdversaryClassEClass = createEClass(31);
		createEReference(oAdversaryClassEClass, 3);
		createEReference(oAdversaryClassEClass, 4);
		createEReference(oAdversaryClassEClass, 5);
		createEReference(oAdversaryClassEClass, 6);
		createEReference(oAdversaryClassEClass, 7);

		oAdversaryInstanceEClass = createEClass(32);
		createEReference(oAdversaryInstanceEClass, 5);
		createEReference(oAdversaryInstanceEClass, 6);
		createEReference(oAdversaryInstanceEClass, 7);
		createEReference(oAdversaryInstanceEClass, 8);
		createEReference(oAdversaryInstanceEClass, 9);

		oAdversaryEClass = createEClass(33);
		createEAttribute(oAdversaryEClass, 0);
		createEAttribute(oAdversaryEClass, 1);

		oMetricClassEClass = createEClass(34);
		createEReference(oMetricClassEClass, 1);
		createEAttribute(oMetricClassEClass, 2);
		createEReference(oMetricClassEClass, 3);
		createEAttribute(oMetricClassEClass, 4);

		oMetricInstanceEClass = createEClass(35);
		createEReference(oMetricInstanceEClass, 3);

		oMetricTimingEClass = createEClass(36);

		// The three timing classes with time settings number their features from 0, consistent
		// with OMetricTiming having neither features nor a supertype.
		oMetricTimingInstantOfTimeEClass = createEClass(37);
		createEAttribute(oMetricTimingInstantOfTimeEClass, 0);
		createEAttribute(oMetricTimingInstantOfTimeEClass, 1);
		createEAttribute(oMetricTimingInstantOfTimeEClass, 2);
		createEAttribute(oMetricTimingInstantOfTimeEClass, 3);
		createEReference(oMetricTimingInstantOfTimeEClass, 4);

		oMetricTimingIntervalOfTimeEClass = createEClass(38);
		createEAttribute(oMetricTimingIntervalOfTimeEClass, 0);
		createEAttribute(oMetricTimingIntervalOfTimeEClass, 1);
		createEAttribute(oMetricTimingIntervalOfTimeEClass, 2);
		createEAttribute(oMetricTimingIntervalOfTimeEClass, 3);
		createEAttribute(oMetricTimingIntervalOfTimeEClass, 4);
		createEReference(oMetricTimingIntervalOfTimeEClass, 5);

		oMetricTimingTimeAveragedIntervalEClass = createEClass(39);
		createEAttribute(oMetricTimingTimeAveragedIntervalEClass, 0);
		createEAttribute(oMetricTimingTimeAveragedIntervalEClass, 1);
		createEAttribute(oMetricTimingTimeAveragedIntervalEClass, 2);
		createEAttribute(oMetricTimingTimeAveragedIntervalEClass, 3);
		createEAttribute(oMetricTimingTimeAveragedIntervalEClass, 4);
		createEReference(oMetricTimingTimeAveragedIntervalEClass, 5);

		oMetricTimingSteadyStateEClass = createEClass(40);
		createEAttribute(oMetricTimingSteadyStateEClass, 0);
		createEAttribute(oMetricTimingSteadyStateEClass, 1);

		oMetricTimeIntervalEClass = createEClass(41);
		createEAttribute(oMetricTimeIntervalEClass, 0);
		createEAttribute(oMetricTimeIntervalEClass, 1);

		oMetricTimeInstantEClass = createEClass(42);
		createEAttribute(oMetricTimeInstantEClass, 0);

		userInputStringClassEClass = createEClass(43);

		// UserInputClass starts at feature ID 1, and its subclass UserInputChoiceClass continues
		// at 4, just after UserInputClass's three attributes.
		userInputClassEClass = createEClass(44);
		createEAttribute(userInputClassEClass, 1);
		createEAttribute(userInputClassEClass, 2);
		createEAttribute(userInputClassEClass, 3);

		userInputChoiceClassEClass = createEClass(45);
		createEReference(userInputChoiceClassEClass, 4);
		createEAttribute(userInputChoiceClassEClass, 5);

		userInputInstanceEClass = createEClass(46);

		userInputStringInstanceEClass = createEClass(47);
		createEAttribute(userInputStringInstanceEClass, 3);

		userInputChoiceInstanceEClass = createEClass(48);
		createEReference(userInputChoiceInstanceEClass, 3);

		// Create enums
		oMetricTypeEEnum = createEEnum(49);
		// Enum IDs 49 and 50 and data-type IDs 51 and 52 continue after the last class ID 48,
		// giving one running sequence across all classifiers.
		oMetricTimingTypeEEnum = createEEnum(50);

		// Create data types
		eContentAdapterEDataType = createEDataType(51);
		adapterEDataType = createEDataType(52);
	}

	private boolean isInitialized = false;

	/**
	 * Second phase, run once through isInitialized. It names the package, looks up dependent
	 * packages by namespace URI and adds subpackages and supertypes. It then names and types every
	 * classifier and feature, declares operations, enum literals and data types, and finally
	 * creates the package resource. It reads the fields set by createPackageContents, so it must
	 * run after that method.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("models");
		setNsPrefix("advisem");
		// The namespace URI set here is the same string used in the constructor, in init() and in
		// createResource. Changing one of them without the others would make registry lookups miss
		// this package.
		setNsURI("http://www.mobius.illinois.edu/atomic/advise/meta");

		// Obtain other dependent packages
		GoalsPackage theGoalsPackage = (GoalsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals");
		// These lookups return whatever the registry holds under each URI. init() has already run
		// createPackageContents on the six subpackages, and the feature lookups below rely on
		// that.
		AdversariesPackage theAdversariesPackage = (AdversariesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries");
		MetricsPackage theMetricsPackage = (MetricsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics");
		ComponentsPackage theComponentsPackage = (ComponentsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components");
		ConfigurationsPackage theConfigurationsPackage = (ConfigurationsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations");
		GeneratorPackage theGeneratorPackage = (GeneratorPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator");
		// The ontology, atomic and projects packages are read from the registry without being
		// created here. Their classes serve as supertypes and feature types below.
		OntologyPackage theOntologyPackage = (OntologyPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/core/ontology");
		AtomicPackage theAtomicPackage = (AtomicPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/");
		ProjectsPackage theProjectsPackage = (ProjectsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/projects");

		// Add subpackages
		getESubpackages().add(theGoalsPackage);
		// Nesting the six subpackages under this one makes them part of its package tree,
		// alongside the classifiers declared directly here.
		getESubpackages().add(theAdversariesPackage);
		getESubpackages().add(theMetricsPackage);
		getESubpackages().add(theComponentsPackage);
		getESubpackages().add(theConfigurationsPackage);
		getESubpackages().add(theGeneratorPackage);

		// Add supertypes to classes
		adviseMAtomicModelEClass.getESuperTypes().add(theAtomicPackage.getBaseAtomicModel());
		// The atomic model and its factory extend the atomic package's BaseAtomicModel and
		// BaseAtomicModelFactory.
		adviseMAtomicModelFactoryEClass.getESuperTypes().add(theAtomicPackage.getBaseAtomicModelFactory());
		oaegElementClassEClass.getESuperTypes().add(theOntologyPackage.getODependentObjectClass());
		// Class side: OAEGElementClass sits on the ontology ODependentObjectClass, and
		// OASKElementClass sits on OAEGElementClass. The access, knowledge, skill, goal and
		// system-SV classes sit on OASKElementClass, and the instance side below mirrors this
		// chain.
		oaskElementClassEClass.getESuperTypes().add(this.getOAEGElementClass());
		oAccessClassEClass.getESuperTypes().add(this.getOASKElementClass());
		oKnowledgeClassEClass.getESuperTypes().add(this.getOASKElementClass());
		oSkillClassEClass.getESuperTypes().add(this.getOASKElementClass());
		oGoalClassEClass.getESuperTypes().add(this.getOASKElementClass());
		oaegElementInstanceEClass.getESuperTypes().add(theOntologyPackage.getODependentObjectInstance());
		oAttackStepInstanceEClass.getESuperTypes().add(this.getOAEGElementInstance());
		oAttackStepClassEClass.getESuperTypes().add(this.getOAEGElementClass());
		// OOutcomeInstance and OOutcomeClass skip the AEG element types and extend the ontology
		// dependent-object classifiers directly.
		oOutcomeInstanceEClass.getESuperTypes().add(theOntologyPackage.getODependentObjectInstance());
		oOutcomeClassEClass.getESuperTypes().add(theOntologyPackage.getODependentObjectClass());
		oaskElementInstanceEClass.getESuperTypes().add(this.getOAEGElementInstance());
		oAccessInstanceEClass.getESuperTypes().add(this.getOASKElementInstance());
		oKnowledgeInstanceEClass.getESuperTypes().add(this.getOASKElementInstance());
		oSkillInstanceEClass.getESuperTypes().add(this.getOASKElementInstance());
		oGoalInstanceEClass.getESuperTypes().add(this.getOASKElementInstance());
		oAdviseArcClassEClass.getESuperTypes().add(theOntologyPackage.getOClass());
		oAdviseArcInstanceEClass.getESuperTypes().add(theOntologyPackage.getOInstance());
		oSystemSVClassEClass.getESuperTypes().add(this.getOASKElementClass());
		oSystemSVInstanceEClass.getESuperTypes().add(this.getOASKElementInstance());
		oaegInstancePartitionEClass.getESuperTypes().add(theOntologyPackage.getOInstanceModelPartition());
		oAttributeWrapperSSVClassEClass.getESuperTypes().add(theOntologyPackage.getOAttributeWrapperClass());
		// OAttributeWrapperSSVInstance extends this package's OSystemSVInstance, while its class
		// counterpart extends the ontology package's OAttributeWrapperClass.
		oAttributeWrapperSSVInstanceEClass.getESuperTypes().add(this.getOSystemSVInstance());
		// OAdversaryClass and OAdversaryInstance each get two supertypes, with OAdversary added
		// first; this order determines which inherited features come first.
		oAdversaryClassEClass.getESuperTypes().add(this.getOAdversary());
		oAdversaryClassEClass.getESuperTypes().add(theOntologyPackage.getOClass());
		oAdversaryInstanceEClass.getESuperTypes().add(this.getOAdversary());
		oAdversaryInstanceEClass.getESuperTypes().add(theOntologyPackage.getOInstance());
		oMetricClassEClass.getESuperTypes().add(theOntologyPackage.getOClass());
		oMetricInstanceEClass.getESuperTypes().add(theOntologyPackage.getOInstance());
		// The four timing subclasses all extend OMetricTiming directly, and none of them extends
		// another.
		oMetricTimingInstantOfTimeEClass.getESuperTypes().add(this.getOMetricTiming());
		oMetricTimingIntervalOfTimeEClass.getESuperTypes().add(this.getOMetricTiming());
		oMetricTimingTimeAveragedIntervalEClass.getESuperTypes().add(this.getOMetricTiming());
		oMetricTimingSteadyStateEClass.getESuperTypes().add(this.getOMetricTiming());
		// UserInputClass extends the ontology OClass, and its string and choice subclasses extend
		// it in turn. The instance side follows the same shape under OInstance.
		userInputStringClassEClass.getESuperTypes().add(this.getUserInputClass());
		userInputClassEClass.getESuperTypes().add(theOntologyPackage.getOClass());
		userInputChoiceClassEClass.getESuperTypes().add(this.getUserInputClass());
		userInputInstanceEClass.getESuperTypes().add(theOntologyPackage.getOInstance());
		userInputStringInstanceEClass.getESuperTypes().add(this.getUserInputInstance());
		userInputChoiceInstanceEClass.getESuperTypes().add(this.getUserInputInstance());

		// Initialize classes, features, and operations; add parameters
		initEClass(adviseMetaOntologyAdapterEClass, AdviseMetaOntologyAdapter.class, "AdviseMetaOntologyAdapter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The adapter class is concrete with no features; only the signatures and return types of
		// its three operations are declared here.
		addEOperation(adviseMetaOntologyAdapterEClass, ecorePackage.getEString(), "generateAttackExecutionGraph", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(adviseMetaOntologyAdapterEClass, theOntologyPackage.getOOntology(), "getOntology", 0, 1, IS_UNIQUE, IS_ORDERED);

		// op keeps the most recently added operation so that addEParameter attaches the parameter
		// to it. It is reassigned before each later operation that takes parameters.
		EOperation op = addEOperation(adviseMetaOntologyAdapterEClass, null, "setOntology", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theOntologyPackage.getOOntology(), "ont", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(adviseMAtomicModelEClass, AdviseMAtomicModel.class, "AdviseMAtomicModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the name come the default value, the lower and upper bounds, the owning Java class
		// and then the flags. For systemDiagram both bounds are 1, so exactly one contained
		// SystemDiagram is expected.
		initEReference(getAdviseMAtomicModel_SystemDiagram(), theComponentsPackage.getSystemDiagram(), theComponentsPackage.getSystemDiagram_AdviseMModel(), "systemDiagram", null, 1, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseMAtomicModel_Adversaries(), theAdversariesPackage.getAdversarySet(), null, "adversaries", null, 1, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseMAtomicModel_Metrics(), theMetricsPackage.getMetricSet(), null, "metrics", null, 1, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseMAtomicModel_GeneratorOptions(), theGeneratorPackage.getGeneratorOptions(), theGeneratorPackage.getGeneratorOptions_AdviseMModel(), "generatorOptions", null, 1, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseMAtomicModel_Ontology(), theOntologyPackage.getOOntology(), null, "ontology", null, 0, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseMAtomicModel_Goals(), theGoalsPackage.getGoalSet(), theGoalsPackage.getGoalSet_AdviseMModel(), "goals", null, 1, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseMAtomicModel_ConfigurationSet(), theConfigurationsPackage.getConfigurationSet(), null, "configurationSet", null, 0, 1, AdviseMAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only transient reference of the atomic model. With IS_COMPOSITE and IS_TRANSIENT
		// together, the adapter is owned by the model but not written out.
		initEReference(getAdviseMAtomicModel_OntologyAdapter(), this.getAdviseMetaOntologyAdapter(), null, "ontologyAdapter", null, 0, 1, AdviseMAtomicModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// regenerateOntologyInstanceModel has no return type (null) and takes the previous
		// ontology instance model as its single parameter, oldIM.
		op = addEOperation(adviseMAtomicModelEClass, null, "regenerateOntologyInstanceModel", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theOntologyPackage.getOInstanceModel(), "oldIM", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(adviseMAtomicModelFactoryEClass, AdviseMAtomicModelFactory.class, "AdviseMAtomicModelFactory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 marks an unbounded list; here the factory contains any number of
		// OntologyLibrary objects.
		initEReference(getAdviseMAtomicModelFactory_OntologyLibraries(), this.getOntologyLibrary(), null, "ontologyLibraries", null, 0, -1, AdviseMAtomicModelFactory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ontologyLibraryEClass, OntologyLibrary.class, "OntologyLibrary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOntologyLibrary_Name(), ecorePackage.getEString(), "name", null, 0, 1, OntologyLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOntologyLibrary_Version(), ecorePackage.getEString(), "version", null, 0, 1, OntologyLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOntologyLibrary_Description(), ecorePackage.getEString(), "description", null, 0, 1, OntologyLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOntologyLibrary_URL(), ecorePackage.getEString(), "URL", null, 0, 1, OntologyLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOntologyLibrary_Imports(), ecorePackage.getEString(), "imports", null, 0, -1, OntologyLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getMissingDependencies has upper bound -1, so it returns a list of strings rather than
		// one.
		addEOperation(ontologyLibraryEClass, ecorePackage.getEString(), "getMissingDependencies", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(adviseOntologyManagerEClass, AdviseOntologyManager.class, "AdviseOntologyManager", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAdviseOntologyManager_ModelDirectory(), ecorePackage.getEString(), "modelDirectory", null, 0, 1, AdviseOntologyManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdviseOntologyManager_Libraries(), this.getEStringToOntologyLibraryMap(), null, "libraries", null, 0, -1, AdviseOntologyManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Bound to Map.Entry and not generated, so EMF handles instances as map entries. The key
		// is a required string and the value is a required, contained OntologyLibrary.
		initEClass(eStringToOntologyLibraryMapEClass, Map.Entry.class, "EStringToOntologyLibraryMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToOntologyLibraryMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToOntologyLibraryMap_Value(), this.getOntologyLibrary(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ontologyLibrarySetEClass, OntologyLibrarySet.class, "OntologyLibrarySet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both references are declared !IS_COMPOSITE, so a set refers to libraries and a model
		// without owning them.
		initEReference(getOntologyLibrarySet_Libraries(), this.getOntologyLibrary(), null, "libraries", null, 0, -1, OntologyLibrarySet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOntologyLibrarySet_AdviseMModel(), this.getAdviseMAtomicModel(), null, "adviseMModel", null, 0, 1, OntologyLibrarySet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ontologyInfoEClass, OntologyInfo.class, "OntologyInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOntologyInfo_Uri(), ecorePackage.getEString(), "uri", null, 0, 1, OntologyInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOntologyInfo_Version(), ecorePackage.getEString(), "version", null, 0, 1, OntologyInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(ontologyInfoEClass, ecorePackage.getEString(), "getName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ontologyInfoEClass, ecorePackage.getEString(), "getDisplayName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oaegElementClassEClass, OAEGElementClass.class, "OAEGElementClass", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oaskElementClassEClass, OASKElementClass.class, "OASKElementClass", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oAccessClassEClass, OAccessClass.class, "OAccessClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oKnowledgeClassEClass, OKnowledgeClass.class, "OKnowledgeClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oSkillClassEClass, OSkillClass.class, "OSkillClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oGoalClassEClass, OGoalClass.class, "OGoalClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oaegElementInstanceEClass, OAEGElementInstance.class, "OAEGElementInstance", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(oaegElementInstanceEClass, ecorePackage.getEString(), "getCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oAttackStepInstanceEClass, OAttackStepInstance.class, "OAttackStepInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// These two lists are transient and non-containment. After a model is loaded they start
		// empty unless code fills them, and they refer to elements that other containers own.
		initEReference(getOAttackStepInstance_PreconditionElements(), this.getOASKElementInstance(), null, "preconditionElements", null, 0, -1, OAttackStepInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAttackStepInstance_AffectedElements(), this.getOASKElementInstance(), null, "affectedElements", null, 0, -1, OAttackStepInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOAttackStepInstance_PreconditionExpression(), ecorePackage.getEString(), "preconditionExpression", null, 0, 1, OAttackStepInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAttackStepInstance_TimingDistribution(), theProjectsPackage.getDistribution(), null, "timingDistribution", null, 0, 1, OAttackStepInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOAttackStepInstance_CostExpression(), ecorePackage.getEString(), "costExpression", null, 0, 1, OAttackStepInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAttackStepInstance_Outcomes(), this.getOOutcomeInstance(), null, "outcomes", null, 0, -1, OAttackStepInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// resolveConnections has no return type and takes no parameters.
		addEOperation(oAttackStepInstanceEClass, null, "resolveConnections", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oAttackStepClassEClass, OAttackStepClass.class, "OAttackStepClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOAttackStepClass_PreconditionExpression(), ecorePackage.getEString(), "preconditionExpression", null, 0, 1, OAttackStepClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAttackStepClass_TimingDistribution(), theProjectsPackage.getDistribution(), null, "timingDistribution", null, 0, 1, OAttackStepClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOAttackStepClass_CostExpression(), ecorePackage.getEString(), "costExpression", null, 0, 1, OAttackStepClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAttackStepClass_Outcomes(), this.getOOutcomeClass(), null, "outcomes", null, 0, -1, OAttackStepClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// addNewOutcomeClass takes a base name and an outcome to add. removeOutcome and getOutcome
		// are both keyed by a url string.
		op = addEOperation(oAttackStepClassEClass, null, "addNewOutcomeClass", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getOOutcomeClass(), "outcomeToAdd", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(oAttackStepClassEClass, null, "removeOutcome", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "url", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(oAttackStepClassEClass, null, "initMaps", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(oAttackStepClassEClass, this.getOOutcomeClass(), "getOutcome", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "url", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oOutcomeInstanceEClass, OOutcomeInstance.class, "OOutcomeInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOOutcomeInstance_ProbabilityExpression(), ecorePackage.getEString(), "probabilityExpression", null, 0, 1, OOutcomeInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOOutcomeInstance_DetectionExpression(), ecorePackage.getEString(), "detectionExpression", null, 0, 1, OOutcomeInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOOutcomeInstance_EffectsExpression(), ecorePackage.getEString(), "effectsExpression", null, 0, 1, OOutcomeInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oOutcomeClassEClass, OOutcomeClass.class, "OOutcomeClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOOutcomeClass_ProbabilityExpression(), ecorePackage.getEString(), "probabilityExpression", null, 0, 1, OOutcomeClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOOutcomeClass_DetectionExpression(), ecorePackage.getEString(), "detectionExpression", null, 0, 1, OOutcomeClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOOutcomeClass_EffectsExpression(), ecorePackage.getEString(), "effectsExpression", null, 0, 1, OOutcomeClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(oOutcomeClassEClass, ecorePackage.getEString(), "getUrl", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getAttackStep returns the OAttackStepClass, and createInstance returns a new
		// OOutcomeInstance.
		addEOperation(oOutcomeClassEClass, this.getOAttackStepClass(), "getAttackStep", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(oOutcomeClassEClass, this.getOOutcomeInstance(), "createInstance", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oaskElementInstanceEClass, OASKElementInstance.class, "OASKElementInstance", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Both operations return unbounded lists of attack-step instances.
		addEOperation(oaskElementInstanceEClass, this.getOAttackStepInstance(), "getAffectingSteps", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(oaskElementInstanceEClass, this.getOAttackStepInstance(), "getEnabledSteps", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(oAccessInstanceEClass, OAccessInstance.class, "OAccessInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oKnowledgeInstanceEClass, OKnowledgeInstance.class, "OKnowledgeInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oSkillInstanceEClass, OSkillInstance.class, "OSkillInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oGoalInstanceEClass, OGoalInstance.class, "OGoalInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment, so the goal definition stays owned elsewhere while the two ends are
		// kept paired through the opposite.
		initEReference(getOGoalInstance_GoalDefinition(), theGoalsPackage.getGoalDefinition(), theGoalsPackage.getGoalDefinition_OInstance(), "goalDefinition", null, 0, 1, OGoalInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oAdviseArcClassEClass, OAdviseArcClass.class, "OAdviseArcClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oAdviseArcInstanceEClass, OAdviseArcInstance.class, "OAdviseArcInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oSystemSVClassEClass, OSystemSVClass.class, "OSystemSVClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal short is converted by the ontology AttributeType data type, not by a
		// string type.
		initEAttribute(getOSystemSVClass_Type(), theOntologyPackage.getAttributeType(), "type", "short", 0, 1, OSystemSVClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOSystemSVClass_Value(), ecorePackage.getEString(), "value", null, 0, 1, OSystemSVClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oSystemSVInstanceEClass, OSystemSVInstance.class, "OSystemSVInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOSystemSVInstance_Value(), ecorePackage.getEString(), "value", null, 0, 1, OSystemSVInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oaegInstancePartitionEClass, OAEGInstancePartition.class, "OAEGInstancePartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(oaegInstancePartitionEClass, null, "setAEGGoalElements", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The goalElements parameter has upper bound -1, so the operation receives a list of
		// dependent-object instances.
		addEParameter(op, theOntologyPackage.getODependentObjectInstance(), "goalElements", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(oAttributeWrapperSSVClassEClass, OAttributeWrapperSSVClass.class, "OAttributeWrapperSSVClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOAttributeWrapperSSVClass_SystemSVClass(), this.getOSystemSVClass(), null, "systemSVClass", null, 0, 1, OAttributeWrapperSSVClass.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oAttributeWrapperSSVInstanceEClass, OAttributeWrapperSSVInstance.class, "OAttributeWrapperSSVInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(oAttributeWrapperSSVInstanceEClass, ecorePackage.getEString(), "getValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oAdversaryClassEClass, OAdversaryClass.class, "OAdversaryClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Five contained map lists keyed by ontology classes with string values. The instance side
		// below uses the same names but keys them by ontology instances.
		initEReference(getOAdversaryClass_AccessToInitValue(), theOntologyPackage.getOClassToEStringMap(), null, "accessToInitValue", null, 0, -1, OAdversaryClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryClass_KnowledgeToInitValue(), theOntologyPackage.getOClassToEStringMap(), null, "knowledgeToInitValue", null, 0, -1, OAdversaryClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryClass_SkillToInitValue(), theOntologyPackage.getOClassToEStringMap(), null, "skillToInitValue", null, 0, -1, OAdversaryClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryClass_GoalToInitValue(), theOntologyPackage.getOClassToEStringMap(), null, "goalToInitValue", null, 0, -1, OAdversaryClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryClass_GoalToPayoff(), theOntologyPackage.getOClassToEStringMap(), null, "goalToPayoff", null, 0, -1, OAdversaryClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oAdversaryInstanceEClass, OAdversaryInstance.class, "OAdversaryInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOAdversaryInstance_AccessToInitValue(), theOntologyPackage.getOInstanceToEStringMap(), null, "accessToInitValue", null, 0, -1, OAdversaryInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryInstance_KnowledgeToInitValue(), theOntologyPackage.getOInstanceToEStringMap(), null, "knowledgeToInitValue", null, 0, -1, OAdversaryInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryInstance_SkillToInitValue(), theOntologyPackage.getOInstanceToEStringMap(), null, "skillToInitValue", null, 0, -1, OAdversaryInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryInstance_GoalToInitValue(), theOntologyPackage.getOInstanceToEStringMap(), null, "goalToInitValue", null, 0, -1, OAdversaryInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOAdversaryInstance_GoalToPayoff(), theOntologyPackage.getOInstanceToEStringMap(), null, "goalToPayoff", null, 0, -1, OAdversaryInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oAdversaryEClass, OAdversary.class, "OAdversary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 makes both attributes required, and the default literal 1 fills them when
		// they are not set.
		initEAttribute(getOAdversary_Horizon(), ecorePackage.getEString(), "horizon", "1", 1, 1, OAdversary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOAdversary_CostOfDetection(), ecorePackage.getEString(), "costOfDetection", "1", 1, 1, OAdversary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricClassEClass, OMetricClass.class, "OMetricClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The timing object is contained and optional. Its runtime type is one of the four timing
		// subclasses or OMetricTiming itself, which is concrete.
		initEReference(getOMetricClass_Timing(), this.getOMetricTiming(), null, "timing", null, 0, 1, OMetricClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricClass_Type(), this.getOMetricType(), "type", "", 0, 1, OMetricClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOMetricClass_UserInputs(), this.getUserInputClass(), null, "userInputs", null, 0, -1, OMetricClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricClass_RateExpression(), ecorePackage.getEString(), "rateExpression", "", 0, 1, OMetricClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// addNewUserInput takes a base name and a UserInputClass, and removeUserInput takes the
		// input to remove.
		op = addEOperation(oMetricClassEClass, null, "addNewUserInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getUserInputClass(), "input", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(oMetricClassEClass, null, "removeUserInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getUserInputClass(), "theUserInput", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oMetricInstanceEClass, OMetricInstance.class, "OMetricInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOMetricInstance_UserInputs(), this.getUserInputInstance(), null, "userInputs", null, 0, -1, OMetricInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricTimingEClass, OMetricTiming.class, "OMetricTiming", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// getType is declared on the timing base and returns one of the four OMetricTimingType
		// literals.
		addEOperation(oMetricTimingEClass, this.getOMetricTimingType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(oMetricTimingInstantOfTimeEClass, OMetricTimingInstantOfTime.class, "OMetricTimingInstantOfTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Time settings are typed as strings with the literal 0.0 as default, so any numeric use
		// needs parsing; manual is the only boolean.
		initEAttribute(getOMetricTimingInstantOfTime_Manual(), ecorePackage.getEBoolean(), "manual", "false", 0, 1, OMetricTimingInstantOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingInstantOfTime_FirstTimePoint(), ecorePackage.getEString(), "firstTimePoint", "0.0", 0, 1, OMetricTimingInstantOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingInstantOfTime_UpperBound(), ecorePackage.getEString(), "upperBound", "0.0", 0, 1, OMetricTimingInstantOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingInstantOfTime_StepSize(), ecorePackage.getEString(), "stepSize", "0.0", 0, 1, OMetricTimingInstantOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOMetricTimingInstantOfTime_Instants(), this.getOMetricTimeInstant(), null, "instants", null, 0, -1, OMetricTimingInstantOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricTimingIntervalOfTimeEClass, OMetricTimingIntervalOfTime.class, "OMetricTimingIntervalOfTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOMetricTimingIntervalOfTime_Manual(), ecorePackage.getEBoolean(), "manual", "false", 0, 1, OMetricTimingIntervalOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingIntervalOfTime_FirstTimePoint(), ecorePackage.getEString(), "firstTimePoint", "0.0", 0, 1, OMetricTimingIntervalOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingIntervalOfTime_UpperBound(), ecorePackage.getEString(), "upperBound", "0.0", 0, 1, OMetricTimingIntervalOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingIntervalOfTime_StepSize(), ecorePackage.getEString(), "stepSize", "0.0", 0, 1, OMetricTimingIntervalOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingIntervalOfTime_IntervalLength(), ecorePackage.getEString(), "intervalLength", "0.0", 0, 1, OMetricTimingIntervalOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOMetricTimingIntervalOfTime_Intervals(), this.getOMetricTimeInterval(), null, "intervals", null, 0, -1, OMetricTimingIntervalOfTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricTimingTimeAveragedIntervalEClass, OMetricTimingTimeAveragedInterval.class, "OMetricTimingTimeAveragedInterval", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOMetricTimingTimeAveragedInterval_Manual(), ecorePackage.getEBoolean(), "manual", "false", 0, 1, OMetricTimingTimeAveragedInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingTimeAveragedInterval_FirstTimePoint(), ecorePackage.getEString(), "firstTimePoint", "0.0", 0, 1, OMetricTimingTimeAveragedInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingTimeAveragedInterval_UpperBound(), ecorePackage.getEString(), "upperBound", "0.0", 0, 1, OMetricTimingTimeAveragedInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingTimeAveragedInterval_StepSize(), ecorePackage.getEString(), "stepSize", "0.0", 0, 1, OMetricTimingTimeAveragedInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingTimeAveragedInterval_IntervalLength(), ecorePackage.getEString(), "intervalLength", "0.0", 0, 1, OMetricTimingTimeAveragedInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOMetricTimingTimeAveragedInterval_Intervals(), this.getOMetricTimeInterval(), null, "intervals", null, 0, -1, OMetricTimingTimeAveragedInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricTimingSteadyStateEClass, OMetricTimingSteadyState.class, "OMetricTimingSteadyState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOMetricTimingSteadyState_InitTransDuration(), ecorePackage.getEString(), "initTransDuration", "0.0", 0, 1, OMetricTimingSteadyState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimingSteadyState_SamplingPeriod(), ecorePackage.getEString(), "samplingPeriod", "0.0", 0, 1, OMetricTimingSteadyState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricTimeIntervalEClass, OMetricTimeInterval.class, "OMetricTimeInterval", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// start and stop have no default literal, so unset values fall back to the EDouble type's
		// own default.
		initEAttribute(getOMetricTimeInterval_Start(), ecorePackage.getEDouble(), "start", null, 0, 1, OMetricTimeInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOMetricTimeInterval_Stop(), ecorePackage.getEDouble(), "stop", null, 0, 1, OMetricTimeInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oMetricTimeInstantEClass, OMetricTimeInstant.class, "OMetricTimeInstant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOMetricTimeInstant_Start(), ecorePackage.getEDouble(), "start", null, 0, 1, OMetricTimeInstant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userInputStringClassEClass, UserInputStringClass.class, "UserInputStringClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(userInputClassEClass, UserInputClass.class, "UserInputClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserInputClass_Label(), ecorePackage.getEString(), "label", null, 0, 1, UserInputClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserInputClass_FieldName(), ecorePackage.getEString(), "fieldName", "", 0, 1, UserInputClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserInputClass_Instructions(), ecorePackage.getEString(), "instructions", "", 0, 1, UserInputClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getMetric returns the OMetricClass related to this input.
		addEOperation(userInputClassEClass, this.getOMetricClass(), "getMetric", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(userInputChoiceClassEClass, UserInputChoiceClass.class, "UserInputChoiceClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment, so restricting a choice to ontology classes does not move those classes
		// into the input.
		initEReference(getUserInputChoiceClass_ClassRestrictions(), theOntologyPackage.getOClass(), null, "classRestrictions", null, 0, -1, UserInputChoiceClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserInputChoiceClass_RootClassRestrictions(), ecorePackage.getEString(), "rootClassRestrictions", null, 0, -1, UserInputChoiceClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getPossibleDependentObjectInstances returns an unbounded list of ontology
		// dependent-object instances.
		addEOperation(userInputChoiceClassEClass, theOntologyPackage.getODependentObjectInstance(), "getPossibleDependentObjectInstances", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(userInputInstanceEClass, UserInputInstance.class, "UserInputInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(userInputStringInstanceEClass, UserInputStringInstance.class, "UserInputStringInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserInputStringInstance_Value(), ecorePackage.getEString(), "value", null, 0, 1, UserInputStringInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userInputChoiceInstanceEClass, UserInputChoiceInstance.class, "UserInputChoiceInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A single non-containment reference, so choosing a value only points at an ontology
		// instance held elsewhere.
		initEReference(getUserInputChoiceInstance_Value(), theOntologyPackage.getOInstance(), null, "value", null, 0, 1, UserInputChoiceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(oMetricTypeEEnum, OMetricType.class, "OMetricType");
		// Literals are registered in this order, and their names and values come from the
		// OMetricType Java enum.
		addEEnumLiteral(oMetricTypeEEnum, OMetricType.RATE_BASED);
		addEEnumLiteral(oMetricTypeEEnum, OMetricType.EVENT_BASED);

		initEEnum(oMetricTimingTypeEEnum, OMetricTimingType.class, "OMetricTimingType");
		// Four timing literals, matching in name the four timing subclasses declared above.
		addEEnumLiteral(oMetricTimingTypeEEnum, OMetricTimingType.INSTANT_OF_TIME);
		addEEnumLiteral(oMetricTimingTypeEEnum, OMetricTimingType.INTERVAL_OF_TIME);
		addEEnumLiteral(oMetricTimingTypeEEnum, OMetricTimingType.TIME_AVERAGED_INTERVAL);
		addEEnumLiteral(oMetricTimingTypeEEnum, OMetricTimingType.STEADY_STATE);

		// Initialize data types
		initEDataType(eContentAdapterEDataType, EContentAdapter.class, "EContentAdapter", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Both data types are serializable and are bound to existing EMF interfaces rather than
		// generated classes.
		initEDataType(adapterEDataType, Adapter.class, "Adapter", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.mobius.illinois.edu/atomic/advise/meta");
	}

}
