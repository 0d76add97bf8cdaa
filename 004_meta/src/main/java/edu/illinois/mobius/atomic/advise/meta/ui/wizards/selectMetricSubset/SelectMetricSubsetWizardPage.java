/*
 * Shows the data holder's available metrics in a table and copies every table selection change
 * into the holder. An open event on a row finishes the wizard at once. That happens only when the
 * wizard can finish and its container is a MobiusWizardDialog.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectMetricSubset;

import edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics.MetricTableComposite;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;

import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public class SelectMetricSubsetWizardPage extends WizardPage {

	private SelectMetricSubsetData data;

	public SelectMetricSubsetWizardPage(SelectMetricSubsetData data, String title, String description) {
		super("selectMetricSubset");
		this.setTitle(title);
		this.setDescription(description);
		this.data = data;
	}

	@Override
	public void createControl(Composite parent) {
		final MetricTableComposite gtc = new MetricTableComposite(parent, false, false);
		gtc.setInput(this.data.getAvailableMetrics());
		gtc.addTableSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The whole stored selection is overwritten on each change, so the holder matches
				// the table's current selection.
				data.setSelectedMetrics(gtc.getSelection());
			}
		});
		gtc.addTableOpenListener(new IOpenListener() {

			@Override
			public void open(OpenEvent event) {
				// This check keeps an open event from finishing a wizard that is not yet ready.
				if (getWizard().canFinish()) {
					IWizardContainer wc = getWizard().getContainer();
					// With any other container an open event does nothing.
					if (wc instanceof MobiusWizardDialog) {
						((MobiusWizardDialog) wc).finish();
					}
				}
			}
		});
		// A WizardPage must set its control, or the wizard has nothing to show for this page.
		this.setControl(gtc);
	}

}
