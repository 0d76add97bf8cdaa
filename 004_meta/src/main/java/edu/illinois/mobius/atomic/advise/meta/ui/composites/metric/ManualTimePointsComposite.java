/*
 * Lets the user edit a hand-entered list of time instants or intervals. A label and Add and Delete
 * buttons sit above an editable TimePointsTableComposite. The buttons do not change the table
 * themselves; they notify the registered IAddRemoveTimePointListener objects and then the dirty
 * listeners. The composite also registers as the table's dirty listener and passes those
 * notifications on to its own listeners.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.core.ontology.ui.composites.ICheckDirtyListener;

import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ManualTimePointsComposite extends Composite implements ICheckDirtyListener {
	
	private HashSet<ICheckDirtyListener> cdListeners;
	private HashSet<IAddRemoveTimePointListener> addRemoveListeners;
	private boolean isIntervals;
	private TimePointsTableComposite timePointsTable;
	
	public ManualTimePointsComposite(Composite parent, int style, boolean isIntervals)
	{
		super(parent, style);
		this.isIntervals = isIntervals;
		this.cdListeners = new HashSet<ICheckDirtyListener>();
		this.addRemoveListeners = new HashSet<IAddRemoveTimePointListener>();
		
		createPart();
	}
	
	private void createPart()
	{
		// Two columns: the label and the button row on top, with the table spanning both columns
		// below.
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		setLayout(gl);
		
		Label numTimePointLbl = new Label(this, SWT.LEFT);
		String instOrInt = "";
		if(isIntervals)
			instOrInt = "Intervals";
		else
			instOrInt = "Instants";
		numTimePointLbl.setText("Time " + instOrInt + ":");
		numTimePointLbl.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false));
		
		Composite butsComp = new Composite(this, SWT.NONE);
		GridData gd = new GridData(SWT.RIGHT, GridData.FILL, false, false);
		gd.heightHint = 26;
		butsComp.setLayoutData(gd);
		gl = new GridLayout(2, false);
		butsComp.setLayout(gl);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		
		Button addBut = new Button(butsComp, SWT.PUSH);
		addBut.setText("Add");
		addBut.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The add listeners run first, so the dirty check comes after they have acted.
				notifyAddButtonListeners();
				checkDirty();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
			
		});
		
		Button delBut = new Button(butsComp, SWT.PUSH);
		delBut.setText("Delete");
		delBut.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				notifyRemoveButtonListeners();
				checkDirty();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
			
		});
		
		timePointsTable = new TimePointsTableComposite(this, SWT.BORDER, isIntervals);
		// Edits inside the table reach this object's checkDirty and from there every listener
		// registered here.
		timePointsTable.addCheckDirtyListener(this);
		timePointsTable.setCanEdit(true);
		gd = new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1);
		gd.minimumHeight = 200;
		timePointsTable.setLayoutData(gd);
	}
	
	public void addCheckDirtyListener(ICheckDirtyListener listener)
	{
		this.cdListeners.add(listener);
	}
	
	@Override
	public void checkDirty()
	{
		for(ICheckDirtyListener cdl : cdListeners)
			cdl.checkDirty();
	}
	
	/**
	 * Hands the given time points to the table as its new input.
	 */
	public void setInput(Object[] instants)
	{
		this.timePointsTable.setInput(instants);
	}
	
	public void addAddRemoveTimePointListener(IAddRemoveTimePointListener listener)
	{
		this.addRemoveListeners.add(listener);
	}
	
	private void notifyAddButtonListeners()
	{
		for(IAddRemoveTimePointListener l : this.addRemoveListeners)
			l.addButtonClicked();
	}
	
	private void notifyRemoveButtonListeners()
	{
		// Each listener receives the table's current selection as an array, read again for every
		// listener.
		for(IAddRemoveTimePointListener l : addRemoveListeners)
			l.removeButtonClicked(timePointsTable.getSelection().toArray());
	}
}
