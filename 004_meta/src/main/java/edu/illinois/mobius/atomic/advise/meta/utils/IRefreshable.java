/*
 * Declares one no-argument refresh operation for implementers to provide.
 */
package edu.illinois.mobius.atomic.advise.meta.utils;

public interface IRefreshable {

    public void refresh();

}
