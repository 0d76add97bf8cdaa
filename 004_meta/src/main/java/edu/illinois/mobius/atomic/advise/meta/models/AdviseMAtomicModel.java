package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;

/**
 * Advise atomic model.
 */
public interface AdviseMAtomicModel extends BaseAtomicModel {
    /**
     * @return the system diagram
     */
    SystemDiagram getSystemDiagram();


    /**
     * @param value the system diagram
     */
    void setSystemDiagram(SystemDiagram value);


    /**
     * @return the adversaries
     */
    AdversarySet getAdversaries();


    /**
     * @param value the adversaries
     */
    void setAdversaries(AdversarySet value);


    /**
     * @return the metrics
     */
    MetricSet getMetrics();


    /**
     * @param value the metrics
     */
    void setMetrics(MetricSet value);


    /**
     * @return the generator options
     */
    GeneratorOptions getGeneratorOptions();


    /**
     * @param value the generator options
     */
    void setGeneratorOptions(GeneratorOptions value);


    /**
     * Overrides the BaseAtomicModel getter; the matching setter below is declared only in this
     * interface.
     */
    OOntology getOntology();


    /**
     * Sets the ontology returned by getOntology; separate from the ontology held by
     * getOntologyAdapter.
     */
    void setOntology(OOntology value);


    /**
     * @return the goals
     */
    GoalSet getGoals();


    /**
     * @param value the goals
     */
    void setGoals(GoalSet value);


    /**
     * @return the configuration set
     */
    ConfigurationSet getConfigurationSet();


    /**
     * @param value the configuration set
     */
    void setConfigurationSet(ConfigurationSet value);


    /**
     * @return the ontology adapter
     */
    AdviseMetaOntologyAdapter getOntologyAdapter();


    /**
     * @param value the ontology adapter
     */
    void setOntologyAdapter(AdviseMetaOntologyAdapter value);


    /**
     * Regenerate ontology instance model
     */
    void regenerateOntologyInstanceModel(OInstanceModel instanceModel);

} // AdviseMAtomicModel
