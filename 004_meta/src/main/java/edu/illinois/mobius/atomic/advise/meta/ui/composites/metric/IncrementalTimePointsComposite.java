/*
 * Provides text fields for an evenly spaced series of time points: a first instant or interval
 * start, an upper bound and a step size. When built for intervals it adds an interval length
 * field. Each edit notifies every registered ICheckDirtyListener. The getters and setters pass the
 * raw field text through without parsing it. The isIntervals flag is fixed at construction and
 * decides both the label wording and whether the length field exists.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.core.ontology.ui.composites.ICheckDirtyListener;

import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class IncrementalTimePointsComposite extends Composite {
	
	/**
	 * Listeners told of each edit. Being a HashSet, adding the same listener twice has no effect,
	 * and notification order is not fixed.
	 */
	private HashSet<ICheckDirtyListener> cdListeners;
	private boolean isIntervals;
	
	private Text firstTimePoint;
	private Text upperBound;
	private Text stepSize;
	private Text intervalSize;
	
	public IncrementalTimePointsComposite(Composite parent, int style, boolean isIntervals)
	{
		super(parent, style);
		this.isIntervals = isIntervals;
		this.cdListeners = new HashSet<ICheckDirtyListener>();
		
		createPart();
	}
	
	private void createPart()
	{
		// Four columns hold two label-and-field pairs per row, so the three or four fields take
		// two rows.
		GridLayout gl = new GridLayout(4, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		setLayout(gl);
		
		Label firstTimePointLbl = new Label(this, SWT.RIGHT);
		if(isIntervals)
			firstTimePointLbl.setText("First Interval Start:");
		else
			firstTimePointLbl.setText("First Instant:");
		firstTimePointLbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		firstTimePoint = new Text(this, SWT.BORDER);
		firstTimePoint.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		firstTimePoint.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				// A NumberFormatException thrown by a listener that parses the new text is
				// dropped, so typing an incomplete number such as a lone minus sign goes on
				// without error.
				try
				{
					checkDirty();
				} catch(NumberFormatException e1) {}
			}
		});
		
		Label upperBoundLbl = new Label(this, SWT.RIGHT);
		if(!isIntervals)
			upperBoundLbl.setText("Upper Bound:");
		else
			upperBoundLbl.setText("Interval Start Upper Bound:");
		upperBoundLbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		upperBound = new Text(this, SWT.BORDER);
		upperBound.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		upperBound.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				try
				{
					checkDirty();
				} catch(NumberFormatException e1) {}
			}
		});
		
		Label stepLbl = new Label(this, SWT.RIGHT);
		if(isIntervals)
			stepLbl.setText("Interval Start Step Size:");
		else
			stepLbl.setText("Step Size:");
		stepLbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		stepSize = new Text(this, SWT.BORDER);
		stepSize.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		stepSize.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				try
				{
					checkDirty();
				} catch(NumberFormatException e1) {}
			}
		});
		
		// The length field is created only in interval mode, so setIntervalLength and
		// getIntervalLength are meant for that mode.
		if(isIntervals)
		{
			Label intervalSizeLbl = new Label(this, SWT.RIGHT);
			intervalSizeLbl.setText("Interval Length:");
			intervalSizeLbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
			intervalSize = new Text(this, SWT.BORDER);
			intervalSize.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
			intervalSize.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					try {
						checkDirty();
					} catch(NumberFormatException e2) {}
				}
			});
		}
	}
	
	public void addCheckDirtyListener(ICheckDirtyListener listener)
	{
		this.cdListeners.add(listener);
	}
	
	private void checkDirty()
	{
		for(ICheckDirtyListener cdl : cdListeners)
			cdl.checkDirty();
	}
	
	/**
	 * Setting the text fires the field's modify listener, so loading values also notifies the
	 * dirty listeners.
	 */
	public void setFirstInstant(String text)
	{
		this.firstTimePoint.setText(text);
	}
	
	public void setUpperBound(String text)
	{
		this.upperBound.setText(text);
	}
	
	public void setStepSize(String text)
	{
		this.stepSize.setText(text);
	}
	
	public void setIntervalLength(String text)
	{
		this.intervalSize.setText(text);
	}

	public String getFirstInstant()
	{
		return this.firstTimePoint.getText();
	}
	
	public String getUpperBound()
	{
		return this.upperBound.getText();
	}
	
	public String getStepSize()
	{
		return this.stepSize.getText();
	}
	
	public String getIntervalLength()
	{
		return this.intervalSize.getText();
	}
}
