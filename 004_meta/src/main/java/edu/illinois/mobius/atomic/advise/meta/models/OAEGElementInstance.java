package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

/**
 * Advise attack execution graph element instance.
 */
public interface OAEGElementInstance extends ODependentObjectInstance {
    /**
     * Read-only here, because this interface declares no setter for the code name.
     */
    String getCodeName();
}
