/*
 * Holds the metrics a selection wizard offers and the subset the user has picked. The constructor
 * copies the given collection into an EMF list that serves as table input. Each selection change
 * replaces the picked list in place from a structured selection, so callers holding the list
 * returned by getSelectedMetrics see the update.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectMetricSubset;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class SelectMetricSubsetData {

	private ArrayList<OMetricInstance> selectedMetrics;
	private EList<OMetricInstance> availableMetrics;
	

	/**
	 * Constructor.
	 * 
	 * @param values  potential subset
	 */
	public SelectMetricSubsetData(Collection<OMetricInstance> values) {
		this.availableMetrics = new BasicEList<OMetricInstance>(values);
		this.selectedMetrics = new ArrayList<OMetricInstance>();
	}

	/**
	 * @return the availableMetrics
	 */
	public EList<OMetricInstance> getAvailableMetrics() {
		return availableMetrics;
	}

	/**
	 * @return the selectedMetrics
	 */
	public ArrayList<OMetricInstance> getSelectedMetrics() {
		return this.selectedMetrics;
	}


	/**
	 * @param selection the selection holding the selectedMetrics to set
	 */
	public void setSelectedMetrics(ISelection selection) {
		// Clearing first means a non-structured selection leaves the result empty rather than
		// stale.
		this.selectedMetrics.clear();
		if(selection instanceof IStructuredSelection) {			
			IStructuredSelection ss = (IStructuredSelection) selection;
			for(Object o : ss.toArray()) {
				// Every selected element must be an OMetricInstance; any other type makes this
				// cast throw.
				OMetricInstance mi = (OMetricInstance) o;
				this.selectedMetrics.add(mi);
			}
		}

	}

}
