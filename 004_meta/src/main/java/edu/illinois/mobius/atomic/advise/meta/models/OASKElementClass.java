package edu.illinois.mobius.atomic.advise.meta.models;

/**
 * Advise attack execution graph (AEG) ASK (access, skill, knowledge) element class.
 */
public interface OASKElementClass extends OAEGElementClass {
}
