package edu.illinois.mobius.core.projects.legacy;

import java.util.Vector;

/*
 * contains a set of <code>VSEvent</code> objects. methods included to get list of objects
 * that belong to the batch or an individual object that belongs to the batch. Openation of
 * adding specific elements to a VSEvent that is part of this VSBatch is allowed through
 * the elements directly.
 */
public class VSBatch {

    /**
     * Kept in the order added; getEvent indexes follow that order.
     */
    Vector<VSEvent> _vsEvents;

    public VSBatch() {
        _vsEvents = new Vector<VSEvent>();
    }

    public void addEvent(VSEvent ev) {
        _vsEvents.add(ev);
    }

    public int getNumEvents() {
        return _vsEvents.size();
    }

    public VSEvent getEvent(int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index >= 0 && index < _vsEvents.size()) {
            return _vsEvents.elementAt(index);
        }
        return null;
    }

    public void print() {
        System.out.println("events read:" + _vsEvents.size());
        for (int n = 0; n < _vsEvents.size(); n++) {
            VSEvent vse = _vsEvents.elementAt(n);
            vse.print();
        }

    }

}
