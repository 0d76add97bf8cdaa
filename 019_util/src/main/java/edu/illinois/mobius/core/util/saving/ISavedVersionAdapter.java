package edu.illinois.mobius.core.util.saving;

/**
 * Declares no methods; it exists only as the type returned by ISaveable.getSavedVersionAdapter.
 */
public interface ISavedVersionAdapter {

    // marker interface; for generic typing in classes related to versioning
}
