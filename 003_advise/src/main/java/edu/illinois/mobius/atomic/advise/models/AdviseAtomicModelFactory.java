/*
 * ADVISE model factory type, adding nothing to BaseAtomicModelFactory.
 */
package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;

public interface AdviseAtomicModelFactory extends BaseAtomicModelFactory {
}
