/*
 * Edits an adversary's planning horizon and cost of detection in two text fields.
 * loadFromAdversary fills the fields, every text change notifies the dirty listeners, and
 * saveToAdversary writes both values back only when either differs from the model.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversary;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class AdversaryDecisionParametersComposite extends Composite {
	private ArrayList<Listener> dirtyListeners = new ArrayList<Listener>();
	
	private Text horizon, costOfDetection;

	public AdversaryDecisionParametersComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
	}

	public boolean isDirty(OAdversary ap) {
		// Compares the raw text with the model's strings. A null model value always counts as
		// dirty, because equals(null) is false even when the field shows "".
		boolean isDirty = !horizon.getText().equals(ap.getHorizon());
		isDirty = isDirty || !costOfDetection.getText().equals(ap.getCostOfDetection());
		return isDirty;
	}
	
	public void addDirtyListener(Listener listener) {
		dirtyListeners.add(listener);
	}
	
	public void notifyDirtyListeners() {
		for (Listener l : dirtyListeners) {
			l.handleEvent(null);
		}
	}
	
	public void loadFromAdversary(OAdversary ap) {
		// A null adversary clears and disables both fields. Because setText fires SWT.Modify,
		// loading also notifies the dirty listeners.
		if (ap == null) {
			horizon.setText("");
			costOfDetection.setText("");
			horizon.setEnabled(false);
			costOfDetection.setEnabled(false);
		} else {
			horizon.setText(ap.getHorizon() == null ? "" : ap.getHorizon());
			costOfDetection.setText(ap.getCostOfDetection() == null ? "" : ap.getCostOfDetection());
			horizon.setEnabled(true);
			costOfDetection.setEnabled(true);
		}
	}
	
	public void saveToAdversary(OAdversary ap) {
		// Both values are written together whenever either one differs.
		if (isDirty(ap)) {
			ap.setHorizon(horizon.getText());
			ap.setCostOfDetection(costOfDetection.getText());
		}
	}
	
	public void createContents() {
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		this.setLayout(gl);
		
		Label horizonLabel = new Label(this, SWT.RIGHT);
		horizonLabel.setText("Planning Horizon:");
		horizonLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		horizon = new Text(this, SWT.BORDER);
		horizon.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Fires on every change, including the programmatic setText calls made in
		// loadFromAdversary.
		horizon.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				notifyDirtyListeners();
			}
		});
		
		Label codLabel = new Label(this, SWT.RIGHT);
		codLabel.setText("Cost of Detection:");
		codLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		costOfDetection = new Text(this, SWT.BORDER);
		costOfDetection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		costOfDetection.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				notifyDirtyListeners();
			}
		});
	}
}
