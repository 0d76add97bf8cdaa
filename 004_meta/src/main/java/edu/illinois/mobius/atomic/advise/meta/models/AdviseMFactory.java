package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Advise factory class
 */
public interface AdviseMFactory extends EFactory {
    /**
     * Interface fields are implicitly static final, so init() runs once when this interface is
     * initialized and every caller shares that one factory.
     */
    AdviseMFactory eINSTANCE = edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMFactoryImpl.init();


    /**
     * Creates a meta-ontology adapter; its ontology is set afterwards through setOntology.
     */
    AdviseMetaOntologyAdapter createAdviseMetaOntologyAdapter();

    /**
     * Advise atomic model
     */
    AdviseMAtomicModel createAdviseMAtomicModel();

    /**
     * Advise atomic model factory
     */
    AdviseMAtomicModelFactory createAdviseMAtomicModelFactory();

    /**
     * Ontology manager
     */
    AdviseOntologyManager createAdviseOntologyManager();

    /**
     * Ontology library set
     */
    OntologyLibrarySet createOntologyLibrarySet();

    /**
     * Ontology info
     */
    OntologyInfo createOntologyInfo();

    /**
     * Access class
     */
    OAccessClass createOAccessClass();

    /**
     * Knowledge class
     */
    OKnowledgeClass createOKnowledgeClass();

    /**
     * Skill class
     */
    OSkillClass createOSkillClass();

    /**
     * Goal class
     */
    OGoalClass createOGoalClass();

    /**
     * Attack step instance
     */
    OAttackStepInstance createOAttackStepInstance();

    /**
     * Attack step class
     */
    OAttackStepClass createOAttackStepClass();

    /**
     * Outcome instance
     */
    OOutcomeInstance createOOutcomeInstance();

    /**
     * Outcome class
     */
    OOutcomeClass createOOutcomeClass();

    /**
     * Access instance
     */
    OAccessInstance createOAccessInstance();

    /**
     * Knowledge instance
     */
    OKnowledgeInstance createOKnowledgeInstance();

    /**
     * Skill instance
     */
    OSkillInstance createOSkillInstance();

    /**
     * Goal instance
     */
    OGoalInstance createOGoalInstance();

    /**
     * Advise arc class
     */
    OAdviseArcClass createOAdviseArcClass();

    /**
     * Advise arc instance
     */
    OAdviseArcInstance createOAdviseArcInstance();

    /**
     * System state variable class
     */
    OSystemSVClass createOSystemSVClass();

    /**
     * System state variable instance
     */
    OSystemSVInstance createOSystemSVInstance();

    /**
     * Attack EG instance partition
     */
    OAEGInstancePartition createOAEGInstancePartition();

    /**
     * Attribute wrapper SSV class
     */
    OAttributeWrapperSSVClass createOAttributeWrapperSSVClass();

    /**
     * Attribute wrapper SSV instance
     */
    OAttributeWrapperSSVInstance createOAttributeWrapperSSVInstance();

    /**
     * Adversary class
     */
    OAdversaryClass createOAdversaryClass();

    /**
     * Adversary instance
     */
    OAdversaryInstance createOAdversaryInstance();

    /**
     * Adversary
     */
    OAdversary createOAdversary();

    /**
     * Metric class
     */
    OMetricClass createOMetricClass();

    /**
     * Metric instance
     */
    OMetricInstance createOMetricInstance();

    /**
     * Metric timing
     */
    OMetricTiming createOMetricTiming();

    /**
     * Metric timing instant of time
     */
    OMetricTimingInstantOfTime createOMetricTimingInstantOfTime();

    /**
     * Metric timing interval of time
     */
    OMetricTimingIntervalOfTime createOMetricTimingIntervalOfTime();

    /**
     * Metric timing time averaged interval
     */
    OMetricTimingTimeAveragedInterval createOMetricTimingTimeAveragedInterval();

    /**
     * Metric timing steady state
     */
    OMetricTimingSteadyState createOMetricTimingSteadyState();

    /**
     * Metric time interval
     */
    OMetricTimeInterval createOMetricTimeInterval();

    /**
     * Metric time instant
     */
    OMetricTimeInstant createOMetricTimeInstant();

    /**
     * User input string class
     */
    UserInputStringClass createUserInputStringClass();

    /**
     * User input class
     */
    UserInputClass createUserInputClass();

    /**
     * User input choice class
     */
    UserInputChoiceClass createUserInputChoiceClass();

    /**
     * User input instance
     */
    UserInputInstance createUserInputInstance();

    /**
     * User input string instance
     */
    UserInputStringInstance createUserInputStringInstance();

    /**
     * User input choice instance
     */
    UserInputChoiceInstance createUserInputChoiceInstance();


    /**
     * Returns the package whose metadata describes the classes this factory creates.
     */
    AdviseMPackage getAdviseMPackage();

    /**
     * Makes one OntologyLibrary; OntologyLibrarySet above is a separate type with its own create
     * method.
     */
    OntologyLibrary createOntologyLibrary();


    /**
     * Named get, unlike createAdviseOntologyManager above, so do not treat the two as
     * interchangeable without checking the implementation.
     */
    AdviseOntologyManager getOntologyManager();
}
