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
 * and enum, and the int ids of the features the implementation classes refer to by name. <!-- end-user-doc -->
 *
 * @see AdviseMFactory
 * @generated
 */
public interface AdviseMPackage extends EPackage {
	String eNAME = "models";

	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta";

	String eNS_PREFIX = "advisem";

	AdviseMPackage eINSTANCE = AdviseMPackageImpl.init();

	int USER_INPUT_INSTANCE = 46;

	int ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM = 9;

	int ADVISE_MATOMIC_MODEL__ADVERSARIES = 10;

	int ADVISE_MATOMIC_MODEL__METRICS = 11;

	int ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS = 12;

	int ADVISE_MATOMIC_MODEL__ONTOLOGY = 13;

	int ADVISE_MATOMIC_MODEL__GOALS = 14;

	int ADVISE_MATOMIC_MODEL__CONFIGURATION_SET = 15;

	int ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER = 16;

	int ONTOLOGY_LIBRARY__NAME = 0;

	int ONTOLOGY_LIBRARY__VERSION = 1;

	int ONTOLOGY_LIBRARY__DESCRIPTION = 2;

	int ONTOLOGY_LIBRARY__URL = 3;

	int ONTOLOGY_LIBRARY__IMPORTS = 4;

	int ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY = 0;

	int ADVISE_ONTOLOGY_MANAGER__LIBRARIES = 1;

	int ESTRING_TO_ONTOLOGY_LIBRARY_MAP__KEY = 0;

	int ESTRING_TO_ONTOLOGY_LIBRARY_MAP__VALUE = 1;

	int ONTOLOGY_INFO__URI = 0;

	int ONTOLOGY_INFO__VERSION = 1;

	int OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION = 5;

	int OATTACK_STEP_CLASS__TIMING_DISTRIBUTION = 6;

	int OATTACK_STEP_CLASS__COST_EXPRESSION = 7;

	int OATTACK_STEP_CLASS__OUTCOMES = 8;

	int OSYSTEM_SV_CLASS__TYPE = 5;

	int OSYSTEM_SV_CLASS__VALUE = 6;

	int OSYSTEM_SV_INSTANCE__VALUE = 4;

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

	int OMETRIC_TIME_INTERVAL__START = 0;

	int OMETRIC_TIME_INTERVAL__STOP = 1;

	int OMETRIC_TIME_INSTANT__START = 0;

	int USER_INPUT_STRING_INSTANCE__VALUE = 3;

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
	 * <!-- begin-user-doc --> Defines literals for the meta objects the code refers to. <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass ADVISE_META_ONTOLOGY_ADAPTER = eINSTANCE.getAdviseMetaOntologyAdapter();

		EClass ADVISE_MATOMIC_MODEL = eINSTANCE.getAdviseMAtomicModel();

		EClass ADVISE_MATOMIC_MODEL_FACTORY = eINSTANCE.getAdviseMAtomicModelFactory();

		EClass ONTOLOGY_LIBRARY = eINSTANCE.getOntologyLibrary();

		EClass ADVISE_ONTOLOGY_MANAGER = eINSTANCE.getAdviseOntologyManager();

		EClass ESTRING_TO_ONTOLOGY_LIBRARY_MAP = eINSTANCE.getEStringToOntologyLibraryMap();

		EClass ONTOLOGY_LIBRARY_SET = eINSTANCE.getOntologyLibrarySet();

		EClass ONTOLOGY_INFO = eINSTANCE.getOntologyInfo();

		EClass OAEG_ELEMENT_CLASS = eINSTANCE.getOAEGElementClass();

		EClass OASK_ELEMENT_CLASS = eINSTANCE.getOASKElementClass();

		EClass OACCESS_CLASS = eINSTANCE.getOAccessClass();

		EClass OKNOWLEDGE_CLASS = eINSTANCE.getOKnowledgeClass();

		EClass OSKILL_CLASS = eINSTANCE.getOSkillClass();

		EClass OGOAL_CLASS = eINSTANCE.getOGoalClass();

		EClass OAEG_ELEMENT_INSTANCE = eINSTANCE.getOAEGElementInstance();

		EClass OATTACK_STEP_INSTANCE = eINSTANCE.getOAttackStepInstance();

		EClass OATTACK_STEP_CLASS = eINSTANCE.getOAttackStepClass();

		EClass OOUTCOME_INSTANCE = eINSTANCE.getOOutcomeInstance();

		EClass OOUTCOME_CLASS = eINSTANCE.getOOutcomeClass();

		EClass OASK_ELEMENT_INSTANCE = eINSTANCE.getOASKElementInstance();

		EClass OACCESS_INSTANCE = eINSTANCE.getOAccessInstance();

		EClass OKNOWLEDGE_INSTANCE = eINSTANCE.getOKnowledgeInstance();

		EClass OSKILL_INSTANCE = eINSTANCE.getOSkillInstance();

		EClass OGOAL_INSTANCE = eINSTANCE.getOGoalInstance();

		EClass OADVISE_ARC_CLASS = eINSTANCE.getOAdviseArcClass();

		EClass OADVISE_ARC_INSTANCE = eINSTANCE.getOAdviseArcInstance();

		EClass OSYSTEM_SV_CLASS = eINSTANCE.getOSystemSVClass();

		EClass OSYSTEM_SV_INSTANCE = eINSTANCE.getOSystemSVInstance();

		EClass OAEG_INSTANCE_PARTITION = eINSTANCE.getOAEGInstancePartition();

		EClass OATTRIBUTE_WRAPPER_SSV_CLASS = eINSTANCE.getOAttributeWrapperSSVClass();

		EClass OATTRIBUTE_WRAPPER_SSV_INSTANCE = eINSTANCE.getOAttributeWrapperSSVInstance();

		EClass OADVERSARY_CLASS = eINSTANCE.getOAdversaryClass();

		EClass OADVERSARY_INSTANCE = eINSTANCE.getOAdversaryInstance();

		EClass OADVERSARY = eINSTANCE.getOAdversary();

		EClass OMETRIC_CLASS = eINSTANCE.getOMetricClass();

		EClass OMETRIC_INSTANCE = eINSTANCE.getOMetricInstance();

		EClass OMETRIC_TIMING = eINSTANCE.getOMetricTiming();

		EClass OMETRIC_TIMING_INSTANT_OF_TIME = eINSTANCE.getOMetricTimingInstantOfTime();

		EClass OMETRIC_TIMING_INTERVAL_OF_TIME = eINSTANCE.getOMetricTimingIntervalOfTime();

		EClass OMETRIC_TIMING_TIME_AVERAGED_INTERVAL = eINSTANCE.getOMetricTimingTimeAveragedInterval();

		EClass OMETRIC_TIMING_STEADY_STATE = eINSTANCE.getOMetricTimingSteadyState();

		EClass OMETRIC_TIME_INTERVAL = eINSTANCE.getOMetricTimeInterval();

		EClass OMETRIC_TIME_INSTANT = eINSTANCE.getOMetricTimeInstant();

		EClass USER_INPUT_STRING_CLASS = eINSTANCE.getUserInputStringClass();

		EClass USER_INPUT_CLASS = eINSTANCE.getUserInputClass();

		EClass USER_INPUT_CHOICE_CLASS = eINSTANCE.getUserInputChoiceClass();

		EClass USER_INPUT_INSTANCE = eINSTANCE.getUserInputInstance();

		EClass USER_INPUT_STRING_INSTANCE = eINSTANCE.getUserInputStringInstance();

		EClass USER_INPUT_CHOICE_INSTANCE = eINSTANCE.getUserInputChoiceInstance();
	}

} //AdviseMPackage
