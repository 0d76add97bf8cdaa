package edu.illinois.mobius.atomic.pepa.legacy;

/**
 * The implementation of a pair of objects. One important place where this is used is in
 * getting the derivatives of processes; each derivative is represented as a pair where
 * the first entry is an action and the second a process; the pair represents the fact
 * that the process can engage in the action.
 *
 **/
public class Pair {
    /**
     * Both fields are public and mutable. No equals or hashCode is defined, so two pairs match
     * only when they are the same object.
     */
    public Object fst;
    public Object snd;

    public Pair(Object fst, Object snd) {
        this.fst = fst;
        this.snd = snd;
    }
}
