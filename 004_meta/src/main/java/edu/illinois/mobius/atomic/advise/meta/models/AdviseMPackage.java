package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Metadata of the ADVISE-Meta model: the atomic model, its factory, the ontology class and instance types ADVISE-Meta adds, metrics, adversaries and user inputs.
 * <!-- begin-user-doc --> The Package for the model. It holds accessors for each class, feature
 * and enum, and the int ids of the classifiers and features. <!-- end-user-doc -->
 *
 * @see AdviseMFactory
 * @generated
 */
public interface AdviseMPackage extends EPackage {
	String eNAME = "models";

	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta";

	String eNS_PREFIX = "advisem";

	AdviseMPackage eINSTANCE = AdviseMPackageImpl.init();

	int ADVISE_META_ONTOLOGY_ADAPTER = 0;

	int ADVISE_MATOMIC_MODEL = 1;

	int ADVISE_MATOMIC_MODEL_FACTORY = 2;

	int ONTOLOGY_LIBRARY = 3;

	int ADVISE_ONTOLOGY_MANAGER = 4;

	int ESTRING_TO_ONTOLOGY_LIBRARY_MAP = 5;

	int ONTOLOGY_LIBRARY_SET = 6;

	int ONTOLOGY_INFO = 7;

	int OAEG_ELEMENT_CLASS = 8;

	int OASK_ELEMENT_CLASS = 9;

	int OACCESS_CLASS = 10;

	int OKNOWLEDGE_CLASS = 11;

	int OSKILL_CLASS = 12;

	int OGOAL_CLASS = 13;

	int OAEG_ELEMENT_INSTANCE = 14;

	int OATTACK_STEP_INSTANCE = 15;

	int OATTACK_STEP_CLASS = 16;

	int OOUTCOME_INSTANCE = 17;

	int OOUTCOME_CLASS = 18;

	int OASK_ELEMENT_INSTANCE = 19;

	int OACCESS_INSTANCE = 20;

	int OKNOWLEDGE_INSTANCE = 21;

	int OSKILL_INSTANCE = 22;

	int OGOAL_INSTANCE = 23;

	int OADVISE_ARC_CLASS = 24;

	int OADVISE_ARC_INSTANCE = 25;

	int OSYSTEM_SV_CLASS = 26;

	int OSYSTEM_SV_INSTANCE = 27;

	int OAEG_INSTANCE_PARTITION = 28;

	int OATTRIBUTE_WRAPPER_SSV_CLASS = 29;

	int OATTRIBUTE_WRAPPER_SSV_INSTANCE = 30;

	int OADVERSARY_CLASS = 31;

	int OADVERSARY_INSTANCE = 32;

	int OADVERSARY = 33;

	int OMETRIC_CLASS = 34;

	int OMETRIC_INSTANCE = 35;

	int OMETRIC_TIMING = 36;

	int OMETRIC_TIMING_INSTANT_OF_TIME = 37;

	int OMETRIC_TIMING_INTERVAL_OF_TIME = 38;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL = 39;

	int OMETRIC_TIMING_STEADY_STATE = 40;

	int OMETRIC_TIME_INTERVAL = 41;

	int OMETRIC_TIME_INSTANT = 42;

	int USER_INPUT_STRING_CLASS = 43;

	int USER_INPUT_CLASS = 44;

	int USER_INPUT_CHOICE_CLASS = 45;

	int USER_INPUT_INSTANCE = 46;

	int USER_INPUT_STRING_INSTANCE = 47;

	int USER_INPUT_CHOICE_INSTANCE = 48;

	int OMETRIC_TYPE = 49;

	int OMETRIC_TIMING_TYPE = 50;

	int ECONTENT_ADAPTER = 51;

	int ADAPTER = 52;

	int ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM = 9;

	int ADVISE_MATOMIC_MODEL__ADVERSARIES = 10;

	int ADVISE_MATOMIC_MODEL__METRICS = 11;

	int ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS = 12;

	int ADVISE_MATOMIC_MODEL__ONTOLOGY = 13;

	int ADVISE_MATOMIC_MODEL__GOALS = 14;

	int ADVISE_MATOMIC_MODEL__CONFIGURATION_SET = 15;

	int ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER = 16;

	int ADVISE_MATOMIC_MODEL_FACTORY__ONTOLOGY_LIBRARIES = 3;

	int ONTOLOGY_LIBRARY__NAME = 0;

	int ONTOLOGY_LIBRARY__VERSION = 1;

	int ONTOLOGY_LIBRARY__DESCRIPTION = 2;

	int ONTOLOGY_LIBRARY__URL = 3;

	int ONTOLOGY_LIBRARY__IMPORTS = 4;

	int ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY = 0;

	int ADVISE_ONTOLOGY_MANAGER__LIBRARIES = 1;

	int ESTRING_TO_ONTOLOGY_LIBRARY_MAP__KEY = 0;

	int ESTRING_TO_ONTOLOGY_LIBRARY_MAP__VALUE = 1;

	int ONTOLOGY_LIBRARY_SET__LIBRARIES = 0;

	int ONTOLOGY_LIBRARY_SET__ADVISE_MMODEL = 1;

	int ONTOLOGY_INFO__URI = 0;

	int ONTOLOGY_INFO__VERSION = 1;

	int OATTACK_STEP_INSTANCE__PRECONDITION_ELEMENTS = 4;

	int OATTACK_STEP_INSTANCE__AFFECTED_ELEMENTS = 5;

	int OATTACK_STEP_INSTANCE__PRECONDITION_EXPRESSION = 6;

	int OATTACK_STEP_INSTANCE__TIMING_DISTRIBUTION = 7;

	int OATTACK_STEP_INSTANCE__COST_EXPRESSION = 8;

	int OATTACK_STEP_INSTANCE__OUTCOMES = 9;

	int OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION = 5;

	int OATTACK_STEP_CLASS__TIMING_DISTRIBUTION = 6;

	int OATTACK_STEP_CLASS__COST_EXPRESSION = 7;

	int OATTACK_STEP_CLASS__OUTCOMES = 8;

	int OOUTCOME_INSTANCE__PROBABILITY_EXPRESSION = 4;

	int OOUTCOME_INSTANCE__DETECTION_EXPRESSION = 5;

	int OOUTCOME_INSTANCE__EFFECTS_EXPRESSION = 6;

	int OOUTCOME_CLASS__PROBABILITY_EXPRESSION = 5;

	int OOUTCOME_CLASS__DETECTION_EXPRESSION = 6;

	int OOUTCOME_CLASS__EFFECTS_EXPRESSION = 7;

	int OGOAL_INSTANCE__GOAL_DEFINITION = 4;

	int OSYSTEM_SV_CLASS__TYPE = 5;

	int OSYSTEM_SV_CLASS__VALUE = 6;

	int OSYSTEM_SV_INSTANCE__VALUE = 4;

	int OATTRIBUTE_WRAPPER_SSV_CLASS__SYSTEM_SV_CLASS = 6;

	int OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE = 3;

	int OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE = 4;

	int OADVERSARY_CLASS__SKILL_TO_INIT_VALUE = 5;

	int OADVERSARY_CLASS__GOAL_TO_INIT_VALUE = 6;

	int OADVERSARY_CLASS__GOAL_TO_PAYOFF = 7;

	int OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE = 5;

	int OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE = 6;

	int OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE = 7;

	int OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE = 8;

	int OADVERSARY_INSTANCE__GOAL_TO_PAYOFF = 9;

	int OADVERSARY__HORIZON = 0;

	int OADVERSARY__COST_OF_DETECTION = 1;

	int OMETRIC_CLASS__TIMING = 1;

	int OMETRIC_CLASS__TYPE = 2;

	int OMETRIC_CLASS__USER_INPUTS = 3;

	int OMETRIC_CLASS__RATE_EXPRESSION = 4;

	int OMETRIC_INSTANCE__USER_INPUTS = 3;

	int OMETRIC_TIMING_INSTANT_OF_TIME__MANUAL = 0;

	int OMETRIC_TIMING_INSTANT_OF_TIME__FIRST_TIME_POINT = 1;

	int OMETRIC_TIMING_INSTANT_OF_TIME__UPPER_BOUND = 2;

	int OMETRIC_TIMING_INSTANT_OF_TIME__STEP_SIZE = 3;

	int OMETRIC_TIMING_INSTANT_OF_TIME__INSTANTS = 4;

	int OMETRIC_TIMING_INTERVAL_OF_TIME__MANUAL = 0;

	int OMETRIC_TIMING_INTERVAL_OF_TIME__FIRST_TIME_POINT = 1;

	int OMETRIC_TIMING_INTERVAL_OF_TIME__UPPER_BOUND = 2;

	int OMETRIC_TIMING_INTERVAL_OF_TIME__STEP_SIZE = 3;

	int OMETRIC_TIMING_INTERVAL_OF_TIME__INTERVAL_LENGTH = 4;

	int OMETRIC_TIMING_INTERVAL_OF_TIME__INTERVALS = 5;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__MANUAL = 0;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__FIRST_TIME_POINT = 1;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__UPPER_BOUND = 2;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__STEP_SIZE = 3;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__INTERVAL_LENGTH = 4;

	int OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__INTERVALS = 5;

	int OMETRIC_TIMING_STEADY_STATE__INIT_TRANS_DURATION = 0;

	int OMETRIC_TIMING_STEADY_STATE__SAMPLING_PERIOD = 1;

	int OMETRIC_TIME_INTERVAL__START = 0;

	int OMETRIC_TIME_INTERVAL__STOP = 1;

	int OMETRIC_TIME_INSTANT__START = 0;

	int USER_INPUT_CLASS__LABEL = 1;

	int USER_INPUT_CLASS__FIELD_NAME = 2;

	int USER_INPUT_CLASS__INSTRUCTIONS = 3;

	int USER_INPUT_CHOICE_CLASS__CLASS_RESTRICTIONS = 4;

	int USER_INPUT_CHOICE_CLASS__ROOT_CLASS_RESTRICTIONS = 5;

	int USER_INPUT_STRING_INSTANCE__VALUE = 3;

	int USER_INPUT_CHOICE_INSTANCE__VALUE = 3;

	EClass getAdviseMetaOntologyAdapter();

	EClass getAdviseMAtomicModel();

	EReference getAdviseMAtomicModel_SystemDiagram();

	EReference getAdviseMAtomicModel_Adversaries();

	EReference getAdviseMAtomicModel_Metrics();

	EReference getAdviseMAtomicModel_GeneratorOptions();

	EReference getAdviseMAtomicModel_Ontology();

	EReference getAdviseMAtomicModel_Goals();

	EReference getAdviseMAtomicModel_ConfigurationSet();

	EReference getAdviseMAtomicModel_OntologyAdapter();

	EClass getAdviseMAtomicModelFactory();

	EReference getAdviseMAtomicModelFactory_OntologyLibraries();

	EClass getOntologyLibrary();

	EAttribute getOntologyLibrary_Name();

	EAttribute getOntologyLibrary_Version();

	EAttribute getOntologyLibrary_Description();

	EAttribute getOntologyLibrary_URL();

	EAttribute getOntologyLibrary_Imports();

	EClass getAdviseOntologyManager();

	EAttribute getAdviseOntologyManager_ModelDirectory();

	EReference getAdviseOntologyManager_Libraries();

	EClass getEStringToOntologyLibraryMap();

	EAttribute getEStringToOntologyLibraryMap_Key();

	EReference getEStringToOntologyLibraryMap_Value();

	EClass getOntologyLibrarySet();

	EReference getOntologyLibrarySet_Libraries();

	EReference getOntologyLibrarySet_AdviseMModel();

	EClass getOntologyInfo();

	EAttribute getOntologyInfo_Uri();

	EAttribute getOntologyInfo_Version();

	EClass getOAEGElementClass();

	EClass getOASKElementClass();

	EClass getOAccessClass();

	EClass getOKnowledgeClass();

	EClass getOSkillClass();

	EClass getOGoalClass();

	EClass getOAEGElementInstance();

	EClass getOAttackStepInstance();

	EReference getOAttackStepInstance_PreconditionElements();

	EReference getOAttackStepInstance_AffectedElements();

	EAttribute getOAttackStepInstance_PreconditionExpression();

	EReference getOAttackStepInstance_TimingDistribution();

	EAttribute getOAttackStepInstance_CostExpression();

	EReference getOAttackStepInstance_Outcomes();

	EClass getOAttackStepClass();

	EAttribute getOAttackStepClass_PreconditionExpression();

	EReference getOAttackStepClass_TimingDistribution();

	EAttribute getOAttackStepClass_CostExpression();

	EReference getOAttackStepClass_Outcomes();

	EClass getOOutcomeInstance();

	EAttribute getOOutcomeInstance_ProbabilityExpression();

	EAttribute getOOutcomeInstance_DetectionExpression();

	EAttribute getOOutcomeInstance_EffectsExpression();

	EClass getOOutcomeClass();

	EAttribute getOOutcomeClass_ProbabilityExpression();

	EAttribute getOOutcomeClass_DetectionExpression();

	EAttribute getOOutcomeClass_EffectsExpression();

	EClass getOASKElementInstance();

	EClass getOAccessInstance();

	EClass getOKnowledgeInstance();

	EClass getOSkillInstance();

	EClass getOGoalInstance();

	EReference getOGoalInstance_GoalDefinition();

	EClass getOAdviseArcClass();

	EClass getOAdviseArcInstance();

	EClass getOSystemSVClass();

	EAttribute getOSystemSVClass_Type();

	EAttribute getOSystemSVClass_Value();

	EClass getOSystemSVInstance();

	EAttribute getOSystemSVInstance_Value();

	EClass getOAEGInstancePartition();

	EClass getOAttributeWrapperSSVClass();

	EReference getOAttributeWrapperSSVClass_SystemSVClass();

	EClass getOAttributeWrapperSSVInstance();

	EClass getOAdversaryClass();

	EReference getOAdversaryClass_AccessToInitValue();

	EReference getOAdversaryClass_KnowledgeToInitValue();

	EReference getOAdversaryClass_SkillToInitValue();

	EReference getOAdversaryClass_GoalToInitValue();

	EReference getOAdversaryClass_GoalToPayoff();

	EClass getOAdversaryInstance();

	EReference getOAdversaryInstance_AccessToInitValue();

	EReference getOAdversaryInstance_KnowledgeToInitValue();

	EReference getOAdversaryInstance_SkillToInitValue();

	EReference getOAdversaryInstance_GoalToInitValue();

	EReference getOAdversaryInstance_GoalToPayoff();

	EClass getOAdversary();

	EAttribute getOAdversary_Horizon();

	EAttribute getOAdversary_CostOfDetection();

	EClass getOMetricClass();

	EReference getOMetricClass_Timing();

	EAttribute getOMetricClass_Type();

	EReference getOMetricClass_UserInputs();

	EAttribute getOMetricClass_RateExpression();

	EClass getOMetricInstance();

	EReference getOMetricInstance_UserInputs();

	EClass getOMetricTiming();

	EClass getOMetricTimingInstantOfTime();

	EAttribute getOMetricTimingInstantOfTime_Manual();

	EAttribute getOMetricTimingInstantOfTime_FirstTimePoint();

	EAttribute getOMetricTimingInstantOfTime_UpperBound();

	EAttribute getOMetricTimingInstantOfTime_StepSize();

	EReference getOMetricTimingInstantOfTime_Instants();

	EClass getOMetricTimingIntervalOfTime();

	EAttribute getOMetricTimingIntervalOfTime_Manual();

	EAttribute getOMetricTimingIntervalOfTime_FirstTimePoint();

	EAttribute getOMetricTimingIntervalOfTime_UpperBound();

	EAttribute getOMetricTimingIntervalOfTime_StepSize();

	EAttribute getOMetricTimingIntervalOfTime_IntervalLength();

	EReference getOMetricTimingIntervalOfTime_Intervals();

	EClass getOMetricTimingTimeAveragedInterval();

	EAttribute getOMetricTimingTimeAveragedInterval_Manual();

	EAttribute getOMetricTimingTimeAveragedInterval_FirstTimePoint();

	EAttribute getOMetricTimingTimeAveragedInterval_UpperBound();

	EAttribute getOMetricTimingTimeAveragedInterval_StepSize();

	EAttribute getOMetricTimingTimeAveragedInterval_IntervalLength();

	EReference getOMetricTimingTimeAveragedInterval_Intervals();

	EClass getOMetricTimingSteadyState();

	EAttribute getOMetricTimingSteadyState_InitTransDuration();

	EAttribute getOMetricTimingSteadyState_SamplingPeriod();

	EClass getOMetricTimeInterval();

	EAttribute getOMetricTimeInterval_Start();

	EAttribute getOMetricTimeInterval_Stop();

	EClass getOMetricTimeInstant();

	EAttribute getOMetricTimeInstant_Start();

	EClass getUserInputStringClass();

	EClass getUserInputClass();

	EAttribute getUserInputClass_Label();

	EAttribute getUserInputClass_FieldName();

	EAttribute getUserInputClass_Instructions();

	EClass getUserInputChoiceClass();

	EReference getUserInputChoiceClass_ClassRestrictions();

	EAttribute getUserInputChoiceClass_RootClassRestrictions();

	EClass getUserInputInstance();

	EClass getUserInputStringInstance();

	EAttribute getUserInputStringInstance_Value();

	EClass getUserInputChoiceInstance();

	EReference getUserInputChoiceInstance_Value();

	EEnum getOMetricType();

	EEnum getOMetricTimingType();

	EDataType getEContentAdapter();

	EDataType getAdapter();

	AdviseMFactory getAdviseMFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent each class, each
	 * feature of each class and each enum. <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass ADVISE_META_ONTOLOGY_ADAPTER = eINSTANCE.getAdviseMetaOntologyAdapter();

		EClass ADVISE_MATOMIC_MODEL = eINSTANCE.getAdviseMAtomicModel();

		EReference ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM = eINSTANCE.getAdviseMAtomicModel_SystemDiagram();

		EReference ADVISE_MATOMIC_MODEL__ADVERSARIES = eINSTANCE.getAdviseMAtomicModel_Adversaries();

		EReference ADVISE_MATOMIC_MODEL__METRICS = eINSTANCE.getAdviseMAtomicModel_Metrics();

		EReference ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS = eINSTANCE.getAdviseMAtomicModel_GeneratorOptions();

		EReference ADVISE_MATOMIC_MODEL__ONTOLOGY = eINSTANCE.getAdviseMAtomicModel_Ontology();

		EReference ADVISE_MATOMIC_MODEL__GOALS = eINSTANCE.getAdviseMAtomicModel_Goals();

		EReference ADVISE_MATOMIC_MODEL__CONFIGURATION_SET = eINSTANCE.getAdviseMAtomicModel_ConfigurationSet();

		EReference ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER = eINSTANCE.getAdviseMAtomicModel_OntologyAdapter();

		EClass ADVISE_MATOMIC_MODEL_FACTORY = eINSTANCE.getAdviseMAtomicModelFactory();

		EReference ADVISE_MATOMIC_MODEL_FACTORY__ONTOLOGY_LIBRARIES = eINSTANCE.getAdviseMAtomicModelFactory_OntologyLibraries();

		EClass ONTOLOGY_LIBRARY = eINSTANCE.getOntologyLibrary();

		EAttribute ONTOLOGY_LIBRARY__NAME = eINSTANCE.getOntologyLibrary_Name();

		EAttribute ONTOLOGY_LIBRARY__VERSION = eINSTANCE.getOntologyLibrary_Version();

		EAttribute ONTOLOGY_LIBRARY__DESCRIPTION = eINSTANCE.getOntologyLibrary_Description();

		EAttribute ONTOLOGY_LIBRARY__URL = eINSTANCE.getOntologyLibrary_URL();

		EAttribute ONTOLOGY_LIBRARY__IMPORTS = eINSTANCE.getOntologyLibrary_Imports();

		EClass ADVISE_ONTOLOGY_MANAGER = eINSTANCE.getAdviseOntologyManager();

		EAttribute ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY = eINSTANCE.getAdviseOntologyManager_ModelDirectory();

		EReference ADVISE_ONTOLOGY_MANAGER__LIBRARIES = eINSTANCE.getAdviseOntologyManager_Libraries();

		EClass ESTRING_TO_ONTOLOGY_LIBRARY_MAP = eINSTANCE.getEStringToOntologyLibraryMap();

		EAttribute ESTRING_TO_ONTOLOGY_LIBRARY_MAP__KEY = eINSTANCE.getEStringToOntologyLibraryMap_Key();

		EReference ESTRING_TO_ONTOLOGY_LIBRARY_MAP__VALUE = eINSTANCE.getEStringToOntologyLibraryMap_Value();

		EClass ONTOLOGY_LIBRARY_SET = eINSTANCE.getOntologyLibrarySet();

		EReference ONTOLOGY_LIBRARY_SET__LIBRARIES = eINSTANCE.getOntologyLibrarySet_Libraries();

		EReference ONTOLOGY_LIBRARY_SET__ADVISE_MMODEL = eINSTANCE.getOntologyLibrarySet_AdviseMModel();

		EClass ONTOLOGY_INFO = eINSTANCE.getOntologyInfo();

		EAttribute ONTOLOGY_INFO__URI = eINSTANCE.getOntologyInfo_Uri();

		EAttribute ONTOLOGY_INFO__VERSION = eINSTANCE.getOntologyInfo_Version();

		EClass OAEG_ELEMENT_CLASS = eINSTANCE.getOAEGElementClass();

		EClass OASK_ELEMENT_CLASS = eINSTANCE.getOASKElementClass();

		EClass OACCESS_CLASS = eINSTANCE.getOAccessClass();

		EClass OKNOWLEDGE_CLASS = eINSTANCE.getOKnowledgeClass();

		EClass OSKILL_CLASS = eINSTANCE.getOSkillClass();

		EClass OGOAL_CLASS = eINSTANCE.getOGoalClass();

		EClass OAEG_ELEMENT_INSTANCE = eINSTANCE.getOAEGElementInstance();

		EClass OATTACK_STEP_INSTANCE = eINSTANCE.getOAttackStepInstance();

		EReference OATTACK_STEP_INSTANCE__PRECONDITION_ELEMENTS = eINSTANCE.getOAttackStepInstance_PreconditionElements();

		EReference OATTACK_STEP_INSTANCE__AFFECTED_ELEMENTS = eINSTANCE.getOAttackStepInstance_AffectedElements();

		EAttribute OATTACK_STEP_INSTANCE__PRECONDITION_EXPRESSION = eINSTANCE.getOAttackStepInstance_PreconditionExpression();

		EReference OATTACK_STEP_INSTANCE__TIMING_DISTRIBUTION = eINSTANCE.getOAttackStepInstance_TimingDistribution();

		EAttribute OATTACK_STEP_INSTANCE__COST_EXPRESSION = eINSTANCE.getOAttackStepInstance_CostExpression();

		EReference OATTACK_STEP_INSTANCE__OUTCOMES = eINSTANCE.getOAttackStepInstance_Outcomes();

		EClass OATTACK_STEP_CLASS = eINSTANCE.getOAttackStepClass();

		EAttribute OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION = eINSTANCE.getOAttackStepClass_PreconditionExpression();

		EReference OATTACK_STEP_CLASS__TIMING_DISTRIBUTION = eINSTANCE.getOAttackStepClass_TimingDistribution();

		EAttribute OATTACK_STEP_CLASS__COST_EXPRESSION = eINSTANCE.getOAttackStepClass_CostExpression();

		EReference OATTACK_STEP_CLASS__OUTCOMES = eINSTANCE.getOAttackStepClass_Outcomes();

		EClass OOUTCOME_INSTANCE = eINSTANCE.getOOutcomeInstance();

		EAttribute OOUTCOME_INSTANCE__PROBABILITY_EXPRESSION = eINSTANCE.getOOutcomeInstance_ProbabilityExpression();

		EAttribute OOUTCOME_INSTANCE__DETECTION_EXPRESSION = eINSTANCE.getOOutcomeInstance_DetectionExpression();

		EAttribute OOUTCOME_INSTANCE__EFFECTS_EXPRESSION = eINSTANCE.getOOutcomeInstance_EffectsExpression();

		EClass OOUTCOME_CLASS = eINSTANCE.getOOutcomeClass();

		EAttribute OOUTCOME_CLASS__PROBABILITY_EXPRESSION = eINSTANCE.getOOutcomeClass_ProbabilityExpression();

		EAttribute OOUTCOME_CLASS__DETECTION_EXPRESSION = eINSTANCE.getOOutcomeClass_DetectionExpression();

		EAttribute OOUTCOME_CLASS__EFFECTS_EXPRESSION = eINSTANCE.getOOutcomeClass_EffectsExpression();

		EClass OASK_ELEMENT_INSTANCE = eINSTANCE.getOASKElementInstance();

		EClass OACCESS_INSTANCE = eINSTANCE.getOAccessInstance();

		EClass OKNOWLEDGE_INSTANCE = eINSTANCE.getOKnowledgeInstance();

		EClass OSKILL_INSTANCE = eINSTANCE.getOSkillInstance();

		EClass OGOAL_INSTANCE = eINSTANCE.getOGoalInstance();

		EReference OGOAL_INSTANCE__GOAL_DEFINITION = eINSTANCE.getOGoalInstance_GoalDefinition();

		EClass OADVISE_ARC_CLASS = eINSTANCE.getOAdviseArcClass();

		EClass OADVISE_ARC_INSTANCE = eINSTANCE.getOAdviseArcInstance();

		EClass OSYSTEM_SV_CLASS = eINSTANCE.getOSystemSVClass();

		EAttribute OSYSTEM_SV_CLASS__TYPE = eINSTANCE.getOSystemSVClass_Type();

		EAttribute OSYSTEM_SV_CLASS__VALUE = eINSTANCE.getOSystemSVClass_Value();

		EClass OSYSTEM_SV_INSTANCE = eINSTANCE.getOSystemSVInstance();

		EAttribute OSYSTEM_SV_INSTANCE__VALUE = eINSTANCE.getOSystemSVInstance_Value();

		EClass OAEG_INSTANCE_PARTITION = eINSTANCE.getOAEGInstancePartition();

		EClass OATTRIBUTE_WRAPPER_SSV_CLASS = eINSTANCE.getOAttributeWrapperSSVClass();

		EReference OATTRIBUTE_WRAPPER_SSV_CLASS__SYSTEM_SV_CLASS = eINSTANCE.getOAttributeWrapperSSVClass_SystemSVClass();

		EClass OATTRIBUTE_WRAPPER_SSV_INSTANCE = eINSTANCE.getOAttributeWrapperSSVInstance();

		EClass OADVERSARY_CLASS = eINSTANCE.getOAdversaryClass();

		EReference OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE = eINSTANCE.getOAdversaryClass_AccessToInitValue();

		EReference OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE = eINSTANCE.getOAdversaryClass_KnowledgeToInitValue();

		EReference OADVERSARY_CLASS__SKILL_TO_INIT_VALUE = eINSTANCE.getOAdversaryClass_SkillToInitValue();

		EReference OADVERSARY_CLASS__GOAL_TO_INIT_VALUE = eINSTANCE.getOAdversaryClass_GoalToInitValue();

		EReference OADVERSARY_CLASS__GOAL_TO_PAYOFF = eINSTANCE.getOAdversaryClass_GoalToPayoff();

		EClass OADVERSARY_INSTANCE = eINSTANCE.getOAdversaryInstance();

		EReference OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE = eINSTANCE.getOAdversaryInstance_AccessToInitValue();

		EReference OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE = eINSTANCE.getOAdversaryInstance_KnowledgeToInitValue();

		EReference OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE = eINSTANCE.getOAdversaryInstance_SkillToInitValue();

		EReference OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE = eINSTANCE.getOAdversaryInstance_GoalToInitValue();

		EReference OADVERSARY_INSTANCE__GOAL_TO_PAYOFF = eINSTANCE.getOAdversaryInstance_GoalToPayoff();

		EClass OADVERSARY = eINSTANCE.getOAdversary();

		EAttribute OADVERSARY__HORIZON = eINSTANCE.getOAdversary_Horizon();

		EAttribute OADVERSARY__COST_OF_DETECTION = eINSTANCE.getOAdversary_CostOfDetection();

		EClass OMETRIC_CLASS = eINSTANCE.getOMetricClass();

		EReference OMETRIC_CLASS__TIMING = eINSTANCE.getOMetricClass_Timing();

		EAttribute OMETRIC_CLASS__TYPE = eINSTANCE.getOMetricClass_Type();

		EReference OMETRIC_CLASS__USER_INPUTS = eINSTANCE.getOMetricClass_UserInputs();

		EAttribute OMETRIC_CLASS__RATE_EXPRESSION = eINSTANCE.getOMetricClass_RateExpression();

		EClass OMETRIC_INSTANCE = eINSTANCE.getOMetricInstance();

		EReference OMETRIC_INSTANCE__USER_INPUTS = eINSTANCE.getOMetricInstance_UserInputs();

		EClass OMETRIC_TIMING = eINSTANCE.getOMetricTiming();

		EClass OMETRIC_TIMING_INSTANT_OF_TIME = eINSTANCE.getOMetricTimingInstantOfTime();

		EAttribute OMETRIC_TIMING_INSTANT_OF_TIME__MANUAL = eINSTANCE.getOMetricTimingInstantOfTime_Manual();

		EAttribute OMETRIC_TIMING_INSTANT_OF_TIME__FIRST_TIME_POINT = eINSTANCE.getOMetricTimingInstantOfTime_FirstTimePoint();

		EAttribute OMETRIC_TIMING_INSTANT_OF_TIME__UPPER_BOUND = eINSTANCE.getOMetricTimingInstantOfTime_UpperBound();

		EAttribute OMETRIC_TIMING_INSTANT_OF_TIME__STEP_SIZE = eINSTANCE.getOMetricTimingInstantOfTime_StepSize();

		EReference OMETRIC_TIMING_INSTANT_OF_TIME__INSTANTS = eINSTANCE.getOMetricTimingInstantOfTime_Instants();

		EClass OMETRIC_TIMING_INTERVAL_OF_TIME = eINSTANCE.getOMetricTimingIntervalOfTime();

		EAttribute OMETRIC_TIMING_INTERVAL_OF_TIME__MANUAL = eINSTANCE.getOMetricTimingIntervalOfTime_Manual();

		EAttribute OMETRIC_TIMING_INTERVAL_OF_TIME__FIRST_TIME_POINT = eINSTANCE.getOMetricTimingIntervalOfTime_FirstTimePoint();

		EAttribute OMETRIC_TIMING_INTERVAL_OF_TIME__UPPER_BOUND = eINSTANCE.getOMetricTimingIntervalOfTime_UpperBound();

		EAttribute OMETRIC_TIMING_INTERVAL_OF_TIME__STEP_SIZE = eINSTANCE.getOMetricTimingIntervalOfTime_StepSize();

		EAttribute OMETRIC_TIMING_INTERVAL_OF_TIME__INTERVAL_LENGTH = eINSTANCE.getOMetricTimingIntervalOfTime_IntervalLength();

		EReference OMETRIC_TIMING_INTERVAL_OF_TIME__INTERVALS = eINSTANCE.getOMetricTimingIntervalOfTime_Intervals();

		EClass OMETRIC_TIMING_TIME_AVERAGED_INTERVAL = eINSTANCE.getOMetricTimingTimeAveragedInterval();

		EAttribute OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__MANUAL = eINSTANCE.getOMetricTimingTimeAveragedInterval_Manual();

		EAttribute OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__FIRST_TIME_POINT = eINSTANCE.getOMetricTimingTimeAveragedInterval_FirstTimePoint();

		EAttribute OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__UPPER_BOUND = eINSTANCE.getOMetricTimingTimeAveragedInterval_UpperBound();

		EAttribute OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__STEP_SIZE = eINSTANCE.getOMetricTimingTimeAveragedInterval_StepSize();

		EAttribute OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__INTERVAL_LENGTH = eINSTANCE.getOMetricTimingTimeAveragedInterval_IntervalLength();

		EReference OMETRIC_TIMING_TIME_AVERAGED_INTERVAL__INTERVALS = eINSTANCE.getOMetricTimingTimeAveragedInterval_Intervals();

		EClass OMETRIC_TIMING_STEADY_STATE = eINSTANCE.getOMetricTimingSteadyState();

		EAttribute OMETRIC_TIMING_STEADY_STATE__INIT_TRANS_DURATION = eINSTANCE.getOMetricTimingSteadyState_InitTransDuration();

		EAttribute OMETRIC_TIMING_STEADY_STATE__SAMPLING_PERIOD = eINSTANCE.getOMetricTimingSteadyState_SamplingPeriod();

		EClass OMETRIC_TIME_INTERVAL = eINSTANCE.getOMetricTimeInterval();

		EAttribute OMETRIC_TIME_INTERVAL__START = eINSTANCE.getOMetricTimeInterval_Start();

		EAttribute OMETRIC_TIME_INTERVAL__STOP = eINSTANCE.getOMetricTimeInterval_Stop();

		EClass OMETRIC_TIME_INSTANT = eINSTANCE.getOMetricTimeInstant();

		EAttribute OMETRIC_TIME_INSTANT__START = eINSTANCE.getOMetricTimeInstant_Start();

		EClass USER_INPUT_STRING_CLASS = eINSTANCE.getUserInputStringClass();

		EClass USER_INPUT_CLASS = eINSTANCE.getUserInputClass();

		EAttribute USER_INPUT_CLASS__LABEL = eINSTANCE.getUserInputClass_Label();

		EAttribute USER_INPUT_CLASS__FIELD_NAME = eINSTANCE.getUserInputClass_FieldName();

		EAttribute USER_INPUT_CLASS__INSTRUCTIONS = eINSTANCE.getUserInputClass_Instructions();

		EClass USER_INPUT_CHOICE_CLASS = eINSTANCE.getUserInputChoiceClass();

		EReference USER_INPUT_CHOICE_CLASS__CLASS_RESTRICTIONS = eINSTANCE.getUserInputChoiceClass_ClassRestrictions();

		EAttribute USER_INPUT_CHOICE_CLASS__ROOT_CLASS_RESTRICTIONS = eINSTANCE.getUserInputChoiceClass_RootClassRestrictions();

		EClass USER_INPUT_INSTANCE = eINSTANCE.getUserInputInstance();

		EClass USER_INPUT_STRING_INSTANCE = eINSTANCE.getUserInputStringInstance();

		EAttribute USER_INPUT_STRING_INSTANCE__VALUE = eINSTANCE.getUserInputStringInstance_Value();

		EClass USER_INPUT_CHOICE_INSTANCE = eINSTANCE.getUserInputChoiceInstance();

		EReference USER_INPUT_CHOICE_INSTANCE__VALUE = eINSTANCE.getUserInputChoiceInstance_Value();

		EEnum OMETRIC_TYPE = eINSTANCE.getOMetricType();

		EEnum OMETRIC_TIMING_TYPE = eINSTANCE.getOMetricTimingType();

		EDataType ECONTENT_ADAPTER = eINSTANCE.getEContentAdapter();

		EDataType ADAPTER = eINSTANCE.getAdapter();

	}

} //AdviseMPackage
