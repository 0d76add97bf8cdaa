/*
 * Receives Add clicks, and Delete clicks together with the selected time points.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

public interface IAddRemoveTimePointListener {
	
	public void addButtonClicked();
	public void removeButtonClicked(Object[] selection);

}
