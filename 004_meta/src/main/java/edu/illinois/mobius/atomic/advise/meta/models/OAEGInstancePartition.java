/*
 * Partition of an ontology instance model for attack execution graphs, whose goal elements are
 * assigned as a list of dependent object instances.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModelPartition;

import org.eclipse.emf.common.util.EList;

/**
 * Attack execution graph instance partition.
 */
public interface OAEGInstancePartition extends OInstanceModelPartition {
    void setAEGGoalElements(final EList<ODependentObjectInstance> instances);
}
