/*
 * Runs a single page for choosing a subset of metrics. The constructor builds the shared data
 * holder, and addPages sets the window title and hands that holder to the page. The page writes
 * each new selection back into the holder, so callers read the result through getSelectedMetrics
 * once the dialog closes.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectMetricSubset;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.wizard.Wizard;

public class SelectMetricSubsetWizard extends Wizard {

	private SelectMetricSubsetData data;
	private SelectMetricSubsetWizardPage page;
	private String title, description;
	

	/**
	 * Constructor.
	 * 
	 * @param values   potential metric subset
	 * @param title
	 * @param description
	 */
	public SelectMetricSubsetWizard(Collection<OMetricInstance> values, String title, String description) {
		super();
		this.data = new SelectMetricSubsetData(values);
		this.title = title;
		this.description = description;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Nothing to commit here, since the page has already stored the selection as it changed.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		this.setWindowTitle(this.title);
		// The page and this wizard share one data instance, which is how the page's choices reach
		// getSelectedMetrics.
		this.page = new SelectMetricSubsetWizardPage(this.data, this.title, this.description);
		this.addPage(this.page);
	}

	/**
	 * @return the selectedMetrics
	 */
	public ArrayList<OMetricInstance> getSelectedMetrics() {
		return this.data.getSelectedMetrics();
	}

	
}
