package edu.illinois.mobius.atomic.advise.meta.models;

/**
 * Advise access instance
 */
public interface OAccessInstance extends OASKElementInstance {
}
