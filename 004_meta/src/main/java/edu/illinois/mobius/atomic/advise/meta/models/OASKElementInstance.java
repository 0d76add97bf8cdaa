package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;

/**
 * Advise attack execution graph (AEG) ASK (access, skill, knowledge) element instance.
 */
public interface OASKElementInstance extends OAEGElementInstance {
    /**
     * Affecting and enabled steps are two separate lists of attack step instances.
     */
    EList<OAttackStepInstance> getAffectingSteps();


    EList<OAttackStepInstance> getEnabledSteps();
}
