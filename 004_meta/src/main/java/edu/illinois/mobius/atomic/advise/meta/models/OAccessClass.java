package edu.illinois.mobius.atomic.advise.meta.models;

/**
 * Advise access class
 */
public interface OAccessClass extends OASKElementClass {
}
