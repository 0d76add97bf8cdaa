/*
 * Edits the two numeric decision settings of an adversary profile, the planning horizon and the
 * cost of detection, in two labelled text fields. Each field writes into the profile on every
 * modification and then notifies the dirty listeners; refreshDetails copies the profile's values
 * back into the fields. setInput only stores the profile, so the caller must call refreshDetails
 * afterwards for the fields to show it.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class DecisionParametersComposite extends Composite {

	private Text horizon;
	private Text costOfDetection;
	private AdversaryProfile adversary;
	private ArrayList<Listener> dirtyListeners = new ArrayList<Listener>();
	
	public DecisionParametersComposite(Composite parent, int style) {
		super(parent, style);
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
		horizon.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		horizon.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// A null horizon in the model always counts as a change, so the first text typed
				// is stored.
				if (adversary != null && (adversary.getHorizon() == null || !adversary.getHorizon().equals(horizon.getText()))) {
					try {
						// A parsed horizon is clamped to 1..1000: typing 2500 stores and shows
						// "1000", while 0 or -5 becomes "1".
						int val = Integer.parseInt(horizon.getText());
						if(val>1000){
							val = 1000;
							
						} 
						if (val<1) {
							val = 1;
						}
											
						adversary.setHorizon(Integer.toString(val));
						Point sel = horizon.getSelection();
						// setText fires this listener again, but the model now equals the text, so
						// the nested call does nothing. The caret and selection are saved and
						// restored because setText would otherwise move them.
						horizon.setText(Integer.toString(val));
						horizon.setSelection(sel);
					} 
					catch (NumberFormatException e1) {
						// If an exception is thrown when trying to parse an int, leave value invalid and don't worry about it
						adversary.setHorizon(horizon.getText());
					}
					notifyDirtyListeners();
				}
			}
		});
		
		Label codLabel = new Label(this, SWT.RIGHT);
		codLabel.setText("Cost of Detection:");
		codLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		costOfDetection = new Text(this, SWT.BORDER);
		costOfDetection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		costOfDetection.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Unlike the horizon, the cost of detection is stored as typed, with no parsing or
				// range check.
				if (adversary != null && (adversary.getCostOfDetection() == null || !adversary.getCostOfDetection().equals(costOfDetection.getText()))) {
					adversary.setCostOfDetection(costOfDetection.getText());
					notifyDirtyListeners();
				}
			}
		});
	}

	public void addDirtyListener(Listener l) {
		if (!dirtyListeners.contains(l))
			dirtyListeners.add(l);
	}
	
	protected void notifyDirtyListeners() {
		for (Listener l : dirtyListeners) {
			l.handleEvent(null);
		}
	}

	/**
	 * A null value in the model is shown as an empty field, not as the text "null".
	 */
	public void refreshDetails() {
		if (adversary != null) {
			horizon.setText(adversary.getHorizon() != null ? adversary.getHorizon() : "");
			costOfDetection.setText(adversary.getCostOfDetection() != null ? adversary.getCostOfDetection() : "");
		} else {
			horizon.setText("");
			costOfDetection.setText("");
		}
	}

	public void setInput(AdversaryProfile ap) {
		adversary = ap;
	}
}
