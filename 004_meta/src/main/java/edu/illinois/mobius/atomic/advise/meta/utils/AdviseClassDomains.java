package edu.illinois.mobius.atomic.advise.meta.utils;

/**
 * Helper class for associating classes with their respective domains.
 *
 */
public final class AdviseClassDomains {
    
    /**
     * Device class in SystemDomain
     */
    public static final String DEVICE = "http://www.mobius.illinois.edu/advise/ont/core/System#Device";

    /**
     * Network class in SystemDomain
     */
    public static final String NETWORK = "http://www.mobius.illinois.edu/advise/ont/core/System#Network";

    /**
     * Service class in ServiceDomain
     */
    public static final String SERVICE = "http://www.mobius.illinois.edu/advise/ont/core/Service#Service";

    /**
     * ThreatAgent class in AdversaryDomain
     */
    public static final String THREAT_AGENT = "http://www.mobius.illinois.edu/advise/ont/core/Adversary#ThreatAgent";

    /**
     * Access class in SystemDomain
     */
    public static final String ACCESS = "http://www.mobius.illinois.edu/advise/ont/core/System#Access";

    /**
     * Knowledge class in SystemDomain
     */
    public static final String KNOWLEDGE = "http://www.mobius.illinois.edu/advise/ont/core/System#Knowledge";

    /**
     * Skill class in AdversaryDomain
     */
    public static final String SKILL = "http://www.mobius.illinois.edu/advise/ont/core/Adversary#Skill";

    /**
     * Goal class in AdversaryDomain
     */
    public static final String GOAL = "http://www.mobius.illinois.edu/advise/ont/core/Adversary#Goal";

    /**
     * GoalPriority class in AdversaryDomain
     */
    public static final String GOAL_PRIORITY = "http://www.mobius.illinois.edu/advise/ont/core/Adversary#GoalPriority";

    /**
     * Metric class in MetricsDomain
     */
    public static final String METRIC = "http://www.mobius.illinois.edu/advise/ont/core/Metrics#Metric";

}
